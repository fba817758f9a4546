package com.tf.showviewer.slideshow;

/**
 * What the view has just done: shown a slide (current) or animated a step, and whether the show
 * may now advance by itself (false when going back).
 */
public class NavigationRequest {

  /** True when a slide was shown, false when a step was animated. */
  public boolean current;

  private final boolean advanceEnabled;

  public NavigationRequest(boolean current, boolean advanceEnabled) {
    this.current = current;
    this.advanceEnabled = advanceEnabled;
  }

  public boolean isCurrent() {
    return current;
  }

  public boolean isAdvanceEnabled() {
    return advanceEnabled;
  }
}

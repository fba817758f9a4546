package com.tf.showviewer.slideshow;

/**
 * Listens to the slide show view for each slide shown and each step animated.
 */
public interface SlideNavigation {

  void navigationPerformed(NavigationRequest request);
}

package com.tf.showviewer.slideshow;

import com.tf.showviewer.doc.Slide;

import java.util.Vector;

/**
 * This defines a Transition to use with the ticker.
 * A transition is responsible for running any animation sequences needed for a slide, and / or frame.
 **/
public class SlideTransition {

  Slide slide;

  /** Slideshow view. */
  SlideShowView view;

  /** Kind of transition. */
  public int kind = KIND_SLIDE;

  /** Constant kind for a slide transition. */
  public static final int KIND_SLIDE = 0;

  /** Constant kind for a frame transition */
  public static final int KIND_FRAME = 1;

  /** Constant form for step animation that takes place on the a current step change. */
  public static final int KIND_STEP = 2;

  /** Visible slide indices. */
  Vector visibleIndices;

  /** Hidden slide indices. */
  Vector hiddenIndices;

  /** Current step. */
  SlideStep step;

  /** Index of the current slide when the transition was created. */
  public int slideIndex;

  /** Current step when the transition was created. */
  public int stepIndex;

  /**
   * Set by apply. TransitionThread applies a transition until this is true, so it runs once.
   */
  boolean done = false;

  boolean animate = true;

  /**
   * A Constructor used to represent to the client that this represents a slide or fram transition.
   * @param {SlideShowView} Owner.
   * @param {Slide} the slide that needs to be transitioned to.
   * @param {Vector} an array of indices that should be displayed at the transition edge.
   */
  public SlideTransition(SlideShowView view, Slide slide, Vector visible) {
    this(view, slide, visible, true, true);
  }

  /**
   * A Constructor used to represent to the client that this represents a slide or fram transition.
   * @param {SlideShowView} Owner.
   * @param {Slide} the slide that needs to be transitioned to.
   * @param {Vector} an array of indices that should be displayed at the transition edge.
   * @param {boolean} indicating whether animation should be played.
   * @param {boolean} makes this a frame transition instead of a slide transition
   */
  public SlideTransition(SlideShowView view, Slide slide, Vector visible, boolean animate, boolean finish) {
    // These two values let TransitionThread drop an animated transition identical to the last one
    // applied.
    slideIndex = view.getFrame().getController().getCurrentSlide();
    stepIndex = view.getFrame().getController().getCurrentStep();

    // The three-argument constructor passes true, so ordinary slide changes become frame
    // transitions and go to showSlideWithTransition.
    if (finish) {
      kind = SlideTransition.KIND_FRAME;
    } else {
      kind = SlideTransition.KIND_SLIDE;
    }

    this.view = view;
    this.slide = slide;
    this.visibleIndices = visible;
    this.animate = animate;
  }

  /**
   * A Constructor used to represent to the client that this represents a shape animation transition.
   * @param {SlideShowView} Owner.
   * @param {SlideStep} the current step to run transition.
   * @param {Vector} an array of indices that should be displayed at the transition edge.
   * @param {Vector} an array of incides that  should not be displayed.
   */
  public SlideTransition(SlideShowView view, SlideStep step, Vector visible, Vector hidden) {
    this(view, step, visible, hidden, true);
  }

  /**
   * A Constructor used to represent to the client that this represents a shape animation transition.
   * @param {SlideShowView} Owner.
   * @param {SlideStep} the current step to run transition.
   * @param {Vector} an array of indices that should be displayed at the transition edge.
   * @param {Vector} an array of incides that  should not be displayed.
   * @param {boolean} indicating whether animation should be played.
   */
  public SlideTransition(SlideShowView view, SlideStep step, Vector visible, Vector hidden, boolean animate) {
    slideIndex = view.getFrame().getController().getCurrentSlide();
    stepIndex = view.getFrame().getController().getCurrentStep();

    // Step transitions leave slide null. Slide and frame transitions leave step and hiddenIndices
    // null.
    kind = SlideTransition.KIND_STEP;
    this.view = view;
    this.step = step;
    this.visibleIndices = visible;
    this.hiddenIndices = hidden;
    this.animate = animate;
  }

  /**
   * Applies the actual transition, which could vary depending on the kind of transition.
   */
  public void apply() {
    switch (kind) {
    case KIND_SLIDE:
      view.showSlideFrame(slide, visibleIndices, animate);
      break;
    case KIND_FRAME:
      view.showSlideWithTransition(slide, visibleIndices, animate);
      break;
    case KIND_STEP:
      view.animateStep(step, visibleIndices, hiddenIndices, animate);
    }

    done = true;
  }

  public boolean isDone() {
    return done;
  }
}

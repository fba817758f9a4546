package com.tf.showviewer.slideshow;

import com.tf.showviewer.doc.Slide;

import java.util.Vector;

/**
 * Renders the current slide of the navigator, either statically, as an
 * animation step or as the start of the show.
 */
class SlideRenderThread extends Thread {

  private final TimedSlideNavigator owner;

  /**
   * Creates the thread for the given navigator.
   */
  SlideRenderThread(TimedSlideNavigator owner) {
    this.owner = owner;
  } // end SlideRenderThread


  public void run() {
    int slideIndex = owner.getCurrentSlide();

    // get slide to render
    Slide slideObj = owner.document.getSlide(slideIndex);

    Vector incrIndices = null;
    // Mode 1 shows the slide with no incremental shapes, mode 2 runs one animation step, and mode
    // 3 starts the show.
    if (owner.slideMode == 1) {
      owner.view.showSlide(slideObj, incrIndices);
    } else if (owner.slideMode == 2) {
      owner.prepareSteps(slideObj);
      // Maps currentStep from a step's index value to that step's position in steps. If no step
      // matches, currentStep is used as a position unchanged.
      for (int i = 0; i < owner.steps.length; i++)
        if ( owner.steps[i].index == owner.currentStep ) { owner.currentStep = i; break; }
      SlideStep step = owner.steps[owner.currentStep];
      owner.view.runAnimation(slideObj, step, owner.getBeforeIndices(slideObj), owner.getAfterIndices(slideObj));
    } else if (owner.slideMode == 3) {
      owner.prepareSteps(slideObj);

      // Steps are defined. Get shape indices in the slide
      if (owner.steps != null) {
        // Starting the show resets to the first step. With no steps, the indices stay null.
        owner.currentStep = 0;
        incrIndices = owner.getSlideIndices(slideObj, true);
      }

      // Render the slide into graphics and show
      owner.view.startShow(slideObj, incrIndices);
    } // end if
  }
}

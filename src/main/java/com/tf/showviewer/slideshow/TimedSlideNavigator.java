package com.tf.showviewer.slideshow;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideDocument;

import javax.swing.Timer;

/**
 * Plays the steps of a slide by itself and closes the show after the last step, or right away in
 * modes 1 and 2.
 */
public class TimedSlideNavigator extends SlideNavigator {

  /** Thread that shows the current slide. */
  SlideRenderThread animator = new SlideRenderThread(this);

  /**
   * Constructs a navigator that advances the steps of a slide on its own.
   * */
  public TimedSlideNavigator(SlideDocument document, SlideShowView view, boolean end, int steppos, int mode) {
    super(document, view, end, steppos, mode);

    setUp();
  }

  /** timer used for auto advance. */
  Timer autoTimer = null;

  private void setUp() {

  }

  /**
   * Stops the current slide show cancelling any timers, and closes the viewer (ie., the view).
   **/
  public void stopPlayback() {
    if (autoTimer != null) {
      autoTimer.stop();
    }

    // The ignore-custom-show flag is cleared, so any later goNext returns at once.
    SlideShowFrame.setIgnoreCustomShow(false);
    view.endShow(-1);
  }


  /**
   * Shows the current slide, hiding the shapes based on the timing settings if any.
   **/
  public void showCurrentSlide() {
    animator.start();
  }

  /**
   * goNext next sequence.
   **/
  public void goNext() {
    // Does nothing unless the ignore-custom-show flag is set.
    if (!SlideShowFrame.getIgnoreCustomShow())
      return;

    boolean stayAfterShow = (slideMode == 2 || slideMode == 1);

    // current slide to show
    Slide slide = document.getSlide(getCurrentSlide());

    // get the step, if it is not null we need to continne animating the current slide.
    if (steps != null && currentStep < steps.length && !stayAfterShow) {
      SlideStep step = steps[currentStep];

      view.animateStep(step, getPreviousIndices(slide), getRemainingIndices(slide), true);
    } else { // otherwise, close the show.

     stopPlayback();
    }
  }

  /**
   * Schedule auto advance.
   **/
  public void scheduleAdvance(NavigationRequest request) {
 // find the step that will continue yet.
   int delay = -1;

   boolean isTimed = false;

   // next is taken before currentStep is incremented below.
   int next = (request.current) ? currentStep : currentStep + 1;

   if (steps != null) {
     if (next > steps.length - 1) {
       delay = defaultDelay;

     } else {
       if (steps[next].getRecord().isAutomatic()) {
         isTimed = true;
         delay = steps[next].getRecord().getDelaySeconds() * 1000;
       } else {
         delay = defaultDelay;
       }
     }
   }

   if (!request.isCurrent()) {
     currentStep ++;
   }

   // make sure we are not advacing on loading.
   if (!autoAdvance && !isTimed) {

     // hack we want to animate without schedule's interferance,
     // sleep for half a second.
     try {
       Thread.sleep(500);
     } catch (Throwable t) {
       t.printStackTrace(System.out);
     }

     goNext(); // force move up, timer will take advantage of this.
   } else {
     if (delay < 500) { // 1/2 seconds
       goNext(); // force move up, timer will take advantage of this.
     } else {
       TimedAdvanceListener listener = new TimedAdvanceListener(this);
       // A new Timer is created on each call, and stopPlayback stops only the one held here.
       autoTimer = new Timer(delay, listener);
       autoTimer.start();
     }
   }
  }
}

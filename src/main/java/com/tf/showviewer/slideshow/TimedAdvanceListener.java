/*
 * Handles the timed navigator's autoTimer firing: stops it, as Swing timers repeat by default,
 * then calls goNext for the next step or the show's end.
 */
package com.tf.showviewer.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for actions taken when auto advacning
 * post mode.
 */
class TimedAdvanceListener implements ActionListener {
    private final TimedSlideNavigator navigator;

    TimedAdvanceListener(TimedSlideNavigator navigator) {
        this.navigator = navigator;
    }

    public void actionPerformed(ActionEvent evt) {
        navigator.autoTimer.stop();
        navigator.goNext();
    }
}

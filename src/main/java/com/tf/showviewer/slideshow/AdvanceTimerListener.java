/*
 * Handles the navigator's auto-advance timer firing: stops that shared timer, since Swing timers
 * repeat by default, then moves one step or slide forward.
 */
package com.tf.showviewer.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for advance events.
 */
class AdvanceTimerListener implements ActionListener {
    private final SlideNavigator navigator;

    AdvanceTimerListener(SlideNavigator navigator) {
        this.navigator = navigator;
    }

    public void actionPerformed(ActionEvent evt) {
        navigator.timer.stop();
        navigator.goNext();
    }
}

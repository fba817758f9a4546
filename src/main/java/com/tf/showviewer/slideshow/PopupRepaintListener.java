/*
 * Repaints the slide show frame whenever its popup menu closes, whether canceled or hidden, so the
 * frame is redrawn where the menu lay; opening does nothing.
 */
package com.tf.showviewer.slideshow;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupRepaintListener implements PopupMenuListener {
    private final SlideShowFrame frame;

    PopupRepaintListener(SlideShowFrame frame) {
        this.frame = frame;
    }

    public void popupMenuCanceled(PopupMenuEvent evt) {
        frame.repaint();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        frame.repaint();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
    }
}

package com.tf.showviewer.slideshow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Scrolls the slide list up while the mouse is held on its top arrow.
 */
class ScrollUpMouseListener extends MouseAdapter {
    final SlideShowMenu menu;

    ScrollUpMouseListener(SlideShowMenu menu) {
        this.menu = menu;
    }

    Timer getTimer() {
        return SlideShowMenu.getScrollUpTimer(menu);
    }

    public void mousePressed(MouseEvent e) {
        getTimer().start();
    }

    public void mouseReleased(MouseEvent e) {
        getTimer().stop();
    }

    public void mouseExited(MouseEvent e) {
        getTimer().stop();
    }
}

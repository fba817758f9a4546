package com.tf.showviewer.slideshow;

import javax.swing.Timer;

/**
 * Scrolls the slide list down while the mouse is held on its bottom arrow.
 */
class ScrollDownMouseListener extends ScrollUpMouseListener {

    ScrollDownMouseListener(SlideShowMenu menu) {
        super(menu);
    }

    Timer getTimer() {
        return SlideShowMenu.getScrollDownTimer(menu);
    }
}

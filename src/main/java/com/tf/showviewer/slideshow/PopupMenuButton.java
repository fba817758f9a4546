/*
 * Submenu button that opens its popup at the inherited origin only when asked to show while it is
 * on screen, and hides the popup on every other change.
 */
package com.tf.showviewer.slideshow;

import com.tf.common.control.MenuControl;

import java.awt.Point;

import javax.swing.Action;

/**
 * Menu whose popup is only shown while the menu itself is showing.
 */
class PopupMenuButton extends MenuControl {
    
    private final SlideShowMenu owner;

    PopupMenuButton(SlideShowMenu owner, Action a) {
        super(a);
        this.owner = owner;
    }

    public void setPopupMenuVisible(boolean b) {
        if (b != isPopupMenuVisible()) {
            // A request to show while the button is off screen falls through to the hide branch.
            if (b && isShowing()) {
                Point origin = getPopupMenuOrigin();
                getPopupMenu().show(this, origin.x, origin.y);
            } else {
                getPopupMenu().setVisible(false);
            }
        }
    }
}

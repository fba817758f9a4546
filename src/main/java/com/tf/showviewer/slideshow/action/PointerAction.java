package com.tf.showviewer.slideshow.action;

import java.awt.event.ActionEvent;

/**
 * Chooses the pointer: the command is the play state, "6" arrow, "7" pen, "8" wide pen.
 */
public class PointerAction extends SlideShowAction {

	public void actionPerformed(ActionEvent e) {
		getFrame(e).getController().setPlayState(e.getActionCommand());
	}
}

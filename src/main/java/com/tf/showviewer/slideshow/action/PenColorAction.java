package com.tf.showviewer.slideshow.action;

import java.awt.event.ActionEvent;

/**
 * Lets the user choose the pen colour.
 */
public class PenColorAction extends SlideShowAction {

	public void actionPerformed(ActionEvent e) {
		getFrame(e).chooseColor();
	}
}

package com.tf.showviewer.slideshow.action;

import java.awt.event.ActionEvent;

/**
 * Goes to the next step or slide, as the keys do.
 */
public class NextAction extends SlideShowAction {

	public void actionPerformed(ActionEvent e) {
		getFrame(e).getController().goNext();
	}
}

package com.tf.showviewer.slideshow.action;

import java.awt.event.ActionEvent;

/**
 * Closes the show, as Escape does.
 */
public class EndShowAction extends SlideShowAction {

	public void actionPerformed(ActionEvent e) {
		getFrame(e).getController().stopPlayback();
	}
}

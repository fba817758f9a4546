package com.tf.showviewer.slideshow.action;

import java.awt.event.ActionEvent;

/**
 * Shows one slide of the show.
 */
public class GotoSlideAction extends SlideShowAction {

	/** The slide's index in the document. */
	public int slideIndex;

	public GotoSlideAction(int slideIndex) {
		this.slideIndex = slideIndex;
	}

	public void actionPerformed(ActionEvent e) {
		getFrame(e).getController().gotoSlide(slideIndex);
	}
}

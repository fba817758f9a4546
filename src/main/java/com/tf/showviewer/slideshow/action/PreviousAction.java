package com.tf.showviewer.slideshow.action;

import com.tf.showviewer.slideshow.SlideShowFrame;

import java.awt.event.ActionEvent;

/**
 * Goes back a step or a slide, as the keys do.
 */
public class PreviousAction extends SlideShowAction {

	public void actionPerformed(ActionEvent e) {
		SlideShowFrame frame = getFrame(e);
		frame.getController().goPrevious();
		frame.repaint();
	}
}

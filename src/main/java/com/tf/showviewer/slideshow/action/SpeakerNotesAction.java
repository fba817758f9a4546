package com.tf.showviewer.slideshow.action;

import java.awt.event.ActionEvent;

/**
 * Opens the speaker notes of the current slide.
 */
public class SpeakerNotesAction extends SlideShowAction {

	public void actionPerformed(ActionEvent e) {
		getFrame(e).getController().showNoteDialog();
	}
}

package com.tf.showviewer.common;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideDocument;

/**
 * Tells the document of the slides a show moves between.
 */
public class SlideChangeHelper {

	/**
	 * Called as the show leaves oldSlide for newSlide (null at the end of the show). The viewer's
	 * current slide stays as it is: the show compares it when it ends, and moves the main view then.
	 */
	public static void slideChanged(SlideDocument document, Slide oldSlide, Slide newSlide) {
	}
}

package com.tf.showviewer.common;

/**
 * A window that plays a slide show; the viewer holds the one that is open.
 */
public interface SlideShowWindow {

	/** Shows the window and its first slide. */
	void startShow();
}

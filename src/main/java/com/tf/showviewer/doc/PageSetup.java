package com.tf.showviewer.doc;

import java.awt.Dimension;

/**
 * The document's page setup.
 */
public class PageSetup {

	private final Dimension slideSize;

	public PageSetup(Dimension slideSize) {
		this.slideSize = slideSize;
	}

	/** The slide size in points. */
	public Dimension getSlideSize() {
		return new Dimension(slideSize);
	}
}

/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import java.awt.Color;

/**
 * The colours of a colour scheme, by index.
 */
public class ColorPalette {

	private final Color[] colors;

	public ColorPalette(Color[] colors) {
		this.colors = colors;
	}

	public Color getColor(int index) {
		return colors[index];
	}
}

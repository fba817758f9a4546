/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Bounds in view pixels.
 */
public class ShapeBounds {

	private final Rectangle2D bounds;

	public ShapeBounds(Rectangle2D bounds) {
		this.bounds = bounds;
	}

	/** The smallest whole-pixel rectangle that holds the bounds. */
	public Rectangle toRectangle() {
		return bounds.getBounds();
	}
}

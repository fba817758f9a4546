/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

/**
 * An ordered list of shapes, back to front.
 */
public interface IShapeList {

	int size();

	IShape get(int index);
}

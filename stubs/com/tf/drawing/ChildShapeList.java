/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import java.util.List;

/**
 * The shapes of a sheet or a group, back to front.
 */
public class ChildShapeList implements IShapeList {

	private final List<IShape> shapes;

	public ChildShapeList(List<IShape> shapes) {
		this.shapes = shapes;
	}

	public int size() {
		return shapes.size();
	}

	public IShape get(int index) {
		return shapes.get(index);
	}
}

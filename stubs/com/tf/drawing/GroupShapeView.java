/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

/**
 * The view of a group; POI draws its children with it.
 */
public class GroupShapeView extends ShapeView {

	public GroupShapeView(GroupShape shape, double scale) {
		super(shape, scale);
	}

	/** The view of one of the group's children, at the group's scale. */
	public ShapeView getChildView(IShape child) {
		return viewOf(child, scale);
	}
}

/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import org.apache.poi.hslf.usermodel.HSLFGroupShape;

/**
 * A group of shapes; POI draws the group with its children.
 */
public class GroupShape extends BasicShape {

	private final ChildShapeList children;

	public GroupShape(HSLFGroupShape source, Object clientData, ChildShapeList children) {
		super(source, clientData);
		this.children = children;
	}

	public ChildShapeList getChildren() {
		return children;
	}
}

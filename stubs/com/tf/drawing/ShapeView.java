/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSimpleShape;
import org.apache.poi.sl.draw.DrawFactory;
import org.apache.poi.sl.draw.Drawable;

/**
 * Draws one shape at a scale: 1.0 draws 1 point as 1 pixel.
 */
public class ShapeView {

	protected final IShape shape;

	protected final double scale;

	public ShapeView(IShape shape, double scale) {
		this.shape = shape;
		this.scale = scale;
	}

	/** The view of a shape: a GroupShapeView for a group. */
	public static ShapeView viewOf(IShape shape, double scale) {
		return shape instanceof GroupShape ? new GroupShapeView((GroupShape) shape, scale) : new ShapeView(shape, scale);
	}

	public IShape getShape() {
		return shape;
	}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(scale, scale);
		Drawable drawable = DrawFactory.getInstance(g2).getDrawable(shape.getSource());
		drawable.applyTransform(g2);
		drawable.draw(g2);
		g2.dispose();
	}

	/** The shape's anchor in view pixels. */
	public Shape getOutline() {
		return AffineTransform.getScaleInstance(scale, scale).createTransformedShape(shape.getSource().getAnchor());
	}

	/**
	 * What the shape's line draws outside its outline, in view pixels; null without a line.
	 */
	public ShapeBounds getExtraBounds() {
		HSLFShape source = shape.getSource();
		if (!(source instanceof HSLFSimpleShape) || ((HSLFSimpleShape) source).getLineColor() == null)
			return null;
		double half = ((HSLFSimpleShape) source).getLineWidth() / 2 + 1;
		Rectangle2D a = source.getAnchor();
		return new ShapeBounds(new Rectangle2D.Double((a.getX() - half) * scale, (a.getY() - half) * scale,
				(a.getWidth() + 2 * half) * scale, (a.getHeight() + 2 * half) * scale));
	}
}

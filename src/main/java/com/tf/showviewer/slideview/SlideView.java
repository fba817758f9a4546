package com.tf.showviewer.slideview;

import com.tf.drawing.BasicShape;
import com.tf.drawing.IShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.slideshow.SlideShowFrame;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.sl.draw.DrawFactory;

/**
 * Draws one slide at its document view's zoom. Shape indices are decimal strings of positions
 * in the slide's shape list; null indices stand for every shape.
 */
public class SlideView {

	protected Slide slide;

	protected DocumentView documentView;

	/** The shape views made so far, by index; release drops them. */
	private ShapeView[] shapeViews;

	public SlideView(Slide slide, DocumentView documentView) {
		this.slide = slide;
		this.documentView = documentView;
	}

	public int getZoom() {
		return documentView.getZoom();
	}

	private double getScale() {
		return getZoom() / 100.0;
	}

	public ShapeView getShapeView(int index) {
		if (shapeViews == null)
			shapeViews = new ShapeView[slide.getShapeCount()];
		if (shapeViews[index] == null)
			shapeViews[index] = getViewFor(slide.getShapeList().get(index));
		return shapeViews[index];
	}

	public ShapeView getViewFor(IShape shape) {
		return ShapeView.viewOf(shape, getScale());
	}

	/** The background and the master's shapes. */
	public void paintBackground(Graphics g) {
		drawBackground(g, true);
	}

	/** The slide's background, and the master's shapes when masterShapes is set. */
	public void drawBackground(Graphics g, boolean masterShapes) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(getScale(), getScale());
		HSLFSlide source = slide.getSource();
		DrawFactory.getInstance(g2).getDrawable(source.getBackground()).draw(g2);
		g2.dispose();
		if (masterShapes)
			drawMasterShapes(g);
	}

	/** The master's shapes that are not placeholders, when the slide follows its master. */
	public void drawMasterShapes(Graphics g) {
		HSLFSlide source = slide.getSource();
		if (!source.getFollowMasterObjects())
			return;
		double scale = getScale();
		for (HSLFShape shape : source.getMasterSheet().getShapes()) {
			if (!shape.isPlaceholder())
				new ShapeView(new BasicShape(shape, null), scale).paint(g);
		}
	}

	public void drawShapes(Graphics g, Vector indices) {
		IShapeList shapes = slide.getShapeList();
		int count = indices == null ? shapes.size() : indices.size();
		for (int i = 0; i < count; i++)
			getShapeView(indices == null ? i : Integer.parseInt((String) indices.get(i))).paint(g);
	}

	/**
	 * The master's shapes and the slide's shapes. A show without animation draws every shape at
	 * once, as SlideRenderer.paintSlides does.
	 */
	public void drawForeground(Graphics g, Vector indices) {
		if (documentView.getDocument().getShowSettings().isWithoutAnimation() && !SlideShowFrame.getIgnoreCustomShow())
			indices = null;
		drawMasterShapes(g);
		drawShapes(g, indices);
	}

	/** Drops the shape views made so far. */
	public void release() {
		shapeViews = null;
	}

	/** Where the slide lies on the screen: the document view's top left, at its zoom. */
	public Rectangle getScreenBounds() {
		Point p = documentView.getLocationOnScreen();
		return new Rectangle(p, documentView.toViewSize(slide.getPageSize()));
	}
}

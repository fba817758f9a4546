package com.tf.showviewer.documentview;

import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.ui.WindowContext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Shows one page of the document, its slide, at a zoom: 100 draws 1 point as 1 pixel.
 */
public class DocumentView extends JComponent {

	private final WindowContext context;

	/** The main window's view, which shows the viewer's current slide. */
	protected DocumentView mainView;

	protected int currentPage;

	protected int displayedPage;

	private int zoom = 100;

	public DocumentView(WindowContext context) {
		this.context = context;
		mainView = context.getDocumentView() == null ? this : context.getDocumentView();
	}

	public WindowContext getViewContext() {
		return context;
	}

	public SlideDocument getDocument() {
		return context.getDocument();
	}

	public PageSetup getPageSetup() {
		return getDocument().getPageSetup();
	}

	/**
	 * Shows the page and makes it the document's current slide. The source names who asks; it
	 * may be null.
	 */
	public void showPage(Object source, int pageIndex) {
		currentPage = pageIndex;
		displayedPage = pageIndex;
		getDocument().setCurrentSlideIndex(pageIndex);
		refresh();
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	/** A length in points as view pixels at the zoom. */
	public int scaleSize(int size) {
		return size * zoom / 100;
	}

	public Dimension toViewSize(Dimension size) {
		return new Dimension(scaleSize(size.width), scaleSize(size.height));
	}

	/** The displayed slide at the top left, on grey. */
	public Dimension getPreferredSize() {
		return toViewSize(getPageSetup().getSlideSize());
	}

	/** The view of the displayed slide. */
	public SlideView getSlideView() {
		return new SlideView(getDocument().getSlide(displayedPage), this);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, getWidth(), getHeight());
		SlideView view = getSlideView();
		view.drawBackground(g, true);
		view.drawShapes(g, null);
	}
}

package com.tf.showviewer.ui;

import com.tf.showviewer.ShowViewerComponent;
import com.tf.showviewer.common.SlideShowWindow;
import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.slideshow.SlideShowFrame;
import com.tf.showviewer.slideview.SlideView;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The viewer: its main window shows the current slide, and it plays the document as a slide
 * show.
 * <pre>
 * java -jar showviewer.jar FILE.ppt [SLIDE [TYPE [STEP]]]
 * </pre>
 * SLIDE is one-based; without it the show starts from the first slide. TYPE 1, 2 or 3 plays a
 * timed preview over the main window's slide: the slide, the step of shape STEP, or its steps.
 */
public class ShowViewer extends JFrame implements WindowContext, ShowViewerComponent {

	private final SlideDocument document;

	private DocumentView documentView;

	private SlideShowWindow slideShowFrame;

	public ShowViewer(SlideDocument document, int slideIndex) {
		super(document.getName());
		this.document = document;
		documentView = new DocumentView(this);
		documentView.showPage(null, slideIndex);
		getContentPane().add(documentView, BorderLayout.CENTER);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}

	public boolean isStandalone() {
		return false;
	}

	public SlideDocument getDocument() {
		return document;
	}

	public DocumentView getDocumentView() {
		return documentView;
	}

	/** The view of the slide that the main window shows. */
	public SlideView getSlideView() {
		return documentView.getSlideView();
	}

	/** The show that is open, or null when it has closed. */
	public void setSlideShowFrame(SlideShowWindow frame) {
		slideShowFrame = frame;
	}

	/**
	 * Starts a show: with startType 0 a full-screen show, from the current slide when fromCurrent
	 * is set; with another type the timed preview of that type over the main window's slide.
	 */
	public void startShow(boolean fromCurrent, int startType, int step) {
		SlideShowFrame frame = startType == 0 ? new SlideShowFrame(document, this, fromCurrent)
				: new SlideShowFrame(document, this, true, step, startType);
		setSlideShowFrame(frame);
		frame.startShow();
	}

	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("usage: java -jar showviewer.jar FILE.ppt [SLIDE [TYPE [STEP]]]");
			System.exit(1);
		}
		// POI logs through the Log4j API; its own simple logger serves, without a notice that no other is found.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		final SlideDocument document;
		try {
			document = new SlideDocument(new File(args[0]));
		} catch (Exception e) {
			System.err.println("showviewer: cannot open " + args[0] + ": " + e.getMessage());
			System.exit(1);
			return;
		}
		final int slide = args.length > 1 ? Integer.parseInt(args[1]) - 1 : 0;
		final int type = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		final int step = args.length > 3 ? Integer.parseInt(args[3]) : -1;
		SwingUtilities.invokeLater(() -> {
			ShowViewer viewer = new ShowViewer(document, slide);
			viewer.setVisible(true);
			viewer.startShow(args.length > 1, type, step);
		});
	}
}

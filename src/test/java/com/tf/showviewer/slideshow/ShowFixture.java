package com.tf.showviewer.slideshow;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.Decks;
import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.ui.ShowViewer;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Opens a deck in the viewer and plays it as the program does, under a display (Xvfb).
 */
public abstract class ShowFixture {

	@TempDir
	protected File dir;

	protected SlideDocument document;

	protected ShowViewer viewer;

	protected SlideShowFrame frame;

	/** Opens the deck on the slide index and starts a show as ShowViewer.main does. */
	protected SlideShowFrame play(HSLFSlideShow ss, int slideIndex, boolean fromCurrent, int type, int step) throws Exception {
		document = Decks.open(ss, dir);
		SwingUtilities.invokeAndWait(() -> {
			viewer = new ShowViewer(document, slideIndex);
			viewer.setVisible(true);
			viewer.startShow(fromCurrent, type, step);
		});
		for (Frame f : Frame.getFrames())
			if (f instanceof SlideShowFrame && f.isDisplayable())
				frame = (SlideShowFrame) f;
		return frame;
	}

	protected SlideShowFrame play(HSLFSlideShow ss) throws Exception {
		SlideShowFrame frame = play(ss, 0, false, 0, -1);
		waitFor(() -> shown() != null);
		return frame;
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}

	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertTrue(condition.getAsBoolean(), "timed out");
	}

	protected SlideShowView view() {
		return (SlideShowView) frame.getContentPane().getComponent(0);
	}

	/**
	 * The slide on screen once the ticker is idle: the document index whose rectangle colour the
	 * buffer shows at the rectangle's centre, or null while nothing known is drawn.
	 */
	protected Integer shown() {
		Color c = pixel(250, 300);
		for (int i = 0; i < Decks.COLORS.length; i++)
			if (Decks.COLORS[i].equals(c))
				return i;
		return null;
	}

	/** The colour the view's buffer holds at a point of the slide, in points. */
	protected Color pixel(int x, int y) {
		SlideShowView view = view();
		if (view.buffer == null)
			return null;
		Point p = new Point(view.scaleSize(x), view.scaleSize(y));
		return new Color(view.buffer.getRGB(p.x, p.y));
	}

	/** Presses a key on the frame as the keyboard does, and waits for the ticker. */
	protected void key(int code) throws Exception {
		press(code);
		idle();
	}

	/** Presses a key on the frame as the keyboard does. */
	protected void press(int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** A click with the given button: press and release. */
	protected void click(int button) throws Exception {
		int mask = button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK;
		SwingUtilities.invokeAndWait(() -> {
			frame.mousePressed(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, mask, 200, 200, 1, false, button));
			frame.mouseReleased(new MouseEvent(frame, MouseEvent.MOUSE_RELEASED, 0, 0, 200, 200, 1, false, button));
		});
		idle();
	}

	/** Waits until the ticker has applied what was queued. */
	protected void idle() throws Exception {
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {
		});
	}
}

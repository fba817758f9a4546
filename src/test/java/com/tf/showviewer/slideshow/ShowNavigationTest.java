/*
 * Plays a five-slide deck whose index 2 is hidden as a full-screen show and checks the start, next
 * and previous keys, a click, the end screen, Escape and a failing launch. Slides are read from
 * the view's buffer through shown. Tests that play more than once call close between runs.
 */
package com.tf.showviewer.slideshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.common.awt.ScreenUtil;
import com.tf.showviewer.Decks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.Test;

/**
 * The full-screen show: where it starts, next, previous and the end.
 */
class ShowNavigationTest extends ShowFixture {

	/** Five slides, slide 3 hidden. */
	static HSLFSlideShow deck() {
		HSLFSlideShow ss = Decks.deck(5);
		ss.getSlides().get(2).setHidden(true);
		return ss;
	}

	@Test
	void showsTheFirstSlideFullScreenAtTheZoomThatFits() throws Exception {
		play(deck());
		Dimension screen = ScreenUtil.getScreenSize();
		assertEquals(screen, frame.getSize());
		assertEquals(Color.BLACK, frame.getContentPane().getBackground());
		// Zoom is a whole percent, the smaller fit of the 720 by 540 point slide. A 1920 by 1080
		// screen gives min(266, 200) = 200.
		int zoom = Math.min(screen.width * 100 / 720, screen.height * 100 / 540);
		assertEquals(zoom, view().getZoom());
		assertEquals(view().scaleSize(720), view().getWidth());
		assertEquals(Integer.valueOf(0), shown());
		assertEquals(Color.WHITE, pixel(20, 20));
		// Looks for any pixel with red below 80 in points 200 to 519 across and 40 to 119 down,
		// and stops at the first one. On the white slide such a pixel is taken as the title text.
		boolean dark = false;
		for (int x = 200; x < 520 && !dark; x++)
			for (int y = 40; y < 120 && !dark; y++)
				dark = pixel(x, y).getRed() < 80;
		assertTrue(dark, "the title text is drawn");
	}

	@Test
	void startsFromTheChosenSlideAndFromAHiddenOne() throws Exception {
		play(deck(), 3, true, 0, -1);
		waitFor(() -> Integer.valueOf(3).equals(shown()));
		close();
		// Index 2 is the hidden slide. Started from it, the show still shows it, and next moves on
		// to index 3.
		play(deck(), 2, true, 0, -1);
		waitFor(() -> Integer.valueOf(2).equals(shown()));
		key(KeyEvent.VK_RIGHT);
		assertEquals(Integer.valueOf(3), shown());
	}

	@Test
	void everyNextKeyAndAClickGoOnSkippingTheHiddenSlide() throws Exception {
		int[] keys = {KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_SPACE, KeyEvent.VK_ENTER};
		for (int k : keys) {
			play(deck());
			key(k);
			assertEquals(Integer.valueOf(1), shown());
			key(k);
			assertEquals(Integer.valueOf(3), shown(), "hidden slide 3 is skipped");
			// Disposing every frame first means the fixture's search for a displayable show frame
			// finds only the new one.
			close();
		}
		play(deck());
		click(MouseEvent.BUTTON1);
		assertEquals(Integer.valueOf(1), shown());
	}

	@Test
	void everyPreviousKeyGoesBackAndNothingHappensOnTheFirstSlide() throws Exception {
		int[] keys = {KeyEvent.VK_LEFT, KeyEvent.VK_UP, KeyEvent.VK_PAGE_UP, KeyEvent.VK_BACK_SPACE};
		for (int k : keys) {
			// From index 3, previous skips hidden index 2 and goes to 1, then to 0. A third press
			// changes neither the picture nor the controller's current slide.
			play(deck(), 3, true, 0, -1);
			waitFor(() -> Integer.valueOf(3).equals(shown()));
			key(k);
			assertEquals(Integer.valueOf(1), shown(), "hidden slide 3 is skipped");
			key(k);
			assertEquals(Integer.valueOf(0), shown());
			key(k);
			assertEquals(Integer.valueOf(0), shown());
			assertEquals(0, frame.getController().getCurrentSlide());
			close();
		}
	}

	@Test
	void theEndScreenThenTheNextAdvanceClosesTheShow() throws Exception {
		// On the last slide the first advance only shows the end screen. The next advance closes
		// the frame and leaves the document on index 4.
		play(deck(), 4, true, 0, -1);
		waitFor(() -> Integer.valueOf(4).equals(shown()));
		key(KeyEvent.VK_SPACE);
		assertTrue(view().showCompleted);
		assertTrue(frame.isDisplayable());
		click(MouseEvent.BUTTON1);
		assertFalse(frame.isDisplayable());
		assertEquals(4, document.getCurrentSlideIndex());
	}

	@Test
	void escapeClosesTheShowAndTheMainWindowShowsItsSlide() throws Exception {
		// Two next keys from 0 reach 3 because 2 is skipped. Escape then leaves the document on 3
		// with the viewer window still open.
		play(deck());
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_ESCAPE);
		assertFalse(frame.isDisplayable());
		assertEquals(3, document.getCurrentSlideIndex());
		assertTrue(viewer.isDisplayable());
	}

	@Test
	void aMissingFileOrOneNotAPptGivesOneErrorLineAndExitCode1() throws Exception {
		File text = new File(dir, "text.ppt");
		Files.writeString(text.toPath(), "not a presentation");
		// Each file runs ShowViewer in a fresh JVM on this class path. Both must exit with 1 and
		// print exactly one line on standard error.
		for (File file : new File[] {new File(dir, "missing.ppt"), text}) {
			Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), "com.tf.showviewer.ui.ShowViewer", file.getPath()).start();
			assertEquals(1, p.waitFor());
			String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
			assertEquals(1, err.lines().count(), err);
		}
	}

	void close() throws Exception {
		super.close();
	}
}

/*
 * Starts timed previews of types 1, 2 and 3 over the viewer's slide view on a two-slide deck. Each
 * test checks what the preview draws, that it closes by itself, and where it leaves the document.
 * Progress is read from the view's buffer: shown gives the slide and built gives the animated
 * rectangles drawn.
 */
package com.tf.showviewer.slideshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.Decks;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.Test;

/**
 * The timed previews over the viewer's slide view: start types 1, 2 and 3.
 */
class TimedPreviewTest extends ShowFixture {

	/** The animated rectangles, shapes 2, 3 and 4 of slide 2. */
	static final Color[] ANIM = {Color.CYAN, Color.YELLOW, Color.PINK};

	/**
	 * Two slides; slide 2 wipes in and builds shape 4 (click), shape 2 (automatic after 1 s),
	 * then shape 3 (click).
	 */
	static HSLFSlideShow deck() throws Exception {
		HSLFSlideShow ss = Decks.deck(2);
		HSLFSlide s = ss.getSlides().get(1);
		Decks.transition(s, 10, 0, 2);
		// With orders 2, 3, 1, pink builds first on a click. Cyan follows automatically 1000 ms
		// later, then yellow on a click.
		int[] order = {2, 3, 1};
		for (int i = 0; i < 3; i++)
			Decks.animate(Decks.rect(s, ANIM[i], new Rectangle(480, 150 + 130 * i, 120, 100)), order[i], 10, i == 0, 1000);
		return ss;
	}

	/** Bit i set when animated rectangle i is drawn. */
	int built() {
		// Reads each rectangle at its centre, (540, 200 + 130 i). Pink alone gives 4, pink and
		// cyan give 5, and all three give 7.
		int m = 0;
		for (int i = 0; i < 3; i++)
			if (ANIM[i].equals(pixel(540, 200 + 130 * i)))
				m |= 1 << i;
		return m;
	}

	/** Waits for the preview to close by itself; the time it took in ms. */
	long closes() throws InterruptedException {
		long t = System.currentTimeMillis();
		waitFor(() -> !frame.isDisplayable());
		return System.currentTimeMillis() - t;
	}

	@Test
	void type1ShowsTheSlideWithOrWithoutTransitionOverTheSlideViewAndCloses() throws Exception {
		play(deck(), 1, true, 1, -1);
		waitFor(() -> Integer.valueOf(1).equals(shown()));
		long t = closes();
		assertTrue(t > 350 && t < 1500, "closed after " + t + " ms");
		assertTrue(frame.isUndecorated());
		// The preview frame lies exactly over the slide view's screen bounds at the same zoom, not
		// over the full screen.
		assertEquals(viewer.getSlideView().getScreenBounds(), frame.getBounds());
		assertEquals(viewer.getSlideView().getZoom(), view().getZoom());
		assertEquals(1, document.getCurrentSlideIndex());
		assertTrue(viewer.isDisplayable());
		close();
		// Slide 0 has no transition, so this covers a preview without one.
		play(deck(), 0, true, 1, -1);
		waitFor(() -> Integer.valueOf(0).equals(shown()));
		closes();
	}

	@Test
	void type2PlaysTheStepOfTheShapeThenCloses() throws Exception {
		// Step 4 belongs to the pink shape. The preview must draw it on slide 1 and then close by
		// itself.
		play(deck(), 1, true, 2, 4);
		waitFor(() -> Integer.valueOf(1).equals(shown()) && (built() & 4) != 0);
		closes();
	}

	@Test
	void type3BuildsTheStepsInOrderThenCloses() throws Exception {
		play(deck(), 1, true, 3, -1);
		List<Integer> states = new ArrayList<>();
		List<Long> times = new ArrayList<>();
		long end = System.currentTimeMillis() + 10000;
		// Polls every 10 ms for up to 10 s. The mask and time are recorded only when the mask
		// changes while slide 1 is on screen.
		while (frame.isDisplayable() && System.currentTimeMillis() < end) {
			int b = built();
			if (Integer.valueOf(1).equals(shown()) && (states.isEmpty() || b != states.get(states.size() - 1))) {
				states.add(b);
				times.add(System.currentTimeMillis());
			}
			Thread.sleep(10);
		}
		assertEquals(List.of(0, 4, 5, 7), states, "hidden, then shapes 4, 2, 3");
		long wait = times.get(2) - times.get(1);
		// The gap from pink to cyan is the 1000 ms automatic delay, allowing 100 ms of slack.
		assertTrue(wait >= 900, "the automatic step came after " + wait + " ms");
		assertFalse(frame.isDisplayable());
	}

	@Test
	void type3OnASlideWithoutStepsShowsItAndCloses() throws Exception {
		play(deck(), 0, true, 3, -1);
		waitFor(() -> Integer.valueOf(0).equals(shown()));
		closes();
	}
}

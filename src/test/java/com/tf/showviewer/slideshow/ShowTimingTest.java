/*
 * Plays decks whose slides advance by themselves, build automatic steps or carry the file's show
 * settings. Timing is checked by sleeping, then reading the slide and shapes held in the view's
 * buffer.
 */
package com.tf.showviewer.slideshow;

import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.Decks;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.Test;

/** Automatic advance and the file's show settings. */
class ShowTimingTest extends ShowFixture {

	/** Slides 0 and 1 of 4 advance by themselves after 500 and 1000 ms. */
	@Test
	void aSlideMovesOnAloneAfterItsTimeButNotOnceLeftOrGoneBackTo() throws Exception {
		HSLFSlideShow ss = Decks.deck(4);
		Decks.autoAdvance(ss.getSlides().get(0), 500);
		Decks.autoAdvance(ss.getSlides().get(1), 1000);
		play(ss);
		long start = System.currentTimeMillis();
		assertEquals(0, shown());
		waitFor(() -> Integer.valueOf(1).equals(shown()));
		// Allows 50 ms less than slide 0's 500 ms, because the clock starts only after play has
		// returned.
		assertTrue(System.currentTimeMillis() - start >= 450);
		Thread.sleep(150); // slide 1's time runs
		key(VK_RIGHT);
		// The 150 ms wait, the key's 300 ms idle and this sleep together pass slide 1's 1000 ms. A
		// time still running would therefore have moved the show on.
		Thread.sleep(900);
		assertEquals(2, shown(), "slide 1's time does not run on once a key left it");
		key(VK_LEFT);
		// 1100 ms is longer than slide 1's 1000 ms, so the slide would have moved on had going
		// back restarted its time.
		Thread.sleep(1100);
		assertEquals(1, shown(), "Previous does not start the time again");
	}

	/** Slide 0's atom has advance on click off. */
	@Test
	void aClickDoesNotMoveOnASlideWithoutAdvanceOnClickButKeysDo() throws Exception {
		HSLFSlideShow ss = Decks.deck(2);
		ss.getSlides().get(0).setHidden(false);
		play(ss);
		click(MouseEvent.BUTTON1);
		assertEquals(0, shown());
		key(VK_RIGHT);
		assertEquals(1, shown());
	}

	/** Two automatic steps 200 ms after the one before: the first waits for a click. */
	@Test
	void anAutomaticStepPlaysByItselfAfterTheStepBefore() throws Exception {
		HSLFSlideShow ss = Decks.deck(1);
		for (int i = 0; i < 2; i++)
			Decks.animate(Decks.rect(ss.getSlides().get(0), Color.CYAN, new Rectangle(100 + 300 * i, 430, 80, 60)), i + 1, 0, true, 200);
		play(ss);
		// 700 ms is well past the 200 ms delay. Nothing being built here shows that the first
		// automatic step waits for a click.
		Thread.sleep(700);
		assertEquals("--", built());
		click(MouseEvent.BUTTON1);
		assertEquals("P-", built());
		waitFor(() -> built().equals("PQ"));
	}

	String built() {
		return (Color.CYAN.equals(pixel(140, 460)) ? "P" : "-") + (Color.CYAN.equals(pixel(440, 460)) ? "Q" : "-");
	}

	/** Slides 2 to 3 of 4, looping, without animation (slide 2 has a step), pen colour 123456. */
	@Test
	void theFileShowSettingsPlay() throws Exception {
		HSLFSlideShow ss = Decks.deck(4);
		Decks.animate(Decks.rect(ss.getSlides().get(1), Color.CYAN, new Rectangle(100, 430, 80, 60)), 1, 0, false, 0);
		Color pen = new Color(0x123456);
		// The range 2 to 3 counts from one, so the show covers indices 1 and 2. The keys below go
		// to 2, wrap round to 1, then return to 2.
		Decks.showSettings(ss, pen, 2, 3, 0x80 | 0x04 | 0x02);
		play(ss);
		assertEquals(1, shown());
		assertEquals(Color.CYAN, pixel(140, 460), "every shape at once");
		for (int[] k : new int[][] {{VK_RIGHT, 2}, {VK_RIGHT, 1}, {VK_LEFT, 2}}) {
			key(k[0]);
			assertEquals(k[1], shown());
		}
		SwingUtilities.invokeAndWait(() -> {
			// The press is made while the controller is in play state "7". After it, the frame's
			// pen colour must match the file's.
			frame.controller.setPlayState("7");
			frame.mousePressed(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 200, 200, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals(pen, frame.penColor);
	}
}

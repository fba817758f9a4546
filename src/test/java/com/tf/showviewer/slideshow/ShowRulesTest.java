package com.tf.showviewer.slideshow;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tf.showviewer.Decks;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.ui.ShowViewer;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.List;

import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.Test;

/** The transition, step and timing rules, on the navigator of a show frame opened on a deck (not played). */
class ShowRulesTest extends ShowFixture {

	SlideNavigator nav(HSLFSlideShow ss, int current) throws Exception {
		document = Decks.open(ss, dir);
		return new SlideShowFrame(document, new ShowViewer(document, current), current > 0).controller;
	}

	/** Shapes 0..5: plain, order 2, order 1 flash, order 2, plain, order 1. */
	@Test
	void stepsFollowTheOrderAndEachListHoldsItsShapes() throws Exception {
		HSLFSlideShow ss = new HSLFSlideShow();
		HSLFSlide s = ss.createSlide();
		int[] orders = {0, 2, 1, 2, 0, 1};
		for (int i = 0; i < 6; i++) {
			HSLFAutoShape r = Decks.rect(s, Color.RED, new Rectangle(20 * i, 0, 10, 10));
			if (orders[i] > 0)
				Decks.animate(r, orders[i], i == 2 ? 14 : 0, false, 0);
		}
		SlideNavigator n = nav(ss, 0);
		Slide slide = document.getSlide(0);
		assertEquals(4, n.prepareSteps(slide));
		String order = "";
		for (SlideStep step : n.steps)
			order += step.index;
		assertEquals("2513", order, "by order; equal orders in list order");
		assertEquals(List.of("0", "4"), n.getSlideIndices(slide, true));
		// at a step: the shapes under its shape, over it, and those left when it is undone (every
		// shape of its order stays, as getNextIndices' comment says)
		assertEquals("[0, 4] [4] [0, 4, 5]", lists(n, slide, 0));
		assertEquals("[0, 4] [4, 5] [0, 3, 4, 5]", lists(n, slide, 2));
		assertEquals("[0, 1, 4] [4, 5] [0, 1, 4, 5]", lists(n, slide, 3));
	}

	String lists(SlideNavigator n, Slide s, int step) {
		n.currentStep = step;
		return n.getPreviousIndices(s) + " " + n.getRemainingIndices(s) + " " + n.getNextIndices(s);
	}

	/**
	 * Slides advancing by themselves after 10 s and 4 s, with automatic steps of 2 s and 3 s and a
	 * click step, then one after 0.7 s without steps: the click steps share the time left.
	 */
	@Test
	void prepareStepsFitsTheStepsIntoTheSlideTime() throws Exception {
		HSLFSlideShow ss = Decks.deck(3);
		int[] times = {10000, 4000, 700};
		for (int i = 0; i < 3; i++) {
			HSLFSlide s = ss.getSlides().get(i);
			Decks.autoAdvance(s, times[i]);
			for (int d : i < 2 ? new int[] {2000, 3000, 0} : new int[0])
				Decks.animate(Decks.rect(s, Color.RED, new Rectangle(0, 0, 9, 9)), 1, 0, d > 0, d);
		}
		SlideNavigator n = nav(ss, 0);
		int[] delays = new int[3];
		for (int i = 0; i < 3; i++) {
			n.prepareSteps(document.getSlide(i));
			delays[i] = n.defaultDelay;
		}
		assertArrayEquals(new int[] {2500, 0, 700}, delays);
	}

	/** Where each slide stands in the show, -1 for one left out, also after a timed preview. */
	@Test
	void theShowLeavesOutHiddenSlidesAndThoseOutsideTheRange() throws Exception {
		HSLFSlideShow ss = Decks.deck(6);
		ss.getSlides().get(2).setHidden(true);
		Decks.showSettings(ss, Color.RED, 2, 5, 4);
		play(ss, 1, true, 1, -1);
		close();
		assertEquals("-1 0 -1 1 2 -1", places(nav(ss, 0)));
		SlideNavigator n = nav(ss, 2);
		assertEquals("-1 0 1 2 3 -1", places(n), "from a hidden slide");
		assertEquals(2, n.getCurrentSlide());
		ss = Decks.deck(3);
		for (HSLFSlide s : ss.getSlides())
			s.setHidden(true);
		assertEquals("0 1 2", places(nav(ss, 0)), "all hidden");
	}

	String places(SlideNavigator n) {
		String s = "";
		for (int i = 0; i < document.getSlideCount(); i++)
			s += " " + n.indexOfSlide(i);
		return s.trim();
	}
}

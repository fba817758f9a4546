package com.tf.showviewer.slideshow;

import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.showviewer.Decks;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.slideshow.transition.TransitionFactory;
import com.tf.showviewer.ui.ShowViewer;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.DebugGraphics;

import org.apache.poi.hslf.record.SSSlideInfoAtom;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.junit.jupiter.api.Test;

/** Slide transitions and animation steps as the file sets them. */
class ShowAnimationTest extends ShowFixture {

	static final int W = 160, H = 120, RED = 0xFFFF0000, BLACK = 0xFF000000;

	static final Color[] SHAPES = {Color.CYAN, Color.PINK, Color.YELLOW};

	/** Each effect from a black picture to an all-red slide; type -1: a slide with no atom. */
	@Test
	void transitionsGoFromTheOldPictureToTheWholeNewSlide() throws Exception {
		HSLFSlideShow ss = new HSLFSlideShow();
		Decks.rect(ss.createSlide(), Color.RED, new Rectangle(0, 0, 720, 540));
		document = Decks.open(ss, dir);
		SlideRenderer r = new SlideRenderer(document.getSlide(0), new DocumentView(new ShowViewer(document, 0)));
		// type * 10 + direction
		for (int c : new int[] {-10, 0, 20, 30, 40, 50, 60, 70, 80, 90, 110, 130, 100, 101, 102, 103}) {
			List<int[]> f = frames(r, c / 10, c % 10, 2);
			int[] mid = f.get(f.size() / 2);
			assertTrue(IntStream.of(f.get(f.size() - 1)).allMatch(p -> p == RED), "" + c);
			if (c <= 0)
				assertEquals(1, f.size(), "" + c);
			else
				assertTrue(IntStream.of(mid).anyMatch(p -> p != RED) && IntStream.of(mid).anyMatch(p -> p != BLACK), "" + c);
			if (c / 10 == 10) { // a wipe left, up, right or down comes in from the right, bottom, left or top
				int x = new int[] {W - 1, W / 2, 0, W / 2}[c % 10], y = new int[] {H / 2, H - 1, H / 2, 0}[c % 10];
				assertEquals(RED, mid[y * W + x], "" + c);
				assertEquals(BLACK, mid[(H - 1 - y) * W + W - 1 - x], "" + c);
			}
		}
		assertTrue(frames(r, 10, 0, 0).size() > frames(r, 10, 0, 1).size() && frames(r, 10, 0, 1).size() > frames(r, 10, 0, 2).size());
	}

	/**
	 * Slide 1's shapes of orders 2, 1 (flash), 3 build one a step; the flash shape shows on the
	 * screen for a moment and is gone after its step. Previous from slide 2 shows slide 1 whole,
	 * then takes its last step away. The file has no SSDocInfoAtom.
	 */
	@Test
	void stepsBuildInOrderAndPreviousTakesThemAway() throws Exception {
		HSLFSlideShow ss = Decks.deck(3);
		HSLFSlide s = ss.getSlides().get(1);
		int[] orders = {2, 1, 3};
		for (int i = 0; i < 3; i++)
			Decks.animate(Decks.rect(s, SHAPES[i], new Rectangle(100 + 150 * i, 430, 80, 60)), orders[i], i == 1 ? 14 : 0, false, 0);
		play(ss);
		String[] seen = {"1 ---", "1 ---", "1 A--", "1 A-C", "2 ---"};
		Robot robot = new Robot();
		for (int i = 0; i < seen.length; i++) {
			press(VK_RIGHT);
			if (i == 1) {
				Point at = view().getLocationOnScreen();
				waitFor(() -> SHAPES[1].equals(robot.getPixelColor(at.x + view().scaleSize(290), at.y + view().scaleSize(460))));
			}
			idle();
			assertEquals(seen[i], state());
		}
		key(VK_LEFT);
		assertEquals("1 ABC", state());
		key(VK_LEFT);
		assertEquals("1 A--", state());
	}

	/** The slide shown and which of the three shapes show. */
	String state() {
		String s = shown() + " ";
		for (int i = 0; i < 3; i++)
			s += SHAPES[i].equals(pixel(140 + 150 * i, 460)) ? "ABC".charAt(i) : '-';
		return s;
	}

	/** The frames a transition draws, as pixels. */
	static List<int[]> frames(SlideRenderer r, int type, int direction, int speed) {
		SSSlideInfoAtom atom = null;
		if (type >= 0) {
			atom = new SSSlideInfoAtom();
			atom.setEffectType((short) type);
			atom.setEffectDirection((short) direction);
			atom.setSpeed((short) speed);
		}
		List<int[]> frames = new ArrayList<>();
		TransitionFactory.createTransition(new SlideFilterInfo(atom), new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB))
				.run(new DebugGraphics(new BufferedImage(1, 1, 1).createGraphics()) {
					public boolean drawImage(Image img, int x, int y, ImageObserver o) {
						return frames.add(((BufferedImage) img).getRGB(0, 0, W, H, null, 0, W));
					}
				}, r, null);
		return frames;
	}
}

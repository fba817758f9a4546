package com.tf.showviewer.slideshow;

import static java.awt.event.KeyEvent.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.showviewer.Decks;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.*;

import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextShape;
import org.junit.jupiter.api.Test;

/** The popup menu, its actions, the pen and the speaker notes. */
class PopupMenuTest extends ShowFixture {

	static final Color PEN = new Color(0x12, 0x34, 0x56);

	static final String LONG = "A title of more than thirty characters";

	/** Five slides: 1 with a long title, 3 hidden, 5 untitled; the pen colour, the range and flags. */
	static HSLFSlideShow deck(int start, int end, int flags) {
		HSLFSlideShow ss = ShowNavigationTest.deck();
		List<HSLFSlide> s = ss.getSlides();
		((HSLFTextShape) s.get(0).getShapes().get(0)).setText(LONG);
		s.get(4).removeShape(s.get(4).getShapes().get(0));
		Decks.showSettings(ss, PEN, start, end, flags);
		return ss;
	}

	/** The popup's item at the path of names, through submenus. */
	JMenuItem item(String... path) {
		Container c = frame.popupMenu;
		JMenuItem it = null;
		for (String name : path) {
			it = (JMenuItem) find(c, k -> k instanceof JMenuItem && name.equals(((JMenuItem) k).getText()));
			if (it instanceof JMenu)
				c = ((JMenu) it).getPopupMenu();
		}
		return it;
	}

	static Component find(Container c, Predicate<Component> p) {
		for (Component k : c.getComponents()) {
			Component f = p.test(k) ? k : k instanceof Container ? find((Container) k, p) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	/** The texts of the visible items of the submenu (the popup for null), or of its checked ones. */
	List<String> names(String menu, boolean checked) {
		Container c = menu == null ? frame.popupMenu : ((JMenu) item(menu)).getPopupMenu();
		List<String> n = new ArrayList<>();
		for (Component k : c.getComponents())
			if (k instanceof JMenuItem && k.isVisible() && (!checked || ((JMenuItem) k).isSelected()))
				n.add(((JMenuItem) k).getText());
		return n;
	}

	/** Chooses the item as a click on it does: the menus close, then it fires. */
	void fire(String... path) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MenuSelectionManager.defaultManager().clearSelectedPath();
			item(path).doClick(0);
		});
		idle();
	}

	static MouseEvent mouse(Component c, int id, int x, int y) {
		return new MouseEvent(c, id, 0, id == MOUSE_RELEASED ? 0 : BUTTON1_DOWN_MASK, x, y, 1, false, BUTTON1);
	}

	void drag(int y) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.mousePressed(mouse(frame, MOUSE_PRESSED, 300, y));
			frame.mouseDragged(mouse(frame, MOUSE_DRAGGED, 600, y));
			frame.mouseReleased(mouse(frame, MOUSE_RELEASED, 600, y));
		});
	}

	/** How many pixels of the pen colour the painted frame has at x = 450 near y. */
	int width(int y) throws Exception {
		BufferedImage img = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> frame.paint(img.getGraphics()));
		int n = 0;
		for (int i = y - 10; i < y + 10; i++)
			n += img.getRGB(450, i) == PEN.getRGB() ? 1 : 0;
		return n;
	}

	@Test
	void aRightClickOpensThePopupWhoseItemsMoveAndEndTheShow() throws Exception {
		play(deck(0, 0, 0));
		click(BUTTON3);
		assertTrue(frame.popupMenu.isVisible());
		assertEquals(List.of("Next", "Previous", "Go to Slide", "Speaker Notes", "Pointer Options", "End Show"), names(null, false));
		assertFalse(item("Previous").isEnabled());
		fire("Next");
		fire("Next");
		assertEquals(3, shown());
		fire("Previous");
		assertEquals(1, shown());
		fire("End Show");
		assertFalse(frame.isDisplayable());
	}

	@Test
	void goToSlideListsTheShowsSlidesByTitleAndShowsTheChosenOne() throws Exception {
		play(deck(0, 0, 0));
		key(VK_RIGHT);
		click(BUTTON3);
		// untitled slides are numbered among themselves, as the frame's comment says
		assertEquals(List.of(LONG.substring(0, 30), "Title 2", "Title 4", "Slide 1"), names("Go to Slide", false));
		assertEquals(List.of("Title 2"), names("Go to Slide", true));
		fire("Go to Slide", "Title 4");
		assertEquals(3, shown());
	}

	@Test
	void aLongSlideListScrollsWhileTheMouseIsHeldOnAnArrow() throws Exception {
		play(Decks.deck(60));
		JPopupMenu list = ((JMenu) item("Go to Slide")).getPopupMenu();
		Component up = list.getComponent(0), down = list.getComponent(list.getComponentCount() - 1);
		List<String> start = names("Go to Slide", false);
		assertTrue(up instanceof ScrollArrowButton && up.isVisible() && down.isVisible());
		assertTrue(list.getPreferredSize().height <= 1024);
		hold(down, () -> !names("Go to Slide", false).contains("Title 1"));
		List<String> moved = names("Go to Slide", false);
		assertTrue(moved.contains("Title " + (start.size() - 1)), moved::toString);
		idle();
		assertEquals(moved, names("Go to Slide", false), "stops when released");
		hold(up, () -> names("Go to Slide", false).contains("Title 1"));
		assertEquals(start, names("Go to Slide", false));
	}

	/** Presses the mouse on the arrow until the condition holds, then releases it. */
	void hold(Component arrow, BooleanSupplier until) throws Exception {
		SwingUtilities.invokeAndWait(() -> arrow.dispatchEvent(mouse(arrow, MOUSE_PRESSED, 2, 2)));
		waitFor(until);
		SwingUtilities.invokeAndWait(() -> arrow.dispatchEvent(mouse(arrow, MOUSE_RELEASED, 2, 2)));
	}

	@Test
	void thePenDrawsInItsColourInsteadOfAdvancingUntilArrowIsChosen() throws Exception {
		play(deck(0, 0, 0));
		fire("Pointer Options", "Pen");
		assertEquals(List.of("Pen"), names("Pointer Options", true));
		drag(500);
		click(BUTTON1);
		assertEquals(0, shown());
		assertEquals(List.of(PEN, PEN), frame.penColors);
		click(BUTTON3);
		SwingUtilities.invokeAndWait(() -> frame.popupMenu.setVisible(false));
		assertEquals(3, width(500));
		fire("Pointer Options", "Wide Pen");
		assertEquals(List.of("Wide Pen"), names("Pointer Options", true));
		drag(700);
		assertEquals(5, width(700));
		fire("Next");
		assertEquals(List.of(), frame.penPaths);
		fire("Pointer Options", "Arrow");
		click(BUTTON1);
		assertEquals(3, shown());
	}

	@Test
	void penColourOkSetsTheColourOfLaterStrokesAndCancelKeepsIt() throws Exception {
		play(deck(0, 0, 0));
		fire("Pointer Options", "Pen");
		drag(500);
		choose(Color.GREEN, "OK");
		drag(600);
		choose(Color.BLUE, "Cancel");
		drag(700);
		assertEquals(List.of(PEN, Color.GREEN, Color.GREEN), frame.penColors);
	}

	/** Fires Pen Color, whose modal dialog blocks, picks the colour in it and presses the button. */
	void choose(Color color, String button) throws Exception {
		JMenuItem it = item("Pointer Options", "Pen Color...");
		SwingUtilities.invokeLater(() -> it.doClick(0));
		JDialog[] d = new JDialog[1];
		waitFor(() -> {
			for (Window w : frame.getOwnedWindows())
				if (w.isShowing() && w instanceof JDialog && "Pen Color".equals(((JDialog) w).getTitle()))
					d[0] = (JDialog) w;
			return d[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> {
			((JColorChooser) find(d[0], k -> k instanceof JColorChooser)).setColor(color);
			((JButton) find(d[0], k -> k instanceof JButton && button.equals(((JButton) k).getText()))).doClick(0);
		});
		idle();
	}

	@Test
	void speakerNotesShowTheSlidesNotesAndKeepWhatIsTyped() throws Exception {
		play(new HSLFSlideShow(getClass().getResourceAsStream("/notes.ppt")), 0, false, 0, -1);
		idle();
		key(VK_RIGHT);
		fire("Speaker Notes");
		SpeakerNotesDialog d = frame.controller.noteDialog;
		assertTrue(d.isVisible());
		assertTrue(d.slideNumberLabel.getText().matches("\\D*2"), d.slideNumberLabel.getText());
		assertEquals("Speak about the second slide", d.notesArea.getText());
		SwingUtilities.invokeAndWait(() -> d.notesArea.replaceSelection("!"));
		assertEquals("Speak about the second slide!", document.getSlide(1).getNotes());
		key(VK_LEFT);
		assertTrue(d.slideNumberLabel.getText().matches("\\D*1"), d.slideNumberLabel.getText());
		key(VK_RIGHT);
		fire("Speaker Notes");
		assertEquals("Speak about the second slide!", d.notesArea.getText());
		SwingUtilities.invokeAndWait(d.closeButton::doClick);
		assertFalse(d.isVisible());
	}

	/** Previous is enabled on the first slide once a step has played there, and always when looping. */
	@Test
	void previousOnTheFirstSlideIsEnabledAfterAStepOrWhenTheShowLoops() throws Exception {
		HSLFSlideShow ss = deck(0, 0, 0);
		Decks.animate(Decks.rect(ss.getSlides().get(0), Color.BLACK, new Rectangle(500, 50, 50, 50)), 1, 0, false, 0);
		play(ss);
		fire("Next");
		assertEquals(0, shown());
		assertTrue(item("Previous").isEnabled());
		close();
		play(deck(0, 0, 0x80));
		assertTrue(item("Previous").isEnabled());
		fire("Previous");
		assertEquals(4, shown());
	}

	/** Strokes belong to their slide: Previous and Go to Slide take them away too. */
	@Test
	void strokesGoWhenPreviousOrGoToSlideChangesTheSlide() throws Exception {
		play(deck(0, 0, 0));
		key(VK_RIGHT);
		fire("Pointer Options", "Pen");
		drag(500);
		fire("Previous");
		assertEquals(0, width(500));
		drag(500);
		fire("Go to Slide", "Title 4");
		assertEquals(3, shown());
		assertEquals(0, width(500));
	}

	/**
	 * Go to Slide starts the slide before its first step, records the slide left, stops the left
	 * slide's automatic advance, and going to a hidden slide keeps the place.
	 */
	@Test
	void goToSlideStartsTheChosenSlideAfreshAndKeepsThePlaceForAHiddenOne() throws Exception {
		HSLFSlideShow ss = deck(0, 0, 0);
		for (int i : new int[] {0, 3})
			Decks.animate(Decks.rect(ss.getSlides().get(i), Color.BLACK, new Rectangle(500, 50, 50, 50)), 1, 0, false, 0);
		play(ss);
		key(VK_RIGHT);
		fire("Go to Slide", "Title 4");
		assertEquals(0, frame.controller.getPreviousSlide());
		key(VK_RIGHT);
		assertEquals(3, shown());
		assertEquals(Color.BLACK, pixel(525, 75));
		SwingUtilities.invokeAndWait(() -> frame.controller.gotoSlide(2));
		key(VK_RIGHT);
		assertEquals(4, shown());
		close();
		ss = deck(0, 0, 0);
		Decks.autoAdvance(ss.getSlides().get(0), 1000);
		play(ss);
		waitFor(() -> frame.controller.timer != null && frame.controller.timer.isRunning());
		fire("Go to Slide", "Title 4");
		Thread.sleep(1500);
		assertEquals(3, shown());
	}

	/** With a slide range, Go to Slide lists only the range's shown slides. */
	@Test
	void goToSlideListsOnlyTheSlideRange() throws Exception {
		play(deck(2, 4, 0x04));
		assertEquals(List.of("Title 2", "Title 4"), names("Go to Slide", false));
	}
}

/*
 * Builds the slide show popup from a shared action map: next, previous, a go-to-slide submenu with
 * one check item per titled slide, speaker notes, pointer options with a grouped arrow, pen and
 * wide pen choice plus pen colour, and end show. When the slide submenu is taller than the screen,
 * only a window of slide items is kept between two arrow buttons, and two 50 ms timers, both
 * reporting to actionPerformed, move that window by one item per tick. updateChecks keeps the
 * check mark on the current slide.
 */
package com.tf.showviewer.slideshow;

import com.tf.common.awt.ScreenUtil;
import com.tf.common.control.ButtonControl;
import com.tf.common.control.CheckBoxMenuItemControl;
import com.tf.common.control.MenuControl;
import com.tf.common.control.MenuItemControl;
import com.tf.common.control.PopupMenuControl;
import com.tf.common.i18n.LocaleUtil;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.action.ShowActionMap;
import com.tf.showviewer.slideshow.action.GotoSlideAction;
import com.tf.showviewer.slideshow.action.SlideShowActionConstant;
import com.tf.showviewer.util.ShowViewerUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class SlideShowMenu extends PopupMenuControl implements ActionListener 
{	
	ShowActionMap		actionMap		= null;
	
	MenuControl   	slidesMenu			= null;

	ButtonGroup			slideGroup		= new ButtonGroup();
	/**
	 * Holds only the slide check items, in slide order; untitled slides have no entry, so a
	 * position here can differ from the slide index.
	 */
	Vector				slideItems;
	ButtonControl  	slideButton		= null;
    /**
     * Read once at construction and used as the height limit for the slide submenu.
     */
    private int screenHeight = (int) ScreenUtil.getScreenSize().getHeight();
    
    private MenuItemControl prevArrow;

    private MenuItemControl nextArrow;
	
	/* added for menu scrolling */
	private MenuElement[]		menuElements;
	/**
	 * Item count taken before the arrows are added. firstVisible and lastVisible are 1-based item
	 * numbers, insertIndex is the popup slot under the up arrow, and overflowIndex is the slot of
	 * the down arrow.
	 */
	private int					slideMenuCount;
	private int					firstVisible;
	private int					lastVisible;
	private int					insertIndex;
	private int					overflowIndex;
	private Timer				scrollUpTimer;
	private Timer				scrollDownTimer;
    
	/**
	 * Builds the menu with the given slide titles, checking the focused slide.
	 */
	public SlideShowMenu(ShowActionMap actionMap, Hashtable slideTitles,
								int slideFocus, int slideCount )
	{
		super();
		
		this.actionMap = actionMap;
		buildMenu(slideTitles, slideFocus, slideCount );

    } // end SlideShowMenu()

	private void buildMenu(Hashtable slideTitles, int slideFocus, int slideCount )
	{
		Action action;
		JCheckBoxMenuItem item;

		add(createItem(actionMap.getAction(SlideShowActionConstant.NEXT)));
		
		add(createItem(actionMap.getAction(SlideShowActionConstant.PREVIOUS)));

		slidesMenu = createPopupButton(actionMap.getAction(SlideShowActionConstant.GOTO_SLIDE));

		slideItems = new Vector();

		for (int i=0; i<slideCount; i++)
		{
			// Titles are keyed by the decimal slide index, e.g. "3" for index 3.
			String sldTitle = (String)slideTitles.get("" + i);
			if (sldTitle == null)
			{
				continue;
			}

			action	= new GotoSlideAction(i);
			action.putValue(Action.NAME, sldTitle);
			item	= createCheckItem(action, i == slideFocus );
			slideItems.add(item);

			slidesMenu.add(item);
		}
		// Runs once every slide item is in the submenu, because it counts the popup's elements to
		// size the scroll window.
		createScrollArrows();
		add(slidesMenu);


		addSeparator();

		add(createItem(actionMap.getAction(SlideShowActionConstant.SPEAKER_NOTES)));

    	addSeparator();

		// Slide show menu
		MenuControl slideShowMenu = createPopupButton(actionMap.getAction(SlideShowActionConstant.POINTER_OPTIONS));

		// The three pointer choices share slideGroup, so checking one unchecks the others; the
		// arrow starts checked.
		item = createCheckItem(actionMap.getAction(SlideShowActionConstant.ARROW), true);
		slideGroup.add(item);
		slideShowMenu.add(item);
		item = createCheckItem(actionMap.getAction(SlideShowActionConstant.PEN), false);
		slideGroup.add(item);
		slideShowMenu.add(item);
		item = createCheckItem(actionMap.getAction(SlideShowActionConstant.WIDE_PEN), false);
		slideGroup.add(item);
		slideShowMenu.add(item);

		slideShowMenu.addSeparator();

		slideShowMenu.add(createItem(actionMap.getAction(SlideShowActionConstant.PEN_COLOR)));
		add(slideShowMenu);
		
        addSeparator();

        add(createItem(actionMap.getAction(SlideShowActionConstant.END_SHOW)));
	}
		
		
	/**
	 * Creates a submenu for the given action.
	 */
	private MenuControl createPopupButton(Action action)
	{
		// If the action has a mnemonic, the locale needs mnemonic labels and they are not
		// suppressed, the control is built from a mnemonic variant of the action; createItem and
		// createCheckItem apply the same rule.
		if(action.getValue(Action.MNEMONIC_KEY)!=null && LocaleUtil.requiresMnemonicLabel(LocaleUtil.getLocale()) && !ShowViewerUtil.isMnemonicSuppressed()) action = ShowActionCreater.createMnemonicAction(action);
		MenuControl button = new PopupMenuButton(this,action);
		button.enableInputMethods(false);

		return button;
	}
	
	private MenuItemControl createItem(Action action)
	{
		if(action.getValue(Action.MNEMONIC_KEY)!=null && LocaleUtil.requiresMnemonicLabel(LocaleUtil.getLocale()) && !ShowViewerUtil.isMnemonicSuppressed()) action = ShowActionCreater.createMnemonicAction(action);
		MenuItemControl item = new MenuItemControl(action);
		
		item.enableInputMethods(false);
		item.setToolTipText(null);

		item.setAccelerator(null);

		return item;
	}

	private JCheckBoxMenuItem createCheckItem(Action action, boolean check)
	{
		if(action.getValue(Action.MNEMONIC_KEY)!=null && LocaleUtil.requiresMnemonicLabel(LocaleUtil.getLocale()) && !ShowViewerUtil.isMnemonicSuppressed()) action = ShowActionCreater.createMnemonicAction(action);
		System.out.println(action.getValue(Action.NAME) + " " + action.getValue(Action.MNEMONIC_KEY));
		CheckBoxMenuItemControl item = new CheckBoxMenuItemControl(action);
		
		item.enableInputMethods(false);
		item.setToolTipText(null);

		item.setState(check);

		return item;
	}



	private void createScrollArrows() {
		menuElements = slidesMenu.getPopupMenu().getSubElements();
		slideMenuCount = menuElements.length;

		prevArrow = new ScrollArrowButton(this, ".", SwingConstants.NORTH);
		prevArrow.setVisible(false);
		// The up arrow takes slot 0, which shifts the items to slots 1..n, and the down arrow goes
		// at slot n+1; both stay hidden unless the list overflows.
		slidesMenu.add(prevArrow, 0);

		nextArrow = new ScrollArrowButton(this, ".", SwingConstants.SOUTH);
		nextArrow.setVisible(false);
		slidesMenu.add(nextArrow, menuElements.length + 1);

		// Slide No menu has items, and so the PopupMenu has been created
		slidesMenu.setPopupMenuVisible(true);
		// The submenu is not yet added to this menu and so is not on screen, which makes the
		// overridden setPopupMenuVisible hide rather than show; the popup is made visible directly
		// so that its height can be measured.
		slidesMenu.getPopupMenu().setVisible(true);

		// Check for menu overflow
		// compare slide Menu popup height with screen height / slide button
		// height
		if (slidesMenu.getPopupMenu().getSize().height > screenHeight && menuElements.length > 0) {
			prevArrow.setVisible(true);
			nextArrow.setVisible(true);
			prevArrow.setEnabled(false);

			((JMenuItem) menuElements[0]).setVisible(true);

			//
			// Find slide button height. Calculate the max num of visible menu
			// items
			final int menuItemHeight = ((JMenuItem) menuElements[0])
					.getPreferredSize().height;

			// A zero item height leaves the list unshortened and the window fields at zero.
			if (menuItemHeight != 0) {
				// make the prev and next arrows appear consistant in height
				final int maxMenuItems = screenHeight / menuItemHeight - 2;
				// Removes slots from the last slide item upward until slots 1..maxMenuItems
				// remain, which leaves the down arrow at maxMenuItems+1.
				for (int i = menuElements.length; i > maxMenuItems; i--) {
					// one arrow button will also be removed; we account for
					// that when setting lastVisible
					slidesMenu.getPopupMenu().remove(i);
				}

				firstVisible = 1;
				lastVisible = maxMenuItems;
				insertIndex = 1;
				overflowIndex = maxMenuItems + 1;

			}
			slidesMenu.setPopupMenuVisible(false);
		}

		slidesMenu.setPopupMenuVisible(false);
		// Add listeners to the scroll arrows
		MouseListener[] prevArrowListeners = prevArrow.getMouseListeners();
		// Strips every mouse listener the arrows already carry, so only the scroll listeners added
		// below react to the mouse.
		for (int i = 0; i < prevArrowListeners.length; i++) {
			prevArrow.removeMouseListener(prevArrowListeners[i]);
		}

		prevArrow.addMouseListener(new ScrollUpMouseListener(this));

		MouseListener[] nextArrowListeners = nextArrow.getMouseListeners();
		for (int i = 0; i < nextArrowListeners.length; i++) {
			nextArrow.removeMouseListener(nextArrowListeners[i]);
		}

		nextArrow.addMouseListener(new ScrollDownMouseListener(this));

		// Both timers report to this menu's actionPerformed, which tells them apart by source.
		scrollUpTimer = new Timer(50, this);
		scrollDownTimer = new Timer(50, this);

	}

	/**
	 * Scroll up the menu
	 */
	private void scrollUp() {
		// Example: with items 3..38 shown, the last one is dropped and item 2 (slideItems index 1)
		// is inserted under the up arrow; once item 1 is shown, the up arrow is disabled instead.
		if (firstVisible > 1) {
			slidesMenu.getPopupMenu().remove(overflowIndex - 1);
			lastVisible--;

			slidesMenu.getPopupMenu().add((JMenuItem) slideItems.get(firstVisible - 2),
					insertIndex);
			firstVisible--;

			nextArrow.setEnabled(true);

			slidesMenu.getPopupMenu().revalidate();
			slidesMenu.getPopupMenu().repaint();
		} else {
			prevArrow.setEnabled(false);

			slidesMenu.getPopupMenu().revalidate();
			slidesMenu.getPopupMenu().repaint();
		}

	}

	/**
	 * Scroll down the menu
	 */
	private void scrollDown() {

		// lastVisible is 1-based, so slideItems.get(lastVisible) is the item just below the
		// window. It is added before the down arrow and the top item is then removed, which keeps
		// the arrow at overflowIndex.
		if (lastVisible < slideMenuCount) {
			slidesMenu.getPopupMenu().add((JMenuItem) slideItems.get(lastVisible),
					overflowIndex);
			lastVisible++;

			slidesMenu.getPopupMenu().remove(insertIndex);
			firstVisible++;

			prevArrow.setEnabled(true);

			slidesMenu.getPopupMenu().revalidate();
			slidesMenu.getPopupMenu().repaint();
		} else {
			nextArrow.setEnabled(false);

			slidesMenu.getPopupMenu().revalidate();
			slidesMenu.getPopupMenu().repaint();
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == scrollUpTimer) scrollUp();
		else if (e.getSource() == scrollDownTimer) scrollDown();
		
	}
	
	
	public void updateChecks(int nSlideFocus, int slideCount)
	{
		Object obj = null;
		Enumeration e = slideItems.elements();
		// A focus at or past slideCount clears every check. Otherwise only the item whose
		// GotoSlideAction index matches is checked, and items with any other action type keep
		// their state.
		if(nSlideFocus >= slideCount) {
			while (e.hasMoreElements())
			{
				obj = e.nextElement();
				if(obj instanceof JCheckBoxMenuItem){
					((JCheckBoxMenuItem)obj).setSelected(false);
				}
			}
		} else {
			while (e.hasMoreElements())
			{
				obj = e.nextElement();
				if(obj instanceof JCheckBoxMenuItem){
					Action action = ((JCheckBoxMenuItem)obj).getAction();
					if (action instanceof GotoSlideAction) {
						((JCheckBoxMenuItem)obj).setSelected((((GotoSlideAction)action).slideIndex == nSlideFocus));
					}

				}
			}
		}

	}
	public void setActionEnabled(int nAction, boolean bEnable)
	{
		// Changes the shared action object in the map, so every control built directly from it
		// follows.
		Action action = actionMap.getAction( nAction );
		action.setEnabled(bEnable);
	}

	/**
	 * Gives package classes access to the private timers, such as the arrow mouse listeners, which
	 * are handed this menu.
	 */
	static Timer getScrollUpTimer(SlideShowMenu menu)
	{
		return menu.scrollUpTimer;
	}

	static Timer getScrollDownTimer(SlideShowMenu menu)
	{
		return menu.scrollDownTimer;
	}

}

package com.tf.showviewer.slideshow.action;

import com.tf.showviewer.common.ShowResources;

import java.awt.event.KeyEvent;

/**
 * The slide show commands and what the frame needs to build their actions.
 */
public class SlideShowActionConstant {

	public static final int NEXT = 0;
	public static final int PREVIOUS = 1;
	public static final int GOTO_SLIDE = 2;
	public static final int SPEAKER_NOTES = 3;
	public static final int END_SHOW = 4;
	public static final int POINTER_OPTIONS = 5;
	public static final int ARROW = 6;
	public static final int PEN = 7;
	public static final int WIDE_PEN = 8;
	public static final int PEN_COLOR = 9;

	/** The commands of the popup menu. */
	public static final int[] Go = {NEXT, PREVIOUS, GOTO_SLIDE, SPEAKER_NOTES, END_SHOW, POINTER_OPTIONS, ARROW, PEN, WIDE_PEN, PEN_COLOR};

	/** Per command: the action's class name (null for a submenu label) and its mnemonic key. */
	private static final Object[][] INFO = {
		{"NextAction", KeyEvent.VK_N},
		{"PreviousAction", KeyEvent.VK_P},
		{null, KeyEvent.VK_G},
		{"SpeakerNotesAction", KeyEvent.VK_S},
		{"EndShowAction", KeyEvent.VK_E},
		{null, KeyEvent.VK_O},
		{"PointerAction", KeyEvent.VK_A},
		{"PointerAction", KeyEvent.VK_P},
		{"PointerAction", KeyEvent.VK_W},
		{"PenColorAction", KeyEvent.VK_C}};

	/**
	 * The class name, the command, an unused entry, the name, the short and the long description
	 * and the mnemonic key of the command. The command is the id as a string; the pointer
	 * actions take it as the play state.
	 */
	public static Object[] getActionInfo(int id) {
		String key = "IDS_SLIDESHOW_CMD" + id;
		return new Object[] {INFO[id][0], String.valueOf(id), null, ShowResources.getString(key),
			ShowResources.getString(key + "_SHORT"), ShowResources.getString(key + "_LONG"), INFO[id][1]};
	}
}

package com.tf.showviewer.action;

import com.tf.showviewer.slideshow.action.SlideShowActionConstant;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The accelerator keys of the slide show commands.
 */
public class ShowAcceleratorKeyFactory {

	/** No key: code 0 and no modifiers. */
	private static final KeyStroke NONE = KeyStroke.getKeyStroke(0, 0);

	/**
	 * The key of the command id; never null. Next, previous and end show have the keys that the
	 * show frame handles; the other commands have none.
	 */
	public static KeyStroke getKeyStroke(int id) {
		switch (id) {
			case SlideShowActionConstant.NEXT :
				return KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
			case SlideShowActionConstant.PREVIOUS :
				return KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
			case SlideShowActionConstant.END_SHOW :
				return KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		}
		return NONE;
	}
}

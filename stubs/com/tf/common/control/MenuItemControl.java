/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenuItem;

/** A menu item built from an action or a text. */
public class MenuItemControl extends JMenuItem {
	public MenuItemControl(Action a) {
		super(a);
	}

	public MenuItemControl(String text) {
		super(text);
	}
}

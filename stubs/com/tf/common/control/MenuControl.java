/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenu;

/** A submenu built from an action. */
public class MenuControl extends JMenu {
	public MenuControl(Action a) {
		super(a);
	}
}

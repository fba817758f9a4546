/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/** A check box menu item built from an action. */
public class CheckBoxMenuItemControl extends JCheckBoxMenuItem {
	public CheckBoxMenuItemControl(Action a) {
		super(a);
	}
}

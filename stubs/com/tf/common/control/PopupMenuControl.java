/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.control;

import javax.swing.JPopupMenu;

/** A popup menu. */
public class PopupMenuControl extends JPopupMenu {
	public PopupMenuControl() {
		super();
	}
}

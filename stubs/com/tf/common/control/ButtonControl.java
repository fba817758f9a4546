/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.control;

import javax.swing.JButton;

/** A push button. */
public class ButtonControl extends JButton {
	public ButtonControl() {
		super();
	}
}

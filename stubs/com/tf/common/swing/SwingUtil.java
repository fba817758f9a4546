/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.swing;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** Swing helpers. */
public final class SwingUtil {
	private SwingUtil() {
	}

	/** True for the platform's popup trigger or any right button event (press or release). */
	public static boolean isPopupTrigger(MouseEvent e) {
		return e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e);
	}
}

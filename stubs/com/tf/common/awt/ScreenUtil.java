/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.awt;

import java.awt.Dimension;
import java.awt.Toolkit;

/** Screen queries. */
public final class ScreenUtil {
	private ScreenUtil() {
	}

	/** The default screen size. */
	public static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
}

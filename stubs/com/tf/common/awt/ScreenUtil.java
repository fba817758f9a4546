/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.awt;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/** Screen queries. */
public final class ScreenUtil {
	private ScreenUtil() {
	}

	/** The default screen size; 1024x768 when there is no display (headless), where Toolkit would throw. */
	public static Dimension getScreenSize() {
		if (GraphicsEnvironment.isHeadless())
			return new Dimension(1024, 768);
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
}

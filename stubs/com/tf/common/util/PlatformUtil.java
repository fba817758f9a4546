/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.util;

import java.awt.GraphicsEnvironment;

/** Platform queries. */
public final class PlatformUtil {
	private PlatformUtil() {
	}

	/** True when the slide show is shown full screen: whenever there is a display. */
	public static boolean isFullScreenMode() {
		return !GraphicsEnvironment.isHeadless();
	}
}

package com.tf.showviewer.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * The viewer's settings and shared helpers.
 */
public class ShowViewerUtil {

	/** The cursor on the end-of-show screen. */
	public static Cursor endOfShowCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	/** True when the program runs as a bare show player: full screen, no popup menu. */
	private static boolean showViewer = false;

	/** True to play transitions with fewer frames. */
	private static boolean fastMode = false;

	/** True to leave the "(N)" mnemonic labels off the menus. */
	private static boolean mnemonicSuppressed = false;

	/**
	 * The folder of the program's resources on the class path: relative for a class loader, or
	 * absolute, with a leading slash, for Class.getResource.
	 */
	public static String getResourcePath(boolean relative) {
		return relative ? "com/tf/showviewer/" : "/com/tf/showviewer/";
	}

	/** The folder of the program's images on the class path. */
	public static String getImagePath(boolean relative) {
		return getResourcePath(relative) + "resources/images/";
	}

	/** Loads an image from the class path, or null when there is none. */
	public static Image loadImage(String path, Component component) {
		URL url = ShowViewerUtil.class.getClassLoader().getResource(path);
		return url == null ? null : component.getToolkit().createImage(url);
	}

	public static boolean isShowViewer() {
		return showViewer;
	}

	public static boolean isFastMode() {
		return fastMode;
	}

	public static boolean isMnemonicSuppressed() {
		return mnemonicSuppressed;
	}

	/** Reports an error that a background thread caught. */
	public static void handleError(Throwable t) {
		t.printStackTrace();
	}

	/** The cursor while the pen draws. */
	public static Cursor getPlaybackCursor() {
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

	/** Flushes the drawing of the step or slide just shown to the screen. */
	public static void afterAdvanceScheduled() {
		Toolkit.getDefaultToolkit().sync();
	}
}

/*
 * Loads one resource bundle when the class is first used and hands out it or its strings by key.
 */
package com.tf.showviewer.common;

import java.util.ResourceBundle;

/**
 * The program's strings.
 */
public class ShowResources {

	private static final ResourceBundle resources = ResourceBundle.getBundle("com.tf.showviewer.resources.ShowResources");

	public static ResourceBundle getResources() {
		return resources;
	}

	/**
	 * Throws MissingResourceException when the bundle has no such key.
	 */
	public static String getString(String key) {
		return resources.getString(key);
	}
}

/*
 * Stores and looks up the viewer's actions in an ActionMap, keyed by the command id boxed as an
 * Integer.
 */
package com.tf.showviewer.action;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * The viewer's actions by command id.
 */
public class ShowActionMap extends ActionMap {

	public void putAction(int id, Action action) {
		put(Integer.valueOf(id), action);
	}

	public Action getAction(int id) {
		return get(Integer.valueOf(id));
	}
}

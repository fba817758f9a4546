package com.tf.showviewer.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Makes the actions that the menus show.
 */
public class ShowActionCreater {

	/**
	 * An action that performs the given one, named with its mnemonic in brackets, such as
	 * "Next(N)", for locales whose menu texts have no Latin letter to underline. It follows the
	 * given action's enabled state.
	 */
	public static Action createMnemonicAction(final Action action) {
		int key = ((Integer) action.getValue(Action.MNEMONIC_KEY)).intValue();
		final Action labelled = new AbstractAction(action.getValue(Action.NAME) + "(" + (char) key + ")") {
			public void actionPerformed(ActionEvent e) {
				action.actionPerformed(e);
			}
		};
		labelled.putValue(Action.MNEMONIC_KEY, Integer.valueOf(key));
		labelled.putValue(Action.ACTION_COMMAND_KEY, action.getValue(Action.ACTION_COMMAND_KEY));
		labelled.setEnabled(action.isEnabled());
		action.addPropertyChangeListener(e -> labelled.setEnabled(action.isEnabled()));
		return labelled;
	}
}

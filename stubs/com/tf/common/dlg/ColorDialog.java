/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.dlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** A modal colour chooser dialog titled "Pen Color" with OK and Cancel buttons. */
public class ColorDialog extends JDialog {

	private final JColorChooser chooser;
	/** 0 when OK was pressed, 1 when the dialog was cancelled or closed. */
	private int result = 1;
	private Color selected;

	private ColorDialog(Window owner, Color initial) {
		super(owner, "Pen Color", ModalityType.APPLICATION_MODAL);
		selected = initial;
		chooser = new JColorChooser(initial != null ? initial : Color.BLACK);
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> {
			result = 0;
			selected = chooser.getColor();
			dispose();
		});
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(chooser, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Shows the dialog, owned by the parent's window, and returns once it has closed.
	 */
	public static ColorDialog showDialog(Component parent, Color initial) {
		Window owner = parent == null || parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
		ColorDialog dlg = new ColorDialog(owner, initial);
		dlg.setVisible(true);
		return dlg;
	}

	/** 0 when OK was pressed, 1 otherwise. */
	public int getResult() {
		return result;
	}

	/** The colour chosen with OK; the initial colour when cancelled. */
	public Color getSelectedColor() {
		return selected;
	}
}

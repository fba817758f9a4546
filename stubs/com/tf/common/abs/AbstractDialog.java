/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.abs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A dialog whose components are built from a line-based ".ui" layout resource:
 * <pre>
 * dialog &lt;width&gt; &lt;height&gt; [modal]
 * &lt;label|panel|button&gt; &lt;id&gt; &lt;NORTH|SOUTH|EAST|WEST|CENTER&gt; [&lt;text key&gt;]
 * </pre>
 * Lines starting with '#' are comments. Components go into the content pane's BorderLayout; a
 * button goes into a right-aligned row. Texts are looked up in the bundle.
 */
public class AbstractDialog extends JDialog {
	private ClassLoader classLoader = AbstractDialog.class.getClassLoader();
	private final Map<String, Component> components = new HashMap<>();

	public AbstractDialog(Frame owner) {
		super(owner);
	}

	/** Sets the loader that finds layout resources. */
	public void setClassLoader(ClassLoader loader) {
		classLoader = loader;
	}

	/** Builds the components of the layout resource, a class-path path such as "com/x/Dlg.ui". */
	public void loadLayout(String resource, ResourceBundle bundle) {
		getContentPane().setLayout(new BorderLayout());
		try (BufferedReader r = new BufferedReader(new InputStreamReader(classLoader.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				String[] f = line.trim().split("\\s+");
				if (f[0].startsWith("#"))
					continue;
				String text = f.length > 3 ? bundle.getString(f[3]) : null;
				JComponent c;
				switch (f[0]) {
				case "dialog":
					setSize(Integer.parseInt(f[1]), Integer.parseInt(f[2]));
					setModal(f.length > 3);
					continue;
				case "label": c = new JLabel(text); break;
				case "panel": c = new JPanel(); break;
				case "button": c = new JButton(text); break;
				default: continue;
				}
				components.put(f[1], c);
				if (c instanceof JButton) {
					JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
					row.add(c);
					c = row;
				}
				getContentPane().add(c, f[2].charAt(0) + f[2].substring(1).toLowerCase());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		setLocationRelativeTo(getOwner());
	}

	/** The component built for the id by loadLayout, or null. */
	public Component getComponentById(String id) {
		return components.get(id);
	}
}

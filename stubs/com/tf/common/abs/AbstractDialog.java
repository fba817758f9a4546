/* Stand-in for the maker's shared UI library (com.tf.common): only the members this program calls. */
package com.tf.common.abs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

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
 * Blank lines and lines starting with '#' are ignored. Components go into the content pane's
 * BorderLayout; buttons go into a right-aligned FlowLayout row, one per region. Texts (labels
 * and buttons only) are looked up in the bundle; a missing bundle or key shows the key itself.
 */
public class AbstractDialog extends JDialog {
	private ClassLoader classLoader;
	private final Map<String, Component> components = new HashMap<>();

	public AbstractDialog(Frame owner) {
		super(owner);
	}

	/** Sets the loader used to find layout resources (default: this class's loader). */
	public void setClassLoader(ClassLoader loader) {
		classLoader = loader;
	}

	/**
	 * Replaces the content pane's components with those of the layout resource, a class-path
	 * path such as "com/x/Dlg.ui", and sizes the dialog and centres it on its owner.
	 *
	 * @throws IllegalArgumentException if the resource is missing or malformed
	 */
	public void loadLayout(String resource, ResourceBundle bundle) {
		ClassLoader cl = classLoader != null ? classLoader : AbstractDialog.class.getClassLoader();
		InputStream in = cl.getResourceAsStream(resource.startsWith("/") ? resource.substring(1) : resource);
		if (in == null)
			throw new IllegalArgumentException("layout resource not found: " + resource);
		List<String> lines;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			lines = r.lines().collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Container pane = getContentPane();
		pane.removeAll();
		components.clear();
		BorderLayout layout = new BorderLayout();
		pane.setLayout(layout);
		Map<String, JPanel> buttonRows = new HashMap<>();
		boolean header = false;
		for (int n = 0; n < lines.size(); n++) {
			String line = lines.get(n).trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\s+");
			String where = resource + ":" + (n + 1) + ": ";
			if (!header) {
				if (f.length < 3 || f.length > 4 || !f[0].equals("dialog") || (f.length == 4 && !f[3].equals("modal")))
					throw new IllegalArgumentException(where + "expected 'dialog <width> <height> [modal]'");
				try {
					setSize(Integer.parseInt(f[1]), Integer.parseInt(f[2]));
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(where + "bad size", e);
				}
				setModal(f.length == 4);
				header = true;
				continue;
			}
			if (f.length < 3 || f.length > 4)
				throw new IllegalArgumentException(where + "expected '<type> <id> <region> [<text key>]'");
			String region = region(f[2]);
			if (region == null)
				throw new IllegalArgumentException(where + "unknown region " + f[2]);
			String text = f.length == 4 ? text(bundle, f[3]) : null;
			JComponent c;
			switch (f[0]) {
			case "label": c = new JLabel(text); break;
			case "button": c = new JButton(text); break;
			case "panel":
				if (text != null)
					throw new IllegalArgumentException(where + "a panel takes no text");
				c = new JPanel();
				break;
			default: throw new IllegalArgumentException(where + "unknown type " + f[0]);
			}
			if (components.containsKey(f[1]))
				throw new IllegalArgumentException(where + "duplicate id " + f[1]);
			components.put(f[1], c);
			JPanel row = c instanceof JButton ? buttonRows.get(region) : null;
			if (row == null) {
				if (layout.getLayoutComponent(region) != null)
					throw new IllegalArgumentException(where + "region " + f[2] + " already used");
				if (c instanceof JButton) {
					row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
					buttonRows.put(region, row);
					pane.add(row, region);
				} else
					pane.add(c, region);
			}
			if (row != null)
				row.add(c);
		}
		if (!header)
			throw new IllegalArgumentException(resource + ": empty layout");
		setLocationRelativeTo(getOwner());
	}

	/** The component built for the id by loadLayout, or null. */
	public Component getComponentById(String id) {
		return components.get(id);
	}

	private static String region(String name) {
		switch (name) {
		case "NORTH": return BorderLayout.NORTH;
		case "SOUTH": return BorderLayout.SOUTH;
		case "EAST": return BorderLayout.EAST;
		case "WEST": return BorderLayout.WEST;
		case "CENTER": return BorderLayout.CENTER;
		default: return null;
		}
	}

	private static String text(ResourceBundle bundle, String key) {
		return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : key;
	}
}

/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import org.apache.poi.hslf.usermodel.HSLFShape;

/**
 * A plain shape of the drawing model.
 */
public class BasicShape implements IShape {

	private final HSLFShape source;

	private final Object clientData;

	public BasicShape(HSLFShape source, Object clientData) {
		this.source = source;
		this.clientData = clientData;
	}

	public Object getClientData() {
		return clientData;
	}

	public HSLFShape getSource() {
		return source;
	}
}

/* Stand-in for the maker's drawing library (com.tf.drawing): only the members this program calls. It hands the drawing on to Apache POI. */
package com.tf.drawing;

import org.apache.poi.hslf.usermodel.HSLFShape;

/**
 * A shape of the drawing model: the POI shape it draws and the program's data attached to it.
 */
public interface IShape {

	Object getClientData();

	HSLFShape getSource();
}

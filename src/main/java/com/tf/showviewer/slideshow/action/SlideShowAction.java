package com.tf.showviewer.slideshow.action;

import com.tf.showviewer.slideshow.SlideShowFrame;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;

/**
 * An action of the slide show's popup menu. Actions are made by class name, so each finds its
 * frame from the menu item that fires it, through the popup menus' invokers.
 */
public abstract class SlideShowAction extends AbstractAction {

	/**
	 * The show frame that the event's source lies in, or null.
	 */
	protected SlideShowFrame getFrame(ActionEvent e) {
		Object c = e.getSource();
		while (c != null && !(c instanceof SlideShowFrame)) {
			if (c instanceof JPopupMenu)
				c = ((JPopupMenu) c).getInvoker();
			else
				c = ((Component) c).getParent();
		}
		return (SlideShowFrame) c;
	}
}

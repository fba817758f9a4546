/*
 * Menu item that paints a filled triangle centred over its normal look, pointing up for NORTH or
 * down for SOUTH; SlideShowMenu uses two as scroll arrows.
 */
package com.tf.showviewer.slideshow;

import com.tf.common.control.MenuItemControl;

import java.awt.Color;
import java.awt.Graphics;

class ScrollArrowButton extends MenuItemControl {

	int arrowDirection;
	private final SlideShowMenu menu;

	public ScrollArrowButton(SlideShowMenu menu, String text,
			int direction) {
		super(text);
		this.menu = menu;
		arrowDirection = direction;
	}

	public void paint(Graphics g) {
		super.paint(g);

		// Paint arrow shape
		int w = getSize().width;
		int h = getSize().height;

		// The arrow is a third of the smaller side less 4 pixels, at least 2: a 100x20 item gets
		// 5, drawn from (47, 7).
		int arrowSize = Math.min((h - 4) / 3, (w - 4) / 3);
		arrowSize = Math.max(arrowSize, 2);
		drawArrow(g, (w - arrowSize) / 2, (h - arrowSize) / 2, arrowSize,
				arrowDirection, true);

	}

	public void drawArrow(Graphics g, int xo, int yo, int size, int direction,
			boolean isUpDnArrow) {
		Color oldColor = g.getColor();
		int mid;
		size = Math.max(size, 2);
		mid = (size / 2) - 1;

		// start drawing
		g.translate(xo, yo);
		if (isEnabled())
			g.setColor(Color.BLACK);
		else
			g.setColor(Color.GRAY);

		// Row j is a line from mid-j to mid+j, so rows widen by two pixels each; any other
		// direction draws nothing.
		switch (direction) {

		case NORTH:
			for (int j = 0; j < size; j++) {
				g.drawLine(mid - j, j, mid + j, j);
			}
			break;


		case SOUTH:
			int j = 0;
			for (int i = size - 1; i >= 0; i--) {
				g.drawLine(mid - i, j, mid + i, j);
				j++;
			}
			break;

		}
		g.translate(-xo, -yo);
		g.setColor(oldColor);
	}

}

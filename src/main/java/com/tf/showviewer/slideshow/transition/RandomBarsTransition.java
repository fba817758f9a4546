/*
 * Makes one one-pixel line per row, or per column for direction 1, and hands the list to the base
 * class's random reveal, with the frame count set from the slide's speed.
 */
package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Random bars: direction 0 horizontal, 1 vertical lines of the new slide appear in random order.
 */
public class RandomBarsTransition extends BaseTransition {
  public RandomBarsTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    // Any direction other than 1 gives horizontal rows.
    boolean vertical = info.getDirection() == 1;
    List<Rectangle> cells = new ArrayList<Rectangle>();
    for (int p = 0; p < (vertical ? width : height); p++) {
      cells.add(vertical ? new Rectangle(p, 0, 1, height) : new Rectangle(0, p, width, 1));
    }
    revealRandom(g, cells);
  }
}

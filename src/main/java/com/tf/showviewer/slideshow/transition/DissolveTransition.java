/*
 * Splits the picture into 16-pixel square blocks and hands them to the base class's random reveal,
 * with the frame count set from the slide's speed.
 */
package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Dissolve: blocks of the new slide appear in random order.
 */
public class DissolveTransition extends BaseTransition {
  private static final int BLOCK = 16;

  public DissolveTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    List<Rectangle> cells = new ArrayList<Rectangle>();
    // Edge blocks keep their full size, so they reach past the picture when its size is not a
    // multiple of 16.
    for (int y = 0; y < height; y += BLOCK) {
      for (int x = 0; x < width; x += BLOCK) {
        cells.add(new Rectangle(x, y, BLOCK, BLOCK));
      }
    }
    revealRandom(g, cells);
  }
}

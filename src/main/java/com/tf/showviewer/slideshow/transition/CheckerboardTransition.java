package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Checkerboard: direction 0 across, 1 down. Squares grow in a grid whose alternate lines are
 * offset by half a square.
 */
public class CheckerboardTransition extends BaseTransition {
  private static final int SQUARES = 10;

  public CheckerboardTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    int square = (Math.max(width, height) + SQUARES - 1) / SQUARES;
    growCells(g, square, square, info.getDirection() == 1, true);
  }
}

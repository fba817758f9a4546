package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Blinds: direction 0 horizontal bands, 1 vertical bands, each growing from its top or left
 * edge.
 */
public class BlindsTransition extends BaseTransition {
  private static final int BANDS = 8;

  public BlindsTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    boolean down = info.getDirection() == 0;
    growCells(g, ((down ? height : width) + BANDS - 1) / BANDS, down ? width : height, down, false);
  }
}

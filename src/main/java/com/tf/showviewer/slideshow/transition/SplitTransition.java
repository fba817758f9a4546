package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Split: direction 0 horizontal out, 1 horizontal in, 2 vertical out, 3 vertical in.
 */
public class SplitTransition extends BaseTransition {
  public SplitTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  /**
   * Out grows a band of the new slide from the centre; in closes it from the edges.
   */
  protected void drawFrames(Graphics g) {
    int d = info.getDirection();
    centreFrames(g, d % 2 == 0, d >= 2, d < 2);
  }
}

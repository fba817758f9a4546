package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Zoom (box): direction 0 out, a centred rectangle of the new slide grows; 1 in, the old
 * picture shrinks in a centred rectangle.
 */
public class ZoomTransition extends BaseTransition {
  public ZoomTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    centreFrames(g, info.getDirection() == 0, true, true);
  }
}

package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Cover: the new slide slides in over the old picture in the direction.
 */
public class CoverTransition extends BaseTransition {
  public CoverTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    moveFrames(g, true);
  }
}

package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Pull: the old picture slides away in the direction, uncovering the new slide.
 */
public class PullTransition extends BaseTransition {
  public PullTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    moveFrames(g, false);
  }
}

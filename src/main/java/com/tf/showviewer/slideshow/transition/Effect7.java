package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Pull: the old picture slides away in the direction, uncovering the new slide.
 */
public class Effect7 extends BaseTransition {
  public Effect7(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    moveFrames(g, false);
  }
}

package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.image.BufferedImage;

/**
 * Strips: a diagonal edge sweeps from a corner, direction 4 left-up, 5 right-up, 6 left-down,
 * 7 right-down.
 */
public class StripsTransition extends BaseTransition {
  public StripsTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  /**
   * The new slide shows in a triangle at the starting corner whose diagonal edge moves across.
   */
  protected void drawFrames(Graphics g) {
    int sx = info.getDirection() % 2 == 0 ? -1 : 1, sy = info.getDirection() < 6 ? -1 : 1;
    int cx = sx < 0 ? width : 0, cy = sy < 0 ? height : 0;
    for (int i = 0; i < frameCount; i++) {
      int s = (width + height) * (i + 1) / frameCount;
      showFrame(g, new Polygon(new int[] {cx, cx + sx * s, cx}, new int[] {cy, cy, cy + sy * s},
          3));
    }
  }
}

/*
 * Builds each frame in the shared frame buffer, then copies it to g: the new slide blended over
 * the old picture, or black laid over the old picture and then over the new one.
 */
package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Fade: direction 0 blends smoothly, 1 fades the old picture to black and then the new slide in.
 */
public class FadeTransition extends BaseTransition {
  public FadeTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    setFramesForSpeed(info.getSpeed());
  }

  protected void drawFrames(Graphics g) {
    boolean black = info.getDirection() == 1;
    for (int i = 0; i < frameCount; i++) {
      float f = (float) (i + 1) / frameCount;
      boolean second = black && f > 0.5f;
      Graphics2D fg = frameBuffer.createGraphics();
      fg.drawImage(second ? slideImage : background, 0, 0, null);
      // In black mode with 4 frames, f is 0.25, 0.5, 0.75, 1 and the black's alpha is 0.5, 1, 0.5,
      // 0, so the last frame is the bare new slide.
      fg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
          !black ? f : second ? 2 - 2 * f : 2 * f));
      if (black) {
        fg.setColor(Color.BLACK);
        fg.fillRect(0, 0, width, height);
      } else {
        fg.drawImage(slideImage, 0, 0, null);
      }
      fg.dispose();
      g.drawImage(frameBuffer, 0, 0, null);
    }
  }
}

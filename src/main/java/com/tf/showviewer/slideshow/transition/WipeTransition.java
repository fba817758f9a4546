/*
 * Animates the incoming slide being wiped over the background in one of four directions. The
 * constructor picks a frame count from the speed, and render paints the slides into slideImage
 * before drawFrames dispatches to one wipe method. Each wipe method reuses the inherited
 * frameBuffer and rectangle fields, redrawing the background plus a growing slice of slideImage
 * per frame and copying each frame to the target Graphics.
 */
package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.slideshow.SlideRenderer;
import com.tf.showviewer.util.ShowViewerUtil;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;

public class WipeTransition extends BaseTransition {
  public WipeTransition(SlideFilterInfo info, BufferedImage image) {
    super(info, image);
    // Fast mode draws ten fewer frames at each speed, so Medium drops from 25 to 15; speeds other
    // than 0 to 2 leave frameCount and frameOffset as the superclass constructor set them.
    switch (info.getSpeed()) {
      case 0: { // Slow
        frameOffset = 0;
        if (ShowViewerUtil.isFastMode()) {
          frameCount = 35;
        } else {
          frameCount = 45;
        }
        break;
      }
      case 1: { // Medium
        frameOffset = 0;
        if (ShowViewerUtil.isFastMode()) {
          frameCount = 15;
        } else {
          frameCount = 25;
        }
        break;
      }
      case 2: { // Fast
        frameOffset = 0;
        if (ShowViewerUtil.isFastMode()) {
          frameCount = 10;
        } else {
          frameCount = 20;
        }
        break;
      }
    }
  }

  public BufferedImage render(Graphics g, SlideRenderer renderer, Vector slides) {
    // slideImage must hold the fully painted slide before any frame is drawn, because every wipe
    // copies its slices from it.
    Graphics gBuffer = slideImage.getGraphics();
    renderer.drawBackground(gBuffer, false);
    renderer.paintSlides(gBuffer, slides);
    drawFrames(g);
    return frameBuffer;
  }

  protected void drawFrames(Graphics g) {
    // Direction 0 reveals from the right edge moving left and 2 from the left edge moving right;
    // values outside 0 to 3 draw no frames.
    switch (info.getDirection()) {
      case 0: {
        wipeLeft(g);
        break;
      }
      case 1: {
        wipeUp(g);
        break;
      }
      case 2: {
        wipeRight(g);
        break;
      }
      case 3: {
        wipeDown(g);
        break;
      }
    }
  }

  void wipeRight(Graphics destinationGraphics) {
    Graphics g = frameBuffer.getGraphics();
    // Float division keeps the wipe from stopping short. Width 800 over 20 frames gives step 40,
    // so the slices grow 40, 80 and so on up to 800. Integer division of 1000 by 45 would instead
    // stop at 990.
    float step = (float) width / frameCount;
    float delta = 0;
    for (int i = 0; i < frameCount; i++) {
      delta = step * (i + 1);
      // Repainting the background erases the previous frame. Because the source and destination
      // rectangles match, the slice is copied unscaled and in place.
      g.drawImage(background, 0, 0, null);
      srcX = 0;
      srcY = 0;
      sliceWidth = (int) delta;
      sliceHeight = height;
      dstX = srcX;
      dstY = srcY;
      dstWidth = sliceWidth;
      dstHeight = sliceHeight;
      g.drawImage(slideImage, dstX, dstY, dstX + dstWidth, dstY + dstHeight, srcX, srcY, srcX
          + sliceWidth, srcY + sliceHeight, null);
      destinationGraphics.drawImage(frameBuffer, 0, 0, null);
    }
  }

  void wipeLeft(Graphics destinationGraphics) {
    Graphics g = frameBuffer.getGraphics();
    float step = (float) width / frameCount;
    float delta = 0;
    for (int i = 0; i < frameCount; i++) {
      delta = step * (i + 1);
      g.drawImage(background, 0, 0, null);
      // Anchoring the slice to the right edge moves its left side from width - step toward 0.
      srcX = (int) (width - delta);
      srcY = 0;
      sliceWidth = (int) delta;
      sliceHeight = height;
      dstX = srcX;
      dstY = srcY;
      dstWidth = sliceWidth;
      dstHeight = sliceHeight;
      g.drawImage(slideImage, dstX, dstY, dstX + dstWidth, dstY + dstHeight, srcX, srcY, srcX
          + sliceWidth, srcY + sliceHeight, null);
      destinationGraphics.drawImage(frameBuffer, 0, 0, null);
    }
  }

  void wipeDown(Graphics destinationGraphics) {
    Graphics g = frameBuffer.getGraphics();
    float step = (float) height / frameCount;
    float delta = 0;
    for (int i = 0; i < frameCount; i++) {
      delta = step * (i + 1);
      g.drawImage(background, 0, 0, null);
      srcX = 0;
      srcY = 0;
      sliceWidth = width;
      sliceHeight = (int) delta;
      dstX = srcX;
      dstY = srcY;
      dstWidth = sliceWidth;
      dstHeight = sliceHeight;
      g.drawImage(slideImage, dstX, dstY, dstX + dstWidth, dstY + dstHeight, srcX, srcY, srcX
          + sliceWidth, srcY + sliceHeight, null);
      destinationGraphics.drawImage(frameBuffer, 0, 0, null);
    }
  }

  void wipeUp(Graphics destinationGraphics) {
    Graphics g = frameBuffer.getGraphics();
    float step = (float) height / frameCount;
    float delta = 0;
    for (int i = 0; i < frameCount; i++) {
      delta = step * (i + 1);
      g.drawImage(background, 0, 0, null);
      srcX = 0;
      // As in wipeLeft, the slice stays on the bottom edge and its top rises toward 0.
      srcY = (int) (height - delta);
      sliceWidth = width;
      sliceHeight = (int) delta;
      dstX = srcX;
      dstY = srcY;
      dstWidth = sliceWidth;
      dstHeight = sliceHeight;
      g.drawImage(slideImage, dstX, dstY, dstX + dstWidth, dstY + dstHeight, srcX, srcY, srcX
          + sliceWidth, srcY + sliceHeight, null);
      destinationGraphics.drawImage(frameBuffer, 0, 0, null);
    }
  }
}

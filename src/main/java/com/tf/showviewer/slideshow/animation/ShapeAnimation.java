package com.tf.showviewer.slideshow.animation;

import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.slideshow.SlideRenderer;
import com.tf.showviewer.slideshow.transition.BaseTransition;
import com.tf.showviewer.slideshow.transition.TransitionFactory;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * Builds one shape onto the slide with a transition effect played inside the shape's bounds.
 */
public class ShapeAnimation {

  /** The animEffect that shows the shape for a moment only, and how long, in milliseconds. */
  private static final int FLASH = 14, FLASH_TIME = 300;

  private final SlideFilterInfo info;

  private final int width;

  private final int height;

  public ShapeAnimation(SlideFilterInfo info, BufferedImage image) {
    this.info = info;
    width = image.getWidth();
    height = image.getHeight();
  }

  /**
   * Draws the slide without the shape onto g, plays the effect inside bounds up to the slide with
   * the shape, and returns that slide; a flash (effect 14) shows it for a moment, then draws and
   * returns the slide without it. The before and after vectors hold the shape indices painted
   * below and above the shape, as decimal strings.
   */
  public BufferedImage run(Graphics g, SlideRenderer renderer, int shapeIndex, Rectangle bounds,
      Vector before, Vector after) {
    BufferedImage old = compose(renderer, -1, before, after);
    BufferedImage slide = compose(renderer, shapeIndex, before, after);
    g.drawImage(old, 0, 0, null);
    Rectangle r = bounds.intersection(new Rectangle(0, 0, width, height));
    if (!r.isEmpty()) {
      BaseTransition transition = (BaseTransition) TransitionFactory.createTransition(info,
          old.getSubimage(r.x, r.y, r.width, r.height));
      Graphics area = g.create(r.x, r.y, r.width, r.height);
      transition.play(area, slide.getSubimage(r.x, r.y, r.width, r.height));
      area.dispose();
    }
    g.drawImage(slide, 0, 0, null);
    if (info.getEffectType() == FLASH) {
      try {
        Thread.sleep(FLASH_TIME);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      g.drawImage(old, 0, 0, null);
      return old;
    }
    return slide;
  }

  /**
   * Paints the background and the shapes, with the shape at shapeIndex between before and after;
   * -1 leaves it out.
   */
  private BufferedImage compose(SlideRenderer renderer, int shapeIndex, Vector before,
      Vector after) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D gr = image.createGraphics();
    gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    renderer.drawBackground(gr, true);
    renderer.paintIndices(gr, before);
    renderer.paintRange(gr, shapeIndex, shapeIndex);
    renderer.paintIndices(gr, after);
    gr.dispose();
    return image;
  }
}

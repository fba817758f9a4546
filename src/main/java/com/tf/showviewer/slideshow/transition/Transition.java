package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.slideshow.SlideRenderer;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * A slide transition: draws the frames from the old picture to the new slide onto the screen.
 */
public interface Transition {

  /**
   * Runs the transition onto g and returns the image that becomes the view's new buffer. The
   * slides vector holds the shape indices to draw, as SlideRenderer.paintSlides takes them.
   */
  BufferedImage run(Graphics g, SlideRenderer renderer, Vector slides);
}

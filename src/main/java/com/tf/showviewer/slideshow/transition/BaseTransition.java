package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.slideshow.SlideRenderer;
import com.tf.showviewer.util.ShowViewerUtil;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * The plain transition: the new slide at once. The effects draw their frames in render from
 * background, the old picture, and slideImage, the new slide, through frameBuffer.
 */
public class BaseTransition implements Transition {

  protected SlideFilterInfo info;

  /** The picture on the screen before the transition. */
  protected BufferedImage background;

  /** The new slide, painted by render before the frames are drawn. */
  protected BufferedImage slideImage;

  /** The frame being composed; it is returned as the new buffer. */
  protected BufferedImage frameBuffer;

  protected int width;

  protected int height;

  protected int frameCount = 1;

  protected int frameOffset = 0;

  /** The slice copied from slideImage in the current frame, and where it goes. */
  protected int srcX, srcY, sliceWidth, sliceHeight;

  protected int dstX, dstY, dstWidth, dstHeight;

  /** The x and y steps of the directions 0 to 7 that moveFrames takes. */
  private static final int[] DX = {-1, 0, 1, 0, -1, 1, -1, 1};

  private static final int[] DY = {0, -1, 0, 1, -1, -1, 1, 1};

  public BaseTransition(SlideFilterInfo info, BufferedImage image) {
    this.info = info;
    this.background = image;
    width = image.getWidth();
    height = image.getHeight();
    slideImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    frameBuffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
  }

  public BufferedImage run(Graphics g, SlideRenderer renderer, Vector slides) {
    return render(g, renderer, slides);
  }

  /**
   * Paints the new slide into slideImage and draws the frames.
   */
  public BufferedImage render(Graphics g, SlideRenderer renderer, Vector slides) {
    renderer.paintSlides(slideImage.getGraphics(), slides);
    drawFrames(g);
    return frameBuffer;
  }

  /**
   * Draws the frames from background to the given picture of the same size, which a shape
   * animation composes itself, and returns the last frame.
   */
  public BufferedImage play(Graphics g, BufferedImage slide) {
    slideImage.getGraphics().drawImage(slide, 0, 0, null);
    drawFrames(g);
    return frameBuffer;
  }

  /**
   * Draws each frame into frameBuffer and then onto g. Here a single frame: the new slide whole.
   */
  protected void drawFrames(Graphics g) {
    frameBuffer.getGraphics().drawImage(slideImage, 0, 0, null);
    g.drawImage(frameBuffer, 0, 0, null);
  }

  /**
   * Picks frameCount from the speed, 0 slow, 1 medium, 2 fast, as WipeTransition does. Fast mode
   * trims 10 frames; other speeds leave frameCount unchanged.
   */
  protected void setFramesForSpeed(int speed) {
    if (speed >= 0 && speed <= 2) {
      frameCount = new int[] {45, 25, 20}[speed] - (ShowViewerUtil.isFastMode() ? 10 : 0);
    }
  }

  /**
   * Composes a frame in frameBuffer, over drawn at x, y inside clip (null for none) on top of
   * under, and draws it onto g.
   */
  protected void showFrame(Graphics g, BufferedImage under, BufferedImage over, Shape clip, int x,
      int y) {
    Graphics fg = frameBuffer.getGraphics();
    fg.drawImage(under, 0, 0, null);
    fg.setClip(clip);
    fg.drawImage(over, x, y, null);
    fg.dispose();
    g.drawImage(frameBuffer, 0, 0, null);
  }

  /**
   * A frame with the part of slideImage inside clip over background.
   */
  protected void showFrame(Graphics g, Shape clip) {
    showFrame(g, background, slideImage, clip, 0, 0);
  }

  /**
   * Moves slideImage in over background (cover), or background away off slideImage, in the
   * direction 0 left, 1 up, 2 right, 3 down, 4 left-up, 5 right-up, 6 left-down, 7 right-down.
   */
  protected void moveFrames(Graphics g, boolean cover) {
    int d = info.getDirection() & 7;
    for (int i = 0; i < frameCount; i++) {
      float t = (float) (i + 1) / frameCount - (cover ? 1 : 0);
      showFrame(g, cover ? background : slideImage, cover ? slideImage : background, null,
          Math.round(DX[d] * width * t), Math.round(DY[d] * height * t));
    }
  }

  /**
   * Grows a centred rectangle of slideImage over background (out), or shrinks one of background
   * over slideImage (in). Only the sides along x and along y chosen move.
   */
  protected void centreFrames(Graphics g, boolean out, boolean alongX, boolean alongY) {
    for (int i = 0; i < frameCount; i++) {
      float s = (float) (i + 1) / frameCount;
      s = out ? s : 1 - s;
      int w = alongX ? Math.round(width * s) : width, h = alongY ? Math.round(height * s) : height;
      showFrame(g, out ? background : slideImage, out ? slideImage : background,
          new Rectangle((width - w) / 2, (height - h) / 2, w, h), 0, 0);
    }
  }

  /**
   * Reveals slideImage in cells along long and across wide, each growing from its leading edge
   * along x, or along y when down. Stagger shifts every other line of cells by half a cell.
   */
  protected void growCells(Graphics g, int along, int across, boolean down, boolean stagger) {
    int length = down ? height : width, breadth = down ? width : height;
    for (int i = 0; i < frameCount; i++) {
      int grow = (int) Math.ceil((double) along * (i + 1) / frameCount);
      Path2D clip = new Path2D.Float();
      for (int b = 0; b < breadth; b += across) {
        for (int a = stagger && b / across % 2 == 1 ? -along / 2 : 0; a < length; a += along) {
          clip.append(down ? new Rectangle(b, a, across, grow) : new Rectangle(a, b, grow, across),
              false);
        }
      }
      showFrame(g, clip);
    }
  }

  /**
   * Reveals the cells of slideImage in random order, an equal share each frame.
   */
  protected void revealRandom(Graphics g, List<Rectangle> cells) {
    Collections.shuffle(cells, new Random());
    Graphics fg = frameBuffer.getGraphics();
    fg.drawImage(background, 0, 0, null);
    for (int i = 0, done = 0; i < frameCount; i++) {
      for (int next = cells.size() * (i + 1) / frameCount; done < next; done++) {
        fg.setClip(cells.get(done));
        fg.drawImage(slideImage, 0, 0, null);
      }
      g.drawImage(frameBuffer, 0, 0, null);
    }
    fg.dispose();
  }
}

package com.tf.showviewer.slideshow.animation;

import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.filter.record.SlideTimingRecord;

import org.apache.poi.hslf.record.SSSlideInfoAtom;

import java.awt.image.BufferedImage;

public class AnimationFactory {
  /**
   * Builds the animation of one shape: its animEffect runs as the slide transition of the same
   * number, at fast speed. The image gives the size of the view.
   */
  public static ShapeAnimation create(SlideTimingRecord record, BufferedImage image) {
    SSSlideInfoAtom atom = new SSSlideInfoAtom();
    atom.setEffectType((short) record.getEffect());
    atom.setSpeed((short) 2);
    return new ShapeAnimation(new SlideFilterInfo(atom), image);
  }
}

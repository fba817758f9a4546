/*
 * Turns a slide's filter settings into the Transition object that animates it. createTransition
 * reads the effect type, swaps type 1 for a draw from randomEffectType, and builds the matching
 * subclass from the same info and image; any other type falls back to BaseTransition.
 */
package com.tf.showviewer.slideshow.transition;

import com.tf.showviewer.filter.record.SlideFilterInfo;

import java.awt.image.BufferedImage;
import java.util.Random;

public class TransitionFactory {
  public static Transition createTransition(SlideFilterInfo info, BufferedImage image) {
    int effectType = info.getEffectType();
    // Effect type 1 picks one of the other effects at random
    if (effectType == 1) {
      effectType = randomEffectType();
    }
    // Type 12, type 0 and any value not listed reach the BaseTransition return below.
    switch (effectType) {
      case 3: {
        return new CheckerboardTransition(info, image);
      }
      case 4: {
        return new CoverTransition(info, image);
      }
      case 10: {
        return new WipeTransition(info, image);
      }
      case 5: {
        return new DissolveTransition(info, image);
      }
      case 6: {
        return new FadeTransition(info, image);
      }
      case 9: {
        return new StripsTransition(info, image);
      }
      case 11: {
        return new ZoomTransition(info, image);
      }
      case 13: {
        return new SplitTransition(info, image);
      }
      case 8: {
        return new RandomBarsTransition(info, image);
      }
      case 7: {
        return new PullTransition(info, image);
      }
      case 2: {
    	  return new BlindsTransition(info, image);
      }
    }
    return new BaseTransition(info, image);
  }

  public static int randomEffectType() {
    // nextInt(11) yields 0 to 10, and each value maps to a different type among 2 to 11 and 13, so
    // the result is never 1 and createTransition needs no second draw; a draw of 6, for example,
    // gives 8.
    int type = new Random().nextInt(11);
    switch (type) {
      case 0: {
        return 4;
      }
      case 1: {
        return 2;
      }
      case 2: {
        return 11;
      }
      case 3: {
        return 3;
      }
      case 4: {
        return 5;
      }
      case 5: {
        return 6;
      }
      case 6: {
        return 8;
      }
      case 7: {
        return 13;
      }
      case 8: {
        return 9;
      }
      case 9: {
        return 7;
      }
      case 10: {
        return 10;
      }
    }
    return 4;
  }
}

package com.tf.showviewer.slideshow;

import com.tf.showviewer.filter.record.SlideTimingRecord;

/**
* A Data Object that represents one animation step of a slide.
**/
public class SlideStep {

  /** Index of the shape (top level) within the sub indices. */
  public int index;

  /** Timing record associated with the shape at the passed index. */
  SlideTimingRecord record;

  /* Navigator object. */
  private final SlideNavigator navigator;

  /**
   * A simple object used to be the Step Object in the Slide Show.
   * */
  public SlideStep(SlideNavigator navigator, int index, SlideTimingRecord rec) {
    this.navigator = navigator;

    this.index = index;

    this.record = rec;
  }

  /**
   * sets shape index
   */
  public void setIndex(int index) {
    this.index = index;
  }

  /**
   * get shape index
   */
  public int getIndex() {
    return index;
  }

  /**
   * Sets timing record.
   */
  public void setRecord(SlideTimingRecord record)  {
    this.record = record;
  }

  /**
   * GetTiming record.
   */
  public SlideTimingRecord getRecord() {
    return record;
  }

  /**
   * gets sort order;
   */
  public int getSortOrder() {
    // A step without a record sorts as -1. prepareSteps only collects steps that have records.
    if (record != null) {
     return record.getOrder();
    }

    return -1;
  }
}

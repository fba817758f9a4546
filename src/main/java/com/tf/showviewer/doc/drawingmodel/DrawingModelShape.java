package com.tf.showviewer.doc.drawingmodel;

import com.tf.showviewer.filter.record.SlideTimingRecord;

/**
 * The program's data attached to a shape of the drawing model: its build settings.
 */
public class DrawingModelShape {

	private final SlideTimingRecord timingRecord;

	public DrawingModelShape(SlideTimingRecord timingRecord) {
		this.timingRecord = timingRecord;
	}

	/** The shape's build settings, or null when the shape is not animated. */
	public SlideTimingRecord getTimingRecord() {
		return timingRecord;
	}
}

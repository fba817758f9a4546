package com.tf.showviewer.doc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.poi.hslf.record.Record;

/**
 * The document's slide show settings, read from its SSDocInfoAtom. A document without the atom
 * plays every slide once, with animations, and the pen is red.
 */
public class ShowSettings {

	/** The colour index that means the pen's red, green and blue bytes are used. */
	private static final int RGB_INDEX = 0xFE;

	/** Marks a stored colour as an index into the colour scheme (see SlideShowFrame.toColor). */
	private static final int SCHEME_INDEX = 0x08000000;

	private static final int WILL_SKIP_BUILDS = 0x02;

	private static final int USE_SLIDE_RANGE = 0x04;

	private static final int LOOP_CONTINUOUSLY = 0x80;

	/** The record's bytes: 8 header bytes, then the atom's fields. */
	private final byte[] data;

	public ShowSettings(Record atom) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (atom != null)
			atom.writeOut(out);
		data = out.toByteArray();
	}

	private int unsigned(int offset, int length) {
		int value = 0;
		for (int i = length - 1; i >= 0; i--)
			value = (value << 8) | (data[offset + i] & 0xFF);
		return value;
	}

	private boolean flag(int bit) {
		return data.length > 0 && (unsigned(84, 2) & bit) != 0;
	}

	public boolean isWithoutAnimation() {
		return flag(WILL_SKIP_BUILDS);
	}

	public boolean hasSlideRange() {
		return flag(USE_SLIDE_RANGE);
	}

	/** The first slide of the range, one-based. */
	public int getStartSlide() {
		return unsigned(16, 2);
	}

	/** The last slide of the range, one-based. */
	public int getEndSlide() {
		return unsigned(18, 2);
	}

	public boolean isLoop() {
		return flag(LOOP_CONTINUOUSLY);
	}

	/**
	 * The pen colour: 0x00BBGGRR for an RGB colour, or SCHEME_INDEX with the scheme index in the
	 * low byte.
	 */
	public int getPenColor() {
		if (data.length == 0)
			return 0x0000FF;
		int index = data[11] & 0xFF;
		return index == RGB_INDEX ? unsigned(8, 3) : SCHEME_INDEX | index;
	}
}

package com.tf.showviewer.filter.record;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.poi.hslf.record.AnimationInfoAtom;

/**
 * The build settings of one animated shape, read from its AnimationInfoAtom.
 */
public class SlideTimingRecord {

	/** The animEffect byte: 8 header bytes, then byte 21 of the atom's data. */
	private static final int EFFECT_OFFSET = 8 + 21;

	private final AnimationInfoAtom atom;

	private final int effect;

	public SlideTimingRecord(AnimationInfoAtom atom) {
		this.atom = atom;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			atom.writeOut(out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		byte[] data = out.toByteArray();
		effect = data.length > EFFECT_OFFSET ? data[EFFECT_OFFSET] & 0xFF : 0;
	}

	/** A shape that carries an AnimationInfoAtom builds in a step of its own. */
	public boolean isAnimated() {
		return true;
	}

	/** The build order (orderID). */
	public int getOrder() {
		return atom.getOrderID();
	}

	/** True when the step plays by itself after its delay. */
	public boolean isAutomatic() {
		return atom.getFlag(AnimationInfoAtom.Automatic);
	}

	/** The delay before an automatic step, in whole seconds. */
	public int getDelaySeconds() {
		return atom.getDelayTime() / 1000;
	}

	/** The [MS-PPT] animEffect; 14 is flash. */
	public int getEffect() {
		return effect;
	}
}

package com.tf.showviewer.filter.record;

import org.apache.poi.hslf.record.SSSlideInfoAtom;

/**
 * The transition and advance settings of one slide, read from its SSSlideInfoAtom. A slide
 * without the atom has no transition, advances on click and is not hidden.
 */
public class SlideFilterInfo {

	/** The advance type of a slide that advances by itself after its slide time. */
	public static final int AUTO_ADVANCE = 4;

	private final SSSlideInfoAtom atom;

	public SlideFilterInfo(SSSlideInfoAtom atom) {
		this.atom = atom;
	}

	/**
	 * The [MS-PPT] effect type: 0 cut, 1 random, 2 blinds, ... 10 wipe, 11 zoom, 13 split.
	 */
	public int getEffectType() {
		return atom == null ? 0 : atom.getEffectType();
	}

	/** 0 slow, 1 medium, 2 fast. */
	public int getSpeed() {
		return atom == null ? 0 : atom.getSpeed();
	}

	/** The effect direction; for a wipe 0 left, 1 up, 2 right, 3 down. */
	public int getDirection() {
		return atom == null ? 0 : atom.getEffectDirection();
	}

	public boolean hasTransition() {
		return getEffectType() != 0;
	}

	public boolean isHidden() {
		return atom != null && atom.getEffectTransitionFlagByBit(SSSlideInfoAtom.HIDDEN_BIT);
	}

	/**
	 * True when a click advances the slide.
	 */
	public boolean hasTimings() {
		return atom == null || atom.getEffectTransitionFlagByBit(SSSlideInfoAtom.MANUAL_ADVANCE_BIT);
	}

	/**
	 * AUTO_ADVANCE when the slide advances by itself, else 0.
	 */
	public int getAdvanceType() {
		return atom != null && atom.getEffectTransitionFlagByBit(SSSlideInfoAtom.AUTO_ADVANCE_BIT) ? AUTO_ADVANCE : 0;
	}

	/** The slide time in milliseconds. */
	public int getAdvanceTime() {
		return atom == null ? 0 : atom.getSlideTime();
	}
}

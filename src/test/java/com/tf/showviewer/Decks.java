package com.tf.showviewer;

import com.tf.showviewer.doc.SlideDocument;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.poi.hslf.record.AnimationInfo;
import org.apache.poi.hslf.record.HSLFEscherClientDataRecord;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.RecordTypes;
import org.apache.poi.hslf.record.SSSlideInfoAtom;
import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextBox;
import org.apache.poi.sl.usermodel.ShapeType;

/**
 * Builds the small .ppt files the tests play, with POI.
 */
public final class Decks {

	/** The rectangle colours, one a slide in turn. */
	public static final Color[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.ORANGE};

	private Decks() {
	}

	/** A deck of n slides, each with the title "Title k" and a rectangle of COLORS[k-1 mod 5]. */
	public static HSLFSlideShow deck(int n) {
		HSLFSlideShow ss = new HSLFSlideShow();
		for (int i = 0; i < n; i++) {
			HSLFSlide slide = ss.createSlide();
			HSLFTextBox title = slide.addTitle();
			title.setText("Title " + (i + 1));
			rect(slide, COLORS[i % COLORS.length], new Rectangle(100, 200, 300, 200));
		}
		return ss;
	}

	public static HSLFAutoShape rect(HSLFSlide slide, Color color, Rectangle anchor) {
		HSLFAutoShape shape = new HSLFAutoShape(ShapeType.RECT);
		shape.setFillColor(color);
		shape.setLineColor(null);
		shape.setAnchor(anchor);
		slide.addShape(shape);
		return shape;
	}

	/** The slide's SSSlideInfoAtom, made with advance on click when it has none. */
	public static SSSlideInfoAtom info(HSLFSlide slide) {
		SSSlideInfoAtom atom = (SSSlideInfoAtom) slide.getSlideRecord().findFirstOfType(RecordTypes.SSSlideInfoAtom.typeID);
		if (atom == null) {
			slide.setHidden(false);
			atom = info(slide);
			atom.setEffectTransitionFlagByBit(SSSlideInfoAtom.MANUAL_ADVANCE_BIT, true);
		}
		return atom;
	}

	public static void transition(HSLFSlide slide, int type, int direction, int speed) {
		SSSlideInfoAtom atom = info(slide);
		atom.setEffectType((short) type);
		atom.setEffectDirection((short) direction);
		atom.setSpeed((short) speed);
	}

	/** Makes the slide advance by itself after ms milliseconds. */
	public static void autoAdvance(HSLFSlide slide, int ms) {
		SSSlideInfoAtom atom = info(slide);
		atom.setEffectTransitionFlagByBit(SSSlideInfoAtom.AUTO_ADVANCE_BIT, true);
		atom.setSlideTime(ms);
	}

	/** Gives the shape an AnimationInfo: its build order, animEffect and automatic delay. */
	public static void animate(HSLFShape shape, int order, int effect, boolean automatic, int delayMs) throws Exception {
		ByteBuffer b = ByteBuffer.allocate(8 + 8 + 28).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 0x000F).putShort((short) RecordTypes.AnimationInfo.typeID).putInt(36);
		b.putShort((short) 0x0001).putShort((short) RecordTypes.AnimationInfoAtom.typeID).putInt(28);
		b.putInt(0).putInt(automatic ? 4 : 0).putInt(0).putInt(delayMs).putShort((short) order).putShort((short) 1);
		b.put((byte) 1).put((byte) effect);
		AnimationInfo info = (AnimationInfo) Record.buildRecordAtOffset(b.array(), 0);
		Method m = HSLFShape.class.getDeclaredMethod("getClientData", boolean.class);
		m.setAccessible(true);
		((HSLFEscherClientDataRecord) m.invoke(shape, true)).addChild(info);
	}

	/**
	 * Adds an SSDocInfoAtom: the pen's RGB, the slide range (one-based) and the flags (bit1 show
	 * without animation, bit2 use the slide range, bit7 loop).
	 */
	public static void showSettings(HSLFSlideShow ss, Color pen, int start, int end, int flags) {
		ByteBuffer b = ByteBuffer.allocate(8 + 80).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 0x0001).putShort((short) RecordTypes.SSDocInfoAtom.typeID).putInt(80);
		b.put((byte) pen.getRed()).put((byte) pen.getGreen()).put((byte) pen.getBlue()).put((byte) 0xFE);
		b.putInt(0).putShort((short) start).putShort((short) end);
		b.position(8 + 76);
		b.putShort((short) flags);
		ss.getDocumentRecord().appendChildRecord(Record.buildRecordAtOffset(b.array(), 0));
	}

	public static File write(HSLFSlideShow ss, File file) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			ss.write(out);
		}
		return file;
	}

	public static SlideDocument open(HSLFSlideShow ss, File dir) throws IOException {
		return new SlideDocument(write(ss, new File(dir, "deck.ppt")));
	}
}

/*
 * Reads a .ppt file through POI's HSLFSlideShow once, in the constructor, and keeps what the
 * viewer needs: a Slide per slide, the page setup, the show settings and a palette from the first
 * master's colour scheme. All of it except the current slide index is fixed after construction;
 * callers such as a document view's showPage set the index, and it is not checked against the
 * slide count.
 */
package com.tf.showviewer.doc;

import com.tf.drawing.ColorPalette;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.apache.poi.hslf.record.ColorSchemeAtom;
import org.apache.poi.hslf.record.RecordTypes;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;

/**
 * A presentation opened from a .ppt file.
 */
public class SlideDocument {

	private final String name;

	private final Vector<Slide> slides = new Vector<Slide>();

	private final PageSetup pageSetup;

	private final ShowSettings showSettings;

	private final ColorPalette colorPalette;

	/** The slide the viewer is on. */
	private int currentSlideIndex = 0;

	public SlideDocument(File file) throws IOException {
		name = file.getName();
		HSLFSlideShow show;
		// The stream is closed once POI has read the file; everything below comes from the show in
		// memory.
		try (InputStream in = new FileInputStream(file)) {
			show = new HSLFSlideShow(in);
		}
		// The same page size, in points, goes to the page setup and to every slide.
		Dimension size = show.getPageSize();
		pageSetup = new PageSetup(size);
		for (HSLFSlide slide : show.getSlides())
			slides.add(new Slide(slide, size));
		showSettings = new ShowSettings(show.getDocumentRecord().findFirstOfType(RecordTypes.SSDocInfoAtom.typeID));
		// The eight colours of the first master's scheme, each stored as 0x00BBGGRR.
		ColorSchemeAtom scheme = show.getSlideMasters().get(0).getColorScheme();
		Color[] colors = new Color[8];
		for (int i = 0; i < colors.length; i++) {
			int rgb = scheme.getColor(i);
			// The red byte is lowest: 0x00336699 gives red 0x99, green 0x66 and blue 0x33.
			colors[i] = new Color(rgb & 0xFF, (rgb >> 8) & 0xFF, (rgb >> 16) & 0xFF);
		}
		colorPalette = new ColorPalette(colors);
	}

	/** The slide at the index, or null outside the document (-1 at the end of a show). */
	public Slide getSlide(int index) {
		return index < 0 || index >= slides.size() ? null : slides.get(index);
	}

	public int getSlideCount() {
		return slides.size();
	}

	public String getName() {
		return name;
	}

	public int getCurrentSlideIndex() {
		return currentSlideIndex;
	}

	public void setCurrentSlideIndex(int index) {
		currentSlideIndex = index;
	}

	public ShowSettings getShowSettings() {
		return showSettings;
	}

	public ColorPalette getColorPalette() {
		return colorPalette;
	}

	public PageSetup getPageSetup() {
		return pageSetup;
	}
}

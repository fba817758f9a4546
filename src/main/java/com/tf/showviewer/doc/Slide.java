package com.tf.showviewer.doc;

import com.tf.drawing.BasicShape;
import com.tf.drawing.ChildShapeList;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShape;
import com.tf.drawing.IShapeList;
import com.tf.showviewer.doc.drawingmodel.DrawingModelShape;
import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.filter.record.SlideTimingRecord;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hslf.record.AnimationInfo;
import org.apache.poi.hslf.record.RecordTypes;
import org.apache.poi.hslf.record.SSSlideInfoAtom;
import org.apache.poi.sl.usermodel.TextShape.TextPlaceholder;
import org.apache.poi.hslf.usermodel.HSLFGroupShape;
import org.apache.poi.hslf.usermodel.HSLFNotes;
import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFTextParagraph;

/**
 * One slide of the document: its shapes, its show settings and its speaker notes.
 */
public class Slide {

	private final HSLFSlide source;

	private final Dimension pageSize;

	private final SlideFilterInfo slideInfo;

	private final ChildShapeList shapes;

	/** The notes, read from the file and then kept in memory as they are edited. */
	private String notes;

	public Slide(HSLFSlide source, Dimension pageSize) {
		this.source = source;
		this.pageSize = pageSize;
		slideInfo = new SlideFilterInfo((SSSlideInfoAtom) source.getSlideRecord().findFirstOfType(RecordTypes.SSSlideInfoAtom.typeID));
		shapes = toShapes(source.getShapes());
		// The notes are the text of the notes page's body; its date and number fields are left out.
		HSLFNotes n = source.getNotes();
		StringBuilder text = new StringBuilder();
		if (n != null) {
			for (List<HSLFTextParagraph> paragraphs : n.getTextParagraphs()) {
				String body = HSLFTextParagraph.getText(paragraphs);
				if (paragraphs.get(0).getRunType() == TextPlaceholder.NOTES.nativeId && !body.isEmpty())
					text.append(text.length() > 0 ? "\n" : "").append(body);
			}
		}
		notes = text.toString();
	}

	private static ChildShapeList toShapes(List<HSLFShape> list) {
		List<IShape> result = new ArrayList<IShape>();
		for (HSLFShape shape : list) {
			AnimationInfo info = shape.getClientDataRecord(RecordTypes.AnimationInfo.typeID);
			DrawingModelShape data = new DrawingModelShape(info == null ? null : new SlideTimingRecord(info.getAnimationInfoAtom()));
			if (shape instanceof HSLFGroupShape)
				result.add(new GroupShape((HSLFGroupShape) shape, data, toShapes(((HSLFGroupShape) shape).getShapes())));
			else
				result.add(new BasicShape(shape, data));
		}
		return new ChildShapeList(result);
	}

	/** The POI slide, which draws the background and the master's shapes. */
	public HSLFSlide getSource() {
		return source;
	}

	/** The transition, advance and hidden settings from the slide's SSSlideInfoAtom. */
	public SlideFilterInfo getSlideInfo() {
		return slideInfo;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public int getShapeCount() {
		return shapes.size();
	}

	public IShapeList getShapeList() {
		return shapes;
	}

	/** The page size in points. */
	public Dimension getPageSize() {
		return new Dimension(pageSize);
	}
}

package com.tf.showviewer.util;

import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.text.TextBody;

import java.util.List;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFTextParagraph;
import org.apache.poi.hslf.usermodel.HSLFTextShape;

/**
 * Finds the texts of a slide by their text type.
 */
public class SlideTextUtil {

	/**
	 * The text of the slide's first text shape of the given [MS-PPT] text type (0 title, 1 body,
	 * ...), or null when the slide has none. The type is read from the shape's first paragraph,
	 * since the shape itself answers -1 on a file read back.
	 */
	public static TextBody getSlideText(SlideDocument document, int slideIndex, int type) {
		for (HSLFShape shape : document.getSlide(slideIndex).getSource().getShapes()) {
			if (shape instanceof HSLFTextShape) {
				List<HSLFTextParagraph> paragraphs = ((HSLFTextShape) shape).getTextParagraphs();
				if (!paragraphs.isEmpty() && paragraphs.get(0).getRunType() == type)
					return new TextBody(HSLFTextParagraph.getText(paragraphs));
			}
		}
		return null;
	}
}

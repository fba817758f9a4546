package com.tf.showviewer.text;

/**
 * The text of one text shape.
 */
public class TextBody {

	private final String text;

	public TextBody(String text) {
		this.text = text;
	}

	/** The text from offset, length characters long. */
	public String getText(int offset, int length) {
		return text.substring(offset, offset + length);
	}

	public int getLength() {
		return text.length();
	}
}

package com.tf.showviewer.ui;

import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.documentview.DocumentView;

/**
 * The window that a document view lives in.
 */
public interface WindowContext {

	/** True when no main window stands behind the view. */
	boolean isStandalone();

	SlideDocument getDocument();

	/** The main window's document view; null while it is being made. */
	DocumentView getDocumentView();
}

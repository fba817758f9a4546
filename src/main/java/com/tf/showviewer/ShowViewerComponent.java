package com.tf.showviewer;

/**
 * The viewer's own window: a show's dialogs look for it, or for a frame, among their parents.
 */
public interface ShowViewerComponent {
}

/*
 * Keeps the current slide's notes in step with the notes text area by rewriting the whole text
 * after every insertion or removal.
 */
package com.tf.showviewer.slideshow;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class NoteTextListener implements DocumentListener {
    private final SpeakerNotesDialog dialog;

    NoteTextListener(SpeakerNotesDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Insertions and removals both copy the full text, not just the changed part.
     */
    public void insertUpdate(DocumentEvent evt) {
        SpeakerNotesDialog.getNavigator(dialog).document.getSlide(SpeakerNotesDialog.getNavigator(
                dialog).getCurrentSlide()).setNotes(dialog.notesArea.getText());
    }

    public void removeUpdate(DocumentEvent evt) {
        SpeakerNotesDialog.getNavigator(dialog).document.getSlide(SpeakerNotesDialog.getNavigator(
                dialog).getCurrentSlide()).setNotes(dialog.notesArea.getText());
    }

    /**
     * Swing calls this for attribute changes, which leave the text itself unchanged, so nothing is
     * copied.
     */
    public void changedUpdate(DocumentEvent evt) {
    }
}

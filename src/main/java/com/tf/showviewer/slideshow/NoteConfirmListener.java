/*
 * Confirms the speaker notes dialog: hides it, then writes the text area's contents into the notes
 * of the slide currently shown.
 */
package com.tf.showviewer.slideshow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for speaker note dialog events
 */
class NoteConfirmListener implements ActionListener {
    private final SpeakerNotesDialog dialog;

    NoteConfirmListener(SpeakerNotesDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.setVisible(false);
        // The slide is looked up at confirm time, so the notes go to whichever slide is current
        // then.
        SpeakerNotesDialog.getNavigator(dialog).document.getSlide(SpeakerNotesDialog.getNavigator(
                dialog).getCurrentSlide()).setNotes(dialog.notesArea.getText());
    }
}

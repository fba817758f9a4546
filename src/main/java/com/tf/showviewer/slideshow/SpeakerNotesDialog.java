/*
 * Dialog that loads its layout from a UI resource, looks up the slide label, centre panel and
 * close button by id, and fills the panel with a scrolled notes area. The close button gets a
 * NoteConfirmListener and the notes document gets a NoteTextListener.
 */
package com.tf.showviewer.slideshow;

import com.tf.showviewer.common.ShowResources;
import com.tf.showviewer.util.ShowViewerUtil;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class SpeakerNotesDialog extends com.tf.common.abs.AbstractDialog 
{
	Frame parentFrame;
	
    JLabel slideNumberLabel;
    JPanel centerPanel;
    JButton closeButton;

	JScrollPane scrollPane;
	JTextArea notesArea;
	
    private final SlideNavigator navigator;

	public SpeakerNotesDialog(SlideNavigator navigator, Frame parent) {
		super(parent);
		this.navigator = navigator;
		parentFrame = parent;
		init();
	}	
	
    private void init()
	{
        this.setClassLoader(this.getClass().getClassLoader());
        // The layout must be loaded before bindComponents, which reads components from it by id.
        this.loadLayout(ShowViewerUtil.getResourcePath(true) + "resources/SpeakerNotesDlg.ui", ShowResources.getResources());
		bindComponents();
		setTitle(ShowResources.getString("IDS_SPEAKERNOTES_TITLE"));
	}    

	private void bindComponents() {
		slideNumberLabel = (JLabel)(this.getComponentById("IDC_DLG_SPEAKERNOTES_SLIDENUMBER"));
		centerPanel  = (JPanel)(this.getComponentById("IDC_DLG_SPEAKERNOTES_CENTERPANEL"));
		closeButton  = (JButton)(this.getComponentById("IDC_DLG_SPEAKERNOTES_CLOSEBUTTON"));
		 
		slideNumberLabel.setText("1"); //$NON-NLS-1$
		
		scrollPane = new JScrollPane();
		notesArea = new JTextArea();
		notesArea.setLineWrap(true);
		scrollPane.setViewportView(notesArea);
		// With line wrap on and horizontal scrolling off, long notes scroll only vertically.
		scrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add(scrollPane, BorderLayout.CENTER);
		
		closeButton.addActionListener(new NoteConfirmListener(this));
		// Attached after the area is built, so each later setNotes replaces the text through
		// document events that this listener receives.
		notesArea.getDocument().addDocumentListener(new NoteTextListener(this));
	}
	
    public void setSlideNumber(int slideIndex)
    {
    	// The zero-based index is shown one-based: index 0 reads as the localized label followed
    	// by ":1".
    	slideNumberLabel.setText(ShowResources.getString("IDS_SPEAKERNOTES_SLIDE") + ":" + String.valueOf(slideIndex+1)); //$NON-NLS-1$
    }
    
    public void setNotes(String text)
    {
        notesArea.setText(text);
    }

    /**
     * Lets package classes that are handed this dialog, such as its listeners, reach the
     * navigator.
     */
    static SlideNavigator getNavigator(SpeakerNotesDialog dialog)
    {
        return dialog.navigator;
    }
}

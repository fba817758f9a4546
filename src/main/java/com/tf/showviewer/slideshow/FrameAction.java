package com.tf.showviewer.slideshow;

import com.tf.showviewer.slideshow.action.SlideShowAction;

import java.awt.event.ActionEvent;

/**
 * Slide show action bound to a slide show frame. Performing it does nothing.
 */
public class FrameAction extends SlideShowAction {
	
	private final SlideShowFrame frame;

    public FrameAction(SlideShowFrame frame){
        super();
        this.frame = frame;
    }

    /**
     * Does nothing; the frame and the show are left unchanged by this action.
     */
    public void actionPerformed(ActionEvent event) {
    }

}

package com.tf.showviewer.slideshow;

import com.tf.showviewer.common.ShowResources;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.slideshow.animation.AnimationFactory;
import com.tf.showviewer.slideshow.animation.ShapeAnimation;
import com.tf.showviewer.slideshow.transition.Transition;
import com.tf.showviewer.slideshow.transition.TransitionFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * This view component does the following:
 *  1. Render the slides onto image and show. The image has the size of the view.
 *  2. Show animation. Animation is shown by direct painting.
 *  3. Run transition into the slide image.
 */
public class SlideShowView extends com.tf.showviewer.documentview.DocumentView
{
    SlideShowFrame frame;
    public boolean showCompleted = false;
	SlideRenderer renderer;
    SlideDocument document; 
	BufferedImage buffer = null;
    Vector listeners = new Vector();
    Dimension preferredSize ; 
    
    public SlideShowView(SlideShowFrame frame, com.tf.showviewer.ui.WindowContext wc,
        SlideDocument document)
    {
    	super(wc);
    	
        this.frame = frame;
        this.document = document;
    } // end SlideShowView()
    
	/**
	 * applyPreferredSize must be called first, because getPreferredSize returns null until then.
	 * The slide is clamped to the screen and centred; for example, a 1024x768 slide on 1280x800
	 * gives left 128, top 16.
	 */
	public void updateBounds() {
	  	Slide mainSlide = document.getSlide(0);
	  	// Slide 0's page size sets the bounds for every slide.
	  	Dimension slideDimension = toViewSize(mainSlide.getPageSize());
		Dimension screenDimension = getPreferredSize();
		slideDimension.width = slideDimension.width > screenDimension.width ? screenDimension.width : slideDimension.width;
		slideDimension.height = slideDimension.height > screenDimension.height ? screenDimension.height : slideDimension.height;

		int left = (screenDimension.width - slideDimension.width) / 2;
		int top = (screenDimension.height - slideDimension.height) / 2;

		applyPreferredSize(screenDimension);
		setBounds(left, top, slideDimension.width, slideDimension.height);
	} // end updateBounds()

    /**
     * Paint the slide image 
     */
    public void paintComponent(Graphics graphics)
    {
    	// Once the show is completed, the message screen replaces the slide buffer.
    	if(showCompleted) {
    		paintCompletedScreen(graphics);
    		return;
    	}
        if (buffer != null) {
			graphics.drawImage(buffer, 0, 0, null);
        }
    } // end paintComponent()

    /**
     * Create a new buffer image of the view size.
     */
    public void createBuffer()
    {
		// Sized to the current view, so the view must already have a size; BufferedImage throws
		// IllegalArgumentException for zero width or height.
		buffer = new BufferedImage(getSize().width, getSize().height, BufferedImage.TYPE_INT_RGB);
    } // end createBuffer()

    /**
     * Start the slide show. 
     */
    public void startShow(Slide slide, Vector indices)
    {
		// create the image for the screen
		buffer = new BufferedImage(getSize().width, getSize().height,
				BufferedImage.TYPE_INT_RGB);
		
		showSlideWithTransition(slide, indices, true);
		
    } // end startShow() 
    
    public void initRenderer(Slide slide)
    {
        renderer = new SlideRenderer(slide, this);    	
    } // end initRenderer()

    /**
     * Render and show the slide 
     */
    public void showSlide(Slide slide, Vector indices)
    {
        // create the renderer for the slide
    	renderer = new SlideRenderer(slide, this);

		// create the image for the screen
		buffer = new BufferedImage(getSize().width, getSize().height, BufferedImage.TYPE_INT_RGB);
		
		// check the transition effect and run
		SlideFilterInfo finfo = slide.getSlideInfo();
		boolean transition = finfo.hasTransition();

        if(transition)
			runTransition(finfo, indices);
        else
            drawSlide(indices);

		repaint();

        // Notify listeners about the animation start
		notifyListeners(transition, true);

    } // end showSlide()

    /**
     * Show the slide animation 
     */
    public void runAnimation(Slide slide, SlideStep step, Vector befIndices, Vector aftIndices)
    {
        // create the renderer for the slide
    	renderer = new SlideRenderer(slide, this);

		// create the image for the screen
		buffer = new BufferedImage(getSize().width, getSize().height, BufferedImage.TYPE_INT_RGB);
		
		animateStep(step, befIndices, aftIndices, true);
		
    } // end runAnimation

    /**
     * End the show, moving to the given slide if it differs from the current one.
     */
    public void endShow(int slideIndex)
    {
        // Moves the main view only when an index is given, the viewer is not standalone, and the
        // index differs from the current slide.
        if (slideIndex != -1 && !getViewContext().isStandalone() && document != null
                && document.getCurrentSlideIndex() != slideIndex) {
            mainView.showPage(null, slideIndex);
        }
        // The frame is disposed in every case.
        frame.dispose();
    } // end endShow()

    /**
     * Draw the slide into the existing buffer without transition
     */
    public void showSlideFrame(Slide slide, Vector indices, boolean firstShowing)
    {
        // Reuses the existing buffer, so one must have been created before.
        renderer = new SlideRenderer(slide, this);
        drawFrame(indices);
        notifyListeners(true, firstShowing);
    } // end showSlideFrame()
    
    public void showSlideWithTransition(Slide slide,
        Vector indices, boolean firstShowing) {
        // create the renderer for the slide
        renderer = new SlideRenderer(slide, this);

        SlideFilterInfo finfo = slide.getSlideInfo();

        // check the transition effect and run
        if (finfo.hasTransition())
            runTransition(finfo, indices);
        else
            drawSlide(indices);

        repaint();

        // Notify listeners about the animation start
        notifyListeners(true, firstShowing);
    }
    
    public void animateStep(SlideStep step, Vector befIndices, Vector aftIndices, boolean firstShowing) {
		int slideIndex = step.index;

		// create the animation object
		ShapeAnimation shapeEffect = AnimationFactory.create(step.record,
				buffer);

		// run the animation
		Graphics graphics = getGraphics();
		Dimension size = getSize();
		if(size == null || graphics == null) {
			return;
		}
		Graphics2D g2d = (Graphics2D) graphics;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setClip(new Rectangle(0, 0, size.width, size.height));

		// The animation returns the image that becomes the new buffer.
		buffer = shapeEffect.run(graphics, renderer, slideIndex,
				renderer.getSlideBounds(slideIndex), befIndices, aftIndices);
		graphics.dispose();

		repaint();
		
        // Notify listeners about the animation start
		notifyListeners(false, firstShowing);
    }

    /**
     * Run the transition. 
     */
    void runTransition(SlideFilterInfo finfo, Vector incrIndices)
    {
        // create the transition object
        Transition transition = TransitionFactory
                .createTransition(finfo, buffer);

        // run the transition
		Graphics graphics = getGraphics();
		Graphics2D g2d = (Graphics2D) graphics;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// The transition returns the image that becomes the new buffer.
		buffer = transition.run(graphics, renderer, incrIndices);
		graphics.dispose();

    } // end runTransition()

    /**
     * Draw the slide image 
     */
    void drawSlide(Vector indices)
    {
    	// paint slide background to frame image
    	Graphics graphics = buffer.getGraphics();
		Graphics2D g2d = (Graphics2D) graphics;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		renderer.drawBackground(graphics, false);

		// paint slide foreground to frame image
		renderer.drawForeground(graphics, indices);
		graphics.dispose();

		repaint();
    } // end drawSlide()
    
    void drawFrame(Vector indices) {
		// The slide is composed in a separate image and then copied whole, so the screen buffer
		// goes straight from the old frame to the complete new one.
		BufferedImage frameImage = new BufferedImage(getSize().width, getSize().height,
				BufferedImage.TYPE_INT_RGB);
        // paint slide background into image buffer
    	Graphics graphics = buffer.getGraphics();
    	Graphics frameGr = frameImage.getGraphics();
		Graphics2D g2d = (Graphics2D) frameGr;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		renderer.drawBackground(frameGr, false);

		// paint slide foreground (shapes/objects) into image buffer
		renderer.drawMasterShapes(frameGr);
		renderer.drawShapes(frameGr, indices);
		
		// copy the frame image into the screen buffer
		graphics.drawImage(frameImage, 0, 0, null);
		frameGr.dispose();
		graphics.dispose();

		repaint();
    } // end drawFrame()

    /**
     * Show the show completion screen 
     */
    void paintCompletedScreen(Graphics graphics)
    {
        // make the show completed message
		String completedMessage = ShowResources.getString("IDS_MSG_SHOWCOMPLETED");
        graphics.setFont(new Font("Dialog", Font.BOLD, 15));
        FontMetrics fm = graphics.getFontMetrics();
        
        // set starting position
        int originX = (getSize().width - fm.stringWidth(completedMessage)) / 2;
        int originY = fm.getHeight();
        
        // erase the screen and show the message
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, getSize().width, getSize().height);
        graphics.setColor(Color.WHITE);
        graphics.drawString(completedMessage, originX, originY);

    } // end paintCompletedScreen()


    /**
     * addListener
     */
    public void addListener(SlideNavigation listener)
    {
        this.listeners.add(listener);
    } // end addListener()

    /**
     * notifyListeners
     */
    public void notifyListeners(boolean transition, boolean advanceEnabled)
    {
    	// The renderer is released before listeners are told, so listeners run after the release.
    	if(renderer != null) {
    		renderer.release();
    	}
        NavigationRequest navRequest = new NavigationRequest(transition, advanceEnabled);
        
        // notify all listeners
        for (int i = 0; i < listeners.size(); i++)
        {
            SlideNavigation listener = (SlideNavigation)listeners.get(i);
            listener.navigationPerformed(navRequest);
        }
    } // end notifyListeners()

    /**
     * Returns null until applyPreferredSize is called.
     */
    public Dimension getPreferredSize() {
        return preferredSize;
    }

    /**
     * Set the size returned by getPreferredSize().
     */
    public void applyPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }
    
    public void setCurrentSlide(int index)
    {
        // Keeps the current and displayed page equal.
        this.currentPage = index;
        this.displayedPage = currentPage;
    }

	/**
	 * Page navigation hooks do nothing here, and page queries return 0.
	 */
	public int getPageCount() { return 0; }
	public int getSelectedPageIndex() { return 0; }
	public int getFirstPageIndex() { return 0; }
	public int getLastPageIndex() { return 0;}
	public void onStart() {}
	public void onStop() {}
	protected void onReset() {	}
	public void refresh() { super.refresh(); }
	public void onBegin() { }
	public void onDrop(Transferable transferable) {}
	public void onFirst() { }
	public void onNext() { }
	public void onPrevious() { }
	public void onLast() { }
	public boolean isAnimating() { return false; }
	
	public SlideShowFrame getFrame() {
		return frame;
	}

} // end SlideShowView

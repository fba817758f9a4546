/*
 * Runs a slide show in a black frame, which is undecorated in full-screen mode and sized either to
 * the screen or, for a nonzero start type, to the viewer's slide view bounds. The constructor
 * builds the action map, then a SlideShowView zoomed to fit, then a navigator chosen by start
 * type, then a popup menu listing the visible slides by name. Key and mouse events drive the
 * navigator: keys step between slides, Escape stops playback, and clicks made while not playing
 * advance or stop the show. While the navigator is playing, mouse drags draw pen strokes straight
 * onto the screen and record them so that paint can redraw them. The static flags startFromFirst
 * and ignoreCustomShow are shared by every frame.
 */
package com.tf.showviewer.slideshow;

import com.tf.common.dlg.ColorDialog;
import com.tf.common.util.PlatformUtil;
import com.tf.drawing.ColorPalette;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.action.ShowActionMap;
import com.tf.showviewer.common.ShowResources;
import com.tf.showviewer.common.SlideShowWindow;
import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.slideshow.action.SlideShowAction;
import com.tf.showviewer.slideshow.action.SlideShowActionConstant;
import com.tf.showviewer.ui.ShowViewer;
import com.tf.showviewer.util.ShowViewerUtil;
import com.tf.showviewer.util.SlideTextUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

///////////////////////////////////////////////////////////////////
/**  The frame that performs the actual slide show.
 */
public class SlideShowFrame extends JFrame
		implements
			MouseListener,
			MouseMotionListener,
			KeyListener,
			FocusListener,
			SlideShowWindow {

	public ShowViewer viewer;

	SlideDocument document;

	/**
	 * A TimedSlideNavigator when the start type is nonzero, otherwise a plain SlideNavigator.
	 */
	SlideNavigator controller;

	SlideShowMenu popupMenu;

	ShowActionMap actionMap;

	/**
	 * Created and started lazily by getTicker; dispose interrupts it, joins it and sets it back to
	 * null.
	 */
	private TransitionThread ticker;

	private static boolean startFromFirst = false;
	private static boolean ignoreCustomShow = false;

	/**
	 * End point of the last drawn segment; set on a press and moved forward on each drag.
	 */
	Point lastPoint = null;

	/**
	 * Points of the stroke in progress; reset on each press and copied into penPaths on release,
	 * so one Polygon is reused for every stroke.
	 */
	Polygon penPath = new Polygon();

	/**
	 * Null until the first press while playing, when it is read from the show settings;
	 * chooseColor may replace it.
	 */
	Color penColor = null;

	/**
	 * penPaths, penTypes and penColors are parallel lists: entry i of each belongs to the same
	 * finished stroke, so they must always be added to and cleared together.
	 */
	Vector<Polygon> penPaths = new Vector<Polygon>();

	/**
	 * The play state at release time, stored as a decimal string and parsed back to an int in
	 * paint.
	 */
	Vector<String> penTypes = new Vector<String>();

	Vector<Color> penColors = new Vector<Color>();

	/**
	 * When false, paint skips the recorded strokes; a press while playing sets it to true.
	 */
	boolean drawing = false;

	///////////////////////////////////////////////////////////////////
	// constructor
	///////////////////////////////////////////////////////////////////
	public SlideShowFrame(SlideDocument document, ShowViewer viewer, boolean timed) {

		// Start type 0 selects the full show rather than the preview path.
		this(document, viewer, timed, -1, 0);

	}

	public SlideShowFrame(SlideDocument document, ShowViewer viewer, boolean timed, int currentSlideIndex, int startType) {

		super(ShowResources.getString("IDS_ETC_SLIDESHOWTITLE") + " - [" + document.getName() + "]");
		Image icon = ShowViewerUtil.loadImage(ShowViewerUtil.getImagePath(true) + "title_show_16.gif", this);
		setIconImage(icon);

		// The flags are static, so every frame shares them. Each frame sets ignoreCustomShow from its
		// own start type, so a value left over from an earlier frame does not stay in effect.
		setIgnoreCustomShow(startType != 0);
		// Only start type 0 sets startFromFirst; any other start type leaves the value an earlier
		// frame set.
		if (startType == 0)
			setStartFromFirst(true);

		this.document = document;
		this.viewer = viewer;
		initActionMap();
		// Exclusive full-screen on the default device is taken only in the show viewer when the
		// slide range is honoured; dispose releases it under the same test.
		if (PlatformUtil.isFullScreenMode()) {
			setUndecorated(true);
			if(ShowViewerUtil.isShowViewer() && !getIgnoreCustomShow()){
				GraphicsEnvironment gEnv=GraphicsEnvironment.getLocalGraphicsEnvironment() ;
				GraphicsDevice gd = gEnv.getDefaultScreenDevice();
				gd.setFullScreenWindow(this);
			}
		}

		this.setBackground(Color.BLACK);
		this.getContentPane().setBackground(Color.BLACK);

		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);

		// Uses the same nonzero test that set ignoreCustomShow.
		boolean preview = startType != 0;
		
		// get the screen size
		Dimension d = com.tf.common.awt.ScreenUtil.getScreenSize();
		int x = 0, y = 0, width = d.width, height = d.height;

		if ( preview ) {
			Rectangle r = viewer.getSlideView().getScreenBounds();
			x = r.x;
			y = r.y;
			width = r.width;
			height = r.height;
		}
		
		this.setBounds(x, y, width, height);

		getContentPane().setLayout(null);

		SlideShowView view = new SlideShowView(this, viewer, document);

		// A preview keeps the slide view's zoom; a full show computes a zoom that fits the slide
		// to the tighter screen axis, with the view set to 100 before scaleSize is called.
		int zoom = viewer.getSlideView().getZoom();
		if ( !preview ) {
			Dimension size = viewer.getDocumentView().getPageSetup().getSlideSize();
	
			float xRatio = (float) d.width / size.width;
			float yRatio = (float) d.height / size.height;
	
			view.setZoom(100);
	
			// Example: on a 1920x1080 screen a 960x720 slide gives xRatio 2.0 and yRatio 1.5, so
			// the height branch runs, giving scaleSize(1080)*100/720; multiplying before dividing
			// keeps integer precision.
			if (xRatio < yRatio)
				zoom = view.scaleSize(d.width) * 100 / size.width;
			else
				zoom = view.scaleSize(d.height) * 100 / size.height;
		}
		view.setZoom(zoom);
		// The view's preferred size is the frame size chosen above, whether that is the full
		// screen or the preview bounds.
		view.applyPreferredSize(new Dimension(width, height));
		view.updateBounds();

		// The view shares the frame's action map, so keys bound there run the same actions as the
		// popup menu.
		view.setActionMap(actionMap);

		getContentPane().add(view);

		// create the controller
		if ( preview ) {
			controller = new TimedSlideNavigator(document, view, timed, currentSlideIndex, startType);
		} else {
			controller = new SlideNavigator(document, view, timed, currentSlideIndex, startType);
		}

		///////////////////////////////////////////////////////////////////
		// Create the popup menu
		///////////////////////////////////////////////////////////////////
		this.addFocusListener(this);

		int startIndex = 0;
		int endIndex = 0;

		// Show settings number slides from 1, so 1 is subtracted to get 0-based indexes; when the
		// range is ignored or absent, every slide is listed.
		if (document.getShowSettings().hasSlideRange() && !getIgnoreCustomShow()){
			startIndex = document.getShowSettings().getStartSlide()-1;
			endIndex = document.getShowSettings().getEndSlide()-1;
		}else{
			startIndex = 0;
			endIndex = document.getSlideCount()-1;
		}

		Hashtable<String,String> slideNames = new Hashtable<String,String>();
		String firstSlide = null;

		int currentSlide = document.getCurrentSlideIndex();

		// k counts only slides that fall back to a numbered label, so the second slide without
		// text gets suffix 2 even when titled slides lie between them.
		int k=1;
		for (int i=startIndex ; i<=endIndex ; i++)
		{
			// Hidden slides get no menu entry; the keys are 0-based slide indexes written as
			// strings, such as "4".
			if (!document.getSlide(i).getSlideInfo().isHidden())
			{
				com.tf.showviewer.text.TextBody body = SlideTextUtil.getSlideText(document, i, 0);
				String slideName = null;
				if (body!=null){
					// Any failure while reading the text is printed and leaves slideName null, so
					// the slide falls back to a numbered label.
					try
					{
						slideName = body.getText(0, body.getLength());
					}
					catch (Throwable te)
					{
						te.printStackTrace();
					}
				}

				// A label longer than 30 characters is cut to its first 30.
				if ((slideName == null) || (slideName.equals("")))
					slideName = ShowResources.getString("IDS_EXPORTMSG_SLIDE") + (k++);
				else if (slideName.length() > 30)
					slideName = slideName.substring(0, 30);

				slideNames.put(i+"", slideName);
			}
		}

		// The menu starts from the document's current slide; showPopup refreshes the checks from
		// the navigator each time it opens.
		popupMenu = new SlideShowMenu(actionMap, slideNames, currentSlide, document.getSlideCount());
		popupMenu.setVisible(false);
		popupMenu.setInvoker(this);
		popupMenu.addPopupMenuListener(new PopupRepaintListener(this));
	}

	
	///////////////////////////////////////////////////////////////////
	// getController
	///////////////////////////////////////////////////////////////////
	public SlideNavigator getController() {
		return controller;
	}

	///////////////////////////////////////////////////////////////////
	// getTicker
	///////////////////////////////////////////////////////////////////
	/**
	 * Returns the ticker thread, starting it on first use.
	 */
	public TransitionThread getTicker() {
		// After dispose sets the field to null, a later call would create and start a new thread.
		if (ticker == null) {
			ticker = new TransitionThread();
			ticker.start();
		}
		return ticker;
	}

	///////////////////////////////////////////////////////////////////
	// startShow
	///////////////////////////////////////////////////////////////////
	/**
	 * Shows the current slide and request focus for keyboard input.
	 */
	public void startShow() {

		// The frame is made visible before focus is requested, so that the request can succeed,
		// and then the navigator draws the current slide.
		setVisible(true);
		requestFocus();
		controller.showCurrentSlide();

	}

	///////////////////////////////////////////////////////////////////
	// showPopup
	///////////////////////////////////////////////////////////////////
	public void showPopup(int x, int y) {

		// x and y are relative to the frame; the popup is placed in screen coordinates.
		popupMenu.setLocation(getX() + x, getY() + y);
		// The location is set first, and then the checks are refreshed so that they match the
		// slide being shown now rather than the one from construction.
		popupMenu.updateChecks(controller.getCurrentSlide(), document.getSlideCount());
		popupMenu.setVisible(true);

	}

	
	///////////////////////////////////////////////////////////////////
	// Mouse Listener Methods
	///////////////////////////////////////////////////////////////////
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Set the flag to draw the stroke of pen.
	 * @param b the value to set flag.
	 */
	public void setDrawing(boolean b) {
		drawing = b;
	}

	///////////////////////////////////////////////////////////////////
	// Key listener methods
	///////////////////////////////////////////////////////////////////
	public void keyPressed(KeyEvent e) {

		// Right, Down, Page Down, Space and Enter all advance; Left, Up, Page Up and Backspace go
		// back and also repaint the frame. Any other key is ignored.
		switch (e.getKeyCode()) {
			case KeyEvent.VK_ESCAPE :
				{
					controller.stopPlayback();
					break;
				}
			case KeyEvent.VK_RIGHT :
			case KeyEvent.VK_DOWN :
				{
					controller.goNext();
					break;
				}
			case KeyEvent.VK_LEFT :
			case KeyEvent.VK_UP :
				{
					controller.goPrevious();
					repaint();
					break;
				}
			case KeyEvent.VK_PAGE_DOWN :
			case KeyEvent.VK_SPACE :
			case KeyEvent.VK_ENTER :
				{
					controller.goNext();
					break;
				}
			case KeyEvent.VK_PAGE_UP :
			case KeyEvent.VK_BACK_SPACE :
				{
					controller.goPrevious();
					repaint();
					break;
				}
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	///////////////////////////////////////////////////////////////////
	// Focus Listener Methods
	///////////////////////////////////////////////////////////////////
	public void focusGained(FocusEvent e) {

	}

	public void focusLost(FocusEvent e) {

	}

	/**
	 * Builds the action map from the slide show commands.
	 */
	public void initActionMap() {
		// Each call replaces any earlier map; the constructor calls it before building the view
		// and the popup menu, since both take actionMap.
		actionMap = new ShowActionMap();
		
		int[] goCmds = SlideShowActionConstant.Go;
		for (int i = 0; i < goCmds.length; i++) {
			SlideShowAction action = createAction(goCmds[i]);
			actionMap.putAction(goCmds[i], action);
		}
    }

	private SlideShowAction createAction(int id) {
		
		// The info array is read by position: 0 is the class name suffix, 1 the command, 3 the
		// name, 4 and 5 the descriptions, and 6 the mnemonic; index 2 is not read here.
		Object[] variables = SlideShowActionConstant.getActionInfo(id);
		
		String classPath = "com.tf.showviewer.slideshow.action.";
		Object classNameCommand = variables[0];
		Object actionCommand = variables[1];
		Object name = variables[3];
		Object shortDesc = variables[4];
		Object longDesc = variables[5];
		Object mnemonicKey = variables[6];
		KeyStroke acceleratorKey = ShowAcceleratorKeyFactory.getKeyStroke(id);
		
		if (ShowViewerUtil.isShowViewer()) {
			name = stripBracketed(name.toString());
		}

		Class<?> actionClass = null;
		SlideShowAction action = null;
		
		try {
				ClassLoader loader  = this.getClass().getClassLoader();
				if (classNameCommand != null) {
					String className = classPath + classNameCommand.toString();
					// A null class loader is the bootstrap loader, so Class.forName resolves the
					// name instead.
					if (loader == null) {
						actionClass = Class.forName(className);
					} else {
						actionClass = loader.loadClass(className);
					}
				}

				// An id with no class name gets a FrameAction bound to this frame.
				if (actionClass == null) {
					action = new FrameAction(this);
				} else {
					// An exception from loading, instantiating or casting is printed below and
					// leaves action null, and that null is what the method returns.
					action = (SlideShowAction)actionClass.newInstance();
				}
			if (actionCommand != null) {
				action.putValue(Action.ACTION_COMMAND_KEY, actionCommand.toString());
			}
			if (name != null) {
				action.putValue(Action.NAME, name);
			}
			if (shortDesc != null) {
				action.putValue(Action.SHORT_DESCRIPTION, shortDesc);
			}
			if (longDesc != null) {
				action.putValue(Action.LONG_DESCRIPTION, longDesc);
			}
			if (mnemonicKey != null) {
				action.putValue(Action.MNEMONIC_KEY, mnemonicKey);
			}
			// A keystroke with neither a key code nor modifiers is not installed as an
			// accelerator.
			if (acceleratorKey.getKeyCode() != 0
				|| acceleratorKey.getModifiers() != 0) {
				action.putValue(Action.ACCELERATOR_KEY, acceleratorKey);
			}
		} catch(Exception e){
			e.printStackTrace();
		}

		return action;
    }

	/**
	 * Removes a single-letter mnemonic in brackets, such as "(N)", from the text.
	 */
	public String stripBracketed(String s) {
		// Example: for "Next (N)", start is 5 and end is 7, the gap is 2 and 'N' is a letter, so
		// the result is "Next " with its trailing space kept. Only the first "(" and the first ")"
		// are examined.
		if (s == null)
			return null;
		
		int start = s.indexOf("(");
		int end = s.indexOf(")");
		if (end - start == 2) {
			char c = s.charAt(start + 1);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				return s.substring(0, start) + s.substring(end + 1);
			}
		}
		return s;
	}

	/**
	 * Finishes the current slide.
	 */
	public void nextSlide(){

		// Passes false so the navigator finishes the slide without a black screen.
		moveToNext(false);

	}
	
	
	public void moveToNext(boolean showBlackScreen)
	{
		controller.finishSlide(showBlackScreen);
	}
	
	public static boolean getStartFromFirst ()
	{
		return startFromFirst;
	}

	public static boolean getIgnoreCustomShow ()
	{
		return ignoreCustomShow;
	}

	/**
	 * Sets the state of whether start from first 
	 */
	public static void setStartFromFirst(boolean b)
	{
		startFromFirst = b;
	}

	/**
	 * Sets whether the slide range setting of the document is ignored.
	 */
	public static void setIgnoreCustomShow(boolean b)
	{
		ignoreCustomShow = b;
	}

	/**
	 * Paints the frame and the recorded pen strokes.
	 */
	public void paint(Graphics g)
	{
		super.paint(g);

		// Strokes are replayed in recording order, each with its own width and color from the
		// parallel lists, so a later stroke paints over an earlier one.
		if(drawing)
		{
			for (int i = 0; i < penPaths.size(); i++)
			{
				int penType = Integer.valueOf(penTypes.get(i));
				
				// play state 8 is drawn with the wide pen
				float width = 3.0f;
				if (penType == SlideShowActionConstant.WIDE_PEN)
					width = 5.0f;
				
				BasicStroke s = new BasicStroke(width);
				((Graphics2D)g).setStroke(s);
				g.setColor(penColors.get(i));
				Polygon p = penPaths.get(i);
				g.drawPolyline(p.xpoints, p.ypoints, p.npoints);
			}
		}
	}

	///////////////////////////////////////////////////////////////////
	// MouseListener
	///////////////////////////////////////////////////////////////////
	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
	
		//on PopupTrigger but!showViewer
		if(com.tf.common.swing.SwingUtil.isPopupTrigger(e)  && !ShowViewerUtil.isShowViewer()){
			// Outside the show viewer, a popup trigger opens the menu and returns before any
			// stroke starts.
			showPopup(e.getX(),e.getY());
			return;
		}
		// Strokes start only while the navigator is playing; otherwise the press does nothing.
		if (!controller.isPlaying())
			return;

		drawing = true;
		// The pen color is resolved once and then kept until chooseColor changes it.
		if (penColor == null) {
			ColorPalette palette = document.getColorPalette();
			penColor = toColor(document.getShowSettings().getPenColor(), palette);
		}

		lastPoint = e.getPoint();
		// Resetting and adding the press point starts a new stroke, so a later drag always has a
		// starting point.
		penPath.reset();
		penPath.addPoint(lastPoint.x, lastPoint.y);
	
	}

	/**
	 * Converts a stored color value into a color, either directly or through the palette.
	 */
	private Color toColor(int value, ColorPalette palette) {
		Color c = null;
		// Only the top byte is tested; masking with 0xFF discards the sign extension from the
		// shift on negative values.
		int high = (value >> 24);
		high = (high & 0x0ff);
		
		// Example: 0x00FF8000 has a top byte of 0, giving red 0x00, green 0x80 and blue 0xFF,
		// because red sits in the lowest byte. Any other top byte makes the low byte a palette
		// index.
		if (high == 0) {
			// real color
			int r = (value & 0x000000FF);
			int g = (value >> 8)  & 0x000000FF;
			int b = (value >> 16) & 0x000000FF;
			c = new Color(r, g, b);
		}	else {
			// sequence number
			c = palette.getColor((value & 0x000000FF));
		}		
		
		return c;
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e)
	{
		// While the popup is open, a release does nothing at all.
		if(popupMenu.isVisible()){
			return;
		}else if(com.tf.common.swing.SwingUtil.isPopupTrigger(e)&& !ShowViewerUtil.isShowViewer()){
			showPopup(e.getX(),e.getY());
			return;
		}

		if (!controller.isPlaying()) {
			
			// When not playing, a nonzero slide mode stops playback; otherwise the show advances
			// only once the view reports completion or the navigator has timing.
			if(controller.slideMode!=0){
				controller.stopPlayback();
			} else {
				if (controller.view.showCompleted || controller.hasTiming)
					controller.goNext();
			}
		} else {
			// penPath is copied because the same Polygon is reset on the next press; the Polygon
			// constructor copies the point arrays.
			penPaths.add(new Polygon(penPath.xpoints, penPath.ypoints, penPath.npoints));
			penTypes.add(controller.getPlayState() + "");
			penColors.add(penColor);
		}
	}

	/**
	 * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
	 */
	public void mouseDragged(MouseEvent e)
	{
		if (controller.isPlaying())
		{
			// The width here depends on timed playback (5 when not timed), whereas paint chooses
			// the width from the recorded pen type.
			float width = 3.0f;
			if (!controller.isTimedPlayback())
				width = 5.0f;

			// The segment is drawn straight onto the frame's graphics without a repaint, and the
			// context is disposed right after.
			Graphics g = getGraphics();
			Point currPoint = e.getPoint();
			BasicStroke s = new BasicStroke(width);
			((Graphics2D)g).setStroke(s);
			g.setColor(penColor);
			g.drawLine(lastPoint.x, lastPoint.y, currPoint.x, currPoint.y);
			g.dispose();

			lastPoint = currPoint;
			// The point is stored so that the stroke can be saved on release and redrawn by paint.
			penPath.addPoint(lastPoint.x, lastPoint.y);
		}
	}

	/**
	 * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
	 */
	public void mouseMoved(MouseEvent e)
	{
	}

	///////////////////////////////////////////////////////////////////
	// ColorDlg
	///////////////////////////////////////////////////////////////////
	/**
	 * Lets the user pick the pen color.
	 */
	public void chooseColor()
	{
		ColorDialog colorDlg = ColorDialog.showDialog(this, penColor);
	
		// penColor is replaced only when the result is 0; any other result keeps the current
		// color.
		if (colorDlg.getResult() == 0)
			penColor = colorDlg.getSelectedColor();
	}

	///////////////////////////////////////////////////////////////////
	// dispose
	///////////////////////////////////////////////////////////////////
	public void dispose()
	{
		// This is the same test the constructor used, so full-screen is released only where it was
		// taken.
		if(ShowViewerUtil.isShowViewer() && !getIgnoreCustomShow()){
			GraphicsEnvironment gEnv=GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gd = gEnv.getDefaultScreenDevice();
			gd.setFullScreenWindow(null);
		}
		try
		{
			if(ticker != null)
			{
				// Interrupting and then joining waits for the ticker to end; if this thread is
				// interrupted while it waits, the exception is printed and cleanup goes on.
				ticker.interrupt();
				ticker.join();
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		ticker = null;
		super.dispose();
		// Clears the viewer's reference to this frame after the window is gone.
		viewer.setSlideShowFrame(null);
	}

	/**
	 * Clears the recorded pen strokes.
	 */
	public void clearStrokes(){
		// All three lists are cleared together to keep them parallel; drawing is left as it is and
		// nothing is repainted here.
		penPaths.clear();
		penTypes.clear();
		penColors.clear();
	}

}

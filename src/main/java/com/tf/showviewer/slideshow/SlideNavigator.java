package com.tf.showviewer.slideshow;

import com.tf.showviewer.ShowViewerComponent;
import com.tf.showviewer.common.SlideChangeHelper;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideDocument;
import com.tf.showviewer.doc.drawingmodel.DrawingModelShape;
import com.tf.showviewer.filter.record.SlideFilterInfo;
import com.tf.showviewer.filter.record.SlideTimingRecord;
import com.tf.showviewer.slideshow.action.SlideShowActionConstant;
import com.tf.showviewer.util.ShowViewerUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.Timer;

/**
 * Navigates through the slides and the animation steps of a slide show.
 */
public class SlideNavigator implements SlideNavigation {

  /** The slide show view. */
  protected SlideShowView view;

  /** The document being shown. */
  protected SlideDocument document;

  /** Current index of the slide in the visibleSlides Vector */
  protected int index = 0;

  /** Vector of all the slide that are currently shown, after taking into account show settings and the custom slide range.  */
  private Vector visibleSlides = new Vector();

  /** Current index of the step of the current slide */
  protected int currentStep = -1;

  /** Array of the steps for the current slide */
  protected SlideStep[] steps = null;

  /** A Flag to indicate if the slide has timings.  */
  public boolean hasTiming = true;

  /** flag indicating if this slide supposed to advance after slide show settings are finished. */
  public boolean autoAdvance = false;

  /** keep the default show time around */
  protected int autoAdvanceTime = -1;

  /** The deafult delay between steps.  */
  int defaultDelay = 0;

  /** Speaker Notes Dialog */
  SpeakerNotesDialog noteDialog;

  /** The mode in which the slides are shown. */
  public int slideMode = 0;

  /**
   * Document index of the slide that was showing before the last slide change. It is set just
   * before index moves.
   */
  private int previousSlide;

  /**
   * Constructs a Slide Navigator that will manage the slide show steps,  browsing slides,
   * speaker's notes, etc.
   * @param {Document} a document to show
   * @param {Component} a View for the slide show
   * @param {boolean} whether to end up at the current slide or not
   * @param {int} the current step of the slide.
   * @param {int} the slide mode.
   */
  public SlideNavigator(SlideDocument document, SlideShowView view, boolean end, int steppos, int mode) {
    this.view = view;
    this.document = document;
    this.slideMode = mode;

    // A value of -1 means no animation step of the current slide has played yet.
    currentStep = steppos;

    int current = 0;
    if (end) {
      current = document.getCurrentSlideIndex();
    }

    int start = 0;
    int endIndex = document.getSlideCount() - 1;

    // if custom show is being used, get the starting/ending slide of it.
    if (document.getShowSettings().hasSlideRange() && !SlideShowFrame.getIgnoreCustomShow()) {
      // The custom show's start and end slides are 1-based. For example, slides 2 to 4 become
      // indices 1 to 3.
      start = document.getShowSettings().getStartSlide() - 1;
      endIndex = document.getShowSettings().getEndSlide() - 1;
    }

    // copy into one Vector. Notice that indices or slides do not change in effect,
    // but whether they are hidden or not
    boolean mustShow = false;
    boolean allHidden = true;

    // check if ALL slides are hidden. If ALL of them are hidden, then show first non-hidden slide.
    for (int i = 0; i < document.getSlideCount(); i++) {
      allHidden = document.getSlide(i).getSlideInfo().isHidden();
      if(!allHidden) {
        break;
      }
    }

    this.index = 0;
    // visibleSlides holds document indices. A hidden slide is kept only while mustShow is set.
    // That happens when it is the current slide and end is true, or when every slide is hidden.
    // Once set, it also keeps the hidden slides that follow until a visible slide resets it. For
    // example, with 0 visible, 1 hidden and current, 2 hidden and 3 visible, the list is
    // [0,1,2,3]. If the current slide is 0, the list is [0,3].
    for (int i = start; i <= endIndex; i++) {
      Slide s = document.getSlide(i);
      boolean hidden = s.getSlideInfo().isHidden();

      // find the slide that hidden and start from that one and toggle mustshow to true. Which will show all slides after this Hidden one.
      if ((hidden && (i == current) && end) || allHidden) {
        mustShow = true;
      }

      if (!hidden)  {
        visibleSlides.add(new Integer(i)); // insert the slide
        mustShow = false; // reset the flag so we don't show hidden slides unless one of them is being used.
      } else {
        if (mustShow) {
          visibleSlides.add(new Integer(i)); // add hidden slide
        }
      }

      // find the slide index the viewer needs to start at.
      if (end && (i == document.getCurrentSlideIndex())) {
        this.index = visibleSlides.size() - 1;
      }
    }

    // add ourselves as the listener for slide show actions.
    view.addListener(this);

    Component parent = view;
    // Popup menus are followed to their invoker, since they are not children of the view. The walk
    // stops at a ShowViewerComponent, a Frame or null. The notes dialog gets a null owner unless a
    // Frame was reached.
    while(!(parent instanceof ShowViewerComponent) && !(parent instanceof Frame)) {
      if (parent instanceof JPopupMenu) {
        parent = ((JPopupMenu)parent).getInvoker();
      } else if (parent instanceof JToolBar) {
        parent = ((JToolBar)parent).getParent();
      } else if (parent == null) {
        break;
      } else {
        parent = parent.getParent();
      }
    }

    Frame f = (parent instanceof Frame)?(Frame)parent:null;

    // speaker's notes dialog.
    noteDialog = new SpeakerNotesDialog(this, f);

  }

  /**
   * Shows the current slide, hiding the shapes based on the timing settings if any.
   **/
  public void showCurrentSlide() {

    // creates a back buffer for double buffering if needed.
    view.createBuffer();

    // current slide to show
    Slide slide = document.getSlide(getCurrentSlide());

    // prpare all the steps.
    prepareSteps(slide);

    // enqueue the shwo transtion for this slide.
    view.getFrame().getTicker().enqueue(new SlideTransition(view, slide, getSlideIndices(slide, true)));

    updateControls();
  }

  /**
   * Move to next step.
   **/
  public void goNext() {
    // A pending automatic advance belongs to the step or slide being left.
    if (timer != null) {
      timer.stop();
    }

    // Once the end-of-show screen is up, the next advance closes the show.
    if (view.showCompleted) {
      stopPlayback();
      return;
    }

    view.getFrame().setDrawing(false);

    // current slide to show
    Slide slide = null;

    // increase the step pointer
    currentStep ++;

    // get the step, if it is not null we need to continne animating the current slide.
    if (!document.getShowSettings().isWithoutAnimation() && steps != null && currentStep < steps.length) {
      SlideStep step = steps[currentStep];

      slide = document.getSlide(getCurrentSlide());

      // add the request, and wake up the ticker thread.
      view.getFrame().getTicker().enqueue(new SlideTransition(view, step,
          getPreviousIndices(slide), getRemainingIndices(slide)));

      updateControls();
    } else { // otherwise, move to the next slide.

      // The outgoing slide is recorded before index moves, so that slideChanged gets the old and
      // new slides.
      setPreviousSlide(getCurrentSlide());
      index ++;

      boolean loop = document.getShowSettings().isLoop();

      // Past the last slide: with looping, index wraps to the first visible slide before the change
      // is told. Without, index stays at size, getCurrentSlide returns -1 and the new slide is null.
      if (loop && visibleSlides.size() -1 < index) {
        index = 0;
      }

      Slide oldSlide = document.getSlide(getPreviousSlide());
      Slide newSlide = document.getSlide(getCurrentSlide());
      SlideChangeHelper.slideChanged(document, oldSlide, newSlide);

      // clear the highlight if set.

      view.getFrame().clearStrokes();

      if (visibleSlides.size() -1 < index) {

        // we reached the end of the show without the user stopping it.
        view.showCompleted = true;
        view.getFrame().setCursor(ShowViewerUtil.endOfShowCursor);
        view.repaint();
        // Reset to -1 so that goPrevious treats the next step back as a slide change.
        currentStep = -1;

        updateControls();

        return;
      }

      // notice that we call goNext when auto advancing. Only User interaction call the close.
      slide = document.getSlide(getCurrentSlide());

      // rebuild slide steps based on this newly arrived slide.
      prepareSteps(slide);

      // reset the step counter.
      currentStep = -1;

      view.getFrame().getTicker().enqueue(new SlideTransition(view, slide, getSlideIndices(slide, true)));

      updateControls();
    }
  }

  /**
   * Move to previous step.
   **/
  public void goPrevious() {
    if (timer != null) {
      timer.stop();
    }
    Slide slide = null;
    boolean loop = false;

    boolean nosteps = document.getShowSettings().isWithoutAnimation();

    if (view.showCompleted) {
      // Stepping back leaves the end-of-show screen.
      view.showCompleted = false;
    }

    // if all the steps are consumed, get the previous slide
    if (currentStep == -1) {
      loop = document.getShowSettings().isLoop();

      if (index <= 0) { // we are at the first one.
        if (!loop) {
          updateControls();
          return;
        }

        // With looping, index is set to size so that the decrement below lands on the last visible
        // slide.
        index = visibleSlides.size();
      }

      view.getFrame().clearStrokes(); // clear the drawing layer

      setPreviousSlide(getCurrentSlide());
      index--;

      Slide oldSlide = document.getSlide(getPreviousSlide());
      Slide newSlide = document.getSlide(getCurrentSlide());
      SlideChangeHelper.slideChanged(document, oldSlide, newSlide);
      view.showCompleted = false;

      // notice that we call goNext when auto advancing. Only User interaction call prev/next.
      slide = document.getSlide(getCurrentSlide());

      // rebuild slide steps based on this newly arrived slide.
      prepareSteps(slide);

      // reset the step counter.
      currentStep = steps != null?steps.length - 1:-1;

      view.getFrame().getTicker().enqueue(new SlideTransition(view, slide, getSlideIndices(slide, false), false, true));

      updateControls();

    } else if ((currentStep > -1) && !nosteps) { // otherwise, retreat step completely.

     slide = document.getSlide(getCurrentSlide());

     // The indices are taken while currentStep still points at the step being undone, and only
     // then is it decremented.
     view.getFrame().getTicker().enqueue(new SlideTransition(view, slide, getNextIndices(slide), false, false));
     currentStep--;

     updateControls();
    } else {
      view.getFrame().setDrawing(false);
    }
  }

  /**
   * Rebuilds the step array for the new slide. Note  we ignore the slides that don't have
   * any steps.
   *
   */
  public int prepareSteps(Slide slide) {

    // hasTiming, autoAdvance, autoAdvanceTime and the notes are refreshed on every call.
    SlideFilterInfo info = slide.getSlideInfo();
    if (info.hasTimings()) {
      hasTiming = true;
    } else {
      hasTiming = false;
    }

    // process slides for auto advance.
    if (info.getAdvanceType() == SlideFilterInfo.AUTO_ADVANCE) {
      autoAdvance = true;
      autoAdvanceTime = info.getAdvanceTime();
    } else {
      autoAdvance = false;
      autoAdvanceTime = -1;
    }

    // set the notes
    noteDialog.setSlideNumber(getCurrentSlide());
    noteDialog.setNotes(document.getSlide(getCurrentSlide()).getNotes());

    int count = 0;
    int min = Integer.MAX_VALUE;
    int max = -1;

    // if there is no timing for this slide, we can exit immediately.
    int size = slide.getShapeCount();
    // There is one candidate per shape, indexed by its position in the shape list. Only shapes
    // with an animated timing record get a record.
    SlideStep[] candidates = new SlideStep[size];

    for (int i = 0; i < size; i++) {
      candidates[i] = new SlideStep(this, i, null);
      DrawingModelShape shape = (DrawingModelShape)slide.getShapeList().get(i).getClientData();
      if (shape != null) {
        SlideTimingRecord r = shape.getTimingRecord();
        if (r != null && r.isAnimated()) {
          count++;

          candidates[i].setRecord(r);

          int order = r.getOrder();

          if (min > order) {
            min = order;
          }

          if (max < order) {
            max = order;
          }
        }
      }
    }

    // With no animated shapes, steps is null, 0 is returned, and the delay falls back to
    // autoAdvanceTime.
    if (count == 0) {
      steps = null;
      defaultDelay = autoAdvanceTime;
      return count;
    }

    steps = new SlideStep[count];

    int counter = 0;
    // Steps are sorted by order. Every order value from min to max is scanned, and shapes with
    // equal order keep their list order. For example, orders {3,1,3} on shapes 0,1,2 give steps on
    // shapes 1,0,2.
    for (int x = min; x <= max; x++) {
      for (int y = 0; y < candidates.length; y++) {
        if (candidates[y].getRecord() != null) {
          if (candidates[y].getSortOrder() == x) {
            steps[counter++] = candidates[y];
          }
        }
      }
    }

    // if this slide is supposed to auto advance after x seconds, and if timing is set,
    // we need to fit the sequence within that time.
    if (autoAdvance) {
      int automaticTime = 0;
      int manualSteps = 0;
      for (int i = 0; i < steps.length; i++) {
        if (steps[i].getRecord().isAutomatic()) {
          automaticTime += steps[i].getRecord().getDelaySeconds() * 1000;
        } else {
          manualSteps++;
        }
      }

      if (automaticTime > autoAdvanceTime) {
        defaultDelay = 0;
      } else {
        defaultDelay = (autoAdvanceTime - automaticTime) / (manualSteps + 1);
      }
    }

    return count;
  }

  private void setPreviousSlide(int num) {
    previousSlide = num;
  }

  /**
   * Returns the previous slide's index. during runtime of the slide.
   * Another words return's the index of the slide that came before
   * the slide that currently showing.
   *
   * @return {int} index of the previous slide that showing
   */
  public int getPreviousSlide() {
    return previousSlide;
  }

  /**
   * gets the current Slide index that is in show. Note that this index represents
   * current index respect to the current array indices.
   *
   * @return {int} index of the slide that is currently showing.
   */
  public int getCurrentSlide() {
    // Returns a document index, or -1 when index lies outside the visible list.
    if ((index == -1) || (index >= visibleSlides.size())) {
      return -1;
    }

    return ((Integer)visibleSlides.get(index)).intValue();
  }

  /**
   * Gets the visible indices of shapes that make one slide. When getAll is set,
   * shapes with an active timing record are left out.
   *
   * @param {Slide} the slide
   * @return {Vector} a Vector of visible indices.
   */
  public Vector getSlideIndices(Slide slide, boolean getAll) {

    // visible indices.
    Vector toshow = new Vector();

    for (int i = 0; i < slide.getShapeCount(); i ++) {
      if (!getAll) {
        // Indices are decimal strings, because SlideRenderer.paintIndices parses them back.
        toshow.add(i + "");
      } else {
        DrawingModelShape shape = (DrawingModelShape) slide.getShapeList().get(i).getClientData();

        if (shape != null) {
          SlideTimingRecord r = shape.getTimingRecord();

          if (r == null || !r.isAnimated()) {
            toshow.add(i + "");
          }
        } else {
          toshow.add(i + "");
        }
      }
    }

    return toshow;
  }

  /**
   * Gets the visible indices of shapes that make one slide. It cheats by using
   * the steps that were created by the SlideNavigator.
   *
   * @param {Slide} the slide
   * @return {Vector} a Vector of visible indices.
   */
  public Vector getPreviousIndices(Slide slide) {

    // array containing all drawings indices.
    Vector toshow = new Vector();

    // if the element doesn't have step, add all items
    if (steps == null || steps.length <= currentStep || currentStep == -1) {
      for (int i =0; i < slide.getShapeList().size(); i++) {
        toshow.add(i + "");
      }

      return toshow;
    }

    int shapeIndex = steps[currentStep].getIndex();
    int sortOrder = steps[currentStep].getSortOrder();
    SlideTimingRecord r = null;
    DrawingModelShape shape = null;

    // The current step's shape is left out. Shapes with no client data or no animated record are
    // always shown. Animated shapes with effect 14, or with an order above the current one, are
    // never shown. The others are shown only when they come before the step's shape.
    for (int i =0; i < slide.getShapeList().size(); i++) {
      if (i != shapeIndex) {

        shape = (DrawingModelShape) slide.getShapeList().get(i).getClientData();
        if (shape == null) {
          toshow.add(i + "");
        } else {
          r = shape.getTimingRecord();

          if (r != null && r.isAnimated()) {
             if (r.getEffect() != 14) {
               if (r.getOrder() > sortOrder) {
                 continue;
               }

               if (i < shapeIndex) {
                 toshow.add(i + "");
                 continue;
               }
             }
           } else {
             toshow.add(i + "");
          }
        }
      }
    }

    return toshow;
  }

  /**
   * Gets the visible indices of shapes that make one slide. It cheats by using
   * the steps that were created by the SlideNavigator.
   *
   * @param {Slide} the slide
   * @return {Vector} a Vector of visible indices.
   */
  public Vector getNextIndices(Slide slide) {

    // array containing all drawings indices.
    Vector toshow = new Vector();

    // if the element doesn't have step, add all items
    if (steps == null || (currentStep == -1)) {
      for (int i =0; i < slide.getShapeList().size(); i++) {
        toshow.add(i + "");
      }

      return toshow;
    }

    int shapeIndex = steps[currentStep].getIndex();
    int sortOrder = steps[currentStep].getSortOrder();

    SlideTimingRecord r = null;
    DrawingModelShape shape = null;

    // Same as getPreviousIndices, except that animated shapes with order up to the current one are
    // shown wherever they sit in the list.
    for (int i =0; i < slide.getShapeList().size(); i++) {
      if (i != shapeIndex) {
        shape = (DrawingModelShape) slide.getShapeList().get(i).getClientData();
        if (shape == null) {
          toshow.add(i + "");
        } else {
          r = shape.getTimingRecord();

          if (r != null && r.isAnimated()) {
              if (r.getEffect() != 14) {
                if (r.getOrder() > sortOrder) {
                  continue;
                }

                toshow.add(i + "");
              }
          } else {
            toshow.add(i + "");
          }
        }
      }
    }

    return toshow;
  }

  /**
   * get before indices.
   **/
  public Vector getBeforeIndices(Slide slide) {
    Vector beforeIndices = new Vector();

    // Needs a non-null steps array and a currentStep within it.
    int shapeIndex = steps[currentStep].getIndex();

    for (int i = 0; i < shapeIndex; i++) {
      beforeIndices.add(i + "");
    }
    return beforeIndices;
  }

  /**
   * get indices after the currect step index
   **/
  public Vector getAfterIndices(Slide slide) {
    Vector afterIndices = new Vector();

    int shapeIndex = steps[currentStep].getIndex();

    for (int i = shapeIndex + 1; i < slide.getShapeCount(); i++) {
      afterIndices.add(i + "");
    }
    return afterIndices;
  }


  public Vector getRemainingIndices(Slide slide) {

    // array containing all drawings indices.
    Vector toshow = new Vector();

    // if the element doesn't have step, add all items
    if (steps.length <= currentStep) {
      for (int i =0; i < slide.getShapeCount(); i++) {
        toshow.add(i + "");
      }

      return toshow;
    }

    int shapeIndex = steps[currentStep].getIndex();
    int sortOrder = steps[currentStep].getSortOrder();
    SlideTimingRecord r = null;
    DrawingModelShape shape = null;

    // Only shapes after the step's shape are returned. These are non-animated ones, or animated
    // ones without effect 14 whose order is below the current one.
    for (int i =0; i < slide.getShapeCount(); i++) {

      shape = (DrawingModelShape) slide.getShapeList().get(i).getClientData();
      if (shape == null) {
        if (shapeIndex < i) {
          toshow.add(i + "");
        }
      } else {
        r = shape.getTimingRecord();

        if (r != null && r.isAnimated()) {
          if (r.getEffect() != 14) {
             if (i != shapeIndex) {
               if (i <= shapeIndex) { // add previous ones
                 continue;
               }

               if (i > shapeIndex) {
                 if (r.getOrder() < sortOrder) {
                   toshow.add(i + "");
                 }
               }
             }
          }
        } else {
          if (shapeIndex < i) {
            toshow.add(i + "");
          }
        }
      }
    }

    return toshow;
  }

  /**
   * Stops the current slide show cancelling any timers, and closes the viewer (ie., the view).
   **/
  public void stopPlayback() {

    finishSlide(false);
  }

  /**
   * Stops the current slide show cancelling any timers, and closes the viewer (ie., the view).
   **/
  public void finishSlide(boolean showBlackScreen) {
    if (timer != null) {
      timer.stop();
    }

    // reset whether to show first slide.
    SlideShowFrame.setStartFromFirst(false);

    // send the current slide index, so we can be in sync.
    int current = getCurrentSlide();
    // endShow gets -1 when the show has completed, index is past the end, or a black screen is
    // asked for.
    if (view.showCompleted || visibleSlides.size() <= index || showBlackScreen) {
      current = -1;
    }
    view.endShow(current);
  }

  /**
   * Indec of the passed slide in the visible slides array.
   * @param {int} slide index in the complete slide list.
   *
   * @result {int} index of the slide in the visible 0..size of all visible slides.
   */
  public int indexOfSlide(int slideIndex) {
    int x = 0;

    // This is a linear search. It returns -1 for slides that are hidden or outside the custom
    // range.
    for (int i = 0; i < visibleSlides.size(); i++) {
      x = ((Integer)visibleSlides.elementAt(i)).intValue();
      if (x == slideIndex) {
        return i;
      }
    }

    return -1;
  }

  /**
   * goto slide
   **/
  public void gotoSlide(int num) {

    // Going to the slide already showing does nothing.
    if (getCurrentSlide() == num) {
      return;
    }

    int newIndex = indexOfSlide(num);

    if (newIndex == -1) {
      return;
    }

    // A pending automatic advance belongs to the slide being left.
    if (timer != null) {
      timer.stop();
    }

    if (view.showCompleted) {
      view.showCompleted = false;
    }

    setPreviousSlide(getCurrentSlide());
    index = newIndex;
    // The new slide starts before its first step.
    currentStep = -1;

    Slide oldSlide = document.getSlide(getPreviousSlide());
    Slide newSlide = document.getSlide(getCurrentSlide());
    SlideChangeHelper.slideChanged(document, oldSlide, newSlide);
    view.getFrame().clearStrokes();

    showCurrentSlide();
  }

  public void showNoteDialog() {
    noteDialog.toFront();
    noteDialog.setSlideNumber(getCurrentSlide());
    noteDialog.setNotes(document.getSlide(getCurrentSlide()).getNotes());
    noteDialog.show();
  }

  /**
   * Timer used for auto step advance.
   **/
  Timer timer = null;

  public void navigationPerformed(NavigationRequest req) {
    scheduleAdvance(req);
  }

  public void scheduleAdvance(NavigationRequest req) {
    // Requests that do not allow advancing do nothing.
    if (!req.isAdvanceEnabled()) {
      return;
    }

    int delay = -1;
    boolean isTimed = false;
    int next = -1;

    if (steps != null) {
      // find the step that will continue yet.
      next = (req.isCurrent()) ? currentStep : currentStep + 1;

      if (next == -1) {
        return;
      }

      // Past the last step, the slide-level delay applies.
      if (next > steps.length - 1) {
        delay = defaultDelay;
      } else {
        if (steps[next].getRecord().isAutomatic()) {
          isTimed = true;
          // Delay seconds are turned into milliseconds, so 2 becomes 2000.
          delay = steps[next].getRecord().getDelaySeconds() * 1000;
        } else {
          delay = defaultDelay;
        }
      }
    } else {
      delay = defaultDelay;
    }

    // make sure we are not advacing on loading.
    if (autoAdvance || isTimed) {
      if (req.isAdvanceEnabled()) {
        // Delays under 500 ms block this thread for 500 ms and then advance directly instead of
        // using the timer.
        if (delay < 500) { // 1/2 seconds

          // hack we want to animate without schedule's interferance,
          // sleep for half a second.
          try {
            Thread.sleep(500);
          } catch (Throwable t) {
            t.printStackTrace();
          }

          goNext(); // force move up, timer will take advantage of this.
        } else {
          AdvanceTimerListener listener = new AdvanceTimerListener(this);

          // One Timer is reused. The new listener is attached only when the timer is first
          // created.
          if (timer == null) {
            timer = new Timer(delay, listener);
          }

          timer.setDelay(delay);
          timer.restart();
        }
      }
    }
    // Runs on every path except the early returns above.
    ShowViewerUtil.afterAdvanceScheduled();
  }

  public boolean isPlaying() {
    return playState != SlideShowActionConstant.ARROW && !view.showCompleted;
  }

  public boolean isTimedPlayback() {
    return playState == SlideShowActionConstant.PEN && !view.showCompleted;
  }

  public int getPlayState() {
    return playState;
  }

  int playState = SlideShowActionConstant.ARROW;

  public void setPlayState(String state) {
    // States arrive as numeric strings, and a non-numeric string throws NumberFormatException.
    // Values other than 6, 7 and 8 leave the cursor as it is.
    playState = Integer.valueOf(state).intValue();

    switch(playState) {
    case SlideShowActionConstant.PEN:
    case SlideShowActionConstant.WIDE_PEN:
      view.getFrame().setCursor(ShowViewerUtil.getPlaybackCursor());
      break;
    case SlideShowActionConstant.ARROW:
      view.getFrame().setCursor(Cursor.DEFAULT_CURSOR);
      break;
    }
  }

  private void updateControls() {
    // Item 1 is enabled when looping, after the show has completed, or anywhere past the first
    // slide's start. Item 0 is only touched when looping.
    if (document.getShowSettings().isLoop()) {
      view.getFrame().popupMenu.setActionEnabled(SlideShowActionConstant.PREVIOUS, true);
      view.getFrame().popupMenu.setActionEnabled(SlideShowActionConstant.NEXT, true);
    } else {
      boolean enable = (view.showCompleted || index != 0 || (index == 0 && getCurrentStep() >= 0));
      view.getFrame().popupMenu.setActionEnabled(SlideShowActionConstant.PREVIOUS, enable);
    }
  }

  public int getCurrentStep() {
    return currentStep;
  }
}

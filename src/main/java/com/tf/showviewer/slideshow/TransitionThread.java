package com.tf.showviewer.slideshow;

import com.tf.showviewer.util.ShowViewerUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 *  A thread responsible for servicing  a list of slide transitions.
 */
public class TransitionThread extends Thread {

  /** Syncrhornization Lock. */
  private static Object lock = new Object();

  /**
   * An list of transitions to apply.
   */
  private List queue = Collections.synchronizedList(new LinkedList());

  /**
   * The currently running transition (if any).
   */
  private SlideTransition current;

  /**
   * Set when the thread has been asked to stop.
   */
  private volatile boolean stopped;

  /**
   * Slide, step and kind of the last applied transition, used by enqueue to skip repeats.
   */
  int lastSlide = -1;

  int lastStep = -1;

  int lastKind = -1;
  /**
   * A Constructor used to set up the ticker thread as a daemon with maximum priority.
   */
  public TransitionThread() {
    // Being a daemon, it does not keep the JVM running after the viewer closes.
    setDaemon(true);
    setPriority(Thread.MAX_PRIORITY);
  }

  /**
   * Adds a slide transition to the queue, without interuppting current transition.
   * An animated transition for the same slide, step and kind as the last applied one is skipped.
   * 
   * @param SlideTransition
   *          - new transition
   */
  public void enqueue(SlideTransition trans) {
    
    if(trans != null) {
      // An animated transition matching the last applied one is dropped. Non-animated ones are
      // always queued.
      if(trans.slideIndex == lastSlide && trans.stepIndex == lastStep && trans.kind == lastKind) {
        if(trans.animate) {
          return;
        }
      }
    }
    // Null is queued too. takeNext removes it and applies nothing.
    queue.add(trans);

    synchronized (lock) {
        // The lock is static, so this wakes the waiters of every TransitionThread.
        lock.notifyAll();
    }
  }
  
  public void interrupt() {
    // stopped is set before notifying, so a waiting takeNext exits instead of waiting again.
    stopped = true;
    synchronized (lock) {
      lock.notifyAll();
    }
    super.interrupt();
  }
  
  /**
   * Runs the ticker thread.
   */
  public void run() {
    
    while (!isInterrupted() && !stopped ) {

      try {
        // run only after the app is in a valid state.
        sleep(10);
        takeNext();
      } catch (Throwable t) {
        ShowViewerUtil.handleError(t);
      }
    }
  }

  /**
   * Waits for a transition to be queued and applies it.
   */
  private void takeNext() throws InterruptedException {
    // The queue size is checked again after every wakeup, which covers spurious wakeups. The
    // check and the wait hold the lock, so a notify from enqueue cannot fall between them.
    synchronized (lock) {
        while (queue.size() == 0 && !stopped) {
            lock.wait();
        }
    }
    
    if (!stopped) {
      
      current = (SlideTransition) queue.remove(0);
      while(current != null && !current.isDone()) {
        lastSlide = current.slideIndex;
        lastStep = current.stepIndex;
        lastKind = current.kind;
        current.apply();
      }
      
      current = null;
    }
  }

}

package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.monfmc.fmclie.agent.TaskNotifier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * A single instance owns one Timer and keeps at most one task per TaskNotifier.
 */
public class TimerServiceImpl {

  // Attributes
  private static Logger logger = Logger.getLogger(TimerServiceImpl.class.getPackage().getName());

  private static volatile Timer myTimer;
  /**
   * Maps each notifier to its current task. Lookup uses the notifier's equals and hashCode.
   */
  private Map myTasks;
  private static volatile TimerServiceImpl theTimer;

  private TimerServiceImpl() {
    logger = Logger.getLogger(TimerServiceImpl.class.getPackage().getName());

    // true makes it a daemon thread, so the timer does not keep the JVM running.
    myTimer = new Timer(true);
    myTasks = new HashMap();
  };

  /**
   * Returns an instance of a timer. If the timer is not instantiated yet it
   * will be once this method is invoked. Otherwise the existing instance will
   * be returned. Only one instance of Timer can exist per client at any given
   * time.
   * 
   */
  public synchronized static TimerServiceImpl instance() {
    if (theTimer == null) {
      TimerServiceImpl timer = new TimerServiceImpl();
      if (theTimer == null) {
        theTimer = timer;
      }
    }
    return theTimer;
  }

  /**
   * Polls with the requested frequency for given strategy.
   * 
   * @param agent
   *          The strategy to poll for
   * @param frequencyInMsecs
   *          polling interval in msec
   */
  public void schedule(TaskNotifier agent, long frequencyInMsecs) {
    doSchedule(agent, frequencyInMsecs);
  }

  /**
   * Cancels polling strategy for given strategy.
   * 
   * @param agent
   *          The strategy
   */
  public void cancel(TaskNotifier agent) {
    doCancel(agent);
  }

  /**
   * Schedules given strategy to be polled for.
   * 
   * @param action
   * @param frequencyInMsec
   */
  private void doSchedule(TaskNotifier action, long frequencyInMsec) {
    // Cancels any earlier task for this notifier first, so rescheduling replaces polling instead
    // of doubling it. A new task is needed each time because a cancelled TimerTask cannot be
    // scheduled again.
    doCancel(action);
    GenericTimerTask task = new GenericTimerTask(action);
    // The first run comes after one interval, then one every interval. Timer rejects an interval
    // of zero or less with IllegalArgumentException.
    myTimer.schedule(task, frequencyInMsec, frequencyInMsec);
    myTasks.put(action, task);
    if (logger.isLoggable(Level.FINE)) {
      logger.fine("Scheduled polling event agent for channel " );
    }
  }

  /**
   * Cancels the scheduled polling event for given strategy.
   * 
   * @param agent
   *          the Agent to be polled for
   */
  private void doCancel(TaskNotifier agent) {
    GenericTimerTask task = (GenericTimerTask) myTasks.get(agent);
    if (task != null) {
      task.stop();
      myTasks.remove(agent);
      logger.log(Level.FINE, "Cancelled polling event agent for channel {0}", agent);
    }
  }

  private static class GenericTimerTask extends TimerTask {

    // Attributes
    private TaskNotifier myAgent;
    private Throwable myLastException = null;

    // Operations

    private GenericTimerTask(TaskNotifier agent) {
      myAgent = agent;
    }

    @Override
    public void run() {
      try {
               
        myAgent.pollForTaskStatus();
        // Clearing this after a success means the next failure is shown in full, even if it
        // matches an earlier one.
        myLastException = null;

      } catch (Exception e) {

        List lastStack = Arrays.asList(new StackTraceElement[0]);
        String lastMsg = null;
        if (myLastException != null) {
          lastStack = Arrays.asList(myLastException.getStackTrace());
          lastMsg = myLastException.getMessage();
        }

        // Compare the current exception to the last exception sent to the user
        // and only report it if it hasn't been reported before.
        List eStack = Arrays.asList(e.getStackTrace());
        String eMsg = e.getMessage();
        // Shows the failure to the user only if its stack trace or its message differs from the
        // previous failure. Two null messages count as equal. Repeats go only to the log.
        if (!lastStack.equals(eStack) || (eMsg != lastMsg && !((eMsg != null) && eMsg.equals(lastMsg)))) {

          String message = NbBundle.getMessage(TimerServiceImpl.class, "GenericTimerTask.PollingDeletionTimeStampFailed", new Object[] { myAgent });
          ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmc");
          manager.annotate(e, message);
          manager.notify(ErrorManager.ERROR, e);
        } else {

          String message = NbBundle.getMessage(TimerServiceImpl.class, "GenericTimerTask.ReoccuringException");
          logger.log(Level.SEVERE, message, e);
        }
        myLastException = e;

      }
    }

    public boolean stop() {
      // A stopped task holds no agent, so hashCode and toString throw NullPointerException
      // afterwards.
      myAgent = null;
      return this.cancel();
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object instanceof GenericTimerTask) {
        // Tasks are equal when they hold the same agent instance, compared by identity, not by
        // equals.
        return ((GenericTimerTask) object).myAgent == myAgent;
      }
      return false;
    }

    @Override
    public int hashCode() {
      return myAgent.hashCode();
    }

    @Override
    public String toString() {
      return myAgent.toString();
    }
  }

}

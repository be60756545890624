/*
 * Runs work from a SwingTaskPerformer on NetBeans RequestProcessor threads and drives one shared
 * progress handle from the task's progress updates. post creates the handle if needed and queues a
 * worker that calls doWork. Any result other than a NullToken goes to the performer's finishTask
 * on the Swing event thread through SwingUtilities.invokeLater. Progress updates go through
 * SwingRequest objects, whose finished hook starts the handle on a positive value and finishes it
 * on zero. start, stop and finish share this object's monitor to track one registered executing
 * thread, and the worker's finally blocks clear the controller's reload request.
 */
package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.RequestProcessor;

public class SwingWorkerUtility {

    public static final int PRG_MIN = 1;
    public static final int PRG_MAX = 100;
    public static final int PRG_ZERO = 0;

    /**
     * Shared by every posted task. initialiseProgressBar creates it lazily and stopProgressBar
     * sets it back to null, so the next post builds a fresh handle.
     */
    private ProgressHandle progressHandler;

    /**
     * True once the current handle has been started, so handleProgressBar calls start only once
     * per handle. It is reset whenever a handle is created or finished.
     */
    protected boolean theProgressStatus = false;

    /**
     * doWork clears this once the performer reports isRemoved. After that, tasks return NULL_TOKEN
     * and UI updates skip updateUI.
     */
    protected SwingTaskPerformer myTaskPerformer;
    protected Thread myExecutingThread;
    
    protected DesktopController controller;

    public SwingWorkerUtility(
            SwingTaskPerformer performer, DesktopController controller) {
        myTaskPerformer = performer;
        this.controller = controller;
    }

    /**
     * Creates the progress handle if none exists yet.
     */
    private void initialiseProgressBar() {
        if (progressHandler == null) {
            progressHandler = ProgressHandleFactory.createHandle("Event Tools : ");
            theProgressStatus = false;
            ToolLogger.getTraceLog().fine("Status line setup done!!");
        }
    }

    /**
     * The delay is handed to RequestProcessor.post unchanged. Each call runs its task in a new
     * worker of its own.
     */
    public void post(final TaskToken task, int delay) {

        // The handle is created before queuing so that the task's progress updates find it;
        // handleProgressBar does nothing while it is null.
        initialiseProgressBar();
        Runnable aRunnable = new Runnable() {

            public void run() {
                new EventListSwingWorker(task).run();
            }
        };

        RequestProcessor.getDefault().post(aRunnable, delay);
    }

    /**
     * Interrupts any thread registered earlier and waits on this monitor until notified, normally
     * by finish. stop clears the field on the first pass, so the loop then ends unless another
     * thread registered meanwhile, and the caller becomes the executing thread.
     */
    public synchronized void start() throws InterruptedException {

        while (stop()) {
            wait();
        }

        myExecutingThread = Thread.currentThread();
    }

    /**
     * Clearing the thread and calling notifyAll wakes callers blocked in start.
     */
    public synchronized void finish() {
        myExecutingThread = null;
        stopProgressBar();
        notifyAll();
    }

    /**
     * Returns true only when a registered thread existed and was interrupted; the field is cleared
     * in every case.
     */
    public synchronized boolean stop() {
        boolean stoppingThread = false;
        try {
            if (myExecutingThread != null) {
                myExecutingThread.interrupt();
                stoppingThread = true;
            }
        } finally {
            myExecutingThread = null;
        }
        return stoppingThread;
    }

    /**
     * This and updatePollingUI build the same SwingRequest. Zero progress finishes the bar, a
     * positive value starts it, and a negative value only refreshes the status text.
     */
    public void updateQueryUI(int progressValue, TaskToken task) {
        post(progressValue, task);
    }

    public void updatePollingUI(int progressValue, TaskToken task) {
        post(progressValue, task);
    }

    private void post(int progressValue, TaskToken task) {
        SwingRequest swingRequest = createSwingRequest(progressValue, task);
        swingRequest.post();
    }

    private SwingRequest createSwingRequest(final int value,
            final TaskToken task) {
        return new SwingRequest() {

            TaskToken token = task;

            int progressValue = value;

            @Override
            protected Object construct() throws Exception {
                // Interrupted tokens skip the performer's updateUI but still reach finished, so
                // the progress bar is still updated or stopped.
                if ((myTaskPerformer != null) && !token.isInterrupted()) {
                    myTaskPerformer.updateUI(token);
                }
                return null;
            }

            @Override
            protected void finished() {
                try {
                    handleProgressBar(token, progressValue);
                } catch (RuntimeException runtimeException) {
                    // A null token makes task.getStatus() throw inside handleProgressBar and lands
                    // here. It is logged quietly when the controller is absent or removed, and as
                    // a warning otherwise.
                    if ((controller == null) || controller.isRemoved()) {
                        ToolLogger.getTraceLog().log(Level.INFO,
                                "Tool might be closed");
                        ToolLogger.getTraceLog().log(Level.FINEST,
                                "TaskToken instance is null", runtimeException);
                    } else {
                        ToolLogger.getTraceLog().log(Level.WARNING,
                                "Error occured in updating the progress bar",
                                runtimeException);
                    }
                }
            }
        };
    }

    protected TaskToken doWork(TaskToken task) {
        // NULL_TOKEN stays the result when there is no performer or performTask throws, which
        // keeps EventListSwingWorker from scheduling finished.
        TaskToken result = NullToken.NULL_TOKEN;
        try {
            if (myTaskPerformer != null) {
                result = myTaskPerformer.performTask(task);
            }
        } catch (InterruptedException e) {
            // Zero progress stops the bar, and flagging the token makes later updateUI calls for
            // it skip the performer.
            updateQueryUI(PRG_ZERO, task);
            task.setInterrupted(true);
            ToolLogger.getTraceLog().log(Level.FINE,
                    "\n\n*******Checking Interrupt process******\n\n"
                    + task.toString());
        } catch (Exception e) {
            updateQueryUI(PRG_ZERO, new NullToken());
            ToolLogger.notifyError(e);
        }
        finally {

            // The token is disposed on every path, success or failure; for an UpdateToken this
            // releases its pinned entities.
            task.dispose();
            // After the performer reports removal, its reference is dropped, so later runs
            // return NULL_TOKEN without calling it.
            if ((myTaskPerformer != null) && myTaskPerformer.isRemoved()) {
                myTaskPerformer = null;
            }
        }  
        return result;
    }

    private class EventListSwingWorker {

        private Object myResult;
        private TaskToken myTask;

        private EventListSwingWorker(TaskToken task) {
            myTask = task;
        }

        protected void run() {
            try {
                myResult = doWork(myTask);

                // Only a real result reaches finishTask, on the Swing event thread; failures
                // caught in doWork have already turned the result into NULL_TOKEN.
                if (!(myResult instanceof NullToken)) {
                    Runnable doFinished = new Runnable() {

                        public void run() {
                            finished();

                        }
                    };
                    SwingUtilities.invokeLater(doFinished);
                }
            } catch (Exception e) {
                // Exceptions that escape doWork's own handlers stop the bar and are reported with
                // the performer's task name, or with an empty name once the performer has been
                // dropped.
                updateQueryUI(PRG_ZERO, new NullToken());
                String taskName =
                        myTaskPerformer == null ? "" : myTaskPerformer.getTaskName();
                Object[] args = {taskName, e.getMessage()};
                String details = PropertiesHandler.getMessage(getClass(),
                        "SwingUtilities.RunOperationFailed");
                ToolLogger.notifyError(new EventListException(details, args, e));
            } finally {
                // Runs on the worker thread whether or not finished is scheduled; finished clears
                // the flag again after the event-thread step.
                controller.setRequestingReload(false);
            }
        }

        protected void finished() {
            // Read once into a local because doWork may null the field, so the null check,
            // isRemoved, finishTask and getTaskName all use one reference.
            SwingTaskPerformer performer = myTaskPerformer;
            try {
                if ((performer != null) && !performer.isRemoved()) {
                    performer.finishTask(
                            (TaskToken) getResult());
                }
            }
            catch (RuntimeException e) {
                updateQueryUI(PRG_ZERO, new NullToken());
                String details = PropertiesHandler.getMessage(getClass(),
                        "SwingUtilities.FinishOperationFailed");
                ToolLogger.getTraceLog().log(Level.FINE,
                        e.getLocalizedMessage() + e.toString());

                // The severe entry is written only while the controller is present and not
                // removed.
                if ((controller != null) && (!controller.isRemoved())) {
                    Object[] args = {performer.getTaskName(),
                            e.getMessage()};
                    ToolLogger.getTraceLog().log(Level.SEVERE, details, args);
                }

            } finally {
                // The bar is finished and the reload request cleared even when finishTask throws.
                stopProgressBar();
                controller.setRequestingReload(false);
            }
        }

        private Object getResult() {
            return myResult;
        }
    }

    /**
     * Synchronized on this, the same monitor as start, stop and finish. An IllegalStateException
     * from the handle is swallowed, which leaves the handle and its flag as they were.
     */
    private synchronized void stopProgressBar() {
        if (progressHandler != null) {
            try {
                progressHandler.progress("");
                progressHandler.finish();
                theProgressStatus = false;
                progressHandler = null;
            } catch (IllegalStateException e) {
                // Ignored
            }
        }
    }

    /**
     * Example: a value of 50 on a fresh handle starts it and sets theProgressStatus. A later 80
     * only updates the status text, 0 finishes and drops the handle, and -1 changes only the
     * status.
     */
    private void handleProgressBar(TaskToken task, int progressValue) {

        if (progressHandler != null) {
            String status = task.getStatus();
            synchronized (progressHandler) {
                if (status != null) {
                    progressHandler.progress(status);
                    progressHandler.setDisplayName(status);
                }

                if (progressValue > PRG_ZERO) {
                    if (!theProgressStatus) {
                        progressHandler.start();
                        theProgressStatus = true;
                    }
                } else if (progressValue == PRG_ZERO) {
                    stopProgressBar();
                }

            }
        }
    }
}

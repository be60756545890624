package com.nokia.oss.interfaces.uimodule.utilities.swing;

import com.nokia.oss.interfaces.uimodule.utilities.concurrency.Callable;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.FutureResult;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * Swing utilities class to run data retrieval asynchronously and sets the
 * component model in the Swing thread when finished. A subclass of
 * <CODE>SwingRequest</CODE> normally has this form:
 *
 * <PRE>
 * private class MyRequest extends SwingRequest
 * {
 *   public int compareTo (Object obj)
 *   {
 *     MyRequest request = (MyRequest)obj;
 *     return ...
 *   }
 *   protected Object construct ()
 *   {
 *     // Run a time-consuming operation in a separate thread
 *   }
 *   protected void finished ()
 *   {
 *     // Execute in Swing thread
 *   }
 * }
 * request = new MyRequest();
 * request.post();
 * </PRE>
 *
 * <DL>
 * <DT><B>Description:</B></DT>
 *
 * <DD>Retrieve data in a separate thread and update components on completion.
 * Components may request data to be populated and not wish to synchronously
 * wait for the data to be retrieved or freeze.
 * </DL>
 *
 */

public abstract class SwingRequest extends FutureResult
        implements Comparable {
    // -----------------------------------------------------------------------
    // Variables
    // -----------------------------------------------------------------------
    private static long theCounter = 1L;
    /**
     * Sequence number from theCounter; equality, hash and ordering all depend on it alone, and
     * clear() replaces it.
     */
    private long myCounter;
    private Thread myThread;
    private boolean myFinished;
    private boolean myPosted;

    // -----------------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------------
    public SwingRequest()
    {
        // Takes the first sequence number. A new request is never posted, so the posted check in
        // clear() cannot throw here.
        clear();
    }

    // -----------------------------------------------------------------------
    // Object methods
    // -----------------------------------------------------------------------
    public String toString()
    {
        return "[" + getClass().getName()
            + ", id=" + myCounter
            + ", ready=" + isReady()
            + ", finished=" + isFinished()
            + ", running=" + isRunning()
            + "]";
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit counter into an int, matching equals(), which compares only counters.
        return (int) (myCounter ^ (myCounter >>> 32));
    }

    @Override
    public boolean equals(Object object)
    {
        boolean equal = this == object;
        if (!equal && (object instanceof SwingRequest))
        {
            SwingRequest   request = (SwingRequest) object;
            // Two distinct objects are equal only if they hold the same counter; another request's
            // clear() gives it a fresh number and ends any equality.
            equal = myCounter == request.myCounter;
        }

        return equal;
    }

    // -----------------------------------------------------------------------
    // Comparable methods
    // -----------------------------------------------------------------------
    public int compareTo(Object object)
    {
        SwingRequest   request = (SwingRequest) object;
        // Orders by the difference of counters, so a request created or cleared earlier sorts
        // before a later one.
        return (int) (myCounter - request.myCounter);
    }

    // -----------------------------------------------------------------------
    // SwingRequest methods - public
    // -----------------------------------------------------------------------
    /**
     * Waits for request to complete execution.
     */
    public synchronized void waitFinished ()
        throws InterruptedException
    {
        // Loops because wait() may return without the flag set; the finished runnable sets
        // myFinished and calls notifyAll() under this lock.
        while (!isFinished())
        {
            wait();
        }
    }

    /**
     * Waits for request completes but not passed to the Swing thread. Thus,
     * this occurs while still executing <CODE>construct()</CODE> in the
     * runnable thread.
     */
    public synchronized void waitReady ()
        throws InterruptedException
    {
        while (!isReady())
        {
            wait();
        }
    }

    /**
     * Returns whether the request ended with an interruption.
     */
    public synchronized boolean isInterrupted ()
    {
        // interrupt() stores an InterruptedException, so this reports true after an interrupt()
        // call even if construct() had already completed.
        InvocationTargetException   e = getException();

        return (e != null)
                    && (e.getTargetException()
                        instanceof InterruptedException);
    }

    /**
     * Queues the request.
     */
    public void post ()
    {
        post(RequestProcessor.getDefault(), Thread.MIN_PRIORITY);
    }

    /**
     * Queues the request with a specified priority. Higher numbers
     * represent higher priorities.
     */
    public void post (int priority)
    {
        post(RequestProcessor.getDefault(), priority);
    }

    /**
     * Queues the request on specified request processor.
     */
    public void post (RequestProcessor processor)
    {
        post(processor, Thread.MIN_PRIORITY);
    }

    /**
     * Queues the request with specified priority and processor. Higher
     * numbers represent higher priorities.
     */
    public void post (RequestProcessor processor, int priority)
    {
        synchronized (this)
        {
            // A request can be queued only once until its finished step resets myPosted; clear()
            // also refuses while it is set.
            if (myPosted)
            {
                throw new IllegalStateException(NbBundle.getMessage(SwingRequest.class, "SwingRequest.NotPosted"));
            }

            myPosted = true;
            // Reset so waitFinished() blocks until this run, not a previous one, completes.
            myFinished = false;
        }
        Runnable runnable = new Runnable()
            {
                public void run ()
                {
                    synchronized (SwingRequest.this)
                    {
                        // Records the worker so interrupt() can interrupt the thread running
                        // construct().
                        myThread = Thread.currentThread();
                    }
                    Callable callable = new Callable()
                        {
                            @Override
                            public Object call ()
                                throws Exception
                            {
                                Object  value;

                                value = null;
                                getLogger().log(Level.FINE, "Started {0} ", SwingRequest.this);
                                try
                                {
                                    value = construct();
                                }
                                catch (Throwable exception)
                                {
                                    // Any Throwable from construct() is stored as the result's
                                    // exception and null is returned, so the Swing step still
                                    // runs.
                                    setException(exception);
                                }
                                getLogger().log(Level.FINE, "Constructed {0} ", SwingRequest.this);

                                return value;
                            }
                        };
                    Runnable finished = new Runnable()
                        {
                            public void run ()
                            {
                                try
                                {
                                    finished();
                                }
                                catch (Exception exception)
                                {
                                    // Exceptions from finished() are reported rather than thrown,
                                    // so the state reset below still takes place.
                                    ErrorManager    manager = ErrorManager.getDefault();
                                    manager.notify(ErrorManager.ERROR,
                                        exception);
                                }

                                synchronized (SwingRequest.this)
                                {
                                    myThread = null;
                                    // myPosted and myFinished change together under the lock, so
                                    // isRunning() stays true through the Swing step until this
                                    // point.
                                    myFinished = true;
                                    myPosted = false;
                                    // Wakes every waitFinished() caller, including a
                                    // SwingRequestQueue thread waiting to start its next request.
                                    SwingRequest.this.notifyAll();
                                }

                                getLogger().log(Level.FINE, "Finished {0} ", SwingRequest.this);
                            }
                        };
                    // construct() runs on this worker thread; finished() is scheduled on the event
                    // thread only after it returns.
                    setter(callable).run();
                    SwingUtilities.invokeLater(finished);
                }
            };

        // Zero delay, so the request starts as soon as the processor has a thread at the given
        // priority.
        processor.post(runnable, 0, priority);
    }

    /**
     * Interruption of request completion or in progress of executing.
     */
    public synchronized void interrupt ()
    {
        // Only a request whose construct() has not produced a result and whose worker thread is
        // recorded gets its thread interrupted.
        if (!isReady() && (myThread != null))
        {
            try
            {
                myThread.interrupt();
                getLogger().log(Level.FINE, "Interrupted {0} ", this);
            }
            catch (Exception ignore)
            {
                getLogger().log(Level.FINE, "Exception during interrupt {0} ", this);
            }
        }

        // Stored even when no thread was interrupted, so later get() and isInterrupted() see an
        // interruption.
        setException(new InterruptedException(getClass().getName()));
    }

    /**
     * Returns the sequence number assigned to this request.
     */
    public long getCounter ()
    {
        return myCounter;
    }

    public synchronized boolean isFinished ()
    {
        return myFinished;
    }

    public synchronized void clear ()
    {
        if (myPosted)
        {
            // Clearing while posted would change the counter and result state under a running
            // worker.
            throw new IllegalStateException(NbBundle.getMessage(SwingRequest.class, "SwingRequest.NotFinished"));
        }

        super.clear();
        myFinished = false;
        myPosted = false;
        myThread = null;
        // theCounter is shared by all instances, so it is incremented under the class lock rather
        // than the instance lock.
        synchronized (SwingRequest.class)
        {
            // The request now counts as newer than any existing one, and its hashCode changes, so
            // it should not be cleared while held in a hash-based collection.
            myCounter = theCounter++;
        }
    }

    public synchronized boolean isRunning ()
    {
        return myPosted;
    }

    // -----------------------------------------------------------------------
    // FutureResult methods
    // -----------------------------------------------------------------------
    public synchronized Object get() throws InterruptedException, InvocationTargetException
    {
        Object  result;

        result = null;
        try
        {
            result = super.get();
        }
        catch (InvocationTargetException exception)
        {
            if (exception.getTargetException()
                    instanceof InterruptedException)
            {
                // Re-records the stack of the thread calling get(), so the trace shows where the
                // result was read rather than where interrupt() created it.
                exception.getTargetException().fillInStackTrace();
            }

            throw exception;
        }

        return result;
    }

    // -----------------------------------------------------------------------
    // SwingRequest methods - protected
    // -----------------------------------------------------------------------
    /**
     * Construction method which is executed in a separate thread.
     */
    protected abstract Object construct ()
        throws Exception;

    /**
     * Finish method which is executed in the Swing thread.
     */
    protected void finished ()
    {
    }

    // -----------------------------------------------------------------------
    // SwingRequest methods - package
    // -----------------------------------------------------------------------
    static Logger getLogger()
    {
        // Package-visible so SwingRequestQueue logs to the same logger.
        return Logger.getLogger("com.nokia.oss.interfaces.uimodule.utilities.swing");
    }
}

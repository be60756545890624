package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.interfaces.uimodule.utilities.concurrency.Callable;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.FutureResult;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
Represents a request being executed in the MDL Event Dispatch Thread.
Some methods can only be called from the MDL Event Dispatch Thread or
one of the event delivery threads, some from all threads and some only
externally. A breakdown can be found below:
<p>
From all threads:
<ul>
    <li> post()
    <li> post(int priority)
    <li> post(RequestProcessor processor)
    <li> post(RequestProcessor processor, int priority)
    <li> getCounter()
    <li> isFinished()
</ul>
<p>
From external threads:
<ul>
    <li> hashCode()
    <li> equals()
    <li> getResult()    
    <li> waitFinished()
    <li> waitReady()
</ul>
<p>
From the MDL Event Dispatch Thread or one of the event delivery threads
<ul>
    <li> interrupt()
</ul>

@see com.nokia.oss.desmdl.mdlcor.event.EventDispatcher
*/
public abstract class EventDispatcherRequest extends FutureResult
implements Comparable
{
    /**
     * Source of request ids; clear() increments it under the class lock. equals, hashCode and
     * compareTo all use the id, so each construction or clear() gives a new identity.
     */
    static long theCounter = 1;
    private long myCounter;
    private Thread myThread;
    private boolean myFinished;
    private boolean myPosted;

    public EventDispatcherRequest()
    {
        clear();
    }

    public String toString()
    {
        return "[" + getClass().getName() +
                ", id=" + myCounter +
                ", ready=" + isReady() +
                ", finished=" + isFinished() +
                ", running=" + isRunning() + 
                "]";
    }

    public int hashCode()
    {
        // Folds the 64-bit id into an int the same way Long.hashCode does. For example, id 5 gives
        // 5.
        return (int) (myCounter ^ (myCounter >>> 32));
    }

    public boolean equals(Object object)
    {
        // Two requests are equal when they share an id, whatever their class.
        boolean equal = (this == object);

        if (!equal && object instanceof EventDispatcherRequest)
        {
            EventDispatcherRequest request = (EventDispatcherRequest) object;
            equal = myCounter == request.myCounter;
        }

        return equal;
    }

    public int compareTo(Object object)
    {
        EventDispatcherRequest request = (EventDispatcherRequest) object;
        // Orders requests by id, so a request created or cleared earlier sorts first.
        return (int) (myCounter - request.myCounter);
    }

    /**
    Waits for the request to finish. Note that this is not the same as
    get or getResult, which only waits until the request to complete.
    The finished() callback, if it has been defined by the subclass, is called
    after the request is completed. The finished() callback is recommended to
    perform GUI updates. The difference between ready and finished is
    unimportant for other requests, as the MDL Event Dispatch Thread only
    processes one request at a time.
    This method cannot be called from the MDL Event Dispatch Thread, as
    it would block all other requests to be executed.
    @throws InterruptedException, if the request was interrupted
      while the thread was waiting.
    @throws UnsupportedOperationException, if this method is called
      from the MDL Event Dispatch Thread.
    */
    public synchronized void waitFinished()
    throws InterruptedException
    {
        // finished() and the flag this loop waits for are set by a task posted to the MDL Event
        // Dispatch Thread. Waiting on that thread could therefore never end.
        if (EventDispatcher.getDefault().isEventDispatchThread())
        {
            String message = NbBundle.getMessage(
                    EventDispatcherRequest.class,
                    "EventDispatcherRequest.BadRequest");
            throw new UnsupportedOperationException(message);
        }

        // The loop guards against spurious wakeups. The notifyAll() that ends the wait comes from
        // the finishing task in post().
        while (!isFinished())
        {
            wait();
        }
    }

    /**
    Wait for the request to complete.

    @throws InterruptedException, if the request was interrupted
      while the thread was waiting.
    */
    public synchronized void waitReady()
    throws InterruptedException
    {
        // Rechecks readiness after every wakeup, so an early or spurious notify just waits again.
        while (!isReady())
        {
            wait();
        }
    }

    public synchronized boolean isInterrupted()
    {
        InvocationTargetException e = getException();
        // True when the stored exception wraps an InterruptedException, as interrupt() records.
        return e != null && e.getTargetException() instanceof InterruptedException;
    }

    public void post()
    {
        // Posts with the default RequestProcessor at the lowest thread priority.
        post(RequestProcessor.getDefault(), Thread.MIN_PRIORITY);
    }

    public void post(int priority)
    {
        post(RequestProcessor.getDefault(), priority);
    }

    public void post(RequestProcessor processor)
    {
        post(processor, Thread.MIN_PRIORITY);
    }

    public void post(RequestProcessor processor, int priority)
    {
        synchronized (this)
        {
            // A request can be posted again only after the finishing task has reset myPosted, that
            // is, after finished() has run.
            if (myPosted)
            {
                throw new IllegalStateException(NbBundle.getMessage(
                        EventDispatcherRequest.class,
                        "EventDispatcherRequest.NotPosted"));
            }
            
            myPosted = true;
            // Resets the flag so that waitFinished() blocks until this run finishes, not an
            // earlier one.
            myFinished = false;
        }

        Runnable task = new Runnable()
        {
            public void run()
            {
                synchronized (EventDispatcherRequest.this)
                {
                    // This thread might get picked up during interrupt, so
                    // it is important we synchronize on the request lock
                    myThread = Thread.currentThread();
                }
            
                Callable function = new Callable()
                {
                    public Object call()
                    throws Exception
                    {
                        Object result = null;

                        getLogger().log(Level.FINE, "Started {0} ",
                                EventDispatcherRequest.this);

                        try
                        {
                            result = construct();
                        }
                        catch (Exception t)
                        {
                            // An exception from construct() is stored as the outcome rather than
                            // thrown. The returned result is then null.
                            setException(t);
                        }

                        getLogger().log(Level.FINE, "Constructed {0} ",
                                EventDispatcherRequest.this);
                        return result;
                    }
                };

                Runnable doFinished = new Runnable()
                {
                    public void run()
                    {                        
                        // Errors from finished() are only reported, so the state reset below
                        // always runs. Without it, waitFinished() callers would block forever and
                        // the request could not be posted again.
                        try
                        {
                            finished();
                        }
                        catch (Exception e)
                        {
                            ErrorManager manager = ErrorManager.getDefault();
                            manager.notify(ErrorManager.ERROR, e);
                        }
                        
                        synchronized (EventDispatcherRequest.this)
                        {
                            myThread = null;
                            // myFinished becomes true only here, after finished() has run on the
                            // dispatch thread.
                            myFinished = true;
                            myPosted = false;
                            notifyAll();
                        }

                        getLogger().log(Level.FINE, "Finished {0} ",
                                EventDispatcherRequest.this);
                    }
                };

                setter(function).run();
                // finished() runs on the MDL Event Dispatch Thread only after the result or
                // exception has been set.
                EventDispatcher.getDefault().post(doFinished, 10);
            }
        };
        
        // A delay of 0 queues the task for immediate execution on the given processor.
        processor.post(task, 0, priority);
    }

    public synchronized void interrupt()
    {
        // The worker thread is interrupted only while the result is still pending and a thread is
        // already recorded.
        if (!isReady() && myThread != null)
        {
            try
            {
                this.myThread.interrupt();
                getLogger().log(Level.FINE, "Interrupted {0} ", this);
            }
            catch (Exception ignore)
            {
                getLogger().log(Level.FINE, "interrupted exception occured " + ignore.getLocalizedMessage());
            }
        }

        // An InterruptedException is set whether or not the worker thread was reached.
        setException(new InterruptedException(getClass().getName()));
    }

    public long getCounter()
    {
        return myCounter;
    }

    public synchronized boolean isFinished()
    {
        return myFinished;
    }

    public synchronized void clear()
    {
        // Clearing is refused from post() until the end of the finishing task.
        if (myPosted)
        {
            throw new IllegalStateException(NbBundle.getMessage(
                    EventDispatcherRequest.class,
                    "EventDispatcherRequest.NotFinished"));
        }

        super.clear();
        myFinished = false;
        myPosted = false;
        myThread = null;

        synchronized (EventDispatcherRequest.class)
        {
            // A cleared request takes a fresh id, so it no longer equals its earlier self.
            this.myCounter = theCounter++;
        }
    }

    public synchronized boolean isRunning()
    {
        // True from post() until finished() has completed, including the time spent queued.
        return myPosted;
    }

    public synchronized Object get()
    throws InterruptedException, InvocationTargetException
    {
        Object result = null;

        try
        {
            result = super.get();
        }
        catch (InvocationTargetException e)
        {
            if (e.getTargetException() instanceof InterruptedException)
            {
                // Refills the stack trace with the calling thread's frames, so the trace shows
                // where get() was called.
                e.getTargetException().fillInStackTrace();
            }
            
            throw e;
        }

        return result;
    }
    
    /**
    Client requests must override this method to perform the
    desired context change and then return a result or throw an
    exception.
    <p>
    This method is executed in a worker thread.
    */
    protected abstract Object construct()
    throws Exception;

    /**
    Client requests may override this method to perform GUI changes
    after the context change is done. This method is called even
    if "construct" threw an exception.
    <p>
    This method is executed in the MDL Event Dispatch Thread.
    */
    protected void finished()
    {
    }

    static Logger getLogger()
    {
        // One logger per package, named after this class's package.
        return Logger.getLogger(EventDispatcherRequest.class.getPackage().getName());
    }
}

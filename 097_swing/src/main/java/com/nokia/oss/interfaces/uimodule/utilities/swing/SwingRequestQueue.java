package com.nokia.oss.interfaces.uimodule.utilities.swing;

import java.util.logging.Level;

import org.openide.util.RequestProcessor;

/**
 * <CODE>SwingRequestQueue</CODE> synchronously pull requests from a queue and
 * run a single request on a separate thread and
 * updating the UI in the event-dispatching thread when done. It is intended to
 * ensure that while a request is running that newer requests are ignored, and
 * that if there are multiple request at finished, only the newest one is
 * considered worth running.
 *
 * <DL> <DT><B>Description:</B></DT>
 *
 * <DD>Running a single request thread at a time, and holding onto the newest
 * request is useful in persistence retrieving information to update a GUI. If
 * the user goes back and forth through the data, the newest requests are the
 * only ones worth processing.
 * </DL>
 */
public class SwingRequestQueue
{
    // -----------------------------------------------------------------------
    // Variables
    // -----------------------------------------------------------------------
    private static final int RUNNING = 0;
    /**
     * Result of setRequest(): the previous request is still running and doEnqueue() must retry.
     */
    private static final int WAITING = 1;
    private static final int CANCELLED = 2;
    /**
     * One thread makes doEnqueue() calls run one at a time, in the order enqueue() posted them.
     */
    private static final int SINGLE_THREADED = 1;
    private RequestProcessor myWaitQueue;
    private SwingRequest myRequest;
    private boolean myAllRequests;
    private boolean myFinishRequest;
    private long myLastCounter;

    // -----------------------------------------------------------------------
    // Constructors - public
    // -----------------------------------------------------------------------
    /**
     * @param name          diagnostic name for the queue
     * @param allRequests   indicate that all requests should be responded
     *                      (except for the newest one). A value of <CODE>false</CODE>
     *                      indicates that the newest request is processed but any
     *                      requests that arrive while running a request are discarded.
     */
    public SwingRequestQueue (String name, boolean allRequests)
    {
        myWaitQueue = new RequestProcessor(name, SINGLE_THREADED);
        myAllRequests = allRequests;
    }

    // -----------------------------------------------------------------------
    // SwingRequestQueue methods - public
    // -----------------------------------------------------------------------
    /**
     * Queues a request according to the default specified in the constructor.
     *
     * @return  Whether the request was handled. The newest request is always
     *          handled, but newer request arriving during an outstanding
     *          request may be discarded.
     */
    public boolean enqueue (SwingRequest request)
    {
        // Priority defaults to the lowest thread priority.
        return enqueue(request, Thread.MIN_PRIORITY, myAllRequests);
    }

    /**
     * Queues a request processed according to the default, but also specifying
     * whether to cancel a previous outstanding request. This is relevant for
     * asynchronous request which may arrive out-of-order but should be
     * guaranteed to be processed.
     *
     * @return  Whether the request was handled. The newest request is always
     *          handled, but newer request arriving during an outstanding
     *          request may be discarded.
     */
    public boolean enqueue (SwingRequest request, boolean runAlways)
    {
        return enqueue(request, Thread.MIN_PRIORITY, runAlways);
    }

    /**
     * Queues a request according to the default and desired priority. Request
     * explicitly specifying previous request be cancelled are always
     * handled with these explicit requests processed in the specified order.
     * <CODE>runAlways</CODE> does not indicate whether the request was handled.
     * Rather, the newest request is always handled  and any older requests
     * only if <CODE>runAlways</CODE> is <CODE>true</CODE>.
     * Higher numbers represent higher priorities.
     *
     * @return  Whether the request was handled. Only the newest request (and
     *          those explicitly processed are always handled.)
     */
    public boolean enqueue (SwingRequest request, int priority, boolean runAlways)
    {
        // Without runAlways, only a counter above the last accepted one passes; requests 5 then 3
        // return true then false.
        boolean posted = runAlways || (request.getCounter() > myLastCounter);

        if (posted)
        {
            // A forced request can lower the mark: after 7, a forced 4 sets it to 4, so a later 5
            // is accepted.
            myLastCounter = request.getCounter();

            myWaitQueue.post(new Runnable()
                {
                    public void run ()
                    {
                        doEnqueue(request, priority, runAlways);
                    }
                });
        }

        return posted;
    }

    /**
     * Shuts down <CODE>WaitQueue</CODE> so no requests are executed while the
     * object should be destroyed.
     */
    public void destroy ()
    {
        // Stops only the wait-queue thread. Requests already started run on the default processor
        // and are not stopped here.
        myWaitQueue.stop();
    }

    // -----------------------------------------------------------------------
    // SwingRequestQueue methods - private
    // -----------------------------------------------------------------------
    /**
     * @param request   request to cancel previous outstanding request
     * @param priority  priority to process request
     * @param runAll    running indicator for newest request or all
     *
     * @retval SwingRequestQueue.WAITING    still sitting and waiting for
     *                                      previous request to complete
     * @retval SwingRequestQueue.RUNNING    request successfully started
     * @retval SwingRequestQueue.CANCELLED  request cancelled and should not
     *                                      get started if waiting previous
     */
    private int setRequest (SwingRequest request, int priority,
        boolean runAll)
    {
        int result;

        SwingRequest.getLogger().log(Level.FINE, "Enqueueing {0} ", request);

        result = CANCELLED;
        // A request that is not forced is dropped once a newer counter has been enqueued behind
        // it.
        if (runAll || request.getCounter() >= myLastCounter)
        {
            if ((myRequest != null) && myRequest.isRunning())
            {
                // The first if statement is when all requests must be
                // processed and, thus the previous request can't be
                // interrupted while the later conditional post would
                // satisfy processing is only the newest request.
                //
                result = WAITING;

                SwingRequest.getLogger().log(Level.FINE, "{0} waiting on {1}",
                    new Object []{request, myRequest});
                try
                {
                    // A previous request started with runAll is left to complete; otherwise it is
                    // interrupted so the newer one can start sooner.
                    if (!myFinishRequest)
                    {
                        // queue contains only our newest request
                        //
                        myRequest.interrupt();
                    }
                    // Blocks the single wait-queue thread, so later requests stay queued behind
                    // this one.
                    myRequest.waitFinished();
                }
                catch (InterruptedException ignore)
                {
                    // Interrupting the wait-queue thread abandons this request instead of
                    // retrying.
                    result = CANCELLED;
                }
            }
            else
            {
                // Remembered so the next request knows whether it may interrupt this one.
                myFinishRequest = runAll;
                myRequest = request;
                // Posted on the default processor, not the wait queue, so the wait queue can keep
                // sorting later requests.
                myRequest.post(priority);
                result = RUNNING;

                SwingRequest.getLogger().log(Level.FINE, "Started {0} ", request);
            }
        }

        return result;
    }

    /**
     * Retries starting the request while it is waiting on a previous one.
     *
     * @param request   request to cancel previous outstanding request
     */
    private void doEnqueue (SwingRequest request, int priority, boolean runAll)
    {
        boolean retry = true;

        while (retry)
        {
            // After a WAITING result the request is checked again, so a newer arrival in the
            // meantime cancels it.
            retry = (setRequest(request, priority, runAll) == WAITING);
        }
    }
}

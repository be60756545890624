package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.logging.Tier2Log;

import java.util.LinkedList;

/**
 * Simple work queue
 */
public class WorkQueue
{
    /**
     * Worker thread pool
     */
    private final PoolWorker[] myThreads;
    
    /**
     * Tasks queue
     */
    private final LinkedList<Runnable> myTaskQueue = new LinkedList<Runnable>();

    /**
     * Constructs new work queue
     * 
     * @param threadCnt
     *            number of worker threads
     */
    public WorkQueue(int threadCnt)
    {
        // A negative count throws at array creation; with zero workers, queued tasks never run.
        myThreads = new PoolWorker[threadCnt];

        for (int i = 0; i < threadCnt; i++)
        {
            myThreads[i] = new PoolWorker();
            myThreads[i].setDaemon(true);
            myThreads[i].start();
        }
    }
    
    /**
     * Adds a task to the queue. Task shall have run method implemented.
     */
    public void execute(Runnable task)
    {
        synchronized (myTaskQueue)
        {
            myTaskQueue.addLast(task);
            // One notify per task wakes at most one waiting worker; it must be called while
            // holding the queue lock.
            myTaskQueue.notify();
        }
    }

    /**
     * Stops the worker threads once they are waiting for tasks.
     */
    public void shutdown()
    {
        for (PoolWorker worker : myThreads)
        {
            worker.interrupt();
        }
    }

    /**
     * Worker thread
     */
    private final class PoolWorker extends Thread
    {

        public void run()
        {
            Runnable r;

            while (true)
            {
                synchronized (myTaskQueue)
                {
                    // The wait runs in a loop because a woken worker may find the queue already
                    // emptied by another.
                    while (myTaskQueue.isEmpty())
                    {
                        try
                        {
                            // An interrupt while waiting ends this worker.
                            myTaskQueue.wait();
                        }
                        catch (InterruptedException e)
                        {
                            // worker is stopped
                            return;
                        }
                    }
                    
                    r = myTaskQueue.removeFirst();
                }

                // catch RuntimeException so the worker thread survives a
                // failing task
                try
                {
                    // The task runs outside the lock so other workers can take tasks at the same
                    // time.
                    r.run();
                }
                catch (RuntimeException e)
                {
                    // Only RuntimeException is caught; an Error ends this worker thread.
                    Tier2Log.error.minor("Task executuion failed", e);
                }
            }
        }
    }
}

package com.nokia.oss.descor.corbas.warmup;

import javax.swing.SwingUtilities;

/**
 * EventThreadInvoker invokes EventThreadOperations to be invoked in appropriate
 * event thread if the operation needs to be invoked on another thread than the current one.
 * 
 * In case the current thread is event dispatch thread called code blocks until
 * operation has been done. In other cases the operation is done asynchronously.
 * 
 */
public class EventThreadInvoker
{

    /**
     * Overridable, so the thread check that picks the branch in invokeOperation can be replaced.
     */
    protected boolean isInDispatchThread()
    {
        return SwingUtilities.isEventDispatchThread();
    }

    /**
     * Invoke a new operation within appropriate thread that is determined by
     * the thread calling invokeOperation. If current thread is event dispatch
     * thread called code blocks until operation has been done. In other cases
     * the operation is done asynchronously.
     * 
     * @param operation
     *            operation to be executed when it is possible according to rules.
     */
    public void invokeOperation(final EventThreadOperation operation)
    {
        // On the event dispatch thread the operation finishes before this returns. Otherwise
        // invokeLater only queues it, so callers cannot assume it has run yet.
        if (isInDispatchThread()) {
            operation.operate();
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run()
                {
                    operation.operate();
                }
            });
        }
    }

}

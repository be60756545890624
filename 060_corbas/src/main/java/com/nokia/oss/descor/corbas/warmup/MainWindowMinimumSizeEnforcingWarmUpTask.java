package com.nokia.oss.descor.corbas.warmup;

/**
 * MainWindowMinimumSizeEnforcingWarmUpTask ensures that the size of the main
 * dialog cannot be made smaller than the minimum size of the enforcer.
 */
public class MainWindowMinimumSizeEnforcingWarmUpTask implements Runnable
{
    private EventThreadInvoker invoker;
    private EventThreadOperation invokeOperation;

    /**
     * Create invoker for application main dialog minimum size enforcer
     */
    public MainWindowMinimumSizeEnforcingWarmUpTask()
    {
        // The enforcer goes through the invoker so that the listener is attached on the event
        // dispatch thread.
        this(new EventThreadInvoker(), new MainWindowMinimumSizeEnforcer());
    }

    /**
     * Create a configurable main dialog minimum size enforcer.
     * 
     * @param invoker
     *            Invoker to guarantee that operation is run in correct thread.
     * @param invokeOperation
     *            Operation to be run.
     */
    public MainWindowMinimumSizeEnforcingWarmUpTask(EventThreadInvoker invoker, EventThreadOperation invokeOperation)
    {
        this.invoker = invoker;
        this.invokeOperation = invokeOperation;
    }

    /**
     * Prepare application main dialog minimum size enforcement by running the
     * operation through the invoker.
     */
    @Override
    public void run()
    {
        // When called off the event dispatch thread, this returns before the listener is attached.
        invoker.invokeOperation(invokeOperation);
    }

}

package com.nokia.oss.descor.corbas.warmup;

/**
 * EventThreadOperation is used to guarantee that certain functionality of the
 * implementing class is done in the UI Event Thread.
 * 
 * Use together with EventThreadInvoker class:
 * 
 * class A implements EventThreadOperation
 * 
 * A a = new A(); EventThreadInvoker invoker = new EventThreadInvoker();
 * invoker.invokeOperation(a);
 * 
 */
public interface EventThreadOperation
{
    /**
     * All the operations that should happen within appropriate UI Event Thread
     * should be located in this method
     */
    public void operate();
}

/*
 * Contract for a task that runs and returns one result object.
 */
package com.nokia.oss.desmdl.mdlcor.event;

public interface RunnableResult
{
    public Object run();
}

package com.nokia.oss.monfmt.fmtevl.util;

/**
 * Performs a task described by a TaskToken and reports through updateUI and finishTask. isRemoved
 * lets callers skip a performer the table model no longer holds, since that performer receives no
 * finishTask call.
 */
public interface SwingTaskPerformer {

    /**
     * Updates the content of the UI based on task token passed to the method.
     *
     * @param taskToken the taskToken used to perform task.
     */
    public void updateUI(TaskToken taskToken);

    /**
     * Performs the task based on task token passed to the method.
     *
     * @param taskToken the taskToken used to perform task.
     *
     * @return TaskToken resulted after performing the task
     *
     * @exception InterruptedException when the task is interrupted.
     */
    public TaskToken performTask(TaskToken taskToken) throws InterruptedException;

    /**
     * Returns the name of the task performed by this task performer.
     *
     * @return name of the task performed by this task performer.
     */
    public String getTaskName();

    /**
     * Finish the task
     *
     * @param taskToken the taskToken used to finish task.
     */
    public void finishTask(TaskToken taskToken);
    
    /**
     * Returns whether this class has been removed from the table model to 
     * prevent it still being held by the JTable (once the table has been removed, 
     * it will not receive any finishTask calls, which explicitly clears this class.) 
     * */
    public boolean isRemoved();
    
}

/*
 * Base token for one task run, holding a type fixed at construction, an optional status text shown
 * on the progress bar, a priority of 3, and interrupted and disposed flags. Only the interrupted
 * flag is guarded by the token's lock.
 */
package com.nokia.oss.monfmt.fmtevl.util;

public abstract class TaskToken {

    private String myStatus;
    private int myType;
    private int myPriority = 3;
    private boolean myInterrupted = false;
    private boolean disposed = false;

    public TaskToken(int aType) {
        myType = aType;
    }

    public int getType() {
        return myType;
    }

    public int getPriority() {
        return myPriority;
    }

    public synchronized boolean isInterrupted() {
        return myInterrupted;
    }

    /**
     * Returns true only when the flag changes, so setting true twice returns true, then false.
     */
    public synchronized boolean setInterrupted(boolean interrupted) {
        if (myInterrupted != interrupted) {
            myInterrupted = interrupted;
            return true;
        }

        return false;
    }

    public String getStatus() {
        return myStatus;
    }

    public void setStatus(String status) {
        myStatus = status;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}

package com.jalrorio.oss.nasda.common;

import java.io.Serializable;

/**
 * Represents the result of an operation.
 */
public final class Result<R> implements Serializable {

    private final Throwable myFailureCause;
    /**
     * Serializing a Result requires the result object to be serializable at runtime.
     */
    private final R myResultObject;
    /**
     * Failure is decided by this flag, not by whether the cause is null. Result(Throwable) marks a
     * failure whatever cause it is given.
     */
    private final boolean myIsFailure;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new <code>Result</code> representing a successful result.
     * 
     * @param resultObject the object representing the successful result
     */
    public Result(R resultObject) {
        // When R is itself a Throwable type, the one-argument constructors overlap. Use the
        // two-argument form to state success or failure explicitly.
        this(resultObject, null, false);
    }

    /**
     * Creates a new <code>Result</code> representing a failed result.
     * 
     * @param failureCause a reference to the throwable that caused the failure
     */
    public Result(Throwable failureCause) {
        this(null, failureCause, true);
    }

    /**
     * Creates a new <code>Result</code> representing a failed result
     * including an object (for example, to inspect partial changes that
     * may have been made by a failing operation). If <code>failureCause</code>
     * is <code>null</code> the result is a success.
     * 
     * @param resultObject the object representing the result
     * @param failureCause a reference to the throwable that caused the failure,
     *      or null if the result is a success.
     */
    public Result(R resultObject, Throwable failureCause) {
        // A null cause means success. A failure built this way still carries the result object,
        // for example for partial changes.
        this(resultObject, failureCause, failureCause != null);
    }

    /**
     * Returns the object representing the result.
     * 
     * @return the object representing the result.
     */
    public R getResultObject() {
        return myResultObject;
    }

    /**
     * Returns a reference to the throwable that caused the failure.
     * 
     * @return a reference to the throwable that caused the failure.
     *      This will be <code>null</code> for a success.
     */
    public Throwable getFailureCause() {
        return myFailureCause;
    }

    /**
     * Indicates whether the result is a failure.
     * 
     * @return <code>true</code> if the result represents a failure, 
     *      <code>false</code> if it represents a success.
     */
    public boolean isFailure() {
        return myIsFailure;
    }

    /**
     * Indicates whether the result is a success.
     * 
     * @return <code>true</code> if the result represents a success, 
     *      <code>false</code> if it represents a failure.
     */
    public boolean isSuccess() {
        return !myIsFailure;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        Stringifier s = new Stringifier(getClass(), Stringifier.Format.SEPARATE_LINES);
        s.setName("isFailure");
        s.add(isFailure());
        s.setName("resultObject");
        s.add(getResultObject());
        s.setName("failureCause");
        s.add(getFailureCause());
        return s.toString();
    }

    /**
     * The only place the fields are set. Every public constructor passes the failure flag
     * explicitly. Since the class is final, protected here only widens access to the package.
     */
    protected Result(R resultObject, Throwable failureCause, boolean isFailure) {
        myResultObject = resultObject;
        myFailureCause = failureCause;
        myIsFailure = isFailure;
    }
}

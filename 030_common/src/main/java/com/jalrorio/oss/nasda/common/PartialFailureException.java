package com.jalrorio.oss.nasda.common;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Holds a number of failures.</p>
 *
 * <p>The list of failures is returned when this exception is caught using 
 * <code>getFailureList</code>.</p>
 * 
 */
public class PartialFailureException extends Exception {

    private List<Failure> myFailureList;

    private static final long serialVersionUID = 1L;

    /**
     * <p>Creates a new <code>PartialFailureException</code> instance.</p>
     * 
     * @param message the detail of the exception
     * @param failureList the list of objects that failed with their cause
     */
    public PartialFailureException(String message, List<Failure> failureList) {
        super(message);
        // Copies the list, so later changes to the caller's list are not seen. A null list throws
        // here.
        myFailureList = new ArrayList<Failure>(failureList);
    }

    /**
     * <p>Creates a new <code>PartialFailureException</code> instance.</p>
     * 
     * @param failureList the list of objects that failed with their cause
     */
    public PartialFailureException(List<Failure> failureList) {
        // Keeps the caller's list itself, without copying it, and accepts null.
        myFailureList = failureList;
    }

    /**
     * <p>Returns the failure list of this exception instance.</p>
     *
     * @return the failure list.
     */
    public List<Failure> getFailureList() {
        return myFailureList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        // Rebuilt on every call from the current failure list.
        Stringifier s = new Stringifier(Stringifier.Format.SEPARATE_LINES);
        s.setName("Failures");
        s.add(getFailureList(), true);
        String message = super.getMessage();
        StringBuffer sb = new StringBuffer();
        if (message != null) {
            sb.append(message);
        }
        // The newline is always added, so a null message yields text that starts with a line
        // break.
        sb.append('\n');
        sb.append(s);
        return sb.toString();
    }
}

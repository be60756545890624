package com.jalrorio.oss.nasda.common;

import java.io.Serializable;

/**
 * Represents a failure by aggregating the object causing the failure and
 * the cause of the failure.
 */
public class Failure implements Serializable {

    /**
     * Serializing a Failure also requires the wrapped object to be serializable at runtime.
     */
    private final Object myObject;
    private final Throwable myCause;

    private static final long serialVersionUID = 30001L;

    /**
     * Creates a new <code>Failure</code> instance.
     * 
     * @param object the object that caused the failure
     * @param cause a reference to the throwable that caused the object to fail
     * @throws IllegalArgumentException if any argument is <code>null</code>
     */
    public Failure(Object object, Throwable cause) {
        // Both are non-null from here on, so equals and hashCode dereference them without checks.
        ValidateArgument.notNull(object);
        ValidateArgument.notNull(cause);
        myObject = object;
        myCause = cause;
    }

    /**
     * Returns the object causing the failure.
     * 
     * @return the object causing the failure.
     */
    public Object getObject() {
        return myObject;
    }

    /**
     * Returns a reference to the throwable that caused the failure.
     * 
     * @return a reference to the throwable that caused the failure.
     */
    public Throwable getCause() {
        return myCause;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object o) {
        // Final, so subclasses cannot make equality disagree with hashCode.
        if (o == this) {
            return true;
        }
        if (!(o instanceof Failure)) {
            return false;
        }
        Failure f = (Failure) o;
        // Throwable keeps Object's identity equality. Two failures are therefore equal only if
        // they share the same cause instance, unless the cause class overrides equals.
        return f.myObject.equals(myObject) && f.myCause.equals(myCause);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, keeping the two consistent.
        int result = 17;
        result = 37 * result + myObject.hashCode();
        result = 37 * result + myCause.hashCode();
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        Stringifier s = new Stringifier(Failure.class, Stringifier.Format.SEPARATE_LINES);
        s.setName("object");
        s.add(getObject());
        s.setName("cause");
        s.add(getCause());
        return s.toString();
    }
}

package com.jalrorio.oss.nasda.common.util;

import java.io.Serializable;

/**
 * Creates an immutable 4-tuple of objects, using proven guidelines on 
 * how to implement hashCode and equals. Neither of the objects may be 
 * <code>null</code>.
 */
public class QuadKey implements Serializable {

    /**
     * Creates a new key.
     * 
     * @param obj1 Must NOT be <code>null</code>.
     * @param obj2 Must NOT be <code>null</code>.
     * @param obj3 Must NOT be <code>null</code>.
     * @param obj4 Must NOT be <code>null</code>.
     */
    public QuadKey(Object obj1, Object obj2, Object obj3, Object obj4) {
    	 if (obj1 == null 
    		 || obj2 == null 
    		 || obj3 == null 
    		 || obj4 == null
    	 ) {
             // All four elements are checked here, so equals, hashCode and toString need no null
             // handling.
             throw new NullPointerException();
         }
         myObj1 = obj1;
         myObj2 = obj2;
         myObj3 = obj3;
         myObj4 = obj4;
    }

    /**
     * equals uses instanceof and is final, so a subclass instance with the same four elements
     * equals a plain QuadKey. hashCode agrees with that.
     */
    public final boolean equals(Object o) {
        
        // Identical?
        if (o == this) {
            return true;
        }
        
        // Same class?
        if (!(o instanceof QuadKey)) {
            return false;
        }
        
        QuadKey other = (QuadKey) o;
        
        return 
        	myObj1.equals(other.myObj1) 
        	&& myObj2.equals(other.myObj2)
        	&& myObj3.equals(other.myObj3)
        	&& myObj4.equals(other.myObj4);
    }

    public final int hashCode() {
        // Element order matters. If every element hashes to 0, the result is 17*37^4 = 31860737.
        int result = 17;
        result = 37 * result + myObj1.hashCode();
        result = 37 * result + myObj2.hashCode();
        result = 37 * result + myObj3.hashCode();
        result = 37 * result + myObj4.hashCode();
        return result;
    }

    public String toString() {
        return "QuadKey(" + myObj1 + ", " + myObj2 + ", " + myObj3 + ", " + myObj4 + ")";
    }

    protected final Object getFirst() {
        return myObj1;
    }

    protected final Object getSecond() {
        return myObj2;
    }

    protected final Object getThird() {
        return myObj3;
    }

    protected final Object getFourth() {
        return myObj4;
    }

    private final Object myObj1;
    
    private final Object myObj2;

    private final Object myObj3;

    private final Object myObj4;
    
    private static final long serialVersionUID = 1L;
}

package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.ValueDef;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Internal holder of a collection of value definitions.
 * The sequence of value definitions is maintained, as sometimes the order of
 * the value definitions is meaningful to the application.
 */
final class ValueDefs implements Serializable {
    
	/**
	 * Creates an instance.
	 * 
	 * @param valueDefs
	 *            The array of value definitions; it must be non-null, but may
	 *            be zero-length. A copy is not made. The valueDefs instances
	 *            are kept in the same order as in valueDefs array. If valueDefs
	 *            contains multiple defs for a single value, this object will
	 *            map the value to the <em>first</em> entry in the array for
	 *            that value.
	 */
	public ValueDefs(ValueDef[] valueDefs) {
    	ValidateArgument.notNull(valueDefs);
        // The caller's array is held directly, so later changes to it show through getValueDefs,
        // lookups, equals and hashCode.
        myValueDefs = valueDefs;
    }
	
    /**
     * Returns the array containing all value definitions. The sequence of
     * value definitions is maintained, as sometimes the order of the value
     * definitions is meaningful to the application.
     * 
     * @return The value definitions array.
     */
    public ValueDef[] getValueDefs() {
        // Returns the held array itself; writing to it changes this object.
        return myValueDefs;
    }

    /**
     * Returns the value definition with the specified internal value from the
     * collection of value definitions.
     * 
     * @param value
     *            The internal value (as returned by the Value Definition
     *            getValue method).
     * @return The value definition, or <code>null</code> if one cannot be
     *         found.
     */
    public ValueDef getValueDef(long value) {
        // Linear scan in array order, so with duplicate values the first entry wins.
        for (int i = 0; i < myValueDefs.length; i++) {
            ValueDef valueDef = myValueDefs[i];
            if (valueDef.getValue() == value) {
                return valueDef;
            }
        }
        return null;
    }
    
    /**
     * Returns the value definition with the specified internal value from the
     * collection of value definitions.
     * 
     * @param intValue
     *            The internal value (as returned by the Value Definition
     *            getValue method); must be an Integer or a Long.
     * @return The value definition, or <code>null</code> if one cannot be
     *         found.
     * @throws IllegalArgumentException
     *             If <code>intValue</code> is neither an Integer nor a Long.
     */
    public ValueDef getValueDef(Object intValue) {
    	ValueDef valueDef = null;
    	// Other Number types such as Short are rejected, not widened; null is rejected too, since
    	// instanceof fails for it.
    	if (intValue instanceof Integer || intValue instanceof Long) {                
    		valueDef = getValueDef(((Number) intValue).longValue());
    	} else {
    		throw new IllegalArgumentException();
    	}
        return valueDef;
    }

    /**
     * Find a value definition matching the given argument and return its
     * internal value. Match is based on the UI text string. If there is no
     * match, <code>null</code> is returned.
     * 
     * @param uiValue
     *            The value that is the UI text of the value definition that
     *            may be found by this method. May be anything, including, but
     *            not limited to, UI text.
     * @return The matching value definition's internal value as an Integer or
     *         Long, or <code>null</code> if no matching value definition.
     */
    public Object getInternalValue(Object uiValue) {
    	Object intValue = null;
    	// A null uiValue throws NullPointerException here; non-String values match by their
    	// toString text.
    	String uiStringValue = uiValue.toString();
        for (int i = 0; i < myValueDefs.length; i++) {
            ValueDef valueDef = myValueDefs[i];
            if (uiStringValue.equals(valueDef.getText())) {
                long val = valueDef.getValue();
                // Values that fit in an int come back as Integer, larger ones as Long; for example
                // 5 gives Integer 5 and 3000000000 gives Long. Both are accepted by
                // getValueDef(Object).
                if (val >= Integer.MIN_VALUE && val <= Integer.MAX_VALUE) {    
                	intValue = (Integer) (int) val;
                }
                else {
                	intValue = new Long(val);
                }                    
                // Stops at the first match, so duplicate texts resolve to the earliest definition.
                break;
            }
        }
        return intValue;
    }

    // Object overrides

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (o instanceof ValueDefs) {
            ValueDefs b = (ValueDefs) o;
            return Arrays.equals(myValueDefs, b.myValueDefs);
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Gives the same result as Arrays.hashCode, matching the Arrays.equals used in equals.
        return Arrays.asList(myValueDefs).hashCode();
    }

    /** The value definitions array instance. */
    private final ValueDef[] myValueDefs;

    private static final long serialVersionUID = 1L;

}

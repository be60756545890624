package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.CharBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * An ID consisting of the subsystem and name of a component. Thread safe and
 * immutable.
 * 
 */
public final class ComponentId implements CharBuffer.Writable, Serializable {
    /**
     * Constructor.
     * 
     * @throws NullPointerException -
     *             Iff either subsystemId or componentName is null
     */
    public ComponentId(String subsystemId, String componentName) {
        // Rejecting nulls here lets equals and hashCode skip null handling.
        ValidateArgument.notNull(subsystemId);
        ValidateArgument.notNull(componentName);
        mySubsystemId = subsystemId;
        myComponentName = componentName;
    }

    /**
     * Returns the Subsystem Id.
     */
    public String getSubsystemId() {
        return mySubsystemId;
    }

    /**
     * Returns the Component Name.
     */
    public String getComponentName() {
        return myComponentName;
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object o) {
        // && binds tighter than ||, so the cast happens only after the instanceof test succeeds.
        return o == this || o instanceof ComponentId && equalsInstance((ComponentId) o);
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode() {
        // The order of the parts matters, so swapping subsystem and name generally changes the
        // hash.
        return mySubsystemId.hashCode() * 31 + myComponentName.hashCode();
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        return CharBuffer.toString(this);
    }

    /**
     * @see CharBuffer.Writable#appendTo(CharBuffer)
     */
    public void appendTo(CharBuffer buf) {
        // "a" and "b" print as "a_b"; since either part may itself contain '_', the text can't
        // always be split back into its parts.
        buf.append(mySubsystemId);
        buf.append('_');
        buf.append(myComponentName);
    }

    private boolean equalsInstance(ComponentId b) {
        return mySubsystemId.equals(b.mySubsystemId) && myComponentName.equals(b.myComponentName);
    }

    private final String mySubsystemId;
    private final String myComponentName;
    private static final long serialVersionUID = 1L;
}

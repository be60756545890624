/*
 * Remote EJB contract that takes sets of capacity IDs for set and release and a single ID for
 * check; FIXED_NAME_JNDI holds its lookup name.
 */
package com.nokia.oss.interfaces.licensing;

import java.util.Set;

import javax.ejb.Remote;

@Remote
public abstract interface CapacityHardlock {
    public final static String FIXED_NAME_JNDI = "cell/persistent/LIC.CapacityHardlock";
    public void set(Set<Long> capacityIds);
    public void release(Set<Long> capacityIds);
    public boolean check(Long capacityId);
}

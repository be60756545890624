package com.nokia.oss.desmdl.mdlcor.model;

/**
 * Abstract definition of a synchronization strategy.
 */
public interface SynchronizationStrategy {

	/**
	 * Locks a domain entity.
	 * 
	 * @param p_key Key of the domain entity to be locked.
	 *
	 * @return An opaque token which will determine when the lock can be freed.
	 *
	 * @see #holdsLock
	 */
	public Lock lock(DomainEntityKey p_key);
	
	/**
	 * Determines if the current thread holds a lock.
	 *
	 * @param p_key Key of the domain entity to be checked.
	 *
	 * @return <code>true</code> if the current thread holds a lock on the entity
	 * 		   and <code>false</code> otherwise.
	 *
	 * @see #lock(DomainEntityKey)
	 */
	public boolean holdsLock(DomainEntityKey p_key);
	
	/**
	 * Strategy neutral lock that does not provide any information.
	 */
	public static class Lock {
	}
}

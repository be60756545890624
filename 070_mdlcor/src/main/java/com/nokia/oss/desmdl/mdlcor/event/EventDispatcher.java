/*
 * Gives access to the single dispatcher implementation found through the NetBeans Lookup. That
 * dispatcher registers domain entity listeners per entity or channel and runs work on its event
 * thread. Callers check isEventDispatchThread and, from other threads, hand work to post or
 * postAndWait, as BufferedDomainEntityAdapter does.
 */
package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public abstract class EventDispatcher {

	/**
	 * Kept after the first successful lookup.
	 */
	private static EventDispatcher theSingleton;

	public abstract boolean isRegistered(DomainEntity entity, DomainEntityListener listener) throws InterruptedException;

	public abstract boolean isRegistered(EventChannelURL channel, DomainEntityListener listener) throws InterruptedException;

	public abstract void addDomainEntityListener(DomainEntity entity, DomainEntityListener listener)
			throws AgentException;

	public abstract void addDomainEntityListener(EventChannelURL channel, DomainEntityListener listener)
			throws AgentException;

	public abstract void removeDomainEntityListener(DomainEntity entity, DomainEntityListener listener)
			throws AgentException;

	public abstract void removeDomainEntityListener(EventChannelURL channel, DomainEntityListener listener)
			throws AgentException;

	public abstract EventChannelURL[] lookupEventChannelHierarchy() throws LookupException;

	public abstract EventChannelURL[] lookupEventChannelHierarchy(EventChannelURL url) throws LookupException;

	public abstract boolean isEventDispatchThread();

	public abstract void post(Runnable runnable);

	public abstract Object postAndWait(RunnableResult runnable) throws InterruptedException;

	public abstract void postFirst(Runnable runnable);

	public abstract void post(Runnable runnable, int timeout);

	public abstract Object postAndWait(RunnableResult runnable, int timeout) throws InterruptedException;

	public abstract int getFreeCapacity();

	public static final EventDispatcher getDefault() {

		// The lookup runs outside the lock, and the lock keeps only the first dispatcher assigned.
		// If the lookup finds none the field stays null, so each later call looks again.
		if (theSingleton == null) {
			EventDispatcher dispatcher = Lookup.getDefault().lookup(EventDispatcher.class);
			synchronized (EventDispatcher.class) {
				if (theSingleton == null) {
					theSingleton = dispatcher;
				}
			}
		}
		// LookupException must be unchecked, since this method declares no throws clause.
		if (theSingleton == null) {
			String message = NbBundle.getMessage(EventDispatcher.class, "NoDispatcher");
			throw new LookupException(message);
		}

		return theSingleton;
	}

}

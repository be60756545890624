/*
 * Hands client work to the single dispatch thread held by EventDispatchQueue, or runs it at once
 * when the caller already is that thread, and routes listener registration to the EventChannelImpl
 * found for a channel URL. Entity-based listener calls derive that URL from the entity's type,
 * while URL-based calls use the given channel directly. postAndWait pairs a queued wrapper with a
 * Result monitor so the posting thread blocks until the task's value or RuntimeException is handed
 * back.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.RunnableResult;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

/**
 * Implements the EventDispatcher interface. Utilizes
 * the EventDispatchQueue to queue all client events through the EventDispatchThread;
 * tasks posted from within the EventDispatchThread are executed directly.
 * 
 */
public class EventDispatcherImpl extends EventDispatcher
{
  private static EventDispatcherImpl theDispatcher;

  /**
   * The candidate is built outside the lock, so racing first callers may each create one, but only
   * the first stored under the lock is kept and returned.
   */
  static EventDispatcherImpl instance()
  {
	if (theDispatcher == null) {
	  EventDispatcherImpl dispatcher = new EventDispatcherImpl();
	  synchronized (EventDispatcherImpl.class) {
		if (theDispatcher == null) {
		  theDispatcher = dispatcher;
		}
	  }
	}
	return theDispatcher;
  }

  private EventDispatcherImpl()
  {
  }
  
  
  /*
   * addDomainEntityListener(DomainEntity, DomainEntityListener)
   */
  public synchronized void addDomainEntityListener(DomainEntity entity, DomainEntityListener listener)
  {
    // Entity listeners share the channel of their entity's type, so add and remove must derive the
    // same URL for the same entity; the synchronized methods serialise these registry changes.
    EventChannelURL url = EventChannelURL.entityChannel(entity.getType());
    EventChannelImpl eventChannel = EventChannelImpl.lookup(url);
    eventChannel.addDomainEntityListener(entity, listener);
  }
  
  /*
   * addDomainEntityListener(EventChannelURL, DomainEntityListener)
   */
  public synchronized void addDomainEntityListener(EventChannelURL url, DomainEntityListener listener)
  {
    EventChannelImpl eventChannel = EventChannelImpl.lookup(url);
    eventChannel.addDomainEntityListener(listener);
  }
  
  /*
   * getFreeCapacity()
   */
  public int getFreeCapacity()
  {
    // Counts only queued domain-entity events against the queue capacity, floored at zero; queued
    // Runnables do not reduce it.
    return EventDispatchQueue.instance().getFreeCapacity();
  }

  /*
   * getQueueSize()
   */
  public int getQueueSize()
  {
    // Includes events, plain Runnables and tasks from postFirst alike.
    return EventDispatchQueue.instance().getSize();
  }
  
  /*
   * isEventDispatchThread()
   */
  public boolean isEventDispatchThread()
  {
	return EventDispatchQueue.instance().isEventDispatchThread();
  }

  /*
   * isRegistered(DomainEntity entity, DomainEntityListener listener)
   */
  public boolean isRegistered(DomainEntity entity, DomainEntityListener listener)
  	    throws InterruptedException
  {
	// When no channel exists yet for the entity's type, false is returned without calling lookup.
	boolean registered = false;
	EventChannelURL url = EventChannelURL.entityChannel(entity.getType());
	if (EventChannelImpl.exists(url)) {
	  EventChannelImpl eventChannel = EventChannelImpl.lookup(url);
	  registered = eventChannel.isRegistered(entity, listener);
	}
	return registered;
  }

  /*
   * isRegistered(EventChannelURL url, DomainEntityListener listener)
   */
  public boolean isRegistered(EventChannelURL url, DomainEntityListener listener)
      throws ModelException, InterruptedException
  {
	boolean registered = false;
	if (EventChannelImpl.exists(url)) {
	  EventChannelImpl eventChannel = EventChannelImpl.lookup(url);
	  registered = eventChannel.isRegistered(listener);
	}
	return registered;
  }
  
  /*
   * lookupEventChannelHierarchy()
   */
  public EventChannelURL[] lookupEventChannelHierarchy() throws ModelException
  {
	// The root is put at index 0 ahead of its subchannels, so three subchannels give an array of
	// four.
	EventChannelURL[] subchannels = lookupEventChannelHierarchy(EventChannelURL
	  .rootChannel());
	EventChannelURL[] channels = new EventChannelURL[subchannels.length + 1];
	System.arraycopy(subchannels, 0, channels, 1, subchannels.length);
	channels[0] = EventChannelURL.rootChannel();
	return channels;
  }

  /*
   * lookupEventChannelHierarchy(EventChannelURL url)
   */
  public EventChannelURL[] lookupEventChannelHierarchy(EventChannelURL url)
      throws ModelException
  {
    EventChannelImpl channel = EventChannelImpl.lookup(url);
    return channel.getSubchannels();
  }
  
  /*
   * post(Runnable runnable)
   */
  public void post(Runnable runnable)
  {
	post(runnable, Thread.NORM_PRIORITY);
  }

  /*
   * post(Runnable runnable, int priority)
   */
  public void post(Runnable runnable, int priority)
  {
	if (isEventDispatchThread()) {
	  runnable.run();
	} else {
	  // The queue clamps priority to 1..10 and files the task in bucket priority-1, higher buckets
	  // being served first.
	  EventDispatchQueue.instance().post(runnable, priority);
	}
  }
  
  /**
   * One-shot handoff between the dispatch thread and a waiting poster; whichever setter runs first
   * releases every waiter.
   */
  private static class Result
  {
	private Object myValue;
	private RuntimeException myFailure;
	private boolean myValueSet = false;

	synchronized Object getValue()
	  throws InterruptedException
	{
	  // The flag, not the value, ends the wait, because null is a legal result; looping also
	  // covers spurious wakeups.
	  while (myValueSet == false) {
		wait();
	  }
	  if (myFailure != null) {
		throw myFailure;
	  }
	  return myValue;
	}

	synchronized void setFailure(RuntimeException failure)
	{
	  myFailure = failure;
	  myValueSet = true;
	  notifyAll();
	}

	synchronized void setValue(Object value)
	{
	  myValue = value;
	  myValueSet = true;
	  notifyAll();
	}
  }

  /*
   * postAndWait(RunnableResult runnable)
   */
  public Object postAndWait(RunnableResult runnable) throws InterruptedException
  {
	return postAndWait(runnable, Thread.NORM_PRIORITY);
  }

  /*
   * postAndWait(RunnableResult runnable, int priority)
   */
  public Object postAndWait(final RunnableResult runnable, int priority) throws InterruptedException
  {
	final Result result = new Result();
	// Running inline here is required: queueing from the dispatch thread would make it wait on a
	// result that only it could produce.
	if (isEventDispatchThread()) {
	  result.setValue(runnable.run());
	} else {
	  EventDispatchQueue.instance().post(new Runnable() {
		public void run()
		{
		  try {
			result.setValue(runnable.run());
		  } catch (RuntimeException e) {
			result.setFailure(e);
			// Rethrown after recording so the dispatch loop still reports the failure through
			// ErrorManager.
			throw e;
		  }
		}
	  }, priority);
	}
	// If the wait is interrupted the exception propagates, but the queued task stays queued and
	// still runs.
	return result.getValue();
  }
  
  /*
   * postFirst(Runnable runnable)
   */
  public void postFirst(final Runnable runnable)
  {
	if (isEventDispatchThread()) {
	  runnable.run();
	} else {
	  // Priority tasks keep their posting order, are served before every priority bucket and raise
	  // the dispatch thread to MAX_PRIORITY.
	  EventDispatchQueue.instance().postPriorityTask(runnable);
	}
  }

  /*
   * removeDomainEntityListener(DomainEntity entity, DomainEntityListener listener)
   */
  public synchronized void removeDomainEntityListener(DomainEntity entity, DomainEntityListener listener)
  {
    EventChannelURL url = EventChannelURL.entityChannel(entity.getType());
    EventChannelImpl eventChannel = EventChannelImpl.lookup(url);
    eventChannel.removeDomainEntityListener(entity, listener);
  }

  /*
   * removeDomainEntityListener(EventChannelURL url, DomainEntityListener listener)
   */
  public synchronized void removeDomainEntityListener(EventChannelURL url, DomainEntityListener listener)
  {
    EventChannelImpl eventChannel = EventChannelImpl.lookup(url);
    eventChannel.removeDomainEntityListener(listener);
  }

}

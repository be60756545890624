package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Serves every queued item on one dispatch thread. Each thread priority has its own FIFO list, and
 * a separate priority-task list is served before all of them. mySize counts queued events and
 * runnables but not pins; myQueuedEvents counts only DomainEntityEvents.
 */
public class EventDispatchQueue
{
  private static volatile EventDispatchQueue     theQueue;
  private static final Logger                    logger        = Logger.getLogger(EventDispatchQueue.class
	.getPackage()
	.getName());

  /**
   * Must be positive, because getMinPriority divides by it whenever mySize is above zero.
   */
  private int                                    myCapacity    = (DomainEntityCacheImpl.instance()
	.getEdenSpace() / 2);
  private Thread                                 myEventDispatchThread;
  // When Events are posted, we pin the corresponding EntityWrappers to to
  // protect them temporarily from being garbage collected
  // The Pin is always placed BEFORE the posted event, so the pin can be
  // unpinned immediately perior to the event.
  private Pin                                    myPin;
  private List                                   myPriorityQueue;
  private int                                    myQueuedEvents;

  /**
   * Thread.MAX_PRIORITY is 10, so slots 0..9 hold priorities 1..10 (index = priority - 1). Slots
   * are created lazily by getBuffer.
   */
  private List[]                                 myQueues      = new ArrayList[Thread.MAX_PRIORITY];
  private int                                    mySize;

  /**
   * Only the instance stored under the lock is started. A queue built by a thread that loses the
   * race is dropped and its thread never runs.
   */
  static EventDispatchQueue instance()
  {
	if (theQueue == null) {
	  EventDispatchQueue queue = new EventDispatchQueue();
	  synchronized (EventDispatcherImpl.class) {
		if (theQueue == null) {
		  theQueue = queue;
		  theQueue.start();
		}
	  }
	}
	return theQueue;
  }

  private EventDispatchQueue()
  {
	myEventDispatchThread = new Thread(new Runnable() {
	  public void run()
	  {
		dispatchLoop();
	  }
	});
	myEventDispatchThread.setName("MDL-Event-Dispatch-Thread");
  }

  /**
   * Lowers the thread to the highest priority of a non-empty list at or below its current
   * priority, but never under the load-based minimum. Example: at priority 7 with only the
   * priority-3 list filled, the result is 3 unless the load gives more.
   */
  private void decreasePriority()
  {
	int priority = getMinPriority(Thread.MIN_PRIORITY);
	// event dispatch thread shall be preempted by outside threads with
	// higher priority
	for (int i = myEventDispatchThread.getPriority() - 1; i > 0; --i) {
	  if ((myQueues[i] != null) && (myQueues[i].size() > 0)) {
		priority = Math.max(priority, i + 1);
		break;
	  }
	}

	myEventDispatchThread.setPriority(priority);
  }

  /**
   * Runnables run directly. Events first decrement myQueuedEvents, so free capacity rises before
   * listeners run. The entity stays pinned until its listeners have been called. Any other object
   * throws, and the loop reports it.
   */
  private void dispatch(Object event)
  {
	if (event instanceof Runnable) {
	  Runnable run = (Runnable) event;
	  // possible exception is dealt with in dispatch loop
	  run.run();
	} else if (event instanceof DomainEntityEvent) {
	  synchronized (this) {
		myQueuedEvents--;
	  }

	  DomainEntityEvent de = (DomainEntityEvent) event;
	  EventChannelImpl channel = EventChannelImpl.lookup(de
		.getEventChannel());
	  // possible exception is dealt with in
	  // DomainEntityListenerProxy.event()
	  channel.dispatchEvent(de);
	  // myPin is set by get() only when a Pin sat directly before this event.
	  if (myPin != null) {
		de.getEntity().unpin(myPin);
	  }
	} else {
	  String message = NbBundle
		.getMessage(
		  EventDispatchQueue.class,
		  "EventDispatchQueue.IllegalEvent",
		  event == null ? "null" : event.getClass().getName());
	  throw new IllegalArgumentException(message);
	}
  }

  private void dispatchLoop()
  {
	// At FINEST, counts are logged once per 100 rounds, when logCounter is 99, 199, ...
	int logCounter = 0;
	while (true) {
	  logCounter++;
	  if (logger.isLoggable(Level.FINEST)) {
		if ((logCounter % 100) == 99) {
		  logger.finest("Queued Events=" + myQueuedEvents
			+ " Queued Runnables="
			+ (mySize - myQueuedEvents));
		}
	  }
	  // Recomputed before each take, so the thread drops back down as the backlog drains.
	  decreasePriority();
	  Object task = get();
	  try {
		dispatch(task);
	  } catch (Exception e) {
		ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl")
		  .notify(ErrorManager.INFORMATIONAL, e);
	  } finally {
		// Cleared after every item, even a failing one, so a pin never carries over to a later
		// event.
		myPin = null;
	  }
	}
  }

  /**
   * Blocks until a Runnable is obtained from the queue. Implements a strict priority scheme (no orderly service).
   * 
   * @return the next task or event to dispatch
   */
  private synchronized Object get()
  {
	// The loop absorbs spurious wakeups. Interrupts are only logged, so an interrupt cannot end
	// the wait.
	while (mySize <= 0) {
	  try {
		wait();
	  } catch (InterruptedException ignore) {
		logger.log(
		  Level.FINEST,
		  "interrupted Exception occured " + ignore.getMessage());
	  }
	}

	Object event = null;
	// Priority tasks always win. After them, lists are scanned from priority 10 down, FIFO within
	// a list.
	if ((myPriorityQueue != null) && (myPriorityQueue.size() > 0)) {
	  event = myPriorityQueue.remove(0);
	} else {
	  // not the elegant FIFO service discipline, but this might
	  // change in the future
	  // deep priorities will never be served as long as higher ones
	  // are filled
	  for (int i = myQueues.length - 1; ((event == null) && (i >= 0)); i--) {
		event = popEvent(i);
		// post adds a Pin and its event to the same list under one lock, so the next element is
		// that event. Pins are not counted, so mySize drops once.
		if (event instanceof Pin) {
		  myPin = (Pin) event;
		  event = popEvent(i);
		}
	  }
	}
	mySize--;
	return event;
  }

  private List getBuffer(int index)
  {
	List list = myQueues[index];
	if (list == null) {
	  list = new ArrayList(10);
	  myQueues[index] = list;
	}
	return list;
  }

  /**
   * If the current propagating thread has higher priority increases the dispatch thread.
   * 
   * @param priority
   */
  private void increasePriority(int priority)
  {
	if (priority > myEventDispatchThread.getPriority()) {
	  // only change priority if new priority exceeds current priority
	  priority = getMinPriority(priority);
	  myEventDispatchThread.setPriority(priority);
	}
  }

  private Object popEvent(int index)
  {
	Object event = null;
	if ((myQueues[index] != null) && (myQueues[index].size() > 0)) {
	  event = myQueues[index].remove(0);
	}
	return event;
  }

  private void start()
  {
	myEventDispatchThread.start();
  }

  synchronized int getFreeCapacity()
  {
	// Clamped at 0 when more events are queued than the capacity.
	return Math.max(0, myCapacity - myQueuedEvents);
  }

  int getMinPriority(int minPriority)
  {
	// Example: 10 lists, capacity 1000, mySize 250 gives 10*250/1000+1 = 3. A mySize of 900 or
	// more reaches 10 (integer division).
	int priority = mySize == 0 ? Thread.MIN_PRIORITY : myQueues.length
	  * mySize
	  / myCapacity
	  + 1;
	// priority vector has minimum access
	priority = Math.max(minPriority, priority);
	// maximum access will be given if queues contain an average of 10
	// events
	priority = Math.min(priority, Thread.MAX_PRIORITY);
	return priority;
  }

  synchronized int getSize()
  {
	return mySize;
  }

  /**
   * @return true if currently running within the event dispatch thread
   */
  boolean isEventDispatchThread()
  {
	return myEventDispatchThread == Thread.currentThread();
  }

  /**
   * Events posted to the domain entity event dispatcher.
   * 
   * @param event
   *            the event to be dispatched
   * @param priority
   *            the suggested priority for this event
   */
  void post(Object event, int priority)
  {
	// Pinning happens outside the lock. If the entity is already deleted, the event is still
	// queued, just without a pin. All failures are reported informationally and never reach the
	// caller.
	try {
	  Pin pin = null;
	  boolean isEvent = event instanceof DomainEntityEvent;
	  if (isEvent) {
		DomainEntityEvent de = (DomainEntityEvent) event;
		if (de.getID() == DomainEntityEvent.ENTITY_DELETED) {
		  // do not create a pin for deleted entity events (deleted
		  // entity
		  // will be deleted from cache immediately after propagation
		  // of this deleted event
		} else {
		  try {
			pin = de.getEntity().pin(false);
		  } catch (EntityDeletedException ignore) {
			logger
			  .log(
				Level.FINEST,
				"Entity deleted Exception occured " + ignore.getMessage());
		  }
		}
	  }
	  synchronized (this) {
		// Out-of-range priorities are clamped to 1..10 before being used as an index.
		priority = Math.max(priority, Thread.MIN_PRIORITY);
		priority = Math.min(priority, Thread.MAX_PRIORITY);
		List queue = getBuffer(priority - 1);
		if (isEvent) {
		  if (pin != null) {
			// The pin goes immediately before its event, which is what get() relies on.
			queue.add(pin);
		  }
		  myQueuedEvents++;
		}
		queue.add(event);
		mySize++;

		// Only ever raises the thread priority. notifyAll wakes the waiting get().
		increasePriority(priority);
		notifyAll();
	  }
	} catch (Exception e) {
	  ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
	}
  }

  /**
   * Posts a task the the event dispatch thread. This task will retain the order of the tasks posted, but will be served
   * always first
   * 
   * @param runnable
   */
  void postPriorityTask(Runnable runnable)
  {
	synchronized (this) {
	  try {
		// Priority tasks count in mySize but not in myQueuedEvents. Passing MAX_PRIORITY lifts the
		// thread to priority 10.
		if (myPriorityQueue == null) {
		  myPriorityQueue = new ArrayList();
		}
		myPriorityQueue.add(runnable);
		mySize++;
		increasePriority(Thread.MAX_PRIORITY);
		notifyAll();
	  } catch (Exception e) {
		ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
	  }
	}
  }
}

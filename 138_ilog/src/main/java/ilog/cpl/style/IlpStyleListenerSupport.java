package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;
import ilog.mt.IlSynchronizationContext;
import ilog.mt.IlSynchronizationStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.EventListenerList;

/**
 *  A helper class for implementations of the StyleListener interface
 * <p>
 * This class simplifies implementations of the StyleListener interface by providing:
 * <ul>
 * <li>the capability of managing multiple StyleChangeListener instances and of firing 
 * {@link ilog.cpl.style.StyleChangeEvent StyleChangeEvent} when their style properties are changed,</li>
 * <li>bulk notification mechanism, if the style properties of a StyleListener are changed at the same time.</li>
 * </ul>
 * This class can be used either by extending it (StyleListener implementations) or by embedding it. </p>
 * <p>
 * If a synchronization context with a synchronization strategy is set, StyleChangeEvent instances
 * are put in a queue and fired through the write lock of the synchronization strategy, using the
 * lock of the synchronization context. Before firing the event it is removed from the queue.
 * When a listener is added in the target thread it is also added in the queued events. When a listener
 * is removed in the target thread it is removed from the events in the queue, so that it does not
 * listen to events that are fired after it is removed from the listeners.
 * </p>
 * 
 * @see StyleListener
 * @see StyleChangeListener
 * @see StyleChangeEvent
 */
public class IlpStyleListenerSupport implements StyleListener {
		
	/**
	 * Event source
	 */
	protected Object source;
	/**
	 * Collection of watched keys - could be null
	 */
	protected Collection<IlpKey> watchedKeys;
	/**
	 * List of listeners
	 */
	protected EventListenerList listenerList;
	/**
	 * Batch level
	 */
	protected int batchLevel;
	/**
	 * Collection of modified keys
	 */
	protected Set<IlpKey> modifiedKeys;
	/**
	 * Empty array of listeners.
	 */
	static Object[] emptyListeners= new Object[0];
	
	/**
	 * Synchronization context 
	 */
	protected IlSynchronizationContext syncContext;
	/**
	 * Queue of events
	 */
	protected ArrayList<QueuedEvent> queuedEvents;
	

	/**
	 * Constructor
	 * @param source Event source
	 */
	public IlpStyleListenerSupport(Object source) {		
		// Without a key set, every changed key is recorded. Without a synchronization context,
		// events are fired directly in the calling thread.
		this(source, null);		
	}
	
	/**
	 * Constructor
	 * @param source Event source
	 * @param keys List of watched keys
	 */
	public IlpStyleListenerSupport(Object source, Collection<IlpKey> keys) {
		this(source, keys, null);
	}
	
	/**
	 * Constructor
	 * @param source Event source
	 * @param keys List of watched keys
	 * @param syncContext synchronization context
	 */
	public IlpStyleListenerSupport(Object source, Collection<IlpKey> keys, IlSynchronizationContext syncContext) {
		this.source = source;
		this.watchedKeys = keys;
		listenerList = new EventListenerList();
		modifiedKeys = new HashSet<IlpKey>();
		this.syncContext = syncContext;
		this.queuedEvents = new ArrayList<QueuedEvent>();
	}
	
	/**
	 * Adds a style change listener to the style listener.
	 * <p>Usage of an inner watched key list for performance optimization.
	 * Fired StyleChangeEvent event will contain modified keys information only if at least one the modified keys is in the watched list
	 * </p> 
	 * @param listener The style change listener that is being added
	 */
	public synchronized void addStyleChangeListener(StyleChangeListener listener){
		// The listener joins the live list first, so events fired later capture it. The loop below
		// covers events that were already queued but have not run yet.
		listenerList.add(StyleChangeListener.class, listener);
		if (syncContext != null) {
			// add the listener for the sync context events
			IlSynchronizationStrategy syncStrategy = getSynchronizationStrategy();
			// Queued events are updated only from the target thread. A call from any other thread
			// leaves each queued event with the listeners captured when it was fired.
			if (syncStrategy != null && syncStrategy.isInTargetThread()) {
				Iterator<QueuedEvent> it = this.queuedEvents.iterator();
				while(it.hasNext()) {
					QueuedEvent queuedEvent = it.next();
					queuedEvent.addListener(listener);
				}
			}
		}
				
	}

	/**
	 * Removes a style change listener to the style listener.
	 * @param listener The style change listener that is being removed
	 */
	public synchronized void removeStyleChangeListener(StyleChangeListener listener){
		// The same rule as in addStyleChangeListener applies. A listener removed in the target
		// thread is also dropped from events still waiting in the queue.
		listenerList.remove(StyleChangeListener.class, listener);
		if (syncContext != null) {
			// remove the listener from the sync context events
			IlSynchronizationStrategy syncStrategy = getSynchronizationStrategy();
			if (syncStrategy != null && syncStrategy.isInTargetThread()) {
				Iterator<QueuedEvent> it = this.queuedEvents.iterator();
				while(it.hasNext()) {
					QueuedEvent queuedEvent = it.next();
					queuedEvent.removeListener(listener);
				}
			}
		}
	}

	/**
	 * Removes all listeners from the listener list, clearing it.
	 */
	public synchronized void removeAllStyleChangeListeners() {		
		// A new list is created rather than clearing the old one. An array already taken from the
		// old list by a firing event keeps its contents.
		listenerList = new EventListenerList();
		if (syncContext != null) {
			// remove all listeners from the sync context events
			IlSynchronizationStrategy syncStrategy = getSynchronizationStrategy();
			if (syncStrategy != null && syncStrategy.isInTargetThread()) {				
				Iterator<QueuedEvent> it = this.queuedEvents.iterator();
				while(it.hasNext()) {
					QueuedEvent queuedEvent = it.next();
					queuedEvent.removeAllListeners();
				}
			}
		}
	}

	/**
	 * Fires a StyleChangeEvent with the set of modified keys.
	 */
	protected void fireStyleChangeEvent() {
		QueuedEvent queuedEvent = null;
		IlSynchronizationStrategy syncStrategy = null; 
		final Object lock;
		synchronized(this) {
			// The array holds pairs: the listener class at an even index and the listener at the
			// next odd index.
			Object[] listeners = listenerList.getListenerList();		
			// The event gets a copy of the keys. This lets endChangingStyleValues clear
			// modifiedKeys after firing without emptying the event.
			StyleChangeEvent event = new StyleChangeEvent(source, new HashSet<IlpKey>(modifiedKeys)); 
							
			if (syncContext != null) {
				syncStrategy = getSynchronizationStrategy();
				if (syncStrategy != null) {
					// queue the event, it is fired under the write lock of the strategy
					lock = syncContext.getLock();
					// Each queued event keeps its own listener array. Add and remove calls in the
					// target thread can then update it without touching the live list.
					queuedEvent = new QueuedEvent(listeners, event);
					queuedEvents.add(queuedEvent);
				} else {
					lock = null;
					// loop through each StyleChangeListener to notify it of the event.
					for (int i= listeners.length - 2; i >= 0; i -= 2) {
						if (listeners[i]==StyleChangeListener.class) {
							((StyleChangeListener)listeners[i+1]).styleChanged(event);
						}
					}
					// On this path, listeners run while this object's monitor is still held.
					return;
				}
			} else {
				lock = null;
				// loop through each StyleChangeListener to notify it of the event.
				for (int i= listeners.length - 2; i >= 0; i -= 2) {
					if (listeners[i]==StyleChangeListener.class) {
						((StyleChangeListener)listeners[i+1]).styleChanged(event);
					}
				}
				return;
			}
		}		
			
		// writeLock is called after leaving the synchronized block. This object's monitor is
		// therefore not held while the strategy takes its lock and runs the listeners.
		final QueuedEvent event = queuedEvent;
		syncStrategy.writeLock(new Runnable() {
					public void run() {
						// the queued event holds its own copy of the list of listeners
					fireStyleChangeEventInTargetThread(event);
					}				
				}
			,lock );		
	}
	
	/**
	 * This is an internal method which fires a StyleChangeEvent in a thread.
	 * @param queuedEvent 
	 */
	protected void fireStyleChangeEventInTargetThread(QueuedEvent queuedEvent) {
		synchronized(this) {
			// The event is taken out of the queue before it runs. Listeners added or removed
			// during its run no longer change its array.
			this.queuedEvents.remove(queuedEvent);
		}
		// Runs outside the monitor, using the listener array held by the queued event.
		queuedEvent.run();
	}

	/**
	 * This is an internal method which returns the synchronization strategy to use
	 * @return the synchronization strategy to use
	 */
	protected IlSynchronizationStrategy getSynchronizationStrategy() {
		// Any failure while getting the strategy gives null. fireStyleChangeEvent then notifies
		// listeners directly instead of queueing.
		try {
			if (syncContext == null)
				return null;
			return syncContext.getSynchronizationStrategy();					
		} catch(Throwable t) {
			// ignore
		}
		return null;		
	}

	/**
	 * This method increases the bulk mode level
	 */
	public void startChangingStyleValues() {
		// Calls can nest. Only the matching outermost endChangingStyleValues fires an event.
		batchLevel++;
	}
	
	
	public void styleValueChanged(IlpAbstractStyle style, IlpKey key) {
		// Keys outside a non-null watched set are dropped. A batch that touches only such keys
		// fires nothing.
		if((watchedKeys == null)|| (watchedKeys.contains(key))){
			modifiedKeys.add(key);
		}
	}

	
	public void endChangingStyleValues() {
		// An unmatched end call is ignored, so the level never goes below zero.
		if(batchLevel==0){
			return;
		}
		batchLevel--;
		// Example: start, start, change, end leaves the level at 1 and fires nothing. The next end
		// brings it to 0 and fires one event with all the keys.
		if( (batchLevel==0)&&(!modifiedKeys.isEmpty())){
			fireStyleChangeEvent();
			// Cleared only after firing. This is possible because the event holds its own copy of
			// the keys.
			modifiedKeys.clear();
		}
	}
	
	
	/**
	 * A utility class which represents a queued event for thread-safe access
	 * to style listener support
	 *
	 */
	static class QueuedEvent {
		/**
		 * The listener array uses the same layout as EventListenerList: a class, then its
		 * listener.
		 */
		private Object[] listeners;
		private StyleChangeEvent event;
		
		public QueuedEvent(Object[] listeners, StyleChangeEvent event){
			this.listeners = listeners;
			this.event = event;
		}
		
		public void run() {
			// loop through each StyleChangeListener to notify it of the event.
			for (int i= listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i]==StyleChangeListener.class) {
					((StyleChangeListener)listeners[i+1]).styleChanged(event);
				}
			}			
		}		
	
		public void addListener(StyleChangeListener listener) {
			int sz = listeners.length;
			// The new pair goes at the end. Since run walks backwards, it is notified first.
			Object[] newListeners = new Object[sz + 2];
			System.arraycopy(listeners, 0, newListeners, 0, sz);
			newListeners[sz] = StyleChangeListener.class;
			newListeners[sz+1] = listener;
			listeners = newListeners;
		}		
		
		public void removeListener(StyleChangeListener listener) {
			// numElt is the length after removal. Example: length 6 with a match at i=2 copies
			// [0,2) and then [4,6) into [2,4). Only the last added matching pair is removed, and
			// nothing changes if there is no match.
			int numElt = listeners.length - 2;
			for (int i = listeners.length - 2; i >= 0; i-=2) {
				if (listeners[i] == StyleChangeListener.class && listeners[i+1] == listener) {
					Object[] newListeners = new Object[numElt];
					if (i > 0)
						System.arraycopy(listeners, 0, newListeners, 0, i);	
					if (i < numElt)
						System.arraycopy(listeners, i+2, newListeners, i, numElt-i);	
					listeners = newListeners;
					return;
				}				
			}			
		}	
		
		/**
		 * Remove all the listeners
		 */
		public void removeAllListeners() {
			// The shared static empty array is never written to, because addListener always
			// allocates a new array.
			listeners = emptyListeners;
		}
	}
}

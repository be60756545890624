package ilog.cpl.util;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Base class for comparators.
 */
public abstract class IlpAbstractComparator implements IlpMutableComparator {
	/** A list of listeners of this comparator. */
	private EventListenerList listeners = new EventListenerList();
	/**
	 * A single event is created once and reused for every notification.
	 */
	private ChangeEvent changeEvent;

	/** Specifies the comparator itself as source of the change event. */
	public IlpAbstractComparator() {
		// The comparator itself is the event source unless another source is given.
		changeEvent = new ChangeEvent(this);
	}

	/**
	 * Creates a comparator.
	 * 
	 * @param source
	 *            The source of change notifications.
	 */
	public IlpAbstractComparator(Object source) {
		// Listeners receive this source, not the comparator, in stateChanged.
		changeEvent = new ChangeEvent(source);
	}

	/**
	 * Adds a change listener.
	 * 
	 * @param l
	 *            The listener to be added.
	 */
	public void addChangeListener(ChangeListener l) {
		// Adding the same listener twice registers it twice, so it is notified twice.
		listeners.add(ChangeListener.class, l);
	}

	/**
	 * Removes a change listener.
	 * 
	 * @param l
	 *            The listener to be removed.
	 */
	public void removeChangeListener(ChangeListener l) {
		listeners.remove(ChangeListener.class, l);
	}

	/**
	 * Fires a change event.
	 */
	protected void fireStateChanged() {
		// Guaranteed to return a non-null array.
		Object[] v = listeners.getListenerList();
		// Process the listeners last to first, notifying those.
		for (int i = v.length - 2; i >= 0; i -= 2) {
			// The listener list holds pairs (class, listener). With two listeners its length is 4,
			// and the loop visits i = 2 then i = 0.
			if (v[i] == ChangeListener.class)
				((ChangeListener) v[i + 1]).stateChanged(changeEvent);
		}
	}
}

package ilog.cpl.model;

import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.util.logging.Level;

/**
 * A class that manages attribute value change notification.
 * 
 * @see IlpAttributeValueHolder
 */
public class IlpAttributeValueChangeSupport {

  // ---------------------------------------------------------------------------
  // Data
  // ---------------------------------------------------------------------------

  /** The event listeners that listen to the events. */
  private IlEventListenerSupport listenerSupport;

  /** The source of the events. */
  private IlpAttributeValueHolder source;

  /**
   * Returns the source of the events.
   * 
   * @return The source of the events.
   */
  protected IlpAttributeValueHolder getSource() {
    return source;
  }

  /**
   * Synchronized so the lazily created listenerSupport field is read consistently with add and
   * remove.
   */
  protected synchronized boolean hasAttributeValueNotification() {
    return (listenerSupport != null && listenerSupport.hasListeners());
  }

  // ---------------------------------------------------------------------------
  // Constructors
  // ---------------------------------------------------------------------------

  /**
   * Creates a new IlpAttributeValueChangeSupport instance.
   * 
   * @param inSource
   *          The source of the change events.
   */
  public IlpAttributeValueChangeSupport(IlpAttributeValueHolder inSource) {
    source = inSource;
  }

  // ---------------------------------------------------------------------------
  // Event Listeners
  // ---------------------------------------------------------------------------

  /**
   * Adds an attribute value change listener for the object that listens to all
   * attributes. When any attribute changes, the listener is notified.
   * 
   * @param listener
   *          The listener.
   */
  public synchronized void addAttributeValueListener(AttributeValueListener listener) {
    // Created on the first listener, so holders that nobody listens to allocate no listener
    // support.
    if (listenerSupport == null) {
      listenerSupport = new IlEventListenerSupport();
    }
    listenerSupport.addListener(listener);
  }

  /**
   * Removes an attribute value change listener for the object that listens to
   * all attributes. When any attribute changes, the listener is notified.
   * 
   * @param listener
   *          The listener.
   */
  public synchronized void removeAttributeValueListener(AttributeValueListener listener) {
    // A remove before any add does nothing.
    if (listenerSupport != null) {
      listenerSupport.removeListener(listener);
    }
  }

  /**
   * Fires an attribute value change event.
   * 
   * dev note: This method is not synchronized. This allows to call it from an
   * other synchronized block that avoids value changes, without having the risk
   * to make a deadlock with synchronization locks hierarchy. Between each call
   * to fireEvent the source object is still locked and its attribute values are
   * stable.
   * 
   * @param evt
   *          The event to fire.
   */
  public void fireEvent(AttributeValueEvent evt) {
    IlAbstractEventListenerSupport support;
    synchronized (this) {
      // Only the field read is locked. Listeners then run outside this monitor, so they can add or
      // remove listeners without blocking on it.
      support = listenerSupport;
    }
    if (support != null) {
      // This support object, not the holder, is passed as the notifier. The holder is the event's
      // source.
      support.notify(this, evt.getType(), evt);
    }
  }

  /**
   * This helper method fires an attribute value change notification.
   * 
   * @param att
   *          The attribute.
   * @param newValue
   *          The new value.
   * @param oldValue
   *          The old value.
   */
  public void fireAttributeChange(IlpAttribute att,
                                  Object newValue,
                                  Object oldValue) {
    // The level is checked first so the argument array is built only when FINE logging is on.
    final boolean trace = IlpModelLoggers.ilog_cpl_model_object.isLoggable(Level.FINE);
    if (trace) {
      IlpModelLoggers.ilog_cpl_model_object.log(Level.FINE,
          "fireAttributeChange holder = {0}, attribute = {1}",
          new Object[] { getSource(), att });
    }
    // The event carries an explicit old value here, so hasOldValue is true unless the caller
    // passed OLD_VALUE_UNAVAILABLE.
    fireEvent(new AttributeValueEvent(getSource(), att, newValue, oldValue));
  }

}

package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;

/**
 * Carries the style keys a change concerns; which of the two event types it has is fixed at
 * construction.
 */
public class StyleChangeEvent extends IlEventObject {

  public static class Type {
    /**
     * The event type indicating a change of the style value for some style keys.
     */
    public final static IlEventType StyleChanged = new IlEventType("STYLE_CHANGED"){

      @Override
      public void notify(EventListener listener, EventObject event) {
        // Both event types call the same listener method, so a listener tells a forced update
        // apart only by the event's type.
        StyleChangeListener l = (StyleChangeListener)listener;
        l.styleChanged((StyleChangeEvent)event);
      }
      
    };
    /** the event type to send a force update for all style keys */
    public final static IlEventType ForceStyleUpdate = new IlEventType("FORCE_STYLE_UPDATE"){

      @Override
      public void notify(EventListener listener, EventObject event) {
        StyleChangeListener l = (StyleChangeListener)listener;
        l.styleChanged((StyleChangeEvent)event);
      }
      
    };
    

  }

  /** the collection of changed style keys. It can be null. */protected Collection<IlpKey> styleKeys;
  /** 
   * Indicates whether the event is a general notification of style changes.
   * If true, the event contained the style keys for which a style value is 
   * indeed modified.
   * If false, the event concerns style keys for which a style value 
   * <b>may be</b> indeed modified. The actual changes are not guaranteed for
   * each notified style key.  
   * The flag is true by default.
   */
  protected boolean generalNotification;

  /**
   * Creates a new <code>StyleChangeEvent</code> object
   * @param source the source of the style change event
   * @param key the changed style key.
   */
  public StyleChangeEvent(Object source, IlpKey key) {
    // Every key-based constructor makes a StyleChanged event; only the IlEventType constructor can
    // make a ForceStyleUpdate event.
    super(source, Type.StyleChanged);
    this.styleKeys = new ArrayList<IlpKey>(1);
    this.styleKeys.add(key);
    this.generalNotification = true; 
  }  
  
  /**
   * Creates a new <code>StyleChangeEvent</code> object
   * @param source the source of the style change event
   * @param styleKeys the changed style keys
   */
  public StyleChangeEvent(Object source, Collection<IlpKey> styleKeys) {
    super(source, Type.StyleChanged);
    // The collection is kept as given, not copied, so later changes to it show through
    // getStyleKeys. A null collection is accepted.
    this.styleKeys = styleKeys;
    this.generalNotification = true; 
  }
  
  /**
   * Creates a new <code>StyleChangeEvent</code> object
   * @param source the source of the style change event
   * @param styleKeys the changed style keys
   * @param generalNotification true if the event is a general notification for the style keys
   */
  public StyleChangeEvent(Object source, Collection<IlpKey> styleKeys, boolean generalNotification) {
    // Must come after the chained call, which always sets the flag to true.
    this(source, styleKeys);
    this.generalNotification = generalNotification;
  }

  /**
   * Creates a new <code>StyleChangeEvent</code> object
   * @param source the source of the style change event
   * @param type the style change event type
   */
  public StyleChangeEvent(Object source, IlEventType type) {
    super(source, type);
    // An event built from a type alone carries no keys, so a forced update names none.
    this.styleKeys = Collections.emptyList();
    this.generalNotification = true; 
  }
  
  /**
   * Returns the style keys whose value are changed. If the generalNotification flag is set to false,
   * the returned collection just contains concerned style keys whose value are <b>not guaranteed to be modified</b>. 
   * @return a collection, not null
   * @see #generalNotification
   */
  public Collection<IlpKey> getStyleKeys() {
    // A null collection from the constructor is reported as empty, never as null.
    if(styleKeys != null) {
      // Read-only view: callers cannot change the keys, but changes to the original collection
      // still show.
      return Collections.unmodifiableCollection(styleKeys);
    }
    return Collections.emptyList();
  }
  
  /**
   * Indicates whether the change is a general notification for the style keys. If false, the change
   * just indicates the style keys which <b>may be</b> modified. 
   * @return true if the event comrises the style keys for which a style value is effectively 
   * modified. false if the event just contains the style keys which could be modified.
   */
  public boolean isGeneral() {
    return this.generalNotification;
  }
}

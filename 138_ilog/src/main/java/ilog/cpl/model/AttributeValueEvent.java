package ilog.cpl.model;

import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * The <code>AttributeValueEvent</code> class represents both the information
 * that is passed to listeners of an object when one attribute changes, and the
 * default event type.
 * 
 */
public class AttributeValueEvent
    extends IlEventObject {

  /** The <code>Type</code> class; @see IlEventType. */
  public static class Type {

    /**
     * Dispatches to attributeValueChange. The listener must be an AttributeValueListener, or the
     * cast fails.
     */
    public static final IlEventType AttributeValueChange =
        new IlEventType("ATTRIBUTE_VALUE_CHANGED") {
          public void notify(EventListener l,
                             EventObject event) {
            ((AttributeValueListener) l)
                .attributeValueChange((AttributeValueEvent) event);
          }
        };

  }

  // ---------------------------------------------------------------------------
  // Constants
  // ---------------------------------------------------------------------------

  /** Indicates that no old value is available. */
  public final static Object OLD_VALUE_UNAVAILABLE = new Object();

  // ---------------------------------------------------------------------------
  // Data
  // ---------------------------------------------------------------------------

  /** The affected attribute. */
  private IlpAttribute attribute;

  /** The old value. */
  private Object oldValue;

  /** The new value. */
  private Object newValue;

  /**
   * The cast holds because every constructor passes a holder as the source.
   */
  public IlpAttributeValueHolder getAttributeValueHolder() {
    return (IlpAttributeValueHolder) getSource();
  }

  /**
   * Returns the affected attribute.
   * 
   * @return The affected attribute.
   */
  public IlpAttribute getAttribute() {
    return attribute;
  }

  /**
   * Returns the new value.
   * 
   * @return The new value.
   */
  public Object getNewValue() {
    // May be VALUE_NOT_SET when the holder had no value for the attribute.
    return newValue;
  }

  /**
   * Returns the old value.
   * 
   * @return The old value.
   */
  public Object getOldValue() {
    // May be OLD_VALUE_UNAVAILABLE. Check hasOldValue before using the result.
    return oldValue;
  }

  /**
   * Return true if the if the old value information is available.
   * 
   * @return Whether there is an old value.
   */
  public boolean hasOldValue() {
    // Identity check, so no other object, not even an equal one, marks a missing old value.
    return oldValue != OLD_VALUE_UNAVAILABLE;
  }

  // ---------------------------------------------------------------------------
  // Constructors
  // ---------------------------------------------------------------------------

  /**
   * Creates a new <code>AttributeValueEvent</code>.
   * 
   * @param holder
   *          The holder that changed.
   * @param attribute
   *          The attribute that changed.
   */
  public AttributeValueEvent(IlpAttributeValueHolder holder,
                             IlpAttribute attribute) {
    // The new value is read from the holder now, so the holder must already store it when the
    // event is built. The old value is marked unavailable.
    this(Type.AttributeValueChange, holder, attribute,
        holder.getAttributeValue(attribute), OLD_VALUE_UNAVAILABLE);
  }

  /**
   * Creates a new <code>AttributeValueEvent</code>.
   * 
   * @param holder
   *          The holder that changed.
   * @param attribute
   *          The attribute that changed.
   * @param newValue
   *          The new attribute value.
   * @param oldValue
   *          The old attribute value.
   */
  public AttributeValueEvent(IlpAttributeValueHolder holder,
                             IlpAttribute attribute,
                             Object newValue,
                             Object oldValue) {
    this(Type.AttributeValueChange, holder, attribute, newValue, oldValue);
  }

  /**
   * Creates a new <code>AttributeValueEvent</code>.
   * 
   * @param type
   *          The event type.
   * @param source
   *          The holder that changed.
   * @param attribute
   *          The attribute that changed.
   */
  public AttributeValueEvent(IlEventType type,
                             Object source,
                             IlpAttribute attribute) {
    // The source must be an IlpAttributeValueHolder, or the cast throws ClassCastException. As
    // with the two-argument form, the new value is read from the source at construction.
    this(type, ((IlpAttributeValueHolder) source), attribute, ((IlpAttributeValueHolder) source).getAttributeValue(attribute),
        OLD_VALUE_UNAVAILABLE);
  }

  /**
   * Creates a new <code>AttributeValueEvent</code>.
   * 
   * @param type
   *          The event type.
   * @param holder
   *          The holder that changed.
   * @param attribute
   *          The attribute that changed.
   * @param newValue
   *          The new attribute value.
   * @param oldValue
   *          The old attribute value.
   */
  protected AttributeValueEvent(IlEventType type,
                                IlpAttributeValueHolder holder,
                                IlpAttribute attribute,
                                Object newValue,
                                Object oldValue) {
    super(holder, type);
    this.attribute = attribute;
    this.newValue = newValue;
    this.oldValue = oldValue;
  }
}

package ilog.cpl.model;

import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * The <code>AttributeGroupEvent</code> class represents the information that is
 * passed to listeners of an attribute group, for example a class, when the
 * attribute structure of the group changes.
 * 
 */
public class AttributeGroupEvent
    extends IlEventObject {

  /** The <code>Type</code> class;@see IlEventType */
  public static class Type {

    /** AttributeAdded event type. */
    public static final IlEventType AttributeAdded =
        new IlEventType("ATTRIBUTE_ADDED") {

          // Each type overrides notify to call the matching AttributeGroupListener method. A
          // listener registered for these events must implement AttributeGroupListener, or the
          // cast throws ClassCastException.
          public void notify(EventListener l,
                             EventObject event) {
            ((AttributeGroupListener) l)
                .attributeAdded((AttributeGroupEvent) event);
          }

        };

    /** AttributeRemoved event type. */
    public static final IlEventType AttributeRemoved =
        new IlEventType("ATTRIBUTE_REMOVED") {

          public void notify(EventListener l,
                             EventObject event) {
            ((AttributeGroupListener) l)
                .attributeRemoved((AttributeGroupEvent) event);
          }

        };

    /** AttributeChanged event type. */
    public static final IlEventType AttributeChanged =
        new IlEventType("ATTRIBUTE_CHANGED") {

          public void notify(EventListener l,
                             EventObject event) {
            ((AttributeGroupListener) l)
                .attributeChanged((AttributeGroupEvent) event);
          }

        };

    /** ModelStructureChanged event type. */
    public static final IlEventType ModelStructureChanged =
        new IlEventType("MODEL_STRUCTURE_CHANGED") {

          public void notify(EventListener l,
                             EventObject event) {
            ((AttributeGroupListener) l)
                .modelStructureChanged((AttributeGroupEvent) event);
          }

        };

  }

  // ---------------------------------------------------------------------------
  // Data
  // ---------------------------------------------------------------------------

  private IlpAttribute attribute;

  /**
   * Null for events built with the two-argument constructor, such as a structure change that
   * concerns no single attribute.
   */
  public IlpAttribute getAttribute() {
    return attribute;
  }
  
  public IlpAttributeGroup getAttributeGroup() {
    // The cast holds because every constructor takes an IlpAttributeGroup as the source.
    return (IlpAttributeGroup)getSource();
  }
  
  // ---------------------------------------------------------------------------
  // Constructors
  // ---------------------------------------------------------------------------

  /**
   * Creates a new attribute group event.
   * 
   * @param type
   *          The type of event.
   * @param source
   *          The attribute group that raised the event.
   * @param attribute
   *          the affected or added attribute
   */
  public AttributeGroupEvent(IlEventType type,
                             IlpAttributeGroup source,
                             IlpAttribute attribute) {
    super(source, type);
    this.attribute = attribute;
  }

  public AttributeGroupEvent(IlEventType type,
                             IlpAttributeGroup source) {
    // No specific attribute applies, so the attribute is left null.
    this(type, source, null);
  }

}

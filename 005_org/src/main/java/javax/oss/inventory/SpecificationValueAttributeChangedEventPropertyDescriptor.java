package javax.oss.inventory;

import javax.oss.EventPropertyDescriptor;

/**
 * @see javax.oss.inventory.SpecificationValueAttributeChangedEvent
 */
public interface SpecificationValueAttributeChangedEventPropertyDescriptor
    extends EventPropertyDescriptor {
    /**
     * Event type string; it equals the fully qualified name of
     * SpecificationValueAttributeChangedEvent, so it must change if that interface is renamed or
     * moved.
     */
    public static final String EVENT_TYPE_VALUE = "javax.oss.inventory.SpecificationValueAttributeChangedEvent";
    
    // This interface has only inherited methods
}

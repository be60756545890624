package javax.oss.inventory;

import javax.oss.EventPropertyDescriptor;

/**
 * @see javax.oss.inventory.SpecificationValueRemoveEvent
 */
public interface SpecificationValueRemoveEventPropertyDescriptor
    extends EventPropertyDescriptor {
    /**
     * Event type string; it equals the fully qualified name of SpecificationValueRemoveEvent and
     * must track any rename of that interface.
     */
    public static final String EVENT_TYPE_VALUE = "javax.oss.inventory.SpecificationValueRemoveEvent";
    
    // This interface has only inherited methods
}

package ilog.util;

import java.util.EventListener;
import java.util.EventObject;

/**
 * This abstract classes defines an event "key". It is an implementation
 * of the "enumeration" pattern (see IlEnum).
 */

public abstract class IlEventType extends IlEnum {

    /**
     * The metainfo for this class.
     * 
     * Subclasses declare their own metainfo the same way:
     * <pre>
     * public class MyEventType extends IlEventType {
     *     public static IlEnumInfo metainfo =
     *          new IlEnumInfo(MyEventType.class, false);
     * }
     * </pre>
     * @see IlEnum
     * @see IlEnumInfo
     */
    public static IlEnumInfo metainfo = new IlEnumInfo(IlEventType.class, false);

    /**
     * Creates an event type with the given name and registers it
     * in the metainfo of this class.
     */
    public IlEventType(String name) { 
	// The name must be set first, because the registry keys items by name.
	setName(name);
	// This always registers in IlEventType.metainfo. Subclass Infos that are not closed share its
	// table, so event type names must be unique across all of them.
	metainfo.addElement(this);
    }

    /**
     * Empty constructor for the subclasses.
     */
    protected IlEventType() { }

   /**
    * Notifies the listener for this event type. When this type
    * of event is fired, it is notified by this method.
    * @param handler The listener
    * @param obj The generic object
    */
    public abstract void notify(EventListener handler, EventObject obj);

    
}

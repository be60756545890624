package ilog.util;

import java.util.EventObject;

/**
 * An event object carrying a hierarchically enumerated event type
 * (an IlEventType object).
 */

public class IlEventObject extends EventObject {
    private IlEventType type;
    /**
     * Returns the type of this event
     */
    public IlEventType getType() { return type; }

    /**
     * Constructs an event object
     * @param obj The object that fired this event
     * @param type The type of this event
     */
    protected IlEventObject(Object obj, IlEventType type) {
	// EventObject rejects a null source with IllegalArgumentException. The type is not checked and
	// may be null.
	super(obj);
	this.type = type;
    }

}

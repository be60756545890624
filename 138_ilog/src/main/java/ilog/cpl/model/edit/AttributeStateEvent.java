package ilog.cpl.model.edit;

import ilog.cpl.model.IlpAttribute;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A event object for signaling when the state of an attribute has changed.
 */
public class AttributeStateEvent extends IlEventObject {
	
    /**
     * Protected so subclasses can replace the attribute after construction.
     */
    protected IlpAttribute attribute;
    
	public IlpAttribute getAttribute() {
		return attribute;
	}
		
	/**
	 * Takes the type first and the source second, the reverse of the superclass constructor.
	 */
	public AttributeStateEvent(IlEventType type, Object source,
							   IlpAttribute attribute) {
		super(source, type);
		this.attribute = attribute;
	}

	/**
	 * This class defines an enumerated type for defining the type of
	 * an AttributeStateEvent.
	 */
	public static class Type {
		
		/**
		 * Event type used when the validation state of an attribute has 
         * changed.
         * 
         * @see AttributeStateListener#attributeValidationStateChange
		 */
		public final static IlEventType AttributeValidationStateChange =
			new IlEventType("ATTRIBUTE_VALIDATION_STATE_CHANGED") {
			// These constants are plain IlEventType instances. Dispatch relies on the listener
			// being an AttributeStateListener and the event being an AttributeStateEvent.
			@Override
			public void notify(EventListener l, EventObject ev) {
				((AttributeStateListener)l)
					.attributeValidationStateChange((AttributeStateEvent)ev);
			}
		};
		
		/**
		 * Event type used when the modification state of an attribute has 
         * changed.
		 * @see AttributeStateListener#attributeModificationStateChange
		 */
		public final static IlEventType AttributeModificationStateChange =
			new IlEventType("ATTRIBUTE_MODIFICATION_STATE_CHANGED") {
			// Same cast rule as above, routed to attributeModificationStateChange.
			@Override
			public void notify(EventListener l, EventObject ev) {
				((AttributeStateListener)l)
					.attributeModificationStateChange((AttributeStateEvent)ev);
			}
		};
		
	};
	
}

package ilog.cpl.network;

import ilog.cpl.graph.GraphSelectionEvent;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;

import java.util.EventListener;
import java.util.EventObject;

/**
A <code>NetworkSelectionEvent</code> represents a change in the state of 
a {@link ilog.cpl.network.IlpNetworkSelectionModel IlpNetworkSelectionModel}.
<p>
The source of the event is the model (returned by {@link #getNetworkSelectionModel}).
*/
public class NetworkSelectionEvent extends GraphSelectionEvent {

	/**
	 * Internal serial number used in serialization.
	 */
	static final long serialVersionUID = -7028116060295255168L;

    /**
    Constructs a selection change event.
    @param model The source of the selection change.
    @param type The type of event.
    @param objects The objects whose selection has changed.
    */
    public NetworkSelectionEvent(IlpNetworkSelectionModel model, Type type, IlpRepresentationObject [] objects) {
        // Unlike NetworkModelEvent, the type is not checked against the payload here.
        super(model, type, objects);
    }
    
	/** Returns the model that created this event.	 */
    public IlpNetworkSelectionModel getNetworkSelectionModel() {
		return (IlpNetworkSelectionModel)getSource();
    }
    
    /**
	Class to specify the type of a <code>NetworkSelectionEvent</code>.
     @see NetworkSelectionListener
     */
    public static abstract class Type extends GraphSelectionEvent.Type {
		/**
		The single enumeration descriptor for this Type class type.
		*/
		public static IlEnumInfo metainfo =
			new IlEnumInfo(Type.class, false, true);

		/**
		 * Registers each constant in metainfo, which is declared above them so it is already set.
		 */
		protected Type(String name) {
			setName(name);
	        metainfo.addElement(this);
		}
        
        /**
		Enum element for the event type fired on objects selection.
	
		*/
        public static Type OBJECTS_SELECTED = new Type("OBJECTS_SELECTED") {
                // A selection maps to objectsAdded, which the view's selection listener turns into
                // selected state.
                @Override
                public void notify(EventListener l, EventObject e) {
                    ((NetworkSelectionListener)l).objectsAdded((NetworkSelectionEvent)e);
                }
            };
        /**
		Enum element for the event type fired on objects deselection.
	
		*/
        public static final Type OBJECTS_DESELECTED = new Type("OBJECTS_DESELECTED") {
                // A deselection maps to objectsRemoved.
                @Override
                public void notify(EventListener l, EventObject e) {
                    ((NetworkSelectionListener)l).objectsRemoved((NetworkSelectionEvent)e);
                }
            };
        
    }
    
}

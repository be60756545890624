package ilog.cpl.network;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
A <code>NetworkModelObserveEvent</code> tells observe listeners to start
or stop observing an <code>IlpRepresentationObject</code>.
*/
public class NetworkModelObserveEvent extends IlEventObject {

	/**
	Internal serial number used in serialization.
	*/
	static final long serialVersionUID = 8663198516000187593L;
	
	/**
	 * Stored as given; a null object is not rejected.
	 */
	private IlpRepresentationObject object;

	/**
	 * Creates a new observe event.
	 * 
	 * @param source
	 *            The network model listener that is the source of the event.
	 * @param type
	 *            The event type.
	 * @param object
	 *            the object passed to the observe listener.
	 */
	public NetworkModelObserveEvent(NetworkModelListener source, Type type, IlpRepresentationObject object) {
		// The source is the network model listener, not the model itself.
		super(source, type);
		this.object = object;
	}

	/** Returns the network model listener that is the source of this event. */
	public NetworkModelListener getNetworkModelListener() {
		// This cast holds because the only constructor takes a NetworkModelListener as source.
		return (NetworkModelListener) getSource();
	}

	/**
	 * Returns the object of this event.
	 */
	public IlpRepresentationObject getObject() {
		return object;
	}

	/**
	 * Returns a string representation of this event.
	 * 
	 * @return A string representation of this event.
	 */
	@Override
	public String toString() {
		return getClass().getName() + "[" + getType().getName() + 
				",listener=" + getNetworkModelListener() + 
				",object=" + getObject() + "]";
	}
	 
	/**
	 *Class to specify the type of a <code>NetworkModelObserveEvent</code>.
	 *Each element is a singleton instance of this class, registered under
	 *its name with the enumeration descriptor {@link #metainfo}.
	 *@see NetworkModelObserveListener
	 */
	public static abstract class Type extends IlEventType {

	    /**
	     The single enumeration descriptor for this Type class type.
	     */
	    public static final IlEnumInfo metainfo = new IlEnumInfo(Type.class, false, true);

		/**
		 * Self-registration needs metainfo to be initialised first, which its position above the
		 * constants ensures.
		 */
		protected Type(String name) {
			setName(name);
			metainfo.addElement(this);
		}

		/**
		Enum element for the <code>addObserve</code> event type.
		*/

		protected static final Type ADD_OBSERVE = new Type("ADD_OBSERVE") {
			// Only the object is passed on; the observe listener never sees the event itself.
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelObserveListener) l).addObserve(((NetworkModelObserveEvent) e).getObject());
			}
		};

		/**
		Enum element for the <code>removeObserve</code> event type.
		*/
		protected static final Type REMOVE_OBSERVE = new Type("REMOVE_OBSERVE") {
			// Mirror of ADD_OBSERVE: passes only the object to removeObserve.
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelObserveListener) l).removeObserve(((NetworkModelObserveEvent) e).getObject());
			}
		};
	}
}

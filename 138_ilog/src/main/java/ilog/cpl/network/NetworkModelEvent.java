package ilog.cpl.network;

import ilog.cpl.graph.GraphModelEvent;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.util.Collection;
import java.util.EventListener;
import java.util.EventObject;

/**
A <code>NetworkModelEvent</code> represents a change in the state of 
a {@link ilog.cpl.network.IlpNetworkModel IlpNetworkModel}.
<p>
The source of the event is the model.

*/

public class NetworkModelEvent extends GraphModelEvent {
	
	/**
	Internal serial number used in serialization.
	*/
	static final long serialVersionUID = -4455203961434831537L;

	/**
	Creates a new root object event.
	@param model The model that generated the event.
	@param type The event type.
	@param child The changed child.
	*/
	public NetworkModelEvent(IlpNetworkModel model, Type type, IlpRepresentationObject child) {
		// Each constructor accepts only the types that match its payload. Java requires the super
		// call first, so a wrong type is rejected only after the superclass has been built.
		super(model, type, child);
		// Single root object: only ROOT_OBJECT_ADDED and ROOT_OBJECT_REMOVED.
		if (type != Type.ROOT_OBJECT_ADDED && type != Type.ROOT_OBJECT_REMOVED) {
			throw new IllegalArgumentException("incorrect constructor called for type: " + type);
		}
	}
	
	/**
	Creates a new root objects event.
	@param model The model that generated the event.
	@param type The event type.
	@param collection The changed objects.
	*/
	public NetworkModelEvent(IlpNetworkModel model, Type type, Collection collection) {
		super(model, type, collection);
		// Collection payload: only the plural root object types.
		if (type != Type.ROOT_OBJECTS_ADDED && type != Type.ROOT_OBJECTS_REMOVED) {
			throw new IllegalArgumentException("incorrect constructor called for type: " + type);
		}
	}
	
	/**
	Creates a new children event.
	@param model The model that generated the event.
	@param type The event type.
	@param parent The changed parent.
	@param indices The indices of the affected children from the parent.
	@param children The affected children.
	*/
	public NetworkModelEvent(IlpNetworkModel model, Type type, IlpRepresentationObject parent, int[] indices, IlpRepresentationObject[] children) {
		super(model, type, parent, indices, children);
		// Parent, indices and children payload: only CHILDREN_ADDED and CHILDREN_REMOVED.
		if (type != Type.CHILDREN_ADDED && type != Type.CHILDREN_REMOVED) {
			throw new IllegalArgumentException("incorrect constructor called for type: " + type);
		}
	}
	
	/**
	Creates a new link end changed event.
	@param model The model that generated the event.
	@param type The event type.
	@param link The changed link.
	@param origin The kind of link end that changed.
	@param oldEnd The old end of the link.
	@param newEnd The new end of the link.
	*/
	public NetworkModelEvent(IlpNetworkModel model, Type type, IlpRepresentationObject link, boolean origin, IlpRepresentationObject oldEnd, IlpRepresentationObject newEnd) {
		super(model, type, link, origin, oldEnd, newEnd);
		// Link end payload: only LINK_END_CHANGED.
		if (type != Type.LINK_END_CHANGED) {
			throw new IllegalArgumentException("incorrect constructor called for type: " + type);
		}
	}
	
	/**
	Returns a string representation of this event.
	@return A string representation of this event.
	*/
	@Override
	public String toString() {
		// For a link end change, origin picks the labels. With origin true, link L moved from A to
		// B prints "[LINK_END_CHANGED,model=M,link=L,oldFrom=A,newFrom=B]"; with origin false it
		// prints oldTo and newTo.
		IlEnum type = getType();
		return getClass().getName() + "[" + type.getName()  
			+ ",model=" + getSource()
			+ ( type == Type.LINK_END_CHANGED ?
					",link=" + getObject() 
					+ "," + (getOrigin() ? "oldFrom" : "oldTo") + "=" + getOldEnd()
					+ "," + (getOrigin() ? "newFrom" : "newTo") + "=" + getNewEnd()
					: ",object=" + getObject() 
			  )
			+ "]";
	}
	
	/**
	Class to specify the type of a <code>NetworkModelEvent</code>.
	Each element is a singleton instance of this class, registered under
	its name with the enumeration descriptor {@link #metainfo}.
	@see NetworkModelListener
	*/
	public static abstract class Type extends GraphModelEvent.Type {

		/**
	    The single enumeration descriptor for this Type class type.
	    */
	    public static final IlEnumInfo metainfo =
			new IlEnumInfo(Type.class, false, true);
			
	    static {
	        // Registers the inherited series markers in this descriptor. metainfo is declared
	        // above the constants, so it is set before any constructor below calls addElement.
	        // Moving it after them would make those calls throw NullPointerException.
	        metainfo.addElement(SERIES_BEGIN);
	        metainfo.addElement(SERIES_END);
	    }

		/**
		 * Every instance registers itself, so each anonymous constant below becomes an element of
		 * metainfo under its name.
		 */
		protected Type(String name) {
			setName(name);
			metainfo.addElement(this);
		}
		
		/**
		Enum element for the <code>rootObjectAdded</code> event type.
		*/
		public static final Type ROOT_OBJECT_ADDED =
		new Type("ROOT_OBJECT_ADDED") {
			// Each constant dispatches to its own listener method. The casts assume a
			// NetworkModelListener and a NetworkModelEvent.
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).rootObjectAdded((NetworkModelEvent)e);
			}
		};

		/**
		Enum element for the <code>rootObjectsAdded</code> event type.
		*/
		public static final Type ROOT_OBJECTS_ADDED =
		new Type("ROOT_OBJECTS_ADDED") {
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).rootObjectsAdded((NetworkModelEvent)e);
			}
		};

		/**
		Enum element for the <code>rootObjectRemoved</code> event type.
		*/
		public static final Type ROOT_OBJECT_REMOVED =
		new Type("ROOT_OBJECT_REMOVED") {
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).rootObjectRemoved((NetworkModelEvent)e);
			}
		};

		/**
		Enum element for the <code>rootObjectsRemoved</code> event type.
		*/
		public static final Type ROOT_OBJECTS_REMOVED =
		new Type("ROOT_OBJECTS_REMOVED") {
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).rootObjectsRemoved((NetworkModelEvent)e);
			}
		};

		/**
		Enum element for the <code>childrenAdded</code> event type.
		*/
		public static final Type CHILDREN_ADDED =
		new Type("CHILDREN_ADDED") {
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).childrenAdded((NetworkModelEvent)e);
			}
		};

		/**
		Enum element for the <code>childrenRemoved</code> event type.
		*/
		public static final Type CHILDREN_REMOVED =
		new Type("CHILDREN_REMOVED") {
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).childrenRemoved((NetworkModelEvent)e);
			}
		};

		/**
		Enum element for the <code>linkEndChanged</code> event type.
		*/
		public static final Type LINK_END_CHANGED =
		new Type("LINK_END_CHANGED") {
			@Override
			public void notify(EventListener l, EventObject e) {
				((NetworkModelListener)l).linkEndChanged((NetworkModelEvent)e);
			}
		};

	}
}

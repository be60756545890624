package ilog.cpl.graph;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Defines an event which indicates that a node has been expanded or collapsed.
 * <p>
 * An event instance notifies that a node has been expanded or collapsed:<UL> <LI>
 * <code>EXPANDED</code> is fired whenever a node has been expanded.
 * <LI><code>COLLAPSED</code> is fired whenever a node has been collapsed. </UL>
 * 
 * @see NodeExpansionListener
 */
public class NodeExpansionEvent extends IlEventObject {
	static final long serialVersionUID = 6473292226497970070L;

	/** The expanded or collapsed object */
	private transient IlpRepresentationObject object;

	/**
	 * Initializes a new expansion event instance.
	 * 
	 * @param view
	 *            view event source
	 * @param type
	 *            one of <code>Type.EXPANDED</code> or
	 *            <code>Type.COLLAPSED</code>
	 * @param object
	 *            the object to expand or collapse
	 * @see Type#EXPANDED
	 * @see Type#COLLAPSED
	 * @see #getType()
	 */
	public NodeExpansionEvent(IlpGraphView view, Type type, IlpRepresentationObject object) {
		super(view, type);
		// The field is transient, so the object is not written when the event is serialized and
		// reads back as null.
		this.object = object;
	}

	/**
	 * Gets the view event source.
	 */
	public IlpGraphView getView() {
		// The cast holds because the only constructor takes an IlpGraphView as the source.
		return (IlpGraphView) getSource();
	}

	/**
	 * Gets the object to expand or collapse.
	 */
	public IlpRepresentationObject getObject() {
		return object;
	}

	/**
	 * <p>
	 * An event type instance describes the kind of a node expansion event.
	 * Predefined types are:<UL> <LI><code>EXPANDED</code>: a node has been
	 * expanded. <LI><code>COLLAPSED</code>: a node has been collapsed. </UL>
	 * 
	 * @see NodeExpansionListener#nodeCollapsed(NodeExpansionEvent)
	 * @see NodeExpansionListener#nodeExpanded(NodeExpansionEvent)
	 * @see NodeExpansionEvent#getType()
	 */
	public abstract static class Type extends IlEventType {
		/**
		 * This must stay above COLLAPSED and EXPANDED. Their constructors register in metainfo,
		 * and static fields initialize in textual order, so moving it below them gives a
		 * NullPointerException.
		 */
		public static final IlEnumInfo metainfo = new IlEnumInfo(Type.class, false, true);
		/**
		 * Each constant calls the matching listener method. The casts assume every listener
		 * reached here implements NodeExpansionListener.
		 */
		protected static final Type COLLAPSED = new Type("COLLAPSED") {
			@Override
			public void notify(EventListener listener, EventObject event) {
				((NodeExpansionListener) listener).nodeCollapsed((NodeExpansionEvent) event);
			}
		};
		protected static final Type EXPANDED = new Type("EXPANDED") {
			@Override
			public void notify(EventListener listener, EventObject event) {
				((NodeExpansionListener) listener).nodeExpanded((NodeExpansionEvent) event);
			}
		};

		protected Type(String name) {
			setName(name);
			// Every new instance, including one from a subclass, is added to metainfo.
			metainfo.addElement(this);
		}
	}
}

package ilog.cpl.equipment;

import ilog.cpl.graph.GraphModelEvent;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

import java.util.Collection;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;

/** Class for equipment model events.
 *
 * @see EquipmentModelListener
 */
public class EquipmentModelEvent extends GraphModelEvent {

    static final long serialVersionUID = -2119907417962811925L;

    /**
     * Starts false and is changed only through the package-private setter, so only classes in this
     * package can mark an event as part of a series.
     */
    private boolean partOfSeries = false;

    /** Constructor for ROOT_OBJECT_ADDED and ROOT_OBJECT_REMOVED events.
     *
     *  @param source the model responsible for the event
     *  @param type the type of the event
     *  @param object the node added or removed from model roots
     */
    public EquipmentModelEvent(IlpEquipmentModel source, Type type,
                               IlpRepresentationObject object) {
        // Java requires the super call first, so the base event is built before the type check. A
        // mismatched type still fails with IllegalArgumentException.
        super(source, type, object);
        // Each constructor accepts only the types whose data it supplies. This keeps the getters
        // used by toString and by listeners consistent with the type.
        if (type != Type.ROOT_OBJECT_ADDED && type != Type.ROOT_OBJECT_REMOVED) {
            throw new IllegalArgumentException("incorrect constructor called for type: " + type);
        }
    }

    /** Constructor for ROOT_OBJECTS_ADDED and ROOT_OBJECTS_REMOVED events.
     *
     *  @param source the model responsible for the event
     *  @param type the type of the event
     *  @param objects the collection of nodes added to or removed from model roots
     */
    public EquipmentModelEvent(IlpEquipmentModel source, Type type,
                               Collection objects) {
        super(source, type, objects);
        if (type != Type.ROOT_OBJECTS_ADDED && type != Type.ROOT_OBJECTS_REMOVED) {
            throw new IllegalArgumentException("incorrect constructor called for type: " + type);
        }
    }

    /** Constructor for CHILDREN_ADDED and CHILDREN_REMOVED events.
     *
     *  @param source the model responsible for the event
     *  @param type the type of the event
     *  @param parent the parent node of children
     *  @param indices the indeces of the children node added
     *  @param children the children node added or removed
     */
    public EquipmentModelEvent(IlpEquipmentModel source, Type type,
                               IlpRepresentationObject parent,
                               int[] indices, IlpRepresentationObject[] children) {
        super(source, type, parent, indices, children);
        if (type != Type.CHILDREN_ADDED && type != Type.CHILDREN_REMOVED) {
            throw new IllegalArgumentException("incorrect constructor called for type: " + type);
        }
    }

    /** Constructor for LINK_END_CHANGED events.
     *
     *  @param source the model responsible for the event
     *  @param type the type of the event
     *  @param link the link changed
     *  @param origin if true the link origin changed
     *  @param oldOther the old endpoint
     *  @param newOther the new endpoint
     */
    public EquipmentModelEvent(IlpEquipmentModel source, Type type,
                               IlpRepresentationObject link, boolean origin,
                               IlpRepresentationObject oldOther, IlpRepresentationObject newOther) {
        super(source, type, link, origin, oldOther, newOther);
        if (type != Type.LINK_END_CHANGED) {
            throw new IllegalArgumentException("incorrect constructor called for type: " + type);
        }
    }

    /**
     * Package-private, so code outside this package can read the flag but never set it.
     */
    void setPartOfSeries(boolean bool) {
        this.partOfSeries = bool;
    }

    /**
     * The isPartOfSeries method will return whether or not the object is a part
     * of series of events. Event series can be begun, and ended, using
     * IlpAbstractEquipmentModel.startChangingEquipmentModel, and
     * IlpAbstractEquipmentModel.endChangingEquipmentModel, respectively.
     *
     * @return whether or not this event is part of a series.
     *
     * @see IlpAbstractEquipmentModel#startChangingEquipmentModel
     *
     * @see IlpAbstractEquipmentModel#endChangingEquipmentModel
     *
     */
    public boolean isPartOfSeries() {
        return partOfSeries;
    }

    /**
     * Generic string representation. Useful for debugging.
     */
    @Override
    public String toString() {
        // Uses the toString method of each object so it is currently not
        // very usable.
        IlEnum type = getType();
        // Each branch reads only the fields that the matching constructor filled in.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getName());
        sb.append("[" + type.getName() + ",model=" + this.getSource());
        if (type == Type.LINK_END_CHANGED) {
            // The origin flag picks the labels. True means the link origin changed
            // ("oldFrom"/"newFrom"); false means the other end ("oldTo"/"newTo").
            sb.append(",link=" + this.getObject() + "," + (getOrigin() ? "oldFrom" : "oldTo") + "=" + this.getOldEnd() + "," + (getOrigin() ? "newFrom" : "newTo") + "=" + this.getNewEnd());
        } else if (type == Type.CHILDREN_ADDED || type == Type.CHILDREN_REMOVED) {
            sb.append(",parent=" + this.getObject());
            IlpRepresentationObject[] children = this.getChildren();
            int[] indices  = this.getIndices();
            // Treats indices and children as parallel arrays: indices[i] is the position of
            // children[i] in the parent. An indices array shorter than children throws here.
            for (int i = 0; i < children.length; i++) {
                sb.append(",children(" + indices[i] + ")=" + children[i]);
            }
        } else if (type == Type.ROOT_OBJECTS_ADDED || type == Type.ROOT_OBJECTS_REMOVED) {
            // The counter only numbers the output, giving object(0), object(1) and so on in
            // iteration order.
            int i = 0;
            Collection objects = this.getObjects();
            for (Iterator iter = objects.iterator(); iter.hasNext();) {
                sb.append(",object(" + i + ")=" + iter.next());
                i++;
            }
        } else {
            // Used for single-object root events and for any other type, including the inherited
            // series types.
            sb.append(",object=" + this.getObject());
        }
        sb.append("]");
        return sb.toString();
    }

    /** Type-safe enumeration of event types.  */
    public static abstract class Type extends GraphModelEvent.Type {

        public static final Type ROOT_OBJECT_ADDED;

        public static final Type ROOT_OBJECTS_ADDED;

        public static final Type ROOT_OBJECT_REMOVED;

        public static final Type ROOT_OBJECTS_REMOVED;

        public static final Type CHILDREN_ADDED;

        public static final Type CHILDREN_REMOVED;

        public static final Type LINK_END_CHANGED;

        /**
         * Must stay above the static block. Static initializers run in textual order, and the Type
         * constructor calls metainfo.addElement, which would hit a null field if this were
         * declared later.
         */
        public static final IlEnumInfo metainfo =
            new IlEnumInfo(Type.class, false, true);

        static {
            // The inherited series markers are registered first, so this enumeration's element set
            // also contains them.
            metainfo.addElement(SERIES_BEGIN);
            metainfo.addElement(SERIES_END);
            // Each constant is an anonymous subclass whose notify casts the listener and the
            // event. Dispatching to a listener that is not an EquipmentModelListener throws
            // ClassCastException.
            ROOT_OBJECT_ADDED = new Type("ROOT_OBJECT_ADDED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).rootObjectAdded((EquipmentModelEvent) event);
                    }
                };
            ROOT_OBJECTS_ADDED = new Type("ROOT_OBJECTS_ADDED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).rootObjectsAdded((EquipmentModelEvent) event);
                    }
                };
            ROOT_OBJECT_REMOVED = new Type("ROOT_OBJECT_REMOVED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).rootObjectRemoved((EquipmentModelEvent) event);
                    }
                };
            ROOT_OBJECTS_REMOVED = new Type("ROOT_OBJECTS_REMOVED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).rootObjectsRemoved((EquipmentModelEvent) event);
                    }
                };
            CHILDREN_ADDED = new Type("CHILDREN_ADDED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).childrenAdded((EquipmentModelEvent) event);
                    }
                };
            CHILDREN_REMOVED = new Type("CHILDREN_REMOVED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).childrenRemoved((EquipmentModelEvent) event);
                    }
                };
            LINK_END_CHANGED = new Type("LINK_END_CHANGED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentModelListener) listener).linkEndChanged((EquipmentModelEvent) event);
                    }
                };
        }

        /** Protected constructor. Not meant to be used by application developers.
         */
        protected Type(String name) {
            // Every instance registers itself, so any Type created outside the static block also
            // becomes an element of metainfo.
            setName(name);
            metainfo.addElement(this);
        }

    }

}

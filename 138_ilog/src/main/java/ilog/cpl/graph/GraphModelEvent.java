package ilog.cpl.graph;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;

/**
 * A graph model event encapsulates information about a graph model change, and
 * is used to notify GraphModelListener objects that the graph model has
 * changed.
 * 
 * @see GraphModelListener
 */
public abstract class GraphModelEvent extends IlEventObject {

    /**
     * This abstract class defines the type of a GraphModelEvent.
     */
    static public abstract class Type extends IlEventType {
        /** The meta-information relative to subclass instances of this class. */
        static public final IlEnumInfo metainfo = new IlEnumInfo(Type.class,
                false, true);

        /**
         * Constructs a new <code>Type</code> with no name. To be used only by
         * subclasses.
         */
        protected Type() {
        }

        /**
         * Constructs a new <code>Type(String name)</code>. To be used only by
         * subclasses. The name of the event type is specified as parameter and
         * the type is registered in the meta-information.
         * 
         * @param name
         *            the name of the event type.
         */
        protected Type(String name) {
            // The name is set before registration, so the type is already named when metainfo
            // receives it.
            setName(name);
            metainfo.addElement(this);
        }

        /**
         * The event of type <code>SERIES_BEGIN</code> is delivered before a
         * series of events.
         */
        public static final Type SERIES_BEGIN = new Type("SERIES_BEGIN") {
            // The event argument is not used. endBatch in IlpAbstractGraphModel queues this marker
            // with a null event, so it must stay unused.
            @Override
            public void notify(EventListener listener, EventObject evt) {
                ((GraphModelListener) listener).eventSeriesBegin();
            }
        };

        /**
         * The event of type <code>SERIES_END</code> is delivered after a series
         * of events.
         */
        public static final Type SERIES_END = new Type("SERIES_END") {
            // Like SERIES_BEGIN, this marker arrives with a null event and must not read it.
            @Override
            public void notify(EventListener listener, EventObject evt) {
                ((GraphModelListener) listener).eventSeriesEnd();
            }
        };

    }

    /**
     * Each constructor fills only its own subset of these fields. Fields it does not set keep
     * their defaults: null, or false for origin.
     */
    private IlpRepresentationObject object;
    private Collection objects;
    private int[] indices;
    private IlpRepresentationObject[] children;
    private boolean origin;
    private IlpRepresentationObject oldEnd;
    private IlpRepresentationObject newEnd;

    /*
     * Single representation object.
     */
    protected GraphModelEvent(IlpGraphModel model,
            Type type,
            IlpRepresentationObject object) {
        super(model, type);
        this.object = object;
    }

    /*
     * Multiple representation objects.
     */
    protected GraphModelEvent(IlpGraphModel model,
            Type type,
            Collection objects) {
        super(model, type);
        this.objects = objects;
    }

    /*
     * Representation object with the indices and the children involved in the
     * change.
     */
    protected GraphModelEvent(IlpGraphModel model,
            Type type,
            IlpRepresentationObject object,
            int[] indices,
            IlpRepresentationObject[] children) {
        super(model, type);
        this.object = object;
        this.indices = indices;
        this.children = children;
    }

    /**
     * Endpoint changed
     */
    protected GraphModelEvent(IlpGraphModel model,
            Type type,
            IlpRepresentationObject object,
            boolean origin,
            IlpRepresentationObject old,
            IlpRepresentationObject newold) {
        // The parameter named newold holds the new end of the link. old holds the previous end.
        super(model, type);
        this.object = object;
        this.origin = origin;
        this.oldEnd = old;
        this.newEnd = newold;
    }

    /**
     * Returns the first object involved in the event. If there are several
     * objects involved in the event, call <code>getObjects</code> to get
     * them all.
     * 
     * @return the first object involved in the event.
     * @see #getObjects()
     */
    public IlpRepresentationObject getObject() {
        // A single object takes precedence over the collection. From a collection, the first
        // element in iteration order is returned. An empty collection makes next() throw
        // NoSuchElementException.
        if (object != null)
            return object;
        else if (objects != null)
            return (IlpRepresentationObject) objects.iterator().next();
        else
            return null;
    }

    /**
     * Retuns the objects involved in the event.
     * 
     * @return the objects involved in the event.
     */
    public Collection getObjects() {
        // The stored collection is returned as is. The fallbacks, a singleton list and EMPTY_LIST,
        // are immutable, so callers must not modify the result.
        if (objects != null)
            return objects;
        else if (object != null)
            return Collections.singletonList(object);
        else
            return Collections.EMPTY_LIST;
    }

    /**
     * Returns the indices of this event, that is, the positions of the
     * children involved in the change.
     * 
     * @return The indices of this event.
     * @see #getChildren()
     */
    public int[] getIndices() {
        // This is the array held by the event, not a copy. It is null unless the indices/children
        // constructor was used.
        return indices;
    }

    /**
     * 
     * Returns the objects specified by the indices.
     * 
     * @return The objects specified by the indices.
     * @see #getIndices()
     */
    public IlpRepresentationObject[] getChildren() {
        // This is the same array the event holds, not a copy. It is null unless the
        // indices/children constructor was used.
        return children;
    }

    /**
     * @return the origin flag of the event.
     */
    public boolean getOrigin() {
        // This is false for every event not built with the endpoint constructor, so it only means
        // "origin end" for endpoint events.
        return origin;
    }

    /**
     * @return the old end of a representation object of type
     *         IlpRepresentationLink.
     */
    public IlpRepresentationObject getOldEnd() {
        // Null unless the endpoint constructor was used.
        return oldEnd;
    }

    /**
     * @return the new end of a representation object of type
     *         IlpRepresentationLink.
     */
    public IlpRepresentationObject getNewEnd() {
        return newEnd;
    }

}

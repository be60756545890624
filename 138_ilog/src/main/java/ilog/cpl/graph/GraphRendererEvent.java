package ilog.cpl.graph;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Defines an event that propagates new/updated graphic or container. Each
 * <b>GraphRendererEvent</b> contains a reference to the representation
 * <b>Object</b> that it refers to.
 */
public class GraphRendererEvent extends IlEventObject {

    /**
     * This abstract class defines the <b>Type</b> of an event.
     * <ul>
     * <li><b>GRAPHIC_ADDED</b>: the associated graphic has been created.
     * <li><b>GRAPHIC_UPDATED</b>: the associated graphic has been modified.
     * <li><b>CONTAINER_ADDED</b>: the associated container has been created.
     * <li><b>CONTAINER_UPDATED</b>: the associated container has been modified.
     * </ul>
     */
    static public abstract class Type extends IlEventType {
        /** The meta-information relative to all the event types. */
        static public final IlEnumInfo metainfo = new IlEnumInfo(Type.class,
                false, true);

        /**
         * Constructs a new <b>Type</b> with no name.
         */
        protected Type() {
        }

        /**
         * Constructs a new <b>Type</b> with a name.
         * 
         * @param name
         *            the name of the event type.
         */
        protected Type(String name) {
            // The name is set before the type is registered in metainfo, so the registered type
            // already carries its name.
            setName(name);
            metainfo.addElement(this);
        }

        /**
         * Notification type for new container.
         */
        public static final Type CONTAINER_ADDED = new Type("CONTAINER_ADDED") {
            // notify casts both arguments. A listener that is not a GraphRendererListener, or an
            // event of another class, raises ClassCastException.
            @Override
            public void notify(EventListener listener, EventObject evt) {
                ((GraphRendererListener) listener)
                        .containerAdded((GraphRendererEvent) evt);
            }
        };

        /**
         * Notification type for modified container.
         */
        public static final Type CONTAINER_UPDATED = new Type(
                "CONTAINER_UPDATED") {
            @Override
            public void notify(EventListener listener, EventObject evt) {
                ((GraphRendererListener) listener)
                        .containerUpdated((GraphRendererEvent) evt);
            }
        };

        /**
         * Notification type for new graphic.
         */
        public static final Type GRAPHIC_ADDED = new Type("GRAPHIC_ADDED") {
            @Override
            public void notify(EventListener listener, EventObject evt) {
                ((GraphRendererListener) listener)
                        .graphicAdded((GraphRendererEvent) evt);
            }
        };

        /**
         * Notification type for modified graphic.
         */
        public static final Type GRAPHIC_UPDATED = new Type("GRAPHIC_UPDATED") {
            @Override
            public void notify(EventListener listener, EventObject evt) {
                ((GraphRendererListener) listener)
                        .graphicUpdated((GraphRendererEvent) evt);
            }
        };
    }

    /**
     * Serialization stays compatible only while this value is unchanged.
     */
    static final long serialVersionUID = -6610596371463291995L;

    /**
     * All payload fields are transient. A deserialized event keeps its source and type, but the
     * representation object, graphic and context come back null.
     */
    private transient IlpRepresentationObject representationObject;
    private transient IlpGraphic graphic;
    private transient IlpGraphicRendererContext rendererContext;

    public GraphRendererEvent(Object source, IlEventType type,
            IlpRepresentationObject representationObject) {

        super(source, type);

        // Types are singletons, so they are compared by identity. This constructor accepts only
        // the container types. Graphic types must use the five-argument constructor.
        if (type != Type.CONTAINER_ADDED && type != Type.CONTAINER_UPDATED)
            throw new IllegalArgumentException(
                    "Event type must be either CONTAINER_ADDED or CONTAINER_UPDATED");

        // Container events never set graphic or rendererContext, so those getters return null for
        // them.
        this.representationObject = representationObject;
    }

    /**
     * Constructor
     * 
     * @param source
     *            the source of the event.
     * @param type
     *            the type of the event, GRAPHIC_ADDED or GRAPHIC_UPDATED.
     * @param representationObject
     *            the representation object of the graphic.
     * @param graphic
     *            the graphic.
     * @param context
     *            the renderer context.
     */
    public GraphRendererEvent(Object source, IlEventType type,
            IlpRepresentationObject representationObject, IlpGraphic graphic,
            IlpGraphicRendererContext context) {
        super(source, type);

        // The check mirrors the container constructor: graphic types only. Any other type throws
        // before any field is set.
        if (type != Type.GRAPHIC_ADDED && type != Type.GRAPHIC_UPDATED)
            throw new IllegalArgumentException(
                    "Event type must be either GRAPHIC_ADDED or GRAPHIC_UPDATED");

        this.representationObject = representationObject;
        this.graphic = graphic;
        this.rendererContext = context;
    }

    /**
     * Returns the representation object which this graphic event is associated
     * with.
     * 
     * @return representation object.
     */
    public IlpRepresentationObject getRepresentationObject() {
        return representationObject;
    }

    /**
     * Returns the graphic which this graphic event is associated with.
     * 
     * @return graphic.
     */
    public IlpGraphic getGraphic() {
        // Null for CONTAINER_ADDED and CONTAINER_UPDATED events, which never set it.
        return graphic;
    }

    /**
     * Returns the renderer context which this graphic event is associated with.
     * 
     * @return the renderer context.
     */
    public IlpGraphicRendererContext getRendererContext() {
        return rendererContext;
    }

}

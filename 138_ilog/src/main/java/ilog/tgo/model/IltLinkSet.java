package ilog.tgo.model;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltShapeChangedEvent;
import ilog.tgo.graphic.IltShapeChangedListener;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.mapper.IltLinkSetMapper;
import ilog.tgo.model.internal.IltObjectUtilities;
import ilog.tgo.util.Trace;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.Vector;

/**
 * A link set represents a set of links.
 * <p>
 * This object has the following capabilities:
 * <ul>
 * <li>{@link ilog.tgo.model.IltObject#getChildren}.</li>
 * </ul>
 */
public class IltLinkSet extends IltAbstractLink {

    static final boolean debugEnabled = false;

    /**
     * This is transient, so listeners are not serialized; it stays null until the first listener
     * is added.
     */
    private transient IlEventListenerSupport listenerSupport;

    /**
     * An explanation about a <code>LinkSet</code> events.
     * @see LinkSetListener
     */
    public static class LinkSetEvent extends IlEventObject {
        /**
         * The different event types for a <code>LinkSet</code>.
         */
        public static class Type {
            /**
             * Event type when some links are added to a <code>LinkSet</code>.
             * @see LinkSetListener#linksAdded
             */
            public static IlEventType LinksAdded = new IlEventType(
                "LINKS_ADDED") {
                public void notify(EventListener eventListener,
                                   EventObject event) {
                    ((LinkSetListener) eventListener)
                        .linksAdded((LinkSetEvent) event);
                }
            };

            /**
             * Event type when some links are removed from a <code>LinkSet</code>.
             * @see LinkSetListener#linksRemoved
             */
            public static IlEventType LinksRemoved =
                new IlEventType("LINKS_REMOVED") {
                    public void notify(EventListener eventListener,
                                       EventObject event) {
                       ((LinkSetListener) eventListener)
                            .linksRemoved((LinkSetEvent) event);
                   }
                };
        }

        protected List links;

        /**
         * Creates a new <code>LinkSetEvent</code>.
         * @param type The type of the event.
         * @param set The link set that is the source of the event.
         * @param links The list of <code>IltAbstractLink</code> associated
         * with this event.
         */
        public LinkSetEvent(IlEventType type, IltLinkSet set, List links) {
            super(set, type);
            // The list is wrapped rather than copied, so a caller must not change it after
            // building the event.
            this.links = Collections.unmodifiableList(links);
        }

        /**
         * Creates a new <code>LinkSetEvent</code>.
         * @param type The type of the event.
         * @param set The link set that is the source of the event.
         * @param link The link associated with this event.
         */
        public LinkSetEvent(IlEventType type, IltLinkSet set, IltAbstractLink link) {
            super(set, type);
            this.links = Collections.singletonList(link);
        }

        /**
         * Returns the list of links associated with this event.
         */
        public List getLinks() {
            return links;
        }

        /**
         * Returns the link set associated with this event.
         */
        public IltLinkSet getLinkSet() {
            return (IltLinkSet)getSource();
        }
    }

    /**
     * A <code>LinkSetListener</code> is notified when links are added to
     * or removed from a <code>LinkSet</code>.
     */
    public interface LinkSetListener extends EventListener {

        /**
         * This method is called after a link is added to a <code>LinkSet</code>.
         * @param linkSetEvent The <code>LinkSetEvent</code> that
         * represents the event.
         */
        public void linksAdded(LinkSetEvent linkSetEvent);

        /**
         * This method is called after a link is removed from a <code>LinkSet</code>.
         * @param linkSetEvent The <code>LinkSetEvent</code> that
         * represents the event.
         */
        public void linksRemoved(LinkSetEvent linkSetEvent);
    }

    /**
     * Adds a Listener to this <code>LinkSet</code> to be notified of events.
     * @param listener The listener that you want to register.
     */
    public synchronized void addLinkSetListener(LinkSetListener listener) {
        // The support is created lazily on the first registration.
        if (listenerSupport == null)
            listenerSupport = new IlEventListenerSupport();
        listenerSupport.addListener(listener);
    }

    /**
     * Removes the <code>LinkSetListener</code>.
     * @param listener The listener to remove.
     */
    public synchronized void removeLinkSetListener(LinkSetListener listener) {
        if (listenerSupport != null)
            listenerSupport.removeListener(listener);
    }

    /**
     * A class metainfo object that describes this object.
     * @see ilog.tgo.model.IltObjectInfo
     */
    public static IltObjectInfo metainfo;

    /**
     * Returns the class metainfo object for this class.
     * 
     * @return The static class metainfo object.
     * @see ilog.tgo.model.IltObject#getIlpClass()
     */
    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    /**
     * The legend key used to specify the distance 
     * between two links of the link set. 
     * The user data type of this key is "Float".
     */
    public static IlpFloatKey LinkDistance;
    
    /**
     * The mapped legend key of {@link #LinkDistance}.
     * The user data type of this key is "Float".
     */
    public static IlpFloatKey MappedLinkDistance;

    private static IlAVector keyMappings;

    static {
        // The metainfo is created before the style registration that reads it through
        // GetIlpClass().
        Trace.BeginInit(IltLinkSet.class);
        metainfo = new IltObjectInfo(IltLinkSet.class, "IltLinkSet");
        LinkDistance = IlpFloatKey.New(
                "IltLinkSet.LinkDistance", DefaultLinkDistance);
        MappedLinkDistance = IlpFloatKey.New(
                "IltLinkSet.MappedLinkDistance", DefaultLinkDistance);
        keyMappings = new IlAVector();
        metainfo.setObjectMapper(new IltLinkSetMapper("Mapper for all Link Sets"));
        IlpStyleManagerInitializer.GetInstance().registerStyle(GetIlpClass(), "InitIltLinkSetStyle");
        // LinkDistance is mapped to MappedLinkDistance; getMappedForUserList returns this mapping.
        keyMappings.put(LinkDistance,
                MappedLinkDistance);
    Trace.EndInit(IltLinkSet.class);
    }

    /**
     * This is transient, so the owner is not serialized.
     */
    private transient IltObject owner;

    /**
     * Returns the owner of this object, or <code>null</code> if this object
     * has no owner.
     * @return The owner of this object.
     * @see #setOwner
     */
    public IltObject getOwner() {
        return owner;
    }

    /**
     * Sets the owner of this object.
     * @param owner The new owner of this object.
     * @see #getOwner
     */
    public void setOwner(IltObject owner) {
        this.owner = owner;
    }

    /**
     * Creates a new <code>IltLinkSet</code> with an unspecified origin, and a unspecified
     * destination.
     */
    public IltLinkSet() {
        super((IltObjectState) null, null);
    }

    /**
     * Creates a new <code>IltLinkSet</code> with an unspecified origin, and a unspecified
     * destination.
     */
    public IltLinkSet(Object appData) {
        super(appData);
    }

    /**
     * Creates a new <code>IltLinkSet</code> with an unspecified origin, and a unspecified
     * destination and with the specified metaobject.
     */
    public IltLinkSet(IlpClass ilpClass, Object appData) {
        super(ilpClass, appData);
    }
   
    /**
     * Returns <tt>true<tt> if this <tt>LinkSet</tt> does not contain links,
     * <tt>false<tt> otherwise.
     */
    public boolean isEmpty() {
        return links.isEmpty();
    }
   
    /**
     * Returns the links count in this <tt>LinkSet</tt>.
     */
    public int getCount() {
        return links.size();
    }
   
    /**
     * Returns <tt>true<tt> if the specified link is part of this <tt>LinkSet</tt>,
     * <tt>false<tt> otherwise.
     */
    public boolean hasLink(IltAbstractLink link) {
        return links.contains(link);
    }

    /**
     * Adds the specified link to this <tt>LinkSet</tt>.
     */
    public void addLink(IltAbstractLink link) {
        insertLink(link, links.size());
    }
   
    /**
     * Inserts the specified link to this <tt>LinkSet</tt> at a particular index.
     */
    private void insertLink(IltAbstractLink link, int index) {
        // A link already in this set is left where it is: the index is ignored and no event is
        // fired. A link in another set is removed from that set first, which fires that set's
        // removal event.
        IltLinkSet lset = link._getLinkSet();
        if (lset != null) {
            if (lset == this) {
                return;
            } else {
                lset.removeLink(link);
            }
        }
        // The set adopts a member's logical endpoints only while both of its own endpoints are
        // null, which in practice means the first link added.
        if ((getLogicalFrom() == null) &&
            (getLogicalTo() == null)) {
            if (link.getLogicalFrom() != null) {
                setFrom(link.getLogicalFrom());
            }
            if (link.getLogicalTo() != null) {
                setTo(link.getLogicalTo());
            }
        }
        links.insertElementAt(link, index);
        link._setLinkSet(this);
        // Each manager's updates are delayed, so adding the graphic and changing the proxy produce
        // a single refresh.
        Enumeration enm = getGraphic().getManagers();
        while (enm.hasMoreElements()) {
            IltGraphicManager manager = (IltGraphicManager)enm.nextElement();
            manager.startDelayingUpdates();
            try {
                updateLinkGraphic(link, manager, getGraphicNotNull(manager));
                updateLayoutProxy(manager, true);
            } finally {
                manager.endDelayingUpdates();
            }
        }
        IlAbstractEventListenerSupport eventListener;
        // The listener support is read under the lock, but listeners are notified outside it.
        synchronized (this) {
            eventListener = listenerSupport;
        }
        if (eventListener != null) {
            IlEventObject evt = new LinkSetEvent(LinkSetEvent.Type.LinksAdded,
                                                 this, link);
            eventListener.notify(this, evt.getType(), evt);
        }
    }
    
    /**
     * Detaches this link from the <tt>LinkSet</tt>.
     */
    public boolean removeLink(IltAbstractLink link) {
        return detachLink(link) >= 0;
    }
    
    /**
     * This returns the former index of the link, or -1 if the link was not in the set; in that
     * case nothing changes and no event is fired.
     */
    private int detachLink(IltAbstractLink link) {
        int index = links.indexOf(link);
        if (index >= 0) {
            links.removeElement(link);
            link._setLinkSet(null);
            // The emptiness check is taken once, after removal, and applied to every manager.
            boolean isEmpty = links.isEmpty();
            Enumeration enm = getGraphic().getManagers();
            while (enm.hasMoreElements()) {
                IltGraphicManager manager = (IltGraphicManager)enm.nextElement();
                manager.startDelayingUpdates();
                try {
                    // Once detached, the link lays itself out again and no longer hangs under the
                    // set's parent graphic.
                    link.setLinkLayoutProxyPresent(manager, true);
                    link.getGraphic(manager).getCompositeGraphic().setParentGraphic(null);
                    link.getGraphic(manager).getCompositeGraphic().setParentGraphicUpdates(null);
                    link.computeGraphic(manager);
                    updateLayoutProxy(manager, !isEmpty);
                } finally {
                    manager.endDelayingUpdates();
                }
            }
            IlAbstractEventListenerSupport eventListener;
            synchronized (this) {
                eventListener = listenerSupport;
            }
            if (eventListener != null) {
                IlEventObject evt = new LinkSetEvent(LinkSetEvent.Type.LinksRemoved,
                                                     this, link);
                eventListener.notify(this, evt.getType(), evt);
            }
        }
        return index;
    }

    /**
     * Removes all links from this <tt>LinkSet</tt>
     */
    public void removeAllLinks() {
        if (!links.isEmpty()) {
            // The vector is swapped for a new one before the back references are cleared, so the
            // set already reports itself as empty during the graphic updates.
            Vector oldLinks = links;
            links = new Vector();
            for (Enumeration enm = oldLinks.elements(); enm.hasMoreElements(); ) {
                IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                link._setLinkSet(null);
            }
            Enumeration enm2 = getGraphic().getManagers();
            while (enm2.hasMoreElements()) {
                IltGraphicManager manager = (IltGraphicManager)enm2.nextElement();
                manager.startDelayingUpdates();
                try {
                    for (Enumeration enm = oldLinks.elements(); enm.hasMoreElements(); ) {
                        IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                        link.setLinkLayoutProxyPresent(manager, true);
                    }
                    updateLayoutProxy(manager, false);
                } finally {
                    manager.endDelayingUpdates();
                }
            }
            IlAbstractEventListenerSupport eventListener;
            synchronized (this) {
                eventListener = listenerSupport;
            }
            if (eventListener != null) {
                // A single event carries every removed link; oldLinks is no longer held by the
                // set, so the list in the event stays fixed.
                IlEventObject evt = new LinkSetEvent(LinkSetEvent.Type.LinksRemoved,
                                                     this, oldLinks);
                eventListener.notify(this, evt.getType(), evt);
            }
        }
    }

    /**
     * Returns an enumeration of all links contained in this LinkSet. 
     */
    public Enumeration getLinks() {
        return links.elements();
    }
    
    /**
     * Returns the subobjects of this object.
     */
    public Enumeration getChildren() {
        return getLinks();
    }

    private void updateLinkGraphic(IltAbstractLink link, IltGraphicManager manager, IltGraphic graphic) {
        if (link.getGraphic(manager) == null) { 
            IltObject nextFrom = link.getNextFrom(manager);
            IltObject nextTo = link.getNextTo(manager);
            IltObject from = getFrom(graphic);
            IltObject to = getTo(graphic);
            // The set's endpoints are copied to the member only when they match it in neither
            // direction, so a member already running the other way keeps its orientation.
            if (((nextFrom != from) || (nextTo != to)) &&
                ((nextFrom != to) || (nextTo != from))) {
                link.setNextFrom(from);
                link.setNextTo(to);
            }
            if (graphic.getCompositeGraphic().isVisible()) {
                link.createGraphic(manager);
                // A member inside the set is laid out by the set, so its own layout proxy is
                // switched off.
                link.setLinkLayoutProxyPresent(manager, false);
                link.setVisible(manager, true);
            } else {
                link.setVisible(manager, false);
            }
        } else {
            if (!graphic.getCompositeGraphic().isVisible()) {
               link.setVisible(manager, false);
            }
            IltObject from = link.getFrom(manager);
            IltObject to = link.getTo(manager);
            IltObject from2 = getFrom(graphic);
            IltObject to2 = getTo(graphic);
            if (((from != from2) || (to != to2)) &&
                ((from != to2) || (to != from2))) {
                link.setFrom(manager, from2);
                link.setTo(manager, to2);
            }
            if (graphic.getCompositeGraphic().isVisible()) {
                link.setLinkLayoutProxyPresent(manager, false);
                link.setVisible(manager, true);
            }
        }
        boolean wasLogical = graphic.getCompositeGraphic().isLogical();
        IltGraphic linkGraphic = link.getGraphicNotNull(manager);
        // The member takes the set graphic's parent and inheritable updates, so it is drawn and
        // updated within the same parent as the set.
        linkGraphic.getCompositeGraphic().setParentGraphic(graphic.getCompositeGraphic().getParentGraphic());
        linkGraphic.getCompositeGraphic().setParentGraphicUpdates(graphic.getCompositeGraphic().getInheritableGraphicUpdates());
        // The member's logical state is forced to match the set's graphic.
        if (linkGraphic.getCompositeGraphic().isLogical() != wasLogical) {
            linkGraphic.getLegend().setBoolean(IsLogical, wasLogical);
        }
        link.computeGraphic(manager);
    }

    private void updateLayoutProxy(IltGraphicManager manager, boolean isPresent) {
        IltCompositeGraphic cGraphic = getGraphic(manager).getCompositeGraphic();
        // The set only acts as a layout proxy when it still has links and is not itself a member
        // of another link set.
        cGraphic.setLayoutProxyPresent(isPresent && (getLinkSet() == null));
        // Wrapping the shape makes the set's shape count as changed, so the member offsets are
        // recomputed.
        wrapInvalidLogicalShape(cGraphic);
        if (manager instanceof IltCompositeGrapher) {
            ((IltCompositeGrapher)manager).optimizeLayout();        
        }
    }

    /**
     * The current shape is re-stored wrapped in InvalidLogicalPolyline, so the setting always
     * counts as changed. A shape that is already wrapped is stored again as it is, which also
     * counts as a change.
     */
    private void wrapInvalidLogicalShape(IltCompositeGraphic cGraphic) {
        IlpPolyline pl = (IlpPolyline)cGraphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        if (!(pl instanceof InvalidLogicalPolyline)) {
            pl = new InvalidLogicalPolyline(pl);
        }
        cGraphic.setGraphicSetting(IltAbstractLinkBase.ShapeInManager, pl);
        
    }

    public void createGraphic(IltGraphicManager manager) {
        manager.startDelayingUpdates();
        try {
            super.createGraphic(manager);
            // Members get graphics here only when children are computed for this manager.
            if (IltObjectUtilities.areChildrenComputed(manager)) {
                IltGraphic from = getGraphicNotNull(manager);
                for (Enumeration enm = links.elements(); enm.hasMoreElements();) {
                    IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                    updateLinkGraphic(link, manager, from);
                }
            }
        } finally {
            manager.endDelayingUpdates();
        }
    }

    public IltGraphic preCreateGraphic(final IltGraphicManager manager) {
        IltGraphic linkSetGraphic = super.preCreateGraphic(manager);
        linkSetGraphic.getCompositeGraphic().addShapeChangedListener(new IltShapeChangedListener() {
            public void shapeChanged(IltShapeChangedEvent event) {
                IltCompositeGraphic cgraphic = event.getGraphic();
                Object newShape = event.getNewShape();
                Enumeration enm = links.elements();
                if (enm.hasMoreElements()) {
                    // The new shape is cloned before redundant points are removed, so the shape
                    // carried by the event is left untouched. Members are then laid out side by
                    // side across the set's total width, centred on the set's path. For example,
                    // two links of width 2 with a distance of 4 give a total width of 8, so
                    // startAt begins at -4: the first link is offset by -4 + 1 = -3, startAt
                    // becomes -2 and then 2 after the gap, and the second link is offset by 2 + 1
                    // = 3.
                    IlpPolyline parent = (IlpPolyline)((IlpPolyline)newShape).clone();
                    parent.removeRedundantPoints();
                    float linkDistance = getLinkDistance(manager, cgraphic);
                    float startAt = -0.5f * getWidth(manager, cgraphic);
                    boolean isFirst = true;
                    while (enm.hasMoreElements()) {
                        if (!isFirst) {
                            startAt += linkDistance;
                        }
                        IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                        link.createGraphic(manager);
                        float linkWidth = link.getWidth(manager);
                        // A member drawn in the opposite direction to the set gets its parallel
                        // computed reversed, so its offset lands on the same side as the others.
                        boolean reverse = link.getFrom(manager) != getFrom(cgraphic);
                        link.setShapeInManager(manager, link.getGraphicNotNull(manager),
                                               parent.computeParallel(startAt + 0.5f*linkWidth,
                                                                      10.0f,
                                                                      reverse),
                                               event.getNewShapeSource(),
                                               true);
                        startAt += linkWidth;
                        isFirst = false;
                    }
                }
            }
        });
        return linkSetGraphic;
    }
    
    public void postCreateGraphic(IltGraphicManager manager, IltGraphic linkSetGraphic) {
        super.postCreateGraphic(manager, linkSetGraphic);
        if (IltObjectUtilities.areChildrenComputed(manager)) {
            for (Enumeration enm = links.elements(); enm.hasMoreElements();) {
                IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                updateLinkGraphic(link, manager, linkSetGraphic);
            }
        }
    }

    @Override
    void applyGraphicUpdate(IltGraphicManager manager, IltGraphic graphic, IltGraphicUpdate updates, IltComputeAmount amount) {
        super.applyGraphicUpdate(manager, graphic, updates, amount);
        if (graphic != null) {
            // The set's logical state is passed on to every member graphic, inside one
            // delayed-update batch.
            boolean isLogical = graphic.getCompositeGraphic().isLogical();
            if (IltObjectUtilities.areChildrenComputed(manager)) {
                Enumeration enm = links.elements();
                if (enm.hasMoreElements()) {
                    manager.startDelayingUpdates();
                    try {
                        while (enm.hasMoreElements()) {
                            IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                            IltGraphic linkGraphic = link.getGraphic(manager);
                            if (linkGraphic.getCompositeGraphic().isLogical() != isLogical) {
                                linkGraphic.getLegend().setBoolean(IsLogical, isLogical);
                            }
                        }
                    } finally {
                        manager.endDelayingUpdates();
                    }
                }
            }
        }
    }

    public void removeGraphic(IltGraphicManager manager) {
        manager.startDelayingUpdates();
        try {
            super.removeGraphic(manager);
            // Member graphics are removed along with the set's own, inside the same delayed-update
            // batch.
            for (Enumeration enm = links.elements(); enm.hasMoreElements();) {
                IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                link.removeGraphic(manager);
            }
        } finally {
            manager.endDelayingUpdates();
        }
    }
    
    @Override
    void refreshGraphic(IltGraphicManager manager, IltGraphic graphic,
                        IltComputeAmount amount, boolean wasVisible, boolean isVisible) {
        if (IltObjectUtilities.areChildrenComputed(manager)) {
            manager.startDelayingUpdates();
            try {
                // Members are hidden before the set's own refresh and shown only after it, so a
                // member is never visible while the set is not.
                if (wasVisible && !isVisible) {
                    for (Enumeration links = getLinks(); links.hasMoreElements();) {
                        IltAbstractLink link = (IltAbstractLink)links.nextElement();
                        link.setVisible(manager, isVisible);
                    }
                }
                super.refreshGraphic(manager, graphic, amount, wasVisible, isVisible);
                if (isVisible) {
                    if (!graphic.getCompositeGraphic().isLogical()) {
                        IlpPolyline pl = (IlpPolyline)graphic.getCompositeGraphic().getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
                        // Once the set is visible and not logical, the wrapped marker shape is
                        // replaced by a plain copy of the same points.
                        if (pl instanceof InvalidLogicalPolyline) {
                            setShapeInManager(manager, graphic,
                                              new IlpPolyline(pl),
                                              null, isVisible);
                        }
                    }
                }
                if (!wasVisible && isVisible) {
                    for (Enumeration links = getLinks(); links.hasMoreElements();) {
                        IltAbstractLink link = (IltAbstractLink)links.nextElement();
                        link.setVisible(manager, isVisible);
                    }
                }
            } finally {
                manager.endDelayingUpdates();
            }
        } else {
            super.refreshGraphic(manager, graphic, amount, wasVisible, isVisible);
        }
    }
    
    /**
     * The width is the sum of the member widths plus one link distance between each adjacent pair.
     * For example, widths 1, 2 and 1 with a distance of 3 give 1+3+2+3+1 = 10. It is 0 when there
     * are no links or when children are not computed for this manager. Each member's graphic is
     * created as a side effect.
     */
    public float getWidth(IltGraphicManager manager, IltGraphic graphic) {
        Enumeration enm = links.elements();
        float width = 0.0f;
        if (IltObjectUtilities.areChildrenComputed(manager)) {
            if (enm.hasMoreElements()) {
                float linkDistance = getLinkDistance(manager, graphic);
                boolean isFirst = true;
                while (enm.hasMoreElements()) {
                    if (!isFirst) {
                        width += linkDistance;
                    }
                    IltAbstractLink link = (IltAbstractLink)enm.nextElement();
                    link.createGraphic(manager);
                    width += link.getWidth(manager);
                    isFirst = false;
                }
            }
        }
        return width;
    }

    /**
     * Sets the origin of this object.
     * <p>
     * This method does not fire any event.
     */
    public void setFrom(IltGraphicManager manager, IltObject nextFrom) {
        manager.startDelayingUpdates();
        try {
            // Each member is updated on whichever end refers to the previous origin, so reversed
            // members keep their direction. Members that match neither end are left alone. The
            // set moves first, since a member given an end the set does not have leaves the set.
            IltObject oldFrom = getFrom(manager);
            super.setFrom(manager, nextFrom);
            for (Enumeration links = this.links.elements(); links.hasMoreElements();) {
                IltAbstractLink link = (IltAbstractLink)links.nextElement();
                // A member without a graphic here takes the set's ends when its graphic is
                // created (see updateLinkGraphic).
                if (link.getGraphic(manager) == null) {
                    continue;
                }
                IltObject from = link.getFrom(manager);
                IltObject to = link.getTo(manager);
                if (from == oldFrom) {
                    link.setFrom(manager, nextFrom);
                } else if (to == oldFrom) {
                    link.setTo(manager, nextFrom);
                }
            }
        } finally {
            manager.endDelayingUpdates();
        }
    }
    
    /**
     * Sets the destination of this object.
     * <p>
     * This method does not fire any event.
     */
    public void setTo(IltGraphicManager manager, IltObject nextTo) {
        manager.startDelayingUpdates();
        try {
            // This works the same way as setFrom: the end that refers to the previous destination
            // is the one updated, after the set itself.
            IltObject oldTo = getTo(manager);
            super.setTo(manager, nextTo);
            for (Enumeration links = this.links.elements(); links.hasMoreElements();) {
                IltAbstractLink link = (IltAbstractLink)links.nextElement();
                if (link.getGraphic(manager) == null) {
                    continue;
                }
                IltObject from = link.getFrom(manager);
                IltObject to = link.getTo(manager);
                if (to == oldTo) {
                    link.setTo(manager, nextTo);
                } else if (from == oldTo) {
                    link.setFrom(manager, nextTo);
                }
            }
        } finally {
            manager.endDelayingUpdates();
        }
    }

    /**
     * The planned origin is passed on to every member.
     */
    public void setNextFrom(IltObject nextFrom) {
        super.setNextFrom(nextFrom);
        for (Enumeration enm = links.elements(); enm.hasMoreElements();) {
            IltAbstractLink link = (IltAbstractLink)enm.nextElement();
            link.setNextFrom(nextFrom);
        }
    }
    
    public void setNextTo(IltObject nextTo) {
        super.setNextTo(nextTo);
        for (Enumeration enm = links.elements(); enm.hasMoreElements();) {
            IltAbstractLink link = (IltAbstractLink)enm.nextElement();
            link.setNextTo(nextTo);
        }
    }

    /**
     * Returns the distance between two links of the the link set.
     * The default value is {@link IltAbstractLink#DefaultLinkDistance}.
     */
    public float getLinkDistance(IltGraphicManager manager) {
        return getLinkDistance(manager, getGraphicNotNull(manager));
    }
    
    public float getLinkDistance(IltGraphicManager manager,
                                 IltGraphic linkSetGraphic) {
        return linkSetGraphic.getLegend().getFloat(LinkDistance);
    }

    /**
     * Sets the distance between two links of the the link set.
     * Setting this property causes this link set and its children to be recomputed.
     * @param linkDistance the distance in pixels between 2 links.
     */
    public void setLinkDistance(IltGraphicManager manager,
                                float linkDistance) {
        // The early return skips the recompute when the value is unchanged; the comparison is
        // exact float equality.
        if (linkDistance == getLinkDistance(manager)) {
            return;
        }
        IltGraphic linkSetGraphic = getGraphicNotNull(manager);
        // Compute is delayed, so the legend change and the forced shape change lead to one
        // recompute.
        startDelayingComputeGraphic();
        try {
            linkSetGraphic.getLegend().setFloat(LinkDistance, linkDistance);
            wrapInvalidLogicalShape(linkSetGraphic.getCompositeGraphic());
            computeGraphic(manager, linkSetGraphic, IltComputeAmount.OnlyShape);
        } finally {
            endDelayingComputeGraphic();
        }
    }

    /**
     * Initialize the specified link set graphic.
     */
    public void initializeCreatedGraphic(IltGraphicManager manager, IltGraphic linkSetGraphic) {
        super.initializeCreatedGraphic(manager, linkSetGraphic);
        // The legend default is overridden only when a distance was set explicitly through
        // setLinkDistance(float).
        if (isLinkDistanceSet) {
            linkSetGraphic.getLegend().setFloat(LinkDistance, linkDistance);
        }
    }

    // Creates a link base only when the link set can be logical.
    public IltBaseElement createBase(IltcGraphicElementAggregate baseAggregate) {
        IltCompositeGraphic linkAggregate = (IltCompositeGraphic)baseAggregate.getParent();
        // A base, and with it an interactive proxy, exists only when the legend allows the set to
        // be logical; otherwise this returns null and the proxy is turned off.
        if (linkAggregate.getLegend().getBoolean(CanBeLogical)) {
            linkAggregate.setInteractiveProxyPresent(true);
            return new IltLinkBase(baseAggregate);
        }
        else {
            linkAggregate.setInteractiveProxyPresent(false);
            return null;
        }
    }

    /**
     * Equality always fails, even against the same instance, so storing one of these as a shape
     * setting is never treated as equal to the value already stored.
     */
    static class InvalidLogicalPolyline extends IlpPolyline {
        public InvalidLogicalPolyline(IlpPolyline pl) {
            super(pl);
        }

        public boolean equals(Object o) {
            return false;
        }
    }

    /**
     * This is the only store of members; the order in it gives the order of the parallel offsets,
     * from one side of the set's shape to the other.
     */
    private Vector links = new Vector();
    private float linkDistance = DefaultLinkDistance;
    private boolean isLinkDistanceSet = false;

    protected void copyFrom(IltObject from) {
        super.copyFrom(from);
        // Only the distance settings are copied; the members are not.
        if (from instanceof IltLinkSet) {
            IltLinkSet ls = (IltLinkSet)from;
            this.linkDistance = ls.linkDistance;
            this.isLinkDistanceSet = ls.isLinkDistanceSet;
        }
    }

    /**
     * Sets the distance between two links of the the link set.
     * Setting this property causes this link set and its children to be recomputed.
     * @param linkDistance the distance in pixels between 2 links.
     */
    public void setLinkDistance(float linkDistance) {
        // The value is remembered for graphics created later, and every existing manager's shape
        // is marked as changed before recomputing.
        this.linkDistance = linkDistance;
        this.isLinkDistanceSet = true;
        for (Enumeration managers = getGraphic().getManagers();
             managers.hasMoreElements();) {
            IltCompositeGraphic cgraphic = getGraphic((IltGraphicManager)managers.nextElement()).getCompositeGraphic();
            wrapInvalidLogicalShape(cgraphic);
        }
        computeGraphic();
    }

    /**
     * Returns the distance between two links of the the link set.
     * The default value is {@link IltAbstractLink}.DefaultLinkDistance.
     */
    public float getLinkDistance() {
        return linkDistance;
    }

    public IlAVector getMappedForUserList() {
        return keyMappings;
    }

}

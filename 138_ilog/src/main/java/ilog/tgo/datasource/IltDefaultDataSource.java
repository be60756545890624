/*
 * Keeps a generic parent/child/link data source and the TGO model objects in step in both
 * directions. Structural calls on the data source (setParent, setChildren, setLink, subscribe,
 * unsubscribe, removal from a parent) are mirrored into each container's IltDefaultChildrenModel,
 * into IltLinkSet contents and into link endpoint fields. In the other direction, a shared
 * children model listener, a shared link set listener and a link property listener push edits made
 * directly on the model back into the data source through the superclass calls. Every mirror step
 * detaches the matching shared listener around its own model edit and reattaches it afterwards, so
 * one change does not echo back as a second one. Children models are tracked in a map from model
 * to owning container from the time their container's children are first synced until the
 * container is unsubscribed. Alarm references are resolved to the objects they name, and those
 * objects' alarm states follow alarm additions, removals and changes.
 */
package ilog.tgo.datasource;

import ilog.cpl.datasource.IlpDataSourceLoggers;
import ilog.cpl.datasource.IlpDefaultDataSource;
import ilog.cpl.datasource.IlpIdentifierFactory;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.datasource.IlpReferenceDescriptor;
import ilog.cpl.datasource.IlpReferenceHandler;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.datasource.structure.IlpLinkExtremity;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpDefaultObject;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.internal.IlpSAXDataHandler;
import ilog.cpl.util.IlpFilter;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltChildrenModelListener;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltDefaultChildrenModel;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.IltStateHolder;
import ilog.tgo.storage.IltSAXDataHandler;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.XMLReader;

/**
 * Default implementation of {@link ilog.cpl.datasource.IlpMutableDataSource}
 * specialized for TGO.
 * 
 * <p>
 * This data source implements a simple hierarchy of objects as parents and
 * children. This hierarchy is implemented using {@link IltContainer} objects to
 * represent parents, and when an object needs to be added as a child of another
 * one, we either add this object automatically to the
 * {@link ilog.tgo.model.IltChildrenModel}
 * that is contained by this object (found by checking if this object in an
 * {@link IltContainer} ), or we add it as a child of the {@link IltLinkSet}
 * (this assumes that this child is a {@link IltAbstractLink} of course).
 * 
 */
@SuppressWarnings({ "unchecked", "serial" })
public class IltDefaultDataSource extends IlpDefaultDataSource
{

    // Starts as false, so the setHandlingAlarmReferences(true) call in initialize passes the
    // unchanged-value check and actually registers the alarm descriptor.
    private boolean handlingAlarmReferences;
    // Descriptor returned by the reference manager while alarm handling is on, kept so the same
    // descriptor can be removed later; null while handling is off.
    private IlpReferenceDescriptor alarmReferenceDescriptor;

    // Maps each tracked children model to the container that owns it. A key being present is what
    // isModelTracked tests, and childAdded and allChildrenChanged read the value to know which
    // parent to record.
    private Map<IltChildrenModel, IltObject> modelOwners = new HashMap<IltChildrenModel, IltObject>();

    // One listener instance shared by every tracked model; it is removed around each edit the data
    // source makes itself, because its childRemoved would otherwise delete the edited object from
    // the data source.
    private IltChildrenModelListener childrenModelListener;
    // One listener instance shared by every subscribed link set, detached and reattached around
    // the data source's own link set edits in the same way.
    private IltLinkSet.LinkSetListener linkSetListener;

    // Routes "to" and "from" property changes fired by a link into the data source's link record;
    // any other property name is ignored. It is attached when a link is subscribed and removed
    // when the link is unsubscribed.
    private PropertyChangeListener linkPropertyListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt)
        {
            if (evt.getPropertyName().equals("to"))
            {
                // Old and new values are cast to IltObject, so a link endpoint reported here must
                // be an IltObject or null.
                linkToChanged((IltAbstractLink) evt.getSource(),
                        (IltObject) evt.getOldValue(),
                        (IltObject) evt.getNewValue());
            }
            else if (evt.getPropertyName().equals("from"))
            {
                linkFromChanged((IltAbstractLink) evt.getSource(),
                        (IltObject) evt.getOldValue(),
                        (IltObject) evt.getNewValue());
            }
        }
    };

    // Builds the new record by keeping the 'from' identifier the data source already holds and
    // replacing only 'to'. For example, link L recorded from A to B whose 'to' becomes C is
    // recorded as (L, A, C); if L has no link record yet, 'from' is taken as null.
    void linkToChanged(IltAbstractLink link, IltObject old, IltObject to)
    {
        IlpLink lk = getLinkInterface(link.getIdentifier());
        Object from = null;
        if (lk != null)
        {
            from = lk.getFrom(link);
        }
        // Goes to the superclass because this class's setLink would write the endpoints back onto
        // the link object, which already holds them.
        super.setLink(link.getIdentifier(), from, to != null ? to
                .getIdentifier() : null);
    }

    // Mirror of linkToChanged: keeps the recorded 'to' identifier and replaces only 'from', with
    // null when the link has no record yet or the new end is null.
    void linkFromChanged(IltAbstractLink link, IltObject old, IltObject from)
    {
        IlpLink lk = getLinkInterface(link.getIdentifier());
        Object to = null;
        if (lk != null)
        {
            to = lk.getTo(link);
        }
        super.setLink(link.getIdentifier(), from != null ? from
                .getIdentifier() : null, to);
    }

    // Handles a position change of an object inside a shelf hierarchy by moving it within its
    // parent's children model to the new position, then passes every event from a subscribed
    // object on to the superclass.
    @Override
    public void attributeValueChange(AttributeValueEvent e)
    {
        IlpObject object = (IlpObject) e.getSource();
        // Events can still arrive from an object after it has left the data source; they are
        // dropped here. The level check avoids building the message arguments when FINER logging
        // is off.
        if (!isSubscribedToObject(object))
        {
            if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINER))
            {
                IlpDataSourceLoggers.ilog_cpl_datasource
                        .log(
                                Level.FINER,
                                "Ignoring attribute value change event for object {0}. Object is no longer in datasource.",
                                new Object[] { object });
            }
            return;
        }
        /*
         * We check whether the position of the object has changed. If the
         * object was a child of a shelf, then we make sure this object is
         * consistent with the model through the IltChildrenModel. Last, we try
         * to propagate the attribute value change event.
         */
        if (e.getAttribute() == IltObject.PositionAttribute)
        {
            // Only reached for position changes; isInShelf returns true only when a child record
            // with a parent in the data source exists, so the parent lookup below has both.
            IlpObject obj = (IlpObject) e.getAttributeValueHolder();
            if (isInShelf(obj))
            {
                IlpObject parent = getObject(getChildInterface(
                        obj.getIdentifier()).getParent(obj));
                if (parent instanceof IltContainer)
                {
                    IltContainer c = (IltContainer) parent;
                    // Only the default children model supports the remove and positioned re-add
                    // used below; other model types are left as they are.
                    if (c.getDetailObjects() instanceof IltDefaultChildrenModel)
                    {
                        IltDefaultChildrenModel detail = (IltDefaultChildrenModel) c
                                .getDetailObjects();
                        // Without detaching the shared listener, the removeChild below would fire
                        // childRemoved and remove the object from the data source entirely.
                        if (isModelTracked(detail))
                        {
                            detail.removeChildrenModelListener(childrenModelListener);
                        }
                        // The object is taken out first so that addToChildrenModel can insert it
                        // again under its new position.
                        detail.removeChild((IltStateHolder) obj);
                        // Temporary listener that reacts only to removals. If the model reports
                        // some child as removed while the object is being re-added, that child is
                        // unparented and removed from the data source. Additions are ignored
                        // because the data source already holds the moved object.
                        IltChildrenModelListener listener = new IltChildrenModelListener() {

                            @Override
                            public void childAdded(IltChildrenModelEvent cme)
                            {
                            }

                            @Override
                            public void childRemoved(IltChildrenModelEvent cme)
                            {
                                IltStateHolder o = cme.getChildObject();
                                if (o instanceof IltObject)
                                {
                                    IlpDefaultObject dobject = (IltObject) o;
                                    // Goes to the superclass so the model is not edited again from
                                    // inside its own event.
                                    IltDefaultDataSource.super.setParent(
                                            dobject.getIdentifier(), null);
                                    removeObject(dobject.getIdentifier(), true);
                                }
                            }

                            @Override
                            public void childRelationChanged(
                                    IltChildrenModelEvent cme)
                            {
                            }

                            @Override
                            public void allChildrenChanged(
                                    IltChildrenModelEvent cme)
                            {
                            }
                        };
                        // Attached only after removeChild, so the object's own removal above is
                        // not caught and deleted.
                        detail.addChildrenModelListener(listener);
                        // The finally block always drops the temporary listener and restores the
                        // shared one, even if the insertion throws; otherwise the model would stop
                        // reporting later edits to the data source.
                        try
                        {
                            addToChildrenModel(obj, detail);
                        }
                        finally
                        {
                            detail.removeChildrenModelListener(listener);
                            if (isModelTracked(detail))
                            {
                                detail
                                        .addChildrenModelListener(childrenModelListener);
                            }
                        }
                    }
                }
            }
        }

        // Forwarded once the object is known to be subscribed, whether or not the position
        // handling above ran.
        super.attributeValueChange(e);
    }

    /**
     * Returns true if the given object is a child of {@link IltShelf} or
     * {@link IltCardCarrier} at any level.
     */
    protected boolean isInShelf(IlpObject obj)
    {
        // Walks up the parents recorded in the data source one level per call. Example: port P in
        // card C in shelf S gives isInShelf(P), then parent C is not a shelf, so isInShelf(C),
        // then parent S gives true. An object with no child record or no parent in the data source
        // gives false.
        IlpChild cp = getChildInterface(obj.getIdentifier());
        if (cp != null)
        {
            IlpObject parent = getObject(cp.getParent(obj));
            if (parent != null)
            {
                if (parent instanceof IltShelf
                        || parent instanceof IltCardCarrier)
                    return true;
                else
                    return isInShelf(parent);
            }
        }
        return false;
    }

    /**
     * Creates a data source.
     */
    public IltDefaultDataSource()
    {
        // The superclass is fully constructed before the alarm descriptor and listeners are set
        // up.
        initialize();
    }

    /**
     * Creates a data source in the given context.
     */
    public IltDefaultDataSource(IlpContext context)
    {
        // Same setup as the default constructor, but with the superclass built for the given
        // context.
        super(context);
        initialize();
    }

    /**
     * Initialization common to all constructors.
     */
    private void initialize()
    {
        // Registers the alarm reference descriptor, because the field starts as false.
        setHandlingAlarmReferences(true);
        // Both listeners must exist before any object is added, since subscribing objects and
        // syncing container children attach them.
        childrenModelListener = new ChildrenModelListener();
        linkSetListener = new LinkSetModelListener();
    }

    // **************************************************
    // FOR HANDLING ALARM IDS AUTOMATICALLY
    // **************************************************

    /**
     * Sets whether this data source handles {@link IltAlarm} references
     * automatically.
     * <p>
     * When it is the case, the managed object instance of each alarm is
     * resolved to the {@link IltObject} it refers to, and the alarm state of
     * that object is updated when alarms are added, removed or changed.
     * <p>
     * By default, this property is <code>true</code>.
     * 
     * @param handlesAlarms
     *            If <code>true</code>, the alarm handling will be turned on. If
     *            <code>false</code>, it will be turned off.
     */
    public void setHandlingAlarmReferences(boolean handlesAlarms)
    {
        // Returning on no change keeps a second descriptor from being registered and keeps a null
        // descriptor from being removed.
        if (handlingAlarmReferences == handlesAlarms)
        {
            return;
        }
        handlingAlarmReferences = handlesAlarms;
        if (handlesAlarms)
        {
            // Declares the alarm's managed object instance attribute as a reference to IltObject
            // instances. The reference manager then calls the handler built below as alarms start
            // or stop resolving to objects.
            alarmReferenceDescriptor = getReferenceManager()
                    .addReferenceDescriptor(
                            IltAlarm.GetIlpClass(),
                            IltAlarm.ManagedObjectInstanceAttribute,
                            IltObject.GetIlpClass(), createReferenceHandler());
        }
        else
        {
            // Uses the descriptor saved when handling was turned on; the field is cleared
            // afterwards so a later re-enable registers a fresh one.
            getReferenceManager().removeReferenceDescriptor(
                    alarmReferenceDescriptor);
            alarmReferenceDescriptor = null;
        }
    }

    /**
     * Creates the reference handler that updates the alarm states of the
     * referenced objects.
     * 
     * @return a new instance of IlpReferenceHandler.
     */
    private IlpReferenceHandler createReferenceHandler()
    {
        // Each callback casts the object to IltObject and the reference to IltAlarm and forwards
        // the event to that object's alarm state. Objects whose alarm state is null are skipped.
        IlpReferenceHandler referenceHandler = new IlpReferenceHandler() {

            public void referenceAdded(IlpObject object, IlpObject reference)
            {
                // The alarm is added to the referenced object's state, so that object's alarm
                // summary reflects it.
                IltAlarm.State state = ((IltObject) object).getAlarmState();
                IltAlarm alarm = (IltAlarm) reference;
                if (state != null)
                {
                    state.alarmAdded(alarm);
                }
            }

            public void referenceRemoved(IlpObject object, IlpObject reference)
            {
                // The counterpart of referenceAdded: the alarm is taken out of the referenced
                // object's state.
                IltAlarm.State state = ((IltObject) object).getAlarmState();
                IltAlarm alarm = (IltAlarm) reference;
                if (state != null)
                {
                    state.alarmRemoved(alarm);
                }
            }

            public void referenceChanged(IlpObject object, IlpObject reference,
                    IlpAttribute attribute, Object attributeValue)
            {
                // This callback tolerates a null object; the other two do not guard for it.
                IltObject iltObject = object == null ? null : (IltObject) object;
                IltAlarm.State state = iltObject == null ? null : iltObject
                        .getAlarmState();
                IltAlarm alarm = (IltAlarm) reference;
                // Only acknowledgement state and perceived severity changes are forwarded; changes
                // to any other alarm attribute do not touch the object's alarm state.
                if ((IltAlarm.AlarmAckStateAttribute.equals(attribute) || IltAlarm.PerceivedSeverityAttribute
                        .equals(attribute))
                        && state != null)
                {
                    state.alarmChanged(alarm, attribute, attributeValue);
                }
            }
        };
        return referenceHandler;
    }

    /**
     * Indicates whether alarm reference handling is enabled.
     * <p>
     * By default, this property is <code>true</code>.
     * 
     * @return <code>true</code> if the data source handles alarm references.
     */
    public boolean isHandlingAlarmReferences()
    {
        // Mirrors the field set by setHandlingAlarmReferences.
        return handlingAlarmReferences;
    }

    // **************************************************
    // DATA SOURCE ADDITIVE OPERATIONS
    // **************************************************

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void addObject(IlpObject object)
    {
        // A single addition goes through the batch path with a one-element list, so it follows the
        // same steps as a bulk add; the method is synchronized on this data source.
        addObjects(Collections.singletonList(object));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<IlpObject> addChildrenObjects(IlpObject object)
    {

        // Collects descendants found through the object's own model that are not yet in the data
        // source and returns them to the caller. The shelf flag is true for a shelf, a card
        // carrier or anything nested in one, so model positions are copied onto children. Example:
        // adding shelf S whose model holds cards C1 and C2 yields [C1, C2] plus whatever their own
        // models hold.
        ArrayList<IlpObject> addedObjects = new ArrayList<IlpObject>();
        if (object instanceof IltContainer)
        {
            IltContainer cont = (IltContainer) object;
            addContainerChildren(cont, addedObjects, object instanceof IltShelf
                    || object instanceof IltCardCarrier || isInShelf(object));
        }
        else if (object instanceof IltLinkSet)
        {
            syncLinkSetChildren((IltLinkSet) object, addedObjects);
        }
        return addedObjects;
    }

    // Syncs in one of two directions. If the data source already records children for the link
    // set, the link set is made to match them. Otherwise the link set's own links become the
    // recorded children, and the new ones are subscribed and reported as added.
    private void syncLinkSetChildren(IltLinkSet linkSet, List addedObjects)
    {
        IlpContainer cp = getContainerInterface(linkSet.getIdentifier());
        boolean setModel = false;
        if (cp != null)
        {
            Collection objects = cp.getChildren(linkSet);
            // A non-empty recorded child list takes priority over what the link set currently
            // holds.
            if (objects.size() != 0)
            {
                setModel = true;
                // A copy keeps the loop independent of data source changes that the link set's
                // listener may make while links are added.
                Collection objColl = new ArrayList(objects);
                // Snapshot of the link set's current members. Each member matched below is taken
                // out of it, which leaves only the extras.
                Collection existingObjColl = new ArrayList(linkSet.getCount());
                for (Enumeration it_e = linkSet.getChildren(); it_e
                        .hasMoreElements();)
                {
                    existingObjColl.add(it_e.nextElement());
                }

                // Example: the data source records L1 and L2 while the link set holds L2 and L3.
                // L1 is added, L2 is matched, and L3 remains in the snapshot and is removed below.
                for (Iterator it = objColl.iterator(); it.hasNext();)
                {
                    Object obj = it.next();
                    IlpObject iltob = getObject(obj);
                    // Only link children are synced; identifiers resolving to anything else are
                    // skipped.
                    if (iltob instanceof IltAbstractLink)
                    {
                        if (existingObjColl.contains(iltob))
                        {
                            existingObjColl.remove(iltob);
                        }
                        else
                        {
                            linkSet.addLink((IltAbstractLink) iltob);
                        }
                    }
                }
                // Whatever is left is in the link set but not in the data source's record, so it
                // is dropped from the link set.
                for (Iterator it = existingObjColl.iterator(); it.hasNext();)
                {
                    Object obj = it.next();
                    linkSet.removeLink((IltAbstractLink) obj);
                }
                existingObjColl.clear();
                objColl.clear();
            }
        }
        // Taken when there is no child record or it is empty: the link set's contents are
        // authoritative.
        if (!setModel)
        {
            ArrayList listOfChildren = new ArrayList();
            for (Enumeration it_ei = linkSet.getLinks(); it_ei
                    .hasMoreElements();)
            {
                // The cast requires every member enumerated by the link set to be an
                // IltAbstractLink.
                listOfChildren.add((IltAbstractLink) it_ei.nextElement());
            }
            // Goes to the superclass because the override would clear the link set and rebuild it
            // from this same list.
            super.setChildren(linkSet.getIdentifier(), listOfChildren);
            for (Iterator it = listOfChildren.iterator(); it.hasNext();)
            {
                IlpObject obj = (IlpObject) it.next();
                // Links already in the data source are only reparented by the call above; only new
                // ones are reported, subscribed and walked.
                if (getObject(obj.getIdentifier()) == null)
                {
                    addedObjects.add(obj);
                    // Subscribed before recursing so its endpoints and parent are wired before its
                    // own children are examined; nested containers are walked with the shelf flag
                    // off.
                    subscribeToObject(obj);
                    if (obj instanceof IltContainer)
                    {
                        addContainerChildren((IltContainer) obj, addedObjects,
                                false);
                    }
                    else if (obj instanceof IltLinkSet)
                    {
                        syncLinkSetChildren((IltLinkSet) obj, addedObjects);
                    }

                }
            }
        }

    }

    // Container counterpart of syncLinkSetChildren, applied only to default children models. It
    // ends by tracking the model if it was not tracked already, so later direct edits to the model
    // reach the data source.
    private void addContainerChildren(IltContainer container,
            List<IlpObject> addedObjects, boolean shelf)
    {
        if (container.getDetailObjects() instanceof IltDefaultChildrenModel)
        {
            IltDefaultChildrenModel detail = (IltDefaultChildrenModel) container
                    .getDetailObjects();
            // Read once at the start; it decides both whether the shared listener must be detached
            // here and whether tracking starts at the end.
            boolean tracked = isModelTracked(detail);
            IlpContainer cp = getContainerInterface(((IlpObject) container).getIdentifier());
            boolean setModel = false;
            if (cp != null)
            {
                Collection objects = cp.getChildren((IlpObject) container);
                // A non-empty recorded child list wins: the model is cleared and refilled from it.
                if (objects.size() != 0)
                {
                    setModel = true;
                    // Detaching prevents the clear and refill from firing childRemoved, which
                    // would delete the children from the data source, and childAdded.
                    if (tracked)
                    {
                        detail
                                .removeChildrenModelListener(childrenModelListener);
                    }
                    detail.removeAllChildren();
                    try
                    {
                        for (Iterator it = objects.iterator(); it.hasNext();)
                        {
                            Object obj = it.next();
                            IlpObject iltob = getObject(obj);
                            // Only state holders can live in a children model; other recorded
                            // children stay recorded but are not placed in the model.
                            if (iltob instanceof IltStateHolder)
                            {
                                addToChildrenModel(iltob, detail);
                            }
                        }
                    }
                    finally
                    {
                        if (tracked)
                        {
                            detail
                                    .addChildrenModelListener(childrenModelListener);
                        }
                    }
                }
            }
            // Taken when no children are recorded: the model's contents become the recorded
            // children.
            if (!setModel)
            {
                ArrayList listOfChildren = new ArrayList();
                for (int i = 0; i < detail.getChildCount(); i++)
                {
                    IltStateHolder holder = detail.getChild(i);
                    if (holder instanceof IlpObject)
                    {
                        IlpAttributeValueHolder avh = (IlpAttributeValueHolder) holder;
                        listOfChildren.add(avh);
                        // Inside a shelf hierarchy, the model's relation for index i is copied
                        // onto the child's position attribute. Example: a card at index 2 whose
                        // relation is position P gets PositionAttribute = P.
                        if (shelf)
                        {
                            Object pos = detail.getChildRelation(i);
                            if (pos instanceof IlpPosition)
                            {
                                avh.setAttributeValue(
                                        IltObject.PositionAttribute, pos);
                            }
                        }
                    }
                }
                // Goes to the superclass because the override would clear and rebuild this same
                // model from the list.
                super.setChildren(((IlpObject) container).getIdentifier(), listOfChildren);
                for (Iterator it = listOfChildren.iterator(); it.hasNext();)
                {
                    IlpObject obj = (IlpObject) it.next();
                    if (getObject(obj.getIdentifier()) == null)
                    {
                        addedObjects.add(obj);
                        subscribeToObject(obj);
                        if (obj instanceof IltContainer)
                        {
                            // The shelf flag is passed down, so descendants of a shelf also get
                            // positions copied.
                            addContainerChildren((IltContainer) obj,
                                    addedObjects, shelf);
                        }
                        else if (obj instanceof IltLinkSet)
                        {
                            // A link set found inside a container is synced with the link set
                            // rules.
                            syncLinkSetChildren((IltLinkSet) obj, addedObjects);
                        }

                    }
                }
            }
            // Tracking starts only after the refill, so the shared listener is not attached while
            // the data source fills the model itself.
            if (!tracked)
            {
                trackModel(detail, (IltObject) container);
            }
        }
    }

    // **************************************************
    // UTILITY
    // **************************************************
    private void addToChildrenModel(IlpObject obj, IltDefaultChildrenModel model)
    {
        // Uses the object's shelf item position when the object sits in a shelf hierarchy and
        // carries one; otherwise it is added without a relation. isInShelf reads the parent
        // already recorded in the data source, so the object needs that parent recorded for its
        // position to be used.
        if (isInShelf(obj)
                && obj.hasAttributeValue(IltObject.PositionAttribute))
        {
            Object pos = obj.getAttributeValue(IltObject.PositionAttribute);
            if (pos instanceof IlpShelfItemPosition)
            {
                model.addChild((IltStateHolder) obj, (IlpShelfItemPosition) pos);
            }
            else
            {
                model.addChild((IltStateHolder) obj);
            }
        }
        else
        {
            model.addChild((IltStateHolder) obj);
        }
    }

    private void addToChildrenModelUnderParent(IlpObject obj, IlpObject parent,
            IltDefaultChildrenModel model)
    {
        // Same as addToChildrenModel, but it decides from the given parent being an
        // IltShelfItemContainer instead of walking recorded ancestors. This suits setParent and
        // setChildren, which edit the model before the superclass records the new parent.
        if ((parent instanceof IltShelfItemContainer)
                && obj.hasAttributeValue(IltObject.PositionAttribute))
        {
            Object pos = obj.getAttributeValue(IltObject.PositionAttribute);
            if (pos instanceof IlpShelfItemPosition)
            {
                model.addChild((IltStateHolder) obj, (IlpShelfItemPosition) pos);
            }
            else
            {
                model.addChild((IltStateHolder) obj);
            }
        }
        else
        {
            model.addChild((IltStateHolder) obj);
        }
    }

    // **************************************************
    // DATA SOURCE OPERATIONS
    // **************************************************

    /**
     * {@inheritDoc}
     */
    @Override
    protected void subscribeToObject(IlpObject object)
    {
        /*
         * first of all, sync the object "links" which are objects connected to
         * it (this requires links to have been resolved before.
         */
        if (object instanceof IltObject)
        {
            // For an endpoint object, each link already recorded as touching it has its from or to
            // field pointed at this instance. Example: link L recorded from id A whose from field
            // holds another object or null gets setFrom(A) when A is subscribed.
            IlpLinkExtremity linkExtremity = getLinkExtremityInterface(object
                    .getIdentifier());
            if (linkExtremity != null)
            {
                IltObject iltObject = (IltObject) object;
                for (Iterator iter = linkExtremity.getLinks(object).iterator(); iter
                        .hasNext();)
                {
                    IlpObject linkObject = getObject(iter.next());
                    if (linkObject instanceof IltAbstractLink)
                    {
                        IltAbstractLink l = (IltAbstractLink) linkObject;
                        IlpLink lp = getLinkInterface(linkObject);
                        // The identity check limits the update to a mismatch. The property
                        // listener is detached so setFrom does not fire linkFromChanged and
                        // re-record the same link.
                        if (iltObject.getIdentifier()
                                .equals(lp.getFrom(l))
                                && l.getFrom() != iltObject)
                        {
                            l.removePropertyChangeListener(linkPropertyListener);
                            l.setFrom(iltObject);
                            l.addPropertyChangeListener(linkPropertyListener);
                        }
                        if (iltObject.getIdentifier()
                                .equals(lp.getTo(l))
                                && l.getTo() != iltObject)
                        {
                            l.removePropertyChangeListener(linkPropertyListener);
                            l.setTo(iltObject);
                            l.addPropertyChangeListener(linkPropertyListener);
                        }
                    }
                }
            }
        }
        // A link with no record yet records its own endpoints; a link already recorded takes its
        // endpoints from the record. Recorded ends that are absent or are not IltObject instances
        // become null on the link.
        if (object instanceof IltAbstractLink)
        {
            IltAbstractLink link = (IltAbstractLink) object;
            IlpLink linkInterface = getLinkInterface(object.getIdentifier());
            if (linkInterface == null)
            {
                Object from = link.getFrom() != null ? link.getFrom()
                        .getIdentifier() : null;
                Object to = link.getTo() != null ? link.getTo()
                        .getIdentifier() : null;
                super.setLink(object.getIdentifier(), from, to);
            }
            else
            {
                Object fromId = linkInterface.getFrom(link);
                Object toId = linkInterface.getTo(link);
                IlpObject fromObject = getObject(fromId);
                IlpObject toObject = getObject(toId);
                if (fromObject instanceof IltObject)
                    link.setFrom((IltObject) fromObject);
                else
                    link.setFrom(null);
                if (toObject instanceof IltObject)
                    link.setTo((IltObject) toObject);
                else
                    link.setTo(null);
            }
            // Attached only after the endpoints are settled, so the setFrom and setTo calls above
            // do not echo back into the data source.
            link.addPropertyChangeListener(linkPropertyListener);
            if (link instanceof IltLinkSet)
            {
                IltLinkSet ls = (IltLinkSet) link;
                // Link sets also get the shared link set listener, so links added to or removed
                // from them directly update the data source.
                ls.addLinkSetListener(linkSetListener);
            }
        }
        /*
         * Simply keep track of the new object parent.
         */
        IlpChild childInterface = getChildInterface(object);
        // If the data source already records a parent, the object is inserted into that parent's
        // children model or link set, with the shared listener detached around the insertion.
        if (childInterface != null)
        {
            IlpObject parentObj = getObject(childInterface.getParent(object));
            if (parentObj instanceof IltContainer)
            {
                IltContainer container = (IltContainer) parentObj;
                if (container.getDetailObjects() instanceof IltDefaultChildrenModel
                        && object instanceof IltStateHolder)
                {
                    IltDefaultChildrenModel model = (IltDefaultChildrenModel) container
                            .getDetailObjects();
                    if (isModelTracked(model))
                    {
                        model
                                .removeChildrenModelListener(childrenModelListener);
                    }
                    try
                    {
                        // The position is used only when the recorded ancestry reaches a shelf or
                        // card carrier.
                        addToChildrenModel(object, model);
                    }
                    finally
                    {
                        if (isModelTracked(model))
                        {
                            model
                                    .addChildrenModelListener(childrenModelListener);
                        }
                    }
                }
            }
            else if (parentObj instanceof IltLinkSet)
            {
                IltLinkSet ls = (IltLinkSet) parentObj;
                if (object instanceof IltAbstractLink)
                {
                    IltAbstractLink link = (IltAbstractLink) object;
                    // Detached so addLink does not fire linksAdded and record the parent a second
                    // time.
                    ls.removeLinkSetListener(linkSetListener);
                    ls.addLink(link);
                    ls.addLinkSetListener(linkSetListener);
                }
                else
                {
                    // A non-link child of a link set is only logged at FINE level; the model is
                    // not changed.
                    if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
                        IlpDataSourceLoggers.ilog_cpl_datasource
                                .log(
                                        Level.FINE,
                                        "Object id={0} of class {1} cannot be added as a child of the IltLinkSet {2}",
                                        new Object[] { object.getIdentifier(),
                                                object.getIlpClass().getName(),
                                                ls.getIdentifier() });
                }
            }
        }
        // The superclass subscription runs last, after the model-side wiring above.
        super.subscribeToObject(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void unsubscribeToObject(IlpObject object)
    {

        // Removes the listeners this class attached in subscribeToObject, so later changes on a
        // departing link or link set no longer reach the data source.
        if (object instanceof IltAbstractLink)
        {
            IltAbstractLink link = (IltAbstractLink) object;
            link.removePropertyChangeListener(linkPropertyListener);
            if (link instanceof IltLinkSet)
            {
                IltLinkSet ls = (IltLinkSet) link;
                ls.removeLinkSetListener(linkSetListener);
            }
        }
        // A departing container's model is untracked, so later edits to it are not mirrored into
        // the data source.
        if (object instanceof IltContainer)
        {
            untrackModel(((IltContainer) object).getDetailObjects());
        }
        // The superclass unsubscription runs after the listeners are gone.
        super.unsubscribeToObject(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void removeObjectFromParent(IlpObject object)
    {
        IlpChild childInterface = getChildInterface(object.getIdentifier());
        // Objects without a parent are left alone, and only container and link set parents are
        // updated here.
        if (childInterface != null
                && childInterface.getParent(object) != null)
        {
            // If the parent identifier does not resolve to a container or link set in the data
            // source, nothing is changed here.
            IlpObject parentObj = getObject(childInterface.getParent(object));
            if (parentObj instanceof IltContainer
                    || parentObj instanceof IltLinkSet)
            {
                detachFromParent(object, parentObj);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLink(Object linkObject, Object fromObject, Object toObject)
    {
        // Each argument may be an object or an identifier. Ends that do not resolve to an
        // IltObject are set to null on the link object, while the superclass still receives the
        // arguments as given. Example: setLink("L", "A", x) with x not an IltObject gives L.from =
        // A, L.to = null, and the record ("L", "A", x).
        IlpObject link = toObject(linkObject);
        IlpObject fr = toObject(fromObject);
        if (!(fr instanceof IltObject))
        {
            fr = null;
        }
        IlpObject to = toObject(toObject);
        if (!(to instanceof IltObject))
        {
            to = null;
        }
        if (link instanceof IltAbstractLink)
        {
            IltAbstractLink l = (IltAbstractLink) link;
            // The property listener is attached only to links already in the data source, so it is
            // detached only for them. Otherwise setFrom would fire linkFromChanged and record a
            // half-updated link before the full record below.
            boolean exists = getObject(link.getIdentifier()) != null;
            if (exists)
            {
                l.removePropertyChangeListener(linkPropertyListener);
            }
            // The identity checks skip setters whose end is already correct, avoiding needless
            // property events.
            if (l.getFrom() != fr)
            {
                l.setFrom((IltObject) fr);
            }
            if (l.getTo() != to)
            {
                l.setTo((IltObject) to);
            }
            if (exists)
            {
                l.addPropertyChangeListener(linkPropertyListener);
            }
        }
        // The record is written last, after the link object already holds matching endpoints.
        super.setLink(linkObject, fromObject, toObject);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setParent(Object childObject, Object parentObject)
    {
        // Detaches the child from its current parent's model, inserts it into the new parent's
        // model, and then lets the superclass record the change. A child that does not resolve to
        // an object skips the model steps and is only passed to the superclass.
        IlpObject cobject = toObject(childObject);
        IlpObject pobject = toObject(parentObject);
        if (cobject != null)
        {
            /*
             * First detach the parent if any
             */
            IlpChild childInterface = getChildInterface(cobject);
            // Removal happens before insertion, so a child is never in two models at once.
            if (childInterface != null
                    && childInterface.getParent(cobject) != null)
            {
                IlpObject parentObj = getObject(childInterface
                        .getParent(cobject));
                if (parentObj != null)
                {
                    detachFromParent(cobject, parentObj);
                }
            }
            if (pobject instanceof IltContainer)
            {
                IltContainer container = (IltContainer) pobject;
                if (container.getDetailObjects() instanceof IltDefaultChildrenModel
                        && cobject instanceof IltStateHolder)
                {
                    IltDefaultChildrenModel model = (IltDefaultChildrenModel) container
                            .getDetailObjects();
                    if (isModelTracked(model))
                    {
                        model
                                .removeChildrenModelListener(childrenModelListener);
                    }
                    try
                    {
                        // Uses the explicit parent because the data source still records the old
                        // parent until the superclass call at the end.
                        addToChildrenModelUnderParent(cobject, pobject, model);
                    }
                    finally
                    {
                        if (isModelTracked(model))
                        {
                            model
                                    .addChildrenModelListener(childrenModelListener);
                        }
                    }
                }
                else if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
                {
                    IlpDataSourceLoggers.ilog_cpl_datasource
                            .log(
                                    Level.FINE,
                                    "Trying to add a child (id={1}) of an IltContainer (id={0} that does not contain an IltDefaultChildrenModel (or child is not an IltStateHolder)",
                                    new Object[] { pobject.getIdentifier(),
                                            cobject.getIdentifier() });
                }
            }
            else if (pobject instanceof IltLinkSet)
            {
                IltLinkSet ls = (IltLinkSet) pobject;
                if (cobject instanceof IltAbstractLink)
                {
                    // Detached so addLink does not fire linksAdded and call back into the data
                    // source.
                    ls.removeLinkSetListener(linkSetListener);
                    ls.addLink((IltAbstractLink) cobject);
                    ls.addLinkSetListener(linkSetListener);
                }
                else
                {
                    if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
                    {
                        IlpDataSourceLoggers.ilog_cpl_datasource
                                .log(
                                        Level.FINE,
                                        "Object id={0} of class {1} cannot be added as a child of the IltLinkSet {2}",
                                        new Object[] {
                                                cobject.getIdentifier(),
                                                cobject.getIlpClass().getName(),
                                                ls.getIdentifier() });
                    }
                }
            }
        }
        // The superclass records the parent in every case, including when no model could be
        // updated.
        super.setParent(childObject, parentObject);
    }

    /**
     * Removes the given child from the children model or link set of the
     * given parent.
     */
    private void detachFromParent(IlpObject cobject, IlpObject pobject)
    {
        // Removes the child from the parent's model or link set without touching the data source's
        // own record; each caller records that separately.
        if (pobject instanceof IltContainer)
        {
            IltContainer container = (IltContainer) pobject;
            if (container.getDetailObjects() instanceof IltDefaultChildrenModel
                    && cobject instanceof IltStateHolder)
            {
                IltDefaultChildrenModel model = (IltDefaultChildrenModel) container
                        .getDetailObjects();
                // Detaching prevents removeChild from firing childRemoved, which would remove the
                // object from the data source rather than just move it.
                if (isModelTracked(model))
                {
                    model
                            .removeChildrenModelListener(childrenModelListener);
                }
                // The child leaves the model; the listener is reattached right after if the model
                // is tracked.
                model.removeChild((IltStateHolder) cobject);
                if (isModelTracked(model))
                {
                    model
                            .addChildrenModelListener(childrenModelListener);
                }
            }
            else if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
            {
                IlpDataSourceLoggers.ilog_cpl_datasource
                        .log(
                                Level.FINE,
                                "Trying to remove a child (id={1}) of an IltContainer (id={0} that does not contain an IltDefaultChildrenModel (or child is not an IltStateHolder)",
                                new Object[] { pobject.getIdentifier(),
                                        cobject.getIdentifier() });
            }
        }
        else if (pobject instanceof IltLinkSet)
        {
            // A link set parent gets the link removed with its own listener detached for the
            // duration, so linksRemoved does not clear the record.
            IltLinkSet ls = (IltLinkSet) pobject;
            if (cobject instanceof IltAbstractLink)
            {
                ls.removeLinkSetListener(linkSetListener);
                ls.removeLink((IltAbstractLink) cobject);
                ls.addLinkSetListener(linkSetListener);
            }
            else
            {
                // A non-link child of a link set is only logged at FINE level.
                if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
                {
                    IlpDataSourceLoggers.ilog_cpl_datasource
                            .log(
                                    Level.FINE,
                                    "Object id={0} of class {1} cannot be removed as a child of the IltLinkSet {2}",
                                    new Object[] {
                                            cobject.getIdentifier(),
                                            cobject.getIlpClass().getName(),
                                            ls.getIdentifier() });
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setChildren(Object parentObject, List list)
    {
        // For a container with a default children model, the model is cleared and refilled; each
        // listed child is first detached from its previous parent. Example: setting K's children
        // to [A, B] while A sits under K2 removes A from K2's model and then places A and B in K's
        // model.
        IlpObject pobject = toObject(parentObject);
        if (pobject instanceof IltContainer)
        {
            IltContainer container = (IltContainer) pobject;
            if (container.getDetailObjects() instanceof IltDefaultChildrenModel)
            {
                IltDefaultChildrenModel model = (IltDefaultChildrenModel) container
                        .getDetailObjects();
                if (isModelTracked(model))
                {
                    model.removeChildrenModelListener(childrenModelListener);
                }
                // Cleared with the shared listener detached, so the existing children are not
                // removed from the data source.
                model.removeAllChildren();
                try
                {
                    for (Iterator iter = list.iterator(); iter.hasNext();)
                    {
                        Object childObject = iter.next();
                        IlpObject cobject = toObject(childObject);
                        /*
                         * Keep track of the parent assignment.
                         */
                        if (cobject != null)
                        {
                            /*
                             * First detach the parent if any
                             */
                            IlpChild childInterface = getChildInterface(cobject);
                            if (childInterface != null
                                    && childInterface.getParent(cobject) != null)
                            {
                                IlpObject cobj = getObject(childInterface
                                        .getParent(cobject));
                                if (cobj != null)
                                {
                                    detachFromParent(cobject, cobj);
                                }
                            }
                        }
                        // Children that are not state holders stay in the list passed to the
                        // superclass but are not placed in the model.
                        if (cobject instanceof IltStateHolder)
                        {
                            addToChildrenModelUnderParent(cobject, pobject,
                                    model);
                        }
                    }
                }
                finally
                {
                    if (isModelTracked(model))
                    {
                        model
                                .addChildrenModelListener(childrenModelListener);
                    }
                }
            }
            else if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
            {
                IlpDataSourceLoggers.ilog_cpl_datasource
                        .log(
                                Level.FINE,
                                "Trying to set the children of an IltContainer (id={0} that does not contain an IltDefaultChildrenModel",
                                new Object[] { pobject.getIdentifier() });
            }

        }
        else if (pobject instanceof IltLinkSet)
        {
            IltLinkSet ls = (IltLinkSet) pobject;
            // The link set listener stays detached for the whole rebuild, so none of the removals
            // and additions are reported back.
            ls.removeLinkSetListener(linkSetListener);
            ls.removeAllLinks();
            for (Iterator iter = list.iterator(); iter.hasNext();)
            {
                Object childObject = iter.next();
                IlpObject cobject = toObject(childObject);
                if (cobject != null)
                {
                    /*
                     * First detach the parent if any
                     */
                    IlpChild childInterface = getChildInterface(cobject);
                    if (childInterface != null
                            && childInterface.getParent(cobject) != null)
                    {
                        IlpObject cobj = getObject(childInterface
                                .getParent(cobject));
                        if (cobj != null)
                        {
                            detachFromParent(cobject, cobj);
                        }
                    }
                }
                // Only links enter the link set; any other child is logged and left out of it.
                if (cobject instanceof IltAbstractLink)
                {
                    ls.addLink((IltAbstractLink) cobject);
                }
                else
                {
                    if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINE))
                        IlpDataSourceLoggers.ilog_cpl_datasource
                                .log(
                                        Level.FINE,
                                        "Object id={0} of class {1} cannot be declared as a child of the IltLinkSet {2}",
                                        new Object[] { cobject.getIdentifier(),
                                                cobject.getIlpClass().getName(),
                                                ls.getIdentifier() });
                }
            }
            // Reattached once the link set matches the list.
            ls.addLinkSetListener(linkSetListener);
        }
        // The superclass records the full list as given, whatever was kept in the model.
        super.setChildren(parentObject, list);
    }

    /**
     * Returns the given object if it is an IlpObject, otherwise the object of
     * this data source with that identifier.
     */
    private IlpObject toObject(Object obj)
    {
        // An IlpObject is returned as is, even if it is not in this data source. Anything else is
        // treated as an identifier: passing "A" returns the data source's object with that id, or
        // null if there is none.
        IlpObject object;
        if (obj instanceof IlpObject)
        {
            object = (IlpObject) obj;
        }
        else
        {
            object = getObject(obj);
        }
        return object;
    }

    /**
     * Tracks the given model as the one belonging to the given object.
     * <p>
     * Used internally for linking children model with the container owning that
     * model.
     */
    private void trackModel(IltChildrenModel model, IltObject parent)
    {
        // The owner is stored before the listener is attached, so the first event the listener
        // sees can already find its container.
        modelOwners.put(model, parent);
        model.addChildrenModelListener(childrenModelListener);
    }

    /**
     * Checks if the given model is currently tracked.
     * <p>
     * Used internally.
     */
    private boolean isModelTracked(IltChildrenModel model)
    {
        // Being a key in modelOwners is the only test used for whether a model is tracked.
        return modelOwners.containsKey(model);
    }

    /**
     * Untracks the given model.
     * <p>
     * Used internally.
     */
    private void untrackModel(IltChildrenModel model)
    {
        // The listener is removed before the map entry, so no event is handled for a model that
        // has already lost its owner.
        model.removeChildrenModelListener(childrenModelListener);
        modelOwners.remove(model);
    }

    // **************************************************
    // SAX SUPPORT
    // **************************************************
    @Override
    public IlpSAXDataHandler createDataHandler(IlpMutableDataSource source,
            XMLReader reader, IlpIdentifierFactory factory, IlpFilter filter,
            Object context, boolean forEditMode, Logger logger)
    {
        // Returns a TGO-specific SAX handler built from the given arguments; the source passed in
        // is used, not necessarily this data source.
        return new IltSAXDataHandler(source, reader, factory, filter, context,
                forEditMode, logger);
    }

    // **************************************************
    // INNER CLASS
    // **************************************************

    /**
     * Children model listener for updating the data source when a change occurs
     * in one of its children models.
     */
    class ChildrenModelListener implements IltChildrenModelListener
    {

        /**
         * {@inheritDoc}
         */
        public void childAdded(IltChildrenModelEvent cme)
        {
            // Reacts only for tracked models. It records the parent through the superclass,
            // because the override would insert into this same model. It copies the model position
            // for shelf children, then adds the object if it is new.
            IltChildrenModel model = cme.getChildrenModel();
            IlpDefaultObject container = modelOwners.get(model);
            if (container != null)
            {
                IltStateHolder o = cme.getChildObject();
                if (o instanceof IltObject)
                {
                    IltObject dobject = (IltObject) o;
                    // The parent is recorded before the shelf check, because isInShelf walks the
                    // parents recorded in the data source.
                    IltDefaultDataSource.super.setParent(dobject.getIdentifier(),
                            container.getIdentifier());
                    if (isInShelf(dobject))
                    {
                        // Example: a card added at index 3 of a shelf model whose relation there
                        // is position P gets PositionAttribute = P.
                        int i = model.getIndexOfChild(o);
                        Object pos = model.getChildRelation(i);
                        if (pos instanceof IlpPosition)
                        {
                            dobject.setAttributeValue(
                                    IltObject.PositionAttribute, pos);
                        }
                    }
                    // Added only after its parent and position are set, so the addition already
                    // sees both.
                    if (getObject(dobject.getIdentifier()) == null)
                    {
                        addObject(dobject);
                    }
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public void allChildrenChanged(IltChildrenModelEvent cme)
        {
            // Rebuilds the identifier list from the model and goes through this class's
            // setChildren. That refills the model with the shared listener detached and then
            // records the list in the superclass.
            IltChildrenModel model = cme.getChildrenModel();
            IltObject container = modelOwners.get(model);
            if (container != null)
            {
                ArrayList list = new ArrayList();
                for (int i = 0; i < model.getChildCount(); i++)
                {
                    IltStateHolder sh = model.getChild(i);
                    // Model children that are not objects are left out of the list.
                    if (sh instanceof IlpObject)
                    {
                        list.add(((IlpObject) sh).getIdentifier());
                    }
                }
                setChildren(container.getIdentifier(), list);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void childRelationChanged(IltChildrenModelEvent cme)
        {
            // A changed model relation for an object in a shelf hierarchy becomes its position
            // attribute; relations that are not positions are ignored.
            Object relation = cme.getNewChildRelation();
            IltStateHolder o = cme.getChildObject();
            if (o instanceof IltObject)
            {
                IltObject dobject = (IltObject) o;
                if (isInShelf(dobject))
                {
                    if (relation instanceof IlpPosition)
                    {
                        dobject.setAttributeValue(IltObject.PositionAttribute,
                                relation);
                    }
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public void childRemoved(IltChildrenModelEvent cme)
        {
            // The child is unparented through the superclass and then removed from the data source
            // entirely, not just detached.
            IltStateHolder o = cme.getChildObject();
            if (o instanceof IltObject)
            {
                IlpDefaultObject dobject = (IltObject) o;
                IltDefaultDataSource.super.setParent(dobject.getIdentifier(), null);
                removeObject(dobject.getIdentifier(), true);
            }
        }

    }

    /**
     * Children model listener for updating the data source when a change occurs
     * in a linkSet model.
     */
    class LinkSetModelListener implements IltLinkSet.LinkSetListener
    {
        public void linksAdded(IltLinkSet.LinkSetEvent e)
        {
            // Each added link gets the link set recorded as its parent through the superclass, and
            // is added to the data source if it is new. The cast requires every added entry to be
            // an IltAbstractLink.
            IlpDefaultObject container = e.getLinkSet();
            for (Iterator iter = e.getLinks().iterator(); iter.hasNext();)
            {
                IlpDefaultObject link = (IltAbstractLink) iter.next();
                IltDefaultDataSource.super.setParent(link.getIdentifier(),
                        container.getIdentifier());
                if (getObject(link.getIdentifier()) == null)
                {
                    addObject(link);
                }
            }
        }

        public void linksRemoved(IltLinkSet.LinkSetEvent e)
        {
            // Unlike childRemoved, links taken out of a link set only lose their recorded parent
            // and stay in the data source.
            Collection list = e.getLinks();
            for (Iterator iter = list.iterator(); iter.hasNext();)
            {
                IlpDefaultObject link = (IltAbstractLink) iter.next();
                IltDefaultDataSource.super.setParent(link.getIdentifier(),
                        null);
            }
        }
    }
}

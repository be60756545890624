package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentRegistry;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEventSupport;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;
import javax.oss.OssUnsupportedAttributeException;

import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 *
 *  The DomainEntityBody is a shared object that holds the cached values, aspects, and relationships associated with
 *  a domain entity.
 *
 */
public abstract class DomainEntityBody implements AttributeAccess, Comparable {

    public enum ClassType {
        
        NASDA, CONFIGURATOR, BOTH
    }

    private  ClassType classType;
    

    /**
     * Shared marker stored in an aspect slot while one thread loads that aspect. It never leaves
     * this class through getCachedAspect or getCachedAspects.
     */
    private static final AspectBody LOADING_ASPECT = new LoadingAspectBody();
        
    private static long theAccessCounter;
    private static AgentContext theAgentContext;

    /**
     * Returns the agent context
     */
    static AgentContext getAgentContext() {
        // Lookup.getDefault().lookup returns null when nothing is registered. The field then stays
        // null and the next call looks again.
        if (theAgentContext == null) {
            AgentContext context = Lookup.getDefault().lookup(AgentContext.class);
            // The lookup runs before the lock, so concurrent first callers may each look up a
            // context. Only the first one assigned is kept and returned to all of them.
            synchronized (AgentContext.class) {
                if (theAgentContext == null) {
                    theAgentContext = context;
                }
            }
        }
        return theAgentContext;
    }

    private long myAccessTimestamp;
    /**
     * Keyed by the aspect's index in the entity type. Values are aspect bodies, the loading
     * marker, or null.
     */
    private Map<Integer, Object> aspectBodies;
    private volatile boolean myCached;
    private volatile boolean myCreationTemplate;
    private volatile boolean myDestroyed;
    private DomainEntityEventSupportImpl myEventSupport;
    private DomainEntityKey myKey;
    /**
     * Null when the body is not pinned. isPinned also resets it to null once the reference reports
     * no pin.
     */
    private Pin.PinReference myPinReference;
    /**
     * Entity handles bound to this body, compared by identity. They are unbound and dropped when
     * the body leaves the cache or is destroyed.
     */
    private List<DomainEntity> myReferences;
    private static final Logger LOGGER = Logger.getLogger(DomainEntityBody.class.getName());
    /**
     * Sized once to the type's relationship count. Slots hold cached relationship bodies or null.
     */
    private RelationshipBody[] myRelationshipList;
    /**
     * Data timestamp used by isNewerThan. It is separate from the access timestamp used for
     * ordering.
     */
    private volatile long myTimestamp;

    private DomainEntityType myType;

    /**
     * Creates a new DomainEntityBody of the specified type and key.
     *
     * @param typeId Type of domain entity being represented by this body
     * @param key Domain key of domain entity being represented by this body
     * @exception IllegalArgumentException Thrown if specified type or key is <code>null</code>
     */
    protected DomainEntityBody(String typeId, DomainEntityKey key) throws IllegalArgumentException {        
        if (key == null) {
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.NullKey");
            throw new IllegalArgumentException(message);
        }
        if (typeId == null) {
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.NullType");
            throw new IllegalArgumentException(message);
        }
        DomainModel model = DomainModel.getDefault();
        myType = model.lookupDomainType(typeId);
        myKey = key;
        // Aspect bodies are keyed by the aspect index within the entity type
        aspectBodies = new HashMap<Integer,Object>();
        // The relationship array size is fixed by the type at construction.
        myRelationshipList = new RelationshipBody[myType.getRelationships().length];
        myEventSupport = new DomainEntityEventSupportImpl(this);
        myDestroyed = false;
        myCached = false;
        myCreationTemplate = false;
        // Access timestamps start as a running sequence number. touchAccessTimestamp later
        // replaces them with wall-clock milliseconds.
        myAccessTimestamp = theAccessCounter++;
        // Sets the data timestamp to the current time, so a newly created body counts as newer
        // than one built earlier for the same key.
        touch();
    }

    
    
    /**
     * Adds a DomainEntity reference to this body. This reference will keep the body off the heap (but it will not pin
     * the body into the cache). The reference will be automatically dropped if the body is removed from the cache.
     *
     * @param ref Domain entity reference to add
     */
    public final void addReference(DomainEntity ref) {
        // The handle must name the same type and key as this body.
        if ((ref == null) || !ref.getType().equals(myType) || !ref.getKey().equals(myKey)) {
            Object[] args = new Object[]{ref, this};
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.BadReference", args);
            throw new IllegalArgumentException(message);
        }
        synchronized (lock()) {
            // Handles are bound only while the body is cached or a creation template. Otherwise
            // the call does nothing.
            if (isCached() || isCreationTemplate()) {
                try {
                    ref.setBody(this);
                    if (myReferences == null) {
                        myReferences = new ArrayList<DomainEntity>();
                    }
                    // Binding may not take effect, so the handle is recorded only if it now points
                    // at this instance and is not already listed.
                    if ((findReference(ref) == -1) && (ref.getReferencedBody() == this)) {
                        myReferences.add(ref);
                    }
                } catch (EntityDeletedException ignore) {
                	// A deleted entity is logged and not recorded, and the call still succeeds.
                	LOGGER.log(Level.FINEST, " Entity Deleted Exception occured " + ignore);
                }
            }
        }
    }

    /**
     * Clears an aspect from this DomainEntityBody
     *
     * @param aspect Aspect
     * 
     */
    public final void clearAspect(String aspect) {
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            AspectBody body = getCachedAspect(aspect);
            if (body != null) {
                // While pinned, the aspect goes to the pin reference instead of being destroyed
                // here. The slot is emptied either way.
                if (isPinned()) {
                    myPinReference.addDeprecatedAspect(body);
                } else {
                    body.destroy();
                }
                setCachedAspect(aspect, null);
            }
        }
    }

    /**
     * Clears a group of aspects from this DomainEntityBody
     *
     * @param aspects Array of aspect IDs to clear, must be non-<code>null</code>
     * 
     */
    public final void clearAspects(String[] aspects) {
        synchronized (lock()) {
            // A null array throws NullPointerException. The loop runs inside the lock, so other
            // holders of the lock never see a partly cleared set.
            for (int i = 0; i < aspects.length; i++) {
                clearAspect(aspects[i]);
            }
        }
    }

    /**
     * Clears this body's cache value for the specified relationship.
     *
     * @param relationship Relationship whose cache value is to be cleared
     */
    public final void clearRelationship(String relationship) {
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            RelationshipBody body = getCachedRelationship(relationship);
            if (body != null) {
                // Same rule as for aspects: a pinned body hands the relationship to the pin
                // reference rather than destroying it.
                if (isPinned()) {
                    myPinReference.addDeprecatedRelationship(body);
                } else {
                    body.destroy();
                }
                setCachedRelationship(relationship, null);
            }
        }
    }

    /**
     * Clears a group of relationships from this DomainEntityBody
     *
     * @param relationships Array of relationship names to clear, must be non-<code>null</code>
     */
    public final void clearRelationships(String[] relationships) {
        synchronized (lock()) {
            for (int i = 0; i < relationships.length; i++) {
                clearRelationship(relationships[i]);
            }
        }
    }

    /**
     * Orders bodies by their access timestamp. Bodies whose access counter value lies within the eden space are
     * shifted by the current time so that they sort after older bodies.
     */
    public int compareTo(Object o) {
        DomainEntityBody body = (DomainEntityBody) o;

        // The eden space is read from the entity cache on every comparison, so the window moves
        // with the counter.
        int edenSpace = getAgentContext().getDomainEntityCache().getEdenSpace();
        long ts1 = myAccessTimestamp;
        long ts2 = body.myAccessTimestamp;

        // Lower bound of the eden window, clamped at zero. With counter 1000 and eden space 100
        // the window is (900, 1000]. With counter 40 it is (0, 40], so the very first body, with
        // value 0, is never shifted.
        long eden = Math.max(0, theAccessCounter - edenSpace);
        // A value inside the window has the current time in milliseconds added, so recently
        // created bodies sort after those outside the window. Values set by touchAccessTimestamp
        // are shifted only if they fall inside this window.
        if ((ts1 <= theAccessCounter) && (ts1 > eden)) {
            ts1 += System.currentTimeMillis();
        }

        if ((ts2 <= theAccessCounter) && (ts2 > eden)) {
            ts2 += System.currentTimeMillis();
        }

        // Ascending order, with the oldest access first. Equal adjusted values compare as 0.
        return (ts1 < ts2) ? -1 : ((ts1 == ts2) ? 0 : 1);
    }

    /**
     * Destroys this body. Called by the agent when the entity it represents has been deleted.
     *
     * @exception IllegalStateException Thrown if the body cannot be destroyed
     */
    public final void destroy() {
        synchronized (lock()) {
            if (!isDestroyed()) {
                // A body can be destroyed only after it is unpinned and uncached. A pinned body
                // stays cached even after setCached(false).
                if (isPinned()) {
                    Object[] args = new Object[]{myType.getName(), myKey.toString()};
                    String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsPinned", args);
                    throw new IllegalStateException(message);
                }
                if (isCached()) {
                    Object[] args = new Object[]{myType.getName(), myKey.toString()};
                    String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsCached", args);
                    throw new IllegalStateException(message);
                }
                // Destroy the aspect bodies
                AspectBody[] aspects = getCachedAspects();
                for (int i = 0; i < aspects.length; i++) {
                    aspects[i].destroy();
                    clearAspect(aspects[i].getAspectId());
                }
                // After destroy, the aspect map and relationship array are null. Methods that
                // check isDestroyed throw IllegalStateException instead of reaching them.
                aspectBodies = null;

                // Destroy the relationship bodies
                for (int i = 0; i < myRelationshipList.length; i++) {
                    RelationshipBody relationship = myRelationshipList[i];
                    if (relationship != null) {
                        relationship.destroy();
                        myRelationshipList[i] = null;
                    }
                }
                myRelationshipList = null;

                clearReferences();
                // The destroyed flag is set last because clearAspect and setCachedAspect throw
                // once it is set. Setting it earlier would break the teardown above.
                myDestroyed = true;
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        // Bodies are equal when type and key match, whatever their cached or destroyed state.
        boolean equal = (this == object);
        if (!equal && (object instanceof DomainEntityBody)) {
            DomainEntityBody entity = (DomainEntityBody) object;
            equal = myType.equals(entity.myType) && myKey.equals(entity.myKey);
        }
        return equal;
    }

    /**
     * Fires a Creation event for this this domain entity body.
     *
     * @param details Option event details. May be null.
     */
    public void fireCreationEvent(String details) {
        synchronized (lock()) {
            // Events fire only while the body is cached.
            if (isCached()) {
                myEventSupport.fireCreated(details);
            }
        }
    }

    /**
     * Fires a Deletion event on this domain entity body.
     *
     * @param details Option event details. May be null.
     */
    public final void fireDeletionEvent(String details) {
        synchronized (lock()) {
            if (isCached()) {
                myEventSupport.fireDeleted(details);
            }
        }
    }

    /**
     * Fires update events on this domain body. Each aspect that has changed will result in an update.
     *
     * @param details Option event details. May be null.
     */
    public void fireUpdateEvents(String details) {
        synchronized (lock()) {
            if (isCached()) {
                myEventSupport.fireUpdateEvents(details);
            }
        }
    }

    /**
     * Returns value to be used for timestamp-based comparator
     */
    public long getAccessTimestamp() {
        return myAccessTimestamp;
    }

    /**
     * Return a map containing all of this aspect body's currently populated attributes.
     *
     * @return Map containing names of populated attributes and their values.
     * 
     */
    public Map getAllPopulatedAttributes() {
        Map<String, Object> values;
        synchronized (lock()) {
            values = new HashMap<String, Object>();
            AspectBody[] cached = getCachedAspects();
            for (int i = 0; i < cached.length; i++) {
                AspectType type = cached[i].getType();
                AttributeType[] attributes = type.getAttributes();
                for (int j = 0; j < attributes.length; j++) {
                    String name = attributes[j].getName();
                    // When two cached aspects define the same attribute name, the value read later
                    // wins. The order follows the aspect map's iteration.
                    Object value = cached[i].getAttributeValue(name);
                    values.put(name, value);
                }
            }
        }
        return values;
    }

    /**
     * Returns an EntityCollection of all the entities of the specified type that are related to this entity body via
     * relationships declared in the entity's definition.
     *
     * @param type Entity type of the desired entities.
     * @return EntityCollection of all entities of the desired type that are related to this entity.
     * @throws AgentException Thrown if an error occurs when obtaining relationship values
     * @throws EntityDeletedException Thrown if a referenced entity cannot be found
     * 
     */
    public final EntityCollection getAllRelatedEntities(String type) throws AgentException, EntityDeletedException {
        EntityCollection references = new EntitySet(type);
        RelationshipType[] types = myType.getRelationships();
        for (int i = 0; i < types.length; i++) {
            if (types[i].getTargetType().getName().equals(type) && isRelationshipSupported(types[i].getName())) {
                Relationship relationship = getRelationship(types[i].getName());
                // Multi-valued relationships are drained through an iterator that is released
                // afterwards. Single-valued ones add their one entity.
                if (types[i].supportsMultipleEntries()) {
                    EntityIterator entities = relationship.getEntities();
                    while (entities.hasNext()) {
                        references.add(entities.next());
                    }
                    entities.release();
                } else {
                    references.add(relationship.getEntity());
                }
            }
        }
        return references;
    }

    /**
     * Returns the requested aspect. If the aspect is not cached locally, the method will look up an appropriate agent
     * and ask it to load the aspect. If the aspect still cannot be found afterwards, an AgentException is thrown.
     *
     * @param name Name of the desired aspect
     * @return Requested aspect body
     * @exception AgentException Thrown if there is an error looking up or executing an aspect agent.
     * @exception EntityDeletedException Thrown if this entity or any entity contained in one of its aspects has been
     * deleted.
     */
    public final AspectBody getAspect(String name) throws AgentException, EntityDeletedException {
        try {
            AspectBody result;
            synchronized (lock()) {
                result = findAspect(name);
                // wait while another thread is loading the aspect
                while (result == LOADING_ASPECT) {
                    try {
                        lock().wait();
                    } catch (InterruptedException ignore) {
                    	LOGGER.log(Level.FINEST, " Interrupted Exception occured " + ignore);
                    }
                    result = findAspect(name);
                }
                if ((result == null)) {
                    if (isAspectSupported(name)) {
                        // The first thread to find the slot empty claims the load by storing the
                        // marker. Later callers wait above instead of starting a second load of
                        // the same aspect.
                        setCachedAspect(name, LOADING_ASPECT);
                        result = LOADING_ASPECT;
                    } else {
                        Object[] args = new Object[]{name, toString()};
                        String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.UnsupportedAspect", args);
                        throw new IllegalArgumentException(message);
                    }
                }
            }
            // Only the thread that stored the marker gets here. The agent runs outside the
            // synchronized block, so the lock is not held for the whole load.
            if (result == LOADING_ASPECT) {
                loadAspect(name);
                synchronized (lock()) {
                    // getCachedAspect hides the marker and returns null. A null here means the
                    // agent returned without storing the aspect, which is reported as a failed
                    // load.
                    result = getCachedAspect(name);
                    if (result == null) {
                        String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.FailedToLoadAspect", name);
                        throw new AgentException(message);
                    }
                    // pass the notification that the aspect has been loaded
                    lock().notifyAll();
                }
            }
            // The aspect must belong to a body equal to this one (same type and key), not
            // necessarily this very instance. Otherwise the lookup fails and the slot is emptied
            // below.
            if (!equals(result.getEntityBody())) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.InvalidAspect", name);
                throw new IllegalStateException(message);
            }
            return result;
        } catch (AgentException e) {
            // Every failure path empties the slot, including when it holds the marker or an aspect
            // that failed the ownership check, and wakes the waiters. A waiter then finds null and
            // tries the load itself.
            resetAspect(name);
            throw e;
        } catch (EntityDeletedException e) {
            resetAspect(name);
            throw e;
        } catch (RuntimeException e) {
            resetAspect(name);
            throw e;
        } catch (Exception t) {
            // Checked exceptions not declared here are wrapped in AgentException, keeping the
            // message and the cause.
            resetAspect(name);
            throw new AgentException(t.getMessage(), t);
        }
    }

    /**
     * Returns the requested aspects from this body. If the aspects are not cached locally, the method will look up
     * the appropriate agents and ask them to load the aspects.
     * 
     * If the the agent supplying the requested aspects supports bulk aspect loading, the request for all of the
     * identified aspects may be done in a single operation.
     *
     * @param names Array of aspect names to load
     * @return Array of aspect bodies. Bodies will be in the same order as specified in the <code>names</code> parameter.
     * @exception AgentException Thrown if there is an error looking up or executing an aspect agent.
     * @exception EntityDeletedException Thrown if one of this entity's aspects references a deleted entity.
     */
    public final AspectBody[] getAspects(String[] names) throws AgentException, EntityDeletedException {
        AspectBody[] bodys;
        synchronized (lock()) {
            AspectBody[] result = null;
            List<String> missing = null;
            for (int i = 0; i < names.length; i++) {
                if (!isAspectCached(names[i])) {
                    if (missing == null) {
                        missing = new ArrayList<String>(names.length);
                    }
                    missing.add(names[i]);
                }
            }
            // Load the missing aspects and clear any of them that are not supported
            String[] verify;
            if (missing != null) {
                // loadAspects removes each name from the list it is given, so the names are copied
                // first for the support check that follows.
                verify = new String[missing.size()];
                verify = missing.toArray(verify);
                // Aspects are grouped by agent so that one agent can load several at once. Any
                // aspect still absent after this is loaded one at a time by getAspect below.
                loadAspects(missing);
                for (int i = 0; i < verify.length; i++) {
                    if (!isAspectSupported(verify[i])) {
                        clearAspect(verify[i]);
                    }
                }
                // The list is normally already empty after loadAspects. Clearing it keeps any
                // leftover names from being reused.
                missing.clear();
            }
            AspectBody[] aspects = new AspectBody[names.length];
            for (int i = 0; i < names.length; i++) {
                // Each name goes through the single-aspect path. An unsupported name throws
                // IllegalArgumentException there, and the whole call fails.
                aspects[i] = getAspect(names[i]);
            }
            result = aspects;
            bodys = result;
        }
        return bodys;
    }

    /** 
     * @deprecated use {@link #getAllSupportedAttributeNames()} instead
     */
    @Deprecated
    public String[] getAttributeNames() {
        Set<String> names = getAllSupportedAttributeNames();
        return names.toArray((new String[names.size()]));
    }

    public Set<String> getAllSupportedAttributeNames() {
        Set<String> names;
        synchronized (lock()) {
            // The insertion-ordered set keeps the first occurrence of each name and drops repeats
            // shared by several aspects.
            names = new LinkedHashSet<String>();
            String[] aspects = getSupportedAspects();
            for (int i = 0; i < aspects.length; i++) {
                AspectType type = getType().getAspect(aspects[i]);
                AttributeType[] attributes = type.getAttributes();
                for (int j = 0; j < attributes.length; j++) {
                    names.add(attributes[j].getName());
                }
            }
        }
        return names;
    }

    
    /**
     * Return the value of the specified attribute. If the attribute is not already populated, its aspect will be
     * loaded.
     *
     * @param attributeName Name of the desired attribute
     * @return Value of the specified attribute
     * @exception IllegalArgumentException Thrown if the attribute name is not specified
     * @exception OssUnsupportedAttributeException Thrown if the attribute name is not supported by this service object
     * 
     */
    public Object getAttributeValue(String attributeName) throws OssUnsupportedAttributeException {
        try {
            Object attributeValue;
            synchronized (lock()) {
                String name = findAspectForAttribute(attributeName);
                AspectBody aspect = getAspect(name);
                attributeValue = aspect.getAttributeValue(attributeName);
            }
            return attributeValue;
        } catch (AgentException e) {
            // This method declares only OssUnsupportedAttributeException, so agent and deletion
            // failures are rethrown as IllegalStateException with the original as cause.
            IllegalStateException ise = new IllegalStateException(e.getLocalizedMessage());
            ise.initCause(e);
            throw ise;
        } catch (EntityDeletedException e) {
            IllegalStateException ise = new IllegalStateException(e.getLocalizedMessage());
            ise.initCause(e);
            throw ise;
        }
    }

    /**
     * Return the value of the specified attribute. If the attribute is not already populated, its aspect will be
     * loaded.
     *
     * @param aspectName Name of the aspect that contains the attribute (cannot be <code>null</code>.
     * @param attributeName Name of the desired attribute
     * @return Value of the specified attribute. Return value may be <code>null</code>.
     * @exception IllegalArgumentException Thrown if the aspect or attribute name is not specified or is unsupported by
     * this entity body
     * @exception OssUnsupportedAttributeException Thrown if the attribute name is not supported by this service object
     * 
     */
    public Object getAttributeValue(String aspectName, String attributeName) throws OssUnsupportedAttributeException {
        try {
            Pin pin = null;
            AspectBody aspectBody = getCachedAspect(aspectName);
            if (aspectBody == null) {
                // A creation template can answer only from aspects it already holds. It never
                // loads.
                if (isCreationTemplate()) {
                    Object[] args = new Object[]{getTypeId(), aspectName, attributeName};
                    String message = NbBundle.getMessage(DomainEntity.class, "DomainEntityBody.NonTemplateAttribute", args);
                    throw new IllegalArgumentException(message);
                }
                // The body is pinned, which also touches its access time, while the aspect loads.
                // Pinning throws IllegalStateException when the body is not cached.
                pin = pin(true);
                aspectBody = getAspect(aspectName);
            }
            Object value = aspectBody.getAttributeValue(attributeName);
            if (pin != null) {
                unpin(pin);
            }
            return value;
        } catch (AgentException e) {
            IllegalStateException ise = new IllegalStateException(e.getLocalizedMessage());
            ise.initCause(e);
            throw ise;
        } catch (EntityDeletedException e) {
            IllegalStateException ise = new IllegalStateException(e.getLocalizedMessage());
            ise.initCause(e);
            throw ise;
        }
    }

    /**
     * Returns a Map of all the specified attributes and their values. If attribute values are not populated, they will
     * be populated.
     *
     * @param attributeNames Array of attribute names
     * @return Map of all the specified attributes and their values.
     * 
     */
    public Map getAttributeValues(String[] attributeNames) throws OssUnsupportedAttributeException {
        Map<String, Object> values;
        synchronized (lock()) {
            values = new HashMap<String, Object>();
            for (int i = 0; i < attributeNames.length; i++) {
                // One failing attribute aborts the whole map. Repeated names collapse to one
                // entry.
                values.put(attributeNames[i], getAttributeValue(attributeNames[i]));
            }
        }
        return values;
    }

    /**
     * Returns the aspect whose ID is specified or <code>null</code> if the aspect is not cached locally. This method
     * will not invoke an agent to try to load the aspect.
     *
     * @param name Aspect ID
     * @return Requested aspect body. May return <code>null</code> if the aspect is not cached locally
     */
    public final AspectBody getCachedAspect(String name) {
        AspectBody body;
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            AspectBody aspect = findAspect(name);
            // A slot that is being loaded reads as not cached.
            if (aspect == LOADING_ASPECT) {
                aspect = null;
            }
            body = aspect;
        }
        return body;
    }

    /**
     * Returns aspects that are currently in the local cache. Note that the body may be aware of aspect types that it
     * is not capable of storing in the local cache.
     *
     * @return Array of cached aspects
     * @see #getCachedAspect(String)
     */
    public final AspectBody[] getCachedAspects() {
        AspectBody[] bodys;
        synchronized (lock()) {

            Collection<AspectBody> values = new ArrayList<AspectBody>();
            
            Set<Map.Entry<Integer, Object>> aspectEntrySet =  aspectBodies.entrySet();
            
            for(Map.Entry<Integer, Object> entry : aspectEntrySet)
            {
               // Empty slots and the loading marker are skipped. The array order follows the map,
               // not the type's aspect order.
               if ((entry.getValue() != null) && (entry.getValue() != LOADING_ASPECT)) {
                  values.add( (AspectBody) entry.getValue() );
               }
             
            }
            
                  
            AspectBody[] list = new AspectBody[values.size()];
            bodys = values.toArray(list);
        }
        return bodys;
    }

    /**
     * Returns the requested relationshipBody if it is already cached or <code>null</code> if not.
     *
     * @param name Name of the relationship to retrieve
     * @return Requested relationship body, if it has already been loaded. <code>null</code> is returned if it has not
     * yet been loaded.
     * @see #getRelationship(String)
     */
    public RelationshipBody getCachedRelationship(String name) {
        RelationshipBody body;
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            int index = findRelationshipIndex(name);
            RelationshipBody relation = null;
            // An unknown relationship name yields length from findRelationshipIndex and so returns
            // null instead of throwing.
            if (index < myRelationshipList.length) {
                relation = myRelationshipList[index];
            }
            body = relation;
        }
        return body;
    }

    /**
     * Returns an array of relationship objects whose values are currently in the local cache. Note that the body may
     * be aware of relationships that it is not capable of storing in the local cache.
     *
     * @return Array of cached relationships. May return an empty array, if none are populated.
     * @see #getCachedRelationship(String)
     */
    public final RelationshipBody[] getCachedRelationships() {
        RelationshipBody[] bodys;
        synchronized (lock()) {

            Collection<RelationshipBody> values = new ArrayList<RelationshipBody>();
            for (int i = 0; i < myRelationshipList.length; i++) {
                if (myRelationshipList[i] != null) {
                    values.add(myRelationshipList[i]);
                }
            }

            RelationshipBody[] list = new RelationshipBody[values.size()];
            bodys = values.toArray(list);
        }
        return bodys;
    }

    /**
     * Returns the display name for this DomainEntityBody. A safe default implementation returns <code>toString()</code>.
     * Subclasse can override if a better value is known.
     *
     * @return The display name for this DomainEntityBody.
     * @throws AgentException Thrown if an unexpected error occurs while trying to calculate the display name
     * @throws EntityDeletedException Thrown if the entity's aspects or relationships help lookup an entity that has
     * since been deleted
     */
    public String getDisplayName() throws EntityDeletedException, AgentException {
        return toString();
    }

    /**
     * Returns the name of the icon to use for this domain entity body.
     * @return the name of the icon to use or <code>null</code> if no icon is specified
     */
    public String getIconName() {
        return null;
    }

    /**
     * Gets the key for this entity body.
     *
     * @return Key for this entity body.
     */
    public final DomainEntityKey getKey() {
        return myKey;
    }

    /**
     * Return the names of all attributes that are currently populated.
     *
     * @return Names of all attributes that are currently poplated, or an empty array if none are populated.
     * 
     */
    public String[] getPopulatedAttributeNames() {
        String[] ss;
        synchronized (lock()) {
            Set<String> names = new LinkedHashSet<String>();
            AspectBody[] aspects = getCachedAspects();
            for (int i = 0; i < aspects.length; i++) {
                AspectType type = aspects[i].getType();
                String[] attributes = type.getAttributeNames();
                for (int j = 0; j < attributes.length; j++) {
                    names.add(attributes[j]);
                }
            }
            ss = names.toArray(new String[names.size()]);
        }
        return ss;
    }

    /**
     * Gets a domain entity reference. If this body has a valid cached reference, it is returned. Otherwise, a new
     * DomainEntity is created.
     */
    public final DomainEntity getReference() {
        DomainEntity entity;
        synchronized (lock()) {
            DomainEntity ref = getCachedReference();
            if (ref == null) {
                // Only cached or template bodies hand out handles bound to themselves. Otherwise
                // the handle carries only type and key.
                if (isCached() || isCreationTemplate()) {
                    ref = DomainEntity.instance(this);
                } else {
                    ref = DomainEntity.instance(myType, myKey);
                }
            }
            entity = ref;
        }
        return entity;
    }

    /**
     * Returns the requested relationship body. If the relationship is not cached locally, a new relationship body is
     * created and cached.
     *
     * @param name Name of the relationship to load
     * @return Relationship body
     */
    public final RelationshipBody getRelationship(String name) {
        RelationshipBody body;
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            RelationshipBody relation = getCachedRelationship(name);
            if (relation == null) {
                DomainEntityType type = getType();
                if (!type.hasRelationship(name)) {
                    Object[] args = new Object[]{myType.getName(), name};
                    String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.RelationshipNotDeclared", args);
                    throw new IllegalArgumentException(message);
                }
                // The relationship body is created lazily when the name is declared for the type.
                // An undeclared name throws above.
                relation = RelationshipBody.instance(this, name);
                setCachedRelationship(name, relation);
            }
            body = relation;
        }
        return body;
    }

    /**
     * Returns the requested relationships.
     *
     * @param names Array of relationships names to load
     * @return Array of relationships, where indexes are correspond to the indexes of the names in the source array
     */
    public final RelationshipBody[] getRelationships(String[] names) {
        RelationshipBody[] relationships;
        synchronized (lock()) {
            relationships = new RelationshipBody[names.length];
            for (int i = 0; i < names.length; i++) {
                relationships[i] = getRelationship(names[i]);
            }
        }
        return relationships;
    }

    /**
     * Provide the path to register this body in the Service Registry.
     *
     * @return Path to register body.
     */
    public String getServiceRegistryPath() {
        return this.getTypeId();
    }

    /**
     * Provide the path(s) to register this body in the Service Registry.
     *
     * @return Path(s) to register body.
     */
    public String[] getServiceRegistryPaths() {
        return new String[]{getServiceRegistryPath()};
    }

    /**
     * Returns the aspects that this body can store locally.
     *
     * @return List of all of the aspects that this body can store in memory.
     * @see #isAspectSupported(String)
     */
    public final String[] getSupportedAspects() {
        String[] ss;
        synchronized (lock()) {
            // Get the type
            DomainEntityType type = getType();

            // For each of the aspects of the type...
            AspectType[] types = type.getAspects();
            Set<String> supportedAspectList = new LinkedHashSet<String>();
            for (AspectType aspectType : types) {
                // If the aspect is supported
                if (isAspectSupported(aspectType)) {
                    // Add it to the list
                    supportedAspectList.add(aspectType.getName());

                    // Add any subaspects that this aspect supports
                    ArrayList<String> supportedAspectNamesForThisAspect = aspectType.getMySupportedAspectNames();
                    // Sub-aspect names follow their parent aspect; the set removes repeats.
                    supportedAspectList.addAll(supportedAspectNamesForThisAspect);
                }
            }
            ss = supportedAspectList.toArray(new String[supportedAspectList.size()]);
        }
        return ss;
    }

    /**
     * Return the names of all attributes that are supported by this entity body but which are not always supported
     * (i.e. do not belong to an "always-supported" aspect).
     *
     * @return Names of all attributes that are supported by this entity body, but are not always supported.
     */
    public String[] getSupportedOptionalAttributeNames() {
        String[] ss;
        synchronized (lock()) {
            Set<String> names = new LinkedHashSet<String>();
            String[] aspects = getSupportedAspects();
            for (String aspect : aspects) {
                AspectType type = getType().getAspect(aspect);
                // An attribute is listed if it appears in any supported optional aspect, even if
                // an always-supported aspect also has it.
                if (!type.isAlwaysSupported()) {
                    AttributeType[] attributes = type.getAttributes();
                    for (AttributeType attributeType : attributes) {
                        names.add(attributeType.getName());
                    }
                }
            }
            ss = names.toArray(new String[names.size()]);
        }
        return ss;
    }

    /**
     * Return the relationships that are supported by this body.
     *
     * @return List of relationship names that are supported by this body.
     * @see #isRelationshipSupported(String)
     */
    public final String[] getSupportedRelationships() {
        return getType().getRelationshipNames();
    }

    /**
     * Returns the timestamp of this body.
     */
    public long getTimestamp() {
        return myTimestamp;
    }

    /**
     * Returns the type of the entity data represented by this body.
     *
     * @return Domain object
     */
    public final DomainEntityType getType() {
        return myType;
    }

    /**
     * Returns the type ID of the entity data represented by this body.
     *
     * @return ID of this entity data
     */
    public final String getTypeId() {
        return myType.getName();
    }

    /**
     * Generates a hash code for a domain object body. The hash code is equal to the key's hash code.
     */
    public final int hashCode() {
        // Uses only the key, which equal bodies always share, so it agrees with equals.
        return getKey().hashCode();
    }

    /**
     * Interns this body with the domain entity cache. The actual body instance is returned, which may differ from
     * <code>this</code>.
     */
    public final DomainEntityBody intern() {
        AgentContext context = getAgentContext();
        // The cache may return an existing body for the same key. Callers must continue with the
        // returned instance.
        return context.getDomainEntityCache().add(this);
    }

    /**
     * Determines whether a specified aspect is currently cached. This method will not load the aspect.
     *
     * @param aspect Aspect ID
     * @return <code>true</code> if this body is currently caching the specified aspect
     */
    public final boolean isAspectCached(String aspect) {
        return getCachedAspect(aspect) != null;
    }

    /**
     * Determines whether a specified aspect is supported.
     *
     * @param aspect Aspect to check for
     * @return <code>true</code> if the aspect is supported by this body.
     */
    private boolean isAspectSupported(AspectType aspect) {
        // Always-supported aspects need no agent. Others need an agent that accepts this body.
        return aspect.isAlwaysSupported() || isAspectAgentSupports(aspect.getName());
    }

    /**
     * Add support for pluggable aspects. Check if agents has dynamically changed aspect support for this entity body.
     */
    private boolean isAspectAgentSupports(String aspectName) {
        AspectAgent agent = getAgent(aspectName);

        // No registered agent means the aspect is not supported.
        if (agent != null) {
            return agent.isAvailableForEntity(DomainEntityBody.this, aspectName);
        } else {
            return false;
        }
    }

    /**
     * Determines whether a specified aspect is supported. An aspect is supported if it is defined for this type and
     * is either always supported or its aspect agent reports it as available for this body.
     *
     * @param aspect Aspect ID
     * @return <code>true</code> if the aspect is supported by this body.
     */
    public final boolean isAspectSupported(String aspect) {
        boolean supports = false;
        try {
            if (getType().hasAspect(aspect)) {
                AspectType type = getType().getAspect(aspect);
                supports = type.isAlwaysSupported();
                if (!supports) {
                    supports = isAspectAgentSupports(aspect);
                }
            }
        } catch (Exception e) {
           // Any failure, including an agent lookup error from getAgent, is reported
           // informationally and treated as "not supported".
           ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(
           ErrorManager.INFORMATIONAL, e);
        }
        return supports;
    }

    /**
     * Determines whether this body is currently cached.
     *
     * @return <code>true</code> if the body is cached
     */
    public final boolean isCached() {
        synchronized (lock()) {
            return myCached;
        }
    }

    /**
     * Returns whether this body is a creation template or not.
     *
     * @return <code>true</code> if the body is a creation template, <code>false</code> if not.
     */
    public boolean isCreationTemplate() {
        return myCreationTemplate;
    }

    /**
     * Tests whether thiss body was destroyed using the destroy method.
     */
    public final boolean isDestroyed() {
        synchronized (lock()) {
            return myDestroyed;
        }
    }

    /**
     * This method allows the entity body to specify whether it is a fully-populated entity or not.
     *
     * @return If this entity body represents a fully-populated domain entity, <code>true</code> is returned.
     * Otherwise, <code>false</code> is returned.
     */
    public boolean isFullyPopulated() {
        return true;
    }

    /**
     * Tests that this body is a newer version of the specified body, based on the timestamps.
     *
     * @param entity Entity body to test for
     * @return <code>true</code> if this entity body is newer.
     */
    public final boolean isNewerThan(DomainEntityBody entity) {
        // Requires the same type and key and a strictly later data timestamp. Equal timestamps
        // give false.
        return (equals(entity)) && (getTimestamp() > entity.getTimestamp());
    }

    /**
     * Determines if an attribute of this entity can be populated.
     *
     * @param attributeName Name of the attribute to test
     * @return <code>true</code> if the aspect containing the attribute is supported
     * @exception IllegalArgumentException Thrown if the attribute name is not specified
     * @exception OssUnsupportedAttributeException Thrown if the attribute name is not supported by this service object
     */
    public boolean isPopulated(String attributeName) throws IllegalArgumentException, OssUnsupportedAttributeException {
        // Tests whether the attribute's aspect is supported, not whether it is cached. It throws
        // when no aspect can hold the attribute.
        return isAspectSupported(findAspectForAttribute(attributeName));
    }

    /**
     * Determines whether a relationship is currently cached. This method will not load the relationship.
     *
     * @param relationship Relationship of interest
     * @return <code>true</code> if the relationship is currently cached in this body. Note that the cached value may
     * be an empty or <code>null</code> value, depending on the implementation.
     */
    public final boolean isRelationshipCached(String relationship) {
        synchronized (lock()) {
            return getCachedRelationship(relationship) != null;
        }
    }

    /**
     * Determines whether a relationship is supported by the name of this object based on the information in the model.
     *
     * @param relationship Relationship of interest
     * @return <code>true</code> if the relationship is supported.
     */
    public final boolean isRelationshipSupported(String relationship) {
        return getType().hasRelationship(relationship);
    }

    /**
     * Sets a value for this body's aspect, replacing any previous value. Use this method as the default way to set an
     * aspect.
     *
     * @param aspect Aspect to set
     */
    public final void setAspect(AspectBody aspect) {
        synchronized (lock()) {
            // The default path fires no update event.
            setAspect(aspect, false);
        }
    }

    /**
     * Sets a value for this body's aspect, replacing any previous value.
     *
     * @param aspect Aspect
     * @param update Indicates whether an aspect update event should be generated.
     */
    public final void setAspect(AspectBody aspect, boolean update) {
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            String id = aspect.getAspectId();
            if (isCreationTemplate()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.CannotSetTemplateAspect");
                throw new IllegalStateException(message);
            }
            if (isAspectSupported(id)) {
                AspectType type = getType().getAspect(id);
                if (!aspect.getType().equals(type)) {
                    Object[] args = new Object[]{id, type.getName()};
                    String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.InvalidAspectType", args);
                    throw new IllegalArgumentException(message);
                }
                // Make sure that the new aspect is newer than the current one
                AspectBody cached = getCachedAspect(id);
                // A new aspect replaces the cached one when there is none, when its version is
                // strictly higher, or when the versions are equal and the new one is modifiable.
                // For example, cached version 5 is replaced by 6, or by a modifiable 5. It is kept
                // when offered 4 or an unmodifiable 5, and that call does nothing.
                if ((cached == null) || (cached.getAspectVersion() < aspect.getAspectVersion())
                        || ((cached.getAspectVersion() == aspect.getAspectVersion()) && aspect.isModifiable())) {
                    // Do the update only if we must
                    DomainEntityEventSupportImpl.AspectState state = myEventSupport.getAspectState(cached, aspect, update);

                    // Add the updated aspect to this body
                    if (!aspect.attachToBody(this)) {
                        Object[] args = new Object[]{id, this};
                        String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.UnsupportedBody", args);
                        throw new IllegalArgumentException(message);
                    }
                    // Once stored, the aspect is frozen. Offering the same instance again at the
                    // same version therefore fails the equal-version rule and is ignored.
                    aspect.setModifiable(false);
                    setCachedAspect(aspect.getAspectId(), aspect);

                    // If we need to send an event, do so and clear any aspects the update invalidated
                    if (state.isUpdate()) {
                        // Listeners may report aspects that the update invalidated; those are
                        // removed from the cache in the same locked step.
                        String[] dropped = myEventSupport.fireAspectUpdate(state);
                        clearAspects(dropped);
                    }
                    // This check runs only after the aspect has been stored and any event fired.
                    if (aspect.getEntityBody() != this) {
                        Object[] args = new Object[]{aspect.getAspectId()};
                        String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.InvalidAspect", args);
                        throw new IllegalArgumentException(message);
                    }
                }
            } else {
                Object[] args = new Object[]{id, getTypeId()};
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.UnsupportedAspect", args);
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Set several aspects in this body.
     *
     * @param aspects Array of aspects to set.
     * @exception AgentException Thrown if there is an error looking up or executing an aspect agent.
     */
    public final void setAspects(AspectBody[] aspects) throws AgentException {
        synchronized (lock()) {
            for (int i = 0; i < aspects.length; i++) {
                setAspect(aspects[i]);
            }
        }
    }

    /**
     * Setting attribute values is not supported by this body; this implementation always throws
     * UnsupportedOperationException.
     *
     * @param attributeName Name of the attribute to set
     * @param value Value for the attribute
     */
    public void setAttributeValue(String attributeName, Object value) {
        String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.CannotSetAttribute");
        throw new UnsupportedOperationException(message);
    }

    /**
     * Setting attribute values is not supported by this body; this implementation always throws
     * UnsupportedOperationException.
     *
     * @param attributeNamesAndValuePairs Attribute names and values
     */
    public void setAttributeValues(Map attributeNamesAndValuePairs) {
        String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.CannotSetAttribute");
        throw new UnsupportedOperationException(message);
    }

    /**
     * Sets the cache state of this body and returns the resulting state. When a body is marked as cached, all of its
     * aspects and relationships must be stored in that state unless they are explicitly cleared. A pinned body stays
     * cached and is removed from the cache when it is unpinned.
     *
     * @param cached Cache state of this body
     * @return The resulting cached state
     * @exception IllegalStateException Thrown if the body is being marked cached but it is already destroyed
     * @see #destroy()
     */
    public final boolean setCached(boolean cached) throws IllegalStateException {
        synchronized (lock()) {
            // Only turning caching on is refused for a destroyed body. Turning it off is always
            // allowed.
            if (cached && isDestroyed()) {
                Object[] args = new Object[]{myType.getName(), myKey.toString()};
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.CannotCache", args);
                throw new IllegalStateException(message);
            }
            if (!cached) {
                // Uncaching a pinned body only marks it to leave the cache when unpinned, so the
                // result stays true. References are dropped in both cases.
                if (isPinned()) {
                    myPinReference.removeFromCacheOnUnpin();
                    cached = true;
                }
                clearReferences();
            }
            myCached = cached;
            return myCached;
        }
    }

    /**
     * Sets whether this body acts as a creation template or not.
     *
     * @param flag <code>true</code> if the body should be considered a creation template, else <code>false</code>
     */
    public void setCreationTemplate(boolean flag) {
        myCreationTemplate = flag;
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp New timestamp value
     */
    public final void setTimestamp(long timestamp) {
        myTimestamp = timestamp;
    }

    /**
     * Returns a string representation of this body.
     *
     * @return String representation of this body.
     */
    public String toString() {
        return getTypeId() + " [key=" + getKey() + ", cached=" + isCached() + ", pinned=" + isPinned() + "]";
    }

    public void touch() {
        setTimestamp(System.currentTimeMillis());
    }

    public void touchAccessTimestamp() {
        // Switches the access value from the creation sequence to wall-clock milliseconds.
        myAccessTimestamp = System.currentTimeMillis();
    }

    /**
     * Unpopulate all the attributes of this body, reloading them if they are ever retrieved again.
     */
    public void unpopulateAllAttributes() {
        synchronized (lock()) {
            AspectBody[] aspects = getCachedAspects();
            for (int i = 0; i < aspects.length; i++) {
                clearAspect(aspects[i].getAspectId());
            }
        }
    }

    /**
     * Unpopulate the specified attribute, clearing its aspect from the DomainEntityBody. If the attribute value is ever
     * retrieved again, the attribute will be reloaded.
     *
     * @param attributeName Name of the attribute to unpopulate
     * @exception IllegalArgumentException Thrown if the attribute name is not specified
     * @exception OssUnsupportedAttributeException Thrown if the attribute is not supported by this service object
     */
    public void unpopulateAttribute(String attributeName) throws IllegalArgumentException, OssUnsupportedAttributeException {
        synchronized (lock()) {
            String aspect = findAspectForAttribute(attributeName);
            clearAspect(aspect);
        }
    }

    /**
     * Updates this body with the state, aspects and relationships of the specified body.
     *
     * @param body Newer body data. Must be non-<code>null</code>
     */
    public final void update(DomainEntityBody body) {
        // The type and key are checked before taking the lock. Subclass state is merged first,
        // then aspects, then relationships.
        if (!equals(body)) {
            Object[] args = new Object[]{this, body};
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntitBody.IncompatibleBody", args);
            throw new IllegalArgumentException(message);
        }
        synchronized (lock()) {
            updateBody(body);
            updateAspects(body);
            updateRelationships(body);
        }
    }

    /**
     * Returns the attribute type of the specified attribute, as one of the types listed
     * in the JAVA Technology Specifications for JMF (JSR-91) Section 3.6.1+ Table 3-2 "Data Type Mappings".
     * This default implementation always throws IllegalArgumentException.
     *
     * @param attributeName Name of the attribute to retrieve the attribute type
     * @return string being in fully qualified form; one of types from Section 3.6.1 "External Types and
     * the Types Attribute Metadata", specified in the JSR-91 specification,
     * @exception IllegalArgumentException Thrown if the attribute name is unknown
     */
    public String[] attributeTypeFor(String attributeName) throws IllegalArgumentException {
        // Generate error message
        throw new IllegalArgumentException("Attribute \""+attributeName+"\" is not a valid attribute name.");
    }

    /**
     * Returns whether or not an attribute is enumerated.
     * This default implementation always throws IllegalArgumentException.
     *
     * @param attributeName Name of attribute to query.
     * @return true if the attribute is enumerated, otherwise false.
     * @exception IllegalArgumentException Thrown if the attribute name is unknown.
     */
    public boolean isEnumerationBased(String attributeName) throws IllegalArgumentException {
        
        // Generate error message
        throw new IllegalArgumentException("Attribute \""+attributeName+"\" is not a valid attribute name.");
    }

    /**
     * Creates an object of the specified type.  Extensions could redefine this method where necessary.
     *
     * @param  typeName the fully qualified type.
     * @return          a new object of the specified type.
     * @throws IllegalArgumentException thrown if the type is not supported.
     */
    public Object make(String typeName) throws IllegalArgumentException{
        Object retVal=null;
        Class  cls=null;
        if ( typeName == null )
        {
            throw new IllegalArgumentException("provided null typeName is not supported."); 
        }
        // Array type descriptors starting with "[L" are refused before any reflective lookup.
        if ( typeName.startsWith("[L") )
        {
            throw new IllegalArgumentException("Array type \""+typeName+
                                                        "\" are not supported."); 
        }
        String type;
        // Drops the package and one trailing "Impl". For example, "a.b.FooImpl" looks for makeFoo.
        // A name without a dot is used whole.
        type=typeName.substring(typeName.lastIndexOf(".")+1).replaceFirst("Impl$","");
        try
        {
            // A public no-argument makeX method on the runtime class is tried first, then
            // makeX(String) with the full name. Failures of both leave the result null.
            retVal=getClass().getMethod("make"+type,(Class[])null).
            invoke(this, (Object[])null);
        }
        catch ( Exception ex )
        {
            try
            {
                retVal=getClass().getMethod("make"+type,String.class).
                        invoke(this, typeName);
            }
            catch ( Exception newEx )
            {
                retVal=null;
            }
        }
        // A factory method that returns null also falls through to reflective instantiation.
        if ( retVal == null )
        {
            try
            {
                retVal  = Class.forName(typeName).newInstance();
            }
            catch(Exception ex)
            {   
                // Any failure to load or instantiate the class is reported as
                // IllegalArgumentException with the exception text.
                throw new IllegalArgumentException("The \""+typeName+"\" is not supported."+
                                                    " Class.forName throws "+ex.toString());
            }
        }
        return retVal;
    }

    private void clearReferences() {
        // Called with the lock held. Each handle is unbound before it is removed from the list.
        if (myReferences != null) {
            Iterator iterator = myReferences.iterator();
            while (iterator.hasNext()) {
                DomainEntity ref = (DomainEntity) iterator.next();
                ref.clearBody();
                iterator.remove();
            }
        }
    }

    private final AspectBody findAspect(String name) {
        AspectBody body;
        synchronized (lock()) {
            if (isDestroyed()) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.IsDestroyed");
                throw new IllegalStateException(message);
            }
            AspectBody aspect = null;
            int index = findAspectIndex(name);
            aspect = (AspectBody) aspectBodies.get(index);
            
            body = aspect;
        }
        return body;
    }

    private int findAspectIndex(String name) {
        return getType().getAapectIndex(name);
    }

    private int findReference(DomainEntity ref) {
        int index = -1;
        if (myReferences != null) {
            // Identity comparison. The loop stops at the first match, and -1 means not found.
            for (int i = 0; (index == -1) && (i < myReferences.size()); i++) {
                if (myReferences.get(i) == ref) {
                    index = i;
                }
            }
        }
        return index;
    }

    private int findRelationshipIndex(String name) {
        RelationshipType[] relations = getType().getRelationships();
        int index = relations.length;
        // The loop condition reads the updated index, so it stops at the first match. An unknown
        // name returns the array length, which callers treat as "not found".
        for (int i = 0; i < index; i++) {
            if (relations[i].getName().equals(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Gets the Aspect Agent associated with this aspect id
     */
    private AspectAgent getAgent(String aspect) {
        AspectAgent agent = null;
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        try {
            // An AgentException is rethrown as IllegalStateException. A failed lookup only yields
            // a null agent.
            agent = registry.getAspectAgent(getTypeId(), aspect);
        } catch (AgentException e) {
            IllegalStateException ise = new IllegalStateException(e.getMessage());
            ise.initCause(e);
            throw ise;
        } catch (LookupException ignore) {
        	LOGGER.log(Level.FINEST, " Lookup Exception occured " + ignore);
        }
        return agent;
    }

    private void resetAspect(String name) {
        synchronized (lock()) {
            setCachedAspect(name, null);
            lock().notifyAll();
        }
    }

    /**
     * This does not take the lock itself; every caller already holds lock(). The slot may be set
     * to null or to the loading marker as well as to a real aspect.
     */
    private void setCachedAspect(String name, AspectBody aspect) {
        if (isDestroyed()) {
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.CannotUpdateDestroyedBody");
            throw new IllegalStateException(message);
        }
        int index = findAspectIndex(name);
        // -1 or an index past the type's aspect count means the name is not an aspect of this
        // type.
        if ((index == -1) || (index >= myType.getAspects().length)) {
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.UnsupportedAspect", name);
            throw new IllegalArgumentException(message);
        }
        aspectBodies.put(index, aspect);
        // Subclass hook. It is called for every slot change, including clearing (null) and the
        // loading marker.
        notifyAspectChanged(name, aspect);
    }

    private void setCachedRelationship(String name, RelationshipBody relation) {
        int index = findRelationshipIndex(name);
        // An unknown name throws with just the name as its message. A non-null body is rebound to
        // this entity before it is stored.
        if (index < myRelationshipList.length) {
            if (relation != null) {
                relation.setBody(this);
            }
            myRelationshipList[index] = relation;
        } else {
            throw new IllegalArgumentException(name);
        }
    }

    /**
     * Returns the event support instance.
     */
    protected DomainEntityEventSupport getEventSupport() {
        return myEventSupport;
    }

    protected void loadAspect(String aspect) throws AgentException, EntityDeletedException {
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        // getAspect treats an aspect still absent after this call as a failed load.
        AspectAgent agent = registry.getAspectAgent(getTypeId(), aspect);
        agent.loadAspect(this, aspect);
    }

    /**
     * @param aspects
     *            List of aspect IDs
     */
    protected void loadAspects(List aspects) throws AgentException, EntityDeletedException {
        synchronized (lock()) {
            AgentContext context = getAgentContext();
            AgentRegistry registry = context.getAgentRegistry();
            AspectAgent agent;
            String aspect;
            AspectAgent compare;
            List query;
            Iterator iterator;

            // Do mass retrieval until all aspects have been loaded
            while (aspects.size() > 0) {
                // Determine which aspects can be retrieved by a single agent
                agent = null;
                query = null;
                iterator = aspects.iterator();
                while (iterator.hasNext()) {
                    aspect = (String) iterator.next();
                    if (agent == null) {
                        agent = registry.getAspectAgent(this.getTypeId(), aspect);
                        query = new ArrayList(aspects.size());
                        query.add(aspect);
                        iterator.remove();
                    } else {
                        compare = registry.getAspectAgent(this.getTypeId(), aspect);
                        if (compare == agent) {
                            query.add(aspect);
                            iterator.remove();
                        }
                    }
                }
                // Ask the agent to perform the retrieval
                if (query.size() == 1) {
                    aspect = (String) query.get(0);
                    agent.loadAspect(this, aspect);
                } else {
                    String[] tags = new String[query.size()];
                    tags = (String[]) query.toArray(tags);
                    agent.loadAspects(this, tags);
                }
            }
        }
    }

    protected SynchronizationStrategy.Lock lock() {
        // One lock per entity key from the synchronization strategy. All cached state of this
        // body, and the wait/notify in getAspect, use the object returned here.
        return getAgentContext().getSynchronizationStrategy().lock(myKey);
    }

    /**
     * Called when an aspect is changed
     *
     * @param aspectId the ID of the changed aspect
     * @param aspectBody the aspect body changed
     */
    protected void notifyAspectChanged(String aspectId, AspectBody aspectBody) {
    }

    /**
     * Update this body's aspects with the specified entity body.
     *
     * @param body DomainEntityBody containing the aspects to merge.
     */
    protected void updateAspects(DomainEntityBody body) {
        synchronized (lock()) {
            AspectBody[] aspects = body.getCachedAspects();
            for (int i = 0; i < aspects.length; i++) {
                // Aspects that refuse to attach are skipped without error. Accepted ones go
                // through the full version rule and fire update events.
                if (aspects[i].attachToBody(this)) {
                    setAspect(aspects[i], true);
                }
            }
        }
    }

    /**
     * Invoked by update, to allow specializations of the DomainEntityBody to update their state with the state of the
     * provided update entity body.
     */
    protected void updateBody(DomainEntityBody body) {
    }

    /**
     * Update this body's relationsips with the specified entity body.
     *
     * @param body DomainEntityBody containing the relationships to merge.
     */
    protected void updateRelationships(DomainEntityBody body) {
        synchronized (lock()) {
            RelationshipBody[] relationships = body.getCachedRelationships();
            for (int i = 0; i < relationships.length; i++) {
                // Relationship bodies from the other body are stored as-is and rebound to this
                // body.
                setCachedRelationship(relationships[i].getName(), relationships[i]);
            }
        }
    }

    /**
     * Internal method used to find the aspect that contains the specified attribute.
     *
     * @param attribute Attribute of interest
     * @return ID of the aspect that contains the attribute
     */
    String findAspectForAttribute(String attribute) {
        String aspect = null;

        try {
            String[] aspects = getType().getAspectsHavingAttribute(attribute);

            for (int i = 0; (i < aspects.length) && (aspect == null); i++) {
                // The first aspect of the type, in its own order, that is cached or supported is
                // chosen.
                if (isAspectCached(aspects[i]) || isAspectSupported(aspects[i])) {
                    aspect = aspects[i];
                }
            }
        } catch (Exception e) {
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.InvalidAttribute", attribute);
            OssUnsupportedAttributeException uae = new OssUnsupportedAttributeException(message);
            uae.initCause(e);
            throw uae;
        }
        if (aspect == null) {
            String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.InvalidAttribute", attribute);
            throw new OssUnsupportedAttributeException(message);
        }
        return aspect;
    }

    /**
     * Gets an existing reference for this entity body, dropping stale references that no longer point to this body.
     */
    DomainEntity getCachedReference() {
        DomainEntity entity;
        synchronized (lock()) {
            DomainEntity ref = null;
            // Uncached bodies never reuse a handle, even when some are still listed.
            if (isCached() && (myReferences != null) && (myReferences.size() > 0)) {
                Iterator iterator = myReferences.iterator();
                while ((ref == null) && iterator.hasNext()) {
                    try {
                        ref = (DomainEntity) iterator.next();
                        // Handles now bound elsewhere are pruned. A deleted one is skipped but
                        // stays in the list.
                        if (ref.getReferencedBody() != this) {
                            iterator.remove();
                            ref = null;
                        }
                    } catch (EntityDeletedException e) {
                        ref = null;
                    }
                }
            }
            entity = ref;
        }
        return entity;
    }

    /**
     * Returns the names of the aspects depending on the specified aspect that are currently supported.
     *
     * @param aspect Aspect of interest
     * @return An array of names of the supported aspects that depend on the specified aspect.
     */
    String[] getSupportedAspects(AspectType aspect) {
        String[] supported = null;
        DomainEntityType type = getType();
        AspectType[] types = type.getDependingAspects(aspect.getName());
        String[] aspects = new String[types.length];
        int supportedCounter = 0;
        for (int i = 0; i < types.length; i++) {
            if (isAspectSupported(types[i].getName())) {
                aspects[supportedCounter] = types[i].getName();
                supportedCounter++;
            }
        }
        // The working array is returned as-is when every depending aspect is supported. For
        // example, 3 depending with 2 supported gives a new array of length 2.
        if (supportedCounter == aspects.length) {
            supported = aspects;
        } else {
            supported = new String[supportedCounter];
            System.arraycopy(aspects, 0, supported, 0, supportedCounter);
        }
        return supported;
    }

    /**
     * Returns <code>true</code> if this body has been pinned.
     */
    boolean isPinned() {
        synchronized (lock()) {
            boolean pinned = false;
            if (myPinReference != null) {
                pinned = myPinReference.isPinned();
                // A stale pin reference is dropped here, so this query can change state.
                if (!pinned) {
                    myPinReference = null;
                }
            }
            return pinned;
        }
    }

    /**
     * Pins this body and returns the pin.
     */
    Pin pin(boolean touch) {
        synchronized (lock()) {
            Pin existing = null;
            if (!isCached()) {
                Object[] args = new Object[]{getTypeId(), getKey()};
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.CannotPin", args);
                throw new IllegalStateException(message);
            }
            if (touch) {
                touchAccessTimestamp();
            }
            // An existing pin is reused and counted again. A new reference is created only when
            // none holds a pin.
            if (myPinReference != null) {
                existing = myPinReference.getPin();
            }
            if (existing == null) {
                myPinReference = Pin.createReference(this);
                existing = myPinReference.getPin();
            } else {
                myPinReference.pin();
            }
            return existing;
        }
    }

    /**
     * Pins this body and returns the pin if the body is cached, otherwise it returns null.
     */
    Pin pinIfCached(boolean touch) {
        synchronized (lock()) {
            // Templates can never be pinned. Uncached bodies return null instead of throwing.
            if (isCreationTemplate()) {
                String details = NbBundle.getMessage(DomainEntity.class, "DomainEntityBody.CannotPinTemplate");
                throw new IllegalStateException(details);
            }
            Pin cachedPin = null;
            if (isCached()) {
                cachedPin = pin(touch);
            }

            return cachedPin;
        }
    }

    /**
     * Removes a reference.
     */
    void removeReference(DomainEntity ref) {
        synchronized (lock()) {
            int index = findReference(ref);
            if (index != -1) {
                myReferences.remove(index);
            }
        }
    }

    /**
     * Removes the pin. The pin reference is dropped once it reports that it is no longer pinned.
     */
    void unpin(Pin pin) {
        synchronized (lock()) {
            // A missing pin reference is only reported informationally, and the method then does
            // nothing.
            if (myPinReference == null) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.NotPinned");
                IllegalStateException e = new IllegalStateException(message);
                ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(
        ErrorManager.INFORMATIONAL, e);
            } else if (myPinReference.get() != pin) {
                String message = NbBundle.getMessage(DomainEntityBody.class, "DomainEntityBody.InvalidPin");
                throw new IllegalArgumentException(message);
            }
            // The reference is dropped only when its unpin call returns true.
            if ((myPinReference != null) && myPinReference.unpin(this)) {
                myPinReference = null;
            }
        }
    }

    /**
     * Every method throws, so any use of the marker as a real aspect fails immediately.
     */
    private static class LoadingAspectBody implements AspectBody {

        
        public boolean attachToBody(DomainEntityBody body) throws ModelException {
            throw new UnsupportedOperationException();
        }

        
        public void destroy() {
            throw new UnsupportedOperationException();
        }

        
        public String getAspectId() throws ModelException {
            throw new UnsupportedOperationException();
        }

        
        public long getAspectVersion() {
            throw new UnsupportedOperationException();
        }

        
        public Object getAttributeValue(String attribute) throws ModelException {
            throw new UnsupportedOperationException();
        }

        
        public DomainEntity getEntity() throws ModelException {
            throw new UnsupportedOperationException();
        }

        
        public DomainEntityBody getEntityBody() {
            throw new UnsupportedOperationException();
        }

        
        public AspectBody getModifiableClone() throws AgentException, EntityDeletedException {
            throw new UnsupportedOperationException();
        }

        
        public AspectType getType() throws ModelException {
            throw new UnsupportedOperationException();
        }

        
        public boolean isModifiable() {
            throw new UnsupportedOperationException();
        }

        
        public void reset() throws AgentException, EntityDeletedException {
            throw new UnsupportedOperationException();
        }

        
        public void setAttributeValue(String attribute, Object value) throws UnsupportedOperationException, ModelException {
            throw new UnsupportedOperationException();
        }

        
        public void setModifiable(boolean modifiable) {
            throw new UnsupportedOperationException();
        }
    }
    
     public void setClassType(ClassType classType){
         this.classType = classType;
     }
     
     public ClassType getClassType(){
         return this.classType;
     }
     
     //Check for the ClassType
     public boolean isTypeOf(ClassType type){
         
         boolean result;
                 
         // A null type is rejected. A body whose class type was never set matches no type.
         if(type == null){
             throw new IllegalArgumentException("Invalid ClassType argument");
         }
         
         if(classType == type){
             result = true;
         }else{
             result = false;
         }
         
         return result;
     }
}

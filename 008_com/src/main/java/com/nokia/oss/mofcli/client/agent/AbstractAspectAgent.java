package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Abstract base class for aspect agent implementations.
 *
 */
public abstract class AbstractAspectAgent extends AbstractAgent {

    private static final Logger theLogger = Logger
            .getLogger(AbstractAspectAgent.class.getPackage().getName());
    private static final String HASH_SEPARATOR = "#";
    /**
     * Shared by every instance because it is static. Keys and values are the same strings, so only
     * the key set carries information.
     */
    private final static HashMap<String, String> invalidAspects = new HashMap<>();
    /**
     * loadAspects hands performLoadAspects at most this many entities per call. For example, 250
     * entities are sent as batches of 99, 99 and 52.
     */
    static final int BATCH_SIZE = 99;
    /**
     * The wrapper makes single calls synchronized. Iterating over the map or its views still needs
     * a synchronized block on the map itself.
     */
    protected Map<ClassDef, Set<String>> myAvailableAspectsMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Constructor.
     */
    public AbstractAspectAgent() {
        // Every construction puts the same two entries again. Repeated construction leaves the map
        // unchanged because put on an existing key just overwrites it with the same value.
        invalidAspects.put("com.jalrorio.netact.nasda.common", "com.jalrorio.netact.nasda.common");
        invalidAspects.put("com.jalrorio.netact.nasda.interfaces", "com.jalrorio.netact.nasda.interfaces");

    }

    /**
     * Returns the live static map, not a copy. Changes made through it are seen by all agents.
     */
    public static HashMap<String, String> getInvalidAspects() {
        return AbstractAspectAgent.invalidAspects;
    }

    /**
     * Composes the value for an attribute from its default value and presents it in the format to be
     * loaded into MDL.
     * 
     * @param attribute
     *            the attribute as <code>AttributeType</code>
     * @param oldDefault
     *            the default value as known on the side of MDL
     * @return the composed default value to be set for the attribute in MDL
     */
    public Object getDefaultValue(AttributeType attribute, Object oldDefault) {

        // A non-null oldDefault wins. The attribute's own default is used only when oldDefault is
        // null.
        Object value = oldDefault;
        if (value == null) {
            value = attribute.getDefaultValue();
        }
        Class<?> valueClass = attribute.getTypeMetadata().getValueClass();

        if (EnumerationValue.class.isAssignableFrom(valueClass)) {
            value = AbstractDataMapper.mapEnumerationValue(attribute, value);
        } else if (Boolean.class.isAssignableFrom(valueClass)) {
            // null becomes false. Any text other than "true", in any letter case, also becomes
            // false.
            value = value == null ? false : Boolean.valueOf(value.toString());
        } else if (String.class.isAssignableFrom(valueClass)) {
            value = value == null ? "" : value.toString();
        } else if (Integer.class.isAssignableFrom(valueClass)) {
            // decode also accepts hex and octal forms: "0x1F" gives 31 and "010" gives 8.
            // Non-numeric text throws NumberFormatException, as does the Long branch below.
            value = value == null ? Integer.valueOf(0) : Integer.decode(value.toString());
        } else if (Long.class.isAssignableFrom(valueClass)) {
            value = value == null ? new Long(0) : Long.decode(value.toString());
        } else if (Timestamp.class.isAssignableFrom(valueClass)) {
            // The current time is used only when no value is given. It is truncated to whole
            // seconds, so 1234567 ms becomes 1234000 ms. A supplied value is parsed as epoch
            // milliseconds and is not truncated.
            long currentTimeMillis = System.currentTimeMillis();
            // make sure millisecond is 0
            currentTimeMillis -= (currentTimeMillis % 1000);
            long time = (value == null) ? currentTimeMillis : Long.parseLong(value.toString());
            value = new Timestamp(time);
        }

        // Value classes not matched above are returned exactly as passed in or defaulted.
        return value;
    }

    /** Load aspects for a collection of entities.
     * 
     * @param moCollection
     *            entity collection
     * @param aspects
     *            list of aspects to load
     * @throws AgentException
     */
    public void loadAspects(EntityBodyCollection moCollection, String[] aspects)
            throws AgentException {

        // Entities are copied into fixed-size batches. The last partial batch is flushed after the
        // loop, so an empty collection makes no call at all. Subtype aspects are never requested
        // from this path.
        EntityBodyList clone = new EntityBodyList("MOFCLI_MofObject");
        EntityBodyIterator iterator = moCollection.iterator();
        while (iterator.hasNext()) {
            clone.add(iterator.next());
            if (clone.size() == BATCH_SIZE) {
                performLoadAspects(clone, aspects, false);
                // Clearing reuses the same list for the next batch. Implementations must therefore
                // not keep a reference to the list after performLoadAspects returns.
                clone.clear();
            }
        }
        if (clone.size() > 0) {
            performLoadAspects(clone, aspects, false);

        }

    }

    /** protected method which actually loads aspects for the collection of entities
     * 
     * @param entityBodyList
     *            entity collection
     * @param aspects
     *            aspect names
     * @param addSubtypes
     *            if set to true aspects of subtypes should be loaded as well
     * @throws AgentException
     */
    protected abstract void performLoadAspects(EntityBodyList entityBodyList, String[] aspects,
            boolean addSubtypes) throws AgentException;

    /**
     * Returns the classDef for the provided entity body
     * 
     * @param entityBody
     * @return
     * @throws AgentException
     * @throws EntityDeletedException
     */
    protected Object getClassDef(DomainEntityBody entityBody)
            throws AgentException, EntityDeletedException {
        // Throws ClassCastException if the entity key is not a MofKey.
        return ((MofKey) entityBody.getKey()).getClassDef();
    }

    /**
     * Returns the mapped classdef for the provided entity body
     * 
     * @param entityBody
     * @return
     * @throws AgentException
     * @throws EntityDeletedException
     */
    protected Object getMappedClassDef(DomainEntityBody entityBody, String keyName)
            throws AgentException, EntityDeletedException {
        // Reads keyName from the entity's "CommonAspect" aspect rather than from the key, unlike
        // getClassDef.
        return entityBody.getAspect("CommonAspect").getAttributeValue(keyName);
    }

    /**
     * Loads the specified aspect for the input entity.
     * 
     * @param theEntity
     *            DomainEntityBody
     * @param aspectName
     *            aspect to be loaded
     * @throws AgentException
     * @throws EntityDeletedException
     *             if entity DELETED
     */
    public void loadAspect(DomainEntityBody theEntity, String aspectName)
            throws AgentException, EntityDeletedException {
        String[] aspectNames = new String[1];
        aspectNames[0] = aspectName;
        // The single-entity path sends one list of one entity, with no batching.
        loadAspects(theEntity, aspectNames);
    }

    public void loadAspect(EntityBodyCollection moArray, String aspectName)
            throws AgentException {

        loadAspects(moArray, new String[] { aspectName });

    }

    /** Load aspects for a entitity
     * 
     * @param theEntity
     *            entity
     * @param aspectNames
     *            list of aspects to load
     * @throws AgentException
     */
    public void loadAspects(DomainEntityBody theEntity, String[] aspectNames)
            throws AgentException, EntityDeletedException {
        EntityBodyList entityBodyArray = new EntityBodyList(theEntity);
        performLoadAspects(entityBodyArray, aspectNames, false);
    }

    /**
     * Returns the entity body list form of the entity
     * 
     * @param entityBody
     * @return
     */
    protected EntityBodyList getEntityBodyList(DomainEntityBody entityBody) {
        return new EntityBodyList(entityBody);
    }

    /**
     * Sets the aspect in to a DomainEntityBody
     * 
     * @param mo
     * @param aspect
     */
    protected void setAspect(DomainEntityBody mo, AspectBody aspect) {
        mo.setAspect(aspect);
    }

    /**
     * To check if a given aspect is supported by entity body
     * 
     * @param aspectName
     * @param mo
     * @return
     */
    protected boolean isAspectSupported(String aspectName, DomainEntityBody mo) {
        return mo.isAspectSupported(aspectName);
    }

    /**
     * Constructs the main aspect string for the class def
     * 
     * @param classDef
     * @return
     */
    protected String getMainAspect(ClassDef classDef) {
        // Order is id, release, adaptation id, for example "C#R#A". classDefToAspect below puts
        // adaptation id before release, so the two strings are not interchangeable.
        StringBuilder builder = new StringBuilder();
        builder.append(classDef.getId());
        builder.append(HASH_SEPARATOR);
        builder.append(classDef.getAdaptation().getRelease());
        builder.append(HASH_SEPARATOR);
        builder.append(classDef.getAdaptation().getId());
        return builder.toString();
    }

    /**
     * Constructs the aspect name for the class def and the given type
     * 
     * @param classDef
     * @param addMainType
     *            type appended as the last part of the aspect name
     * @return
     */
    protected String classDefToAspect(ClassDef classDef, String addMainType) {

        // Order is id, adaptation id, release, then the given type, for example "C#A#R#T".
        StringBuilder builder = new StringBuilder();
        builder.append(classDef.getId());
        builder.append(HASH_SEPARATOR).append(classDef.getAdaptation().getId());
        builder.append(HASH_SEPARATOR).append(classDef.getAdaptation().getRelease());
        builder.append(HASH_SEPARATOR).append(addMainType);

        return builder.toString();
    }

}

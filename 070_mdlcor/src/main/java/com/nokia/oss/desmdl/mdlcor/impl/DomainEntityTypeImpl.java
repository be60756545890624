package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import java.awt.datatransfer.DataFlavor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Default implementation of the DomainEntityType interface.
 * <br>
 *
 *  @see AspectType
 *  <br>
 *  @see DataFlavor
 *  <br>
 *  @see DomainEntity
 *  <br>
 *  @see DomainEntityTransferable
 *  <br>
 *  @see RelationshipKey
 *  <br>
 *  @see RelationshipType
 */
public class DomainEntityTypeImpl implements DomainEntityType {

    /**
     * Gets all of the declared domain entity types.
     *
     * @return DomainEntityType[] Every declared type (may be empty).
     * @exception LookupException Failed to obtain the domain entity types.
     * @see #getType(String) DomainEntityTypeImpl::getType
     */
    static public DomainEntityType[] getAllTypes() throws LookupException {
        // Returns a new array on each call. The order is declaration order, because the registry
        // is a LinkedHashMap. The array holds the registered instances themselves.
        DomainEntityType[] types = null;
        if (theDomainTypes != null) {
            Collection values = theDomainTypes.values();
            types = new DomainEntityType[values.size()];
            Iterator iterator = values.iterator();

            for (int i = 0; i < types.length; i++) {
                types[i] = (DomainEntityType) iterator.next();
            }
        } else {
            types = new DomainEntityType[0];
        }
        return types;
    }

    /**
     * Gets a specific declared type by its name.
     *
     * @param typeName String The name of the domain type to be retrieved.
     * @return DomainEntityTypeImpl The specified type.
     * @exception IllegalArgumentException The type name is null or cannot be
     * found.
     * @see #getAllTypes() DomainEntityTypeImpl::getAllTypes
     */
    static public DomainEntityTypeImpl getType(String typeName) throws IllegalArgumentException {
        // This check comes first because the map accepts a null key. Without it, a null name would
        // only be reported as an unknown type.
        if (typeName == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.TypeNameNull");
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        DomainEntityTypeImpl type = null;
        if (theDomainTypes != null) {
            type = (DomainEntityTypeImpl) theDomainTypes.get(typeName);
        }

        // This method never returns null. An undeclared name raises an exception whose message
        // carries the name.
        if (type == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.UnknownTypeName");
            Object[] args = {typeName};
            String message = MessageFormat.format(details, args);

            IllegalArgumentException e = new IllegalArgumentException(message);
            ErrorManager.getDefault().annotate(e, message);
            throw e;
        }

        return type;
    }

    /**
     * Check whether the domain type has been declared.
     *
     * @param typeName String The name of the domain type.
     * @return boolean True if the domain type was declared, False if not.
     * @exception LookupException Failed to verify the domain type.
     * @see #getType(String) DomainEntityTypeImpl::getType
     */
    static public boolean isTypeDeclared(String typeName) throws LookupException {
        // A null name yields false, because declareType never stores a null key.
        return theDomainTypes != null && theDomainTypes.get(typeName) != null;
    }

    /**
     * Declares a domain type.
     *
     * @param typeName String The name of the domain type to be declared.
     * @return DomainEntityTypeImpl A declared domain type.
     * @exception IllegalArgumentException The type name is null or the
     * specified type has already been declared.
     * @see #getOrDeclareType(String) DomainEntityTypeImpl::getOrDeclareType
     * @see #undeclareType(String) DomainEntityTypeImpl::undeclareType
     */
    static DomainEntityTypeImpl declareType(String typeName) throws IllegalArgumentException {
        if (typeName == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.TypeNameNull");
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        // Declaring the same name twice is an error. Callers that may meet a name more than once
        // go through getOrDeclareType.
        if (theDomainTypes.get(typeName) != null)
        {
            Object[] args = {typeName};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.DuplicateType", args);
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        // The instance is created and registered only after both checks pass, so a rejected call
        // leaves the registry unchanged.
        DomainEntityTypeImpl type = new DomainEntityTypeImpl(typeName);
        theDomainTypes.put(typeName, type);

        getLogger().log(Level.FINE, "Declared domain type {0}.", typeName);
        return type;
    }

    /**
     * Safely lookup or declare a domain type.
     *
     * @param typeName String The name of the domain type to be looked up or
     * declared.
     * @return DomainEntityTypeImpl The existing or newly declared type.
     * @exception IllegalArgumentException The type name is null.
     * @see #declareType(String) DomainEntityTypeImpl::declareType
     * @see #undeclareType(String) DomainEntityTypeImpl::undeclareType
     */
    static DomainEntityTypeImpl getOrDeclareType(String typeName) throws IllegalArgumentException {
        DomainEntityTypeImpl type = null;
        // A null name is never declared, so it falls through to declareType, which throws
        // IllegalArgumentException.
        if (isTypeDeclared(typeName)) {
            type = getType(typeName);
        } else {
            type = declareType(typeName);
        }

        return type;
    }

    /**
     * Removes a declared domain type.
     *
     * @param typeName String The name of the domain type to be removed.
     * @exception IllegalArgumentException The type name is null.
     * @see #declareType(String) DomainEntityTypeImpl::declareType
     * @see #getOrDeclareType(String) DomainEntityTypeImpl::getOrDeclareType
     */
    static void undeclareType(String typeName) {
        if (typeName == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class, "DomainEntityTypeImpl.TypeNameNull");
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        if (theDomainTypes != null) {
            // Removing an unknown name does nothing. Only an actual removal is logged.
            Object type = theDomainTypes.remove(typeName);
            if (type != null) {
                getLogger().log(Level.FINE, "Un-declared domain type {0}.", typeName);
            }
        }
    }

    /**
     * Constructs a domain type. The display name defaults to the type name.
     *
     * @param typeName The unique name of the domain type to be created.
     * @see #declareType(String) DomainEntityTypeImpl::declareType
     */
    private DomainEntityTypeImpl(String typeName)
    {
        if (typeName == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class, "DomainEntityTypeImpl.TypeNameNull");
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        // Interning means every type with the same name holds the same canonical String instance.
        myName = typeName.intern();
        // The display name stays equal to the name until setDisplayName changes it.
        myDisplayName = myName; // By default.
    }

    /**
     * Declares a new foreign key relationship.
     *
     * @param typeRef DomainEntityType The source type (this should be the same
     * reference as "this").
     * @param relationship RelationshipType The directed relationship type that
     * is to be declared.
     * @param foreignKey RelationshipKey The foreign key associated with the
     * relationship.
     * @exception ModelException The foreign key does not support this type.
     */
    public void declareForeignKey(DomainEntityType typeRef, RelationshipType relationship, RelationshipKey foreignKey) throws ModelException {
        // Check whether the type specified in the argument is valid.
        if (!foreignKey.supportsTypeId(this)) {
            Object[] args = {myName};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class, "DomainEntityTypeImpl.InvalidType");
            throw new ModelException(details, args);
        }

        // The set is created only after the type check passes, so a rejected key never makes
        // hasForeignKeys true. A LinkedHashSet keeps declaration order and ignores a key equal to
        // one already added.
        if (myForeignKeys == null) {
            myForeignKeys = new LinkedHashSet();
        }

        myForeignKeys.add(foreignKey);
    }

    @Override
    public int getAapectIndex(String aspectName) {
        // Indices count from zero in declaration order, so the third aspect declared gets 2. An
        // undeclared name gives -1.
        Integer result = myAspectIndex != null ? (Integer) myAspectIndex.get(aspectName) : null;
        return result != null ? result.intValue() : -1;
    }

    /**
     * Gets a particular aspect within the domain type.
     *
     * @param aspectId String The unique name of the aspect.
     * @return AspectType The specified aspect of the domain type.
     * @exception IllegalArgumentException The specified aspect cannot be
     * found.
     */
    @Override
    public AspectType getAspect(String aspectId) throws IllegalArgumentException {
        AspectType type = null;

        // Null is rejected explicitly so that it is not reported as an unknown aspect.
        if (aspectId == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.AspectNameNull");
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        if (myAspects != null) {
            type = (AspectType) myAspects.get(aspectId);
        }

        // This method never returns null. The message names both the aspect and this type.
        if (type == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.UnknownAspect");
            Object[] args = {aspectId, getName()};
            String message = MessageFormat.format(details, args);
            IllegalArgumentException e = new IllegalArgumentException(message);
            ErrorManager.getDefault().annotate(e, message);
            throw e;
        }

        return type;
    }

    /**
     * Gets the list of aspect names associated with a domain type.
     *
     * @return String[] The list of aspect names.
     */
    @Override
    public String[] getAspectNames() {
        // Names come out in declaration order because myAspects is a LinkedHashMap. Before any
        // aspect is declared, the result is an empty array.
        String[] aspects = null;
        if (myAspects != null) {
            Collection values = myAspects.keySet();
            aspects = new String[values.size()];
            Iterator iterator = values.iterator();
            for (int i = 0; i < aspects.length; i++) {
                aspects[i] = (String) iterator.next();
            }
        } else {
            aspects = new String[0];
        }
        return aspects;
    }

    /**
     * Gets the declared aspects for the domain type.
     *
     * @return AspectType[] The list of declared aspects for this domain type.
     */
    @Override
    public AspectType[] getAspects() {
        AspectType[] myAspectTypes = new AspectType[0];
        if (myAspects != null) {
            // The array is sized exactly, so toArray fills it in place and its return value can be
            // ignored.
            myAspectTypes = new AspectType[myAspects.size()];
            myAspects.values().toArray(myAspectTypes);
        }
        return myAspectTypes;
    }

    /**
     * Get the aspects that are supported by this type and that contain the
     * specified attribute.
     * Notes to the caller:
     * <ol>
     * <li>If the attribute cannot be found within the domain type, an exception
     * is thrown.</li>
     * </ol>
     *
     * @param attrName String  The unique name of the attribute of interest.
     * @return String[] The list of supported aspects that have the attribute.
     * @exception IllegalArgumentException The specified attribute does not
     * exist in this domain type.
     */
    @Override
    public String[] getAspectsHavingAttribute(String attrName) {
        String[] aspects = null;
        // The returned array is the one held in the map. declareAspect replaces it with a longer
        // copy rather than editing it. An attribute that no declared aspect has raises
        // IllegalArgumentException, and so does any attribute before the first aspect is declared.
        if (myAttributeToAspectMapping != null) {
            aspects = (String[]) myAttributeToAspectMapping.get(
                    attrName);
        }

        if (aspects == null) {
            Object[] args = {attrName, myName};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.AttributeNotFound", args);
            throw new IllegalArgumentException(details);
        }
        return aspects;
    }

    /**
     * Gets the data flavor for a collection of entities of this specific domain
     * type.
     * <br>
     *
     * @see #getDataFlavor()
     * @return DataFlavor The data flavor identifying a collection for this
     * domain type.
     */
    @Override
    public DataFlavor getCollectionDataFlavor() {
        // The flavor is built once and cached. myName is set only in the constructor, so the
        // cached flavor stays valid.
        if (myCollectionFlavor == null) {
            myCollectionFlavor = DomainEntityTransferable.makeDataFlavor(
                    "multiple-domain-entities", getName());
        }
        return myCollectionFlavor;
    }

    /**
     * Gets the declared containment relationship types for the domain type.
     * <br>
     *
     * @return RelationshipType[] The declared containment relationship types.
     * @see RelationshipType#isContainmentRelationship()
     */
    @Override
    public RelationshipType[] getContainmentRelationships() {
        RelationshipType[] relationships = null;
        if (myRelationships != null) {
            Collection values = myRelationships.values();
            List vector = new ArrayList(values.size());
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                RelationshipType type = (RelationshipType) iterator.next();
                // Only containment relationships are kept, in declaration order. If none qualify,
                // the result is an empty array.
                if (type.isContainmentRelationship()) {
                    vector.add(type);
                }
            }
            relationships = new RelationshipType[vector.size()];
            relationships = (RelationshipType[]) vector.toArray(relationships);
        } else {
            relationships = new RelationshipType[0];
        }

        return relationships;
    }

    /**
     * Gets the data flavor for a singleton entity of this specific domain type.
     * <br>
     *
     * @see #getCollectionDataFlavor()
     * @return DataFlavor The data flavor identifying a single object for this
     * domain type.
     */
    @Override
    public DataFlavor getDataFlavor() {
        // This uses the same lazy caching as getCollectionDataFlavor, with a different first
        // argument.
        if (myFlavor == null) {
            myFlavor = DomainEntityTransferable.makeDataFlavor("single-domain-entity", getName());
        }
        return myFlavor;
    }

    /**
     * Records which aspects depend on the given one. declareAspect calls this after the aspect has
     * been stored.
     */
    private void loadDependentAspects(String aspectId) {

        // getAspect throws unless the aspect is already in myAspects, which is why declareAspect
        // stores it first.
        AspectType aspect = getAspect(aspectId);
        if (aspect.containsSupportingAspect()) {
            addDependentAspect(aspect);
        } else {
            // An aspect with no supporting aspect gets an empty list under its own name. This
            // replaces any list stored there before.
            myDependingAspects.put(aspectId, new ArrayList<AspectType>());
        }

    }

    @Override
    public AspectType[] getDependingAspects(String aspectId) {
        List<AspectType> dependentAspects = new ArrayList<AspectType>();
        // An aspect with no entry gives an empty array. A new array is built on each call, so the
        // stored list itself is not handed out.
        if (myDependingAspects.containsKey(aspectId)) {
            dependentAspects = myDependingAspects.get(aspectId);
        }
        return dependentAspects.toArray(new AspectType[dependentAspects.size()]);

    }

    private void addDependentAspect(AspectType dependentAspect) {
        // This includes the aspect being declared and every aspect declared before it. Aspects
        // declared later are not seen.
        AspectType[] supportingAspects = getAspects();

        for (AspectType supportingAspect : supportingAspects) {
            if (isAspectSupportDependsOn(dependentAspect, supportingAspect)) {
                // Each matching supporting aspect records the depending aspect once, in its own list.
                List<AspectType> single = new ArrayList<AspectType>();
                single.add(dependentAspect);
                updateDependentAspects(single, supportingAspect);
            }
        }
        // With no match, nothing is recorded.

    }

    private void updateDependentAspects(List<AspectType> dependingAspects, AspectType supportedAspect) {
        // An existing list is extended. Otherwise the given list itself is stored, so later
        // additions under that key edit it.
        if (myDependingAspects.containsKey(supportedAspect.getName())) {
            List<AspectType> dependentAspects = myDependingAspects.get(supportedAspect.getName());
            dependentAspects.addAll(dependingAspects);
        } else {
            myDependingAspects.put(supportedAspect.getName(), dependingAspects);
        }
    }

    private boolean isAspectSupportDependsOn(AspectType dependentAspect, AspectType supportingAspect) {
        // An aspect that is always supported never counts as depending on another.
        return !dependentAspect.isAlwaysSupported() && dependentAspect.supportDependsOn(supportingAspect.getName());
    }

    /**
     * Gets display name of the domain type.
     *
     * @return String The display name.
     * @see #setDisplayName(String) DomainEntityTypeImpl::setDisplayName
     * @see #getName()
     */
    @Override
    public String getDisplayName() {
        return myDisplayName;
    }

    /**
     * Gets the foreign keys that are declared for this type.
     * <br>
     *
     * @return RelationshipKey[] The list of declared foreign keys.
     */
    @Override
    public RelationshipKey[] getForeignKeys() {
        RelationshipKey[] keys;
        // A null set means no keys. undeclareForeignKey sets the field back to null when the set
        // becomes empty.
        if (myForeignKeys == null) {
            keys = new RelationshipKey[0];
        } else {
            keys = new RelationshipKey[myForeignKeys.size()];
            myForeignKeys.toArray(keys);
        }
        return keys;
    }

    /**
     * Gets the foreign keys for a given aspect and given entity.
     *
     * @param aspect String The unique name of the aspect.
     * @param entity DomainEntity The entity of interest.
     * @return RelationshipKey[] The list of foreign keys that are applicable to
     * the specified entity, and aspect.
     */
    @Override
    public RelationshipKey[] getForeignKeys(String aspect, DomainEntity entity) throws AgentException, EntityDeletedException {
        List foreignKeys = null;

        if (myForeignKeys != null) {
            foreignKeys = new ArrayList(myForeignKeys.size());
            Iterator iterator = myForeignKeys.iterator();
            while (iterator.hasNext()) {
                RelationshipKey key = (RelationshipKey) iterator.next();
                // A key is kept when its aspect id for this entity equals the given aspect, in
                // declaration order. With no declared keys, the result is an empty array.
                if (key.getAspectId(entity).equals(aspect)) {
                    foreignKeys.add(key);
                }
            }
        }

        RelationshipKey[] keys = null;

        if (foreignKeys != null) {
            keys = new RelationshipKey[foreignKeys.size()];
            keys = (RelationshipKey[]) foreignKeys.toArray(keys);
        } else {
            keys = new RelationshipKey[0];
        }

        return keys;
    }

    /**
     * Gets the unique name of the domain type.
     *
     * @return String The unique name of this domain type.
     * @see #setDisplayName(String) DomainEntityTypeImpl::setDisplayName
     * @see #getDisplayName()
     */
    @Override
    public String getName() {
        return myName;
    }

    /**
     * Gets the directed relationship type that is identified by the foreign
     * key.
     *
     * @param foreignKey RelationshipKey The foreign key of interest.
     * @return RelationshipType The directed relationship type that is identified
     * by the
     * foreign key.
     * @exception IllegalArgumentException No relationship has the key.
     */
    @Override
    public RelationshipType getRelationship(RelationshipKey foreignKey) {
        // Linear search in declaration order. The first relationship whose key equals the argument
        // wins, and relationships without a key are skipped.
        RelationshipType[] types = getRelationships();

        for (int i = 0; i < types.length; i++) {
            RelationshipKey key = types[i].getForeignKey();

            if (key != null && key.equals(foreignKey)) {
                return types[i];
            }
        }

        // Reached only when no relationship carries the key.
        String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                "DomainEntityTypeImpl.KeyNotFound");
        IllegalArgumentException e = new IllegalArgumentException(details);
        ErrorManager.getDefault().annotate(e, details);
        throw e;
    }

    /**
     * Gets the relationship type.
     *
     * @return RelationshipType The named relationship of this domain type.
     * @exception IllegalArgumentException The name cannot be found.
     */
    @Override
    public RelationshipType getRelationship(String relName) {
        RelationshipType type = null;

        // As with aspects, null is rejected before the lookup.
        if (relName == null) {
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.RelationshipNameNull");
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        // Get the relationship type.
        if (myRelationships != null) {
            type = (RelationshipType) myRelationships.get(relName);
        }

        // The message names both the relationship and this type.
        if (type == null) {
            Object[] args = {relName, getName()};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.UnknownRelationship", args);
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }
        return type;
    }

    /**
     * Gets the relationship names associated with a domain type.
     * Notes to the caller:
     * <ol>
     * <li>If there are no relationship types associated with the domain type,
     *     the method returns an empty array.</li>
     * </ol>
     *
     * @return String[] The list of names for every relationship type associated
     * with the domain type.
     */
    @Override
    public String[] getRelationshipNames() {
        String[] relationships = null;
        if (myRelationships != null) {
            // These names match the map keys, because declareRelationship keys each entry by
            // getName.
            Collection values = myRelationships.values();
            relationships = new String[values.size()];
            Iterator iterator = values.iterator();
            for (int i = 0; i < relationships.length; i++) {
                RelationshipType type = (RelationshipType) iterator.next();
                relationships[i] = type.getName();
            }
        } else {
            relationships = new String[0];
        }
        return relationships;
    }

    /**
     * Gets the relationship types for the domain type.
     * Notes to the caller: If there are no relationship types associated with
     * the domain type, an empty array is returned.
     *
     * @return RelationshipType[] The declared relationship types.
     */
    @Override
    public RelationshipType[] getRelationships() {
        RelationshipType[] relationships = null;
        if (myRelationships != null) {
            Collection values = myRelationships.values();
            relationships = new RelationshipType[values.size()];
            Iterator iterator = values.iterator();
            for (int i = 0; i < relationships.length; i++) {
                relationships[i] = (RelationshipType) iterator.next();
            }
        } else {
            relationships = new RelationshipType[0];
        }
        return relationships;
    }

    /**
     * Gets the relationship types for the domain type that have the given
     * relationship type id.
     *
     * @param type The type id of the relationships of interest.
     * @return RelationshipType[] The declared relationship types.
     */
    @Override
    public RelationshipType[] getRelationships(String type) {
        List relationships = new ArrayList();
        Collection values = myRelationships != null ? myRelationships.values() : new ArrayList();
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            RelationshipType rel = (RelationshipType) iterator.next();
            // Relationships are matched by type id, not by name, and come out in declaration
            // order.
            if (rel.getTypeId().equals(type)) {
                relationships.add(rel);
            }
        }
        RelationshipType[] array = new RelationshipType[relationships.size()];
        return (RelationshipType[]) relationships.toArray(array);
    }

    /**
     * Determine if the specified aspect has been associated with this domain
     * type.
     * <br>
     *
     * @param aspectId String The unique name of the aspect to be checked.
     * @return boolean True if the aspect has been associated to this domain
     * type, False otherwise.
     */
    @Override
    public boolean hasAspect(String aspectId) {
        // Returns false before the first aspect is declared.
        return myAspects != null && myAspects.containsKey(aspectId);
    }

    /**
     * Determines if the foreign key has been declared for this type.
     *
     * @param foreignKey RelationshipKey The foreign key of interest.
     * @return boolean True if the foreign key was declared in this
     * domain entity type, False otherwise.
     * @see RelationshipKey#supportsTypeId(DomainEntityType)
     */
    @Override
    public boolean hasForeignKey(RelationshipKey foreignKey) {
        return myForeignKeys != null && myForeignKeys.contains(foreignKey);
    }

    /**
     * Determines if the domain type has been declared with foreign keys.
     * <br>
     *
     * @return boolean True if the domain type has declared foreign keys, False
     * otherwise.
     */
    @Override
    public boolean hasForeignKeys() {
        // Returns true exactly when at least one key is declared, because undeclareForeignKey
        // resets an emptied set to null.
        return myForeignKeys != null;
    }

    /**
     * Checks if the relationship type has been declared for this entity type.
     * If the type cannot be found, False is returned.
     *
     * @param relName String The name of the relationship to be checked.
     * @return boolean True if the relationship could be found, False otherwise.
     * @see #getRelationship(String)
     */
    @Override
    public boolean hasRelationship(String relName) {
        return myRelationships != null && myRelationships.containsKey(relName);
    }

    /**
     * Checks whether a Domain Entity Type has at least one filterable aspect.
     *
     * @return True - If the Domain Entity Type can be filtered, False - If the
     * Domain Entity Type cannot be filtered.
     */
    @Override
    public boolean isFilterable() {
        boolean filterable = false;
        AspectType[] aspectArray = getAspects();
        // The loop stops at the first filterable aspect. A type with no aspects is not filterable.
        for (int i = 0; i < aspectArray.length && !filterable; i++) {
            AspectType type = aspectArray[i];
            filterable |= type.isFilterable();
        }

        return filterable;
    }

    /**
     * Converts the domain type name to a unique string.
     * <br>
     *
     * @return The domain type's name.
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Undeclares a given previously declared foreign key.
     * Notes to the caller:
     * <ol>
     * <li>The foreign key is only removed from the domain entity type.</li>
     * </ol>
     *
     * @param foreignKey RelationshipKey The foreign key to be undeclared from
     * this domain entity type.
     * @exception ModelException The foreign key does not support this type.
     * @see #declareForeignKey(DomainEntityType, RelationshipType, RelationshipKey)
     * DomainEntityTypeImpl::declareForeignKey
     */
    public void undeclareForeignKey(RelationshipKey foreignKey) throws ModelException {
        // Check whether the type specified in the argument is valid.
        if (!foreignKey.supportsTypeId(this)) {
            Object[] args = {myName};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.InvalidType");
            throw new ModelException(details, args);
        }

        // The type check above runs first, so an unsupported key throws even if it was never
        // declared. Removing a supported key that was never declared changes nothing.
        if (myForeignKeys != null) {
            myForeignKeys.remove(foreignKey);
            if (myForeignKeys.size() == 0) {
                // Resetting to null makes hasForeignKeys and getForeignKeys report no keys.
                myForeignKeys = null;
            }
        }
    }

    /**
     * Associates an aspect with the domain type.
     * <br>
     *
     * @param aspect AspectType The aspect to be added.
     * @exception IllegalArgumentException The aspect has already been declared
     * to this domain type.
     * @see #hasAspect(String) DomainEntityTypeImpl::hasAspect
     */
    void declareAspect(
            AspectType aspect) throws IllegalArgumentException {
        // Ensure that the aspect isn't a dupe.
        if (hasAspect(aspect.getName())) {
            Object[] args = {aspect.getName(), getName()};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.DuplicateAspect", args);
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        // All three aspect maps are created together on the first declaration. This replaces the
        // initial myDependingAspects map.
        if (myAspects == null) {
            myAspects = new LinkedHashMap();
            myAspectIndex = new HashMap();
            myDependingAspects = new HashMap<String, List<AspectType>>();
        }

        myAspects.put(aspect.getName(), aspect);
        // size() is read before the put, so indices run 0, 1, 2 in declaration order. The
        // duplicate check above keeps them without gaps.
        myAspectIndex.put(aspect.getName(), myAspectIndex.size());

        // This must follow the put, because loadDependentAspects looks the aspect up with
        // getAspect.
        loadDependentAspects(aspect.getName());

        // Update the domain attribute to aspect mapping.
        if (myAttributeToAspectMapping == null) {
            myAttributeToAspectMapping = new HashMap();
        }

        String[] attributes = aspect.getAttributeNames();

        for (int i = 0; i < attributes.length; i++) {
            String[] aspects = (String[]) myAttributeToAspectMapping.get(
                    attributes[i]);

            if (aspects == null) {
                aspects = new String[]{aspect.getName()};
                myAttributeToAspectMapping.put(attributes[i], aspects);
            } else {
                // Copying and appending keeps aspects in declaration order. If aspect A and then
                // aspect B declare attribute x, x maps to {A, B}.
                String[] clone = new String[aspects.length + 1];
                System.arraycopy(aspects, 0, clone, 0, aspects.length);
                clone[clone.length - 1] = aspect.getName();
                myAttributeToAspectMapping.put(attributes[i], clone);
            }
        }
        Object[] args = {myName, aspect.getName()};
        getLogger().log(Level.CONFIG, "Declared aspect {0}.{1}.", args);
    }

    /**
     * Add a relationship to the domain type. This does not implicitly create
     * inverse relationships.
     * <br>
     *
     * @param rel RelationshipType The relationship type to be added.
     * @exception IllegalArgumentException A relationship with the same name
     * already exists.
     * @see #hasRelationship(String) DomainEntityTypeImpl::hasRelationship
     */
    void declareRelationship(RelationshipType rel) throws IllegalArgumentException {
        // Verify the uniqueness of the relationship name.
        if (hasRelationship(rel.getName())) {
            Object[] args = {rel.getName(), getName()};
            String details = NbBundle.getMessage(DomainEntityTypeImpl.class,
                    "DomainEntityTypeImpl.DuplicateRelationship", args);
            IllegalArgumentException e = new IllegalArgumentException(details);
            ErrorManager.getDefault().annotate(e, details);
            throw e;
        }

        // Keyed by name in a LinkedHashMap, so names stay unique and order follows declaration.
        if (myRelationships == null) {
            myRelationships = new LinkedHashMap();
        }

        myRelationships.put(rel.getName(), rel);

        Object[] args = {myName, rel.getName()};
        getLogger().log(Level.FINE, "Declared relationship {0}.{1}.", args);
    }

    /**
     * Sets the display name of the domain type.
     *
     * @param displayName String The display name to be assigned for this
     * domain type.
     * @see #getDisplayName() DomainEntityTypeImpl::getDisplayName
     */
    void setDisplayName(String displayName) {
        // No check is made. Whatever is passed, null included, is what getDisplayName returns.
        myDisplayName = displayName;
    }

    /**
     * Removes the relationship from this domain type. This command does not
     * remove inverse relationships.
     * <br>
     *
     * @param relName String The name of the relationship to be removed.
     * @see #declareRelationship(RelationshipType)
     * DomainEntityTypeImpl::declareRelationship
     */
    void undeclareRelationship(String relName) {
        // A null or unknown name does nothing. Inverse relationships are left in place.
        if (myRelationships != null) {
            myRelationships.remove(relName);
        }
    }

    /**
     * The declared domain types, keyed by their unique names.
     */
    private static Map theDomainTypes = new LinkedHashMap();
    /**
     * The unique name of the domain type.
     *
     * @see #getDisplayName()
     */
    private String myName;
    /**
     * The display name of the domain type; defaults to the unique name.
     *
     * @see #getName()
     */
    private String myDisplayName;
    /**
     * The list of aspects declared within this domain type.
     */
    private Map myAspects;
    /**
     * The aspect index holds the order in which the aspects were declared in
     * this domain type.
     */
    private Map myAspectIndex;
    /**
     * The list relationships associated with the domain type.
     */
    private Map myRelationships;
    /**
     * For each domain type, this map remembers a list of attribute names and
     * their associated aspects where they can be found.
     */
    private Map myAttributeToAspectMapping;
    /**
     * A list of foreign keys (RelationshipKey) associated with this domain
     * type.
     */
    private Set myForeignKeys;
    /**
     * The data flavor for this domain type.
     */
    private DataFlavor myFlavor;
    /**
     * The derived data flavor for collections of this domain type.
     */
    private DataFlavor myCollectionFlavor;
    /**
     * A collection of depending aspects, retrieved while initializing a domain type.
     */
    private Map<String, List<AspectType>> myDependingAspects = new HashMap<String, List<AspectType>>();

    /**
     * Every class that logs under this package name shares this Logger, because Logger.getLogger
     * returns one instance per name.
     */
    public static Logger getLogger() {
        return LoggerHolder.logger;
    }

    /**
     * The holder class is initialised on first access, so the logger is created the first time
     * getLogger runs.
     */
    private static class LoggerHolder {

        private static Logger logger = Logger.getLogger(DomainEntityTypeImpl.class.getPackage().getName());
    }
}
// End DomainEntityTypeImpl.java

/*
 * Creates, deletes and reads MOFCLI_MofObject domain entities backed by NASDA managed objects.
 * Creation builds a managed object from the key's class definition and copies the modified aspect
 * values into it. It registers the object through the NasdaMoWriter singleton, then builds and
 * interns a MofObjectImpl body and loads that body's aspects through the aspect agents in the
 * registry. Deletion groups the entities' distinguished names by object source and hands that map
 * to the writer in one call. Reads go through a SlicedIterator over the requested references and
 * aspect ids.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.agent.NasdaEntityAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaMoWriter;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class NasdaEntityAgentImpl extends AbstractAgent implements
        NasdaEntityAgent {

    private static final Logger theLogger = Logger.getLogger(NasdaMoWriter.class.getName());
    /**
     * Filled lazily by getSupportedDomainTypes. After the first call, every instance returns this
     * same static array.
     */
    private static String[]     theDomainTypes;

    /**
     * The order matters. The managed object needs the key's class def, aspect values must be
     * copied before the object is registered, and the body is keyed from the registered object the
     * writer returns. An EntityDeletedException anywhere in the try is logged and makes this
     * method return null; an AgentException propagates to the caller.
     */
    public DomainEntity createEntity(DomainEntity entity,
            AspectBody[] allAspects) throws AgentException {

        theLogger.log(Level.FINE, "Creating a new managed object with values {0}", allAspects);

        DomainEntity newDomainEntity = null;
        try {
            MofKey key = (MofKey) entity.getKey();
            ClassDef clazz = key.getClassDef();
            
            // Throws AgentException when the key carries no class def, so nothing is registered in
            // that case.
            ManagedObject managedObject = getManagedObject(entity, clazz);

            /*
             * Copy the modified aspect attributes into the managed object
             */
            updateAspects(managedObject, allAspects);

            /*
             * Register the managed object with NASDA
             */
            managedObject = addManagedObject(managedObject);

            /*
             * Create a new mofObject for the registered managed object
             */
            MofObjectImpl mofObject = createDomainEntityBody(managedObject);

            /*
             * Populate all the common parameters
             */
            setCommonParameters(managedObject, mofObject);

            /*
             * Load the aspects of the new object
             */
            for (AspectBody aspectBody: allAspects) {
                String aspectId = aspectBody.getAspectId();
                AspectAgent agent = getAgentAspect(aspectId);
                // The FM topology aspect is not loaded here
                if (!(agent instanceof FMTopologyAspectAgentImpl)) {
                    agent.loadAspect(mofObject, aspectId);
                }
            }
            mofObject.setClassType(null);
            
            AspectBody commonAspectBody = getCommonAspect(mofObject);
            // Reads the common aspect from the body after the loading loop, so the connectivity
            // class def is derived from the loaded values.
            NasdaDataMapper.setExtendedClassDefForConnectivityClasses(managedObject, key, commonAspectBody);
            
            /*
             * Intern the body and return its reference.
             */
            newDomainEntity = getDomainEntityReference(mofObject);
            // Set the new entity as its own agent
            if(isRelationshipAspectSupported(mofObject) && isSelfAgent(entity)){
                // The agent attribute is set on a modifiable clone of the interned reference. The
                // change is then applied through the default DomainModel's updateEntity.
                DomainEntity modifiableClone = newDomainEntity.getModifiableClone();
                modifiableClone.setAttributeValue("Relationship.AgentRel.agent", newDomainEntity);
                DomainModel.getDefault().updateEntity(modifiableClone);
            }
        } catch (EntityDeletedException exception) {
            theLogger.log(Level.WARNING, "Domain entity got deleted!", exception);
        }

        theLogger.log(Level.FINE, "Managed object created with values {0}", allAspects);
        return newDomainEntity;
    }

    /**
     * Each aspect goes through populateObjectValue in array order. An empty array leaves the
     * managed object unchanged.
     */
    private void updateAspects(ManagedObject managedObject,
            AspectBody[] allAspects) {
        for (AspectBody aspectBody: allAspects) {
            populateObjectValue(managedObject, aspectBody);
        }
    }


    /**
     * Looks the aspect up on the body by the id CommonAspect.
     */
    protected AspectBody getCommonAspect(MofObjectImpl mo)
            throws AgentException,
           EntityDeletedException {

        return mo.getAspect("CommonAspect");
    }

    /**
     * createEntity uses the object returned here, not the argument, for all later steps.
     */
    ManagedObject addManagedObject(ManagedObject managedObject)
            throws AgentException {
        return NasdaMoWriter.getInstance().addManagedObject(managedObject);
    }

    /**
     * The body is interned first, and its reference becomes the entity that createEntity returns.
     */
    DomainEntity getDomainEntityReference(MofObjectImpl mo) {
        return mo.intern().getReference();
    }

    AspectAgent getAgentAspect(String aspect) throws AgentException {
        // Aspect agents are looked up per aspect id under the MOFCLI_MofObject domain type.
        return getContext().getAgentRegistry().getAspectAgent("MOFCLI_MofObject", aspect);
    }

    MofObjectImpl createDomainEntityBody(ManagedObject managedObject)
            throws AgentException {
        // The body's key comes from NasdaDataMapper.mapKey applied to the registered managed
        // object.
        return new MofObjectImpl(NasdaDataMapper.mapKey(managedObject));
    }

    ManagedObject getManagedObject(DomainEntity entity, ClassDef clazz) throws AgentException {
        // NO_CLASS_DEF is compared by identity, and the error text comes from the resource bundle.
        if (clazz == MofKey.NO_CLASS_DEF) {
            String message = NbBundle.getMessage(NasdaEntityAgentImpl.class, "NasdaEntityAgentImpl.NoClassDef");
            throw new AgentException(message);
        }
        return NasdaMoWriter.getInstance().createManagedObject(clazz, entity);
    }

    void setCommonParameters(ManagedObject moNasda, MofObjectImpl mo)
            throws AgentException,
           EntityDeletedException {
        NasdaDataMapper.mapCommonAspect(mo, moNasda);
    }

    /**
     * CommonAspect and RelationshipAspect#Nasda are skipped, and any other aspect must be a
     * CmAspect or the cast fails. Only modified attribute names are copied, each value converted
     * by mapAttributeFromMDL2Server using the aspect type's attribute definition. For example, an
     * aspect with two modified attributes leads to two setValue calls on the managed object.
     */
    public void populateObjectValue(ManagedObject moNasda,
            AspectBody aspectBody) {
        AspectType type = getAspectBodyType(aspectBody);

        if (!"CommonAspect".equals(type.getName()) && 
                !"RelationshipAspect#Nasda".equals(type.getName())) {
            CmAspect cmAspect = (CmAspect) aspectBody;

            Iterator attributesIter = cmAspect.getModifiedAttributeNames().iterator();

            while (attributesIter.hasNext()) {
                String name = (String) attributesIter.next();
                Object value = aspectBody.getAttributeValue(name);

                value = NasdaDataMapper.mapAttributeFromMDL2Server(
                        type.getAttribute(name),
                        value);

                moNasda.setValue(name, value);
            }
        }
    }

    AspectType getAspectBodyType(AspectBody aspectBody) {
        return aspectBody.getType();
    }

    /**
     * All distinguished names go to the writer in a single call, grouped by source. Entities whose
     * name or source cannot be read are left out of the map, but the full collection is still
     * passed along.
     */
    public void deleteEntities(EntityCollection entities) throws AgentException {
        Map<ObjectClassSource, Collection<String>> deleteDns = getDeleteMo(entities);
        NasdaMoWriter.getInstance().deleteNasdaMO(deleteDns, entities);
    }

    // Groups the DNs of the objects to delete by their object source
    Map<ObjectClassSource, Collection<String>> getDeleteMo(
            EntityCollection entities) {
        Map<ObjectClassSource, Collection<String>> deleteDns = new HashMap<ObjectClassSource, Collection<String>>();

        // Iterate over a copy of the complete EntityCollection
        EntityCollection eCollection = new EntitySet(entities.getType());
        eCollection.addAll(entities);
        EntityIterator iterator = eCollection.iterator();
        while (iterator.hasNext()) {
            DomainEntity domainEntity = iterator.next();
            try {
                String dn = (String) domainEntity.getAttributeValue(
                        "CommonAspect",
                        "distinguishedName");
                // Indicate the Object Type
                Object objectClassSourceType = domainEntity.getAttributeValue(
                        "CommonAspect",
                        "objectSourceType");
                // A missing source is turned into an IllegalArgumentException so the shared catch
                // below logs it and the loop moves on to the next entity.
                if (objectClassSourceType == null) {
                    throw new IllegalArgumentException(
                            " Error while fetching object source type..");
                }
                // Unchecked cast: the objectSourceType attribute must hold a Set of
                // ObjectClassSource.
                Set<ObjectClassSource> objectClassSources = (Set<ObjectClassSource>) objectClassSourceType;
                populateDeleteMo(dn, deleteDns, objectClassSources);
            } catch (EntityDeletedException | AgentException
                    | IllegalArgumentException e) {
                // Log the failure and continue with the next entity
                theLogger.log(Level.SEVERE, e.getMessage());
            }
        }
        return deleteDns;
    }

    /**
     * NASDA takes precedence over FM. A source set of {NASDA, FM} puts the name in the NASDA list
     * only, {FM} puts it in the FM list, and an empty set adds nothing.
     */
    void populateDeleteMo(String dn,
            Map<ObjectClassSource, Collection<String>> deleteDns, Set<ObjectClassSource> objectClassSources) {
        //Objects known to NASDA go for a NASDA delete,
        //objects known only to FM go for an FM delete.
        if(objectClassSources.contains(ObjectClassSource.NASDA)){
            constructDeleteMOMap(dn, deleteDns, ObjectClassSource.NASDA);
        } else if(objectClassSources.contains(ObjectClassSource.FM)){
            constructDeleteMOMap(dn, deleteDns, ObjectClassSource.FM);
        }
    }

    /**
     * An ArrayList is created for the first name of each source, and later names are appended.
     * Duplicate names are kept.
     */
    private void constructDeleteMOMap(String dn, Map<ObjectClassSource, Collection<String>> deleteDns, ObjectClassSource keySource) {
        if (deleteDns.containsKey(keySource)) {
            deleteDns.get(keySource).add(dn);
        } else {
            List<String> dnList = new ArrayList<String>();
            dnList.add(dn);
            deleteDns.put(keySource, dnList);
        }
    }

    /**
     * Wraps the entity in a one-element EntityList and reuses the batch delete path.
     */
    public void deleteEntity(DomainEntity entity) throws AgentException {
        EntityList list = getEntityList(entity);
        deleteEntities(list);
    }

    EntityList getEntityList(DomainEntity entity) {
        return new EntityList(entity);
    }

    /**
     * Only the MOFCLI_MofObject type is accepted. Each call returns a new MofObjectImpl keyed by a
     * fresh TemplateKey.
     */
    public DomainEntityBody getCreationTemplate(String domainType)
            throws AgentException {

        if (!"MOFCLI_MofObject".equals(domainType)) {
            String message = NbBundle.getMessage(NasdaEntityAgentImpl.class, "NasdaEntityAgentImpl.BadDomainType", domainType);
            throw new AgentException(message);
        }

        MofKey key = new TemplateKey();

        MofObjectImpl template = getMofObjectInstance(key);

        return template;
    }

    MofObjectImpl getMofObjectInstance(MofKey key) {
        return new MofObjectImpl(key);
    }

    public EntityBodyIterator getEntities(
            EntityCollection refs) throws AgentException {
        // Delegates with an empty array of aspect ids.
        return getEntities(refs, new String[0]);
    }

    public EntityBodyIterator getEntities(EntityCollection refs, String[] aspectTypeIds) throws AgentException {
        return new SlicedIterator(refs, aspectTypeIds);
    }

    public DomainEntityBody getEntity(DomainEntity ref) throws EntityDeletedException, AgentException {
        return getEntity(ref, new String[0]);
    }

    /**
     * Returns the first body from the iterator, or null when it yields none. A
     * NoSuchElementException from next is unwrapped, and its cause, which must be an
     * AgentException, is rethrown.
     */
    public DomainEntityBody getEntity(DomainEntity ref, String[] aspectTypeIds) throws EntityDeletedException, AgentException {
        DomainEntityBody body = null;
        EntityBodyIterator iterator = getEntities(getNewEntityList(ref),
                aspectTypeIds);

        try {
            if (iterator.hasNext()) {
                body = iterator.next();
            }
        } catch (NoSuchElementException e) {
            throw (AgentException) e.getCause();
        }

        return body;
    }

    EntityList getNewEntityList(DomainEntity ref) {
        return getEntityList(ref);
    }

    public String[] getSupportedDomainTypes() {
        // The first call creates the one-element array.
        if (theDomainTypes == null) {
            String[] types = { "MOFCLI_MofObject" };
            theDomainTypes = types;
        }
        return theDomainTypes;
    }

    public String getAgentName() {
        return "MOFCLI_NasdaEntityAgent";
    }
    
    /**
     * Returns true when the incoming entity holds a non-null value for Relationship.AgentRel.agent
     * in RelationshipAspect#Nasda. A deleted entity is logged at FINEST and counts as false.
     */
    private boolean isSelfAgent(DomainEntity entity) throws AgentException{
        try {
            return entity.getAttributeValue("RelationshipAspect#Nasda", "Relationship.AgentRel.agent") != null;
        } catch (EntityDeletedException e) {
           theLogger.log(Level.FINEST, " EntityDeletedException ", e);
        }
        return false;
    }
    /**
     * Asks the body whether it supports RelationshipAspect#Nasda, which createEntity checks before
     * setting the self-agent.
     */
    private boolean isRelationshipAspectSupported(MofObjectImpl domainEntityBody) {
        return domainEntityBody.isAspectSupported("RelationshipAspect#Nasda");
   }
}

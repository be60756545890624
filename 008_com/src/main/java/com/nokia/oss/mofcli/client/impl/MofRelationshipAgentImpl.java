/*
 * Serves relationships of MofObject entities by merging objects from two sources: NASDA managed
 * objects and FM topology alarming objects. getRoots and getEntities query both sources, either
 * for roots or for the children of a source entity by its global id and DN. They pass the results,
 * the default NASDA aspects and the maintenance-mode and alarm-state aspect names to a
 * ManagedEntityIteratorMapper wrapped in a CachingEntityBodyIterator. findPathFromRoot fetches the
 * leaf and every ancestor DN through CommonUtility and fills two DN-keyed instance maps. It
 * converts NASDA objects first, merging any FM object with the same DN, then converts the leftover
 * FM objects, and returns the bodies sorted by DN.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractRelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.mofcli.client.agent.MofRelationshipAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.CommonUtility;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;
import com.nokia.oss.mofcli.client.session.ManagedEntityIteratorMapper;
import com.nokia.oss.mofcli.client.session.NESubtypeDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class MofRelationshipAgentImpl extends
                                     AbstractRelationshipAgent implements MofRelationshipAgent {

    private Logger LOGGER = Logger.getLogger(MofRelationshipAgentImpl.class.getName());

    /**
     * Shared by all instances and filled lazily on the first MofObject request; every caller
     * receives this same array, not a copy.
     */
    private static String[] theSupportedRelationships;

    /**
     * DN-keyed maps rebuilt by populateObjectMaps on each findPathFromRoot call; loadNasdaObjects
     * removes matched entries from alarmingObjectsLitesMap, so loadFMTopologyObjects sees only FM
     * objects without a NASDA counterpart.
     */
    private Map<String, ManagedObject> managedObjectsMap;
    private Map<String, AlarmingObjectLite> alarmingObjectsLitesMap;

    @Override
    public String[] getSupportedRelationships(String theDomainType) {
        String[] supported;
        if ("MOFCLI_MofObject".equals(theDomainType)) {
            if (theSupportedRelationships == null) {
                theSupportedRelationships = new String[] { "Containment",
                        "Maintenance", "SiteMRs",
                        "SiteRel", "UploadAgent"};
            }
            supported = theSupportedRelationships;
        } else {
            // Any other domain type has no relationships and gets an empty array rather than null.
            supported = new String[0];
        }
        return supported;
    }

    @Override
    public String getAgentName() {
        return "MOFCLI_MofRelationshipAgent";
    }

    @Override
    public EntityBodyIterator getRoots(String theStartType,
            String theRelationship) throws AgentException {
        // theRelationship is never read, so the roots are the same for every supported
        // relationship.
        assert ("MOFCLI_MofObject".equals(theStartType));

        List<ManagedObject> nasdaRootObjects = getNASDARoots();
        Set<AlarmingObjectLite> alarmingObjects = getFMTopologyRootObjects();

        return new CachingEntityBodyIterator(new ManagedEntityIteratorMapper(nasdaRootObjects,
                alarmingObjects, NasdaAspectAgentImpl.DEFAULT_ASPECTS, new String[] {
                "MaintenanceModeAttributes",
                "AlarmStates"}));
    }

    private Set<AlarmingObjectLite> getFMTopologyRootObjects() throws AgentException {
        return FMTopologyMOReader.queryRootObjects();
    }

    private List<ManagedObject> getNASDARoots() throws AgentException {
        return NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(0L);
    }

    @Override
    public EntityBodyIterator getEntities(DomainEntityBody theSourceEntity,
            String theRelationship) throws ModelException, AgentException,
            EntityDeletedException {
        MofKey key = (MofKey)theSourceEntity.getKey();

        // NASDA children are looked up by global id and FM children by DN; the FM query runs for
        // every source entity, while the NASDA query depends on the entity's class type.
        List<ManagedObject> nasdaObjects = getNasdaObjects(theSourceEntity, key.getGid());
        Set<AlarmingObjectLite> alarmingObjectLites = getFMTopologyObjects(theSourceEntity, key.getDistinguishedName());

        return new CachingEntityBodyIterator(new ManagedEntityIteratorMapper(nasdaObjects,
                alarmingObjectLites, NasdaAspectAgentImpl.DEFAULT_ASPECTS, new String[] {
                "MaintenanceModeAttributes",
                "AlarmStates"}));
    }

    private Set<AlarmingObjectLite> getFMTopologyObjects(DomainEntityBody theSourceEntity,
            String distinguishedName) throws AgentException {
        return FMTopologyMOReader.queryChildObjects(distinguishedName);
    }

    private List<ManagedObject> getNasdaObjects(DomainEntityBody theSourceEntity,
            long globalId) throws AgentException {

        List<ManagedObject> nasdaObjects = new ArrayList<ManagedObject>();
        // Entities whose class type is neither NASDA nor BOTH skip the NASDA query and contribute
        // an empty list.
        if (theSourceEntity.isTypeOf(DomainEntityBody.ClassType.NASDA) || theSourceEntity
                .isTypeOf(DomainEntityBody.ClassType.BOTH)) {
            nasdaObjects = NasdaUtility.getInstance().queryNasdaObjectsWithHierarchy(globalId);
        }
        return nasdaObjects;
    }

    @Override
    public DomainEntityBody[] findPathFromRoot(DomainEntityBody theLeaf, String theRelationship)
            throws EntityDeletedException, AgentException {

        // Only Containment is meaningful, but with assertions disabled any relationship name gets
        // the same containment path.
        assert ("Containment".equals(theRelationship));

        String dn = ((MofKey)theLeaf.getKey()).getDistinguishedName();
        // A single query fetches the objects for the leaf and all its ancestors from both sources,
        // grouped by ObjectClassSource.
        Map<ObjectClassSource, List<?>> queryObjects = CommonUtility.getInstance()
                .queryAllManagedObjects(getDnList(dn));
        return convertToDomainEntity(queryObjects);
    }

    // Builds the DNs of all ancestors (split at '/') followed by the DN itself
    private List<String> getDnList(String incomingDN) {
        String dn = incomingDN;
        List<String> dnList = new ArrayList<String>();
        int index = 0;
        int lastIndex = 1;
        // Searching from index 1 skips a leading '/', so no empty prefix is added; for
        // "/A-1/B-2/C-3" the slashes at 4 and 8 add "/A-1" and "/A-1/B-2".
        while ((index = dn.indexOf('/', lastIndex)) != -1) {
            dnList.add(dn.substring(0, index));
            lastIndex = index + 1;
        }
        // The full DN is always appended last; a DN with no further '/' yields a one-element list.
        dnList.add(incomingDN);
        return dnList;
    }

    /**
     * For Containment, an entity is always a leaf if all of its mapped
     * class definitions are leaves (or missing).
     *
     * @param theMofObject The MofObject subtype DomainEntityBody
     * @param theRelationship Containment
     */
    @Override
    public boolean isAlwaysLeaf(final DomainEntityBody theMofObject,
            final String theRelationship) {
        boolean alwaysLeaf = false;

        if ("Containment".equals(theRelationship)) {
            alwaysLeaf = isLeafNodeByClassdef(theMofObject, "classDef")
                    && isLeafNodeByClassdef(theMofObject, "extendedClassDef")
                    && isLeafNodeByClassdef(theMofObject, "cmClassDef");
        }

        return alwaysLeaf;
    }

    protected DomainEntityBody[] convertToDomainEntity(Map<ObjectClassSource, List<?>> queryObjects)
            throws AgentException, EntityDeletedException {
        // Order matters: NASDA objects are converted first because that removes their FM matches,
        // so converting FM objects first would give two bodies for a DN present in both sources.
        populateObjectMaps(queryObjects);
        List<DomainEntityBody> bodyList = new ArrayList<DomainEntityBody>();
        loadNasdaObjects(managedObjectsMap, bodyList);
        loadFMTopologyObjects(alarmingObjectsLitesMap, bodyList);
        return sortDomainEntities(bodyList);
    }

    private void populateObjectMaps(Map<ObjectClassSource, List<?>> queryObjects) {
        managedObjectsMap = new HashMap<String, ManagedObject>();
        alarmingObjectsLitesMap = new HashMap<String, AlarmingObjectLite>();
        // Both NASDA and COMMON entries must be present in queryObjects; a DN repeated within one
        // list keeps only its last object.
        List<ManagedObject> nasdaMos = (List<ManagedObject>)queryObjects.get(ObjectClassSource.NASDA);
        Iterator<ManagedObject> nasdaIterator = nasdaMos.iterator();
        while (nasdaIterator.hasNext()) {
            ManagedObject managedObject = nasdaIterator.next();
            managedObjectsMap.put(managedObject.getDN(), managedObject);
        }
        List<AlarmingObjectLite> aoLites = (List<AlarmingObjectLite>)queryObjects.get(ObjectClassSource.COMMON);
        Iterator<AlarmingObjectLite> aoIterator = aoLites.iterator();
        while (aoIterator.hasNext()) {
            AlarmingObjectLite alarmingObjectLite = aoIterator.next();
            alarmingObjectsLitesMap.put(alarmingObjectLite.getDN(), alarmingObjectLite);
        }
    }

    protected DomainEntityBody[] sortDomainEntities(List<DomainEntityBody> bodyList) {
        Map<String, DomainEntityBody> domainEntitiesMap = new HashMap<String, DomainEntityBody>();
        List<String> dnList = new ArrayList<String>();
        // When called from convertToDomainEntity the DNs are unique, so every slot of the result
        // array is filled.
        DomainEntityBody[] result = new DomainEntityBody[bodyList.size()];
        int i = 0;
        for (DomainEntityBody domainEntityBody : bodyList) {
            MofKey key = (MofKey)domainEntityBody.getKey();
            dnList.add(key.getDistinguishedName());
            domainEntitiesMap.put(key.getDistinguishedName(), domainEntityBody);
        }
        // Natural String order puts a prefix before its extensions, so "/A-1" precedes "/A-1/B-2"
        // and the ancestor path reads from root to leaf.
        Collections.sort(dnList);
        for (String dn : dnList) {
            result[i++] = domainEntitiesMap.get(dn);
        }
        return result;
    }

    /**
     * Converts ManagedObjects to DomainEntityBodies, adding the secondary
     * ClassDefs and NE subtype from a matching FMTopology object if present
     *
     * @param managedObjectsMap Managed Objects by DN
     * @param bodyList List the converted bodies are added to
     */
    protected void loadNasdaObjects(Map<String, ManagedObject> managedObjectsMap,
            List<DomainEntityBody> bodyList)
            throws AgentException, EntityDeletedException {
        Collection<ManagedObject> managedObjects = managedObjectsMap.values();
        for (ManagedObject managedObject : managedObjects) {
            String dn = managedObject.getDN();
            try {
                // The body starts with only the common aspect mapped from NASDA data.
                DomainEntityBody domainEntityBody = NasdaDataMapper
                        .mapBodyWithCommonAspectOnly(managedObject, null);
                // Before adding to list we need to add the additional secondary ClassDefs from FMTopology
                if (alarmingObjectsLitesMap.containsKey(dn)) {
                    AlarmingObjectLite alarmingObjectLite = alarmingObjectsLitesMap.get(dn);
                    // A fresh mapper comes from the overridable factory method for each matched
                    // object.
                    FMTopologyDataMapper fmTopologyDataMapper = getFMTopologyDataMapper();
                    fmTopologyDataMapper.mapSecondaryClassDefs(domainEntityBody, alarmingObjectLite);
                    NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObjectLite);
                    // Removing the matched entry keeps loadFMTopologyObjects from building a
                    // second body for this DN.
                    alarmingObjectsLitesMap.remove(dn);
                }
                bodyList.add(domainEntityBody);
            } catch (EntityDeletedException e) {
                // A deleted entity is logged and left out of the result instead of failing the
                // whole path lookup.
                LOGGER.severe("Entity Deleted Exception thrown when fetching object for DN :" + dn);
                LOGGER.severe("Message : " + e.getMessage());
            }
        }
    }

    protected void loadFMTopologyObjects(Map<String, AlarmingObjectLite> alarmingObjectsLiteMap,
            List<DomainEntityBody> bodyList)
            throws AgentException, EntityDeletedException {
        // One mapper is reused for all leftover objects, whose bodies are built from FM data
        // alone.
        FMTopologyDataMapper fmTopologyDataMapper = getFMTopologyDataMapper();
        Collection<AlarmingObjectLite> alarmingObjectLites = alarmingObjectsLiteMap.values();
        for (AlarmingObjectLite alarmingObjectLite : alarmingObjectLites) {
            DomainEntityBody domainEntityBody = fmTopologyDataMapper.mapBody(
                    alarmingObjectLite, null);
            bodyList.add(domainEntityBody);
        }
    }

    /**
     * Protected factory returning a new instance on each call, so subclasses can supply another
     * mapper.
     */
    protected FMTopologyDataMapper getFMTopologyDataMapper() {
        return new FMTopologyDataMapper();
    }

    private boolean isLeafNodeByClassdef(DomainEntityBody theMofObject, String theClassDef) {
        // Starts true so that a class definition that is not mapped counts as a leaf.
        boolean isLeafNode = true;
        ClassDef mappedClassDef = getMappedClassDef(theClassDef, theMofObject);
        if (mappedClassDef != null) {
            isLeafNode = mappedClassDef.isLeaf();
        }

        return isLeafNode;
    }

    private ClassDef getMappedClassDef(String classdefName, DomainEntityBody entity) {
        // Reads the named ClassDef from the CommonAspect attributes; null means it is not mapped.
        return (ClassDef)entity.getAttributeValue("CommonAspect",
                classdefName);
    }
}

/*
 * Turns an alarming object into a MOF domain entity body. mapBody resolves the object's class
 * definitions and builds a MofKey and an empty body. It then fills, in order, the common aspect,
 * the configured FM aspects, the CM topology aspect, one aspect per supported attribute group, the
 * class type and the NE subtype. Callers load per-DN lookup data through the setters first:
 * alarming object infos, parent infos, object states, unknown statuses and notes indicators.
 * Relationship and containment aspects point at related entities taken from the domain entity
 * cache, or at freshly mapped and interned bodies when those are not cached.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.impl.NasdaAspectAgentImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.event.model.AlarmingObjectInfo;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.FMServiceConstants;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.mofcli.client.exceptions.ParentObjNotAvailableException;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlarmingObjectDataMapper extends AbstractDataMapper {

    private static final String CLASS_DEF = "classDef";
    private static final String EXTENDED_CLASS_DEF = "extendedClassDef";

    /**
     * Aspect names that mapFMAspects walks for every mapped object; each one is mapped only if the
     * body supports it.
     */
    private String[] aspects;

    /**
     * Alarming object infos keyed by DN, merged in by setAlarmingObjectInfos; used as the second
     * lookup for a parent in mapContainmentRelationshipAspect.
     */
    private Map<String, AlarmingObjectInfo> aoInfos = new HashMap<>(0);
    /**
     * Parent infos keyed by parent DN, consulted before aoInfos when resolving a containment
     * parent.
     */
    private Map<String, AlarmingObjectInfo> parentAOInfos = new HashMap<>(0);

    /**
     * Notes flag per DN; a DN with no entry is mapped as false.
     */
    private Map<String, Boolean> notesIndicators = new HashMap<>();

    public AlarmingObjectDataMapper(String[] aspects) {
        this.aspects = aspects;
    }

    // HashMap contains DN as key and ObjectState as value
    private Map<String, ObjectState> objectStates = new HashMap<>();
    /**
     * Unknown status per DN; a DN with no entry gets the default status described in
     * mapUnknownStatusAspect.
     */
    private Map<String, UnknownStatus> unknownStatus = new HashMap<>();

    /**
     * The common aspect must be written before mapFMAspects, because the containment mapping reads
     * the distinguishedName that mapCommonAspectAttributes sets on the body.
     */
    public DomainEntityBody mapBody(AlarmingObject alarmingObject) throws AgentException, EntityDeletedException {

        Map<String, ClassDef> objectClassDefs = prepareClassDefs(alarmingObject);
        MofKey key = mapKey(alarmingObject.getAlarmingObjectLite(), objectClassDefs.get(CLASS_DEF));

        DomainEntityBody domainEntityBody = createMOFObjectImpl(key);

        mapCommonAspectAttributes(domainEntityBody, alarmingObject, objectClassDefs);
        mapFMAspects(alarmingObject, domainEntityBody);
        mapFMTopologyClassDefAspect(alarmingObject, domainEntityBody);

        final List<String> attributeGroupNames = alarmingObject.getAttributeGroupNames();

        mapAspects(attributeGroupNames, alarmingObject, domainEntityBody);

        mapClassType(attributeGroupNames, domainEntityBody);

        NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObject.getAlarmingObjectLite());

        return domainEntityBody;
    }

    /**
     * Maps the aspect named by the CM group name, "#" and FMTopologyDataMapper.FM_TOPOLOGY.
     * Nothing is done when the object has no CM group or the body does not support that aspect
     * name.
     */
    private void mapFMTopologyClassDefAspect(AlarmingObject alarmingObject, DomainEntityBody domainEntityBody) throws EntityDeletedException, AgentException {

        String cmGroupName = alarmingObject.getAlarmingObjectLite().getCMGroupName();
        if (cmGroupName != null) {
            String cmClassDef = cmGroupName + "#" + FMTopologyDataMapper.FM_TOPOLOGY;
            boolean isAspectSupported = isAspectSupported(domainEntityBody, cmClassDef);
            if (isAspectSupported) {
                mapCMAspectAttributes(cmClassDef, alarmingObject, domainEntityBody);
            }
        }

    }

    /**
     * Adds to the existing map rather than replacing it; an info with a DN already present
     * overwrites the earlier entry.
     */
    public void setAlarmingObjectInfos(Collection<AlarmingObjectInfo> aoInfos) {
        for (AlarmingObjectInfo aoInfo: aoInfos) {
            this.aoInfos.put(aoInfo.getDN(), aoInfo);
        }
    }

    /**
     * Copies the given map, so the previous parent infos are discarded and later changes to the
     * caller's map are not seen.
     */
    public void setParentAlarmingObjectInfos(Map<String, AlarmingObjectInfo> parentAOInfos) {
        this.parentAOInfos = new HashMap<>(parentAOInfos);
    }

    /**
     * Returns up to three entries keyed CLASS_DEF, EXTENDED_CLASS_DEF and "cmClassDef". With no
     * extended class def attribute, the object's own key gives CLASS_DEF. Otherwise the object's
     * key gives EXTENDED_CLASS_DEF and the attribute, when it is an ObjectClassDefKey, gives
     * CLASS_DEF. If the attribute is of any other type, CLASS_DEF is absent and mapKey receives
     * null.
     */
    private Map<String, ClassDef> prepareClassDefs(AlarmingObject alarmingObject) throws AgentException {

        String groupName = getAspectName(alarmingObject);

        Object attributeValue = alarmingObject.getAttributeValue(groupName, FMServiceConstants.EXTENDED_CLASS_DEF.getName());

        Map<String, ClassDef> objectClassDefs = new HashMap<>();

        ObjectClassDefKey objectClassDefKey = alarmingObject.getObjectClassDefKey();

        if (attributeValue == null) {
            objectClassDefs.put(CLASS_DEF, getClassDef(objectClassDefKey));
        } else {
            objectClassDefs.put(EXTENDED_CLASS_DEF, getClassDef(objectClassDefKey));
            if (attributeValue instanceof ObjectClassDefKey) {
                ObjectClassDefKey objectClassDef = (ObjectClassDefKey) attributeValue;
                objectClassDefs.put(CLASS_DEF, getClassDef(objectClassDef));
            }
        }
        // The CM class def is looked up by the CM group name string rather than by an
        // ObjectClassDefKey, using the String overload of getClassDef.
        objectClassDefs.put("cmClassDef", getClassDef(alarmingObject.getAlarmingObjectLite().getCMGroupName()));

        return objectClassDefs;
    }

    /**
     * Dispatches each configured aspect name to its mapper. Names that match no branch are skipped
     * silently, as are names the body does not support.
     */
    private void mapFMAspects(AlarmingObject alarmingObject, DomainEntityBody domainEntityBody) throws EntityDeletedException, AgentException {

        for (String aspectName: aspects) {
            if (isAspectSupported(domainEntityBody, aspectName)) {
                if ("UnknownStatus".equals(aspectName)) {
                    UnknownStatus unKnownStatus = unknownStatus.get(alarmingObject.getDN());
                    mapUnknownStatusAspect(unKnownStatus, domainEntityBody);
                } else if ("AlarmStates".equals(aspectName)) {
                    mapAlarmStateAspect(domainEntityBody, alarmingObject.getAlarmingObjectLite().getAlarmStateCounter());
                } else if ("MaintenanceModeAttributes".endsWith(aspectName)) {
                    mapMaintenanceModeAspect(domainEntityBody, aspectName, alarmingObject);
                } else if ("ContainmentAspect#Nasda".equals(aspectName)) {
                    mapContainmentRelationshipAspect(domainEntityBody, aspectName);
                } else if ("RelationshipAspect#Nasda".equals(aspectName)) {
                    mapRelationshipAspect(domainEntityBody, aspectName);
                } else if ("NotesIndicatorAspect".equals(aspectName)) {
                    // The DN lookup falls back to false, so every supported notes aspect gets a
                    // value even when no indicator was supplied.
                    String dn = alarmingObject.getDN();
                    if (notesIndicators.containsKey(dn)) {
                        Boolean notesIndicator = notesIndicators.get(alarmingObject.getDN());
                        mapNotesIndicatorAspect(domainEntityBody, notesIndicator);
                    } else {
                        mapNotesIndicatorAspect(domainEntityBody, false);
                    }
                }
            }
        }
    }

    /**
     * A new NotesDomainEntityMapper is created per call and the flag is unboxed before it is
     * passed on.
     */
    private void mapNotesIndicatorAspect(DomainEntityBody domainEntityBody, Boolean notesIndicator) throws AgentException {
        NotesDomainEntityMapper notesDomainEntityMapper = new NotesDomainEntityMapper();
        notesDomainEntityMapper.mapNotesIndicatorAspect(domainEntityBody, notesIndicator.booleanValue(), "NotesIndicatorAspect");
    }

    /**
     * A recorded status is mapped with its own flag and its update timestamp in milliseconds.
     * Without a record, the flag is false and the version comes from the body's current
     * UnknownStatus aspect version.
     */
    private void mapUnknownStatusAspect(UnknownStatus unknownStatus, DomainEntityBody domainEntityBody) {
        if (unknownStatus != null) {
            Timestamp updatedTimestamp = unknownStatus.getUpdatedTimestamp();
            long time = updatedTimestamp.getTime();
            UnknownStatusAspectDataMapper.mapUnknowStatusAspectWithValues(domainEntityBody, unknownStatus.getUnknownStatus(), time);
        } else {
            // No unknown status recorded for this object
            long aspectVersion = getAspectVersion(domainEntityBody, "UnknownStatus");
            UnknownStatusAspectDataMapper.mapUnknowStatusAspectWithValues(domainEntityBody, false, aspectVersion);
        }

    }

    private void mapAlarmStateAspect(DomainEntityBody domainEntityBody, AlarmStateCounter alarmStateCounter) {
        AlarmStatesAspectDataMapper.mapAlarmStatesAspectWithValues(domainEntityBody, alarmStateCounter);
    }

    /**
     * The aspect version is the object's modification time. maMoState goes through enumeration
     * mapping, and the aspect is writable only while the value is set.
     */
    private void mapMaintenanceModeAspect(DomainEntityBody body, String aspectName, AlarmingObject alarmingObject) {
        AspectBody aspect = MofAspectFactory.createAspect(aspectName, body, alarmingObject.getModificationTime().getTime());
        int maMoState = alarmingObject.getMaMoState();

        AspectType type = aspect.getType();

        aspect.setModifiable(true);

        setAttributeValue(aspect, type, "maintenanceMode", maMoState);

        aspect.setModifiable(false);
        setDomainEntityBodyAspect(body, aspect);
    }

    /**
     * The version is the current wall-clock time, so each mapping produces a new version. Three
     * associations are looked up: maintenance region, site and agent. Each attribute is set only
     * when a related object exists.
     */
    private AspectBody mapRelationshipAspect(DomainEntityBody domainEntityBody, String aspectName)
            throws EntityDeletedException, AgentException {

        AspectBody aspect = MofAspectFactory.createAspect(aspectName, domainEntityBody, System.currentTimeMillis());
        aspect.setModifiable(true);

        MOKey sourceKey = createMOKey(domainEntityBody);
        mapAssociationRelationshipAspect(sourceKey, aspect, "Relationship.Maintenance.maintenanceRegion");
        mapAssociationRelationshipAspect(sourceKey, aspect, "Relationship.SiteRel.site");
        mapAssociationRelationshipAspect(sourceKey, aspect, "Relationship.AgentRel.agent");

        aspect.setModifiable(false);
        setAspect(domainEntityBody, aspect);
        return aspect;

    }

    /**
     * Queries the related managed object for the named relationship. A cached entity with the same
     * key is reused as is; otherwise the related object is mapped with the default Nasda aspects
     * and interned, and the interned reference is stored.
     */
    private void mapAssociationRelationshipAspect(MOKey sourceKey, AspectBody aspect, String relationShip) throws AgentException, EntityDeletedException {
        ManagedObject relatedMrOrSite = NasdaUtility.getInstance().queryNasdaRelatedMOLite(relationShip, sourceKey);
        if (relatedMrOrSite != null) {
            MofKey entityKey = NasdaDataMapper.mapKey(relatedMrOrSite);
            DomainEntity relatedEntity = DomainEntity.instance("MOFCLI_MofObject", entityKey);
            if (!relatedEntity.isCached()) {
                DomainEntityBody relatedDomainEntityBody = NasdaDataMapper.mapBody(relatedMrOrSite, NasdaAspectAgentImpl.DEFAULT_ASPECTS);
                relatedEntity = relatedDomainEntityBody.intern().getReference();
            }
            aspect.setAttributeValue(relationShip, relatedEntity);
        }

    }

    /**
     * Converts the value through mapEnumerationValue using the attribute's type, so enumerated
     * attributes receive the model's enumeration value rather than the raw input.
     */
    private void setAttributeValue(AspectBody aspectBody, AspectType aspectType, String attributeName, Object value) {
        AttributeType attributeType = aspectType.getAttribute(attributeName);
        Object newValue = mapEnumerationValue(attributeType, value);
        aspectBody.setAttributeValue(attributeName, newValue);
    }

    /**
     * Keeps a reference to the caller's map, not a copy, so entries added later by the caller are
     * seen by mapContainmentRelationshipAspect.
     */
    public void setObjectStates(Map<String, ObjectState> objectStates) {
        this.objectStates = objectStates;
    }

    /**
     * Stores the caller's map by reference, like setObjectStates.
     */
    public void setUnknownStatus(Map<String, UnknownStatus> unknownStatus) {
        this.unknownStatus = unknownStatus;
    }

    /**
     * Counts attribute group names ending in "#nasda" (NASDA) or "#fmTopology" (CONFIGURATOR). For
     * example, ["A#nasda","B#fmTopology"] counts 2 and gives BOTH, while ["A#nasda"] gives NASDA.
     * With a count of zero the class type is left unchanged.
     */
    private void mapClassType(List<String> aspectList, DomainEntityBody domainEntityBody) {

        DomainEntityBody.ClassType classType = null;
        int i = 0;
        for (String aspectName: aspectList) {
            if (aspectName.endsWith("#nasda")) {
                classType = DomainEntityBody.ClassType.NASDA;
                ++i;
                continue;
            }
            if (aspectName.endsWith("#fmTopology")) {
                classType = DomainEntityBody.ClassType.CONFIGURATOR;
                ++i;
            }
        }

        // Any two or more matching names yield BOTH, regardless of which suffixes matched.
        if (i > 1) {
            domainEntityBody.setClassType(DomainEntityBody.ClassType.BOTH);
        } else if (i == 1) {
            domainEntityBody.setClassType(classType);
        }
    }

    /**
     * Maps one aspect per attribute group name of the object, skipping names the body does not
     * support.
     */
    private void mapAspects(final List<String> aspects, final AlarmingObject alarmingObject, final DomainEntityBody body) {

        for (String aspectName: aspects) {
            if (isAspectSupported(body, aspectName)) {
                mapAspectAttributes(aspectName, alarmingObject, body);
            }
        }
    }

    /**
     * Protected so subclasses can change which aspects are treated as supported; all aspect
     * mapping in this class passes through it.
     */
    protected boolean isAspectSupported(DomainEntityBody domainEntityBody, String aspect) {
        return domainEntityBody.isAspectSupported(aspect);
    }

    /**
     * Attribute names come from the MOFCLI_MofObject aspect type, and values are read from the
     * object's attribute group with the same name. The object's modification time in milliseconds
     * becomes the aspect version.
     */
    private void mapAspectAttributes(String aspectName, AlarmingObject alarmingObject, DomainEntityBody body) {
        Set<AttributeType> attributeTypes = aspectsToAttributes(aspectName);
        Date modificationTime = alarmingObject.getModificationTime();
        AspectBody aspect = MofAspectFactory.createAspect(aspectName, body, modificationTime.getTime());

        aspect.setModifiable(true);

        for (AttributeType attributeType: attributeTypes) {
            String attributeName = attributeType.getName();
            Object attributeValue = alarmingObject.getAttributeValue(aspectName, attributeName);
            attributeValue = mapEnumerationValue(attributeType, attributeValue);
            aspect.setAttributeValue(attributeName, attributeValue);
        }

        aspect.setModifiable(false);

        setDomainEntityBodyAspect(body, aspect);
    }

    /**
     * Unlike mapAspectAttributes, the aspect and attribute list come from the CM aspect name, but
     * the values are read from a different group.
     */
    private void mapCMAspectAttributes(String aspectName, AlarmingObject alarmingObject, DomainEntityBody body) {
        Set<AttributeType> attributeTypes = aspectsToAttributes(aspectName);
        Date modificationTime = alarmingObject.getModificationTime();
        AspectBody aspect = MofAspectFactory.createAspect(aspectName, body, modificationTime.getTime());

        aspect.setModifiable(true);

        // With a CM group set, which is always the case when called from
        // mapFMTopologyClassDefAspect, values are read from the object's own group named by
        // getAspectName.
        if (alarmingObject.getAlarmingObjectLite().getCMGroupName() != null) {
            aspectName = getAspectName(alarmingObject);
        }

        for (AttributeType attributeType: attributeTypes) {
            String attributeName = attributeType.getName();
            Object attributeValue = alarmingObject.getAttributeValue(aspectName, attributeName);
            attributeValue = mapEnumerationValue(attributeType, attributeValue);
            aspect.setAttributeValue(attributeName, attributeValue);
        }

        aspect.setModifiable(false);

        setDomainEntityBodyAspect(body, aspect);
    }

    /**
     * Builds the object's topology group name from its class key, for example abbreviation "BTS",
     * release "R1", id "a1" give "BTS#R1#a1#fmTopology".
     */
    private String getAspectName(AlarmingObject alarmingObject) {
        ObjectClassDefKey objectClassDefKey = alarmingObject.getObjectClassDefKey();
        final StringBuilder builder = new StringBuilder(objectClassDefKey.getClassAbbreviation());
        builder
           .append("#")
           .append(objectClassDefKey.getAdaptationRelease());
        builder
           .append("#")
           .append(objectClassDefKey.getAdaptationId());
        builder.append("#fmTopology");
        return builder.toString();
    }

    /**
     * Returns the aspect's attribute types as a HashSet, so callers iterate them in no defined
     * order.
     */
    private Set<AttributeType> aspectsToAttributes(String aspect) {
        Set<AttributeType> allAttributes = new HashSet<>();
        DomainEntityType entityType = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");

        AspectType aType = entityType.getAspect(aspect);
        AttributeType[] attributes = aType.getAttributes();

        for (AttributeType attributeType: attributes) {
            allAttributes.add(attributeType);
        }

        return allAttributes;
    }

    /**
     * Reuses the CommonAspect already on the body instead of creating a new one. extendedClassDef
     * and cmClassDef may be written as null when prepareClassDefs found none.
     */
    private void mapCommonAspectAttributes(DomainEntityBody domainEntityBody, AlarmingObject alarmingObject, Map<String, ClassDef> objectClassDefs) throws AgentException, EntityDeletedException {

        AspectBody aspect = getDomainEntityBodyAspect(domainEntityBody);

        aspect.setModifiable(true);

        aspect.setAttributeValue("distinguishedName", alarmingObject.getDN());
        aspect.setAttributeValue("instance", alarmingObject.getInstance());
        aspect.setAttributeValue("displayName", alarmingObject.getPresentationName());
        aspect.setAttributeValue("extendedClassDef", objectClassDefs.get(EXTENDED_CLASS_DEF));
        aspect.setAttributeValue("cmClassDef", objectClassDefs.get("cmClassDef"));
        aspect.setAttributeValue("objectSourceType", alarmingObject.getAlarmingObjectLite().getObjectClassSources());

        aspect.setModifiable(false);

        setDomainEntityBodyAspect(domainEntityBody, aspect);
    }

    /**
     * Protected hook used by every aspect write except the relationship and containment ones,
     * which go through setAspect.
     */
    protected void setDomainEntityBodyAspect(DomainEntityBody domainEntityBody, AspectBody aspect) {
        domainEntityBody.setAspect(aspect);
    }

    /**
     * Returns the body's existing CommonAspect, which is then filled in place.
     */
    protected AspectBody getDomainEntityBodyAspect(DomainEntityBody domainEntityBody) throws AgentException, EntityDeletedException {
        return domainEntityBody.getAspect("CommonAspect");
    }

    /**
     * The key combines the resolved class def with the object's id and DN; the class def may be
     * null when prepareClassDefs set no CLASS_DEF.
     */
    private MofKey mapKey(AlarmingObjectLite objectLite, ClassDef clazz) {
        return new MofKey(clazz, objectLite.getId(), objectLite.getDN());
    }

    /**
     * Looks the class up in the metamodel. When it comes back as the NO_CLASS_DEF sentinel, the
     * class is created and the hierarchy updated, and a metadata failure is rethrown as
     * AgentException.
     */
    private ClassDef getClassDef(ObjectClassDefKey objectClassDefKey) throws AgentException {
        String adaptationId = objectClassDefKey.getAdaptationId();
        String adaptationVersion = objectClassDefKey.getAdaptationRelease();
        String classAbbreviation = objectClassDefKey.getClassAbbreviation();

        ClassDef clazz = getClassDefFromMetaModel(adaptationId, adaptationVersion, classAbbreviation);

        if (clazz == MofKey.NO_CLASS_DEF) {
            try {
                clazz = MetaModel.getDefault().createClassDefAndUpdateHierarchy(adaptationId, adaptationVersion, classAbbreviation);
            } catch (MetadataAccessException exception) {
                throw new AgentException("Error while fetching ClassDef from Metamodel.", exception);
            }
        }
        return clazz;
    }

    /**
     * Protected factory for both the mapped body and parent bodies built in getParentDomainEntity.
     */
    protected DomainEntityBody createMOFObjectImpl(MofKey key) {
        return new MofObjectImpl(key);
    }

    /**
     * Reads the DN already written to the body and derives its parent. Parent data is sought first
     * in objectStates; if a state exists without an alarming object, nothing is mapped and the
     * info maps are not consulted. Otherwise parentAOInfos, then aoInfos, are checked.
     */
    public void mapContainmentRelationshipAspect(DomainEntityBody domainEntityBody, String aspectName) throws EntityDeletedException, AgentException {
        String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
        String parentDN = getParentDistinguishedName(dn);
        if (parentDN != null) {
            ObjectState objectState = this.objectStates.get(parentDN);
            if (objectState != null) {
                AlarmingObject parentObject = objectState.getAlarmingObject();
                if (parentObject != null) {
                    mapParentDE(domainEntityBody, aspectName, parentObject);
                }
            } else {
               AlarmingObjectInfo parentAOInfo = parentAOInfos.get(parentDN);
               if (parentAOInfo == null) { // fall back to the alarming object infos set on this mapper
                   parentAOInfo = aoInfos.get(parentDN);
               }
               if (parentAOInfo != null) {
                   AlarmingObject parentAO = parentAOInfo.getAlarmingObject();
                   // An info without an alarming object throws ParentObjNotAvailableException for
                   // a non-root DN. For a root DN, or when no info is found at all, the aspect is
                   // simply left unmapped.
                   if (parentAO == null) {
                       if (!isRoot(dn)) {
                           String parentDn = parentAOInfo.getDN();
                           throw new ParentObjNotAvailableException("Parent object " + parentDn + " is not available for dn " + dn);
                       }
                   } else {
                       mapParentDE(domainEntityBody, aspectName, parentAO);
                   }
               }
            }
        }
    }

    /**
     * Points the containment aspect at the parent entity. The parent's key is built exactly as in
     * mapBody, so it matches a parent already interned from a full mapping.
     */
    private void mapParentDE(DomainEntityBody domainEntityBody, String aspectName, AlarmingObject parentObject) throws AgentException, EntityDeletedException {
        // The containment aspect is created with version 0 rather than a timestamp.
        AspectBody aspect = MofAspectFactory.createAspect(aspectName, domainEntityBody, 0L);

        aspect.setModifiable(true);

        Map<String, ClassDef> objectClassDefs = prepareClassDefs(parentObject);

        MofKey key = mapKey(parentObject.getAlarmingObjectLite(), objectClassDefs.get(CLASS_DEF));

        DomainEntity parentDomainEntity = DomainEntity.instance("MOFCLI_MofObject", key);
        // A parent not yet in the cache is built and interned here, so the reference stored below
        // is never left unresolved.
        if (!parentDomainEntity.isCached()) {
            parentDomainEntity = getParentDomainEntity(parentObject, objectClassDefs, key);
        }
        aspect.setAttributeValue("Relationship.Containment.parent", parentDomainEntity);

        aspect.setModifiable(false);

        setAspect(domainEntityBody, aspect);
    }

    /**
     * Builds only the common aspect and class type for the parent, not its FM or group aspects,
     * then interns the body and returns its reference.
     */
    protected DomainEntity getParentDomainEntity(AlarmingObject parentObject, Map<String, ClassDef> objectClassDefs, MofKey key) throws AgentException, EntityDeletedException {
        DomainEntityBody relatedDomainEntityBody = createMOFObjectImpl(key);
        mapCommonAspectAttributes(relatedDomainEntityBody, parentObject, objectClassDefs);
        mapClassType(parentObject.getAttributeGroupNames(), relatedDomainEntityBody);
        return relatedDomainEntityBody.intern().getReference();
    }

    protected long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Protected hook used for relationship and containment aspects.
     */
    protected void setAspect(DomainEntityBody body, AspectBody aspect) {
        body.setAspect(aspect);
    }

    /**
     * Stores the caller's map by reference; DNs absent from it are mapped as having no notes.
     */
    public void setNotesIndicator(Map<String, Boolean> notesIndicators) {
        this.notesIndicators = notesIndicators;
    }

    /**
     * A DN without any '/' counts as root, e.g. "PLMN-1" is root and "PLMN-1/BSC-2" is not.
     */
    private boolean isRoot(String dn) {
        return dn.indexOf('/') == -1;
    }
}

/*
 * Builds domain entity bodies from fault-management topology records: an AlarmingObject or its
 * lite form becomes a MofKey-keyed body with a CommonAspect plus whichever requested aspects the
 * body supports. The full-object mapBody reuses the identity of a cached body when there is one
 * and takes its class type from it, then fills common, subtype and requested aspects. The lite
 * mapBody always builds a fresh MofObjectImpl marked CONFIGURATOR. Per-DN maps for notes
 * indicators, unknown status and parent lite objects are supplied through setters before mapping
 * and are read while aspects are mapped. Class definitions come from the default MetaModel, which
 * creates them when they are not yet declared.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.impl.NasdaAspectAgentImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.UnknownStatus;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FMTopologyDataMapper extends AbstractDataMapper {

    /**
     * Notes flags keyed by distinguished name; a DN with no entry is mapped as false in
     * mapAspects. setNotesIndicator replaces the whole map.
     */
    private Map<String, Boolean> notesIndicators = new HashMap<String, Boolean>();
    private Map<String, AlarmStateCounter> alarmStates = new HashMap<String, AlarmStateCounter>();
    /**
     * Unknown-status records keyed by distinguished name; a missing entry yields a false status
     * stamped with the current time.
     */
    private Map<String, UnknownStatus> unknownStatus = new HashMap<String, UnknownStatus>();
    /**
     * Parent lite objects keyed by parent DN, filled during containment mapping; null results are
     * stored too, so a parent the reader did not return is not queried again.
     */
    private Map<String, AlarmingObjectLite> parentAlarmingObjectLites = new HashMap<String, AlarmingObjectLite>();
    /**
     * Suffix appended to class or group names to form fmTopology aspect names, e.g. "G" becomes
     * "G#fmTopology".
     */
    public static String FM_TOPOLOGY = "fmTopology";

    private static Logger LOGGER = Logger.getLogger(FMTopologyDataMapper.class.getName());

    /**
     * Chooses the body by cache state. A cached NASDA or BOTH body is rebuilt under the cached
     * body's own key, and extendedClassDef on its CommonAspect is set to the class resolved from
     * this object. A cached CONFIGURATOR body, or no cached body, gets a fresh instance for the
     * mapped key. aspects must not be null, because mapAspects iterates it.
     */
    public DomainEntityBody mapBody(final AlarmingObject alarmingObject,
            final String[] aspects)
            throws EntityDeletedException, AgentException {

        final MofKey key = mapKey(alarmingObject);
        DomainEntityBody newBody = null;
        DomainEntityBody cachedEntityBody = null;

        if (isDomainEntityCached(key)) {
            cachedEntityBody = getDomainEntityBodyInstanceFromCache(key);
            if (cachedEntityBody
                    .isTypeOf(DomainEntityBody.ClassType.NASDA)
                    || cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.BOTH)) {
                // extendedClassDef is set before mapCommonAspect runs; that method reuses an
                // existing CommonAspect, so the value survives the later writes.
                newBody = getDomainEntityBodyInstance(getKey(cachedEntityBody));
                final ClassDef classDef = getClassDefFromMetaModel(alarmingObject);
                final AspectBody newCommonAspect = getAspect(newBody);
                newCommonAspect.setAttributeValue("extendedClassDef", classDef);
            }
            if (cachedEntityBody
                    .isTypeOf(DomainEntityBody.ClassType.CONFIGURATOR)) {
                newBody = getDomainEntityBodyInstance(key);
            }
        }
        else {
            newBody = getDomainEntityBodyInstance(key);
        }

        // Runs after newBody is chosen: no cached body or a CONFIGURATOR one gives CONFIGURATOR;
        // NASDA or BOTH gives BOTH.
        setClassType(newBody, cachedEntityBody);

        // CommonAspect goes first because containment mapping reads distinguishedName back from
        // the body.
        mapCommonAspect(newBody, alarmingObject);
        NESubtypeDataMapper.mapSubtypeValue(newBody, alarmingObject.getAlarmingObjectLite());
        mapAspects(alarmingObject, aspects, newBody);

        return newBody;

    }

    /**
     * Overridable hook for reaching the CommonAspect of the rebuilt body in the cached path.
     */
    protected AspectBody getAspect(final DomainEntityBody newBody) throws AgentException, EntityDeletedException {
        return newBody.getAspect("CommonAspect");
    }

    protected MofKey getKey(final DomainEntityBody cachedEntityBody){
        return (MofKey)cachedEntityBody.getKey();
    }

    /**
     * Does no cache lookup and ignores fmTopologyAspects. It only fills CommonAspect, the subtype
     * value, and the alarm and maintenance-mode aspects.
     */
    public DomainEntityBody mapBody(final AlarmingObjectLite alarmingObjectLite,
            final String[] fmTopologyAspects)
            throws AgentException, EntityDeletedException {

        final MofKey key = mapKey(alarmingObjectLite);
        final DomainEntityBody domainEntityBody = new MofObjectImpl(key);

        final AspectBody commonAspect = mapCommonAspect(domainEntityBody, alarmingObjectLite);
        // The lite mapCommonAspect returns the aspect without attaching it, so it has to be
        // attached here.
        setAspect(domainEntityBody, commonAspect);
        domainEntityBody.setClassType(DomainEntityBody.ClassType.CONFIGURATOR);

        NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObjectLite);
        mapAlarmAndMamoAspects(alarmingObjectLite, domainEntityBody);

        return domainEntityBody;
    }

    /**
     * Each aspect is written only when the body supports it, with values taken straight from the
     * lite object: maintenance-mode state and alarm state counter.
     */
    public void mapAlarmAndMamoAspects(final AlarmingObjectLite alarmingObjectLite,
            final DomainEntityBody domainEntityBody) {
        if (domainEntityBody.isAspectSupported("MaintenanceModeAttributes")) {
            MaintenanceModeAspectDataMapper.mapMaMoAspect(domainEntityBody,
                    alarmingObjectLite.getMaMoState());
        }
        if (domainEntityBody.isAspectSupported("AlarmStates")) {
            AlarmStatesAspectDataMapper.mapAlarmStatesAspectWithValues(domainEntityBody,
                    alarmingObjectLite.getAlarmStateCounter());
        }
    }

    /**
     * Sends each requested, supported aspect name to its mapper, and the first matching kind in
     * the chain wins. Names that are unsupported or unrecognised are skipped. Alarm and
     * maintenance-mode aspects are mapped after the loop whatever names were requested.
     */
    private void mapAspects(final AlarmingObject alarmingObject,
            final String[] aspects, final DomainEntityBody domainEntityBody)
            throws EntityDeletedException, AgentException {
        for (final String aspect : aspects) {
            if (isAspectSupported(domainEntityBody, aspect)) {
                if (isCmAspect(aspect)) {
                    mapCmAspect(domainEntityBody, aspect, alarmingObject);
                }
                else if (isContainmentRelationshipAspect(aspect)) {
                    mapContainmentRelationshipAspect(domainEntityBody, aspect);
                }
                else if (aspect.equals("UnknownStatus")) {
                    // get returns null for an unknown DN; mapUnknownStatusAspectAspect turns that
                    // into a default.
                    final UnknownStatus unknownState = unknownStatus.get(alarmingObject.getDN());
                    mapUnknownStatusAspectAspect(alarmingObject, domainEntityBody, unknownState);
                }
                else if (aspect.equals("NotesIndicatorAspect")) {
                    final String dn = alarmingObject.getDN();
                    // An absent DN is written as false rather than left unset, so the aspect
                    // always carries a value.
                    if (notesIndicators.containsKey(dn)) {
                        final Boolean notesIndicator = notesIndicators.get(alarmingObject.getDN());
                        mapNotesIndicatorAspect(domainEntityBody, notesIndicator);
                    }
                    else {
                        mapNotesIndicatorAspect(domainEntityBody, false);
                    }
                }
                else if ("RelationshipAspect#Nasda".equals(aspect)) {
                    mapRelationshipAspect(domainEntityBody, aspect);
                }
            }
        }
        mapAlarmAndMamoAspects(alarmingObject.getAlarmingObjectLite(), domainEntityBody);
    }

    /**
     * Creates a new NotesDomainEntityMapper on each call and writes under the fixed
     * NotesIndicatorAspect name.
     */
    void mapNotesIndicatorAspect(final DomainEntityBody domainEntityBody,
            final Boolean notesIndicator) throws AgentException {
        final NotesDomainEntityMapper notesDomainEntityMapper = new NotesDomainEntityMapper();
        notesDomainEntityMapper.mapNotesIndicatorAspect(domainEntityBody, notesIndicator,
                "NotesIndicatorAspect");
    }

    boolean isAspectSupported(final DomainEntityBody domainEntityBody, final String aspect) {
        return domainEntityBody.isAspectSupported(aspect);
    }

    /**
     * Versions the aspect with wall-clock time and writes the maintenance-mode state through
     * setAttributeValue, so enumeration translation applies.
     */
    void mapMaintenanceModeAspect(final DomainEntityBody body,
            final String aspectName, final AlarmingObject alarmingObject) throws AgentException, EntityDeletedException {
        final long version = getCurrentTime();

        final AspectBody aspect = MofAspectFactory.createAspect(aspectName, body, version);

        final int maMoState = alarmingObject.getMaMoState();
        final AspectType type = aspect.getType();
        // Attribute writes are made only between setModifiable(true) and setModifiable(false), a
        // pattern every mapper here follows.
        aspect.setModifiable(true);
        setAttributeValue(aspect, type, "maintenanceMode", maMoState);

        aspect.setModifiable(false);
        setAspect(body, aspect);
    }

    /**
     * Looks up the attribute's type on the aspect type so that mapEnumerationValue can translate
     * the raw value before it is stored.
     */
    void setAttributeValue(final AspectBody aspectBody,
            final AspectType aspectType, final String attributeName,
            final Object value) {
        final AttributeType attributeType = aspectType.getAttribute(attributeName);

        final Object mappedValue = mapEnumerationValue(attributeType, value);
        aspectBody.setAttributeValue(attributeName, mappedValue);
    }

    /**
     * The aspect version is the object's modification time in milliseconds. An existing
     * CommonAspect is reused so that attributes set earlier, such as extendedClassDef, are kept.
     * Unlike the lite variant, this one attaches the aspect to the body itself.
     */
    private static AspectBody mapCommonAspect(final DomainEntityBody body,
            final AlarmingObject alarmingObject) throws AgentException, EntityDeletedException {
        final Date modificationTime = alarmingObject.getModificationTime();
        final long version = modificationTime.getTime();

        AspectBody aspect = body.getAspect("CommonAspect");
        // if aspect is null, it means this aspect is created for the first
        // time.
        if(aspect == null){
            aspect = MofAspectFactory.createAspect("CommonAspect", body,
                    version);

        }
        aspect.setModifiable(true);
        aspect.setAttributeValue("distinguishedName", alarmingObject.getDN());
        aspect.setAttributeValue("instance", alarmingObject.getInstance());
        aspect.setAttributeValue("displayName", alarmingObject.getPresentationName());
        // cmClassDef is resolved from the CM group name of the lite object, not from the object
        // class key.
        aspect.setAttributeValue("cmClassDef", getClassDef(alarmingObject.getAlarmingObjectLite().getCMGroupName()));

        aspect.setModifiable(false);
        body.setAspect(aspect);
        return aspect;
    }

    /*
     * This method retrieves the associations from NASDA and maps the
     * relationship domain entities to MOFCLI.
     */
    public AspectBody mapRelationshipAspect(final DomainEntityBody domainEntityBody, final String aspectName) throws EntityDeletedException, AgentException {
        // Versioned with wall-clock time rather than modification time, because the values come
        // from relationship queries.
        final AspectBody aspect = MofAspectFactory.createAspect(aspectName, domainEntityBody,
                System.currentTimeMillis());

        aspect.setModifiable(true);
        final MOKey sourceKey = createMOKey(domainEntityBody);

        // Each relationship attribute is set only when the query finds a related object; otherwise
        // it stays unset.
        mapAssociationRelationshipAspect(sourceKey, aspect, "Relationship.Maintenance.maintenanceRegion");
        mapAssociationRelationshipAspect(sourceKey, aspect, "Relationship.SiteRel.site");

        aspect.setModifiable(false);
        setAspect(domainEntityBody, aspect);
        return aspect;
    }

    /**
     * Queries the related object for one relationship name and keys it through NasdaDataMapper.
     * When that entity is not cached yet, its body is mapped with the default aspects and
     * interned, and the interned reference is stored under the relationship name.
     */
    private static void mapAssociationRelationshipAspect(final MOKey sourceKey, final AspectBody aspect,
            final String relationShip) throws AgentException, EntityDeletedException {
        DomainEntity relatedEntity;
        final ManagedObject relatedMrOrSite = NasdaUtility.getInstance().queryNasdaRelatedMOLite(
                relationShip, sourceKey);
        if (relatedMrOrSite != null) {
            final MofKey entityKey = NasdaDataMapper.mapKey(relatedMrOrSite);
            relatedEntity = DomainEntity.instance("MOFCLI_MofObject", entityKey);
            if (!relatedEntity.isCached()) {
                final DomainEntityBody relatedDomainEntityBody = NasdaDataMapper.mapBody(relatedMrOrSite,
                        NasdaAspectAgentImpl.DEFAULT_ASPECTS);
                relatedEntity = relatedDomainEntityBody.intern().getReference();
            }
            aspect.setAttributeValue(relationShip, relatedEntity);
        }
    }

    /**
     * Derives the parent DN from the body's own DN. With no parent DN, an empty aspect is
     * attached. When the parent lookup finds nothing, no aspect is attached and null is returned.
     * Otherwise the parent reference is stored under Relationship.Containment.parent.
     */
    public AspectBody mapContainmentRelationshipAspect(
            final DomainEntityBody domainEntityBody, final String aspectName)
            throws EntityDeletedException, AgentException {
        DomainEntity parentDomainEntity;
        AspectBody aspect = null;
        final String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
        final String parentDN = getParentDistinguishedName(dn);

        if (parentDN == null) {
            aspect = createAspect(domainEntityBody, aspectName);
        }
        else {
            AlarmingObjectLite parentObject = null;
            if (!parentAlarmingObjectLites.containsKey(parentDN)) {
                final List<String> parentDnList = new ArrayList<String>();
                parentDnList.add(parentDN);
                // Looks up a single-element list here; the result is memoised per DN in
                // parentAlarmingObjectLites.
                final Map<String, AlarmingObjectLite> alarmingObjectLites = FMTopologyMOReader
                        .getAlarmingObjectLites(parentDnList);
                parentObject = alarmingObjectLites.get(parentDN);
                // A null parent is cached as well, so a later child under the same missing parent
                // also returns null without querying again.
                parentAlarmingObjectLites.put(parentDN, parentObject);
            }
            else {
                parentObject = parentAlarmingObjectLites.get(parentDN);
            }

            if (parentObject != null) {
                aspect = createAspect(domainEntityBody, aspectName);

                parentDomainEntity = DomainEntity.instance("MOFCLI_MofObject",
                        mapKey(parentObject));

                // An uncached parent is mapped through the lite path and interned, so later
                // children find it already cached.
                if (!parentDomainEntity.isCached()) {
                    final DomainEntityBody relatedDomainEntityBody = mapBody(parentObject,
                            null);
                    parentDomainEntity = relatedDomainEntityBody.intern().getReference();
                }
                aspect.setAttributeValue("Relationship.Containment.parent", parentDomainEntity);
            }
        }
        // aspect is null only when the parent DN exists but no parent object was found.
        if (aspect != null) {
            aspect.setModifiable(false);
            setAspect(domainEntityBody, aspect);
        }
        return aspect;
    }

    /**
     * Returns the aspect still modifiable and versioned with the current time; the caller must set
     * it unmodifiable and attach it.
     */
    public AspectBody createAspect(final DomainEntityBody domainEntityBody, final String aspectName) {
        AspectBody aspect;
        aspect = MofAspectFactory.createAspect(aspectName, domainEntityBody,
                getCurrentTime());
        aspect.setModifiable(true);
        return aspect;
    }

    /**
     * Matches the same literal that mapAspects tests for the NASDA relationship aspect.
     */
    boolean isRelationshipAspect(final String aspect) {
        return "RelationshipAspect#Nasda".equals(aspect);
    }

    private static boolean isContainmentRelationshipAspect(
            final String aspectName) {
        return "ContainmentAspect#Nasda"
                .equals(aspectName);
    }

    /**
     * Fills every attribute that aspectsToAttributes lists for this aspect name. Each value is
     * read from the object under the class id from getGroupName and then passed through
     * enumeration translation. Versioned with the object's modification time.
     */
    public AspectBody mapCmAspect(final DomainEntityBody domainEntityBody,
            final String aspectName, final AlarmingObject alarmingObject) {
        final Date modificationTime = alarmingObject.getModificationTime();
        final long version = modificationTime.getTime();
        final AspectBody aspect = MofAspectFactory.createAspect(aspectName,
                domainEntityBody, version);

        final String classId = getGroupName(alarmingObject);
        aspect.setModifiable(true);

        final Set<AttributeType> attributes = aspectsToAttributes(new String[] { aspectName });
        for (final AttributeType attributeType : attributes) {
            final String attributeName = attributeType.getName();
            Object attributeValue = alarmingObject.getAttributeValue(classId,
                    attributeName);

            attributeValue = mapEnumerationValue(attributeType, attributeValue);

            aspect.setAttributeValue(attributeName, attributeValue);
        }

        aspect.setModifiable(false);
        setAspect(domainEntityBody, aspect);
        return aspect;
    }

    /**
     * Joins the class key fields with "#", e.g. abbreviation "A", release "1" and id "x" give
     * "A#1#x#fmTopology".
     */
    private String getGroupName(final AlarmingObject alarmingObject) {
        final ObjectClassDefKey objectClassDefKey = alarmingObject.getObjectClassDefKey();
        final StringBuilder builder = new StringBuilder(
                objectClassDefKey.getClassAbbreviation());
        builder.append("#").append(objectClassDefKey.getAdaptationRelease());
        builder.append("#").append(objectClassDefKey.getAdaptationId());
        builder.append("#").append(FM_TOPOLOGY);
        return builder.toString();
    }

    /**
     * Resolves the class from the object's class key; the result is NO_CLASS_DEF when the
     * adaptation id or release is null.
     */
    public ClassDef getClassDefFromMetaModel(final AlarmingObject alarmingObject) throws AgentException {
        final ObjectClassDefKey objectClassDefKey = alarmingObject.getObjectClassDefKey();
        final String adaptationId = objectClassDefKey.getAdaptationId();
        final String adaptationVersion = objectClassDefKey.getAdaptationRelease();
        final String classAbbreviation = objectClassDefKey.getClassAbbreviation();
        return getClassDefFromMetaModel(adaptationId, adaptationVersion, classAbbreviation);
    }

    /**
     * Lite counterpart used by mapSecondaryClassDefs; it resolves the same way.
     */
    private ClassDef getClassDefFromMetaModel(final AlarmingObjectLite alarmingObject) throws AgentException {
        final ObjectClassDefKey objectClassDefKey = alarmingObject.getObjectClassDefKey();
        final String adaptationId = objectClassDefKey.getAdaptationId();
        final String adaptationVersion = objectClassDefKey.getAdaptationRelease();
        final String classAbbreviation = objectClassDefKey.getClassAbbreviation();
        return getClassDefFromMetaModel(adaptationId, adaptationVersion, classAbbreviation);
    }

    /**
     * Overridable hook through which most mappers here attach aspects.
     */
    protected void setAspect(final DomainEntityBody body, final AspectBody aspect) {
        body.setAspect(aspect);
    }


    /**
     * Overridable clock used for versions of aspects mapped from lite objects and of created
     * aspects.
     */
    protected long getCurrentTime(){
        return System.currentTimeMillis();
    }

    /**
     * Versioned with the current time because the lite object supplies no modification time.
     * instance is parsed from the DN instead of read from the object. This variant also sets
     * objectSourceType and does not attach the aspect.
     */
    private AspectBody mapCommonAspect(final DomainEntityBody domainEntityBody, final AlarmingObjectLite objectLite)
            throws AgentException, EntityDeletedException {

        final long version = getCurrentTime();

        AspectBody aspectBody = getAspectByName(domainEntityBody, "CommonAspect");
        if(aspectBody == null){
            aspectBody = MofAspectFactory.createAspect("CommonAspect",
                    domainEntityBody, version);
        }

        aspectBody.setModifiable(true);

        final String dn = objectLite.getDN();

        aspectBody.setAttributeValue("distinguishedName", dn);
        final String instance = getCurrentObjectInstanceFromDN(dn);

        aspectBody.setAttributeValue("instance", instance);
        aspectBody.setAttributeValue("displayName", objectLite.getPresentationName());
        aspectBody.setAttributeValue("cmClassDef", getClassDef(objectLite.getCMGroupName()));
        aspectBody.setAttributeValue("objectSourceType",
                objectLite.getObjectClassSources());
        aspectBody.setModifiable(false);
        return aspectBody;
    }

    /**
     * Overridable lookup; it can return null when the aspect is absent, which the callers here
     * check.
     */
    protected AspectBody getAspectByName(final DomainEntityBody domainEntityBody, final String aspectName) throws AgentException, EntityDeletedException {
        return domainEntityBody.getAspect(aspectName);
    }

    /**
     * Keys a full object by its lite form, so both forms of the same object give equal inputs to
     * MofKey.
     */
    public static MofKey mapKey(final AlarmingObject alarmingObject)
            throws AgentException {
        return mapKey(alarmingObject.getAlarmingObjectLite());
    }

    public static MofKey mapKey(final AlarmingObjectLite objectLite)
            throws AgentException {

        final ObjectClassDefKey classKey = objectLite.getObjectClassDefKey();
        final String adaptationId = classKey.getAdaptationId();
        final String adaptationVersion = classKey.getAdaptationRelease();
        final String classAbbreviation = classKey.getClassAbbreviation();
        final ClassDef clazz = getClassDefFromMetaModel(adaptationId,
                adaptationVersion, classAbbreviation);
        // The key combines the resolved class, the object id and the DN; the class is NO_CLASS_DEF
        // when the adaptation id or release is null.
        return new MofKey(clazz, objectLite.getId(), objectLite.getDN());
    }

    /**
     * Returns NO_CLASS_DEF if the adaptation id or version is null. A declared class is fetched;
     * otherwise it is created and the hierarchy updated, with any failure wrapped in
     * AgentException. classAbbreviation is not checked for null here.
     */
    protected static ClassDef getClassDefFromMetaModel(final String adaptationId, final String adaptationVersion,
            final String classAbbreviation) throws AgentException {
        ClassDef classDef = MofKey.NO_CLASS_DEF;

        if (adaptationId != null && adaptationVersion != null) {
            if (MetaModel.getDefault().isClassDefDeclared(adaptationId,
                    adaptationVersion, classAbbreviation)) {
                classDef = MetaModel.getDefault().getClassDef(adaptationId,
                        adaptationVersion, classAbbreviation);
            }
            else {
                try {
                    classDef = MetaModel
                            .getDefault()
                            .createClassDefAndUpdateHierarchy(adaptationId, adaptationVersion, classAbbreviation);
                }
                catch (final Exception exception) {
                    throw new AgentException("Error while fetching ClassDef from Metamodel.", exception);
                }
            }
        }
        return classDef;
    }

    /**
     * A cached body of any type other than the three tested leaves the body's class type
     * unchanged.
     */
    static void setClassType(final DomainEntityBody body, final DomainEntityBody cachedEntityBody) {
        if (cachedEntityBody == null || cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.CONFIGURATOR)) {
            body.setClassType(DomainEntityBody.ClassType.CONFIGURATOR);
        }
        else if (cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.NASDA)
                || cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.BOTH)) {
            body.setClassType(DomainEntityBody.ClassType.BOTH);
        }
    }

    public static String classDefToAspect(final ClassDef classDef) {
        // Delegates to the two-argument form with the fmTopology suffix.
        return classDefToAspect(classDef, FM_TOPOLOGY);
    }

    /**
     * Collects distinguishedName from each body in iteration order, null values included; an empty
     * list gives an empty result.
     */
    public static List<String> mapDistinguishedNames(
            final EntityBodyList entityBodyList) {
        final List<String> dnList = new ArrayList<String>();
        final EntityBodyIterator iterator = entityBodyList.iterator();
        while (iterator.hasNext()) {
            final DomainEntityBody domainEntityBody = iterator.next();
            final String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
            dnList.add(dn);
        }
        return dnList;
    }

    DomainEntity getDomainEntity(
            final DomainEntityBody domainEntityBodyInstanceFromCache) {
        return domainEntityBodyInstanceFromCache.getReference();
    }

    /**
     * Returns the cached body only when it exists and still reports itself cached; otherwise null.
     */
    DomainEntityBody getCachedDomainEntityBody(final MofKey key) {
        final DomainEntityBody domainEntityBodyInstanceFromCache = getDomainEntityBodyInstanceFromCache(key);
        if (domainEntityBodyInstanceFromCache != null
                && domainEntityBodyInstanceFromCache.isCached()) {
            return domainEntityBodyInstanceFromCache;
        }
        return null;
    }

    /**
     * Builds a fresh CONFIGURATOR body from the lite object, then overlays the requested aspects
     * from the full object. The aspects passed to the lite mapBody there are ignored.
     */
    public DomainEntityBody mapFMTopologyAspects(final AlarmingObject alarmingObject,
            final String[] aspects) throws AgentException, EntityDeletedException {
        final DomainEntityBody domainEntityBody = mapBody(alarmingObject.getAlarmingObjectLite(), aspects);
        mapBodyWithFMTopologyAspects(domainEntityBody, alarmingObject, aspects);
        return domainEntityBody;
    }

    public void mapSecondaryClassDefs(final DomainEntityBody domainEntityBody, final AlarmingObjectLite alarmingObject)
            throws AgentException, EntityDeletedException {
        // The body must already have a CommonAspect; there is no null check before it is made
        // modifiable.
        final AspectBody commonAspect = getAspectByName(domainEntityBody, "CommonAspect");
        commonAspect.setModifiable(true);
        final ClassDef classDefFromMetaModel = getClassDefFromMetaModel(alarmingObject);
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "Extended classDef Set to the domainEntityBody is : {0} ",
                    classDefFromMetaModel.getObjectClassAbbreviation());
        }
        commonAspect.setAttributeValue(
                "extendedClassDef", classDefFromMetaModel);
        commonAspect.setAttributeValue("cmClassDef",
                getClassDef(alarmingObject.getCMGroupName()));
        commonAspect.setAttributeValue("displayName", alarmingObject.getPresentationName());
        commonAspect.setAttributeValue(
                "objectSourceType",
                alarmingObject.getObjectClassSources());
        commonAspect.setModifiable(false);
        setAspect(domainEntityBody, commonAspect);

        // The body becomes BOTH only for objects that are not NASDA-only; otherwise its class type
        // is left as it was.
        if (!isNasdaOnlyObject(alarmingObject)) {
            domainEntityBody.setClassType(DomainEntityBody.ClassType.BOTH);
        }
    }

    /*
     * This will map the Cmclassdef related information to MOFCLI entitybody.
     */
    void mapFMTopologyClassDefAspect(final AlarmingObject alarmingObject,
            final DomainEntityBody domainEntityBody)
            throws EntityDeletedException, AgentException {
        // A null group name skips the aspect. Otherwise the aspect name is group plus
        // "#fmTopology", e.g. "G#fmTopology", and it is mapped only if the body supports it.
        final String cmGroupName = alarmingObject.getAlarmingObjectLite().getCMGroupName();
        if (cmGroupName != null) {
            final String cmClassDef = cmGroupName + "#" + FM_TOPOLOGY;
            if (isAspectSupported(domainEntityBody, cmClassDef)) {
                mapCmAspect(domainEntityBody, cmClassDef, alarmingObject);
            }
        }
    }

    /**
     * Writes the given counter; alarmingObject is not used.
     */
    void mapAlarmStateAspect(final AlarmingObject alarmingObject, final DomainEntityBody domainEntityBody,
            final AlarmStateCounter alarmState)
            throws EntityDeletedException, AgentException {
        AlarmStatesAspectDataMapper.mapAlarmStatesAspectWithValues(
                domainEntityBody, alarmState);
    }

    /**
     * With no record, the status is false, stamped with getCurrentTimeStamp. Otherwise the
     * record's flag and its update time in milliseconds are used.
     */
    private void mapUnknownStatusAspectAspect(final AlarmingObject alarmingObject,
            final DomainEntityBody domainEntityBody,
            final UnknownStatus unknownStatus) {
        if (unknownStatus != null) {
            UnknownStatusAspectDataMapper.mapUnknowStatusAspectWithValues(
                    domainEntityBody, unknownStatus.getUnknownStatus(),
                    unknownStatus.getUpdatedTimestamp().getTime());
        }
        else {
            UnknownStatusAspectDataMapper.mapUnknowStatusAspectWithValues(
                    domainEntityBody, false, getCurrentTimeStamp());
        }
    }

    /**
     * Overridable clock for the default unknown-status timestamp.
     */
    public long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Stores the given map itself, so changes the caller makes to it later are seen during
     * mapping.
     */
    public void setNotesIndicator(final Map<String, Boolean> notesIndicator) {
        notesIndicators = notesIndicator;
    }

    public void mapBodyWithFMTopologyAspects(final DomainEntityBody domainEntityBody,
            final AlarmingObject alarmingObject, final String[] aspects)
            throws EntityDeletedException, AgentException {
        // A null or empty aspect list maps nothing extra, not even the alarm and maintenance-mode
        // aspects that mapAspects would add.
        if (aspects != null && aspects.length > 0) {
            mapFMTopologyClassDefAspect(alarmingObject, domainEntityBody);
            mapAspects(alarmingObject, aspects, domainEntityBody);
        }
    }

    /**
     * Shares the caller's map; parents fetched during containment mapping are added to it and are
     * visible to the caller.
     */
    public void setParentAlarmingObjectLites(
            final Map<String, AlarmingObjectLite> parentAlarmingObjectLites) {
        this.parentAlarmingObjectLites = parentAlarmingObjectLites;
    }

    /**
     * Returns the live map, including null entries for parents that were not found.
     */
    public Map<String, AlarmingObjectLite> getParentAlarmingObjectLites() {
        return parentAlarmingObjectLites;
    }

    /**
     * Stores the given map itself; DNs missing from it get the default false status.
     */
    public void setUnknownStatus(Map<String, UnknownStatus> unknownStatus) {
        this.unknownStatus = unknownStatus;
    }

}

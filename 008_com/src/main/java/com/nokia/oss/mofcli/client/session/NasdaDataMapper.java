/*
 * Converts Nasda managed objects, in full ManagedObject or lighter MOLite form, into domain entity
 * bodies keyed by MofKey, and turns entity lists back into MOLite lookups or DN lists. For a full
 * object, mapBody first calls mapBodyWithCommonAspectOnly, which builds the key, picks the class
 * type from any cached body, and fills the common aspect, the class-def aspect and the CM class
 * def. It then fills each requested CM, relationship or containment aspect. Relationship and
 * containment mapping query related objects through NasdaUtility and recursively map any that are
 * not cached, so mapping one object can map several others. Aspects are made modifiable while
 * their attributes are written and locked afterwards.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.impl.NasdaAspectAgentImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.NoSuchParameterException;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Data mapper from Nasda Session to Unified Data model. Converts MOLite &
 * ManagedObject interfaces of Nasda to Unified Data Model prepresentation of
 * Caliber.
 */

public class NasdaDataMapper extends AbstractDataMapper {
    /**
     * Suffix passed to classDefToAspect and appended when building the maintenance-region and site
     * aspect strings in isEntityMrOrSite.
     */
    public static final String NASDA = "nasda";
    /**
     * Class-def aspect names beginning with this prefix are never mapped by
     * mapNasdaClassDefAspect.
     */
    private static final String PLMN = "PLMN";
    /**
     * Parameter name read by getNEVersion; objects whose definition lacks it get a null version.
     */
    private static final String VERSION_PARAMETER_NAME = "version";
    /**
     * Filled on the first call to getNasdaCommonAdaptation and reused after that.
     */
    private static Adaptation theNasdaCommonAdaptation;

    private static final Logger LOGGER = Logger.getLogger(NasdaDataMapper.class.getName());

    /**
     * The key combines the class def resolved through the metamodel, the numeric id and the DN; an
     * AgentException from the class lookup propagates unchanged.
     */
    public static MofKey mapKey(ManagedObject moNasda) throws AgentException {

        ClassDef clazz = getClassDef(moNasda);
        long gid = moNasda.getId();
        String distinguishedName = moNasda.getDN();

        return new MofKey(clazz, gid, distinguishedName);
    }

    /**
     * Same key as the ManagedObject overload; that overload resolves its class through its own
     * MOLite, so both overloads give the same class def for the same object.
     */
    public static MofKey mapKey(MOLite moLiteNasda) throws AgentException {

        ClassDef clazz = getClassDef(moLiteNasda);
        long gid = moLiteNasda.getId();
        String distinguishedName = moLiteNasda.getDN();
        return new MofKey(clazz, gid, distinguishedName);
    }

    public static ClassDef getClassDef(ManagedObject moNasda) throws AgentException {
        MOLite moLiteNasda = moNasda.getMOLite();
        ClassDef classDef = getClassDef(moLiteNasda);

        return classDef;
    }

    /**
     * The adaptation id and class abbreviation come from the class key, but the adaptation version
     * comes from the MOLite itself; all three select the class def in the metamodel.
     */
    public static ClassDef getClassDef(MOLite moLiteNasda) throws AgentException {
        MOClassKey nasdaClassKey = moLiteNasda.getClassKey();
        String adaptationId = nasdaClassKey.getAdaptationId();
        String adaptationVersion = moLiteNasda.getAdaptationVersion();
        String classAbbreviation = nasdaClassKey.getClassAbbreviation();

        return getClassDefFromMetaModel(adaptationId, adaptationVersion, classAbbreviation);
    }

    /**
     * Each requested name is handled by at most one branch, tested in order: CM, then
     * relationship, then containment. Names the body does not support, or that match none of
     * these, are skipped silently. A null result leaves any aspect already on the body in place.
     */
    public static DomainEntityBody mapBody(ManagedObject mo, String[] aspects)
            throws AgentException, EntityDeletedException {

        DomainEntityBody body = mapBodyWithCommonAspectOnly(mo, aspects);
        // The common aspect is already on the body at this point, because mapCommonAspect creates
        // it when absent. The extended class def is written only for connectivity class defs.
        setExtendedClassDefForConnectivityClasses(mo, (MofKey) body.getKey(), body.getAspect("CommonAspect"));

        // Mapping the aspect's attributes from Nasda Def to UDM Def

        for (int i = 0; i < aspects.length; i++) {

            if (body.isAspectSupported(aspects[i]) && isCmAspect(aspects[i])) {
                AspectBody aspect = mapCmAspect(body, aspects[i], mo);

                if (aspect != null) {
                    body.setAspect(aspect);
                }

            } else if (body.isAspectSupported(aspects[i]) && isRelationshipAspect(aspects[i])) {

                AspectBody aspect = mapRelationshipAspect(body, aspects[i]);

                if (aspect != null) {
                    body.setAspect(aspect);
                }
            } else if (body.isAspectSupported(aspects[i]) && isContainmentRelationshipAspect(aspects[i])) {

                AspectBody aspect = mapContainmentRelationshipAspect(body, aspects[i]);

                if (aspect != null) {
                    body.setAspect(aspect);
                }
            }
        }

        return body;
    }

    /**
     * The body comes fresh from getDomainEntityBodyInstance. The cached body, when present, only
     * supplies the class type and the cmClassDef, so the rest of its data is not carried over.
     */
    public static DomainEntityBody mapBodyWithCommonAspectOnly(ManagedObject mo, String[] aspects)
            throws EntityDeletedException, AgentException {

        MofKey key = mapKey(mo);

        DomainEntityBody body = getDomainEntityBodyInstance(key);

        DomainEntityBody cachedEntityBody = null;

        if (isDomainEntityCached(key)) {
            // Fetching the Cached Entity Body

            cachedEntityBody = getDomainEntityBodyInstanceFromCache(key);
        }

        // The class type is settled before any aspect is mapped, so it does not depend on which
        // aspects succeed.
        mapClassType(body, cachedEntityBody);

        AspectBody commonAspect = mapCommonAspect(body, mo);

        if (commonAspect != null) {
            // Reads the common aspect's classDef to choose the class-def aspect and may write
            // displayName into the common aspect. It therefore runs before the common aspect is
            // set on the body.
            mapNasdaClassDefAspect(mo, body, commonAspect);
            mapCmClassDefAspect(commonAspect, cachedEntityBody);
            body.setAspect(commonAspect);

            Object attributeValue = commonAspect.getAttributeValue("distinguishedName");
            LOGGER.log(Level.FINE, "NasdaDataMapper.mapBodyWithCommonAspectOnly {0} ", attributeValue);

        }

        return body;
    }

    /**
     * Class-def aspects are read from the managed object exactly like CM aspects, so this simply
     * delegates to mapCmAspect.
     */
    static AspectBody mapClassDefAspect(DomainEntityBody body, String aspectName, ManagedObject mo)
            throws AgentException, EntityDeletedException {
        return mapCmAspect(body, aspectName, mo);
    }

    /**
     * Only connectivity class defs are affected. For those, the NE version and DN are used to find
     * the equivalent CM class, which is stored as extendedClassDef on the common aspect; other
     * classes leave the aspect untouched.
     */
    public static void setExtendedClassDefForConnectivityClasses(ManagedObject mo, MofKey key,
                                                                 AspectBody commonAspect) {

        if (MetaModel.getDefault().isConnectivityClassDef(key.getClassDef())) {
            // Getting Version of the NE
            AgentIntegrationLogic agentIntegrationLogic = new AgentIntegrationLogic();
            String version = getNEVersion(mo);
            ClassDef classDefFromCM =
                agentIntegrationLogic.getEquivalentMOClassDefFromCM(mo.getDN(), version);
            commonAspect.setAttributeValue("extendedClassDef", classDefFromCM);
        }
    }

    /**
     * Returns null when the object's definition has no version parameter. Otherwise the value is
     * cast to String, so a non-string value would throw ClassCastException.
     */
    static String getNEVersion(ManagedObject managedObject) {
        String version = null;
        ParameterContainerDef parameterDef = managedObject.getDef();
        if (parameterDef.hasParameter(VERSION_PARAMETER_NAME)) {
            version = (String) managedObject.getValue(VERSION_PARAMETER_NAME);
            LOGGER.log(Level.FINEST, "Version of {0} is {1}",
                       new Object[] { managedObject.getDN(), version });
        }

        return version;
    }

    /**
     * Set the classType attribute for the Domain entity body.
     *
     * Here, MO can exist in both CM as well as in NASDA. The instanceList coming
     * from the UI will be having the info of MOs fetched earlier. Hence the way to
     * identify class type needs to be changed. 1. If the MO is deleted, it cannot
     * be fetched new. So if cached, the cached class type is returned (Nasda, CM or
     * Both) 2. If MO is not deleted and not cached, it can be only NASDA (since we
     * only support CM->NASDA & not vice versa)
     **/
    static void mapClassType(DomainEntityBody body, DomainEntityBody cachedEntityBody) {

        // Worked cases: no cached body gives NASDA; a cached body of type NASDA gives NASDA; a
        // cached body whose class type is null gives NASDA; a cached body of type CONFIGURATOR or
        // BOTH gives BOTH. Any other cached type leaves the new body's class type as it was.
        if ((cachedEntityBody == null) || (cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.NASDA))
            || (cachedEntityBody.getClassType() == null)) {
            body.setClassType(DomainEntityBody.ClassType.NASDA);
        } else if (cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.CONFIGURATOR)
            || cachedEntityBody.isTypeOf(DomainEntityBody.ClassType.BOTH)) {
            body.setClassType(DomainEntityBody.ClassType.BOTH);
        }
    }

    /**
     * A lighter list-view mapping. It builds the key, class type and a common aspect holding only
     * DN and instance; it does no cache lookup and maps no CM or relationship aspects, so the
     * aspects argument is not consulted.
     */
    public static DomainEntityBody mapBody(MOLite moLite, String[] aspects) throws AgentException,
                                                                        EntityDeletedException {
        MofKey key = mapKey(moLite);
        DomainEntityBody body = getDomainEntityBodyInstance(key);
        mapClassType(body);
        AspectBody commonAspect =
            mapCommonAspect(body, "CommonAspect", moLite);

        if (commonAspect != null) {
            body.setAspect(commonAspect);
        }

        return body;
    }

    /**
     * The aspect's version is the current time, so each call stamps a new version. An existing
     * aspect of that name on the body is reused rather than replaced.
     */
    public static AspectBody mapCommonAspect(DomainEntityBody body, String aspectName, MOLite mo)
            throws AgentException, EntityDeletedException {
        long version = System.currentTimeMillis();

        AspectBody aspectBody = body.getAspect(aspectName);

        if (aspectBody == null) {
            aspectBody = MofAspectFactory.createAspect(aspectName, body, version);
        }

        aspectBody.setModifiable(true);
        try {

            String dn = mo.getDN();

            aspectBody.setAttributeValue("distinguishedName", dn);

            // The instance is derived from the DN string by the inherited helper rather than read
            // from the object.
            String instance = getCurrentObjectInstanceFromDN(dn);

            aspectBody.setAttributeValue("instance", instance);

        } catch (NoSuchParameterException e) {
            LOGGER.info("Attribute distinguishedName is not a valid parameter name for MO " + mo.getDN());
        }

        aspectBody.setModifiable(false);

        return aspectBody;
    }

    /*
     * CLass type identification for list view
     */
    static void mapClassType(DomainEntityBody body) {
        // Tests the body's own class type, since a fresh body can already carry one. Null becomes
        // NASDA, CONFIGURATOR becomes BOTH, and NASDA or BOTH stay unchanged.
        DomainEntityBody.ClassType classType = body.getClassType();

        if (classType == null) {
            body.setClassType(DomainEntityBody.ClassType.NASDA);
        } else if (body.isTypeOf(DomainEntityBody.ClassType.CONFIGURATOR)) {
            body.setClassType(DomainEntityBody.ClassType.BOTH);
        }

    }

    /**
     * Unlike the MOLite overload, this uses a fixed version of 1 and reads the instance directly
     * from the object. It also records a one-element source-type set holding NASDA.
     */
    public static AspectBody mapCommonAspect(DomainEntityBody body, ManagedObject mo)
            throws AgentException, EntityDeletedException {

        AspectBody aspectBody = body.getAspect("CommonAspect");

        if (aspectBody == null) {
            aspectBody = MofAspectFactory.createAspect("CommonAspect", body, 1L);
        }

        aspectBody.setModifiable(true);
        aspectBody.setAttributeValue("distinguishedName", mo.getDN());
        aspectBody.setAttributeValue("instance", mo.getObjectInstance());
        aspectBody.setAttributeValue("objectSourceType", getNasdaObjectSourceType());
        aspectBody.setModifiable(false);
        return aspectBody;

    }

    /**
     * Turns the common aspect's classDef into the matching aspect name, with the NASDA suffix,
     * through classDefToAspect.
     */
    private static String getClassDefAspectName(DomainEntityBody body, AspectBody aspectBody) {
        String classDefAspectName = null;
        ClassDef classDef =
            (ClassDef) aspectBody.getAttributeValue("classDef");

        classDefAspectName = classDefToAspect(classDef);

        return classDefAspectName;
    }

    /**
     * Only the containment parent attribute is resolved; other attributes of the aspect are
     * ignored. If the DN has no parent, an empty aspect is returned. If the parent cannot be
     * found, the result stays null, so the caller keeps any existing aspect.
     */
    public static AspectBody mapContainmentRelationshipAspect(DomainEntityBody body, String aspectName)
            throws AgentException, EntityDeletedException {
        AspectBody aspectBody = null;

        Set<AttributeType> attributeSet = aspectsToAttributes(new String[] { aspectName });

        for (AttributeType attributeType : attributeSet) {

            String attributeName = attributeType.getName();
            ManagedObject relatedManagedObject = null;

            NasdaUtility utility = NasdaUtility.getInstance();

            if ("Relationship.Containment.parent".equals(attributeName)) {
                String dn = (String) body.getAttributeValue("distinguishedName");

                // Example: a DN "A/B/C" gives parent "A/B"; a DN "A" has no slash and gives null,
                // meaning a root object.
                String parentDN = getParentDn(dn);
                if (parentDN == null) {
                    aspectBody = createAspect(body, aspectName);
                } else {
                    // The parent is resolved in two steps, DN to MOLite and then MOLite to full
                    // ManagedObject. A missing MOLite leaves the list empty, so no parent is set.
                    MOLite queryNasdaMOLiteObject = utility.queryNasdaMOLiteObject(parentDN);
                    ArrayList<MOLite> moLiteList = new ArrayList<MOLite>();
                    if (queryNasdaMOLiteObject != null) {
                        moLiteList.add(queryNasdaMOLiteObject);

                    }
                    List<ManagedObject> queryByMOLites = utility.queryByMOLites(moLiteList);

                    if (queryByMOLites != null && (queryByMOLites.size() > 0)) {
                        relatedManagedObject = queryByMOLites.get(0);
                    }
                }
            }

            if (relatedManagedObject != null) {
                // An uncached parent is mapped in full with the default aspects and interned. That
                // mapping can again resolve its own parent, so the recursion walks up the DN chain
                // until it reaches a cached or root object.
                aspectBody = createAspect(body, aspectName);
                MofKey entityKey = mapKey(relatedManagedObject);

                DomainEntity relatedEntity =
                    DomainEntity.instance("MOFCLI_MofObject", entityKey);

                if (!relatedEntity.isCached()) {
                    DomainEntityBody relatedDomainEntityBody =
                        mapBody(relatedManagedObject, NasdaAspectAgentImpl.DEFAULT_ASPECTS);

                    relatedEntity = relatedDomainEntityBody.intern().getReference();
                }
                aspectBody.setAttributeValue(attributeType.getName(), relatedEntity);
            }
        }

        // Locked only when an aspect was created; a null result is returned as is.
        if (aspectBody != null) {
            aspectBody.setModifiable(false);
        }

        return aspectBody;
    }

    /**
     * Returns a modifiable aspect stamped with the current time; the caller must lock it after
     * writing attributes.
     */
    private static AspectBody createAspect(DomainEntityBody body, String aspectName) {
        AspectBody aspectBody =
            MofAspectFactory.createAspect(aspectName, body, System.currentTimeMillis());

        aspectBody.setModifiable(true);

        return aspectBody;
    }

    /**
     * The source is identified by the gid and DN already on the body, so the common aspect must be
     * mapped first. The returned aspect is never null, but attributes whose related object is not
     * found stay unset.
     */
    public static AspectBody mapRelationshipAspect(DomainEntityBody body, String aspectName)
            throws AgentException, EntityDeletedException {
        long version = System.currentTimeMillis();
        AspectBody aspectBody = MofAspectFactory.createAspect(aspectName, body, version);
        aspectBody.setModifiable(true);

        Set<AttributeType> attributeSet = aspectsToAttributes(new String[] { aspectName });

        Long sourceGid = (Long) body.getAttributeValue("gid");
        String sourceDn = (String) body.getAttributeValue("distinguishedName");

        MOKey sourceKey = new MOKey(sourceGid, sourceDn);

        for (AttributeType attributeType : attributeSet) {
            Object value = null;
            body.getDisplayName();

            String attributeName = attributeType.getName();
            ManagedObject relatedManagedObject = null;

            NasdaUtility utility = NasdaUtility.getInstance();

            // Maintenance-region and site relations are not queried when the entity is itself a
            // maintenance region or site. The agent relation is always queried, and any other
            // attribute name is left unset.
            if (("Relationship.Maintenance.maintenanceRegion".equals(attributeName))
                || ("Relationship.SiteRel.site".equals(attributeName))) {

                boolean isMrOrSite = isEntityMrOrSite(body);
                if (!isMrOrSite) {

                    relatedManagedObject =
                        utility.queryNasdaRelatedMOLite(attributeType.getName(), sourceKey);

                }

            } else if ("Relationship.AgentRel.agent".equals(attributeName)) {

                relatedManagedObject =
                    utility.queryNasdaRelatedMOLite(attributeType.getName(), sourceKey);
            }

            if (relatedManagedObject != null) {

                MofKey entityKey = mapKey(relatedManagedObject);

                DomainEntity relatedEntity =
                    DomainEntity.instance("MOFCLI_MofObject", entityKey);

                // As in containment mapping, an uncached related object is mapped fully with the
                // default aspects and interned, so related entities are built on demand.
                if (!relatedEntity.isCached()) {
                    DomainEntityBody relatedDomainEntityBody =
                        mapBody(relatedManagedObject, NasdaAspectAgentImpl.DEFAULT_ASPECTS);

                    relatedEntity = relatedDomainEntityBody.intern().getReference();
                }
                aspectBody.setAttributeValue(attributeType.getName(), relatedEntity);
            }

            value = mapAttributeFromMDL2Server(attributeType, value);
        }

        aspectBody.setModifiable(false);
        return aspectBody;
    }

    /**
     * Returns the DN up to its last "/", or null when there is no slash; the DN must not be null.
     */
    private static String getParentDn(String dn) {
        String parentDN = null;
        int index = dn.lastIndexOf("/");
        if (index != -1) {
            parentDN = dn.substring(0, index);
        }
        return parentDN;
    }

    /**
     * Builds "classId#release#adaptationId#nasda" and compares it with the maintenance-region and
     * site aspect constants. For example, class "X", release "1", adaptation "a" give
     * "X#1#a#nasda". Keys that are not MofKey return false.
     */
    private static boolean isEntityMrOrSite(DomainEntityBody body) {

        DomainEntityKey key = body.getKey();

        boolean result = false;

        if (key instanceof MofKey) {
            ClassDef classDef = ((MofKey) key).getClassDef();
            String classId = classDef.getId();
            String release = classDef.getAdaptation().getRelease();
            String adaptationId = classDef.getAdaptation().getId();

            String aspect = classId + "#" + release + "#" + adaptationId + "#" + NasdaDataMapper.NASDA;

            if (MofObject.MAINTENANCE_REGION_ASPECT.equals(aspect) || MofObject.SITE_ASPECT.equals(aspect)) {

                result = true;

            }

            else {

                result = false;

            }

        }

        return result;
    }

    /**
     * Exact, case-sensitive comparison; no other name counts as the relationship aspect.
     */
    private static boolean isRelationshipAspect(String aspectName) {
        return "RelationshipAspect#Nasda".equals(aspectName);
    }

    /**
     * Exact, case-sensitive comparison; no other name counts as the containment aspect.
     */
    private static boolean isContainmentRelationshipAspect(String aspectName) {
        return "ContainmentAspect#Nasda".equals(aspectName);
    }

    /**
     * The version is taken from the object's modification time, so an unchanged object yields the
     * same version. Each attribute of the aspect type is read by name and passed through
     * mapEnumerationValue. Attributes the object lacks are logged and left unset, and the
     * remaining attributes are still mapped.
     */
    public static AspectBody mapCmAspect(DomainEntityBody body, String aspectName, ManagedObject mo)
            throws AgentException, EntityDeletedException {

        Date modificationTime = mo.getModificationTime();
        long version = modificationTime.getTime();

        AspectBody aspectBody = MofAspectFactory.createAspect(aspectName, body, version);

        aspectBody.setModifiable(true);

        Set<AttributeType> attributeSet = aspectsToAttributes(new String[] { aspectName });

        for (AttributeType attributeType : attributeSet) {
            try {
                Object value = null;
                value = mo.getValue(attributeType.getName());
                value = mapEnumerationValue(attributeType, value);
                aspectBody.setAttributeValue(attributeType.getName(), value);
            } catch (NoSuchParameterException e) {
                LOGGER.info("Attribute " + attributeType.getName() + " is not a valid parameter name for MO "
                    + mo.getDN());
            }

        }
        aspectBody.setModifiable(false);
        return aspectBody;
    }

    /**
     * Gathers the attribute types of all named aspects of the MOFCLI_MofObject type; the set
     * removes attribute types shared between aspects. Each name must be an aspect of that type, or
     * the null aspect lookup throws.
     */
    public static Set<AttributeType> aspectsToAttributes(String[] aspects) {
        Set<AttributeType> allAttributes = new HashSet<AttributeType>();
        DomainEntityType entityType =
            DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");

        for (String aspectName : aspects) {
            AspectType aType = entityType.getAspect(aspectName);
            AttributeType[] attributes = aType.getAttributes();

            for (AttributeType attributeType : attributes) {
                allAttributes.add(attributeType);
            }
        }
        return allAttributes;
    }

    /**
     * Makes one DN lookup per body, in iteration order. DNs that resolve to null are dropped, so
     * the result can be shorter than the input.
     */
    public static List<MOLite> mapKeys(EntityBodyList entityBodyList) throws AgentException {
        List<MOLite> moLiteList = new ArrayList<MOLite>();

        EntityBodyIterator iterator = entityBodyList.iterator();

        while (iterator.hasNext()) {
            DomainEntityBody domainEntityBody = iterator.next();
            MOLite liteObject =
                NasdaUtility.getInstance()
                            .queryNasdaMOLiteObject((String) domainEntityBody.getAttributeValue("distinguishedName"));
            if (liteObject != null) {
                moLiteList.add(liteObject);
            }
        }

        return moLiteList;
    }

    /**
     * Batch DN lookup; a null result is replaced by an empty list, so callers never receive null.
     */
    public static List<MOLite> mapKeys(ArrayList<String> nasdaDNs) throws AgentException {

        List<MOLite> moLiteList =
            (List<MOLite>) NasdaUtility.getInstance().queryNasdaMOLiteObjects(nasdaDNs);

        if (moLiteList == null) {
            moLiteList = new ArrayList<MOLite>();
        }

        return moLiteList;
    }

    public static Adaptation getNasdaCommonAdaptation() {
        if (theNasdaCommonAdaptation == null) {
            theNasdaCommonAdaptation = MetaModel.getDefault().getLatestAdaptation("com.jalrorio.netact.nasda.common");
        }

        return theNasdaCommonAdaptation;
    }

    /**
     * Collects one DN per entity in iterator order; an entity without a DN contributes a null
     * entry.
     */
    public static ArrayList<String> mapKeys(EntityCollection entities) throws AgentException,
                                                                      NoSuchElementException,
                                                                      ModelException {
        ArrayList<String> dnList = new ArrayList<String>();

        EntityIterator iterator = entities.iterator();

        while (iterator.hasNext()) {
            DomainEntity domainEntity = iterator.next();
            dnList.add((String) domainEntity.getAttributeValue("distinguishedName"));
        }
        return dnList;
    }

    public static String classDefToAspect(ClassDef classDef) {
        return classDefToAspect(classDef, NASDA);
    }

    /**
     * Writes the DN and instance onto the interned entity reference of mo rather than onto its
     * body.
     */
    public static void setCommonParameters(ManagedObject moNasda, MofObjectImpl mo) {
        DomainEntity domainEntity = mo.intern().getReference();
        domainEntity.setAttributeValue("distinguishedName", moNasda.getDN());
        domainEntity.setAttributeValue("instance", moNasda.getObjectInstance());
    }

    /**
     * Names beginning with PLMN, and aspects the body does not support, are skipped. When the
     * class-def aspect type has a name attribute, the object's name value is copied into
     * displayName; a missing name parameter throws to the caller.
     */
    private static void mapNasdaClassDefAspect(ManagedObject mo, DomainEntityBody body, AspectBody commonAspect)
            throws AgentException, EntityDeletedException {
        String classDefAspectName = getClassDefAspectName(body, commonAspect);
        AspectBody classDefAspect;
        classDefAspect = null;

        if (!classDefAspectName.startsWith(PLMN) && body.isAspectSupported(classDefAspectName)) {

            classDefAspect = mapClassDefAspect(body, classDefAspectName, mo);
            body.setAspect(classDefAspect);

            if (classDefAspect.getType().hasAttribute("name")) {
                commonAspect.setAttributeValue("displayName",
                                               mo.getValue("name"));
            }
        }
    }

    /**
     * Carries cmClassDef over from the cached body's common aspect so that remapping keeps the CM
     * link; with no cached body nothing is written.
     */
    private static void mapCmClassDefAspect(AspectBody commonAspect, DomainEntityBody cachedEntityBody) {
        if (cachedEntityBody != null) {

            ClassDef cmClassDef =
                (ClassDef) cachedEntityBody.getAttributeValue("CommonAspect",
                                                              "cmClassDef");

            commonAspect.setAttributeValue("cmClassDef", cmClassDef);

            LOGGER.log(Level.FINEST, "CM ClassDef aspect mapped to {0} is {1}",
                       new Object[] { commonAspect.getAttributeValue("distinguishedName"),
                                      cmClassDef });
        }
    }

    /**
     * Builds a new set on every call, so each aspect receives its own instance.
     */
    private static Set<ObjectClassSource> getNasdaObjectSourceType() {
        Set<ObjectClassSource> nasdaObjectClassSource = new HashSet<ObjectClassSource>();
        nasdaObjectClassSource.add(ObjectClassSource.NASDA);
        return nasdaObjectClassSource;
    }
}

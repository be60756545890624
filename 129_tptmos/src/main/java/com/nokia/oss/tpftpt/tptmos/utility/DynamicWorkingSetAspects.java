/*
 * Sorts working-set object classes and selected attributes into NASDA, CM and FM buckets, and
 * returns maps from MOType to lists of ObjectClassDefKey. The default aspects are looked up once
 * from two domain types and cached in static fields that every instance shares.
 * getWsDefaultAspectNames and the FM attribute lookup read those static fields, so
 * getDefaultWorkingSetAspects must have filled them first. The three-argument
 * getObjectClassDefKeys returns the class keys and also stores the matching attribute sets in an
 * instance field, which getAttributeTypes then reads.
 */
package com.nokia.oss.tpftpt.tptmos.utility;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmos.attributes.ObjectClassAttributes;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * This class is responsible for providing the default aspects as well as the
 * default attributes of the working set. The {@code ClassDef} managable object
 * blueprint is mapped to the {@code WSGUI_Base} domain entity. Each blueprint is
 * mapped to the {@code DomainEntityType} object. {@code DomainEntityType}
 * object is responsible to provide all the working set aspects and the
 * attributes that are defualt for the working set.
 * <p>
 * Default attributes are stored in the two agreegation aspects availale in the
 * domain model and default aspects of working set are present in the each
 * individual mapped domain entity type. This class lookup for already
 * implemented domain type {@code WSGUI_Base} and {@code MOFCLI_MofObject} and
 * then populate the list containing only the aggregation aspects and ws default
 * aspects.
 * <p>
 * Apart from the default aspects, this class also populate the map containing
 * the {@code ObjectClassDefKey} and {@code AttributeType} objects based on the
 * selected attributes and the existing {@code ClassDef} objects in the working
 * set.
 * <p>
 * This class also contains logic to determine the type of selected attribtes
 * and relationship atributes.
 *
 */
public class DynamicWorkingSetAspects {

    /**
     * Attribute name checked on NASDA classes. When the attribute is present, a NASDA
     * counterpart's key takes the release of the original class instead of its own.
     */
    private static final String VERSION = "version";

    /**
     * Set by getDefaultWorkingSetAspects and shared by all instances. It stays null until that
     * method runs without a lookup failure.
     */
    private static DomainEntityType mofAspect = null;

    private static final Logger LOGGER = Logger.getLogger(DynamicWorkingSetAspects.class.getName());

    // default list containing working set default aspects
    private static List<AspectType> defaultAspects = new ArrayList<AspectType>();

    /**
     * Holds the WSGUI_Base domain type, shared statically. getWsDefaultAspectNames and
     * getFMAspects read it without checking whether it is null.
     */
    private static DomainEntityType wsBaseAspect = null;

    /**
     * Null until the three-argument getObjectClassDefKeys runs. Each call replaces it with a new
     * map.
     */
    private HashMap<MOType, Set<AttributeType>> attributeTypeKeys;

    /**
     * This method will be used for providing the default working set aspects
     *
     * @return List containing default aspects
     */
    public List<AspectType> getDefaultWorkingSetAspects() {
        // The lookups run only while the shared list is empty. If a lookup throws before any
        // aspect is added, the list stays empty and the next call tries again. If it throws
        // partway through addDefaultAspects, the partly filled list is kept and never completed.
        if (defaultAspects.isEmpty()) {
            try {
                mofAspect = getMofEntityType();
                wsBaseAspect = getWorkingsetEntityType();
                // Both fields must be assigned before this call, because addDefaultAspects reads
                // them directly.
                addDefaultAspects();
            } catch (LookupException e) {
                LOGGER.log(Level.SEVERE, " Agent exception occured ", e);
            }
        }
        // The shared static list itself is returned, so any change a caller makes is seen by every
        // instance.
        return defaultAspects;
    }

    /**
     * Protected so a subclass can supply the working-set domain type without going through the
     * global DomainModel.
     */
    protected DomainEntityType getWorkingsetEntityType() {
        return DomainModel.getDefault().lookupDomainType("WSGUI_Base");
    }

    /**
     * Same idea as the lookup above, for the MOF object domain type that supplies the relationship
     * and alarm-state aspects.
     */
    protected DomainEntityType getMofEntityType() {
        return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
    }

    /**
     * Adds five aspects in a fixed order: four from WSGUI_Base, then one relationship aspect from
     * the MOF type. It is only called while the list is empty, so entries are not duplicated.
     */
    private void addDefaultAspects() {
        defaultAspects.add(wsBaseAspect.getAspect("WSGUI_BaseAspect"));
        defaultAspects.add(wsBaseAspect.getAspect("WSGUI_AlarmStatesAspect"));
        defaultAspects.add(wsBaseAspect.getAspect("WSGUI_MaintenanceModeAttributes"));
        defaultAspects.add(wsBaseAspect.getAspect("WSGUI_UnknownStatusAspect"));
        defaultAspects.add(mofAspect.getAspect("RelationshipAspect#Nasda"));
    }

    /**
     * This method will be used for providing the default attributes of the
     * working set
     *
     * @return List of attributes
     */

    public List<String> getWsDefaultAspectNames() {
        // Collects every attribute name of WSGUI_BaseAspect, then only the first name of the
        // unknown-status aspect and of the maintenance-mode aspect. On a LookupException, the
        // names gathered so far are returned.
        List<String> listOfAspectNames = new ArrayList<String>();
        try {
            String[] aspectName = wsBaseAspect.getAspect("WSGUI_BaseAspect").getAttributeNames();
            for (String name : aspectName) {
                listOfAspectNames.add(name);
            }
            // Index 0 assumes the aspect has at least one attribute. An empty array throws
            // ArrayIndexOutOfBoundsException, which the catch below does not handle.
            listOfAspectNames.add(wsBaseAspect.getAspect("WSGUI_UnknownStatusAspect").getAttributeNames()[0]);
            listOfAspectNames.add(wsBaseAspect.getAspect("WSGUI_MaintenanceModeAttributes").getAttributeNames()[0]);
        } catch (LookupException e) {
            LOGGER.log(Level.SEVERE, " Lookup exception occured ", e);
        }
        return listOfAspectNames;
    }

    /**
     * This method is used to provide the type of selected attributes
     *
     * @param attributeType
     *            = attribute whose criteria needs to be identified.
     * @return Criteria of the selected attribute.
     */
    public List<MOType> getAttributeCriteriaType(AttributeType attributeType) {
        // Never returns null. "distinguishedName" or "name" gives [NASDA, CM, FM]; a name found in
        // the FM aspects gives [FM]; anything else gives an empty list. The empty case sends
        // callers to populateOnlyClasses instead of the criteria-based routing.
        List<MOType> moType = new ArrayList<MOType>();
        if (isDNorName(attributeType)) {
            moType.add(MOType.NASDA);
            moType.add(MOType.CM);
            moType.add(MOType.FM);
        } else if (getFmAttributes().contains(attributeType.getName())) {
            moType.add(MOType.FM);
        }
        LOGGER.log(Level.FINEST, " Attribute type for {0} is {1}", new Object[] { attributeType, moType });
        return moType;
    }

    /**
     * Check if the selected attribute is distingushedName or Name.
     *
     * @param attributeType
     *            = Attribute to be check
     * @return distinguishedName or Name attribute.
     */
    boolean isDNorName(AttributeType attributeType) {
        // Both names are matched exactly, including case.
        return ("distinguishedName").equals(attributeType.getName()) || "name".equals(attributeType.getName());
    }

    /**
     * Method used to check whether the selected attribute present in the
     * domainEntityobject and mapped to classdef object.
     *
     * @param selectedAttributeName
     *            = attribute name to be check.
     * @param classDef
     *            = ClassDef objects which needs to be check.
     * @return attribute present or not.
     */
    protected boolean isAttributeSupported(String selectedAttributeName, ClassDef classDef) {
        // Builds a template domain entity for the class and scans the attribute names of each
        // supported aspect for an exact match. Each call creates new ObjectClassAttributes and a
        // new template. On an AgentException the error is reported and false is returned.
        boolean isSupported = false;
        try {
            ObjectClassAttributes classAttribute = new ObjectClassAttributes();
            DomainEntity entity = classAttribute.createDomainEntityTemplate(classDef);
            String[] supportedAspects = classAttribute.getSupportedAspects(entity);
            for (String aspect : supportedAspects) {
                AspectType aspectType = entity.getType().getAspect(aspect);
                String[] attributeNames = aspectType.getAttributeNames();
                for (String attributeName : attributeNames) {
                    // The break leaves only the inner loop. The remaining aspects are still
                    // scanned, but isSupported cannot return to false.
                    if (attributeName.equals(selectedAttributeName)) {
                        isSupported = true;
                        LOGGER.log(Level.FINEST, " Attribute {0} is present in class {1}", new Object[] {
                                selectedAttributeName,
                                classDef.getObjectClassAbbreviation() + ":" + classDef.getAdaptation().getId() });
                        break;
                    }
                }
            }
        } catch (AgentException e) {
            // The error is sent both to the NetBeans ErrorManager instance and to the class
            // logger.
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli")
                    .notify(ErrorManager.ERROR, e);
            LOGGER.log(Level.SEVERE, " Agent exception occured ", e);
        }
        return isSupported;
    }

    /**
     * This method is used to provide the list of ObjectClassDefKeys mapped to
     * the respective class types when all the existing {@code ClassDef} objects
     * in the ws are selected.
     *
     * @param classDefs
     *            = ClassDef objects containing selected object classes.
     * @return ObjectclassDefKey list mapped according to the CM,FM and NASDA
     */
    @SuppressWarnings("unchecked")
    public Map<MOType, List<ObjectClassDefKey>> getObjectClassdefKeys(ClassDef[] classDefs) {
        // Sets collapse repeated keys before they become lists. Each class is routed by the first
        // type that matches, in the order NASDA, CM, FM; a class of none of these types
        // contributes nothing. An empty array gives three empty lists.
        Set<ObjectClassDefKey> nasdaClasses = new HashSet<ObjectClassDefKey>();
        Set<ObjectClassDefKey> cmClasses = new HashSet<ObjectClassDefKey>();
        Set<ObjectClassDefKey> fmClasses = new HashSet<ObjectClassDefKey>();
        ObjectClassAttributes classAttribute = new ObjectClassAttributes();
        for (ClassDef classDef : classDefs) {
            if (isNasdaClass(classDef)) {
                addNasdaTypesBasedOnVersionAttribute(nasdaClasses, classDef);
            } else if (isCMClass(classDef)) {
                // A CM class puts its key in both the CM and the FM set, and may also add its
                // NASDA counterpart.
                addCMTypesAndNasdaTypesIfClassDefIsPresentInNasda(nasdaClasses, cmClasses, fmClasses, classAttribute,
                        classDef);
            } else if (isFMClass(classDef)) {
                addFMTypeAndNasdaTypeIfClassDefIsPresentInNasda(nasdaClasses, fmClasses, classAttribute, classDef);
            }
        }
        // The result always has all three MOType keys, even when their lists are empty.
        return populateClassDefKeys(nasdaClasses, cmClasses,
                fmClasses);
    }

    /**
     * Either branch adds the key built from the class's own adaptation release. The version check
     * only decides which log line is written.
     */
    private void addNasdaTypesBasedOnVersionAttribute(Set<ObjectClassDefKey> nasdaClasses, ClassDef classDef) {
        boolean isSupported = isAttributeSupported(VERSION, classDef);

        if (isSupported) {
            ObjectClassDefKey classDefKey = getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease());
            nasdaClasses.add(classDefKey);
            LOGGER.log(Level.FINEST, " ObjectClassDefKey added to NASDA class lists :{0} ", new Object[] { classDefKey });
        } else {
            ObjectClassDefKey classDefKey = getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease());
            nasdaClasses.add(classDefKey);
            LOGGER.log(Level.FINEST, " ObjectClassDefKey added to NASDA class lists : {0} ", new Object[] { classDefKey });
        }
    }

    /**
     * Adds the NASDA counterpart first, if there is one, and then the FM class's own key built
     * from its own release.
     */
    private void addFMTypeAndNasdaTypeIfClassDefIsPresentInNasda(Set<ObjectClassDefKey> nasdaClasses,
            Set<ObjectClassDefKey> fmClasses, ObjectClassAttributes classAttribute, ClassDef classDef) {
        addNasdaClassDefIfPresent(nasdaClasses, classAttribute, classDef);
        ObjectClassDefKey classDefKey = getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease());
        fmClasses.add(classDefKey);
        LOGGER.log(Level.FINEST, " ObjectClassDefKey added to FM class lists : {0} ", new Object[] { classDefKey });
    }

    /**
     * The same key is added to both the FM and the CM sets, so a CM class is also queried as FM.
     */
    private void addCMTypesAndNasdaTypesIfClassDefIsPresentInNasda(Set<ObjectClassDefKey> nasdaClasses,
            Set<ObjectClassDefKey> cmClasses, Set<ObjectClassDefKey> fmClasses, ObjectClassAttributes classAttribute,
            ClassDef classDef) {
        addNasdaClassDefIfPresent(nasdaClasses, classAttribute, classDef);
        ObjectClassDefKey classDefKey = getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease());
        fmClasses.add(classDefKey);
        cmClasses.add(classDefKey);
        LOGGER.log(Level.FINEST, " ObjectClassDefKey added to CM and FM class lists :{0} ", new Object[] { classDefKey });
    }

    /**
     * For a class that has a NASDA counterpart, the counterpart's adaptation id is always used.
     * The release is the original class's when the counterpart has "version", and the
     * counterpart's own otherwise. Example: a CM class at release R2 whose counterpart is at R1
     * gives key (counterpartId, R2) with version and (counterpartId, R1) without.
     */
    private void addNasdaClassDefIfPresent(Set<ObjectClassDefKey> nasdaClasses, ObjectClassAttributes classAttribute,
            ClassDef classDef) {
        if (classAttribute.isClassDefPresentInNasda(classDef)) {
            ClassDef nasdaClassDef = classAttribute.getNasdaClassDef(classDef);
            boolean supported = isAttributeSupported(VERSION, nasdaClassDef);

            if (supported) {
                ObjectClassDefKey classDefKey = getObjectClassDefKeys(nasdaClassDef,
                        classDef.getAdaptation().getRelease());
                nasdaClasses.add(classDefKey);
                LOGGER.log(Level.FINEST, " ObjectClassDefKey added to NASDA class lists : {0} ", new Object[] { classDefKey });
            } else {
                ObjectClassDefKey classDefKey = getObjectClassDefKeys(nasdaClassDef,
                        nasdaClassDef.getAdaptation().getRelease());
                nasdaClasses.add(classDefKey);
                LOGGER.log(Level.FINEST, " ObjectClassDefKey added to NASDA class lists : {0} ", new Object[] { classDefKey });
            }
        }
    }

    /**
     * Combines the class's adaptation id, the given release and the class abbreviation. Callers
     * choose the release, which is how a NASDA counterpart can be keyed under another class's
     * release.
     */
    private ObjectClassDefKey getObjectClassDefKeys(ClassDef classDef, String release) {
        AdaptationDefKey key = AdaptationDefKey.getKey(classDef.getAdaptation().getId(), release);
        return ObjectClassDefKey.getKey(key, classDef.getObjectClassAbbreviation());
    }

    /**
     * This method is used to get the relationShip type attribute based on the
     * respective strings
     *
     * @param attributeType
     *            = attribute whose criteria needs to be identified.
     * @return type of relationship attribute.
     */
    public Type getRelationShipType(AttributeType attributeType) {
        // Only these three names match exactly. Any other attribute gives null, which callers must
        // handle.
        Type type = null;
        if ("Relationship.Maintenance.maintenanceRegion".equals(attributeType.getName())) {
            type = Type.MAINTENANCE_REGION;
        } else if ("Relationship.SiteRel.site".equals(attributeType.getName())) {
            type = Type.SITE;
        } else if ("Relationship.AgentRel.agent".equals(attributeType.getName())) {
            type = Type.AGENT;
        }
        LOGGER.log(Level.FINEST, " Type of relationship attribute for {0} is {1} : ", new Object[] { attributeType, type });
        return type;
    }

    // get list of Fm attributes from the aspects
    private List<String> getFmAttributes() {
        // Flattens the three FM aspects into one list in their order. Names that repeat across
        // aspects are kept.
        List<String> names = new ArrayList<String>();
        List<String[]> attributeNames = getFMAspects();
        for (String[] fmAttributesName : attributeNames) {
            for (String attrName : fmAttributesName) {
                names.add(attrName);
            }

        }
        return names;
    }

    // fm aspects
    @SuppressWarnings("unchecked")
    protected List<String[]> getFMAspects() {
        // Reads the static aspect fields, so getDefaultWorkingSetAspects must have run first.
        // Alarm states come from the MOF type's AlarmStates aspect, not from the WSGUI alarm-state
        // aspect.
        List<String[]> aspectNames = new ArrayList<String[]>();
        aspectNames.add(wsBaseAspect.getAspect("WSGUI_MaintenanceModeAttributes").getAttributeNames());
        aspectNames.add(mofAspect.getAspect("AlarmStates").getAttributeNames());
        aspectNames.add(wsBaseAspect.getAspect("WSGUI_UnknownStatusAspect").getAttributeNames());
        return aspectNames;
    }

    /**
     * This method is used to provide the list of ObjectClassDefKeys mapped to
     * the respective class types when selected attributes and {code ClassDef}
     * objects exist in the working set
     *
     * @param classDefs
     *            = ClassDef objects containing selected object classes.
     * @param validAttributes
     *            = All attributes listed in the condition builder for the
     *            respective criteria
     *
     * @return ObjectclassDefKey list mapped according to the CM,FM and NASDA.
     */
    @SuppressWarnings("unchecked")
    public Map<MOType, List<ObjectClassDefKey>> getObjectClassDefKeys(ClassDef[] classDefs,
            List<AttributeType> validAttributes, boolean isSave) {
        // For each attribute, the criteria list is computed once and then applied to every class,
        // so the work grows with attributes times classes, and each support check builds a
        // template. Six sets are filled: the three class sets are returned, and the three
        // attribute sets are stored in the field. isSave only matters in addClasses.
        Set<ObjectClassDefKey> nasdaClasses = new HashSet<ObjectClassDefKey>();
        Set<ObjectClassDefKey> cmClasses = new HashSet<ObjectClassDefKey>();
        Set<ObjectClassDefKey> fmClasses = new HashSet<ObjectClassDefKey>();

        Set<AttributeType> nasdaAttribute = new HashSet<AttributeType>();
        Set<AttributeType> cmAttribute = new HashSet<AttributeType>();
        Set<AttributeType> fmAttribute = new HashSet<AttributeType>();

        for (AttributeType attributeType : validAttributes) {
            List<MOType> type = getAttributeCriteriaType(attributeType);
            for (ClassDef classDef : classDefs) {
                populateSpecificAttributesAndClasses(nasdaClasses, cmClasses, fmClasses, nasdaAttribute, cmAttribute,
                        fmAttribute, attributeType, type, classDef, isSave);
            }
        }
        // This runs before the return, so getAttributeTypes reflects this call once it returns.
        populateAttributeTypeKeys(nasdaAttribute, cmAttribute, fmAttribute);
        return populateClassDefKeys(nasdaClasses, cmClasses, fmClasses);
    }

    private void populateSpecificAttributesAndClasses(Set<ObjectClassDefKey> nasdaClasses,
            Set<ObjectClassDefKey> cmClasses, Set<ObjectClassDefKey> fmClasses, Set<AttributeType> nasdaAttribute,
            Set<AttributeType> cmAttribute, Set<AttributeType> fmAttribute, AttributeType attributeType,
            List<MOType> type, ClassDef classDef, boolean isSave) {
        // A non-empty criteria list uses the type-based rules. An empty list, meaning an attribute
        // that is neither DN/name nor FM, uses support checks against each class instead.
        if (type != null && !type.isEmpty()) {
            populateBothClassAndMoType(nasdaClasses, cmClasses, fmClasses, nasdaAttribute, cmAttribute, fmAttribute,
                    attributeType, type, classDef, isSave);
        } else {
            populateOnlyClasses(nasdaClasses, cmClasses, fmClasses, nasdaAttribute, cmAttribute, fmAttribute,
                    attributeType, classDef, isSave);
        }
    }

    private void populateBothClassAndMoType(Set<ObjectClassDefKey> nasdaClasses,
            Set<ObjectClassDefKey> cmClasses, Set<ObjectClassDefKey> fmClasses, Set<AttributeType> nasdaAttribute,
            Set<AttributeType> cmAttribute, Set<AttributeType> fmAttribute, AttributeType attributeType,
            List<MOType> type, ClassDef classDef, boolean isSave) {
        // The blocks below are independent ifs, so one pair can match several of them. Example:
        // "name" with a CM class matches the first block, CM-CM and FM-CM, so the attribute lands
        // in all three attribute sets and the key lands in the CM and FM sets. An FM-only
        // attribute with a CM class matches only FM-CM.
        if (isNasdaAttribute(type) && isCMClass(classDef)) {
            nasdaAttribute.add(attributeType);
            // The attribute was already added to the NASDA set just above. It therefore stays
            // recorded as NASDA even when the counterpart lacks it or does not exist.
            addNasdaSupportedClasses(nasdaClasses, nasdaAttribute, attributeType, classDef);
            cmClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
        }
        if (isCMAttributeAndCMClass(type, classDef)) {
            populateAttributeTypeAndClass(cmClasses, cmAttribute, attributeType, classDef);
        }
        if (isFMAttributeAndFMClass(type, classDef)) {
            populateAttributeTypeAndClass(fmClasses, fmAttribute, attributeType, classDef);
        }
        // A CM-typed attribute on a NASDA class is recorded as CM, but the class key goes into the
        // NASDA set.
        if (isCMType(type) && isNasdaClass(classDef)) {
            addToAttributeTypeSet(cmAttribute, attributeType);
            addNasdaTypesBasedOnVersionAttribute(nasdaClasses, classDef);
        }
        // A NASDA class key is placed in the FM set when the attribute has FM criteria.
        if (isFMType(type) && isNasdaClass(classDef)) {
            populateAttributeTypeAndClass(fmClasses, fmAttribute, attributeType, classDef);
        }
        if (isFMAttributeAndCMClass(type, classDef)) {
            populateAttributeTypeAndClass(fmClasses, fmAttribute, attributeType, classDef);
        }
        // The attribute is recorded as CM while the FM class key goes into the FM set. A
        // supporting NASDA counterpart is also added.
        if (isCMAttributeAndFMClass(type, classDef)) {
            addNasdaSupportedClasses(nasdaClasses, nasdaAttribute, attributeType, classDef);
            cmAttribute.add(attributeType);
            fmClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
        }
        // The counterpart is checked first, and then the attribute is recorded as NASDA whatever
        // that check found.
        if (isNasdaAttribute(type) && isFMClass(classDef)) {
            addNasdaSupportedClasses(nasdaClasses, nasdaAttribute, attributeType, classDef);
            nasdaAttribute.add(attributeType);
        }
        // A NASDA attribute on a NASDA class adds the class's own key and records the attribute as
        // NASDA.
        if (isNasdaTypeAndNasdaClass(type, classDef)) {
            addNasdaTypesBasedOnVersionAttribute(nasdaClasses, classDef);
            addToAttributeTypeSet(nasdaAttribute, attributeType);
        }
    }

    /**
     * The first check that matches wins, in the order CM, NASDA, FM. This differs from the
     * NASDA-first order in getObjectClassdefKeys, which only matters for a class that reports more
     * than one type.
     */
    private void populateOnlyClasses(Set<ObjectClassDefKey> nasdaClasses, Set<ObjectClassDefKey> cmClasses,
            Set<ObjectClassDefKey> fmClasses, Set<AttributeType> nasdaAttribute, Set<AttributeType> cmAttribute,
            Set<AttributeType> fmAttribute, AttributeType attributeType, ClassDef classDef, boolean isSave) {
        if (isCMClass(classDef)) {
            addClasses(nasdaClasses, cmClasses, nasdaAttribute, cmAttribute, attributeType, classDef, isSave);
        } else if (isNasdaClass(classDef)) {
            addNasdaTypesBasedOnAttributeAvailability(nasdaClasses, nasdaAttribute,
                    attributeType, classDef);
        } else if (isFMClass(classDef)) {
            // The FM sets are passed into the parameters named for CM, so FM classes follow the
            // same addClasses rules.
            addClasses(nasdaClasses, fmClasses, nasdaAttribute, fmAttribute, attributeType, classDef, isSave);
        }
    }

    private boolean isNasdaTypeAndNasdaClass(List<MOType> type, ClassDef classDef) {
        return isNasdaAttribute(type) && isNasdaClass(classDef);
    }

    private void populateAttributeTypeAndClass(Set<ObjectClassDefKey> objectClasses, Set<AttributeType> attributeTypes,
            AttributeType attributeType, ClassDef classDef) {
        addToAttributeTypeSet(attributeTypes, attributeType);
        objectClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
    }

    /**
     * The combined checks below each pair the attribute's criteria list with the class type, for
     * use in populateBothClassAndMoType.
     */
    private boolean isCMAttributeAndFMClass(List<MOType> type, ClassDef classDef) {
        return isCMType(type) && isFMClass(classDef);
    }

    private boolean isFMAttributeAndCMClass(List<MOType> type, ClassDef classDef) {
        return isFMType(type) && isCMClass(classDef);
    }

    private boolean isFMAttributeAndFMClass(List<MOType> type, ClassDef classDef) {
        return isFMType(type) && isFMClass(classDef);
    }

    private boolean isCMAttributeAndCMClass(List<MOType> type, ClassDef classDef) {
        return isCMType(type) && isCMClass(classDef);
    }

    /**
     * These checks only test membership in the list from getAttributeCriteriaType, so they assume
     * that list is not null.
     */
    private boolean isFMType(List<MOType> type) {
        return type.contains(MOType.FM);
    }

    private boolean isCMType(List<MOType> type) {
        return type.contains(MOType.CM);
    }

    private boolean isNasdaAttribute(List<MOType> type) {
        return type.contains(MOType.NASDA);
    }

    /**
     * CM classes are those of type CONFIGURATOR.
     */
    private boolean isCMClass(ClassDef classDef) {
        return classDef.isTypeOf(ClassDef.Type.CONFIGURATOR);
    }

    private boolean isFMClass(ClassDef classDef) {
        return classDef.isTypeOf(ClassDef.Type.FM);
    }

    private boolean isNasdaClass(ClassDef classDef) {
        return classDef.isTypeOf(ClassDef.Type.NASDA);
    }

    private void addToAttributeTypeSet(Set<AttributeType> attributeSet, AttributeType attributeType) {
        attributeSet.add(attributeType);
    }

    /**
     * The four branches cover every combination, so the class's own key is always added under its
     * own release. The attribute is recorded as NASDA only when the class supports it.
     */
    private void addNasdaTypesBasedOnAttributeAvailability(Set<ObjectClassDefKey> nasdaClasses,
                    Set<AttributeType> nasdaAttribute, AttributeType attributeType, ClassDef classDef) {
        boolean attributeSupported = isAttributeSupported(attributeType.getName(), classDef);
        boolean versionSupported = isAttributeSupported(VERSION, classDef);
        if (attributeSupported && versionSupported) {
            populateAttributeTypeAndClass(nasdaClasses, nasdaAttribute, attributeType, classDef);
        } else if (attributeSupported && !versionSupported) {
            addToAttributeTypeSet(nasdaAttribute, attributeType);
            nasdaClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
        } else if (!versionSupported) {
            nasdaClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
        } else if (versionSupported) {
            nasdaClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
        }
    }

    /**
     * The class key is added unconditionally. The attribute is recorded only when the class itself
     * supports it.
     */
    private void addSpecificClasses(Set<ObjectClassDefKey> objectClassDefKeys,
            Set<AttributeType> attributeTypes, AttributeType attributeType, ClassDef classDef) {
        boolean attributeSupported = isAttributeSupported(attributeType.getName(), classDef);
        if (attributeSupported) {
            addToAttributeTypeSet(attributeTypes, attributeType);
        }
        objectClassDefKeys.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
    }

    /**
     * If the NASDA counterpart supports the attribute, the CM or FM set is skipped unless isSave
     * is true. Example: counterpart supports "x" and isSave is false, so the key lands only in the
     * NASDA set; with isSave true it also lands in the specific set. With no counterpart, or one
     * lacking the attribute, addSpecificClasses always adds the key.
     */
    private void addClasses(Set<ObjectClassDefKey> nasdaClasses, Set<ObjectClassDefKey> specificClasses,
            Set<AttributeType> nasdaAttribute, Set<AttributeType> cmAttribute, AttributeType attributeType,
            ClassDef classDef, boolean isSave) {

        boolean hasNasdaAttribute = addNasdaSupportedClasses(nasdaClasses, nasdaAttribute, attributeType,
                classDef);

        if (!hasNasdaAttribute) {
            addSpecificClasses(specificClasses, cmAttribute, attributeType, classDef);
        }
        if (isSave) {
            specificClasses.add(getObjectClassDefKeys(classDef, classDef.getAdaptation().getRelease()));
        }
    }

    private void populateAttributeTypeKeys(Set<AttributeType> nasdaAttribute, Set<AttributeType> cmAttribute,
            Set<AttributeType> fmAttribute) {
        // This local map shadows the field until setAttributeTypes stores it. It holds the live
        // sets rather than copies.
        HashMap<MOType, Set<AttributeType>> attributeTypeKeys = new HashMap<MOType, Set<AttributeType>>();
        attributeTypeKeys.put(MOType.CM, cmAttribute);
        attributeTypeKeys.put(MOType.FM, fmAttribute);
        attributeTypeKeys.put(MOType.NASDA, nasdaAttribute);
        setAttributeTypes(attributeTypeKeys);
    }

    /**
     * Sets are copied into new lists, so list order follows HashSet iteration rather than input
     * order. All three MOType entries are always present.
     */
    private HashMap<MOType, List<ObjectClassDefKey>> populateClassDefKeys(Set<ObjectClassDefKey> nasdaClasses,
            Set<ObjectClassDefKey> cmClasses, Set<ObjectClassDefKey> fmClasses) {
        HashMap<MOType, List<ObjectClassDefKey>> classDefKeys = new HashMap<MOType, List<ObjectClassDefKey>>();
        classDefKeys.put(MOType.CM, new ArrayList<ObjectClassDefKey>(cmClasses));
        classDefKeys.put(MOType.FM, new ArrayList<ObjectClassDefKey>(fmClasses));
        classDefKeys.put(MOType.NASDA, new ArrayList<ObjectClassDefKey>(nasdaClasses));
        return classDefKeys;
    }

    /**
     * Returns whether the NASDA counterpart supports the attribute, and false when there is no
     * counterpart. If the counterpart lacks the attribute, nothing is added even when it supports
     * version. The release is chosen as in addNasdaClassDefIfPresent.
     */
    private boolean addNasdaSupportedClasses(Set<ObjectClassDefKey> nasdaClasses, Set<AttributeType> nasdaAttribute,
            AttributeType attributeType, ClassDef classDef) {
        ObjectClassAttributes classAtt = new ObjectClassAttributes();
        boolean attributeSupported = false;
        if (classAtt.isClassDefPresentInNasda(classDef)) {
            ClassDef nasdaClassDef = classAtt.getNasdaClassDef(classDef);
            attributeSupported = isAttributeSupported(attributeType.getName(), nasdaClassDef);
            boolean versionSupported = isAttributeSupported(VERSION, nasdaClassDef);
            if (attributeSupported && versionSupported) {
                addToAttributeTypeSet(nasdaAttribute, attributeType);
                nasdaClasses.add(getObjectClassDefKeys(nasdaClassDef, classDef.getAdaptation()
                        .getRelease()));
            } else if (attributeSupported && !versionSupported) {
                addToAttributeTypeSet(nasdaAttribute, attributeType);
                nasdaClasses.add(getObjectClassDefKeys(nasdaClassDef, nasdaClassDef
                        .getAdaptation().getRelease()));
            }
        }
        return attributeSupported;
    }

    /**
     * Replaces the previous map whole; maps from earlier calls are not merged.
     */
    private void setAttributeTypes(HashMap<MOType, Set<AttributeType>> attributeTypeKeys2) {
        attributeTypeKeys = attributeTypeKeys2;
    }

    /**
     * Returns the live map of the latest three-argument getObjectClassDefKeys call, or null if
     * that method has not yet run.
     */
    public HashMap<MOType, Set<AttributeType>> getAttributeTypes() {
        return attributeTypeKeys;

    }

}

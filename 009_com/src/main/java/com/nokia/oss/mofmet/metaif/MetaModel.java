/*
 * Gives the rest of the program one shared entry point to the metamodel: adaptations, class
 * definitions and their hierarchy, license state and releases. getDefault resolves the
 * implementation through the NetBeans Lookup and caches it in a static field. All callers then use
 * that one instance. The class also holds the fixed class, attribute-group and attribute names
 * that are used as lookup keys. parse reads the "id#release#name" text that ClassDefImpl.format
 * writes and asks the default instance for the matching ClassDef.
 */
package com.nokia.oss.mofmet.metaif;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.fm.model.FMServiceConstants;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.openide.util.Lookup;

/**
 * Common Parent class for all metamodel accesses.
 * <p>
 * The system wide instance of this singleton can be obtained by getDefault(). It is lazy
 * initialized upon first access. It is recommended to save returned instance locally to avoid
 * multiple default lookups and possible conflicts with Unit Tests, which may replace the default
 * instance. Refreshing of the Metamodel instance is not supported directly!
 */
public abstract class MetaModel {


    // ATTRIBUTES CONSTANTS //

    /**
     * Adaptation Classes Constants
     */
    public static final String BASIC_OBJECT_CLASS = "BasicObject";
    /**
     * Class names are plain strings compared as written; SITE_CLASS and PLMN_CLASS are upper case
     * while most others are camel case, so spelling and case must match exactly.
     */
    public static final String INTERNAL_CLASS = "Internal";
    public static final String MANAGED_OBJECT_CLASS = "ManagedObject";
    public static final String MAINTENANCE_REGION_CLASS = "MaintenanceRegion";
    public static final String MR_CLASS = "MR";
    public static final String NETWORK_ELEMENT_CLASS = "NetworkElement";
    public static final String NOTE_CLASS = "Note";
    public static final String SITE_CLASS = "SITE";
    public static final String PLMN_CLASS = "PLMN";
    public static final String WORKING_SET_CLASS = "WSETC";
    public static final String MANAGEMENT_SYSTEM_CLASS = "ManagementSystem";

    /**
     * Attribute groups or other pseudo attribute constants.
     */
    public static final String IP_ATTRIBUTES = "IPAttributes";
    public static final String ALARM_STATES_GROUP = "AlarmStates";
    public static final String MANAGED_OBJECT_STATE_GROUP = "ManagedObjectState";
    public static final String MODIFICATION_GROUP = "ModificationAttributes";
    public static final String MAINTENANCE_MODE_GROUP = "MaintenanceModeAttributes";
    public static final String NAMED_OBJECT_GROUP = "NamedObject";
    public static final String OM_AGENT_GROUP = "OMagent";
    public static final String UNKNOWN_STATUS_ASPECT = "UnknownStatus";

    /**
     * Attribute constants.
     */
    public static final String VERSION_ID = "version";
    public static final String ACKNOWLEDGEMENT_STATUS_ATTRIBUTE = "acknowledgementStatus";
    public static final String ADDRESS_ATTRIBUTE = "address";
    public static final String AGENT_RESYNC_REQUIRED_ATTRIBUTE = "agentResyncRequired";
    public static final String ALARM_STATE_LAST_MODIFIED_ATTRIBUTE = "alarmStatesLastModified";
    public static final String ALTITUDE_ATTRIBUTE = "altitude";
    public static final String AREA_ATTRIBUTE = "area";
    public static final String CONTAINED_OBJECT_DN_ATTRIBUTE = "containedObjectDn";
    /**
     * Some attribute names here are dotted paths such as "Relationship.Containment.parent" rather
     * than single words; they are kept whole as one string.
     */
    public static final String CONTAINMENT_PARENT_ATTRIBUTE = "Relationship.Containment.parent";
    public static final String CORE_ADAPTATION = "core";
    public static final String CREATION_TIMESTAMP_ATTRIBUTE = "creationTimestamp";
    public static final String CRITICAL_ALARMS_COUNT_ATTRIBUTE = "criticalAlarmsCount";
    public static final String DESCRIPTION = "description";
    public static final String DI_TOKEN_ATTRIBUTE = "diToken";
    public static final String DISTINGUISHED_NAME_ATTRIBUTE = "distinguishedName";
    public static final String DN_MAPPINGS_ATTRIBUTE = "dnMappings";
    public static final String DOMAIN_ATTRIBUTE = "domain";
    public static final String EXPRESSION_ATTRIBUTE = "expression";
    public static final String FOREIGN_OBJECT_ATTRIBUTE = "foreignObject";
    public static final String GLOBAL_ID_ATTRIBUTE = "globalId";
    public static final String INSTANCE_ATTRIBUTE = "instance";
    public static final String LAST_MODIFIED_ATTRIBUTE = "lastModified";
    public static final String LAST_MODIFIER_ATTRIBUTE = "lastModifier";
    public static final String LATITUDE_ATTRIBUTE = "latitude";
    public static final String LEVEL_ATTRIBUTE = "level";
    public static final String LOCAL_MASTER_ATTRIBUTE = "localMaster";
    public static final String LONGITUDE_ATTRIBUTE = "longitude";
    public static final String MAIN_HOST = "mainHost";
    public static final String MAINTENANCE_MAINTENANCE_REGION_ATTRIBUTE
            = "Maintenance.maintenanceRegion";
    public static final String UPLOADAGENT_ATTRIBUTE = "Relationship.AgentRel.agent";
    public static final String MAINTENANCE_MODE_ATTRIBUTE = "maintenanceMode";
    public static final String MAJOR_ALARMS_COUNT_ATTRIBUTE = "majorAlarmsCount";
    public static final String MAX_ALARM_SEVERITY_ATTRIBUTE = "maxAlarmSeverity";
    public static final String MINOR_ALARMS_COUNT_ATTRIBUTE = "minorAlarmsCount";
    public static final String MR_DESCRIPTION_ATTRIBUTE = "mrDescription";
    public static final String NOTES_INDICATOR_ATTRIBUTE = "notesIndicator";
    public static final String UNKNOWN_STATE_ATTRIBUTE = "unknownState";
    public static final String PRESENTATION_NAME_ATTRIBUTE = "presentationName";
    public static final String PRIORITY_ATTRIBUTE = "priority";
    public static final String SITE_DESCRIPTION_ATTRIBUTE = "siteDescription";
    public static final String SITE_ID_ATTRIBUTE = "siteId";
    public static final String SITE_REL_SITE_ATTRIBUTE = "SiteRel.site";
    public static final String SITE_TYPE_ATTRIBUTE = "siteType";
    public static final String SNMP_GET_COMMUNITY_NAME_ATTRIBUTE = "snmpGetCommunityName";
    public static final String SNMP_GET_SET_PORT_ATTRIBUTE = "snmpGetSetPort";
    public static final String SNMP_SET_COMMUNITY_NAME_ATTRIBUTE = "snmpSetCommunityName";
    public static final String SYSTEM_ID_ATTRIBUTE = "systemId";
    public static final String UNACKNOWLEDGED_ALARMS_COUNT_ATTRIBUTE = "unacknowledgedAlarmsCount";
    public static final String VENDOR_ATTRIBUTE = "vendor";

    public static final String WORKING_SET_ADAPTATION = "WorkingSet";
    public static final String WORKING_SET_CHILD_ATTRIBUTE = "withChildren";
    public static final String WORKING_SET_FROM_EXPRESSION_ATTRIBUTE = "fromExpression";
    /**
     * Differs from WORKING_SET_CLASS ("WSETC") by one letter; the two are separate values and must
     * not be swapped.
     */
    public static final String WORKING_SET = "WSET";
    public static final String WORKING_SET_MO_KEY_LIST_ATTRIBUTE = "staticMoList";
    public static final String WORKING_SET_WHERE_EXPRESSION_ATTRIBUTE = "whereExpression";

    /**
     * Computed once when MetaModel is loaded, by calling getName on the FMServiceConstants entry,
     * so that class must be loadable whenever MetaModel is.
     */
    public static final String NOT_FOUND = FMServiceConstants.NOT_FOUND.getName();


    /**
     * nasda specific.
     */
    public static final String NASDA_COMMON_ADAPTATION = "com.jalrorio.netact.nasda.common";
    public static final String NASDA_CONNECTIVITY_ADAPTATION = "com.jalrorio.netact.nasda.connectivity";
    public static final String NASDA_INTERFACES_ADAPTATION = "com.jalrorio.netact.nasda.interfaces";
    public static final String CLASS_DEF_ATTRIBUTE = "classDef";
    /**
     * Release string kept next to the NASDA adaptation ids; getAdaptation, getClassDef and
     * isAdaptationDeclared take an id and a release together.
     */
    public static final String NASDA_ADAPTATION_RELEASE = "1.0";


    /**
     * Returns the default global instance of this MetaModel as found by the default Lookup
     * mechanism. Is lazy loaded on first access.
     * <p>
     *
     * @return the MetaModel singleton
     */
    public static MetaModel getDefault() {
        // Double-checked caching: the Lookup call runs outside the lock, so two first callers may
        // both look up, but only the first non-null store wins. Once the field is set, the lock is
        // skipped.
        if (theDefaultMetaModel == null) {
            // Lookup returns null when no implementation is registered; the field then stays null,
            // this method returns null, and the next call tries the lookup again.
            final MetaModel temp = Lookup.getDefault().lookup(MetaModel.class);
            synchronized (MetaModel.class) {
                if (theDefaultMetaModel == null) {
                    theDefaultMetaModel = temp;
                }
            }
        }
        return theDefaultMetaModel;
    }

    /**
     * Assigned only inside getDefault and only while it is null, so once set it is never replaced;
     * there is no reset or refresh path.
     */
    private static MetaModel theDefaultMetaModel;

    /**
     * Finds one adaptation by the pair of id and release; callers can first test the same pair
     * with isAdaptationDeclared to avoid the declared IllegalArgumentException.
     */
    public abstract Adaptation getAdaptation(
            final String adaptationId, final String adaptationRelease)
            throws IllegalArgumentException;

    public abstract List<Adaptation> getAllAdaptations();

    public abstract List<ClassDef> getAllClassDefs();

    public abstract List<ClassDef> getAllAgentClassDefs();

    /**
     * Takes the three parts in the same order that ClassDefImpl.format joins them and parse splits
     * them: adaptation id, release, class name.
     */
    public abstract ClassDef getClassDef(
            String adaptationId, String adaptationRelease,
            String classDefName)
            throws IllegalArgumentException;

    /**
     * Takes only an id, without a release, unlike getAdaptation.
     */
    public abstract Adaptation getLatestAdaptation(String id);

    /**
     * ClassDefImpl.isPossibleRootClass calls this on the default instance and tests membership in
     * the returned list.
     */
    public abstract List<ClassDef> getRootClasses() throws MetadataAccessException;

    public abstract List<ClassDef> getNasdaRootClasses() throws MetadataAccessException;

    public abstract boolean isAdaptationDeclared(final String adaptationId,
            final String adaptationRelease);

    public abstract boolean isClassDefDeclared(final String adaptationId,
            final String adaptationRelease, final String classDefName);

    public abstract boolean isConnectivityClassDef(ClassDef classDef);

    /**
     * Always resolves through getDefault(), not through this instance. Example: "core#1.0#MR"
     * splits into "core", "1.0", "MR" and becomes getClassDef("core", "1.0", "MR").
     */
    public ClassDef parse(String formatedClassDef) {
        // Limit 3 keeps any further '#' inside the class name part; text with fewer than two '#'
        // gives a shorter array, and indexing it throws ArrayIndexOutOfBoundsException.
        String[] parsed = formatedClassDef.split("#", 3);
        return getDefault().getClassDef(
                parsed[0], parsed[1], parsed[2]);
    }

    /**
     * Argument order differs from getClassDef: the class name comes first, then the adaptation id
     * and release.
     */
    public abstract ClassDef createClassDefAndUpdateHierarchy(String classDefName,
            String adaptationId, String adaptationRelease) throws MetadataAccessException;

    /**
     * Takes a list of ClassDefs and returns a list; callers pass candidates in and get back the
     * licensed ones.
     */
    public abstract List<ClassDef> getLicensedClassDefs(List<ClassDef> classDefList)
            throws MetadataAccessException;

    public abstract FMLicenseStatus getNEVersionLicenseStatus(ClassDef classDef, String version)
            throws MetadataAccessException;

    public abstract Set<String> getReleases(ClassDef classDef) throws MetadataAccessException;

    public abstract Collection<ClassDef> getInclusiveClassDefs(List<ClassDef> classDefs)
            throws MetadataAccessException;

    public abstract Collection<ClassDef> getInclusiveAgentClassDefs(List<ClassDef> classDefs)
            throws MetadataAccessException;

}

/*
 * Shared string constants naming aspects, attributes, relationships with their source and target
 * roles, and adaptation identifiers for model objects. Most values are literals, but several
 * aspect names are computed once, when the interface is initialized, by passing a group name to a
 * MofKey helper. Those values are whatever that conversion returns, not the group name as written.
 * Other types in the package read these values; for example, WorkingSetKey takes its adaptation id
 * and release from here.
 */
package com.nokia.oss.mofcli.client.model;

public interface MofObject {
    // Relationships
    String RELATIONSHIP_NASDA_ASPECT = "RelationshipAspect#Nasda";
    String CONTAINMENT_ASPECT = "ContainmentAspect#Nasda";

    String ACKNOWLEDGEMENT_STATUS_ATTRIBUTE = "acknowledgementStatus";

    /**
     * Same text as NAME further down, so either constant reads the same attribute.
     */
    String PRESENTATION_NAME_ATTRIBUTE = "name";

    /**
     * Distinct from GID_ATTRIBUTE ("gid"); the two name different attributes and are not
     * interchangeable.
     */
    String GLOBAL_ID_ATTRIBUTE = "globalId";

    // MODIFICATION_ASPECT
    String LAST_MODIFIED_ATTRIBUTE = "lastModified";
    String LAST_MODIFIER_ATTRIBUTE = "lastModifier";
    String CREATION_TIMESTAMP_ATTRIBUTE = "creationTimestamp";

    String NOTES_INDICATOR_ATTRIBUTE = "notesIndicator";
    String TROUBLE_TICKET_INDICATOR_ATTRIBUTE = "isAttachedToTroubleTicket";

    String ADDRESS_ATTRIBUTE = "address";
    String ADMINISTRATIVE_STATE_ATTRIBUTE = "administrativeState";
    String AGENT_RESYNC_REQUIRED_ATTRIBUTE = "agentResyncRequired";
    String ALARM_STATE_LAST_MODIFIED_ATTRIBUTE = "alarmStatesLastModified";
    String ALARM_STATES_ASPECT = "AlarmStates";
    String ALTITUDE_ATTRIBUTE = "altitude";
    String AREA_ATTRIBUTE = "area";
    /**
     * Computed by MofKey.coreAttributeGroupToAspect at interface initialization, so the stored
     * text is the converter's output for "BasicObject". The other aspect constants built from
     * coreAttributeGroupToAspect follow the same pattern.
     */
    String BASIC_OBJECT_ASPECT = MofKey.coreAttributeGroupToAspect("BasicObject");
    String CLASS_DEF_ATTRIBUTE = "classDef";
    String CONTAINED_OBJECT_DN_ATTRIBUTE = "containedObjectDn";
    /**
     * A relationship name followed by the role at its source end and the role at its target end;
     * the Maintenance, SiteMRs and SiteRel groups below use the same layout.
     */
    String CONTAINMENT_RELATIONSHIP = "Containment";
    String CONTAINMENT_SOURCE_ROLE = "parent";
    String CONTAINMENT_TARGET_ROLE = "children";
    String CORE_ASPECT = "CommonAspect";
    
    
    String CRITICAL_ALARMS_COUNT_ATTRIBUTE = "criticalAlarmsCount";
    String DI_TOKEN_ATTRIBUTE = "diToken";
    String DISTINGUISHED_NAME_ATTRIBUTE = "distinguishedName";
    String DOMAIN_ATTRIBUTE = "domain";
    String FOREIGN_OBJECT_ATTRIBUTE = "foreignObject";
    String GID_ATTRIBUTE = "gid";
    String INSTANCE_ATTRIBUTE = "instance";
    String IP_ATTRIBUTES_ASPECT = MofKey.coreAttributeGroupToAspect("IPAttributes");
    String LATITUDE_ATTRIBUTE = "latitude";
    String LEVEL_ATTRIBUTE = "level";
    String LOCAL_MASTER_ATTRIBUTE = "localMaster";
    String LONGITUDE_ATTRIBUTE = "longitude";
    String MAIN_HOST_ATTRIBUTE = "mainHost";
    String MAINTENANCE_MODE_ASPECT = "MaintenanceModeAttributes";
    String MAINTENANCE_MODE_ATTRIBUTE = "maintenanceMode";
    /**
     * Built with coreAttributeGroupToNasdaAspect rather than coreAttributeGroupToAspect, so its
     * form can differ from the plain aspect constants; SITE_ASPECT is built the same way.
     */
    String MAINTENANCE_REGION_ASPECT = MofKey.coreAttributeGroupToNasdaAspect("MR");


    String NASDA_RELATIONSHIP_ASPECT = "RelationshipAspect#Nasda";
    String CONFIGURATOR_RELATIONSHIP_ASPECT = "RelationshipAspect#cm";
    String MAINTENANCE_RELATIONSHIP = "Maintenance";
    String MAINTENANCE_SOURCE_ROLE = "maintenanceRegion";
    String MAINTENANCE_TARGET_ROLE = "networkElementsInMr";
    String MAJOR_ALARMS_COUNT_ATTRIBUTE = "majorAlarmsCount";
    String MANAGED_OBJECT_ASPECT = MofKey.coreAttributeGroupToAspect("ManagedObject");
    String MANAGEMENT_SYSTEM_ASPECT = MofKey.coreAttributeGroupToAspect("ManagementSystem");
    String MAX_ALARM_SEVERITY_ATTRIBUTE = "maxAlarmSeverity";
    String MINOR_ALARMS_COUNT_ATTRIBUTE = "minorAlarmsCount";
    String MODIFICATION_ASPECT = MofKey.coreAttributeGroupToAspect("ModificationAttributes");
    String MOF_TYPE = "MOFCLI_MofObject";
    String MR_DESCRIPTION_ATTRIBUTE = "mrDescription";

    String NAMED_OBJECT_ASPECT = MofKey.coreAttributeGroupToAspect("NamedObject");
    String NETWORK_ELEMENT_ASPECT = MofKey.coreAttributeGroupToAspect("NetworkElement");
    
    String NOTES_INDICATOR_ASPECT = "NotesIndicatorAspect";
    String NOTE_CLASS = "Note";
    String OBJECT_CLASS_ATTRIBUTE = "objectClass";
    String OBJECT_TYPE_ATTRIBUTE = "objectType";
    String OM_AGENT_ASPECT = MofKey.coreAttributeGroupToAspect("OMagent");
    String PRIORITY_ATTRIBUTE = "priority";
    String RELEASE_ATTRIBUTE = "classRelease";
    String SITE_ASPECT = MofKey.coreAttributeGroupToNasdaAspect("SITE");
    String SITE_DESCRIPTION_ATTRIBUTE = "siteDescription";
    String SITE_ID_ATTRIBUTE = "siteId";
    String SITE_MR_RELATIONSHIP = "SiteMRs";
    String SITE_MR_SOURCE_ROLE = "defaultMaintenanceRegion";
    String SITE_MR_TARGET_ROLE = "sitesInMr";
    String SITE_RELATIONSHIP = "SiteRel";
    String UPLOAD_AGENT_RELATIONSHIP = "UploadAgent";
    String SITE_SOURCE_ROLE = "site";
    String SITE_TARGET_ROLE = "networkElementsOnSite";
    String SITE_TYPE_ATTRIBUTE = "siteType";
    String SNMP_ATTRIBUTES_ASPECT = MofKey.coreAttributeGroupToAspect("SNMPAttributes");
    String SNMP_GET_COMMUNITY_NAME_ATTRIBUTE = "snmpGetCommunityName";
    String SNMP_GET_SET_PORT_ATTRIBUTE = "snmpGetSetPort";
    String SNMP_SET_COMMUNITY_NAME_ATTRIBUTE = "snmpSetCommunityName";
    String SYSTEM_ID_ATTRIBUTE = "systemId";
    String TROUBLE_TICKET_ASPECT = "DESTTC_TroubleTicketAspect";
    String UNACKNOWLEDGED_ALARMS_COUNT_ATTRIBUTE = "unacknowledgedAlarmsCount";
    String VENDOR_ATTRIBUTE = "vendor";

    // Working Set
    String WORKING_SET_ASPECT = "WSET#1.0#com.jalrorio.netact.nasda.common#nasda";
    /**
     * Same text as NotesAspect.NOTES_ASPECT_NAME.
     */
    String NOTE_ASPECT = "Notes_Aspect";
    String WS_DESCRIPTION_ATTRIBUTE = "description";
    String WS_EXPRESSION_ATTRIBUTE = "expression";
    String WS_FROM_CLAUSE_EXTENSION_ATTRIBUTE = "fromExpression";
    String WS_MO_KEY_LIST_ATTRIBUTE = "staticMoList";
    String WS_WHERE_CLAUSE_EXTENSION_ATTRIBUTE = "whereExpression";
    String WS_CHILD_ATTRIBUTE = "withChildren";

    /**
     * Qualified attribute path of the form Relationship.<relationship>.<role>; "Maintenance" and
     * "maintenanceRegion" match MAINTENANCE_RELATIONSHIP and MAINTENANCE_SOURCE_ROLE. The next
     * constant holds identical text.
     */
    String MAINTENANCEREGION_ATTRIBUTE_NAME = "Relationship.Maintenance.maintenanceRegion";
    String MAINTENANCE_REGION_ATTRIBUTE_NAME = "Relationship.Maintenance.maintenanceRegion";
    /**
     * Joins SITE_RELATIONSHIP ("SiteRel") and SITE_SOURCE_ROLE ("site") in the
     * Relationship.<relationship>.<role> form; CONTAINMENT_PARENT_ATTRIBUTE likewise joins
     * "Containment" and "parent".
     */
    String SITE_ATTRIBUTE_NAME = "Relationship.SiteRel.site";
    String AGENT_ATTRIBUTE_NAME = "Relationship.AgentRel.agent";
    String CONTAINMENT_PARENT_ATTRIBUTE = "Relationship.Containment.parent";
    String MR_SITE_ATTRIBUTE = "MrOrSite";
    
    /**
     * Returned by WorkingSetKey.getAdaptationId for every working set key.
     */
    String NASDA_COMMON_ADAPTATION = "com.jalrorio.netact.nasda.common";
    String NASDA_INTERFACES_ADAPTATION = "com.jalrorio.netact.nasda.interfaces";
    
    String UNKNOWN_STATUS_ASPECT = "UnknownStatus";
    String UNKNOWN_STATE_ATTRIBUTE = "unknownState";
    
    String NASDA_CONNECTIVITY_ADAPTATION = "com.jalrorio.netact.nasda.connectivity";
    /**
     * Returned by WorkingSetKey.getAdaptationRelease as the release of every working set key.
     */
    String NASDA_DEFAULT_VERSION = "1.0";
    String NAME = "name";
    String NOTES = "notes";
    String VERSION = "Version";
    String NE_SUBTYPE_ASPECT = "NESubtype";
    String NE_SUBTYPE_ATTRIBUTE = "subtype";
    String HOST_NAME = "hostname";
    
}

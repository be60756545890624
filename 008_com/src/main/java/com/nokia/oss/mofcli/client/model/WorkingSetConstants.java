/*
 * Entity, aspect and attribute names for working sets and their base, unknown-status,
 * maintenance-mode and alarm-state aspects. Several values repeat MofObject text, such as
 * distinguishedName and notesIndicator.
 */
package com.nokia.oss.mofcli.client.model;

public interface WorkingSetConstants {
    String ENTITY_NAME = "WorkingSet_Entity";
    String ASPECT_NAME = "WorkingSet_Aspect";

    String DISTINGUISHED_NAME = "distinguishedName";
    String NAME = "name";
    String NOTES = "notes";
    String INSTANCE = "instance";
    String NOTES_INDICATOR = "notesIndicator";
    /**
     * The value is "gid", like MofObject.GID_ATTRIBUTE, and not MofObject's "globalId".
     */
    String GLOBAL_ID = "gid";
    
    String STATIC_LIST = "staticList";
    String INCLUDE_CHILDREN = "includeChildren";
    String SEARCH_CRITERIA = "searchCriteria";
    
    String WS_BASE_ENTITY_NAME = "WSGUI_Base";
    String WS_BASE_ASPECT_NAME = "WSGUI_BaseAspect";
    
    String WS_UNKNOWNSTATUSASPECT = "WSGUI_UnknownStatusAspect";
    String WS_UNKNOWNSTATUS_ENTITY = "WSGUI_UnknownStatus";
    
    String WS_MAINTENANCEMODEASPECT = "WSGUI_MaintenanceModeAttributes";
    
    String WS_ALARM_STATES_ASPECT = "WSGUI_AlarmStatesAspect";
}

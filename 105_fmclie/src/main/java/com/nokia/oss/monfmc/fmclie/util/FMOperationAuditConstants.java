/*
 * Supplies the map keys and fixed values used to build audit log entries for fault management
 * operations. Callers fill a Map<String, Object> under these key names. FMOperationsAuditLogger
 * reads MESSAGE, SOURCE_CLASS and SOURCE_METHOD into the log record, and TARGET_ELEMENT, RESOURCE
 * and OPERATION_IDENTIFIER into the audit DTO.
 */
package com.nokia.oss.monfmc.fmclie.util;

/**
 * The FMOperationAuditConstants class consists all Constants that were used for  logging the audit logs.
 */
public interface FMOperationAuditConstants {
    public static final String TARGET_ELEMENT = "targetElement";
    public static final String MESSAGE = "message";
    public static final String RESOURCE = "resource";
    public static final String OPERATION_ID = "operationId";
    public static final String OPERATION_IDENTIFIER = "operationIdentifier";
    public static final String OPERATION_NAME = "operationName";
    public static final String SOURCE_CLASS = "sourceClass";
    public static final String SOURCE_METHOD = "sourceMethod";
    /**
     * Values stored under OPERATION_IDENTIFIER; the logger copies them unchanged into the DTO's
     * operation identifier.
     */
    public static final String ACK_ALARMS_OPERATION_IDENTIFIER = "FM_ACK_REQUEST_MONITOR";
    public static final String UNACK_ALARMS_OPERATION_IDENTIFIER = "FM_UNACK_REQUEST_MONITOR";
    public static final String CANCEL_ALARMS_OPERATION_IDENTIFIER = "FM_CANCEL_REQUEST_MONITOR";
    public static final String DELETE_ALARMS_OPERATION_IDENTIFIER = "FMDAA_REQUEST_MONITOR";
    public static final String ALARM_UPLOAD_OPERATION_IDENTIFIER = "FMALARM_UPLOAD_REQUEST_MONITOR";
    
    public static final String SET_NE_MAMO_OPERATION_IDENTIFIER = "FMMAMO_NE_NEW";
    public static final String SET_SUBTREE_MAMO_OPERATION_IDENTIFIER = "FMMAMO_NE_SUBTREE_NEW";
    public static final String RESUME_MAMO_OPERATION_IDENTIFIER = "FMMAMO_NE_CLEAR";
    
    /**
     * Readable operation names, each paired with the maintenance-mode identifier of the same
     * prefix above.
     */
    public static final String SET_NE_MAMO_OPERATION_NAME = "Set NE Under MaintenanceMode";
    public static final String SET_SUBTREE_MAMO_OPERATION_NAME = "Set NE and Subtree Under MaintenanceMode";
    public static final String RESUME_MAMO_OPERATION_NAME = "Resume NE from MaintenanceMode";

}

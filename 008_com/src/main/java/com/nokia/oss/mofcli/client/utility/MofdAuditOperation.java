package com.nokia.oss.mofcli.client.utility;

/**
 * The Enum for AuditOperation.
 */
public enum MofdAuditOperation {
    OBJECT_CREATE("ObjectCreation"), OBJECT_DELETE("ObjectDeletion"), OBJECT_UPDATE("ObjectModification"),UPDATE_ASSOCIATION("UpdateAssociation"),REMOVE_ASSOCIATION("RemoveAssociation");

    private String operation;

    /**
     * The constant for OBJECT_DETAILS.
     */
    public static final String OBJECT_DETAILS = "objectDetails";
    /**
     * The constant for RESOURCE.
     */
    public static final String RESOURCE = "resource";
    /**
     * The constant for TARGET_ELEMENT.
     */
    public static final String TARGET_ELEMENT = "targetElement";
    /**
     * The constant for OBJECT_UPDATE_MESSAGE.
     */
    public static final String OBJECT_UPDATE_MESSAGE = "MUICLI102 : Updation of managed object(s) is successful.";

    /**
     * The constant for OBJECT_CREATE_MESSAGE.
     */
    public static final String OBJECT_CREATE_MESSAGE = "MUICLI100 : Creation of managed object is successful.";
    /**
     * The constant for OBJECT_DELETE_MESSAGE.
     */
    public static final String OBJECT_DELETE_MESSAGE = "MUICLI101 : Deletion of managed object(s) is successful.";

    MofdAuditOperation(String operation) {
        this.operation = operation;
    }

    public String getOprationName()  {
        return operation;
    }
}

/*
 * Constants used with notifications: string keys and type names, plus the integer codes 1, 2 and 3
 * for create, update and delete operations. Classes that implement the interface can use them
 * without qualifying them.
 */
package com.nokia.oss.mofcli.client.util;

public interface NotificationConstants {
    public static final String OBJECT_TYPE = "ObjectType";
    /**
     * The three operation codes are consecutive, running from 1 for create to 3 for delete.
     */
    public static final int CREATE_OPERATION = 1;
    public static final int UPDATE_OPERATION = 2;

    public static final int DELETE_OPERATION = 3;
    public static final String NASDA_TYPE = "nasda";
    public static final String OBJECT = "object";
    public static final String FM_TYPE = "fm";
    public static final String CM_TYPE = "configurator";

    public static final String NOTES_MSG_TYPE = "Notes";
    public static final String MAMO_TYPE = "MAMO";

    public static final String FQDN = "fqdn";
    public static final String GID = "gid";

    public static final String OPERATION_TYPE = "OperationType";
    public static final String IS_WORKINGSET = "isWorkingSet";

}

package com.nokia.oss.desfil.flclie.util;

/**
 *
 * This class holds the constants of permissions required for modification of filter tree items
 * 
 */
public class PermissionAuthorizationConstants {

    /**
     * filter tree item's name to be modified.- Permission check.
     */
    public static final String PERMISSION_MODIFY = "FILTER_MODIFY";
    /**
     * Creation of new filter tree item.
     */
    public static final String PERMISSION_CREATE = "FILTER_CREATE";
    /**
     * deletion of a filter tree item.
     */
    public static final String PERMISSION_DELETE = "FILTER_DELETE";
    	
    /**
     * operation requested on the object.
     */
    public static final String PERMISSION_OBJECT = "EVENT_FILTER";
    
    
}

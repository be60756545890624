/*
 * Reports a metadata exception through the NetBeans ErrorManager, attaching a fixed message and
 * notifying at EXCEPTION severity.
 */
package com.nokia.oss.mofcli.client.filter.model;

import org.openide.ErrorManager;

public class FilterExceptionManager {
    
    public static void showException(Exception e){
        ErrorManager logger = ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
        String message = "Metadata fetching failed";
        logger.annotate(e, message);
        logger.notify(ErrorManager.EXCEPTION, e);
    }

}

package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;

import org.openide.ErrorManager;

/**
 *
 * Utility for notes module.
 */
public class NotesUtil {

    /**
     * Reports at USER severity, annotated with desc or, when desc is null, with the exception's
     * own message.
     */
    public static void notifyManager(Throwable e, Object desc) {
        //Report the exception in a consistent way, including error manager annotations
        ErrorManager manager = createErrorManager(e, desc);
        notifyManager(manager, e, ErrorManager.USER);
    }

    /**
     * This method notifies the error to the ErrorManager
     * @param e The exception
     * @param desc The description
     * @param severity The level
     */
    public static void notifyManager(Throwable e, Object desc, int severity) {
        // Report the exception in a consistent way, including error manager annotations
        ErrorManager manager = createErrorManager(e, desc);
        notifyManager(manager, e, severity);
    }

    private static ErrorManager createErrorManager(Throwable e, Object desc) {
        // All notes errors go through one ErrorManager instance named "com.nokia.oss.mofcli".
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
        if (desc != null) {
            manager.annotate(e, desc.toString());
        } else {
            manager.annotate(e, e.getMessage());
        }
        return manager;
    }

    private static void notifyManager(ErrorManager manager, Throwable e, int level) {
        manager.notify(level, e);
    }

    /**
     * Method to obtain the domain model. Throws a LookupException if the model
     * has not been instantiated.
     *
     * @return The Domain Model
     * @throws LookupException if the domain model has not been instantiated
     */
    public static DomainModel getDomainModel() throws LookupException {
        return DomainModel.getDefault();
    }

}

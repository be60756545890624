/*
 * Reports exceptions to the user through the NetBeans dialog and error manager APIs, and hands out
 * the package's trace logger. Each exception is first annotated with its message. An
 * EntityDeletedException whose message mentions MONFMC_Alarm then gets a localized error message,
 * others get the help-context dialog when one exists, and the rest get the error manager's
 * notification at the given severity.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.helpctx.HelpCtxCreator;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;

public class ToolLogger {
    private static final String LOGGER_NAME = "com.nokia.oss.monfmt.fmtevl";
    private static HelpCtxCreator helpCtxEvaluator;

    static {
            // Created once when the class loads and shared by every notifyError call.
            helpCtxEvaluator = getHelpCtxEvaluator();
        
    }

    public static final Logger getTraceLog(){
        return Logger.getLogger(LOGGER_NAME);
    }
    
    /**
     * Uses ErrorManager.ERROR as the severity.
     */
    public static void notifyError(final Exception exception) {
        notifyError(exception, ErrorManager.ERROR);
    }

    /**
     * @param exception
     * @param errorLevel 
     *          ErrorManager severity level
     */
    public static void notifyError(final Exception exception,final int errorLevel) {
        ErrorManager.getDefault().annotate(exception, exception.getMessage());
        if (exception instanceof EntityDeletedException && exception.getMessage().contains("MONFMC_Alarm") ) {
        	String message = PropertiesHandler.getMessage(ToolLogger.class,
                    "ToolLogger.EntityDeleted");
        	NotifyDescriptor messageDescriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
        	DialogDisplayer.getDefault().notify(messageDescriptor);        	 
        }
        else {
        // A null descriptor means no help dialog applies, so the error manager notification is
        // used instead.
        DialogDescriptor dialogDescriptor = helpCtxEvaluator
        .getDialogDescriptor(exception);

	        if (dialogDescriptor != null) {
	            DialogDisplayer.getDefault().notify(dialogDescriptor);
	        } else {
	            ErrorManager.getDefault().notify(errorLevel, exception);
	        }
        }
    }

    private static HelpCtxCreator getHelpCtxEvaluator() {
        return new HelpCtxCreator();
    }

}

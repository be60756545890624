package com.nokia.oss.desfil.fledit.util;

import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;

/**
 * This is the the tool logger<br>
 * 
 */
public final class ToolLogger {

    /** The name of the tool logger. */
    private static final String LOGGER_NAME = "com.nokia.oss.monfmt.fmtevl";

    /** do not use the constructor of this class. */
    private ToolLogger() {

    }

    /**
     * Returns the tool logger.
     * 
     * @return a logger object needed for the logging.
     */
    public static final Logger getTraceLog() { return Logger.getLogger(LOGGER_NAME); }

    /**
     * Notify the errors to the user
     * @param exception - Exception Object
     */
    public static void notifyError(Exception exception)
    {
    	// The one-argument form always reports with ERROR severity.
    	notifyError(exception, ErrorManager.ERROR);
    }
    /**
     * Notify the errors to the user, associated with alternate error Manager type.
     * @param exception - Exception Object
     */
    public static void notifyError(Exception exception, int errorManagerSeverityCode)
    {
       // Annotate the exception with a message so that the ErrorManager can find it
       ErrorManager.getDefault().annotate(exception, exception.getMessage());

       // A deleted alarm entity produces a fixed localized error dialog. The severity code is
       // ignored in that branch.
       if(isExceptionEntityDeletedExceptionAndContainsAlarmType(exception))
       {
          String message = com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler.getMessage(ToolLogger.class, "ToolLogger.EntityDeleted");
          NotifyDescriptor d = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
          DialogDisplayer.getDefault().notify(d);
       }
       else
       {
          // All other exceptions go to ErrorManager with the given severity.
          ErrorManager.getDefault().notify(errorManagerSeverityCode, exception);
       }
    }

    /**
     * @param exception
     * @return true for an entity deleted exception concerning an alarm
     */
    private static boolean isExceptionEntityDeletedExceptionAndContainsAlarmType(Exception exception) {
      // Only an EntityDeletedException whose message contains "MONFMC_Alarm" qualifies. Other
      // deleted entities take the ErrorManager path.
      return exception instanceof EntityDeletedException && exception.getMessage().contains("MONFMC_Alarm") ;
   }
}

/*
 * Static helpers shared across the GUI: prefixed logging to the trace and error loggers, one
 * shared map of SwingRequest objects keyed by Long, and display names for roles, authorization
 * objects and operations. Each name helper prefers the presentation text and falls back to the
 * plain name when that text is absent or blank.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizedOperation;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class CommonUtils {
    
    private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui.tracelogger");
    private static Logger errorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorlogger");
    private static final String PREFIX = "[PEM_GUI] ";
    /**
     * One map for the whole GUI; getThreadPool returns this same HashMap, which has no locking of
     * its own.
     */
    private static final Map<Long, SwingRequest> threadPool = new HashMap<Long, SwingRequest>();
    
    public static void logException(Throwable e, Level level){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            // Only the message is logged, not the stack trace, and a null message prints as null.
            // The text goes to ErrorManager at INFORMATIONAL and to errorLogger at the given
            // level.
            pw.print(e.getMessage());
            final String message = PREFIX + sw.toString();
            ErrorManager.getDefault().log(ErrorManager.INFORMATIONAL, message);
            errorLogger.log(level, message);
        }finally {
            pw.close();
        }
    }
    
    public static void logTrace(String message) {
        message = PREFIX + message;
        traceLogger.log(Level.FINE, message);
    }

    public static Map<Long, SwingRequest> getThreadPool() {
        return threadPool;
    }
    
    public static String getRolePresentationName(PEMRole role){
    	 String pres = "";
         if (role.getPresentation() == null){
        	 pres = role.getName();
         } else {
        	 // A blank presentation counts as missing, so a role named admin with presentation "
        	 // " shows as admin.
        	 pres = (role.getPresentation().getPresentation() == null || "".equals(role.getPresentation().getPresentation().trim()))?role.getName():role.getPresentation().getPresentation();
         }
         return pres;
    }
    
    public static String getPermissionObjectPresentationName(final PEMAuthorizationObject authObject){
    	
    	 String presentationName = null;
         // A null object gives an empty string instead of an exception.
         if(authObject == null){
             return "";
         }
         if (authObject.getPresentation() == null){
             presentationName = authObject.getObjectName();
         }else {
            presentationName = authObject.getPresentation().getPresentation();
            if(presentationName == null
                    || "".equals(presentationName.trim())){
                presentationName = authObject.getObjectName();
            }
        }
        // The stereotype value follows a colon, so presentation Alarm with value X gives Alarm:X.
        if (authObject.isStereoTypeValue()){
            presentationName = String.format("%s:%s", presentationName, authObject.getStereoTypeValue());
        }
        return presentationName;
    }
    
    public static String getPermissionOperationPresentationName(final PEMAuthorizedOperation oper){
    	String present = null;
        // Uses the same fallback as the object case but adds no stereotype suffix; null gives an
        // empty string.
        if(oper == null){
            return "";
        }
        if (oper.getPresentation() == null){
            present = oper.getName();
        }else {
            present = oper.getPresentation().getPresentation();
            if(present == null
                    || "".equals(present.trim())){
                present = oper.getName();
            }
        }
        return present;
    }
}

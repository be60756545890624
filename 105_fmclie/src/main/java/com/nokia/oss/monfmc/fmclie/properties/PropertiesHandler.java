package com.nokia.oss.monfmc.fmclie.properties;

import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.util.MissingResourceException;
import java.util.logging.Level;

import org.openide.util.NbBundle;

/*
 *  The PropertiesHandler is the class which is used by various classes to get the properties .
 */

public final class PropertiesHandler {


    /*
     * Method which is used by the calling method to get the message from the properties file
     * according to the passed key
     * 
     * @params : bundleKey -> The key whose value is to be searched in the properties file
     */
    public static String getMessage(Class clazz, String bundleKey) throws MissingResourceException {
        // The shared bundle of this class is searched first and the bundle of clazz only on a
        // miss, so a key defined in both always resolves to the shared text. A miss in both
        // bundles lets MissingResourceException escape from the fallback call.
        try {
            return (NbBundle.getMessage(PropertiesHandler.class, bundleKey));
        } catch (MissingResourceException exe) {
    		// A miss in the shared bundle is expected for caller-specific keys, so it is traced at
    		// the finest level only.
    		ClientLogger.getTraceLog().finest("Exception Caught:" + exe);
            return (NbBundle.getMessage(clazz, bundleKey));
        }
    }

    /*
     * Method which is used by the calling method to get the message from the properties file
     * according to the passed key
     * 
     * @params : bundleKey -> The key whose value is to be searched in the properties file
     */
    public static  String getMessage(Class clazz, String bundleKey, Object[] arguments) throws MissingResourceException {
        try {
            return (NbBundle.getMessage(PropertiesHandler.class, bundleKey, arguments));
        } catch (MissingResourceException exe) {
    		ClientLogger.getTraceLog().finest("Exception Caught:" + exe);
            return (NbBundle.getMessage(clazz, bundleKey, arguments));
        } catch (IllegalArgumentException iAE) {
            // Only a formatting failure in the first lookup reaches this handler, because an
            // exception thrown inside the sibling catch block is not caught here. The key
            // therefore exists in the shared bundle.
            String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            ClientLogger.getTraceLog().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ClientLogger.notifyError(exception, 65536);
            // Returns the raw pattern with its placeholders unfilled, and never consults the clazz
            // bundle.
            return (NbBundle.getMessage(PropertiesHandler.class, bundleKey));
        }
    }
    
    /*
     * Method which is used by the calling method to get the message from the properties file
     * according to the passed key
     * 
     * @params : bundleKey -> The key whose value is to be searched in the properties file
     */
    public static  String getMessage(Class clazz, String bundleKey, Object argument) throws MissingResourceException {
        try {
            return (NbBundle.getMessage(PropertiesHandler.class, bundleKey, argument));
        } catch (MissingResourceException exe) {
    		ClientLogger.getTraceLog().log(com.nokia.flexi.logging.Level.FINEST, "Exception Caught:" + exe);
            return (NbBundle.getMessage(clazz, bundleKey, argument));
        } catch (IllegalArgumentException iAE) {
            // Same handling as the array overload: the shared bundle's raw pattern is returned
            // without the argument filled in.
            String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            ClientLogger.getTraceLog().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ClientLogger.notifyError(exception, 65536);
            return (NbBundle.getMessage(PropertiesHandler.class, bundleKey));
        }
    }    
}

package com.nokia.oss.rulgui.rulcli.util;

import com.nokia.oss.rulgui.rulcli.visitors.RuleRelationVisitor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * A Specific handler to perform the properties file
 * <br>
 * Class is used to get the strings required for the operation screen and known errors
 * properties can be retrieved
 */
public final class PropertiesHandler {
   /*
    * Constant strings used in PropertiesHandler
    */
    public static final String NOT_SET = "<Not Set>";

   /**
    * Same logger name that getLogger() returns, so both write to one logger.
    */
   private static Logger logger = Logger.getLogger("com.nokia.oss.rulgui");
   
    /**
     * @param clazz
     * @return ResourceBundle 
     * @throws MissingResourceException is thrown if the resource file is not found as expected 
     */
    public static ResourceBundle getBundle(final Class clazz) throws MissingResourceException {
        return NbBundle.getBundle(clazz);
    }

    /**
     * @param resourceBundle
     * @param bundleKey
     * @return String
     */
    public static String getString(ResourceBundle resourceBundle, String bundleKey) {
        // Returned only if neither bundle lookup succeeds without throwing, which cannot happen,
        // so callers always get the found text or an exception.
        String returnString = "";
        try {
            // The shared PropertiesHandler bundle wins; resourceBundle is consulted only when the
            // key is absent there, and its getString throws MissingResourceException if the key is
            // absent there too.
            returnString = NbBundle.getMessage(PropertiesHandler.class, bundleKey);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            returnString = resourceBundle.getString(bundleKey);
        }
        return returnString;
    }

    /**
     * @param clazz
     * @param bundleKey
     * @return String 
     * @throws MissingResourceException is thrown if the resource file is not found as expected 
     */
    public static String getMessage(final Class clazz, final String bundleKey) {
        String message = "";
        try {
            // The shared bundle is tried first with a class-qualified key, for example
            // "RuleActionVisitor.someKey"; the class's own bundle is then tried with the bare key.
            message = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            message = NbBundle.getMessage(clazz, bundleKey);
        }
        return message;
    }


    /**
     * @param clazz
     * @param bundleKey
     * @param parameters
     * @return String 
     * @throws MissingResourceException is thrown if the resource file is not found as expected 
     */
    public static String getMessage(final Class clazz, final String bundleKey, final Object parameters)
            throws MissingResourceException {
        String returnString = "";
        try {
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey,
                    parameters);

        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            returnString = NbBundle.getMessage(clazz, bundleKey, parameters);
        } catch (IllegalArgumentException iAE) {
            // An IllegalArgumentException here comes from formatting the found pattern with the
            // parameters. The user is notified, and the entry is then returned unformatted.
            String localizedMessage = getMessage(RuleRelationVisitor.class, "InvlidBundleString", "");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            // The qualified key was found in the try block, so this lookup without parameters
            // returns its raw pattern.
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey);
        }
        return returnString;
    }


    /**
     * @param clazz
     * @param bundleKey
     * @param param1
     * @param param2
     * @return String
     * @throws MissingResourceException  is thrown if the resource file is not found as expected
     */
    public static String getMessage(final Class clazz, final String bundleKey, final Object param1, final Object param2)
            throws MissingResourceException {
        String returnString = "";
        try {
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey, param1,
                    param2);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            returnString = NbBundle.getMessage(clazz, bundleKey, param1, param2);
        } catch (IllegalArgumentException iAE) {
            // Same recovery as the single-parameter overload: report, then return the unformatted
            // qualified entry.
            String localizedMessage = getMessage(RuleRelationVisitor.class, "InvlidBundleString", "");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey);
        }
        return returnString;
    }


    /**
     * @param clazz
     * @param bundleKey
     * @param paramArray
     * @return String 
     * @throws MissingResourceException is thrown if the resource file is not found as expected
     */
    public static String getMessage(final Class clazz, final String bundleKey, final Object[] paramArray)
            throws MissingResourceException {

        String returnString = "";
        try {
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey,
                    paramArray);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            returnString = NbBundle.getMessage(clazz, bundleKey, paramArray);
        } catch (IllegalArgumentException iAE) {
            // Same recovery as the other parameterised overloads: report, then return the
            // unformatted qualified entry.
            String localizedMessage = getMessage(RuleRelationVisitor.class, "InvlidBundleString", "");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey);
        }
        return returnString;
    }


    /**
     * @param clazz
     * @return className without package
     */
    private static String getClassName(final Class clazz) {
        // Strips the package, for example "a.b.Outer$Inner" in package "a.b" becomes
        // ".Outer$Inner"; the next line drops the leading dot, leaving "Outer$Inner".
        String className = clazz.getName().replaceAll(clazz.getPackage().getName(), "");
        className = className.replaceFirst("\\.", "");
        return className;
    }

    /**
     * @param clazz
     * @param bundleKey
     * @param param1
     * @param param2
     * @param param3
     * @return String
     * @throws MissingResourceException is thrown if the resource file is not found as expected
     */
    public static String getMessage(final Class clazz, final String bundleKey, final Object param1, final Object param2,
            final Object param3) throws MissingResourceException {
        String returnString = "";
        try {
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey, param1,
                    param2, param3);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            returnString = NbBundle.getMessage(clazz, bundleKey, param1, param2, param3);
        } catch (IllegalArgumentException iAE) {
            // Same recovery as the other parameterised overloads: report, then return the
            // unformatted qualified entry.
            String localizedMessage = getMessage(RuleRelationVisitor.class, "InvlidBundleString", "");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            returnString = NbBundle.getMessage(PropertiesHandler.class, getClassName(clazz) + "." + bundleKey);
        }
        return returnString;
    }
    
    private static final Logger getLogger() {
               return Logger.getLogger("com.nokia.oss.rulgui");
       }  
}

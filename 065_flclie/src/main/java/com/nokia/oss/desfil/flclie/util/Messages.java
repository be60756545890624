package com.nokia.oss.desfil.flclie.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * Class that provides the string bundle resources required by the filter client environment.
 */
public class Messages {
    /**
     * Logger for bundle lookups.
     */
    private static Logger logger = Logger.getLogger("com.nokia.oss.desfil.fledit");

    /**
     * Method to get the ResourceBundle.
     *
     * @param clazz
     *
     * @return ResourceBundle The Resource Bundle corresponding to the Class.
     * @throws MissingResourceException
     */
    public static ResourceBundle getBundle(Class clazz) throws MissingResourceException {
        return NbBundle.getBundle(clazz);
    }

    /**
     * Method to get the String Corresponding to key.
     *
     * @param clazz Class Object of the Class
     * @param key  Key to look for in the Properties file.
     *
     * @return The corresponding String for the key.
     */
    public static final String getString(Class clazz, String key) {
        // Messages' own bundle is tried first, then the bundle of clazz. If both lack the key, the
        // second exception reaches the caller.
        try {
            return NbBundle.getMessage(Messages.class, key);
        } catch (MissingResourceException exe) {
            logger.finest("Exception caught:" + exe);
            return NbBundle.getMessage(clazz, key);
        }
    }

    public static final Logger getLogger() {
        return logger;
    }

    /**
     * No fallback: the key must exist in Messages' own bundle.
     */
    public static String getString(String key) {
        return NbBundle.getMessage(Messages.class, key);
    }
    
    public static String getString(Class clazz, String key, Object[] arguments) {
        String message = "";
        try {
            message = NbBundle.getMessage(Messages.class, key);
        } catch (MissingResourceException exe) {
            logger.finest("Exception caught:" + exe);
            message = NbBundle.getMessage(clazz, key);
        }
        // Arguments are filled in only after lookup, and MessageFormat rules apply, so single
        // quotes in the text act as escape characters.
        message = MessageFormat.format(message, arguments);
        return message;
    }

    public static String getString(ResourceBundle resourceBundle, String bundleKey) {
        String returnString = "";
        try {
            returnString = NbBundle.getMessage(Messages.class, bundleKey);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            returnString = resourceBundle.getString(bundleKey);
        }
        return returnString;
    }

    public static String getMessage(Class clazz, String bundleKey) {
        String message = "";
        try {
            // The own-bundle key is prefixed with the class name, e.g. "Foo.title" for class Foo.
            // The fallback bundle of clazz uses the bare key.
            message = NbBundle.getMessage(Messages.class, getClassName(clazz) + "." + bundleKey);
        } catch (MissingResourceException exe) {
            logger.finest("Exception Caught:" + exe.getLocalizedMessage());
            message = NbBundle.getMessage(clazz, bundleKey);
        }
        return message;
    }

    private static String getClassName(Class clazz) {
        // For "com.a.b.Foo" this removes "com.a.b" to leave ".Foo", and the next line drops the
        // dot, giving "Foo".
        String className = clazz.getName().replaceAll(clazz.getPackage().getName(), "");
        className = className.replaceFirst("\\.", "");
        return className;
    }
}

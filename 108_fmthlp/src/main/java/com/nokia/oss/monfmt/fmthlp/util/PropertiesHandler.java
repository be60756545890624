package com.nokia.oss.monfmt.fmthlp.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * PropertiesHandler is  mechanism to load the PropertyResourceBundles.
 * This class first tries to load the properties from the bundle in the package of this class;
 * if the key cannot be found there, the bundle in the package of the caller class is used.
 */
public class PropertiesHandler {
   
	/** Bundle key of the invalid bundle string message */
	private static final String INVALID_BUNDLE_STRING = "InvlidBundleString";

    /**
     * getMessage: This method returns the String message for a given resource key and message arguments.
     * @param    sourceClass	- this argument specifies calling class name, what is the source of the caller method.
     * @param   String bundleKey
     * 				- this argument specifies String resource bundle key defined in Bundle.properties file
     * @param	Object[] o 
     * 				- This argument specifies the Message Argument Array, which has String message values.
     * @return	String instance, which contains the message String for the given bundle key.
     * @throws MissingResourceException
     * 			- if the key cannot be found in the bundle of this class nor in the bundle of sourceClass
     */
    public static String getMessage(final Class sourceClass, final String bundleKey, final Object[] o)
    		throws MissingResourceException {
		// This empty string is returned only when the IllegalArgumentException path is taken.
		String bundleMessage = "";
		// Only exceptions from the first lookup are caught here. A MissingResourceException or
		// IllegalArgumentException from the sourceClass lookup reaches the caller.
		try {
			// This class's bundle is tried first, so a key defined in both bundles resolves to
			// this class's value.
			bundleMessage = NbBundle.getMessage(PropertiesHandler.class, bundleKey, o);
		} catch (MissingResourceException e) {
			bundleMessage = NbBundle.getMessage(sourceClass, bundleKey, o);
		} catch (IllegalArgumentException iAE) {
			/*
			 * This exception will occur because of invalid message bundle
			 * String.
			 */
			String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            // The new exception carries only the localized text; the original cause's message goes
            // only to the log.
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager errorManager = ErrorManager.getDefault();
            errorManager.annotate(exception, localizedMessage);
            errorManager.notify(65536, exception);
		}
		return bundleMessage;
	}

    /**
     * This method returns the String message for a given resource key and message argument.
     * @param	Class sourceClass	- this argument specifies calling class name, what is the source of the caller method.
     * @param   String bundleKey
     * 				- this argument specifies String resource bundle key defined in Bundle.properties file
     * @param	Object o - This argument specifies the Message Argument Object, which has String message values
     * @return	String instance, which contains the message String for the given bundle key.
     * @throws MissingResourceException
     * 			- if the key cannot be found in the bundle of this class nor in the bundle of sourceClass
     */
    public static String getMessage(final Class sourceClass, final String bundleKey, final Object o)
    		throws MissingResourceException {
		String bundleMessage = "";
		// This uses the same lookup order and error handling as the array form.
		try {
			bundleMessage = NbBundle.getMessage(PropertiesHandler.class, bundleKey, o);
		} catch (MissingResourceException e) {
			bundleMessage = NbBundle.getMessage(sourceClass, bundleKey, o);
		} catch (IllegalArgumentException iAE) {
			/*
			 * This exception will occur because of invalid message bundle
			 * String.
			 */
			String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager errorManager = ErrorManager.getDefault();
            errorManager.annotate(exception, localizedMessage);
            errorManager.notify(65536, exception);
		}
		return bundleMessage;
	}

    /**
     * This method returns the String message for a given resource key.
     * @param   Class sourceClass	- this argument specifies calling class name, what is the source of the caller method.
     * @param   String bundleKey
     * 				- this argument specifies String resource bundle key defined in Bundle.properties file.
     * @return	String instance, which contains the message String for the given bundle key.
     * @throws MissingResourceException
     * 			- if the key cannot be found in the bundle of this class nor in the bundle of sourceClass
     */
    public static String getMessage(final Class sourceClass, final String bundleKey)
    		throws MissingResourceException {
		String bundleMessage = "";
		// This uses the same lookup order as the argument forms, with no message arguments.
		try {
			bundleMessage = NbBundle.getMessage(PropertiesHandler.class, bundleKey);
		} catch (MissingResourceException e) {
			bundleMessage = NbBundle.getMessage(sourceClass, bundleKey);
		} catch (IllegalArgumentException iAE) {
			/*
			 * This exception will occur because of invalid message bundle
			 * String.
			 */
			String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager errorManager = ErrorManager.getDefault();
            errorManager.annotate(exception, localizedMessage);
            errorManager.notify(65536, exception);
		}
		return bundleMessage;
	}

    /**
     * This method returns the ResourceBundle object using the Class as argument.
     * @param	Class sourceClass	- this argument specifies calling class name, what is the source of the caller method.
     * @return  ResourceBundle of this class, or of sourceClass if the former cannot be found.
     * @throws MissingResourceException
     * 			- if no resource bundle can be found for this class nor for sourceClass
     */
    public static ResourceBundle getBundle(final Class sourceClass)
    		throws MissingResourceException {
		ResourceBundle myBundle = null;
		// The sourceClass bundle is used only when this class has none; null is returned if the
		// IllegalArgumentException path is taken.
		try {
			myBundle = NbBundle.getBundle(PropertiesHandler.class);
		} catch (MissingResourceException e) {
			myBundle = NbBundle.getBundle(sourceClass);
		} catch (IllegalArgumentException iAE) {
			/*
			 * This exception will occur because of invalid message bundle
			 * String.
			 */
			String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager errorManager = ErrorManager.getDefault();
            errorManager.annotate(exception, localizedMessage);
            errorManager.notify(65536, exception);
		}
		return myBundle;
	}
	
    /**
     * This method returns the String message (value of the key) for a given resource bundle object and bundle key.
     * @param   ResourceBundle resourceBundle
     *       			- resource bundle used if the key cannot be found in the bundle of this class.
     * @param   String bundleKey
     * 				- this argument specifies String resource bundle key defined in Bundle.properties file.
     * @return	String instance, which contains the message String for the given bundle key.
     * @throws MissingResourceException
     * 			- if the key cannot be found in the bundle of this class nor in the given resource bundle
     */
    public static String getString(final ResourceBundle resourceBundle, final String bundleKey) {
		String bundleMessage = "";
		try {
			bundleMessage = NbBundle.getMessage(PropertiesHandler.class, bundleKey);
		} catch (MissingResourceException e) {
			// resourceBundle is read only when the key is missing here, and its getString throws
			// MissingResourceException if the key is absent there too.
			bundleMessage = resourceBundle.getString(bundleKey);
		} catch (IllegalArgumentException iAE) {
			/*
			 * This exception will occur because of invalid message bundle
			 * String.
			 */
			String localizedMessage = NbBundle.getMessage(PropertiesHandler.class, "InvlidBundleString");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            getLogger().log(Level.SEVERE, localizedMessage + "\n" + iAE.getMessage());
            ErrorManager errorManager = ErrorManager.getDefault();
            errorManager.annotate(exception, localizedMessage);
            errorManager.notify(65536, exception);
		}
		return bundleMessage;
	}

    /**
     * This method returns the Logger.
     * 
     * @return Logger
     */
    private static final Logger getLogger() {
      // This returns one shared package-level logger rather than a per-class one.
      return Logger.getLogger("com.nokia.oss.monfmt.fmthlp");
    }
}

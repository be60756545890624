package ilog.cpl.util;

import ilog.cpl.service.IlpContext;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.views.util.IlvResourceUtil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Collection of methods that help the developer deal with localized messages.
 * <p>
 * This class allows the developer to get a string value from a specific
 * resource bundle by name.  
 * 
 */
public class IlpI18NUtil {

    private static String defaultBundleName = null;

    /*
     * A map that caches the ResourceBundles.
     */
    private static Map resourceBundles = new HashMap();

    /*
     * Empty ResourceBundle class
     */
    static class EmptyResourceBundle extends ResourceBundle {
        /**
         * Null for every key makes getString and getObject throw MissingResourceException. The
         * lookups in this class turn that into defaultValue.
         */
        protected Object handleGetObject(String key) {
            return null;
        }
        
        public Enumeration getKeys() {
            return IlEmptyEnumerator.Empty;
        }

    }
    
    // Static class
    private IlpI18NUtil() {
    }

    /** 
     * Sets the default bundle name.
     */
    public static void setDefaultBundleName(String defaultBundleName){
         IlpI18NUtil.defaultBundleName = defaultBundleName;
    }
    
    /**
     * Gets the default bundle name.
     */
    public static String getDefaultBundleName() {
         return IlpI18NUtil.defaultBundleName;
    }
 
    /*
     * Retrieves a ResourceBundle, possibly caching it.
     */
    public static ResourceBundle getResourceBundle(String bundleName,
            Locale locale,
            String productName) {

        // The cache has two levels: bundle name, then locale, then bundle. A name is added with an
        // empty inner map on first use, even if loading then fails.
        Map bundleCache = (Map) resourceBundles.get(bundleName);
        ResourceBundle bundle = null;
        if (bundleCache == null) {
            bundleCache = new HashMap();
            resourceBundles.put(bundleName, bundleCache);
        } else {
            bundle = (ResourceBundle) bundleCache.get(locale);
        }
        if (bundle == null) {
            bundle = loadResourceBundle(bundleName,
                    locale,
                    productName);
           // The empty bundle is cached like a real one. A failed name and locale pair is never
           // loaded again for the life of the class.
           if (bundle == null) {
                // To avoid trying to load bundle that is probably
                // missing, which takes time, we create an empty
                // bundle.
                bundle = new EmptyResourceBundle();
            }
           bundleCache.put(locale, bundle);
        }
      return bundle;
    }

    /**
     * Loads a ResourceBundle.
     * @param bundleName The resource bundle name.
     * @param locale The locale.
     * @param productName The product name used to emit error messages.
     */
    public static ResourceBundle loadResourceBundle(String bundleName,
            Locale locale, String productName) {

        ResourceBundle bundle = null;

        // Only these three failures are caught. Each one leaves bundle null and prints productName
        // in the message. Any other exception reaches the caller.
        try {
            bundle = IlvResourceUtil.getBundle(bundleName, locale);
        } catch (SecurityException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
            System.err.println(productName + " will continue in English");
        } catch (ClassFormatError e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
            System.err.println(productName + " will continue in English");
        } catch (MissingResourceException e) {
            System.err.println(e.getClass().getName() + ": " + e.getMessage());
            System.err.println("Cannot find translation for " + e.getKey());
            System.err.println(productName + " will continue in English");
        }
        return bundle;
    }

    /**
     * Gets the string value corresponding to the {@code key} in the resource bundle {@code bundleName}. 
     * @param key key The string value identifier.
     * @param defaultValue The default value if {@code key} is not found in the resource.
     * @param loc Localization object (locale).
     * @return Returns a string value corresponding to key, or defaultValue if key is not
     *         found in the resource bundle.
     * @param bundleName The bundle name.
     */
    public static String getString(String key, String defaultValue, Locale loc, String bundleName) {
        // The product name is used only in the error messages printed when a load fails.
        ResourceBundle bundle = getResourceBundle(bundleName, loc, "Example Toolkit");
        try{
            String res = bundle.getString(key);
            return (res == null) ? defaultValue : res;
        } catch (MissingResourceException e){
            return defaultValue;
        }
    }

    /**
     * Gets the string value corresponding to the <code>key</code> in the resource bundle 
     * {@code bundleName} for the locale of the {@code context}.
     * @param key The string value identifier.
     * @param defaultValue The value returned if the key could not be found.
     * @param context A context.
     * @param bundleName The bundle name.
     * @return A localized string value, or <code>defaultValue</code>.
     */
    public static String getString(String key, String defaultValue, IlpContext context, String bundleName) {
        // context must not be null; its locale selects the bundle.
        return getString(key, defaultValue, context.getLocale(), bundleName);
    }


    /**
     * Gets the object corresponding to the string value
     * @param key The string value identifier.
     * @param defaultValue The value returned if the key could not be found.
     * @param loc Localization object (locale).
     * @return A localized object corresponding to key, or defaultValue if key is not
     *         found in the resource bundle.
     */
    public static Object getObject(String key, Object defaultValue, Locale loc) {
        // Always reads the InteractorMessages bundle, whatever bundle name has been set as the
        // default.
        ResourceBundle bundle = getResourceBundle("ilog.cpl.messages.InteractorMessages", loc, "Example Toolkit");
        try{
            Object res = bundle.getObject(key);
            return (res == null) ? defaultValue : res;
        } catch (MissingResourceException e){
            return defaultValue;
        }
    }

}

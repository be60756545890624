package com.nokia.oss.fm.defra.core.warmup.properties;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Load the Properties returned for this user by the OES server 
 * by filtering for only the ones with the OES client prefix followed by '/'.
 * Format them, add them to System properties and finally clear the old ones in System properties.
 */
final class OESClientSystemProperties {
    
    // The logger
    private static final String CLASS_NAME = OESClientSystemProperties.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(OESClientSystemProperties.class.getName());
    
    private OESClientSystemProperties() {
    }

    /*
     * Fetch the prefixed '/' keys from the System Properties and format them.
     * They are added to System properties and finally the old OES client System properties are cleared.
     */
    public static void formatKeys() {
        LOGGER.entering(CLASS_NAME, "formatKeys");
        
        final String oesClientSystemPropertiesFilter = "jnlp.defra.OESClientSystemProperties";
        // Keys in the form "jnlp.defra.OESClientSystemProperties/<path>" are processed, and <path>
        // is reduced to a plain property name.
        final String keyPrefix = oesClientSystemPropertiesFilter.concat("/");
        
        final Properties oesClientSystemProperties = extractOESClientSystemProperties(keyPrefix);
        
        for (Map.Entry<Object,Object> entry : oesClientSystemProperties.entrySet()) {
            // If two paths reduce to the same name, the one iterated last wins. Properties
            // iteration order is unspecified.
            final String formattedKey = extractSystemPropertyKey(entry.getKey().toString());
            System.setProperty(formattedKey, entry.getValue().toString());
        }
        
        // Removal happens after the new keys are set. A reduced key that itself begins with the
        // prefix (possible through an escaped '/') is removed too.
        clearOldOESClientSystemProperties(keyPrefix);
        
        LOGGER.exiting(CLASS_NAME, "formatKeys");
    }

    /*
     * Fetch the prefixed '/' keys from the System Properties so that they can be formatted.
     */
    private static Properties extractOESClientSystemProperties(final String keyPrefix) {
        
        final Properties oesClientSystemProperties = new Properties();
        
        final Properties systemProperties = System.getProperties();
        
        for (Map.Entry<Object,Object> entry : systemProperties.entrySet()) {
            final Object keyObject = entry.getKey();
            
            LOGGER.log(Level.FINEST, "System properties entry key: {0}", new Object[]{entry.getKey()});
            
            // The prefix is stripped here, so the key passed to extractSystemPropertyKey is only
            // the part after it.
            if (keyObject != null && keyObject.toString().startsWith(keyPrefix)) {
                final String realKey = keyObject.toString().substring(keyPrefix.length());
                oesClientSystemProperties.setProperty(realKey, entry.getValue().toString());
            }
        }
        
        LOGGER.exiting(CLASS_NAME, "extractOESClientSystemProperties", oesClientSystemProperties);
        
        return oesClientSystemProperties;
    }

    /*
     * Find and remove the OESClientSystemProperties from the System Properties to be removed.
     */
    private static void clearOldOESClientSystemProperties(final String keyPrefix) {
        final Properties systemProperties = System.getProperties();
        
        // Keys are collected first and removed afterwards. Removing entries while iterating the
        // fail-fast entry set would throw ConcurrentModificationException.
        final Collection<String> keysToBeRemoved = new HashSet<String>();
        
        for (Map.Entry<Object,Object> entry : systemProperties.entrySet()) {
            final Object keyObject = entry.getKey();
            if (keyObject != null && keyObject.toString().startsWith(keyPrefix)) {
                keysToBeRemoved.add(keyObject.toString());
            }
        }
        
        LOGGER.log(Level.FINEST, "OESClientSystemProperties to be removed from system properties: {0}", keysToBeRemoved);
        
        for (String key : keysToBeRemoved) {
            systemProperties.remove(key);
        }
    }

    /*
     * Extract formatted key to be used as System property.
     * Keeps the part after the last unescaped '/'; a backslash escapes the next character.
     */
    private static String extractSystemPropertyKey(final String key) {
        LOGGER.entering(CLASS_NAME, "extractSystemPropertyKey", key);
        final StringBuilder formattedKey = new StringBuilder("");
        final char[] chars = key.toCharArray();
        boolean previousWasBackSlash = false;
        for (int i = 0; i < chars.length; i++) {
            // Example: "a/b\/c" gives "b/c". The first '/' clears "a", and the escaped '/' is
            // kept. "\\" gives a single backslash. A trailing unescaped '/' gives an empty key.
            if (chars[i] == '\\' && !previousWasBackSlash) {
                previousWasBackSlash = true;
            } else if (chars[i] == '/' && !previousWasBackSlash) {
                formattedKey.delete(0, formattedKey.length());
            } else {
                // Any character following a backslash is kept literally, and the backslash itself
                // is dropped.
                formattedKey.append(chars[i]);
                previousWasBackSlash = false;
            }
        }
        LOGGER.exiting(CLASS_NAME, "extractSystemPropertyKey", formattedKey);
        return formattedKey.toString();
    }

}

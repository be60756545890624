/*
 * Copies the system properties whose keys start with a given prefix into a new Properties object
 * with the prefix cut off, and can also delete every system property with that prefix. Both
 * methods read the live System.getProperties() object.
 */
package com.nokia.oss.descor.corbas.configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class SystemPropertyExtractor implements PropertyExtractor {
    @Override
    public Properties extract(String inPropertyKeyPrefix) {
        Logger logger = Logger.getLogger(Class.class.getName());
        
        Properties outProps = new Properties();

        Properties propsInJnlp = System.getProperties();
        Set keys = propsInJnlp.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            // The cast assumes each system property key is a String; any other key type makes this
            // throw ClassCastException.
            String keyInJnlp = (String) iter.next();
            if (keyInJnlp.startsWith(inPropertyKeyPrefix)) {
                // For example, with prefix "app." the key "app.timeout" is stored under "timeout",
                // keeping its value.
                String realKey = keyInJnlp.substring(inPropertyKeyPrefix.length());
                outProps.setProperty(realKey, propsInJnlp.getProperty(keyInJnlp));
                logger.finer("System property extracted: " + keyInJnlp);
            }
        }
        return outProps;
    }
    
    @Override
    public void clear(String inPropertyKeyPrefix) {
        Logger logger = Logger.getLogger(Class.class.getName());
        // Matching keys are gathered first and removed in a second loop, because removing from the
        // Properties while its keySet iterator is open would make the iterator fail with
        // ConcurrentModificationException.
        Collection toBeRemoved = new ArrayList();
        
        Properties props = System.getProperties();
        Set keys = props.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            if (key.startsWith(inPropertyKeyPrefix)) {
                toBeRemoved.add(key);
            }
        }
        
        iter = toBeRemoved.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            props.remove(key);
            logger.finer("System property removed: " + key);
        }
    }
}

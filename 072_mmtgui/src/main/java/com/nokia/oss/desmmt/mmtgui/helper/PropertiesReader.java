package com.nokia.oss.desmmt.mmtgui.helper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This class is used to read the properties file and makes entry for each ASCII code and it's string corresponding with respect to it's key.
 * 
 */

public final class PropertiesReader {

    private static final Logger LOGGER = Logger.getLogger(PropertiesReader.class.getName());

    /**
     * One static map is shared by the singleton and is synchronized for concurrent lookups. Keys
     * are the decimal codes read from the file.
     */
    private static Map<Integer, String> propertiesEntry = Collections.synchronizedMap(new HashMap<Integer, String>());

    private static PropertiesReader propReader = null;

    /**
     * This is constructor for initializing the class and make maps for keys.
     */
    private PropertiesReader() {
        // The map is cleared before loading, so entries always reflect a single read of the file.
        propertiesEntry.clear(); // Flush any previous entries..
        readFile();
        LOGGER.log(Level.FINE, "Properties are succesully read are sucessfully read.");
    }

    /**
     * This method will read the properties file to make entry in the map for each key value .
     */
    private void readFile() {
        final Properties props = new Properties();
        InputStream inputStream = null;
        try {
            // The path is absolute on the classpath. If the file is missing or cannot be loaded,
            // the error is logged and the map stays empty, so every lookup returns null.
            inputStream = getClass().getResourceAsStream("/resources/AsciicodeValues.properties");
            props.load(inputStream);
        } // end of try block
        catch (final Exception e) {
            LOGGER.log(Level.SEVERE, "Exception occured while loading properties file.", e);
        } // end of catch block
        finally {
            // Close the file after use
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } // end of try block
            catch (final IOException e) {
                LOGGER.log(Level.SEVERE, "Exception occured while closing inputstream.", e);
            } // end of catch block
        }

        final Iterator<Entry<Object, Object>> propIterator = props.entrySet().iterator();

        Entry<Object, Object> entry;
        while (propIterator.hasNext()) {
            entry = propIterator.next();
            // Keys must be decimal integers, or NumberFormatException escapes the constructor and
            // getInstance. Values are trimmed: key "65" with value " A " gives 65 -> "A".
            propertiesEntry.put(Integer.valueOf((String) entry.getKey()), (((String) entry.getValue()).trim()));
        } // end of while loop

    }

    /**
     * This method will create an instance.
     * 
     * @return This will return the instance of this class.
     */
    public static PropertiesReader getInstance() {
        // The check and the creation both run under the class lock, so the file is read only once.
        synchronized (PropertiesReader.class) {
            if (null == propReader) {
                propReader = new PropertiesReader();
            }
        }
        return propReader;
    }

    /**
     * This method will return the mapped string for the supplied ASCII code.
     * 
     * @param key the ASCII code to look up
     * @return the value mapped for the value in Properties file.
     */
    public String getPropertyValue(final int key) {
        String strValue = null;
        strValue = propertiesEntry.get(key);
        if (strValue != null) {
            strValue = strValue.trim();
        } else {
            // On a miss, all values are dumped at FINEST and null is returned.
            LOGGER.log(Level.FINEST, "Dump of property contents: <{0}> - {1}", propertiesEntry.values());
        }
        LOGGER.log(Level.FINEST, "Returning " + strValue + " value for the key: {0}", key);
        return strValue;
    }

}

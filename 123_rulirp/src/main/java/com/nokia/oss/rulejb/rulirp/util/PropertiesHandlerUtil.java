/*
 * Lazily builds one shared instance that loads EditorValue.properties, resolved relative to this
 * class's package, and answers key lookups from it. getInstance creates that instance at most
 * once, and getUIValue reads the loaded Properties.
 */
package com.nokia.oss.rulejb.rulirp.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PropertiesHandlerUtil {

    private static final Logger LOGGER = Logger.getLogger(PropertiesHandlerUtil.class.getName());

    private static volatile PropertiesHandlerUtil instance = null;
    private Properties prop = new Properties();

    private PropertiesHandlerUtil() {

        InputStream inputStream = PropertiesHandlerUtil.class.getResourceAsStream("EditorValue.properties");
        try {
            prop.load(inputStream);
            LOGGER.log(Level.FINER, "Properties loaded from the mapping file :{0} ", prop);
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while loading properties : ", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                LOGGER.log(Level.SEVERE, "Exception occured while closing the input stream : ", e);
            }
        }
    }

    public static PropertiesHandlerUtil getInstance() {
        // This is double-checked locking. Because the field is volatile, the unlocked check can
        // skip the lock once the instance is set, and the check inside the lock keeps two racing
        // threads from building two instances.
        if (instance == null) {
            synchronized (PropertiesHandlerUtil.class) {
                if (instance == null) {
                    instance = new PropertiesHandlerUtil();
                }
            }
        }
        return instance;
    }

    public String getUIValue(String key) {
        // Returns null for any key that was not loaded from the file.
        return prop.getProperty(key);
    }
}

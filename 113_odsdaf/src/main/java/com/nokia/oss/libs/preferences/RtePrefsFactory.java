package com.nokia.oss.libs.preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

/**
 * Preferences of an application of the runtime environment. The preferences of application
 * NAME are read from the file NAME.properties in the folder named by the system property
 * {@value #PREFS_DIR_PROPERTY}; a line "node/child/key=value" gives the key of node
 * /node/child of the system root. Without the file the trees are empty and every read gives its
 * default. Changes stay in memory.
 */
public final class RtePrefsFactory implements PreferencesFactory {

    /** System property naming the folder of the preference files. */
    public static final String PREFS_DIR_PROPERTY = "rte.prefs.dir";

    private static final Logger LOGGER = Logger.getLogger(RtePrefsFactory.class.getName());

    private static final Map LOADED = new HashMap();

    private final Preferences systemRoot = new Node(null, "");

    private final Preferences userRoot = new Node(null, "");

    private RtePrefsFactory() {
    }

    /**
     * @param appName the application's name
     * @param reload true to read the file again, false to reuse preferences read before
     * @return the application's preferences
     */
    public static synchronized RtePrefsFactory loadAppData(String appName, boolean reload) {
        RtePrefsFactory factory = (RtePrefsFactory) LOADED.get(appName);
        if (factory == null || reload) {
            factory = new RtePrefsFactory();
            factory.read(appName);
            LOADED.put(appName, factory);
        }
        return factory;
    }

    public Preferences systemRoot() {
        return systemRoot;
    }

    public Preferences userRoot() {
        return userRoot;
    }

    private void read(String appName) {
        String dir = System.getProperty(PREFS_DIR_PROPERTY);
        if (dir == null) {
            return;
        }
        File file = new File(dir, appName + ".properties");
        if (!file.isFile()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Cannot read preferences " + file, e);
            return;
        }
        for (Iterator it = properties.stringPropertyNames().iterator(); it.hasNext();) {
            String path = (String) it.next();
            int slash = path.lastIndexOf('/');
            Preferences node = slash < 0 ? systemRoot : systemRoot.node(path.substring(0, slash));
            node.put(path.substring(slash + 1), properties.getProperty(path));
        }
    }

    /** A preferences node held in memory. */
    private static final class Node extends AbstractPreferences {

        private final Map values = new TreeMap();

        private final Map children = new TreeMap();

        Node(Node parent, String name) {
            super(parent, name);
        }

        protected void putSpi(String key, String value) {
            values.put(key, value);
        }

        protected String getSpi(String key) {
            return (String) values.get(key);
        }

        protected void removeSpi(String key) {
            values.remove(key);
        }

        protected void removeNodeSpi() throws BackingStoreException {
            ((Node) parent()).children.remove(name());
        }

        protected String[] keysSpi() throws BackingStoreException {
            return (String[]) values.keySet().toArray(new String[0]);
        }

        protected String[] childrenNamesSpi() throws BackingStoreException {
            return (String[]) children.keySet().toArray(new String[0]);
        }

        protected AbstractPreferences childSpi(String name) {
            Node child = (Node) children.get(name);
            if (child == null) {
                child = new Node(this, name);
                children.put(name, child);
            }
            return child;
        }

        protected void syncSpi() throws BackingStoreException {
        }

        protected void flushSpi() throws BackingStoreException {
        }
    }
}

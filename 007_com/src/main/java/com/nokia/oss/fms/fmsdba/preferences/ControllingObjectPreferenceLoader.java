package com.nokia.oss.fms.fmsdba.preferences;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * This class controls if the Load Controlling Objects functionality is enabled
 * or not.
 */
public class ControllingObjectPreferenceLoader {

    /**
     * Used as the source class name in the entering and exiting log records.
     */
    private static final String CLASS_NAME = ControllingObjectPreferenceLoader.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ControllingObjectPreferenceLoader.class.getName());

    private boolean             isPrefOn;


    /**
     * The preference is read once here, so later changes to the store are not seen by this
     * instance.
     */
    public ControllingObjectPreferenceLoader() {
        loadControllingObjectPreference();
    }


    /**
     * Gets if this preference has been turned on by the administrator. This does
     * not indicate that the user has selected a controlling object load.
     * 
     * @return true in case administrator has turned-on the controlling object
     *         load (user can initate controlling object load), false otherwise
     *         (user cannot initate controlling object load)
     */
    public boolean isPreferenceOn() {
        return isPrefOn;
    }

    // Reads the preference value from the OESClientPreferences node
    private void loadControllingObjectPreference() {

        LOGGER.entering(CLASS_NAME, "loadControllingObjectPreference");

        // On BackingStoreException isPrefOn keeps its default of false, so a failed read disables
        // the feature.
        try {
            Preferences rootNode = getRootNode();
            isPrefOn = readPreferenceValue(rootNode);
        } catch (BackingStoreException ex) {
            LOGGER.log(Level.SEVERE, "Unable to read controlling object load preference value.", ex); // NON-NLS
        }

        LOGGER.exiting(CLASS_NAME, "loadControllingObjectPreference", isPrefOn); // NON-NLS
    }

    private boolean readPreferenceValue(Preferences rootNode) throws BackingStoreException {

        String LOADCONTROLLINGOBJECTKEY = "loadControllingObject"; // NON-NLS
        String LOADCONTROLLINGOBJECTNODE = "/OESClientPreferences/com/nokia/oss/controllingObject"; // NON-NLS

        // A missing node and a missing key both give false.
        if (rootNode.nodeExists(LOADCONTROLLINGOBJECTNODE)) {
            return getRootNode().node(LOADCONTROLLINGOBJECTNODE).getBoolean(LOADCONTROLLINGOBJECTKEY, false);
        }
        return false;
    }

    /**
     * Package-private and non-final, so a subclass in this package can supply a different root.
     */
    Preferences getRootNode() {
        return RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot(); // NON-NLS
    }
}

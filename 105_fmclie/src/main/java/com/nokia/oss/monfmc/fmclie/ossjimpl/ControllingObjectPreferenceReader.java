package com.nokia.oss.monfmc.fmclie.ossjimpl;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Reads controlling object preference from the system preferences.
 *
 */
public class ControllingObjectPreferenceReader {

	/**
	 * The class name.
	 */
	private static final String CLASS_NAME = ControllingObjectPreferenceReader.class.getSimpleName();

	/**
	 * The class logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(ControllingObjectPreferenceReader.class.getName());

	/**
	 * Stays false when the preference store cannot be read, so the option defaults to off.
	 */
	private boolean isPrefEnable = false;

	/**
	 * Instantiates a new controlling object preference reader.
	 */
	public ControllingObjectPreferenceReader() {
		// The preference is read once here. Later changes in the store are not seen by this
		// instance.
		loadControllingObjectPreference();
	}

	/**
	 * Returns the value of controlling object key.
	 * @return true if the key value is on else false.
	 */
	public boolean isPrefON() {
		return isPrefEnable;
	}

	/**
	 * Loads the controlling object display preference.
	 */
	private void loadControllingObjectPreference() {
		LOGGER.entering(CLASS_NAME,"loadControllingObjectPreference");

		try {
			Preferences rootNode = getRootNode();
			isPrefEnable = readPreferenceValue(rootNode);
		} catch (BackingStoreException ex) {
			LOGGER.log(Level.SEVERE,"Unable to read controlling object load preference value.", ex);
		}
		LOGGER.exiting(CLASS_NAME,"loadControllingObjectPreference",isPrefEnable);
	}

	/**
	 * Read preference value.
	 *
	 * @param rootNode the root node
	 * @return the boolean
	 * @throws BackingStoreException the backing store exception
	 */
	private boolean readPreferenceValue(Preferences rootNode) throws BackingStoreException {
		final String LOADCONTROLLINGOBJECTKEY = "loadControllingObject";
		final String LOADCONTROLLINGOBJECTNODE = "/com/nokia/oss/controllingObject";
		// A missing node gives false. A missing key, or a value other than "true" or "false", also
		// gives false through the getBoolean default.
		if (rootNode.nodeExists(LOADCONTROLLINGOBJECTNODE)) {
			return getRootNode().node(LOADCONTROLLINGOBJECTNODE)
			    .getBoolean(LOADCONTROLLINGOBJECTKEY, false);
		}
		return false;
	}

	/**
	 * Returns the system preference root node.
	 *
	 * @return the root node
	 */
	Preferences getRootNode() {
		// Package-private and overridable, so a subclass in this package can supply another root
		// node.
		return Preferences.systemRoot();
	}

}

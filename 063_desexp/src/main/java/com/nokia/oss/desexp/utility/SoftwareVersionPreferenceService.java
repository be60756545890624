/*
 * Reports whether the software version display is required, read from the neSoftwareVersionDisplay
 * boolean in a system preferences node. When that node is absent or cannot be read, the value last
 * held is returned, which is false at first.
 */
package com.nokia.oss.desexp.utility;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class SoftwareVersionPreferenceService {

	private static final String SOFTWARE_VERSION_PREFERENCE_NODE = "/com/nokia/oss/desexp";
	private static final String SOFTWARE_VERSION_DISPLAY_KEY = "neSoftwareVersionDisplay";
	private boolean isDisplayRequired = false;
	private static final Logger LOGGER = Logger.getLogger(SoftwareVersionPreferenceService.class.getName());

	public boolean isDisplayRequired() {
		try {
			final Preferences rootNode = getRootNode();
			readPreferenceValue(rootNode);
		} catch (BackingStoreException e) {
			LOGGER.log(Level.WARNING, "Unable to read software version display preference value.", e);
		}
		// The flag is a field, so a later call made after the node has disappeared still returns
		// the value from an earlier successful read.
		LOGGER.log(Level.INFO, "Software version display required  value :{0}", 
		        new Object[] {Boolean.valueOf(isDisplayRequired)});
		return isDisplayRequired;
	}

	private void readPreferenceValue(final Preferences rootNode) throws BackingStoreException {
		if (isVersionNodePopulated(rootNode)) {
			final Preferences versionNode = getRootNode().node(SOFTWARE_VERSION_PREFERENCE_NODE);
			// The current flag is passed as the default, so a node without the key leaves the
			// value unchanged.
			isDisplayRequired = versionNode.getBoolean(SOFTWARE_VERSION_DISPLAY_KEY, isDisplayRequired);
		}
	}

	private boolean isVersionNodePopulated(final Preferences rootNode) throws BackingStoreException {
		return rootNode.nodeExists(SOFTWARE_VERSION_PREFERENCE_NODE);
	}

	/**
	 * This is package-private, so a subclass in the same package can override it to supply a
	 * different preferences root.
	 */
	Preferences getRootNode() {
		return Preferences.systemRoot();
	}

}

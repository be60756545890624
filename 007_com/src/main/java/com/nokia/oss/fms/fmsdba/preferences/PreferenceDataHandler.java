/*
 * Looks up string preferences under one shared preferences root for the monitoringDesktop
 * application data, which is created on first use and then reused by every later call. Missing
 * nodes and backing-store failures both give the caller's default value, and setPreferenceData can
 * replace the root used for lookups.
 */
package com.nokia.oss.fms.fmsdba.preferences;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferenceDataHandler {

	private static final Logger LOGGER = Logger.getLogger(PreferenceDataHandler.class.getName());
	
	private static Preferences prefInstance;
	
	private PreferenceDataHandler() {}
	
	private static Preferences getOESPreferenceInstance() {
       
		//If instance is already present return that object.
		if (prefInstance != null) {
			return prefInstance;
		}
		
		synchronized (PreferenceDataHandler.class) {
			// The second null check inside the lock stops two threads that both passed the first
			// check from each loading the root.
			if(prefInstance == null) {
				prefInstance = RtePrefsFactory.loadAppData("monitoringDesktop", true).systemRoot();
			}
		}
		
		return prefInstance;
	}
	
	public static String getPreferenceData(String nodeName, String key, String defaultValue) {
		
		String prefValue = defaultValue;
		Preferences pref = getOESPreferenceInstance();
  
        try {
        	// Checking first means a missing node is not created by node() and defaultValue is
        	// returned.
        	if (pref.nodeExists(nodeName)) {
        		Preferences node = pref.node(nodeName);
        		prefValue = node.get(key, defaultValue);
			}
        	} catch (BackingStoreException e) {
        		// On a store failure the default is kept and returned.
        		LOGGER.log(Level.SEVERE, e.getMessage(), e);
        	}

		return prefValue;
	}
	
	// Replaces the preferences root used for lookups.
	static void setPreferenceData(Preferences prefData) {
		prefInstance = prefData;
	}
}

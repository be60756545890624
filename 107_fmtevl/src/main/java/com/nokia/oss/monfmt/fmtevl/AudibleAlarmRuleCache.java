package com.nokia.oss.monfmt.fmtevl;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from attribute value to sound provider settings. Only getDefault and
 * isSoundRuleActive are synchronized; the other methods touch the HashMap without locking.
 */
public class AudibleAlarmRuleCache {
	
	private Map<String, String> activeSoundRules = new HashMap<String, String>();

	private static AudibleAlarmRuleCache audibleAlarmRuleCache;

	/**
	 * Returns the current instance of AudibleAlarmRuleCache
	 * 
	 * @return AudibleAlarmRuleCache
	 */
	public synchronized static AudibleAlarmRuleCache getDefault() {
		// If the instance is not created
		if (isNull(audibleAlarmRuleCache)) {
			synchronized (AudibleAlarmRuleCache.class) {
				// Double checking the null condition
				if (isNull(audibleAlarmRuleCache)) {
					// Create new instance of AudibleAlarmRuleCache
					audibleAlarmRuleCache = new AudibleAlarmRuleCache();
				}
			}
		}
		return audibleAlarmRuleCache;
	}
	
	/**
	 * Adds the sound rule to the cache
	 * 
	 * @param attribute
	 * @param soundProviderSettings
	 */
	public void addSoundRule(String attribute, String soundProviderSettings) {
		modifySoundRule(attribute, soundProviderSettings);
	}
	
	/**
	 * Adds all the sound rules to cache.
	 * Sound cache is cleared before adding all the rules to cache.
	 * 
	 * @param soundRules
	 */
	public void addAllSoundRules(Map<String,String> soundRules){
		// The cache is emptied before copying, so an empty map clears all rules. A null map throws
		// after the clear and leaves the cache empty.
		activeSoundRules.clear();
		activeSoundRules.putAll(soundRules);
	}

	/**
	 * This method overwrites existing soundRule entry.
	 * 
	 * @param attribute
	 * @param modifiedSoundProviderSettings
	 */
	public void modifySoundRule(String attribute,String modifiedSoundProviderSettings) {
		// Replaces any earlier settings for the same attribute.
		activeSoundRules.put(attribute, modifiedSoundProviderSettings);
	}
	
	/**
	 * Removes the sound rule from cache
	 *  
	 * @param attribute
	 */
	public void removeSoundRule(String attribute){
		activeSoundRules.remove(attribute);
	}

	/**
	 * Removes all sound rules from cache
	 */
	public void removeAllSoundRules() {
		activeSoundRules.clear();
	}

	/**
	 * Returns true if a sound rule with non-null settings is cached for
	 * <code>attributeValue</code>.
	 * Returns false if <code>attributeValue</code> is null or no such
	 * sound rule is cached.
	 * 
	 * @param attributeValue
	 * @return true if an active sound rule is cached for <code>attributeValue</code>
	 */
	public synchronized boolean isSoundRuleActive(String attributeValue) {
		// A key stored with null settings counts as inactive.
		return attributeValue != null ? activeSoundRules.get(attributeValue) != null : false;
	}
	
	/**
	 * Returns sound provider settings for given <code>attributeValue</code>
	 * 
	 * @param attributeValue
	 * @return sound provider setting for given <code>attributeValue</code>
	 */
	public String getSoundProviderSettings(String attributeValue) {
		return activeSoundRules.get(attributeValue);
	}
	
	/**
	 * Returns sound rules
	 * @return	sound rules
	 */
	public Map<String,String> getAllSoundRules(){
		// This is the live map, so changes made through it change the cache.
		return activeSoundRules;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

}

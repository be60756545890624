/*
 * Holds the two Infinispan caches used for alarm enrichment in static fields shared by every
 * caller in the class loader. The primary cache maps an alarming dn to an EnrichmentDataKey, and
 * the secondary cache maps a dn to an EnrichmentNamed. storeCaches must run before gets and puts
 * can succeed, and clearCaches drops both references again. Until then, reads and writes fail
 * inside their own try blocks and are logged at WARNING, so callers get null or nothing happens.
 * Eviction and name-change methods work through a batch of dns and log what they changed at
 * FINEST.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.nokia.oss.fms.fmsdba.util.Util;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.infinispan.Cache;
import org.infinispan.lifecycle.ComponentStatus;

public class AlarmEnrichmentCacheStore {

	private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentCacheStore.class.getName());
	
	/**
	 * Shared by all threads and callers; null until storeCaches runs and again after clearCaches.
	 */
	private static Cache<String, EnrichmentDataKey> primaryCache;

	private static Cache<String, EnrichmentNamed> secondaryCache;
	
	public static void storeCaches(Cache<String, EnrichmentDataKey> primaryCache,
			Cache<String, EnrichmentNamed> secondaryCache) {
		AlarmEnrichmentCacheStore.primaryCache = primaryCache;
		AlarmEnrichmentCacheStore.secondaryCache = secondaryCache;
	}
	
	public static void clearCaches() {
		primaryCache = null;
		secondaryCache = null;
	}
	
	/**
	 * Returns true only when both caches are set and both report RUNNING. If a status call throws,
	 * the result stays false, so callers treat a failing cache as invalid.
	 */
	public static boolean isCachedValid() {
		boolean isCacheValid = false;
		try {
			isCacheValid = primaryCache != null && secondaryCache != null &&
					primaryCache.getStatus() == ComponentStatus.RUNNING &&
					secondaryCache.getStatus() == ComponentStatus.RUNNING;
		} catch(RuntimeException e) {
			LOGGER.log(Level.WARNING, "Cache checking status failed", e);
		}
		LOGGER.log(Level.FINE, "Is alarm enrichment cache valid: {0}", isCacheValid);
		return isCacheValid;
	}
	
	/**
	 * Runs only when both caches are set. Both size() calls run even when FINE is disabled,
	 * because the argument array is built before the log call.
	 */
	public static void logCacheSizes() {
		if(primaryCache != null && secondaryCache != null) {
			LOGGER.log(Level.FINE, "Primary cache size: {0}, Secondary cache size: {1}",
					new Object[]{primaryCache.size(), secondaryCache.size()});
		}
	}
	
	/**
	 * A null dn returns null without touching the cache. Any RuntimeException, including one
	 * thrown while the cache is still unset, is logged and also gives null, so callers cannot tell
	 * a miss from a failure.
	 */
	public static EnrichmentDataKey getFromPrimaryStore(String alarmingDn) {
		EnrichmentDataKey enrichmentDataKey = null;
		try {
			if(alarmingDn != null) {
				enrichmentDataKey = primaryCache.get(alarmingDn);
			}
		} catch(RuntimeException e) {
			LOGGER.log(Level.WARNING, "Getting enrichment data key from primary cache falied for dn " + alarmingDn, e);
		}
		return enrichmentDataKey;
	}
	
	/**
	 * Skipped silently when either the dn or the key is null.
	 */
	public static void putToPrimaryCache(String alarmingDn, EnrichmentDataKey enrichmentDataKey) {
		try {
			if(alarmingDn != null && enrichmentDataKey != null) {
				primaryCache.put(alarmingDn, enrichmentDataKey);
			}
		} catch(RuntimeException e) {
			LOGGER.log(Level.WARNING, "Setting enrichment data key to primary cache falied for dn " + alarmingDn, e);
		}
	}

	public static EnrichmentNamed getFromSecondaryStore(String dn) {
		EnrichmentNamed enrichmentNamed = null;
		try {
			if(dn != null) {
				enrichmentNamed = secondaryCache.get(dn);
			}
		} catch(RuntimeException e) {
			LOGGER.log(Level.WARNING, "Getting enrichment data from secondary cache falied for dn " + dn, e);
		}
		return enrichmentNamed;
	}
	
	public static void putToSecondaryCache(String dn, EnrichmentNamed enrichmentNamed) {
		try {
			if(dn != null && enrichmentNamed != null) {
				secondaryCache.put(dn, enrichmentNamed);
			}
		} catch(RuntimeException e) {
			LOGGER.log(Level.WARNING, "Setting enrichment data to secondary cache falied for dn " + dn, e);
		}
	}
	
	/**
	 * Each dn is removed in its own try block, so one failing removal does not stop the rest. Dns
	 * rejected by Util.isInvalid are skipped. The removed values go into a HashSet, so equal
	 * values are logged once.
	 */
	public static void evictFromPrimaryCache(Collection<String> alarmingDns) {
		logCacheSizes();
		if(primaryCache != null) {
			Collection<EnrichmentDataKey> removed = new HashSet<EnrichmentDataKey>(0);
			if(alarmingDns != null && !alarmingDns.isEmpty()) {
				for(String alarmingDn : alarmingDns) {
					try {
						if(Util.isInvalid(alarmingDn)) {
							continue;
						}
						removed.add(primaryCache.remove(alarmingDn));
					} catch(RuntimeException e) {
						LOGGER.log(Level.WARNING, "Removing from primary cache failed for dn " + alarmingDn, e);
					}
				}
			}
			LOGGER.log(Level.FINEST, "Primary Cache: Removed enrichment data: {0}", removed);
		}
	}
	
	/**
	 * Works the same way as evictFromPrimaryCache, but on the secondary cache.
	 */
	public static void evictFromSecondaryCache(Collection<String> dns) {
		logCacheSizes();
		if(secondaryCache != null) {
			Collection<EnrichmentNamed> removed = new HashSet<EnrichmentNamed>(0);
			if(dns != null && !dns.isEmpty()) {
				for(String dn : dns) {
					try {
						if(Util.isInvalid(dn)) {
							continue;
						}
						removed.add(secondaryCache.remove(dn));
					} catch(RuntimeException e) {
						LOGGER.log(Level.WARNING, "Removing from secondary cache failed for dn " + dn, e);
					}
				}
			}
			LOGGER.log(Level.FINEST, "Secondary Cache: Removed enrichment data: {0}", removed);
		}
	}
	
	/**
	 * For each valid dn that is already in the secondary cache and whose name differs, the name is
	 * set on the object returned by getClone and that object is put back under the same dn. Dns
	 * that are not cached are ignored and not added.
	 */
	public static void updateSecondaryCacheForNameChange(Map<String, String> dnsToNames) {
		logCacheSizes();
		if(secondaryCache != null) {
			Collection<EnrichmentNamed> updated = new HashSet<EnrichmentNamed>(0);
			if(dnsToNames != null && !dnsToNames.isEmpty()) {
				for(Map.Entry<String, String> entry : dnsToNames.entrySet()) {
					String dn = entry.getKey();
					if(Util.isInvalid(dn)) {
						continue;
					}
					EnrichmentNamed enrichmentNamed = getFromSecondaryStore(dn);
					if(enrichmentNamed != null) {
						if(shouldUpdateCache(enrichmentNamed.getName(), entry.getValue())) {
							EnrichmentNamed updatedEN = cloneENWithNewName(enrichmentNamed, entry.getValue());
							updated.add(updatedEN);
							putToSecondaryCache(dn, updatedEN);
						}
					}
				}
			}
			LOGGER.log(Level.FINEST, "Secondary Cache: Updated enrichment data with values: {0}", updated);
		}
	}

	private static EnrichmentNamed cloneENWithNewName(EnrichmentNamed en, String newName) {
		EnrichmentNamed enrichedName = en.getClone();
		enrichedName.setName(newName);
		return enrichedName;
	}
	
	/**
	 * Compares two names where either may be null. For example, null and "B" gives true, "A" and
	 * null gives true, null and null gives false, and "A" and "A" gives false. The last branch is
	 * reached only when cachedValue is non-null, so equals cannot throw there.
	 */
	private static boolean shouldUpdateCache(String cachedValue, String newValue) {
		if(cachedValue == null && newValue != null) {
			return true;
		} else if(cachedValue != null && newValue == null) {
			return true;
		} else if(cachedValue == null && newValue == null) {
			return false;
		} else {
			return !cachedValue.equals(newValue);
		}
	}
}

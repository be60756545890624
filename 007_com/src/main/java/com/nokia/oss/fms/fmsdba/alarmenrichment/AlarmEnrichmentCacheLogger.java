/*
 * Writes diagnostic details of the cache manager and of a cache, including every cache entry, to
 * the log at FINEST level. Both methods skip their work for null input or when FINEST is disabled,
 * so callers such as AlarmEnrichmentCacheConfig.logInDetailed can call them without checks.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.infinispan.Cache;
import org.infinispan.commons.util.CloseableIterator;
import org.infinispan.configuration.global.GlobalConfiguration;
import org.infinispan.lifecycle.ComponentStatus;
import org.infinispan.manager.EmbeddedCacheManager;
import org.infinispan.stats.CacheContainerStats;

/**
 * Logger for the embedded cache manager and caches (for debugging purpose).
 * 
 */
public class AlarmEnrichmentCacheLogger {
   private static final String CLASS_NAME = AlarmEnrichmentCacheLogger.class.getSimpleName();
   private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentCacheLogger.class.getName());

   public static void logCacheManager(EmbeddedCacheManager cacheManager) {
      // Stats, status and configuration are gathered only when they will actually be logged.
      if (cacheManager != null && LOGGER.isLoggable(Level.FINEST)) {
         CacheContainerStats stats = cacheManager.getStats();
         ComponentStatus status = cacheManager.getStatus();
         GlobalConfiguration globalConfiguration = cacheManager.getCacheManagerConfiguration();
         LOGGER.log(Level.FINEST, "Cache Container Stats: {0}, Component Status: {1}, Global Configuration: {2}",
               new Object[] {stats, status, globalConfiguration});
      }
   }

   public static void logCache(Cache<String, ?> cache) {
      // Entry and exit are traced even when the cache is null or FINEST is off.
      LOGGER.entering(CLASS_NAME, "logCacheAtFinestLevel");
      if (cache != null && LOGGER.isLoggable(Level.FINEST)) {
         String name = cache.getName();
         ComponentStatus status = cache.getStatus();
         String version = cache.getVersion();
         LOGGER.log(Level.FINEST, "Name: {0}, Status: {1}, Version: {2}, Size: {3}",
               new Object[] {name, status, version, cache.size()});
         // Walks every entry, so the cost grows with the cache size; the FINEST check above keeps
         // this off the normal path.
         CloseableIterator<?> iterator = cache.entrySet().iterator();
         while (iterator.hasNext()) {
            // Keys are Strings by the parameter type; values are logged through their toString.
            Map.Entry<String, ?> entry = (Map.Entry<String, ?>) iterator.next();
            LOGGER.log(Level.FINEST, "Cache key: {0}, Alarm enrichment data: {1}",
                  new Object[] {entry.getKey(), entry.getValue()});
         }
      }
      LOGGER.exiting(CLASS_NAME, "logCacheAtFinestLevel");
   }
}

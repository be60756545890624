/*
 * Sets up and tears down the embedded Infinispan cache manager and the two named alarm enrichment
 * caches. create must run before the caches are used. It builds the manager from an external
 * config file, falling back to a bundled classpath config, and removes any existing caches with
 * the same names. It then registers a listener, starts the manager, obtains both caches, attaches
 * their listeners and publishes the caches through AlarmEnrichmentCacheStore. clear reverses this:
 * it empties and stops the caches and the store before stopping the manager, and its null checks
 * let it run even if create never completed.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment;

import com.nokia.oss.fms.fmsdba.alarmenrichment.listeners.AECacheMgrListener;
import com.nokia.oss.fms.fmsdba.alarmenrichment.listeners.AEPrimaryCacheListener;
import com.nokia.oss.fms.fmsdba.alarmenrichment.listeners.AESecondaryCacheListener;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentCacheStore;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.infinispan.Cache;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.manager.EmbeddedCacheManager;

/**
 * Initializes Infinispan embedded cache manager, primary cache and secondary cache.
 * 
 */
public class AlarmEnrichmentCacheConfig {
   private static final String CLASS_NAME = AlarmEnrichmentCacheConfig.class.getSimpleName();
   private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentCacheConfig.class.getName());
   private static final String PRIMARY_CACHE_NAME = "AlarmEnrichmentPrimaryCache";
   private static final String SECONDARY_CACHE_NAME = "AlarmEnrichmentSecondaryCache";
   private static final String CONFIG_FILE_LOCATION = "/etc/opt/oss/global/monitor/conf/alarmenrichmentcache/alarm-enrichment-cache-config.xml";
   private EmbeddedCacheManager embeddedCacheManager;
   /**
    * Both caches are keyed by String; the primary cache holds EnrichmentDataKey values and the
    * secondary cache holds EnrichmentNamed values.
    */
   private Cache<String, EnrichmentDataKey> primaryCache;
   private Cache<String, EnrichmentNamed> secondaryCache;
   private AECacheMgrListener aeCacheMgrListener;
   private AEPrimaryCacheListener aePrimaryCacheListener;
   private AESecondaryCacheListener aeSecondaryCacheListener;

   /**
    * Creating embedded cache manager and caches.
    * 
    * @throws IOException
    */
   public void create() throws IOException {
      LOGGER.entering(CLASS_NAME, "createAECacheConfiguration");
      createCacheManager();
      createCaches();
      LOGGER.exiting(CLASS_NAME, "createAECacheConfiguration");
   }

   /**
    * Clearing embedded cache manager and caches.
    */
   public void clear() {
      LOGGER.entering(CLASS_NAME, "clearAECacheConfiguration");
      clearCaches();
      clearCacheManager();
      LOGGER.exiting(CLASS_NAME, "clearAECacheConfiguration");
   }

   /**
    * Log cache content.
    */
   public void logInDetailed() {
      LOGGER.entering(CLASS_NAME, "logAlarmEnrichmentCache");
      AlarmEnrichmentCacheLogger.logCacheManager(embeddedCacheManager);
      AlarmEnrichmentCacheLogger.logCache(primaryCache);
      AlarmEnrichmentCacheLogger.logCache(secondaryCache);
      LOGGER.exiting(CLASS_NAME, "logAlarmEnrichmentCache");
   }

   private void createCacheManager() throws IOException {
      LOGGER.log(Level.INFO, "Cache manager is starting...");
      try {
         // Passing false builds the manager without starting it, so existing caches can be checked
         // and the listener added before start() below.
         embeddedCacheManager = new DefaultCacheManager(CONFIG_FILE_LOCATION, false);
      } catch (IOException exc) {
         LOGGER.log(Level.SEVERE, "IOException: Cache manager creation failed", exc);
      } catch (RuntimeException exc) {
         LOGGER.log(Level.SEVERE, "RuntimeException: Cache manager creation failed", exc);
      } finally {
         if (embeddedCacheManager == null) {
            LOGGER.log(Level.INFO, "Creating cache manager from default cache config file");
            embeddedCacheManager = new DefaultCacheManager("META-INF/alarm-enrichment-cache-config.xml", false);
         }
      }
      preInitializationChecks();
      aeCacheMgrListener = new AECacheMgrListener();
      // Registered before start() so the listener is attached for the manager's whole started
      // lifetime.
      embeddedCacheManager.addListener(aeCacheMgrListener);
      embeddedCacheManager.start();
      LOGGER.log(Level.INFO, "Cache manager is started.");
   }

   private void createCaches() {
      createPrimaryCache();
      createSecondaryCache();
      // The store receives both caches only after both have been obtained and given their
      // listeners.
      AlarmEnrichmentCacheStore.storeCaches(primaryCache, secondaryCache);
   }

   private void createPrimaryCache() {
      // getCache returns the cache with this name as defined by the loaded configuration, creating
      // it if needed.
      primaryCache = embeddedCacheManager.getCache(PRIMARY_CACHE_NAME);
      aePrimaryCacheListener = new AEPrimaryCacheListener();
      primaryCache.addListener(aePrimaryCacheListener);
      LOGGER.log(Level.INFO, "Primary cache is created");
   }

   private void createSecondaryCache() {
      secondaryCache = embeddedCacheManager.getCache(SECONDARY_CACHE_NAME);
      aeSecondaryCacheListener = new AESecondaryCacheListener();
      secondaryCache.addListener(aeSecondaryCacheListener);
      LOGGER.log(Level.INFO, "Secondary cache is created");
   }

   private void preInitializationChecks() {
      try {
         // The two checks are separate statements, so each name is inspected and, if present,
         // removed, even when the first cache was running.
         boolean cacheOneIsRunning = cacheStatus(PRIMARY_CACHE_NAME);
         boolean cacheTwoIsRunning = cacheStatus(SECONDARY_CACHE_NAME);
         // A running cache means the manager was already active, so it is stopped here before
         // createCacheManager goes on to call start().
         if (cacheOneIsRunning || cacheTwoIsRunning) {
            embeddedCacheManager.stop();
            LOGGER.log(Level.INFO, "Cache manager is stopped");
         }
      } catch (RuntimeException exc) {
         LOGGER.log(Level.WARNING, "Pre-initialization checks error", exc);
      }
   }

   private boolean cacheStatus(String cacheName) {
      // Both flags are read before removal, so the returned value reflects the cache's state as it
      // was found.
      boolean cacheExists = embeddedCacheManager.cacheExists(cacheName);
      boolean running = embeddedCacheManager.isRunning(cacheName);
      LOGGER.log(Level.INFO, "Cache name: {0}, Exists?: {1}, Running?: {2}", new Object[] {cacheName,
            cacheExists, running});
      if (cacheExists) {
         embeddedCacheManager.removeCache(cacheName);
      }
      return running;
   }

   private void clearCaches() {
      // Caches are emptied and the store cleared before clear stops the manager.
      clearPrimaryCache();
      clearSecondaryCache();
      AlarmEnrichmentCacheStore.clearCaches();
   }

   private void clearPrimaryCache() {
      // The field is null when create failed or was never called; this check lets clear run
      // anyway.
      if (primaryCache != null) {
         clearCache(PRIMARY_CACHE_NAME, primaryCache);
      }
   }

   private void clearSecondaryCache() {
      if (secondaryCache != null) {
         clearCache(SECONDARY_CACHE_NAME, secondaryCache);
      }
   }

   private void clearCache(String cacheName, Cache<String, ?> cache) {
      // Entries are removed before the cache is stopped, so the size logged below reflects the
      // emptied cache.
      cache.clear();
      LOGGER.log(Level.INFO, "Cache name: {0}, size: {1}, status: {2}", new Object[] {cacheName,
            cache.size(), cache.getStatus()});
      cache.stop();
   }

   private void clearCacheManager() {
      if (embeddedCacheManager != null) {
         embeddedCacheManager.stop();
         LOGGER.log(Level.INFO, "Cache manager status: {0}", embeddedCacheManager.getStatus());
      }
   }
}

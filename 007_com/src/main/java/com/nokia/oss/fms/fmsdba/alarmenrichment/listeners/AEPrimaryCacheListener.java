/*
 * Logs entry-level notifications at FINEST level from an Infinispan cache whose keys are strings
 * and whose values are EnrichmentDataKey objects. Every single-entry handler funnels into
 * cacheEntryEvent. That method drops the before-change notification, then logs the event type
 * followed by the key and value through logAtFinestLevel. Eviction carries a map of entries
 * instead of one entry, so its handler repeats the same filtering and logs each evicted pair in
 * turn. No state is kept besides the static logger.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.listeners;

import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentDataKey;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.infinispan.notifications.Listener;
import org.infinispan.notifications.cachelistener.annotation.CacheEntriesEvicted;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryActivated;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryCreated;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryInvalidated;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryLoaded;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryModified;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryPassivated;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryRemoved;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryVisited;
import org.infinispan.notifications.cachelistener.event.CacheEntriesEvictedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryActivatedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryCreatedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryInvalidatedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryLoadedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryModifiedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryPassivatedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryRemovedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryVisitedEvent;

/**
 * Custom listener class that logs the cache entry events at LOG level of finest.
 *
 */
@Listener
public class AEPrimaryCacheListener {

   private static final Logger LOGGER = Logger.getLogger(AEPrimaryCacheListener.class.getName());

   @CacheEntryCreated
   public void cacheEntryCreated(CacheEntryCreatedEvent<String, EnrichmentDataKey> created) {
      cacheEntryEvent(created);
   }

   @CacheEntryModified
   public void cacheEntryModified(CacheEntryModifiedEvent<String, EnrichmentDataKey> modified) {
      cacheEntryEvent(modified);
   }

   @CacheEntryRemoved
   public void cacheEntryRemoved(CacheEntryRemovedEvent<String, EnrichmentDataKey> removed) {
      cacheEntryEvent(removed);
   }

   @CacheEntriesEvicted
   public void cacheEntriesEvicted(CacheEntriesEvictedEvent<String, EnrichmentDataKey> evicted) {
      // Infinispan sends each notification twice, once before and once after the change. Returning
      // on the pre call keeps one set of records per change, taken after it.
      if (evicted.isPre()) {
         return;
      }

      if (LOGGER.isLoggable(Level.FINEST)) {
         LOGGER.log(Level.FINEST, "Cache entry event type: {0}", evicted.getType());
         // Eviction delivers a batch, so the entries map is walked instead of reading one key and
         // value. A null map is skipped, and an empty one leaves just the type line.
         final Map<String, EnrichmentDataKey> evictedEntries = evicted.getEntries();
         if (evictedEntries != null) {
            for (Map.Entry<String, EnrichmentDataKey> evictedEntry : evictedEntries.entrySet()) {
               logAtFinestLevel(evictedEntry.getKey(), evictedEntry.getValue());
            }
         }
      }
   }

   @CacheEntryActivated
   public void cacheEntryActivated(CacheEntryActivatedEvent<String, EnrichmentDataKey> activated) {
      cacheEntryEvent(activated);
   }

   @CacheEntryPassivated
   public void cacheEntryPassivated(CacheEntryPassivatedEvent<String, EnrichmentDataKey> passivated) {
      cacheEntryEvent(passivated);
   }

   @CacheEntryInvalidated
   public void cacheEntryInvalidated(CacheEntryInvalidatedEvent<String, EnrichmentDataKey> invalidated) {
      cacheEntryEvent(invalidated);
   }

   @CacheEntryLoaded
   public void cacheEntryLoaded(CacheEntryLoadedEvent<String, EnrichmentDataKey> loaded) {
      cacheEntryEvent(loaded);
   }

   @CacheEntryVisited
   public void cacheEntryVisited(CacheEntryVisitedEvent<String, EnrichmentDataKey> visited) {
      cacheEntryEvent(visited);
   }

   /**
    * Shared path for every handler except eviction. The pre check must stay before the level check
    * so that pre notifications are never logged, even with FINEST on.
    */
   private void cacheEntryEvent(CacheEntryEvent<String, EnrichmentDataKey> cacheEntryEvent) {
      if (cacheEntryEvent.isPre()) {
         return;
      }

      // Guarding here keeps getKey and getValue from being called when FINEST is off.
      if (LOGGER.isLoggable(Level.FINEST)) {
         LOGGER.log(Level.FINEST, "Cache entry event type: {0}", cacheEntryEvent.getType());
         logAtFinestLevel(cacheEntryEvent.getKey(), cacheEntryEvent.getValue());
      }
   }

   /**
    * Writes two records per entry, key first. It has no level check of its own, so the caller's
    * guard is what keeps these calls from running when FINEST is off.
    */
   private void logAtFinestLevel(String key, EnrichmentDataKey enrichmentDataKey) {
      LOGGER.log(Level.FINEST, "Distinguished Name: {0}", key);
      LOGGER.log(Level.FINEST, "Alarm Enrichment Data Key: {0}", enrichmentDataKey);
   }
}

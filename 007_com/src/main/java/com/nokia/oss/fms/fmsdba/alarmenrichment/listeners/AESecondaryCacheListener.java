/*
 * Logs entry-level notifications at FINEST level for an Infinispan cache that maps string keys to
 * EnrichmentNamed values. All single-entry handlers delegate to cacheEntryEvent, which ignores the
 * before-change notification. It then logs the event type and passes the key and value to
 * logAtFinestLevel. The eviction handler differs because it receives several entries at once; it
 * applies the same pre and level filtering and logs each key-value pair of the batch. Apart from
 * the static logger there is no state.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.listeners;

import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;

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
public class AESecondaryCacheListener {

   private static final Logger LOGGER = Logger.getLogger(AESecondaryCacheListener.class.getName());

   @CacheEntryCreated
   public void cacheEntryCreated(CacheEntryCreatedEvent<String, EnrichmentNamed> created) {
      cacheEntryEvent(created);
   }

   @CacheEntryModified
   public void cacheEntryModified(CacheEntryModifiedEvent<String, EnrichmentNamed> modified) {
      cacheEntryEvent(modified);
   }

   @CacheEntryRemoved
   public void cacheEntryRemoved(CacheEntryRemovedEvent<String, EnrichmentNamed> removed) {
      cacheEntryEvent(removed);
   }

   @CacheEntriesEvicted
   public void cacheEntriesEvicted(CacheEntriesEvictedEvent<String, EnrichmentNamed> evicted) {
      // Each change is notified both before and after it is applied. Only the after notification
      // goes on, so a single eviction produces one set of records.
      if (evicted.isPre()) {
         return;
      }

      if (LOGGER.isLoggable(Level.FINEST)) {
         LOGGER.log(Level.FINEST, "Cache entry event type: {0}", evicted.getType());
         // Evictions arrive as a map. With a null map nothing follows the type line; with, for
         // example, three entries, the loop adds six records after it, two per entry.
         final Map<String, EnrichmentNamed> evictedEntries = evicted.getEntries();
         if (evictedEntries != null) {
            for (Map.Entry<String, EnrichmentNamed> evictedEntry : evictedEntries.entrySet()) {
               logAtFinestLevel(evictedEntry.getKey(), evictedEntry.getValue());
            }
         }
      }
   }

   @CacheEntryActivated
   public void cacheEntryActivated(CacheEntryActivatedEvent<String, EnrichmentNamed> activated) {
      cacheEntryEvent(activated);
   }

   @CacheEntryPassivated
   public void cacheEntryPassivated(CacheEntryPassivatedEvent<String, EnrichmentNamed> passivated) {
      cacheEntryEvent(passivated);
   }

   @CacheEntryInvalidated
   public void cacheEntryInvalidated(CacheEntryInvalidatedEvent<String, EnrichmentNamed> invalidated) {
      cacheEntryEvent(invalidated);
   }

   @CacheEntryLoaded
   public void cacheEntryLoaded(CacheEntryLoadedEvent<String, EnrichmentNamed> loaded) {
      cacheEntryEvent(loaded);
   }

   @CacheEntryVisited
   public void cacheEntryVisited(CacheEntryVisitedEvent<String, EnrichmentNamed> visited) {
      cacheEntryEvent(visited);
   }

   /**
    * Common route for the eight single-entry handlers. Dropping pre notifications before the level
    * check means they stay silent whatever the level.
    */
   private void cacheEntryEvent(CacheEntryEvent<String, EnrichmentNamed> cacheEntryEvent) {
      if (cacheEntryEvent.isPre()) {
         return;
      }

      // getKey and getValue are only read when FINEST is enabled.
      if (LOGGER.isLoggable(Level.FINEST)) {
         LOGGER.log(Level.FINEST, "Cache entry event type: {0}", cacheEntryEvent.getType());
         logAtFinestLevel(cacheEntryEvent.getKey(), cacheEntryEvent.getValue());
      }
   }

   /**
    * There is no level check here; it relies on the caller's guard and writes the key line before
    * the value line. A null key or value is printed as the text null by the message formatting.
    */
   private void logAtFinestLevel(String key, EnrichmentNamed enrichmentData) {
      LOGGER.log(Level.FINEST, "Distinguished Name: {0}", key);
      LOGGER.log(Level.FINEST, "Alarm Enrichment Data: {0}", enrichmentData);
   }
}

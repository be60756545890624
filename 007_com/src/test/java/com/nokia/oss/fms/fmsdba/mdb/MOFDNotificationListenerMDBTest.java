/*
 * Boots a naming context, waits until the enrichment cache store reports valid, seeds one
 * secondary-cache entry for MRBTS-1, renames that object through the network and waits until the
 * entry is gone. Both waits poll in 100 ms steps, up to 200 steps (20 s) for validity and 100
 * steps (10 s) for eviction, and the assertion after each loop turns a timeout into a failure.
 */
package com.nokia.oss.fms.fmsdba.mdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentCacheStore;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedImpl;

import java.util.Collections;

import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

import server.Network;

/**
 * The container starts the alarm enrichment cache (its timer builds the caches) and the notification
 * listener; a rename in the network reaches the listener, which evicts the object's cached name.
 */
class MOFDNotificationListenerMDBTest {

    @Test
    void renamedObjectIsEvictedFromTheEnrichmentCache() throws Exception {
        System.setProperty("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java,com.jalrorio.oss");
        System.setProperty(Network.NETWORK, getClass().getResource("/network.properties").toString());
        // The naming factory property must be set before this constructor runs, because
        // InitialContext reads it when built.
        new InitialContext();
        for (int i = 0; i < 200 && !AlarmEnrichmentCacheStore.isCachedValid(); i++) {
            Thread.sleep(100);
        }
        assertTrue(AlarmEnrichmentCacheStore.isCachedValid());
        EnrichmentNamedImpl named = EnrichmentNamedImpl.getDefault();
        named.setDn("MRBTS-1");
        named.setName("Espoo site");
        AlarmEnrichmentCacheStore.putToSecondaryCache("MRBTS-1", named);
        // Proves the entry is present, so the final null check shows an eviction rather than an
        // entry that never existed.
        assertEquals("Espoo site", AlarmEnrichmentCacheStore.getFromSecondaryStore("MRBTS-1").getName());

        Network.get().update("MRBTS-1", "Espoo", Collections.<String, String>emptyMap());

        for (int i = 0; i < 100 && AlarmEnrichmentCacheStore.getFromSecondaryStore("MRBTS-1") != null; i++) {
            Thread.sleep(100);
        }
        assertNull(AlarmEnrichmentCacheStore.getFromSecondaryStore("MRBTS-1"));
    }
}

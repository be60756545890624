/*
 * Shared base for notification processors. process reads the int "OperationType" property and
 * sends UPDATE and DELETE to the subclass hooks, while CREATE is only logged. Subclasses turn the
 * payload into DNs and call one of three protected cache helpers. Each helper skips empty input,
 * looks up the remote alarm enrichment cache through JNDI on first need and calls it. The
 * looked-up remote sits in one instance field shared by all helpers. A cache exception clears it
 * so the next call looks up again, while a runtime failure triggers one retry after a forced fresh
 * lookup.
 */
package com.nokia.oss.fms.fmsdba.mdb.processors;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote;
import com.jalrorio.oss.fm.mdb.model.OperationType;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

abstract class BaseNotificationProcessor implements NotificationProcessor {

    private static final String CLASS_NAME = BaseNotificationProcessor.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(BaseNotificationProcessor.class.getName());

    /**
     * Null means not yet looked up, or dropped after a cache exception; lookupAECacheRemote fills
     * it only while it is null.
     */
    private AlarmEnrichmentCacheRemote aeCacheRemote;

    protected abstract void processUpdate(final ObjectMessage objectMessage)
            throws JMSException;

    protected abstract void processDelete(final ObjectMessage objectMessage)
            throws JMSException;

    @Override
    public void process(final ObjectMessage objectMessage)
            throws JMSException {
        final int opType = objectMessage.getIntProperty("OperationType");
        LOGGER.log(Level.FINE, "Operation type received from JMS: {0}", opType);
        final OperationType operationType = OperationType.valueOf(opType);
        switch (operationType) {
            // CREATE needs no cache work here, and any value outside the three cases falls to
            // default and is logged at INFO.
            case CREATE:
                LOGGER.log(Level.FINE, "On CREATE object notification, do nothing.");
                break;
            case UPDATE:
                processUpdate(objectMessage);
                break;
            case DELETE:
                processDelete(objectMessage);
                break;
            default:
                LOGGER.log(Level.INFO, "Unknown operation type: {0}", operationType);
                break;
        }
    }

    protected void evictFromPrimaryCache(final Collection<String> alarmingDns) {
        LOGGER.entering(CLASS_NAME, "evictFromPrimaryCache",  alarmingDns);
        // An empty collection skips the JNDI lookup and remote call entirely, so the argument must
        // be non-null.
        if (isEvictionRequired(alarmingDns)) {
            lookupAECacheRemote();
            try {
                // If the lookup above failed, the field is still null and this throws
                // NullPointerException, which lands in the RuntimeException branch and so triggers
                // the forced relookup and retry.
                aeCacheRemote.evictFromPrimaryCache(alarmingDns);
            } catch (AlarmEnrichmentCacheException e) {
                // Cache-level errors are not retried; the reference is dropped so the next
                // notification looks it up afresh.
                handleAECacheException(e);
            } catch(RuntimeException e) {
                // Invocation failed. Retry once with a fresh lookup.
                forceLookupAECacheRemote();
                try {
                    // The retry sits outside any RuntimeException handler, so a second runtime
                    // failure propagates out of process to onMessage, where it is logged.
                    aeCacheRemote.evictFromPrimaryCache(alarmingDns);
                } catch (AlarmEnrichmentCacheException e1) {
                    LOGGER.log(Level.SEVERE, "Retry eviction failed", e1);
                }
            }
        } else {
            LOGGER.log(Level.FINE, "No need to evict primary cache as alarming dns are empty");
        }
        LOGGER.exiting(CLASS_NAME, "evictFromPrimaryCache");
    }

    protected void updateSecondaryCacheForNameChange(final Map<String, String> dnsToNames) {
        LOGGER.entering(CLASS_NAME, "evictFromSecondaryCacheIfRequired",  dnsToNames);
        // Only the map's keys decide whether the remote call happens; an empty map skips it.
        if (isEvictionRequired(dnsToNames.keySet())) {
            lookupAECacheRemote();
            try {
                // The whole map, names included, goes to the remote, not just the keys checked
                // above.
                aeCacheRemote.updateSecondaryCacheForNameChange(dnsToNames);
            } catch (AlarmEnrichmentCacheException e) {
                handleAECacheException(e);
            } catch(RuntimeException e) {
                // Invocation failed. Retry once with a fresh lookup.
                forceLookupAECacheRemote();
                try {
                    aeCacheRemote.updateSecondaryCacheForNameChange(dnsToNames);
                } catch (AlarmEnrichmentCacheException e1) {
                    LOGGER.log(Level.SEVERE, "Retry eviction failed", e1);
                }
            }
        } else {
            LOGGER.log(Level.FINE, "No need to evict secondary cache as alarming dns are empty");
        }
        LOGGER.exiting(CLASS_NAME, "evictFromSecondaryCacheIfRequired");
    }

    protected void evictFromPrimaryAndSecondaryCaches(final Collection<String> dns) {
        LOGGER.entering(CLASS_NAME, "evictFromPrimaryAndSecondaryCaches", dns);
        if (isEvictionRequired(dns)) {
            lookupAECacheRemote();
            try {
                // Same lookup, failure and retry handling as evictFromPrimaryCache, but targeting
                // both caches.
                aeCacheRemote.evictFromPrimaryAndSecondaryCaches(dns);
            } catch (AlarmEnrichmentCacheException e) {
                handleAECacheException(e);
            } catch(RuntimeException e) {
                // Invocation failed. Retry once with a fresh lookup.
                forceLookupAECacheRemote();
                try {
                    aeCacheRemote.evictFromPrimaryAndSecondaryCaches(dns);
                } catch (AlarmEnrichmentCacheException e1) {
                    LOGGER.log(Level.SEVERE, "Retry eviction failed", e1);
                }
            }
        } else {
            LOGGER.log(Level.FINE, "No need to evict primary and secondary caches as dns are empty");
        }
        LOGGER.exiting(CLASS_NAME, "evictFromPrimaryAndSecondaryCaches");
    }

    private boolean isEvictionRequired(final Collection<String> dns) {
        // Callers must pass a non-null collection; this only tests for emptiness.
        return !dns.isEmpty();
    }

    private void forceLookupAECacheRemote() {
        // Clearing first defeats the null check in lookupAECacheRemote, so a new JNDI lookup
        // happens even when a reference was held.
        aeCacheRemote = null;
        lookupAECacheRemote();
    }

    private void lookupAECacheRemote() {
        if (aeCacheRemote == null) {
            try {
                // A new InitialContext is created for every lookup. On NamingException the field
                // stays null, and the caller's next invocation throws NullPointerException, which
                // is handled as described in evictFromPrimaryCache.
                final Object objRef = createContext().lookup("cell/persistent/FM.AlarmEnrichmentCacheRemote");
                aeCacheRemote = getAlarmEnrichmentCacheRemote(objRef);
            } catch (NamingException e) {
                LOGGER.log(Level.SEVERE, "NamingException: Unable to lookup AlarmEnrichmentCacheLocal", e);
            }
        }
    }

    /**
     * Package-private and overridable, so a subclass in this package can supply the remote and
     * context without JNDI.
     */
    AlarmEnrichmentCacheRemote getAlarmEnrichmentCacheRemote(final Object lookup) {
        // narrow converts an RMI-IIOP reference to the requested interface, throwing
        // ClassCastException if the object does not implement it.
        return (AlarmEnrichmentCacheRemote)PortableRemoteObject.narrow(lookup, AlarmEnrichmentCacheRemote.class);
    }

    Context createContext() throws NamingException {
        return new InitialContext();
    }

    private void handleAECacheException(final AlarmEnrichmentCacheException e) {
        // Dropping the reference makes the next helper call perform a fresh lookup.
        aeCacheRemote = null;
        LOGGER.log(Level.SEVERE, "Unable to evict the alarm enrichment cache", e);
    }
}

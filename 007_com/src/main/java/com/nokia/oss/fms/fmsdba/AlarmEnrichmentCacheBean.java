/*
 * Runs as an eagerly started singleton that fronts an alarm enrichment cache for local and remote
 * callers with the "User" role. Startup only prepares a config object and a delegator and
 * schedules a one-shot timer, and the timer callback is what actually builds the cache config, so
 * the cache is populated a few seconds after deployment rather than during construction. Lookups
 * go through the delegator, eviction and rename updates call static methods on the cache store
 * directly, and shutdown clears the config. Every public operation is wrapped in entering and
 * exiting log records.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.fmsdba.alarmenrichment.AlarmEnrichmentCacheConfig;
import com.nokia.oss.fms.fmsdba.alarmenrichment.delegator.AlarmEnrichmentDataDelegator;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentCacheStore;
import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheLocal;
import com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.ejb.Timeout;
import javax.ejb.Timer;
import javax.ejb.TimerConfig;
import javax.ejb.TimerService;

@Startup
@Singleton
@RolesAllowed("User")
public class AlarmEnrichmentCacheBean implements AlarmEnrichmentCacheLocal, AlarmEnrichmentCacheRemote {

    private static final String CLASS_NAME = AlarmEnrichmentCacheBean.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentCacheBean.class.getName());

    /**
     * Timer delay in milliseconds, as expected by createSingleActionTimer, so 5000 means the cache
     * build starts five seconds after startup.
     */
    private static final long ENRICHMENT_CACHE_INITIALIZATION_DELAY = 5000l;

    /**
     * Created in postConstruct, filled by the timer callback, and cleared in preDestroy; the three
     * methods share this one instance.
     */
    private AlarmEnrichmentCacheConfig alarmEnrichmentCacheConfig;

    @Resource
    private TimerService timerService;

    /**
     * Serves both fetch methods; it is set in postConstruct and set to null in preDestroy.
     */
    private AlarmEnrichmentDataDelegator alarmEnrichmentDataDelegator;

    @PostConstruct
    public void postConstruct() {
        LOGGER.entering(CLASS_NAME, "postConstruct");
        alarmEnrichmentCacheConfig = new AlarmEnrichmentCacheConfig();
        // the cache itself is built later, when the timer fires
        timerService.createSingleActionTimer(ENRICHMENT_CACHE_INITIALIZATION_DELAY, createTimerConfig());
        alarmEnrichmentDataDelegator = new AlarmEnrichmentDataDelegator();
        LOGGER.exiting(CLASS_NAME,"postConstruct");
    }

    @Timeout
    public void initializeCacheConfiguration(Timer timer) {
        LOGGER.entering(CLASS_NAME, "initializeConfiguration", timer);
        try {
            // Failures are caught and logged at SEVERE level, not rethrown, so the bean stays
            // deployed even if the cache config could not be built; nothing here reschedules the
            // timer.
            alarmEnrichmentCacheConfig.create();
        } catch (IOException e) {
            logException("IOException: ".concat(e.getMessage()), e);
        } catch (RuntimeException e) {
            logException("RuntimeException: ".concat(e.getMessage()), e);
        }
        LOGGER.exiting(CLASS_NAME, "initializeConfiguration");
    }
    
    
    @PreDestroy
    public void preDestroy() {
        LOGGER.entering(CLASS_NAME,"preDestroy");
        try {
           // Clearing runs before the delegator is dropped, and both sit in the same try, so if
           // clear throws a RuntimeException the delegator reference is left in place.
           alarmEnrichmentCacheConfig.clear();
           alarmEnrichmentDataDelegator = null;
        } catch (RuntimeException e) {
            String error = "Alarm enrichment cache clear failed";
            logException("RuntimeException: ".concat(error), e);
        }
        LOGGER.exiting(CLASS_NAME,"preDestroy");
    }
    
    @Override
    public void logInDetailed() {
        LOGGER.entering(CLASS_NAME, "logAlarmEnrichmentCache");
        alarmEnrichmentCacheConfig.logInDetailed();
        LOGGER.exiting(CLASS_NAME, "logAlarmEnrichmentCache");
    }

    @Override
    public void evictFromPrimaryCache(Collection<String> alarmingDns) {
        LOGGER.entering(CLASS_NAME, "evictFromPrimaryCache", alarmingDns);
        AlarmEnrichmentCacheStore.evictFromPrimaryCache(alarmingDns);
        LOGGER.exiting(CLASS_NAME, "evictFromPrimaryCache");
    }
    
    @Override
    public void evictFromPrimaryAndSecondaryCaches(Collection<String> dns) {
        LOGGER.entering(CLASS_NAME, "evictFromPrimaryAndSecondaryCaches", dns);
        // Primary entries are evicted before secondary ones for the same set of DNs.
        AlarmEnrichmentCacheStore.evictFromPrimaryCache(dns);
        AlarmEnrichmentCacheStore.evictFromSecondaryCache(dns);
        LOGGER.exiting(CLASS_NAME, "evictFromPrimaryAndSecondaryCaches");
    }

    @Override
    public void updateSecondaryCacheForNameChange(Map<String, String> dnsToNames) {
        LOGGER.entering(CLASS_NAME, "updateSecondaryCacheForNameChange", dnsToNames);
        // The map is keyed by DN with the new name as the value, and it is passed unchanged to the
        // static cache store.
        AlarmEnrichmentCacheStore.updateSecondaryCacheForNameChange(dnsToNames);
        LOGGER.exiting(CLASS_NAME, "updateSecondaryCacheForNameChange");
    }

    @Override
    public AlarmEnrichmentData fetchAlarmEnrichmentData(Type type, Collection<String> alarmingDNs) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmEnrichmentData", new Object[] { alarmingDNs, type });
        // The result and any AlarmEnrichmentCacheException come straight from the delegator; this
        // method only adds logging.
        AlarmEnrichmentData alarmEnrichmentData = getAlarmEnrichmentDataDelegator().fetchAlarmEnrichmentData(type, alarmingDNs);
        LOGGER.exiting(CLASS_NAME, "fetchAlarmEnrichmentData", alarmEnrichmentData);
        return alarmEnrichmentData;
    }

	@Override
	public Collection<EnrichmentNamed> fetchRelationshipInfo(Type type, Collection<String> dns) throws AlarmEnrichmentCacheException {
		LOGGER.entering(CLASS_NAME, "fetchRelationshipInfo", new Object[] { dns, type });
		Collection<EnrichmentNamed> relationshipInfo = getAlarmEnrichmentDataDelegator().fetchRelationshipInfo(type, dns);
		LOGGER.exiting(CLASS_NAME, "fetchRelationshipInfo", relationshipInfo);
		return relationshipInfo;
	}
	
    /**
     * Package-private so that code in the same package can reach the delegator; it returns null
     * once preDestroy has run.
     */
    AlarmEnrichmentDataDelegator getAlarmEnrichmentDataDelegator() {
    	return alarmEnrichmentDataDelegator;
    }
    private TimerConfig createTimerConfig() {
        TimerConfig tc = new TimerConfig();
        // A non-persistent timer is not kept across server restarts, so the cache build is driven
        // only by postConstruct on each start.
        tc.setPersistent(false);
        return tc;
    }

    private void logException(String message, Exception e) {
        LOGGER.log(Level.SEVERE, message, e);
    }
}

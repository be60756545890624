/*
 * Dumps the contents of the alarm enrichment cache to the log, and only does so when FINEST
 * logging is on. The static entry point creates a client that looks up the local cache interface
 * through JNDI and asks it to log itself in detail. Lookup and logging failures are logged at
 * SEVERE and never reach the caller.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheLocal;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This client is used to get cache content and dump it into log.
 * Content logging is performed only in FINEST level.
 */
public class AlarmEnrichmentCacheClient {

	private static final Logger LOGGER = Logger.getLogger(AlarmEnrichmentCacheClient.class.getName());

	/**
	 * The FINEST check comes first, so no JNDI lookup or cache traversal runs unless its output
	 * would be written. Any RuntimeException that gets past the inner handlers is logged here
	 * instead of being thrown.
	 */
	public static void logCacheDetails() {
		if(LOGGER.isLoggable(Level.FINEST)) {
			try {
				LOGGER.log(Level.FINEST, "Alarming enrichment logging started...");
				AlarmEnrichmentCacheClient client = new AlarmEnrichmentCacheClient();
				client.logAlarmEnrichmentCache();
				LOGGER.log(Level.FINEST, "Alarming enrichment logging completed.");
			} catch(RuntimeException e) {
				LOGGER.log(Level.SEVERE, "Alarming enrichment logging failed", e);
			}
		}
	}

	/**
	 * A NamingException from the lookup and a RuntimeException from the cache call are logged with
	 * different messages, so the log shows which step failed.
	 */
	private void logAlarmEnrichmentCache() {
		try {
			AlarmEnrichmentCacheLocal aeCacheLocal = lookupAlarmEnrichmentCacheLocal();
			aeCacheLocal.logInDetailed();
		} catch (NamingException e) {
			LOGGER.log(Level.SEVERE, "Unable to lookup AlarmEnrichmentCacheLocal", e);
		} catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Unable to log AlarmEnrichmentCacheLocal", e);
		}
	}

	/**
	 * The JNDI name is "ejblocal:" followed by the fully qualified interface name. The looked-up
	 * object is narrowed to that interface before the cast.
	 */
	private AlarmEnrichmentCacheLocal lookupAlarmEnrichmentCacheLocal() throws NamingException {
        Context ctx = createContext();
        Object lookup = ctx.lookup("ejblocal:" + AlarmEnrichmentCacheLocal.class.getName());
        return (AlarmEnrichmentCacheLocal)PortableRemoteObject.narrow(lookup, AlarmEnrichmentCacheLocal.class);
    }

    /**
     * A new InitialContext is built on every lookup and is not kept between calls.
     */
    private Context createContext() throws NamingException {
        return new InitialContext();
    }

}

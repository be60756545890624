/*
 * Builds name records for alarming objects and for controlling agents, using the object-instance
 * accessor that the parent class looks up lazily. Each fetch method sends all requested DNs in one
 * accessor call. It then walks the caller's DN collection and turns each returned entry into a
 * record through an overloaded createEnrichmentNamed, which falls back to a default record when
 * the accessor returned nothing for a DN. An FMServiceException from the accessor is logged and
 * rethrown as the cache exception by logAndThrowException.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedImpl;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;
import com.jalrorio.oss.fm.model.MOAttributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Fetcher class to get AlarmingObject Information data 
 * for the given list of DNs
 *
 */
class ObjectDataFetcherImpl extends ObjectDataSessionFetcher {

    static {
        // The static block runs once, when the class is initialized, and registers one shared
        // instance under the ObjectDataFetcher interface name; the factory can hand this fetcher
        // out only after that has happened.
        DataFetcherFactory.register(ObjectDataFetcher.class.getName(), new ObjectDataFetcherImpl());
    }

    private static final String CLASS_NAME = ObjectDataFetcherImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ObjectDataFetcherImpl.class.getName());

    @Override
    public Map<String, EnrichmentNamed> fetchObjectData(Collection<String> alarmingDns)
            throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchObjectData");

        Map<String, EnrichmentNamed> objectInfo = new HashMap<String, EnrichmentNamed>(0);
        try {
            Map<String, AlarmingObjectLite> aoLites = 
                    getObjectInstanceDataAccessor().getAlarmingObjectLites(new HashSet<String>(alarmingDns));
            LOGGER.log(Level.FINEST, "Alarming Object Lites: {0}", aoLites);

            // Iterating the requested DNs rather than the returned map puts every requested DN
            // into the result: for two DNs where the accessor knows only one, the other gets the
            // default record.
            for (String alarmingDn : alarmingDns) {
                objectInfo.put(alarmingDn, createEnrichmentNamed(aoLites.get(alarmingDn)));
            }
        } catch (FMServiceException e) {
            String message = "Exception occurred while fetching the AlarmingObject for given list of DNs";
            // This helper always throws, so the return below is reached only when the fetch
            // succeeded.
            logAndThrowException(e, message);
        }

        LOGGER.exiting(CLASS_NAME, "fetchObjectData", objectInfo);
        return objectInfo;
    }

    @Override
    public Map<String, EnrichmentNamed> fetchControllingObjectData(Collection<String> agentDns,
            Collection<ConnectivityAttribute> attrNames) throws AlarmEnrichmentCacheException {
        LOGGER.entering(CLASS_NAME, "fetchControllingObjectData");

        Map<String, EnrichmentNamed> result = new HashMap<String, EnrichmentNamed>(0);
        try {
            Map<String, MOAttributes> controllingObjects = 
                    getObjectInstanceDataAccessor().getConnectivityInfo(agentDns, attrNames);
            LOGGER.log(Level.FINEST, "Contrlling Objects Info: {0}", controllingObjects);

            for (String agentDn : agentDns) {
                EnrichmentNamedImpl enrichmentNamed = 
                        (EnrichmentNamedImpl) createEnrichmentNamed(controllingObjects.get(agentDn));
                // A record built from MOAttributes carries only a name, so the agent DN is set
                // here.
                enrichmentNamed.setDn(agentDn);
                result.put(agentDn, enrichmentNamed);
            }
        } catch (FMServiceException e) {
            String message = "Fetching Controlling Objects Information for the given attributes failed";
            logAndThrowException(e, message);
        }

        LOGGER.exiting(CLASS_NAME, "fetchControllingObjectData", result);
        return result;
    }

    private void logAndThrowException(FMServiceException e, String message)
            throws AlarmEnrichmentCacheException {
        LOGGER.log(Level.SEVERE, message, e);
        throw new AlarmEnrichmentCacheException(message, e);
    }

    private EnrichmentNamed createEnrichmentNamed(AlarmingObjectLite aoLite) {
        EnrichmentNamedImpl enImpl = null;

        if (aoLite != null) {
            enImpl = new EnrichmentNamedImpl();
            enImpl.setDn(aoLite.getDN());
            enImpl.setName(aoLite.getPresentationName());
        } else {
            enImpl = EnrichmentNamedImpl.getDefault();
        }

        return enImpl;
    }

    private EnrichmentNamed createEnrichmentNamed(MOAttributes moAttributes) {
        EnrichmentNamedImpl enImpl = null;

        if (moAttributes != null) {
            enImpl = new EnrichmentNamedImpl();
            // Only the NAME connectivity attribute is read; when it is absent the record has no
            // name but is still returned rather than replaced by the default.
            Object value = moAttributes.getValue(ConnectivityAttribute.NAME.getName());
            if (value != null) {
                enImpl.setName(value.toString());
            }
        } else {
            enImpl = EnrichmentNamedImpl.getDefault();
        }

        return enImpl;
    }
}

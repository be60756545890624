/*
 * Loads the AlarmStates aspect for batches of MOFCLI_MofObject entity bodies and rejects every
 * update. When a load asks for AlarmStates, the bodies are indexed by distinguishedName, the whole
 * dn set goes to AlarmStatesUtility in one call, and AlarmStatesAspectDataMapper then fills each
 * body with the counter returned for its dn. Availability per entity is decided from its
 * CommonAspect adaptationID against the invalid-aspect map inherited from AbstractAspectAgent.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.agent.AbstractAspectAgent;
import com.nokia.oss.mofcli.client.agent.AlarmStatesAspectAgent;
import com.nokia.oss.mofcli.client.session.AlarmStatesAspectDataMapper;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.jalrorio.oss.fm.model.AlarmStateCounter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlarmStatesAspectAgentImpl extends AbstractAspectAgent implements AlarmStatesAspectAgent {

    private static final Logger LOGGER = Logger.getLogger(AlarmStatesAspectAgentImpl.class.getName());

    /* (non-Javadoc)
     * @see com.nokia.oss.mofcli.client.agent.AspectAgent#getAgentName()
     */
    public String getAgentName() {
        return "MOFCLI_AlarmStatesAspectAgent";
    }

    @Override
    protected void performLoadAspects(EntityBodyList entity, String[] aspects, boolean flag)
            throws AgentException {
        LOGGER.log(Level.FINEST, "MOFDCLI9000:Perform load aspects for entities");
        // Aspect names other than AlarmStates are ignored; if AlarmStates is listed twice, the
        // whole batch is fetched and mapped twice.
        for (String aspectName : aspects) {
            if ("AlarmStates".equals(aspectName)){
                EntityBodyIterator entityBodyIterator = entity.iterator();
                Map<String, DomainEntityBody> bodyMap = new HashMap<String, DomainEntityBody>();
                // The map is rebuilt for each matching aspect name because the iterator is
                // consumed while filling it.
                createDomainEntityMap(entityBodyIterator, bodyMap);
                mapAlarmStatesAspect(bodyMap);
            }
        }
    }

    private void mapAlarmStatesAspect(Map<String, DomainEntityBody> bodyMap) throws AgentException{
        Set<String> keySet = bodyMap.keySet();
        // The key set is copied so the dn collection handed to the utility is independent of the
        // body map.
        Set<String> dnSet = new HashSet<String>(keySet);
        // One call fetches the counters for the whole batch, e.g. three bodies cost one service
        // request instead of three.
        Map<String, AlarmStateCounter> alarmStateMap = AlarmStatesUtility.getAlarmStates(dnSet);
        LOGGER.log(Level.FINEST, "MOFDCLI9001:Alarm state data received from the fm service: {0}",alarmStateMap);
        for (String dn : dnSet) {
            DomainEntityBody domainEntityBody  = bodyMap.get(dn);
            // A dn missing from the returned map passes null as the counter for that body.
            AlarmStatesAspectDataMapper.mapAlarmStatesAspectWithValues(domainEntityBody, alarmStateMap.get(dn));
        }
    }


    /* (non-Javadoc)
     * @see com.nokia.oss.mofcli.client.agent.AspectAgent#getSupportedAspects(java.lang.String)
     */
    public String[] getSupportedAspects(String type) {
        if ("MOFCLI_MofObject".equals(type)) {
            return new String[] { "AlarmStates" };
        }
        // Any other type gets an empty array rather than null, so callers can iterate without a
        // check.
        return new String[] {};
    }

    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
       final String adaptationId = (String) entity.getAttributeValue("CommonAspect", "adaptationID");

        // An entity whose adaptationID is a key in the invalid-aspect map is reported unavailable
        // for every aspect name, since aspectName is not consulted.
        if (getInvalidAspects().containsKey(adaptationId)) {
            return false;
        }
        return true;
    }

    private void createDomainEntityMap(EntityBodyIterator entityBodyIterator,
                                       Map<String, DomainEntityBody> bodyMap) {

        while (entityBodyIterator.hasNext()) {
            DomainEntityBody domainEntityBody = entityBodyIterator.next();
            String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
            // Bodies sharing a distinguishedName collapse to one entry, the later one replacing
            // the earlier, so only that body receives alarm states.
            bodyMap.put(dn, domainEntityBody);
        }
    }

    @Override
    public void updateAspects(UpdateBatch batch) throws AgentException {
        // This agent is load-only: all three update overloads throw, so aspects written through it
        // fail at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateAspect(DomainEntityBody entity, AspectBody aspect)
            throws EntityDeletedException, AgentException, OptimisticLockingException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateAspects(DomainEntityBody entity, AspectBody[] aspects)
            throws EntityDeletedException, AgentException, OptimisticLockingException {
        throw new UnsupportedOperationException();
    }

}

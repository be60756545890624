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
import com.nokia.oss.mofcli.client.agent.UnknownStatusAspectAgent;
import com.nokia.oss.mofcli.client.session.UnknownStatusAspectDataMapper;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Aspect agent that loads only the UnknownStatus aspect. getSupportedAspects offers it for
 * MOFCLI_MofObject alone, and the update methods do nothing.
 */
public class UnknownStatusAspectAgentImpl extends AbstractAspectAgent implements UnknownStatusAspectAgent {

    private static final Logger LOGGER = Logger.getLogger(UnknownStatusAspectAgentImpl.class.getName());

    /**
     * Will be called to retrieve the name of this agent
     */
    public String getAgentName() {
        return "MOFCLI_UnknownStatusAspectAgent";
    }

    /**
     * this method will be invoked by the MOF dispatcher when aspects are requested for the entities. The EntityBody
     * instances get the unknown status aspect attributes set when the UnknownStatus aspect is requested.
     *
     * @param entity EntityBodyList containing the EntityBody instances to map
     * @param requestedAspects names of aspects, which are requested to be loaded for the entity/entities
     * @param isRefresh true when it is a refresh
     */
    @Override
    protected void performLoadAspects(EntityBodyList entity, String[] requestedAspects, boolean isRefresh) throws AgentException {

        LOGGER.log(Level.FINEST, "MOFDCLI4000:Perform load aspects for entities:");

        // Requested names other than "UnknownStatus" are ignored. If the name is listed twice, the
        // status is fetched and mapped twice.
        for (String aspectName : requestedAspects) {
            if ("UnknownStatus".equals(aspectName)) {
                EntityBodyIterator entityBodyIterator = entity.iterator();
                // Keyed by DN, so when two bodies share a DN only the last one put is kept and
                // mapped.
                Map<String, DomainEntityBody> bodyMap = new HashMap<>();
                getBodyMap(entityBodyIterator, bodyMap);
                mapUnknownStatusAspect(bodyMap);
            }
        }
    }

    /**
     * Consumes the iterator and fills the caller's map in place.
     */
    private void getBodyMap(EntityBodyIterator entityBodyIterator, Map<String, DomainEntityBody> bodyMap) {
        while (entityBodyIterator.hasNext()) {
            DomainEntityBody domainEntityBody = entityBodyIterator.next();
            // The cast fails if distinguishedName holds a non-String. A null DN becomes a single
            // null key.
            String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
            bodyMap.put(dn, domainEntityBody);
        }
    }

    /**
     * will be called to retrieve the names of supported aspects for the passed entityName
     *
     * @param entityName a non-null valid String identifying the name of an entity
     */
    public String[] getSupportedAspects(String entityName) {
        // Returns an empty array, never null, for any other entity name.
        if ("MOFCLI_MofObject".equals(entityName)) {
            return new String[]{"UnknownStatus"};
        }
        return new String[0];
    }

    /**
     * this method gets called when adding an aspect to an entity to check if the specified aspect is available for the given
     * entity or not.
     *
     * @param entity a non null, valid EntityBody instance to verify if the aspect is available on the entity described by it
     * @param aspectName a non null, valid String containing the name of the aspect
     * @return boolean true when aspect available on entity, otherwise false
     */
    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {

        // classDef.getId() is evaluated only when neither adaptation ID matches, so classDef must
        // be set for all other entities.
        ClassDef classDef = (ClassDef) entity.getAttributeValue("CommonAspect", "classDef");
        String adaptationID = (String) entity.getAttributeValue("CommonAspect", "adaptationID");
        if ("com.jalrorio.netact.nasda.common".equals(adaptationID) || "com.jalrorio.netact.nasda.interfaces".equals(adaptationID)
                || "PLMN".equals(classDef.getId())) {
            return false;
        }
        return true;
    }

    /**
     * will be called for persistence of the aspects for the passed UpdateBatch.
     *
     * @param updateBatch a non-null valid UpdateBatch instance, storing the batch for current transaction
     */
    public void updateAspects(UpdateBatch updateBatch) throws AgentException {
        // not needed for this agent

    }

    /**
     * will be called for persistence of passed aspect data for the related entity.
     *
     * @param entity a non-null valid EntityBody instance, representing an entity onto which current aspect data is to be updated
     * @param auspectdata a non-null valid AspectBody instance, representing an aspect, whose aspect data is to be updated for
     * the related entity
     * @throws EntityDeletedException
     * @throws OptimisticLockingException
     */
    public void updateAspect(DomainEntityBody entity, AspectBody auspectdata) throws EntityDeletedException, AgentException, OptimisticLockingException{
        // not needed for this agent

    }

    /**
     * will be called for persistence of passed aspects data for the related entity.
     *
     * @param entity a non-null valid EntityBody instance, representing an entity onto which all aspect data is to be updated
     * @param aspectData a non-null valid array of AspectBody instances, representing aspects, whose aspect data is to be
     * updated for the related entity
     * @throws EntityDeletedException
     * @throws OptimisticLockingException
     */
    public void updateAspects(DomainEntityBody entity, AspectBody[] aspectData) throws EntityDeletedException, AgentException, OptimisticLockingException{
        // not needed for this agent

    }

    /**
     * Fetches the unknown status and last update timestamp for the DNs of the given entity bodies and maps them onto the
     * entity bodies. Entities without a status get FALSE with timestamp 1.
     *
     * @param bodyMap entity body map keyed by DN
     * @throws AgentException
     */
    public void mapUnknownStatusAspect(Map<String, DomainEntityBody> bodyMap) throws AgentException {

        LOGGER.log(Level.FINEST, "MOFDCLI4003:Entering the mapUnknownStatusAspect.");

        Set<String> keySet = bodyMap.keySet();
        // Copied because keySet() is a live view of bodyMap; any removal from it by the utility
        // would also remove bodies from the map.
        Set<String> dnSet = new HashSet<>(keySet);

        Map<String, UnknownStatus> unknownStatusMap = AlarmStatesUtility.getUnknownsStatusForDns(dnSet);

        // Iterates the fetched result, not bodyMap. A DN missing from the result is left unmapped,
        // so the FALSE/1 default applies only to DNs returned with a null status.
        for (Map.Entry<String, UnknownStatus> entry : unknownStatusMap.entrySet()) {
            DomainEntityBody domainEntityBody = bodyMap.get(entry.getKey());
            UnknownStatus unknownStatus = entry.getValue();
            if (unknownStatus != null) {
                // getUpdatedTimestamp() is dereferenced, so a non-null status must carry a
                // timestamp. It is passed on as the long from getTime().
                UnknownStatusAspectDataMapper.mapUnknowStatusAspectWithValues(domainEntityBody, unknownStatus.getUnknownStatus(), unknownStatus.getUpdatedTimestamp().getTime());
            } else {
                // Default for a DN returned with no status: unknown is FALSE and the timestamp is
                // 1L.
                UnknownStatusAspectDataMapper.mapUnknowStatusAspectWithValues(domainEntityBody, Boolean.FALSE, 1L);
            }
        }

    }
}

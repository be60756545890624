package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulgui.rulcli.event.RuleChangeEventSupportImpl;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides base implementation for processing the change type of events.
 */
public abstract class ChangeEventProcessor {

    private static final String CLASS_NAME =
        ChangeEventProcessor.class.getName();

    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);


    /**
     * Method to return the changed aspect.
     * @return String[]
     */
    public abstract String[] getChangedAspect();


    /**
     * Method to create the entity Body from the list of RuleTreeItem Value objects and
     * fire the change notification to all UI interested in it.
     * @param itemValues
     * @param changedAspects
     * @throws AgentException
     */
    protected void processChangeEvent(RuleTreeItemValue[] itemValues,
                                      String[] changedAspects) throws AgentException {


        Map<String, EntityBodyCollection> aspectsToEntityBody =
            createBodyWithSupportedAspects(itemValues, changedAspects);

        loadAspects(aspectsToEntityBody);

        updateMDLCache(aspectsToEntityBody);
    }


    /**
     * Creates a map from each changed aspect name to the collection of entity bodies
     * @param itemValues
     * @param changedAspects
     * @return Map of String and Entity Body Collection
     */
    private Map<String, EntityBodyCollection> createBodyWithSupportedAspects(RuleTreeItemValue[] itemValues,
                                                                             String[] changedAspects) {
        Map<String, EntityBodyCollection> aspectsToEntityBody =
            new HashMap<String, EntityBodyCollection>();

        for (RuleTreeItemValue value : itemValues) {
            LOGGER.log(Level.FINE, "Change event for rule : {0}", value);

            DomainEntityBody body =
                new RuleDomainEntityBody("RULCLI_Rule", new RuleEntityKeyImp(value.getKey()));

             for (String changedAspect : changedAspects) {

                EntityBodyCollection c = aspectsToEntityBody.get(changedAspect);

                if (c == null) {
                    c = new EntityBodySet("RULCLI_Rule");
                    aspectsToEntityBody.put(changedAspect, c);
                }
                 c.add(body);
        }
        }
        return aspectsToEntityBody;
    }


    /**
     * Loads the changed aspects.
     * @param aspectsToEntityBody
     * @throws AgentException
     */
    private void loadAspects(Map<String, EntityBodyCollection> aspectsToEntityBody) throws AgentException {

        String aspectName = null;
        for (Map.Entry<String, EntityBodyCollection> aspectToBodyEntry : aspectsToEntityBody.entrySet()) {
            aspectName = aspectToBodyEntry.getKey();
            getAgentContext().getAgentRegistry().getAspectAgent("RULCLI_Rule",
                                                                aspectName).loadAspect(aspectToBodyEntry.getValue(),
                                                                                       aspectName);
    }

    }

    /**
     * Updates the MDL cache with the changed aspects.
     * @param aspectsToEntityBody
     * @throws AgentException
     */
private void updateMDLCache(Map<String, EntityBodyCollection> aspectsToEntityBody) throws AgentException {

    DomainEntityCache cache = getAgentContext().getDomainEntityCache();
    EntityBodyIterator bodyIter = null;
    for (Map.Entry<String, EntityBodyCollection> aspectToBodyEntry : aspectsToEntityBody.entrySet()) {

        bodyIter = aspectToBodyEntry.getValue().iterator();
        while (bodyIter.hasNext()) {
            updateCache(cache, bodyIter.next());
        }
    }
}

    /**
     * Return the agent context
     * @return AgentContext
     */
private AgentContext getAgentContext() {
    return AgentUtility.getAgentContext();
}


    /**
     * Updates the cache for a rule and fires the change event
     * @param cache DomainEntityCache
     * @param body DomainEntityBody
     * @throws AgentException
     */
    private void updateCache(DomainEntityCache cache,
                         DomainEntityBody body) throws AgentException {
    cache.update(body);

    DomainEntity myEntity = DomainEntity.instance("RULCLI_Rule", body.getKey());

    RuleChangeEventSupportImpl.getDefault().fireRuleChanged("modify", myEntity);
}
}

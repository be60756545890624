/*
 * Handles a create notification by loading the RULCLI_RuleGeneralAspect of each newly created rule
 * tree item into a fresh entity body and putting that body into the domain entity cache. Items are
 * handled one by one in the event's order, and a failure on one item is logged without stopping
 * the rest. No rule-changed event is fired here.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueCreateEvent;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Processes create events: for each created RuleTreeItemValue the MDL cache is updated.
 */
public class CreateEventProcessor implements NotificationProcessingService {

    private static final String CLASS_NAME =
        CreateEventProcessor.class.getName();

    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);


    private RuleTreeItemValueCreateEvent event;

public CreateEventProcessor(RuleTreeItemValueCreateEvent event) {
        this.event = event;
    }

    @Override
    public void processNotification() {
        LOGGER.entering(CLASS_NAME, "Entering create processNotification");
        // The FINE log for an item is written after its cache update has been attempted, whether
        // or not that update succeeded.
        for (RuleTreeItemValue value : event.getRuleTreeItems()) {
            updateMDLCache(value);
            LOGGER.log(Level.FINE, "Create event for rule : {0}", value);
        }
        LOGGER.exiting(CLASS_NAME, "Exiting create processNotification");
    }

    /**
     * Add a rule to MDL Cache.
     *
     * Loads the RULCLI_RuleGeneralAspect of the created item and updates
     * the MDL cache with it.
     *
     * @param value RuleTreeItemValue
     */

    private void updateMDLCache(RuleTreeItemValue value) {
        try {
            // The body uses the RULCLI_Rule entity type and the item's key wrapped as a
            // RuleEntityKeyImp.
            RuleEntityKey key = new RuleEntityKeyImp(value.getKey());
            DomainEntityBody body = new RuleDomainEntityBody("RULCLI_Rule", key);
            AgentContext agentContext = AgentUtility.getAgentContext();
            // The aspect must be loaded into the body before the cache update, so the cache
            // receives a body that already holds the general aspect.
            agentContext.getAgentRegistry().getAspectAgent("RULCLI_Rule",
                                                           "RULCLI_RuleGeneralAspect").loadAspect(body,
                                                                                                  "RULCLI_RuleGeneralAspect");
            agentContext.getDomainEntityCache().update(body);
        } catch (EntityDeletedException e) {
            // Each failure type gets its own SEVERE message; the exception is swallowed so
            // processNotification moves on to the next item.
            LOGGER.log(Level.SEVERE, "Entity deleted exception occured ", e);
        } catch (LookupException e) {
            LOGGER.log(Level.SEVERE, "Lookup falied to get Agent Context", e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while updating cache", e);
        }
    }

}

/*
 * Handles a remove notification: each rule tree item key in the event is wrapped as a rule entity
 * key, the matching RULCLI_Rule entity is deleted from the domain entity cache, and listeners then
 * get a delete change event.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueRemoveEvent;
import com.nokia.oss.rulgui.rulcli.event.RuleChangeEventSupportImpl;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoveEventProcessor implements NotificationProcessingService {

    private static final String CLASS_NAME =
        RemoveEventProcessor.class.getName();

    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    private RuleTreeItemValueRemoveEvent event;

    public RemoveEventProcessor(RuleTreeItemValueRemoveEvent event) {
        this.event = event;
    }

    @Override
    public void processNotification() {

        LOGGER.entering(CLASS_NAME, "Entering delete processNotification");

        for (RuleTreeItemKey ruleTreeItemKey : event.getRuleTreeItemKeys())
        {
            removeEventFromMDLCache(new RuleEntityKeyImp(ruleTreeItemKey));
        }
        LOGGER.exiting(CLASS_NAME, "Exiting delete processNotification");
    }

    private void removeEventFromMDLCache(RuleEntityKey key) {
        try {
            LOGGER.log(Level.FINE, "Rule/Folder to be deleted : {0}", key);

            DomainEntity de = DomainEntity.instance("RULCLI_Rule", key);

            // remove from the cache, then notify listeners of the deletion
            AgentUtility.getAgentContext().getDomainEntityCache().delete(de);
            // Firing follows the cache delete, so the event goes out only after that delete has
            // returned without a ModelException.
            RuleChangeEventSupportImpl.getDefault().fireRuleChanged("delete", de);

        } catch (ModelException e) {
            // A failure for one key is logged and skipped; no delete event is fired for it and the
            // remaining keys are still processed.
            LOGGER.log(Level.SEVERE, "Exception occured while removing event from cache .", e);
        }

    }

}

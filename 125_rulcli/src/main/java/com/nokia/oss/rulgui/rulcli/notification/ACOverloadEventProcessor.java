package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Processes AC overload notification and modifies the mode of rules present in response of ACOverloadEvent.
 */
public class ACOverloadEventProcessor implements NotificationProcessingService {

    private static final String CLASS_NAME =
        ACOverloadEventProcessor.class.getName();

    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * List of Rule Ids which were modified because of overloading
     */
    private List<Long> modifiedRuleIds;


    /**
     * Creates the processor for the given rule ids.
     * @param modifiedRuleIds
     */
    public ACOverloadEventProcessor(List<Long> modifiedRuleIds) {
        this.modifiedRuleIds = modifiedRuleIds;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void processNotification() {
        LOGGER.entering(CLASS_NAME, "Entering processNotification");

        try {
            processModifiedRules();
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, e.getMessage());
        } catch (RemoteException e) {
            LOGGER.log(Level.SEVERE, e.getMessage());
        }

        LOGGER.exiting(CLASS_NAME, "Exiting processNotification");
    }


    /**
     * Processes each modified rule.
     * This call is done for finding a matching rule from the list of received rule ids
     * and then updating it on the server.
     *
     */
    private void processModifiedRules() throws AgentException,
                                               RemoteException {
        for (Long ruleId : modifiedRuleIds) {
            LOGGER.log(Level.FINE, "Processing modified rule with rule ID : {0}", ruleId);
            updateCRuleTreeItems(getRuleTreeItem(ruleId));
            LOGGER.log(Level.FINE, "Finished processing modified rule with rule ID : {0}", ruleId);
        }
    }


    /**
     * Prepares rule tree item with all the necessary informations which will be used subsequently
     * @param ruleId
     * @return RuleTreeItemValue
     * @throws AgentException
     */
    private RuleTreeItemValue getRuleTreeItem(Long ruleId) throws AgentException {
        RuleTreeItemValue itemValue =
            SessionManager.getCRuleSession().makeCRuleTreeItemValue(RuleValue.class.getName());
        itemValue.setFkRuleId(ruleId.intValue());
        return itemValue;
    }


    /**
     * Modifies the mode of a rule to inactive.
     *
     * When updating the rule, we save its key before doing the unpopulate,
     * as after an unpopulate this information would be lost.
     */
    private void updateCRuleTreeItems(RuleTreeItemValue itemValue) throws AgentException,
                                                                          RemoteException {
        RuleTreeItemValue ruleItemValue = getRule(itemValue);
        Map attributeStorage = ruleItemValue.getAttributeValues(new String[] { "key" });
        ruleItemValue.unpopulateAllAttributes();
        ruleItemValue.setAttributeValues(attributeStorage);
        ruleItemValue.setAttributeValue("mode", "inactive");

        SessionManager.getCRuleSession().setCRuleTreeItemByValue(ruleItemValue);
    }


    /**
     * Returns Rule from server.
     * @param itemValue
     * @return RuleTreeItemValue
     * @throws AgentException
     * @throws RemoteException
     */
    private RuleTreeItemValue getRule(RuleTreeItemValue itemValue) throws AgentException, RemoteException {
        RuleTreeItemValueIterator iterator =
            SessionManager.getCRuleSession().getCRuleTreeItemsByRuleTreeItemValueTemplate(itemValue,
                                                                                          getSortedAttributes());
        RuleTreeItemValue[] rules = iterator.getNextRuleTreeItemValues(1);
        return rules[0];
    }


    /**
     * Returns list of required attributes from server in sorted order.
     * @return RuleTreeItemValue attributes in sorted order
     */
    private String[] getSortedAttributes() {
        String[] attributes =
            new String[] { "key", "name", "parentFolder", "fkRuleId", "fkPackageId" };
        Arrays.sort(attributes);
        return attributes;
    }
}

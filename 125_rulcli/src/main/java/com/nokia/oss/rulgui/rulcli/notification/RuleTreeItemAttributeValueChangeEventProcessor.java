/*
 * Handles an attribute value change on rule tree items. It passes the event's new rule tree item
 * values, with the general aspect name, to the inherited processChangeEvent. Any AgentException is
 * logged instead of being thrown.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueAttributeValueChangeEvent;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RuleTreeItemAttributeValueChangeEventProcessor extends ChangeEventProcessor implements NotificationProcessingService {


    private static final String CLASS_NAME = RuleTreeItemAttributeValueChangeEventProcessor.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * The event is set once by the constructor and read on each processNotification call. A null
     * event fails there with a NullPointerException that is not caught.
     */
    private RuleTreeItemValueAttributeValueChangeEvent event;

    public RuleTreeItemAttributeValueChangeEventProcessor(RuleTreeItemValueAttributeValueChangeEvent event) {
        this.event = event;
    }

    @Override
    public void processNotification() {
        LOGGER.entering(CLASS_NAME, "Entering rule tree item change processNotification");
        try {
            // Only the new values are passed on. The aspect array holds just
            // RuleGeneralAspect.ASPECT_NAME.
            processChangeEvent(event.getNewRuleTreeItemValues(), getChangedAspect());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while processing package change event.", e);
        }
        LOGGER.exiting(CLASS_NAME, "Exiting  rule tree item change processNotification");
    }

    @Override
    public String[] getChangedAspect() {
        return new String[] { RuleGeneralAspect.ASPECT_NAME };
    }
}

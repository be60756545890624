/*
 * Handles a rule value content change. It passes the event's rule values, with the special aspect
 * name, to the inherited processChangeEvent, and logs any AgentException instead of rethrowing it.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.RuleValueContentChangeEvent;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RuleValueContentChangeEventProcessor extends ChangeEventProcessor  implements NotificationProcessingService {


    private static final String CLASS_NAME = RuleValueContentChangeEventProcessor.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * The event is held from construction and read on each processNotification call, so it must
     * not be null.
     */
    private RuleValueContentChangeEvent event;

    public RuleValueContentChangeEventProcessor(RuleValueContentChangeEvent event) {
        this.event = event;
    }

    @Override
    public void processNotification() {
        LOGGER.entering(CLASS_NAME, "Entering package change processNotification");
        try {
            // The aspect array passed here holds only RuleSpecialAspect.ASPECT_NAME.
            processChangeEvent(event.getRuleValues(), getChangedAspect());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while processing package change event.", e);
        }
        LOGGER.exiting(CLASS_NAME, "Exiting package change processNotification");
    }

    @Override
    public String[] getChangedAspect() {
        return new String[] { RuleSpecialAspect.ASPECT_NAME };
    }
}

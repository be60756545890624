/*
 * Handles a rule package change event. It passes the event's rule packages, together with the
 * package aspect name, to the inherited processChangeEvent. Any AgentException is logged rather
 * than rethrown.
 */
package com.nokia.oss.rulgui.rulcli.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.RulePackageChangeEvent;
import com.nokia.oss.rulgui.rulcli.rule.RulePackageAspect;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RulePackageChangeEventProcessor extends ChangeEventProcessor implements NotificationProcessingService {


    private static final String CLASS_NAME = RulePackageChangeEventProcessor.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * The event is set once by the constructor and is dereferenced on each processNotification
     * call, so a null event causes a NullPointerException that nothing here catches.
     */
    private RulePackageChangeEvent event;

    public RulePackageChangeEventProcessor(RulePackageChangeEvent event) {
        this.event = event;
    }

    @Override
    public void processNotification() {
        LOGGER.entering(CLASS_NAME, "Entering package change processNotification");
        try {
            // getChangedAspect returns a new one-element array holding
            // RulePackageAspect.ASPECT_NAME on each call.
            processChangeEvent(event.getRulePackages(), getChangedAspect());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while processing package change event.", e);
        }
        LOGGER.exiting(CLASS_NAME, "Exiting package change processNotification");
    }

    @Override
    public String[] getChangedAspect() {
        return new String[] { RulePackageAspect.ASPECT_NAME };
    }
}

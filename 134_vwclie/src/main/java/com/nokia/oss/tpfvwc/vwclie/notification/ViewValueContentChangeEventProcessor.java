/*
 * Handles one view value content change notification: the event given to the constructor is kept,
 * and processNotification passes its view values, together with the aspect names from
 * getChangedAspect, to the inherited processChangeEvent. An AgentException raised there is logged
 * at SEVERE and not rethrown, so to its caller processNotification always ends normally after such
 * a failure.
 */
package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvis.visirp.ViewValueContentChangeEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ViewValueContentChangeEventProcessor extends ChangeEventProcessor implements
        NotificationProcessingService {

    /**
     * Set once by the constructor and read only by processNotification.
     */
    private transient ViewValueContentChangeEvent viewValueContentChangeEvent;
    private static final transient String CLASS_NAME = ViewValueContentChangeEventProcessor.class.getName();
    private static final transient Logger LOGGER = Logger.getLogger(CLASS_NAME);

    public ViewValueContentChangeEventProcessor(ViewValueContentChangeEvent viewValueContentChangeEvent) {
        this.viewValueContentChangeEvent = viewValueContentChangeEvent;
    }

    /**
     * Method to process the notification event.
     */
    @Override
    public void processNotification() {

        LOGGER.entering(CLASS_NAME, "View value content change processNotification");
        try {
            processChangeEvent(viewValueContentChangeEvent.getViewValues(), getChangedAspect());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while processing package change event.", e);
        }
        LOGGER.exiting(CLASS_NAME, "View value content change processNotification");
    }

    /**
     * 
     * @return The attribute which has changed.
     */
    @Override
    public String[] getChangedAspect() {
        // A new one-element array is built on each call, so a caller that changes the returned
        // array does not affect later calls.
        return new String[] { "TPFVWC_ViewContentsAspect" };
    }
}

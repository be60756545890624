/*
 * Handles attribute value change events by passing the event's new item values to the inherited
 * processChangeEvent, with only "TPFVWC_ViewDataAspect" named as changed. Each changed view's data
 * aspect is then reloaded through its agent, and the affected bodies are updated in the domain
 * entity cache. Failures are logged rather than rethrown.
 */
package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvis.visirp.ViewItemValueAttributeValueChangeEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Attribute value change TPFVIS events are processed and relevant entities are updated in the chache in order to get these events reflected in the upper aspects.
 *
 */

public class ViewItemValueAttributeValueChangeEventProcessor
        extends ChangeEventProcessor implements NotificationProcessingService
{

    private ViewItemValueAttributeValueChangeEvent viewItemValueAttributeValueChangeEvent;
	private static final String CLASS_NAME = ViewItemValueAttributeValueChangeEventProcessor.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);


	public ViewItemValueAttributeValueChangeEventProcessor(final ViewItemValueAttributeValueChangeEvent viewItemValueAttributeValueChangeEvent)
    {
		this.viewItemValueAttributeValueChangeEvent = viewItemValueAttributeValueChangeEvent;
    }

    @Override
    public void processNotification()
    {
    	LOGGER.entering(CLASS_NAME, "Entering attribute value  change processNotification");
    	try
		{
    	     // An empty array of new values makes processChangeEvent log and return before any
    	     // aspect is loaded or the cache is touched.
    	     processChangeEvent(viewItemValueAttributeValueChangeEvent.getNewViewItemValues(), getChangedAspect());
		}
		catch (AgentException aException)
		{
		    // An AgentException from loading or from the cache update is logged at SEVERE; any
		    // updates already made are not rolled back.
		    LOGGER.log(Level.SEVERE, "Exception occured while processing attribute value change event." ,aException);
		}
    	LOGGER.exiting(CLASS_NAME, "Exiting attribute value processNotification");
    }

    @Override
    public String[] getChangedAspect()
    {
        // A new array is returned on each call, so a caller changing it cannot affect later
        // events.
        return new String[]{"TPFVWC_ViewDataAspect"};
    }
}

/*
 * Removes views from the domain entity cache. For each view item key in the remove event, it wraps
 * the key in a ViewEntityKeyImp, obtains the matching "TPFVWC_View" DomainEntity and deletes it
 * from the cache. Each key is handled separately, so a failure is logged and the remaining keys
 * are still processed.
 */
package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValueRemoveEvent;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Processor to process views removal.
 *
 */

public class RemoveEventProcessor implements NotificationProcessingService {

	private static final String CLASS_NAME = RemoveEventProcessor.class.getName();
	
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
	
	private ViewItemValueRemoveEvent viewItemValueRemoveEvent;

    public RemoveEventProcessor(final ViewItemValueRemoveEvent viewItemValueRemoveEvent)
    {
    	this.viewItemValueRemoveEvent = viewItemValueRemoveEvent;
    }

    public void processNotification()
    {
    	LOGGER.entering(CLASS_NAME, "Entering remove processNotification");
		// Keys are deleted one by one, in the order the event returns them.
		for (ViewItemKey viewItemKey : viewItemValueRemoveEvent.getViewItemKeys())
		{
		   deleteMDLCacheEntry(viewItemKey);
		}
		LOGGER.exiting(CLASS_NAME, "Exiting remove processNotification");
	}

	/**
	 * Delete the entity from cache.
	 *
	 * @param viewItemKey
	 *        entity to be deleted from cache
	 */
	private void deleteMDLCacheEntry(final ViewItemKey viewItemKey)
	{
		try
		{
			// The removed item's key is wrapped the same way CreateEventProcessor wraps it, so the
			// delete targets the same cache identity.
			final ViewEntityKey key = new ViewEntityKeyImp(viewItemKey);
			final DomainEntity de = DomainEntity.instance("TPFVWC_View", key);
			getAgentContext().getDomainEntityCache().delete(de);
		}
		catch (ModelException e)
		{
			  // A ModelException is logged at SEVERE and swallowed, so processNotification never
			  // throws for a single key.
			  LOGGER.log(Level.SEVERE, "Exception occured while removing event from cache .", e);
		}
	}

	private AgentContext getAgentContext()
	{
		return AgentUtility.getAgentContext();
	}
}

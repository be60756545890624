/*
 * Adds newly created views to the domain entity cache. For each view item in the create event, it
 * builds an entity body keyed by a ViewEntityKeyImp, loads that body's "TPFVWC_ViewDataAspect"
 * through the registered aspect agent, and then creates the cache entry. Failures are logged per
 * item, so one bad item does not stop the others.
 */
package com.nokia.oss.tpfvwc.vwclie.notification;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueCreateEvent;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDomainEntityBody;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Processor to process views creation.
 *
 */

public class CreateEventProcessor implements NotificationProcessingService {
	
	private static final String CLASS_NAME = CreateEventProcessor.class.getName();
	
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    
    /**
     * Supplied by EventProcessorFactory and read only by processNotification.
     */
    private ViewItemValueCreateEvent viewItemValueCreateEvent;

    public CreateEventProcessor(final ViewItemValueCreateEvent viewItemValueCreateEvent)
    {
        this.viewItemValueCreateEvent = viewItemValueCreateEvent;        
    }

    public void processNotification()
    {
    	LOGGER.entering(CLASS_NAME, "Entering create processNotification");
        for (ViewItemValue value : viewItemValueCreateEvent.getViewItems())
        {
            // Each item is handled in its own try block inside createMDLCacheEntry, so the loop
            // continues after a failure.
            createMDLCacheEntry(value);
        }
        LOGGER.exiting(CLASS_NAME, "Exiting create processNotification");
    }

    /**
     * Create the entity in cache.
     *
     * @param value
     *        view item value to be added in cache
     */
    private void createMDLCacheEntry(final ViewItemValue value)
    {
        final ViewEntityKey key = new ViewEntityKeyImp(value.getKey());
        final DomainEntityBody body = ViewDomainEntityBody.instance(key);
        try
        {
            // The data aspect is loaded before the entry is created, so the body already carries
            // view data when it enters the cache.
            getAgentContext().getAgentRegistry()
                .getAspectAgent("TPFVWC_View", "TPFVWC_ViewDataAspect")
                .loadAspect(body, "TPFVWC_ViewDataAspect");
            getAgentContext().getDomainEntityCache().create(body);
        }
        catch (EntityDeletedException e)
        {
            // All three failure types are logged at SEVERE and swallowed; the item is then skipped
            // and the caller sees no exception.
            LOGGER.log(Level.SEVERE, "Entity deleted exception occured ", e);
        }
        catch (LookupException e)
        {
            LOGGER.log(Level.SEVERE, "Lookup falied to get Agent Context", e);
        }
        catch (AgentException e)
        {
            LOGGER.log(Level.SEVERE, "Exception occured while updating cache", e);
        }
    }

    private AgentContext getAgentContext()
    {
        return AgentUtility.getAgentContext();
    }
}

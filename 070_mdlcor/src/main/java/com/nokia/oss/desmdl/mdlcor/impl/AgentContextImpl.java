/*
 * Gives agents their shared services through one lazily created context object. The domain entity
 * cache and the agent registry are fetched from the global Lookup on first use and kept. The
 * synchronization strategy is taken from its default and kept. Event channels and the timer
 * service are passed to their own lookups on every call.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentRegistry;
import com.nokia.oss.desmdl.mdlcor.agent.AgentTimerService;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.SynchronizationStrategy;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * MDL's implementation of an agent context.
 */
public class AgentContextImpl extends AgentContext
{
    private static AgentContextImpl theContext;

    private AgentRegistry myAgentRegistry;
    private DomainEntityCache myCache;
    private SynchronizationStrategy mySynchronizationStrategy;

    private AgentContextImpl()
    {
    }

    /**
     * Package-private and synchronized, so every caller in the process receives the same instance.
     */
    static synchronized AgentContextImpl instance()
    {
        if (theContext == null)
        {
            theContext = new AgentContextImpl();
        }

        return theContext;
    }

   public DomainEntityCache getDomainEntityCache()
    {
        // The lookup runs outside the lock, so concurrent first callers may each query it, but the
        // recheck under the lock keeps whichever value was stored first.
        if (myCache == null)
        {
            DomainEntityCache cache =
                    Lookup.getDefault().lookup(DomainEntityCache.class);
            
            synchronized (this)
            {
                if (myCache == null)
                {
                    myCache = cache;
                }
            }
        }

        // If Lookup holds no cache, the field stays null, so every later call queries again and
        // throws LookupException until a cache is registered.
        if (myCache == null)
        {
            String message = NbBundle.getMessage(
                    AgentContextImpl.class,
                    "AgentContextImpl.NoEntityCache");
            throw new LookupException(message);
        }

        return myCache;
    }

    public EventChannel getEventChannel(EventChannelURL url)
    {
        return EventChannelImpl.lookup(url);
    }

    public AgentRegistry getAgentRegistry()
    {
        if (myAgentRegistry == null)
        {
            AgentRegistry registry = 
                    Lookup.getDefault().lookup(AgentRegistry.class);

            synchronized (this)
            {
                if (myAgentRegistry == null)
                {
                    myAgentRegistry = registry;
                }
            }
        }

        // Same rule as for the cache: while no registry is registered, each call throws
        // LookupException without needing a throws clause.
        if (myAgentRegistry == null)
        {
            String message = NbBundle.getMessage(AgentContextImpl.class,
                    "AgentContextImpl.NoAgentRegistry");
            throw new LookupException(message);
        }

        return myAgentRegistry;
    }
    
    public AgentTimerService getAgentTimerService()
    {
        return AgentTimerServiceImpl.instance();
    }

    public SynchronizationStrategy getSynchronizationStrategy()
    {
        if (mySynchronizationStrategy == null)
        {
            mySynchronizationStrategy = SynchronizationStrategyImpl.getDefault();
        }
        
        return mySynchronizationStrategy;
    }
}

/*
 * Abstract access point to the event channels, entity cache, synchronization strategy, agent
 * registry and timer service that agents use. The package-private getDefault finds the
 * implementation in the default Lookup and keeps it in a volatile field. If no implementation is
 * registered it throws LookupException, and the next call looks again.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.SynchronizationStrategy;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Description
 * This class provides access to a typical set of DesMDL services.
 */
public abstract class AgentContext {

	public abstract EventChannel getEventChannel(EventChannelURL URL);
	public abstract DomainEntityCache getDomainEntityCache();
	public abstract SynchronizationStrategy getSynchronizationStrategy(); 
	public abstract AgentRegistry getAgentRegistry();
	public abstract AgentTimerService getAgentTimerService(); 
	
	static final AgentContext getDefault() {
		if(theSingleton == null) {
			AgentContext singleton = Lookup.getDefault().lookup(AgentContext.class);
			// The lookup runs outside the lock; under the lock the first stored instance wins, and
			// one found concurrently by another thread is dropped.
			synchronized(AgentContext.class) {
				if(theSingleton == null) {
					theSingleton = singleton;
				}
			}
		}
		if(theSingleton == null){
			String message = NbBundle.getMessage(AgentContext.class, "NoAgentContext");	
			throw new LookupException (message);
		}			
		return theSingleton;
	}

	private static volatile AgentContext theSingleton;

}

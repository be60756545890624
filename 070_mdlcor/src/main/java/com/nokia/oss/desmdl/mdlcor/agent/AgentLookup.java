package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * This class allows the agents that are called by the model to be discovered based on the domain type. The actual
 * discovery mechanism is implementation specific and may be Registry based or established based on context.
 */
public abstract class AgentLookup {
	/**
	 * Set once a lookup returns an instance. It stays null while none is registered, so every call
	 * repeats the lookup until one appears.
	 */
	private static AgentLookup theSingleton;

	/**
	 * Finds the default instance of the agent lookup service through the default {@link Lookup}.
	 * @return the default instance of the agent lookup service
	 * @throws LookupException if no agent lookup service is registered
	 */
	public static final AgentLookup getDefault() {
		if (theSingleton == null) {
			// The lookup runs outside the lock, so concurrent first callers may each query Lookup.
			// Only the first non-null result is stored.
			AgentLookup agentLookup = Lookup.getDefault().lookup(AgentLookup.class);
			synchronized (AgentLookup.class) {
				if (theSingleton == null) {
					theSingleton = agentLookup;
				}
			}
		}
		// Reached only when no implementation is registered in the default Lookup.
		if (theSingleton == null) {
			String message = NbBundle.getMessage(AgentLookup.class, "NoAgentLookup");
			throw new LookupException(message);
		}

		return theSingleton;
	}

	/**
	 * This method allows the domain model to discover the registry of agents so that the model may find the appropriate
	 * agents to interact with.
	 * @return the Agent found.
	 * @throws LookupException Failed to find the agent for the given registry
	 */
	public abstract Agent lookup(String registry) throws LookupException, AgentException;
}

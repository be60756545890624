package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.openide.util.NbBundle;

/**
 * The AgentProxy is an invocation handler that delegates method calls on to
 * the wrapped agent.
 * 
 * No one outside of AgentContextImpl should call constructor in this class, as 
 * the proxies are cached on a per-interface basis. Requests for a proxy should
 * either return a previously created proxy if one exists or create a new one,
 * cache it and return it.
 * To achieve this, a cache of the proxies is kept in this class and querying
 * should use the factory to return a new or existing instance
 */
public class AgentProxy implements InvocationHandler {
	
	
    
    /**
	 * Creates a proxy or retrieves one from the cache
	 * @param queryInterface the key under which the proxy is cached
	 * @param agent the agent to wrap
	 * @return new or cached instance
	 */
	protected static AgentProxy instance(String queryInterface, Agent agent) {
		// The cache is keyed only by the interface name. A later call with the same key returns
		// the first proxy, which still wraps the agent it was created with; the agent passed in
		// that call is not used.
		AgentProxy proxy = (AgentProxy) AgentProxyHolder.theProxyCache.get(queryInterface);
		if (proxy == null) {
			proxy = new AgentProxy(agent);
			AgentProxyHolder.theProxyCache.put(queryInterface, proxy);
		}
		return proxy;
	}

	/**
	 * Cache is held in this private static inner holder class to delay
     * construction until first access.
	 */
	private static class AgentProxyHolder {
	
		private static Map theProxyCache = new HashMap();
	
	}

	/**
	 * Target of every reflective call made through invoke; it is set once in the constructor.
	 */
	private Agent myAgent;
	
	/**
     * This should not be constructed from outside this class. Use the factory
     * methods to return a cached or new instance when querying for an agent
	 * @param agent the agent to wrap
	 */
	protected AgentProxy(Agent agent) {
		myAgent = agent;
	}

    /**
	 * Invokes the method on the wrapped agent. Runtime exceptions and exceptions
	 * declared by the method are rethrown as is, anything else is wrapped in an
	 * UndeclaredThrowableException.
	 * @param proxy the instance of the proxy receiving the invocation
	 * @param method the Method to invoke
	 * @param params the parameters to pass to the Method
	 * @return the return value from the Method invocation (if any)
	 * @exception Throwable the thrown exception
	 */
	public Object invoke(Object proxy, Method method, Object[] params) throws Throwable {
		try {
			// Reflection wraps anything the agent throws in InvocationTargetException, which is
			// unwrapped below. The second catch sees failures of the reflective call itself, such
			// as IllegalAccessException or IllegalArgumentException.
			return method.invoke(myAgent, params);
		} catch (InvocationTargetException e) {
			// the exception we are going to throw
			Throwable cause = e.getCause();
			
			// if it is a run time exception throw as is
			if (cause instanceof RuntimeException) {
				// Unchecked exceptions may leave a proxy without being declared, so the agent's
				// own instance is rethrown.
				throw (RuntimeException)cause;
			} else {
				// declared exception must be in the throws clause of the method
				Class[] exceptionTypes = method.getExceptionTypes();
				// A checked cause may escape only if the interface method declares its type or a
				// supertype. An Error is not a RuntimeException, so it also reaches the wrapping
				// below unless it is declared.
				for (int i = 0; i < exceptionTypes.length; i++) {
					Class exceptionType = exceptionTypes[i];
					if (exceptionType.isInstance(cause)) {
						throw cause;
					}
				}
				// the undeclared exception case: wrap in RT exception
                Object[] args = {method.getName(), cause.getClass().getName(),
                    cause.getLocalizedMessage()};
				// Message arguments in order: method name, cause class name, cause message.
				String message = NbBundle.getMessage(AgentProxy.class,
					"AgentProxy.RuntimeError", args);
				throw new UndeclaredThrowableException(cause, message);
			}
		} catch (Exception e) {
			// Here e comes from the reflective call, not from the agent, so e itself is wrapped.
			Object[] args = {method.getName(), e.getClass().getName(),
                e.getLocalizedMessage()};
			// if invoking the Method fails then we wrap this
			String message = NbBundle.getMessage(AgentProxy.class,
				"AgentProxy.ReflectionError", args);
			throw new UndeclaredThrowableException(e, message);
		}
	}

	
}

package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.lang.reflect.Proxy;
import java.util.StringTokenizer;

import org.openide.filesystems.FileObject;
import org.openide.util.NbBundle;

/**
 * Requires agent and interface attributes in addition to the kind demanded by ResourceInfo.
 */
public class InterfaceInfo extends ResourceInfo
{
  public static final String      INTERFACE         = "interface";

  private Class[]                 myQueryInterfaces;
  private Agent                   myProxy;

  InterfaceInfo(FileObject file)
	throws LookupException
  {
	super(file);
	verifyAttributeExists(ResourceInfo.AGENT);
	verifyAttributeExists(INTERFACE);
  }

  /**
   * Creates a proxy (instance of the AgentProxy) for the defined interface and the defined agent instance.
   * 
   * @return proxy instance of AgentProxy
   * @throws AgentException
   */
  public Agent getProxy()
	throws AgentException
  {
	// Built once and cached, so later calls return the same proxy without asking the registry
	// again.
	if (myProxy == null) {
	  // get or instantiate lifecycle
	  MediationLayerRegistry registry = MediationLayerRegistry.instance();
	  Agent agent = registry.provideAgent(getAgent());

	  AgentProxy proxy = AgentProxy.instance(getName(), agent);
	  // The interfaces are resolved through the agent's class loader, so the proxy is defined in
	  // that loader.
	  ClassLoader loader = agent.getClass().getClassLoader();
	  final Class[] interfaces = getQueryInterfaces(loader);
	  myProxy = (Agent) Proxy.newProxyInstance(loader, interfaces, proxy);
	}
	return myProxy;
  }

  /**
   * Get the QueryInterface defined in the MetaData file.
   * 
   * @return instances of QueryInterfaces
   * @throws LookupException
   */
  public Class[] getQueryInterfaces(ClassLoader loader)
	throws LookupException
  {
	// we need to cache the interfaces because
	// the lookup depends on the current session classloader
	try {
	  // Cached after the first success, so later calls ignore the loader argument. After a failure
	  // the field stays null and the next call retries.
	  if (myQueryInterfaces == null) {
		// A comma-separated list of class names, each trimmed. An empty or comma-only value yields
		// zero tokens and is rejected.
		StringTokenizer tokenizer = new StringTokenizer(getAttribute(INTERFACE), ",");
		if (tokenizer.countTokens() == 0) {
		  String details = NbBundle.getMessage(InterfaceInfo.class, "InterfaceInfo.InvalidQueryInterface");
		  Object[] args = new Object[] { getAttribute(INTERFACE) };
		  throw new LookupException(details, args);
		} else {
		  // make space for Agent interface
		  Class[] interfaces = new Class[tokenizer.countTokens() + 1];

		  for (int i = 1; i < interfaces.length; i++) {
			String name = tokenizer.nextToken().trim();
			interfaces[i] = Class.forName(name, true, loader);
			if (Agent.class.isAssignableFrom(interfaces[i])) {
			} else {
			  String details = NbBundle
				.getMessage(InterfaceInfo.class, "InterfaceInfo.IllegalQueryInterface");
			  Object[] args = new Object[] { name, Agent.class.getName() };
			  throw new LookupException(details, args);
			}
		  }
		  interfaces[0] = Agent.class;
		  myQueryInterfaces = interfaces;
		}
	  }
	} catch (ClassNotFoundException e) {
	  String details = NbBundle.getMessage(InterfaceInfo.class, "InterfaceInfo.UnknownQueryInterface");
	  Object[] args = new Object[] { getAttribute(INTERFACE) };
	  throw new LookupException(details, args);
	}
	return myQueryInterfaces;
  }
}

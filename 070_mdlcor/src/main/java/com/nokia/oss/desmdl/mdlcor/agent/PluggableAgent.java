package com.nokia.oss.desmdl.mdlcor.agent;

import java.beans.PropertyChangeListener;

import org.openide.nodes.Node;

/**
 * This interface is implemented by all the agents in the plug and play architecture.
 */
public interface PluggableAgent extends Agent {
	/** Agent specific PROPERTY for activation management */
	public static final String PROPERTY_ACTIVATED = "activated";

	/**
	 * This Command Pattern method activates the Agent.
	 * <ul>
	 * <li>If already Activated, it Shall just return.
	 * <li>Must create the PropertySets by invoking MdlFactoryMBean.createPropertySet(this);
	 * <li>Must prewarm any service required other than Resource Adapters with the 2 MBAN lifecycle methods.
	 * </ul>
	 * @throws AgentException any Agent invocation should be able to throw AgentException.
	 */
	public void agentActivate() throws AgentException;

	/**
	 * A counter measure for Agent Activation. When implementing agentPassivate:
	 * <ul>
	 * <li>Opposite any synch operations that has ran initialy
	 * <li>Destroy all services prewarmed by agentActivate()
	 * <li>Release all Resources allocated during agentActivate() that is not managed by Resource Adapter.
	 * <li>Always return.
	 * </ul>
	 * @throws AgentException any Agent invocation should be able to throw AgentException.
	 */
	public void agentPassivate() throws AgentException;

	/**
	 * Whether the agent is activated or not.
	 * @return true if activated.
	 */
	public boolean isActivated();

	/**
	 * Returns all the PropertySets for this Unit.
	 * @return the array of PropertySets.
	 */
	public Node.PropertySet[] getPropertySets();

	/**
	 * EntityBodyCollection sendAll / refreshAll listener management. Whenever an instance of this bean creates the
	 * underlying properties object, and both the constructor and setProperties method must have the following snippet
	 * to fire update based on the instance factory properties changed:
	 * </p>
	 * 
	 * <pre>
	 * if (myProperties != null) myProperties.removePropertyChangeListener(this);
	 * props.addPropertyChangeListener(this);
	 * </pre>
	 * @param _listener the listener that should be Notified when change occur.
	 */
	public void addPropertyChangeListener(PropertyChangeListener _listener);

	/**
	 * EntityBodyCollection sendAll / refreshAll listener management.
	 * @param _listener the listener that should be removed Notified when change occur.
	 */
	public void removePropertyChangeListener(PropertyChangeListener _listener);

	/**
	 * EntityBodyCollection sendAll / refreshAll listener management.
	 * @param _name name of the property that should fire change.
	 * @param _listener the listener that should be Notified when change occur.
	 */
	public void addPropertyChangeListener(String _name, PropertyChangeListener _listener);

	/**
	 * EntityBodyCollection sendAll / refreshAll listener management.
	 * @param _name name of the property name that should fire change.
	 * @param _listener the listener that should be Notified when change occur.
	 */
	public void removePropertyChangeListener(String _name, PropertyChangeListener _listener);
}

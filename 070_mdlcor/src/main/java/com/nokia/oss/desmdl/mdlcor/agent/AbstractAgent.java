/*
 * Base for pluggable agents, holding an activation flag, a property set built on demand and change
 * support created on demand. Activation and passivation change the flag only on a real transition
 * and announce it as an "activated" property change. Adding listeners and firing events both go
 * through one PropertyChangeSupport. That support exists only once a listener has been added, so
 * firing before then does nothing.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.openide.nodes.Node;

/**
 * Abstract base class for pluggable agents.
 */
public abstract class AbstractAgent implements PluggableAgent {

	protected AbstractAgent() {
	}
	
	public Node.PropertySet[] getPropertySets() {
		// Built on the first call; the single PlugAndPlayProperties set receives this agent and is
		// returned again on every later call.
		if(myProperties == null) {
			myPlugAndPlaySettings = new PlugAndPlayProperties(this);
			Node.PropertySet[] properties = { myPlugAndPlaySettings };
			myProperties = properties;
		}
		return myProperties;
	}

	public void agentActivate() throws AgentException {
		// Activating an agent that is already active does nothing and fires no event;
		// agentPassivate mirrors this.
		if(! myActive) {
			myActive = true;
			firePropertyChange("activated", false, true);
		}
	}

	public void agentPassivate() throws AgentException {
		if(myActive) {
			myActive = false;
			firePropertyChange("activated", true, false);
		}
	}

	public boolean isActivated() {
		return myActive;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if(myChangeSupport == null)
			myChangeSupport = new PropertyChangeSupport(this);
		myChangeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		// Removing a listener before any was added is a no-op.
		if(myChangeSupport != null)
			myChangeSupport.removePropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
		if(myChangeSupport == null)
			myChangeSupport = new PropertyChangeSupport(this);
		myChangeSupport.addPropertyChangeListener(property, listener);
	}

	public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
		if(myChangeSupport != null)
			myChangeSupport.removePropertyChangeListener(property, listener);
	}

	protected final AgentContext getContext() throws LookupException {
		return AgentContext.getDefault();
	}

	protected void firePropertyChange(PropertyChangeEvent event) {
		if(myChangeSupport != null)
			myChangeSupport.firePropertyChange(event);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		if(myChangeSupport != null)
			myChangeSupport.firePropertyChange(property, oldValue, newValue);
	}

	protected void firePropertyChange(String property, boolean oldValue, boolean newValue) {
		if(myChangeSupport != null)
			myChangeSupport.firePropertyChange(property, oldValue, newValue);
	}
	
	/**
	 * Returns the given default unchanged, for subclasses to override.
	 */
	public Object getDefaultValue(AttributeType attribute, Object oldDefaultValue){
		return oldDefaultValue;
	}

	private Node.PropertySet[] myProperties;
	private boolean myActive = false;
	private PlugAndPlayProperties myPlugAndPlaySettings;
	private PropertyChangeSupport myChangeSupport;
	
}

/*
 * Node property set that exposes a pluggable agent's runtime controls as editable Boolean
 * properties. The first property controls activation through agentActivate and agentPassivate.
 * When the agent is an EventAgent, one subscription property per supported channel follows; it
 * subscribes or unsubscribes that channel and is writable only while the agent is active. Getters
 * and setters catch exceptions and report them as errors through ErrorManager instead of throwing,
 * so a failed read yields null.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class PlugAndPlayProperties extends Node.PropertySet {

	public static final String NAME = "PlugAndPlayProperties";
	private PluggableAgent myAgent;
	private Node.Property[] myProperties;

	/**
	 * The array holds one slot per channel plus one, and slot 0 is filled after the branch; for
	 * example, 2 channels give 3 slots, with the channels at 1 and 2.
	 */
	PlugAndPlayProperties(PluggableAgent agent) {
		super(NAME, getLocalizedName(), getDescription());
		myAgent = agent;
		if (myAgent instanceof EventAgent) {
			EventChannelURL[] channels = ((EventAgent) myAgent).getSupportedEventChannels();
			myProperties = new Node.Property[channels.length + 1];
			for (int i = 0; i < channels.length; ++i)
				myProperties[i + 1] = new AgentSubscribedProperty(channels[i]);
		}
		else {
			myProperties = new Node.Property[1];
		}
		myProperties[0] = new AgentActiveProperty();
	}

	public static String getLocalizedName() {
		return NbBundle.getMessage(PlugAndPlayProperties.class, "PlugAndPlayName");
	}

	public static String getDescription() {
		return NbBundle.getMessage(PlugAndPlayProperties.class, "PlugAndPlayDescription");
	}

	public Node.Property[] getProperties() {
		return myProperties;
	}

	protected PluggableAgent getAgent() throws AgentException {
		return myAgent;
	}

	protected boolean isActivated() throws AgentException {
		return myAgent.isActivated();
	}

	/**
	 * The cast is unconditional; only subscription properties call this, and they are created only
	 * for an EventAgent.
	 */
	protected boolean isSubscribed(EventChannelURL _channel) throws AgentException {
		return ((EventAgent) myAgent).isSubscribed(_channel);
	}

	private class AgentActiveProperty extends Node.Property {

		private AgentActiveProperty() {
			super(Boolean.class);
		}

		public String getName() {
			return PluggableAgent.PROPERTY_ACTIVATED;
		}

		public String getDisplayName() {
			return NbBundle.getMessage(PlugAndPlayProperties.class, "AgentActiveProperty");
		}

		public boolean canRead() {
			return true;
		}

		public boolean canWrite() {
			return true;
		}

		public Object getValue() {
			Boolean result = null;
			try {
				result = isActivated() ? Boolean.TRUE : Boolean.FALSE;
			}
			catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.ERROR, e);
			}
			return result;
		}

		/**
		 * True activates and false passivates; a null value fails at booleanValue inside the try
		 * and is reported rather than thrown.
		 */
		public void setValue(Object object) {
			Boolean mode = (Boolean) object;
			try {
				if (mode.booleanValue()) getAgent().agentActivate();
				else getAgent().agentPassivate();
			}
			catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.ERROR, e);
			}
		}

		public boolean supportsDefaultValue() {
			return false;
		}
	}

	private class AgentSubscribedProperty extends Node.Property {

		private EventChannelURL myEventChannel;

		private AgentSubscribedProperty(EventChannelURL _channel) {
			super(Boolean.class);
			myEventChannel = _channel;
		}

		public String getName() {
			return EventAgent.PROPERTY_SUBSCRIBED;
		}

		/**
		 * The channel is the single message argument and fills the bundle pattern's first
		 * placeholder.
		 */
		public String getDisplayName() {
			Object[] params = { myEventChannel };
			return NbBundle.getMessage(PlugAndPlayProperties.class, "AgentSubscribedProperty", params);
		}

		public boolean canRead() {
			return true;
		}

		/**
		 * If the activation check throws, the error is reported and the property counts as
		 * read-only.
		 */
		public boolean canWrite() {
			boolean result = false;
			try {
				result = isActivated();
			}
			catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.ERROR, e);
			}
			return result;
		}

		public Object getValue() {
			Boolean result = null;
			try {
				result = isSubscribed(myEventChannel) ? Boolean.TRUE : Boolean.FALSE;
			}
			catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.ERROR, e);
			}
			return result;
		}

		public void setValue(Object object) {
			Boolean mode = (Boolean) object;
			try {
				EventAgent agent = (EventAgent) getAgent();
				if (mode.booleanValue()) agent.subscribeEventChannel(myEventChannel);
				else agent.unsubscribeEventChannel(myEventChannel);
			}
			catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.ERROR, e);
			}
		}

		public boolean supportsDefaultValue() {
			return false;
		}
	}
}

/*
 * Agent base that keeps the set of event channel URLs it is subscribed to, and the set exists only
 * while the agent is active. Activation creates an empty set; passivation unsubscribes each
 * channel and then drops the set. Subscribing and unsubscribing check the URL against
 * getSupportedEventChannels and fail while the agent is inactive. Each change fires a property
 * change named after the URL plus "Subscribed". On construction the agent registers itself with
 * the monitor session observable found in the default Lookup.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desuic.uiclib.interfaces.MonitorSessionObservableIF;
import com.nokia.oss.desuic.uiclib.interfaces.MonitorSessionObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * This is an abstract base agent to support EventChannelURL subscriptions. 
 */
public abstract class AbstractEventAgent extends AbstractAgent implements EventAgent,
																		  MonitorSessionObserver {


	protected AbstractEventAgent() {
		// Runs inside the constructor, so the observable receives this object before any subclass
		// constructor body has run.
		attachToMonitorSessionObservable();
	}

	
public void agentActivate() throws AgentException {
	// The set is created before super.agentActivate fires "activated", so a listener reacting to
	// that event can already subscribe.
	if(! isActivated())
		mySubscriptions = new HashSet();
	super.agentActivate();
}
public void agentPassivate() throws AgentException {
	if(isActivated()) {
		// Unsubscribing one channel at a time fires a change event for each; this has to happen
		// while mySubscriptions is still non-null, because unsubscribeEventChannel throws
		// AgentException once it is null.
		EventChannelURL[] subscribed = getSubscribedEventChannels();
		for(int i = 0; i < subscribed.length; i++)
			unsubscribeEventChannel(subscribed[i]);
		mySubscriptions.clear();
		mySubscriptions = null;
	}
	super.agentPassivate();
}

public void subscribeEventChannel(EventChannelURL URL) throws AgentException {
	if(! isEventChannelSupported(URL)) {
		Object[] args = new Object[] { URL, getAgentName() };
		String message = NbBundle.getMessage(AbstractEventAgent.class,
											 "EventAgentType",
											 args);
		throw new IllegalArgumentException(message);
	} else if(mySubscriptions == null) {
		String message = NbBundle.getMessage(AbstractEventAgent.class, "EventAgentSubscribe");
		Object[] args = new Object[] { URL, getAgentName() };
		throw new AgentException(message, args);
	} else if(! mySubscriptions.contains(URL)) {
		mySubscriptions.add(URL);
		// The property name is the URL's string form followed by "Subscribed", e.g. "xSubscribed"
		// for a URL that prints as x.
		firePropertyChange(URL + SUBSCRIBED, false, true);
	}
}

	private void attachToMonitorSessionObservable(){
		MonitorSessionObservableIF sessionObservableIF = Lookup.getDefault()
                                                                       .lookup(MonitorSessionObservableIF.class);
		sessionObservableIF.register(this);
	}
	
public void unsubscribeEventChannel(EventChannelURL  URL) throws AgentException {
	if(! isEventChannelSupported(URL)) {
		Object[] args = new Object[] { URL, getAgentName() };
		String message = NbBundle.getMessage(AbstractEventAgent.class,
											 "EventAgentType",
											 args);
		throw new IllegalArgumentException(message);
	} else if(mySubscriptions == null) {
		String message = NbBundle.getMessage(AbstractEventAgent.class, "EventAgentSubscribe");
		Object[] args = new Object[] { URL, getAgentName() };
		throw new AgentException(message, args);
	} else if(mySubscriptions.contains(URL)) {
		mySubscriptions.remove(URL);
		firePropertyChange(URL + SUBSCRIBED, true, false);
	}
}
	public boolean isSubscribed(EventChannelURL  URL) {
		return mySubscriptions != null && mySubscriptions.contains(URL);
   }
	
	public boolean isSubscribed() {
		return mySubscriptions != null && mySubscriptions.size() > 0;
	}
	 
	public boolean isEventChannelSupported (EventChannelURL URL) {
		if(URL == null)
			return false;
		boolean supported = false;
		EventChannelURL[] urls = getSupportedEventChannels();
		for(int i = 0; ! supported && i < urls.length; i++)
			supported = URL.equals(urls[i]);
		return supported;
	}

	public EventChannelURL[] getSubscribedEventChannels() {
		EventChannelURL[] urls = null;
		if(mySubscriptions != null) {
			List list = new ArrayList(mySubscriptions.size());
			EventChannelURL[] possible = getSupportedEventChannels();
			// The result follows the order of getSupportedEventChannels, not the order of
			// subscription.
			for(int i = 0; i < possible.length; i++) {
				if(isSubscribed(possible[i]))
					list.add(possible[i]);
			}
			urls = new EventChannelURL[list.size()];
			list.toArray(urls);
		} else {
			urls = new EventChannelURL[0];
		}
		return urls;
	}


	private Set  mySubscriptions;

	private static final String SUBSCRIBED = "Subscribed";


	/*
	* Cancels the timers of all subscribed event channels.
 	**/
	public void invalidate(){
		// Iterates the subscription set directly, so call it only while the agent is active.
		for (Iterator i = mySubscriptions.iterator(); i.hasNext(); ) {
			EventChannelURL channelUrl = (EventChannelURL)i.next();
			getContext().getAgentTimerService().cancel(channelUrl);
		}

	}

}

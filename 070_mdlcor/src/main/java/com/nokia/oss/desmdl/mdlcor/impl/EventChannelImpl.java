/*
 * Keeps one channel object per EventChannelURL in a static map and delivers domain entity events
 * to listeners registered either for the whole channel or for one entity. The fireX methods check
 * the channel kind and post a new event to EventDispatchQueue; dispatchEvent then runs on the
 * dispatcher thread, calls this channel's listeners and passes the event on to each ancestor
 * channel. Listener lists, counts and agent state are touched on the event dispatcher thread. Add
 * and remove calls run inline when already on it and otherwise go through postFirst; queries go
 * through postAndWait. Each change in listener count runs initializeAgents, which subscribes or
 * unsubscribes the channel's EventAgent and walks the subchannel tree.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentRegistry;
import com.nokia.oss.desmdl.mdlcor.agent.EventAgent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.RunnableResult;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

public class EventChannelImpl implements EventChannel {
    
    /**
     * Maps each EventChannelURL to its single EventChannelImpl; filled only by declare and read
     * through getEventChannels.
     */
    private static Map theEventChannels;
    
    private static Logger logger = Logger.getLogger(EventChannelImpl.class.getPackage().getName());

    /**
     * Declares children first, recursively, so the subchannel array exists before the parent is
     * built. Example: a URL with two childless children registers both children, then the parent
     * with a subchannel array of length 2. The class lock is re-entered by each recursive call,
     * and an already declared URL is returned unchanged.
     */
    static synchronized EventChannelImpl declare(EventChannelURL url) throws LookupException {
        
        EventChannelImpl channel = (EventChannelImpl) getEventChannels().get(url);
        if (channel == null) {
            EventChannelURL[] children = url.getChildrenURLs();
            EventChannelImpl[] subchannels = new EventChannelImpl[children.length];
            for (int i=0; i < children.length; i++) {
                subchannels[i] = declare(children[i]);
            }
            channel = new EventChannelImpl(url, subchannels);
            getEventChannels().put(url, channel);
            logger.log(Level.FINE, "Declared event channel {0}.", url);
        }
        return channel;
    }
    
    static synchronized boolean exists(EventChannelURL url) {
        return getEventChannels().containsKey(url);
    }
    
    /**
     * Builds a candidate map outside the lock and installs it only if the field is still null
     * under the class lock, so concurrent first callers share one map and any extra candidate is
     * dropped.
     */
    static Map getEventChannels() {
        if (theEventChannels == null) {
            Map channels = new HashMap();
            synchronized (EventChannelImpl.class) {
                if (theEventChannels == null) {
                    theEventChannels = channels;
                }
            }
        }
        return theEventChannels;
    }
    
    /**
     * Reads without the class lock and falls back to declare, which checks the map again under the
     * lock, so a channel created in the meantime is returned rather than built twice.
     */
    static EventChannelImpl lookup(EventChannelURL url) {
        EventChannelImpl channel =  (EventChannelImpl) getEventChannels().get(url);
        if (channel == null) {
            channel = declare(url);
        }
        return channel;
    }
    
    /**
     * Per-entity listener lists keyed by DomainEntity, created on the first instance add; an
     * entity's entry is removed once its list empties.
     */
    private Map myInstanceListeners;
    private EventChannelURL myUrl;
    /**
     * Listeners that receive every event dispatched on this channel, whatever the entity.
     */
    private EventListenerList myTypeListeners;
    private EventChannelImpl[] mySubChannels;
    /**
     * Sum of the type and instance listeners; it decides whether dispatchEvent calls listeners and
     * whether agents stay subscribed.
     */
    private int myListenerCount;
    /**
     * State recorded by the last initializeAgents change, so agents are subscribed or unsubscribed
     * only on a transition.
     */
    private boolean myAgentsSubscribed;
    /**
     * Counts events dispatched while this channel had listeners; read through getEventCount.
     */
    private int myEventCount;
    
    /**
     * Private: channels are created only by declare, which has already built the subchannels.
     */
    private EventChannelImpl(EventChannelURL url, EventChannelImpl[] subChannels) {
        mySubChannels = subChannels;
        myUrl = url;
        myListenerCount = 0;
        myAgentsSubscribed = false;
    }

    @Override
    public void fireAspectAdded(final DomainEntity entity, final String details)  throws ModelException {
        // Aspect events are allowed only on a non-root aspect channel; otherwise the localized
        // message for the channel URL is thrown as an IllegalStateException.
        if (myUrl.isRootChannel() || (!myUrl.isAspectChannel())) {
            Object[] args = { myUrl };
            String msg = NbBundle.getMessage(EventChannelImpl.class, "EventChannelImpl.NoAspectChannel", args);
            throw new IllegalStateException(msg);
        } else {
            // Only queues the event; listeners are called later by dispatchEvent, not on the
            // caller's thread.
            fire(DomainEntityEvent.ASPECT_ADDED, myUrl, entity, details);
        }
    }

    @Override
    public void fireAspectChanged(final DomainEntity entity, final String details)  throws ModelException {
        if (myUrl.isRootChannel() || (!myUrl.isAspectChannel())) {
            Object[] args = { myUrl };
            String msg = NbBundle.getMessage(EventChannelImpl.class, "EventChannelImpl.NoAspectChannel", args);
            throw new IllegalStateException(msg);
        } else {
            fire(DomainEntityEvent.ASPECT_CHANGED, myUrl, entity, details);
        }
    }

    @Override
    public void fireAspectRemoved(final DomainEntity entity, final String details)  throws ModelException {
        if (myUrl.isRootChannel() || (!myUrl.isAspectChannel())) {
            Object[] args = { myUrl };
            String msg = NbBundle.getMessage(EventChannelImpl.class, "EventChannelImpl.NoAspectChannel", args);
            throw new IllegalStateException(msg);
        } else {
            fire(DomainEntityEvent.ASPECT_REMOVED, myUrl, entity, details);
        }
    }

    @Override
    public void fireEntityCreated(final DomainEntity entity, final String details) throws ModelException {
        // Entity events need a non-root entity channel, checked in the same way as the aspect
        // events.
        if (myUrl.isRootChannel() || (!myUrl.isEntityChannel())) {
            Object[] args = { myUrl };
            String msg = NbBundle.getMessage(EventChannelImpl.class, "EventChannelImpl.NoEntityChannel", args);
            throw new IllegalStateException(msg);
        } else {
            fire(DomainEntityEvent.ENTITY_CREATED, myUrl, entity, details);
        }
    }

    @Override
    public void fireEntityDeleted(final DomainEntity entity, final String details) {
        if (myUrl.isRootChannel() || (!myUrl.isEntityChannel())) {
            Object[] args = { myUrl };
            String msg = NbBundle.getMessage(EventChannelImpl.class, "EventChannelImpl.NoEntityChannel", args);
            throw new IllegalStateException(msg);
        } else {
            fire(DomainEntityEvent.ENTITY_DELETED, myUrl, entity, details);
        }
    }
    
    /**
     * The count is read on the dispatcher thread through postAndWait with 10, and the result is
     * cast back from Integer.
     */
    public int getEventCount() throws InterruptedException {
        final EventDispatcher ed = EventDispatcher.getDefault();
        Object ret = ed.postAndWait(new RunnableResult() {
            @Override
            public Object run() {
                return new Integer(myEventCount);
            }
        }, 10);
        return ((Integer) ret).intValue();
    }

    @Override
    public int getFreeBuffer() {
        // Reports the capacity left in the shared dispatch queue, not a per-channel figure.
        return EventDispatchQueue.instance().getFreeCapacity();
    }
        
    @Override
    public int getListenerCount() throws InterruptedException {
        final EventDispatcher ed = EventDispatcher.getDefault();
        Object ret = ed.postAndWait(new RunnableResult() {
            @Override
            public Object run() {
                return new Integer(myListenerCount);
            }
        }, 10);
        return ((Integer) ret).intValue();
    }
    
    public EventChannelURL getParentChannel() {
        return myUrl.getParentURL();
    }
    
    /**
     * Builds the child URLs from the subchannel objects, in the order declare created them.
     */
    public EventChannelURL[] getSubchannels() {
        EventChannelURL[] subchannels = new EventChannelURL[mySubChannels.length];
        for (int i=0; i < mySubChannels.length; i++) {
            subchannels[i] = mySubChannels[i].getURL();
        }
        return subchannels;
    }
    
    @Override
    public EventChannelURL getURL() {
        return myUrl;
    }
    
    /**
     * Waits for the dispatcher to run doHasSubscribedListeners, so ancestors' listeners count too.
     */
    @Override
    public boolean hasSubscribedListeners()  throws InterruptedException {
        final EventDispatcher ed = EventDispatcher.getDefault();
        Object ret = ed.postAndWait(new RunnableResult() {
            @Override
            public Object run() {
                return Boolean.valueOf(doHasSubscribedListeners());
            }
        }, 10);
        return ((Boolean) ret).booleanValue();
    }
    
    @Override
    public boolean isRootChannel() {
        return myUrl.isRootChannel();
    }
    
    /**
     * getListenerCount waits on the dispatcher thread; if interrupted, the interruption is logged
     * and 0 is shown as the listener count.
     */
    @Override
    public String toString() {
        int listeners = 0;
        try {
            listeners = getListenerCount();
        } catch (InterruptedException ignore) {
            logger.log(Level.FINE, "Interrupted Exception "+ignore.getLocalizedMessage());
        }
        return "EventChannelImpl[ url=" + myUrl + ", listeners="+ listeners + "]";
    }
    
    /**
     * The listener count is taken before and after the add, so a call that adds nothing, such as a
     * null listener that EventListenerList ignores, leaves myListenerCount unchanged. Exceptions
     * go to ErrorManager, because this may run from a posted Runnable with no caller to receive
     * them.
     */
    private void doAddListener(DomainEntity entity, DomainEntityListener listener) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doAddListener() must be executed on event dispatcher thread";
        try {
            if (myInstanceListeners == null) {
                myInstanceListeners = new HashMap();
            }
            EventListenerList listeners = (EventListenerList) myInstanceListeners.get(entity);
            if (listeners == null) {
                listeners = new EventListenerList();
            }
            int count = listeners.getListenerCount();
            listeners.add(DomainEntityListener.class, listener);
            // Stores the list in the map, which is needed when the list was just created; putting
            // an existing list again has no effect.
            myInstanceListeners.put(entity, listeners);
            int added = listeners.getListenerCount() - count;
            myListenerCount += added;
            // Becomes true as soon as the count is positive, so the first listener subscribes the
            // agents of this channel and of its subchannels.
            initializeAgents(myListenerCount > 0);
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.EXCEPTION, e);
        }
    }

    private void doAddListener(DomainEntityListener listener) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doAddListener() must be executed on event dispatcher thread";
        try {
            if (myTypeListeners == null) {
                myTypeListeners = new EventListenerList();
            }
            int count = myTypeListeners.getListenerCount();
            myTypeListeners.add(DomainEntityListener.class, listener);
            int added = myTypeListeners.getListenerCount() - count;
            myListenerCount += added;
            initializeAgents(myListenerCount > 0);
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.EXCEPTION, e);
        }
    }
    
    /**
     * True if this channel or any ancestor has listeners, because dispatchEvent forwards each
     * event upward. Example: an aspect channel with 0 listeners whose parent entity channel has 1
     * returns true.
     */
    private boolean doHasSubscribedListeners() {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doHasSubscribedListeners() must be called from EventDispatcher thread";
        boolean subscribed = myListenerCount > 0;
        EventChannelImpl parent = getParent();
        if ((!subscribed) && (parent != null)) {
            subscribed = parent.doHasSubscribedListeners();
        }
        return subscribed;
    }
    
    /**
     * Compares by identity, not equals, and stops at the first match; an entity with no list gives
     * false.
     */
    private boolean doIsRegistered(DomainEntity entity, DomainEntityListener listener) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doIsRegistered() must be executed on event dispatcher thread";
        boolean registered = false;
        if (myInstanceListeners != null) {
            EventListenerList list = (EventListenerList) myInstanceListeners.get(entity);
            if (list != null) {
                EventListener[] listeners = list.getListeners(DomainEntityListener.class);
                int i = 0;
                while ((!registered) && (i < listeners.length)) {
                    registered = (listeners[i] == listener);
                    i++;
                }
            }
        }
        return registered;
    }
    
    private boolean doIsRegistered(DomainEntityListener listener) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doIsRegistered() must be executed on event dispatcher thread";
        boolean registered = false;
        if (myTypeListeners != null) {
            EventListener[] listeners = myTypeListeners.getListeners(DomainEntityListener.class);
            int i = 0;
            while ((!registered) && (i < listeners.length)) {
                registered = (listeners[i] == listener);
                i++;
            }
        }
        return registered;
    }
    
    /**
     * The removed amount is the size difference, so removing a listener that is absent changes
     * nothing. An empty list drops the entity key. The agent update uses the ancestor-aware check,
     * so agents stay subscribed while an ancestor still listens.
     */
    private void doRemoveListener(DomainEntity entity, DomainEntityListener listener) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doRemoveListener() must be executed on event dispatcher thread";
        try {
            if (myInstanceListeners != null) {
                EventListenerList listeners = (EventListenerList) myInstanceListeners.get(entity);
                if (listeners != null) {
                    int count = listeners.getListenerCount();
                    listeners.remove(DomainEntityListener.class, listener);
                    int newCount = listeners.getListenerCount();
                    int removed = (count - newCount);
                    myListenerCount -= removed;
                    if (newCount == 0) {
                        myInstanceListeners.remove(entity);
                    }
                    initializeAgents(doHasSubscribedListeners());
                }
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.EXCEPTION, e);
        }
    }
    
    /**
     * Unlike the instance map, the type list is kept even when it becomes empty.
     */
    private void doRemoveListener(DomainEntityListener listener) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doRemoveListener() must be executed on event dispatcher thread";
        try {
            if (myTypeListeners != null) {
                int count = myTypeListeners.getListenerCount();
                myTypeListeners.remove(DomainEntityListener.class, listener);
                int removed = (count - myTypeListeners.getListenerCount());
                myListenerCount -= removed;
                initializeAgents(doHasSubscribedListeners());
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.EXCEPTION, e);
        }
    }
    
    /**
     * Builds the event with the given kind as its ID and posts it to the shared queue with 1; the
     * listener calls happen in dispatchEvent.
     */
    private void fire(int method, EventChannelURL url, DomainEntity entity, String details) {
        DomainEntityEvent event = new DomainEntityEvent(entity, url, details);
        event.setID(method);
        EventDispatchQueue.instance().post(event, 1);
    }

    /**
     * Calls WeakDomainEntityListener.deregisterListeners before taking the listener array.
     * getListeners returns an array, so listeners added or removed during the loop do not change
     * who gets this event. An ID outside the five handled kinds calls no listener.
     */
    private void fire(int method, EventListenerList list, DomainEntityEvent event) throws AgentException {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "fire() must be called from EventDispatcher thread";
        WeakDomainEntityListener.deregisterListeners();
        DomainEntityListener[] listeners = list.getListeners(DomainEntityListener.class);
        for (int i=0; i < listeners.length; i++) {
            switch (method) {
                case DomainEntityEvent.ASPECT_ADDED:
                    listeners[i].aspectAdded(event);
                    break;
                case DomainEntityEvent.ASPECT_CHANGED:
                    listeners[i].aspectChanged(event);
                    break;
                case DomainEntityEvent.ASPECT_REMOVED:
                    listeners[i].aspectRemoved(event);
                    break;
                case DomainEntityEvent.ENTITY_CREATED:
                    listeners[i].entityCreated(event);
                    break;
                case DomainEntityEvent.ENTITY_DELETED:
                    listeners[i].entityDeleted(event);
                    break;
            }
        }
        // a deleted entity drops all of its instance listeners
        if ((list != myTypeListeners) && (method == DomainEntityEvent.ENTITY_DELETED) && (this.getURL().isEntityChannel())) {
            // This also clears the entity from every subchannel and may unsubscribe agents, so
            // later events for the entity find no instance listeners.
            removeAllDomainEntityListeners(event.getEntity());
        }
    }

    /**
     * Only looks up the parent and never declares it; the result is null for the root channel or
     * for a parent not yet in the map.
     */
    private EventChannelImpl getParent() {
        EventChannelImpl parent = null;
        if (!isRootChannel()) {
            parent = (EventChannelImpl) getEventChannels().get(getParentChannel());
        }
        return parent;
    }
    
    /**
     * The effective flag is the request OR this channel's own listeners. Work happens only on a
     * change and never on the root channel. Subscribing activates the agent before subscribing the
     * channel, and unsubscribing passivates the agent only when it has no other subscription. A
     * LookupException means the channel has no agent; finally records the new state anyway, so no
     * further lookup happens until the flag changes. An AgentException passes to the caller after
     * that state is recorded.
     */
    private void initializeAgents(boolean shouldSubscribe) throws AgentException {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "initializeAgents() must be called from EventDispatcher thread";
        shouldSubscribe = shouldSubscribe || (myListenerCount > 0);
        if ((shouldSubscribe != myAgentsSubscribed) && (!isRootChannel())) {
            AgentContext context = DomainModelImpl.getAgentContext();
            AgentRegistry registry = context.getAgentRegistry();
            EventAgent agent = null;
            try {
                agent = registry.getEventAgent(myUrl);
                if (shouldSubscribe) {
                    agent.agentActivate();
                    agent.subscribeEventChannel(myUrl);
                } else {
                    agent.unsubscribeEventChannel(myUrl);
                    if (!agent.isSubscribed()) {
                        agent.agentPassivate();
                    }
                }
                logger.log(Level.FINEST, "Subscribe event agents {0}", (shouldSubscribe?Boolean.TRUE:Boolean.FALSE));
            } catch (LookupException ignore) {
                 // no agent defined for this channel
                logger.log(Level.FINEST, " agent not defined. Lookup Exception occured "+ignore);
            } finally {
                myAgentsSubscribed = shouldSubscribe;
            }
        }
        
        // Subchannels get the effective flag whether or not this channel changed, because their
        // events reach this channel's listeners. Example: the first listener on an entity channel
        // subscribes its agent, and each aspect subchannel gets true as well.
        for (int i=0; i < mySubChannels.length; i++) {
            mySubChannels[i].initializeAgents(shouldSubscribe);
        }
    }
    
    private void logEventDispatching(DomainEntityEvent event, EventListenerList list) {
        // The last argument tells type listeners from instance listeners by comparing the list
        // with myTypeListeners.
        Object[] args = { event, myUrl, new Integer(list.getListenerCount()), (list == myTypeListeners)? "type" : "instance" };
        logger.log(Level.FINEST, "Dispatching event {0} on channel {1} to {2,number,###} {3} listeners", args);
    }

    /**
     * On the dispatcher thread the listener is added at once; otherwise the add is handed to
     * postFirst, and this method returns before the add runs.
     */
    void addDomainEntityListener(final DomainEntity entity, final DomainEntityListener listener) {
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            doAddListener(entity, listener);
    } else {
            EventDispatcher.getDefault().postFirst(new Runnable() {
                @Override
                public void run() {
                    doAddListener(entity, listener);
                }
            });
        }
    }

    void addDomainEntityListener(final DomainEntityListener listener) {
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            doAddListener(listener);
        } else {
            EventDispatcher.getDefault().postFirst(new Runnable() {
                @Override
                public void run() {
                    doAddListener(listener);
                }
            });
        }
    }

    /**
     * Listeners are called only when this channel has any: type listeners first, then that
     * entity's instance listeners, and only then is myEventCount increased. The event is then
     * passed to the parent whatever the count here. An exception thrown by a listener skips the
     * rest of this channel and the parent forwarding, and is reported to ErrorManager.
     */
    void dispatchEvent(DomainEntityEvent event) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "dispatchEvent() must be executed on event dispatcher thread";
        try {
            if (myListenerCount > 0) {
                myEventCount++;
                if (myTypeListeners != null) {
                    logEventDispatching(event, myTypeListeners);
                    fire(event.getID(), myTypeListeners, event);
                }
                if (myInstanceListeners != null) {
                    EventListenerList list = (EventListenerList) myInstanceListeners.get(event.getEntity());
                    if (list != null) {
                        logEventDispatching(event, list);
                        fire(event.getID(), list, event);
                    }
                }
            }
            EventChannelImpl parent = getParent();
            if (parent != null) {
                parent.dispatchEvent(event);
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.EXCEPTION, e);
        }
    }
    
    /**
     * Runs inline on the dispatcher thread, where waiting for its own queue would not work, and
     * otherwise blocks in postAndWait with 10.
     */
    boolean isRegistered(final DomainEntity entity, final DomainEntityListener listener) throws InterruptedException {
        boolean registered = false;
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            registered = doIsRegistered(entity, listener);
        } else { 
            final EventDispatcher ed = EventDispatcher.getDefault();
            Object ret = ed.postAndWait(new RunnableResult() {
                @Override
                public Object run() {
                    return Boolean.valueOf(doIsRegistered(entity, listener));
                }
            }, 10);
            registered = ((Boolean) ret).booleanValue();
        }
        return registered;
    }

    boolean isRegistered(final DomainEntityListener listener) throws InterruptedException {
        boolean registered = false;
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            registered = doIsRegistered(listener);
        } else {
            final EventDispatcher ed = EventDispatcher.getDefault();
            Object ret = ed.postAndWait(new RunnableResult() {
                @Override
                public Object run() {
                    return Boolean.valueOf(doIsRegistered(listener));
                }
            }, 10);
            registered = ((Boolean) ret).booleanValue();
        }
        return registered;
    }

    /**
     * Must run on the dispatcher thread; it is called from fire when an entity-deleted event
     * reaches an instance list. The entity's listeners are removed from this channel and from
     * every subchannel through lookup, and the agent state is then recomputed with ancestors taken
     * into account.
     */
    void removeAllDomainEntityListeners(DomainEntity entity) throws AgentException {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "removeAllDomainEntityListeners() must be called from EventDispatcher thread";
        if (myInstanceListeners != null) {
            int removed = 0;
            EventListenerList listeners = (EventListenerList) myInstanceListeners.get(entity);
            if (listeners != null) {
                removed = listeners.getListenerCount();
                myInstanceListeners.remove(entity);
            }
            myListenerCount -= removed;
        }
        EventChannelURL[] subchannels = getSubchannels();
        for (int i=0; i < subchannels.length; i++) {
            lookup(subchannels[i]).removeAllDomainEntityListeners(entity);
        }
        initializeAgents(doHasSubscribedListeners());
    }

    /**
     * Uses the same inline-or-postFirst choice as the add methods, so removals from other threads
     * are queued in the same way.
     */
    void removeDomainEntityListener(final DomainEntity entity, final DomainEntityListener listener) {
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            doRemoveListener(entity, listener);
        } else {
            EventDispatcher.getDefault().postFirst(new Runnable() {
                @Override
                public void run() {
                    doRemoveListener(entity, listener);
                }
            });
        }
    }

    void removeDomainEntityListener(final DomainEntityListener listener) {
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            doRemoveListener(listener);
        } else {
            EventDispatcher.getDefault().postFirst(new Runnable() {
                @Override
                public void run() {
                    doRemoveListener(listener);
                }
            });
        }
    }

}

package com.nokia.oss.desmdl.mdlcor.event;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import org.openide.ErrorManager;

/**
 * Weak listener implementation to DomainEntities. This implementation allows
 * a listener to be garbage-collected if it registers itself using this class
 * AND there are no explicit references to the listener. The DomainEntity
 * fires the event as normal, and this implementation just delivers
 * it.
 * <p>
 * All listeners register themselves in the MDL Event Dispatch Thread,
 * as it must be ensured all callbacks are delivered from the MDL
 * Event Dispatch Thread. When a notification occurs, the first 
 * subsequent registration discards all listeners which have been garbage
 * collected. To avoid multiple concurrent access, all registrations
 * use the MDL Event Dispatch Thread when performing operations to the
 * queue. This also implies all callbacks are executed in the
 * proper execution context.
 */
public class WeakDomainEntityListener extends WeakReference
implements DomainEntityListener
{
    /**
     * Created by the first instance() call. It is read and drained only on the MDL Event Dispatch
     * Thread. The garbage collector enqueues a wrapper here once its listener is gone.
     */
    private static ReferenceQueue theReferenceQueue = null;

    private EventChannelURL myChannel;
    private DomainEntity myEntity;

    /**
     * Discard all listeners that have been garbage collected from the
     * weak reference queue.
     */
    public static void deregisterListeners()
    {
        // Off the dispatch thread this only posts the work and returns, so the removal happens
        // later.
        if (!EventDispatcher.getDefault().isEventDispatchThread())
        {
            EventDispatcher.getDefault().post(new Runnable()
            {
                public void run()
                {
                    deregisterListeners();
                }
            });
        }
        else
        {
            if (theReferenceQueue != null)
            {
                WeakDomainEntityListener listener =
                        (WeakDomainEntityListener) theReferenceQueue.poll();
    
                while (listener != null)
                {
                    // Each polled wrapper has lost its listener and is detached from its entity or
                    // channel.
                    listener.removeListener();
                    listener =
                            (WeakDomainEntityListener) theReferenceQueue.poll();
                }
            }
        }
    }

    public static void register(final DomainEntity entity,
                                final DomainEntityListener listener)
    {
        if (!EventDispatcher.getDefault().isEventDispatchThread())
        {
            // Off the dispatch thread, registration is posted and this method returns first.
            // Events fired before the posted task runs do not reach the listener.
            EventDispatcher.getDefault().postFirst(new Runnable()
            {
                public void run()
                {
                    register(entity, listener);
                }
            });
        }
        else
        {
            try
            {
                WeakDomainEntityListener l = instance(listener);
                l.setEntity(entity);
                entity.addDomainEntityListener(l);
            }
            catch (AgentException e)
            {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl");
                manager.notify(ErrorManager.EXCEPTION, e);
            }
        }
    }

    public static void register(final EventChannelURL channel,
                                final DomainEntityListener listener)
    {
        if (!EventDispatcher.getDefault().isEventDispatchThread())
        {
            EventDispatcher.getDefault().postFirst(new Runnable()
            {
                public void run()
                {
                    register(channel, listener);
                }
            });
        }
        else
        {
            try
            {
                WeakDomainEntityListener l = instance(listener);
                l.setChannel(channel);
                EventDispatcher dispatcher = EventDispatcher.getDefault();
                dispatcher.addDomainEntityListener(channel, l);
            }
            catch (AgentException e)
            {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl");
                manager.notify(ErrorManager.EXCEPTION, e);
            }
        }
    }

    private static WeakDomainEntityListener instance(DomainEntityListener listener)
    {
        assert EventDispatcher.getDefault().isEventDispatchThread() :
            "instance() must be called from MDL Event Dispatch Thread";

        // The first call creates the queue. Every later registration first drains stale wrappers
        // from it.
        if (theReferenceQueue == null)
        {
            theReferenceQueue = new ReferenceQueue();
        }
        else
        {
            deregisterListeners();
        }

        return new WeakDomainEntityListener(listener);
    }

    private WeakDomainEntityListener(DomainEntityListener listener)
    {
        // Ties the wrapper to the queue so it is enqueued after its listener is collected.
        super(listener, theReferenceQueue);
    }

    public void aspectAdded(DomainEntityEvent event)
    {
        DomainEntityListener listener = getListener();

        if (listener != null)
        {
            listener.aspectAdded(event);
        }
    }

    public void aspectChanged(DomainEntityEvent event)
    {
        DomainEntityListener listener = getListener();

        if (listener != null)
        {
            listener.aspectChanged(event);
        }
    }

    public void aspectRemoved(DomainEntityEvent event)
    {
        DomainEntityListener listener = getListener();

        if (listener != null)
        {
            listener.aspectRemoved(event);
        }
    }

    public void entityCreated(DomainEntityEvent event)
    {
        DomainEntityListener listener = getListener();

        if (listener != null)
        {
            listener.entityCreated(event);
        }
    }

    public void entityDeleted(DomainEntityEvent event)
    {
        DomainEntityListener listener = getListener();

        if (listener != null)
        {
            listener.entityDeleted(event);
        }
    }

    private DomainEntityListener getListener()
    {
        DomainEntityListener listener = null;
        listener = (DomainEntityListener) get();

        // A collected listener drops the event and triggers a cleanup of stale wrappers.
        if (listener == null)
        {
            deregisterListeners();
        }

        return listener;
    }

    private boolean isEntityListener()
    {
        // Each wrapper has either an entity or a channel set, because each register overload sets
        // only one.
        return myEntity != null;
    }

    private void removeListener()
    {
        try
        {
            if (isEntityListener())
            {
                myEntity.removeDomainEntityListener(this);
            }
            else
            {
                EventDispatcher dispatcher = EventDispatcher.getDefault();
                dispatcher.removeDomainEntityListener(myChannel, this);
            }
        }
        catch (Exception e)
        {
            // A failed removal is only reported, so draining the queue continues with the next
            // wrapper.
            ErrorManager errors = ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl");
            errors.notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    private void setChannel(EventChannelURL channel)
    {
        myChannel = channel;
    }

    private void setEntity(DomainEntity entity)
    {
        myEntity = entity;
    }
}

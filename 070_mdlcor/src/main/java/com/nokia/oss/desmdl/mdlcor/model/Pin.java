package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * A simple "Pin" class used to pin <code>DomainEntityBody</code> objects in memory.
 */
public final class Pin
{
    /** The logger used. */
    private static final Logger LOGGER = Logger.getLogger( Pin.class.getName());

    /**
     * The reference queue used by all the <code>PinReferences</code>.
     *
     * @see #getReferenceQueue
     */
    private static ReferenceQueue theReferenceQueue;

    /**
     * The <code>PinCollector</code> used to collect pins used by {@link #theReferenceQueue}.
     *
     * @see #getReferenceQueue
     */
    private static PinCollector theCollectorThread;

    /**
     * Creates a new <code>Pin</code> instance.
     */
    private Pin()
    {
        // intentionally blank.
    }

    /**
     * Create a new <code>PinReference</code> for the given <code>DomainEntityBody</code>.
     */
    static PinReference createReference( DomainEntityBody body )
    {
        // The new reference starts with a count of 1, so the caller already holds one pin.
        return new PinReference( body );
    }

    /**
     * Gets the <code>ReferenceQueue</code> used to manage pins.
     */
    private static ReferenceQueue getReferenceQueue()
    {
        // Check to ensure that the reference queue and collector thread are initialized.
        if( theReferenceQueue == null )
        {
            // The queue is built before taking the lock. If another thread wins the race, this
            // instance is simply discarded.
            ReferenceQueue queue = new ReferenceQueue();

            // Synchronize on this class while initializing these objects.
            synchronized( Pin.class )
            {
                // Check again that these objects have been initialized. This ensures that there
                // will only be one instance of the reference queue and collector thread.
                if( theReferenceQueue == null )
                {
                    // The queue field is assigned before the collector starts, so the collector's
                    // own getReferenceQueue() call returns this same queue.
                    theReferenceQueue = queue;
                    theCollectorThread = new PinCollector();

                    // Start the collector thread.
                    theCollectorThread.start();
                }
            }
        }

        return theReferenceQueue;
    }


    /**
     * This object manages the "pin" for a single {@link DomainEntityBody}.
     */
    static class PinReference extends WeakReference
    {
        /** The entity body pinned in memory */
        DomainEntityBody myBody;

        /** Total count of pin references to the above body */
        int myRefCounter;

        /** Flag determining if entry should be removed from the cache when unpinned */
        boolean myRemoveFromCacheOnUnpin;

        /** The aspects pinned against the entity body */
        List myAspects;

        /** The relationships pinned against the entity body */
        List myRelationships;

        /**
         * Constructor that initializes the reference queue and the pin.
         */
        PinReference( DomainEntityBody body )
        {
            // The pin object is internal to DomainEntityBody. Otherwise anybody could pin the Domain Object.
            super( new Pin(), getReferenceQueue());
            // The referent is a fresh private Pin. When no one holds that Pin any more, the VM
            // enqueues this reference and the collector disposes it.
            myBody = body;
            myRefCounter = 1;
            myRemoveFromCacheOnUnpin = false;
        }

        /**
         * Returns the <code>Pin</code> for this <code>DomainEntityBody</code> if available.
         *
         * @return the <code>Pin</code> object used to create this reference.
         */
        Pin getPin()
        {
            return (Pin) get();
        }

        /*-------------------------------------------------------------------------------
        *   Methods used to pin and unpin a DomainEntityBody ...
        *------------------------------------------------------------------------------*/

        /**
         * Increments the reference counter pinning this object to memory.
         */
        void pin()
        {
            // myBody is null only after dispose cleared an uncached body. From then on every pin
            // operation is refused.
            if( myBody == null )
            {
                throw new IllegalStateException( NbBundle.getMessage(
                                       this.getClass(), "Pin.Invalid"));
            }

            // Pinning and unpinning must be atomic so use the bodies lock for synchronizing.
            synchronized( myBody.lock())
            {
                myRefCounter++;
            }
        }

        /**
         * Decrements the reference counter until 0, which will unpin this object from memory. Called for objects
         * carried over from a previous transaction.
         *
         * @param body A <code>DomainEntityBody</code> to be unref'ed.
         *
         * @return <tt>true</tt>, if all references to the underlying <tt>DomainEntity</tt> are gone.
         */
        boolean unpin( DomainEntityBody body )
        {
            boolean z;
            // This compares identity, so the caller must pass the exact body this pin was created
            // for.
            if( body != myBody )
            {
                Object[] args = new Object[] { myBody, body };
                throw new IllegalStateException( NbBundle.getMessage(
                                           this.getClass(),
                                           "Pin.BadEntity", args ));
            }
            if( myBody == null )
            {
                throw new IllegalStateException( NbBundle.getMessage(
                                           this.getClass(), "Pin.Invalid"));
            }

            // Pinning and unpinning must be atomic so use the bodies lock for synchronizing.
            synchronized( myBody.lock())
            {
                myRefCounter--;

                // The reference counter must be greater than zero unless there's a programming error.
                if( myRefCounter < 0 )
                {
                    // Going below zero means unpin was called more often than pin.
                    throw new IllegalStateException( NbBundle.getMessage(
                                               this.getClass(),
                                               "Pin.Unpinned"));
                }
                else if( myRefCounter == 0 )
                {
                    // This is passed true because the caller released the last pin. The "not
                    // properly unpinned" log is kept for collector-triggered disposal.
                    dispose(true);
                }
                // return true if the reference counter has been decremented to zero,
                // that is if the last reference is gone
                z = myRefCounter == 0;
            }

            return z;
        }

        /**
         * Adds an aspect to this pin.
         */
        void addDeprecatedAspect( AspectBody aspect )
        {
            if( myBody == null )
            {
                throw new IllegalStateException( NbBundle.getMessage(
                                       this.getClass(), "Pin.Invalid"));
            }

            // Pinning and unpinning must be atomic so use the bodies lock for synchronizing.
            synchronized( myBody.lock())
            {
                if( myAspects == null )
                {
                    myAspects = new ArrayList();
                }

                myAspects.add( aspect );
            }
        }

        /**
         * Adds a relationship to this pin.
         */
        void addDeprecatedRelationship( RelationshipBody relationship )
        {
            if( myBody == null )
            {
                throw new IllegalStateException( NbBundle.getMessage(
                                       this.getClass(), "Pin.Invalid"));
            }

            // Pinning and unpinning must be atomic so use the bodies lock for synchronizing.
            synchronized( myBody.lock())
            {
                if( myRelationships == null )
                {
                    myRelationships = new ArrayList();
                }

                myRelationships.add( relationship );
            }
        }

        /**
         * Sets that this object should be removed from the cache when last is unpinned. For performance reasons, an
         * object is unpinned from the cache only when no more references to it are held by any clients. <tt>Pin</tt>'
         * dispose() method takes care of this.
         */
        void removeFromCacheOnUnpin()
        {
            if( myBody == null )
            {
                throw new IllegalStateException( NbBundle.getMessage(
                                       this.getClass(), "Pin.Invalid"));
            }

            // Pinning and unpinning must be atomic so use the bodies lock for synchronizing.
            synchronized( myBody.lock() )
            {
                myRemoveFromCacheOnUnpin = true;
            }
        }

        /*-------------------------------------------------------------------------------
        *   Methods used to dispose of pins when object is GC'ed from memory ...
        *------------------------------------------------------------------------------*/

        /**
         * Clear the resources help by this object.
         *
         * Unpinning and clearing from caches is done when all references to a DomainEntity are dropped. After that
         * the DomainEntity object is not necessarily GC'ed, because it might still be present in weak references held
         * in one or more TypeSafeEntityCache maps.
         *
         * This "resurrection" happens if the reference counter of the pin is increased again (resurrecting its entity)
         * in between reaching zero and getting unpinned here.
         *
         * In the resurrection case it must be sure, that from this point on no further resurrection can happen. Two
         * cases:
         *
         * - enqueued but yet unpinned: now it is clear, that the reference counter is zero, albeit it can be
         * resurrected during cleanup.
         *
         * - unpinned: now it is impossible to resurrect the DomainEntity, because its pins are removed, and both neither
         * isEnqued will return true, nor a get() will return nonnull.
         *
         * A pin now has been established, so I don't have to care if it is resurrected during cleanup.
         * Resurrection do increase the reference counter, so the correct order is very important! F.x. after a get()
         * call resurrection is no problem anymore!
         */
        void dispose( boolean userTriggered )
        {
            try
            {
                if( myBody != null )
                {
                    // The same body lock guards pin and unpin, so the count cannot change while
                    // the decision to clean up is made.
                    synchronized( myBody.lock())
                    {
                        // Resurrection has occured since invoke.
                        if( !myBody.isPinned())
                        {
                            if( myAspects != null )
                            {
                                for( Iterator iterator = myAspects.iterator(); iterator.hasNext(); )
                                {
                                    AspectBody aspect = (AspectBody) iterator.next();
                                    // Aspects and relationships added through addDeprecated* are
                                    // destroyed here. The lists are then dropped so a later
                                    // dispose does not destroy them twice.
                                    aspect.destroy();
                                }
                            }

                            if( myRelationships != null )
                            {
                                for( Iterator iterator = myRelationships.iterator(); iterator.hasNext();
                                                )
                                {
                                    RelationshipBody relationship = (RelationshipBody) iterator.next();
                                    relationship.destroy();
                                }
                            }

                            myAspects = null;
                            myRelationships = null;

                            // The body leaves the cache only when removeFromCacheOnUnpin() was
                            // requested; otherwise it stays cached.
                            if( myBody.isCached() && myRemoveFromCacheOnUnpin )
                            {
                                // Print messages into the logger if object has been removed from cache due
                                // to some problem. Normally the removal from cache occurs by disposeVersion
                                // call, which is invoked piggybacked to the decrement of the reference counter.
                                if( !userTriggered && LOGGER.isLoggable(Level.FINEST))
                                {
                                    // This is logged only when the collector disposed the body
                                    // rather than an explicit unpin.
                                    LOGGER.log( Level.FINEST, "{0} was not properly unpinned", myBody );
                                }

                                // Remove domain entity from cache.
                                AgentContext context = DomainEntityBody.getAgentContext();
                                context.getDomainEntityCache().remove( myBody.getKey());
                            }

                            // Now that any cache entries have been removed we can clear the body.
                            // However, if the body is an EntityVersion then I don't clear it.
                            // There's two reason to do this: 1.) I need to still support these version
                            // beyond the time if this aspect (all historical information needs to persist
                            // while the agents and registry exist. and 2.) these are never in a cache !
                            if( !myBody.isCached())
                            {
                                // Only uncached bodies are cleared. A cached body keeps myBody, so
                                // later pin/unpin calls on its reference still work.
                                myRefCounter = 0;
                                myBody = null;
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Except if caused by thread death shouldn't occur. But tried to catch all exceptions anyway.
                // anyway to report that the Pin is broken better.
                // Though this may happen when the agent context is shutdown.
                // Uncaught exceptions won't stop the collector thread but it is good practice not to throw them.
                ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
            }
        }

        /**
         * Determines if this entity has been pinned to memory.
         *
         * @return true iff <code>pin()</code> has been called on this entity.
         *
         * @see #pin
         */
        boolean isPinned()
        {
            if( myBody == null )
            {
                throw new IllegalStateException( NbBundle.getMessage(
                                       this.getClass(), "Pin.Invalid"));
            }

            // We must synchronize the getPin and isPinned operations together.
            synchronized( myBody.lock() )
            {
                // The Pin referent has been collected, so no client can hold a pin any more. The
                // count is forced to 0.
                if( getPin() == null )
                {
                    // The counter should be zero, but this may be inconsistent so make sure.
                    myRefCounter = 0;
                }

                // If the reference counter is greater than 0, the body has valid pins.
                return myRefCounter > 0;
            }
        }
    }

    /**
     * Pin collector used as a daemon to manage the reference queue.
     */

    private static class PinCollector extends Thread
    {
        /**
         * Default constructor.
         */
        private PinCollector()
        {
            super( "Pin-Collector-Thread" );
            // As a daemon, this thread does not keep the JVM alive once other threads end.
            setDaemon( true );

            // We want this to run at the highest possible priority.
            setPriority( Thread.MAX_PRIORITY );
        }

        /**
         * Disposes each pin reference as it is enqueued by the VM.
         */
        public void run()
        {
            // This returns the queue that was assigned before start() was called, so it is never a
            // second queue.
            ReferenceQueue queue = getReferenceQueue();
            for( ; ; )
            {
                try
                {
                    // Wait for a reference condition to be flagged by the VM.
                    PinReference ref = (PinReference) queue.remove();

                    // We have detected a reference condition for this body.
                    ref.dispose(false);
                }
                catch( InterruptedException exception )
                {
                    // Blank (intentionally).
                }
            }
        }
    }
}

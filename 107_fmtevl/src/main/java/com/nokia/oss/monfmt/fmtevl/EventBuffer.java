/*
 * Buffers entities between a producer thread and a consumer thread using the object monitor.
 * enqueue skips an entity that is already queued, blocks while the set is full and records the
 * time of the last addition. dequeue waits until the set is full or until no entity has been added
 * for the delay. It then returns and clears everything queued, in insertion order. Both methods
 * call notifyAll, so a blocked producer and a waiting consumer wake each other.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Bounded buffer of entities shared between a producer, which enqueues
 * entities, and a consumer, which dequeues them in batches.
 */
public class EventBuffer {
    private static final int MIN_DELAY = 250;
    /**
     * A LinkedHashSet gives first-in order for the batch and rejects duplicates through
     * PinnedEntity.equals and hashCode, which compare the wrapped entity.
     */
    private Set<PinnedEntity> myQueue;
    private long myDelay;
    private long myTimestamp;
    private int myMaxSize;
    /**
     * A single reusable probe for the contains check, mutated under the buffer's lock, so no new
     * wrapper is built for entities already queued.
     */
    private PinnedEntity myQueryKey;

    public EventBuffer(final int maxSize, final long delay) {
        myQueue = new LinkedHashSet<PinnedEntity>(maxSize);
        myMaxSize = maxSize;
        // With -1, the elapsed time before the first enqueue exceeds any delay, so dequeue returns
        // an empty array at once.
        myTimestamp = -1;
        myDelay = delay;
        myQueryKey = new PinnedEntity();
    }

    
    public synchronized PinnedEntity[] dequeue()
            throws InterruptedException {
        // Wait until the buffer is full or no entity was added within the delay
        while (myQueue.size() < myMaxSize &&
            System.currentTimeMillis() - myTimestamp < myDelay) {
            // Waits at least 250 ms per round. For example, a delay of 100 ms still sleeps 250 ms
            // before the condition is rechecked, unless an enqueue wakes it earlier.
            wait(Math.max(MIN_DELAY,myDelay));
        }
        final PinnedEntity[] array = myQueue.toArray(
                new PinnedEntity[myQueue.size()]);
        myQueue.clear();
        for (int i = 0; i < array.length; i++) {
            ToolLogger.getTraceLog().finest("Dequeue " + 
                array[i].getEntity().getKey());
        }
        // Wakes producers blocked on a full queue now that it has been emptied.
        notifyAll();
        return array;
    }

    public synchronized boolean enqueue(final DomainEntity entity, final int type)
            throws InterruptedException, AgentException {
            // Reuses the probe, which releases any pin it holds before taking the new entity.
            myQueryKey.setEntity(entity);
            final boolean added = !myQueue.contains(myQueryKey);
            if (added) {
                while (myQueue.size() >= myMaxSize) {
                    wait();
                }
                try {
                    myQueue.add(new PinnedEntity(entity, type));
                    myTimestamp = System.currentTimeMillis();
                } catch (EntityDeletedException e) {
                    myQueue.remove(myQueryKey);
                }
                ToolLogger.getTraceLog().finest("Enqueue " + 
                    entity.getKey());
                // Wakes a consumer so it can see that the buffer has filled or that the timestamp
                // has moved.
                notifyAll();
            }
        return added;
    }

    public static class PinnedEntity {

        private DomainEntity myEntity = null;
        private Pin myPin;
        private int myType;

        private PinnedEntity() {
        }

        private PinnedEntity(final DomainEntity entity, final int type)
                throws EntityDeletedException, AgentException {
            myEntity = entity;
            myType = type;
        }

        @Override
        public boolean equals(final Object object) {
            boolean equal = this == object;
            // Two wrappers with a null entity are equal only when they are the same instance. This
            // matches hashCode returning -1 for a null entity.
            if (!equal && (object instanceof PinnedEntity)) {
                equal = myEntity != null &&
                        myEntity.equals(((PinnedEntity) object).myEntity);
            }
            return equal;
        }

        public DomainEntity getEntity() {
            return myEntity;
        }

        public int getType() {
            return myType;
        }

        public Pin getPin() {
            return myPin;
        }

        @Override
        public int hashCode() {
            return myEntity == null ? -1 : myEntity.hashCode();
        }

        public void unpin() {
            // Only releases a pin when one is held, and clears it so a second call does nothing.
            if (myEntity != null && myPin != null) {
                myEntity.unpin(myPin);
                myPin = null;
            }
        }

        private void setEntity(final DomainEntity entity) {
            if (myPin != null) {
                myEntity.unpin(myPin);
                myPin = null;
            }
            myEntity = entity;
        }
    }
}

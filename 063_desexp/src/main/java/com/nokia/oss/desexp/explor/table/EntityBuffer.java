package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Accumulate new entities until a timeout or buffer size is reached.
 */
public class EntityBuffer
{
  /**
   * Logger.
   */
  private static final Logger logger =
    Logger.getLogger(EntityBuffer.class.getPackage().getName());

  /**
   * The minimum waiting period in milliseconds.
   */
  private static final int  MIN_DELAY = 250;

  /**
   * Milliseconds to wait before entity buffer is flushed.
   */
  private long myDelay;

  /**
   * The maximum number of entities to buffer.
   */
  private int myMaxSize;

  // reusable lookup key, avoids allocating one per enqueue
  private PinnedEntity myQueryKey;

  /**
   * The internal entity queue.
   */
  private Set myQueue;

  /**
   * The time when an entity was last added to the queue.
   */
  private long myTimestamp;

  /**
   * An entity along with its associated pin.
   */
  public static class PinnedEntity
  {
    private DomainEntity myEntity;
    private Pin myPin;

    /**
     * Constructor.
     */
    private PinnedEntity()
    {
      myEntity = null;
    }

    /**
     * Constructor.
     * @param entity   the entity to pin
     * @exception EntityDeletedException if entity has already been deleted
     * @exception AgentException if the entity cannot be pinned
     */
    private PinnedEntity(final DomainEntity entity)
      throws EntityDeletedException,
             AgentException
    {
      myEntity = entity;
      myPin = entity.pin();
    }

    public boolean equals(final Object object)
    {
      boolean equal = (this == object);
      if ((!equal) && (object instanceof PinnedEntity))
      {
        // Equality depends only on the entity, not the pin, which matches hashCode.
        equal = (myEntity != null) &&
                myEntity.equals(((PinnedEntity) object).myEntity);
      }

      return equal;
    }

    public DomainEntity getEntity()
    {
      return(myEntity);
    }

    public Pin getPin()
    {
      return(myPin);
    }

    public int hashCode()
    {
      return((myEntity == null) ? -1 : myEntity.hashCode());
    }

    public void unpin()
    {
      if ((myEntity != null) && (myPin != null))
      {
        myEntity.unpin(myPin);
        // Clearing the pin makes a second unpin a no-op.
        myPin = null;
      }
    }

    private void setEntity(final DomainEntity entity)
    {
      if (myPin != null)
      {
        myEntity.unpin(myPin);
        myPin = null;
      }
      myEntity = entity;
    }
  }

  /**
   * Constructor.
   * @param maxSize  maximum number of entities held before data is flushed
   * @param delay    milliseconds to wait before entity buffer is flushed
   */
  public EntityBuffer(final int maxSize,
                      final long delay)
  {
    // Insertion order is kept, so dequeue returns entities in the order they were added.
    myQueue = new LinkedHashSet(maxSize);
    myMaxSize = maxSize;
    myTimestamp = -1l;
    myDelay = delay;
    myQueryKey = new PinnedEntity();
  }

  /**
   * Returns all available elements as an array of {@link PinnedEntity}
   * objects.
   */
  synchronized PinnedEntity[] dequeue()
    throws InterruptedException
  {
    // Waits only while the buffer is below its maximum size and fewer than myDelay ms have passed
    // since the last add. Each add restarts that window, so a steady trickle postpones the flush
    // until the size limit is reached. With the initial timestamp of -1 the window is already
    // over, so this returns at once, possibly with an empty array.
    while ((myQueue.size() < myMaxSize) &&
           ((System.currentTimeMillis() - myTimestamp) < myDelay))
    {
      // The timed wait rechecks the condition without a notify. For example, a delay of 100 still
      // waits 250 ms per round.
      wait(Math.max(MIN_DELAY, myDelay));
    }
    PinnedEntity[] array =
      (PinnedEntity[]) myQueue.toArray(new PinnedEntity[myQueue.size()]);
    myQueue.clear();

    if (logger.isLoggable(Level.FINER))
    {
      for (int i = 0; i < array.length; i++)
      {
        if (logger.isLoggable(Level.FINER))
        {
          logger.log(Level.FINER, "Dequeue " + array[i].getEntity().toString());
        }
      }
    }

    // Wakes enqueuers blocked on a full buffer.
    notifyAll();

    return(array);
  }

  /**
   * Adds an entity to the end of this queue when it is not already in the
   * queue.
   * @param entity   the entity to enqueue
   * @return <code>true</code> if the <code>entity</code> was not already in
   * the queue, or <code>false</code> otherwise.
   * @exception InterruptedException if wait is interrupted
   */
  synchronized boolean enqueue(final DomainEntity entity)
    throws InterruptedException,
           AgentException
  {
    myQueryKey.setEntity(entity);
    boolean added = !myQueue.contains(myQueryKey);
    if (added)
    {
      // The duplicate check was made before this wait, and it is not repeated after the monitor is
      // reacquired.
      while (myQueue.size() >= myMaxSize)
      {
        wait();
      }
      try
      {
        PinnedEntity pinned = new PinnedEntity(entity);
        if (!myQueue.add(pinned))
        {
          pinned.unpin();
        }
        myTimestamp = System.currentTimeMillis();
      }
      catch (EntityDeletedException ede)
      {
        // if the entity has already been deleted, it doesn't
        // already exist in the queue and isn't added
        myQueryKey.setEntity(entity);
        myQueue.remove(myQueryKey);
      }

      if (logger.isLoggable(Level.FINER))
      {
        logger.log(Level.FINER, "Enqueue " + entity.toString());
      }

      // Wakes a dequeuer that may be waiting for the buffer to fill.
      notifyAll();
    }
    return(added);
  }
}

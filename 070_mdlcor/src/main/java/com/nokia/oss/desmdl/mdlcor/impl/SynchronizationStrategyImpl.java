package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.SynchronizationStrategy;

/**
 * Implements the SynchronizationStrategy interface by utilizing a prime
 * sized array of buckets, where each lock belongs to a particular bucket,
 * calculated with a hash function.
 * <p>
 * The synchronization strategy interface receives the DomainEntityKey of
 * the entity that is subject to synchronization. Each unique key will
 * always produce the same hash and thus the same bucket. The locks are
 * created as needed and are cached in an array. The number of buckets is
 * defined by the prime number CONGESTION_FACTOR.
 * <p>
 * But note, that different keys will not always produce different hashes
 * and thus different buckets. However, the probability is fair distribution
 * over a bucket array of prime size.
 * <p>
 * {@value #CONGESTION_FACTOR} buckets are used. Since hash codes may be
 * negative, Math.abs(...) is applied to the bucket index.
 */
public class SynchronizationStrategyImpl implements SynchronizationStrategy
{
  private static final int CONGESTION_FACTOR = 503; // prime number
  private static SynchronizationStrategyImpl theSingleton;
  
  private Lock[] myLocks = new Lock[CONGESTION_FACTOR];
  
  private SynchronizationStrategyImpl()
  {
  }
  
  /*
   * lock(DomainEntityKey key)
   */
  public Lock lock(DomainEntityKey key)
  {
    // The remainder lies in -502..502, and abs maps it into 0..502 without overflow. Example: hash
    // -1008 gives -1008 % 503 = -2, so bucket 2.
    int index = Math.abs(key.hashCode() % CONGESTION_FACTOR);
    Lock lock = myLocks[index];
    // The unlocked read is rechecked under the lock. A Lock built by a thread that loses the race
    // is dropped, so every caller for a bucket gets the same object.
    if (lock == null) {
      lock = new Lock();
      synchronized (this) {
        if (myLocks[index] == null) {
          myLocks[index] = lock;
        } else {
          lock = myLocks[index];
        }
      }
    }
    return lock;
  }

  /*
   * holdsLock(DomainEntityKey key)
   */
  public boolean holdsLock(DomainEntityKey key)
  {
    // True only if this thread holds the bucket's monitor. Keys that share a bucket also report
    // true.
    return Thread.holdsLock(lock(key));
  }
  
  static synchronized SynchronizationStrategy getDefault()
  {
    if (theSingleton == null) {
      theSingleton = new SynchronizationStrategyImpl();
    }
    return theSingleton;
  }
}

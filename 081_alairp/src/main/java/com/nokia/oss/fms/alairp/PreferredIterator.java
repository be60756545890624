package com.nokia.oss.fms.alairp;

/**
 * @see QuerySelectIteratorValue
 */
public interface PreferredIterator {

   /**
    * To be used when an alarm is returned from multiple tables
    */
   public static final int LOCAL = 1;

   /**
    * To be used when alarm is stored in cache and result exceeding cache limit
    * is desired
    */
   public static final int CACHED = 2;

   /**
    * To be used when need to access alarm in sliced mode, iterator by page
    */
   public static final int SLICED = 3;
}

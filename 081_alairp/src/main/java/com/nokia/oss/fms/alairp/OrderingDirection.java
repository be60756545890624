package com.nokia.oss.fms.alairp;

/**
 * This interface contains the allowed values for
 * {@link OrderedQueryValue#getOrderingDirection()}.
 *
 *
 * @see OrderedQueryValue
 */
public interface OrderingDirection
{

   /**
    * The results should be sorted in ascending order.
    */
   public static final int ASCENDING = 1;

   
   /**
    * The results should be sorted in descending order.
    */
   public static final int DESCENDING = -1;

   
}

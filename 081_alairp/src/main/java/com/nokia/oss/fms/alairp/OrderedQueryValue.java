package com.nokia.oss.fms.alairp;

import javax.oss.NamedQueryValue;

/**
 * This interface is implemented by all query value classes that have ordering
 * criteria related attributes.
 */
public interface OrderedQueryValue extends NamedQueryValue {

   /**
    * Mandatory attribute
    * name for passing ordering criteria
    */
   public static final String ORDERING_CRITERIA = "orderingCriteria";
   /**
    * Mandatory attribute
    * name for passing ordering direction
    */
   public static final String ORDERING_DIRECTION = "orderingDirection";


   /**
    * This method sets String Array names of criteria By which , alarms to be
    * ordered.
    *
    * @param orderingCriteria this name to be one of attribute
    *                         names in corresponding alarm class.
    *
    *
    * @throws IllegalArgumentException
    *             One or more Strings in <code>orderingCriteria</code>
    *             are rejected by the implementation.
    *             
    */
   void setOrderingCriteria(String[] orderingCriteria);

   /**
    * This Method returns name by which all alarms will be query are ordered.
    *
    * @return String Array Consisting names of criteria by
    *         which all alarms are queried  are ordered.
    * @see OrderingDirection
    */
   String[] getOrderingCriteria();


   /**
    * This Method returns integer representing direction in which the alarms
    * are ordered .
    * 
    * @return Sort ordering direction.
    *
    * @see OrderingDirection
    */
   int getOrderingDirection();



   /**
    * This Method sets an integer representing ordering direction
    * for all the criteria that are specified to order alarms.
    *   
    * @param direction Either 1(ASCENDING) or -1(DESCENDING).
    * 
    * @throws IllegalArgumentException
    *               The given value was not one of the constants
    *                defined in the OrderingDirection interface
    *
    */
   void setOrderingDirection(int direction);


}

package com.nokia.oss.fms.alairp;

import javax.oss.NamedQueryValue;

/**
 * This interface is used by query value classes that provide
 * additional information on how to iterate the result set.
 *
 *
 * @see QueryByMoreAttributesValue
 */
public interface QuerySelectIteratorValue extends NamedQueryValue {

   /**
    * To set Preferred Iterator Type,
    * any one of following constants: {@link PreferredIterator#LOCAL},
    * {@link PreferredIterator#CACHED} or {@link PreferredIterator#SLICED}
    */
   public static final String PREFERRED_ITERATOR = "preferredIterator";

   /**
    * This method Returns the preferred iterator type informed to agent, including a given
    * query value, for query via this query value.
    *
    * @return any one of the following values: {@link PreferredIterator#LOCAL},
    * {@link PreferredIterator#CACHED} or {@link PreferredIterator#SLICED}.
    */
   int getPreferredIterator();

   /**
    * This method sets the preferred iterator type informed to agent, including a given
    * query value, for query via this query value.
    *
    * @param preferredIterator any one of the following values:
    *                          {@link PreferredIterator#LOCAL},
    *                          {@link PreferredIterator#CACHED}
    *                          or {@link PreferredIterator#SLICED}.
    *
    * @throws IllegalArgumentException
    *               The given value was not among the following:
    *               {@link PreferredIterator#LOCAL}, {@link PreferredIterator#CACHED}
    *               or {@link PreferredIterator#SLICED}.
    */
   void setPreferredIterator(int preferredIterator);
}

package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Return value of extractData is a list a row objects.
 * <p>
 * Note that the instance of this class should not be reused, because result instance
 * is part of the (instance) member object.
 *
 * @param <E>
 * @see RowCallbackHandler
 */
public abstract class RowMapper<E> extends RowCallbackHandler<List<E>>
{
   protected RowMapper(final int initialCapacity)
   {
      super();
      // The list is created once per instance and returned directly, so a reused mapper would
      // accumulate rows from earlier extractions.
      myResult = new ArrayList<E>(initialCapacity);
   }

   protected RowMapper()
   {
      // The default capacity of 100 only presizes the list.
      this(100);
   }

   ///////////////////////////////////////////////////////////////////////////
   // RowCallbackHandler implementation   

   @Override
   protected final void processRow(final ResultSet rs) throws SQLException
   {
      final E o = mapRow(rs);
      // A null from mapRow drops the row, so the list can hold fewer entries than there were rows.
      if (o != null)
         myResult.add(o);
   }
   
   @Override
   protected List<E> getData()
   {
      // Returns the live list, not a copy.
      return myResult;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Protected interface

   /**
    * Map one row.
    *
    * @param rs
    * @return if <b>null</b> row is not mapped into list, else the not null
    *         object is added to the result list.
    * @throws SQLException
    * @see #extractData(ResultSet)
    */
   protected abstract E mapRow(ResultSet rs) throws SQLException;

   ///////////////////////////////////////////////////////////////////////////
   // Private members
   
   private final List<E> myResult;
}

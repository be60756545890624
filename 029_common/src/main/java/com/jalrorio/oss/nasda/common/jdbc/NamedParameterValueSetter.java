/*
 * Turns typed parameter values, addressed by name, by SQLParameter or by DbColumn, into calls on
 * seven abstract doSet methods that subclasses bind to a statement. The SQLParameter and DbColumn
 * overloads only pass on their name, or for setNull also their datatype's SQL type. Null strings
 * and numbers become typed SQL NULLs, booleans become ints and Date values become milliseconds, so
 * subclasses see only primitive operations. The statement given at construction is shared with
 * subclasses and is read here only for parameter lookup.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;

import java.sql.Types;
import java.util.Date;

/**
 * Define the "contract" of how SQL statement values
 * are attached to the statement.
 *
 * @see NamedParameterSetter
 * @see PreparedStatementCallback
 */
public abstract class NamedParameterValueSetter
{
   /////////////////////////////////////////////////////////////////
   // Public interface
   
   public boolean containsParameter(final String parName)
   {
      // A setter built with a null statement cannot answer lookups, so the call throws instead of
      // returning false.
      if (mySql == null)
         throw new UnsupportedOperationException();

      return mySql.containsParameter(parName);
   }

   public boolean containsParameter(final SQLParameter sqlPar)
   {
      return containsParameter(sqlPar.getName());
   }
   
   /**
    * Set the int type value. 
    * @param parName
    * @param val
    */
   public void setInt(final String parName, final int val)
   {
      doSetInt(parName, val);
   }

   /**
    * 
    * @see #setInt(String, int)
    */
   public void setInt(final SQLParameter sqlPar, final int val)
   {
      doSetInt(sqlPar.getName(), val);
   }

   public void setInt(final DbColumn dbCol, final int val)
   {
      doSetInt(dbCol.getName(), val);
   }

   public void setLong(final String parName, final long val)
   {
      doSetLong(parName, val);
   }

   public void setLong(final SQLParameter sqlPar, final long val)
   {
      doSetLong(sqlPar.getName(), val);
   }

   public void setLong(final DbColumn dbCol, final long val)
   {
      doSetLong(dbCol.getName(), val);
   }

   public void setBoolean(final String parName, final boolean val)
   {
      // Booleans are stored as int 1 or 0 through setInt, matching ResultSetReader.getBoolean,
      // which reads any nonzero int as true.
      setInt(parName, val ? 1 : 0);
   }

   public void setBoolean(final SQLParameter sqlPar, final boolean val)
   {
      setBoolean(sqlPar.getName(), val);
   }

   public void setBoolean(final DbColumn dbCol, final boolean val)
   {
      setBoolean(dbCol.getName(), val);
   }

   /**
    * Set the String value. <code>null</code> values can be set.
    * @param parName
    * @param val
    */
   public void setString(final String parName, final String val)
   {
      if (val == null)
      {
         // A null string never reaches doSetString; it is sent as a NULL of type VARCHAR.
         doSetNull(parName, Types.VARCHAR);
      }
      else
      {
         doSetString(parName, val);
      }
   }

   /**
    * 
    * @see #setString(String, String)
    */
   public void setString(final SQLParameter sqlPar, final String val)
   {
      setString(sqlPar.getName(), val);
   }

   /**
    * 
    * @see #setString(String, String)
    */
   public void setString(final DbColumn dbCol, final String val)
   {
      setString(dbCol.getName(), val);
   }

   /**
    * Set the number value. Integer and Short values are set as int, Long values
    * as long, other numbers as object and <code>null</code> as SQL NULL.
    * @param parName
    * @param val
    * @see #setObject(String, Object)
    */
   public void setNumber(final String parName, final Number val)
   {
      if (val == null)
      {
         // A null number is typed INTEGER whatever the target column is, since no type can be
         // taken from a null value.
         doSetNull(parName, Types.INTEGER);
      }
      else if (val instanceof Integer || val instanceof Short)
      {
         // Short is widened to int here; Byte, Double, BigDecimal and any other Number type fall
         // through to doSetObject.
         doSetInt(parName, val.intValue());
      }
      else if (val instanceof Long)
      {
         doSetLong(parName, val.longValue());
      }
      else
      {
         doSetObject(parName, val);
      }
   }

   /**
    * 
    * @see #setNumber(String, Number)
    */
   public void setNumber(final SQLParameter sqlPar, final Number val)
   {
      setNumber(sqlPar.getName(), val);
   }

   /**
    * 
    * @see #setNumber(String, Number)
    */
   public void setNumber(final DbColumn dbCol, final Number val)
   {
      setNumber(dbCol.getName(), val);
   }

   /**
    * Set a timestamp value given as milliseconds.
    * 
    * @param parName
    * @param val
    */
   public void setTimestamp(final String parName, final long val)
   {
      doSetTimestamp(parName, val);
   }

   /**
    * 
    * @see #setTimestamp(String, long)
    */
   public void setTimestamp(final SQLParameter sqlPar, final long val)
   {
      doSetTimestamp(sqlPar.getName(), val);
   }

   /**
    * 
    * @see #setTimestamp(String, long)
    */
   public void setTimestamp(final DbColumn dbCol, final long val)
   {
      doSetTimestamp(dbCol.getName(), val);
   }

   public void setTimestamp(final String parName, final Date val)
   {
      // Unlike setString there is no null path: a null Date throws NullPointerException here, and
      // the same holds for the two overloads below.
      setTimestamp(parName, val.getTime());
   }

   public void setTimestamp(final SQLParameter sqlPar, final Date val)
   {
      // Goes through the SQLParameter long overload, which passes the parameter name on to
      // doSetTimestamp.
      setTimestamp(sqlPar, val.getTime());
   }

   public void setTimestamp(final DbColumn dbCol, final Date val)
   {
      setTimestamp(dbCol, val.getTime());
   }

   public void setBytes(final String parName, final byte[] val)
   {
      // The array goes to the subclass as given, null included; how a null is bound depends on the
      // subclass.
      doSetBytes(parName, val);
   }

   /**
    * 
    * @see #setBytes(String, byte[])
    */
   public void setBytes(final SQLParameter sqlPar, final byte[] val)
   {
      doSetBytes(sqlPar.getName(), val);
   }

   /**
    * 
    * @see #setBytes(String, byte[])
    */
   public void setBytes(final DbColumn dbCol, final byte[] val)
   {
      doSetBytes(dbCol.getName(), val);
   }

   public void setObject(final String parName, final Object val)
   {
      doSetObject(parName, val);
   }

   public void setObject(final SQLParameter sqlPar, final Object val)
   {
      doSetObject(sqlPar.getName(), val);
   }

   public void setObject(final DbColumn dbCol, final Object val)
   {
      doSetObject(dbCol.getName(), val);
   }

   public void setNull(final String parName, final int sqlType)
   {
      doSetNull(parName, sqlType);
   }

   public void setNull(final SQLParameter sqlPar)
   {
      // The SQL type comes from the parameter's declared datatype, so callers need not pass a
      // java.sql.Types value as in the name overload.
      doSetNull(sqlPar.getName(), sqlPar.getDatatype().getSqlType());
   }

   public void setNull(final DbColumn dbCol)
   {
      doSetNull(dbCol.getName(), dbCol.getDatatype().getSqlType());
   }
   
   /////////////////////////////////////////////////////////////////
   // Abstract methods for subclasses

   protected abstract void doSetInt(String parName, int val);

   protected abstract void doSetLong(String parName, long val);

   protected abstract void doSetString(String parName, String val);

   /**
    * Receives milliseconds, as from Date.getTime; every timestamp setter here ends in this method.
    */
   protected abstract void doSetTimestamp(String parName, long val);

   protected abstract void doSetBytes(String parName, byte[] val);

   protected abstract void doSetObject(String parName, Object val);

   /**
    * Also the target of setString and setNumber when their value is null.
    */
   protected abstract void doSetNull(String parName, int sqlType);

   /////////////////////////////////////////////////////////////////
   // Package protected interface

   NamedParameterValueSetter(final SQLNamedParameterStmt sql)
   {
      // Among the methods here only containsParameter reads it, throwing
      // UnsupportedOperationException when it is null.
      mySql = sql;
   }

   /**
    * Gives package code the statement this setter was built with, which may be null.
    */
   SQLNamedParameterStmt getSql()
   {
      return mySql;
   }

   /////////////////////////////////////////////////////////////////
   // Members

   protected final SQLNamedParameterStmt mySql;
}

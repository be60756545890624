package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.DbCommitFailedException;
import com.jalrorio.oss.nasda.common.db.DbException;
import com.jalrorio.oss.nasda.common.db.NoDataFoundDbException;
import com.jalrorio.oss.nasda.common.db.UniqueConstraintViolatedDbException;
import com.jalrorio.oss.nasda.common.util.ComponentId;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * Class providing several (functional similar) JDBC low level helper methods.
 * 
 * @see SQLReader
 * @see SQLUpdater
 * @see SQLUpdaterBatch
 */
public final class JDBCHelper
{
   /**
    * Closes quietly so it can be used in finally blocks: null is a no-op and a SQLException from
    * close is swallowed.
    */
   public static void close(final Connection conn)
   {
      if (conn == null)
         return;

      try
      {
         conn.close();
      }
      catch (SQLException e)
      {
         // ignore
      }
   }

   /**
    * Null is a no-op; unlike the Connection overload, any Throwable from close is swallowed, not
    * only SQLException.
    */
   public static void close(final Statement stmt)
   {
      if (stmt == null)
         return;
 
      try
      {
         stmt.close();
      }
      catch (Throwable t)
      {
         // ignore
      }
   }

   /**
    * Same contract as the Statement overload: null is a no-op and any Throwable from close is
    * swallowed.
    */
   public static void close(final ResultSet rset)
   {
      if (rset == null)
         return;

      try
      {
         rset.close();
      }
      catch (Throwable t)
      {
         // ignore         
      }
   }

   /**
    * Commit the connection but does not ignore exceptions.
    * 
    * @param conn not <b>null</b>
    * @throws DbCommitFailedException
    * @see #rollback
    */
   public static void commit(final Connection conn)
   {
      ValidateArgument.notNull(conn);

      try
      {
         // The method declares no checked exception, so DbCommitFailedException is unchecked and
         // reaches the caller without a throws clause.
         conn.commit();
      }
      catch (SQLException e)
      {
         throw new DbCommitFailedException(e);
      }
   }

   /**
    * Rollback. Ignore all exceptions.
    * 
    * @param conn
    * @param cause
    */
   public static void rollback(final Connection conn, final Throwable cause)
   {
      // A null connection is a no-op, and a failing rollback is swallowed so it cannot replace the
      // error that led here.
      if (conn != null)
      {
         try
         {
            conn.rollback();
         }
         catch (SQLException e)
         {
            // Rollback failed. Ignore this
         }
      }
   }

   /**
    * Set auto-commit to false if it was enabled.
    * 
    * @param conn not <b>null</b>
    * @return true if the connection was set to auto-commit
    * @see JDBCHelper#restoreAutoCommit
    */
   public static Boolean disableAutoCommit(final Connection conn)
   {
      ValidateArgument.notNull(conn);

      try
      {
         final boolean autoCommit = conn.getAutoCommit();
         // Only a connection that had auto-commit on is changed. The TRUE returned tells
         // restoreAutoCommit to switch it back; a connection already in manual mode gets FALSE and
         // is left alone later too.
         if (autoCommit)
         {
            conn.setAutoCommit(false);
            return Boolean.TRUE;
         }
         return Boolean.FALSE;
      }
      catch (SQLException e)
      {
         throw getDbException(e, "cannot disable auto-commit");
      }
   }

   /**
    * Set auto-commit only to true if requested. Ignore exceptions.
    *
    * @param conn
    * @param autoCommit should not be <b>null</b>
    * @see JDBCHelper#disableAutoCommit
    */
   public static void restoreAutoCommit(final Connection conn, final Boolean autoCommit)
   {
      // Compared by identity, so only the Boolean.TRUE instance (as disableAutoCommit returns it,
      // or an autoboxed true) turns auto-commit back on; null and FALSE do nothing.
      if (conn != null && autoCommit == Boolean.TRUE)
      {
         try
         {
            conn.setAutoCommit(true);
         }
         catch (SQLException e)
         {
            // ignore
         }
      }
   }

   /**
    * Create a <code>DbException</code> instance depending on the exception.
    * <p>
    * If the given exception contains no SQLState, but a nested exception contain
    * a SQLState. Then the SQSState is taken in calculations from the nested exception.
    * 
    * @param e
    * @param msg
    * @return <code>DbException</code> instance (may be a sub class)
    */
   public static DbException getDbException(final SQLException e, final String msg)
   {
      ValidateArgument.notNull(e);

      String sqlState = e.getSQLState();
      // Only one nested level is consulted, and only when the outer exception has no SQLState at
      // all.
      if (sqlState == null)
      {
         // Get the next level SQLState if available
         final SQLException nestedEx = e.getNextException();
         if (nestedEx != null)
            sqlState = nestedEx.getSQLState();
      }

      // The first two characters of an SQLState are its class. For example, "23505" gives class
      // "23" and becomes UniqueConstraintViolatedDbException. A missing or shorter state falls
      // through to a plain DbException.
      if (sqlState != null && sqlState.length() >= 2)
      {
         final String classCode = sqlState.substring(0, 2);
         if (INTEGRITY_VIOLATION_CODES.contains(classCode))
         {
            return new UniqueConstraintViolatedDbException(e, msg);
         }
         else if (NO_DATA_FOUND_CODE.equals(classCode))
         {
            return new NoDataFoundDbException(e, msg);
         }
      }

      return new DbException(e, msg);
   }
   
   public static DbException getDbException(final SQLException e, final SQLNamedParameterStmt sql)
   {
      ValidateArgument.notNull(sql);
      // The statement text becomes the exception message.
      return getDbException(e, sql.getSQLStmt());
   }

   static final ComponentId COMPONENT_ID = new ComponentId("RACCOM", "GEN");

   private static final String NO_DATA_FOUND_CODE = "02";

   private static Set<String> INTEGRITY_VIOLATION_CODES = new HashSet<String>();

   /**
    * These are SQLState classes, not full states, so every state in one of these classes maps to
    * UniqueConstraintViolatedDbException.
    */
   static
   {
      INTEGRITY_VIOLATION_CODES.add("22"); // Data exception
      INTEGRITY_VIOLATION_CODES.add("23"); // Integrity violation
      INTEGRITY_VIOLATION_CODES.add("27"); // Triggered action exception
      INTEGRITY_VIOLATION_CODES.add("44"); // WITH CHECK OPTION violation
   }

}

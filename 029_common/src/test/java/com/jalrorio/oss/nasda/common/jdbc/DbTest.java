/*
 * Integration tests that run generated SQL over a real JDBC connection. Before each test a new
 * connection is opened, the temporary NASDA_OBJ table is created on it, and the DbOperations under
 * test are built over a pool holding that one connection. Closing the connection after the test
 * ends the session, which drops the temporary table, so every test starts with an empty table.
 * Rows are passed as parameter maps keyed by column, and query results come back through RowMapper
 * subclasses.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumnImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSelect;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLStmt;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.util.ComponentId;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the generated SQL on the PostgreSQL database that .ci/db starts.
 */
class DbTest
{
   private static final ComponentId COMP_ID = new ComponentId("nasda", "test");
   private static final DbColumn ID = new DbColumnImpl("ID", SQLDatatype.NUMBER, false);
   private static final DbColumn NAME = new DbColumnImpl("NAME", SQLDatatype.STRING);
   /**
    * Model of the table that connect() creates; the names ID and NAME must match that DDL.
    */
   private static final DbTable OBJ = new DbTableImpl("NASDA_OBJ", new DbColumn[] { ID, NAME });

   private Connection myConn;
   private DbOperations myDbOp;

   @BeforeEach
   void connect() throws SQLException
   {
      // Each setting can be overridden by a system property; the defaults point at a local
      // database.
      myConn = DriverManager.getConnection(
         System.getProperty("nasda.test.db.url", "jdbc:postgresql://127.0.0.1:5432/nasda"),
         System.getProperty("nasda.test.db.user", "nasda"),
         System.getProperty("nasda.test.db.password", "nasda"));
      try (Statement st = myConn.createStatement())
      {
         st.execute("CREATE TEMP TABLE NASDA_OBJ (ID BIGINT PRIMARY KEY, NAME VARCHAR(40))");
      }
      // The operations must work over myConn, because that is the only session in which the
      // temporary table exists.
      myDbOp = new DbDataSourceImpl(DbEngine.POSTGRE, new SingletonConnectionPool(myConn)).getDbOperations();
   }

   @AfterEach
   void close() throws SQLException
   {
      myConn.close();
   }

   @Test
   void tableOperationsInsertUpdateAndDeleteByKey()
   {
      // ID is given as the key column and NAME as the other column; update and delete pick their
      // row by the key.
      DbTableOperations ops = new DbTableOperations(COMP_ID, OBJ, new DbColumn[] { ID }, new DbColumn[] { NAME });
      for (long id = 1; id <= 2; id++)
      {
         assertTrue(ops.insert(myDbOp, row(id, "obj" + id)));
      }
      assertTrue(ops.update(myDbOp, row(2, "renamed")));
      SQLParameterMap key = new SQLParameterMap();
      key.setLong(ID, 1);
      assertTrue(ops.delete(myDbOp, key));

      // Inserting 1 and 2, renaming 2 and deleting 1 leaves the single row "2 renamed".
      assertEquals(Arrays.asList("2 renamed"), selectAll());
   }

   @Test
   void queryFirstRowsStopsWhenTheRowsAreFetched()
   {
      DbTableOperations ops = new DbTableOperations(COMP_ID, OBJ, new DbColumn[] { ID }, new DbColumn[] { NAME });
      for (long id = 1; id <= 5; id++)
      {
         ops.insert(myDbOp, row(id, "obj" + id));
      }
      SQLProvider.GenerateSQL sql = new SQLProvider.GenerateSQL(COMP_ID, "BY_IDS")
      {
         @Override
         protected SQLStmt generateSQL()
         {
            SQLSelect select = SQLUtils.selectStmt();
            QDbTable qTbl = select.join(OBJ, DbTableAlias.UNDEF);
            select.addColumn(qTbl, ID);
            // The IN list is a parameter named IDS with two slots, and ORDER BY sorts only the
            // rows of one execution.
            select.addCondition(SQLUtils.inCondition(qTbl.qualify(ID), SQLUtils.exprListParameter("IDS", 2)));
            select.addOrderByItem(qTbl.qualify(ID));
            return select;
         }
      };

      // ids go two at a time; after 5 and 1 only one more row is wanted, so 4 is left out
      List<Long> ids = myDbOp.queryFirstRows(sql, null,
         new LongSQLListParameterSetter(new long[] { 5, 1, 2, 4, 3 }, -1), new IdMapper(), 3);

      // Sorting happens per chunk: 5 and 1 come back as 1, 5, then 2 from the next chunk reaches
      // the limit of 3, so 3 does not appear.
      assertEquals(Arrays.asList(1L, 5L, 2L), ids);
   }

   private static SQLParameterMap row(long id, String name)
   {
      SQLParameterMap par = new SQLParameterMap();
      par.setLong(ID, id);
      par.setString(NAME, name);
      return par;
   }

   private List<String> selectAll()
   {
      return myDbOp.query(new SQLProvider.SimpleQuerySQL(COMP_ID, "ALL", null, OBJ, null), null, new RowMapper<String>()
      {
         @Override
         protected String mapRow(ResultSet rs) throws SQLException
         {
            // Formats a row as the id, a space and the name, which is the form the first test
            // compares.
            return rs.getLong(1) + " " + rs.getString(2);
         }
      });
   }

   private static final class IdMapper extends RowMapper<Long>
   {
      @Override
      protected Long mapRow(ResultSet rs) throws SQLException
      {
         // Reads only the first column, the ID that BY_IDS selects.
         return rs.getLong(1);
      }
   }
}

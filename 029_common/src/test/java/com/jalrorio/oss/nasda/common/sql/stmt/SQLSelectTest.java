/*
 * Checks that one SELECT renders differently per engine. On PostgreSQL it gets a trailing LIMIT.
 * On Oracle it is wrapped in an outer query filtered by ROWNUM, because ROWNUM is assigned before
 * ORDER BY and filtering the inner query would cut rows before sorting. oneLine collapses
 * whitespace, so the comparison ignores line breaks and indentation.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SQLSelectTest
{
   private static final DbColumn ID = new DbColumnImpl("ID");
   private static final DbTable OBJ = new DbTableImpl("OBJ", new DbColumn[] { ID });

   @Test
   void orderedLimitIsAppliedOutsideTheOrderingOnOracle()
   {
      SQLSelect select = SQLUtils.selectStmt();
      QDbTable qTbl = select.join(OBJ, DbTableAlias.UNDEF);
      select.addColumn(qTbl, ID);
      select.addOrderByItem(qTbl.qualify(ID));
      select.setLimit(10);

      assertEquals("SELECT ID FROM OBJ ORDER BY ID LIMIT 10", oneLine(select.getSQLStmt(DbEngine.POSTGRE)));
      assertEquals("SELECT * FROM ( SELECT ID FROM OBJ ORDER BY ID ) WHERE ROWNUM <= 10",
         oneLine(select.getSQLStmt(DbEngine.ORACLE)));
   }

   private static String oneLine(String sql)
   {
      return sql.replaceAll("\\s+", " ").trim();
   }
}

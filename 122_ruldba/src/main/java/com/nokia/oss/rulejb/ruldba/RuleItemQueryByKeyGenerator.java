/*
 * Supplies the query that, for one tree item key, lists every rule tree item of type 1 in the
 * subtree under that item together with its rule row from FM.FM_RULES. The single ? in the
 * statement is the starting TI_ID, which bindQueryByKeyStatement binds from the key.
 */
package com.nokia.oss.rulejb.ruldba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;

/**
 *
 * <p>Query By Key generator for RulePackage
 */

public class RuleItemQueryByKeyGenerator extends QueryByKeysSQLStatementGenerator {

  private static final long serialVersionUID = 1L;
  private static final Logger traceLogger = Logger.getLogger("com.nokia.oss.rulejb");

  /**
   * Oracle applies the TI_TYPE = 1 filter after CONNECT BY, so items of other types are still
   * walked but not returned. TI_NAME becomes the slash path from the start item, e.g. starting at
   * folder "a" that holds rule "r" gives "/a/r". Items with no matching rule are dropped by the
   * inner join.
   */
  private static final String QUERY_BY_STATEMENT =
      " SELECT  q0.TI_ID, q0.TI_RULE_ID,  q0.TI_NAME , q0.TI_TYPE, q0.TI_PARENT_ID, q0.TI_PACKAGE_ID, q1.R_ID, q1.R_SCRIPT, q1.R_NAME, q1.R_VERSION, q1.R_DESCRIPTION, q1.R_PACKAGE_ID, q1.R_CHANGE_LOG, q1.R_MODE " +
      " FROM " +
      " (SELECT TI_ID,   TI_RULE_ID,   SYS_CONNECT_BY_PATH(TI_NAME,'/') as TI_NAME, TI_TYPE, TI_PARENT_ID, TI_PACKAGE_ID " +
      " FROM fm.RULE_TREE_ITEM WHERE fm.RULE_TREE_ITEM.TI_TYPE = 1 " +
      " START WITH TI_ID = ? " +
      " CONNECT BY TI_PARENT_ID = PRIOR TI_ID ) q0 " +
      " INNER JOIN " +
      " (select R_ID, R_SCRIPT, R_NAME, R_VERSION, R_DESCRIPTION, R_PACKAGE_ID, R_CHANGE_LOG, R_MODE from fm.FM_RULES ) q1 " +
      " on q0.TI_RULE_ID = q1.R_ID " +
      " ORDER BY TI_RULE_ID ASC " ;

  @Override
  public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
    return null;
  }

  @Override
  public String getQueryByKeyStatement() {

      traceLogger.entering(this.getClass().getName(), "getQueryByKeysStatement");

      return QUERY_BY_STATEMENT;
  }

    @Override
    public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement stmt)
            throws SQLException {
        long tiId = ((RuleTreeItemKey) mek).getPrimaryRuleTreeItemKey();

        stmt.setLong(1, tiId);
        traceLogger.log(Level.DEBUG, RuleItemQueryByKeyGenerator.class.getName(),
                " bindQueryByKeyStatement  Variable 1 set to " + tiId );

        return stmt;
    }
}

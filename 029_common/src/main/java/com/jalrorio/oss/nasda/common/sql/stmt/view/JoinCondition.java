/*
 * Static factories for join-condition providers: one compares a source column with a target
 * column, and the others and-combine existing providers. The qualified tables are supplied only
 * when the condition is built, so one provider can serve any pair of table aliases.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

public final class JoinCondition {

  /**
   * Column to column equality condition.
   */
  public static JoinConditionProvider equals(DbColumn srcDbCol, DbColumn tgtDbCol) {
    return new EqualsCondition(srcDbCol, tgtDbCol);
  }


  /**
   * And-ed condition.
   */
  public static JoinConditionProvider and(JoinConditionProvider[] conditions) {
    return new AndCondition(conditions);
  }


  /**
   * And-ed condition.
   */
  public static JoinConditionProvider and(JoinConditionProvider cond1, JoinConditionProvider cond2) {
    // The fixed-arity overloads just pack their arguments into an array in the given order.
    return and(new JoinConditionProvider[] {cond1, cond2});
  }


  /**
   * And-ed condition.
   */
  public static JoinConditionProvider and(JoinConditionProvider cond1, JoinConditionProvider cond2,
      JoinConditionProvider cond3) {
    return and(new JoinConditionProvider[] {cond1, cond2, cond3});
  }


  private static final class EqualsCondition implements JoinConditionProvider {

    private final DbColumn mySrcDbCol;
    private final DbColumn myTgtDbCol;


    @Override
    public SQLCondition getJoinCondition(QDbTable srcQTbl, QDbTable tgtQTbl) {
      // The source column is qualified by the source table and the target column by the target
      // table, so callers must pass the tables in the same roles as the columns.
      return SQLUtils.equalsCondition(srcQTbl.qualify(mySrcDbCol), tgtQTbl.qualify(myTgtDbCol));
    }


    EqualsCondition(DbColumn srcDbCol, DbColumn tgtDbCol) {
      ValidateArgument.notNull(srcDbCol);
      ValidateArgument.notNull(tgtDbCol);
      mySrcDbCol = srcDbCol;
      myTgtDbCol = tgtDbCol;
    }
  }


  private static final class AndCondition implements JoinConditionProvider {

    private final JoinConditionProvider[] myJoinCondProviders;


    @Override
    public SQLCondition getJoinCondition(QDbTable srcQTbl, QDbTable tgtQTbl) {
      // Every child is asked for its condition with the same table pair, keeping array order, and
      // the results are and-ed into one condition.
      int cnt = myJoinCondProviders.length;
      SQLCondition[] conditions = new SQLCondition[cnt];
      for (int i = 0; i < cnt; i++) {
        conditions[i] = myJoinCondProviders[i].getJoinCondition(srcQTbl, tgtQTbl);
      }
      return SQLUtils.andCondition(conditions);
    }


    AndCondition(JoinConditionProvider[] conditions) {
      // The caller's array is kept as is, not copied.
      myJoinCondProviders = conditions;
    }
  }
}

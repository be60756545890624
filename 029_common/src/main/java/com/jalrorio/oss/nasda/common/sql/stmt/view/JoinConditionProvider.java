/*
 * Supplies the SQL condition that joins a source table to a target table, both given already
 * qualified.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;

public interface JoinConditionProvider {
  SQLCondition getJoinCondition(QDbTable srcQTbl, QDbTable tgtQTbl);
}

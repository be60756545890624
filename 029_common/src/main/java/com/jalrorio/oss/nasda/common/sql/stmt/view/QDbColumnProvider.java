/*
 * Turns a column of one view table into a qualified column, joining that table into the qualified
 * view when needed.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbColumn;

public interface QDbColumnProvider {
    QDbColumn qualify(ViewTable viewTable, DbColumn dbCol);
}

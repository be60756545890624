/*
 * Runs setup on each newly qualified view, such as eager joins.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

public interface QSQLViewInitializer {
    void initialize(QSQLView qView);
}

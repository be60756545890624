package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReference;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;

import java.util.List;

/**
 * An internal interface to obtain join information from a database table reference.
 */
public interface SQLJoinInfoProvider {
    /**
     * Appends this object's table references and conditions to the given lists, leaving existing
     * entries in place.
     */
    void addJoinInfo(List<DbTableReference> tblRefs, List<SQLCondition> conditions);
}

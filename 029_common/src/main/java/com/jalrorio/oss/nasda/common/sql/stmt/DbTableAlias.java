package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.DbTableAliasImpl;

/**
 * This interface represents a table alias or empty alias. An alias can be specified for a database
 * table to avoid name conflicts in SQL.
 * 
 */
public interface DbTableAlias extends SQLItem {

    /**
     * These are the same instances as DbTableAliasImpl.UNDEF and DbTableAliasImpl.GENERATE.
     */
    public static final DbTableAlias UNDEF = DbTableAliasImpl.UNDEF;
    public static final DbTableAlias GENERATE = DbTableAliasImpl.GENERATE;

    /**
     * @return true if this DbTableAlias is undefined, false
     * otherwise
     */
    public boolean isUndefined();
}

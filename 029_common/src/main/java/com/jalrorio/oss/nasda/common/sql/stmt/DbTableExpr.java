package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * This interface represents owner (where the columns belong to), proxy or alias of a database table.
 * This should be used in client code to simplify the interface (hide unknown classes as unnecessary
 * detail) and to allow aliasing.
 */
public interface DbTableExpr  extends SQLItem {

    /**
     * Qualifies this table expression with the specified alias.
     * 
     * @param alias the alias of the table
     * @return the qualified database table
     */
    public QDbTable qualify(DbTableAlias alias);

}

package com.jalrorio.oss.nasda.common.sql.stmt;

import java.util.List;

/**
 * This interface represents a database table. It provides the basic functionality expected from a
 * database table. Dependent and base subclasses can decorate a DbTable and clients should be
 * content with DbTable interface (not worry unknown implementation of a DbTable).
 * <p>
 * Implementers:This interface is for database table implementation (dependent table). Client
 * classes should use the more relaxed {@link DbTableExpr} interface.
 * 
 * @see DbTableImpl Database table DbTableImpl 
 * @see QDbTable Qualified database table  
 */
public interface DbTable extends DbTableExpr, Comparable<DbTable> {

    /**
     * This table is named DUAL whatever DbEngine.DEFAULT is. DbEngine.getDummyDbTable gives the
     * engine's own choice, which is null for PostgreSQL.
     */
    public static final DbTable ONE_ROW_TBL = new DbTableImpl("DUAL"); // NOI18N

    /**
     * This method returns the name of the table and this is used in SQL creation.
     *
     * @return the name of the table
     */
    public String getName();

    /**
     * Return the column with specific name belonging to this table.
     *
     * @param name the name of the column to return
     * @return the database column belonging to this table
     */
    public DbColumn getDbColumn(String name);

    /**
     * This returns all the columns of this table.
     *
     * @return a list containing the database columns
     */
    public List<? extends DbColumn> getDbColumns();
}

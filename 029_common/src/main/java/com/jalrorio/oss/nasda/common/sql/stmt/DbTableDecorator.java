package com.jalrorio.oss.nasda.common.sql.stmt;

import java.util.List;

/**
 * This class is implementation of simple decorator for DbTable. Following the structure and
 * behavior and logic of DbTableExprDecorator, but also adding the DbTable methods as they are
 * delegated to member DbTable obkect.
 * 
 * @see com.jalrorio.oss.nasda.common.sql.stmt.DbTable
 * 
 *
 */
public class DbTableDecorator extends DbTableExprDecorator implements DbTable {

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(DbTable o) {
        // The argument is passed to the wrapped table unchanged.
        return getDbTable().compareTo(o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return getDbTable().getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DbColumn getDbColumn(String name) {
        return getDbTable().getDbColumn(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends DbColumn> getDbColumns() {
        return getDbTable().getDbColumns();
    }

    /**
     * Constructor.
     * 
     * @param dbTable (not null)
     */
    public DbTableDecorator(DbTable dbTable) {
        super(dbTable);
    }

    /**
     * A method for the inheriting clesses to get access to the decorated table.
     * 
     * @return the DbTable decorated and operated
     */
    public final DbTable getDbTable() {
        // The cast holds because the only constructor passes a DbTable to super, provided
        // getDbTableExpr is not overridden to return another object.
        return (DbTable) getDbTableExpr();
    }

}

package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * This class is simple decorator for DbTableExpr. It simply implements the DbTableExpr with all the methods and contains the object to which it is delegating everything.
 * 
 * @see com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr
 * 
 */
public class DbTableExprDecorator implements DbTableExpr {

    /**
     * {@inheritDoc}
     */
    @Override
    public QDbTable qualify(DbTableAlias alias) {
        return myDbTable.qualify(alias);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        myDbTable.appendTo(buf);
    }

    /**
     * Constructor.
     * 
     * @param dbTable table used in decoration
     */
    public DbTableExprDecorator(DbTableExpr dbTable) {
        ValidateArgument.notNull(dbTable);
        myDbTable = dbTable;
    }

    /**
     * A method for the inheriting clesses to get access to the decorated table.
     * 
     * @return the DbTableExpr decorated and operated
     */
    public DbTableExpr getDbTableExpr() {
        return myDbTable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Equality, the hash code and the text all come from the wrapped table. A decorator
        // argument is unwrapped before it is handed over.
        if (o instanceof DbTableExprDecorator) {
            o = ((DbTableExprDecorator) o).getDbTableExpr();
        }
        return myDbTable.equals(o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return myDbTable.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return myDbTable.toString();
    }

    private final DbTableExpr myDbTable;

}

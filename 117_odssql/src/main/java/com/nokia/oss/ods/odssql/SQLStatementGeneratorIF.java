package com.nokia.oss.ods.odssql;

/**
 * Interface of the SQL statement generators.
 */
public interface SQLStatementGeneratorIF {

    /**
     * Releases the data the generator keeps between the building and the binding of a statement.
     */
    void release();
}

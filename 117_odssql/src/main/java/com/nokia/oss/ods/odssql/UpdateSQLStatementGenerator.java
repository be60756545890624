package com.nokia.oss.ods.odssql;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

/**
 * Base of the generators of INSERT, UPDATE and DELETE statements. The statements of one entity
 * must be given; the others (by keys, LOB columns, select for update, sequence) are null unless a
 * generator gives them, and each bind method returns the statement as it is unless overridden.
 */
public abstract class UpdateSQLStatementGenerator extends QueryByKeysSQLStatementGenerator {

    private static final long serialVersionUID = 1L;

    /**
     * @param mev the changed entity
     * @return the UPDATE statement of the entity, not null
     */
    public abstract String getUpdateStatement(ManagedEntityValueImpl mev);

    public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * @param meks keys of the rows to update
     * @return an UPDATE statement of all the rows, null if the generator has none
     */
    public String getUpdateStatement(ManagedEntityKey[] meks) {
        return null;
    }

    public PreparedStatement bindUpdateStatement(ManagedEntityKey[] meks, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * @param mev the new entity
     * @return the INSERT statement of the entity, not null
     */
    public abstract String getInsertStatement(ManagedEntityValue mev);

    public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * Binds an INSERT statement whose key comes from a sequence.
     *
     * @param mev the new entity
     * @param sequence the value read with {@link #getSequenceStatement()}
     * @param stmt the statement of {@link #getInsertStatement(ManagedEntityValue)}
     * @return the same statement, bound
     */
    public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, long sequence, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * @param key the key of a row that holds nothing but its key
     * @return the INSERT statement of that row, null if the generator has none
     */
    public String getInsertStatement(ManagedEntityKey key) {
        return null;
    }

    public PreparedStatement bindInsertStatement(ManagedEntityKey key, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * @param mev the entity to delete
     * @return the DELETE statement of the entity, not null
     */
    public abstract String getDeleteStatement(ManagedEntityValueImpl mev);

    public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * @param meks keys of the rows to delete
     * @return a DELETE statement of all the rows, null if the generator has none
     */
    public String getDeleteStatement(ManagedEntityKey[] meks) {
        return null;
    }

    public PreparedStatement bindDeleteStatement(ManagedEntityKey[] meks, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /**
     * @return the query that reads the next key from a sequence, null if the generator has none
     */
    public String getSequenceStatement() {
        return null;
    }

    /** @return the UPDATE statement that writes a CLOB column, null if the generator has none */
    public String getUpdateClobStatement(ManagedEntityValueImpl mev) {
        return null;
    }

    public PreparedStatement bindUpdateClobStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /** @return the SELECT FOR UPDATE of the CLOB column, null if the generator has none */
    public String getSelectForUpdateStatement(ManagedEntityValueImpl mev) {
        return null;
    }

    public PreparedStatement bindSelectForUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /** @return the UPDATE statement that writes a BLOB column, null if the generator has none */
    public String getUpdateBlobStatement(ManagedEntityValueImpl mev) {
        return null;
    }

    public PreparedStatement bindUpdateBlobStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }

    /** @return the SELECT FOR UPDATE of the BLOB column, null if the generator has none */
    public String getSelectForUpdateBlobStatement(ManagedEntityValueImpl mev) {
        return null;
    }

    public PreparedStatement bindSelectForUpdateBlobStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
            throws SQLException {
        return stmt;
    }
}

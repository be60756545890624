/*
 * Checks that a DBSlicingQueryAccess can be saved and rebuilt in the middle of a query, on a
 * PostgreSQL table ods_slice that holds ids 31, 32 and 33. SliceGenerator builds each slice from
 * the last value read, so the position lives in that value alone. ids turns a slice into its
 * primary keys for comparison. The table setup and the generator are also used by
 * JVTDBSlicingQueryAccessTest.
 */
package com.nokia.oss.ods.odsdaf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.ods.odsdaf.DBGeneralAccessTest.ItemSerializer;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.oss.ManagedEntityValue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * Sliced reading against the PostgreSQL of .ci/db: rows 31, 32 and 33, each slice positioned after
 * the last row of the one before.
 */
class DBSlicingQueryAccessTest {

    /**
     * Package-visible so JVTDBSlicingQueryAccessTest can reuse it after calling createTable.
     */
    static PGSimpleDataSource dataSource;

    @BeforeAll
    static void createTable() throws SQLException {
        dataSource = new PGSimpleDataSource();
        dataSource.setServerNames(new String[] { System.getProperty("ods.db.host", "127.0.0.1") });
        dataSource.setDatabaseName(System.getProperty("ods.db.name", "ods"));
        dataSource.setUser(System.getProperty("ods.db.user", "ods"));
        dataSource.setPassword(System.getProperty("ods.db.password", "ods"));
        try (Connection c = dataSource.getConnection(); Statement s = c.createStatement()) {
            // IF NOT EXISTS and ON CONFLICT DO NOTHING let createTable run more than once, from
            // both test classes, and still leave each of the three rows once.
            s.execute("CREATE TABLE IF NOT EXISTS ods_slice (id BIGINT PRIMARY KEY, name VARCHAR(64), version BIGINT NOT NULL)");
            s.execute("INSERT INTO ods_slice VALUES (31, 'a', 0), (32, 'b', 0), (33, 'c', 0) ON CONFLICT DO NOTHING");
        }
    }

    /** An access rebuilt after passivation goes on after the row saved from its last slice. */
    @Test
    void aRestoredAccessGoesOnAfterTheSavedRow() throws Exception {
        DBSlicingQueryAccess first = new DBSlicingQueryAccess(dataSource, new SliceGenerator(), new ItemSerializer());
        first.executeSlicingQuery(new String[] { "name" });
        assertEquals(Arrays.asList(31L, 32L), ids(first.getNextSlice(2)));
        // Taken after the first slice; the test relies on it holding the position after 32.
        // release then frees the first access.
        Object saved = first.getSavedData();
        first.release();

        DBSlicingQueryAccess restored = new DBSlicingQueryAccess(dataSource, new SliceGenerator(), new ItemSerializer());
        restored.setSavedData(saved);
        // Two rows are asked for, but only 33 remains after 32, so the slice holds one value.
        assertEquals(Arrays.asList(33L), ids(restored.getNextSlice(2)));
    }

    static List<Object> ids(ManagedEntityValue[] values) {
        List<Object> ids = new ArrayList<Object>();
        for (ManagedEntityValue value : values) {
            // Primary keys are kept in slice order, so the comparison checks the order as well as
            // the Long ids.
            ids.add(value.getManagedEntityKey().getPrimaryKey());
        }
        return ids;
    }

    /** The rows after the given last row, in key order, at most a page of them. */
    static class SliceGenerator extends QuerySQLStatementGenerator {
        private static final long serialVersionUID = 1L;

        public String getFullQueryStatement(String[] attributeNames) {
            return getSliceQueryStatement(attributeNames, null, 0);
        }

        public String getSliceQueryStatement(String[] attributeNames, ManagedEntityValue lastMev, int pagesize) {
            // With no last value the slice starts after 0, below every id. Otherwise it starts
            // after the last row read: after 32 the SQL is WHERE id > 32 ORDER BY id LIMIT ?,
            // which gives 33.
            Object after = lastMev == null ? 0L : lastMev.getManagedEntityKey().getPrimaryKey();
            // pagesize is not written into the text; the page limit is left as the ? parameter.
            return "SELECT id, name, version FROM ods_slice WHERE id > " + after + " ORDER BY id LIMIT ?";
        }

        /**
         * Counts the whole table, not only the rows after the current position.
         */
        public String getCountQueryStatement() {
            return "SELECT COUNT(*) FROM ods_slice";
        }
    }
}

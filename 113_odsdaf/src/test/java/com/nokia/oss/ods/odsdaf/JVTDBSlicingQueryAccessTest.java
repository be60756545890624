/*
 * Checks that a JVTDBSlicingQueryAccess restarts from the first row when executeSlicingQuery runs
 * again on it. It uses the same ods_slice rows, generator and serializer as
 * DBSlicingQueryAccessTest.
 */
package com.nokia.oss.ods.odsdaf;

import static com.nokia.oss.ods.odsdaf.DBSlicingQueryAccessTest.ids;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.ods.odsdaf.DBGeneralAccessTest.ItemSerializer;
import com.nokia.oss.ods.odsdaf.DBSlicingQueryAccessTest.SliceGenerator;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Blockwise sliced reading against the rows of DBSlicingQueryAccessTest. */
class JVTDBSlicingQueryAccessTest {

    @BeforeAll
    static void createTable() throws SQLException {
        // Delegated so that the table and its three rows exist even when this class runs alone;
        // the call also sets the shared data source.
        DBSlicingQueryAccessTest.createTable();
    }

    /** The query run again on the same access starts again from its first row. */
    @Test
    void aQueryRunAgainStartsFromItsFirstRow() throws Exception {
        JVTDBSlicingQueryAccess access = new JVTDBSlicingQueryAccess(DBSlicingQueryAccessTest.dataSource,
                new SliceGenerator(), new ItemSerializer());
        access.executeSlicingQuery(new String[] { "name" });
        assertEquals(Arrays.asList(31L, 32L), ids(access.getNextSlice(2)));

        // Without a restart, this slice would hold 33 alone.
        access.executeSlicingQuery(new String[] { "name" });
        assertEquals(Arrays.asList(31L, 32L), ids(access.getNextSlice(2)));
    }
}

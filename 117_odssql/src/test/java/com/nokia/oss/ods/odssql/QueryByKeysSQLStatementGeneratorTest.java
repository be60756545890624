/*
 * Checks that a query by 1001 keys spreads their values over two IN lists and quotes a string key.
 * The anonymous generator puts the clause from getDefaultWhereClause on column "id" into a fixed
 * SELECT, and the test counts the IN lists and reads the text after the last OR.
 */
package com.nokia.oss.ods.odssql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.ods.odsoci.ManagedEntityKeyImpl;

import javax.oss.ManagedEntityKey;

import org.junit.jupiter.api.Test;

/**
 * The WHERE clause of a query by keys: the keys' values in IN lists of at most 1000, joined by OR.
 */
class QueryByKeysSQLStatementGeneratorTest {

    private final QueryByKeysSQLStatementGenerator generator = new QueryByKeysSQLStatementGenerator() {
        public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
            return "SELECT * FROM t WHERE " + getDefaultWhereClause(meks, "id");
        }
    };

    @Test
    void keysBeyondTheInListLimitGoIntoASecondList() {
        ManagedEntityKey[] keys = new ManagedEntityKey[1001];
        for (int i = 0; i < keys.length; i++) {
            // Keys 0 to 999 hold Long values; only the last key, index 1000, holds a string with
            // an apostrophe.
            keys[i] = new Key(i == 1000 ? "o'k" : Long.valueOf(i));
        }
        String sql = generator.getQueryByKeysStatement(keys);
        // Splitting on " IN ( " gives one piece more than there are lists, so two lists give three
        // pieces.
        assertEquals(2, sql.split(" IN \\( ").length - 1);
        // The second list holds the 1001st key alone, with its apostrophe doubled for SQL.
        assertEquals(" OR id IN ( 'o''k')", sql.substring(sql.lastIndexOf(" OR ")));
    }

    private static class Key extends ManagedEntityKeyImpl {
        private static final long serialVersionUID = 1L;

        Key(Object id) {
            super(null, null, "t", id);
        }

        public Object makePrimaryKey() {
            return null;
        }
    }
}

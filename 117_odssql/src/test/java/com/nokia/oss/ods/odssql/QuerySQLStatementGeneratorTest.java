/*
 * Checks that the slice query text and its binding agree for a page after the first. The query
 * must hold as many "?" as the binding fills, and the binding must fill them from index 1 in
 * order. The PreparedStatement is a dynamic proxy that records each call's index and value in a
 * map sorted by index, so no database is needed.
 */
package com.nokia.oss.ods.odssql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.oss.ManagedEntityValue;

import org.junit.jupiter.api.Test;

/** A slice after the first: the last row's order and key values bound to the slicing constraint. */
class QuerySQLStatementGeneratorTest {

    /**
     * One key column and one order column keep the expected list of bound values short.
     */
    private static final String[] KEY = { "ID" };
    private static final String[] ORDER = { "NAME" };

    private final QuerySQLStatementGenerator generator = new QuerySQLStatementGenerator() {
        public String getFullQueryStatement(String[] attributeNames) {
            return "SELECT * FROM t";
        }

        public String getSliceQueryStatement(String[] attributeNames, ManagedEntityValue lastMev, int pagesize) {
            return buildSliceQueryStatement("SELECT * FROM t", null, KEY, new String[] { "17" }, ORDER,
                    new String[] { "north gate" }, pagesize);
        }

        public PreparedStatement bindSliceQueryStatement(int pagesize, ManagedEntityValue lastMev,
                PreparedStatement stmt) throws SQLException {
            // Binding starts at index 1 and uses the same columns and last-row values as the query
            // text, so the two can be compared one to one.
            return bindSlicingConstraint(stmt, 1, KEY, new String[] { "17" }, ORDER, new String[] { "north gate" },
                    pagesize);
        }

        public String getCountQueryStatement() {
            return "SELECT COUNT(*) FROM t";
        }
    };

    @Test
    void eachValueOfTheLastRowIsBoundToAPlaceholderOfItsOwn() throws SQLException {
        String sql = generator.getSliceQueryStatement(null, null, 10);
        Map<Integer, Object> bound = new TreeMap<Integer, Object>();
        PreparedStatement stmt = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { PreparedStatement.class }, (p, m, a) -> bound.put((Integer) a[0], a[1]));
        generator.bindSliceQueryStatement(10, null, stmt);

        // The number of distinct indexes bound must equal the number of "?" characters in the
        // statement.
        assertEquals(bound.size(), sql.length() - sql.replace("?", "").length());
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(bound.keySet().toArray()));
        // Expected binding: index 1 and 2 get the order value "north gate", index 3 the key "17",
        // and index 4 the page size 10.
        assertEquals(Arrays.asList("north gate", "north gate", "17", 10), Arrays.asList(bound.values().toArray()));
    }
}

/*
 * Runs DBGeneralAccess, DBIterativeQueryAccess and a grouped count against a live PostgreSQL
 * table, ods_item, using a statement generator and a serializer defined here. The @BeforeAll hook
 * builds the data source and recreates the table. Each test then works through a fresh access from
 * access(), and the tests that write rows use ids of their own (7, then 21 and 22, then 31), so no
 * test depends on another's order. ItemGenerator turns an Item into bound SQL, and ItemSerializer
 * turns each row back into an Item that carries the row's version.
 */
package com.nokia.oss.ods.odsdaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityKeyImpl;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * DBGeneralAccess against the PostgreSQL of .ci/db: an entity written, read by key, updated
 * under its version and deleted, with a generator and serializer of the kind the data access
 * parts write.
 */
class DBGeneralAccessTest {

    /**
     * Shared by all tests: set once in createTable and handed to every access, including through
     * the recording proxy.
     */
    private static PGSimpleDataSource dataSource;

    @BeforeAll
    static void createTable() throws SQLException {
        dataSource = new PGSimpleDataSource();
        // Each connection setting comes from a system property and falls back to a local default
        // when that property is unset.
        dataSource.setServerNames(new String[] { System.getProperty("ods.db.host", "127.0.0.1") });
        dataSource.setDatabaseName(System.getProperty("ods.db.name", "ods"));
        dataSource.setUser(System.getProperty("ods.db.user", "ods"));
        dataSource.setPassword(System.getProperty("ods.db.password", "ods"));
        try (Connection c = dataSource.getConnection(); Statement s = c.createStatement()) {
            // Dropping first means rows from an earlier run, such as 21, 22 and 31, which no test
            // deletes, cannot clash with the inserts' primary keys.
            s.execute("DROP TABLE IF EXISTS ods_item");
            // version is NOT NULL and is compared in the WHERE clause of every update and delete
            // in ItemGenerator, so it is what keeps a stale copy from writing.
            s.execute("CREATE TABLE ods_item (id BIGINT PRIMARY KEY, name VARCHAR(64), version BIGINT NOT NULL)");
        }
    }

    @Test
    void entityIsWrittenReadUpdatedUnderItsVersionAndDeleted() throws Exception {
        Item item = new Item(7L, "first");
        // The insert binds the id, the name and the item's current version number as the row's
        // starting version.
        access().executeInsert(item);

        // One key is given, so a match yields exactly one value.
        ManagedEntityValue[] read = access().executeQueryByKeys(new ManagedEntityKey[] { new ItemKey(7L) });
        assertEquals(1, read.length);
        assertEquals("first", ((Item) read[0]).getName());

        // setName marks name dirty. The update binds the item's version, which matches the row's,
        // and the SQL raises the row's version by one.
        item.setName("second");
        access().executeUpdate(item);
        assertEquals("second", ((Item) access().executeQueryByKeys(new ManagedEntityKey[] { new ItemKey(7L) })[0]).getName());

        // the row's version moved on with the update; the stale copy must not overwrite it
        Item stale = new Item(7L, "third");
        // stale is built without reading the row, so it carries a new Item's starting version. The
        // test relies on that differing from the raised row version, so the WHERE clause matches
        // no row and the access is expected to throw.
        assertThrows(DBAccessFrameworkException.class, () -> access().executeUpdate(stale));

        // A freshly read copy is deleted because only it carries the row's current version, which
        // the delete's WHERE clause requires.
        access().executeDelete((Item) access().executeQueryByKeys(new ManagedEntityKey[] { new ItemKey(7L) })[0]);
        // An empty array, not null, is expected when no row matches.
        assertEquals(0, access().executeQueryByKeys(new ManagedEntityKey[] { new ItemKey(7L) }).length);
    }

    /** An item without a name is counted in a group of its own. */
    @Test
    void itemsWithoutANameAreCountedByTheGroupedCount() throws Exception {
        // The null name is bound as SQL NULL, so GROUP BY name puts it in a group apart from x.
        access().executeInsert(new Item(21L, null));
        access().executeInsert(new Item(22L, "x"));

        // QueryGenerator returns this SQL as the count statement, and the result is read as a map
        // from each name group to its count.
        Map counts = new DBGeneralAccess(dataSource, new QueryGenerator(
                "SELECT COUNT(*), name FROM ods_item WHERE id IN (21, 22) GROUP BY name")).executeComplexCountQuery();
        // Two entries: one for x and one for the group of the null name.
        assertEquals(2, counts.size());
        assertEquals(1, counts.get("x"));
    }

    /** In managed mode a CLOB update whose write fails leaves the row as it was. */
    @Test
    void aFailedClobWriteUndoesTheRowUpdate() throws Exception {
        // The item is read back rather than reused, so it carries the version that the CLOB
        // update's WHERE clause compares.
        access().executeInsert(new Item(31L, "first"));
        Item item = (Item) access().executeQueryByKeys(new ManagedEntityKey[] { new ItemKey(31L) })[0];
        // Held in a local variable because managed mode is set on this instance only; access()
        // would hand out a fresh, unmanaged one.
        DBGeneralAccess access = access();
        access.setManagedTransaction(true);

        // PostgreSQL's driver reads a CLOB as a large object's id, which the name is not: the write fails
        assertThrows(DBAccessFrameworkException.class, () -> access.executeUpdateClob(item, new String[] { "second" }));
        // Read through a fresh access: the name must still be first, so the statement that blanks
        // the name and raises the version must not be left in the row after the write fails.
        assertEquals("first", ((Item) access().executeQueryByKeys(new ManagedEntityKey[] { new ItemKey(31L) })[0]).getName());
    }

    /** A query that the database refuses still gives its connection back. */
    @Test
    void aRefusedIterativeQueryClosesItsConnection() throws SQLException {
        // Records every Connection the real data source hands out through the proxy, so the test
        // can check afterwards that it was closed.
        List<Connection> opened = new ArrayList<Connection>();
        DataSource recording = (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(),
                new Class<?>[] { DataSource.class }, (proxy, method, args) -> {
                    // Each DataSource call is forwarded unchanged to the real data source.
                    Object result = method.invoke(dataSource, args);
                    if (result instanceof Connection) {
                        opened.add((Connection) result);
                    }
                    return result;
                });
        // The SQL names a colour column that ods_item does not have, so PostgreSQL refuses it when
        // it runs.
        DBIterativeQueryAccess access = new DBIterativeQueryAccess(recording,
                new QueryGenerator("SELECT id, name, version FROM ods_item WHERE colour = 'red'"), new ItemSerializer());

        assertThrows(DBAccessFrameworkException.class, () -> access.executeQuery(new String[] { "name" }));
        // Exactly one connection is taken for the failed query, and isClosed must report it
        // closed.
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).isClosed());
    }

    /**
     * A new access per call, so a setting such as managed transactions never carries over between
     * steps or tests.
     */
    private static DBGeneralAccess access() {
        return new DBGeneralAccess(dataSource, new ItemGenerator(), new ItemSerializer());
    }

    /**
     * A key built around the Long id; ItemGenerator and Item.setManagedEntityKey cast its primary
     * key back to Long.
     */
    public static class ItemKey extends ManagedEntityKeyImpl {
        private static final long serialVersionUID = 1L;

        public ItemKey(Long id) {
            super(null, null, "item", id);
        }

        public Object makePrimaryKey() {
            return null;
        }
    }

    public static class Item extends ManagedEntityValueImpl {
        private static final long serialVersionUID = 1L;
        /**
         * One manager for the whole class: makeAttributeManager stores it here and
         * getAttributeManager returns it for every Item.
         */
        private static AttributeManager manager;
        private long id;
        private String name;

        public Item() {
        }

        Item(long id, String name) {
            this.id = id;
            // Goes through setName, so a newly built Item already has name marked dirty.
            setName(name);
        }

        protected AttributeManager getAttributeManager() {
            return manager;
        }

        protected AttributeManager makeAttributeManager() {
            manager = new AttributeManager();
            return manager;
        }

        protected void addAttributesTo(AttributeManager anAttributeManager) {
            // name is registered before the super call adds the base attributes.
            anAttributeManager.addAttributes(new String[] { "name" });
            super.addAttributesTo(anAttributeManager);
        }

        public String getName() {
            checkAttribute("name");
            return name;
        }

        public void setName(String name) {
            // Marked dirty even when the value is unchanged or null.
            setDirtyAttribute("name");
            this.name = name;
        }

        public ManagedEntityKey getManagedEntityKey() {
            return new ItemKey(id);
        }

        public void setManagedEntityKey(ManagedEntityKey key) {
            // Expects a Long primary key: any other type throws ClassCastException, and null
            // throws NullPointerException when unboxed.
            id = ((Long) key.getPrimaryKey()).longValue();
        }

        public ManagedEntityKey makeManagedEntityKey() {
            return new ItemKey(null);
        }
    }

    /**
     * Each bind method sets its parameters in the order the ? marks appear in the matching
     * statement.
     */
    static class ItemGenerator extends UpdateSQLStatementGenerator {
        private static final long serialVersionUID = 1L;

        public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
            // Only the WHERE clause for the keys comes from the base class; the column list
            // matches what ItemSerializer reads.
            return "SELECT id, name, version FROM ods_item WHERE " + getDefaultWhereClause(meks, "id");
        }

        public String getInsertStatement(ManagedEntityValue mev) {
            return "INSERT INTO ods_item (id, name, version) VALUES (?, ?, ?)";
        }

        public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
                throws SQLException {
            Item item = (Item) mev;
            stmt.setLong(1, (Long) item.getManagedEntityKey().getPrimaryKey());
            stmt.setString(2, item.getName());
            stmt.setLong(3, item.getLastUpdateVersionNumber());
            return stmt;
        }

        public String getUpdateStatement(ManagedEntityValueImpl mev) {
            // Binds the name, the id, then the expected version. For example, a row at version v
            // updated with v moves to v+1, and a second update still bound with v finds no row.
            return "UPDATE ods_item SET name = ?, version = version + 1 WHERE id = ? AND version = ?";
        }

        public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
                throws SQLException {
            Item item = (Item) mev;
            stmt.setString(1, item.getName());
            stmt.setLong(2, (Long) item.getManagedEntityKey().getPrimaryKey());
            stmt.setLong(3, item.getLastUpdateVersionNumber());
            return stmt;
        }

        public String getUpdateClobStatement(ManagedEntityValueImpl mev) {
            // Blanks the name and raises the version under the same id-and-version check as the
            // other writes.
            return "UPDATE ods_item SET name = '', version = version + 1 WHERE id = ? AND version = ?";
        }

        public PreparedStatement bindUpdateClobStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
                throws SQLException {
            // Reused because this statement's two parameters, the id then the version, are the
            // delete's in the same order.
            return bindDeleteStatement(mev, stmt);
        }

        public String getSelectForUpdateStatement(ManagedEntityValueImpl mev) {
            // Locks the row for the rest of the transaction and selects its name column.
            return "SELECT name FROM ods_item WHERE id = ? FOR UPDATE";
        }

        public PreparedStatement bindSelectForUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
                throws SQLException {
            stmt.setLong(1, (Long) mev.getManagedEntityKey().getPrimaryKey());
            return stmt;
        }

        public String getDeleteStatement(ManagedEntityValueImpl mev) {
            // Deletes only while the version still matches, so a stale copy deletes nothing.
            return "DELETE FROM ods_item WHERE id = ? AND version = ?";
        }

        public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev, PreparedStatement stmt)
                throws SQLException {
            stmt.setLong(1, (Long) mev.getManagedEntityKey().getPrimaryKey());
            stmt.setLong(2, mev.getLastUpdateVersionNumber());
            return stmt;
        }
    }

    /** Every query of the kind the count and iterative accesses run is the given SQL. */
    static class QueryGenerator extends QuerySQLStatementGenerator {
        private static final long serialVersionUID = 1L;
        /**
         * Returned unchanged by all three statement methods, which ignore attribute names, the
         * last value and the page size.
         */
        private final String sql;

        QueryGenerator(String sql) {
            this.sql = sql;
        }

        public String getFullQueryStatement(String[] attributeNames) {
            return sql;
        }

        public String getSliceQueryStatement(String[] attributeNames, ManagedEntityValue lastMev, int pagesize) {
            return sql;
        }

        public String getCountQueryStatement() {
            return sql;
        }
    }

    /**
     * Builds an Item from the current row, so every query it serves must return id, name and
     * version columns.
     */
    static class ItemSerializer extends SQLResultSetSerializer {
        private static final long serialVersionUID = 1L;

        public ManagedEntityValueImpl deserializeMev() throws SQLException {
            Item item = new Item(resultSet.getLong("id"), resultSet.getString("name"));
            // Copying the row's version lets a later update or delete of this Item pass the
            // version check.
            item.setLastUpdateVersionNumber(resultSet.getLong("version"));
            // Stamped with the local time of reading, not with a value from the row.
            item.setLastModifiedOnServer(new java.util.Date());
            return item;
        }

        public Class getManagedEntityValueClass() {
            return Item.class;
        }
    }
}

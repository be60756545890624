/*
 * Runs the view state calculation job and the view state session bean through their JNDI homes.
 * Both use a PostgreSQL data source bound under the name the beans look up. Before each test the
 * three tables are recreated: views 1 and 2 get acknowledgement 0, error 5 and time 2020-01-01
 * 00:00:00, and the update time is set to the same instant. Tests add aggregated rows, run a bean
 * and compare table contents flattened by query. The job is expected to copy only aggregated
 * states newer than the update time into vis_state and to move the update time forward.
 */
package com.nokia.oss.tpfvis.viscal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSession;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visirp.JVTViewStateSession;
import com.nokia.oss.tpfvis.visirp.JVTViewStateSessionHome;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewState;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * The view state beans as the server runs them: found through JNDI, run by the container
 * stand-in, on the PostgreSQL database that .ci/db starts.
 */
class ViewStateJobsTest {

    /**
     * Shared by all tests and both helpers, and set once in bindDataSource.
     */
    private static PGSimpleDataSource dataSource;

    @BeforeAll
    static void bindDataSource() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        dataSource = new PGSimpleDataSource();
        // System properties override the address, user and password; the defaults point at a local
        // database.
        dataSource.setUrl(System.getProperty("views.test.db.url", "jdbc:postgresql://127.0.0.1:5432/views"));
        dataSource.setUser(System.getProperty("views.test.db.user", "views"));
        dataSource.setPassword(System.getProperty("views.test.db.password", "views"));
        // rebind replaces any earlier binding, so a second run in the same JVM does not fail on an
        // existing name.
        new InitialContext().rebind("java:comp/env/jdbc/MERC_OMC_Resource", dataSource);
    }

    @BeforeEach
    void createTables() throws Exception {
        // Dropping first gives each test the same starting rows. IF EXISTS lets the first run
        // succeed, and the schema must exist before its table is created.
        sql("DROP TABLE IF EXISTS vis_state, vis_state_update_time, fmgui.vis_aggregated_state",
            "CREATE SCHEMA IF NOT EXISTS fmgui",
            "CREATE TABLE vis_state (vs_view_id BIGINT, vs_ack_state SMALLINT, vs_err_state SMALLINT, vs_timestamp TIMESTAMP)",
            "CREATE TABLE vis_state_update_time (vsut_timestamp TIMESTAMP)",
            "CREATE TABLE fmgui.vis_aggregated_state (as_view_id BIGINT, as_ack_state SMALLINT, as_err_state SMALLINT, as_db_time_stamp TIMESTAMP)",
            "INSERT INTO vis_state VALUES (1, 0, 5, '2020-01-01 00:00:00'), (2, 0, 5, '2020-01-01 00:00:00')",
            "INSERT INTO vis_state_update_time VALUES ('2020-01-01 00:00:00')");
    }

    @Test
    void calculationJobTakesTheAggregatedStatesSinceTheLastUpdate() throws Exception {
        // View 1's state at 2020-01-02 lies after the update time and must be taken. View 2's
        // state at 2019-12-31 23:59 lies before it.
        sql("INSERT INTO fmgui.vis_aggregated_state VALUES (1, 1, 2, '2020-01-02 00:00:00'), (2, 1, 1, '2019-12-31 23:59:00')");

        JobSessionHome home = (JobSessionHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("ejb/com/nokia/oss/tpfvis/viscal/ViewStateCalculationJobSessionHome"), JobSessionHome.class);
        JobSession job = home.create();
        job.execute(new JobSessionContext("viewStates", "views", false, new HashMap()));

        // view 2's row lies before the update time less its grace period: left as it was
        assertEquals("1 1 2 2020-01-02 00:00:00|2 0 5 2020-01-01 00:00:00|", query("SELECT vs_view_id, vs_ack_state, vs_err_state, vs_timestamp FROM vis_state ORDER BY vs_view_id"));
        // The update time moves to the newest state taken, which is view 1's, because view 2's was
        // skipped.
        assertEquals("2020-01-02 00:00:00|", query("SELECT vsut_timestamp FROM vis_state_update_time"));
    }

    @Test
    void calculationJobMovesTheUpdateTimeToTheNewestState() throws Exception {
        // Both rows are newer than the update time, so the update time must move to view 2's
        // 2020-01-03.
        sql("INSERT INTO fmgui.vis_aggregated_state VALUES (1, 1, 2, '2020-01-02 00:00:00'), (2, 1, 1, '2020-01-03 00:00:00')");

        JobSessionHome home = (JobSessionHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("ejb/com/nokia/oss/tpfvis/viscal/ViewStateCalculationJobSessionHome"), JobSessionHome.class);
        home.create().execute(new JobSessionContext("viewStates", "views", false, new HashMap()));

        assertEquals("2020-01-03 00:00:00|", query("SELECT vsut_timestamp FROM vis_state_update_time"));
    }

    @Test
    void calculationJobWithoutNewStatesMovesTheUpdateTimeOn() throws Exception {
        JobSessionHome home = (JobSessionHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("ejb/com/nokia/oss/tpfvis/viscal/ViewStateCalculationJobSessionHome"), JobSessionHome.class);
        home.create().execute(new JobSessionContext("viewStates", "views", false, new HashMap()));

        // With no aggregated rows the update time still advances, from 00:00:00 to 00:00:07.
        assertEquals("2020-01-01 00:00:07|", query("SELECT vsut_timestamp FROM vis_state_update_time"));
    }

    @Test
    void viewStateSessionReadsTheStoredStateOrTheDefault() throws Exception {
        JVTViewStateSessionHome home = (JVTViewStateSessionHome) PortableRemoteObject.narrow(
            new InitialContext().lookup(JVTViewStateSessionHome.FIXED_NAME_JNDI), JVTViewStateSessionHome.class);
        // The session is created before the row changes, so the read must see the data as it is at
        // call time.
        JVTViewStateSession session = home.create();
        sql("UPDATE vis_state SET vs_ack_state = 1, vs_err_state = 3 WHERE vs_view_id = 2");

        ViewState stored = session.getViewStateByKey(viewKey(2));
        // View 9 has no row and must come back with the default state.
        ViewState unknown = session.getViewStateByKey(viewKey(9));

        assertEquals("3 1 " + Timestamp.valueOf("2020-01-01 00:00:00"), stored.getViewSeverity() + " " + stored.getViewAckState() + " " + stored.getViewStateTime());
        // The default is severity 5, acknowledgement 0 and a time of 0 ms since the epoch.
        assertEquals("5 0 0", unknown.getViewSeverity() + " " + unknown.getViewAckState() + " " + unknown.getViewStateTime().getTime());
    }

    /**
     * Only the primary view item key is set.
     */
    private static ViewKey viewKey(long id) {
        ViewKey key = new ViewKeyImpl();
        key.setPrimaryViewItemKey(id);
        return key;
    }

    /**
     * Runs the statements in order on one connection. With JDBC's default auto-commit each
     * statement takes effect at once, and the first failure stops the rest.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = dataSource.getConnection(); Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }

    /**
     * Flattens a result: columns are joined by spaces and every row ends with "|". For example,
     * one single-column row gives "2020-01-02 00:00:00|". An empty result gives "", and SQL NULL
     * appears as "null".
     */
    private static String query(String select) throws Exception {
        StringBuilder rows = new StringBuilder();
        try (Connection c = dataSource.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(select)) {
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                for (int i = 1; i <= columns; i++) {
                    rows.append(rs.getString(i)).append(i < columns ? " " : "|");
                }
            }
        }
        return rows.toString();
    }
}

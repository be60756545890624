/*
 * Checks that an alarm row written straight into the database comes back through the alarm monitor
 * session when it is asked for by its consecutive number. The connection settings go into system
 * properties once for the class, before any JNDI lookup is made. Before each test the two alarm
 * tables are dropped, rebuilt from the schema resource on the class path and filled with two rows,
 * and a fresh session is created from the narrowed home. The single test builds a key query with
 * the session's own factories and compares what it reads against the second row.
 */
package com.nokia.oss.fms.fmsfmi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorHome;
import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.QueryByKeysValue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmValue;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The alarm monitor session as the client reaches it: looked up through JNDI, narrowed, created,
 * run by the container stand-in on the PostgreSQL database that .ci/db starts, with the alarm
 * schema that 007_com ships.
 */
class AlarmMonitorTest {

    /**
     * Each of the three connection settings can be given as a system property of this name;
     * without one, the built-in default is used.
     */
    private static final String URL = System.getProperty("alarms.test.db.url", "jdbc:postgresql://127.0.0.1:5432/alarms");

    private static final String USER = System.getProperty("alarms.test.db.user", "alarms");

    private static final String PASSWORD = System.getProperty("alarms.test.db.password", "alarms");

    private JVTNokiaAlarmMonitorSession monitor;

    @BeforeAll
    static void configureDataSource() {
        // Set before any InitialContext is made, so the lookups in createTablesAndSession use this
        // context factory and the jdbc.FMDataSource settings that point at the same database as
        // the sql helper.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", USER);
        System.setProperty("jdbc.FMDataSource.password", PASSWORD);
    }

    @BeforeEach
    void createTablesAndSession() throws Exception {
        String schema;
        // The schema script is read whole as UTF-8 text; if the resource is not on the class path,
        // in is null and readAllBytes throws a NullPointerException.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("schema/fmsdba.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The order is needed: the CASCADE drop clears earlier runs, the schema text then
        // recreates the tables, and only after that can the rows go in. Rows 41 and 42 differ in
        // every inserted column, so reading the wrong row fails the assertion.
        sql("DROP TABLE IF EXISTS FMS_FX_ALARM, AC_CORRELATION CASCADE", schema,
            "INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, PERCEIVED_SEVERITY, TEXT)"
                + " VALUES (41, 1001, 'N-41', 7401, '2024-03-01 10:00:00', 'PLMN-PLMN/MRBTS-1', 3, 'Cell down'),"
                + " (42, 1002, 'N-42', 7402, '2024-03-01 10:05:00', 'PLMN-PLMN/MRBTS-2', 5, 'Link degraded')");

        // The looked-up object is narrowed to the home interface before create is called, as a
        // remote home needs; a plain cast can fail on a remote stub.
        JVTNokiaAlarmMonitorHome home = (JVTNokiaAlarmMonitorHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("cell/persistent/FM.JVTNokiaAlarmMonitor"), JVTNokiaAlarmMonitorHome.class);
        monitor = home.create();
    }

    @Test
    void alarmsInTheDatabaseAreReadBackByKey() throws Exception {
        // The key comes from an alarm value that the session makes, so it is of the session's own
        // key class; only its consecutive number is set.
        NokiaAlarmKey key = (NokiaAlarmKey) ((NokiaAlarmValue) monitor.makeManagedEntityValue(
            NokiaAlarmValue.class.getName())).makeAlarmKey();
        key.setConsecNumber(42);
        QueryByKeysValue query = (QueryByKeysValue) monitor.makeNamedQueryValue(QueryByKeysValue.class.getName());
        query.setAlarmKeys(new AlarmKey[] { key });

        // Only these two attribute names are requested; getNextAlarms(10) takes up to ten alarms,
        // and the key query on row 42 is expected to give exactly one.
        AlarmValue[] alarms = monitor.queryAlarmList(new QueryByKeysValue[] { query },
            new String[] { "additionalText", "perceivedSeverity" }).getNextAlarms(10);

        NokiaAlarmValue alarm = (NokiaAlarmValue) alarms[0];
        // All checked values are joined into one string, so a failure shows every difference at
        // once: the count 1, then row 42's notification id, alarm number, DN, severity 5 and text.
        assertEquals("1 alarm: N-42 7402 on PLMN-PLMN/MRBTS-2, severity 5, Link degraded", alarms.length + " alarm: "
            + alarm.getNotificationId() + " " + alarm.getAlarmNumber() + " on " + ((NokiaAlarmKey) alarm.getAlarmKey()).getDN()
            + ", severity " + alarm.getPerceivedSeverity() + ", " + alarm.getAdditionalText());
    }

    private static void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }
}

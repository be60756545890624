/*
 * Fills a PostgreSQL database with two alarms, then drives the connector end to end. It makes an
 * alarm value template, builds from it a key holding only consecutive number 51, makes a
 * query-by-keys value, runs it with two requested attributes and reads up to ten alarms from the
 * returned iterator. The setup must run before the first lookup, because the data source settings
 * are read from system properties. The tables are recreated each run, so every run starts from the
 * same two rows.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.QueryByKeysValue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The client's OSS/J connector fetching alarms from the alarm monitor session: the session is
 * looked up through the connection service's JNDI context and run by the container stand-in on the
 * PostgreSQL database that .ci/db starts.
 */
class OssjRemoteConnectorTest {

    /**
     * Each connection setting can be overridden by a system property; the defaults name a local
     * database on PostgreSQL's standard port.
     */
    private static final String URL = System.getProperty("alarms.test.db.url", "jdbc:postgresql://127.0.0.1:5432/alarms");

    private static final String USER = System.getProperty("alarms.test.db.user", "alarms");

    private static final String PASSWORD = System.getProperty("alarms.test.db.password", "alarms");

    /**
     * Every getInitialContext call builds a fresh context with the naming factory; resetContext
     * has nothing to do because no context is kept.
     */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    @BeforeAll
    static void alarmsInTheDatabase() throws Exception {
        // the bean's own naming environment (its data source) in the container stand-in
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // The data source gets the same URL and credentials that the setup below uses, so both
        // read and write the same database.
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", USER);
        System.setProperty("jdbc.FMDataSource.password", PASSWORD);
        String schema;
        // The schema is read from the class path as UTF-8; a missing resource leaves in null and
        // readAllBytes then throws a NullPointerException.
        try (InputStream in = OssjRemoteConnectorTest.class.getClassLoader().getResourceAsStream("schema/fmsdba.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
            // CASCADE drops anything depending on the two tables, so the script can create them
            // again on a database left from an earlier run.
            st.execute("DROP TABLE IF EXISTS FMS_FX_ALARM, AC_CORRELATION CASCADE");
            st.execute(schema);
            // Two alarms with different numbers and objects; only 51 should match the key below,
            // which is what gives the count of one its meaning.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, PERCEIVED_SEVERITY, TEXT)"
                + " VALUES (51, 2001, 'N-51', 7501, '2024-04-01 08:00:00', 'PLMN-PLMN/MRBTS-5', 4, 'Power failure'),"
                + " (52, 2002, 'N-52', 7502, '2024-04-01 08:30:00', 'PLMN-PLMN/MRBTS-6', 2, 'Fan alarm')");
        }
    }

    @Test
    void alarmsAreFetchedByKeyFromTheAlarmMonitor() throws Exception {
        OssjRemoteConnector connector = new OssjRemoteConnector();
        NokiaAlarmValue template = (NokiaAlarmValue) connector.makeManagedEntityValue(NokiaAlarmValue.class.getName());
        NokiaAlarmKey key = (NokiaAlarmKey) template.makeAlarmKey();
        // Only the consecutive number is set, so the query must find alarm 51 by it alone.
        key.setConsecNumber(51);
        QueryByKeysValue query = connector.performRemoteMakeOperation(QueryByKeysValue.class, "by key");
        query.setAlarmKeys(new AlarmKey[] { key });

        // Only additionalText and perceivedSeverity are named; the assertion also reads
        // notification id, alarm number and DN, so it expects those back as well.
        AlarmValueIterator iterator = connector.performRemoteQueryOperation(new NamedQueryValue[] { query },
            new String[] { "additionalText", "perceivedSeverity" }, "by key");
        // At most ten alarms are read; an empty result throws at alarms[0] and a second match
        // shows as a count of 2.
        AlarmValue[] alarms = connector.getNextAlarms(iterator, 10);

        NokiaAlarmValue alarm = (NokiaAlarmValue) alarms[0];
        // One joined string lets a single assertion report every field that differs: count 1,
        // N-51, 7501, the DN, severity 4 and the text.
        assertEquals("1 alarm: N-51 7501 on PLMN-PLMN/MRBTS-5, severity 4, Power failure", alarms.length + " alarm: "
            + alarm.getNotificationId() + " " + alarm.getAlarmNumber() + " on " + ((NokiaAlarmKey) alarm.getAlarmKey()).getDN()
            + ", severity " + alarm.getPerceivedSeverity() + ", " + alarm.getAdditionalText());
    }
}

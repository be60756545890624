/*
 * Drives acknowledge, unacknowledge and clear, an alarm upload operation, a read of all attributes
 * and a severity query through the alarm monitor session, and checks each against the rows of an
 * in-memory H2 database. The database, its two alarm rows and the single session are set up once
 * in alarmAndSession, so all tests share them. The read and key helpers fetch an alarm by
 * consecutive number with a key query, and row reads row 51's acknowledgement and status columns
 * straight through JDBC. Row 51 is the one the acknowledge test changes; row 52 carries the lifted
 * DN and change time that the listing tests read.
 */
package com.nokia.oss.fms.fmsfmi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorHome;
import com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.QueryByKeysValue;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.fms.fmsdba.alarmenrichment.managers.AlarmEnrichmentCacheStore;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmValue;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import server.Network;

/**
 * Acknowledge, unacknowledge and cancel through the alarm monitor session on the FM beans' H2 database of the
 * stand-in server (stubs/server/fm-h2.sql, fmsmi-h2.sql): the session writes the southbound events, whose processing
 * changes the alarm's row.
 */
class AlarmOperationsTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the rows
     * inserted here are still there for the session and for row; the doubled backslash yields the
     * escaped semicolon that H2 needs to run two scripts from one INIT, and the script paths are
     * relative to the working directory.
     */
    private static final String URL = "jdbc:h2:mem:operations;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'\\;RUNSCRIPT FROM '../stubs/server/fmsmi-h2.sql'";

    /**
     * Static because it is created once in the BeforeAll method and then shared by every test.
     */
    private static JVTNokiaAlarmMonitorSession monitor;

    @BeforeAll
    static void alarmAndSession() throws Exception {
        // All these properties must be in place before the first InitialContext and before the
        // session is created, since both lookups below depend on them.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "fm");
        System.setProperty("jdbc.FMDataSource.password", "fm");
        System.setProperty(Network.NETWORK, new File("../stubs/server/network.properties").toURI().toString());
        try (Connection c = DriverManager.getConnection(URL, "fm", "fm"); Statement st = c.createStatement()) {
            // Row 52 has LIFTED_DN and an UPDATE_TIMESTAMP with a fraction of a second;
            // listedAlarmCarriesItsObjectsNameAndChangeTime expects that timestamp back as the
            // version number.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, LIFTED_DN,"
                + " AGENT_ID, ALARM_STATUS, ACK_STATUS, SEVERITY, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES (52, 2, 'N-52', 7502,"
                + " '2024-03-01 10:00:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', '0', 1, 2, 5, '9999-12-31 23:59:59', '2024-03-01 10:00:01.5')");
            // Row 51 is the alarm that acknowledgeUnacknowledgeAndCancelChangeTheAlarm changes and
            // that row reads; both rows are given severity 5 and the far-future terminated time
            // that row treats as active.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN,"
                + " AGENT_ID, AGENT_ID_TYPE, ALARM_STATUS, ACK_STATUS, SEVERITY, TERMINATED_TIME) VALUES (51, 2001, 2001, 'N-51',"
                + " 7501, '2024-03-01 10:00:00', 'PLMN-PLMN/MRBTS-1', '2001', 0, 1, 2, 5, '9999-12-31 23:59:59')");
        }
        JVTNokiaAlarmMonitorHome home = (JVTNokiaAlarmMonitorHome) PortableRemoteObject.narrow(
            new InitialContext().lookup("cell/persistent/FM.JVTNokiaAlarmMonitor"), JVTNokiaAlarmMonitorHome.class);
        monitor = home.create();
    }

    @Test
    void acknowledgeUnacknowledgeAndCancelChangeTheAlarm() throws Exception {
        // The key is read back through the session rather than built by hand, so it carries every
        // field the list sets on it.
        AlarmKey[] alarm = { key(51) };
        monitor.tryAcknowledgeAlarms(alarm, "monitor", "desktop");
        // The row is read after each step, so the assertion shows the acknowledgement status,
        // acknowledger, alarm status and active flag after every operation.
        String acked = row();
        monitor.tryUnacknowledgeAlarms(alarm, "monitor", "desktop");
        String unacked = row();
        monitor.tryClearAlarms(alarm, "monitor", "desktop");
        // Expected trace: acknowledge gives status 1 by monitor, unacknowledge gives 2 with the
        // acknowledger kept, and clear gives alarm status 0 with the terminated time moved off its
        // far-future value.
        assertEquals("acked: 1 monitor 1 active | unacked: 2 monitor 1 active | cancelled: 1 monitor 0 ended",
            "acked: " + acked + " | unacked: " + unacked + " | cancelled: " + row());
    }

    @Test
    void anAlarmUploadRequestIsAnsweredAndItsOperationEnds() throws Exception {
        // The tracker is looked up under its fixed JNDI name, the same one the operation is later
        // checked against.
        ProgressTrackerInterface tracker = (ProgressTrackerInterface) new InitialContext().lookup(ProgressTrackerInterface.FIXED_NAME_JNDI);
        OperationStatusModel operation = new OperationStatusModel();
        operation.setOperationName("Alarm Upload");
        OperationDetails details = new OperationDetails();
        details.setOperationName("Alarm Upload");
        // The operation must first be recorded with the tracker, because the id it returns is what
        // the details carry and what getOperationInformation reads back.
        details.setOperationID(tracker.insertOperationStatus(operation));
        details.setUserName("monitor");
        // The parameters and custom parameters match row 51's agent id and DN.
        details.setParameters(new String[] { "2001" });
        details.setCustomParameters(new String[] { "PLMN-PLMN/MRBTS-1" });

        ((FMOperationExecutorSessionHome) PortableRemoteObject.narrow(new InitialContext().lookup(
            "cell/persistent/FM.FMOperationExecutorSession"), FMOperationExecutorSessionHome.class)).create().startOperation(details);

        // Read right after startOperation returns, so the test expects the operation to be
        // finished by then: status SUCCESS and progress 100.
        OperationStatusModel done = tracker.getOperationInformation(details.getOperationID());
        assertEquals(OperationCompletionStatus.SUCCESS.value() + " 100",
            done.getOperationCompletionStatus() + " " + done.getOperationProgress());
    }

    /** The alarm list's read (all attributes): the enrichment names the alarming object; the version is the row's change time. */
    @Test
    void listedAlarmCarriesItsObjectsNameAndChangeTime() throws Exception {
        // Waits up to 200 times 100 ms, about 20 seconds, for the enrichment cache; if it never
        // becomes valid, the read goes ahead and the assertion decides.
        for (int i = 0; i < 200 && !AlarmEnrichmentCacheStore.isCachedValid(); i++) {
            Thread.sleep(100);
        }
        NokiaAlarmValue alarm = (NokiaAlarmValue) read(52);
        // The expected version is the row's UPDATE_TIMESTAMP turned into milliseconds with
        // Timestamp.valueOf, so the fraction of a second is included.
        assertEquals("Espoo site " + Timestamp.valueOf("2024-03-01 10:00:01.5").getTime(),
            alarm.getSender().getName() + " " + alarm.getLastUpdateVersionNumber());
    }

    /** The active alarms of the highest severity, asked for with no row limit. */
    @Test
    void activeAlarmsAreListedWithoutARowLimit() throws Exception {
        // The query value is made by the session, so it is the class the session's queryAlarmList
        // takes.
        QueryByMoreAttributesValue query = (QueryByMoreAttributesValue) monitor.makeNamedQueryValue(
            QueryByMoreAttributesValue.class.getName());
        query.setActive(true);
        // Severity 5 is the value both inserted rows carry.
        query.setSeverity((short) 5);
        List<Long> listed = new ArrayList<>();
        for (AlarmValue alarm : monitor.queryAlarmList(new QueryByMoreAttributesValue[] { query }, new String[0]).getNextAlarms(10)) {
            listed.add(((NokiaAlarmKey) alarm.getAlarmKey()).getConsecNumber());
        }
        // Checks with contains rather than equality, so other rows that match the query do not
        // fail the test; the message shows the whole list.
        assertTrue(listed.contains(52L), "listed: " + listed);
    }

    /** The alarm's key as the list has it: the alarm read back by its consecutive number. */
    private static AlarmKey key(long consecNumber) throws Exception {
        // Depends on read, and so on the session set up in alarmAndSession.
        return read(consecNumber).getAlarmKey();
    }

    /** The alarm as the list reads it (all attributes), by its consecutive number. */
    private static AlarmValue read(long consecNumber) throws Exception {
        // Only the consecutive number is set on the key; the empty attribute array asks for all
        // attributes.
        NokiaAlarmKey key = (NokiaAlarmKey) ((NokiaAlarmValue) monitor.makeManagedEntityValue(
            NokiaAlarmValue.class.getName())).makeAlarmKey();
        key.setConsecNumber(consecNumber);
        QueryByKeysValue query = (QueryByKeysValue) monitor.makeNamedQueryValue(QueryByKeysValue.class.getName());
        query.setAlarmKeys(new AlarmKey[] { key });
        // Takes the first of at most one result; if no row has that number, the array is empty and
        // indexing it throws.
        return monitor.queryAlarmList(new QueryByKeysValue[] { query }, new String[0]).getNextAlarms(1)[0];
    }

    private static String row() throws Exception {
        // The fourth column compares TERMINATED_TIME with the far-future value, giving a boolean
        // that row turns into active or ended.
        try (Connection c = DriverManager.getConnection(URL, "fm", "fm"); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT ACK_STATUS, ACKED_BY, ALARM_STATUS,"
                    + " TERMINATED_TIME = TIMESTAMP '9999-12-31 23:59:59' FROM FM.FMS_FX_ALARM WHERE CONSEC_NBR = 51")) {
            // Row 51 always exists because alarmAndSession inserts it, so next is not checked.
            rs.next();
            // Builds the text in the same order as the expected values in
            // acknowledgeUnacknowledgeAndCancelChangeTheAlarm: acknowledgement status,
            // acknowledger, alarm status, then active or ended.
            return rs.getInt(1) + " " + rs.getString(2) + " " + rs.getInt(3) + (rs.getBoolean(4) ? " active" : " ended");
        }
    }
}

/*
 * Runs operations through AlarmOperationHelper against an in-memory H2 database seeded with three
 * alarms, then reads them back through OperationDetailsController and directly with JDBC.
 * getOperationId registers an operation and returns its tracker id, and startAlarmRequestOperation
 * runs it. Completion is observed by polling the controller until the status leaves RUNNING. Both
 * tests share the database and the system properties set up once before them.
 */
package com.nokia.oss.monfmt.fmtopt.actions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.fms.alairp.OperationDetails;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsController;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The operations on objects as the program runs them: each records itself with the progress tracker
 * (cell/persistent/FM.ProgressTrackerInterface) and runs through the FM operation executor bean, which posts
 * it to the alarm operations service; both the tracker and that service are the stand-in server's, on an
 * Oracle-mode H2 database (stubs/server/fm-h2.sql). The Progress Tracker's controller reads the operations.
 */
class OperationTrackingTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes,
     * so the rows inserted before the tests are still there when the server side connects; INIT
     * runs the schema script when a connection opens, and BUILTIN_ALIAS_OVERRIDE lets that script
     * redefine built-in function names.
     */
    private static final String URL = "jdbc:h2:mem:operations;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    /** The connection service that the clients find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            // Builds a fresh environment on each call with only the factory set, so no context
            // state is kept between calls.
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        /**
         * Nothing to reset, since getInitialContext never caches a context.
         */
        @Override
        public void resetContext() {
        }
    }

    @BeforeAll
    static void alarmsInTheDatabase() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // These properties point the FM data source at the same URL and credentials that the JDBC
        // calls in this test use.
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "fm");
        System.setProperty("jdbc.FMDataSource.password", "fm");
        try (Connection c = DriverManager.getConnection(URL, "fm", "fm"); Statement st = c.createStatement()) {
            // Alarms 91 and 92 sit on PLMN-PLMN/MRBTS-1 and alarm 93 on its child LNBTS-1, all
            // with ACK_STATUS 2; after MRBTS-1 is acknowledged with scope 0, only 91 and 92 may
            // change.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, SEVERITY,"
                + " ACK_STATUS, ALARM_STATUS, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES"
                + " (91, 2, 'N-91', 7901, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-1', 5, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:00:00'),"
                + " (92, 2, 'N-92', 7902, '2024-05-01 09:05:00', 'PLMN-PLMN/MRBTS-1', 3, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:05:00'),"
                + " (93, 3, 'N-93', 7903, '2024-05-01 09:10:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1', 4, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:10:00')");
        }
    }

    @Test
    void anOperationOnAnObjectShowsInTheProgressTrackerAsRunning() throws Exception {
        // This operation is only registered, never started, so the tracker must still show it as
        // running.
        OperationDetails details = details("Unack Alarms For Object", "PLMN-PLMN/MRBTS-2");

        Long id = new AlarmOperationHelper().getOperationId(details);

        OperationStatusModel shown = shown(id);
        assertEquals(Arrays.asList("Unack Alarms For Object", "PLMN-PLMN/MRBTS-2", OperationCompletionStatus.RUNNING.value()),
            Arrays.asList(shown.getOperationName(), shown.getDistinguishedName(), shown.getOperationCompletionStatus()));
    }

    @Test
    void acknowledgeOfAnObjectAcknowledgesItsAlarmsAndEndsInTheTrackersHistoryWithItsLog() throws Exception {
        OperationDetails details = details("Ack Alarms For Object", "PLMN-PLMN/MRBTS-1");
        AlarmOperationHelper helper = new AlarmOperationHelper();
        // The id goes into the details before starting, so the started run updates the tracker
        // entry that shown reads.
        details.setOperationID(helper.getOperationId(details));

        helper.startAlarmRequestOperation(details);
        // Polls at most 100 times, 50 ms apart (roughly five seconds), and stops as soon as the
        // status is no longer RUNNING; if the limit is hit, the assertions below fail on the
        // still-running status.
        for (int i = 0; i < 100 && shown(details.getOperationID()).getOperationCompletionStatus()
                == OperationCompletionStatus.RUNNING.value(); i++) {
            Thread.sleep(50);
        }

        OperationStatusModel done = shown(details.getOperationID());
        assertEquals(Arrays.asList(OperationCompletionStatus.SUCCESS.value(), 100),
            Arrays.asList(done.getOperationCompletionStatus(), done.getOperationProgress()));
        String log = new OperationDetailsController(new OperationDetailsCollection()).getOperationLog(details.getOperationID());
        // The log must end with a line that gives the count of acknowledged alarms and the DN:
        // alarms 91 and 92 make 2.
        assertTrue(log.endsWith(" 2 alarms of PLMN-PLMN/MRBTS-1\n"), log);
        List<String> alarms = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(URL, "fm", "fm"); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT CONSEC_NBR, ACK_STATUS, ACKED_BY FROM FMS_FX_ALARM ORDER BY CONSEC_NBR")) {
            while (rs.next()) {
                // ACKED_BY is the details' user name; a SQL NULL prints as "null", as for the
                // untouched alarm 93.
                alarms.add(rs.getLong(1) + " " + rs.getInt(2) + " " + rs.getString(3));
            }
        }
        assertEquals(Arrays.asList("91 1 monitor", "92 1 monitor", "93 2 null"), alarms);
    }

    private static OperationDetails details(String operation, String dn) {
        OperationDetails details = new OperationDetails();
        details.setOperationName(operation);
        details.setObjectDN(dn);
        details.setCustomParameters(new String[] { dn });
        details.setUserName("monitor");
        details.setScope(0);
        return details;
    }

    /** The operation as the Progress Tracker's controller reads it from the tracker. */
    private static OperationStatusModel shown(Long id) throws Exception {
        // Reads every operation anew on each call and scans for the id, so each poll sees the
        // tracker's latest state.
        OperationDetailsCollection all = new OperationDetailsController(new OperationDetailsCollection()).getAllOperations();
        for (Iterator<OperationStatusModel> it = all.getIterator(); it.hasNext();) {
            OperationStatusModel operation = it.next();
            if (operation.getOperationStatusID().equals(id)) {
                return operation;
            }
        }
        throw new AssertionError("not in the tracker: " + id);
    }
}

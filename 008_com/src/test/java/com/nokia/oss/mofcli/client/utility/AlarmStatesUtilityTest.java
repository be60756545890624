package com.nokia.oss.mofcli.client.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

/**
 * The alarm states of objects as the Objects explorer's alarm states aspect fetches them: through the
 * client's alarm states connector to the state service (cell/persistent/FM.StateServiceRemote), which the
 * container stand-in runs on the Oracle-mode database of the stand-in server (stubs/server/fm-h2.sql).
 */
class AlarmStatesUtilityTest {

    /**
     * An in-memory H2 database in Oracle mode; DB_CLOSE_DELAY=-1 keeps it alive after the insert's
     * connection closes, so the state service sees the same rows, and INIT runs the schema script
     * when a connection opens.
     */
    private static final String URL = "jdbc:h2:mem:states;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    /**
     * Gives the client a naming context built with the same WebSphere factory as the system
     * property; resetContext has nothing to drop because each call builds a new context.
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
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "alarms");
        System.setProperty("jdbc.FMDataSource.password", "alarms");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            // BSC-1 gets three rows whose terminated time lies far ahead, plus row 74, already
            // terminated and with the latest update timestamp. BSC-2 has only the terminated row
            // 75, MRBTS-1 has the single open row 76, and BSC-3 has none.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, SEVERITY,"
                + " ACK_STATUS, ALARM_STATUS, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES"
                + " (71, 3001, 'N-71', 7701, '2024-05-01 09:00:00', 'PLMN-PLMN/BSC-1', 5, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:00:00'),"
                + " (72, 3001, 'N-72', 7702, '2024-05-01 09:05:00', 'PLMN-PLMN/BSC-1', 4, 1, 1, '9999-12-31 23:59:59', '2024-05-01 09:06:00'),"
                + " (73, 3001, 'N-73', 7703, '2024-05-01 09:10:00', 'PLMN-PLMN/BSC-1', 2, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:10:00'),"
                + " (74, 3001, 'N-74', 7704, '2024-05-01 09:15:00', 'PLMN-PLMN/BSC-1', 3, 2, 1, '2024-05-01 09:20:00', '2024-05-01 09:20:00'),"
                + " (75, 3002, 'N-75', 7705, '2024-05-01 09:30:00', 'PLMN-PLMN/BSC-2', 5, 2, 1, '2024-05-01 09:40:00', '2024-05-01 09:40:00'),"
                + " (76, 4, 'N-76', 7706, '2024-05-01 10:00:00', 'PLMN-PLMN/MRBTS-1', 4, 2, 1, '9999-12-31 23:59:59', '2024-05-01 10:00:00')");
        }
    }

    /**
     * Active alarms count per severity and unacknowledged; a terminated one only moves the last change;
     * an object without alarms is left out (the aspect then shows no alarms).
     */
    @Test
    void alarmStatesAreCountedFromTheActiveAlarms() throws Exception {
        // A TreeSet fixes the DN order of the request; BSC-3, having no rows, is expected to be
        // absent from the result.
        Map<String, AlarmStateCounter> states = AlarmStatesUtility.getAlarmStates(
            new TreeSet<String>(Arrays.asList("PLMN-PLMN/BSC-1", "PLMN-PLMN/BSC-2", "PLMN-PLMN/BSC-3")));

        Map<String, String> shown = new TreeMap<String, String>();
        for (Map.Entry<String, AlarmStateCounter> state : states.entrySet()) {
            AlarmStateCounter c = state.getValue();
            shown.put(state.getKey(), c.getCriticalCount() + "/" + c.getMajorCount() + "/" + c.getMinorCount() + "/"
                + c.getWarningCount() + " unacked " + c.getNonAckCount() + " max " + c.getMaxSeverity() + " at " + c.getTimeStamp());
        }
        // BSC-1's counts come from rows 71 to 73 only, while its time stamp is the update
        // timestamp of terminated row 74, the latest of its rows; BSC-2 has no counts and takes
        // row 75's update time.
        assertEquals("{PLMN-PLMN/BSC-1=1/1/0/1 unacked 2 max CRITICAL at 2024-05-01 09:20:00.0,"
            + " PLMN-PLMN/BSC-2=0/0/0/0 unacked 0 max CLEARED at 2024-05-01 09:40:00.0}", shown.toString());
    }

    /**
     * The Objects explorer's objects come from the FM topology with their alarm states, which their
     * Properties show from the first load on (the poll then reports only the changes).
     */
    @Test
    void theExplorersObjectsComeWithTheirAlarmStates() throws Exception {
        Map<String, String> shown = new TreeMap<String, String>();
        for (AlarmingObjectLite object : FMTopologyMOReader.queryChildObjects("PLMN-PLMN")) {
            AlarmStateCounter c = object.getAlarmStateCounter();
            shown.put(object.getDN(), c.getMajorCount() + " unacked " + c.getNonAckCount() + " max " + c.getMaxSeverity()
                + " at " + c.getTimeStamp().getTime());
        }
        // MRBTS-1's count comes from row 76, and its time equals that row's timestamp in
        // milliseconds; the two objects without rows report zero counts, CLEARED and time 0.
        assertEquals("{PLMN-PLMN/MRBTS-1=1 unacked 1 max MAJOR at " + java.sql.Timestamp.valueOf("2024-05-01 10:00:00").getTime()
            + ", PLMN-PLMN/MRBTS-2=0 unacked 0 max CLEARED at 0, PLMN-PLMN/SBTS-3=0 unacked 0 max CLEARED at 0}", shown.toString());
    }
}

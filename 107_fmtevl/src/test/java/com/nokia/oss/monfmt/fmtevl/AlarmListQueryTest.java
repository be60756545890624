package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desfis.fisdba.CompositeFilterValueImpl;
import com.nokia.oss.desfis.fisdba.SimpleFilterValueImpl;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjAlarmKey;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.QueryAlarmPipeStatusClient;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.ConditionProcessor;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmCounts;
import javax.oss.fault.AlarmValue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.lookup.Lookups;

/**
 * The alarm list's query of the active alarms: the conditions that the client's filter connectors add
 * (not cleared, not terminated, not filtered, any alarming object), sent with the client's remote calls
 * to the alarm monitor session, which the container stand-in runs on the repository's alarm type and
 * the Oracle-mode database of the stand-in server (stubs/server/fm-h2.sql); the list's counters, an
 * alarm's row of Export to CSV and the alarm flow status come from the same session.
 */
class AlarmListQueryTest {

    private static final String URL = "jdbc:h2:mem:alarmlist;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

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
        FmDataSources.use("FMDataSource", URL);
        // the filter services bean, which makes the filter of the monitor's query by key (an alarm's aspects)
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, LIFTED_DN,"
                + " SEVERITY, ALARM_STATUS, FILTERED_FROM, TERMINATED_TIME, TEXT, ACK_STATUS) VALUES"
                + " (61, 3001, 'N-61', 7601, '2024-05-01 09:00:00', 'PLMN-PLMN/BSC-1', 'PLMN-PLMN/BSC-1', 5, 1, 0, '9999-12-31 23:59:59', 'Cell down', 1),"
                + " (62, 3002, 'N-62', 7602, '2024-05-01 09:10:00', 'PLMN-PLMN/BSC-2', 'PLMN-PLMN/BSC-2', 3, 1, 0, '9999-12-31 23:59:59', 'Fan failure', 2),"
                + " (63, 3003, 'N-63', 7603, '2024-05-01 09:20:00', 'PLMN-PLMN/BSC-3', 'PLMN-PLMN/BSC-3', 5, 1, 8, '9999-12-31 23:59:59', 'Filtered out', 2),"
                + " (64, 3004, 'N-64', 7604, '2024-05-01 09:30:00', 'PLMN-PLMN/BSC-4', 'PLMN-PLMN/BSC-4', 4, 1, 0, '2024-05-01 10:00:00', 'Terminated', 2)");
        }
        // the domain model of the alarm client's agents (105's layer) on the repository's types
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
    }

    @Test
    void theActiveAlarmsComeNewestFirst() throws Exception {
        OssjRemoteConnector connector = OssjRemoteConnector.getDefault();
        NokiaIteratorWrapper result = activeAlarms();

        StringBuilder alarms = new StringBuilder();
        for (AlarmValue alarm : connector.getNextAlarms(result.getIterator(), 10)) {
            NokiaAlarmValue value = (NokiaAlarmValue) alarm;
            alarms.append(value.getAlarmNumber()).append(' ').append(((NokiaAlarmKey) value.getAlarmKey()).getDN())
                .append(" severity ").append(value.getSeverity()).append(", ").append(value.getAdditionalText()).append("; ");
        }
        assertEquals("7602 PLMN-PLMN/BSC-2 severity 3, Fan failure; 7601 PLMN-PLMN/BSC-1 severity 5, Cell down; ",
            alarms.toString());
    }

    /**
     * The list's severity counters (the monitor's FMS_FX_ALARM_COUNT) count the active alarms, filtered
     * or not, and no ended one.
     */
    @Test
    void theCountersCountTheActiveAlarms() throws Exception {
        AlarmCounts counts = activeAlarms().getAlarmsCount();

        assertEquals("critical 2, major 0, minor 1", "critical " + counts.getCriticalCount() + ", major " + counts.getMajorCount()
            + ", minor " + counts.getMinorCount());
    }

    /**
     * Export to CSV's row of an alarm (ExportButtonAction writes AlarmModelObject.stringify) names it and
     * its acknowledgement and cancel status as the alarm list shows them; its trouble ticket field stays
     * empty, as no trouble ticket client serves the model's aspect.
     */
    @Test
    void anAlarmsExportRowHoldsItsFields() throws Exception {
        DomainEntity alarm = DomainEntity.instance("MONFMC_Alarm", OssjAlarmKey.instance(61, 3001, "N-61", 7601,
            Timestamp.valueOf("2024-05-01 09:00:00").getTime(), "PLMN-PLMN/BSC-1"));

        EventListDataSource list = new EventListDataSource(new DesktopController(null), new ActiveEventFilterImpl());
        String[] row = new AlarmModelObject(alarm, list, false).stringify();

        assertEquals("N-61 7601 Cell down PLMN-PLMN/BSC-1, Acknowledged, Active, trouble ticket null", row[0] + " " + row[1]
            + " " + row[7] + " " + row[8] + ", " + row[10] + ", " + row[13] + ", trouble ticket " + row[30]);
    }

    /**
     * The alarm flow status poll (FMPipeStatus) reads a pipe of the FM server with its status, tooltip,
     * process id and last update.
     */
    @Test
    void theAlarmPipesStatusIsItsRows() throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FM_PIPE_STATUS (PS_PIPE_ID, PS_TOOLTIP, PS_STATUS, PS_LAST_UPDATED, PS_SYS_TYPE)"
                + " VALUES (1, 'Latency 2 s', 0, '2024-05-01 10:00:00', 0)");
        }

        List<?> status = QueryAlarmPipeStatusClient.getDefault().queryAlarmPipeStatus();

        assertEquals("[0] [Latency 2 s] [1] " + Timestamp.valueOf("2024-05-01 10:00:00").getTime(),
            status.get(0) + " " + status.get(1) + " " + status.get(2) + " " + ((List<?>) status.get(3)).get(0));
    }

    private static NokiaIteratorWrapper activeAlarms() throws Exception {
        ConditionProcessor conditions = new ConditionProcessor();
        SimpleFilterValueImpl anyObject = new SimpleFilterValueImpl();
        anyObject.setResultClassByName("MONFMC_Alarm");
        conditions.addAllAlarmsDNCondition(anyObject);
        SimpleFilterValueImpl active = new SimpleFilterValueImpl();
        active.setResultClassByName("MONFMC_Alarm");
        conditions.addTerminatedTimeCondition(active);
        conditions.addAlarmClearStatusCondition(active);
        conditions.addFitlerStatusCondition(active);
        CompositeFilterValueImpl filter = new CompositeFilterValueImpl();
        filter.setResultClassByName("MONFMC_Alarm");
        filter.setChildren(new FilterValue[] { anyObject });
        filter.setCompoundChildren(active);
        OssjRemoteConnector connector = OssjRemoteConnector.getDefault();
        QueryByFilterValue query = connector.performRemoteMakeOperation(QueryByFilterValue.class, "alarm list");
        query.setFilter(filter);
        query.setRownum(100);
        return connector.performRemoteQueryOperationWithAlarmCount(new NamedQueryValue[] { query },
            connector.getEmptyStrings(), "alarm list");
    }
}

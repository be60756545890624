/*
 * Seeds one topology row and four alarms, builds the history tool's composite filter through the
 * client's processors with one all-alarms DN condition as its only child, and runs it through the
 * connector's query by filter. The alarms read back show which rows the history keeps and in what
 * order.
 */
package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desfis.fisdba.CompositeFilterValueImpl;
import com.nokia.oss.desfis.fisdba.SimpleFilterValueImpl;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.CompositeFilterValueProcessor;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.ConditionProcessor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.Context;
import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmValue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The alarm history's query: the conditions of the client's filter processors for the history tool (the
 * alarms inserted since their object's last visible alarm time in the FM topology), run by the alarm
 * monitor session on the stand-in server's Oracle-mode database (stubs/server/fm-h2.sql).
 */
class AlarmHistoryQueryTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so rows inserted
     * here are seen by the session's own connections; INIT runs the table script whenever a
     * connection opens.
     */
    private static final String URL = "jdbc:h2:mem:alarmhistory;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @BeforeAll
    static void alarmsInTheDatabase() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // Both data sources use this database; the second appends the filter tables' script so the
        // filter services find their tables beside the alarm tables.
        FmDataSources.use("FMDataSource", URL);
        // the filter services bean's data source: the filter tables (068_fisdba's fisdba.sql) in the same database
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            // Topology row for NE_GID 3101, whose time lies after alarm 71's insert time and
            // before those of 72 and 73.
            st.execute("INSERT INTO FM_TOPOLOGY VALUES (3101, '2024-05-01 09:05:00')");
            // 71 was inserted before that topology time and 74 is on NE_GID 3102, which has no
            // topology row; 72 (terminated) and 73 (active) are inserted after it on 3101, so only
            // these two should come back.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, LIFTED_DN,"
                + " SEVERITY, ALARM_STATUS, INSERT_TIME, TERMINATED_TIME, TEXT) VALUES"
                + " (71, 3101, 'N-71', 7701, '2024-05-01 09:00:00', 'PLMN-PLMN/BSC-1', 'PLMN-PLMN/BSC-1', 5, 0, '2024-05-01 09:00:00', '2024-05-01 09:01:00', 'Before the object'),"
                + " (72, 3101, 'N-72', 7702, '2024-05-01 09:10:00', 'PLMN-PLMN/BSC-1', 'PLMN-PLMN/BSC-1', 3, 0, '2024-05-01 09:10:00', '2024-05-01 09:30:00', 'Cancelled'),"
                + " (73, 3101, 'N-73', 7703, '2024-05-01 09:20:00', 'PLMN-PLMN/BSC-1', 'PLMN-PLMN/BSC-1', 4, 1, '2024-05-01 09:20:00', '9999-12-31 23:59:59', 'Active'),"
                + " (74, 3102, 'N-74', 7704, '2024-05-01 09:20:00', 'PLMN-PLMN/BSC-2', 'PLMN-PLMN/BSC-2', 4, 1, '2024-05-01 09:20:00', '9999-12-31 23:59:59', 'No topology')");
        }
    }

    @Test
    void theHistoryHoldsTheAlarmsSinceTheObjectsLastVisibleAlarmTime() throws Exception {
        SimpleFilterValueImpl anyObject = new SimpleFilterValueImpl();
        anyObject.setResultClassByName("MONFMC_Alarm");
        // The all-alarms DN condition matches any object, so whatever the history leaves out is
        // due to the composite filter alone.
        new ConditionProcessor().addAllAlarmsDNCondition(anyObject);
        CompositeFilterValueImpl filter = new CompositeFilterValueImpl();
        filter.setResultClassByName("MONFMC_Alarm");
        // The composite starts with no children; after processing, its children are replaced by
        // the single DN condition.
        filter.setChildren(new FilterValue[0]);
        // EventHistory selects the history tool's processing; getSqlFilterValue gives the
        // composite that is sent in the query.
        CompositeFilterValue history = new CompositeFilterValueProcessor()
            .processCompositeFilterValue("EventHistory", new AlarmGenericFilter(), filter).getSqlFilterValue();
        history.setChildren(new FilterValue[] { anyObject });
        OssjRemoteConnector connector = OssjRemoteConnector.getDefault();
        QueryByFilterValue query = connector.performRemoteMakeOperation(QueryByFilterValue.class, "alarm history");
        query.setFilter(history);
        // A limit of 100 rows is far above the two expected, so truncation cannot hide an extra
        // row.
        query.setRownum(100);

        // getEmptyStrings names no attributes; alarm number and additional text are still read
        // below.
        NokiaIteratorWrapper result = connector.performRemoteQueryOperationWithAlarmCount(new NamedQueryValue[] { query },
            connector.getEmptyStrings(), "alarm history");

        StringBuilder alarms = new StringBuilder();
        // At most ten alarms are read; each adds its number, text and a trailing "; ", so the
        // expected string ends with one.
        for (AlarmValue alarm : connector.getNextAlarms(result.getIterator(), 10)) {
            alarms.append(((NokiaAlarmValue) alarm).getAlarmNumber()).append(' ').append(alarm.getAdditionalText()).append("; ");
        }
        // 7703, the later insert, comes before 7702; 71 and 74 must be absent.
        assertEquals("7703 Active; 7702 Cancelled; ", alarms.toString());
    }
}

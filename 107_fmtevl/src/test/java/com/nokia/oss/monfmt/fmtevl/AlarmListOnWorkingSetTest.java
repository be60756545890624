package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjConnectingEntityBodyIterator;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterExecutor;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;

import javax.naming.Context;
import javax.oss.NamedQueryValue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Alarm List on a working set of the Objects explorer ("Tampere and Oulu sites" of the stand-in server's
 * network.properties: Tampere site and Oulu site), with Options' "Include child objects" off: the list holds
 * the alarms of the working set's objects, and its next poll adds those put in since and no other object's.
 */
class AlarmListOnWorkingSetTest {

    private static final String URL = "jdbc:h2:mem:alarmlistonworkingset;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    private static final String ALARM = "INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER,"
        + " ALARM_TIME, DN, LIFTED_DN, SEVERITY, ALARM_STATUS, FILTERED_FROM, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES ";

    @BeforeAll
    static void alarmsOfTheNetwork() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        FmDataSources.use("FMDataSource", URL);
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        FmDataSources.use("DatabaseUtilities", URL);
        insert("(91, 8, 8, 'N-91', 7901, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-2', 'PLMN-PLMN/MRBTS-2', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:00:00'),"
            + " (92, 10, 8, 'N-92', 7902, '2024-05-01 09:10:00', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 3, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:10:00'),"
            + " (93, 4, 4, 'N-93', 7903, '2024-05-01 09:20:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 5, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:20:00'),"
            + " (94, 11, 11, 'N-94', 7904, '2024-05-01 09:30:00', 'PLMN-PLMN/SBTS-3', 'PLMN-PLMN/SBTS-3', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:30:00')");
    }

    @Test
    void theListOfAWorkingSetHoldsTheAlarmsOfItsObjects() throws Exception {
        assertEquals("7904 7901 ", numbers(query(workingSetList())));
    }

    @Test
    void theNextPollAddsTheAlarmsOfItsObjectsPutInSince() throws Exception {
        EventFilter list = workingSetList();
        query(list);
        insert("(95, 11, 11, 'N-95', 7905, '2024-05-02 09:00:00', 'PLMN-PLMN/SBTS-3', 'PLMN-PLMN/SBTS-3', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-02 09:00:00'),"
            + " (96, 4, 4, 'N-96', 7906, '2024-05-02 09:10:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-02 09:10:00')");
        // as 105's OssjPollingEventAgent asks for the alarms updated since its last poll, with the working set
        // option of the list that its query registered, and 107's list filters each polled alarm
        OssjRemoteConnector connector = OssjRemoteConnector.getDefault();
        QueryByMoreAttributesValue poll = connector.performRemoteMakeOperation(QueryByMoreAttributesValue.class, "poll");
        poll.setLastUpdateVersionNumber(Timestamp.valueOf("2024-05-02 00:00:00").getTime());
        poll.setRownum(10000);
        poll.setPreferredIterator(2);
        poll.setWorkingSetFilterApplied(true);
        poll.setIncludeChildren(false);
        EntityBodyIterator polled = new OssjConnectingEntityBodyIterator(connector.performRemoteQueryOperationWithAlarmCount(
            new NamedQueryValue[] { poll }, connector.getEmptyStrings(), "poll").getIterator());
        EventListDataSource rows = new EventListDataSource(new DesktopController(null) {
            private PreferenceController columns;

            @Override
            public PreferenceController getPreferenceController() {
                if (columns == null) {
                    columns = PreferenceController.instance(this, null);
                }
                return columns;
            }
        }, list);
        StringBuilder shown = new StringBuilder();
        while (polled.hasNext()) {
            DomainEntity alarm = polled.next().intern().getReference();
            if (((FilterExecutor) list).isFilteredIn(new AlarmModelObject(alarm, rows, false), false)) {
                shown.append(alarm.getAttributeValue("MONFMC_AlarmBaseAspect", "alarmNumber")).append(' ');
            }
        }
        assertEquals("7905 ", shown.toString());
    }

    /** The list's filter of the working set, as the Objects explorer has it from the managed-object agent. */
    private static EventFilter workingSetList() throws Exception {
        MofInterfaceAgent objects = (MofInterfaceAgent) AgentLookup.getDefault().lookup(MofInterfaceAgent.NAME);
        DomainEntity workingSet = objects.queryInstancesOfClass(
            MetaModel.getDefault().getClassDef("com.jalrorio.netact.nasda.common", "1.0", "WSET")).next();
        return new CommonEventFilterCreator().createEventFilter(ActiveEventFilter.class, null, Arrays.asList(workingSet));
    }

    /** The alarms that the list's data source reads with its filter. */
    private static EntityIterator query(EventFilter list) throws Exception {
        return ((FilterExecutor) list).performQuery((AlarmQueryAgent) AgentLookup.getDefault().lookup("MONFMC_QueryAlarms"), "")
            .getEntityIterator();
    }

    private static String numbers(EntityIterator alarms) throws Exception {
        StringBuilder listed = new StringBuilder();
        while (alarms.hasNext()) {
            listed.append(alarms.next().getAttributeValue("MONFMC_AlarmBaseAspect", "alarmNumber")).append(' ');
        }
        return listed.toString();
    }

    private static void insert(String rows) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute(ALARM + rows);
        }
    }
}

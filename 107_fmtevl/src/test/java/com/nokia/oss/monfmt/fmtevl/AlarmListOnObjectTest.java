package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperServiceBean;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteriaImpl;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.nokia.oss.descor.corbas.configuration.DefraPreferencesFactory;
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
 * Alarm List on an object of the Objects explorer (the popup's EventListLaunchNodeAction), on the stand-in
 * server's network.properties: the filter that the action makes of a managed object lists the active alarms of
 * the object and of the objects under it; of a maintenance region or site, those of the objects that relate to
 * it (relation.MR, relation.SITE); of a static working set, those of its objects (Options' "Include child
 * objects" off), and its next poll adds those put in since on them, and no other object's; of a dynamic working
 * set, those of the objects that meet its criteria, past the working set object limit that the program's system
 * preferences (060's factory) serve.
 */
class AlarmListOnObjectTest {

    private static final String URL = "jdbc:h2:mem:alarmlistonobject;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    private static final String ALARM = "INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER,"
        + " ALARM_TIME, DN, LIFTED_DN, SEVERITY, ALARM_STATUS, FILTERED_FROM, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES ";

    @BeforeAll
    static void alarmsOfTheNetwork() throws Exception {
        // the program's system preferences (run.sh names the factory) with the served soft limit of a working set's objects
        System.setProperty("java.util.prefs.PreferencesFactory", DefraPreferencesFactory.class.getName());
        System.setProperty("OESClientPreferences/com/nokia/oss/monfmc/ObjectLimit", "500");
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        FmDataSources.use("FMDataSource", URL);
        // the filter services bean, which makes the filter values of the list's filter
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        // the database time that the query agent takes as the start of its polling
        FmDataSources.use("DatabaseUtilities", URL);
        sql(ALARM + "(91, 8, 8, 'N-91', 7901, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-2', 'PLMN-PLMN/MRBTS-2', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:00:00'),"
            + " (92, 10, 8, 'N-92', 7902, '2024-05-01 09:10:00', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 3, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:10:00'),"
            + " (93, 4, 4, 'N-93', 7903, '2024-05-01 09:20:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 5, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:20:00'),"
            + " (94, 11, 11, 'N-94', 7904, '2024-05-01 09:30:00', 'PLMN-PLMN/SBTS-3', 'PLMN-PLMN/SBTS-3', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:30:00'),"
            + " (95, 5, 4, 'N-95', 7905, '2024-05-01 09:40:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1', 'PLMN-PLMN/MRBTS-1/LNBTS-1', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:40:00'),"
            + " (96, 6, 4, 'N-96', 7906, '2024-05-01 09:50:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1', 'PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-01 09:50:00')");
    }

    @Test
    void theListOfAnObjectHoldsItsAlarmsAndThoseOfItsChildren() throws Exception {
        assertEquals("7902 7901 ", numbers(query(list("com.jalrorio.netact.nasda.connectivity", "MRBTS", "PLMN-PLMN/MRBTS-2"))));
    }

    @Test
    void theListOfARegionOrSiteHoldsTheAlarmsOfItsRelatedObjects() throws Exception {
        // Espoo region: MRBTS-1 and LNBTS-1 relate to it, not LNCEL-1; Tampere site: MRBTS-2, not its cell
        assertEquals("7905 7903 ", numbers(query(list("com.jalrorio.netact.nasda.common", "MR", "MRC-1/MR-1"))));
        assertEquals("7901 ", numbers(query(list("com.jalrorio.netact.nasda.common", "SITE", "SITEC-1/SITE-2"))));
    }

    @Test
    void theListOfAWorkingSetHoldsTheAlarmsOfItsObjects() throws Exception {
        assertEquals("7904 7901 ", numbers(query(list("com.jalrorio.netact.nasda.common", "WSET", "WSETC-1/WSET-1"))));
    }

    @Test
    void theListOfADynamicWorkingSetHoldsTheAlarmsOfTheObjectsThatMeetItsCriteria() throws Exception {
        // as Create Working Set saves Object Search's criteria (Name equal Tampere site)
        SearchCriteria search = new SearchCriteria();
        search.addAttributeCriteria(new AttributeCriteriaImpl(Arrays.asList(MOType.NASDA), new Condition("name", "equal", "Tampere site")));
        WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
        criteria.setSearchCriteria(search);
        WorkingSet dynamic = new WorkingSet(criteria);
        dynamic.setName("Object Search 0");
        String dn = new WorkingSetWrapperServiceBean().create(dynamic).getDN();
        assertEquals("7901 ", numbers(query(list("com.jalrorio.netact.nasda.common", "WSET", dn))));
    }

    @Test
    void theNextPollOfAWorkingSetsListAddsTheAlarmsOfItsObjectsPutInSince() throws Exception {
        EventFilter list = list("com.jalrorio.netact.nasda.common", "WSET", "WSETC-1/WSET-1");
        query(list);
        sql(ALARM + "(97, 11, 11, 'N-97', 7907, '2024-05-02 09:00:00', 'PLMN-PLMN/SBTS-3', 'PLMN-PLMN/SBTS-3', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-02 09:00:00'),"
            + " (98, 4, 4, 'N-98', 7908, '2024-05-02 09:10:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 4, 1, 0, '9999-12-31 23:59:59', '2024-05-02 09:10:00')");
        try {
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
            assertEquals("7907 ", shown.toString());
        } finally {
            sql("DELETE FROM FMS_FX_ALARM WHERE CONSEC_NBR IN (97, 98)");
        }
    }

    /** Alarm List's filter of the object of the class and DN, as the Objects explorer has it from the managed-object agent. */
    private static EventFilter list(String adaptation, String className, String dn) throws Exception {
        MofInterfaceAgent objects = (MofInterfaceAgent) AgentLookup.getDefault().lookup(MofInterfaceAgent.NAME);
        EntityIterator instances = objects.queryInstancesOfClass(MetaModel.getDefault().getClassDef(adaptation, "1.0", className));
        DomainEntity object = instances.next();
        while (!dn.equals(object.getAttributeValue("CommonAspect", "distinguishedName"))) {
            object = instances.next();
        }
        return new CommonEventFilterCreator().createEventFilter(ActiveEventFilter.class, null, Arrays.asList(object));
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

    private static void sql(String statement) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute(statement);
        }
    }
}

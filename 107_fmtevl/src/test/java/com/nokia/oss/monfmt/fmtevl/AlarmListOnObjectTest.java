package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterExecutor;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;

import javax.naming.Context;

import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Alarm List on an object of the Objects explorer (the popup's EventListLaunchNodeAction): the filter that
 * the action makes of the managed object (Tampere site of the stand-in server's network.properties) lists
 * the active alarms of the object and of the objects under it, and no other object's.
 */
class AlarmListOnObjectTest {

    private static final String URL = "jdbc:h2:mem:alarmlistonobject;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @Test
    void theListOfAnObjectHoldsItsAlarmsAndThoseOfItsChildren() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        FmDataSources.use("FMDataSource", URL);
        // the filter services bean, which makes the filter values of the list's filter
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        // the database time that the query agent takes as the start of its polling
        FmDataSources.use("DatabaseUtilities", URL);
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, LIFTED_DN,"
                + " SEVERITY, ALARM_STATUS, FILTERED_FROM, TERMINATED_TIME) VALUES"
                + " (91, 8, 8, 'N-91', 7901, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-2', 'PLMN-PLMN/MRBTS-2', 4, 1, 0, '9999-12-31 23:59:59'),"
                + " (92, 10, 8, 'N-92', 7902, '2024-05-01 09:10:00', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 3, 1, 0, '9999-12-31 23:59:59'),"
                + " (93, 4, 4, 'N-93', 7903, '2024-05-01 09:20:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 5, 1, 0, '9999-12-31 23:59:59')");
        }
        // Tampere site, as the Objects explorer has it from the managed-object agent
        MofInterfaceAgent objects = (MofInterfaceAgent) AgentLookup.getDefault().lookup(MofInterfaceAgent.NAME);
        EntityIterator sites = objects.queryInstancesOfClass(
            MetaModel.getDefault().getClassDef("com.jalrorio.netact.nasda.connectivity", "1.0", "MRBTS"));
        DomainEntity tampere = sites.next();
        while (!"PLMN-PLMN/MRBTS-2".equals(tampere.getAttributeValue("CommonAspect", "distinguishedName"))) {
            tampere = sites.next();
        }

        EventFilter list = new CommonEventFilterCreator().createEventFilter(ActiveEventFilter.class, null, Arrays.asList(tampere));
        // as the list's data source runs its filter
        EntityIterator alarms = ((FilterExecutor) list).performQuery(
            (AlarmQueryAgent) AgentLookup.getDefault().lookup("MONFMC_QueryAlarms"), "").getEntityIterator();

        StringBuilder listed = new StringBuilder();
        while (alarms.hasNext()) {
            listed.append(alarms.next().getAttributeValue("MONFMC_AlarmBaseAspect", "alarmNumber")).append(' ');
        }
        assertEquals("7902 7901 ", listed.toString());
    }
}

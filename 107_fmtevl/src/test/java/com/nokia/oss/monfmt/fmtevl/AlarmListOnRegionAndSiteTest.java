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
 * Alarm List on a maintenance region and on a site of the Objects explorer: the list's filter (the region's mrDN,
 * the site's siteDN condition) lists the active alarms of the objects that relate to the region or site in the stand-in
 * server's network.properties (relation.MR, relation.SITE), and not those of their children or of other objects.
 */
class AlarmListOnRegionAndSiteTest {

    private static final String URL = "jdbc:h2:mem:alarmlistonregionandsite;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @Test
    void theListOfARegionOrSiteHoldsTheAlarmsOfItsRelatedObjects() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        FmDataSources.use("FMDataSource", URL);
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        FmDataSources.use("DatabaseUtilities", URL);
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, LIFTED_DN,"
                + " SEVERITY, ALARM_STATUS, FILTERED_FROM, TERMINATED_TIME) VALUES"
                + " (81, 4, 4, 'N-81', 8101, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 4, 1, 0, '9999-12-31 23:59:59'),"
                + " (82, 5, 4, 'N-82', 8102, '2024-05-01 09:10:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1', 'PLMN-PLMN/MRBTS-1/LNBTS-1', 4, 1, 0, '9999-12-31 23:59:59'),"
                + " (83, 6, 4, 'N-83', 8103, '2024-05-01 09:20:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1', 'PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-1', 4, 1, 0, '9999-12-31 23:59:59'),"
                + " (84, 8, 8, 'N-84', 8104, '2024-05-01 09:30:00', 'PLMN-PLMN/MRBTS-2', 'PLMN-PLMN/MRBTS-2', 4, 1, 0, '9999-12-31 23:59:59'),"
                + " (85, 10, 8, 'N-85', 8105, '2024-05-01 09:40:00', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 'PLMN-PLMN/MRBTS-2/LNBTS-2/LNCEL-3', 4, 1, 0, '9999-12-31 23:59:59')");
        }

        // Espoo region (MRBTS-1 and LNBTS-1 relate to it) and Tampere site (MRBTS-2), as the Objects explorer has them
        assertEquals("8102 8101 ", listed(object("MR", "MRC-1/MR-1")));
        assertEquals("8104 ", listed(object("SITE", "SITEC-1/SITE-2")));
    }

    private static DomainEntity object(String className, String dn) throws Exception {
        MofInterfaceAgent objects = (MofInterfaceAgent) AgentLookup.getDefault().lookup(MofInterfaceAgent.NAME);
        EntityIterator instances = objects.queryInstancesOfClass(
            MetaModel.getDefault().getClassDef("com.jalrorio.netact.nasda.common", "1.0", className));
        DomainEntity object = instances.next();
        while (!dn.equals(object.getAttributeValue("CommonAspect", "distinguishedName"))) {
            object = instances.next();
        }
        return object;
    }

    /** The alarm numbers that Alarm List on the object lists, as the list's data source runs its filter. */
    private static String listed(DomainEntity object) throws Exception {
        EventFilter list = new CommonEventFilterCreator().createEventFilter(ActiveEventFilter.class, null, Arrays.asList(object));
        EntityIterator alarms = ((FilterExecutor) list).performQuery(
            (AlarmQueryAgent) AgentLookup.getDefault().lookup("MONFMC_QueryAlarms"), "").getEntityIterator();
        StringBuilder listed = new StringBuilder();
        while (alarms.hasNext()) {
            listed.append(alarms.next().getAttributeValue("MONFMC_AlarmBaseAspect", "alarmNumber")).append(' ');
        }
        return listed.toString();
    }
}

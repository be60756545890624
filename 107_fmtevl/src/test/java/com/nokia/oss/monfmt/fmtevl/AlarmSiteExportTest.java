package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjAlarmKey;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;

import javax.naming.Context;

import org.junit.jupiter.api.Test;
import org.netbeans.core.startup.MainLookup;
import org.openide.util.lookup.Lookups;

/**
 * Export to CSV's row of an alarm on Espoo site (PLMN-PLMN/MRBTS-1 of the stand-in server's
 * network.properties) names its site with the site's address and priority: the alarm monitor's
 * enrichment (007's site data fetcher) reads them from the related site's relationship data.
 */
class AlarmSiteExportTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the row
     * inserted below is still there when the beans query it; the name alarmsite keeps it apart
     * from the other tests' databases.
     */
    private static final String URL = "jdbc:h2:mem:alarmsite;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @Test
    void anEspooSiteAlarmsExportRowHoldsItsSitesAddressAndPriority() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // Given as a file URL, resolved against the working directory like the script path in URL.
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toURL().toString());
        FmDataSources.use("FMDataSource", URL);
        FmDataSources.use("oss", URL + FmDataSources.FILTER_TABLES);
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            // A TERMINATED_TIME far in the future and FILTERED_FROM 0 match the active, unfiltered
            // rows that the alarm list test counts.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NE_CONT_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN,"
                + " LIFTED_DN, SEVERITY, ALARM_STATUS, FILTERED_FROM, TERMINATED_TIME) VALUES (71, 4, 4, 'N-71', 7701,"
                + " '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-1', 'PLMN-PLMN/MRBTS-1', 4, 1, 0, '9999-12-31 23:59:59')");
        }
        new MetadataSession().initializeMetadata();
        MainLookup.moduleLookupReady(Lookups.forPath("Services"));
        // The key repeats the inserted row's CONSEC_NBR 71, NE_GID 4, notification id, alarm
        // number, alarm time and DN.
        DomainEntity alarm = DomainEntity.instance("MONFMC_Alarm", OssjAlarmKey.instance(71, 4, "N-71", 7701,
            Timestamp.valueOf("2024-05-01 09:00:00").getTime(), "PLMN-PLMN/MRBTS-1"));

        EventListDataSource list = new EventListDataSource(new DesktopController(null), new ActiveEventFilterImpl());
        String[] row = new AlarmModelObject(alarm, list, false).stringify();

        // Site, Site priority, Site address
        assertEquals("Espoo, 1, Asemakatu 1, Espoo", row[18] + ", " + row[19] + ", " + row[20]);
    }
}

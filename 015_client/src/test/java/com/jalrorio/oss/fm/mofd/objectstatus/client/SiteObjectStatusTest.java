/*
 * Before any test runs, sets the naming factory, the network file and the in-memory database
 * through system properties, and adds three alarms. The test then reads the root rows and the
 * first root's children through the agent and compares them as formatted strings. The root DNs
 * must be fetched before the root rows, and the children request reuses the first root's global
 * id.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The SingleRAN Site View's data through the client's object status agent: the sites of the stand-in
 * server's network file (stubs/server/network.properties) from its object status service, each with the
 * counts of the active alarms under it in the Oracle-mode database (stubs/server/fm-h2.sql).
 */
class SiteObjectStatusTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes,
     * so the rows inserted here remain for the agent's later connections. The script path is
     * relative to the working directory.
     */
    private static final String URL = "jdbc:h2:mem:sites;MODE=Oracle;DB_CLOSE_DELAY=-1;BUILTIN_ALIAS_OVERRIDE=TRUE;"
        + "INIT=RUNSCRIPT FROM '../stubs/server/fm-h2.sql'";

    @BeforeAll
    static void alarmsInTheDatabase() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        System.setProperty("network.url", new java.io.File("../stubs/server/network.properties").toURI().toString());
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "alarms");
        System.setProperty("jdbc.FMDataSource.password", "alarms");
        try (Connection c = DriverManager.getConnection(URL, "alarms", "alarms"); Statement st = c.createStatement()) {
            // Alarms 81 and 82 lie on and below MRBTS-1 and carry the far-future terminated time,
            // while 83 on MRBTS-2 has a real terminated time. The Espoo row counts one critical,
            // one major and one unacknowledged alarm and the Tampere row counts none, so only the
            // first two alarms count as active.
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, SEVERITY,"
                + " ACK_STATUS, ALARM_STATUS, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES"
                + " (81, 2, 'N-81', 7801, '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1/LNCEL-2', 5, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:00:00'),"
                + " (82, 2, 'N-82', 7802, '2024-05-01 09:05:00', 'PLMN-PLMN/MRBTS-1', 4, 1, 1, '9999-12-31 23:59:59', '2024-05-01 09:05:00'),"
                + " (83, 6, 'N-83', 7803, '2024-05-01 09:10:00', 'PLMN-PLMN/MRBTS-2', 5, 2, 1, '2024-05-01 09:20:00', '2024-05-01 09:20:00')");
        }
    }

    @Test
    void singleRanSitesAreTheNetworksSitesWithTheAlarmCountsOfTheirSubtrees() throws Exception {
        ObjectStatusAgent agent = (ObjectStatusAgent) AgentLookup.getDefault().lookup(ObjectStatusAgent.AGENT_NAME);
        GuiParameters sites = new GuiParameters("SingleRAN", new SearchCriteria(true, null, null));

        List<ObjectStatusData> roots = agent.getRootObjects(agent.getRootObjectDNs(sites), sites);
        GuiParameters children = new GuiParameters("SingleRAN", new SearchCriteria(true, null, null));
        // the site's object under the site: <site DN>//<top-most DN>//<object DN>
        String espooSite = "PLMN-PLMN/MRBTS-1//PLMN-PLMN/MRBTS-1//PLMN-PLMN/MRBTS-1";
        // Keyed by the first root's gid, which the expected list shows is the Espoo site. The
        // children answer is then read back under the same three-part DN.
        children.addObjectKey(new GuiObjectKey(roots.get(0).getGid(), espooSite));

        assertEquals(Arrays.asList("SRANSITE-1 [Espoo site] 1/1 unacked 1 Critical", "SRANSITE-2 [Tampere site] 0/0 unacked 0 Cleared",
                "SRANSITE-3 [Oulu site] 0/0 unacked 0 Cleared"), shown(roots));
        assertEquals(Arrays.asList("Espoo eNB 1/0 unacked 1 Critical"),
                shown(agent.getChildren(children).get(espooSite)));
    }

    private static List<String> shown(List<ObjectStatusData> objects) {
        // Renders each row as name, critical/major counts, unacknowledged count and highest
        // severity, the form the expected strings use.
        List<String> shown = new ArrayList<String>();
        for (ObjectStatusData o : objects) {
            shown.add(o.getName() + " " + o.getCriticalAlarmsCount() + "/" + o.getMajorAlarmsCount() + " unacked "
                + o.getUnacknowledgedAlarmsCount() + " " + o.getMaxAlarmSeverity());
        }
        return shown;
    }
}

/*
 * Checks that Refresh of a site view keeps its expanded rows and shows new alarm counts. The
 * server and helpers come from SingleRanSiteViewTest. Each test opens a view, expands rows one
 * level at a time, and waits for the row count after each step. It then inserts alarm rows over
 * JDBC into the same named in-memory database the bean reads and clicks the toolbar's Refresh
 * button. Counts are read on the event thread after waiting for the expected values.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import static com.jalrorio.oss.fm.mofd.objectstatus.tool.view.SingleRanSiteViewTest.objects;
import static com.jalrorio.oss.fm.mofd.objectstatus.tool.view.SingleRanSiteViewTest.onTheView;
import static com.jalrorio.oss.fm.mofd.objectstatus.tool.view.SingleRanSiteViewTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.action.ObjectStatusToolFetcher;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Refresh of a site view with a site open down to an object's children, on the stand-in server's object
 * status service (the internal ids site//top-most//object that the view's refresh reads): the SingleRAN
 * view's sites are MRBTS/SBTS objects, the Site View's the objects under a SITEC container.
 */
class SiteViewRefreshTest {

    @BeforeAll
    static void server() throws Exception {
        // Sets the same system properties and binds the bean again, so these tests run on their
        // own too.
        SingleRanSiteViewTest.server();
    }

    @Test
    void refreshKeepsTheOpenObjectsAndShowsTheCountsOfANewAlarm() throws Exception {
        // Expands SingleRAN site row 0 and then its child; the critical alarm on LNBTS-1 shows as
        // 1 on row 2, the Espoo eNB.
        ObjectStatusTreeTable table = refreshWithAnAlarm("SingleRANSiteView", 0, 71, "PLMN-PLMN/MRBTS-1/LNBTS-1");

        assertEquals(Arrays.asList("SRANSITE-1 [Espoo site]", "Espoo site", "Espoo eNB", "SRANSITE-2 [Tampere site]",
                "SRANSITE-3 [Oulu site]"), objects(table));
        onTheView(() -> assertEquals("1", String.valueOf(table.getValueAt(2, table.getColumnModel().getColumnIndex("Critical")))));
    }

    @Test
    void siteViewRefreshKeepsItsOpenSiteAndShowsTheCountsOfANewAlarm() throws Exception {
        // The Site View lists Espoo, Oulu, Tampere, so row 2 is Tampere; after two expansions row
        // 4 is Tampere eNB. The new alarm counts both on the site and on the object.
        ObjectStatusTreeTable table = refreshWithAnAlarm("SiteView", 2, 72, "PLMN-PLMN/MRBTS-2/LNBTS-2");

        assertEquals(Arrays.asList("Espoo", "Oulu", "Tampere", "Tampere site", "Tampere eNB"), objects(table));
        int critical = table.getColumnModel().getColumnIndex("Critical");
        onTheView(() -> assertEquals("1", String.valueOf(table.getValueAt(2, critical))));
        onTheView(() -> assertEquals("1", String.valueOf(table.getValueAt(4, critical))));
    }

    @Test
    void refreshWithTwoSitesOpenShowsEachSiteTheCountsOfItsOwnObjects() throws Exception {
        ObjectStatusTool tool = ObjectStatusToolFetcher.findDefault("SiteView");
        SwingUtilities.invokeAndWait(tool::componentOpened);
        ObjectStatusTreeTable table = tool.getTreeTable();
        waitFor(() -> table.getRowCount() == 3);
        // Row 0 is Espoo; once its child is shown, Tampere moves to row 3, the row expanded next.
        onTheView(() -> table.getTree().expandRow(0));
        waitFor(() -> table.getRowCount() == 4);
        onTheView(() -> table.getTree().expandRow(3));
        waitFor(() -> table.getRowCount() == 5);
        // One major alarm under each site's MRBTS, so each open site has exactly one alarm of its
        // own.
        addAlarm(73, "PLMN-PLMN/MRBTS-1", 4);
        addAlarm(74, "PLMN-PLMN/MRBTS-2", 4);

        onTheView(() -> tool.getObjectStatusToolBar().getRefreshButton().doClick());
        int major = table.getColumnModel().getColumnIndex("Major");
        waitFor(() -> "1".equals(String.valueOf(table.getValueAt(1, major))) && "1".equals(String.valueOf(table.getValueAt(4, major))));

        List<String> counts = new ArrayList<String>();
        // Sites on rows 0 and 3 and their children on rows 1 and 4 all show 1, so neither site
        // counts the other's alarm.
        onTheView(() -> Arrays.asList(0, 1, 3, 4).forEach(row -> counts.add(String.valueOf(table.getValueAt(row, major)))));
        assertEquals(Arrays.asList("1", "1", "1", "1"), counts);
    }

    /** Opens the view's site on the row and its object, adds a critical alarm on the DN and presses Refresh. */
    private static ObjectStatusTreeTable refreshWithAnAlarm(String view, int site, int consecNbr, String dn) throws Exception {
        ObjectStatusTool tool = ObjectStatusToolFetcher.findDefault(view);
        SwingUtilities.invokeAndWait(tool::componentOpened);
        ObjectStatusTreeTable table = tool.getTreeTable();
        waitFor(() -> table.getRowCount() == 3);
        onTheView(() -> table.getTree().expandRow(site));
        waitFor(() -> table.getRowCount() == 4);
        // site + 1 is the child row that the first expansion showed.
        onTheView(() -> table.getTree().expandRow(site + 1));
        waitFor(() -> table.getRowCount() == 5);

        addAlarm(consecNbr, dn, 5);
        onTheView(() -> tool.getObjectStatusToolBar().getRefreshButton().doClick());
        int critical = table.getColumnModel().getColumnIndex("Critical");
        // site + 2 is the object under that child, the row whose critical count the inserted alarm
        // should raise.
        waitFor(() -> "1".equals(String.valueOf(table.getValueAt(site + 2, critical))));
        return table;
    }

    /** Adds an active, unacknowledged alarm of the severity (5 critical, 4 major) on the DN. */
    private static void addAlarm(int consecNbr, String dn, int severity) throws Exception {
        // A new connection on each call; DB_CLOSE_DELAY=-1 in the URL keeps the named in-memory
        // database alive between connections, so the bean sees the row.
        try (Connection c = DriverManager.getConnection(SingleRanSiteViewTest.URL, "fm", "fm");
                PreparedStatement st = c.prepareStatement("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID,"
                + " ALARM_NUMBER, ALARM_TIME, DN, SEVERITY, ACK_STATUS, ALARM_STATUS, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES (?, 5,"
                + " 'N-' || ?, 7701, '2024-05-01 09:00:00', ?, ?, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:00:00')")) {
            // The number is both the row key and part of the notification id, so each test passes
            // its own number; all tests share one database.
            st.setInt(1, consecNbr);
            st.setInt(2, consecNbr);
            st.setString(3, dn);
            st.setInt(4, severity);
            st.execute();
        }
    }
}

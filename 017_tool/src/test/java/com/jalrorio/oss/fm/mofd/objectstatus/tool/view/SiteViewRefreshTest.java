package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import static com.jalrorio.oss.fm.mofd.objectstatus.tool.view.SingleRanSiteViewTest.objects;
import static com.jalrorio.oss.fm.mofd.objectstatus.tool.view.SingleRanSiteViewTest.onTheView;
import static com.jalrorio.oss.fm.mofd.objectstatus.tool.view.SingleRanSiteViewTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.action.ObjectStatusToolFetcher;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Refresh of a site view with a site open down to an object's children, on the stand-in server's object
 * status service (the internal ids site//top-most//object that the view's refresh reads).
 */
class SiteViewRefreshTest {

    @BeforeAll
    static void server() throws Exception {
        SingleRanSiteViewTest.server();
    }

    @Test
    void refreshKeepsTheOpenObjectsAndShowsTheCountsOfANewAlarm() throws Exception {
        ObjectStatusTool tool = ObjectStatusToolFetcher.findDefault("SingleRANSiteView");
        SwingUtilities.invokeAndWait(tool::componentOpened);
        ObjectStatusTreeTable table = tool.getTreeTable();
        waitFor(() -> table.getRowCount() == 3);
        onTheView(() -> table.getTree().expandRow(0));
        waitFor(() -> table.getRowCount() == 4);
        onTheView(() -> table.getTree().expandRow(1));
        waitFor(() -> table.getRowCount() == 5);

        try (Connection c = DriverManager.getConnection(SingleRanSiteViewTest.URL, "fm", "fm"); Statement st = c.createStatement()) {
            st.execute("INSERT INTO FMS_FX_ALARM (CONSEC_NBR, NE_GID, NOTIFICATION_ID, ALARM_NUMBER, ALARM_TIME, DN, SEVERITY,"
                + " ACK_STATUS, ALARM_STATUS, TERMINATED_TIME, UPDATE_TIMESTAMP) VALUES (71, 5, 'N-71', 7701,"
                + " '2024-05-01 09:00:00', 'PLMN-PLMN/MRBTS-1/LNBTS-1', 5, 2, 1, '9999-12-31 23:59:59', '2024-05-01 09:00:00')");
        }
        onTheView(() -> tool.getObjectStatusToolBar().getRefreshButton().doClick());
        int critical = table.getColumnModel().getColumnIndex("Critical");
        waitFor(() -> "1".equals(String.valueOf(table.getValueAt(2, critical))));

        assertEquals(Arrays.asList("SRANSITE-1 [Espoo site]", "Espoo site", "Espoo eNB", "SRANSITE-2 [Tampere site]",
                "SRANSITE-3 [Oulu site]"), objects(table));
        onTheView(() -> assertEquals("1", String.valueOf(table.getValueAt(2, critical))));
    }
}

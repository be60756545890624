/*
 * Runs the SingleRAN Site View against a real ObjectStatusBean bound under the service's fixed
 * name. The bean reads its network file and FM data source from system properties, all of which
 * server() sets before binding. One test expands a site with the Right key, and another opens the
 * view with user input and Find-in listeners registered. Both then wait until an expected row
 * count or selection appears. onTheView, waitFor and objects are shared with SiteViewRefreshTest,
 * which also calls server().
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.action.FindInPropertyChangeListener;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.action.FindInSRANAction;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.action.ObjectStatusToolFetcher;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.objectstatus.ObjectStatusBean;
import com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The SingleRAN Site View on the stand-in server's object status service (stubs/server's
 * ObjectStatusBean over network.properties and the FM tables in an Oracle-mode database): a site opens
 * to its objects as a user opens it, and Find in SingleRAN Site View selects an object under its site.
 */
class SingleRanSiteViewTest {

    /** The FM tables (007_com's fmsdba.sql) that the state service counts the alarms in. */
    static final String URL = "jdbc:h2:mem:sranview;MODE=Oracle;DB_CLOSE_DELAY=-1;"
            + "INIT=RUNSCRIPT FROM '../007_com/src/main/resources/schema/fmsdba.sql'";

    @BeforeAll
    static void server() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        // The path is relative to the working directory, and it is turned into a file URL for the
        // network.url property.
        System.setProperty("network.url", new File("../stubs/server/network.properties").toURI().toString());
        System.setProperty("jdbc.FMDataSource.url", URL);
        System.setProperty("jdbc.FMDataSource.user", "fm");
        System.setProperty("jdbc.FMDataSource.password", "fm");
        // The context uses the factory set above, so the tool's lookup of the fixed name finds
        // this bean.
        new InitialContext().rebind(ObjectStatusRemote.FIXED_NAME_JNDI, new ObjectStatusBean());
        new MetadataSession().initializeMetadata();
    }

    @Test
    void aSiteOpensOnTheRightKeyToItsObjects() throws Exception {
        ObjectStatusTool tool = ObjectStatusToolFetcher.findDefault("SingleRANSiteView");
        SwingUtilities.invokeAndWait(tool::componentOpened);
        ObjectStatusTreeTable table = tool.getTreeTable();
        // waitFor never fails by itself: on timeout the test goes on, and only the assertions
        // fail.
        waitFor(() -> table.getRowCount() == 3);

        KeyStroke right = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        // Takes the action bound to Right in the table's focused input map, or else in the
        // ancestor map, so the step follows whichever map binds the key.
        Object name = table.getInputMap().get(right) != null ? table.getInputMap().get(right)
                : table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(right);
        // Selects the first site, so the Right action has a row to open.
        onTheView(() -> table.getSelectionModel().setSelectionInterval(0, 0));
        onTheView(() -> table.getActionMap().get(name).actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null)));
        // One more row means the site's single child is now shown under it.
        waitFor(() -> table.getRowCount() == 4);

        assertEquals(Arrays.asList("SRANSITE-1 [Espoo site]", "Espoo site", "SRANSITE-2 [Tampere site]", "SRANSITE-3 [Oulu site]"),
                objects(table));
    }

    @Test
    void findInSingleRanSiteViewOpensTheSiteOfAnObjectAndSelectsIt() throws Exception {
        // what the action hands on for Espoo eNB, whose parent is a SingleRAN site (MRBTS-1)
        Map<Integer, String> dnMap = new HashMap<Integer, String>();
        dnMap.put(0, "PLMN-PLMN/MRBTS-1");
        dnMap.put(1, "PLMN-PLMN/MRBTS-1");
        ObjectStatusTool tool = ObjectStatusToolFetcher.findDefault("SingleRANSiteView");

        SwingUtilities.invokeAndWait(() -> {
            // The user input is set before componentOpened, so the first load already searches for
            // SRANSITE-1.
            tool.setUserInput("SRANSITE-1");
            tool.componentOpened();
            FindInPropertyChangeListener listener = new FindInPropertyChangeListener("PLMN-PLMN/MRBTS-1/LNBTS-1",
                    "PLMN-PLMN/SRANSITE-1", dnMap);
            // The listeners are registered in the same event-thread task as componentOpened, so
            // they are in place before later event-thread work of the load runs.
            for (String property : FindInSRANAction.getFindInPropertyNames()) {
                tool.addTreeTablePropertyChangeListener(property, listener);
            }
        });
        ObjectStatusTreeTable table = tool.getTreeTable();
        // Row 2 is the third row: site, child, then Espoo eNB, the object that Find in selects.
        waitFor(() -> table.getSelectedRow() == 2);

        assertEquals(Arrays.asList("SRANSITE-1 [Espoo site]", "Espoo site", "Espoo eNB"), objects(table));
        assertEquals(2, table.getSelectedRow());
    }

    /** Runs a user's step on the event thread. */
    static void onTheView(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        boolean[] met = new boolean[1];
        // Up to 100 checks 50 ms apart; the condition is read on the event thread, where the
        // table's state changes.
        for (int i = 0; i < 100 && !met[0]; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
        }
    }

    static List<String> objects(ObjectStatusTreeTable table) throws Exception {
        List<String> objects = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                // Column 0 holds the tree nodes, so the cast reads each row's object.
                objects.add(((ObjectStatusTreeNode) table.getValueAt(row, 0)).getDisplayText());
            }
        });
        return objects;
    }
}

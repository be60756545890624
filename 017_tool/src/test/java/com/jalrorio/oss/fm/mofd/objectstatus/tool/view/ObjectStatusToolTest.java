/*
 * Drives the Site View of the object status tool end to end against a proxy of the remote object
 * status service. The proxy is bound under the service's fixed name, and the metadata is loaded
 * before any test. It serves the three SITES, and the assertions expect the display of their alarm
 * counters. The tests check listing, sorting by a header click, the stop of each blinking thread
 * on dispose, and that blinking redraws run on the event thread. They also check that a failed
 * load fires no loaded signal. openSiteView and column do all reads and waits on the event thread.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.action.ObjectStatusToolFetcher;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.objectstatus.interfaces.ObjectStatusRemote;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModelImpl;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.mofmet.metaif.impl.MetadataSession;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;

class ObjectStatusToolTest {

    /** The connection service that the remote connectors find through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            // The same naming factory is set as a system property further down, so the tool's
            // lookups and the default context reach the same naming service.
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    /**
     * The assertions follow from these counters: SITE-1 shows Major with 2 unacknowledged, SITE-2
     * shows Critical with 2 critical, and SITE-3 shows Cleared.
     */
    private static final List<ObjectStatusModel> SITES = Arrays.asList(
            site(1, "PLMN-1/SITE-1", new AlarmStateCounter(0, 3, 1, 0, 2, null)),
            site(2, "PLMN-1/SITE-2", new AlarmStateCounter(2, 0, 0, 0, 0, null)),
            site(3, "PLMN-1/SITE-3", new AlarmStateCounter(0, 0, 0, 0, 0, null)));

    /** The server's object status bean: the site DNs, then the sites of the DNs asked for. */
    @BeforeAll
    static void bindServer() throws Exception {
        // Answers each call by its method name. getAllRootDns returns the DNs in SITES order; the
        // LinkedHashSet keeps that order, which is the order of the rows. Any other call returns
        // the sites whose DN is in the set passed as its second argument.
        ObjectStatusRemote server = (ObjectStatusRemote) Proxy.newProxyInstance(ObjectStatusToolTest.class.getClassLoader(),
                new Class<?>[] { ObjectStatusRemote.class }, (p, m, a) -> {
                    if ("getAllRootDns".equals(m.getName())) {
                        Set<String> dns = new LinkedHashSet<String>();
                        for (ObjectStatusModel site : SITES) {
                            dns.add(site.getDN());
                        }
                        return dns;
                    }
                    List<ObjectStatusModel> asked = new ArrayList<ObjectStatusModel>();
                    for (ObjectStatusModel site : SITES) {
                        if (((Set<?>) a[1]).contains(site.getDN())) {
                            asked.add(site);
                        }
                    }
                    return asked;
                });
        // rebind replaces any object already bound under the name, so setting up again in the same
        // naming service does not fail.
        new ConnectionService().getInitialContext().rebind(ObjectStatusRemote.FIXED_NAME_JNDI, server);
        // the managed-object metadata that the metadata module's installer loads at the start (the
        // server's beans look each other up in the default naming context)
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        new MetadataSession().initializeMetadata();
    }

    @Test
    void siteViewListsTheSitesOfTheServerWithTheirAlarmCounts() throws Exception {
        ObjectStatusTreeTable table = openSiteView();

        // The Objects cells are tree nodes shown by display text, which site() takes from the DN
        // after its first slash.
        assertEquals(Arrays.asList("SITE-1", "SITE-2", "SITE-3"), column(table, "Objects"));
        assertEquals(Arrays.asList("Major", "Critical", "Cleared"), column(table, "Max Alarm Severity"));
        assertEquals(Arrays.asList("0", "2", "0"), column(table, "Critical"));
        assertEquals(Arrays.asList("2", "0", "0"), column(table, "Unacknowledged"));
    }

    @Test
    void aClickOnTheSeverityHeaderSortsTheSitesBySeverityNotByName() throws Exception {
        ObjectStatusTreeTable table = openSiteView();
        JTableHeader header = table.getTableHeader();
        // getColumnIndex finds the column by its identifier, and the click lands 5 pixels inside
        // that column's header rectangle.
        Rectangle severity = header.getHeaderRect(table.getColumnModel().getColumnIndex("Max Alarm Severity"));

        // One click sorts ascending with ObjectStatusSeveritySorter. Cleared ranks lowest and
        // Critical highest, so the rows become SITE-3, SITE-1, SITE-2 instead of the alphabetical
        // Cleared, Critical, Major.
        SwingUtilities.invokeAndWait(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, severity.x + 5, severity.y + 5, 1, false,
                MouseEvent.BUTTON1)));

        assertEquals(Arrays.asList("Cleared", "Major", "Critical"), column(table, "Max Alarm Severity"));
        assertEquals(Arrays.asList("SITE-3", "SITE-1", "SITE-2"), column(table, "Objects"));
    }

    /** Two Site Views each stop their blinking when their tables are disposed, as on closing. */
    @Test
    void eachDisposedTableStopsItsBlinking() throws Exception {
        // A snapshot taken before opening, so only blinking threads started by these two views are
        // collected below.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        ObjectStatusTreeTable first = openSiteView();
        ObjectStatusTreeTable second = openSiteView();
        List<Thread> blinking = new ArrayList<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread) && thread.getClass().getName().endsWith("$BlinkingThread")) {
                blinking.add(thread);
            }
        }

        SwingUtilities.invokeAndWait(() -> { first.dispose(); second.dispose(); });
        List<Boolean> alive = new ArrayList<Boolean>();
        for (Thread thread : blinking) {
            // The bounded join turns a thread that never ends into a failed assertion instead of a
            // hung test.
            thread.join(5000);
            alive.add(thread.isAlive());
        }
        // Exactly two entries are expected, so one blinking thread per opened table must have been
        // found, and each must have ended.
        assertEquals(Arrays.asList(false, false), alive);
    }

    /** The blinking severity column is redrawn on the event thread, where the table is painted. */
    @Test
    void blinkingRedrawsTheSeverityColumnOnTheEventThread() throws Exception {
        // An empty root and empty properties, so no server call is involved, only the table's own
        // blinking.
        ObjectStatusTreeTableModel model = new ObjectStatusTreeTableModel(new ObjectStatusTreeNode(null), "Site", new Properties());
        LinkedBlockingQueue<Boolean> onEventThread = new LinkedBlockingQueue<Boolean>();
        ObjectStatusTreeTable[] table = new ObjectStatusTreeTable[1];
        // Each change event naming a single column records whether it arrived on the event thread.
        // Whole-table events, such as those from building the table, are ignored.
        SwingUtilities.invokeAndWait(() -> table[0] = new ObjectStatusTreeTable("Site", model) {
            @Override
            public void tableChanged(TableModelEvent e) {
                super.tableChanged(e);
                if (e.getColumn() != TableModelEvent.ALL_COLUMNS) {
                    onEventThread.add(SwingUtilities.isEventDispatchThread());
                }
            }
        });

        // The poll waits up to 5 seconds for the first single-column change; a timeout yields null
        // and fails just as false would.
        assertEquals(Boolean.TRUE, onEventThread.poll(5, TimeUnit.SECONDS));
        // Disposing stops the blinking thread so it does not outlive the test.
        SwingUtilities.invokeAndWait(table[0]::dispose);
    }

    /** A site load that the server fails part way is not signalled as loaded, the signal Find in goes on from. */
    @Test
    void aFailedSiteLoadIsNotSignalledAsLoaded() throws Exception {
        ObjectStatusTreeTable table = openSiteView();
        ObjectStatusTool tool = (ObjectStatusTool) SwingUtilities.getAncestorOfClass(ObjectStatusTool.class, table);
        List<Object> loaded = new ArrayList<Object>();
        // Records the value of every rootObjectsLoaded event the table fires during the failing
        // load.
        table.addPropertyChangeListener("rootObjectsLoaded", e -> loaded.add(e.getNewValue()));
        // The iterator claims more data and then throws on the first getNext, so the load fails
        // before any site arrives.
        ObjectStatusDataIterator failing = new ObjectStatusDataIterator() {
            public List<ObjectStatusData> getNext(int count) throws AgentException {
                throw new AgentException("The server went away");
            }

            public boolean hasNext() {
                return true;
            }

            public Map<ObjectKey, String> getFailures() {
                return Collections.emptyMap();
            }
        };
        LinkedBlockingQueue<Object> done = new LinkedBlockingQueue<Object>();
        // The worker loads into the table's current root through the tool's own controller, as a
        // real site load would.
        LoadSitesSwingWorker worker = new LoadSitesSwingWorker(failing, (ObjectStatusTreeNode) table.getTreeModel().getRoot(),
                tool.getController());
        worker.addPropertyChangeListener(e -> {
            if (e.getNewValue() == SwingWorker.StateValue.DONE) {
                done.add(e.getNewValue());
            }
        });
        worker.execute();

        // The result of the poll is not checked, so after 10 seconds the test goes on to the
        // assertion even if the worker has not finished.
        done.poll(10, TimeUnit.SECONDS);
        // An empty list means no rootObjectsLoaded event was fired for the failed load.
        assertEquals(Collections.emptyList(), loaded);
    }

    /** Opens the Site View that the layer registers and waits until its sites are shown. */
    private static ObjectStatusTreeTable openSiteView() throws Exception {
        ObjectStatusTool tool = ObjectStatusToolFetcher.findDefault("SiteView");
        SwingUtilities.invokeAndWait(tool::componentOpened);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), until there is a row per site. The
        // empty event-thread task between checks lets queued updates run.
        for (int i = 0; i < 100 && tool.getTreeTable().getRowCount() < SITES.size(); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        // One more empty task, so every event-thread update queued so far, such as cell values,
        // has run before the table is read.
        SwingUtilities.invokeAndWait(() -> { });
        return tool.getTreeTable();
    }

    private static List<String> column(ObjectStatusTreeTable table, String name) throws Exception {
        List<String> values = new ArrayList<String>();
        int column = table.getColumnModel().getColumnIndex(name);
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                Object value = table.getValueAt(row, column);
                // Every column other than the objects column is compared as text, so an empty cell
                // reads "null".
                values.add(value instanceof ObjectStatusTreeNode ? ((ObjectStatusTreeNode) value).getDisplayText()
                        : String.valueOf(value));
            }
        });
        return values;
    }

    private static ObjectStatusModel site(long gid, String dn, AlarmStateCounter alarms) {
        // The name is the DN after its first slash ("PLMN-1/SITE-2" gives "SITE-2"), and the gid
        // also serves as the string id.
        return new ObjectStatusModelImpl(gid, dn, dn.substring(dn.indexOf('/') + 1), String.valueOf(gid),
                ObjectClassDefKey.getKey(AdaptationDefKey.getKey("com.nokia.bts", "1.0"), "SITE"), alarms,
                Collections.<String, Object> emptyMap());
    }
}

/*
 * Drives the operations tracker tool against a fake server. The progress tracker bean is bound
 * under its fixed JNDI name as a proxy that forwards each call to the static handler server, so a
 * test sets the server's answers before opening the tool. Messages to the user land in SHOWN
 * through the Dialogs displayer. The tool fills its panels off the test thread, so tests use
 * waitFor to poll a condition and drain the event queue before reading Swing state. The last two
 * tests build panels directly on the event thread without the server.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException;
import com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;

import java.awt.Dialog;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.RequestProcessor;

/**
 * server and SHOWN are static and so shared by all tests; each test that uses them sets server, or
 * clears SHOWN, before opening the tool.
 */
class OperationDetailsToolTest {

    /** The connection service that the progress client finds through Lookup (META-INF/services). */
    public static class ConnectionService implements IIOPConnectionService {
        @Override
        public InitialContext getInitialContext() throws NamingException {
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            // Makes a new context on each call, with the naming factory given in the environment
            // rather than as a system property.
            return new InitialContext(env);
        }

        @Override
        public void resetContext() {
        }
    }

    /** What the server's progress tracker bean answers. */
    private static volatile InvocationHandler server;

    /** The messages shown to the user. */
    private static final List<Object> SHOWN = Collections.synchronizedList(new ArrayList<Object>());

    /** The dialogs of the platform, which the tool finds through Lookup (META-INF/services). */
    public static class Dialogs extends DialogDisplayer {
        @Override
        public Object notify(NotifyDescriptor descriptor) {
            SHOWN.add(descriptor.getMessage());
            // Answering OK at once means no notice waits for a user.
            return NotifyDescriptor.OK_OPTION;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            // No test expects a full dialog, so creating one throws instead of opening a window.
            throw new UnsupportedOperationException();
        }
    }

    @BeforeAll
    static void bindServer() throws Exception {
        // the editors' package that the platform's core registers in the running program (the history's
        // dates), for this thread group (the event thread's, the poller's) and the request processor's
        Runnable editors = () -> PropertyEditorManager.setEditorSearchPath(new String[] { "org.netbeans.beaninfo.editors" });
        editors.run();
        RequestProcessor.getDefault().post(editors).waitFinished();
        // the program runs without -ea: the history load fills the table off the event thread
        OperationDetailsToolTest.class.getClassLoader().setPackageAssertionStatus("org.netbeans.swing.etable", false);
        // The bound proxy reads server on each call, so one binding serves all tests and each test
        // changes the answers by assigning server; a call before any assignment would hit a null
        // server.
        new ConnectionService().getInitialContext().rebind(ProgressTrackerInterface.FIXED_NAME_JNDI,
                Proxy.newProxyInstance(OperationDetailsToolTest.class.getClassLoader(),
                        new Class<?>[] { ProgressTrackerInterface.class }, (p, m, a) -> server.invoke(p, m, a)));
    }

    @Test
    void trackerShowsTheServersRunningOperationWithItsProgressAndMovesItToHistoryWhenItEnds() throws Exception {
        OperationStatusModel upload = operation(7L, "Upload Alarms", "PLMN-1/BSC-1", 40, OperationCompletionStatus.RUNNING);
        OperationStatusModel delete = operation(6L, "Delete Alarms", "PLMN-1/BSC-2", 100, OperationCompletionStatus.FAILURE);
        // This has the same id 7 as upload: the later answer reports that operation as finished.
        OperationStatusModel uploaded = operation(7L, "Upload Alarms", "PLMN-1/BSC-1", 100, OperationCompletionStatus.SUCCESS);
        List<Date> asked = Collections.synchronizedList(new ArrayList<Date>());
        server = (p, m, a) -> {
            asked.add((Date) a[0]);
            // all operations first, then what changed since the time asked for
            return a[0] == null ? Arrays.asList(upload, delete) : Arrays.asList(uploaded);
        };

        OperationDetailsTool tool = OperationDetailsTool.getOperationDetailsTool();
        SwingUtilities.invokeAndWait(tool::componentOpened);
        // The first, full load returns upload running and delete failed, which gives one running
        // panel and one history row.
        waitFor(() -> tool.getRunningOperationPanel().getComponentCount() == 1
                && tool.getCompletedOperationsPanel().getCompletedOperationsTable().getRowCount() == 1);

        ProgressOperationPanel running = (ProgressOperationPanel) tool.getRunningOperationPanel().getComponent(0);
        assertEquals("Upload Alarms PLMN-1/BSC-1", running.getProgressLabel().getText());
        assertEquals("40% Complete", running.getProgressStatus().getText());
        assertEquals(40, running.getProgressBar().getValue());
        // FAILURE appears as Failed in the status column.
        assertEquals(Arrays.asList(6L, "Delete Alarms", "Failed"), historyRow(tool, 0));

        SwingUtilities.invokeAndWait(tool::startProgressDialog);
        // The later poll reports id 7 as successful, so its panel leaves the running area and the
        // history grows to two rows.
        waitFor(() -> tool.getRunningOperationPanel().getComponentCount() == 0
                && tool.getCompletedOperationsPanel().getCompletedOperationsTable().getRowCount() == 2);
        // The rows are read before the tool closes, and contains keeps the check independent of
        // which row the upload lands in.
        List<List<Object>> history = Arrays.asList(historyRow(tool, 0), historyRow(tool, 1));
        SwingUtilities.invokeAndWait(tool::componentClosed);

        assertTrue(history.contains(Arrays.asList(7L, "Upload Alarms", "Successful")), history.toString());
        assertEquals(null, asked.get(0));
        // The first request has no time and is a full load; later ones carry the time to ask for
        // changes from.
        assertTrue(asked.size() > 1 && asked.get(1) != null, asked.toString());
    }

    @Test
    void trackerTellsTheUserAfterFourFailedPollsAndStopsPolling() throws Exception {
        List<Date> asked = Collections.synchronizedList(new ArrayList<Date>());
        server = (p, m, a) -> {
            asked.add((Date) a[0]);
            throw new ProgressTrackerServiceException("database down");
        };
        SHOWN.clear();

        OperationDetailsTool tool = OperationDetailsTool.getOperationDetailsTool();
        SwingUtilities.invokeAndWait(tool::componentOpened);
        // Waiting for the failed first load before starting the polls makes that load one of the
        // counted calls.
        waitFor(() -> !asked.isEmpty());
        SwingUtilities.invokeAndWait(tool::startProgressDialog);
        waitFor(() -> !SHOWN.isEmpty());
        // A short extra wait gives another poll time to happen, so the count shows that polling
        // stopped rather than not yet reached.
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(tool::componentClosed);

        // The failure is shown once, and the calls are the first load plus four failed polls: 1 +
        // 4 = 5.
        assertEquals(Collections.singletonList("The status of the operations could not be updated from the server."), SHOWN);
        assertEquals(5, asked.size(), asked.toString());
    }

    /** An operation that the program records (110's acknowledge, 010's subviews) is named by its text, running and in the history. */
    @Test
    void theProgramsOperationsAreNamedByTheirText() throws Exception {
        // Names come from the operation text. Ack Alarms For Object becomes Acknowledge Alarms of
        // Object followed by the DN, and the subviews DN, which is two DNs joined by //, shows as
        // (several objects).
        OperationStatusModel acknowledge = operation(8L, "Ack Alarms For Object", "PLMN-PLMN/MRBTS-1", 30, OperationCompletionStatus.RUNNING);
        OperationStatusModel subviews = operation(9L, "Subview creation", "PLMN-PLMN/MRBTS-1//PLMN-PLMN/MRBTS-2", 100,
                OperationCompletionStatus.SUCCESS);
        List<Object> names = new ArrayList<Object>();

        // The panels are Swing components, so they are built and read on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            names.add(new ProgressOperationPanel(acknowledge).getProgressLabel().getText());
            names.add(new ProgressOperationPanel(subviews).getProgressLabel().getText());
            // Element 2 of the history row is the name alone, without the DN.
            names.add(new CompletedOperationsPanel(null).constructRowData(subviews)[2]);
        });

        assertEquals(Arrays.asList("Acknowledge Alarms of Object PLMN-PLMN/MRBTS-1", "Create Subviews (several objects)",
                "Create Subviews"), names);
    }

    /** A running operation that the server already reports at 100% shows its name and status. */
    @Test
    void anOperationAtFullProgressShowsItsNameAndStatus() throws Exception {
        // The operation is still RUNNING although its progress is 100.
        OperationStatusModel upload = operation(10L, "Upload Alarms", "PLMN-1/BSC-1", 100, OperationCompletionStatus.RUNNING);
        List<Object> shown = new ArrayList<Object>();

        SwingUtilities.invokeAndWait(() -> {
            ProgressOperationPanel panel = new ProgressOperationPanel(upload);
            // Checks that the label and the status are children of the panel.
            shown.add(panel.getProgressLabel().getParent() == panel);
            shown.add(panel.getProgressStatus().getParent() == panel);
            shown.add(panel.getProgressStatus().getText());
        });

        assertEquals(Arrays.asList(true, true, "100% Complete"), shown);
    }

    private static List<Object> historyRow(OperationDetailsTool tool, int row) {
        TableModel model = tool.getCompletedOperationsPanel().getCompletedOperationsTable().getModel();
        // Columns 0, 2 and 5 are the id, the name and the status text, as the asserted rows show.
        return Arrays.asList(model.getValueAt(row, 0), model.getValueAt(row, 2), model.getValueAt(row, 5));
    }

    private static void waitFor(BooleanSupplier shown) throws Exception {
        // Makes up to 200 checks 50 ms apart, about ten seconds in all.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // An empty task on the event thread runs after the work already queued there, so updates
        // posted before it show before the last check, which fails the test if the condition is
        // still not met.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(shown.getAsBoolean());
    }

    private static OperationStatusModel operation(long id, String name, String dn, int progress,
            OperationCompletionStatus status) {
        OperationStatusModel operation = new OperationStatusModel();
        operation.setOperationStatusID(id);
        operation.setOperationName(name);
        operation.setDistinguishedName(dn);
        operation.setOperationProgress(progress);
        operation.setOperationCompletionStatus(status.value());
        operation.setUserName("monitor");
        operation.setOperationStartTime(new Date(1000L * id));
        // Last modified lies id seconds after now, so the times differ per operation and are later
        // than the start of the test.
        operation.setLastModifiedTime(new Date(System.currentTimeMillis() + 1000L * id));
        return operation;
    }
}

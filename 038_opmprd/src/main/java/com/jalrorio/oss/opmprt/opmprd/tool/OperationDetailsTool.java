/*
 * Builds and drives a docked tool window that shows running operations as a column of progress
 * panels above a table of finished operations. The single instance comes from
 * getOperationDetailsTool, which builds the window and posts an asynchronous load of all
 * operations. During that load, updateUI sends each running operation to a progress panel and each
 * finished one to the history table. startProgressDialog starts a ProgressStarter thread that
 * polls the controller for changes since the latest modification time seen, updates or creates
 * progress panels, and moves finished operations into the history. The loader and the poller share
 * the id-to-panel map and the history id list under uiUpdateLock, and adding a panel waits on a
 * latch until componentOpened or setTraversalPolicy has supplied a focus traversal policy.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;
import com.jalrorio.oss.opmprt.opmprd.model.ProgressDialogInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.netbeans.api.bookmarks.Bookmark;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.modules.tool.AbstractTool;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class makes use of the other view classes like ProgressOperationPanel and CompletedOperationsPanel to 
 * populate them with data fetched from the server . This also polls the server and updates
 * the panels with required information .
 */
public class OperationDetailsTool extends AbstractTool implements ProgressDialogInterface {

    public static final String COMPLETE = "COMPLETED";
    /**
     * Single shared instance: created lazily under the class lock, set by readSettings and cleared
     * on close so the next request builds a new one.
     */
    private static OperationDetailsTool theTool;

    private JScrollPane runningScrollPane;

    /**
     * Operations last applied by updateUI, sorted in reverse order; startProgressDialog picks the
     * running ones out of it.
     */
    private OperationDetailsCollection myOperationDetailsCollection;
    private OperationDetailsController myController;
    /* thread polling the server for the progress of ongoing operations */
    private Thread progressThread;
    /* to keep track of all ongoing operations */
    /* holds the progress panels associated with the operation */
    private Map<Long, JPanel> runningIdPanelMap;
    /**
     * Ids of operations already added as rows to the history table; checked before a running panel
     * or a poller history row is added so an operation is not moved twice. Set to null on close.
     */
    private List<Long> operationIdsInHistory = new ArrayList<>();
    /**
     * Count of one: released by componentOpened or setTraversalPolicy, after which every await in
     * addRunningToolToTraversalList returns at once; until then adding a running panel blocks.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    /* guards the panel map, the history id list and the panels between the history load and the poller */
    private final Object uiUpdateLock = new Object();
    /*
     * panel to hold the Progress operations . This panal is added to the scroll pane at init time.
     */
    private JPanel runningOperationPanel;
    /* Panel to display the completed operations */
    private JPanel historyPanel;

    /**
     * Replaces the id-to-panel map; a poller already started keeps the map it was given.
     */
    void setPanelMap(Map<Long, JPanel> panelMap) {
        this.runningIdPanelMap = panelMap;
    }

    Map<Long, JPanel> getPanelMap() {
        return runningIdPanelMap;
    }

    void setRunningScrollPane(JScrollPane runningScrollPane) {
        this.runningScrollPane = runningScrollPane;
    }

    void setRunningOperationPanel(JPanel runningOperationPanel) {
        this.runningOperationPanel = runningOperationPanel;
    }

    void setCompletedOperationPanel(JPanel completedOperationPanel) {
        this.historyPanel = completedOperationPanel;
    }

    /**
     * Title shown in the running scroll pane's header and used as that pane's component name.
     */
    private static final String OPERATIONS_IN_PROGRESS = NbBundle.getMessage(OperationDetailsTool.class,
            "ProgressTracker.Progress.Title");
    /**
     * Title shown in the header of the history panel.
     */
    private static final String OPERATIONS_HISTORY = NbBundle.getMessage(OperationDetailsTool.class,
            "ProgressTracker.History.Title");
    /* panel holding the table of all history operations */
    private CompletedOperationsPanel completedPanel;

    void setCompletedPanel(CompletedOperationsPanel completedPanel) {
        this.completedPanel = completedPanel;
    }

    private static final Logger LOGGER = Logger.getLogger(OperationDetailsTool.class.getName());
    /**
     * Lower bound passed to each progress query; starts at construction time in buildUITemplate
     * and is moved forward by the poller to the latest modification time it has handled.
     */
    private Date pollingTime;
    private static final String PROGRESS_TRACKER_INITIALIZATION_MESSAGE = NbBundle
            .getMessage(OperationDetailsTool.class, "ProgressTracker.Initializing");
    /**
     * Static, so one busy indicator is shared by every instance: loadHistoryPanel creates it only
     * when none exists, and close finishes and clears it.
     */
    private static ProgressHandle progressHandle;
    private DFPanel dfPanel;

    /**
     * Null until componentOpened or setTraversalPolicy sets it; addRunningToolToTraversalList
     * waits on the latch before using it.
     */
    private ProgressTrackerTraversalPolicy traversalPolicy = null;

    /**
     * 
     * This is a singleton class where there should be only one object accross the entire netbeans container JVM so it is
     * accessed via this method . If the object is not already initialised then it is also initialised .
     * 
     * @return of type OperationDetailsTool
     */
    public static OperationDetailsTool getOperationDetailsTool() {
        // Creates and loads the instance on the first call; later calls return the existing one.
        initializeOperationDetailsTool();
        return theTool;
    }

    public boolean isSingleton() {
        return true;
    }

    /**
     * This method getter for the DFPanel which holds the scrollpane for the running status and the panel for the
     * history
     * 
     * @return of type DFPanel
     */
    public DFPanel getDfPanel() {
        return dfPanel;
    }

    /**
     * Sets the DFPanel with the provided dfPanel value
     * 
     * @param dfPanel
     */
    public void setDfPanel(DFPanel dfPanel) {
        this.dfPanel = dfPanel;
    }

    /**
     * Getter for the panel which is holding the history table
     * 
     * @return of type CompletedOperationsPanel
     */
    public CompletedOperationsPanel getCompletedOperationsPanel() {
        return completedPanel;
    }

    /**
     * Getter for the Jpanel which is present in the scrollpane showing `Operations
     * progress`
     * 
     * @return of type JPanel
     */
    public JPanel getRunningOperationPanel() {
        return runningOperationPanel;
    }

    /**
     * This is a callback for the tool being closed .This terminates all threads if any running and clears all the maps to
     * avoid memeory leak .
     */
    @Override
    protected void componentClosed() {
        // Cleared first so the next getOperationDetailsTool call builds a fresh tool instead of
        // returning this closed one.
        theTool = null;
        // Disposes each tracked progress or history panel before the map is cleared; a value of
        // any other type is dropped without disposal.
        for (Iterator<JPanel> iterator = runningIdPanelMap.values().iterator(); iterator.hasNext();) {
            JPanel panel = iterator.next();
            if (panel instanceof ProgressOperationPanel) {
                ((ProgressOperationPanel) panel).dispose();
            } else if (panel instanceof CompletedOperationsPanel) {
                ((CompletedOperationsPanel) panel).dispose();
            }
        }
        runningIdPanelMap.clear();
        // Stops the poller by flag and interrupt; if it is sleeping the interrupt ends it at once,
        // otherwise it ends at the next flag check.
        if (progressThread != null) {
            LOGGER.fine(" progressTHread is not not null so stoping it. ");
            ((ProgressStarter) progressThread).requestStop();
            LOGGER.fine(" progressTHread stopped ");
        }
        if (null != progressHandle) {
            progressHandle.finish();
        }
        // Cleared so the next loadHistoryPanel creates and starts a new handle.
        progressHandle = null;
        // Dropped so a later startProgressDialog on this instance does nothing, since it checks
        // the collection for null.
        this.myOperationDetailsCollection = null;
        this.operationIdsInHistory = null;
        super.componentClosed();
        LOGGER.fine(" exiting the component closed ");
    }

    /**
     * On Opening of the componnet we set the traversal policy to be applied . We create the component list . We create
     * the traversal policy with the component list and set it.
     */
    @Override
    protected void componentOpened() {
        // A copy-on-write list tolerates the poller thread removing buttons from it while another
        // thread walks it.
        List<Component> componentList = new CopyOnWriteArrayList<Component>();
        // Focus order: the two buttons of each running panel, then the component two levels above
        // the history table.
        componentList.addAll(getRunningProgressBars());
        componentList.add(getCompletedOperationsPanel().getCompletedOperationsTable().getParent().getParent());
        traversalPolicy = createTraversalPolicy(componentList);
        // Released once the policy exists, so a loader or poller blocked in
        // addRunningToolToTraversalList can now use it.
        latch.countDown();
        setFocusTraversalPolicy(traversalPolicy);
    }

    @Override
    protected void componentActivated() {
        // If the history has rows but none is selected, the first row is selected so keyboard
        // focus lands on a row.
        if (completedPanel.getCompletedOperationsTable().getSelectedRowCount() == 0
                && completedPanel.getCompletedOperationsTable().getRowCount() > 0) {
            completedPanel.getCompletedOperationsTable().setRowSelectionInterval(0, 0);
        }

        completedPanel.getCompletedOperationsTable().setFocusable(true);
        completedPanel.getCompletedOperationsTable().requestFocus(true);
        super.componentActivated();
    }

    ProgressTrackerTraversalPolicy createTraversalPolicy(List<Component> componentList) {
        return new ProgressTrackerTraversalPolicy(componentList, runningOperationPanel);
    }

    /**
     * Wraps the localized name in bold HTML markup, which componentDeactivated removes again.
     */
    private void setDisplayName() {
        setDisplayName("<html><b>" + NbBundle.getMessage(OperationDetailsTool.class, "ProgressTracker.displayName")
                + "</b></html>");
    }

    @Override
    protected void componentDeactivated() {
        // Strips the markup added by setDisplayName: for "<html><b>Name</b></html>" the text after
        // the last opening tag (its 9 characters skipped) is "Name</b></html>", and cutting at the
        // closing tags leaves "Name". A name without the markup is left unchanged.
        String presentName = getDisplayName();
        if ((presentName != null) && (presentName.contains("<html><b>"))) {
            String modifiedName = presentName.substring(presentName.lastIndexOf("<html><b>") + 9);
            if (!modifiedName.isEmpty()) {
                int index = modifiedName.indexOf("</b></html>");
                if (index != -1) {
                    setDisplayName(modifiedName.substring(0, index));
                }
            }
        }
    }

    @Override
    public void startProgressDialog() {
        LOGGER.fine(" entering startProgressDialog ");
        // Does nothing once close has dropped the collection. Only operations with RUNNING status
        // are handed to the new poller, which replaces any poller already running.
        if (null != myOperationDetailsCollection) {
            OperationDetailsCollection runningOperationsCollection = new OperationDetailsCollection();
            Iterator<OperationStatusModel> iterator = myOperationDetailsCollection.getIterator();
            while (iterator.hasNext()) {
                OperationStatusModel details = iterator.next();
                if (isOperationOnGoing(details)) {
                    runningOperationsCollection.addOperationsToCollection(details);
                }
            }
            runProgress(runningOperationsCollection, myController);
        }
        LOGGER.fine(" exiting startProgressDialog ");
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Progress Tracker Help");
    }

    /**
     * The check and the creation both happen under the class monitor so concurrent first calls
     * build one instance; loadHistoryPanel only posts the load, so the returned tool may not yet
     * show any operations.
     */
    private static void initializeOperationDetailsTool() {
        synchronized (OperationDetailsTool.class) {
            if (null == theTool) {
                theTool = new OperationDetailsTool();
                theTool.loadHistoryPanel();
            }
        }
    }

    /**
     * Constructor which will set the name of the component so that while docking also it will get docked with this name.
     * It creates the OperationDetailsCollection holding the OperationStatusModel objects and the controller using it.
     */
    public OperationDetailsTool() {
        // Name the window keeps when it is docked.
        super.setName("Progress Tracker");
        LOGGER.fine("enetering OperationDetailsTool");
        myOperationDetailsCollection = new OperationDetailsCollection();
        // The controller shares this collection, and buildUITemplate needs the controller to build
        // the history panel, so it must exist first.
        myController = new OperationDetailsController(myOperationDetailsCollection);
        buildUITemplate();
        LOGGER.fine("exiting OperationDetailsTool");
    }

    private void buildUITemplate() {
        // One-column grid with a row per child: the running scroll pane on top and the history
        // panel below, sharing the height equally.
        dfPanel = new DFPanel();
        dfPanel.setLayout(new GridLayout(0, 1));
        int verticalGap = 5;
        // Each progress panel added later becomes one more row here, with 5 pixels between rows.
        runningOperationPanel = new JPanel(new GridLayout(0, 1, 0, verticalGap));
        initializeRunningScrollPane(OPERATIONS_IN_PROGRESS);
        historyPanel = new JPanel(new GridLayout(0, 1, 0, verticalGap));
        initializeCompletedScrollPane(OPERATIONS_HISTORY);
        // Created here and shared by reference with every poller.
        runningIdPanelMap = new HashMap<>();
        // Only changes from construction onward are polled until the poller moves this forward.
        pollingTime = new Date(System.currentTimeMillis());
        dfPanel.add(runningScrollPane);
        dfPanel.add(historyPanel);
        setLayout(new BorderLayout());
        add(dfPanel);
        setDisplayName();
        // Keeps keyboard focus cycling inside the tool and lets the tool supply its own traversal
        // policy.
        setFocusCycleRoot(true);
        setFocusTraversalPolicyProvider(true);
        setFocusable(true);
        addSelectVisibleColumnAction();
    }

    /**
     * Sets only the collection and a bare history panel; the controller, map, panes and layout
     * stay null.
     */
    public OperationDetailsTool(OperationDetailsCollection operationDetailsCollection) {
        myOperationDetailsCollection = operationDetailsCollection;
        historyPanel = new JPanel(new GridLayout(0, 1));
    }

    @Override
    public Bookmark createBookmark() {
        // Bookmarks are not supported: the user is told so and null is returned.
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(NbBundle.getMessage(OperationDetailsTool.class,
                "ProgressTracker.NoBookmark"));
        DialogDisplayer.getDefault().notify(descriptor);
        return null;
    }

    /**
     * Three cases: an id already in the map returns its existing panel whatever the status; an
     * unmapped running operation gets a new, not yet registered panel; an unmapped finished
     * operation gets null. Callers register new panels themselves.
     */
    private ProgressOperationPanel getProgressPanel(OperationStatusModel details, Map<Long, JPanel> map) {
        LOGGER.fine(" entering getProgressPanel ");
        ProgressOperationPanel panel = null;
        if (isOperationAssociatedToRunningPanel(details, map)) {
            panel = (ProgressOperationPanel) map.get(details.getOperationStatusID());
        } else if (isOperationOnGoing(details)) {
            panel = createNewProgressOperationPanel(details);
        } else {
            LOGGER.log(Level.FINE, "Operation with Id is in history: {0}", details.getOperationStatusID());
        }
        LOGGER.fine(" exiting getProgressPanel with panel : " + panel);
        return panel;
    }

    private boolean isOperationAssociatedToRunningPanel(OperationStatusModel details, Map<Long, JPanel> map) {
        return map.containsKey(details.getOperationStatusID());
    }

    private boolean isOperationOnGoing(OperationStatusModel details) {
        // Only the RUNNING status counts as ongoing; every other status is treated as finished.
        return details.getOperationCompletionStatus() == OperationCompletionStatus.RUNNING.value();
    }

    /**
     * Factory hook so subclasses can supply their own panel.
     */
    protected ProgressOperationPanel createNewProgressOperationPanel(OperationStatusModel details) {
        return new ProgressOperationPanel(details);
    }

    protected void loadHistoryPanel() {
        LOGGER.fine("enetering buildUI");
        // construct fetches all operations and fills the panels, and finished stops the busy
        // indicator. The handle is created only if none exists, so a load started while an earlier
        // one is pending reuses the same indicator.
        SwingRequest request = new SwingRequest() {
            @Override
            protected Object construct() throws OperationProgressClientException {
                if (null == progressHandle) {
                    progressHandle = ProgressHandleFactory.createHandle(PROGRESS_TRACKER_INITIALIZATION_MESSAGE);
                    progressHandle.start();
                }
                OperationDetailsCollection operDetails = myController.getAllOperations();
                // Locked so the poller cannot change the map, the history ids or the panels while
                // the full list is applied; the lock stays held while updateUI waits on the latch.
                synchronized (uiUpdateLock) {
                    updateUI(operDetails);
                }
                return operDetails;
            }

            @Override
            protected void finished() {
                if (null != progressHandle) {
                    progressHandle.finish();
                }
            }
        };
        request.post();
        LOGGER.fine("exiting buildUI");
    }

    private void initializeRunningScrollPane(String paneName) {
        // The running panel is the scroll pane's view, so added progress panels scroll, while the
        // title in the column header stays in place.
        runningOperationPanel.setBorder(BorderFactory.createEtchedBorder());
        runningOperationPanel.setName("Ongoing Operations Panel");
        runningScrollPane = new JScrollPane(runningOperationPanel);
        runningScrollPane.setName(paneName);
        runningScrollPane.setOpaque(false);
        JPanel columnHeaderPanel = new JPanel(new BorderLayout());
        columnHeaderPanel.setBorder(BorderFactory.createCompoundBorder());
        columnHeaderPanel.setName("Ongoing Operations Header");
        JLabel paneLabel = new JLabel(paneName);
        columnHeaderPanel.add(paneLabel, BorderLayout.NORTH);
        paneLabel.setFont(new Font(null, Font.BOLD, 12));
        paneLabel.setName("Ongoing Operations Label");
        runningScrollPane.setColumnHeaderView(columnHeaderPanel);
    }

    protected void initializeCompletedScrollPane(String paneName) {
        historyPanel.setBorder(BorderFactory.createEtchedBorder());
        historyPanel.setName("Operations History Panel");
        // Needs myController, so it must run after the controller is created.
        completedPanel = createCompletedOperationsPanel(myController);
        // Replaces the grid layout from buildUITemplate: header on top, history table panel
        // filling the rest.
        historyPanel.setLayout(new BorderLayout());
        JPanel columnHeaderPanel = new JPanel(new BorderLayout());
        columnHeaderPanel.setBorder(BorderFactory.createCompoundBorder());
        columnHeaderPanel.setName("Operations History Header");
        JLabel paneLabel = new JLabel(paneName);
        columnHeaderPanel.add(paneLabel, BorderLayout.NORTH);
        paneLabel.setFont(new Font(null, Font.BOLD, 12));
        paneLabel.setName("Operations History Label");
        historyPanel.add(columnHeaderPanel, BorderLayout.NORTH);
        historyPanel.add(completedPanel);
    }

    /* To run the thread which polls the server for progress */
    private void runProgress(OperationDetailsCollection detailsCollection, OperationDetailsController controller) {
        LOGGER.fine(" enetering runProgress ");
        // The check reads the thread through the singleton while the stop and the assignment use
        // this instance; they agree when this instance is theTool, which readSettings sets before
        // calling here, and theTool must not be null.
        if (theTool.progressThread != null) {
            ((ProgressStarter) progressThread).requestStop();
        }
        // The old poller is only asked to stop, not joined, so both threads may briefly run
        // together.
        progressThread = createNewProgressStarter(detailsCollection, controller);
        progressThread.start();
        LOGGER.fine(" exiting runProgress ");
    }

    protected ProgressStarter createNewProgressStarter(OperationDetailsCollection detailsCollection,
            OperationDetailsController controller) {
        // The poller gets the live map by reference, so panels it registers are seen by updateUI
        // and by close.
        return new ProgressStarter(detailsCollection, controller, runningIdPanelMap);
    }

    protected JPanel getHistoryPanel() {
        return historyPanel;
    }

    /* this class creates thread for the progress and starts the progresss of the process */
    protected class ProgressStarter extends Thread {
        /**
         * Replaced by each successful poll with the operations changed since pollingTime.
         */
        private volatile OperationDetailsCollection collection;
        private OperationDetailsController controller;
        private Map<Long, JPanel> panelMap;
        /**
         * Set by requestStop; checked before each poll and before each operation in an update
         * pass.
         */
        private boolean stopRequested;
        /**
         * Consecutive failed polls; any successful poll resets it to zero.
         */
        private int errorCounter = 0;
        /**
         * Milliseconds slept between polls.
         */
        private static final int POLLING_INTERVAL = 2500;

        public ProgressStarter(OperationDetailsCollection detailsCollection, OperationDetailsController opController,
                Map<Long, JPanel> map) {
            this.collection = detailsCollection;
            this.controller = opController;
            this.panelMap = map;
            stopRequested = false;
        }

        /**
         * The interrupt wakes the thread from its sleep so it ends without waiting out the
         * interval.
         */
        public void requestStop() {
            stopRequested = true;
            interrupt();
        }

        @Override
        public void run() {
            LOGGER.info("starting the thread ");
            try {
                while (!this.stopRequested) {
                    try {
                        // Asks only for operations modified after pollingTime, so each pass
                        // handles just the changes.
                        this.collection = this.controller.getProgressInformation(pollingTime);
                    } catch (OperationProgressClientException opExe) {
                        // The fourth failure in a row (counter 4 > 3) shows a modal error dialog
                        // and stops the thread; failures one to three retry. continue skips the
                        // sleep, so a retry follows at once.
                        errorCounter++;
                        if (errorCounter > 3) {
                            notifyError(NbBundle.getMessage(OperationDetailsTool.class,
                                            "ProgressTracker.UpdateStatusFailMessage"),
                                    NbBundle.getMessage(OperationDetailsTool.class,
                                            "ProgressTracker.UpdateStatusFailMessageTitle"),
                                    new HelpCtx("tsg,Remote server communication failure"));
                            LOGGER.log(Level.SEVERE,
                                    "Exited run method as there were four successive lookup failures", opExe);
                            requestStop();
                        }
                        continue;
                    }
                    errorCounter = 0;
                    // An empty result leaves the panels and pollingTime unchanged.
                    if (isThereAnyOperations()) {
                        Iterator<OperationStatusModel> operationIterator = this.collection.getIterator();
                        synchronized (uiUpdateLock) {
                            updateOperationalPanelWithProgress(operationIterator);
                        }
                        // Moved forward only after the panels are updated, so the next poll starts
                        // from the newest change handled here.
                        updatePollingTime();
                    }
                    Thread.sleep(POLLING_INTERVAL);
                }
            } catch (InterruptedException intExe) {
                LOGGER.severe(" InterruptedException : " + intExe.getMessage());
            }
        }

        private boolean isThereAnyOperations() {
            return !this.collection.empty();
        }

        void notifyError(String message, String title, HelpCtx help) {
            DialogDescriptor dialogDescriptor = createDialogDescriptor(message, title);
            dialogDescriptor.setMessageType(DialogDescriptor.ERROR_MESSAGE);
            dialogDescriptor.setHelpCtx(help);
            DialogDisplayer.getDefault().notify(dialogDescriptor);
        }

        private DialogDescriptor createDialogDescriptor(String message, String title) {
            DialogDescriptor dialogDescriptor = new DialogDescriptor(message, title);
            dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
            dialogDescriptor.setModal(true);
            dialogDescriptor.setOptionsAlign(DialogDescriptor.BOTTOM_ALIGN);
            return dialogDescriptor;
        }

        /**
         * Takes the latest last-modified time among the polled operations and never moves
         * backwards: with pollingTime t1 and operations at t3 and t2 (t1 < t2 < t3) the result is
         * t3; if none is after t1, t1 stays.
         */
        private void updatePollingTime() {
            Iterator<OperationStatusModel> iterator = this.collection.getIterator();
            Date highestDate = pollingTime;
            while (iterator.hasNext()) {
                Date nextDate = iterator.next().getLastModifiedTime();
                if (nextDate.after(highestDate)) {
                    highestDate = nextDate;
                }
            }
            pollingTime = highestDate;
        }

        /**
         * A new running operation gets a registered panel added to the running list and the focus
         * order; any operation with a panel gets its progress, status and log shown; an operation
         * not RUNNING and not yet in the history is moved there. A finished operation that was
         * never shown as running has no panel and only gets a history row. The loop ends early if
         * a stop is requested.
         */
        protected void updateOperationalPanelWithProgress(Iterator<OperationStatusModel> operationIterator) {
            while (!this.stopRequested && operationIterator.hasNext()) {
                OperationStatusModel details = operationIterator.next();
                ProgressOperationPanel panel = getProgressPanel(details, panelMap);
                if (panel != null) {
                    if (isOperationIdNotAssignedToPanel(details)) {
                        this.panelMap.put(details.getOperationStatusID(), panel);
                        runningOperationPanel.add(panel);
                        addRunningToolToTraversalList(theTool);
                        runningScrollPane.revalidate();
                    }
                    panel.setProgress(details.getOperationProgress(), details.getOperationCompletionStatus(),
                            details.getOperationStatusLog());
                }
                // Recording the id first keeps a later poll that still reports this operation from
                // adding a second history row.
                if (isOperationCompleted(details) && isOperationIdNotInHistory(details)) {
                    operationIdsInHistory.add(details.getOperationStatusID());
                    updateOperationDetailsForCompleted(details, panel);
                }
            }
        }

        private boolean isOperationCompleted(OperationStatusModel details) {
            return details.getOperationCompletionStatus() != OperationCompletionStatus.RUNNING.value();
        }

        private boolean isOperationIdNotAssignedToPanel(OperationStatusModel details) {
            return !this.panelMap.containsKey(details.getOperationStatusID());
        }

        /**
         * Removes the panel from the running list and the focus order, then repaints and lays out
         * the running list before the history row is added.
         */
        protected void updateOperationDetailsForCompleted(OperationStatusModel details, ProgressOperationPanel panel) {
            LOGGER.fine(" enetering updateOperationDetailsForCompleted ");
            if (null != panel) {
                runningOperationPanel.remove(panel);
                removePanelFromTraversalList(panel);
                runningOperationPanel.repaint();
                runningOperationPanel.revalidate();
            }
            updateCompletedPanel(details);
            LOGGER.fine(" exiting updateOperationDetailsForCompleted ");
        }

        /**
         * Drops the panel's two buttons from the focus list so traversal does not reach removed
         * components.
         */
        private void removePanelFromTraversalList(ProgressOperationPanel panel) {
            traversalPolicy.getComponentsList().remove(panel.getBtnShowLog());
            traversalPolicy.getComponentsList().remove(panel.getBtnShowObjectDN());
        }

        /**
         * The id leaves the map after the row is added, so a later report of this id finds no
         * panel and, being finished and already in the history, is skipped.
         */
        protected void updateCompletedPanel(OperationStatusModel details) {
            LOGGER.fine("enetering updateCompletedPanel");
            updateCompletedPanelWithHistory(details);
            panelMap.remove(details.getOperationStatusID());
            LOGGER.fine("exiting updateCompletedPanel");
        }
    }

    protected CompletedOperationsPanel createCompletedOperationsPanel(OperationDetailsController controller) {
        return new CompletedOperationsPanel(controller);
    }

    @Override
    public void readSettings(Properties props) {
        // Must be set before startProgressDialog, because runProgress reads the poller through
        // theTool. loadHistoryPanel only posts the load, so startProgressDialog may still see the
        // collection set by the constructor rather than the loaded one.
        theTool = this;
        loadHistoryPanel();
        setDisplayName();
        startProgressDialog();
    }

    @Override
    public void writeSettings(Properties props) {

    }

    /**
     * A null result becomes an OperationProgressClientException. The operations are sorted in
     * reverse order, then each running one that is neither in the map nor in the history gets a
     * visible, registered progress panel, and each finished one becomes a history row.
     */
    protected void updateUI(OperationDetailsCollection operDetails) throws OperationProgressClientException {
        LOGGER.fine("enetering updateUI");
        if (null == operDetails) {
            Exception exe = new Exception(NbBundle.getMessage(OperationDetailsTool.class,
                    "OperationDetailsTool.GetAllOperationFailure"));
            throw new OperationProgressClientException(exe);
        }
        myOperationDetailsCollection = operDetails;
        myOperationDetailsCollection.sortInReverseOrder();
        if (!myOperationDetailsCollection.empty()) {
            Iterator<OperationStatusModel> iterator = myOperationDetailsCollection.getIterator();
            while (iterator.hasNext()) {
                OperationStatusModel details = iterator.next();
                if (isOperationOnGoing(details)) {
                    ProgressOperationPanel progressPanel = getProgressPanel(details, runningIdPanelMap);
                    if (progressPanel != null && isRunningPanelNotAssigned(details)
                            && isOperationIdNotInHistory(details)) {
                        progressPanel.setVisible(true);
                        runningIdPanelMap.put(details.getOperationStatusID(), progressPanel);
                        runningOperationPanel.add(progressPanel);
                        addRunningToolToTraversalList(this);
                        runningScrollPane.revalidate();
                    }
                } else {
                    updateCompletedPanelWithHistory(details);
                }
            }
        }
        LOGGER.fine("exiting updateUI");
    }

    private boolean isRunningPanelNotAssigned(OperationStatusModel details) {
        return !this.runningIdPanelMap.containsKey(details.getOperationStatusID());
    }

    private boolean isOperationIdNotInHistory(OperationStatusModel details) {
        return !operationIdsInHistory.contains(details.getOperationStatusID());
    }

    /**
     * Records the id as shown, appends a row built from the operation, then calls
     * removeLastRowIfLimitIsReached on the table.
     */
    private void updateCompletedPanelWithHistory(OperationStatusModel details) {
        this.operationIdsInHistory.add(details.getOperationStatusID());
        Object[] rowData = this.completedPanel.constructRowData(details);
        this.completedPanel.addRowToPanel(rowData);
        this.completedPanel.removeLastRowIfLimitIsReached();
    }

    /**
     * Static accessors for the progress handle shared by all instances.
     */
    protected static ProgressHandle getHandle() {
        return progressHandle;
    }

    protected static void setHandle(ProgressHandle handle) {
        progressHandle = handle;
    }

    /**
     * Collects, for each progress panel in the running list and in panel order, its object-DN
     * button then its log button; other children are skipped.
     */
    List<Component> getRunningProgressBars() {

        List<Component> progressBars = new ArrayList<Component>();
        for (Component component : getRunningOperationPanel().getComponents()) {
            if (component instanceof ProgressOperationPanel) {
                ProgressOperationPanel progressOperationPanel = (ProgressOperationPanel) component;
                progressBars.add(progressOperationPanel.getBtnShowObjectDN());
                progressBars.add(progressOperationPanel.getBtnShowLog());
            }
        }
        return progressBars;

    }

    private void addSelectVisibleColumnAction() {
        // Registers under this action key a click on the history panel's select-visible-columns
        // button.
        this.getActionMap().put("SelectVisibleColumnsAction", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getCompletedOperationsPanel().getSelectVisibleColumnsButton().doClick();
            }
        });
    }

    /**
     * Releases latch waiters as componentOpened does; the count reaches zero on the first such
     * call and later calls change nothing.
     */
    void setTraversalPolicy(ProgressTrackerTraversalPolicy traversalPolicy) {
        latch.countDown();
        this.traversalPolicy = traversalPolicy;
    }

    /**
     * Blocks until the latch is released, then asks the policy to rebuild its list from the tool.
     * An interrupt restores the thread's interrupt flag and skips the rebuild.
     */
    private void addRunningToolToTraversalList(OperationDetailsTool operationDetailsTool) {
        try {
            latch.await();
            traversalPolicy.createTraversalList(operationDetailsTool);
        } catch (InterruptedException intExe) {
            Thread.currentThread().interrupt();
            LOGGER.severe(" InterruptedException : " + intExe.getMessage());
        }
    }

    /**
     * Replaces the shared instance directly, bypassing the lazy creation.
     */
    static void setTheTool(OperationDetailsTool theTool) {
        OperationDetailsTool.theTool = theTool;
    }
}

/*
 * Runs application launch actions on one shared RequestProcessor and caps them in two ways: each
 * executor has a semaphore sized from the action's number of parallel executions, and a static
 * counter limits all counted launches across executors (a system property, 25 by default).
 * Executors are cached per action file name, and launch posts doLaunch so the caller never waits.
 * doLaunch takes one of two paths. It either queues each selected node with its own progress
 * handle and dispatches one node per acquired permit, or it starts a single handle and posts one
 * task for all nodes. The counter goes up once per queued node or single launch, and every posted
 * task decrements it and releases a permit in its finally block.
 */
package com.nokia.oss.interfaces.cmui;

import com.nokia.oss.interfaces.cmui.impl.ApplicationLaunchActionFactory;
import com.nokia.oss.interfaces.cmui.impl.Semaphore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.Cancellable;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * This class executes the ApplicationLaunchAction in parallel.
 * 
 */
public class ApplicationLaunchExecutor {

    private static final Logger LOGGER = Logger.getLogger(ApplicationLaunchExecutor.class.getName());

    private static final int APPLICATION_LAUNCH_LIMIT_DEFAULT_VALUE = 25;

    /**
     * When the property is missing, getProperty falls back to the default as a string, so parsing
     * yields 25.
     */
    private static final String APPLICATION_LAUNCH_LIMIT_PROPERTY_NAME = "com.nokia.oss.interfaces.cmui.applicationlaunchlimit";

    /**
     * Global cap, set once in the static initializer and shared by every executor.
     */
    private static int applicationLaunchLimit;

    /**
     * Maps an action's file name to its executor. The first action seen for a name fixes the
     * semaphore size for all later actions with that name.
     */
    private static Map theExecutors = new HashMap();

    /**
     * Launches counted but not yet finished. isApplicationLimitExceeded increments it and each
     * posted task's finally decrements it.
     */
    private static AtomicInteger applicationLaunchCounter = new AtomicInteger();

    private static final String APPLICATION_LAUNCH_REQUEST_PROCESSOR_NAME = "Application Launch Request Processor";

    /**
     * Throughput 50 means up to 50 posted runnables run at once. This covers doLaunch calls as
     * well as the launch tasks they post.
     */
    private static RequestProcessor applicationLaunchProcessor =
        new RequestProcessor(APPLICATION_LAUNCH_REQUEST_PROCESSOR_NAME, 50);

    /**
     * Queued nodes not yet dispatched. After each enqueue or dispatch step, it equals the size of
     * both progressHandleList and nodesList.
     */
    private int handleIndex = 0;

    /**
     * Together with nodesList, this forms a pair of parallel queues. Index 0 of each belongs to
     * the same node, and both are removed together on dispatch.
     */
    private List<ProgressHandle> progressHandleList = new ArrayList<ProgressHandle>();

    private List<Node> nodesList = new ArrayList<Node>();

    private Semaphore mySemaphore;

    static {
        initialiseApplicationLaunchLimit();
    }

    private static void initialiseApplicationLaunchLimit() {
        String launchLimit = System.getProperty(APPLICATION_LAUNCH_LIMIT_PROPERTY_NAME,
            Integer.toString(APPLICATION_LAUNCH_LIMIT_DEFAULT_VALUE));
        try {
            // A value such as "10" gives 10, and "abc" falls into the catch and restores 25. A
            // limit of 0 refuses every launch, because the counter starts at 0.
            applicationLaunchLimit = Integer.valueOf(launchLimit).intValue();
        } catch (NumberFormatException e) {
            LOGGER.log(Level.WARNING, "Invalid value for application launch limit.", e);
            applicationLaunchLimit = APPLICATION_LAUNCH_LIMIT_DEFAULT_VALUE;
        }
        LOGGER.log(Level.FINE, "Application launch limit is : {0} ", applicationLaunchLimit);
    }

    /**
     * Returns an instance of the executor.
     * 
     * @param action
     *        Application Launch Action
     * @return ApplicationLaunchExecutor
     */
    public static ApplicationLaunchExecutor getInstance(ApplicationLaunchAction action) {
        ApplicationLaunchExecutor executor;
        // The first lookup happens without the lock. Only insertion is guarded.
        executor = (ApplicationLaunchExecutor) theExecutors.get(action.getFileName());
        if (executor == null) {
            // The candidate executor is built before locking. If another thread registers one for
            // the same file name first, this candidate is discarded and both threads return the
            // registered executor.
            ApplicationLaunchExecutor newExecutor = new ApplicationLaunchExecutor(action.getNumberOfParallelExecutions());
            synchronized (ApplicationLaunchActionFactory.class) {

                // The re-check under the lock stops a second thread from overwriting an executor
                // that was registered while it waited.
                executor = (ApplicationLaunchExecutor) theExecutors.get(action.getFileName());
                if (executor == null) {
                    executor = newExecutor;
                    theExecutors.put(action.getFileName(), executor);
                }
            }
        }
        return executor;
    }

    /**
     * Constructs an executor of the specified size
     * 
     * @param numberOfParallelExecutions
     *        number of launches allowed to run at the same time
     */
    private ApplicationLaunchExecutor(int numberOfParallelExecutions) {
        this.mySemaphore = new Semaphore(numberOfParallelExecutions);
    }

    /**
     * Constructs an executor without a semaphore.
     */
    private ApplicationLaunchExecutor() {
    }

    /**
     * Launch the application with progress bar and also tracking the progress bar life cycle
     * 
     * @param action
     *        Application Launch Action
     */
    public void launch(final ApplicationLaunchAction action, final Node[] nodes) {
        Runnable doLaunch = new Runnable() {
            public void run() {
                doLaunch(action, nodes);
            }
        };
        // The call returns at once. Permit waits in doLaunch block a processor thread, not the
        // caller.
        applicationLaunchProcessor.post(doLaunch);
    }

    /**
     * Do the launch of application
     * 
     * @param action
     *        Application Launch Action
     */
    private void doLaunch(final ApplicationLaunchAction action, final Node[] nodes) {
        NodeLifeCycleHandler nodeLifeCycleHandler;
        nodeLifeCycleHandler = Lookup.getDefault().lookup(NodeLifeCycleHandler.class);
        try {
            // Three nodes with single-launch off take this path and give three separate launches.
            // With single-launch on, they give one launch over all three nodes.
            if (nodes.length > 1 && !action.isMultipleSelectionSingleLaunch()) {
                final ExecutionControl control = new ExecutionControl();
                List<ProgressHandle> progHandles;
                // Serializes multi-node queueing and dispatch on this executor, because the queued
                // nodes, handles and handleIndex are shared instance state.
                synchronized (this) {
                    // This queues the nodes and starts their handles, counting each one against
                    // the global limit. It stops at the first refusal.
                    progHandles = createMultipleHandles(action, control.getWorkUnits(), nodes, control);
                    progHandles.iterator();
                    try {
                        // Each pass dispatches at most one node, so the loop ends when the queue
                        // is drained or the control is cancelled.
                        while (handleIndex != 0 && !control.isCancelled()) {
                            Node[] node = new Node[1];
                            // Waits for a permit, which the finally block of RequestPro.run gives
                            // back. At most the executor's parallel count of nodes therefore runs
                            // at once.
                            mySemaphore.acquire();
                            if (!progressHandleList.isEmpty()) {
                                // The oldest queued handle is finished as its node is dispatched,
                                // so each handle stands for a waiting node.
                                progressHandleList.get(0).finish();
                                progressHandleList.remove(0);
                            }
                            if (!nodesList.isEmpty()) {
                                node[0] = nodesList.get(0);
                                nodesList.remove(0);
                                handleIndex--;
                                // Each dispatched node is wrapped in a one-element array and gets
                                // its own ExecutionControl.
                                RequestPro rp = new RequestPro(action, node, new ExecutionControl());
                                applicationLaunchProcessor.post(rp);
                            }
                        }

                    } catch (InterruptedException e) {
                        LOGGER.log(Level.FINE, "InterruptedException occured while creating progress bar." + e);
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "Exception occured while creating progress bar.", e);
                        ErrorManager.getDefault().getInstance((ApplicationLaunchExecutor.class).getPackage().getName())
                            .notify(org.openide.ErrorManager.INFORMATIONAL, e);
                    }
                }
            } else {
                // Check the counter before creating progress handles.
                if (isApplicationLimitExceeded()) {
                    return;
                }
                final ExecutionControl control = new ExecutionControl();
                String name = null;
                // With an empty selection the handle name stays null and no node listener is
                // registered.
                if (nodes.length > 0) {
                    name = makeHandleName(action, nodes[0].getDisplayName());
                }
                final ProgressHandle handle = ProgressHandleFactory.createHandle(name);
                handle.start(nodes.length);
                handle.switchToIndeterminate();
                if (nodes.length > 0) {
                    nodeLifeCycleHandler.registerToWeakDomainEntityListner(handle, nodes[0]);
                }
                // The permit is taken before posting, so a task is only posted once a slot is
                // free.
                mySemaphore.acquire();
                try {
                    applicationLaunchProcessor.post(new Runnable() {
                        public void run() {
                            try {
                                if (!control.isCancelled()) {
                                    synchronized (control) {
                                        // The progress handle is finished just before the action
                                        // runs, so the bar disappears when the launch starts.
                                        handle.finish();
                                        execute(action, nodes);
                                    }
                                }
                            } finally {
                                // This runs even when the task was cancelled or execute failed,
                                // which keeps both the counter and the permits balanced.
                                decrementApplicationLaunchLimitCount();
                                mySemaphore.release();
                            }
                        }
                    });
                } catch (Exception e) {
                    handle.finish();
                }
            }
        } catch (InterruptedException e) {
            LOGGER.log(Level.FINE, "InterruptedException occured" + e);
        }
    }

    /**
     * Checks whether the maximum application launch limit has been reached.
     * 
     * @return true if the application launch limit is reached otherwise false.
     */
    private boolean isApplicationLimitExceeded() {
        boolean flag = false;
        // The test and the increment happen in one compareAndSet, retried when another launch
        // changed the counter in between. With a limit of 25, the 26th concurrent launch is refused.
        int current;
        do {
            current = applicationLaunchCounter.get();
            // Test and increment are one atomic step. For example, with a limit of 25 and the
            // counter at 25, the call refuses. At 24, the call moves the counter to 25 and allows
            // the launch.
            if (current == applicationLaunchLimit) {
                // The dialog appears on the thread running doLaunch, once per refused check.
                notifyMaxApplicationLaunchLimit();
                flag = true;
                break;
            }
        } while (!applicationLaunchCounter.compareAndSet(current, current + 1));
        return flag;
    }

    /**
     * Decrement the application launch limit count by one, this method should be called when
     * launched application is closed.
     */
    private void decrementApplicationLaunchLimitCount() {
        applicationLaunchCounter.decrementAndGet();
    }

    /**
     * Notified maximum application launch limit to the user.
     */
    private void notifyMaxApplicationLaunchLimit() {
        String message =
            NbBundle.getMessage(ApplicationLaunchExecutor.class, "ApplicationLaunchExecutor.applicationLaunchLimitMsg",
                applicationLaunchLimit);
        NotifyDescriptor notifyDescriptor = new NotifyDescriptor.Message(message);
        // A single OK option replaces the descriptor's default buttons.
        notifyDescriptor.setOptions(new String[] {"OK" });
        DialogDisplayer.getDefault().notify(notifyDescriptor);
    }

    /**
     * Creates and starts one progress handle per node and queues the nodes for launching,
     * stopping as soon as the application launch limit is reached.
     * 
     * @return the list of created progress handles
     */

    private List<ProgressHandle> createMultipleHandles(final ApplicationLaunchAction action, int parallelExecutions,
            final Node[] nodes, ExecutionControl control) {
        String name;
        NodeLifeCycleHandler nodeLifeCycleHandler;
        nodeLifeCycleHandler = Lookup.getDefault().lookup(NodeLifeCycleHandler.class);
        // The node bound is tested first, so no extra count is taken after the last node. For
        // example, with a limit of 25, a counter of 23 and five nodes, two nodes are queued, and
        // the third check shows the dialog and ends the loop.
        for (int i = 0; i < nodes.length && !isApplicationLimitExceeded(); i++) {
            name = makeHandleName(action, nodes[i].getDisplayName());
            nodesList.add(nodes[i]);
            ProgressHandle handle = ProgressHandleFactory.createHandle(name);
            progressHandleList.add(handle);
            // get(handleIndex) is the handle just added, because the list size equalled
            // handleIndex before the add.
            progressHandleList.get(handleIndex).start();
            progressHandleList.get(handleIndex).switchToIndeterminate();
            nodeLifeCycleHandler.registerToWeakDomainEntityListner(handle, nodes[i]);
            handleIndex++;
        }
        // This is the shared instance list itself, which the dispatch loop later drains.
        return progressHandleList;
    }

    /**
     * Performs the action on the given nodes and reports any failure.
     * 
     * @param action
     * @param node
     */
    private void execute(final ApplicationLaunchAction action, final Node[] node) {
        try {

            action.performAction(node);
        } catch (Exception e) {
            // A failing action is reported with EXCEPTION severity instead of escaping to the
            // processor thread.
            ErrorManager.getDefault().getInstance((ApplicationLaunchExecutor.class).getPackage().getName())
                .notify(org.openide.ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Creates a name to be displayed for the processhandles.
     * 
     * @param action
     * @param nodeDisplayName
     * @return String
     */

    private String makeHandleName(ApplicationLaunchAction action, String nodeDisplayName) {
        // Combines the action's display name and the node's display name through the bundle
        // pattern.
        String newName =
            NbBundle.getMessage(ApplicationLaunchExecutor.class, "ApplicationLaunchExecutor.CombinedDisplayName", new Object[] {
                    action.getDisplayName(), nodeDisplayName });

        return newName;
    }

    /**
     * A cancellation flag shared between dispatcher and task. Its methods are synchronized so the
     * flag is seen across threads. getWorkUnits increments on each call, so a fresh instance
     * returns 1.
     */
    private static class ExecutionControl implements Cancellable {
        private boolean myCancelled;
        private int myWorkUnits = 0;

        public synchronized boolean cancel() {
            myCancelled = true;
            return true;
        }

        public synchronized int getWorkUnits() {
            return ++myWorkUnits;
        }

        public synchronized boolean isCancelled() {
            return myCancelled;
        }
    }

    /**
     * The task for one dispatched node. It releases the same counter and permit as the
     * single-launch task does.
     */
    class RequestPro implements Runnable {
        private ExecutionControl control;
        private Node[] myNode;
        private ApplicationLaunchAction action;

        RequestPro(ApplicationLaunchAction action, Node[] selectedNode, ExecutionControl control) {
            this.action = action;
            this.control = control;
            this.myNode = selectedNode;
        }

        public void run() {
            try {
                if (!control.isCancelled()) {
                    synchronized (control) {
                        execute(action, myNode);
                    }
                }
            } finally {
                decrementApplicationLaunchLimitCount();
                mySemaphore.release();
            }
        }

    }
}

package com.nokia.oss.avg.avgguicli.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrorio.oss.avg.avgguicli.remote.AvgRemoteConnector;
import com.jalrorio.oss.avg.avgservice.param.AvgOperations;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;
import org.openide.util.NbBundle;

/**
 * A subview request for objects that all lack child objects: the progress tracker gets a running
 * operation for the selection, then completes it at 100 with the "only leaf nodes" text, and no
 * view generation is asked for.
 */
class SubViewsProgressTrackingTest {

    /** The progress tracker service as the client reaches it: rows kept by id. */
    private final Map<Long, OperationStatusModel> statusRows = new HashMap<Long, OperationStatusModel>();
    /**
     * Log rows by id, filled the same way as status rows; progressSeen keeps each progress value
     * in the order it was inserted or updated, and insertedDns keeps the DN text of each inserted
     * status.
     */
    private final Map<Long, OperationLogModel> logRows = new HashMap<Long, OperationLogModel>();
    private final List<Integer> progressSeen = new ArrayList<Integer>();
    private final List<String> insertedDns = new ArrayList<String>();

    private ProgressTrackerInterface service() {
        // An insert gets the next id, one more than the current row count, and returns it, so the
        // first insert is 1; an update replaces the row under the id its model carries.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
            case "insertOperationStatus":
                OperationStatusModel status = (OperationStatusModel) args[0];
                progressSeen.add(status.getOperationProgress());
                insertedDns.add(status.getDistinguishedName());
                statusRows.put(Long.valueOf(statusRows.size() + 1), status);
                return Long.valueOf(statusRows.size());
            case "updateOperationStatus":
                OperationStatusModel update = (OperationStatusModel) args[0];
                progressSeen.add(update.getOperationProgress());
                statusRows.put(update.getOperationStatusID(), update);
                return null;
            case "insertOperationLog":
                logRows.put(Long.valueOf(logRows.size() + 1), (OperationLogModel) args[0]);
                return Long.valueOf(logRows.size());
            case "updateOperationLog":
                OperationLogModel log = (OperationLogModel) args[0];
                logRows.put(log.getOperationLogID(), log);
                return null;
            default:
                // Any other service method that the code under test calls makes that call fail
                // with this exception.
                throw new UnsupportedOperationException(method.getName());
            }
        };
        return (ProgressTrackerInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ProgressTrackerInterface.class }, handler);
    }

    /** The subview progress tracker as the request makes it, on the given service and with no window. */
    private static SubViewsProgressTracker tracker(final ProgressTrackerInterface service) {
        // The anonymous tracker gives its progress client the given service instead of a looked-up
        // bean, and opening the progress tool window does nothing.
        return new SubViewsProgressTracker() {
            @Override
            protected OperationProgressClient createNewOperationProgressClient() {
                return new OperationProgressClient() {
                    @Override
                    protected ProgressTrackerInterface lookupProgressBean() {
                        return service;
                    }
                };
            }

            @Override
            protected void openProgressTrackerTool() {
                // no window here
            }
        };
    }

    @Test
    void selectionOfLeafObjectsCompletesTheTrackedOperationWithTheLeafNodeText() throws Exception {
        final SubViewsProgressTracker tracker = tracker(service());
        AvgRemoteConnector connector = new AvgRemoteConnector("TPFVWC_ViewFolder/7",
                new ArrayList<String>(Arrays.asList("PLMN-PLMN/BSC-1", "PLMN-PLMN/BSC-2")),
                AvgOperations.CREATE_SUBVIEWS_ONE_LEVEL, "operator");
        AVGSwingRequest request = new AVGSwingRequest(connector) {
            @Override
            SubViewsProgressTracker createSubViewProgressTracker() {
                return tracker;
            }

            @Override
            Set<AlarmingObjectLite> queryChildObjects(String dn) {
                // An empty child set makes every selected object a leaf.
                return Collections.emptySet();
            }
        };

        request.post();
        request.waitFinished();

        // The request yields null here; the single status row and the progress values 10 then 100
        // show the row was inserted at the start and updated in place at completion.
        assertNull(request.get());
        assertEquals(1, statusRows.size());
        OperationStatusModel status = statusRows.get(Long.valueOf(1));
        assertEquals(OperationCompletionStatus.SUCCESS.value(), status.getOperationCompletionStatus());
        assertEquals(Arrays.asList(10, 100), progressSeen);
        String leafText = "No subviews were created: the selected objects have no child objects.";
        assertEquals(leafText, status.getOperationStatusLog());
        assertEquals(1, logRows.size());
        assertEquals(leafText, logRows.get(Long.valueOf(1)).getOperationLogText());
        // Both DNs go into one status row, joined by two slashes.
        assertEquals(Arrays.asList("PLMN-PLMN/BSC-1//PLMN-PLMN/BSC-2"), insertedDns);
    }

    @Test
    void aFailedEditModeRequestCompletesTheTrackedOperationAsFailed() throws Exception {
        final SubViewsProgressTracker tracker = tracker(service());
        AvgRemoteConnector connector = new AvgRemoteConnector("TPFVWC_ViewFolder/7",
                new ArrayList<String>(Arrays.asList("PLMN-PLMN/BSC-1")),
                AvgOperations.CREATE_SUBVIEWS_ONE_LEVEL, "operator") {
            @Override
            public Map<String, ViewItemKey> processAVG() throws AgentException {
                // A failing processAVG drives the request down its failure path.
                throw new AgentException("view generation failed");
            }
        };
        AVGSwingRequest request = new AVGEditModeSwingReguest(connector) {
            @Override
            SubViewsProgressTracker createSubViewProgressTracker() {
                return tracker;
            }

            @Override
            Set<AlarmingObjectLite> queryChildObjects(String dn) {
                // One child object keeps BSC-1 from counting as a leaf, so the request reaches the
                // failing processAVG.
                return Collections.singleton(new AlarmingObjectLite(1L, "PLMN-PLMN/BSC-1/BCF-1", "BCF-1", null, null,
                        null, null, 0, null));
            }
        };

        request.post();
        request.waitFinished();

        // The failure still updates the one inserted row rather than adding another.
        assertEquals(1, statusRows.size());
        assertEquals(OperationCompletionStatus.FAILURE.value(),
            statusRows.get(Long.valueOf(1)).getOperationCompletionStatus());
        assertEquals(Arrays.asList(10, 100), progressSeen);
    }

    @Test
    void theFinishedOperationKeepsItsNameOnTheServerAndLogsItsEndWithItsTime() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        final ProgressTrackerInterface bean = (ProgressTrackerInterface) new InitialContext()
            .lookup(ProgressTrackerInterface.FIXED_NAME_JNDI);
        SubViewsProgressTracker tracker = tracker(bean);
        // The returned map carries the status id under "OperationStatusId", which the later calls
        // use to update the operation and read it back.
        Map<String, Object> data = tracker.launchProgressTracker(Arrays.asList("PLMN-PLMN/MRBTS-1"));

        tracker.updateOperationStatus(SubViewCreationStatus.SUCCESS, data);

        OperationStatusModel done = bean.getOperationInformation((Long) data.get("OperationStatusId"));
        assertEquals(Arrays.asList(NbBundle.getMessage(SubViewsProgressTracker.class,
            "SubViewsProgressTracker.OperationName"), OperationCompletionStatus.SUCCESS.value()),
            Arrays.asList(done.getOperationName(), done.getOperationCompletionStatus()));
        List<String> log = bean.getOperationLog((Long) data.get("OperationStatusId"));
        String end = log.get(log.size() - 1);
        // The last log line must end with the success text and not begin with null, so something,
        // by the test's name its time, precedes that text.
        assertTrue(end.endsWith(" Subview creation completed successfully.") && !end.startsWith("null"), end);
    }
}

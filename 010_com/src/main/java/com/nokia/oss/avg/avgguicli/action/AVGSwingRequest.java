/*
 * Runs the subview-generation operation for the selected DNs and reports its progress and outcome.
 * construct reads the DNs from the connector, starts a SubViewsProgressTracker for the whole
 * selection and strips leaf DNs, meaning those with no child objects. Only if non-leaf DNs remain
 * does it hand the tracker data to the connector and call processAVG. finished reads the result
 * through get() and records SUCCESS or FAILURE on the same tracker with the same data map, so it
 * relies on construct having set both. Errors are logged and shown through the NetBeans
 * ErrorManager.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.jalrorio.oss.avg.avgguicli.remote.AvgRemoteConnector;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

class AVGSwingRequest extends SwingRequest {

    private final AvgRemoteConnector avgRemoteConnector;
    /**
     * Set by construct and read by finished; both calls must see the same instance.
     */
    private SubViewsProgressTracker subViewsProgressTracker;
    private final static Logger LOGGER = Logger.getLogger(AVGSwingRequest.class.getName());
    /**
     * Replaced by the map returned from launchProgressTracker; leaf-node flags are added to it,
     * and it is shared with the connector and the final status update.
     */
    private Map<String, Object> progressTrackerData = new HashMap<String, Object>();

    public AVGSwingRequest(AvgRemoteConnector avgRemoteConnector) {
        this.avgRemoteConnector = avgRemoteConnector;
    }

    @Override
    protected Map<String, ViewItemKey> construct() throws AgentException {

        Map<String, ViewItemKey> generatedMainViewKeyMap = null;
        try {
            List<String> selectedDns = avgRemoteConnector.getDistinguishedNames();
            subViewsProgressTracker = createSubViewProgressTracker();
            // Launched with the full selection, before leaf DNs are removed, so the tracker sees
            // every DN the user picked.
            progressTrackerData = subViewsProgressTracker.launchProgressTracker(selectedDns);
            // Removes leaf DNs from selectedDns in place, so the emptiness check below sees only
            // DNs that have children.
            updateLeafNodeInfo(selectedDns);
            if (!selectedDns.isEmpty()) {
                getAvgRemoteConnector().setProgressTrackerData(progressTrackerData);
                generatedMainViewKeyMap = getAvgRemoteConnector().processAVG();
            }
        } catch (OperationProgressClientException e) {
            // The failure is only logged, and null is returned, so nothing is generated.
            LOGGER.log(Level.SEVERE, "Failed to create an instance of progress tracker ", e);
        }
        return generatedMainViewKeyMap;
    }

    @Override
    protected void finished() {
        try {
            try {
                // get is called to check, if the result was
                // returned successfully from the above construct().
                // Any exception related to avg results, generated in
                // backend are captured here.
                get();
                // Reached whenever construct ended without an exception, including when it
                // returned null because only leaf DNs were selected.
                subViewsProgressTracker.updateOperationStatus(SubViewCreationStatus.SUCCESS, progressTrackerData);
            } catch (InterruptedException e) {
                subViewsProgressTracker.updateOperationStatus(SubViewCreationStatus.FAILURE, progressTrackerData);
                notifyError(e);
            } catch (InvocationTargetException e) {
                subViewsProgressTracker.updateOperationStatus(SubViewCreationStatus.FAILURE, progressTrackerData);
                notifyError(e);
            }
        } catch (OperationProgressClientException e) {
            notifyError(e);
        }
    }

    protected void notifyError(Exception e) {
        String message = NbBundle.getMessage(AVGSwingRequest.class, "AVGSwingRequest.Failure");
        LOGGER.log(Level.SEVERE, message, e);
        ErrorManager manager = ErrorManager.getDefault().getInstance(AVGSwingRequest.class.getPackage().toString());
        manager.annotate(e, message);
        manager.notify(ErrorManager.ERROR, e);
    }

    AvgRemoteConnector getAvgRemoteConnector() {
        return avgRemoteConnector;
    }

    SubViewsProgressTracker createSubViewProgressTracker() {
        return new SubViewsProgressTracker();
    }

    /**
     * Example: a selection of [A, A/B] where A/B has no child objects returns [A/B] and leaves [A]
     * in the list; iterator.remove lets the list shrink during the loop.
     */
    private List<String> removeLeafNodes(List<String> selectedDNs) throws AgentException {
        List<String> leafNodes = new ArrayList<String>();
        for (Iterator<String> iterator = selectedDNs.iterator(); iterator.hasNext();) {
            String dn = iterator.next();
            Set<AlarmingObjectLite> queryChildObjects = queryChildObjects(dn);
            if (queryChildObjects.isEmpty()) {
                leafNodes.add(dn);
                iterator.remove();
            }
        }
        return leafNodes;
    }

    /**
     * Kept separate so the topology query can be replaced by overriding; an AgentException
     * propagates out of construct.
     */
    Set<AlarmingObjectLite> queryChildObjects(String dn) throws AgentException {
        return FMTopologyMOReader.queryAllChildObjects(dn, false);
    }

    private void updateLeafNodeInfo(List<String> selectedDNs) throws OperationProgressClientException, AgentException {
        List<String> leafNodes = removeLeafNodes(selectedDNs);
        // If every DN was a leaf, the data map is flagged with onlyLeafNodeSelected=true and
        // processing is skipped. With a mix of DNs, the tracker is told which ones were leaves;
        // with no leaves, nothing is added.
        if (selectedDNs.isEmpty()) {
            progressTrackerData.put("onlyLeafNodeSelected", String.valueOf(Boolean.TRUE));
        } else if (!leafNodes.isEmpty()) {
            subViewsProgressTracker.updateNoLeafNodeInformation(progressTrackerData, leafNodes);
        }
    }

}

/*
 * Records the start of an operation with the progress tracking client, opens the progress tracker
 * window, builds the parameter map for the operation and marks the operation failed on error.
 * launchProgressTracker inserts a status record, then a log record linked by the returned status
 * id, writes both ids into the caller's ids map, and schedules the window on the Swing event
 * thread. enrichSmirpOperationData reads those ids back from the same map and stores null for any
 * that are missing. updateFailureStatus takes the ids again to overwrite the status and log with a
 * failure state.
 */
package com.nokia.oss.mofcli.client.util;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.mofcli.client.exceptions.SmirpClientException;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;
import com.jalrorio.oss.smirpoperations.util.SmirpOperationConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;

/**
 * Helper to initialize the Operation Progress Client Interface and creates the
 * persistence data. This class also handles the creation of the Progress
 * Tracker Dialog, launching the dialog etc.
 */
public class ProgressTrackerLaunchHelper {

    /**
     * Progress value stored with a newly started operation: -1 rather than a percentage.
     */
    private static final int OPERATION_PROGRESS = -1;
    /**
     * Name of the system property that getUserId reads the user name from.
     */
    private static final String NETACT_USER = "netbeans.appuser";
    /**
     * One client per helper instance; every insert and update goes through it.
     */
    private OperationProgressClient operationProgressClient = new OperationProgressClient();
    /**
     * Progress value set together with the failure status.
     */
    private static final int OPERATION_PROGRESS_COMPLETE = 100;
    private static final String UNDERSCORE = "_";
    private static final String DOT = ".";
    private static final String MEDIATION_ID = "mediationId";
    private static final Logger LOGGER = Logger.getLogger(ProgressTrackerLaunchHelper.class.getName());

    /**
     * Constructor for ProgressTrackerLaunchHelper class.
     */
    public ProgressTrackerLaunchHelper() {

    }

    /**
     * Accessor to operation progress client.
     *
     * @return OperationProgressClient
     */
    public OperationProgressClient getOperationProgressClient() {
        return operationProgressClient;
    }

    /**
     * Returns operation status model.
     *
     * @return OperationStatusModel
     */
    OperationStatusModel getOperationStatusModel() {
        return new OperationStatusModel();
    }

    /**
     * Returns operation log model.
     *
     * @return OperationLogModel
     */
    OperationLogModel getOperationLogModel() {
        return new OperationLogModel();
    }

    /**
     * Helper method to get the user name from the System Property. Package
     * visibility.
     *
     * @return user name
     */
    String getUserId() {
        // Returns null when the property is unset. StringBuilder.append then writes that null as
        // the text "null" inside session and operation ids.
        return System.getProperty(NETACT_USER);
    }

    /**
     * Both records are written before the window is requested. If either insert throws, the window
     * is not opened; the error is logged, attached to the error manager and shown in a dialog. ids
     * must be mutable because the new ids are put into it.
     */
    public void launchProgressTracker(String distinguishedName, String displayName,
            String agentDN, Map<String, Long> ids) {
        try {
            String operationName = displayName;
            persistData(distinguishedName, operationName, agentDN, ids);
            invokeProgressTracker();
        } catch (OperationProgressClientException e) {
            String message = e.getMessage();
            LOGGER.log(Level.SEVERE, message, e);
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e, e.getCause());
            showErrorMessage(message);
        }
    }

    private void invokeProgressTracker() {
        // invokeLater returns at once, and the window is opened later on the event dispatch
        // thread, as Swing components require.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                openProgressTrackerTool();
            }
        });
    }

    /**
     * This method will update the Database progress data to failure status
     *
     * @param errorMessage
     *            Error message that is to be updated
     */
    public void updateFailureStatus(String errorMessage, String operationName, long operationStatusId,
            Long operationLogId) {
        // The status is updated first, then the log. Each update catches and logs its own client
        // exception, so a failed status update does not stop the log update, and nothing reaches
        // the caller.
        updateProgressDataWithFailureStatus(operationName, operationStatusId);
        updateOperationLogWithFailureMessage(errorMessage, operationStatusId, operationLogId);
    }

    /**
     * Fills the map in two steps: ids, session and operation ids, agent, user and client address
     * come first; the SDN list, mediation id, names, types and optional depth follow from the
     * metadata. The second step reads the agent back from the map, so the two calls must stay in
     * this order.
     */
    public Map<String, Object> enrichSmirpOperationData(String agentDN, String dns, Map<String, String> metaData,
            Map<String, Long> ids) throws SmirpClientException {
        Map<String, Object> operationData = new HashMap<String, Object>();
        populateOperationDataFromClientData(agentDN, operationData, ids);
        populateOperationDataFromMetaData(metaData, operationData, dns);

        LOGGER.log(Level.INFO, " Values passed to initiate integration data upload:  {0} ", operationData);
        return operationData;
    }

    private void populateOperationDataFromClientData(String objectDN, Map<String, Object> operationData,
            Map<String, Long> ids) {
        // Either id is null if ids lacks it. The null is stored as is and also shows as "null"
        // inside the operation id.
        Long operationstatusId = ids.get(SmirpOperationConstants.OPERATION_STATUS_ID.getValue());
        operationData.put(SmirpOperationConstants.OPERATION_STATUS_ID.getValue(), operationstatusId);
        Long operationLogId = ids.get(SmirpOperationConstants.OPERATION_LOG_ID.getValue());
        operationData.put(SmirpOperationConstants.OPERATION_LOG_ID.getValue(), operationLogId);
        // The session id joins the agent DN and the user with an underscore, for example "DN_u1".
        operationData.put(SmirpOperationConstants.SESSION_ID.getValue(), getSessionID(objectDN));
        operationData.put(SmirpOperationConstants.OPERATION_ID.getValue(),
                getOperationId(operationstatusId, operationLogId));
        operationData.put(SmirpOperationConstants.AGENT_FQDN.getValue(), objectDN);
        operationData.put(SmirpOperationConstants.USER_ID.getValue(), getUserId());
        operationData.put(SmirpOperationConstants.CLIENT_IP.getValue(), getClientIP());
    }

    /**
     * An explicit SDN in the metadata takes priority and becomes the only entry. Otherwise the
     * names are split on commas and each is kept as is, except an entry equal to the agent DN.
     * That entry becomes "*" unless the self-operation flag is "true". Example: names "A,B", agent
     * "B" and no flag give [A, *].
     */
    private List<String> populateSDNs(String distinguishName, String agentDN, Map<String, String> metadata) {
        List<String> sdns = new ArrayList<String>();
        String cmuiSdn = metadata.get(SmirpOperationConstants.SDN.getValue());
        if (cmuiSdn != null) {
            sdns.add(cmuiSdn);
        } else {
            String[] dns = distinguishName.split(",");
            String isSelfOperation = metadata.get(SmirpOperationConstants.SELF_OPERATION.getValue());
            for (String dn : dns) {
                if (dn.equals(agentDN)) {
                    // equalsIgnoreCase also accepts "TRUE", and a missing flag (null) counts as
                    // false.
                    if (Boolean.toString(true).equalsIgnoreCase(isSelfOperation)) {
                        sdns.add(dn);
                    } else {
                        sdns.add("*");
                    }
                } else {
                    sdns.add(dn);
                }
            }
        }
        LOGGER.log(Level.INFO, "SDN List sent to service : " + sdns);
        return sdns;
    }

    private void populateOperationDataFromMetaData(Map<String, String> metadata, Map<String, Object> operationData,
            String distinguishedName) throws SmirpClientException {
        // The agent DN comes from the map filled by populateOperationDataFromClientData, which
        // must therefore run first.
        List<String> sdns = populateSDNs(distinguishedName,
                (String) operationData.get(SmirpOperationConstants.AGENT_FQDN.getValue()), metadata);
        operationData.put(SmirpOperationConstants.SDN_LIST.getValue(), sdns);
        // The mediation id, display name, operation type and upload type are copied unchanged, and
        // each is null when the metadata lacks it.
        operationData.put(SmirpOperationConstants.MEDIATION_ID.getValue(), getMediationId(metadata));
        operationData
                .put(SmirpOperationConstants.DISPLAY_NAME.getValue(), metadata.get(SmirpOperationConstants.DISPLAY_NAME.getValue()));
        operationData
                .put(SmirpOperationConstants.OPERATION_TYPE.getValue(), metadata.get(SmirpOperationConstants.OPERATION_TYPE.getValue()));
        operationData.put(SmirpOperationConstants.UPLOAD_TYPE.getValue(), metadata.get(SmirpOperationConstants.UPLOAD_TYPE.getValue()));
        String sdnDepth = SmirpOperationConstants.SDN_DEPTH.getValue();
        String depth = metadata.get(sdnDepth);
        // Depth is added only when its key is present. A present value is parsed: "2" becomes 2L,
        // while "two" or a null value raises NumberFormatException, which is rethrown as
        // SmirpClientException.
        if (metadata.containsKey(sdnDepth)) {
            try {
                operationData.put(sdnDepth, Long.parseLong(depth));
            } catch (NumberFormatException e) {
                String errMsg = "Invalid value for depth attribute ";
                LOGGER.log(Level.SEVERE, errMsg, e);
                throw new SmirpClientException(errMsg, e);
            }
        }
    }

    /**
     * The status record is inserted first because its generated id links the log record. If the
     * log insert then fails, the status id is already in the map.
     */
    private void persistData(String distinguishedName, String operationName, String agentDN, Map<String, Long> ids)
            throws OperationProgressClientException {

        Long operationStatusId = persistOperationStatusData(distinguishedName, operationName);
        ids.put(SmirpOperationConstants.OPERATION_STATUS_ID.getValue(), operationStatusId);
        Long operationLogId = persistOperationLogData(distinguishedName, operationStatusId, operationName, agentDN);
        ids.put(SmirpOperationConstants.OPERATION_LOG_ID.getValue(), operationLogId);
    }

    private Long persistOperationStatusData(String objectDN, String operationName)
            throws OperationProgressClientException {
        OperationStatusModel statusData = populateOperationStatusData(objectDN, operationName);
        return getOperationProgressClient().insertOperationStatus(statusData);
    }

    private OperationStatusModel populateOperationStatusData(String objectDN, String operationName) {

        OperationStatusModel statusData = getOperationStatusModel();
        statusData.setOperationName(operationName);
        statusData.setDistinguishedName(objectDN);
        // A new record starts as running, with progress -1 and operation type START.
        statusData.setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
        statusData.setOperationProgress(OPERATION_PROGRESS);
        statusData.setUserName(getUserId());
        statusData.setOperationType("START");
        statusData.setOperationStatusLog(operationName + " triggered for " + objectDN);
        return statusData;
    }

    void openProgressTrackerTool() {
        OperationDetailsTool progressTrackerTool = getOperationDetailsTool();

        // When the tool lookup returns null, nothing is shown.
        if (progressTrackerTool != null) {

            // Ensure that the progress dialog is started only once.
            // But open it always.
            if (!progressTrackerTool.isOpened()) {
                progressTrackerTool.startProgressDialog();
            }
            progressTrackerTool.open();
        }
    }

    /**
     * Returns instance of OperationDetailsTool
     *
     * @return OperationDetailsTool
     */
    OperationDetailsTool getOperationDetailsTool() {
        return OperationDetailsTool.getOperationDetailsTool();
    }

    private Long persistOperationLogData(String distinguishedName, Long operationStatusId, String operationName,
            String agentDN)
            throws OperationProgressClientException {

        OperationLogModel logData = populateOperationLogData(distinguishedName, operationStatusId, operationName,
                agentDN);
        return getOperationProgressClient().insertOperationLog(logData);
    }

    private OperationLogModel populateOperationLogData(String distinguishedName, Long operationId,
            String operationName, String agentDN) {

        OperationLogModel logData = getOperationLogModel();
        logData.setOperationStatusID(operationId);
        // Example: "Upload triggered for X managed by the agent Y". concat throws on a null
        // argument, so every part must be non-null.
        String logMessage = operationName.concat(" triggered for ").concat(distinguishedName)
                .concat(" managed by the agent " )
                .concat(agentDN);
        logData.setOperationLogText(logMessage);
        return logData;
    }

    private void updateProgressDataWithFailureStatus(String operationName, long operationStatusId) {
        try {
            OperationStatusModel statusModel = fetchPersistedOperationStatus(operationName, operationStatusId);
            getOperationProgressClient().updateOperationStatus(statusModel);
        } catch (OperationProgressClientException e) {
            handleOperationProgressClientException(e);
        }
    }

    /**
     * Builds a new model rather than reading stored data. Only the id, the name, the failure
     * status and progress 100 are set before the update is sent.
     */
    private OperationStatusModel fetchPersistedOperationStatus(String operationName, long operationStatusId) {
        OperationStatusModel persistedStatusData = getOperationStatusModel();
        persistedStatusData.setOperationStatusID(operationStatusId);
        persistedStatusData.setOperationName(operationName);
        persistedStatusData.setOperationCompletionStatus(OperationCompletionStatus.FAILURE.value());
        persistedStatusData.setOperationProgress(OPERATION_PROGRESS_COMPLETE);
        return persistedStatusData;
    }

    private void handleOperationProgressClientException(OperationProgressClientException e) {
        String message = e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e, e.getCause());
    }

    private void updateOperationLogWithFailureMessage(String message, long operationStatusId, Long operationLogId) {
        try {
            OperationLogModel operationLogModel = fetchPersistedOperationLog(message, operationStatusId, operationLogId);
            getOperationProgressClient().updateOperationLog(operationLogModel);
        } catch (OperationProgressClientException e) {
            handleOperationProgressClientException(e);
        }
    }

    /**
     * The model carries the ids of the existing log record, with the error text as its new
     * content.
     */
    private OperationLogModel fetchPersistedOperationLog(String exceptionMessage, long operationStatusId,
            Long operationLogId) {
        OperationLogModel logModel = getOperationLogModel();
        logModel.setOperationStatusID(operationStatusId);
        logModel.setOperationLogID(operationLogId);
        logModel.setOperationLogText(exceptionMessage);
        return logModel;
    }

    /**
     * Displays the error message in a Notify Descriptor.
     *
     * @param errorMessage
     *            message to display
     */
    public void showErrorMessage(String errorMessage) {

        // The single OK option replaces the descriptor's default buttons.
        Object[] options = new Object[]{"OK"};
        NotifyDescriptor descriptor = createNewNotifyDescriptor(errorMessage);
        descriptor.setOptions(options);
        showDialogDisplayer(descriptor);
    }

    /**
     * Creates an error message descriptor.
     *
     * @param errorMessage message to display
     * @return the descriptor
     */
    NotifyDescriptor.Message createNewNotifyDescriptor(String errorMessage) {
        return new NotifyDescriptor.Message(errorMessage, NotifyDescriptor.ERROR_MESSAGE);
    }

    /**
     * Shows the given descriptor in a dialog.
     *
     * @param descriptor
     */
    void showDialogDisplayer(NotifyDescriptor descriptor) {
        DialogDisplayer.getDefault().notify(descriptor);
    }

    private String getSessionID(String distinguishedName) {
        StringBuilder sessionId = new StringBuilder();
        sessionId.append(distinguishedName);
        sessionId.append(UNDERSCORE);
        sessionId.append(getUserId());
        return sessionId.toString();
    }

    /**
     * The result has the form user.millis.statusId.logId, for example "u1.5000.12.34", with the
     * time part taken from getTime.
     */
    private String getOperationId(Long operationStatusId, Long operationLogId) {
        StringBuilder operationId = new StringBuilder();
        operationId.append(getUserId());
        operationId.append(DOT);
        operationId.append(getTime());
        operationId.append(DOT);
        operationId.append(operationStatusId);
        operationId.append(DOT);
        operationId.append(operationLogId);
        return operationId.toString();
    }

    long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Reads the plain "mediationId" key of the metadata and returns null when it is absent.
     */
    private String getMediationId(Map<String, String> additionalProperties) {
        return additionalProperties.get(MEDIATION_ID);
    }

    /**
     * Retrieves client Ip
     */
    String getClientIP() {
        // Returns the local host address, or null when it cannot be resolved; that null is then
        // stored as the client address.
        String clientIP = null;
        try {
            clientIP = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException ukhe) {
            LOGGER.log(Level.WARNING, "UnKnownHostException: Could not add the client Ip {0} ", ukhe);
        }
        return clientIP;
    }

}

/*
 * Records one subview-creation run with the operation progress service. launchProgressTracker
 * inserts a RUNNING status row and its first log row, then returns a map holding their ids, and it
 * opens the progress tracker tool later on the Swing event thread. The caller keeps that map and
 * passes it back to updateOperationStatus, which marks the run 100% done as success or failure, or
 * to updateNoLeafNodeInformation. The map keys "OperationStatusId" and "OperationLogId" are the
 * state shared between these calls; an "onlyLeafNodeSelected" entry, when the caller adds one,
 * changes the success text. Each service call uses a client and models from the protected factory
 * methods.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.openide.util.NbBundle;

/**
 * This class is responsible for updating the progress tracker with the status of
 * the subview creation as well as showing details about the progress on the screen
 * for the user's information.
 */
public class SubViewsProgressTracker {

    /**
     * Constants
     */
    private static final String DELIMITER = "//";
    /**
     * System property read by getUserId; when it is not set, the user name becomes null.
     */
    private static final String NETACT_USER= "netbeans.appuser";
    /**
     * Progress values are percentages: 10 at launch, 100 once the run is finished.
     */
    private static final int INITIAL_PROGRESS = 10;
    private static final int COMPLETION_PROGRESS = 100;
    private static final String OPERATION_NAME = NbBundle.getMessage(SubViewsProgressTracker.class,
        "SubViewsProgressTracker.OperationName");
    
    /**
     * This method is used to initialize the progress tracker for the given DNs.
     * @param dns
     * @return
     * @throws OperationProgressClientException
     */
    public Map<String,Object> launchProgressTracker(final Collection<String> dns) throws OperationProgressClientException {
        Map<String,Object> progressTrackerData = null;
        // For null or empty DNs nothing is inserted, the tool is not opened and null is returned.
        if(dns != null && !dns.isEmpty()){
            progressTrackerData = insertInitialEntriesToDatabase(dns);
        // The database inserts have already run on the caller's thread; only opening the tool is
        // queued onto the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
            openProgressTrackerTool();
                }
        });
        }       
        return progressTrackerData;
    } 
    
    /**
     * This method will be responsible for updating the status of the operation.
     * 
     * @param subViewCreationStatus
     * @param progressTrackerData
     * @throws OperationProgressClientException
     */
    public void updateOperationStatus(final SubViewCreationStatus subViewCreationStatus,
                                      final Map<String, Object> progressTrackerData) throws OperationProgressClientException {
        final OperationStatusModel statusModel = createNewOperationStatusModel();
                StringBuilder logMessage = new StringBuilder(OPERATION_NAME).append(" completed");

        // The map must be the non-null result of launchProgressTracker; the stored Long id selects
        // which status row is updated.
        statusModel.setOperationStatusID((Long) progressTrackerData.get("OperationStatusId"));
        statusModel.setOperationProgress(COMPLETION_PROGRESS);

        // Any value other than SUCCESS, null included, takes the failure branch; for example, it
        // produces "<name> completed with errors. Please contact administrator for more details."
        if (SubViewCreationStatus.SUCCESS.equals(subViewCreationStatus)) {
            statusModel.setOperationCompletionStatus(OperationCompletionStatus.SUCCESS.value());
                logMessage = updateLogMessage(progressTrackerData, logMessage);

        } else {
            statusModel.setOperationCompletionStatus(OperationCompletionStatus.FAILURE.value());
            logMessage.append(" with errors. Please contact administrator for more details.");
        }
        // The same text goes into the status row and the log row.
        statusModel.setOperationStatusLog(logMessage.toString());
        updateOperationalStatusModel(statusModel);
            // The log model reuses the stored status and log ids, so it updates the log row
            // inserted at launch and adds no new one.
            updateOperationalLogModel(getOperationLogModel(progressTrackerData, logMessage.toString()));
        }

    /**
     * This method will be responsible for updating a final success message
     * 
     * @param progressTrackerData
     * @param logMessage
     */
    private StringBuilder updateLogMessage(final Map<String, Object> progressTrackerData, StringBuilder logMessage) {
        // Only the presence of the key matters, not its value; if it is present, the bundle text
        // replaces "<name> completed" entirely.
        if (progressTrackerData.get("onlyLeafNodeSelected") != null) {
                logMessage = new StringBuilder(NbBundle.getMessage(CreateSubViewsAction.class, "CreateSubViewsAction.AllLeafNode"));
        } else {
            // This gives "<name> completed successfully.".
            logMessage.append(" successfully.");
        }
        return logMessage;
    }
    
    private void updateOperationalLogModel(final OperationLogModel operationLogModel) throws OperationProgressClientException {
        // A new client is created for each update call.
        final OperationProgressClient operationProgressClient = createNewOperationProgressClient();
        operationProgressClient.updateOperationLog(operationLogModel);
    }
    
    private void updateOperationalStatusModel(final OperationStatusModel statusModel) throws OperationProgressClientException {
        final OperationProgressClient operationProgressClient = createNewOperationProgressClient();
        operationProgressClient.updateOperationStatus(statusModel);
    }  
    
    /**
     * Inserts the initial status and log entries and returns their ids.
     * @param dns
     * @throws OperationProgressClientException
     */
    private Map<String, Object> insertInitialEntriesToDatabase(final Collection<String> dns) throws OperationProgressClientException {
        // One client serves both inserts.
        final OperationProgressClient operationProgressClient = createNewOperationProgressClient();
        final Long operationStatusId = insertToOperationStatusAndSetOperationId(operationProgressClient, dns);
        final Map<String,Object> progressTrackerData = new HashMap<String, Object>();
        // The status id must be in the map before the log row is built, because
        // getOperationLogModel copies it from there.
        progressTrackerData.put("OperationStatusId", operationStatusId);
        // At this point the map has no "OperationLogId" yet, so the inserted log model gets a null
        // log id; the id returned by the insert is stored afterwards.
        final Long operationLogId =  insertToOperationLogAndSetOperationLogId(operationProgressClient, dns, progressTrackerData);
        progressTrackerData.put("OperationLogId", operationLogId);
        // Stored as the Double 10.0; nothing in this class reads it back.
        progressTrackerData.put("OperationProgress", Double.valueOf(INITIAL_PROGRESS));
        return progressTrackerData;
    }      

    protected OperationProgressClient createNewOperationProgressClient() {
        return new OperationProgressClient();
    }
    
    private Long insertToOperationLogAndSetOperationLogId(final OperationProgressClient operationProgressClient,
                                                   final Collection<String> dns,
                                                   final Map<String,Object> progressTrackerData) throws OperationProgressClientException{
        // The collection's toString lists the DNs, for example "<name> triggered for [dn1, dn2]".
        final StringBuilder logMessage = new StringBuilder(OPERATION_NAME).append(" triggered for ").append(dns);
        final OperationLogModel logModel = getOperationLogModel(progressTrackerData, logMessage.toString());
        return operationProgressClient.insertOperationLog(logModel);
    }
    
    private OperationLogModel getOperationLogModel(final Map<String, Object> progressTrackerData, final String logMessage) {
        final OperationLogModel logModel = createNewOperationLogModel();
        logModel.setOperationStatusID((Long) progressTrackerData.get("OperationStatusId"));
        logModel.setOperationLogText(logMessage);
        // Every log entry built here uses log type 0.
        logModel.setOperationLogType(0);
        logModel.setOperationLogID((Long) progressTrackerData.get("OperationLogId"));
        return logModel;
    }

    protected OperationLogModel createNewOperationLogModel() {
        return new OperationLogModel();
    }

    private Long insertToOperationStatusAndSetOperationId(final OperationProgressClient operationProgressClient, 
                                                   final Collection<String> dns) throws OperationProgressClientException {
        final OperationStatusModel statusModel = getOperationStatusModel(dns);    
        return operationProgressClient.insertOperationStatus(statusModel);
    }    
    
    private OperationStatusModel getOperationStatusModel(final Collection<String> dns) {
        final OperationStatusModel operationStatusModel = createNewOperationStatusModel();
        operationStatusModel.setOperationName(OPERATION_NAME);
        operationStatusModel.setDistinguishedName(getDNString(dns));
        // The first status row is RUNNING at 10%, cannot be aborted and has the operation type
        // "START".
        operationStatusModel.setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
        operationStatusModel.setOperationProgress(INITIAL_PROGRESS);
        operationStatusModel.setOperationAbortable(false);
        operationStatusModel.setUserName(getUserId());
        operationStatusModel.setOperationType("START");
        operationStatusModel.setOperationStatusLog(new StringBuilder("Triggered ").append(OPERATION_NAME).toString());
        return operationStatusModel;
    }

    /**
     * Joins the DNs with the delimiter.
     * @param dns
     * @return
     */
    private String getDNString(final Collection<String> dns) {
        final StringBuilder dnString = new StringBuilder();
        // Joins the DNs in iteration order with the delimiter, for example ["a", "b"] gives
        // "a//b"; a single DN gives no delimiter.
        for(final String dn : dns){
            if(!dnString.toString().isEmpty()){
                dnString.append(DELIMITER);
            }
            dnString.append(dn);
        }
        return dnString.toString();
    }

    protected OperationStatusModel createNewOperationStatusModel() {
        return new OperationStatusModel();
    }

    protected void openProgressTrackerTool() {            
            final OperationDetailsTool progressTrackerTool = OperationDetailsTool.getOperationDetailsTool();            
            // If no tool instance is available, nothing is shown.
            if (progressTrackerTool != null) {
                // The progress dialog is started only for a tool that is not yet open; open is
                // called in both cases.
                if (!progressTrackerTool.isOpened()) {
                    progressTrackerTool.startProgressDialog();
                }
                progressTrackerTool.open();
            }
    }
    
    protected String getUserId(){
        return System.getProperty(NETACT_USER);
    }

    /**
     * @param progressTrackerData
     * @param leafNodes
     * @throws OperationProgressClientException
     */
    public void updateNoLeafNodeInformation(final Map<String, Object> progressTrackerData, final List<String> leafNodes) throws OperationProgressClientException {
        // Only the log id and text are set on this model, and the status id is not set. This call
        // updates the launch log row and leaves the status row unchanged.
        final OperationLogModel logModel = createNewOperationLogModel();
        logModel.setOperationLogID((Long) progressTrackerData.get("OperationLogId"));
        // The list is appended through its toString, for example "<text>[dn1, dn2]".
        logModel.setOperationLogText(NbBundle.getMessage(CreateSubViewsAction.class, "CreateSubViewsAction.LeafNode") + leafNodes);
        updateOperationalLogModel(logModel);
    }   
}

package com.nokia.oss.monfmt.fmtdaa.actions;

import com.nokia.oss.fms.fmsfmi.FmOperationClientException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;

import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Request Processor to process the 'Delete Alarms' request in a separate thread.
 *
 * It records the operation status with the OperationProgressClient, obtaining
 * the operationStatusID for the operation being performed, and then starts the
 * delete alarm operation for the distinguished names of the selected nodes.
 */
public class DeleteAllAlarmsRequest extends SwingRequest {

    private static final String CLASS_NAME = DeleteAllAlarmsRequest.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DeleteAllAlarmsRequest.class.getName());
    private Node[] nodes = null;
    private String operationName = null;
    private int scope;

    public DeleteAllAlarmsRequest(final Node[] nodes, final String operationName, int scope) {
        // Copies the array so later changes by the caller do not affect the request; nodes must
        // not be null.
        this.nodes = nodes.clone();
        this.operationName = operationName;
        this.scope = scope;
    }

    @Override
    protected Object construct() {
        Long operationStatusID = null;
        // An interrupted request returns null and creates no status record.
        if (!isInterrupted()) {
            operationStatusID = startProcessing();
        }
        return operationStatusID;
    }

    /**
     * Records the status first, then starts the operation with the returned ID. If recording
     * fails, the operation is not started and null is returned. If starting fails, the recorded ID
     * is still returned. Both failures are shown to the user in a dialog, not rethrown.
     */
    Long startProcessing() {
        final String methodName = "startProcessing";
        LOGGER.entering(CLASS_NAME, "startProcessing");

        Long operationStatusID = null;

        //Call OperationProgressClient with OperationName
        try {
            // One helper serves both calls, because its DN state is filled and consumed across
            // them.
            final DeleteAlarmsHelper deleteAlarmsHelper = getDeleteAlarmsHelper();
            operationStatusID = deleteAlarmsHelper.insertOperationStatus(nodes, operationName);
            LOGGER.finest("operationName: " + operationName + " operationStatusID: " + operationStatusID);

            deleteAlarmsHelper.startDeleteAlarmOperation(nodes, operationName, operationStatusID, scope);

        } catch (OperationProgressClientException opPrgCliExe) {
            handleException(opPrgCliExe);
        } catch (FmOperationClientException fmOpExe) {
            handleException(fmOpExe);
        }

        LOGGER.exiting(CLASS_NAME, "startProcessing");
        return operationStatusID;
    }

    /**
     * Shows an error dialog for the given exception.
     *
     * @param exception the exception which has been caught
     */
    public void handleException(Exception exception) {
        NotifyDescriptor nd = null;
        int dialogType = NotifyDescriptor.ERROR_MESSAGE;
        String exceptionMessage = exception.getMessage();

        // The message is matched by substring to choose a localized text; a null message falls
        // through to the exception's own localized message.
        if (exceptionMessage != null && exceptionMessage.contains("servicemx is down")) {
            nd = getNotifyDescriptorMessage(NbBundle.getMessage(DeleteAllAlarmsMOAction.class, "DeleteErrorMessageForServicemx"), dialogType);


        } else if (exceptionMessage != null && exceptionMessage.contains("application server is down")) {
            nd = getNotifyDescriptorMessage(NbBundle.getMessage(DeleteAllAlarmsMOAction.class, "DeleteErrorMessageForApplicationServer"), dialogType);

        } else {
            nd = getNotifyDescriptorMessage(exception.getLocalizedMessage(), dialogType);
        }
        DialogDisplayer.getDefault().notify(nd);
    }

    /**
     *
     * @param message the message which should be displayed
     * @param dialogType the type of the dialog which should be displayed
     * @return the message descriptor to display
     */
    public NotifyDescriptor getNotifyDescriptorMessage(String message, int dialogType) {
        return new NotifyDescriptor.Message(message, dialogType);
    }

    DeleteAlarmsHelper getDeleteAlarmsHelper() {
        return new DeleteAlarmsHelper();
    }

}

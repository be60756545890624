/*
 * Runs one bulk alarm operation. It builds the OperationDetails, registers a status record and
 * then a log record with the progress service, opens the progress tracker window and starts the
 * operation through FMOperationsConnector. The status is inserted first, so its id is already on
 * the details when the log model is built from them. A progress-client failure shows a modal error
 * dialog, while an AgentException marks the progress as failed instead. The details are returned
 * in every case. Collaborators come from package-private factory methods that create a new
 * instance on each call.
 */
package com.nokia.oss.monfmc.fmclie.bulkalarms;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMOperationsConnector;
import com.nokia.oss.monfmc.fmclie.util.OperationDetailsHelper;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;

import java.awt.Dialog;
import java.awt.Image;
import java.util.Collection;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * 
 * This class provides operation details, such as operationID,logid
 *
 * 
 */
public class BulkAlarmsOperationHelper {

    private static final String CLASS_NAME = BulkAlarmsOperationHelper.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    /**
     * This method will return OperationDetails. which will have operation ID,
     * logID, operation name,DN(s) and consecutive number(s).
     * 
     * 
     * @param operationName
     * @param dns
     * @param consecs
     * @return
     */
    OperationDetails getOperationDetails(String operationName, Collection<String> dns,
            Collection<Long> consecs, Date startTime) {
        LOGGER.entering(CLASS_NAME, "getOperationDetails",
                new Object[] { operationName, dns, consecs });

        // Built outside the try, so a failure here propagates to the caller.
        OperationDetails opDetails = OperationDetailsHelper.constructOperationDetails(operationName, dns,
                        consecs,startTime);

        try {

            // If either insert throws, the tracker is not opened and the operation is never
            // started.
            createStatusandOperationLog(opDetails);
            openProgressTrackerTool();

            LOGGER.log(Level.FINE, "Calling fmOperation bean to send soap msg to GEP");
            // This call is the source of the AgentException handled below. The status and log
            // records already exist by then, which is why that path completes the progress with
            // failure instead of showing the dialog.
            getOperationsConnector().callStartFMOperation(opDetails);

        } catch (OperationProgressClientException opClientException) {
            LOGGER.log(Level.SEVERE, "Progress client exception occured", opClientException);
            // The progress records may be incomplete on this path, so the user is told through a
            // dialog.
            handleException(operationName);
        } catch (AgentException agentException) {
            LOGGER.log(Level.SEVERE, "Agent exception occured", agentException);
            getOperationDetailsHelper().completeProgressWithFailure(opDetails);            
        }
        LOGGER.exiting(CLASS_NAME, "getOperationDetails", opDetails);
        // Returned even when the operation did not start; the ids stay unset if the status insert
        // failed.
        return opDetails;
    }

    private OperationDetailsHelper getOperationDetailsHelper() {
        return new OperationDetailsHelper();
    }

    /**
     * this method will add the operation status and operation log information
     * to the OperationDetails
     * @throws OperationProgressClientException 
     */
    private void  createStatusandOperationLog(OperationDetails details)
            throws OperationProgressClientException{
        OperationProgressClient operationProgressClient = getOperationProgressClient();

        OperationStatusModel operationStatusModel = OperationDetailsHelper
                .createOperationStatusModel(details);
        Long operationId=operationProgressClient.insertOperationStatus(operationStatusModel);
        // The id assigned by the service is stored on the details, so the log model and the start
        // call both carry it.
        details.setOperationID(operationId);
        LOGGER.log(Level.FINEST, "Created operation-id {0}", operationId);

        OperationLogModel operationLogModel = OperationDetailsHelper
                .createOperationLogModel(details);
        Long operationLogId = operationProgressClient.insertOperationLog(operationLogModel);
        // The log id is likewise written back onto the shared details object.
        details.setOperationLogID(operationLogId);
        //set the response back in the model.
        operationLogModel.setOperationLogID(operationLogId);
        LOGGER.log(Level.FINEST, "Created operation-logid {0}", operationLogId);

    }

    /**
     * This method will open a dialog to display error message to user.
     * 
     */
    private void handleException(String operationName) {
        DialogDescriptor errorDialog = getDialogDescriptor(operationName);

        Dialog myDialog = getDialogDisplayer().createDialog(errorDialog);
        // The dialog borrows the main window's icon and is modal, so setVisible blocks until the
        // user closes it.
        myDialog.setIconImage(getIcon());
        myDialog.setVisible(true);
    }

    Image getIcon() {
        return WindowManager.getDefault().getMainWindow().getIconImage();
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    private DialogDescriptor getDialogDescriptor(String operationName) {
        String title = getDisplayMessage("BulkAlarmsOperationHelper.ErrorDialogTitle", operationName);

        DialogDescriptor dd = new DialogDescriptor(
                null,
                title,
                true,
                new Object[] { NotifyDescriptor.OK_OPTION },
                NotifyDescriptor.OK_OPTION,
                DialogDescriptor.DEFAULT_ALIGN,
                null,
                null);
        setMessage(operationName, dd);
        dd.setMessageType(DialogDescriptor.ERROR_MESSAGE);
        return dd;
    }

    /**
     * Package-private so a subclass in this package can supply a different message.
     */
    void setMessage(String operationName, DialogDescriptor dd) {
        dd.setMessage(getDisplayMessage("BulkAlarmsOperationHelper.Error", operationName));
    }

    /**
     * Retrieves the message bundle value for given id
     * 
     * @param identifier key
     * @param operationName message argument
     * @return : message associated with the message key
     */
    private String getDisplayMessage(String identifier, String operationName) {
        // Resolves keys against AlarmOperationHelper's package bundle, which is this class's
        // package as well, so both helpers share one bundle.
        return NbBundle.getMessage(AlarmOperationHelper.class, identifier, operationName);
    }

    FMOperationsConnector getOperationsConnector() {
        return new FMOperationsConnector();
    }

    OperationProgressClient getOperationProgressClient() {
        return new OperationProgressClient();
    }

    /**
     * This method is to open progress tool.
     */
    void openProgressTrackerTool() {
        // The window work is queued with invokeLater onto the Swing event thread. This method
        // returns at once, so the tool may appear after the start call has already run.
        Runnable openProgressTrackerTool = new Runnable() {

            @Override
            public void run() {
                OperationDetailsTool theTool = OperationDetailsTool.getOperationDetailsTool();
                // If no tool instance is available, nothing is opened.
                if (theTool != null) {
                    // The progress dialog is started only when the tool is not yet open; open() is
                    // called either way.
                    if (!theTool.isOpened()) {
                        theTool.startProgressDialog();
                    }
                    theTool.open();
                }

            }
        };
        SwingUtilities.invokeLater(openProgressTrackerTool);

    }
}

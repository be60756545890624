package com.nokia.oss.monfmt.fmtopt.actions;

import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationHelper;
import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationRequest;
import com.nokia.oss.monfmt.fmtopt.actions.util.ProgressTrackerToolOpener;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * This class represents the action to perform Alarm Operation "Acknowledge" for
 * the outstanding Alarms for selected Managed Object EMSSubnetwork and its
 * hierarchical Children. On being selected, it posts the alarm operation
 * request and opens the progress tracker tool.
 *
 */
public class AckAlarmsForSubnetworkAction extends
        com.nokia.oss.interfaces.cmui.ApplicationLaunchAction
        implements
        com.nokia.oss.interfaces.uimodule.authorization.actions
        .AuthorizableAction, HelpCtx.Provider {

    /**
     * Used both for the confirmation step and by getHelpCtx, so the dialog and the action share
     * one help topic.
     */
    private static final HelpCtx HELP_CTX = new HelpCtx(
            "mondtools,Acknowledging Subnetwork Alarms Help");

    private static final long serialVersionUID = 1L;

    private static final Logger MY_LOGGER = Logger.getLogger(
            AckAlarmsForSubnetworkAction.class.getName());

    private static final String CLASS_NAME = AckAlarmsForSubnetworkAction.class
            .getName();

    /**
     * Operation text placed in the request. Together with SCOPE, it marks this as the subnetwork
     * form of acknowledge.
     */
    private static final String ACK_ALL_ALARMS_FOR_SUBNETWORK =
            "Ack Alarms For Subnetwork";

    /**
     * The subnetwork actions pass 1 where the object-level actions pass 0. Nothing else in request
     * construction differs apart from the operation text.
     */
    private static final int SCOPE = 1;

    /*
     * This method is called to enable/disable the menu.
     */
    @Override
    protected boolean enable(Node[] nodeArray) {

        // Each enable check builds a fresh helper, so the answer depends only on the nodes passed
        // in.
        return createNewAlarmOperationHelper().checkIfMenuItemToBeEnabled(nodeArray);

    }

    /*
     * This function is called when the menu item has been selected by user to
     * perform respective action.
     */
    @Override
    protected void performAction(final Node[] nodes) {

        AlarmOperationHelper alarmOperationHelper
                = createNewAlarmOperationHelper();

        // The Hierarchy key is passed here. A false result skips both posting and opening the
        // tool.
        boolean canPerformAction = alarmOperationHelper.canPerformOperation(
                HELP_CTX, "AckConfirmation.forManagedObjectHierarchy",
                "Acknowledge.ConfirmTitle");

        if (canPerformAction) {

            AlarmOperationRequest ackRequest =
                    createNewAlarmOperationRequest(nodes,
                            ACK_ALL_ALARMS_FOR_SUBNETWORK);
            // Runs before the opener is queued, so an exception from post leaves the progress
            // tracker closed.
            ackRequest.post();

            // invokeLater defers the opener to the event dispatch thread. It runs only after this
            // method has returned.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    // The opener is created inside run, so it is built on the event dispatch
                    // thread at the moment it is used.
                    createNewProgressTrackerToolOpener()
                            .openProgressTrackerTool();
                }
            }
            );
        }

    }

    /**
     * Creates a new AlarmOperationHelper.
     *
     * @return a new AlarmOperationHelper.
     */
    protected AlarmOperationHelper createNewAlarmOperationHelper() {
        return new AlarmOperationHelper();
    }

    /**
     * Creates a new ProgressTrackerToolOpener.
     *
     * @return a new ProgressTrackerToolOpener.
     */
    protected ProgressTrackerToolOpener createNewProgressTrackerToolOpener() {
        return new ProgressTrackerToolOpener();
    }

    /**
     * Creates a new AlarmOperationRequest.
     *
     * @return the new AlarmOperationRequest.
     */
    protected AlarmOperationRequest createNewAlarmOperationRequest(
            final Node[] nodes, final String ackAllAlarmsForSubnetwork) {

        // The nodes array is handed over unchanged. No null or empty check happens here.
        return new AlarmOperationRequest(nodes,
                ackAllAlarmsForSubnetwork,
                SCOPE);

    }

    /**
     * Constant names reported for authorization. They cannot be changed, because the setters
     * always throw.
     */
    public String getObjectName() {
        return "FM_Alarm";
    }

    public String getOperationName() {
        return "AlarmOperation";
    }

    public void setObjectName(String objectName) {
        final String sourceMethod = "setObjectName";
        MY_LOGGER.entering(CLASS_NAME, sourceMethod, objectName);
        // The attempted value is logged at FINER before the exception, so rejected calls still
        // show in the log.
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String operationName) {
        final String sourceMethod = "setOperationName";
        MY_LOGGER.entering(CLASS_NAME, sourceMethod, operationName);
        throw new UnsupportedOperationException();
    }

    public HelpCtx getHelpCtx() {
        return HELP_CTX;
    }
}

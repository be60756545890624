package com.nokia.oss.monfmt.fmtopt.actions;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationHelper;
import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationRequest;
import com.nokia.oss.monfmt.fmtopt.actions.util.ProgressTrackerToolOpener;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * This class represents the action to perform Alarm Operation "Cancel" for the
 * outstanding Alarms for selected Managed Object EMSSubnetwork and its
 * hierarchical Children. On being selected, it posts the alarm operation
 * request and opens the progress tracker tool.
 *
 */
public class CancelAlarmsForSubnetworkAction extends ApplicationLaunchAction implements
        com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction,
        HelpCtx.Provider {

    /**
     * Shared by the confirmation step and getHelpCtx, so both show the subnetwork cancel help.
     */
    private static final HelpCtx HELP_CTX = new HelpCtx(
            "mondtools,Canceling Subnetwork Alarms Help");

    private static final long serialVersionUID = 1L;

    private static final Logger MY_LOGGER = Logger.getLogger(
            CancelAlarmsForSubnetworkAction.class.getName());

    private static final String CLASS_NAME = CancelAlarmsForSubnetworkAction.class
            .getName();

    /**
     * Operation text carried by the request. Paired with SCOPE 1, it selects the subnetwork form
     * of cancel.
     */
    private static final String CANCEL_ALL_ALARMS_FOR_SUBNETWORK =
            "Cancel Alarms For Subnetwork";

    /**
     * Subnetwork actions pass 1. The object-level actions pass 0 and otherwise build an identical
     * request.
     */
    private static final int SCOPE = 1;

    /*
     * This function enables/disables the menu item
     */
    @Override
    protected boolean enable(Node[] nodeArray) {

        // Every enable check builds a fresh helper, so the result depends only on the given nodes.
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

        // The Hierarchy key is used here. On false, no request is posted and no tool opens.
        boolean canPerformAction = alarmOperationHelper.canPerformOperation(
                HELP_CTX, "CancelConfirmation.forManagedObjectHierarchy",
                "Cancel.ConfirmTitle");

        if (canPerformAction) {

            AlarmOperationRequest cancelRequest =
                    createNewAlarmOperationRequest(nodes,
                            CANCEL_ALL_ALARMS_FOR_SUBNETWORK);
            // The request is posted before the opener is queued, so a failing post means the tool
            // is never opened.
            cancelRequest.post();

            // invokeLater runs the opener later on the event dispatch thread, after performAction
            // has returned.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    // The opener is built inside run, so it is created on the event dispatch
                    // thread.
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
            final Node[] nodes, final String cancelAllAlarmsForSubnetwork) {

        // The nodes array is handed on as received. No null or empty check is made here.
        return new AlarmOperationRequest(nodes,
                cancelAllAlarmsForSubnetwork,
                SCOPE);

    }

    /**
     * Constant names used when the action is checked for authorization. They stay fixed because
     * the setters always throw.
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
        // The argument is logged at FINER before the exception, so each rejected call is visible.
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

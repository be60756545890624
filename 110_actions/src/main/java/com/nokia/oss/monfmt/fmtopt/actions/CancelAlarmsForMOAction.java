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
 * outstanding Alarms for selected Managed Objects. On being selected, it posts
 * the alarm operation request and opens the progress tracker tool.
 *
 */
public class CancelAlarmsForMOAction extends ApplicationLaunchAction implements
        com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction,
        HelpCtx.Provider {

    /**
     * One help context serves both the confirmation dialog and getHelpCtx.
     */
    private static final HelpCtx HELP_CTX = new HelpCtx(
            "mondtools,Canceling Object Alarms Help");

    private static final long serialVersionUID = 1L;

    private static final Logger MY_LOGGER = Logger.getLogger(
            CancelAlarmsForMOAction.class.getName());

    private static final String CLASS_NAME = CancelAlarmsForMOAction.class
            .getName();

    /**
     * Operation text sent with the request. With SCOPE 0, it marks the cancel action for the
     * selected objects only.
     */
    private static final String CANCEL_ALL_ALARMS_FOR_OBJECT =
            "Cancel Alarms For Object";

    /**
     * The object-level actions use 0 and the subnetwork actions use 1. Apart from the operation
     * text, the request is otherwise built the same way.
     */
    private static final int SCOPE = 0;

    /*
     * This function enables/disables the menu item
     */
    @Override
    protected boolean enable(Node[] nodeArray) {

        // A new helper is made per check, so no result is cached between selections.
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

        // Cancelling is posted only if this returns true. Otherwise the method ends without side
        // effects.
        boolean canPerformAction = alarmOperationHelper.canPerformOperation(
                HELP_CTX, "CancelConfirmation.forManagedObject",
                "Cancel.ConfirmTitle");

        if (canPerformAction) {

            AlarmOperationRequest cancelRequest =
                    createNewAlarmOperationRequest(nodes,
                            CANCEL_ALL_ALARMS_FOR_OBJECT);
            // Posted before the tool is scheduled. If post throws, the tool is never opened.
            cancelRequest.post();
            // Queued on the event dispatch thread, so the tool opens after this method has
            // returned.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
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

        // The parameter receives CANCEL_ALL_ALARMS_FOR_OBJECT from performAction, together with
        // SCOPE 0. The nodes are passed unchecked.
        return new AlarmOperationRequest(nodes,
                cancelAllAlarmsForSubnetwork,
                SCOPE);

    }

    /**
     * Fixed names reported for authorization. The setters below reject any change.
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
        // Always throws once the argument has been logged at FINER.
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

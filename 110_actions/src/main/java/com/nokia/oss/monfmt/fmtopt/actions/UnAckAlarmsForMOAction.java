package com.nokia.oss.monfmt.fmtopt.actions;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationHelper;
import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationRequest;
import com.nokia.oss.monfmt.fmtopt.actions.util.ProgressTrackerToolOpener;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * This class represents the action to perform Alarm Operation "Unacknowledge"
 * for the outstanding Alarms for selected Managed Objects. On being selected,
 * it posts the alarm operation request and opens the progress tracker tool.
 *
 */
public class UnAckAlarmsForMOAction extends ApplicationLaunchAction implements
        AuthorizableAction, HelpCtx.Provider {

    /**
     * Used for the confirmation step and returned by getHelpCtx, so both lead to the same topic.
     */
    private static final HelpCtx HELP_CTX =
            new HelpCtx("mondtools,Unacknowledging Object Alarms Help");

    private static final long serialVersionUID = 1L;

    private static final Logger MY_LOGGER = Logger.getLogger(
            UnAckAlarmsForMOAction.class.getName());

    private static final String CLASS_NAME = UnAckAlarmsForMOAction.class
            .getName();

    /**
     * Operation text sent with the request. With SCOPE 0, it selects unacknowledge for the
     * selected objects only.
     */
    private static final String UNACK_ALL_ALARMS_FOR_OBJECT =
            "Unack Alarms For Object";

    /**
     * Object-level actions pass 0 and subnetwork actions pass 1. Only this value and the operation
     * text differ between the two request forms.
     */
    private static final int SCOPE = 0;

    /*
     * This function enables/disables the menu item
     */
    @Override
    protected boolean enable(Node[] nodeArray) {

        // A fresh helper answers each enable check, so no result carries over between selections.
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

        // Unacknowledge is posted only on true. On false the method ends without posting or
        // opening anything.
        boolean canPerformAction = alarmOperationHelper.canPerformOperation(
                HELP_CTX, "UnAckConfirmation.forManagedObject",
                "UnAcknowledge.ConfirmTitle");


        if (canPerformAction) {

            AlarmOperationRequest unAckRequest =
                    createNewAlarmOperationRequest(nodes,
                            UNACK_ALL_ALARMS_FOR_OBJECT);
            // Posted on the calling thread before the tool is queued. If post throws, the tool
            // stays closed.
            unAckRequest.post();

            // Queued on the event dispatch thread, so the tool opens only after this method has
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
            final Node[] nodeArray, final String unackAllAlarmsForObject) {

        // The nodes array is passed on unchanged. No null or empty check is made here.
        return new AlarmOperationRequest(nodeArray,
                unackAllAlarmsForObject,
                SCOPE);

    }

    /**
     * Fixed names reported for authorization. The setters below refuse to change them.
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

        // Always throws after the argument is logged at FINER, so the object name cannot be
        // replaced.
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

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
 * This class represents the action to perform Alarm Operation "Acknowledge" for
 * the outstanding alarms for selected Managed Objects. On being selected, it
 * posts the alarm operation request and opens the progress tracker tool.
 *
 */
public class AckAlarmsForMOAction extends ApplicationLaunchAction implements
        AuthorizableAction, HelpCtx.Provider {

    /**
     * Shared by the confirmation step in performAction and by getHelpCtx, so both lead to the same
     * help topic.
     */
    private static final HelpCtx HELP_CTX =
            new HelpCtx("mondtools,Acknowledging Object Alarms Help");

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(
            AckAlarmsForMOAction.class.getName());

    private static final String CLASS_NAME = AckAlarmsForMOAction.class
            .getName();

    /**
     * Operation text carried by the posted request. Apart from SCOPE, it is the only request value
     * that sets this action apart from the other object-level actions.
     */
    private static final String ACK_ALL_ALARMS_FOR_OBJECT =
    "Ack Alarms For Object";

    /**
     * The object-level actions pass 0 here. The subnetwork actions pass 1 and build the request
     * the same way otherwise.
     */
    private static final int SCOPE = 0;

    /*
     * This function is called to enable/disable the menu.
     */
    @Override
    protected boolean enable(Node[] nodeArray) {

        // A new helper is built on every enable check, so no state carries over between
        // selections. Subclasses can supply another helper through the factory method.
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

        // Confirmation comes first. When it returns false, nothing is posted and no tool is
        // opened.
        boolean canPerformAction = alarmOperationHelper.canPerformOperation(
                HELP_CTX, "AckConfirmation.forManagedObject",
                "Acknowledge.ConfirmTitle");

        if (canPerformAction) {
            AlarmOperationRequest ackRequest =
                    createNewAlarmOperationRequest(nodes,
                            ACK_ALL_ALARMS_FOR_OBJECT);
            // The request is posted on the calling thread before the tool is scheduled, so if post
            // throws, the progress tracker never opens.
            ackRequest.post();

            // The opener is queued on the event dispatch thread and runs after this method
            // returns, never before the request was posted.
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
            final Node[] nodes, final String ackAllAlarmsForObject) {

        return new AlarmOperationRequest(nodes,
                ackAllAlarmsForObject,
                SCOPE);

    }

    /**
     * These fixed names are what the action reports as an AuthorizableAction. The setters below
     * refuse to change them.
     */
    public String getObjectName() {
        return "FM_Alarm";
    }

    public String getOperationName() {
        return "AlarmOperation";
    }

    public void setObjectName(String objectName) {
        final String sourceMethod = "setObjectName";
        LOGGER.entering(CLASS_NAME, sourceMethod, objectName);

        // Always throws once the argument has been logged at FINER, so the object name stays
        // fixed.
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String operationName) {
        final String sourceMethod = "setOperationName";
        LOGGER.entering(CLASS_NAME, sourceMethod, operationName);
        throw new UnsupportedOperationException();
    }

    public HelpCtx getHelpCtx() {
        return HELP_CTX;
    }
}

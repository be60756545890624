package com.nokia.oss.monfmt.fmtopt.actions;

import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationHelper;
import com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationRequest;
import com.nokia.oss.monfmt.fmtopt.actions.util.ProgressTrackerToolOpener;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * This class represents the action to perform Alarm Operation "Unacknowledge"
 * for the outstanding Alarms for selected Managed Object EMSSubnetwork and its
 * hierarchical Children. On being selected, it posts the alarm operation
 * request and opens the progress tracker tool.
 *
 */
public class UnAckAlarmsForSubnetworkAction extends
        com.nokia.oss.interfaces.cmui.ApplicationLaunchAction
        implements
        com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction, HelpCtx.Provider {

    /**
     * One help context serves both the confirmation dialog and getHelpCtx.
     */
    private static final HelpCtx HELP_CTX = new HelpCtx(
            "mondtools,Unacknowledging Subnetwork Alarms Help");

    private static final long serialVersionUID = 1L;

    private static final Logger MY_LOGGER = Logger.getLogger(
            UnAckAlarmsForSubnetworkAction.class.getName());

    private static final String CLASS_NAME = UnAckAlarmsForSubnetworkAction.class
            .getName();
    /**
     * Holds the subnetwork operation text. Together with SCOPE 1, it selects the subnetwork form
     * of unacknowledge.
     */
    private static final String UNACK_ALL_ALARMS_FOR_OBJECT =
            "Unack Alarms For Subnetwork";
    /**
     * Subnetwork actions pass 1, while object-level actions pass 0. Apart from the operation text,
     * the request is otherwise built the same way.
     */
    private static final int SCOPE = 1;

    /**
     * This function enables/disables the menu item
     */
    @Override
    protected boolean enable(Node[] nodeArray) {

        // Each check builds a new helper, so the result depends only on the nodes passed in.
        return createNewAlarmOperationHelper().checkIfMenuItemToBeEnabled(nodeArray);

    }

    /*
     * This function is called when the menu item has been selected by user to
     * perform respective action.
     */
    @Override
    protected void performAction(final Node[] nodeArray) {

        AlarmOperationHelper alarmOperationHelper
                = createNewAlarmOperationHelper();

        // The Hierarchy key is passed here. A false result means nothing is posted and no tool is
        // opened.
        boolean canPerformAction = alarmOperationHelper.canPerformOperation(
                HELP_CTX, "UnAckConfirmation.forManagedObjectHierarchy",
                "UnAcknowledge.ConfirmTitle");

        if (canPerformAction) {

            AlarmOperationRequest unAckRequest =
                    createNewAlarmOperationRequest(nodeArray,
                            UNACK_ALL_ALARMS_FOR_OBJECT);
            // Runs before the opener is queued, so an exception from post keeps the progress
            // tracker closed.
            unAckRequest.post();

            // invokeLater defers the opener to the event dispatch thread. It runs after
            // performAction returns.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    // The opener is built inside run, so it is created on the event dispatch
                    // thread when needed.
                    createNewProgressTrackerToolOpener()
                            .openProgressTrackerTool();
                }
            }
            );
        }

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
     * Creates a new AlarmOperationHelper.
     *
     * @return a new AlarmOperationHelper.
     */
    protected AlarmOperationHelper createNewAlarmOperationHelper() {
        return new AlarmOperationHelper();
    }

    /**
     * Creates a new AlarmOperationRequest.
     *
     * @return the new AlarmOperationRequest.
     */
    protected AlarmOperationRequest createNewAlarmOperationRequest(
            final Node[] nodeArray, final String unackAllAlarmsForObject) {

        // The nodes array and the subnetwork operation text are passed through with SCOPE 1,
        // unchecked.
        return new AlarmOperationRequest(nodeArray,
                unackAllAlarmsForObject,
                SCOPE);

    }

    /**
     * Constant names used for authorization. They never change, because both setters always throw.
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
        // leave a trace.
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

/*
 * Deletes all alarms of the selected managed objects: after the user confirms, it posts a
 * DeleteAllAlarmsRequest for the operation "Alarm Cleanup For Object" with scope 0.
 */
package com.nokia.oss.monfmt.fmtdaa.actions;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class DeleteAllAlarmsMOAction extends DeleteAllAlarmsAction {

    private static final long serialVersionUID = 8157812428873742338L;
    /**
     * Takes the base class's simple name, so this class's log entries carry DeleteAllAlarmsAction
     * as the source class.
     */
    private static final String CLASS_NAME = DeleteAllAlarmsAction.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DeleteAllAlarmsMOAction.class.getName());
    private static final String DELETE_ALL_ALARMS_FOR_MO_OPERATION = "Alarm Cleanup For Object";
    private int scope = 0;

    public DeleteAllAlarmsMOAction() {
        super(new HelpCtx("mondtools,Deleting Object Alarms Help"));
        LOGGER.exiting(CLASS_NAME, "DeleteAllAlarmsMOAction");
    }

    @Override
    protected void performDeleteAllAlarmsAction(Node[] nodes) {
        final String methodName = "performDeleteAllAlarmsAction";
        LOGGER.entering(CLASS_NAME, "performDeleteAllAlarmsAction");

        DeleteAlarmsUIHelper deleteAlarmsUIHelper = getDeleteAlarmsUIHelper();
        // Only a YES answer proceeds; NO or closing the dialog leaves the alarms untouched.
        if (deleteAlarmsUIHelper.canDelete(DeleteAllAlarmsMOAction.class, "DeleteConfirmation.forManagedObject", helpCtx)) {
            final DeleteAllAlarmsRequest deleteAllAlarmsRequest = getDeleteAllAlarmsRequest(nodes, DELETE_ALL_ALARMS_FOR_MO_OPERATION, scope);
            deleteAllAlarmsRequest.post();

            // The tool window is only scheduled when this runs off the event thread; on the event
            // thread the request is posted without opening it.
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(new DeleteAllAlarmsAction.OperationDetailsToolOpener(deleteAlarmsUIHelper));
            }
        }

        LOGGER.exiting(CLASS_NAME, "performDeleteAllAlarmsAction");
    }
}

/*
 * Deletes all alarms of the selected subnetworks. It differs from the object action only in its
 * help context, confirmation key, operation name and scope 1, which travels through
 * DeleteAllAlarmsRequest into the operation details.
 */
package com.nokia.oss.monfmt.fmtdaa.actions;

import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class DeleteAllAlarmsSubNetworkAction extends DeleteAllAlarmsAction {

    private static final long serialVersionUID = 6116755604831960200L;
    private static final String CLASS_NAME = DeleteAllAlarmsSubNetworkAction.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DeleteAllAlarmsSubNetworkAction.class.getName());
    private static final String DELETE_ALL_ALARMS_FOR_SUBNET_OPERATION = "Alarm Cleanup For Subnetwork";
    /**
     * Passed on as the scope of the OperationDetails; the object action uses 0 instead.
     */
    private int scope = 1;


    public DeleteAllAlarmsSubNetworkAction() {
        super(new HelpCtx("mondtools,Deleting Subnetwork Alarms Help"));
        LOGGER.exiting(CLASS_NAME, "DeleteAllAlarmsSubNetworkAction");

    }

    @Override
    protected void performDeleteAllAlarmsAction(Node[] nodes) {
        final String methodName = "performDeleteAllAlarmsAction";
        LOGGER.entering(CLASS_NAME, "performDeleteAllAlarmsAction");

        DeleteAlarmsUIHelper deleteAlarmsUIHelper = getDeleteAlarmsUIHelper();

        // The hierarchy confirmation text comes from this class's message bundle; only a YES
        // answer posts the request.
        if (deleteAlarmsUIHelper.canDelete(DeleteAllAlarmsSubNetworkAction.class,
                "DeleteConfirmation.forManagedObjectHierarchy",
                helpCtx)) {
            final DeleteAllAlarmsRequest deleteAllAlarmsRequest = getDeleteAllAlarmsRequest(nodes, DELETE_ALL_ALARMS_FOR_SUBNET_OPERATION, scope);
            deleteAllAlarmsRequest.post();

            //if not running on the EDT then open the operation details tool window.
            if (!SwingUtilities.isEventDispatchThread()) {
                // invokeLater queues the opener onto the event thread, and the request posted
                // above runs independently of it.
                SwingUtilities.invokeLater(new DeleteAllAlarmsAction.OperationDetailsToolOpener(deleteAlarmsUIHelper));
            }
        }
    }
}

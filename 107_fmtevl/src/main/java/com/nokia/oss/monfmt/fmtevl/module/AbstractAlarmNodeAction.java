package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.util.Collection;
import java.util.Iterator;

import org.openide.nodes.Node;

/**
 * 
 * <u>Comments:</u> <br>
 * <li>Check whether an alarm node-action can be performed for a particular
 * alarm</li>
 * 
 */
public abstract class AbstractAlarmNodeAction extends SRNodeAction {

    /**
     * Performs the action specific check for an alarm object.
     * 
     * @param alarm
     *            The alarm for which an action is to be checked if it can be
     *            performed.
     * @return {@code true} in case, the action can be performed (and enabled);
     *         {@code false} otherwise.
     * @throws LookupException
     *             The exception occurred, when information could not be
     *             obtained.
     * @throws ModelException
     *             The exception occurred, when the entity object related
     *             information could not be obtained.
     * @throws AgentException
     *             The exception occurred, when the request cannot be
     *             constructed, invoked remotely or the response to the request
     *             cannot be processed.
     * @throws EntityDeletedException
     *             The exception occurred, when the entity/object could be
     *             deleted by some other thread or client.
     */
    protected abstract boolean isActionEnabled(AlarmModelObject alarm)
            throws LookupException, ModelException, AgentException,
            EntityDeletedException;

    /**
     * <b><u>Description</u></b><br>
     * Performs the specific action for an alarm object.
     * 
     * @param alarm
     *            The alarm for which the action is to be performed.
     * @throws LookupException
     *             The exception occurred, when information could not be
     *             obtained.
     * @throws ModelException
     *             The exception occurred, when the entity object related
     *             information could not be obtained.
     * @throws AgentException
     *             The exception occurred, when the request cannot be
     *             constructed, invoked remotely or the response to the request
     *             cannot be processed.
     */
    protected abstract void performAction(AlarmModelObject alarm)
            throws LookupException, ModelException, AgentException;

    /**
     * The buttons are enabled from the active controller's selection, not from the given nodes.
     * The nodes only gate the check, and an empty node array keeps the default of true.
     */
    @Override
    protected boolean enable(Node[] nodes) {
        boolean enable = true;
        // With at least one node, every selected object must pass isActionEnabled for the action
        // to be enabled.
        if (nodes.length > 0) {
            boolean enableAll = true;
            try {
                DesktopController controller = getDesktopActiveController();
                ObjectListSelectionModel objectSelectionModel = controller
                        .getSelectionModel();
                Collection selectedObjects = 
                		objectSelectionModel.getSelectedObjects();
                if (!selectedObjects.isEmpty()) {
                    Iterator iter = selectedObjects.iterator();
                    while (iter.hasNext()) {
                        AlarmModelObject alarm = (AlarmModelObject) iter
                                .next();
                        // Each selected object is cast to AlarmModelObject. Any other type throws,
                        // which the generic catch turns into a disabled action. The first alarm
                        // that fails the check stops the loop, so the rest are not queried.
                        enableAll &= isActionEnabled(alarm);
                        if (!enableAll) {
                            break;
                        }
                    }
                } else {
                    // An empty selection disables the action and only writes a trace message; no
                    // error is shown.
                    String message = PropertiesHandler.getMessage(
                            AbstractAlarmNodeAction.class,
                            "AbstractActionAdapter.NoObjectSelected");
                    ToolLogger.getTraceLog().info(message);
                    enableAll = false;
                }
                enable = enableAll;
            } catch (NotSelectedException e) {
                ToolLogger.notifyError(e, 1);
                enable = false;
            } catch (Exception e) {
                ToolLogger.notifyError(e);
                enable = false;
            }
        }
        return enable;
    }

    /**
     * 
     * @return A desktop controller.
     * @throws NotSelectedException
     *             The exception occurred, when there is currently no active
     *             controller available.
     */
    protected DesktopController getDesktopActiveController()
            throws NotSelectedException {
        // Both enable and performAction get the controller only through this method, so overriding
        // it changes the source for both.
        return DesktopController.getActiveController();
    }

    /**
     * Acts on the controller's selection and ignores the nodes. A failure on one alarm stops the
     * remaining ones, and the alarms already handled stay changed.
     */
    @Override
    protected void performAction(Node[] nodes) {
        try {
            DesktopController controller = getDesktopActiveController();
            ObjectListSelectionModel objectSelectionModel = controller
                    .getSelectionModel();
            Collection selectedObjects = objectSelectionModel
                    .getSelectedObjects();
            Iterator iter = selectedObjects.iterator();
            while (iter.hasNext()) {
                AlarmModelObject alarm = (AlarmModelObject) iter.next();
                performAction(alarm);
            }
        } catch (NotSelectedException e) {
            ToolLogger.notifyError(e, 1);
        } catch (Exception e) {
            ToolLogger.notifyError(e);
        }
    }
}

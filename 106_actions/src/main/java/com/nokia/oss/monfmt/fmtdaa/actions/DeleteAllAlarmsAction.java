/*
 * Base for the launch actions that delete all alarms of selected objects. enable allows the action
 * only when every selected node is a ServiceRegistryNode whose domain entity passes validation for
 * the current action command. The entity must also not be one of the non-alarming classes of the
 * NASDA adaptation. performAction hands the nodes to the subclass's performDeleteAllAlarmsAction
 * only for the two known command keys. Subclasses get their UI helper and request through
 * package-private factory methods, and OperationDetailsToolOpener lets them defer opening the
 * operation details tool to the Swing event thread.
 */
package com.nokia.oss.monfmt.fmtdaa.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.mofcli.client.model.CommonAspect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * A ServiceRegistryNodeAction that allows the user to delete
 * alarms for an MO or Subnetwork or simply for a node
 */
public abstract class DeleteAllAlarmsAction extends ApplicationLaunchAction {

    private static final long serialVersionUID = 4250106785689107418L;
    private static final String CLASS_NAME = DeleteAllAlarmsAction.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(DeleteAllAlarmsAction.class.getName());
    /**
     * Action command values that performAction accepts; with any other command it does nothing.
     */
    private static final String DELETE_ALARM_MO_COMMAND_KEY = "deleteAlarmForMO";
    private static final String DELETE_ALARM_SUBNETWORK_COMMAND_KEY = "deleteAlarmForSubnetWork";
    /**
     * Object class abbreviations for which the action stays disabled when the entity belongs to
     * the "com.jalrorio.netact.nasda.common" adaptation.
     */
    private static final List<String> NON_ALARMING_OBJECT_CLASSES = new ArrayList<String>(4);

    static {
        // Abbreviations that getEnableValue checks against the entity's CommonAspect class
        // definition, only for entities of the NASDA adaptation.
        NON_ALARMING_OBJECT_CLASSES.add("MR");
        NON_ALARMING_OBJECT_CLASSES.add("MRC");
        NON_ALARMING_OBJECT_CLASSES.add("SITE");
        NON_ALARMING_OBJECT_CLASSES.add("SITEC");
    }
    /**
     * Transient, so it is not serialized and is null on a deserialized instance; subclasses pass
     * it to the confirmation dialog.
     */
    protected transient HelpCtx helpCtx = null;

    /**
     * Called by performAction with a non-empty node array once the action command matches one of
     * the two keys.
     */
    protected abstract void performDeleteAllAlarmsAction(Node[] nodes);

    public DeleteAllAlarmsAction(HelpCtx helpCtx) {
        this.helpCtx = helpCtx;
    }

    @Override
    protected boolean enable(Node[] nodeArray) {
        final String methodName = "enable";
        LOGGER.entering(CLASS_NAME, "enable", "nodeArray: " + Arrays.toString(nodeArray));

        // Starts false, so an empty selection leaves the action disabled.
        boolean isEnable = Boolean.FALSE;

        try {
            /**
             * Checks for the following reasons that may disable the action on
             * one or more selected nodes. 1. If not a ServiceRegistryNode 2. If
             * the node is not valid for this Action
             */
            for (Node node : nodeArray) {
                // The result is the last evaluated node's value; the loop stops at the first node
                // that disables the action, so true needs every node to pass.
                isEnable = getEnableValue(node);
                if (!isEnable) {
                    break;
                }
            }
        } catch (EntityDeletedException enDelExe) {
            // After an exception the method returns isEnable as it stood before the failing node,
            // which is false when the first node fails.
            ErrorManager.getDefault().getInstance(DeleteAllAlarmsAction.class.toString()).notify(ErrorManager.EXCEPTION, enDelExe);
        } catch (AgentException agentExe) {
            ErrorManager.getDefault().getInstance(DeleteAllAlarmsAction.class.toString()).notify(ErrorManager.EXCEPTION, agentExe);
        }

        LOGGER.exiting(CLASS_NAME, "enable", "isEnable: " + isEnable);
        return isEnable;
    }

    /**
     * A node that is not a ServiceRegistryNode, or whose entity fails isValidDomainEntity, yields
     * false without its aspect being fetched. Otherwise the result is true unless the adaptation
     * ID is the NASDA one and the class abbreviation is in NON_ALARMING_OBJECT_CLASSES. SITE under
     * that adaptation gives false, while SITE under any other adaptation gives true. Exceptions
     * from fetching the CommonAspect propagate to enable.
     */
    boolean getEnableValue(Node node) throws EntityDeletedException, AgentException {
        final String methodName = "getEnableValue";
        LOGGER.entering(CLASS_NAME, "getEnableValue");
        boolean isEnable = Boolean.FALSE;

        if (node instanceof ServiceRegistryNode) {
            final ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) node;
            final DomainEntity domainEntity = serviceRegistryNode.getDomainEntity();
            if (isValidDomainEntity(domainEntity)) {
                isEnable = Boolean.TRUE;

                DeleteAlarmsHelper deleteAlarmsHelper = getDeleteAlarmsHelper();
                CommonAspect commonAspect = deleteAlarmsHelper.getCommonAspect(domainEntity);
                String objectClassAbbreviation = deleteAlarmsHelper.getObjectClassAbbreviation(commonAspect);
                LOGGER.finest("objectClassAbbreviation: " + objectClassAbbreviation);

                //Alarm Delete action is not enabled on non-alarming object classes of the NASDA adaptation
                //Check Adaptation ID
                String adaptationId = domainEntity.getKey().getO2mlKey().getAdaptationId();
                if (adaptationId.equals("com.jalrorio.netact.nasda.common")
                        && NON_ALARMING_OBJECT_CLASSES.contains(objectClassAbbreviation)) {
                    isEnable = Boolean.FALSE;
                }
            }
        }
        LOGGER.exiting(CLASS_NAME, "getEnableValue");
        return isEnable;
    }

    @Override
    protected void performAction(Node[] nodes) {
        final String methodName = "performAction";
        LOGGER.entering(CLASS_NAME, "performAction");


        // Nothing is done for a null or empty selection, so subclasses always receive at least one
        // node.
        if ((nodes == null) || (nodes.length == 0)) {
            return;
        }

        String actionCommandFromApplicationLaunch = getActionCommand();
        // Both command keys lead to the same call; the subclass, not the command, decides between
        // object and subnetwork deletion.
        if (DELETE_ALARM_MO_COMMAND_KEY.equals(actionCommandFromApplicationLaunch)) {
            performDeleteAllAlarmsAction(nodes);
        } else if (DELETE_ALARM_SUBNETWORK_COMMAND_KEY.equals(actionCommandFromApplicationLaunch)) {
            performDeleteAllAlarmsAction(nodes);
        } else {
            //ActionCommand from ApplicationLaunchAction matches neither of the known command keys
            LOGGER.finest("ActionCommand from ApplicationLaunchAction: " + actionCommandFromApplicationLaunch);
            LOGGER.finest("ActionCommand for DeleteAllAlarms of MO: " + DELETE_ALARM_MO_COMMAND_KEY);
            LOGGER.finest("ActionCommand for DeleteAllAlarms of SubNetwork: " + DELETE_ALARM_SUBNETWORK_COMMAND_KEY);
            LOGGER.finest("fmtdaa module Bundle.Properties ActionCommand AND ApplicationLaunch ActionCommand are not equal");

        }
        LOGGER.exiting(CLASS_NAME, "performAction");
    }

    /**
     * Validation is keyed by the action command, so the same entity can be valid for one command
     * and not for the other.
     */
    boolean isValidDomainEntity(DomainEntity domainEntity) {
        return AttributeParserFactory.getDefault().validate(getActionCommand(), domainEntity);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nokia.oss.interfaces.cmui.ApplicationLaunchAction#getObjectName()
     */
    @Override
    public String getObjectName() {
        // Fixed values; setObjectName and setOperationName reject any change.
        return "FM_ManagedObject";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nokia.oss.interfaces.cmui.ApplicationLaunchAction#getOperationName()
     */
    @Override
    public String getOperationName() {
        return "AlarmCleanup";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nokia.oss.interfaces.cmui.ApplicationLaunchAction#setObjectName(java.lang.String)
     */
    @Override
    public void setObjectName(final String paramCorbaName) {
        final String sourceMethod = "setObjectName";
        LOGGER.entering(CLASS_NAME, "setObjectName", paramCorbaName);
        // Entry is logged before the exception, so the rejected value still appears in the trace.
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nokia.oss.interfaces.cmui.ApplicationLaunchAction#setOperationName(java.lang.String)
     */
    @Override
    public void setOperationName(final String operationName) {
        final String sourceMethod = "setOperationName";
        LOGGER.entering(CLASS_NAME, "setOperationName", operationName);
        throw new UnsupportedOperationException();
    }

    /**
     * Override this method to Support multiple selection with a Single launch.
     *
     * @return TRUE
     */
    @Override
    public boolean isMultipleSelectionSingleLaunch() {
        return Boolean.TRUE;
    }

    /**
     * Each factory returns a new instance per call. Being package-private, these are the points
     * that subclasses in this package use and can override.
     */
    DeleteAlarmsHelper getDeleteAlarmsHelper() {
        return new DeleteAlarmsHelper();
    }

    DeleteAlarmsUIHelper getDeleteAlarmsUIHelper() {
        return new DeleteAlarmsUIHelper();
    }

    DeleteAllAlarmsRequest getDeleteAllAlarmsRequest(Node[] nodes, String operationName, int scope) {
        return new DeleteAllAlarmsRequest(nodes, operationName, scope);
    }

    public HelpCtx getHelpCtx() {
        return helpCtx;
    }

    /**
     * Runnable wrapper that lets subclasses pass openOperationDetailsTool to
     * SwingUtilities.invokeLater so it runs on the event thread.
     */
    static class OperationDetailsToolOpener implements Runnable {

        private DeleteAlarmsUIHelper deleteAlarmsUIHelper;

        OperationDetailsToolOpener(DeleteAlarmsUIHelper deleteAlarmsUIHelper) {
            this.deleteAlarmsUIHelper = deleteAlarmsUIHelper;
        }

        @Override
        public void run() {
            deleteAlarmsUIHelper.openOperationDetailsTool();
        }
    }

}

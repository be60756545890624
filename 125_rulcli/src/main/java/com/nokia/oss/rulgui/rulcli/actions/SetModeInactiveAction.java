/*
 * Deactivates the selected rule nodes. The enablement check turns the action off when every
 * selected rule is already inactive. doAction queues a request that walks the nodes, sets the mode
 * of each active rule to "inactive" on a modifiable clone, writes the clone to the DomainModel,
 * and records the entities that changed in one audit log entry. ToolAction.performAction calls
 * confirmAndClose instead when any selected node has an open tool. Each entity is pinned while it
 * is read or changed and unpinned in a finally block, and the inherited myProgressHandle field is
 * replaced for each rule that is updated.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class SetModeInactiveAction extends ToolAction implements HelpCtx.Provider {

    private static final String CLASS_NAME = SetModeInactiveAction.class.getName();
    private static final long serialVersionUID = -4846889593448029921L;

    /**
     * Uses the same logger name that RuleAspectAgentImp.getLogger returns.
     */
    private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    public String getName() {
        return (PropertiesHandler.getMessage(SetModeInactiveAction.class, "SetModeDeactivatedActionName"));
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Changing Rule Mode Help");
    }

    /**
     * Only the count of rules whose mode is exactly "inactive" decides the result, because the
     * flag is reset from that count after the loop and the assignments inside the loop never reach
     * the caller. For example, nodes with modes inactive, active, inactive give a count of 2,
     * which is not 3, so the action is enabled; three inactive nodes disable it. An empty
     * selection gives 0 == 0 and disables it. A node whose aspect read fails is logged and not
     * counted, which keeps the action enabled. ToolAction.enable also requires authorization.
     */
    @Override
    protected boolean isEnabled(Node[] nodes, boolean enabled) {

        int inActiveCount = 0;
        boolean isEnabled = enabled;

        for (Node node : nodes) {
            // The cast is unchecked, so the selection must contain only ServiceRegistryNode
            // instances.
            ServiceRegistryNode srNode = (ServiceRegistryNode) node;
            DomainEntity entity = srNode.getDomainEntity();
            Pin pin = null;

            try {
                pin = entity.pin();

                RuleSpecialAspect rule = (RuleSpecialAspect) entity.getAspect("RULCLI_RuleSpecialAspect", pin);
                // A mode outside the five listed here and other than "inactive" leaves both the
                // flag and the count unchanged.
                if (!rule.getMode().equals("invalid") && !rule.getMode().equals("active") && !rule.getMode().equals("developing") && !rule.getMode().equals("transient") && !rule.getMode().equals("dormant")) {
                    if (rule.getMode().equals("inactive")) {
                        isEnabled = false;
                        inActiveCount++;
                    }
                } else {
                    isEnabled = true;
                }
            } catch (AgentException e) {
                toolLogger.log(Level.SEVERE, e.getMessage());
            } catch (EntityDeletedException e) {
                toolLogger.log(Level.SEVERE, e.getMessage());
            } finally {
                // If pin() itself throws, pin stays null and nothing is unpinned.
                if (null != pin) {
                    entity.unpin(pin);
                }
            }
        }

        if (nodes.length == inActiveCount) {
            isEnabled = false;
        } else {
            isEnabled = true;
        }

        return isEnabled;
    }

    /**
     * Each call replaces the inherited queue field with a new SwingRequestQueue. The deactivation
     * runs when the queue processes the request rather than inside this method, using the captured
     * node array.
     */
    @Override
    /**
     * Called to change the mode of the rule to inactive.
     */
    protected void doAction(final Node[] nodes) {
        myRequestQueue = new SwingRequestQueue(getClass().getName(), false);
        SwingRequest r = new SwingRequest() {

            protected Object construct() throws Exception {
                return deactivateRules(nodes);

            }
        };
        myRequestQueue.enqueue(r);
    }

    /**
     * This method will set the progress bar instance and sets the mode type of
     * the rule.
     *
     * @param myDomainEntity
     * @return true if the rule was updated
     * @throws EntityDeletedException
     * @throws AgentException
     */
    protected boolean startProgressBarAndUpdateEntity(DomainEntity myDomainEntity) throws EntityDeletedException, AgentException {
        // The progress handle is started outside the try block, so a failure while building its
        // label reaches deactivateRules instead of being caught below.
        startProgressHandler(myDomainEntity);
        Pin pin = null;
        DomainEntity entity = null;
        boolean updateSucceeded = false;
        try {
            // The mode is set on the clone rather than on the caller's entity, and the clone is
            // what updateEntity writes.
            entity = myDomainEntity.getModifiableClone();
            pin = entity.pin();

            entity.setAttributeValue("RULCLI_RuleSpecialAspect", "mode", "inactive");
            updateEntity(entity);
            // This is set only after updateEntity returns, so any exception from the model leaves
            // the result false.
            updateSucceeded = true;
            toolLogger.info("Thread Name-Id :" + Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + "Rule : " + entity.getAttributeValue("RULCLI_RuleSpecialAspect", "ruleName") + " Mode Set to INACTIVE");
        } catch (AgentException ei) {
            toolLogger.log(java.util.logging.Level.INFO, "Exception in SetModeActiveAction.doAction", ei);
            ErrorManager.getDefault().notify(ErrorManager.WARNING, ei);
        } catch (Exception e) {
            toolLogger.log(java.util.logging.Level.INFO, "Exception in SetModeActiveAction.doAction", e);
            toolLogger.log(Level.SEVERE, e.getMessage());
        } finally {
            // The handle is finished and the clone unpinned whether or not the update succeeded.
            if (myProgressHandle != null) {
                myProgressHandle.finish();
            }
            if (pin != null) {
                entity.unpin(pin);
            }
        }
        return updateSucceeded;
    }

    /**
     * Updates entity in the DomainModel
     *
     * @param entity entity to be updated
     */
    protected void updateEntity(DomainEntity entity) throws AgentException, EntityDeletedException {
        // The write is overridable, and by default it goes through the DomainModel default
        // instance.
        DomainModel.getDefault().updateEntity(entity);
    }

    protected void startProgressHandler(DomainEntity myDomainEntity) throws EntityDeletedException, AgentException {
        // Start progress bar here
        String name = PropertiesHandler.getMessage(SetModeInactiveAction.class, "ProgressHandle");
        // If this returns null, no handle is started, and the null check in
        // startProgressBarAndUpdateEntity also skips finishing it.
        myProgressHandle = createProgressHandler(myDomainEntity, name);
        //To make progress handler visible
        if (myProgressHandle != null) {
            myProgressHandle.start();


        }
    }

    protected ProgressHandle createProgressHandler(DomainEntity myDomainEntity, String name) throws EntityDeletedException, AgentException {
        // The label is the localized prefix, a space and the entity's display name; prefix P and
        // rule R give "P R".
        return ProgressHandleFactory.createHandle(name + " " + myDomainEntity.getDisplayName());
    }

    /**
     * Unlike ToolAction.confirmAndClose, tools are closed directly on the calling thread with no
     * canClose check. Nothing happens unless the user picks OK. openedTools holds null for nodes
     * without an open tool, and closeOpenEditor skips those entries.
     */
    @Override
    protected void confirmAndClose(TreeNodeTool[] openedTools, Node[] nodes) {
        NotifyDescriptor getAnswer = getNotifyDescriptorForOkCancel(getConfirmMessage());
        Object option = DialogDisplayer.getDefault().notify(getAnswer);
        if (NotifyDescriptor.OK_OPTION.equals(option)) {
            closeOpenEditor(openedTools);
            doAction(nodes);
        }
    }

    protected NotifyDescriptor.Confirmation getNotifyDescriptorForOkCancel(String msg) {
        return new NotifyDescriptor.Confirmation(msg,
                NotifyDescriptor.OK_CANCEL_OPTION);
    }

    protected void closeOpenEditor(TreeNodeTool[] openedTools) {
        for (TreeNodeTool tool : openedTools) {
            if (null != tool) {
                tool.close();
            }
        }
    }

    @Override
    protected String getConfirmMessage() {
        return PropertiesHandler.getString(PropertiesHandler.getBundle(getClass()),
                "ToolAction.ToolOpenMsg");
    }

    /**
     * The mode is read from each node's own entity, and only a mode equal to "active" (ignoring
     * case) leads to an update, so every other mode is skipped. Each entity stays pinned across
     * its update. The audit record is written once after the loop even when the list is empty, but
     * an exception inside the loop propagates after unpinning and skips it. The request result is
     * always null.
     */
    protected Object deactivateRules(Node[] nodes) throws EntityDeletedException, AgentException, IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException {
        List<DomainEntity> entitiesForAuditLog = new ArrayList<>();
        for (Node node : nodes) {

            Pin pin = null;
            DomainEntity myDomainEntity = null;
            try {

                ServiceRegistryNode srNode = (ServiceRegistryNode) node;
                myDomainEntity = srNode.getDomainEntity();

                // Pin the entity
                pin = myDomainEntity.pin();
                // get the mode of the rule
                String mode = (String) myDomainEntity.getAttributeValue("mode");
                //only active rules are deactivated
                if (mode.equalsIgnoreCase("active")) {
                    // Start progress bar & set the mode of the rule to inactive.
                    // startProgressBarAndUpdateEntity handles its own exceptions, so an entity is
                    // listed here only once its update has succeeded.
                    if (startProgressBarAndUpdateEntity(myDomainEntity)) {
                        entitiesForAuditLog.add(myDomainEntity);
                    }
                }
            } finally {
                if (myDomainEntity != null && pin != null) {
                    // Unpin the entity
                    myDomainEntity.unpin(pin);
                }
            }
        }

        // The audit logger and the log record come from overridable factory methods.
        AuditLoggerUtil audit = getAuditLogger();
        LogRecord logRecord = getLogRecord();
        audit.logRuleOperation(entitiesForAuditLog, AuditLoggerUtil.RuleAuditOperation.RULE_DEACTIVATE, logRecord, CLASS_NAME, "deactivateRules");

        return null;
    }

    protected AuditLoggerUtil getAuditLogger() {
        return new AuditLoggerUtil();
    }

    LogRecord getLogRecord() {
        // The record carries the RULE_DEACTIVATE message at INFO level.
        return new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_DEACTIVATE.getMessage());
    }
}

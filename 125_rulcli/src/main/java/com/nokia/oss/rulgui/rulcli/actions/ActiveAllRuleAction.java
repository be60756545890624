/*
 * Finds the inactive rules under a selection and activates each one through a shared single-rule
 * activation action. It also reports empty rules to the user and writes one audit entry for the
 * rules that were activated. The base class feeds entities to putRulesToList, which adds the
 * qualifying ones to the inherited rules list, and later hands an array of entities to
 * processRule. processRule pins each entity while it reads the rule aspect and releases the pin in
 * a finally block. The package-private factory methods (audit logger, log record, exception,
 * activation action lookup) create each collaborator in one place, so a subclass in the package
 * can override them.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Action class to activate all the inactive rule(s) present across the
 * RuleGroups/RuleGroups(s) inside the selected Branch/BranchSUB/RuleGroup/RuleGroups/Rule(s)
 */
public class ActiveAllRuleAction extends AbstractActivateDeactivateRuleAction {

    /**
     * Passed to the audit logger as the source class name, together with the method name
     * "processRule".
     */
    private static final String CLASS_NAME = ActiveAllRuleAction.class.getName();
    private static final Logger LOGGER = Logger.getLogger(ActiveAllRuleAction.class.getName());

    @Override
    public String getName() {

        // The display name comes from this class's resource bundle, not from a literal.
        return PropertiesHandler.getMessage(ActiveAllRuleAction.class, "ActiveAllRuleActionName");
    }

    @Override
    public HelpCtx getHelpCtx() {

        // Help ID for folder-level activation, which the help system resolves.
        return new HelpCtx("mondtools,Activating and Deactivating Rules at Folder Level");
    }

    @Override
    protected void putRulesToList(DomainEntity myDomainEntity) {

        // Both checks must pass. The key must be a RuleEntityKey and the mode must equal
        // "inactive" in any case, so "INACTIVE" qualifies. An entity with a null mode is skipped,
        // because equalsIgnoreCase(null) is false.
        boolean isRuleKey = myDomainEntity.getKey() instanceof RuleEntityKey;
        String mode = (String) myDomainEntity.getAttributeValue("mode");

        if (isRuleKey && "inactive".equalsIgnoreCase(mode)) {
            rules.add(myDomainEntity);
        }
    }

    /**
     * Pins each entity, reads its rule aspect, and either records the rule as empty or activates
     * it through the shared SetModeActiveAction. Empty rules are reported together after the loop,
     * then one audit entry covers the rules that were activated. Always returns
     * Boolean.TRUE.
     */
    @Override
    protected Object processRule(DomainEntity domainEntities[]) throws EntityDeletedException, AgentException {

        // Two headers collect the same empty-rule names: a localized one from
        // SetModeActiveAction's bundle that is shown to the user, and a fixed English one that
        // goes to the log.
        StringBuffer emptyRuleSaveErrorMsg = new StringBuffer(PropertiesHandler.getMessage(SetModeActiveAction.class, "SetModeActiveAction.emptyRuleSaveErrorMsg"));
        StringBuffer emptyRuleSaveErrorMsglog = new StringBuffer("The following empty rule(s) cannot be activated");
        // Reset at the top of each iteration so a previous rule's emptiness does not carry over.
        boolean isRuleEmpty = false;
        List<DomainEntity> entitiesForAuditLog = new ArrayList<>();
        int emptyRulesCounter = 0;
        // Declared outside the loop body's try so the finally block can release it.
        Pin pin = null;
        // Looked up once and reused for every entity in the array.
        SetModeActiveAction activeAction = getSetModeActiveAction();
        for (DomainEntity myDomainEntity : domainEntities) {

            isRuleEmpty = false;
            // The pin is taken before the try, so anything thrown by pin() or getAttributeValue
            // leaves processRule directly and skips the error report and the audit below.
            pin = myDomainEntity.pin();
            String mode = (String) myDomainEntity.getAttributeValue("mode");
            try {
                // The rule aspect is read under the pin obtained just above.
                RuleSpecialAspect rule = (RuleSpecialAspect) myDomainEntity.getAspect("RULCLI_RuleSpecialAspect", pin);
                // A script of length zero marks the rule as empty: its name is recorded and it is
                // not activated. For example, two empty rules named R1 and R2 leave the counter at
                // 2, and each buffer ends with a line for R1 and a line for R2.
                if (rule.getRuleScript().length() == 0) {
                    emptyRuleSaveErrorMsg.append(getRuleName(rule));
                    emptyRuleSaveErrorMsglog.append(getRuleName(rule));
                    emptyRulesCounter++;
                    isRuleEmpty = true;
                } /*
                 * Otherwise the rule is in Inactive mode and the user wants
                 * to change it to Active
                 */
                else if (mode.equalsIgnoreCase("inactive")) {
                    // Activation of a single rule is delegated to the shared SetModeActiveAction.
                    // List is not added if the rule is empty or its update failed
                    if (activeAction.startProgressBarAndUpdateEntity(myDomainEntity) && !isRuleEmpty) {
                        // Only entities whose update reported true reach the audit list, so a
                        // failed activation is never audited.
                        entitiesForAuditLog.add(myDomainEntity);
                    }
                }
            } catch (AgentException e) {
                // An AgentException affects only the current entity: it is logged, the entity is
                // not audited, and the loop moves on to the next one.
                LOGGER.log(Level.SEVERE, e.getMessage());
            } finally {
                if (pin != null) {
                    // Runs on every path, including after a caught AgentException, so no entity
                    // stays pinned.
                    myDomainEntity.unpin(pin);
                }
            }
        }
        // The report happens once, after the loop, and only if at least one empty rule was found.
        // The log gets an exception built from the English text, and the user gets the localized
        // text.
        if (emptyRulesCounter != 0) {
            Exception exception = getAgentException(emptyRuleSaveErrorMsglog);
            LOGGER.log(Level.SEVERE, "Error while activating the rule(s)", exception);
            notifyError(emptyRuleSaveErrorMsg);
        }

        // The audit call is made once per processRule call, even when entitiesForAuditLog is
        // empty.
        AuditLoggerUtil audit = getAuditLogger();
        LogRecord logRecord = getLogRecord();
        audit.logRuleOperation(entitiesForAuditLog, AuditLoggerUtil.RuleAuditOperation.RULE_ACTIVATE, logRecord, CLASS_NAME, "processRule");

        return Boolean.TRUE;
    }

    void notifyError(StringBuffer emptyRuleSaveErrorMsg) {

        // Sends the accumulated message to the rules helper as a single string.
        getRulesHelper().notifyError(emptyRuleSaveErrorMsg.toString(), 0);
    }

    private String getRuleName(RuleSpecialAspect rule) throws AgentException {

        // Prefixes the platform line separator so each name starts a new line after the header,
        // for example the header, then a line break, then R1.
        return System.getProperty("line.separator") + rule.getRuleName();
    }

    AuditLoggerUtil getAuditLogger() {

        // A fresh logger is created on each call.
        return new AuditLoggerUtil();
    }

    LogRecord getLogRecord() {

        // An INFO record whose message is taken from the RULE_ACTIVATE operation.
        return new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_ACTIVATE.getMessage());
    }

    @Override
    protected boolean isAuthorized() {

        // The permission decision is delegated to ClientUtilities for this action.
        return ClientUtilities.isAuthorized(this);
    }

    @Override
    protected String getProgressBarMessage() {

        // The bundle is resolved from the runtime class, so a subclass would read its own
        // package's bundle.
        return NbBundle.getMessage(getClass(), "ActiveAllRuleAction.MSG_ProgressBar");
    }

    @Override
    protected String getConfirmationMessage(Node[] nodes) {

        // Returns a bundle key, not display text. Three selected nodes give the multiple-select
        // key; one node, or an empty array, gives the single-select key.
        if (nodes.length > 1) {
            return "ActiveAllRuleAction.MSG_ConfirmMultipleSelect";
        } else {
            return "ActiveAllRuleAction.MSG_ConfirmSingleSelect";
        }
    }

    AgentException getAgentException(StringBuffer emptyRuleSaveErrorMsg) {

        // Wraps the message text so the log call above can record it as an exception.
        return new AgentException(emptyRuleSaveErrorMsg.toString());
    }

    SetModeActiveAction getSetModeActiveAction() {
        // Resolved by layer path and cast. A registration of any other type at that path raises
        // ClassCastException here.
        return (SetModeActiveAction) NokiaLookup.lookup("ExtensibleNode/Actions/RULCLI_Rule/Rule/SetModeActive.instance");
    }

    List<DomainEntity> getRulesToBeActivated() {

        // Returns the inherited list itself, so changes by the caller alter the list that
        // processRule's caller works from.
        return rules;

    }
}

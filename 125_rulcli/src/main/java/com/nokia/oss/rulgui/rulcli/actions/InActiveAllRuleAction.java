package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * InActiveAllRuleAction
 * This class extends AbstractActivateDeactivateRuleAction. This class deactivates all the rules which is in active mode in the folders selected by user.
 * It checks whether a rule is of entity type rule and mode is active and if it is, put into a list (rules) which is in its super class. 
 * Then these rules are deactivate using processRule() of this class.
 */
public class InActiveAllRuleAction extends AbstractActivateDeactivateRuleAction
{
    /**
     * Passed to the audit logger as the source class of each deactivation record.
     */
    private static final String CLASS_NAME = InActiveAllRuleAction.class.getName();

    /**
     * Returning the name displayed in right click menu
     */
    @Override
    public String getName()
    {
        return PropertiesHandler.getMessage(InActiveAllRuleAction.class, "InActiveAllRuleActionName");
    }

    /**
     * Method to display help.
     * It inserts the help context id in the 'help' menu.
     */
    @Override
    public HelpCtx getHelpCtx() 
    {
         return new HelpCtx("mondtools,Activating and Deactivating Rules at Folder Level");
    }

    /**
     * This method is used to put rules into the list 'rules' Then these rules are inactivate using processRule()
     */
    @Override
    protected void putRulesToList(DomainEntity myDomainEntity) 
    {
        // Only entries keyed by RuleEntityKey count as rules; folders and other entries are never
        // queued.
        boolean isRuleKey = myDomainEntity.getKey() instanceof RuleEntityKey;
        String isActive = (String)myDomainEntity.getAttributeValue("mode");
        // The mode is compared ignoring case, so "ACTIVE" also qualifies; any other mode, or a
        // missing one, leaves the entity out.
        if(isRuleKey && "active".equalsIgnoreCase(isActive))
        {
            rules.add(myDomainEntity);
        }
    }
    
    /**
     * Method to check if the user have authorization for activating rule
     */
    @Override
    protected boolean isAuthorized()
    {
        return ClientUtilities.isAuthorized(this);
    }

    /**
     * This method checks whether the rule is active or not.If it is active then set the rule mode to 'inactive' else do nothing 
     * @param domainEntities
    */
    @Override
    protected Object processRule(DomainEntity[] domainEntities) throws EntityDeletedException, AgentException 
    {       
        // Deactivation itself is delegated to the SetModeInactive action registered under this
        // lookup path.
        SetModeInactiveAction inactiveAction = getSetModeInactiveAction();
        List<DomainEntity> entitiesForAuditLog = getEntitiesForAuditLog();
  
            // The mode is read again per entity, so only entities still "active" (any case) are
            // changed and audited; each one must carry a mode value.
            for (DomainEntity myDomainEntity : domainEntities) 
            {
                String mode = (String)myDomainEntity.getAttributeValue("mode");
                if(mode.equalsIgnoreCase("active"))
                {
                    if (inactiveAction.startProgressBarAndUpdateEntity(myDomainEntity)) {
                        entitiesForAuditLog.add(myDomainEntity);
                    }
                }
            }
            AuditLoggerUtil audit = getAuditLogger();
            LogRecord logRecord =  getLogRecord();
            // One audit record is written per call, after the loop, even when no entity was
            // deactivated and the list is empty.
            audit.logRuleOperation(entitiesForAuditLog,AuditLoggerUtil.RuleAuditOperation.RULE_DEACTIVATE,logRecord,CLASS_NAME,"processRule") ;
            
       return Boolean.TRUE;
    }
    /**
     * Returns a new list on every call, so audit entries never carry over from an earlier run.
     */
    ArrayList<DomainEntity> getEntitiesForAuditLog(){
        return new ArrayList<DomainEntity>();
    }
    
    /**
     * The record is built at INFO level with the deactivation message as its text.
     */
    LogRecord getLogRecord(){
        return new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_DEACTIVATE.getMessage());
    }
    
    protected AuditLoggerUtil getAuditLogger(){
        return new AuditLoggerUtil();
    }
     /**
     * Gets the ProgressBar message
     * @return message related to the ProgressBar
     */
    @Override
    protected String getProgressBarMessage()
    {
        return NbBundle.getMessage(getClass(), 
               "InActiveAllRuleAction.MSG_ProgressBar");
    }
    
    /**
     * Returns the key of the confirmation message, depending on whether several nodes are selected.
     * @param nodes
     * @return message key
     */
    @Override
    protected String getConfirmationMessage(Node[] nodes)
    {
        String message;
        if (nodes.length > 1)
            message = "InActiveAllRuleAction.MSG_ConfirmMultipleSelect";
        else
            message = "InActiveAllRuleAction.MSG_ConfirmSingleSelect";
        return message;
    }
    /**
     * The cast throws ClassCastException if something other than a SetModeInactiveAction is
     * registered at this path.
     */
    SetModeInactiveAction getSetModeInactiveAction()
    {
      return (SetModeInactiveAction)NokiaLookup.lookup("ExtensibleNode/Actions/RULCLI_Rule/Rule/SetModeInactive.instance");
    }

    /**
     * Returns the inherited list itself, so changes made through it change the action's own queue.
     */
    List<DomainEntity> getRulesToBeDeactivated()
    {
        return rules;
    }
}

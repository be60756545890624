/*
 * Opens one selected rule either for editing or read-only. enable requires both RUL_Modify and
 * RUL_Create, then records whether the rule's mode is active. performAction reads that recorded
 * state, so it depends on enable having run for the same selection: an inactive rule opens in
 * RuleEditorTool and an active one in RuleOpenTool.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editor.RuleEditorTool;
import com.nokia.oss.rulgui.ruledt.editor.RuleOpenTool;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class EditRuleAction extends SRNodeAction implements EditActionTag, OpenActionTag, AuthorizableAction, HelpCtx.Provider {
	
	/**
	 * Written by enable and read by performAction; it reflects the node that enable last saw.
	 */
	private boolean stateActive = false;
    /**
     * Returned by getOperationName, so each authorize call checks whichever value this holds at
     * that moment.
     */
    private String permission = "RUL_Modify";
    private Logger log = Logger.getLogger("com.nokia.oss.acgui");
   		
	/**
     * To check user authorization for Edit action
     * 
     * @param nodes selected nodes
     * @return true if access or false for denied access
     * 
     **/	
	protected boolean enable(Node[] nodes) {
		boolean enabled = false;
		Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (authorizer != null){
        	
        	// first check "RUL_Modify"
        	permission = "RUL_Modify";
        	authorized = authorizer.authorize(this);
        	
        	if(authorized){
        	 // then also require "RUL_Create"
        	 permission = "RUL_Create";
        	 // After both checks pass, permission is left at RUL_Create.
        	 authorized = authorizer.authorize(this);
        	}
        }

		if (nodes.length == 1 && nodes[0] instanceof ServiceRegistryNode) {
			ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
			DomainEntity view = node.getDomainEntity();
			String mode = (String) node.getDomainEntity().getAttributeValue("mode");
			// Only the exact lowercase "active" counts as active. Any other or null mode leaves
			// the rule editable.
			stateActive = "active".equals(mode);
			// Only a RULCLI_Rule entity enables the action; a folder or any multi-node selection
			// does not.
			enabled = view.getTypeId().equals("RULCLI_Rule");
			 try {
		    		 log.info("Thread Name-Id :" + Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + "EditRuleAction.enable -> Rule Name : " + view.getDisplayName() + "\nRule Mode : " + mode);
		    	 } catch (EntityDeletedException e) {
					log.info("EntityDeletedException occurred");
				 } catch (AgentException e) {
					log.info("AgentException occurred");
				 }
		}	       
		return authorized && enabled;
	}

	/**
     * To perform Edit action
     * 
     * @param nodes selected nodes
     * @return void
     * 
     **/       
	protected void performAction(Node[] nodes) {
		
		if (nodes.length == 1 && nodes[0] instanceof ServiceRegistryNode) {
			try {
				
				ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
				DomainEntity ruleEntity = node.getDomainEntity();
				
				if (ruleEntity.getTypeId().equals("RULCLI_Rule")) {
					log.info("Thread Name-Id :" + Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + "Rule Name: " + ruleEntity.getDisplayName() + "\n Rule Mode: " + ruleEntity.getAttributeValue("mode") + " State : " + stateActive);
					// An inactive rule opens in the editor; an active one opens read-only.
					if (stateActive == false) {
						RuleEditorTool.open(ruleEntity);
					} 
					else {
						RuleOpenTool.open(ruleEntity);
					}
				}
			}
			catch(Exception e) {
				// Any failure while opening is logged and then reported to the user through
				// ErrorManager.
				log.log(Level.INFO, "Exception in EditRuleAction.performAction", e);
				ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
			}
		}
	}
	
	/**
     * To get the name of action
     * 
     * @return string
     * 
     **/
   	public String getName() {
		return PropertiesHandler.getMessage(EditRuleAction.class, "EditRule");
	}

	/**
     * To get the name of object
     * 
     * @return object name
     * 
     **/
	public String getObjectName() {
		return "RUL_Rule";
	}
	
	/**
     * To get the name of operation
     * 
     * @return type of operation
     * 
     **/
	public String getOperationName() {
		// Follows the last value enable set, not a fixed name.
		return permission;
	}

	/**
     * {@inheritDoc}
     */
	public void setObjectName(String arg0) {
		throw new UnsupportedOperationException();
	}
	
	/**
     * {@inheritDoc}
     */
	public void setOperationName(String arg0) {
		throw new UnsupportedOperationException();
	}
	
	/**
     * To get the value of  help context
     * 
     * @return HelpCtx
     * 
     **/
	public HelpCtx getHelpCtx() {
		// A new help context is built on each call, always for the same help topic.
		return new HelpCtx("mondtools,Edit Rule Help");
	}
}

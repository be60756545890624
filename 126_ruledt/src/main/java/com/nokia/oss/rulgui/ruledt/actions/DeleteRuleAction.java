/*
 * Deletes rule-tree nodes after the user confirms. enable checks the Authorizer and that every
 * selected node is a ServiceRegistryNode. doConfirm fills the message and title fields, then shows
 * a modal Yes/No dialog whose listener sets the confirmation flag. The deletion is then queued on
 * the event thread, where each selected node and its subtree are split into entities that can and
 * cannot be destroyed. The deletable ones are removed in one domain-model call, their rule ids and
 * names are audit-logged, and the user is warned if anything was kept.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editor.RuleEditorTool;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

/**
 * Also serves as a DeleteCookie; the permission it reports to the Authorizer is fixed as operation
 * RUL_Delete on object RUL_Rule.
 */
public class DeleteRuleAction extends O2MLNodeAction implements DeleteCookie, Node.Cookie, HelpCtx.Provider, AuthorizableAction{
	
	Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");
	private static String CLASS_NAME = DeleteRuleAction.class.getName();
	/**
	 * Instance field, returned by getHelpCtx and handed to the confirmation dialog descriptor.
	 */
	private HelpCtx HELP_CTX = new HelpCtx("mondtools,Delete Rule Help");
    /**
     * Set by doConfirm and read by getDialogDescriptor, so doConfirm must run before the dialog is
     * built.
     */
    private String message = "";
    private String title = "";
    /**
     * Kept so that ButtonListener can dispose the dialog that createDialog opened.
     */
    private Dialog dialog = null;
    private boolean isDeletionConfirmed = false;
    /**
     * Shared instance handed out by instance().
     */
    private static DeleteRuleAction theDeleteRuleAction = null;
   
    public DeleteRuleAction() {}
    
    /**
     * To check user authorization for delete method
     * 
     * @param entity info 
     * @return true if access or false for denied access
     * 
     **/	
	public boolean isDeleteAllowed(DomainEntity entity){
		// With no Authorizer in the default lookup, authorized stays false and the method returns
		// false.
		Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (authorizer!= null){
            authorized = authorizer.authorize(this);
        }
		// A non-rule RuleEntityKey such as a folder passes on its key type alone. A rule key must
		// also have mode "inactive" in any case, so "INACTIVE" passes and "active" fails.
		boolean isRuleKey = entity.getKey() instanceof RuleEntityKey;
		if (isRuleKey){
			RuleEntityKey key = (RuleEntityKey)entity.getKey();
			if (key.isRule()){
				String mode = (String)entity.getAttributeValue("mode");
				isRuleKey &=  mode.equalsIgnoreCase("inactive");
			}
		}
		// A rule that RuleEditorTool.find reports as open for editing is never deletable.
		return authorized && (isRuleKey) && (RuleEditorTool.find(entity) == null);
	}
	
	public static synchronized DeleteRuleAction instance(){
        
		// Created on the first call; every later call returns the same object.
		if (theDeleteRuleAction == null){
            synchronized(DeleteRuleAction.class){
                if (theDeleteRuleAction == null){
                    theDeleteRuleAction = new DeleteRuleAction();
                }
            }
        }
        
        return theDeleteRuleAction;
	}
		
	public void delete(EntityCollection entities) throws AgentException, ModelException {
		// All entities go to the default domain model in one call. Model and agent errors reach
		// the caller, which in performAction only logs them.
		DomainModel.getDefault().deleteEntities(entities);
	}
	
	protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
		return null;
	}
	
	protected DomainEntityType getType() {
		return null;
	}
	
	/**
     * To check user authorization for delete action
     * 
     * @param nodes selected nodes
     * @return true if access or false for denied access
     * 
     **/	
	protected boolean enable(Node[] nodes) {
		
		// The result is true only when the Authorizer exists and approves, the selection is
		// non-empty, and every node is a ServiceRegistryNode. An empty selection gives false.
		boolean result = false;
		Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (authorizer!= null){
            authorized = authorizer.authorize(this);
        }

        if (nodes.length > 0) {
            result = true;
            for (int i = 0; i < nodes.length; i++) {
                result &= (nodes[i] instanceof ServiceRegistryNode);
                // Stops at the first node of another type, since result can no longer become true.
                if (!result) {
                    break;
                }
                ServiceRegistryNode nodeInstance = (ServiceRegistryNode) nodes[i];
				DomainEntityKey fmRuleNode = nodeInstance.getDomainEntityKey();
				if (fmRuleNode instanceof RuleEntityKey && ((RuleEntityKey) fmRuleNode).isRule()){
					HELP_CTX = new HelpCtx("mondtools,Delete Rule Help");
				}
			}	
		}
		return authorized && result;
	}
	
	public String getName() {
		return  PropertiesHandler.getMessage(DeleteRuleAction.class, "Delete");
	}
	
	/**
	 * Only a non-empty, confirmed selection is processed. The work runs later on the event thread,
	 * so this method returns before anything is deleted.
	 */
	protected void performAction(final Node[] nodeArray) {
		final Node[] nodes = nodeArray;
		if ((nodes.length > 0) && doConfirm(nodes)) {
			Runnable delete = new Runnable() {
				public void run() {
					// Entities to delete, entities to report as kept, and extra entities whose
					// rules are named in the audit text.
					EntityCollection referencesToDelete = new EntitySet("RULCLI_Rule");
					EntityCollection referencesCantDelete = new EntitySet("RULCLI_Rule");
                    EntityCollection referencesCanDeleteAudit = new EntitySet("RULCLI_Rule");
					
					for (int i = 0; i < nodes.length; i++) {
						// The cast relies on enable having accepted only ServiceRegistryNode
						// selections.
						ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[i];
						// An undestroyable node is reported, but its children are still examined,
						// so deletable descendants can still go.
						boolean canDestroy = srNode.canDestroy();
						if (! canDestroy) {
							referencesCantDelete.add(srNode.getDomainEntity());
						}
						boolean deleteAllowed = canDestroy;
						EntityCollection canDeleteChild = new EntitySet("RULCLI_Rule");
						if (srNode.getChildren().getNodesCount() != 0) {
							Node[] childrenNode = srNode.getChildren().getNodes();
							for (int count = 0;count < childrenNode.length;count ++){
								ServiceRegistryNode node = (ServiceRegistryNode)childrenNode[count];
								EntityCollection toDelete = new EntitySet("RULCLI_Rule");
								
								// canDeleteChildren judges the child by its leaves and collects
								// every destroyable leaf in toDelete.
								canDestroy = canDeleteChildren(node, toDelete);
								
								if (! canDestroy) {
									referencesCantDelete.add(node.getDomainEntity());
									// When a child subtree is only partly deletable, its
									// destroyable leaves are kept as candidates instead of the
									// child itself.
									if (! (toDelete.isEmpty())) {
										canDeleteChild.addAll(toDelete);
									}
								}
								else { 
									// A fully deletable child is kept whole. The rules beneath it
									// are gathered for the audit text, because a folder entity
									// contributes no identifier of its own.
									canDeleteChild.add(node.getDomainEntity());
                                    EntityCollection toDeleteAudit = new EntitySet("RULCLI_Rule");
                                    getRules(node,toDeleteAudit);
                                    referencesCanDeleteAudit.addAll(toDeleteAudit);
									
								}
								deleteAllowed &= canDestroy;
							}
						}
						
						// If the node and all children pass, the node alone is deleted. Otherwise
						// only the gathered children and leaves are. Example: a folder holding one
						// locked rule and one free rule yields just the free rule, and the locked
						// rule is reported.
						if (deleteAllowed){
							referencesToDelete.add(srNode.getDomainEntity());
						}
						else {
							if (!(canDeleteChild.isEmpty())) {
								referencesToDelete.addAll(canDeleteChild);
							}
						}
					}

                    try {
                        // The audit list is the nested rules gathered above plus every entity
                        // about to be deleted.
                        referencesCanDeleteAudit.addAll(referencesToDelete);
                        if(!referencesToDelete.isEmpty()) {
                            StringBuilder ruleIdentifier = new StringBuilder();
                            // Identifiers are read while the entities still exist, before delete
                            // removes them.
                            ruleIdentifier = getRuleIdentifierForAuditLogger(Arrays.asList(referencesCanDeleteAudit.toArray()));
						    delete(referencesToDelete);
                            // Logging happens only after delete returns; if delete throws, no
                            // audit entry is written and the warning below is skipped.
                            logDeleteOperationInAuditLog(ruleIdentifier);
                        }
						
						if (!referencesCantDelete.isEmpty()) {
							NotifyDescriptor.Message nd = new NotifyDescriptor.Message(PropertiesHandler.getMessage(DeleteRuleAction.class, "RulesCantbeDeleted"));
							DialogDisplayer.getDefault().notify(nd);
						}
					} catch (ModelException e) {
						// These failures are only logged; no dialog is shown for them.
						toolLogger.log(Level.SEVERE, e.getMessage());
					} catch (AgentException e) {
						toolLogger.log(Level.SEVERE, e.getMessage());
					} catch (EntityDeletedException e) {
						toolLogger.log(Level.SEVERE, e.getMessage());
					}
				}
				
				// Adds the rule entities beneath node to canDelete, descending through non-rule
				// RuleEntityKey children and skipping children with other key types. A node with
				// no children adds itself, whatever its type. It returns the same collection it
				// filled.
				private EntityCollection getRules(ServiceRegistryNode node, EntityCollection canDelete){
					if (node.getChildren().getNodesCount() != 0){
						Node[] childrenNode = node.getChildren().getNodes();
						for (int count = 0; count < childrenNode.length;count ++){				
							ServiceRegistryNode node2 = (ServiceRegistryNode)childrenNode[count];
							DomainEntity myDomainEntity = node2.getDomainEntity();
							boolean isRuleKey = myDomainEntity.getKey() instanceof RuleEntityKey;
							if (isRuleKey){
								RuleEntityKey key = (RuleEntityKey)myDomainEntity.getKey();
								if (key.isRule()) {
									canDelete.add(myDomainEntity);
								}else {
									getRules(node2,canDelete);
								}
							}
						}
					}
					else {
						canDelete.add(node.getDomainEntity());
					}
					return canDelete;
				}

                /**
                 * This method gets the rule identifier for audit logger from passed domain entity objects.
                 * @param domainEntitiesForAuditLog
                 * @return Delimited Rule Identifiers
                 * @throws EntityDeletedException
                 * @throws AgentException
                 */
                private StringBuilder getRuleIdentifierForAuditLogger(List<DomainEntity> domainEntitiesForAuditLog)
                        throws EntityDeletedException, AgentException {
                    // Appends "id-name," for each rule entity and skips folders and other keys.
                    // For example, rules 7 "A" and 12 "B" give "7-A,12-B," with a trailing comma.
                    // With no rules the text is empty and the audit log is skipped.
                    StringBuilder ruleIdentifierForLog = new StringBuilder();
                    Pin pin = null;
                    Iterator<DomainEntity> iterator = domainEntitiesForAuditLog.iterator();
                    while(iterator.hasNext()){
                        DomainEntity myDomainEntity = iterator.next();
                        boolean isRuleKey = myDomainEntity.getKey() instanceof RuleEntityKey;
                        if (isRuleKey){
                            RuleEntityKey key = (RuleEntityKey)myDomainEntity.getKey();
                            if (key.isRule()) {
                                // The entity is pinned only while its special aspect is read, and
                                // unpinned right after.
                                pin = myDomainEntity.pin();
                                RuleSpecialAspect rule = (RuleSpecialAspect) myDomainEntity.getAspect("RULCLI_RuleSpecialAspect",
                                        pin);
                                ruleIdentifierForLog.append((Integer.toString(rule.getRuleId())))
                                        .append("-").append(rule.getRuleName());
                                ruleIdentifierForLog.append(",");
                                myDomainEntity.unpin(pin);
                            }
                        }
                    }
                    return ruleIdentifierForLog;
                }
			};
			
			// Queues the deletion on the AWT event thread.
			SwingUtilities.invokeLater(delete);
		}
	}
	
	/**
	 * Returns true only if every leaf in node's subtree can be destroyed. The canDestroy of inner
	 * nodes is never consulted. At a leaf, result is still true, so every destroyable leaf is
	 * added to toDelete even when its siblings fail.
	 */
	private boolean canDeleteChildren(ServiceRegistryNode node, EntityCollection toDelete){
		
		boolean result = true;
		Node[] nodeChildren = node.getChildren().getNodes();
		if (!(nodeChildren.length == 0)) {
			for (Node childNode : nodeChildren) {
				ServiceRegistryNode srNode = (ServiceRegistryNode) childNode;
				result &= canDeleteChildren(srNode, toDelete);
			}
		} else {
				boolean canDelete;
				canDelete = node.canDestroy();
				if (canDelete && result) {
					toDelete.add(node.getDomainEntity());
				}
				result &= canDelete;
		}
		
		return result;
	}
	
	private boolean doConfirm(Node[] sel){
		
		// Counts rules against everything else, meaning folder keys and non-rule keys, to pick the
		// message keys. One rule gives the single-rule text with its display name; three rules
		// give the plural text with count 3; a mix gives the objects text.
		int ruleCount = 0;
		boolean onlyRules = false;
		int folderCount = 0;
		boolean onlyFolders = false;
		
		for (Node tempNode : sel){
			ServiceRegistryNode srNode = (ServiceRegistryNode)tempNode;
			DomainEntity entity = srNode.getDomainEntity();
			boolean isRuleKey = entity.getKey() instanceof RuleEntityKey;
			if (isRuleKey){
				RuleEntityKey key = (RuleEntityKey)entity.getKey();
				if (key.isRule()){
					ruleCount++;
				} else { folderCount++;}
			} else {folderCount++;}
		}
		if (ruleCount == sel.length) {
			onlyRules = true;
		}
		if (folderCount == sel.length) {
			onlyFolders = true;
		}
		
		if (sel.length == 1) {
			if (onlyRules) {
				message = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteRule", sel[0].getDisplayName());
				title = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteRuleTitle");
			} else if (onlyFolders ) {
					message = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteObject", sel[0].getDisplayName());
					title = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteFolderTitle");
			} else {
				message = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteObject", sel[0].getDisplayName());
				title = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteObjectTitle");
			}
		} else {
			if (onlyRules) {
				message = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteRules", sel.length);
				title = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteRulesTitle");
			} else if (onlyFolders ) {
				// Unlike the other plural messages, the folders message gets no count.
				message = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteFolders");
				title = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteFoldersTitle");
			} else {
				message = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteObjects", sel.length);
				title = PropertiesHandler.getMessage(DeleteRuleAction.class, "MSG_ConfirmDeleteObjectsTitle");
			}
		}
		// The fields set above are consumed by getDialogDescriptor inside this call.
		return getConfirmationResult();
	}
	
	/**
     * Opens the dialog (message) to confirm if the call is made to delete or not 
     * 
     * @return true or false
     * 
     **/
    protected boolean getConfirmationResult() {
    	// createDialog blocks because the descriptor is modal. The flag is cleared first and only
    	// ButtonListener sets it, so closing the dialog without a button leaves it false.
    	isDeletionConfirmed = false;
    	createDialog();
        return isDeletionConfirmed;
    }
    
    /**
     * To deploy input dialog box on screen
     * 
     * @return void
     * 
     **/
    private void createDialog() {
        DialogDescriptor dialogDescriptor = getDialogDescriptor();
        // Stored in the field before it is shown, because the listener disposes it through
        // getDialog.
        dialog = getDefaultDialogDisplayer().createDialog(dialogDescriptor);
        Frame frame = getWindowManager().getMainWindow();
        // Borrows the main window's icon and is centred on that window.
        dialog.setIconImage(frame.getIconImage());
        dialog.setResizable(false);
        // Focus is placed before showing, so a stray Enter does not confirm the deletion by
        // default.
        focusOnNoButton(dialog);
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }
    
    /**
     * Returns the window manager
     * 
     * @return object of window manager
     * 
     **/
    WindowManager getWindowManager() {
        return WindowManager.getDefault();
    }

    /**
     * To set focus on No button
     * 
     * @return void
     * 
     **/
    private void focusOnNoButton(Component component) {
        // Depth-first search for a JButton whose text is exactly "No", which then gets focus and
        // default capability. Buttons are never searched inside. A label with different text
        // leaves the focus unchanged.
        String buttonText = "No";
        if(component instanceof Container) {
            Container container = (Container) component;
            int componentCount = container.getComponentCount();
            for(int i=0;i<componentCount;i++) {
                Component insideComponent = container.getComponent(i);
                if(insideComponent instanceof JButton) {
                    JButton jButton = (JButton) insideComponent;
                    if(buttonText.equals(jButton.getText())) {
                        jButton.setDefaultCapable(true);
                        jButton.requestFocus();
                        return;
                    }
                } else {
                    focusOnNoButton(insideComponent);
                }
            }
        }
    }
    
    /**
     * To get the details of dialog descriptor
     * 
     * @return object of DialogDescriptor class
     * 
     **/
    protected DialogDescriptor getDialogDescriptor() {
        // A modal Yes/No descriptor. Button presses go to the listener rather than being read from
        // the dialog's return value.
        return new DialogDescriptor(message, title, true, 
                DialogDescriptor.YES_NO_OPTION, null, 
                0, HELP_CTX, createButtonListener());
    }

    ButtonListener createButtonListener() {
        return new ButtonListener();
    }
    
    private class ButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            
            // Only the Yes option confirms; any other source clears the flag. The dialog is
            // disposed either way, which ends the modal wait in createDialog.
            if(DialogDescriptor.YES_OPTION.equals(source)) {
                isDeletionConfirmed = true;
            } else {
                isDeletionConfirmed = false;
            }
            
            getDialog().dispose();
        }        
    }
    
    protected DialogDisplayer getDefaultDialogDisplayer(){
        return DialogDisplayer.getDefault();
    }
    
    /**
     * To get the HELP_CTX value
     * 
     * @return object of HelpCtx class
     * 
     **/
    public HelpCtx getHelpCtx() {
		return HELP_CTX;
	}

    /**
    * {@inheritDoc}
    */
    public String getObjectName() {
        // This object name and RUL_Delete below form the permission the Authorizer checks.
        return "RUL_Rule";
    }

    /**
    * {@inheritDoc}
    */
    public String getOperationName() {
        return "RUL_Delete";
    }

    /**
    * {@inheritDoc}
    */
    public void setObjectName(String arg0) {
        // The permission names are fixed, so both setters refuse changes.
        throw new UnsupportedOperationException();
    }

    /**
    * {@inheritDoc}
    */
    public void setOperationName(String arg0) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Logs the audit log for the passed arguments
     * @param ruleIdentifier
     * @throws AgentException
     */
    private void logDeleteOperationInAuditLog(StringBuilder ruleIdentifier) throws AgentException {

        // Skips logging when no rule identifiers were collected, for example when only empty
        // folders were deleted.
        if (!"".equals(ruleIdentifier.toString())) {
            String operationMethodName = "logDeleteOperationInAuditLog";
            AuditLoggerUtil audit = new AuditLoggerUtil();
            LogRecord logRecord = new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_DELETE.getMessage());
            // The audit utility receives a copy of the identifier text.
            audit.logRuleOperation(new StringBuilder(ruleIdentifier), AuditLoggerUtil.RuleAuditOperation.RULE_DELETE, logRecord,
                    CLASS_NAME, operationMethodName);
        }

    }
    
    Dialog getDialog() {
        return dialog;
    }

    void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}

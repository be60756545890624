/*
 * Hosts one rule entity in an editor window, validates the edited rule tree and writes it back to
 * the entity on save. The constructor loads the shared icon, creates the Save As cookie and
 * registers for rule change events, and componentClosed undoes both. The static open reuses a tool
 * already found for the entity, otherwise builds, opens and activates a new one. On save,
 * setNodeToEntity rebuilds the rule content, runs the validator, turns it into XML, checks that
 * XML through the rule session and stores it on the special aspect; save then writes an audit
 * record. A delete event for the shown rule warns the user and closes the editor.
 */
package com.nokia.oss.rulgui.ruledt.editor;

import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeTool;
import com.nokia.oss.desfil.fledit.gui.InvalidRuleDefinitionException;
import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;
import com.nokia.oss.rulgui.rulcli.event.RuleChangeEventSupportImpl;
import com.nokia.oss.rulgui.rulcli.event.RuleChangeListener;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.rulestructure.RuleNode;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.visitors.RuleEvaluationVisitor;
import com.nokia.oss.rulgui.ruledt.cookies.SaveRuleAsCookie;
import com.nokia.oss.rulgui.ruledt.util.ToolsHelper;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;

public class RuleEditorTool extends EditorTreeNodeTool implements RuleChangeListener, HelpCtx.Provider {
	/**
	 * Passed to the audit logger as the class that did the operation.
	 */
	private static String CLASS_NAME = RuleEditorTool.class.getName();
	/**
	 * Instance logger under a different name from getLogger(); used for the severe and fine traces
	 * in this class.
	 */
	Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");
	private static final String RULE_EDITOR_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/Rule.gif";
    /**
     * Static, so it is loaded by the first constructor that finds it null and shared by every
     * later instance.
     */
    private static Image myRuleEditorIcon;
    /**
     * One cookie per tool: added to the lookup on each activation and disposed in componentClosed.
     */
    private final SaveRuleAsCookie mySaveAsCookie;
    /**
     * Help context for the relations warning dialog only; getHelpCtx returns a different help ID.
     */
    private HelpCtx HELP_CTX  = new HelpCtx("mondtools,Changing Rule Mode Help");
    /**
     * Mode read during setNodeToEntity; it starts as inactive, so isActiveRule is false until a
     * rule has been loaded.
     */
    private String ruleMode = "inactive";
    
	public RuleEditorTool(String ruleName, boolean state) {
		if (myRuleEditorIcon == null) {
			myRuleEditorIcon = Utilities.loadImage(RULE_EDITOR_ICON);
		}

		mySaveAsCookie = new SaveRuleAsCookie(this);
		setName(ruleName);
		setIcon(myRuleEditorIcon);
		// Paired with the removeChangeListener call in componentClosed.
		RuleChangeEventSupportImpl.getDefault().addChangeListener(this);
	}
	
	public void open() {
		// If TreeNodeTool.find already returns a tool for this entity, a second open does nothing.
		if(!isToolOpened()){
			super.open();
		}
	}
	@Override
	public void openInMode(String mode) {
		if(!isToolOpened()){
			super.openInMode(mode);
		}
	}
	
	 /**
	  * The default title is replaced by the entity name in the tooltip that the static open sets.
	  */
	 public RuleEditorTool() {
		 this("Rule Editor", true);
     }

    /**
     * An unchanged model closes without asking; otherwise the save prompt in confirmClosing
     * decides.
     */
    public boolean canClose() {
        boolean acceptClose = true;
        if (this.isModelChanged()) {
            acceptClose = confirmClosing();
        }
            return acceptClose;
     }
    
    public boolean isActiveRule() {
    	return  ruleMode.equals("active");
    }

	/* (non-Javadoc)
	 * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeTool#isModelChanged()
	 */
	protected boolean isModelChanged() {
		return getEditorState().isModelChanged();
	}

	/**
	 * @see RuleChangeListener#ruleChanged(String, DomainEntity)
	 */
	public void ruleChanged(String changeEventType, DomainEntity de) {

		// Only a delete event for this editor's own entity acts; every other event is ignored.
		if (changeEventType.equals("delete") && de.equals(getDomainEntity())) {

			TreeNodeTool tool = TreeNodeTool.find(de);
			if (tool != null) {
				final String ruleName = "\"" + getEntityName() + "\"";
				String message = "";
				if (changeEventType.equals("delete")) {
					message = PropertiesHandler.getMessage(RuleEditorTool.class, "RuleDeletedByOtherUser", ruleName);
				} else {
					message = PropertiesHandler.getMessage(RuleEditorTool.class, "RuleModifiedByOtherUser", ruleName);
				}
				NotifyDescriptor nd = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
				DialogDisplayer.getDefault().notify(nd);
				// Clears the changed flag so the editor no longer reports unsaved edits to a rule
				// that is gone before it closes.
				getEditorState().setModelChanged(false);
				// close runs on the event dispatch thread; an event delivered on another thread
				// posts the close there.
				if (!SwingUtilities.isEventDispatchThread()) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							close();
						}
					});
				} else {
					close();
				}
			}
		}
	}

	/**
	 * Brings forward an existing tool for the entity or creates a new one; any failure while
	 * creating is reported through ErrorManager rather than thrown.
	 */
	public static void open(DomainEntity filter) {
		TreeNodeTool tool = TreeNodeTool.find(filter);
		if (tool == null) {
			try {
				tool = new RuleEditorTool();
				tool.setDomainEntity(filter);
				tool.setToolTipText(tool.getEntityName());
				tool.open();
				tool.requestActive();
			} catch (Exception e) {
				ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
			}
		} else {
			tool.requestVisible();
			tool.requestActive();
			// When the entity is already shown by a RuleOpenTool, the user is also told that a
			// tool is already open.
			if (tool instanceof RuleOpenTool) {
				TreeNodeTool.showToolAlreadyOpen();
			}
		}
	}
	/**
	 * @see org.openide.util.HelpCtx.Provider
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Rule Editor Help");

	}

    /**
     * Yes saves and then returns isClose(); No closes without saving; Cancel or any other answer
     * keeps the editor open. A null entity closes at once, and an AgentException or
     * RuntimeException keeps it open.
     */
    boolean confirmClosing() {
        boolean close = true;
        DomainEntity filter = getDomainEntity();

        if (filter != null) {
            String name = getEntityName();

	        try {
		        Object confirmation = getConfirmation(filter, name);
		        close = !NotifyDescriptor.CANCEL_OPTION.equals(confirmation);

		        if (NotifyDescriptor.YES_OPTION.equals(confirmation)) {
		        	save();
		            close = isClose();
		        } else if (NotifyDescriptor.NO_OPTION.equals(confirmation)) {
		            close = true;
		        } else {
		            close = false;
		        }
	        }
	        catch (AgentException ae) {
	        	// A message is reported as a warning; a null message shows the deleted-rule dialog
	        	// instead.
	        	if (ae.getMessage() != null) {
	        		ErrorManager.getDefault().notify(ErrorManager.WARNING, ae);
	        	}
	        	else {
	        		showMsgDialog();
	        	}
	        	close = false;
	        }
	        catch (RuntimeException re) {
	        	if (re.getMessage() != null) {
	        		ErrorManager.getDefault().notify(ErrorManager.WARNING, re);
	        	}
	        	else {
	        		showMsgDialog();
	        	}
	        	close = false;
	        }
        }

        return close;
    }

	protected void showMsgDialog() {
		JOptionPane.showMessageDialog(null,
			"The Rule you are trying to savehas already been deleted !",
			"Warning",
			JOptionPane.WARNING_MESSAGE);
	}
    /**
     *
     * @param filter
     * @param name
     * @return
     * @throws AgentException
     */
    protected Object getConfirmation(DomainEntity filter, String name)
		    throws AgentException {
    	

        // The live display name is preferred; if the entity was deleted, the name passed in is
        // used in the message.
        try {
            name = filter.getDisplayName();
        } catch (EntityDeletedException e) {
            if (getLogger().isLoggable(Level.FINE)) {
            	getLogger().fine(
                    "RuleEditorTool.confirmClosing Ignore exception");
            }
        }        
        Object[] args = {name};
        args[0] = name;

        // Retrieve ruleAction's name & build a more accurate message
        String message = PropertiesHandler.getMessage(RuleEditorTool.class,
        		"SaveConfirmationAction", args[0]);
        String messageTitle = PropertiesHandler.getMessage(RuleEditorTool.class,
        		"RuleSaveTitle");

        // Asks with Yes, No and Cancel buttons and no help context.
        Object confirmation = getUtilities().getConfirmation(message,
			messageTitle,
			NotifyDescriptor.YES_NO_CANCEL_OPTION, null);

        return confirmation;
    }

    /**
     * Disposes the Save As cookie and stops the rule change events, so neither outlives the closed
     * editor.
     */
    protected void componentClosed() {
        // The superclass closes first; then the cookie and the listener are released.
        super.componentClosed();
        mySaveAsCookie.dispose();
        RuleChangeEventSupportImpl.getDefault().removeChangeListener(this);
    }
    
    /*
     * 
     *  (non-Javadoc)
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeTool#componentActivated()
     */
    	protected void componentActivated() {
           super.componentActivated();
           // Each activation adds the Save As cookie to the lookup again.
           setSaveAsEnabled(true);
    	}

	protected EditorTreeNode getNodeFromEntity(DomainEntity ruleEntity)
		throws AgentException {

		return ToolsHelper.getNodeFromEntity(ruleEntity, true);
	}

	protected void setNodeToEntity(DomainEntity ruleEntity,
		EditorTreeNode node)
		throws AgentException {

		// The node must be a RuleNode, or the cast throws ClassCastException.
		RuleNode ruleNode = (RuleNode) node;

	    Pin specialPin = null;
	    Pin generalPin = null;
	    
	    try {
	    	specialPin = ruleEntity.pin();
	    	RuleSpecialAspect rule = (RuleSpecialAspect) ruleEntity.getAspect("RULCLI_RuleSpecialAspect",specialPin);		
        

			generalPin = ruleEntity.pin();
			// Stored so isActiveRule reflects the mode last loaded.
			ruleMode = rule.getMode();
			// Only non-active rules are validated and rewritten; an active rule goes to
			// preventSave, and nothing is written to the entity.
			if(!(rule.getMode().equals("active"))){
  	    
				RuleEvaluationVisitor one  = new RuleEvaluationVisitor(rule.getRuleContent());
				
				// Builds a Rule from the edited node tree, starting from the content stored on the
				// aspect.
				Rule content =  one.getRuleContent(ruleNode);
				RuleEditorValidator ruleValidator = new RuleEditorValidator(content);
				ruleValidator.findInconsistentAlarms();
				ruleValidator.findInconsistentActionDef();				
				ruleValidator.findDuplicateAlarms();
				ruleValidator.findInconsistentAlarmProperties();
				ruleValidator.findInconsistentAlarmNumber();
				// The relations check goes through this class so the user can be asked; declining
				// throws InvalidRuleDefinitionException before any XML is built.
				findInconsistentRelations(ruleValidator);
				ruleValidator.findEventNumbercountrule();
				ruleValidator.findInconsistentDates();
				ruleValidator.findInconsistentSchedules();
				ruleValidator.validateToggleRule();
				ruleValidator.validateThresholdRule();
				
				ruleValidator.findInconsistentCreateNewRule();
				ruleValidator.findEventNumberSuppressionrule();
				ruleValidator.findRegularExpression();
				ruleValidator.checkScopingInconsistency();
				ruleValidator.checkNMIFilterValue();
				ruleValidator.checkRelativeAlarmTimeProperty();
				ruleValidator.checkNegatedAlarmProperties();
				ruleValidator.checkemailaddress();
				ruleValidator.cleanCountRule();
				
				// A failure to load the general aspect is only logged; the save goes on.
				RuleDomainEntityBody myRuleEntityBody = new RuleDomainEntityBody("RULCLI_Rule", ruleEntity.getKey()); 
                
        try {
            myRuleEntityBody.getAspect("RULCLI_RuleGeneralAspect");
        } catch (AgentException e2) {
           toolLogger.log(Level.SEVERE, e2.getMessage());
        }
				
		// The XML carries the next version: a stored version "3" becomes "4", and a version that
		// is not a number throws NumberFormatException.
		String xml = SessionManager.getCRuleSession().getXMLString(rule.getRuleName(),
				String.valueOf(Integer.valueOf(rule.getVersion()).intValue()+1), rule.getDescription(), rule.getMode(), content );
		try {
			// Parses the XML back through the session as a check; a failure becomes an
			// AgentException with the localized XMLFailedWarning text, so nothing below is
			// written.
			SessionManager.getCRuleSession().getRuleContent(xml);
		} catch (AgentException ee) {
			String localizedMessage = PropertiesHandler.getMessage(
					RuleEditorTool.class, "XMLFailedWarning");
			AgentException exception = new AgentException(localizedMessage);
			throw exception;
		}
		
			rule.setRuleContent(content);
			rule.setRuleScript(xml);
			int ruleType = 99;
			rule.setRuleType(ruleType);
			
			// Once validated, an invalid or developing rule is saved as inactive; other modes are
			// kept.
			if(rule.getMode().equals("invalid")|| rule.getMode().equals("developing")){
				
				rule.setMode("inactive");
				
			}
			}else{
				preventSave();
			}
			}catch (NotImplementedException nIe) {
			// NotImplementedException is reported and EntityDeletedException only logged; both end
			// the method without rethrowing.
			ErrorManager.getDefault().notify(ErrorManager.ERROR, nIe);
	        return;
		} catch (EntityDeletedException eDe) {
		toolLogger.log(Level.SEVERE, eDe.getMessage());
		return;
	} finally {
		    // Unpin RuleGeneralAspect & Special
			ruleEntity.unpin(specialPin);
	        // Both pins are released whether or not the update succeeded.
	        ruleEntity.unpin(generalPin);
	    }
    	
	
	}

	/**
	 * Writes the audit record only when super.save() returns false, and returns true whenever
	 * super.save() completes without throwing.
	 */
	public boolean save() throws AgentException, ModelException {
		boolean hasExceptionOccured = super.save();

		if (!hasExceptionOccured) {

			String operationMethodName = "save";
			DomainEntity entity = getDomainEntity();
			List<DomainEntity> entitiesForAuditLog = new ArrayList<DomainEntity>();
			entitiesForAuditLog.add(entity); // RULCLI_Rule coming from editor Tool

			AuditLoggerUtil audit = new AuditLoggerUtil();
			LogRecord logRecord = new LogRecord(
					Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_MODIFY.getMessage());

			audit.logRuleOperation(entitiesForAuditLog,
					AuditLoggerUtil.RuleAuditOperation.RULE_MODIFY, logRecord, CLASS_NAME,
					operationMethodName);

			}
		return true;
	}
	
	protected void findInconsistentRelations(RuleEditorValidator ruleValidator) throws InvalidRuleDefinitionException{
		String warningMessage = ruleValidator.findInconsistentRelations();

		// An empty warning means no relation problems were found, and no dialog is shown.
		if (!warningMessage.equals("")) {

			Object selectedOption = getUtilities().getConfirmation(
                        PropertiesHandler
							.getMessage(RuleEditorTool.class, "invalidRuleDefinitionWarning")
							+ warningMessage
							+ PropertiesHandler
									.getMessage(
											RuleEditorTool.class , "invalidRuleDefinitionQuestion"),
									PropertiesHandler
											.getMessage(
													RuleEditorTool.class, "invalidRuleDefinitionTitle" )
											,
                        		NotifyDescriptor.YES_NO_OPTION, HELP_CTX);

			// Yes logs the choice and the save goes on; No or a closed dialog throws to stop it;
			// any other answer returns without logging.
			if (NotifyDescriptor.YES_OPTION.equals(selectedOption)) {
				getLogger()
						.log(Level.INFO,
							"User selected to Continue saving the rule even with the warning:" + warningMessage);
			} else if ((NotifyDescriptor.NO_OPTION.equals(selectedOption))
					|| (NotifyDescriptor.CLOSED_OPTION.equals(selectedOption))) {

				getLogger().log(
						Level.INFO,
						"User selected to Cancel saving the rule because of the warning:" + warningMessage);
				throw new InvalidRuleDefinitionException("Following invalid rules are defined:" +warningMessage);
			}


		}
	
	}
	
	/**
	 * Shows the invalidRuleState warning with the rule's display name. If the entity was deleted,
	 * the deleted-rule dialog comes first and the name stays empty; any other exception is only
	 * logged.
	 */
	protected void preventSave() {
		DomainEntity filter = getDomainEntity();
		String message = null;
		String name = "";
		if (filter != null) {
			try {

				try {
					name = filter.getDisplayName();

				} catch (EntityDeletedException e) {
					toolLogger.fine("RuleEditorTool.preventSave EntityDeletedException "
									+ e.getMessage());
					JOptionPane
							.showMessageDialog(
									null,
									"The Rule you are trying to save has already been deleted !",
									"Warning",
									JOptionPane.WARNING_MESSAGE);
				}

				message = PropertiesHandler.getMessage(RuleEditorTool.class, "invalidRuleState", name);
				if (message != null)
					JOptionPane.showMessageDialog(this, message, "Warning",
							JOptionPane.WARNING_MESSAGE);

			} catch (Exception e) {
				toolLogger.log(Level.SEVERE, e.getMessage());
			}
		}

	}
	
	private void setSaveAsEnabled(boolean enable) {
		if (enable) {
			getMyLookupContent().add(mySaveAsCookie);
		}
	}

	private static final Logger getLogger() {
		return Logger.getLogger("com.nokia.oss.rulgui");
	}
	         /**
	          * Whether TreeNodeTool.find returns a tool for this editor's entity.
	          */
	         private boolean isToolOpened(){
          TreeNodeTool tool = TreeNodeTool.find(getDomainEntity());
          if(tool == null){
        	  return false;
          }
          return true;
          
         }

}

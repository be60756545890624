/*
 * Base for actions that switch selected rules on or off. After a yes/no confirmation,
 * performAction retrieves the rules for the selected nodes from the database. It turns each key
 * into a rule entity and lets the subclass choose which ones go into the shared rules list.
 * sendRules then looks for editor tools open on those rules; if any are open, it asks whether to
 * close them, and passes on only rules with no open tool or whose tool closed. doAction queues the
 * subclass's processRule on a Swing request queue, which starts a progress bar before processing
 * and finishes it afterwards.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ObjectNotFoundException;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Base class for Activate/Deactivate Rule Actions
 *
 */
public abstract class AbstractActivateDeactivateRuleAction extends O2MLNodeAction implements HelpCtx.Provider, AuthorizableAction {
	private static final String CLASS_NAME = AbstractActivateDeactivateRuleAction.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(AbstractActivateDeactivateRuleAction.class.getName());
	
	/**
	 * Created on first use by getRulesHelper; read it through that getter, since the field stays
	 * null until then.
	 */
	private RulesHelper rulesHelper;
	
	/**
	 * Filled by subclasses in putRulesToList and cleared before each run that retrieves at least
	 * one rule, so it holds only the latest selection.
	 */
	protected List<DomainEntity> rules = new ArrayList<DomainEntity>(0);
	
	/**
	 * Set by startProgressBar inside the queued request and finished in finished(); stays null
	 * until a request reaches construct.
	 */
	private ProgressHandle progressHandle;

	/**
	 * The condition `enable` checks besides requiring at least one selected node.
	 */
	protected abstract boolean isAuthorized();
	
	/**
	 * Called once per retrieved rule, in retrieval order; the entity is null when a rule value has
	 * no key.
	 */
	protected abstract void putRulesToList(DomainEntity entity);
	
	/**
	 * Runs from the queued request's construct step after the progress bar starts; the array holds
	 * only rules that had no open tool or whose tool was closed.
	 */
	protected abstract Object processRule(DomainEntity rules[]) throws EntityDeletedException, AgentException;
	
	protected abstract String getProgressBarMessage();
	 
	/**
	 * Returns a bundle key rather than text; getConfirmDialogDescriptor resolves it with the node
	 * count or the single node's display name as argument.
	 */
	protected abstract String getConfirmationMessage(Node[] nodes);
	
	/**
	 * Not implemented method
	 */
	@Override
	public String getName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getObjectName() {

		return "RUL_Rule";
	}

	/**
	 * Operation Name
	 */
	@Override
	public String getOperationName() {

		return "RUL_Modify";
	}

	/**
	 * Not implemented method.
	 */
	@Override
	public void setObjectName(String objectName) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not implemented method.
	 */
	@Override
	public void setOperationName(String operationName) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Checks for the necessary conditions for this action to be enabled.
	 * 
	 * @param nodes : the nodes for which this action is performed.
	 * @return boolean : true/false
	 */
	@Override
	protected boolean enable(Node[] nodes) {
		LOGGER.entering(CLASS_NAME, "enabled");
		boolean enabled = false;
		// An empty selection disables the action even for an authorized user; node types are not
		// checked here.
		if(!isAuthorized() || nodes.length == 0) {
			enabled = false;
		} else {	
			enabled = true;
		}
		LOGGER.exiting(CLASS_NAME, "enabled");		
		return enabled;
	}

	/**
	 * Invoked when this action is selected.
	 * 
	 * @param nodes
	 */
	@Override
	protected void performAction(final Node[] nodes) {
		LOGGER.entering(CLASS_NAME, "performAction");
		
		RuleValue selectedRuleValues[] = null;
		
		try {
			// Nothing is fetched or changed unless the user picks Yes.
			if (doConfirm(nodes)) {
				
				//Retrieve all the rules from the selected nodes
				selectedRuleValues = getRulesHelper().getAllRulesFromDB(nodes);
				
				// An empty result sends nothing and leaves the rules list from the previous run as
				// it was.
				if (selectedRuleValues.length > 0) {
					rules.clear();
					
					for (int i = 0; i < selectedRuleValues.length; i++) {
						putRulesToList(keyToDomainEntity(selectedRuleValues[i].getKey()));
					}
					
					sendRules(rules.toArray(new DomainEntity[rules.size()])); // Asks to close open tools before processing
				}
			}
		} catch (AgentException ae) {
			
			// A missing object is reported with the underlying cause's own message; any other
			// agent failure gets the generic retrieval message.
			if (ae.getCause() instanceof ObjectNotFoundException) {
				
				final String message = ae.getCause().getMessage();
				LOGGER.log(Level.SEVERE, message, ae);
				getRulesHelper().notifyError(message, 0);
				
			} else {
				
				final String message = NbBundle.getMessage(AbstractActivateDeactivateRuleAction.class, "RetrievalOfDataErrorMessage", getName());
				LOGGER.log(Level.SEVERE, "Unable to perform operation {0}, failed to retrieve data from DB.", ae);
				getRulesHelper().notifyError(message, 0);
			}
		} catch (EntityDeletedException ene) {
			
			final String message = NbBundle.getMessage(AbstractActivateDeactivateRuleAction.class, "RetrievalOfDataErrorMessage", getName());
			LOGGER.log(Level.SEVERE, "Unable to perform operation {0}, failed to retrieve data from DB.", ene);
			getRulesHelper().notifyError(message, 0);
			
		}
		
		LOGGER.exiting(CLASS_NAME, "performAction");
	}
	
	/**
	 * Not Implemented method.
	 */
	@Override
	protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not implemented method.
	 */
	@Override
	protected DomainEntityType getType() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Confirm action
	 */
	boolean doConfirm(Node[] nodes) {
		// Only an explicit Yes returns true; No or closing the dialog returns false.
		return NotifyDescriptor.YES_OPTION.equals(getDoConfirmationResult(nodes));
		}
	
	/**
	 * Processes the rules, asking first to close the tools opened for any of them
	 */
	void sendRules(DomainEntity[] rules) {
		boolean active = false;
		// Kept parallel to rules: slot i holds the tool open on rules[i], or null when none is
		// open.
		TreeNodeTool openRules[] = new TreeNodeTool[rules.length];
		TreeNodeTool openRule;
		
		for (int count = 0; count < rules.length; count++) {
			openRule = getTreeNodeToolFromNodeEntity(rules[count]);
			
			if (openRule != null) {
				active = true;
				openRules[count] = openRule;
			}
		}
		
		// With no open tool the user is not asked again, and all rules go straight to processing.
		if (active) {
			sendRulesIfToolsOpen(openRules, rules);
		} else {
			doAction(rules);
		}
	}
	
	void sendRulesIfToolsOpen(TreeNodeTool openRules[], DomainEntity rules[]) {
		DomainEntity ruleClose[];
		Object option = getConfirmationResult();
		
		// Yes closes the tools, and rules whose tool refused to close are dropped. Example: three
		// rules with a tool open only on the second; if it closes, processing order becomes first,
		// third, second.
		if (NotifyDescriptor.YES_OPTION.equals(option)) {
			List<DomainEntity> activateNodeList = getRulesListAfterClosingTool(openRules, rules);
			ruleClose = getRulesToBeActivatedOrDeactivated(openRules, rules, activateNodeList);
			doAction(ruleClose);
		} else if (NotifyDescriptor.NO_OPTION.equals(option) || NotifyDescriptor.CLOSED_OPTION.equals(option)) {
			List<DomainEntity> rulesList = new ArrayList<>();
			for (int i = 0; i < openRules.length; i++) {
				if (null == openRules[i]) {
					rulesList.add(rules[i]);
				}
			}
			
			ruleClose = rulesList.toArray(new DomainEntity[rulesList.size()]);
			doAction(ruleClose);
		}
	}
	
	/**
	 * Returns DialogDescriptor.
	 * 
	 */
	DialogDescriptor getDialogDescriptor() {
		// Message and title come from ToolAction's bundle, so this dialog shares its wording with
		// that action.
		DialogDescriptor dialog = new DialogDescriptor(PropertiesHandler.getMessage(ToolAction.class, "ToolOpenMsg"), PropertiesHandler.getMessage(ToolAction.class, "ConfirmCloseAll"));
		dialog.setModal(true);
		dialog.setOptionType(NotifyDescriptor.YES_NO_OPTION);
		dialog.setOptionsAlign(DialogDescriptor.BOTTOM_ALIGN);
		dialog.setHelpCtx(getHelpCtx());

		return dialog;
	}

	/**
	 * Return DialogDisplayer.
	 * 
	 */
	DialogDisplayer getDefaultDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}

	/**
	 * Returns after performing confirmation.
	 * 
	 */
	Object getConfirmationResult() {
		return getDefaultDialogDisplayer().notify(getDialogDescriptor());
	}
	
	Object getDoConfirmationResult(final Node[] nodes) {
		return getDefaultDialogDisplayer().notify(getConfirmDialogDescriptor(nodes));
	}

	/**
	 * Get list of rules which need to be activated or deactivated
	 */
	DomainEntity[] getRulesToBeActivatedOrDeactivated(TreeNodeTool[] openRules, DomainEntity[] rules, List<DomainEntity> activateNodeList) {
		// Rules without an open tool keep their original order and come first; rules whose tool
		// was closed are appended after them.
		List<DomainEntity> rulesList = new ArrayList<>();
		for (int i = 0; i < openRules.length; i++) {
			if (null == openRules[i]) {
				rulesList.add(rules[i]);
			}
		}
		
		rulesList.addAll(activateNodeList);
		return rulesList.toArray(new DomainEntity[rulesList.size()]);
	}

	/**
	 * Returns list of rules whose opened tools were closed
	 */
	List<DomainEntity> getRulesListAfterClosingTool(TreeNodeTool[] openRules, DomainEntity[] rules) {
		List<DomainEntity> activateNodeList = new ArrayList<>();
		int count = 0;
		
		for (TreeNodeTool rule : openRules) {
			// The null check comes first, so close is called only on real tools; count advances on
			// every slot to stay aligned with rules.
			if (rule != null && closeTool(rule)) {
				activateNodeList.add(rules[count]);
			}
			
			count++;
		}
		
		return activateNodeList;
	}

	/**
	 * Closing the opened tool
	 */
	boolean closeTool(TreeNodeTool rule) {
		return rule.close();
	}
	
	/**
	 * get TreeNodeTool.
	 * 
	 */
	TreeNodeTool getTreeNodeToolFromNodeEntity(DomainEntity entity) {
		return TreeNodeTool.find(entity);
	}
	
	/**
	 * Generates rule entity from the given key.
	 * 
	 */
	DomainEntity keyToDomainEntity(RuleTreeItemKey treeItemKey) {
		if (treeItemKey != null) {
			RuleEntityKeyImp deKey = getRuleEntityKeyImp(treeItemKey);
			// Wraps the tree item key in a RuleEntityKeyImp and obtains an entity of type
			// RULCLI_Rule for it.
			return DomainEntity.instance("RULCLI_Rule", deKey);
		}
		
		// A null key yields a null entity, which is still handed to putRulesToList.
		return null;
	}

	/**
	 * @param key : the key of ruleValue object.
	 * @return RuleEntityKeyImp
	 */
	RuleEntityKeyImp getRuleEntityKeyImp(RuleTreeItemKey key) {
		return new RuleEntityKeyImp(key);
	}

	/**
	 * 
	 * @return RulesHelper
	 */
	RulesHelper getRulesHelper() {
		if (rulesHelper == null) {
			rulesHelper = new RulesHelper();
		}

		return rulesHelper;
	}

	/**
	 * Processes the rules in a request queue
	 */
	void doAction(final DomainEntity rules[]) {
		// Each call builds a new queue named after the concrete subclass.
		SwingRequestQueue myRequestQueue = new SwingRequestQueue(this.getClass().getName(), false);

		SwingRequest request = new SwingRequest() {
			// Does the long operation
			@Override
			protected Object construct() throws Exception {
				startProgressBar();
				return processRule(rules);
			}

			@Override
			protected void finished() {
				// Null when construct never reached startProgressBar.
				if (progressHandle != null) {
					progressHandle.finish();
				}
			}
		};

		myRequestQueue.enqueue(request);
	}

	/**
	 * Returns Confirmation dialog
	 * 
	 * @return NotifyDescriptor Confirmation dialog
	 */
	NotifyDescriptor getConfirmDialogDescriptor(final Node[] nodes) {
		String message = " ";
		// With several nodes the message argument is the count, e.g. 3; a single node uses its
		// display name. enable already rules out an empty selection, which nodes[0] would
		// otherwise fail on.
		if (nodes.length > 1)
		{
			message = NbBundle.getMessage(this.getClass(), getConfirmationMessage(nodes), new Object[] { nodes.length });
		}
		else 
		{
			message = NbBundle.getMessage(this.getClass(), getConfirmationMessage(nodes), new Object[] { nodes[0].getDisplayName() });
		}

		DialogDescriptor dialog = new DialogDescriptor(message, this.getName());
		dialog.setModal(true);
		dialog.setOptionType(NotifyDescriptor.YES_NO_OPTION);
		dialog.setOptionsAlign(DialogDescriptor.BOTTOM_ALIGN);
		dialog.setHelpCtx(this.getHelpCtx());

		return dialog;
	}
	
	private ProgressHandle getProgressHandle()
	{
		String message =  getProgressBarMessage();
		LOGGER.log(Level.INFO, message);
		// The same message is logged at INFO and shown as the progress bar's text.
		return ProgressHandleFactory.createHandle(message);
	}
	
	private void startProgressBar()
	{
		progressHandle = getProgressHandle();
		if (progressHandle != null) 
		{
			progressHandle.start();
		}
	}	
}

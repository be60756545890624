package com.nokia.oss.mofcli.clints.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.dialog.DeleteDialog;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.mofcli.client.agent.NotesInterfaceAgent;
import com.nokia.oss.mofcli.clints.model.NotesController;
import com.nokia.oss.mofcli.clints.model.NotesModel;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class is responsible for the deletion of all notes present in the MO.
 * Before deletion a confirmation dialog will be thrown.
 * 
 */
public class DeleteAllNotesAction extends ApplicationLaunchAction {

	private static final long serialVersionUID = 4768654980735509831L;

	private static final Logger LOGGER = Logger.getLogger(DeleteAllNotesAction.class.getName());

	private static final String CONFIRMATION_DIALOG_TITLE = NbBundle
			.getMessage(DeleteAllNotesAction.class, "DeleteAllNotesAction.confirmationDialogTitle");

	private static final String CONFIRMATION_DIALOG_MESSAGE = NbBundle
			.getMessage(DeleteAllNotesAction.class, "DeleteAllNotesAction.confirmationDialogMessage");

	private static final String HELP_ID = "mofdesktop,Deleting All Notes of Managed Object Help";

	private ScopeAuthorizeHelper authorizer = new ScopeAuthorizeHelper();

	/**
	 * Check if the action is to be enabled or disabled based on criteria.
	 * Action is enabled only in case of single selection; a selected MofObject
	 * must also be in scope.
	 * 
	 * @param selectedNodes
	 *            the selected nodes
	 * @return true if it is to be enabled, false otherwise
	 */
	@Override
	protected boolean enable(Node[] selectedNodes) {
		// The action is enabled only for exactly one node, and performAction relies on this when
		// it reads nodes[0]. The selected node is cast to ServiceRegistryNode.
		boolean enable = selectedNodes.length == 1;
		if (enable) {
			ServiceRegistryNode node = (ServiceRegistryNode) selectedNodes[0];
			DomainEntity domainEntity = node.getDomainEntity();
			enable = checkScope(domainEntity);
		}
		return enable;
	}

	/**
	 * The deletion will be done by invoking the NOTES InterfaceAgent actions.
	 * Before deletion a confirmation dialog will be thrown.
	 * 
	 * @param nodes
	 *            the selected mo for which the notes has to be deleted.
	 */
	@Override
	protected void performAction(Node[] nodes) {
		// Nothing is deleted unless the user confirms the dialog.
		if (isDeletionConfirmed()) {
			try {
				// The notes model is cleared only after the agent call returns normally. If it
				// throws, the notes shown in the tool are left as they are.
				deleteNotes(nodes);
				// The object's stored indicator goes off with its notes, whether or not the notes
				// tool shows it.
				NotesModel.storeNotesIndicator(((ServiceRegistryNode) nodes[0]).getDomainEntity(), false);
				removeDeletedNotesFromNotesModel(nodes[0]);
			} catch (EntityDeletedException e) {
				LOGGER.log(Level.WARNING, "EntityDeletedException occured while deleting all notes", e);
			} catch (AgentException e) {
				handleException(e);
			}
		}
	}

	@Override
	/**
	 * Returns the help context
	 * 
	 * @return help context if available, null otherwise.
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_ID);
	}

	/**
	 * Display a modal confirmation dialog to confirm deletion of all notes.
	 * 
	 * @return True if the deletion has to be carried out, false otherwise.
	 *         
	 */
	boolean isDeletionConfirmed() {

		DeleteDialog dialog = new DeleteDialog();
		return dialog.showDialog(CONFIRMATION_DIALOG_TITLE, CONFIRMATION_DIALOG_MESSAGE, HELP_ID);
	}

	/**
	 * Removes the deleted notes from the model
	 * 
	 * @param node
	 *            - Selected MO Node
	 * 
	 */
	private void removeDeletedNotesFromNotesModel(Node node) {
		ServiceRegistryNode selectedMo = (ServiceRegistryNode) node;

		NotesController controller = NotesController.getController();
		// The model is cleared only when the notes tool currently shows the same node. Otherwise
		// the tool keeps its notes.
		if (selectedMo.equals(controller.getModel().getNodeRef())) {
			controller.getModel().clearNotes();
		}
	}

	/**
	 * This utility is responsible to invoke the NOTES InterfaceAgent
	 * responsible to delete all notes.
	 * 
	 * @param nodes
	 *            the selected node for which the notes has to be deleted.
	 * @throws EntityDeletedException
	 * @throws AgentException
	 */
	private void deleteNotes(Node[] nodes) throws EntityDeletedException, AgentException {
		ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
		DomainEntity entity = node.getDomainEntity();
		// The entity is identified by its distinguishedName attribute in CommonAspect.
		String dn = (String) entity.getAttributeValue("CommonAspect", "distinguishedName");

		// deleteAllNotes takes a list, so the single distinguished name is wrapped in one.
		List<String> dns = new ArrayList<String>();
		dns.add(dn);

		NotesInterfaceAgent notesInterfaceAgent = (NotesInterfaceAgent) AgentLookup.getDefault().lookup(
				"NOTES_InterfaceAgent");

		notesInterfaceAgent.deleteAllNotes(dns);
	}

	private void handleException(Exception e) {
		// Log the exception
		LOGGER.log(Level.SEVERE, "Exception occured while deleting all notes", e);

		// notify this to the error manager of the package.

		String errorMsg = NbBundle.getMessage(DeleteAllNotesAction.class, "DeleteAllNotesAction.executionFailed");

		String packageName = DeleteAllNotesAction.class.getPackage().getName();

		// The annotation is attached before notify so that the localized message is shown with the
		// exception.
		ErrorManager.getDefault().getInstance(packageName).annotate(e, errorMsg);
		ErrorManager.getDefault().getInstance(packageName).notify(ErrorManager.ERROR, e);
	}

	private boolean checkScope(DomainEntity domainEntity) {
		// Defaults to true, so entities of any type other than MOFCLI_MofObject are always
		// enabled. Only MofObjects go through the scope check.
		boolean inScope = true;
		if ("MOFCLI_MofObject".equals(domainEntity.getTypeId())) {
			inScope = authorizer.isScoped(domainEntity);
		}
		return inScope;
	}
}

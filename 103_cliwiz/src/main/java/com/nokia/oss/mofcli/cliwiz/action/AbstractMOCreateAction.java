package com.nokia.oss.mofcli.cliwiz.action;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desexp.explor.DomainEntityExplorerFactory;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.cliwiz.model.ContextReference;
import com.nokia.oss.mofcli.cliwiz.model.WizardDialog;
import com.nokia.oss.mofcli.cliwiz.view.Constants;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Dialog;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * This is the base class for creating nodes (possibily in a sub tree)
 * All needed to do is to subclass, setting the main Action parameters - 
 * relation, and top component Id. 
 */
public abstract class AbstractMOCreateAction extends O2MLNodeAction 
implements AuthorizableAction, Constants, HelpCtx.Provider {

	protected String myRelation = null;
	protected String myTcId = null;
	private static final Logger theLogger = Logger.getLogger(AbstractMOCreateAction.class.getPackage().getName());
	/**
	 * Shared by every create action. While a wizard is open it is non-null, so a request posted in
	 * that time finds it set and shows nothing. It is cleared when the wizard finishes.
	 */
	private static volatile WizardDialog dialog;

	/**
	 * Builds and stores the shared wizard if none is open. Returns false when one is already open.
	 */
	private static synchronized boolean claimDialog(final ContextReference contextReference){
		if(dialog != null){
			return false;
		}
		dialog = new WizardDialog(contextReference);
		return true;
	}



	public String getName() {
		return NbBundle.getMessage(AbstractMOCreateAction.class,
				"MOCreateMenuAction.DisplayName");
	}
	/**
	 * Actions should be able to return a domain entity key from the dimension names and values.
	 */
	protected DomainEntityKey makeKey(final ClassDef clazz, final String[] key) {
		// Only key[0] is read, and it must parse as a decimal long or NumberFormatException is
		// thrown. For example {"42"} gives a MofKey with gid 42.
		final long gid = Long.parseLong(key[0]);
		return new MofKey(clazz, gid);
	}
	
	/**
	 * Creates the domain entity for the given node.
	 */

	public DomainEntity createDomainEntity(O2MLDomainNodeIF node) {
		DomainEntity domainEntity = makeDomainEntity(node);
	
		return domainEntity;
	}

	/**
	 * Metamodel classes correspond to domain entity types.
	 */
	protected DomainEntityType getType() {
		return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
	}
	/**
	 * for the CreateRootAction, for the nodes==null case, we 
	 * have to switch to the MOExplorer top component, so it's more natural
	 * to have different settings.
	 */
	protected abstract void setContextReference(Node[] nodes) ;
	/**
	 * Get the per action context reference object
	 */
	protected abstract ContextReference getContextReference();
	/**
	 * main entry to the action.
	 * for the root action the explorer is brought up first, then the
	 * creation wizard is shown in the request processor.
	 */
	public void performAction(Node[]nodes) {
		//creating context reference object

		setContextReference(nodes);
		
		final ContextReference contextReference = getContextReference();
		
		// The action name is compared without regard to case. Only root creation opens the
		// explorer, on the calling thread, before the wizard is posted.
		if(contextReference.getAction().equalsIgnoreCase("Root Action")){
			initializeExplorer();
		}


		if (theLogger.isLoggable(Level.FINEST)){
			theLogger.log(Level.FINEST, "Before entering into the request processor");
		}
		
		// The wizard is built and shown on the request processor thread, not on the thread that
		// invoked the action.
		RequestProcessor.getDefault().post(new Runnable(){

			public void run(){
				if(claimDialog(contextReference)){
					try{
						
						// The dialog was built and stored by claimDialog.

						theLogger.log(Level.FINEST, "Start of Creation Wizard Processing");
						
						final Dialog wizardDialog = dialog.getWizardDialog();
			
						theLogger.log(Level.FINEST, "End of Wizard Processing");
						
						// If no wizard dialog could be built, the user gets a message only for
						// root creation, where there is no node reference. With a node reference
						// nothing is shown.
						if(wizardDialog!=null){
							//display the wizard dialog
							wizardDialog.setVisible(true);
							theLogger.log(Level.FINEST, "Getting the Wizard GUI");
							// This runs only after setVisible(true) returns.
							dialog.finishPanel();
						}else if(contextReference.getNodeReference()==null){
						
							final String errorMessage = NbBundle.getMessage(MOCreateRootAction.class,
							"MOCreateRootAction.Message");
									
							DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(errorMessage));
							
						}
					
					} finally{
					
						theLogger.log(Level.FINEST, "Setting dialog = null");
						// This is in finally so that a failure while building or showing the
						// wizard does not block later requests.
						dialog = null;
					}
					
				}
			}
		});
	}
	
	private void initializeExplorer(){
		// for the root action, we need to switch to the root explorer!
		//create an explorer (with the relation we want, and then 
		// make it active and bring it up in the window.
		final DomainEntityExplorer explorer = DomainEntityExplorerFactory.findDefault(myTcId);
		final String shownRelation = explorer.getCurrentRelation();

		// The relation is switched only when it differs, so a matching view is left as it is.
		if(!shownRelation.equals(myRelation))
			explorer.setRelation(myRelation);

		// An explorer that is already open is opened again through AbstractTool. This cast
		// requires the explorer to be an AbstractTool.
		if (!explorer.isOpened())
			explorer.open();
		else
			((AbstractTool)explorer).open();
		explorer.requestActive();	
	}


	/**
	 * the menu command should be disabled if the user clicked on the workingset node.
	 */
	protected boolean enable(final Node[] nodes) {
		
	    final com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService authService = 
	        new com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService();
	    final Authorizer authorizer = authService.getAuthorizer();
	    
		boolean enabled = false;		
		// With no selection the action is enabled. With one node it is enabled unless that node is
		// a working set. With two or more nodes it is disabled.
		if ((nodes == null) || (nodes.length < 1)){
			enabled = true;
		}else if (nodes.length == 1) {
			enabled = !isWorkingset(nodes[0]);
		} 
		
		// A null authorizer skips authorization and leaves the result of the selection check
		// alone.
		if (authorizer != null) {
		    enabled = enabled && authorizer.authorize(this);
		}
		
		return enabled;
	}
	
	protected boolean isWorkingset(Node node){
		boolean isWorkingSet = false;
		
		if (node instanceof ServiceRegistryNode){
			final ServiceRegistryNode serNode = (ServiceRegistryNode) node;
			final DomainEntity domainEntity = serNode.getDomainEntity();
			// Only MOFCLI_MofObject entities are checked. Class ids WSETC and WSET count as
			// working sets.
			if ("MOFCLI_MofObject".equals(domainEntity.getTypeId())){
				final ClassDef classDef = (ClassDef) domainEntity.getAttributeValue("classDef");
				
				if (classDef.getId().equals("WSETC") || classDef.getId().equals("WSET")) {
					isWorkingSet = true;
				}
			}
		}
		
		return isWorkingSet;
	}

	public final String getObjectName() {
	    return "CM_ManagedObject";
	}

	public final String getOperationName() {
	    return "CM_ManagedObject_Create";
	}
	
	/**
	 * The object and operation names used for authorization are fixed, so both setters always
	 * throw.
	 */
	public void setObjectName(final String objectName) {
	    throw new UnsupportedOperationException();
	}

	public void setOperationName(final String operationName) {
	    throw new UnsupportedOperationException();
	}
	public HelpCtx getHelpCtx(){
		return new HelpCtx("mofdesktop,Object Creator Help");}



}

/*
 * Implements Save As for a network view. saveAs shows a one-panel creation wizard prefilled with
 * the view's name and parent folder, or with a default name and no folder when the view is
 * deleted. On Finish it saves the view in place when name and folder are unchanged and the view
 * still exists. Otherwise it switches to edit mode, saves a copy under the new name and folder,
 * and queues a request that selects the new view in the explorer. Errors are reported through the
 * error manager.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.wizard.CreationWizardDescriptor;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;

import java.awt.Dialog;

import javax.swing.Action;

import org.netbeans.modules.tool.cookies.SaveAsCookie;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;

/**
 * An implementation of {@link org.netbeans.modules.tool.cookies.SaveAsCookie} interface.
 * 
 * This saves the canvas and creates a new instance of view object.
 */
public class SaveViewAsCookie implements SaveAsCookie {

    /**
     * 
     * This is a nested class to select the saved view in the explorer
     *
     */
    private static class FocusViewInExplorer extends SwingRequest {
        
        /**
         * View's networkviewmodel
         */
        private NetworkViewModel myModel; 
        
        public FocusViewInExplorer(NetworkViewModel model){
            this.myModel = model;
        }
        
        /* (non-Javadoc)
         * @see com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest#construct()
         */
        protected Object construct() throws  Exception {
            // construct has no work to do; the whole effect is in finished.
            return null;
        }

        /* (non-Javadoc)
         * @see com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest#finished()
         */
        protected void finished() {
            super.finished();
            // An interrupted request does nothing. Otherwise, a FindInExplorerAction for the view
            // folder's children entry point is made context-aware with a node wrapping the saved
            // view, then executed.
            if (!isInterrupted()) {
                FindInExplorerAction action = new FindInExplorerAction("dummyName", //$NON-NLS-1$
                       "dummyDisplay", "TPFVWC_ViewFolder#children", ENTRY_POINT); //$NON-NLS-1$ //$NON-NLS-2$
               
                Node[] context = {new ServiceRegistryNode(myModel.getView())};
                Action contextAction = action.createContextAwareInstance(Lookups.fixed(context));
                MenuUtils.executeAction(contextAction, context);
            }
        }
    }
    
    private final static String ENTRY_POINT = "com_nokia_oss_tpfvwc_vwclie_view_explorer"; //NOI18N
    
    /**
     *  Indicates the status of Save As operation.
     */
    private boolean saveAsStatus = false;
    
    /**
     *  Helps ID for save as function
     */
	private static final String HELP_CTX = "mofdesktop,Save or SaveAs Network View Help"; //$NON-NLS-1$
    
    /**
     *  Network view
     */
    private NetworkViewController myController;
    
    SaveViewAsCookie(NetworkViewController controller) {
        this.myController = controller;
    }
    
    void dispose() {
        myController = null;
    }
    
    /**
     *  @return boolean status of Save As operation
     */
    public boolean isSaveAsSuccess(){
		return this.saveAsStatus;
	}
    
    /**
     * This method invokes the wizard panel and save the view using the new name and parent.
     *   
     */
    public void saveAs() {
        try {        			
            if (myController != null && !myController.isDisposed()) {
                String currentName = myController.getModel().getViewName();
                DomainEntity parentEntity = null;
                Node parent = null;
				// For a deleted view, the wizard starts with the bundle's default name and a null
				// parent node, and parentEntity stays null.
				if (myController.isDeleted()) {					
                    currentName = NbBundle.getMessage(SaveViewAsCookie.class, DEFAULT_VIEW_NAME);
				} else {
					// Reads the parentFolder attribute of the view's TPFVWC_ViewDataAspect and
					// wraps it in a node for the wizard.
					parentEntity = (DomainEntity) myController.getModel().getView().getAttributeValue(
							"TPFVWC_ViewDataAspect", "parentFolder"); //NOI18N
					parent = new ServiceRegistryNode(parentEntity);
                }
				CreationWizardDescriptor wizard = new CreationWizardDescriptor(parent, currentName, ViewDataAspect.VIEW_VALUE_IMPLEMENTATION_TYPE,true );
				WizardDescriptor wd = new WizardDescriptor(new WizardDescriptor.Panel[] { wizard });
				wizard.getComponent().setName(NbBundle.getMessage(SaveViewAsCookie.class, DIALOG_TITLE_SAVE));
				wizard.getController().setWizardDescriptor(wd);
				wizard.setHelpCtx(getHelpID());
				Dialog d = DialogDisplayer.getDefault().createDialog(wd);				
				// The wizard result is read from wd after show returns.
				d.show();				

				if (WizardDescriptor.FINISH_OPTION.equals(wd.getValue())) {
					String name = wizard.getController().getName();
					// The wizard's parent is cast to ServiceRegistryNode; its domain entity is
					// then compared with the original folder.
					DomainEntity newParent = ((ServiceRegistryNode) wizard.getController().getParent())
							.getDomainEntity();
					if (name != null) {
						// The view is saved in place only if name and folder are unchanged and the
						// view is not deleted; a deleted view always takes the copy branch.
						if (name.equals(currentName) && newParent.equals(parentEntity) && (!myController.isDeleted())) {
							myController.saveView();
						} else {
							// Edit mode is switched on before saveViewAs, and the explorer request
							// is queued on the controller's request queue afterwards.
							myController.setEditMode(true);
							myController.saveViewAs(name.trim(), newParent);
							myController.getRequestQueue().enqueue(new FocusViewInExplorer(myController.getModel()));
						}
					}
					saveAsStatus = true;
				}
			}
        } catch (Exception e) {
            // Uses the current view name and the exception text as the two bundle arguments.
            Object[] args = new Object[]{myController.getModel().getViewName(), ExceptionUtilities.getMessage(e)};
            String message = NbBundle.getMessage(this.getClass(),
					SAVEVIEW_FAILED_MESSAGE, args);
            ErrorManager manager =
                    ErrorManager.getDefault().getInstance(TPFVWT_ERROR_MANAGER_ID);
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
           
        }
    }
    
	private static final String DEFAULT_VIEW_NAME = "DefaultViewName"; //$NON-NLS-1$
    
    /** 
     * Resource bundles
     */	
    private static final String TPFVWT_ERROR_MANAGER_ID = "com.nokia.oss.tpfvwt"; //NOI18N
    private static final String SAVEVIEW_FAILED_MESSAGE = "SaveViewAsCookie.Failure"; //$NON-NLS-1$
    private static final String DIALOG_TITLE_SAVE = "SaveViewAsCookie.DialogTitle"; //$NON-NLS-1$

	/**
	 * Help context ID passed to the wizard panel.
	 */
	public String getHelpID() {
		return HELP_CTX;
	}
}

/*
 * Shows the permissions of the single role node selected in a context menu. The context-aware
 * instance is enabled only when its lookup holds exactly one Node. actionPerformed stores that
 * node as a RoleNode, and getPermissionsForRole posts a worker that loads the role's permissions
 * by role name. When the load succeeds, the worker builds a ShowPermissionsInRoleDialog with the
 * list and the role's presentation name. Any exception, whether from the load or from building the
 * dialog, is logged at WARNING.
 */
package com.nokia.oss.pem.gui.actions;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nbdialogs.ShowPermissionsInRoleDialog;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * The action to open Show Permissions In Role dialog. Used from context menu in the
 * role explorer.
 */
public class ShowPermissionsInRoleNBMenuAction extends AbstractAction 
	implements HelpCtx.Provider, ContextAwareAction {

	private static final long serialVersionUID = 1L;
	/**
	 * Role selected at click time; read by the worker both for the query key and for the dialog
	 * title text.
	 */
	private RoleNode myRole;
	private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
	/**
	 * Result list shared between construct() and finished(); unlike the group editors, a null list
	 * is not replaced before the dialog gets it.
	 */
	private List permissions = null;
	private Lookup context;

	/**
	 * Create Show permissions in role action
	 */
	public ShowPermissionsInRoleNBMenuAction() {
		putValue(Action.NAME, NbBundle.getMessage(PEMDataModel.class, "ShowPermissionsInRoleActionLabel"));
	}

	public ShowPermissionsInRoleNBMenuAction(Lookup lookup){
		this();
		context = lookup;
		Lookup.Template nodeTempl = new Lookup.Template(Node.class);
		// The action is enabled only for exactly one selected node.
		if (context.lookup(nodeTempl).allInstances().size() == 1) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "ShowPermissionsInRoleDialogHelp"));
	}

	/**
	 * Handle the action. Get the permissions for selected role and show dialog
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		Lookup.Template nodeTempl = new Lookup.Template(Node.class);
        Lookup.Result result = context.lookup(nodeTempl);
        Iterator iterator = result.allInstances().iterator();
        // The first node in the lookup is cast to RoleNode; no count check is made here, so the
        // constructor's enabled state is what limits this to one node.
        myRole = (RoleNode)iterator.next();
		getPermissionsForRole();
	}

	/**
	 * get permissions for selected role
	 * 
	 */
	private void getPermissionsForRole() {
		final SwingRequest worker = new SwingRequest() {
			Exception ex = null;
			
			protected Object construct() {
				try {
					  // Queries by getRoleName(), while the dialog below shows
					  // getPresentationName().
					  permissions = PEMDataModel.getInstance().getPermissionsForRole(myRole.getRoleName());	                     	
	            } catch (Exception e) {
	                  ex = e;
	            }
				return permissions;
			}

			protected void finished() {
                  
				if (ex != null){
					CommonUtils.logException(ex,
							Level.WARNING);							
				} else {
					try {
						// get() and the dialog constructor share one try block, so a failure in
						// either is logged and no dialog is shown.
						permissions = (List)get();
						new ShowPermissionsInRoleDialog(permissions, myRole.getPresentationName());
					} catch(Exception e) {
						CommonUtils.logException(e,
							Level.WARNING);
					}
						
				}
				
            }
		};

		worker.post();
	}

	/* (non-Javadoc)
	 * @see org.openide.util.ContextAwareAction#createContextAwareInstance(org.openide.util.Lookup)
	 */
	public Action createContextAwareInstance(Lookup lookup) {
		// The platform calls this with the current selection to get a new instance that is enabled
		// for a single node.
		return new ShowPermissionsInRoleNBMenuAction(lookup);
	}
}

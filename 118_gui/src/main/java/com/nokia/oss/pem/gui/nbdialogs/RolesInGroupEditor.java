package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIRole;
import com.nokia.oss.pem.gui.nodes.GroupExplorerRootNode;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.GroupNodeChildren;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.nodes.RoleFolderChildren;
import com.nokia.oss.pem.gui.nodes.RoleFolderNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.nodes.RoleNodeChildren;
import com.nokia.oss.pem.gui.nodes.RolesChangeNotifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Dialog for choosing the roles a group belongs to. On OK it updates the explorer tree locally
 * first, then sends the change to the server in the background.
 */
public class RolesInGroupEditor extends AbstractEditor {

	private static final String CLASS_NAME = RolesInGroupEditor.class.getSimpleName();
	private static final int DIALOG_WIDTH = 810;
	private static final int DIALOG_HEIGHT = 610;
	
	private List<PEMGUIRole> roles;
	private List<PEMGUIRole> allRoles;
	private GroupNode groupNode;
	private String groupName;

	public RolesInGroupEditor(List<PEMRole> pemRoles, List<PEMRole> allPemRoles, GroupNode groupNode) {
		super(NbBundle.getMessage(PEMDataModel.class, "RolesInGroupDialogHeader") + " '" + groupNode.getName() + "'");
		this.groupNode = groupNode;
		groupName = groupNode.getName();
		// Both lists are wrapped before constructEditor(), because createPanel() reads roles and
		// allRoles.
		roles = composeGUIRoleList(pemRoles);
		allRoles = composeGUIRoleList(allPemRoles);
		constructEditor();
		setDialogSize(DIALOG_WIDTH, DIALOG_HEIGHT);
	}
	
	/**
	 * Actions that is done upon the save button click.
	 */
	@Override
    protected void onOKClick() {
    	String FUNC_NAME = "onOKClick";
    	myTraceLogger.entering(CLASS_NAME, FUNC_NAME);
        
    	// do the quick tree update here, based on the latest UI state.
    	// update the list of selected and removed roles
    	List<String> addedRoles = new ArrayList<String>();
    	List<String> removedRoles = new ArrayList<String>();
    	// Roles that were attached but are no longer selected are collected as removals.
    	List<PEMGUIRole> newList = ((RolesInGroupEditorPanel)getPanel()).getDoubleSelListComponent().getSelectedValues();
    	List<String> parsedRoleList = new ArrayList<String>();

    	// check which roles are removed
    	for (PEMGUIRole element : this.roles) {
    		if (!newList.contains(element))
    			removedRoles.add(element.getName());
    	}

    	// check which roles are added
    	for (PEMGUIRole element : newList) {
    		// parsedRoleList holds every selected name, not only new ones, and that full list is
    		// what goes to the server as the roles to add.
    		parsedRoleList.add(element.getName());
    		if (!this.roles.contains(element))
    			addedRoles.add(element.getName());
    	}

    	// update the group tree
    	Node parentNode = groupNode.getParentNode();
    	List<PEMRole> newPEMGUIRoleList = convertPEMGUIRoleList2PEMRoleList(newList);

    	// How the tree is updated depends on where this group node sits. Under the explorer root,
    	// its role folder is reset to the full new selection. Under a role node, the group is
    	// removed only when that parent role was deselected.
    	if(parentNode instanceof GroupExplorerRootNode){
    		this.doTheQuickGroupTreeUpdate(newPEMGUIRoleList);
    	} else if (parentNode instanceof RoleNode){
    		RoleNode roleParent = (RoleNode)parentNode;
    		if(!newPEMGUIRoleList.contains(roleParent.getDataObject())) {
    			// the user deselected the parent role --> remove this group from under it.
    			this.doTheQuickRoleTreeUpdate();
    		}
    	}

    	// set the selected roles to the group on the server and remove the deselected ones.
    	setGroupToRoles(groupName, parsedRoleList, removedRoles);

    	myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }

	/**
	 * Group tree update, do as quick as possible.
	 *
	 * @param newKeys the roles to show in the group's role folder
	 */
	private void doTheQuickGroupTreeUpdate(List<PEMRole> newKeys) {
    	GroupNodeChildren groupChild = ((GroupNodeChildren)groupNode.getChildren());
    	// The role folder is looked up by the node name "RoleFolderNode"; if no child has that
    	// name, the next line throws.
    	RoleFolderNode folderNode = (RoleFolderNode)groupChild.findChild("RoleFolderNode");
    	RoleFolderChildren folderChild = ((RoleFolderChildren)folderNode.getChildren());
    	folderChild.setNewKeys(newKeys);
	}
	
	/**
	 * Role tree update, do as quick as possible.
	 */
	private void doTheQuickRoleTreeUpdate() {
    	// must be removed. the group is no longer present in the parent node
    	((RoleNodeChildren)groupNode.getParentNode().getChildren()).removeKey((PEMGroup)groupNode.getDataObject());
    }

	/**
	 * Convert a list of PEMGUIRole to a list of PEMRole.
	 */
    private List<PEMRole> convertPEMGUIRoleList2PEMRoleList(List<PEMGUIRole> source){
    	List<PEMRole> dest = new ArrayList<PEMRole>();
    	// The order of the source list is kept.
    	for(PEMGUIRole guirole : source){
    		dest.add(guirole.getPEMRole());
    	}
    	return dest;
    }
	
	/**
	 * Creates the editor panel, populated with
	 * the attached roles of this group and all available roles in the system.
	 */
	@Override
    protected void createPanel() {
    	String FUNC_NAME = "createPanel";
    	myTraceLogger.entering(CLASS_NAME, FUNC_NAME);
    	
    	RolesInGroupEditorPanel pane = new RolesInGroupEditorPanel(allRoles, roles, this);
    	setPanel(pane);
    	
    	myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }

	@Override
	protected HelpCtx getHelpContext() {
		return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditRolesInGroupDialogHelp"));
	}
	
	/**
	 * Compose a vector of PEMGUIRole from a collection of PEMRole
	 * 
	 * @param roles the roles to wrap
	 * @return Vector<PEMGUIRole>
	 */
	private Vector<PEMGUIRole> composeGUIRoleList(Collection<PEMRole> roles) {
    	String FUNC_NAME = "composeRoleList";
    	myTraceLogger.entering(CLASS_NAME, FUNC_NAME, roles);
    	
    	// Empty input gives an empty vector; a null collection throws.
    	Vector<PEMGUIRole> guiRoles = new Vector<PEMGUIRole>();
    	
    	for(PEMRole prole : roles){
    		guiRoles.add(new PEMGUIRole(prole));
    	}
    	
    	myTraceLogger.exiting(CLASS_NAME, FUNC_NAME, guiRoles);
    	return guiRoles;
	}
	
    /**
     * Set the group to the coresponding roles.
     * 
     * @param addedRoles the roles to add to the group
     * @param removedRoles the roles to remove from the group
     */
    private void setGroupToRoles(String group, final Collection<String> addedRoles, final Collection<String> removedRoles) {
    	String FUNC_NAME = "setGroupToRoles";
    	myTraceLogger.entering(CLASS_NAME, FUNC_NAME, new Object[]{addedRoles, removedRoles});
    	
    	final String myGroup = group;
    	
        // The add call runs in construct(). Removal starts in finished(), so it only begins after
        // the add succeeded. If the add fails, nothing is removed and the notifiers refresh the tree.
        SwingRequest worker = new SwingRequest() {
        	Exception ex = null;

            protected Object construct() {
            	try{
            		PEMDataModel.getInstance().addRolesToGroup(myGroup, addedRoles);
            		RolesInGroupEditor.this.myTraceLogger.fine("group: " + myGroup);	
            		RolesInGroupEditor.this.myTraceLogger.fine("addedRoles: " + addedRoles);	
            		RolesInGroupEditor.this.myTraceLogger.fine("removedRoles: " + removedRoles);	
                } catch (Exception e) {
                	ex=e;
                }
            	return null;
            }

            protected void finished() {
            	if(ex!=null) {
            		RolesInGroupEditor.this.myTraceLogger.log(Level.WARNING, "Error occurred in construct()", ex);
            		// The tree was already changed locally; refresh it so it shows the stored state.
            		GroupsChangeNotifier.changed();
            		RolesChangeNotifier.changed();
            	} else {
                	// With nothing to remove, the notifiers fire here; otherwise
                	// removeRolesFromGroup fires them after its own call, so they fire only once
                	// either way.
                	if(removedRoles.isEmpty()) {
                		GroupsChangeNotifier.changed();
                		RolesChangeNotifier.changed();
                	} else {
                		removeRolesFromGroup(myGroup, removedRoles);
                	}
            	}
            	RolesInGroupEditor.this.myTraceLogger.finer("Finished the worker in setGroupToRoles()");
            }
        };
        worker.post();
    	myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }
    
    /**
     * Remove the given roles from the group.
     * 
     * @param group the group name
     * @param removedRoles the roles to remove
     */
    private void removeRolesFromGroup(String group, final Collection<String> removedRoles) {
    	String FUNC_NAME = "removeGroupFromRoles";
    	myTraceLogger.entering(CLASS_NAME, FUNC_NAME, new Object[]{group, removedRoles});
    	
    	final String myGroup = group;
    	
        SwingRequest worker = new SwingRequest() {
        	Exception ex = null;

            // Errors are kept and reported in finished() rather than thrown from the background
            // call.
            protected Object construct() {
            	try{
            		PEMDataModel.getInstance().removeRolesFromGroup(myGroup, removedRoles);
                } catch (Exception e) {
                	ex=e;
                }
            	return null;
            }

            protected void finished() {
            	if(ex!=null) {
            		RolesInGroupEditor.this.myTraceLogger.log(Level.WARNING, "Error occurred in construct()", ex);
            	}
            	// Also after a failure, so the tree changed locally shows the stored state again.
                GroupsChangeNotifier.changed();
                RolesChangeNotifier.changed();
            	RolesInGroupEditor.this.myTraceLogger.finer("Finished the worker in removeGroupFromRoles()");
            }
        };
        worker.post();
    	myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }
}

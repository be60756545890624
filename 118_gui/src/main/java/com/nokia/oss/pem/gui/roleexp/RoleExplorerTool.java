package com.nokia.oss.pem.gui.roleexp;

import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.PEMGUILaunchPermission;
import com.nokia.oss.pem.gui.common.DisabledAction;
import com.nokia.oss.pem.gui.common.ExtendedBeanTreeView;
import com.nokia.oss.pem.gui.nodes.FakeRoleNodeChildren;
import com.nokia.oss.pem.gui.nodes.RoleExplorerRootNode;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.SwingUtilities;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.actions.FindAction;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Class representing GUI element used to browse PEM Roles.
 *
 */
public class RoleExplorerTool extends AbstractTool implements ExplorerManager.Provider   {

    /**
     * Tool id
     */
    public static final String TC_ID = "com-nokia-oss-pem-gui-roleexp-RoleExplorerTool";
    /*
     * ExplorerManager
     */
    private final ExplorerManager manager = new ExplorerManager();
    private final ExtendedBeanTreeView view = new ExtendedBeanTreeView();
    
    /**
     * Default constructor.
     */
    public RoleExplorerTool() {
        super(TC_ID);
		
		// Set name of the tree
        view.setTreeName("RoleExplorerTree");
        
        // i18n of the tool tip
        setName(NbBundle.getMessage(PEMDataModel.class, "RoleExplorerLabel"));
        setToolTipText(NbBundle.getMessage(PEMDataModel.class, "RoleExplorerLabel"));
		
        // The map must be filled before associateLookup so the lookup carries these actions.
        // Delete goes to the explorer's delete action with confirmation, and Find is replaced by a
        // disabled action.
        ActionMap map = getActionMap();
        map.put("delete", ExplorerUtils.actionDelete(manager,true));
        map.put(FindAction.class.getName(), new DisabledAction());
        
        // Lookup for nodes
        this.associateLookup(ExplorerUtils.createLookup(manager, map));
        
        // Runs last, after the manager and the lookup are wired.
        buildUI();
    }
        
        @Override
        protected void componentOpened() {
            
            // Opening is refused without PEMGUILaunchPermission: the tool closes and
            // super.componentOpened is not called. This expects an Authorizer in the default
            // lookup.
            Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
            if (authorizer.authorize(new PEMGUILaunchPermission()) == false) {
                close();
            } else super.componentOpened();
            
        }
	@Override
	public boolean isSingleton() {
		// Only one instance of this tool exists.
		return true;
	}

    @Override
    public ExplorerManager getExplorerManager() {
        return manager;
    }

    /**
     * Get context sensitive help.
     * Method override.
     *
     * @return context sensitive help
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "RoleExplorerToolHelp"));
    }

    /**
     * Set focus.
     * Method override.
     */
    @Override
    public void requestFocus() {
        super.requestFocus();
        // Forwards focus to the tree so keyboard input reaches it.
        view.requestFocus();
    }

    /**
     * Set focus on UI component of this object.
     * Method override.
     *
     * @return result of the superclass request
     */
    @Override
    public boolean requestFocusInWindow() {
        // Returns the superclass result, not whether the tree got focus.
        boolean result = super.requestFocusInWindow();
        view.requestFocusInWindow();
        return result;
    }

    /**
     * Set default mode of the tool.
     * Method override.
     *
     * @return default mode of the tool
     */
    @Override
    protected String getDefaultMode() {
        return "explorer"; 	//$NON-NLS-1$
    }

    /**
     * Build common UI
     */
    private void buildUI() {

        // Place tree viewer under this component
        setLayout(new BorderLayout());
        add(view, BorderLayout.CENTER);

        // The root must be set before the expansion below. Index 0 throws if the new root has no
        // children.
        refreshRootContext();

        // The root is hidden, so its children appear as the top level of the tree.
        view.setRootVisible(false);

        view.expandNode(manager.getRootContext().getChildren().getNodes()[0]);

        //set icon
        setIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_role_explorer.png", true));
    }
    
    public void refreshRootContext(){
    	// Every call builds a new root node with new children, replacing the whole tree.
    	manager.setRootContext(new RoleExplorerRootNode(new FakeRoleNodeChildren()));
    }

    /**
     * Enables or disables the actions for the current tree node.
     * Runs on the event dispatch thread, scheduling itself there if needed.
     */
    void enableActions() {
        // Action state is changed only on the event dispatch thread; off it, the work is queued
        // there.
        if (SwingUtilities.isEventDispatchThread()) {
            doEnableActions();
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
				public void run() {
                    doEnableActions();
                }
            });
        }
    }

    /**
     * Enables or disables the actions for the current tree node.
     */
    private void doEnableActions() {

        ActionMap map = getActionMap();
        Object [] keys = map.keys();

        for (int i=0; i < keys.length; i++) {
            Action action = map.get(keys[i]);
            action.setEnabled(action.isEnabled());
        }
    }
}

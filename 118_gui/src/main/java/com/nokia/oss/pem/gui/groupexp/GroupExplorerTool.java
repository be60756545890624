/*
 * Shows the group hierarchy as a singleton explorer window whose tree view is backed by an
 * ExplorerManager. The constructor sets the title and tooltip from the bundle, binds delete and
 * find entries in the action map, publishes a lookup built from the manager and that map, and then
 * builds the UI. Opening the window is gated by an Authorizer check. refreshRootContext swaps in a
 * fresh root node. enableActions revisits every mapped action on the Swing event thread.
 */
package com.nokia.oss.pem.gui.groupexp;

import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.PEMGUILaunchPermission;
import com.nokia.oss.pem.gui.common.DisabledAction;
import com.nokia.oss.pem.gui.common.ExtendedBeanTreeView;
import com.nokia.oss.pem.gui.nodes.FakeGroupNodeChildren;
import com.nokia.oss.pem.gui.nodes.GroupExplorerRootNode;

import java.awt.BorderLayout;
import java.util.Properties;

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
 * Group Explorer tool window
 * 
 */
public class GroupExplorerTool extends AbstractTool implements  ExplorerManager.Provider, HelpCtx.Provider {
    
    /**
     * Identifier handed to the superclass constructor for this tool window.
     */
    public final static String TC_ID = "com-nokia-oss-pem-gui-groupexp-GroupExplorerTool";
    
    /**
     * Holds the root context shown by the view; the constructor's lookup is created from this same
     * manager, so the lookup follows its node selection.
     */
    private final ExplorerManager manager = new ExplorerManager();
    private final ExtendedBeanTreeView view = new ExtendedBeanTreeView();

    /** Creates a new instance of GroupExplorerTool */
    public GroupExplorerTool() {
        super( TC_ID );
        setName( NbBundle.getMessage(PEMDataModel.class, "GroupExplorerLabel" ) );
        view.setTreeName("GroupExplorerTree");
        setToolTipText(NbBundle.getMessage(PEMDataModel.class, "GroupExplorerLabel" ));
        ActionMap map = getActionMap();
        // The second argument asks for a confirmation before nodes are deleted.
        map.put("delete", ExplorerUtils.actionDelete(manager, true));
        map.put(FindAction.class.getName(), new DisabledAction());
        // Exposes the manager's selected nodes together with the action map to context-sensitive
        // actions.
        associateLookup(ExplorerUtils.createLookup(manager, map));
        // Runs after the action map and lookup are set up, so the tree is populated only once the
        // window is wired.
        buildUI();          
    }

    protected void componentOpened() {
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        // If the user lacks the launch permission the window closes immediately, and the
        // superclass open handling is skipped.
        if (!authorizer.authorize(new PEMGUILaunchPermission())) {
            close();
        } else {
            super.componentOpened();
        }
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx( NbBundle.getMessage( PEMDataModel.class, "GroupExplorerToolHelp" ));
    }

    public void requestFocus() {
        super.requestFocus();
        // Passes focus on to the tree so keyboard navigation works straight away.
        view.requestFocus();
    }

    public boolean requestFocusInWindow() {
        // Returns the superclass result; the view's own request result is not reported.
        boolean result = super.requestFocusInWindow();
        view.requestFocusInWindow();
        return result;
    }
    
    protected String getDefaultMode() {
        return "explorer";
    }
    
    public boolean isSingleton() {
        return true;
    }

    public ExplorerManager getExplorerManager() {        
        return manager;
    }

    protected void readSettings(Properties p) {
    }

    protected void writeSettings(Properties p) {
    }
    
    private void buildUI() {
        setLayout(new BorderLayout());
        add(view, BorderLayout.CENTER);
        // Must precede the expansion below, which reads the root context set here.
        refreshRootContext();
        view.setRootVisible(false);
        // With the root hidden, the first child is expanded so the top level is visible; the root
        // needs at least one child, otherwise indexing [0] throws.
        view.expandNode(manager.getRootContext().getChildren().getNodes()[0]);

        setIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_group_explorer.png", true));
        
    }

    
    
    public void refreshRootContext() {
        // Replaces the whole tree with a new root, so nodes from the earlier root are no longer
        // shown.
        manager.setRootContext(new GroupExplorerRootNode(new FakeGroupNodeChildren()));
    }

    void enableActions() {
        // Action state must be touched on the event thread; off-thread callers are queued with
        // invokeLater.
        if (SwingUtilities.isEventDispatchThread()) {
            doEnableActions();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doEnableActions();
                }
            });
        }
    }
    
    private void doEnableActions() {
        ActionMap map = getActionMap();
        // keys() lists only entries bound directly in this map, not those of a parent map.
        Object[] keys = map.keys();
        for(int i=0; i<keys.length; i++) {
            Action a = map.get(keys[i]);
            a.setEnabled(a.isEnabled());
        }
    }
    
}

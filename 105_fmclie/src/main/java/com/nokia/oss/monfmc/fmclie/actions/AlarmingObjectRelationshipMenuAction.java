package com.nokia.oss.monfmc.fmclie.actions;

import javax.swing.Action;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * A menu item that can already be "filled" with submenu items The submenu items
 * will be dynamically created as soon as the parent menu item is clicked in the
 * context menu
 */
public class AlarmingObjectRelationshipMenuAction extends ToolRelationshipMenuAction {

    public AlarmingObjectRelationshipMenuAction(FileObject file) {
        super(file);
    }

    /**
     * Returns a new instance on every call.
     */
    public static AlarmingObjectRelationshipMenuAction instance(FileObject file) {
        return new AlarmingObjectRelationshipMenuAction(file);
    }

    /**
     * Override this method to create a new instance for the menu action
     * 
     * @param lkp
     *            a Lookup
     * @return the context aware action
     */
    @Override
	public Action createContextAwareInstance(Lookup lkp) {
        // Each context gets its own instance, whose menu item is built for that lookup, so
        // submenus from different selections are not shared.
        AlarmingObjectRelationshipMenuAction action = new AlarmingObjectRelationshipMenuAction(file);
        action.createMenuItem(lkp, true);
        return action;
    }

    @Override
	protected String getMenuDisplayName() {
        return NbBundle.getMessage(AlarmingObjectRelationshipMenuAction.class,
                "AlarmingObjectRelationshipMenuAction.AlarmingObject");
    }

    @Override
	protected boolean enable(Node[] nodes) {
        // Enabled only for exactly one node. Nothing selected, or several nodes, disables the
        // menu.
        return isSingleNodeSelected(nodes);
    }

    private boolean isSingleNodeSelected(Node[] nodes) {
        return (nodes.length == 1);
    }
}

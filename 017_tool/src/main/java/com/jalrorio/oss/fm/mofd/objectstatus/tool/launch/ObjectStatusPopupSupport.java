/*
 * Produces a popup from the default actions of the given nodes. Actions whose ActionId is Notes,
 * Properties or Delete are blanked out. The remaining actions become a menu whose context lookup
 * holds those nodes.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.nokia.oss.desexp.explor.table.DefaultPopupSupport;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import org.openide.nodes.Node;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

public class ObjectStatusPopupSupport extends DefaultPopupSupport {
    
    protected static final String DELETE = "Delete";
    protected static final String PROPERTIES = "Properties";
    protected static final String NOTES = "Notes";
    
    {
        removingActions.add(NOTES);
        removingActions.add(PROPERTIES);
        removingActions.add(DELETE);
    }

    private static Set<String> removingActions = new HashSet<String>();
    
    public JPopupMenu createPopup(final Node[] nodes) {
        // Removed actions are set to null rather than dropped, and actionsToPopup treats a null
        // entry as a separator.
        Action[] actions = createActions(nodes);
        for (int i = 0; i < actions.length; i++) {
            // Existing null entries are skipped. An action without an ActionId value is never
            // matched, so it is kept.
            if (actions[i] != null && removingActions.contains(actions[i].getValue("ActionId"))) {
                actions[i] = null;
            }
        }
        return createPopupMenu(nodes, actions);
    }
    
    JPopupMenu createPopupMenu(final Node[] nodes, final Action[] actions) {
        return Utilities.actionsToPopup(
                actions,
                Lookups.fixed(nodes)
        );
    }
    
}

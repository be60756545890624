/*
 * Builds the right-click menu for a table inside a MoList window. The table's selected nodes are
 * first pushed into the window's controller lookup. The inherited default popup is built next, and
 * the actions registered under MO_LIST_ACTIONS are then appended after a separator, bound to the
 * window's lookup.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.table.DefaultPopupSupport;
import com.nokia.oss.desexp.explor.table.EntityTable;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleActions;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

public class MoListPopupSupport extends DefaultPopupSupport {
    public static final String MO_LIST_ACTIONS = "TPFTPT_MoListPopup";
    
    /**
     * Adds a separator only when the menu already has items and its last item is not a separator,
     * so the menu never starts with one and two never stack.
     */
    private static void addSeparatorIfNeeded(JPopupMenu menu) {
        int count = menu.getComponentCount();
        if (count > 0 && !(menu.getComponent(count - 1) instanceof JSeparator)) {
            menu.addSeparator();
        }
    }
    
    @Override
    public JPopupMenu createPopup(EntityTable table) {
        JPopupMenu menu = null;
        
        // The table is expected to sit inside a MoList. The selection is handed over before
        // super.createPopup so the default entries see it.
        MoList manager = (MoList)SwingUtilities.getAncestorOfClass(MoList.class, table);
        manager.getController().updateLookup(table.getSelectedNodes());
        menu = super.createPopup(table);
        
        MoList list = (MoList)SwingUtilities.getAncestorOfClass(MoList.class, table);
        addConfiguredActions(menu, list);
        
        return menu;
    }
    
    private void addConfiguredActions(JPopupMenu menu, MoList list) {
        Lookup lookup = list.getLookup(true);
        Action[] actions = null;
        actions = getConfiguredActions(MO_LIST_ACTIONS, lookup);
       
        if (actions.length > 0) {
            addSeparatorIfNeeded(menu);
        }
        for (int i = 0; i < actions.length; i++) {
            if ((actions[i] instanceof ContextAwareAction)) {
                actions[i] = ((ContextAwareAction)actions[i]).createContextAwareInstance(lookup);
            }
        }
        // Converts the actions into a temporary popup and moves its components into the real menu,
        // so the configured entries follow the default ones.
        JPopupMenu extension = Utilities.actionsToPopup(actions, lookup);
        
        Component[] components = extension.getComponents();
        for (int i = 0; i < components.length; i++) {
            menu.add(components[i]);
        }
    }
    
    /**
     * Fetches the actions registered under the folder and replaces each context-aware one with an
     * instance bound to the given lookup; other actions are returned unchanged.
     */
    private Action[] getConfiguredActions(String folder, Lookup lookup) {
        ExtensibleActions registry = ExtensibleActions.getInstance(folder, false);
        
        Action[] actions = registry.getActions();
        
        
        for (int i = 0; i < actions.length; i++) {
            if ((actions[i] instanceof ContextAwareAction)) {
                ContextAwareAction contextAction = (ContextAwareAction)actions[i];
                actions[i] = contextAction.createContextAwareInstance(lookup);
            }
        }
        
        return actions;
    }
   
}

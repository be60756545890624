/*
 * Builds the popup menu for an entity table nested inside a StaticPanel. The menu holds the
 * "delete" action taken from the enclosing panel's action map, so its enabling and behaviour
 * follow that panel's binding. getConfiguredActions reads actions from a named registry folder and
 * swaps context-aware ones for instances bound to the given lookup.
 */
package com.nokia.oss.tpftpt.tptmos;

import com.nokia.oss.desexp.explor.table.DefaultPopupSupport;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.tpftpt.tptmos.view.StaticPanel;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleActions;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;

/**
 * Provides popup support for items in the static list.
 */
public class StaticListPopupSupport extends DefaultPopupSupport
{
    public static final String STATIC_LIST_ACTIONS = "CM/TPFTPT_StaticList_Popup";

    public StaticListPopupSupport()
    {
    }

    public JPopupMenu createPopup(EntityTable table)
    {
        JPopupMenu menu = new JPopupMenu();
        addConfiguredActions(menu, table, STATIC_LIST_ACTIONS);
        return menu;
    }

    private void addConfiguredActions(JPopupMenu menu, EntityTable table, String folder) 
	{
	// Precondition: the table must sit inside a StaticPanel, since the ancestor found here is
	// dereferenced directly.
	StaticPanel manager = (StaticPanel)SwingUtilities.getAncestorOfClass(StaticPanel.class, table);
	ActionMap actionMap = manager.getActionMap();
	Action action = actionMap.get( "delete" );
	menu.add(action);
	}

    protected Action[] getConfiguredActions(String folder, Lookup lookup)
    {
        ExtensibleActions registry = ExtensibleActions.getInstance( folder, false );
        Action[] actions = registry.getActions();
        for( int i = 0; i < actions.length; i++ )
        {
            
            if ( actions[i] instanceof ContextAwareAction )
            {
              // Replaced in place within the array the registry returned; actions that are not
              // context-aware are left as they are.
              actions[i] = ((ContextAwareAction)actions[i]).createContextAwareInstance(lookup); 
            }
         }
        return( actions );
    }
}

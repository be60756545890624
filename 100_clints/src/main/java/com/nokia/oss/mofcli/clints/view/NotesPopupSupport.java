package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.PopupSupport;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleActions;
import org.openide.util.Utilities;

/**
 * Supports popup menu for the notes table. It creates popup menu from registered popup actions.
 *
 */
public class NotesPopupSupport implements PopupSupport {

    private final String folder;

    /**
     * Constructs popup support for the notes table.
     *
     * @param folder the path to the folder which contains popup menu actions
     */
    public NotesPopupSupport(String folder) {
        this.folder = folder;
    }

    public JPopupMenu createPopup(EntityTable table) {
        // The table must sit inside a NotesTool. Otherwise getAncestorOfClass returns null.
        NotesTool notesTool = (NotesTool) SwingUtilities.getAncestorOfClass(NotesTool.class, table);
        ExtensibleActions toolActionRegistry = getExtensibleAction();
        Action []toolActions = toolActionRegistry.getActions();
        // The lookup is updated with the current selection before the menu is built, so the
        // actions act on the selected rows.
        notesTool.getController().updateLookup(table.getSelectedNodes());
        return createPopupMenu(table, toolActions);
    }
    
    JPopupMenu createPopupMenu(EntityTable table, Action[] actions) {
        return Utilities.actionsToPopup(actions, table);
    }
    
    ExtensibleActions getExtensibleAction() {
        return ExtensibleActions.getInstance(folder, false);
    }
}

package com.nokia.oss.desexp.explor.table;

import javax.swing.JPopupMenu;

/**
 * The <code>PopupSupport</code> interface provide creation of popup menu
 * for EntityTable.
 *
 */
public interface PopupSupport {

    /** Creates the popup menu with appropriate actions for the given
     * <code>EntityTable</code>.
     */
    JPopupMenu createPopup(EntityTable table);
}

package com.nokia.oss.monfmt.fmtevl.util;

import javax.swing.JPopupMenu;

/**
 * Factory for creating context sensitive popup menu.  Classes implementing
 * this interface is used by the SelectionTable to request JPopupMenu objects
 * to present as context sensitive popup.  Once a class is a registered
 * factory for a SelectionTable, the factory will be called each time before
 * displaying a JpopupMenu so the popup menu can be adjusted to reflect the
 * current selection status of the SelectionTable.
 */
public interface PopupMenuFactory {

    /**
     * Creates or customizes a JPopupMenu to be used as the context sensitive
     * popup menu associated with a SelectionTable.  Usually, the JPopupMenu
     * Component is shared among popup Menu requests for a particular
     * SelectionTable.
     *
     * @param oms an ObjectListSelectionModel representing the current
     * selection status of the SelectionTable.
     *
     * @return a JPopupMenu usually customized for the current selection status
     * of the SeletionTable.
     */
    public JPopupMenu createPopupMenu(ObjectListSelectionModel oms);
}

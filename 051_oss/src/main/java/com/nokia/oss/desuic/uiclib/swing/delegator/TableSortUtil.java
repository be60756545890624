/*
 * Finds the ETable that opened a popup menu by climbing from the menu item that fired an event,
 * hopping from each popup menu to the component that invoked it.
 */
package com.nokia.oss.desuic.uiclib.swing.delegator;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.netbeans.swing.etable.ETable;

public class TableSortUtil {

    public static ETable traverseToEtable(ActionEvent evt)
    {
        ETable etable = null;
        Component parentBtn = (JComponent) evt.getSource();

        // A submenu's popup is invoked by another menu item, so nested menus are climbed; any
        // other component ends the walk and yields null.
        while ((!(parentBtn instanceof ETable))) {
            if (parentBtn instanceof JMenuItem) {
                parentBtn = parentBtn.getParent();
                if (parentBtn instanceof JPopupMenu) {
                    parentBtn = ((JPopupMenu) parentBtn).getInvoker();
                }
            } else {
                // no further menu item to walk up from
                break;
            }
        }
        if (parentBtn instanceof ETable) {
            etable = (ETable) parentBtn;
            return etable;
        }
        return etable;

    }
}

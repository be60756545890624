/*
 * Builds the popup menu for the table body when the context is a table view context, and returns
 * null for any other context. It always contains an item that fixes every column before the anchor
 * cell's column. A "Show Attributes" submenu follows, with one visibility toggle per hidden,
 * non-fixed column in model order, and it is added only when it has entries.
 */
package ilog.cpl.table;

import ilog.cpl.interactor.IlpAbstractPopupMenuFactory;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.action.IlpToggleAttributeVisibility;
import ilog.cpl.table.interactor.IlpTableViewInteractionContext;
import ilog.cpl.table.internal.IlpTableI18N;
import ilog.cpl.util.selection.IlpObjectSelectionModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class IlpDefaultTableMenuFactory
    extends IlpAbstractPopupMenuFactory
{

    private IlpTableView view3;

    public JPopupMenu createPopupMenu(IlpObjectSelectionModel selection) {
        if (getInteractionContext() instanceof IlpTableViewInteractionContext) {
            IlpTableViewInteractionContext context = (IlpTableViewInteractionContext)getInteractionContext();
            // Kept in a field so that the action listener, which runs later, reaches the view from
            // the most recent menu build.
            view3 = (IlpTableView)context.getView();

            JPopupMenu menu = new JPopupMenu();
            JMenuItem item = new JMenuItem("Fix columns before the focused cell");
            menu.add(item);
            item.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    IlpCellCoordinates coordinates = view3.getAnchorCellCoordinates();

                    // Example: with the anchor cell in column 3, columns 0 to 2 become fixed. With
                    // no anchor (column -1), the fixed count becomes 0.
                    int newFixedColumnCount = (coordinates.getColumnIndex() >= 0) ? coordinates.getColumnIndex() : 0;
                    view3.setFixedColumnCount(newFixedColumnCount);
                }
            });

            JMenu showMenu = new JMenu(IlpTableI18N.GetString("MenuTitle.ShowAttributes",
                                                              "Show Attributes",
                                                              view3.getContext()));

            IlpTableModel model = view3.getModel();
            for (int i = 0; i < model.getColumnCount(); i++) {
                IlpAttribute tableColumn = model.getColumn(i);
                if (!view3.isColumnFixed(tableColumn) && !view3.isColumnVisible(tableColumn)) {
                    IlpToggleAttributeVisibility act = new IlpToggleAttributeVisibility(view3,
                                                                                        tableColumn);
                    showMenu.add(new JMenuItem(act));
                }
            }

            // Adds the submenu and its separator only when at least one column can be shown.
            if (showMenu.getItemCount() != 0) {
                menu.addSeparator();
                menu.add(showMenu);
            }

            // Never null here, because the fix-columns item is always present.
            return menu;
        } else {
            return null;
        }
    }

}

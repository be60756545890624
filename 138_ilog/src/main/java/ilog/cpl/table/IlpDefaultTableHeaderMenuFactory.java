/*
 * Builds the popup menu for a table header. For the clicked attribute it adds a sort-criterion
 * toggle and, if that column is not fixed, a visibility toggle. It then adds a submenu with one
 * show action for each column that is neither fixed nor visible, followed by a show-all action.
 * The submenu is sorted by action name when sortAttributes is true. When nothing was added, it
 * returns null instead of an empty popup.
 */
package ilog.cpl.table;

import ilog.cpl.interactor.IlpAbstractPopupMenuFactory;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.action.IlpShowAllAttributes;
import ilog.cpl.table.action.IlpToggleAttributeVisibility;
import ilog.cpl.table.action.IlpToggleSortingCriterion;
import ilog.cpl.table.interactor.IlpTableHeaderInteractionContext;
import ilog.cpl.table.internal.IlpTableI18N;
import ilog.cpl.util.selection.IlpObjectSelectionModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class IlpDefaultTableHeaderMenuFactory
    extends IlpAbstractPopupMenuFactory
{

    /**
     * Set to the view of the most recent context on each call, and used by all the actions built
     * in that call.
     */
    private IlpTableView view2;

    private boolean sortAttributes = true;

    public IlpDefaultTableHeaderMenuFactory() {

    }

    public boolean isSortAttributes() {
        return sortAttributes;
    }

    public void setSortAttributes(boolean sortAttributes) {
        this.sortAttributes = sortAttributes;
    }

    public JPopupMenu createPopupMenu(IlpObjectSelectionModel selection) {
        // Only header contexts give a menu; any other context yields null.
        if (getInteractionContext() instanceof IlpTableHeaderInteractionContext) {
            IlpTableHeaderInteractionContext context = (IlpTableHeaderInteractionContext)getInteractionContext();
            IlpAttribute attribute = context.getAttribute();
            return createPopupMenu(context, attribute, selection);
        }
        return null;
    }

    public JPopupMenu createPopupMenu(IlpTableHeaderInteractionContext context,
                                      IlpAttribute attribute,
                                      IlpObjectSelectionModel selection) {
        JPopupMenu menu = new JPopupMenu();
        view2 = (IlpTableView)context.getView();
        if (attribute != null) {
            menu.add(new JMenuItem(new IlpToggleSortingCriterion(view2, attribute)));
            // A fixed column offers no hide or show toggle.
            if (!view2.isColumnFixed(attribute)) {
                menu.addSeparator();
                menu.add(new JMenuItem(new IlpToggleAttributeVisibility(view2, attribute)));
            }
        }
        JMenu showMenu = new JMenu(IlpTableI18N.GetString("MenuTitle.ShowAttributes",
                                                          "Show Attributes",
                                                          view2.getContext()));
        IlpTableModel model = view2.getModel();
        Vector<Action> attributeMenuItems = new Vector<Action>();
        for (int i = 0; i < model.getColumnCount(); i++) {
            IlpAttribute tableColumn = model.getColumn(i);
            // Only hidden, non-fixed columns are listed, and in model column order unless they are
            // sorted below.
            if (!view2.isColumnFixed(tableColumn) && !view2.isColumnVisible(tableColumn)) {
                attributeMenuItems
                    .add(new IlpToggleAttributeVisibility(view2,
                                                          tableColumn));
            }
        }
        if (sortAttributes) {
            Collections.sort(attributeMenuItems, new Comparator<Action>() {

                public int compare(Action act1, Action act2) {
                    String name1 = (String)act1.getValue(Action.NAME);
                    String name2 = (String)act2.getValue(Action.NAME);
                    return name1.compareTo(name2);
                }
            });
        }
        // The submenu, with its separator and show-all entry, is added only if at least one column
        // can be shown.
        if (!attributeMenuItems.isEmpty()) {
            for (int i = 0; i < attributeMenuItems.size(); i++) {
                showMenu.add(attributeMenuItems.elementAt(i));
            }
            showMenu.addSeparator();
            showMenu.add(new IlpShowAllAttributes(view2));
            menu.add(showMenu);
        }
        // Example: no clicked attribute and every column visible leaves the menu empty, so null is
        // returned.
        return menu.getComponentCount() == 0 ? null : menu;
    }

}

package ilog.cpl.table.action;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.table.IlpTableController;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.internal.IlpTableI18N;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;

/**
 * An action class that toggles the sorting criterion for
 * an attribute of a table view.
 */
public class IlpToggleSortingCriterion
        extends AbstractAction {

    private IlpTableView view;
    private IlpAttribute attribute;

    /**
     * Creates an action that takes its view and attribute from
     * the header event it receives.
     */
    public IlpToggleSortingCriterion() {
    }

    /**
     * Creates an action to be used with the specified table view and attribute.
     * @param view The table view.
     * @param a The attribute.
     */
    public IlpToggleSortingCriterion(IlpTableView view, IlpAttribute a) {
        // The view must be non-null here, since it supplies the context and the column label.
        super(MessageFormat.format(IlpTableI18N.GetString("Name.ToggleSortingCriterion",
                "Toggle sort order for attribute {0}",
                view.getContext()), //NO18$
                new Object[]{
                    view.getColumnLabel(a)}));
        this.view = view;
        this.attribute = a;
    }

    public void actionPerformed(ActionEvent evt) {
        IlpTableView v;
        IlpAttribute a;
        // The no-argument constructor leaves attribute null, so such an action only works with
        // header events.
        if (attribute == null) {
            // No attribute given: take the view and attribute from the header event.
            if (!(evt instanceof IlpDefaultTableHeaderActionEvent)) {
                throw new IllegalArgumentException("This action should receive an "
                        + "IlpDefaultTableHeaderActionEvent"); //NO18N
            }
            IlpDefaultTableHeaderActionEvent hevt = (IlpDefaultTableHeaderActionEvent) evt;
            view = (IlpTableView) hevt.getView();
            v = view;
            a = hevt.getAttribute();
        } else {
            v = view;
            a = attribute;
        }
        if (a != null) {
            IlpTableController tableController = (IlpTableController) v.getController();
            // Order 0 means the attribute is not a sort criterion; order and direction are read
            // before any clearing below.
            int order = tableController.getSortingOrder(a);
            boolean ascending = tableController.isUsingAscendingOrder(a);
            // If the shift key is not pressed, remove all sort criteria.
            if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) == 0) {
                // Without Shift, only this attribute stays in the sort; with Shift, it is combined
                // with the existing criteria.
                tableController.removeAllSortingCriteria();
            }
            // See if the attribute is marked as needing to be
            // sorted on displayed values - this can be the case for an enumeration.
            boolean defaultVals = v.getStyleManager().getStyle(a)
                    .getBoolean(IlpAttributeKeys.SortingUsingDisplayValues);
            // If the control key is pressed during the action, toggle this
            // default behavior.
            if ((evt.getModifiers() & ActionEvent.CTRL_MASK) != 0) {
                defaultVals = !defaultVals;
            }
            // Cycle: unsorted becomes ascending after the remaining criteria (2 kept gives
            // priority 3), ascending becomes descending at the same order, descending is removed.
            if (order == 0) {
                tableController.addSortingCriteria(a, tableController.getSortedAttributesCount() + 1,
                        true,
                        defaultVals);
            } else if (ascending) {
                tableController.addSortingCriteria(a, order, false, defaultVals);
            } else {
                tableController.removeSortingCriteria(a);
            }
        }
    }
}

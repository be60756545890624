package ilog.cpl.table.action;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.internal.IlpTableI18N;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An action class that toggles the visibility of an attribute
 * in a table view.
 */
public class IlpToggleAttributeVisibility
        extends AbstractAction {

    private boolean visible;
    private IlpTableView view;
    private IlpAttribute attribute;

    /**
     * Creates an action to toggle the visibility of the attribute
     * in the specified table view.
     * @param view The table view.
     * @param a The attribute to toggle visibility.
     */
    public IlpToggleAttributeVisibility(IlpTableView view, IlpAttribute a) {
        this.view = view;
        this.attribute = a;
        // Visibility is read once to choose the label; with a given attribute, actionPerformed
        // sets the opposite of this stored value.
        visible = view.isColumnVisible(a);
        if (visible) {
            Object[] params = new Object[1];
            params[0] = view.getColumnLabel(a);
            String s = MessageFormat.format(IlpTableI18N.GetString("Name.MakeAttributeInvisible",
                    "Hide attribute {0}",
                    view.getContext()), //NO18$
                    params);
            putValue(Action.NAME, s);
        } else {
            Object[] params = new Object[1];
            params[0] = view.getColumnLabel(a);
            // When showing a column, the fallback label is just the column label.
            String s = MessageFormat.format(IlpTableI18N.GetString("Name.MakeAttributeVisible",
                    "{0}",
                    view.getContext()), //NO18$
                    params);
            putValue(Action.NAME, s);
        }
        putValue(Action.DEFAULT, getValue(Action.NAME)); //NO18N
    }

    public void actionPerformed(ActionEvent evt) {
        IlpTableView v;
        IlpAttribute a;
        // A null attribute makes the action take the view and attribute from the header event and
        // replace the stored view.
        if (attribute == null) {
            // No attribute given: take the view and attribute from the header event.
            if (!(evt instanceof IlpDefaultTableHeaderActionEvent)) {
                throw new IllegalArgumentException("This action should receive an "
                        + "IlpDefaultTableHeaderActionEvent"); //NO18N
            }
            IlpDefaultTableHeaderActionEvent hevt = (IlpDefaultTableHeaderActionEvent) evt;
            view = (IlpTableView) hevt.getView();
            v = view;
            IlpAttribute attr = hevt.getAttribute();
            // Re-read for every header event, so the toggle follows the column's current state.
            visible = v.isColumnVisible(attr);
            a = attr;
        } else {
            v = view;
            a = attribute;
        }
        // A header event without an attribute changes nothing.
        if (a != null) {
            v.setColumnVisible(a, !visible);
        }
    }
}

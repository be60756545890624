package ilog.cpl.table.action;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.IlpTableModel;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.internal.IlpTableI18N;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An action class that makes all non-fixed columns
 * of a table view visible.
 */
public class IlpShowAllAttributes
        extends AbstractAction {

    private IlpTableView view;

    /**
     * Creates an action to be used with the specified table view.
     * @param view The table view.
     */
    public IlpShowAllAttributes(IlpTableView view) {
        this.view = view;
        Object[] params = null;
        // With no parameters the pattern is formatted without arguments; "All" is the label when
        // no localized text is found.
        String s = MessageFormat.format(IlpTableI18N.GetString("Name.ShowAllAttributes", "All",
                view.getContext()), //NO18$
                params);
        putValue(Action.NAME, s);
        putValue(Action.DEFAULT, getValue(Action.NAME)); //NO18N
    }

    public IlpTableView getView() {
        return view;
    }

    public void actionPerformed(ActionEvent evt) {
        IlpTableView v = view;
        IlpTableModel m;
        if (v != null) {
            m = v.getModel();
            for (int i = 0; i < m.getColumnCount(); i++) {
                IlpAttribute a = m.getColumn(i);
                // Fixed columns are never changed, and columns already visible are left alone.
                if (!v.isColumnFixed(a) && !v.isColumnVisible(a)) {
                    IlpAttribute column = m.getColumn(i);
                    v.setColumnVisible(column, true);
                }
            }
        }
    }
}

package ilog.cpl.table.css.internal;

import ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomization;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.internal.IlpTableViewSupportContext;

/**
 * Defines an IlpDefaultTableHeaderCustomization. It defines a table header configuration for an IlpAttribute.
 */
public class IlpDefaultTableHeaderCustomization extends IlpDefaultAttributeHeaderCustomization
        implements IlpMutableTableHeaderCustomization {

    /**
     * Index reads and writes go through this view; while it is null, setIndex does nothing and
     * getIndex returns 0.
     */
    private IlpTableViewSupportContext tableView;

    /**
     * Creates a IlpDefaultTableHeaderCustomization.
     */
    public IlpDefaultTableHeaderCustomization() {
    }

    /**
     * Sets the table view for this IlpTableHeaderCustomization.
     */
    public void setTableView(final IlpTableViewSupportContext tableView) {
        this.tableView = tableView;
    }

    /**
     * Returns the table view for this IlpTableHeaderCustomization.
     */
    public IlpTableViewSupportContext getTableView() {
        return tableView;
    }

    /**
     * Sets the column index corresponding to the attribute that this CSS class
     * customizes. Index values begin at 0 and are unique. A value of 0 means
     * the column is to the far left.
     * Negative values are ignored.
     */
    public void setIndex(final int index) {
        final IlpAttribute att = getIlpAttribute();
        // The request is dropped silently when the index is negative, no view or attribute is
        // linked, or the attribute's column is hidden.
        if (index >= 0 && tableView != null && att != null && tableView.isColumnVisible(att)) {
            tableView.setColumnIndex(att, index);
        }
    }

    /**
     * Returns the column index corresponding to the attribute that
     * this CSS class customizes. Index values begin at 0 and are unique.
     * A value of 0 means the column is to the far left.
     * Returns zero if no this attribute customization is not representative of a column
     */
    public int getIndex() {
        final IlpAttribute att = getIlpAttribute();
        if (tableView != null && att != null) {
            return tableView.getColumnIndex(att);
        }
        // This 0 cannot be told apart from a real leftmost column.
        return 0;
    }
}

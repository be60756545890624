package ilog.cpl.table.css.internal;

import ilog.cpl.css.internal.IlpAbstractCustomization;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.table.internal.IlpTableViewSupportContext;

/**
 * Defines an IlpDefaultTableClassCustomization. It defines a class configuration specific to a Table.
 */
public class IlpDefaultTableClassCustomization extends IlpAbstractCustomization
        implements IlpMutableTableClassCustomization {

    /**
     * The fixed column count lives in this view context, not in the style, unlike column order and
     * row height.
     */
    private IlpTableViewSupportContext tableView;

    /**
     * Creates a IlpDefaultTableClassCustomization.
     */
    public IlpDefaultTableClassCustomization() {
    }

    /**
     * Sets the table view context linked to this IlpTableClassCustomization.
     */
    public void setTableView(final IlpTableViewSupportContext tableView) {
        this.tableView = tableView;
    }

    /**
     * Returns the table view context linked to this IlpTableClassCustomization.
     */
    public IlpTableViewSupportContext getTableView() {
        return tableView;
    }

    /**
     * Sets the number of columns that will be displayed in such
     * a way that they are visible even when the view is scrolled horizontally
     */
    public void setFixedColumnCount(final int fixedColumnCount) {
        // setTableView must have been called first; with no linked view this throws a
        // NullPointerException.
        this.tableView.setFixedColumnCount(fixedColumnCount);
    }

    /**
     * Returns the number of columns that will be displayed in such
     * a way that they are visible even when the view is scrolled horizontally
     */
    public int getFixedColumnCount() {
        // Same precondition as the setter: the value is read from the linked view.
        return this.tableView.getFixedColumnCount();
    }

    /**
     * Sets the records' sort order as a string.
     */
    public void setTableColumnOrder(final String value) {
        // Column order and row height are stored in the style under their object keys, so they do
        // not need a linked view.
        style.setValue(IlpObjectKeys.TableColumnOrder, value);
    }

    /**
     * Returns the records' sort order as a string.
     */
    public String getTableColumnOrder() {
        return style.getString(IlpObjectKeys.TableColumnOrder);
    }

    /**
     * Sets the height of the rows.
     */
    public void setTableRowHeight(final int value) {
        style.setValue(IlpObjectKeys.TableRowHeight, value);
    }

    /**
     * Returns the height of the rows.
     */
    public int getTableRowHeight() {
        return style.getInteger(IlpObjectKeys.TableRowHeight);
    }
}

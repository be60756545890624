package ilog.cpl.table.css.internal;

import ilog.cpl.css.internal.IlpCustomization;
import ilog.cpl.table.css.IlpTableClassCustomization;
import ilog.cpl.table.internal.IlpTableViewSupportContext;

/**
 * Defines a mutable class customization for an IlpTableView.
 * It defines a class configuration specific to a Table.
 */
public interface IlpMutableTableClassCustomization extends IlpCustomization, IlpTableClassCustomization {

    /**
     * Sets the table view context linked to this IlpTableClassCustomization.
     */
    public void setTableView(IlpTableViewSupportContext tableView);

    /**
     * Returns the table view context linked to this IlpTableClassCustomization.
     */
    public IlpTableViewSupportContext getTableView();
}

package ilog.cpl.table.css.internal;

import ilog.cpl.css.internal.IlpMutableAttributeHeaderCustomization;
import ilog.cpl.table.css.IlpTableHeaderCustomization;
import ilog.cpl.table.internal.IlpTableViewSupportContext;

/**
 * Defines an mutable IlpTableHeaderCustomization. It defines a table header configuration for an 
 * IlpAttribute.
 */
public interface IlpMutableTableHeaderCustomization
        extends IlpMutableAttributeHeaderCustomization, IlpTableHeaderCustomization {

    /**
     * Sets the table view for this IlpTableHeaderCustomization.
     */
    public void setTableView(IlpTableViewSupportContext tableView);

    /**
     * Returns the table view for this IlpTableHeaderCustomization.
     */
    public IlpTableViewSupportContext getTableView();
}

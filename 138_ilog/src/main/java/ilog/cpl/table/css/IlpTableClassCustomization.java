package ilog.cpl.table.css;

/**
 * Defines an IlpTableClassCustomization. It defines a class configuration specific to a Table.
 */
public interface IlpTableClassCustomization {

    /**
     * Returns the records' sort order as a string.
     */
    public String getTableColumnOrder();

    /**
     * Returns the height of the rows.
     */
    public int getTableRowHeight();
}

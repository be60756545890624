package ilog.cpl.table.css;

/**
 * Defines an IlpTableView accepting CSS.
 */
public interface IlpTableViewCSS {

    /**
     * Returns whether the view's representation object are style tagged.
     * This prevents the viewer from proposing a view to the datasource.
     */
    public boolean getView();

    /**
     * Returns true if the table is interactive and false otherwise.
     */
    public boolean getInteractor();
}

package ilog.cpl.table.css;

/**
 * Defines an IlpTableAdapter accepting CSS
 */
public interface IlpTableAdapterCSS {

    /**
     * Returns whether the adapters representation object are style tested.
     */
    public boolean getAdapter();
}

package com.nokia.oss.desuic.uiclib.tablecolumnselector;

/**
 * Exception thrown by the <code>ColumnSelectorDialog.getSelectedColumns()</code>
 * method when the user clicks the cancel button.
 */
public class SelectionCancelledException extends Exception {

    /**
     * A fixed serial version keeps serialized instances readable while the class fields stay the
     * same.
     */
    private static final long serialVersionUID = 7830858472300754696L;

    /**
     * Creates a new instance of <code>SelectionCancelledException</code> without detail message.
     */
    public SelectionCancelledException() {
    }

    /**
     *  Constructs an instance of <code>SelectionCancelledException</code>with
     *  the specified detail message.
     * @param msg the detail message.
     */
    public SelectionCancelledException(String msg) {
        super(msg);
    }
}

package com.nokia.oss.desuic.uiclib.swing;

/**
 * This interface represents an operation which can be performed on a selected element.
 * <P>
 *
 */
public interface TableSelectionOperation {

    /**
     * Performs the operation on the selected element.
     *
     * @param selectedElement the selected element
     */
    void operate(Object selectedElement);
}

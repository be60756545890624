/*
 * One reordering step for a list, started by the given button, which the step may disable.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.JButton;

public interface SortingColumns {
    void sort(JButton button);
}

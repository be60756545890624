/*
 * Declares how a panel is filled with check boxes for column names, taken either from a tree's
 * nodes or from a name array.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.legacy;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public interface LegacyHelper {
    void addLegacyCheckBoxes(JPanel panel, DefaultMutableTreeNode rootNode);
    void addLegacyCheckBoxes(JPanel panel, String[] availableColumnNames);
}

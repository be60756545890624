/*
 * Fills a panel with one check box per column name. The names come either from the leaves of a
 * tree or from a plain array. Each box is wired to a listener that adds or removes its text in the
 * shared selected-columns model.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.legacy;

import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultLegacyHelper implements LegacyHelper {
    private final DefaultListModel selectedModel;

    public DefaultLegacyHelper(DefaultListModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void addLegacyCheckBoxes(JPanel panel, DefaultMutableTreeNode rootNode) {        
        // Breadth-first order visits the tree level by level, so shallower leaves get their boxes
        // before deeper ones; branch nodes get no box.
        Enumeration allNodes = rootNode.breadthFirstEnumeration();
        while (allNodes.hasMoreElements()) {
            DefaultMutableTreeNode current = (DefaultMutableTreeNode) allNodes.nextElement();
            if (current.isLeaf()) {
                addLegacyCheckBox(panel, current.getUserObject().toString());
            }
        }
    }

    public void addLegacyCheckBoxes(JPanel panel, String[] availableColumnNames) {
        for (int i = 0; i < availableColumnNames.length; i++) {
            addLegacyCheckBox(panel, availableColumnNames[i]);
        }
    }

    private void addLegacyCheckBox(JPanel panel, String name) {
        JCheckBox legacyCheckBox = new JCheckBox(name);
        // Each box gets its own listener instance, and all of them share the same model.
        legacyCheckBox.addActionListener(new LegacyCheckBoxActionListener(selectedModel));
        panel.add(legacyCheckBox);
    }
}

/*
 * Keeps a list model in step with a check box: checking adds the box's text once, and unchecking
 * removes it.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;

public class LegacyCheckBoxActionListener implements ActionListener {
    private final DefaultListModel selectedColumns;
    
    public LegacyCheckBoxActionListener(DefaultListModel selectedColumns) {
        this.selectedColumns = selectedColumns;
    }
    
    public void actionPerformed(ActionEvent event) {
        if (event == null) {
            return;
        }    
        // The event source is cast to JCheckBox, so this listener works only on check boxes.
        JCheckBox source = (JCheckBox) event.getSource();
        removeOrAddElementDependingOnCheckBoxStatus(source);
    }
    
    private void removeOrAddElementDependingOnCheckBoxStatus(JCheckBox source) {
        if (source.isSelected()) {
            // Skips the add when the text is already in the model, so repeated checks never create
            // duplicates.
            if (selectedColumns.contains(source.getText())) {
                return;
            }            
            selectedColumns.addElement(source.getText());
        } else {
            // removeElement drops only the first equal entry and does nothing when the text is
            // absent.
            selectedColumns.removeElement(source.getText());
        }    
    }
}

/*
 * Routes clicks on the dialog's four move buttons to list move actions. The constructor builds one
 * performer per button name, and actionPerformed looks one up by the pressed button's component
 * name. Buttons must be named with ComponentConstants values before clicks arrive.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JList;

/**
 * <p>
 * ColumnSelectorDialogListener acts as an Action Listener for the column selector arrows Within the frame
 * </p>
 * <p>
 * Each button on the table column selector dialog has an associated list action performer,
 * </p>
 * 
 *
 */
public class ColumnSelectionDialogListener implements ActionListener {
    /**
     * Keyed by component name rather than by button object, so a lookup depends only on getName.
     */
    Map<String, ColumnsListActionPerformer> actionsPerformed = new HashMap<String, ColumnsListActionPerformer>();


    public ColumnSelectionDialogListener(JList availableList, JList selectedList, DefaultColumnSelectorDialog dialog) {
        actionsPerformed
                .put(ComponentConstants.RIGHT_ARROW_BUTTON, new MoveColumnsFromListToList(
                                                                                          availableList, selectedList,
                                                                                          dialog));
        // Same performer type as the right arrow with the two lists swapped, so columns move back
        // to the available list.
        actionsPerformed.put(ComponentConstants.LEFT_ARROW_BUTTON, new MoveColumnsFromListToList(selectedList,
                availableList, dialog));
        actionsPerformed.put(ComponentConstants.RIGHT_ALL_ARROW_BUTTON, new MoveAllTableColumns(availableList,
                selectedList, dialog));
        actionsPerformed.put(ComponentConstants.LEFT_ALL_ARROW_BUTTON, new MoveAllTableColumns(selectedList,
                availableList, dialog));
    }


    public void actionPerformed(ActionEvent e) {
        // The event source must be a JButton for this cast to hold.
        JButton pressedButton = (JButton) e.getSource();
        String buttonName = pressedButton.getName();

        // A name outside the four keys registered in the constructor finds no performer.
        actionsPerformed.get(buttonName).perform();

    }

}

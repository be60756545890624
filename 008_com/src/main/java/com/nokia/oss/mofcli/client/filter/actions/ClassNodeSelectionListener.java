package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The class is a listener for UI elements. Selecting a checkbox(ItemEvent) marks the edited node as selected or unselected.
 *
 */
public class ClassNodeSelectionListener extends AbstractObjectFilterNodeSelectionAction implements ItemListener {

    /**
     * Creates a new instance of ClassNodeSelectionListener.
     *
     * @param controller
     * @param outline
     */
    public ClassNodeSelectionListener(ClassListOutline outline, ClassFilterController controller) {
        super(outline, controller);
    }

    /**
     * Call back method after any item event has occurred.
     *
     * @param event
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        processEvent(event);
    }

    private void processEvent(ItemEvent event) {
        final int editingRow = getOutline().getEditingRow();
        // getEditingRow is -1 when no cell is being edited; there is then no row for
        // getEditingNode, so the event is ignored. The same call is made for both selected and
        // deselected item events.
        if (editingRow != -1) {

            // Update the model.
            getController().setNodeAsSelected(getEditingNode());
            // Repaint the UI for change reflection.
            getOutline().repaint();
        }
    }
}

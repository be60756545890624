package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;

import java.awt.event.ActionEvent;

import org.openide.util.NbBundle;

/**
 * Action <i>DeselectObjectClass</i> of Object Class table 'select' column. This action clears the particular tree node in object class table.
 *
 */
public class DeselectObjectClassAction extends AbstractObjectFilterNodeSelectionAction {

    private static final long serialVersionUID = 1L;
    public static final String ACTION_NAME = NbBundle.getMessage(DeselectObjectClassAction.class, "DeselectObjectClassAction.actionName");

    /**
     * Creates a new instance of {@link DeselectObjectClassAction}.
     *
     * @param outline the table component on which filter to be deselected
     * @param controller class filter controller
     */
    public DeselectObjectClassAction(ClassListOutline outline, ClassFilterController controller) {
        super(outline, controller, ACTION_NAME);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Gets hold of the particular node
        ObjectClassTreeNode node = getEditingNode();
        // Only acts on a selected node; SelectObjectClassAction makes the same controller call
        // only for unselected ones, so repeating this action on an unselected node does nothing.
        if (null != node && node.isSelected()) {
            getController().setNodeAsSelected(node);
        }
        // Focus leaves the editor whether or not a node was found.
        getOutline().getEditorComponent().transferFocusBackward();
    }
}

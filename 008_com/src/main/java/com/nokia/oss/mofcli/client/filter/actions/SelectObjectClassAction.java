package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;

import java.awt.event.ActionEvent;

import org.openide.util.NbBundle;

/**
 * Action <i>SelectObjectClass</i> of Object Class table 'select' column. This action selects the particular tree node in object class table.
 *
 */
public class SelectObjectClassAction extends AbstractObjectFilterNodeSelectionAction {

    private static final long serialVersionUID = 1L;
    public static final String ACTION_NAME = NbBundle.getMessage(SelectObjectClassAction.class, "SelectObjectClassAction.actionName");

    /**
     * Creates a new instance of SelectObjectClassAction.
     *
     * @param outline the table component on which filter to be selected
     * @param controller class controller instance
     */
    public SelectObjectClassAction(ClassListOutline outline, ClassFilterController controller) {
        super(outline, controller, ACTION_NAME);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        //Gets hold of the particular node
        ObjectClassTreeNode node = getEditingNode();

        // Only acts on an unselected node, so repeating the action on a selected node changes
        // nothing. Null means no node was found at the editing row.
        if (null != node && !node.isSelected()) {
            getController().setNodeAsSelected(node);
        }
        // Focus leaves the editor in every case.
        getOutline().getEditorComponent().transferFocusBackward();
    }
}

package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;
import com.nokia.oss.mofcli.client.filter.util.DisplayUtility;
import com.nokia.oss.mofcli.client.filter.util.FilteredObjectClassTreeNodeCache;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.openide.util.NbBundle;

/**
 * Action <i>DeselectChildClass</i> of Object Class table 'select with hierarchy' column. This action clears the tree node and its child in
 * object class table.
 *
 */
public class DeselectObjectAndChildClassAction extends AbstractObjectFilterNodeSelectionAction {

    /**
     * Same message key as SelectObjectAndChildClassAction, so both actions show the same cyclic
     * hierarchy text.
     */
    private static final String CYCLIC_DEPENDENCY_MESSAGE = "selectCyclicDependencyMessage";

    private static final long serialVersionUID = 1L;
    /**
     * Resolved from the bundle when the class loads.
     */
    public static final String ACTION_NAME = NbBundle.getMessage(DeselectObjectAndChildClassAction.class, "DeselectChildClassAction.actionName");

    /**
     * Creates a new instance of DeselectObjectAndChildClassAction.
     *
     * @param outline
     * @param controller
     */
    public DeselectObjectAndChildClassAction(ClassListOutline outline, ClassFilterController controller) {
        super(outline, controller, ACTION_NAME);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectClassTreeNode node = getEditingNode();
        if (null != node) {
            removeNodesAndItsChildren(node);
        }
        // Runs before the queued removal, since invokeLater defers it until after this event.
        getOutline().getEditorComponent().transferFocusBackward();
    }

    /**
     * Method to invoke the {@link ClassFilterController#removeNodesAndItsChildren(ObjectClassTreeNode)} with a new
     * {@link Runnable}.
     *
     * @param node
     */
    private void removeNodesAndItsChildren(final ObjectClassTreeNode node) {
        //invokeLater executes run() on the UI thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The dialog reads the cyclic classes left in the cache after the removal, and
                // must do so before clearData empties it for the next action.
                getController().removeNodesAndItsChildren(node);
                FilteredObjectClassTreeNodeCache cache = FilteredObjectClassTreeNodeCache.getInstance();
                DisplayUtility.showDialog(cache.getClassesWithCyclicHierarchy(), CYCLIC_DEPENDENCY_MESSAGE);

                //Clear the cache
                cache.clearData();
            }
        });
    }
}

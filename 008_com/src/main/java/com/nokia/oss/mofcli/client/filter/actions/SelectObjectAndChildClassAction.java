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
 * Action <i>SelectChildClass</i> of Object Class table 'select with hierarchy' column. This action selects the tree node and its child in
 * object class table.
 *
 */
public class SelectObjectAndChildClassAction extends AbstractObjectFilterNodeSelectionAction {

	/**
	 * Shares the message key with DeselectObjectAndChildClassAction.
	 */
	private static final String CYCLIC_DEPENDENCY_MESSAGE = "selectCyclicDependencyMessage";
	
	private static final long serialVersionUID = 1L;
    public static final String ACTION_NAME = NbBundle.getMessage(SelectObjectAndChildClassAction.class, "SelectChildClassAction.actionName");

    /**
     * Creates a new instance of SelectObjectAndChildClassAction.
     *
     * @param outline the table component on which filter to be selected
     * @param controller class controller instance
     */
    public SelectObjectAndChildClassAction(ClassListOutline outline, ClassFilterController controller) {
        super(outline, controller, ACTION_NAME);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectClassTreeNode node = getEditingNode();
        if (null != node) {
            addNodesAndItsChildren(node);
        }
        // Focus moves off the editor before the queued addition runs, since invokeLater defers it
        // past this event.
        getOutline().getEditorComponent().transferFocusBackward();
    }

    /**
     * Method to invoke the {@link ClassFilterController#addNodesAndItsChildren(ObjectClassTreeNode)} with a new {@link Runnable}.
     *
     * @param node
     */
    private void addNodesAndItsChildren(final ObjectClassTreeNode node) {
      //invokeLater executes run() on the UI thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
            	// The dialog reads the cyclic classes left in the cache after the addition, and
            	// must do so before clearData empties it for the next action.
            	getController().addNodesAndItsChildren(node);
                FilteredObjectClassTreeNodeCache cache = FilteredObjectClassTreeNodeCache.getInstance();                
                DisplayUtility.showDialog(cache.getClassesWithCyclicHierarchy(), CYCLIC_DEPENDENCY_MESSAGE);
                
               //Clear the cache
                cache.clearData();
            }
        });
    }
}

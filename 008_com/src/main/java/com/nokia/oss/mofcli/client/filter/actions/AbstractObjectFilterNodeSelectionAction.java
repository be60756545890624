/*
 * Base for the object-class filter actions and listeners. It keeps the outline and the controller
 * given at construction and hands them to subclasses through getters. The three-argument
 * constructor also stores the display name under the NAME key. actionPerformed does nothing here,
 * so subclasses override it and call getEditingNode to reach the node in the row the outline is
 * currently editing.
 */
package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.table.TableModel;

import org.netbeans.swing.outline.Outline;

abstract public class AbstractObjectFilterNodeSelectionAction extends AbstractAction {

    private static final long serialVersionUID = 1L;
    private final ClassFilterController controller;
    private final Outline outline;

    /**
     * Creates a new instance of AbstractObjectFilterNodeSelectionAction.
     *
     * @param controller
     * @param outline
     */
    public AbstractObjectFilterNodeSelectionAction(ClassListOutline outline, ClassFilterController controller) {
        this.outline = outline;
        this.controller = controller;
    }

    public AbstractObjectFilterNodeSelectionAction(ClassListOutline outline, ClassFilterController controller, String actionName) {
        this.outline = outline;
        this.controller = controller;
        putValue(AbstractAction.NAME, actionName);
    }

    protected Outline getOutline() {
        return this.outline;
    }

    protected ClassFilterController getController() {
        return controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    }

    /**
     * Returns the node for editing.
     *
     * @return {@link ObjectClassTreeNode}
     */
    ObjectClassTreeNode getEditingNode() {
        TableModel model = outline.getModel();
        // The editing row is a view index, so it is converted to a model index first; otherwise a
        // sorted or quick-filtered outline would return the wrong node. Column 0 of the model
        // holds the tree node itself.
        return (ObjectClassTreeNode) model.getValueAt(outline.convertRowIndexToModel(outline.getEditingRow()), 0);
    }
}

package com.nokia.oss.desexp.explor;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import org.netbeans.swing.outline.Outline;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;

/**
 * An action that shows the context menu of the entity tree table view.
 */
public class EntityTreeTableViewPopupAction extends AbstractExplorerPopupAction {
   
    /** Serial version UID. */
    private static final long serialVersionUID = 2411458446523078923L;
    
    /**
     * the <code>Outline</code> linked to the EntityTreeTableView.
     */
    private Outline treeTableView;

    /**
     * Create a new EntityTreeTableViewPopupAction using the outline as target.
     *
     * @param outline the outline that will be associated to this action.
     */
    public EntityTreeTableViewPopupAction(Outline outline) {
        super();
        this.treeTableView = outline;
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent event) {
        // The menu opens only while the explorer is selected; otherwise the action does nothing.
        if (isExplorerSelected()) {
            showPopupMenu((Component) event.getSource());
        }
    }

    /**
     * {@inheritDoc}
     */
    protected Point getPoint() {
        Point point = null;

        // A height of 400, for example, gives the point (5, 200).
        if (getSelectedRow() == -1) {
            // if no selectedRow then return point at the left side, half the height of the outline
            point = getCoordinates(treeTableView, 5, (treeTableView.getHeight() / 2));
        } else {
            // get the coordinates of the selected row to properly set the location of the popup
            // will need the selectedRow, selectedColumn.

            int selectedRow = treeTableView.getSelectionModel().getLeadSelectionIndex();
            int selectedColumn = treeTableView.getColumnModel().getSelectionModel().getLeadSelectionIndex();

            Rectangle rectangle = treeTableView.getCellRect(selectedRow, selectedColumn, true);
            // The menu opens at the bottom-left corner of the lead cell, just below its row.
            point = getCoordinates(treeTableView, rectangle.x, rectangle.y + rectangle.height);
        }
        return point;
    }

    /**
     * {@inheritDoc}
     */
    protected Node[] getSelection() {
        Node[] selectedNodes = null;
        ExplorerManager manager = getExplorerManager(treeTableView);

        // With no selected row, the menu acts on the root context, whatever the manager's
        // selection holds.
        if (getSelectedRow() == -1) {
            // if nothing is selected then return the root
            selectedNodes = new Node[] { manager.getRootContext() };
        } else {
            // selected row in the explorer pane.
            selectedNodes = manager.getSelectedNodes();
        }

        return selectedNodes;
    }

    /**
     * Returns the selected row of the outline.
     *
     * @return the selected row, -1 if no row is selected
     */
    private int getSelectedRow() {
        return treeTableView.getSelectedRow();
    }
}

package com.nokia.oss.desexp.explor;

import java.awt.Component;
import java.awt.Point;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * Abstract class Explorer Popup Action, which is a AbstractAction Class having
 * common methods for pop up menu creations.
 */
public abstract class AbstractExplorerPopupAction extends AbstractAction {

    /**
     * Serial version unique id
     */
    private static final long serialVersionUID = -4567856182614138378L;

    protected static final int X_CO_ORDINATE = 5;

    /**
     * return the instance of explorer manager
     * 
     * @param treeView
     *            current state of explorer
     * @return the explorer manager
     */
    protected ExplorerManager getExplorerManager(Component treeView) {
        // ExplorerManager.find looks through the component's ancestors for an ExplorerManager
        // provider.
        return ExplorerManager.find(treeView);
    }

    /**
     * Return the active TopComponent if active component is an instance of
     * Explorer.
     * 
     * @return TopComponent the active TopComponent or null
     */
    private DomainEntityExplorer getActiveExplorer() {
        TopComponent activeTool = TopComponent.getRegistry().getActivated();
        // Returns null whenever the activated component is not a DomainEntityExplorer, including
        // when nothing is activated.
        return activeTool instanceof DomainEntityExplorer ? (DomainEntityExplorer) activeTool : null;
    }

    /**
     * Check whether explorer is selected or not.
     * 
     * @return true if explorer is selected, otherwise false
     */
    protected boolean isExplorerSelected() {
        return getActiveExplorer() != null;

    }

    /**
     * gets the coordinate of the clicked the explorer.
     * 
     * @param targetComponent
     *            the explorer tree
     * @param x
     *            - x coordinate on the JTable.
     * @param y
     *            - y coordinate of the JTable.
     * 
     * @return co ordinates of the explorer
     */
    protected Point getCoordinates(Component targetComponent, int x, int y) {
        return SwingUtilities.convertPoint(targetComponent, x, y, targetComponent);
    }

    /**
     * method creates the popup menu for the selected node making use of
     * {@link ExplorerNodePopupFactory} and calls it to show up at the selected
     * point.
     * 
     * @param targetComponent
     *            the explorer tree
     */
    protected void showPopupMenu(Component targetComponent) {
        // The popup content comes from the subclass selection, and targetComponent is the invoker.
        JPopupMenu popup = ExplorerNodePopupFactory.createPopup(getSelection(), targetComponent);
        Point point = getPoint();
        // The point from getPoint is taken in targetComponent's own coordinate space.
        popup.show(targetComponent, point.x, point.y);
    }

    /**
     * gets the coordinate of the clicked the explorer.
     * 
     * @return A coordinates of the explorer
     */
    protected abstract Point getPoint();

    /**
     * method to get the selected managed Object
     * 
     * @return an array of selected managed object
     */
    protected abstract Node[] getSelection();
}

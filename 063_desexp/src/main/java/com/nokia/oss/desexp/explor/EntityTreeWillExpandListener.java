package com.nokia.oss.desexp.explor;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;

/**
 * This class implements TreeWillExpandListener. It gets the tree expansion
 * events in the explorer and passes them to the DE children to control their
 * timer.
 * 
 */
public class EntityTreeWillExpandListener implements TreeWillExpandListener, TreeExpansionListener {

    /**
     * If the object filter cache is enabled, cancels the timer of the
     * children of the expanded node
     */
    @Override
    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        // The setting is read on every event, so changing it applies without re-registering the
        // listener.
        if (CustomSettings.isObjectFilterCacheEnabled()) {
            expandAction(event);
        }
    }
    /**
     * If the object filter cache is enabled, starts the timer of the
     * children of the collapsed node
     */

    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
        if (CustomSettings.isObjectFilterCacheEnabled()) {
            collapseAction(event);
        }
    }

    @Override
    public void treeExpanded(TreeExpansionEvent event) {
        // no action takes as of now

    }

    @Override
    public void treeCollapsed(TreeExpansionEvent event) {
        // no action takes as of now
    }

    /**
     * Expanding a node cancels its children's timer, and collapsing it starts the timer again.
     * Only treeWillExpand and treeWillCollapse act; the other callbacks do nothing.
     */
    private void expandAction(TreeExpansionEvent event) {
        DomainEntityChildrenBase node = getNode(event);
        node.cancelTimer();
    }

    private void collapseAction(TreeExpansionEvent event) {
        DomainEntityChildrenBase node = getNode(event);
        node.startTimer();
    }

    /**
     * This method will return the children of the Node associated with the event
     * 
     * @param event
     */
    private DomainEntityChildrenBase getNode(TreeExpansionEvent event) {
        Node node = Visualizer.findNode(event.getPath().getLastPathComponent());
        // Every node expanded while the cache setting is on must have DomainEntityChildrenBase
        // children. Otherwise this cast throws ClassCastException.
        return (DomainEntityChildrenBase) node.getChildren();
    }
}

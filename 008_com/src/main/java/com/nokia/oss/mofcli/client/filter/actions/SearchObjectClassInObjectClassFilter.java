/*
 * Runs one object-class search as a queued SwingRequest. construct asks the controller to search
 * the model from the root, then applies a quick filter that keeps only filterable nodes. It
 * expands the parent path of each matched node, reports classes with a cyclic hierarchy and clears
 * the shared singleton cache. searchModel fills that cache and the later steps read from it, so
 * clearing it must come last. A progress handle runs for the length of the search.
 */
package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;
import com.nokia.oss.mofcli.client.filter.ui.ClassListOutline;
import com.nokia.oss.mofcli.client.filter.util.DisplayUtility;
import com.nokia.oss.mofcli.client.filter.util.FilteredObjectClassTreeNodeCache;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.swing.etable.QuickFilter;

public class SearchObjectClassInObjectClassFilter extends SwingRequest {

    private static final String CYCLIC_DEPENDENCY_MESSAGE = "searchCyclicDependencyMessage";
    private final ClassListOutline classListOutline;
    private final String searchText;
    private SearchObjectClassAction textFieldSearchListener;

    public SearchObjectClassInObjectClassFilter(ClassListOutline classListOutline, String searchText,
            SearchObjectClassAction textFieldSearchListener) {
        this.classListOutline = classListOutline;
        this.searchText = searchText;
        this.textFieldSearchListener = textFieldSearchListener;
    }

    @Override
    public Object construct() throws Exception {
        // The search action is passed in as the Cancellable, so cancelling this progress calls its
        // cancel method, which enqueues an empty request.
        ProgressHandle handle = ProgressHandleFactory.createHandle("Searching Classes", this.textFieldSearchListener);
        handle.start();
        try {
            // Searches for the Node.
            ObjectClassTreeNode root = classListOutline.getRoot();
            classListOutline.getController().searchModel(root, searchText);

            // Apply a quick filter that accepts only filterable nodes
            classListOutline.setQuickFilter(0, new Filter());

            final FilteredObjectClassTreeNodeCache cache = FilteredObjectClassTreeNodeCache.getInstance();

            // Expand the path of each node.
            expandMatchedNodesPath(cache.getMatchedNodes());
            handle.finish();

            // Show Dialog about cyclic hierarchy
            DisplayUtility.showDialog(cache.getClassesWithCyclicHierarchy(), CYCLIC_DEPENDENCY_MESSAGE);

            // Clear the cache
            cache.clearData();

        } finally {
            // The finally block stops the progress handle even when searching, filtering or the
            // dialog throws.
            handle.finish();
        }

        return null;
    }

    @Override
    protected void finished() {
        // get is called only when the request was not interrupted; any InterruptedException or
        // InvocationTargetException it raises is ignored.
        if (!isInterrupted()) {
            try {
                get();
            } catch (InterruptedException | InvocationTargetException exception) {
                // Do nothing
            }
        }
    }

    /**
     * Method to expand the path to the parent of each node matched by the searchText.
     *
     * @param matchedNodes List of matched nodes.
     */
    private void expandMatchedNodesPath(List<ObjectClassTreeNode> matchedNodes) {
        for (ObjectClassTreeNode node : matchedNodes) {
            // Expand and repaint on the UI thread
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // The parent's path is expanded rather than the node's own, which is enough to
                    // make the matched node visible as a row. invokeLater queues each expansion
                    // and repaint separately on the event thread.
                    Object[] path = ((ObjectClassTreeNode) node.getParent()).getPath();
                    classListOutline.expandPath(new TreePath(path));
                    classListOutline.repaint();
                }
            });
        }
    }

    /**
     * Accepts a row only when its node reports isFilterable. The cast assumes that every value in
     * column 0 is an ObjectClassTreeNode.
     */
    class Filter implements QuickFilter {
        @Override
        public boolean accept(Object aValue) {
            ObjectClassTreeNode value = (ObjectClassTreeNode) aValue;
            return value.isFilterable();
        }
    }
}

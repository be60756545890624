package com.jalsalor.widgets.treetable;

import com.jalsalor.widgets.table.PSortableTableModel;
import com.jalsalor.widgets.table.PTableModelSorter;
import com.jalsalor.widgets.table.TableSortEvent;
import com.jalsalor.widgets.table.TableSortListener;
import com.jalsalor.widgets.tree.AbstractSearchTextField;
import com.jalsalor.widgets.tree.PreorderNodeIterator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Search implementation for the treetable
 */
@SuppressWarnings("serial")
public class TreeTableSearchTextField extends AbstractSearchTextField implements TableSortListener {

    protected TreeTable myTreeTable;
    private List<TreeTableHighlight> myMatches = new LinkedList<TreeTableHighlight>();

    public TreeTableSearchTextField(TreeTable treeTable) {
        setName("TreeTableSearchTextField");

        myTreeTable = treeTable;
        myTreeTable.addPropertyChangeListener("model", this);

        // Sort events keep the match list in view order.
        if (myTreeTable.getModel() instanceof PTableModelSorter) {
            PTableModelSorter newSortModel = (PTableModelSorter) myTreeTable.getModel();
            newSortModel.addTableSortListener(this);
        }
    }

    /**
     * Get the table which this search should manage
     *
     * @return table
     */
    public TreeTable getTreeTable() {
        return myTreeTable;
    }

    /**
     * Get all matches for the search term
     *
     * @return all matches for the current search term in this table
     */
    public List<TreeTableHighlight> getMatches() {
        return myMatches;
    }

    /**
     * Create a search action to handle search events
     *
     * @return search action
     */
    @Override
    protected ActionListener createSearchAction() {
        return new SearchAction();
    }

    /**
     * Search the tree-table and collect all matches.
     * The first match gets scrolled visible.
     *
     * @param nodes list of nodes where each one should be compared with the search string
     * @param pattern special regular expression for this search string
     */
    protected void collectMatches(Iterator<?> nodes, Pattern pattern) {
        collectMatches(nodes, pattern, null, true);
    }

    /**
     * Search the tree-table and collect all matches.
     *
     * @param nodes list of nodes where each one should be compared with the search string
     * @param scrollFirstMatchVisible whether or not the first match should be scrolled into view
     * @param pattern special regular expression for this search string
     * @param toScrollVisible the path to scroll visible
     */
    protected void collectMatches(Iterator<?> nodes, Pattern pattern, TreePath toScrollVisible, boolean scrollFirstMatchVisible) {
        String regex = pattern.pattern();
        // deflate regex quotes, e.g. from \\/ to /
        String unescaped = regex.replaceAll("(\\\\)(\\p{Punct})", "$2");

        JTree tree = myTreeTable.getTree();
        TreePath selectionPath = tree.getSelectionPath();

        TreePath nodeToScrollVisible = null;

        // The limit is checked only between nodes and with <=, so one node can add several hits
        // and the list may end above myMaxSearchCount. -1 disables the limit.
        while (nodes.hasNext() && ((myMaxSearchCount == -1) || (getMatches().size() <= myMaxSearchCount))) {
            Object nextNode = nodes.next();

            // If root is invisible, then do not search or collect matches of the root object
            if (tree.isRootVisible() || (null != getParentNode(nextNode))) {

                TreePath path = getPathToRoot(nextNode);
                int row = tree.getRowForPath(path);

                // does the user object match?
                String treeText = myTreeTable.convertValueToText(nextNode, tree.isRowSelected(row), tree.isExpanded(row), true, row, 0, false);
                boolean isFirstMatchInNode = true;
                // Both the cell text and the pattern are upper-cased, which makes matching
                // case-insensitive.
                Matcher matcher = pattern.matcher(treeText.toUpperCase());

                while (matcher.find()) {
                    // The first hit in a node expands its parent so the row becomes visible. The
                    // row is read again because expanding shifts row indices, and the column texts
                    // below use it.
                    if (isFirstMatchInNode) {
                        tree.expandPath(path.getParentPath());
                        isFirstMatchInNode = false;
                        row = tree.getRowForPath(path);
                    }
                    getMatches().add(new TreeTableHighlight(path, unescaped, 0, matcher.start()));

                    // If we set nodeToScrollVisible null, we expect that the caller set toScrollVisible != null
                    if ((nodeToScrollVisible == null) && (toScrollVisible == null))
                        nodeToScrollVisible = path;
                }

                // look for other columns than the tree column
                for (int column = 1; column < myTreeTable.getColumnCount(); column++) {
                    String tableCellText = myTreeTable.convertValueToText(nextNode,
                            tree.isRowSelected(row), tree.isExpanded(row), true, row, column, false);
                    Matcher tableMatcher = pattern.matcher(tableCellText.toUpperCase());

                    while (tableMatcher.find()) {
                        if (isFirstMatchInNode) {
                            tree.expandPath(path.getParentPath());
                            isFirstMatchInNode = false;
                            row = tree.getRowForPath(path);
                        }
                        TreeTableHighlight treeTableHighlight = new TreeTableHighlight(path, unescaped, column, tableMatcher
                                .start());

                        if (nodeToScrollVisible == null)
                            nodeToScrollVisible = path;
                        getMatches().add(treeTableHighlight);
                    }
                }
            }
        }
        // sort the highlights so they are in the right order
        sortMatchesToViewOrder();

        TreePath pathToScrollVisible = toScrollVisible;

        if ((pathToScrollVisible == null) && (getMatches().size() > 0)) {
            TreeTableHighlight firstMatch = getMatches().get(0);
            pathToScrollVisible = firstMatch.getPath();
        }

        // scroll first found match visible
        int rowToScrollVisible = myTreeTable.getViewRow(myTreeTable.getTree().getRowForPath(pathToScrollVisible));

        if (((rowToScrollVisible) >= 0) && ((toScrollVisible != null) || (scrollFirstMatchVisible))) {
            myTreeTable.scrollRectToVisible(myTreeTable.getCellRect(rowToScrollVisible,
                    myTreeTable.convertColumnIndexToView(0), false));
        }

        // restore selection
        if (selectionPath != null) {
            int row = myTreeTable.getViewRow(tree.getRowForPath(selectionPath));
            myTreeTable.getSelectionModel().addSelectionInterval(row, row);
        }
    }

    /**
     * Calls search without a given TreePath for scrolling to,
     * so search-code will try to scroll to first hit
     *
     * @param scrollFirstMatchVisible whether or not the first match should be scrolled visible
     */
    public void search(boolean scrollFirstMatchVisible) {
        search(null, scrollFirstMatchVisible);
    }

    /**
     * Calls search without a given TreePath for scrolling to,
     * so search-code will try to scroll to first hit
     */
    public void search() {
        search(null, true);
    }

    /**
     * Search the tree-table and collect all matches.
     * The matches are then traversed forwards and backwards by {@link TreeTableSearchBar}.
     *
     * @param toScrollVisible TreePath to scroll visible. If no row must be scrolled visible
     *                        set toScrollVisible to null and scrollFirstMatchVisible to false:
     *                        <code>search(null, false);</code>
     * @param scrollFirstMatchVisible whether or not the first match should be scrolled into view
     */
    public void search(TreePath toScrollVisible, boolean scrollFirstMatchVisible) {
        // Fired before the matches are cleared, so listeners reset their state before the list
        // changes.
        fireSearchStarted();
        myMatches.clear();
        myTreeTable.getTree().stopEditing();

        String searchText = getText();
        // The highlight text is set even when empty, so renderers drop old highlights.
        myTreeTable.putClientProperty("OrangeTouch.highlightText", searchText);
        myTreeTable.getTree().putClientProperty("OrangeTouch.highlightText", searchText);

        if ((searchText != null) && (searchText.length() != 0)) {
            // escape special regular expression operators for punctuation
            // e. g. from "/" to "\/". So the matcher is able to parse such strings
            // correctly.
            searchText = searchText.replaceAll("(\\p{Punct})", "\\\\$1");

            Pattern pattern = Pattern.compile(searchText.toUpperCase());

            // A NullPointerException while collecting ends the search with the matches gathered so
            // far, and searchFinished is still fired.
            try {
                collectMatches(createNodeIterator(), pattern, toScrollVisible, scrollFirstMatchVisible);
            }
            catch (NullPointerException exception) {
                // nothing to do
            }
            fireSearchFinished();
        }
        else {
            myTreeTable.repaint();
            fireSearchFinished();
        }
    }

    /**
     * The action handler for incoming search actions
     */
    public final class SearchAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            search();
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);

        if (!"model".equals(evt.getPropertyName()))
            return;
        Object newValue = evt.getNewValue();

        Object oldValue = evt.getOldValue();

        if (oldValue instanceof PTableModelSorter) {
            PTableModelSorter oldSortModel = (PTableModelSorter) oldValue;
            oldSortModel.removeTableSortListener(this);
        }

        if (newValue instanceof PTableModelSorter) {
            PTableModelSorter newSortModel = (PTableModelSorter) newValue;
            newSortModel.addTableSortListener(this);
        }
        // Re-sorts the matches under the new model's sort order.
        sortMatchesToViewOrder();
    }

    private void sortMatchesToViewOrder() {

        // When the model is not sortable, the comparator falls back to raw tree rows.
        PSortableTableModel model = (PSortableTableModel)
                (myTreeTable.getModel() instanceof PSortableTableModel ? myTreeTable.getModel() : null);
        Collections.sort(getMatches(), new ViewOrderComparator(model));
    }

    /**
     * Iterate over all nodes of the model
     *
     * @return iterator over the model nodes
     */
    protected Iterator<?> createNodeIterator() {
        return new PreorderNodeIterator(myTreeTable.getTree().getModel());
    }

    @Override
    public void tableWillBeSorted(TableSortEvent event) {
        // Nothing to do
    }

    @Override
    public void tableSorted(TableSortEvent event) {
        sortMatchesToViewOrder();
    }

    /**
     * Internal Compare Rows by sorted index first then by column order
     */
    private class ViewOrderComparator implements Comparator<TreeTableHighlight> {

        private final PSortableTableModel mySortModel;

        public ViewOrderComparator(PSortableTableModel sortModel) {
            mySortModel = sortModel;
        }

        @Override
        public int compare(TreeTableHighlight o1, TreeTableHighlight o2) {
            JTree tree = myTreeTable.getTree();
            int row = tree.getRowForPath(o1.getPath());
            int row2 = tree.getRowForPath(o2.getPath());

            int sortedRow = (mySortModel == null ? row : mySortModel.getSortedIndex(row));
            int sortedRow2 = (mySortModel == null ? row2 : mySortModel.getSortedIndex(row2));

            // Orders by sorted row, then view column, then match start within the cell. Example:
            // hits at (row 3, column 2) and (row 3, column 1) sort the column 1 hit first.
            if (sortedRow != sortedRow2)
                return sortedRow - sortedRow2;
            int column = myTreeTable.convertColumnIndexToView(o1.getColumn());
            int column2 = myTreeTable.convertColumnIndexToView(o2.getColumn());

            if (column != column2)
                return column - column2;
            return o1.getIndex() - o2.getIndex();
        }
    }
}

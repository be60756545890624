/*
 * Combines a search text field, next and previous buttons and a match-count label into a search
 * bar for a TreeTable. Matches come from the text field's match list, and the bar walks that list
 * with one shared ListIterator in both directions, wrapping at either end. The current match is
 * marked for emphasis through client properties on the table or on its tree. Text edits discard
 * the iterator and the current match, while search start and finish events reset the buttons and
 * the count label. Tree model events can rerun the search, and sort events put the iterator back
 * on the current match; when the table's model is replaced, propertyChange moves both listeners to
 * the new model.
 */
package com.jalsalor.widgets.treetable;

import com.jalsalor.widgets.buttons.PToolButton;
import com.jalsalor.widgets.icons.CommonIcons;
import com.jalsalor.widgets.labels.PLabel;
import com.jalsalor.widgets.layout.PHorizontalLayout;
import com.jalsalor.widgets.search.SearchEvent;
import com.jalsalor.widgets.search.SearchListener;
import com.jalsalor.widgets.table.PSortableTableModel;
import com.jalsalor.widgets.table.PTableModelSorter;
import com.jalsalor.widgets.table.TableSortEvent;
import com.jalsalor.widgets.table.TableSortListener;
import com.jalsalor.widgets.util.WidgetResources;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.TableModel;
import javax.swing.text.Position;
import javax.swing.tree.TreeModel;

/**
 * Search toolbar. You can use it like a separate component by providing
 * the references to the TreeTable which this search bar should search.
 */
@SuppressWarnings("serial")
public class TreeTableSearchBar extends JComponent implements SearchListener, PropertyChangeListener {

    /**
     * The emphasized match is put on this table's tree for column 0 and on the table itself for
     * other columns.
     */
    private TreeTable myTreeTable;
    private TreeTableSearchTextField mySearchTextField;
    private JButton myNextHitButton;
    private JButton myPreviousHitButton;
    private JLabel myMatchCountLabel;
    /**
     * Kept apart from the label's own visibility, because searchStarted hides the label and
     * searchFinished shows it again only when this flag is set and the search text is not empty.
     */
    private boolean myMatchCountLabelShown = true;
    /**
     * Cursor into the text field's match list, shared by both jump directions. Null means the next
     * jump starts over with a fresh iterator; text edits and updateComponents set it to null.
     */
    ListIterator<TreeTableHighlight> mySearchHits;
    /**
     * Direction of the last jump, or null after updateComponents. A ListIterator returns the same
     * element again when you switch from next() to previous(), so SearchAction uses this value to
     * detect a reversal and step twice.
     */
    private Position.Bias myPreviousSearchDirection;
    /**
     * When true, TreeModelHandler reruns the search on every tree model event.
     */
    private boolean myUpdateSearchResultsOnModelUpdate = false;
    /**
     * Last emphasized match, used to find the same match again after a re-sort or a re-search.
     * Matches are compared by path and column only.
     */
    private TreeTableHighlight myCurrentHighlight = null;
    /**
     * In searchFinished a value of -1 turns off the limit check.
     */
    protected int myMaxSearchCount = 200;
    /**
     * These handlers are kept in fields so that propertyChange can remove the same instances from
     * the old model.
     */
    private TreeModelHandler myTreeModelHandler = new TreeModelHandler();
    private TableSortListener mySortListener = new TableSortHandler();

    /**
     * Create a new search toolbar for the given TreeTable
     *
     * @param treeTable TreeTable which is searched
     */
    public TreeTableSearchBar(TreeTable treeTable) {
        myTreeTable = treeTable;

        // create components
        mySearchTextField = createTreeTableSearchTextField(treeTable);

        // Any change to the text makes the collected matches stale, so all three document
        // callbacks run the same reset.
        mySearchTextField.addDocumentListener(
                new DocumentListener() {
                    @Override
                    public void removeUpdate(DocumentEvent documentEvent) {
                        myCurrentHighlight = null;
                        mySearchHits = null;
                    }

                    @Override
                    public void insertUpdate(DocumentEvent documentEvent) {
                        removeUpdate(documentEvent);
                    }

                    @Override
                    public void changedUpdate(DocumentEvent documentEvent) {
                        removeUpdate(documentEvent);
                    }
                });

        myNextHitButton = new PToolButton(new SearchAction(Position.Bias.Forward));
        myNextHitButton.setName("TreeTableSearchBar.nextMatchButton");
        myPreviousHitButton = new PToolButton(new SearchAction(Position.Bias.Backward));
        myPreviousHitButton.setName("TreeTableSearchBar.previousMatchButton");
        myMatchCountLabel = PLabel.createValueText();
        myMatchCountLabel.setName("TreeTableSearchBar.matchCountLabel");

        // bind listeners
        mySearchTextField.addSearchListener(this);
        // Attaches to the current model only; propertyChange moves this and the sort listener when
        // the table's model is replaced.
        treeTable.getTreeModel().addTreeModelListener(myTreeModelHandler);

        // Only a sorter model fires sort events, so other models get no sort listener.
        if (treeTable.getModel() instanceof PTableModelSorter)
            ((PTableModelSorter) treeTable.getModel()).addTableSortListener(mySortListener);

        // build UI
        updateComponents();
        buildUI();
        bindKeyboardActions();
        // Listens for a replaced table model so the tree model and sort listeners can be moved to
        // it.
        treeTable.addPropertyChangeListener("model", this);
    }

    /**
     * Create a subclass of the {@link TreeTableSearchTextField} as components for the search bar.
     *
     * @param tree TreeTable which is searched
     * @return a new TreeTableSearchTextField
     */
    protected TreeTableSearchTextField createTreeTableSearchTextField(TreeTable tree) {
        // Override this to supply a customized search field; the constructor calls it before any
        // other component is created.
        return new TreeTableSearchTextField(tree);
    }

    /**
     * Build the UI and lay the labels and button
     */
    protected void buildUI() {
        setLayout(new PHorizontalLayout(2, 0, 0, 3));
        setBorder(BorderFactory.createEmptyBorder());

        add(mySearchTextField);
        add(Box.createHorizontalStrut(3));
        add(myNextHitButton);
        add(myPreviousHitButton);
        add(Box.createHorizontalStrut(3));
        add(myMatchCountLabel);
    }

    /**
     * Bind the jump actions to F3 and Shift + F3.
     */
    protected void bindKeyboardActions() {
        // WHEN_IN_FOCUSED_WINDOW makes F3 work anywhere in the window, not only while the button
        // has focus. Each binding has its own SearchAction instance, but all of them share the
        // bar's iterator and direction state.
        myNextHitButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke
                .getKeyStroke(KeyEvent.VK_F3, 0), "nextMatch");
        myNextHitButton.getActionMap().put("nextMatch", new SearchAction(Position.Bias.Forward));

        myPreviousHitButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke
                .getKeyStroke(KeyEvent.VK_F3, InputEvent.SHIFT_MASK), "previousMatch");
        myPreviousHitButton.getActionMap().put("previousMatch", new SearchAction(Position.Bias.Backward));
    }

    /**
     * Sets the visibility of the match counter label.
     * If set visible the label will be invisible after the search text was
     * cleared.
     *
     * @param visible if true match counter label will be shown otherwise hidden.
     */
    public void setMatchCountVisible(boolean visible) {
        if (myMatchCountLabel.isVisible() != visible) {
            myMatchCountLabel.setVisible(visible);
            myMatchCountLabelShown = visible;
            revalidate();
            repaint();
        }
    }

    /**
     * Adjusts the update behaviour of the search search toolbar.
     *
     * @param update true if search results should be updated on every model change.
     */
    public void setUpdateSearchResultsOnModelUpdate(boolean update) {
        myUpdateSearchResultsOnModelUpdate = update;
    }

    /**
     * Returns the TreeTableSearchTextField where the user can enter a value to search
     * for inside the table.
     *
     * @return Textfield for search input.
     */
    public TreeTableSearchTextField getSearchField() {
        return mySearchTextField;
    }

    /**
     * Looks for the current TableHighlight and moves the iterator to this highlight to set
     * correct order again(e.g. sort event or model change)
     */
    private void setIteratorToCurrentHighlight() {
        // There is nothing to restore unless there is both an emphasized match and an active
        // iterator.
        if ((myCurrentHighlight != null) && (mySearchHits != null)) {

            // Rebuilds the iterator from the start, moving forward. With matches [A,B,C] and
            // current B, the loop stops with the cursor between B and C. Forward then gives C;
            // Backward first gets B, sees the direction change and steps again to A. If the match
            // is no longer found, the cursor is left at the end.
            myPreviousSearchDirection = Position.Bias.Forward;
            mySearchHits = getSearchField().getMatches().listIterator();

            while (mySearchHits.hasNext()) {
                TreeTableHighlight next = mySearchHits.next();

                if (next.getPath().equals(myCurrentHighlight.getPath())
                        && (next.getColumn() == myCurrentHighlight.getColumn())) {
                    updateEmphasizedMatch(next);

                    return;
                }
            }
        }
    }

    /**
     * Internal update of forward/backward jump button depending on
     * if there are currently matches.
     */
    private void updateComponents() {
        // Together these two values decide whether jumping makes sense; both buttons stay disabled
        // until the text is non-empty and at least one match exists.
        boolean isEmpty = mySearchTextField.getText().length() == 0;
        boolean hasMatches = mySearchTextField.getMatches().size() > 0;

        myPreviousHitButton.setEnabled(!isEmpty && hasMatches);
        myNextHitButton.setEnabled(!isEmpty && hasMatches);
        // Dropping the cursor makes the next jump start from the start of the current match list.
        mySearchHits = null;

        if (isEmpty)
            clearHighlights();

        // Tree emphasis is always cleared here; table emphasis and highlight text are cleared only
        // when the text is empty, through clearHighlights.
        myTreeTable.getTree().putClientProperty("OrangeTouch.treeEmphasizedHighlight", null);

        if (isEmpty)
            putClientProperty("OrangeTouch.highlightText", null);
        myPreviousSearchDirection = null;
        myTreeTable.repaint();
    }

    /**
     * Emphasize the given match in the tree or in the table
     *
     * @param emphasizedMatch last visible search hit
     */
    private void updateEmphasizedMatch(TreeTableHighlight emphasizedMatch) {
        // Column 0 is the tree column, so its match is emphasized on the JTree; any other column
        // is emphasized on the table. Each branch clears the other property so only one place
        // shows emphasis, and a null match takes the else branch and clears both.
        JTree tree = myTreeTable.getTree();

        myCurrentHighlight = emphasizedMatch;

        if ((emphasizedMatch != null) && (emphasizedMatch.getColumn() == 0)) {
            myTreeTable.putClientProperty("OrangeTouch.tableEmphasizedHighlight", null);
            tree.putClientProperty("OrangeTouch.treeEmphasizedHighlight", emphasizedMatch);
        }
        else {
            myTreeTable.putClientProperty("OrangeTouch.tableEmphasizedHighlight", emphasizedMatch);
            tree.putClientProperty("OrangeTouch.treeEmphasizedHighlight", null);
        }
    }

    /**
     * Method to limit the number of matches during a search
     *
     * @param maxSearchCount maximum number of matches.
     */
    public void setMaxSearchCount(int maxSearchCount) {
        // Also passed to the text field, which stops collecting matches once the limit is passed.
        myMaxSearchCount = maxSearchCount;
        mySearchTextField.setMaxSearchCount(maxSearchCount);
    }

    /**
     * Internal jump into loop logic
     */
    private class SearchAction extends AbstractAction {

        /**
         * Forward jumps to the next match and Backward to the previous one.
         */
        Position.Bias myBias;

        public SearchAction(Position.Bias bias) {
            myBias = bias;

            if (isForward()) {
                putValue(SMALL_ICON, CommonIcons.getMoveDownIcon());
                putValue(SHORT_DESCRIPTION, WidgetResources.getString("Search_Next_Tooltip"));
            }
            else {
                putValue(SMALL_ICON, CommonIcons.getMoveUpIcon());
                putValue(SHORT_DESCRIPTION, WidgetResources.getString("Search_Previous_Tooltip"));
            }
        }

        private boolean isForward() {
            return (myBias == Position.Bias.Forward);
        }

        public void actionPerformed(ActionEvent e) {
            // The first jump after a reset has no previous direction, so it never counts as a
            // reversal.
            boolean searchDirectionChanged = (myPreviousSearchDirection != null) && (myPreviousSearchDirection != myBias);
            myPreviousSearchDirection = myBias;

            // Created lazily at the start of the list, so a fresh Backward jump wraps straight to
            // the last match.
            if (mySearchHits == null)
                mySearchHits = mySearchTextField.getMatches().listIterator();

            TreeTableHighlight nextMatch = null;

            // With matches [A,B] and a fresh iterator, Forward gives A, then B, and then
            // nextForwardMatch builds a new iterator and wraps around to A.
            if (isForward()) {
                nextMatch = nextForwardMatch();

                if (searchDirectionChanged)
                    nextMatch = nextForwardMatch();
            }
            else {
                nextMatch = nextBackwardMatch();

                if (searchDirectionChanged)
                    nextMatch = nextBackwardMatch();
            }

            updateEmphasizedMatch(nextMatch);
            scrollMatchToVisible(nextMatch);
            myTreeTable.repaint();
        }

        /**
         * Expanding the parent makes the row exist. The tree row is mapped to the table's sorted
         * row when the model sorts, and the model column is converted to the view column before
         * its rectangle is scrolled into view.
         */
        private void scrollMatchToVisible(TreeTableHighlight match) {
            if (match == null)
                return;
            JTree tree = myTreeTable.getTree();

            tree.expandPath(match.getPath().getParentPath());
            int row = tree.getRowForPath(match.getPath());

            if (myTreeTable.getModel() instanceof PSortableTableModel)
                row = ((PSortableTableModel) myTreeTable.getModel()).getSortedIndex(row);
            int column = myTreeTable.convertColumnIndexToView(match.getColumn());
            myTreeTable.scrollRectToVisible(myTreeTable.getCellRect(row, column, false));
        }

        private TreeTableHighlight nextBackwardMatch() {
            if (mySearchHits.hasPrevious())
                return mySearchHits.previous();
            // Wraps to the end of the list; null is returned only when the list is empty.
            mySearchHits = mySearchTextField.getMatches().listIterator(mySearchTextField.getMatches().size());

            if (mySearchHits.hasPrevious())
                return mySearchHits.previous();
            return null;
        }

        private TreeTableHighlight nextForwardMatch() {
            if (mySearchHits.hasNext())
                return mySearchHits.next();
            // Wraps to the start of the list; null is returned only when the list is empty.
            mySearchHits = mySearchTextField.getMatches().listIterator();

            if (mySearchHits.hasNext())
                return mySearchHits.next();
            return null;
        }
    }

    /**
     * Removes both the emphasis and the highlight text from both the table and the tree.
     */
    private void clearHighlights() {
        myTreeTable.putClientProperty("OrangeTouch.tableEmphasizedHighlight", null);
        myTreeTable.putClientProperty("OrangeTouch.highlightText", null);
        myTreeTable.getTree().putClientProperty("OrangeTouch.treeEmphasizedHighlight", null);
        myTreeTable.getTree().putClientProperty("OrangeTouch.highlightText", null);
    }

    /**
     * When search is finished, update the button stats and set the match label
     */
    @Override
    public void searchFinished(SearchEvent event) {
        // Runs updateComponents first, so the buttons reflect the final match list before the
        // label is updated.
        updateComponents();
        int matchCount = mySearchTextField.getMatches().size();
        myMatchCountLabel.setVisible(myMatchCountLabelShown && (mySearchTextField.getText().length() > 0));
        String messageKey = "MatchLabel_Text";

        // A count at or above the limit is shown as the limit itself with the "max reached"
        // message. For example, with a limit of 200 and 201 matches collected, the label shows
        // 200.
        if ((myMaxSearchCount != -1) && (matchCount >= myMaxSearchCount)) {
            messageKey = "MatchLabelMaxMatchesReached_Text";
            matchCount = myMaxSearchCount;
        }
        String text = MessageFormat.format(WidgetResources.getString(messageKey), matchCount);
        myMatchCountLabel.setText(text);
    }

    /**
     * Clean component state and hide the label
     */
    @Override
    public void searchStarted(SearchEvent event) {
        // The label stays hidden while the search runs and is shown again by searchFinished.
        updateComponents();
        myMatchCountLabel.setVisible(false);
    }

    /**
     * Set local private fields to reflect the current hit state if a
     * search happend.
     */
    private class TableSortHandler implements TableSortListener {
        @Override
        public void tableWillBeSorted(TableSortEvent event) {
            // not handled
        }

        @Override
        public void tableSorted(TableSortEvent event) {
            // After the rows are reordered, the iterator is put back on the current match so the
            // next jump continues from it.
            setIteratorToCurrentHighlight();
        }
    }

    /**
     * Set local private fields to reflect the current hit state if a
     * new search happend.
     */
    private class TreeModelHandler implements TreeModelListener {
        @Override
        public void treeNodesChanged(TreeModelEvent e) {
            // The search is rerun only when this option is on and the text is not empty;
            // search(false) does not scroll. Giving mySearchHits a value first lets
            // setIteratorToCurrentHighlight pass its null check.
            if (myUpdateSearchResultsOnModelUpdate && !"".equals(mySearchTextField.getText())) {
                mySearchTextField.search(false);
                mySearchHits = mySearchTextField.getMatches().listIterator();
                setIteratorToCurrentHighlight();
            }
        }

        @Override
        public void treeNodesInserted(TreeModelEvent e) {
            // Insertions, removals and structure changes are all handled as a node change.
            treeNodesChanged(e);
        }

        @Override
        public void treeNodesRemoved(TreeModelEvent e) {
            treeNodesChanged(e);
        }

        @Override
        public void treeStructureChanged(TreeModelEvent e) {
            treeNodesChanged(e);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // The tree model is taken from each table model with TreeTable.getTreeModel. The handler
        // is removed from the old model and added to the new one, and the sort listener follows
        // only where the model is a sorter.
        if ("model".equals(event.getPropertyName())) {

            TableModel oldValue = (TableModel) event.getOldValue();

            if (oldValue != null) {
                TreeModel oldTreeModel = TreeTable.getTreeModel(oldValue);
                oldTreeModel.removeTreeModelListener(myTreeModelHandler);

                if (oldValue instanceof PTableModelSorter) {
                    PTableModelSorter oldSortModel = (PTableModelSorter) oldValue;
                    oldSortModel.removeTableSortListener(mySortListener);
                }
            }

            TableModel newValue = (TableModel) event.getNewValue();

            if (newValue != null) {
                TreeModel newTreeModel = TreeTable.getTreeModel(newValue);
                newTreeModel.addTreeModelListener(myTreeModelHandler);

                if (newValue instanceof PTableModelSorter) {
                    PTableModelSorter newSortModel = (PTableModelSorter) newValue;
                    newSortModel.addTableSortListener(mySortListener);
                }

            }
        }
    }
}

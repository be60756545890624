/*
 * Adds next/previous navigation and a match count label to a TableSearchTextField, which runs the
 * search and owns the match list. The bar listens for search start and finish to enable its
 * buttons and update the label. It walks the matches with a ListIterator that both SearchAction
 * instances share. The chosen match reaches the table through the
 * "OrangeTouch.tableEmphasizedHighlight" client property. Text edits discard the iterator, sorts
 * and model updates put it back at the remembered highlight, and the model and sort listeners move
 * along with the table's "model" property.
 */
package com.jalsalor.widgets.table;

import com.jalsalor.widgets.buttons.PToolButton;
import com.jalsalor.widgets.icons.CommonIcons;
import com.jalsalor.widgets.labels.PLabel;
import com.jalsalor.widgets.layout.PHorizontalLayout;
import com.jalsalor.widgets.search.SearchEvent;
import com.jalsalor.widgets.search.SearchListener;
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
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import javax.swing.text.Position;

/**
 * Searchbar for JTables.
 * 
 * @see TableSearchTextField
 */
public class TableSearchBar extends JComponent implements SearchListener, PropertyChangeListener {

	private JTable myTable;
	private TableSearchTextField mySearchTextField;
	private JButton myNextHitButton;
	private JButton myPreviousHitButton;
	private JLabel myMatchCountLabel;
	private boolean myMatchCountLabelShown = true;
	
    /**
     * Cursor into the field's match list. Null means the next navigation starts over; document
     * edits and updateComponents set it to null.
     */
    ListIterator<TableHighlight> mySearchHits;
	/**
	 * Direction of the last navigation, or null after updateComponents, so the first step after a
	 * search never counts as a change of direction.
	 */
	private Position.Bias myPreviousSearchDirection;

	private boolean myUpdateSearchResultsOnModelUpdate = false;
	/**
	 * Last emphasized match, kept so the iterator can be moved back to it after a sort or a model
	 * update; updateComponents does not clear it.
	 */
	private TableHighlight myCurrentHighlight = null;
	/**
	 * -1 disables the limit; this copy only decides the label text.
	 */
	protected int myMaxSearchCount = 200;
	
	/**
	 * Kept in fields so the same instances can be removed when the table's model is replaced.
	 */
	private TableSortListener mySortListener = new TableSortHandler();
	private TableModelHandler myTableModelHandler = new TableModelHandler();

	public TableSearchBar(JTable table) {
		myTable = table;
		mySearchTextField = createTableSearchTextField(table);
		// Any edit makes the current matches belong to old text, so navigation state is dropped;
		// the match list itself is kept until the next search.
		mySearchTextField.addDocumentListener(new DocumentListener() {
			public void removeUpdate(DocumentEvent e) {
				myCurrentHighlight = null;
				mySearchHits = null;
			}

			public void insertUpdate(DocumentEvent e) {
				removeUpdate(e);
			}

			public void changedUpdate(DocumentEvent e) {
				removeUpdate(e);
			}
		});
		myNextHitButton = new PToolButton(new SearchAction(Position.Bias.Forward));
		myNextHitButton.setName("JTableSearchBar.nextMatchButton"); // NOI18N
		myPreviousHitButton = new PToolButton(new SearchAction(Position.Bias.Backward));
		myPreviousHitButton.setName("JTableSearchBar.previousMatchButton"); // NOI18N
		myMatchCountLabel = PLabel.createValueText();
		myMatchCountLabel.setName("JTableSearchBar.matchCountLabel"); // NOI18N

		mySearchTextField.addSearchListener(this);
		myTable.getModel().addTableModelListener(myTableModelHandler);
		if (table.getModel() instanceof PTableModelSorter) {
			((PTableModelSorter) table.getModel()).addTableSortListener(mySortListener);
		}
        // With empty text and no matches, both buttons start disabled.
        updateComponents();

        buildUI();
		bindKeyboardActions();
		table.addPropertyChangeListener("model", this);
	}

	protected void buildUI() {
		setLayout(new PHorizontalLayout(2, 0, 0, 3));
		setBorder(BorderFactory.createEmptyBorder());
		
		// build layout
		add(mySearchTextField);
		add(Box.createHorizontalStrut(3));
		add(myNextHitButton);
		add(myPreviousHitButton);
		add(Box.createHorizontalStrut(3));
		add(myMatchCountLabel);
	}

	protected TableSearchTextField createTableSearchTextField(JTable table) {
	    return new TableSearchTextField(table);
	  }

	protected void bindKeyboardActions() {
	    // WHEN_IN_FOCUSED_WINDOW lets F3 and Shift+F3 work anywhere in the window, not only while
	    // the field has focus.
	    mySearchTextField.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), "nextMatch");
	    mySearchTextField.getActionMap().put("nextMatch", new SearchAction(Position.Bias.Forward));
	    mySearchTextField.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.SHIFT_MASK),
	        "previousMatch");
	    mySearchTextField.getActionMap().put("previousMatch", new SearchAction(Position.Bias.Backward));
	  }

	/**
	 * The flag is remembered because searchStarted always hides the label, and searchFinished
	 * shows it again only if the flag is set.
	 */
	public void setMatchCountVisible(boolean state) {
		if (myMatchCountLabel.isVisible() != state) {
			myMatchCountLabel.setVisible(state);
			myMatchCountLabelShown = state;
			revalidate();
			repaint();
		}
	}

	/**
	 * Determines whether the {@code searchResult} should be updated if the
	 * underlying model has changed.
	 * 
	 * @param updateSearchResultsOnModelUpdate
	 *            True if the search should be redone.
	 */
	public void setUpdateSearchResultsOnModelUpdate(boolean updateSearchResultsOnModelUpdate) {
		myUpdateSearchResultsOnModelUpdate = updateSearchResultsOnModelUpdate;
	}

	public TableSearchTextField getSearchField() {
		return mySearchTextField;
	}

    /**
     * Runs only while a navigation is in progress. It rebuilds the iterator from the start and
     * advances past the first match in the same cell, so the cursor sits just after it and the
     * direction is Forward. Only row and column are compared, so with several hits in one cell the
     * first of them is chosen. If none matches, the cursor ends at the list end and the emphasis
     * is left unchanged.
     */
    private void setIteratorToCurrentHighlight() {
        if (myCurrentHighlight != null && mySearchHits != null) {
            myPreviousSearchDirection = Position.Bias.Forward;
            mySearchHits = getSearchField().getMatches().listIterator();
            while (mySearchHits.hasNext()) {
                TableHighlight next = mySearchHits.next();
                if (next.getRow() == myCurrentHighlight.getRow() && next.getColumn() == myCurrentHighlight.getColumn()) {
                    updateEmphasizedMatch(next);
                    break;
                }
            }
        }
    }
    
	/**
	 * Buttons are enabled only when the text is non-empty and there is at least one match.
	 * Highlight text is cleared only for empty text.
	 */
	private void updateComponents() {
		boolean empty = (mySearchTextField.getText().length() == 0);
		boolean matches = (mySearchTextField.getMatches().size() > 0);
		myPreviousHitButton.setEnabled(!empty && matches);
		myNextHitButton.setEnabled(!empty && matches);

		mySearchHits = null;
		if (empty) {
			clearHighlights();
		}
		myTable.putClientProperty("OrangeTouch.tableEmphasizedHighlight", null);
		myPreviousSearchDirection = null;

		myTable.repaint();
	}

	/**
	 * A null match, as navigation returns for an empty list, clears the emphasis.
	 */
	private void updateEmphasizedMatch(TableHighlight emphasizedMatch) {
		myCurrentHighlight = emphasizedMatch;
		myTable.putClientProperty("OrangeTouch.tableEmphasizedHighlight", emphasizedMatch);
	}

	public void setMaxSearchCount(int maxSearchCount) {
		myMaxSearchCount = maxSearchCount;
		mySearchTextField.setMaxSearchCount(maxSearchCount);
	}

	/**
	 * The buttons and the key bindings each get their own instances, so all navigation state lives
	 * in the outer fields.
	 */
	private class SearchAction extends AbstractAction {

        Position.Bias myBias;

		public SearchAction(Position.Bias bias) {
			myBias = bias;
			if (isForward()) {
	            putValue(SMALL_ICON, CommonIcons.getMoveDownIcon());
	            putValue(SHORT_DESCRIPTION, WidgetResources.getString("Search_Next_Tooltip"));
			} else {
	            putValue(SMALL_ICON, CommonIcons.getMoveUpIcon());
	            putValue(SHORT_DESCRIPTION, WidgetResources.getString("Search_Previous_Tooltip"));
			}           
		}    
    
	    private boolean isForward() {
	     return myBias == Position.Bias.Forward;
	    }
	    
		public void actionPerformed(ActionEvent it) {
			// ListIterator.previous() after next() returns the same element again. Example with
			// matches A, B, C: Forward gives A, then B, leaving the cursor at 2. Backward then
			// counts as a change, so previous() returns B and a second previous() returns A.
			boolean searchDirectionChanged = (myPreviousSearchDirection != null && myPreviousSearchDirection != myBias);
			myPreviousSearchDirection = myBias;

			if (mySearchHits == null) {
				mySearchHits = mySearchTextField.getMatches().listIterator();
			}

			TableHighlight nextMatch = null;

			if (isForward()) {
				nextMatch = nextForwardMatch();
				// if we started backwards, we have to advance by two matches hit
				if (searchDirectionChanged) {
					nextMatch = nextForwardMatch();
				}
			} else {
				nextMatch = nextBackwardMatch();
				// if we started forward, we have to go back by two match hits
				if (searchDirectionChanged) {
					nextMatch = nextBackwardMatch();
				}
			}

			updateEmphasizedMatch(nextMatch);
			scrollMatchToVisible(nextMatch);

			myTable.repaint();
		}

	    /**
	     * Highlights hold model coordinates. The row is mapped to the view only for
	     * PSortableTableModel, and the column through the table's column model.
	     */
	    private void scrollMatchToVisible (TableHighlight match) {
	      if (match == null)
	        return;
	        
	      int row = match.getRow();
	      if (myTable.getModel() instanceof PSortableTableModel)
	        row = ((PSortableTableModel)myTable.getModel()).getSortedIndex(row);
	      int column = myTable.convertColumnIndexToView(match.getColumn());
	      myTable.scrollRectToVisible(myTable.getCellRect(row, column, false));
	    }
	    
	    /**
	     * Wraps around. At the start, a fresh iterator is placed at the list end, so previous()
	     * gives the last match. An empty list gives null.
	     */
	    private TableHighlight nextBackwardMatch() {
	        if (mySearchHits.hasPrevious()) {
	            return mySearchHits.previous();
	        } else {
	            // recreate list iterator, we reached list end
	            mySearchHits = mySearchTextField.getMatches().listIterator(mySearchTextField.getMatches().size());
	            if (mySearchHits.hasPrevious()) {
	                return mySearchHits.previous();
	            }
	        }

	        return null;
	    }

	    /**
	     * Wraps around. After the last match, a fresh iterator returns the first one again. An
	     * empty list gives null.
	     */
	    private TableHighlight nextForwardMatch() {
	        if (mySearchHits.hasNext()) {
	            return mySearchHits.next();
	        } else {
	            // recreate list iterator, we reached the end
	            mySearchHits = mySearchTextField.getMatches().listIterator();
	            if (mySearchHits.hasNext()) {
	                return mySearchHits.next();
	            }
	        }

	        return null;
	    }	    
    };

    private void clearHighlights() {
		myTable.putClientProperty("OrangeTouch.tableEmphasizedHighlight", null);
		myTable.putClientProperty("OrangeTouch.highlightText", null);
	}

	/**
	 * The label is shown only when the user allows it and the text is non-empty.
	 */
	public void searchFinished(SearchEvent evt) {
		updateComponents();
		int matches = mySearchTextField.getMatches().size();
		myMatchCountLabel.setVisible(myMatchCountLabelShown && mySearchTextField.getText().length() > 0);
		String messageKey = "MatchLabel_Text";
		// The field checks its limit once per row, so it can collect more matches than the limit.
		// For example, with a limit of 200 and 230 matches, the label uses the max-reached text
		// with 200.
		if (myMaxSearchCount != -1 && matches >= myMaxSearchCount) {
			messageKey = "MatchLabelMaxMatchesReached_Text";
			matches = myMaxSearchCount;
		}
		String labelText = MessageFormat.format(WidgetResources.getString(messageKey), Integer.valueOf(matches));
		myMatchCountLabel.setText(labelText);
	}

	/**
	 * Hides the count while the search runs.
	 */
	public void searchStarted(SearchEvent evt) {
		updateComponents();
		myMatchCountLabel.setVisible(false);
	}
	
    private class TableSortHandler implements TableSortListener {
        
        public void tableWillBeSorted(TableSortEvent e) {
        }

        public void tableSorted(TableSortEvent e) {
            // Puts the iterator back at the remembered match, so navigation goes on from it in the
            // new row order.
            setIteratorToCurrentHighlight();
        }
    }

    private class TableModelHandler implements TableModelListener {
        
        public void tableChanged(TableModelEvent e) {
            // Reruns the search only when the option is on and there is search text.
            if (!myUpdateSearchResultsOnModelUpdate || "".equals(mySearchTextField.getText())) {
                return;
            }

            // Passing false keeps the search from scrolling to the first match.
            mySearchTextField.search(false);
            // The search's start and finish events run updateComponents, which sets the iterator
            // to null. It must be non-null again, or setIteratorToCurrentHighlight does nothing.
            mySearchHits = mySearchTextField.getMatches().listIterator();
            setIteratorToCurrentHighlight();
        }
    }
    
    public void setStringConverter(StringConverter stringConverter) {
      mySearchTextField.setStringConverter(stringConverter);
    }

    public StringConverter getStringConverter() {
      return mySearchTextField.getStringConverter();
    }

    
    /**
     * Only moves the model and sort listeners from the old model to the new one. Matches and
     * navigation state are left as they are.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      if ("model".equals(evt.getPropertyName())) {
        TableModel oldModel = (TableModel)evt.getOldValue();
        if (oldModel != null) {
          oldModel.removeTableModelListener(myTableModelHandler);
          if (oldModel instanceof PTableModelSorter) 
            ((PTableModelSorter)oldModel).removeTableSortListener(mySortListener);
        }
        TableModel newModel = (TableModel)evt.getNewValue();
        if (newModel != null) {
          newModel.addTableModelListener(myTableModelHandler);
          if (newModel instanceof PTableModelSorter)
            ((PTableModelSorter)newModel).addTableSortListener(mySortListener);
        }
      }
    }
}

/*
 * Connects the search toolbar to SearchAction. The constructor creates the action with this
 * controller, and the action builds its helper with the same controller. The action and helper
 * therefore reach the search field, count label, navigation buttons and details panel only through
 * these accessors. Search and navigation calls are passed on to the action unchanged.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.monfmt.fmthlp.swing.FoldablePanel;
import com.jalsalor.widgets.labels.PLabel;
import com.jalsalor.widgets.text.PTextField;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Controller class for Details View search capability.
 * 
 */
public class SearchController {

	private SearchToolBar toolbar;

	private SearchAction action;

	public SearchController(EntityDetailsView detailsView,
			SearchToolBar searchToolBar) {
		this.toolbar = searchToolBar;
		this.action = new SearchAction(detailsView, this);
	}

	void clearContents() {
		PTextField searchField = this.toolbar.getSearchField();
		if (searchField != null) {
			this.toolbar.clearSearchTextField();
		}

	}

	void dispose() {
		action.dispose();
		this.toolbar.dispose();
	}

	void search() {
		action.search();

	}

	void nextMatchAction(ActionEvent e) {
		action.nextMatchAction(e);

	}

	void previousMatchAction(ActionEvent e) {
		action.previousMatchAction(e);
	}

	public JTextComponent getSearchField() {
		return  this.toolbar.getSearchField();
	}

	/**
	 * Next and previous are always enabled or disabled together.
	 */
	void setNavigationButtonEnabled(boolean b) {
		toolbar.getNextMatchButton().setEnabled(b);
		toolbar.getPreviousMatchButton().setEnabled(b);

	}

	PLabel getMatchCountLabel() {
		return toolbar.getMatchCountLabel();
	}

	public SearchAction getSearchAction() {
		return  action;
	}

	FoldablePanel getMyDetailsPanel() {
		return toolbar.getMyDetailsPanel();

	}
}

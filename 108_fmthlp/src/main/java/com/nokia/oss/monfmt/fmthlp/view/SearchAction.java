/*
 * Drives the Details View search. search() first clears earlier colouring and highlights from
 * every searchable text pane. It then has SearchActionHelper find every case-insensitive match
 * across all panes and highlight each one yellow. Next and previous navigation step the helper's
 * shared ListIterator over the match list and wrap at either end. Each step moves the blue focus
 * highlight, with white text, onto the chosen match and returns the previous focus to yellow.
 * searchMatches, currentFocusTag and searchDirection carry state between calls. Navigation expects
 * search() to have run first, because the iterator it steps is set only when a search finds
 * matches.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafColors;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.Position;

/**
 * Action class for Search toolbar.
 * 
 */
public class SearchAction {

	private final static Logger LOGGER = Logger.getLogger(SearchAction.class
			.getName());

	/**
	 * Painter for the focused match; setMatchTraversalHighlight pairs it with white text.
	 */
	private final static Highlighter.HighlightPainter BLUE_PAINTER = new DefaultHighlighter.DefaultHighlightPainter(
			LafColors.BLUE_COLOR.getColour());

	/**
	 * Painter used by updateHighlighter to put the yellow highlight back on a match that loses
	 * focus.
	 */
	private final static Highlighter.HighlightPainter YELLOW_PAINTER = new DefaultHighlighter.DefaultHighlightPainter(
			LafColors.YELLOW_COLOR.getColour());

	/**
	 * Matches of the latest search, in pane order and then text order; the helper's iterator walks
	 * this list.
	 */
	private List<SearchMatch> searchMatches = new ArrayList<>();

	/**
	 * Match now shown with the blue highlight, or null until the first navigation after a search.
	 */
	private SearchMatch currentFocusTag = null;

	/**
	 * Direction of the last navigation step; it is null right after a search and is compared to
	 * detect a reversal.
	 */
	private Position.Bias searchDirection;

	private SearchActionHelper searchActionHelper;

	private EntityDetailsView detailsView;

	public SearchAction(EntityDetailsView detailsView,
			SearchController searchController) {
		this.detailsView = detailsView;
		this.searchActionHelper = new SearchActionHelper(detailsView,
				searchController);
	}

	/**
	 * resetSearch empties the match list before it is passed to the helper, so the returned list
	 * holds only matches for the current keyword; an empty field leaves the panes reset and the
	 * navigation buttons disabled.
	 */
	public void search() {
		resetSearch();
		final SearchController controller = searchActionHelper.getController();
		String searchKeyword = controller.getSearchField().getText();
		if (isSearchKeywordHasValue(searchKeyword)) {
			searchMatches = searchActionHelper.getSearchMatches(searchKeyword,
					searchMatches);
		}
	}

	public void setSearchFieldText(String query) {
		SearchController controller = searchActionHelper.getController();
		controller.getSearchField().setText(query);
		controller.getSearchField().requestFocus();
	}

	/**
	 * Drops the iterator and the match state; highlights already painted on the panes are not
	 * touched here.
	 */
	public void dispose() {
		searchActionHelper.setSearchIterator(null);
		currentFocusTag = null;
		searchMatches = null;
		searchDirection = null;

	}

	public void setListner(EntityDetailsEditListener editCommentsListener) {

	}

	/*
	 * Function to remove the focus highlighter on a current selection, as
	 * highlighter needs to be maintained only on the current match tag
	 */
	void removeFocusHighlighterOnCurrentSelection(final int offset,
			final int origLength) throws BadLocationException {
		// The whole document of the focused pane goes back to black, not just the match range,
		// which also undoes the white text set for the focus.
		final JTextPane currentFocusTextPane = this.getCurrentFocusedTextPan();

		/* Remove the old highlight */
		currentFocusTextPane.getHighlighter().removeHighlight(
				currentFocusTag.getTag());

		// To make the text back to the original color
		searchActionHelper.setForeGroundColor(this.getCurrentFocusedTextPan(),
				0, this.getCurrentFocusedTextPan().getDocument()
						.getLength(), Color.BLACK);
	}

	private JTextPane getCurrentFocusedTextPan() {

		JTextPane currentFocusTextPane = detailsView
				.getAllTextPanes().get(currentFocusTag.getPanelIndex());

		return currentFocusTextPane;
	}

	/**
	 * The match's yellow highlight is found by its stored tag and removed first, so the blue one
	 * does not paint over it; the new tag is stored back in the match for the next focus change.
	 */
	void setMatchTraversalHighlight(SearchMatch searchMatch,
			JTextPane searchedTextPane) {
		/* Remove the old highlight */
		searchedTextPane.getHighlighter().removeHighlight(searchMatch.getTag());
		try {
			this.currentFocusTag = searchMatch;
			// The start and the stored length give the blue range: start 10 with length 5
			// highlights 10 to 15, and the same 5 is the number of characters turned white.
			Integer offset = this.currentFocusTag.getStartIndex();

			searchActionHelper.setForeGroundColor(searchedTextPane, offset,
					this.currentFocusTag.getEndIndex(), Color.WHITE);

			Object newFocusTag = searchedTextPane.getHighlighter()
					.addHighlight(offset,
							offset + this.currentFocusTag.getEndIndex(),
							BLUE_PAINTER);
			this.currentFocusTag.setTag(newFocusTag);

			// Make the searched text visible(To avoid blank portion at right
			// side)
			searchedTextPane.scrollRectToVisible(searchedTextPane.getBounds());
			// Scroll the document
			searchedTextPane.setCaretPosition(offset);
		} catch (BadLocationException blex) {
			// A bad range only skips the painting; currentFocusTag has already moved to the new
			// match.
			LOGGER.log(Level.FINE, " BadLocationException", blex);
		}
	}

	/**
	 * A null match means the list is empty and nothing changes; otherwise the foldable panels are
	 * opened so the focused match can be seen.
	 */
	protected void nextMatchAction(ActionEvent e) {
		SearchMatch index = getNextMatch();
		if (index != null) {
			this.updateHighlighter(index);
			searchActionHelper.expandFoldablePanels();
		}

	}

	/**
	 * Mirror of nextMatchAction, stepping backwards and wrapping from the first match to the last.
	 */
	protected void previousMatchAction(ActionEvent e) {
		SearchMatch index = getPrevMatch();
		if (index != null) {
			this.updateHighlighter(index);
			searchActionHelper.expandFoldablePanels();
		}

	}

	/*
	 * Validate Search Keyword value.
	 */
	private boolean isSearchKeywordHasValue(String searchKeyword) {
		return searchKeyword.length() > 0;
	}

	/*
	 * Reset the matched text positions, highlighter and search field matches.
	 */
	private void resetSearch() {
		// Panes named as the alarm comment section are neither recoloured nor cleared, matching
		// their exclusion from the search in the helper.
		for (JTextPane component : detailsView.getAllTextPanes()) {
			if (!searchActionHelper.isAlarmCommentSection(component)) {
				Document document = component.getDocument();
				searchActionHelper.setForeGroundColor(component, 0,
						document.getLength(), Color.BLACK);
				component.getHighlighter().removeAllHighlights();
			}
			clearCurrentFocusTag();
			SearchController controller = searchActionHelper.getController();
			controller.setNavigationButtonEnabled(false);
			// With a non-empty search field this writes the zero-count message, which stays if the
			// new search finds nothing.
			clearMatches();
		}
	}

	/* Update highlighter on every next or previous match navigation */
	private void updateHighlighter(SearchMatch searchMatch) {
		Integer panelIndex = searchMatch.getPanelIndex();
		JTextPane textComponent = detailsView.getAllTextPanes()
				.get(panelIndex);

		// Remove old highlight and update new highlight
		if (this.currentFocusTag != null) {
			int offset = this.currentFocusTag.getStartIndex();
			// endIndex holds the match length, so the yellow range re-added below runs from offset
			// to offset plus origLength.
			int origLength = this.currentFocusTag.getEndIndex();
			try {

				removeFocusHighlighterOnCurrentSelection(offset, origLength);

				// Only if the searched text is more than one, swith the old
				// tag(BLUE_PAINTER) selection to ordinary tag(YELLOW_PAINTER)
				if (searchMatches.size() > 1) {

					// With a single match the old and new focus are the same match, so no yellow
					// is re-added and the match only gets its blue highlight back.
					JTextPane ordinaryFocusTextPane = detailsView
							.getAllTextPanes().get(
									this.currentFocusTag.getPanelIndex());

					Object newOrdinaryTag = ordinaryFocusTextPane
							.getHighlighter().addHighlight(offset,
									offset + origLength, YELLOW_PAINTER);

					// The fresh yellow tag replaces the removed blue one, so
					// setMatchTraversalHighlight can remove it when this match is focused again.
					this.currentFocusTag.setTag(newOrdinaryTag);
				}
			} catch (BadLocationException blex) {
				LOGGER.log(Level.WARNING, " BadLocationException", blex);
			}
		}

		// Set current focus tag
		setMatchTraversalHighlight(searchMatch, textComponent);
	}

	/** Clear the matches & update the label **/
	private void clearMatches() {

		searchActionHelper.updateMatchesCount(0);
		searchMatches.clear();
		// Clearing the direction lets the first navigation after a search set it without stepping
		// the iterator.
		searchDirection = null;

	}

	/*
	 * Tracks the navigation direction and realigns the iterator when it is
	 * reversed.
	 */
	private void correctMatch(Position.Bias direction) {
		// Example with matches A, B, C: next returns A, then B, leaving the cursor after B.
		// Reversing steps back once, consuming B, so previous returns A rather than B again.
		if (searchDirection == null) {
			// the first match
			searchDirection = direction;
		} else if (isReverseDirection(direction)) {
			// Should go to opposite direction.
			updateIterator();
			searchDirection = direction;
		}
	}

	private boolean isReverseDirection(Position.Bias direction) {
		// Backward & Forward
		return !direction.equals(searchDirection);
	}

	/*
	 * Step the iterator once in the new direction to skip the current match.
	 */
	private void updateIterator() {
		// The step goes in the new direction and may wrap. If next has just returned A, the first
		// match, reversing steps back over A, and the following previous call wraps to the last
		// match.
		if (searchDirection == Position.Bias.Backward) {
			// go next
			updateNextMatchIterator();
		} else {
			// go prev
			updatePrevMatchIterator();
		}
	}

	private SearchMatch getNextMatch() {
		correctMatch(Position.Bias.Forward);
		return updateNextMatchIterator();
	}

	private SearchMatch updateNextMatchIterator() {
		SearchMatch next = null;
		ListIterator<SearchMatch> searchIterator = searchActionHelper
				.getSearchIterator();
		if (searchIterator.hasNext()) {
			next = searchIterator.next();
		} else {
			// At the end of the list a fresh iterator from the start replaces the shared one, so
			// navigation wraps from the last match to the first; with no matches the result is
			// null.
			searchActionHelper.setSearchIterator(searchMatches.listIterator());
			next = updateNextPointer();
		}
		return next;
	}

	private SearchMatch updateNextPointer() {
		SearchMatch nextMatch = null;
		ListIterator<SearchMatch> searchIterator = searchActionHelper
				.getSearchIterator();
		if (searchIterator.hasNext()) {
			nextMatch = searchIterator.next();
		}
		return nextMatch;
	}

	private SearchMatch getPrevMatch() {
		correctMatch(Position.Bias.Backward);
		return updatePrevMatchIterator();
	}

	private SearchMatch updatePrevMatchIterator() {
		SearchMatch next = null;
		ListIterator<SearchMatch> searchIterator = searchActionHelper
				.getSearchIterator();
		if (searchIterator.hasPrevious()) {
			next = searchIterator.previous();
		} else {
			// An iterator created at size() has its cursor after the last element, so previous()
			// yields the last match.
			searchActionHelper.setSearchIterator(searchMatches
					.listIterator(searchMatches.size()));

			next = updatePreviousPointer();
		}
		return next;
	}

	private SearchMatch updatePreviousPointer() {
		SearchMatch previousMatch = null;
		ListIterator<SearchMatch> searchIterator = searchActionHelper
				.getSearchIterator();
		if (searchIterator.hasPrevious()) {
			previousMatch = searchIterator.previous();
		}
		return previousMatch;
	}

	/**
	 * Clear the current focus tag
	 **/
	private void clearCurrentFocusTag() {

		if (currentFocusTag != null) {

			currentFocusTag = null;
		}

	}

}

/*
 * Does the pane-level search work. It scans every Details View text pane except the one named as
 * the alarm comment section and finds literal, case-insensitive occurrences of the keyword. Each
 * occurrence gets black text and a yellow highlight and is recorded as a SearchMatch holding pane
 * index, start, length and highlight tag. It also keeps the ListIterator that SearchAction steps
 * and replaces, and it opens all foldable panels under the details panel. It writes the singular
 * or plural match count to the toolbar label through SearchController.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafColors;
import com.nokia.oss.monfmt.fmthlp.swing.ToggleButton;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class SearchActionHelper {

	private static final String SPACE = " ";
	
	/**
	 * When a pane's text contains this character, spaces in both the query and the text are mapped
	 * to it, so a typed space also matches it.
	 */
	private static final String THIN_SPACE = "\u2009";

	private final static Logger LOGGER = Logger.getLogger(SearchAction.class
			.getName());

	private final static Highlighter.HighlightPainter YELLOW_PAINTER = new DefaultHighlighter.DefaultHighlightPainter(
			LafColors.YELLOW_COLOR.getColour());

	/**
	 * Navigation position over the latest match list; it is set only when a search finds matches
	 * and is replaced by SearchAction when navigation wraps.
	 */
	private ListIterator<SearchMatch> searchIterator = null;

	private SearchController controller;

	private EntityDetailsView detailsView;

	public SearchActionHelper(EntityDetailsView detailsView,
			SearchController searchController) {
		this.detailsView = detailsView;
		this.controller = searchController;
	}

	/**
	 * This method will return the list of matches exist in all the Details View
	 * panels for the given search keyword.
	 * 
	 */
	public List<SearchMatch> getSearchMatches(String searchKeyword,
			List<SearchMatch> searchMatches) {
		// The given list is copied and new matches are appended to the copy; matchCount counts
		// only the new ones and decides whether navigation is enabled.
		int matchCount = 0;
		List<SearchMatch> searchMatchesList = new ArrayList<>(
				searchMatches);
		List<JTextPane> textPanes = detailsView.getAllTextPanes();
		for (int i = 0; i < textPanes.size(); i++) {
			JTextPane textPane = textPanes.get(i);
			if (!isAlarmCommentSection(textPane)) {
				Document document = textPane.getDocument();
				try {
					Matcher matcher = getMatcher(searchKeyword, document);

					while (matcher.find()) {
						SearchMatch searchMatch = this.getSearchMatch(i,
								textPane, matcher);
						searchMatchesList.add(searchMatch);
						matchCount++;
					}
				} catch (BadLocationException blex) {
					LOGGER.log(Level.WARNING, " BadLocationException", blex);
				}
			}
		}
		updateSearchResult(matchCount, searchMatchesList);
		return searchMatchesList;
	}

	boolean isAlarmCommentSection(JTextPane component) {
		return component.getName().equals("ManPageManualAlarmComments");
	}

	private Matcher getMatcher(String searchKeyword, Document document)
			throws BadLocationException {
		// Each space becomes a single character, so string offsets stay equal to document offsets;
		// quoting makes regex characters in the keyword match literally.
		String documentContent = document.getText(0, document.getLength()); 
		String queryStr = searchKeyword;
		if (documentContent.contains(THIN_SPACE)) {
			queryStr = encodeToHTMLSourceCode(searchKeyword);
			documentContent = encodeToHTMLSourceCode(documentContent);
		}
		Pattern pattern = Pattern.compile(Pattern.quote(queryStr), Pattern.CASE_INSENSITIVE);
		return pattern.matcher(documentContent);
	}

	private SearchMatch getSearchMatch(int loopCount, JTextPane textPane,
			Matcher matcher) throws BadLocationException {
		int start = matcher.start();		
		int end = matcher.end();
		// The length, not the end offset, is passed to setForeGroundColor and stored as the
		// match's endIndex.
		int strLength = end - start ; 
		
		this.setForeGroundColor(textPane, start, strLength, Color.BLACK);
		final Object tag = textPane.getHighlighter().addHighlight(start,
				end, YELLOW_PAINTER);
		return new SearchMatch(loopCount, start, strLength, tag);
	}

	private void updateSearchResult(int matchCount, List<SearchMatch> searchMatches) {
		// With no matches the iterator keeps its old value and the label keeps what clearMatches
		// wrote.
		if (matchCount != 0) {
			setSearchIterator(searchMatches.listIterator());
			this.expandFoldablePanels();
			this.enableNavigationButton(matchCount);
			this.updateMatchesCount(matchCount);

		}
	}

	/*
	 * sets the given Foreground font color for a range in the JTextPane.
	 */
	void setForeGroundColor(JTextPane textPane, int start, int end, Color color) {
		// setCharacterAttributes reads the fourth argument as a length, and callers pass a match
		// length or the whole document length; each call adds an unnamed style, and false keeps
		// the other character attributes.
		StyledDocument styledDocument = textPane.getStyledDocument();
		final Style focusedMatchForegroundStyle = styledDocument.addStyle(
				null, null);

		StyleConstants.setForeground(focusedMatchForegroundStyle, color);
		styledDocument.setCharacterAttributes(start, end,
				focusedMatchForegroundStyle, false);
	}

	private String encodeToHTMLSourceCode(String queryValue) {
		return queryValue.replaceAll(SPACE, THIN_SPACE);
	}

	protected void expandFoldablePanels() {

		List<ToggleButton> allToggleButtons = new ArrayList<>();
		// The tree under the details panel is walked depth first, collecting ToggleButtons without
		// descending into them; each collected button is then opened.
		allToggleButtons = getAllToggleButtons(
				controller.getMyDetailsPanel(), allToggleButtons);

		for (ToggleButton buttons : allToggleButtons) {
			buttons.setComponentVisible(true);
		}
	}

	private List<ToggleButton> getAllToggleButtons(
			Component controlPanelComponent,
			List<ToggleButton> allToggleButtons) {
		Component[] components = ((Container) controlPanelComponent)
				.getComponents();
		for (Component comp : components) {
			if (comp instanceof ToggleButton) {
				ToggleButton toggle = (ToggleButton) comp;
				allToggleButtons.add(toggle);
			} else {
				getAllToggleButtons(comp, allToggleButtons);
			}
		}
		return allToggleButtons;
	}

	private void enableNavigationButton(int matchCount) {
		// Enable the navigation button accordingly if the match count is
		// not zero
		if (matchCount > 0) {
			controller.setNavigationButtonEnabled(true);
		}
	}

	void updateMatchesCount(int matchCount) {
		String message = "";
		if (this.isSearchCriteriaMatches(matchCount)) {
			// 0 and 1 use the singular message key and larger counts the plural one; an empty
			// search field blanks the label instead.
			if (matchCount == 0 || matchCount == 1) {

				message = PropertiesHandler.getMessage(this.getClass(),
						"SearchToolBar.count", matchCount);
			} else {

				message = PropertiesHandler.getMessage(this.getClass(),
						"SearchToolBar.counts", matchCount);
			}
		}
		controller.getMatchCountLabel().setText(message);
	}

	private boolean isSearchCriteriaMatches(int matchCount) {
		return (matchCount >= 0 && !controller.getSearchField().getText()
				.isEmpty());
	}

	SearchController getController() {
		return controller;
	}

	public ListIterator<SearchMatch> getSearchIterator() {
		return searchIterator;
	}

	public void setSearchIterator(ListIterator<SearchMatch> searchIterator) {
		this.searchIterator = searchIterator;
	}

}

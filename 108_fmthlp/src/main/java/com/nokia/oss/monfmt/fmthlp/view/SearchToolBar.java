/*
 * Builds a search toolbar for an entity details view: an icon label, a fixed-size text field, next
 * and previous match buttons, a match count label, and expand all and collapse all buttons, laid
 * out left to right with struts and glue. Edits to the field reach a SearchController through a
 * document listener. The match buttons, their keystrokes and a window-wide Ctrl+F binding also
 * forward to that controller. The constructor builds the widgets before wiring the controller, and
 * dispose later drops the widget references.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmthlp.actions.CollapseAllAction;
import com.nokia.oss.monfmt.fmthlp.actions.ExpandAllAction;
import com.nokia.oss.monfmt.fmthlp.swing.FoldablePanel;
import com.nokia.oss.monfmt.fmthlp.tool.SearchAlarmDetails;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.jalsalor.widgets.buttons.PButton;
import com.jalsalor.widgets.labels.PLabel;
import com.jalsalor.widgets.text.PTextField;
import com.jalsalor.widgets.util.WidgetResources;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Position;

import org.netbeans.spi.enode.NbIcon;

public class SearchToolBar extends JToolBar {

	private static final long serialVersionUID = -903692886331024597L;
	private static final String NEXT_SEARCH_ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/b_movedown16.png";
	private static final String PREVIOUS_SEARCH_ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/b_moveup16.png";
	private static final String SEARCH_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/Find_normal_20.png";
	private static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/";
	private static final int NO_OF_COLUMNS = 10;
	private static final int HORIZONTAL_STRUT_WIDTH = 6;
	private static final int HORIZONTAL_STRUT_HEIGHT = 10;
	private static final int PTEXTFIELD_SIZE = 30;
	/**
	 * Key code used by both match-button keystrokes: on its own for next and with Shift for
	 * previous, both bound window-wide.
	 */
	private static final int KEY_STROKE_VALUE = 114;
	private PButton prevMatchButton;
	private PButton nextMatchButton;
	private PLabel matchCountLabel;
	private PTextField searchField;
	private SearchController controller;
	private DFButton expandAllButton;
	private DFButton collapseAllButton;
	private EntityDetailsView detailsView;
	/**
	 * Action-map key that links the Ctrl+F keystroke in the field's input map to the
	 * SearchAlarmDetails action.
	 */
	private static final String CTLR_F = "Ctlr_F";

	public EntityDetailsView getDetailsView() {
		return detailsView;
	}

	public SearchToolBar(final EntityDetailsView entityDetailsView) {
		this.detailsView = entityDetailsView;
		// The widgets must exist first because the document listener and addFindAction both use
		// searchField, and addFindAction also needs the controller created on the next line.
		buildUI();
		controller = new SearchController(detailsView, this);
		searchField.getDocument()
				.addDocumentListener(new SearchDocumentListener(controller));
		addFindAction();
	}

	/**
	 * Adding SearchToolbar Component to Traversal Components
	 * 
	 * @param traversalComponents
	 */
	void addSearchToolbarTraversalComponents(List<Component> traversalComponents) {
		// The order of these calls sets the traversal order: field, next, previous, expand all,
		// then collapse all. The expand and collapse getters return the buttons already cached by
		// buildUI.
		traversalComponents.add(getSearchField());
		traversalComponents.add(getNextMatchButton());
		traversalComponents.add(getPreviousMatchButton());
		traversalComponents.add(getExpandAllButton());
		traversalComponents.add(getCollapseAllButton());
	}

	private void buildUI() {
		ImageIcon searchIcon = NbIcon.loadIcon(SEARCH_ICON, 16, "search icon");
		PLabel searchLabel = new PLabel(searchIcon);
		// The tooltip is the localized message with a Ctrl+F hint appended, matching the binding
		// installed by addFindAction.
		StringBuilder shortcutKey = new StringBuilder();
		shortcutKey
				.append(PropertiesHandler.getMessage(getClass(), "SearchToolBar.SearchToolTip"))
				.append(" (Ctrl+F)");
		searchLabel.setToolTipText(shortcutKey.toString());
		add(searchLabel);
		add(Box.createHorizontalStrut(HORIZONTAL_STRUT_WIDTH));
		add(addSearchField());
		add(Box.createHorizontalStrut(HORIZONTAL_STRUT_HEIGHT));
		add(addNextMatchButton());
		add(addPreviousMatchButton());
		add(Box.createHorizontalStrut(HORIZONTAL_STRUT_HEIGHT));
		add(addMatchCountLabel());
		// The glue takes the leftover width and pushes the expand and collapse buttons to the
		// right end; these getter calls create and cache those buttons.
		add(Box.createHorizontalGlue());
		add(getExpandAllButton());
		add(getCollapseAllButton());
	}

	private PTextField addSearchField() {
		// SearchTextField is built with 30 columns, but setColumns below resets that to 10 before
		// the preferred size is read.
		searchField = new SearchTextField();
		searchField.setClearable(true);
		searchField.setColumns(NO_OF_COLUMNS);
		searchField.setName("Search");
		searchField.setPrompt(WidgetResources.getString("Search_Text"));
		// Pinning the preferred, minimum and maximum sizes to one value keeps the toolbar layout
		// from stretching or shrinking the field; the size is read once, after the column count
		// and prompt are set.
		int height = searchField.getPreferredSize().height;
		int width = searchField.getPreferredSize().width;
		searchField.setPreferredSize(new Dimension(width, height));
		searchField.setMinimumSize(new Dimension(width, height));
		searchField.setMaximumSize(new Dimension(width, height));
		return searchField;
	}

	private void addFindAction() {
		// WHEN_IN_FOCUSED_WINDOW makes Ctrl+F fire while any component in the field's window has
		// focus, not only the field.
		InputMap inputMap = searchField.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke ctlr_F = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK);
		inputMap.put(ctlr_F, CTLR_F);

		// The action receives the controller, so this must run after the constructor has created
		// it.
		searchField.getActionMap().put(CTLR_F, new SearchAlarmDetails(controller));
	}

	private PLabel addMatchCountLabel() {
		matchCountLabel = new PLabel();
		matchCountLabel.setBackground(UIManager.getColor(this));
		matchCountLabel.setName("SearchBar.matchCountLabel");
		matchCountLabel.setForeground(UIManager.getColor("Label.foreground"));
		matchCountLabel.setBackground(UIManager.getColor("Label.background"));
		return matchCountLabel;
	}

	private PButton addPreviousMatchButton() {
		prevMatchButton = new PButton();
		ImageIcon previousIcon = NbIcon.loadIcon(PREVIOUS_SEARCH_ICON_PATH,
				16, "previous match icon");
		prevMatchButton.setIcon(previousIcon);
		prevMatchButton.setBorder(null);
		// Starts disabled, and nothing in this class enables it; other code reaches the button
		// through its getter.
		prevMatchButton.setEnabled(false);
		prevMatchButton.setContentAreaFilled(false);
		prevMatchButton.setName("SearchBar.previousMatchButton");
		prevMatchButton
				.setToolTipText(PropertiesHandler.getMessage(getClass(), "SearchToolBar.SearchPreviousToolTip"));
		// Clicks and the Shift keystroke each get their own Backward IterationMatchAction, and
		// both end in controller.previousMatchAction.
		prevMatchButton.addActionListener(new IterationMatchAction(
				Position.Bias.Backward));
		KeyStroke shiftF3 = KeyStroke.getKeyStroke(KEY_STROKE_VALUE,
				InputEvent.SHIFT_MASK);
		prevMatchButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				shiftF3, "previousMatch");
		prevMatchButton.getActionMap().put("previousMatch",
				new IterationMatchAction(Position.Bias.Backward));
		return prevMatchButton;
	}

	private PButton addNextMatchButton() {
		nextMatchButton = new PButton();
		ImageIcon nextIcon = NbIcon.loadIcon(NEXT_SEARCH_ICON_PATH, 16,
				"next match icon");
		nextMatchButton.setIcon(nextIcon);
		nextMatchButton.setEnabled(false);
		nextMatchButton.setBorder(null);
		nextMatchButton.setContentAreaFilled(false);
		nextMatchButton.setName("SearchBar.nextMatchButton");
		nextMatchButton
				.setToolTipText(PropertiesHandler.getMessage(getClass(), "SearchToolBar.SearchNextToolTip"));
		nextMatchButton.addActionListener(new IterationMatchAction(
				Position.Bias.Forward));
		// Same key code with no modifier, so the bare key moves forward while Shift with it moves
		// backward.
		KeyStroke f3 = KeyStroke.getKeyStroke(KEY_STROKE_VALUE, 0);
		nextMatchButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(f3,
				"nextMatch");
		nextMatchButton.getActionMap().put("nextMatch",
				new IterationMatchAction(Position.Bias.Forward));
		return nextMatchButton;
	}

	public void setMatchCountVisible(boolean b) {
		matchCountLabel.setVisible(b);

	}

	public void clearSearchTextField() {
		// When the field holds text, this removal fires the document listener, so the controller
		// sees the cleared query just as it would a user edit.
		searchField.setText("");
	}

	public PLabel getMatchCountLabel() {
		return matchCountLabel;
	}

	static class SearchTextField extends PTextField {

		private static final long serialVersionUID = -6437599812225361880L;

		public SearchTextField() {
			super(PTEXTFIELD_SIZE);
		}

		@Override
		public void processKeyEvent(final KeyEvent ke) {
			// Enter presses and releases are dropped before listeners or key bindings see them, so
			// Enter never triggers the field's action; key-typed events carry an undefined key
			// code and still pass through.
			if (!isEnterKeyCode(ke)) {
				super.processKeyEvent(ke);
			}
		}

		private boolean isEnterKeyCode(KeyEvent ke) {
			return ke.getKeyCode() == KeyEvent.VK_ENTER;
		}
	}

	final class IterationMatchAction extends AbstractAction {

		private static final long serialVersionUID = -6418527707824896942L;
		private Position.Bias direction;

		public IterationMatchAction(Position.Bias direction) {
			this.direction = direction;
		}

		public void actionPerformed(ActionEvent e) {
			// Each instance keeps the direction given at construction; a null direction matches
			// neither branch and does nothing.
			if (direction == Position.Bias.Forward) {
				controller.nextMatchAction(e);
			} else if (direction == Position.Bias.Backward) {
				controller.previousMatchAction(e);
			}
		}

		public Position.Bias getDirection() {
			return direction;
		}
	}

	public SearchController getSearchController() {
		return controller;
	}

	public JComponent getNextMatchButton() {
		return nextMatchButton;
	}

	public JComponent getPreviousMatchButton() {
		return prevMatchButton;
	}

	public PTextField getSearchField() {
		return searchField;
	}

	public void setSearchField(PTextField searchField) {
		// Replaces only the reference. The document listener and the Ctrl+F binding stay on the
		// field built in the constructor, and the toolbar keeps showing that field.
		this.searchField = searchField;
	}

	public FoldablePanel getMyDetailsPanel() {
		return detailsView.getMyDetailsPanel();
	}

	public void dispose() {
		// After this, the widget getters return null, and setMatchCountVisible or
		// clearSearchTextField would throw NullPointerException. The controller, detailsView and
		// the expand and collapse buttons are kept.
		searchField = null;
		matchCountLabel = null;
		prevMatchButton = null;
		nextMatchButton = null;
	}

	/**
	 * @return the collapseAllButton
	 */
	public DFButton getCollapseAllButton() {
		// Created once and cached, so repeated calls return the same button with a single
		// CollapseAllAction listener.
		if (collapseAllButton == null) {
			collapseAllButton = createToolBarButton(getCollapseAllAction(),
					"CollapseAll", "collapse_all.gif");
		}
		return collapseAllButton;
	}

	/**
	 * @return the expandAllButton
	 */
	public DFButton getExpandAllButton() {
		if (expandAllButton == null) {
			expandAllButton = createToolBarButton(getExpandAllAction(),
					"ExpandAll", "expand_all.gif");
		}
		return expandAllButton;
	}

	protected ExpandAllAction getExpandAllAction() {
		// Returns a new action on each call; the lazy getters call it only once each, and
		// subclasses may override it.
		return new ExpandAllAction();
	}

	protected CollapseAllAction getCollapseAllAction() {
		return new CollapseAllAction();
	}

	private DFButton createToolBarButton(Action action, String actionName,
			String iconName) {
		DFButton toolBarButton = new DFButton();

		// For example, ExpandAll with expand_all.gif gives the icon path ICON_PATH plus
		// expand_all.gif, the name SearchBar.ExpandAllButton and the tooltip key
		// SearchToolBar.ExpandAllToolTip.
		ImageIcon icon = NbIcon.loadIcon(ICON_PATH + iconName, 16, actionName);
		toolBarButton.setIcon(icon);
		toolBarButton.setBorder(null);
		toolBarButton.setContentAreaFilled(false);
		toolBarButton.setName("SearchBar." + actionName + "Button");
		// Passes the localized text and the action's fully qualified class name to build a tooltip
		// that carries its shortcut.
		toolBarButton
				.setToolTipText(DesktopViewUtility.getInstance()
						.getToolTipWithShortCutKey(new ShortcutKeyFetcher(),
								PropertiesHandler.getMessage(getClass(), "SearchToolBar." + actionName
										+ "ToolTip"), action.getClass()
										.getName()));
		toolBarButton.addActionListener(action);
		return toolBarButton;
	}
}

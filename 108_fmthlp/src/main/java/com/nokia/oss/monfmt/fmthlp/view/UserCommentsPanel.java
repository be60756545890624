/*
 * Builds the comments area of an entity details view: a text pane supplied by the view's state
 * handler, with a toolbar of save, discard, bold, italic, underline, hyperlink and edit buttons
 * above it. getUserCommentsPanel does all of the assembly. It first sets up the pane's keys and
 * the tooltip shortcut table, then creates the actions, binds Ctrl shortcuts in the pane's action
 * and input maps, and adds the buttons through makeButton. makeButton registers every button in
 * the view's shared component map under its key, and only the edit button starts enabled and
 * visible. Save and discard hand off to the view's controller, and the hyperlink action opens a
 * dialog only while its button is enabled.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmthlp.actions.EditCommentsAction;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;

import org.netbeans.spi.enode.NbIcon;
import org.openide.actions.SaveAction;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;

/**
 * This class provides a comments panel.
 */

public class UserCommentsPanel {

	/**
	 * Supplies the text pane, the shared component map, the controller and named panes that this
	 * panel uses.
	 */
	private EntityDetailsView detailsView;

	/**
	 * Assigned when the hyperlink button is created and read by the hyperlink action; it stays
	 * null until getUserCommentsPanel has added that button.
	 */
	private AbstractButton hyperlink;

	private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

	/**
	 * A key passed to the view's state handler to create the text pane, not a pane itself.
	 */
	private String textPane = null;

	/**
	 * Maps button keys to the shortcut suffix added to tooltips; makeButton reads it without a
	 * null check, so it must be filled first.
	 */
	private HashMap<String, String> shortcutkeys;

	public UserCommentsPanel(EntityDetailsView entityDetailsView,
			String textPane) {
		detailsView = entityDetailsView;
		this.textPane = textPane;
	}

	/**
	 * This method creates the Comments panel.
	 * 
	 * @return JPanel
	 */

	public JPanel getUserCommentsPanel() {

		JTextPane alarmManualEditorPane = detailsView
				.getEntityDetailsComponentStateHandler().makeTextPane(textPane);

		setAlarmManualEditorAction(alarmManualEditorPane);
		// Must run before the first makeButton call below, which looks up every button key in this
		// table.
		setShortcutKey();

		JToolBar bar = new JToolBar();
		setToolBarProperties(bar);

		Action discardAction = addDiscardAction();
		KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		discardAction.putValue(Action.ACCELERATOR_KEY, key);

		Action saveAction = addSaveAction();
		// The save action takes the accelerator of the platform-wide SaveAction, so it reports the
		// same keystroke as the global save binding; null is stored if that action has none.
		Action globalAction = SystemAction.get(SaveAction.class);
		key = (KeyStroke) globalAction.getValue(Action.ACCELERATOR_KEY);
		saveAction.putValue(Action.ACCELERATOR_KEY, key);

		AbstractAction hyperlinkAction = addHyperLinkAction();

		Action boldAction = new StyledEditorKit.BoldAction();
		Action italicAction = new StyledEditorKit.ItalicAction();
		Action underlineAction = new StyledEditorKit.UnderlineAction();

		// A name stored in the action map becomes reachable from the keyboard once an input map
		// binds a keystroke to the same name.
		ActionMap actionMap = alarmManualEditorPane.getActionMap();
		actionMap.put("save_action", saveAction);
		actionMap.put("discard_action", discardAction);
		actionMap.put("hyperlink_action", hyperlinkAction);
		actionMap.put("html-bold-action", boldAction);
		actionMap.put("html-italic-action", italicAction);
		actionMap.put("html-logical-style-action", underlineAction);
		// Keys in this map fire while the pane or a component inside it has focus.
		InputMap inputMap = alarmManualEditorPane
				.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke hyperlinkKey = KeyStroke.getKeyStroke(KeyEvent.VK_K,
				InputEvent.CTRL_MASK);
		inputMap.put(hyperlinkKey, "hyperlink_action");

		addAlarmCommentsSaveButton(bar, saveAction);
		addAlarmCommentDiscardButton(bar, discardAction);

		// Ctrl+B clicks the toggle button instead of calling the style action, so the button's
		// selected state flips together with the style; a disabled button ignores doClick, so the
		// shortcut does nothing while bold is disabled.
		final AbstractButton bold = addAlarmCommentsBoldButton(bar, boldAction);
		final class BoldKeyAction extends AbstractAction {

			@Override
			public void actionPerformed(ActionEvent e) {
				bold.doClick();
			}
		}

		Action boldKeyAction = new BoldKeyAction();
		KeyStroke boldKey = KeyStroke
				.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK);
		actionMap.put("bold_key_action", boldKeyAction);
		inputMap.put(boldKey, "bold_key_action");

		final AbstractButton italic = addAlarmCommentsItalicButton(bar,
				italicAction);
		final class ItalicBoldKeyAction extends AbstractAction {

			@Override
			public void actionPerformed(ActionEvent e) {
				italic.doClick();
			}
		}

		Action italicKeyAction = new ItalicBoldKeyAction();
		KeyStroke italicKey = KeyStroke.getKeyStroke(KeyEvent.VK_I,
				InputEvent.CTRL_MASK);
		actionMap.put("italic_key_action", italicKeyAction);
		inputMap.put(italicKey, "italic_key_action");

		final AbstractButton underline = addAlarmCommentsUnderlineButton(bar,
				underlineAction);
		final class UnderlineKeyAction extends AbstractAction {

			@Override
			public void actionPerformed(ActionEvent e) {
				underline.doClick();
			}
		}

		Action underlineKeyAction = new UnderlineKeyAction();
		KeyStroke underlineKey = KeyStroke.getKeyStroke(KeyEvent.VK_U,
				InputEvent.CTRL_MASK);
		actionMap.put("underline_key_action", underlineKeyAction);
		inputMap.put(underlineKey, "underline_key_action");

		addAlarmCommentsHyperlinkButton(bar, hyperlinkAction);
		EditCommentsAction editCommentsAction = new EditCommentsAction();
		addAlarmCommentsEditButton(bar, editCommentsAction);
		alarmManualEditorPane.setVisible(true);

		JPanel userInformationPanel = new JPanel(new BorderLayout());
		userInformationPanel.setBackground(UIManager
				.getColor("TextArea.background"));

		userInformationPanel.add(bar, BorderLayout.NORTH);
		userInformationPanel.add(alarmManualEditorPane, BorderLayout.SOUTH);
		return userInformationPanel;
	}

	/**
	 * These suffixes are appended to tooltips unchanged; the edit button has no entry here and
	 * gets its shortcut text in addAlarmCommentsEditButton instead.
	 */
	private void setShortcutKey() {

		shortcutkeys = new HashMap<String, String>();

		shortcutkeys.put("AlarmCommentsSaveButton", "(Ctrl+S)");
		shortcutkeys.put("AlarmCommentsDiscardButton", "(Escape)");
		shortcutkeys.put("AlarmCommentsBoldButton", "(Ctrl+B)");
		shortcutkeys.put("AlarmCommentsUnderlineButton", "(Ctrl+U)");
		shortcutkeys.put("AlarmCommentsItalicButton", "(Ctrl+I)");
		shortcutkeys.put("AlarmCommentsHyperlinkButton", "(Ctrl+K)");

	}

	/**
	 * Created hidden and disabled; the component map entry that makeButton adds is the handle for
	 * changing that later.
	 */
	private void addAlarmCommentsSaveButton(JToolBar bar, Action saveAction) {
		final AbstractButton save = makeButton("AlarmCommentsSaveButton",
				saveAction, false);
		save.setEnabled(false);
		save.setVisible(false);
		bar.add(save);

	}

	private void addAlarmCommentsEditButton(JToolBar bar,
			EditCommentsAction editCommentsAction) {
		final AbstractButton edit = makeButton("AlarmCommentsEditButton",
				editCommentsAction, false);
		edit.setEnabled(true);
		// Replaces the tooltip taken from the action's description with one that
		// DesktopViewUtility builds from the message and the shortcut found for
		// EditCommentsAction's class name.
		edit.setToolTipText(DesktopViewUtility
				.getInstance()
				.getToolTipWithShortCutKey(
						shortcutKeyFetcher,
						PropertiesHandler.getMessage(getClass(),
								"AlarmCommentsEditButtonText"),
						EditCommentsAction.class.getName()));
		edit.setVisible(true);
		bar.add(edit);
	}

	private void addAlarmCommentsHyperlinkButton(JToolBar bar,
			AbstractAction hyperlinkAction) {
		// Also kept in the field because the hyperlink action checks this button's enabled state.
		hyperlink = makeButton("AlarmCommentsHyperlinkButton", hyperlinkAction,
				false);
		hyperlink.setEnabled(false);
		hyperlink.setVisible(false);
		bar.add(hyperlink);

	}

	private AbstractButton addAlarmCommentsUnderlineButton(JToolBar bar,
			Action underlineAction) {
		final AbstractButton underline = makeButton(
				"AlarmCommentsUnderlineButton", underlineAction, true);
		underline.setEnabled(false);
		underline.setVisible(false);
		bar.add(underline);
		// A filler as wide as the underline button separates the style group from the hyperlink
		// and edit buttons.
		bar.add(makeFiller(underline));
		return underline;

	}

	private AbstractButton addAlarmCommentsItalicButton(JToolBar bar,
			Action italicAction) {
		final AbstractButton italic = makeButton("AlarmCommentsItalicButton",
				italicAction, true);
		italic.setEnabled(false);
		italic.setVisible(false);
		bar.add(italic);
		return italic;

	}

	private AbstractButton addAlarmCommentsBoldButton(JToolBar bar,
			Action boldAction) {
		final AbstractButton bold = makeButton("AlarmCommentsBoldButton",
				boldAction, true);
		bold.setEnabled(false);
		bold.setVisible(false);
		bar.add(bold);

		return bold;
	}

	private void addAlarmCommentDiscardButton(JToolBar bar, Action discardAction) {
		final AbstractButton discard = makeButton(
				"AlarmCommentsDiscardButton", discardAction, false);

		discard.setEnabled(false);
		discard.setVisible(false);
		bar.add(discard);
		// The filler after discard separates the save and discard pair from the style buttons.
		bar.add(makeFiller(discard));

	}

	/**
	 * This method adds the hyperlink description action and executes the action
	 * according to the enabling / disabling the hyperlink button.
	 */
	private AbstractAction addHyperLinkAction() {
		AbstractAction hyperlinkAction = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Deferred to run on the event thread after the current event has been handled.
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						// Until the hyperlink button exists and is enabled, both Ctrl+K and the
						// button do nothing.
						if (hyperlink != null && hyperlink.isEnabled()) {
							// The dialog works on the pane that the view returns for this fixed
							// name at run time, not on the local pane variable.
							JTextPane pane = detailsView
									.getTextPane("ManPageManualAlarmComments");
							HyperlinkDialog.showDialog(pane);
						}
					}
				});
			}
		};

		return hyperlinkAction;
	}

	private Action addSaveAction() {
		Action saveAction = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// true asks the controller to save; the discard action passes false to the same
				// method.
				detailsView.getController().saveOrDiscardComments(true);
			}
		};
		return saveAction;
	}

	private void setToolBarProperties(JToolBar bar) {
		bar.setBackground(UIManager.getColor("TextArea.background"));
		bar.setFloatable(false);
		bar.setRollover(true);
		bar.add(Box.createVerticalStrut(0));

	}

	private Action addDiscardAction() {
		Action discardAction = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				detailsView.getController().saveOrDiscardComments(false);
			}
		};
		return discardAction;

	}

	private void setAlarmManualEditorAction(JTextPane pane) {

		ActionMap manualEditoractionMap = pane.getActionMap();
		InputMap manualEditorInputMap = pane.getInputMap();

		// Reads the link-activation action from the pane's action map and binds Space to it in the
		// focused input map; if the map holds no such action, the null put removes that name.
		Action hyperLinkAction = manualEditoractionMap
				.get("activate-link-action");

		manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
				"activate-link-action");

		manualEditoractionMap.put("activate-link-action",
				hyperLinkAction);

		// Passing null makes the pane inherit its forward and backward traversal key sets from its
		// parent instead of keeping its own.
		pane.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				null);
		pane.setFocusTraversalKeys(
				KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

	}

	/**
	 * Returns a new filler object for use as a separator. The dimensions of the
	 * filler will match the preferred size of the button.
	 */
	private JComponent makeFiller(AbstractButton button) {
		// The minimum of 0x0 lets the layout shrink the gap, while preferred and maximum equal the
		// button's preferred size; for example, a 20x20 button gives a filler that prefers 20x20.
		Dimension min = new Dimension(0, 0);
		Dimension pref = button.getPreferredSize();

		return new Box.Filler(min, pref, pref);

	}

	private AbstractButton makeButton(String key, Action action,
			boolean toggle) {

		// Keys must be unique in the view's shared map, so calling getUserCommentsPanel a second
		// time on the same view throws here at the save button unless those keys were removed.
		if (detailsView.getEntityDetailsComponentMap().containsKey(key)) {
			throw new IllegalStateException("Key " + key
					+ " is already in use.");
		}

		// The tooltip is the localized message for the key, plus a suffix when one exists; a
		// message M for AlarmCommentsBoldButton gives "M (Ctrl+B)". It is stored as the action's
		// short description, from which the button takes its tooltip.
		StringBuilder tooltip = new StringBuilder(PropertiesHandler.getMessage(
				getClass(), key));

		String shortcutKey = shortcutkeys.get(key);
		if (shortcutKey != null) {
			tooltip.append(" ").append(shortcutKey);
		}

		action.putValue(Action.SHORT_DESCRIPTION, tooltip.toString());

		AbstractButton button = null;
		// Bold, italic and underline are toggles that keep a selected state; their background
		// shows only while MyToggleButton reports itself opaque.
		if (toggle) {
			button = new MyToggleButton(action);

			button.setBackground(UIManager.getColor("Table.background1"));
		} else {
			button = new DFToolButton();
			button.setAction(action);
		}

		button.setName(key);
		button.setActionCommand(key);
		button.setOpaque(false);
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setBorderPainted(false);
		button.setBorder(null);
		button.setFocusable(true);
		button.setFocusTraversalKeysEnabled(true);

		setButtonIcons(key, button);

		button.setIconTextGap(0);
		// Clearing the text after the action is set removes any label the action supplied, leaving
		// an icon-only button.
		button.setText(null);
		button.requestFocus(true);
		detailsView.getEntityDetailsComponentMap().put(key, button);
		return button;
	}

	/**
	 * Loads four 16-pixel icons from the package Bundle in English, using the key plus Enabled,
	 * Pressed, Disabled or Rollover as the entry name; a missing entry makes getString throw
	 * MissingResourceException.
	 */
	protected void setButtonIcons(String key, AbstractButton button) {

		button.setIcon(NbIcon.loadIcon(NbBundle.getBundle(getClass().getPackageName() + ".Bundle",
				Locale.ENGLISH).getString(key + "Enabled"), 16, "enabled"));

		button.setPressedIcon(NbIcon.loadIcon(NbBundle.getBundle(getClass().getPackageName() + ".Bundle",
				Locale.ENGLISH).getString(key + "Pressed"), 16, "pressed"));

		// Using the pressed icon as the selected icon makes an active toggle look pressed.
		button.setSelectedIcon(button.getPressedIcon());

		button.setDisabledIcon(NbIcon.loadIcon(NbBundle.getBundle(getClass().getPackageName() + ".Bundle",
				Locale.ENGLISH).getString(key + "Disabled"), 16, "disabled"));

		button.setRolloverIcon(NbIcon.loadIcon(NbBundle.getBundle(getClass().getPackageName() + ".Bundle",
				Locale.ENGLISH).getString(key + "Rollover"), 16, "rollover"));
	}

	@SuppressWarnings("serial")
	private static class MyToggleButton extends JToggleButton {

		private MyToggleButton(Action action) {
			super(action);
		}

		@Override
		public boolean isOpaque() {
			// makeButton sets opacity to false, so the background is painted only while the button
			// is held down.
			return getModel().isPressed() || super.isOpaque();
		}
	}

}

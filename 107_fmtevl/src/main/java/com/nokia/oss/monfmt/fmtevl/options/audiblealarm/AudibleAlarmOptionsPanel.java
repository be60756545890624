/*
 * Builds the NetBeans options panel for audible-alarm sound rules. A north row holds add, modify
 * and delete buttons plus the sound interval field, the centre holds the scrollable rule table,
 * and a south area holds the error, default-sound and restart messages. store() pushes the table
 * model's criteria map and rule list into AudibleAlarmListOption, then validates and saves the
 * interval, while revert() reloads the stored interval and the table. The default-sound label is
 * static and is replaced by each new panel, so setLabelText always writes to the label of the
 * panel built most recently.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.util.OptionsPanel;
import com.nokia.oss.monfmt.fmtevl.setting.AudibleAlarmListOption;
import com.jalsalor.widgets.text.PTextField;
import com.jalsalor.widgets.text.TextFieldFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

public class AudibleAlarmOptionsPanel extends OptionsPanel {
	private static final long serialVersionUID = 1L;
	private static final String DELETE_SOUND_ACTION_KEY = "delete_sound";
	private static final String INSERT_SOUND_ACTION_KEY = "insert_sound";
	private static final String MODIFY_SOUND_ACTION_KEY = "modify_sound";
	private static final int HEIGHT = 25;
	private static final int FIVE_PIXEL_GAP = 5;
	private static final int TEXTFIELD_COLUMNS = 4;
	/**
	 * Inclusive bounds checked by isValidSoundPollingInterval. The text field itself accepts any
	 * integer from 0 up, so this range is enforced only by the error label and by setSoundInterval
	 * on store.
	 */
	private static final int MIN_INTERVAL = 10;
	private static final int MAX_INTERVAL = 60;
	private static final String ADD_SOUND_RULE_BUTTON = "AddSoundRuleButton";
	private static final String MODIFY_SOUND_RULE_BUTTON = "ModfiySoundRuleButton";
	private static final String DELETE_SOUND_RULE_BUTTON = "DeleteSoundRuleButton";

	private AudibleAlarmTable table;
	private DFButton addButton;
	private DFButton modifyButton;
	private DFButton deleteButton;
	private DFLabel errorLabel;
	private PTextField intervalTextField;
	private static final String RESTART_INFO_MESSAGE_LABEL = "RestartInfoMessageLabel";
	/**
	 * Static and reassigned in initComponents, so setLabelText needs at least one panel to have
	 * been built first.
	 */
	private static DFLabel setInfoLabel;

	private static final Logger LOGGER = Logger.getLogger(AudibleAlarmOptionsPanel.class.getName());

	public AudibleAlarmOptionsPanel() {
		// Order matters: setFocusToOkButton reads this.table, which is created lazily while
		// initComponents lays out the buttons and table.
		initComponents();
		setFocusToOkButton();
	}

	/**
	 * The criteria map and rule cache are saved before the interval. setSoundInterval may show a
	 * dialog and reset the field, but that never undoes the rule changes already stored.
	 */
	public void store() {
		String text = this.intervalTextField.getText();
		AudibleAlarmTableModel audibleAlarmTableModel = (AudibleAlarmTableModel) this.table.getModel();
		AudibleAlarmListOption.getDefault()
				.setSoundAlarmCriteriaSettings(audibleAlarmTableModel.getSoundAlarmCriteriaMap());
		AudibleAlarmListOption.getDefault()
				.populateAudibleAlarmRuleCacheAudibleAlarmTableFlow(audibleAlarmTableModel.getAllSoundRules());
		setSoundInterval(text);
	}

	public void revert() {
		this.intervalTextField.setText(String.valueOf(AudibleAlarmListOption.getDefault().getSoundInterval()));
		this.table.revert();
	}

	private DFLabel getRestartInfoMessageLabel() {

		DFLabel restartInfoLabel = new DFLabel(NbBundle.getMessage(AudibleAlarmListOption.class,
				"AudibleAlarmOptionsPanel.AudibleAlarmsSettingInfo"));
		restartInfoLabel.setName(RESTART_INFO_MESSAGE_LABEL);
		restartInfoLabel.setVisible(true);
		return restartInfoLabel;

	}

	private void initComponents() {
		// A fresh empty label replaces the shared static one each time a panel is built; it ends
		// up between the error and restart messages in the south area.
		setInfoLabel = new DFLabel("");
		setLayout(new BorderLayout());

		DFPanel northPanel = getNorthPanel();
		add(northPanel, BorderLayout.NORTH);
		// Added with no constraint, so BorderLayout puts the table in the centre, where it takes
		// the remaining space.
		add(new JScrollPane(getAlarmCriteriaTable()));
		// Runs after getNorthPanel, whose button getters have already created the table that the
		// key bindings attach to.
		initActionMap(northPanel);

		DFPanel informationPanel = new DFPanel(new BorderLayout());
		informationPanel.add(getErrorLabel(), BorderLayout.NORTH);
		informationPanel.add(getRestartInfoMessageLabel(), BorderLayout.SOUTH);
		informationPanel.add(getSetDefaultSoundInfoMessageLabel());
		add(informationPanel, BorderLayout.SOUTH);
	}

	private Component getSetDefaultSoundInfoMessageLabel() {

		setInfoLabel.setVisible(true);
		setInfoLabel.setForeground(Color.RED);
		return setInfoLabel;
	}

	public static void setLabelText(String labelText) {

		setInfoLabel.setText(labelText);
		setInfoLabel.repaint();
	}

	private void initActionMap(DFPanel northPanel) {
		// Keyboard Sortcut(F2) support for Modify Sound Rule functionality-when user
		// focus is on Alarm Criteria table
		addEntryToKeyMap(getAlarmCriteriaTable(), KeyEvent.VK_F2, MODIFY_SOUND_ACTION_KEY,
				new ModifySoundRuleAction(getAlarmCriteriaTable()), JComponent.WHEN_FOCUSED);
		// Keyboard Sortcut(F2) support for Modify Sound Rule functionality-when user
		// focus is on the Options Window.
		addEntryToKeyMap(northPanel, KeyEvent.VK_F2, MODIFY_SOUND_ACTION_KEY,
				new ModifySoundRuleAction(getAlarmCriteriaTable()), JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Keyboard Sortcut(Insert Key) support for Add Sound Rule functionality-when
		// user focus is on the Options Window.
		addEntryToKeyMap(northPanel, KeyEvent.VK_INSERT, INSERT_SOUND_ACTION_KEY,
				new AddSoundRuleAction(getAlarmCriteriaTable()), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	private void addEntryToKeyMap(JComponent component, int keyCode, String actionName, AbstractAction actionClass,
			int focusType) {
		// The key stroke has no modifiers (0), so for example Shift+F2 does not fire. The shared
		// action name links the input-map entry to the action-map entry.
		component.getInputMap(focusType).put(KeyStroke.getKeyStroke(keyCode, 0), actionName);
		component.getActionMap().put(actionName, actionClass);
	}

	/**
	 * This method adds an action to the Action Map of the table. So when focus is
	 * on the Alarm table and if the user traverses through the component, focus is
	 * landed on the OK button.
	 */
	private void setFocusToOkButton() {
		this.table.getActionMap().put("next", new AbstractAction() {

			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				setFocusOnOKButtonBasedOnText();

			}

		});
	}

	/**
	 * Created once on first call and then reused, so every button, key binding and the selection
	 * listener act on the same table instance.
	 */
	private AudibleAlarmTable getAlarmCriteriaTable() {
		if (this.table == null) {

			this.table = new AudibleAlarmTable();
			this.table.setName("SoundRuleTable");
			this.table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent event) {
					// Modify is enabled only when exactly one row is selected, delete when one or
					// more are. For example, with three rows selected modify is off and delete is
					// on. Both buttons already exist, because getNorthPanel creates them during
					// construction before any selection can occur.
					AudibleAlarmOptionsPanel.this.modifyButton.setEnabled(isSingleRowSelected());
					AudibleAlarmOptionsPanel.this.deleteButton
							.setEnabled(isAnyRowSelected(AudibleAlarmOptionsPanel.this.table.getSelectedRowCount()));
				}

				private boolean isSingleRowSelected() {
					return AudibleAlarmOptionsPanel.this.table.getSelectedRowCount() == 1;
				}

				private boolean isAnyRowSelected(int selectedRow) {
					return selectedRow == 0 ? false : true;
				}
			});

		}
		return this.table;
	}

	private DFPanel getNorthPanel() {

		DFPanel tempPanel = null;
		// The three buttons sit in columns 0 to 2 of a single row, each with a 5-pixel inset on
		// every side.
		DFPanel buttonPanel = new DFPanel(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.insets = new Insets(FIVE_PIXEL_GAP, FIVE_PIXEL_GAP, FIVE_PIXEL_GAP, FIVE_PIXEL_GAP);
		buttonPanel.add(getAddSoundRuleButton(), gridBagConstraints);
		gridBagConstraints.gridx = 1;
		buttonPanel.add(getModifySoundRuleButton(), gridBagConstraints);
		gridBagConstraints.gridx = 2;
		buttonPanel.add(getDeleteSoundRuleButton(), gridBagConstraints);

		// The same constraints object is reused, so the interval label and field keep the 5-pixel
		// insets. weightx is set to 1 only before the field, so the field absorbs any extra width.
		DFPanel soundIntervalPanel = new DFPanel(new GridBagLayout());
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		soundIntervalPanel.add(
				new DFLabel(NbBundle.getMessage(AudibleAlarmOptionsPanel.class, "AudibleAlarmOptionsPanel.interval")),
				gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.weightx = 1;
		soundIntervalPanel.add(getIntervalTextField(), gridBagConstraints);

		tempPanel = new DFPanel(new BorderLayout());
		// The buttons go to the west edge and the interval controls to the east edge of the north
		// strip.
		tempPanel.add(buttonPanel, BorderLayout.WEST);
		tempPanel.add(soundIntervalPanel, BorderLayout.EAST);

		return tempPanel;
	}

	private PTextField getIntervalTextField() {
		// A new field is created and stored on every call, so this getter is meant to run only
		// once, during layout. Its 0 to Integer.MAX_VALUE limits are wider than the 10 to 60 rule
		// applied by updateErrorLabel.
		this.intervalTextField = TextFieldFactory.createIntegerTextField(0, Integer.MAX_VALUE);
		this.intervalTextField.setName("Polling Interval TextField");
		this.intervalTextField.setMandatoryEntry(true);
		this.intervalTextField.setColumns(TEXTFIELD_COLUMNS);
		this.intervalTextField
				.setText(String.valueOf(AudibleAlarmListOption.getDefault().getSoundInterval()));
		this.intervalTextField.addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent event) {
				updateErrorLabel();
			}

			@Override
			public void insertUpdate(DocumentEvent event) {
				updateErrorLabel();
			}

			@Override
			public void changedUpdate(DocumentEvent event) {
				updateErrorLabel();
			}
		});
		return this.intervalTextField;
	}

	/**
	 * Re-evaluated on every edit. Empty text shows the empty-field message, "75" shows the range
	 * message, and "30" hides the label.
	 */
	private void updateErrorLabel() {
		String text = this.intervalTextField.getText();
		if (text.isEmpty()) {
			errorLabel.setText(NbBundle.getMessage(AudibleAlarmOptionsPanel.class,
					"AudibleAlarmOptionsPanel.intervalEmptyError"));
			errorLabel.setVisible(true);
		} else if (!isValidSoundPollingInterval(text)) {
			errorLabel.setText(NbBundle.getMessage(AudibleAlarmOptionsPanel.class,
					"AudibleAlarmOptionsPanel.intervalRangeError"));
			errorLabel.setVisible(true);
		} else {
			errorLabel.setVisible(false);
		}
	}

	/**
	 * Starts hidden and sits in the north slot of the information panel until updateErrorLabel
	 * shows it.
	 */
	private DFLabel getErrorLabel() {
		errorLabel = new DFLabel();
		errorLabel.setForeground(Color.RED);
		// Height is fixed at 25 px; width is kept from the initial preferred size.
		errorLabel.setPreferredSize(new Dimension(errorLabel.getPreferredSize().width, HEIGHT));
		errorLabel.setVisible(false);
		return errorLabel;
	}

	private DFButton getAddSoundRuleButton() {
		this.addButton = new DFButton();
		this.addButton.setName(ADD_SOUND_RULE_BUTTON);
		this.addButton.setAction(new AddSoundRuleAction(getAlarmCriteriaTable()));
		return this.addButton;
	}

	private DFButton getModifySoundRuleButton() {
		this.modifyButton = new DFButton();
		this.modifyButton.setName(MODIFY_SOUND_RULE_BUTTON);
		this.modifyButton.setAction(new ModifySoundRuleAction(getAlarmCriteriaTable()));
		return this.modifyButton;
	}

	private DFButton getDeleteSoundRuleButton() {

		this.deleteButton = new DFButton();
		this.deleteButton.setName(DELETE_SOUND_RULE_BUTTON);
		this.deleteButton.setAction(new DeleteSoundRuleAction(getAlarmCriteriaTable()));
		return this.deleteButton;
	}

	/**
	 * Falls back to the stored interval. For example, with 20 stored and text "" or "5", the
	 * dialog quotes 20, the field is reset to "20", and "20" is written back. Valid text such as
	 * "30" is stored directly.
	 */
	private void setSoundInterval(String text) {
		String soundIntervalText = text;
		if (soundIntervalText.isEmpty() || !isValidSoundPollingInterval(soundIntervalText)) {
			soundIntervalText = String.valueOf(AudibleAlarmListOption.getDefault().getSoundInterval());
			displayInfoDialog(NbBundle.getMessage(AudibleAlarmOptionsPanel.class,
					"AudibleAlarmOptionsPanel.intervalInfoMessage", soundIntervalText));
			this.intervalTextField.setText(soundIntervalText);
		}
		AudibleAlarmListOption.getDefault().setSoundInterval(soundIntervalText);
	}

	private boolean isValidSoundPollingInterval(String text) {
		int interval = Integer.parseInt(text);
		// Both ends are inclusive: 10 and 60 pass, 9 and 61 fail.
		return (interval >= MIN_INTERVAL && interval <= MAX_INTERVAL) ? true : false;
	}

	private void displayInfoDialog(String message) {
		NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.INFORMATION_MESSAGE);
		DialogDisplayer.getDefault().notify(descriptor);

	}

	private void setFocusOnOKButtonBasedOnText() {
		// The enclosing dialog is found from the table, and focus goes to its button whose display
		// name is "OK". If the panel is not inside a dialog, only a warning is logged.
		Dialog dialog = ComponentUtilities.findDialog(this.table);
		if (dialog != null) {
			ComponentUtilities.requestFocusOnButtonBasedOnDisplayName(dialog, "OK");
		} else {
			LOGGER.log(Level.WARNING, "Could not find Parent Dialog");
		}

	}

}

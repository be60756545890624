/*
 * Builds and maintains the Swing form for adding or editing an audible alarm rule. A fixed-size
 * scroll pane holds a grid panel with an alarm-criteria combo box (Severity or Alarm Number), a
 * value control below it, and a bordered sub-panel where the current sound provider lays out its
 * own controls under the sound type combo box. initialize must run first: it creates the
 * controller, the three action listeners and the rule interpreter, each given this panel, and only
 * then builds the components once and hands the stored rule to the interpreter. setControllerPanel
 * and populateControlDependingOnAlarmProperties are the public hooks for swapping the provider
 * controls and the severity or number input in place.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.SoundControlPositionManager;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class is used by {@link SoundCriteriaDialogDisplayer} as a panel of
 * {@link DialogDescriptor}
 * 
 */
public class SoundControlPanel extends DFPanel implements HelpCtx.Provider {

	private static final long serialVersionUID = 1L;
	/**
	 * The UI name of the combo box used to select the sound type.
	 */
	private static final String SOUND_TYPE_COMBO_BOX_NAME = "SoundTypeComboBox";
	/**
	 * The UI name of the label of the sound type combo box.
	 */
	private static final String SOUND_TYPE_LABEL_NAME = "SoundTypeLabel";
	/**
	 * Sub-panel holding the sound type label and combo box, followed by whatever rows the current
	 * provider adds; it is created inside populateSoundCriteriaControls.
	 */
	private DFPanel alarmToneCriteriaPanel;
	private JComboBox soundTypeComboBox;
	/**
	 * Grid panel shown in the scroll pane's viewport; it holds the criteria controls and, from row
	 * 1, the tone sub-panel.
	 */
	private DFPanel alarmPropertiesCriteriaPanel;
	private JScrollPane alarmSoundControllerPanel;
	/**
	 * Starts as the default beep provider from addDefaultProvider; setCurrentProviders replaces
	 * it.
	 */
	private SoundProvider currentProviders;
	private SoundController myController;
	/**
	 * These combo boxes, the labels and the text field are created with the object, so initialize
	 * only fills and places them.
	 */
	private JComboBox alarmPropertiesCriteria = new JComboBox();
	private DFLabel alarmCriteriaLabel = new DFLabel(NbBundle.getMessage(
			SoundControlPanel.class, "SoundControlPanel.SoundCriteriaLabelName"));
	private DFLabel alarmPropertiesCriteriaLabelValue = new DFLabel(NbBundle.getMessage(
			SoundControlPanel.class, "SoundControlPanel.SoundCriteriaLabelValue"));
	private JComboBox alarmSeverityValues = new JComboBox();
	private DFTextField alarmNumberInputField = new DFTextField();
	private SoundSelectorActionListener soundSelectorActionListener;
	private SeverityChangeActionListener severityChangeActionListener;
	private AlarmPropertiesSelectorActionListener alarmPropertiesSelectorActionListener;
	private AudibleAlarmRuleInterpreter audibleAlarmRuleInterpreter;
	/**
	 * Rule passed in for modification; it is only read by doUpdateUI, which forwards it to the
	 * interpreter, and stays null for the add constructor.
	 */
	private AudibleAlarmRule audibleAlarmRule;
	/**
	 * Left false by the no-argument constructor; it selects the help context here and the dialog
	 * title in the displayer.
	 */
	private boolean modify;

	/**
	 * Constructor for modification.
	 * 
	 * @param audibleAlarmRule
	 */
	public SoundControlPanel(AudibleAlarmRule audibleAlarmRule) {
		// Only stored here; nothing is built until initialize is called.
		this.audibleAlarmRule = audibleAlarmRule;
		modify = true;
	}

	/**
	 * Constructor for adding a new rule.
	 */
	public SoundControlPanel() {

	}

	/**
	 * Initialize the {@link SoundControlPanel}
	 */
	public void initialize() {
		// The listeners and interpreter must exist before initializeAlarmSoundControllerPanel,
		// because it registers the listeners on the combo boxes and calls setAudibleAlarmRule,
		// which goes through the interpreter.
		myController = new SoundController(this);
		severityChangeActionListener = new SeverityChangeActionListener(this);
		soundSelectorActionListener = new SoundSelectorActionListener(this);
		alarmPropertiesSelectorActionListener = new AlarmPropertiesSelectorActionListener(
				this);
		audibleAlarmRuleInterpreter = new AudibleAlarmRuleInterpreter(this);
		initializeAlarmSoundControllerPanel();

	}

	/**
	 * It will set the {@link JComponent} to panel which are registered in
	 * {@link SoundProvider}
	 * 
	 * @param oldProvider
	 *            Old Sound provider
	 * @param provider
	 *            New Sound provider
	 */
	public void setControllerPanel(SoundProvider oldProvider,
			SoundProvider provider) {
		// With a null old provider, as from addDefaultProvider, nothing is removed and the new
		// controls are simply appended.
		if (!isNull(oldProvider)) {
			// The old controls leave the sub-panel before oldProvider.remove() is called, and the
			// new provider's rows are laid out only after that.
			removeOldSoundProviderComponents();
			oldProvider.remove();
		}
		addNewSoundProviderComponents(provider);
	}

	/**
	 * Swaps the value control under the criteria combo box, for example the severity combo box for
	 * the alarm number field, using the same column, row and 65/10/17 insets as
	 * addAlarmSeverityValues so the new component takes the same slot.
	 */
	public void populateControlDependingOnAlarmProperties(
			JComponent componentToBeAdded, JComponent componentToBeRemoved) {
		alarmPropertiesCriteriaPanel.remove(componentToBeRemoved);
		GridBagConstraints gbc = SoundControlPositionManager
				.createRightColumnConstraints(0);
		// Use non-zero inset at the top of the labels
		int topPos = 65;
		int leftPos = 10;
		int rightPos = 17;
		gbc.gridheight = 1;
		gbc.insets = new Insets(topPos, leftPos, 0, rightPos);
		alarmPropertiesCriteriaPanel.add(componentToBeAdded, gbc);

	}

	/**
	 * It will update the UI
	 */
	public void updateUIControls() {
		// Refreshes the scroll pane and its contents after components were added or removed.
		alarmSoundControllerPanel.updateUI();

	}

	/**
	 * @return HelpCtx
	 */
	@Override
	public HelpCtx getHelpCtx() {
		// The help ID depends on the constructor used: the rule constructor gives the modify
		// topic, the no-argument one the add topic.
		return isModify() ? new HelpCtx("mondtools,Modify Sound Rule")
				: new HelpCtx("mondtools,Add Sound Rule");
	}

	/**
	 * Returns the {@link SoundController}
	 * 
	 * @return {@link SoundController}
	 */
	public SoundController getController() {
		return myController;
	}

	/**
	 * Get AudibleAlarmRule
	 * 
	 * @return {@link AudibleAlarmRule}
	 */
	public AudibleAlarmRule getAudibleAlarmRule() {
		// Delegates to the interpreter, so the rule comes from the interpreter and not from the
		// audibleAlarmRule field.
		return audibleAlarmRuleInterpreter.getAudibleAlarmRule();
	}

	/**
	 * Set AudibleAlarmRule
	 * 
	 * @param {@link AudibleAlarmRule}
	 */
	public void setAudibleAlarmRule(AudibleAlarmRule audibleAlarmRule) {
		// Delegates to the interpreter; initialize must have run, or the interpreter is still
		// null.
		audibleAlarmRuleInterpreter.setAudibleAlarmRule(audibleAlarmRule);
	}

	/**
	 * Set CurrentProviders
	 * 
	 * @param {@link SoundProvider}
	 */
	public void setCurrentProviders(SoundProvider currentProviders) {
		this.currentProviders = currentProviders;
	}

	/**
	 * Get CurrentProviders
	 * 
	 * @return {@link SoundProvider}
	 */
	public SoundProvider getCurrentProviders() {
		return currentProviders;
	}

	/**
	 * Get isModify
	 * 
	 * @return boolean
	 */
	public boolean isModify() {
		return modify;
	}

	/**
	 * Get AlarmToneCriteriaPanel
	 * 
	 * @return {@link DFPanel}
	 */
	public DFPanel getAlarmToneCriteriaPanel() {
		return alarmToneCriteriaPanel;
	}

	/**
	 * Get SoundTypeComboBox
	 * 
	 * @return {@link JComboBox}
	 */
	public JComboBox getSoundTypeComboBox() {
		return soundTypeComboBox;
	}

	/**
	 * Get AlarmPropertiesCriteriaPanel
	 * 
	 * @return {@link DFPanel}
	 */
	public DFPanel getAlarmPropertiesCriteriaPanel() {
		return alarmPropertiesCriteriaPanel;
	}

	/**
	 * Get AlarmSoundControllerPanel
	 * 
	 * @return {@link JScrollPane}
	 */
	public JScrollPane getAlarmSoundControllerPanel() {
		return alarmSoundControllerPanel;
	}

	/**
	 * Get getAlarmPropertiesCriteria
	 * 
	 * @return {@link JComboBox}
	 */
	public JComboBox getAlarmPropertiesCriteria() {
		return alarmPropertiesCriteria;
	}

	/**
	 * Get AlarmSeverityValues
	 * 
	 * @return {@link JComboBox}
	 */
	public JComboBox getAlarmSeverityValues() {
		return alarmSeverityValues;
	}

	/**
	 * Get AlarmNumberInputField
	 * 
	 * @return {@link JTextField}
	 */
	public JTextField getAlarmNumberInputField() {
		return alarmNumberInputField;
	}

	/**
	 * Return the SoundSelectorActionListener
	 * 
	 * @return {@link SoundSelectorActionListener}
	 */

	public SoundSelectorActionListener getSoundSelectorActionListener() {
		return soundSelectorActionListener;

	}

	/**
	 * Initialize the AlarmSoundControllerPanel
	 */

	private void initializeAlarmSoundControllerPanel() {
		// Builds the scroll pane and everything inside it only on the first call; later calls only
		// pass the stored rule to the interpreter again and add the pane to this panel.
		if (isNull(alarmSoundControllerPanel)) {
			alarmSoundControllerPanel = new JScrollPane();
			// Combo box items are added before the listeners are attached, so filling them does
			// not trigger selection handling.
			initializeAlarmPropertiesCriteria();
			initializeAlarmSeverityValues();
			populateAlarmSoundControllerPanel();
		}
		// Runs after the components exist, because the interpreter reads and sets them through
		// this panel's getters.
		doUpdateUI();
		addToMainPanel();
	}

	private void addToMainPanel() {
		add(alarmSoundControllerPanel);

	}

	private void populateAlarmSoundControllerPanel() {
		// Both sides of the scroll pane are fixed at 425 pixels, and both scroll bars are switched
		// off, so content that does not fit is not scrollable.
		int dimension = 425;
		alarmSoundControllerPanel
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		alarmSoundControllerPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		alarmSoundControllerPanel
				.setViewportView(createAlarmPropertiesCriteriaPanel());
		alarmSoundControllerPanel.setPreferredSize(new Dimension(dimension,
				dimension));
		alarmSoundControllerPanel.validate();

	}

	private void initializeAlarmSeverityValues() {
		// The severity items match the keys in SoundPlayCounter, which gives a play count of 3, 2
		// or 1 for them.
		alarmSeverityValues.setName("AlarmSeverityComboBox");
		alarmSeverityValues.addItem("Critical");
		alarmSeverityValues.addItem("Major");
		alarmSeverityValues.addItem("Minor");
		// The listener is attached after the three items are added, so the items added here do not
		// reach it.
		alarmSeverityValues.addActionListener(severityChangeActionListener);

	}

	private void initializeAlarmPropertiesCriteria() {
		alarmPropertiesCriteria.setName("AlarmCriteriaComboBox");
		// Only two criteria exist; the listener for this combo box is attached later, in
		// addAlarmPropertiesCriteria.
		alarmPropertiesCriteria.addItem("Severity");
		alarmPropertiesCriteria.addItem("Alarm Number");

	}

	private void doUpdateUI() {
		// The scroll pane is hidden while the interpreter applies the rule and is shown again
		// afterwards.
		alarmSoundControllerPanel.setVisible(false);
		setAudibleAlarmRule(audibleAlarmRule);
		alarmSoundControllerPanel.setVisible(true);

	}

	private JPanel createAlarmPropertiesCriteriaPanel() {
		// Lazily built: the criteria controls must come first because
		// populateAlarmCriteriaControls creates the panel that populateSoundCriteriaControls then
		// adds the tone sub-panel to.
		if (isNull(alarmPropertiesCriteriaPanel)) {
			populateAlarmCriteriaControls();
			populateSoundCriteriaControls();

		}
		return alarmPropertiesCriteriaPanel;
	}

	private void populateAlarmCriteriaControls() {
		alarmPropertiesCriteriaPanel = new DFPanel();
		alarmPropertiesCriteriaPanel.setForegroundArea(true);
		alarmPropertiesCriteriaPanel.setLayout(new GridBagLayout());

		addAlarmCriteriaLabel();
		addAlarmPropertiesCriteria();
		addAlarmPropertiesCriteriaValueLabel();
		addAlarmSeverityValues();
		// The number field is only configured here and not added; it reaches the panel when
		// populateControlDependingOnAlarmProperties swaps it in for the severity combo box.
		populateAlarmNumberInputField();

	}

	private void populateAlarmNumberInputField() {
		int textBoxSize = 25;
		alarmNumberInputField.setName("AlarmNumberTextBox");
		alarmNumberInputField.setColumns(textBoxSize);
		alarmNumberInputField.setToolTipText(NbBundle.getMessage(
				SoundControlPanel.class,
				"SoundControlPanel.AlarmNumberToolTip"));

	}

	private void addAlarmSeverityValues() {
		// Use non-zero inset at the top of the combo box
		int topPos = 65;
		int leftPos = 10;
		int rightPos = 17;
		GridBagConstraints gbc = SoundControlPositionManager
				.createRightColumnConstraints(0);
		gbc.gridheight = 1;
		gbc.insets = new Insets(topPos, leftPos, 0, rightPos);
		alarmPropertiesCriteriaPanel.add(alarmSeverityValues, gbc);
	}

	private void addAlarmPropertiesCriteriaValueLabel() {
		// Use non-zero inset at the top of the label
		int topPos = 65;
		int leftPos = 15;
		GridBagConstraints gbc = SoundControlPositionManager
				.createLeftColumnConstraints(0);
		gbc.gridheight = 1;
		// Use non-zero inset at the top of the labels
		gbc.insets = new Insets(topPos, leftPos, 0, 2);

		alarmPropertiesCriteriaPanel.add(alarmPropertiesCriteriaLabelValue,
				gbc);

	}

	private void addAlarmPropertiesCriteria() {
		// Use non-zero inset at the top of the combo box
		int topPos = 12;
		int leftPos = 10;
		int rightPos = 17;
		GridBagConstraints gbc = SoundControlPositionManager
				.createRightColumnConstraints(0);
		gbc.gridheight = 1;
		gbc.insets = new Insets(topPos, leftPos, 0, rightPos);
		alarmPropertiesCriteriaPanel.add(alarmPropertiesCriteria, gbc);
		// Attached only after the combo box is filled in initializeAlarmPropertiesCriteria, so the
		// items added earlier do not reach this listener.
		alarmPropertiesCriteria
				.addActionListener(alarmPropertiesSelectorActionListener);

	}

	private void addAlarmCriteriaLabel() {
		// Use non-zero inset at the top of the label
		int topPos = 12;
		int leftPos = 15;
		GridBagConstraints gbc = SoundControlPositionManager
				.createLeftColumnConstraints(0);
		gbc.gridheight = 1;
		// Use non-zero inset at the top of the labels
		gbc.insets = new Insets(topPos, leftPos, 0, 2);
		alarmCriteriaLabel.setVisible(true);
		alarmPropertiesCriteriaPanel.add(alarmCriteriaLabel, gbc);

	}

	private void populateSoundCriteriaControls() {
		alarmToneCriteriaPanel = new DFPanel();
		alarmToneCriteriaPanel.setForegroundArea(true);
		alarmToneCriteriaPanel.setLayout(new GridBagLayout());
		addSoundTypeLabel();
		addSoundTypeValues();
		// The provider rows are laid out before the sub-panel is given its border and placed in
		// the outer grid.
		addDefaultProvider();
		Border lineBorder = BorderFactory.createLineBorder(Color.GRAY);
		alarmToneCriteriaPanel.setBorder(lineBorder);
		addAlarmToneCriteriaPanel();
		addOutlineBox();
	}

	private void addDefaultProvider() {
		// The default play count is the one for Critical, which is 3, matching the first item of
		// the severity combo box.
		currentProviders = SoundProviderFactory
				.getDefaultSoundProvider(SoundPlayCounter
						.getSoundPlayCounter("Critical"));
		setControllerPanel(null, currentProviders);

	}

	private void addSoundTypeValues() {

		// Each sound type from the repository becomes one combo box item; the first item added
		// becomes the selected one.
		List<String> filetypes = SoundProviderRepository.getInstance()
				.getAvailableSoundTypes();
		soundTypeComboBox = new JComboBox();
		addSoundFileType(filetypes);
		soundTypeComboBox.setName(SOUND_TYPE_COMBO_BOX_NAME);
		// The listener is attached only after addSoundFileType has filled the combo box, so
		// filling it does not reach the listener.
		soundTypeComboBox.addActionListener(soundSelectorActionListener);

		// Use non-zero inset at the top of the combo box
		int topPos = 5;
		int leftPos = 0;
		int rightPos = 8;
		GridBagConstraints gbc = SoundControlPositionManager
				.createRightColumnConstraints(0);
		gbc.insets = new Insets(topPos, leftPos, 2, rightPos);
		alarmToneCriteriaPanel.add(soundTypeComboBox, gbc);

	}

	private void addSoundFileType(List<String> filetypes) {
		for (String fileName : filetypes) {
			soundTypeComboBox.addItem(fileName);
		}

	}

	private void addSoundTypeLabel() {
		DFLabel soundTypeLabels = new DFLabel(NbBundle.getMessage(
				SoundControlPanel.class, "SoundControlPanel.SoundTypeLabelName"));
		// This name and the combo box name are what removeOldSoundProviderComponents checks, by
		// prefix, to keep these two controls when providers change.
		soundTypeLabels.setName(SOUND_TYPE_LABEL_NAME);
		alarmToneCriteriaPanel.add(soundTypeLabels,
				SoundControlPositionManager.createLeftColumnConstraints(0));

	}

	private void addOutlineBox() {

		int leftRightPos = 5;
		int topBottomPos = 3;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTH;
		// A 2-pixel strut that takes all spare space (weights of 1 and REMAINDER width and height)
		// so the other rows keep their preferred size.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(topBottomPos, leftRightPos, topBottomPos,
				leftRightPos);

		alarmPropertiesCriteriaPanel.add(Box.createVerticalStrut(2), gbc);

	}

	private void addAlarmToneCriteriaPanel() {
		int topPos = 30;
		int leftBottomRightPos = 8;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		// weighty of 0 keeps the tone sub-panel at its preferred height; the outline box strut
		// placed after it takes the extra vertical space.
		gbc.weighty = 0;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(topPos, leftBottomRightPos, leftBottomRightPos,
				leftBottomRightPos);
		alarmPropertiesCriteriaPanel.add(alarmToneCriteriaPanel, gbc);
	}

	private void addNewSoundProviderComponents(SoundProvider provider) {
		// Row 0 holds the sound type label and combo box, so the provider rows start at row 1 with
		// a separator. For example, if the provider fills rows 2 and 3 and returns 4, the
		// stretching strut goes to row 4.
		int line = 1;
		SoundControlPositionManager.addParagraphSeparator(line++,
				alarmToneCriteriaPanel);
		// The provider adds its controls starting at the given row and returns the next free row.
		line = provider.setControllerPanel(alarmToneCriteriaPanel, line);

		// Add to the bottom of the stack, make it stretch vertically
		GridBagConstraints gbc = SoundControlPositionManager
				.createLeftColumnConstraints(line++);
		// The final strut takes all spare height below the provider controls, keeping them packed
		// at the top.
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weighty = 1;
		alarmToneCriteriaPanel.add(Box.createVerticalStrut(2), gbc);

	}

	private void removeOldSoundProviderComponents() {
		for (Component component : alarmToneCriteriaPanel.getComponents()) {
			// Keep the sound type combo box and its label
			String name = component.getName();
			// Components without a name (the separator and the struts) are removed along with the
			// provider's controls, so the panel is empty again for the next provider's rows.
			if (isNull(name)
					|| !(name.startsWith(SOUND_TYPE_COMBO_BOX_NAME) || name
							.startsWith(SOUND_TYPE_LABEL_NAME))) {

				WindowsManager.removeAndDestroyComponent(component,
						alarmToneCriteriaPanel);
			}

		}
	}

	private boolean isNull(Object object) {
		return object == null;
	}

}

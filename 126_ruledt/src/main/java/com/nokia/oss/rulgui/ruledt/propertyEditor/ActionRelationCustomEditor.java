/*
 * Builds a Swing panel that edits an array of rule-action values, one row per entry, with the
 * entry's type string choosing the widget: combo boxes for grouping and relation choices, check
 * boxes and radio buttons for acknowledge, cancel and duplicate options, and text fields for typed
 * values. The prefixes, suffixes, types and values arrays are read in parallel by index. The panel
 * is its own document, action and item listener, so each edit is written straight back into the
 * values array that getValues hands out. Text edits re-run getValue over every index, which
 * validates alarm variables and integers, reports errors through ErrorManager and falls back to
 * earlier or initial values.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.visitors.AlarmRelationVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.MORelationVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;
import com.nokia.oss.rulgui.ruledt.validator.IntegerValueValidator;
import com.nokia.oss.rulgui.ruledt.validator.PositiveIntegerValidator;
import com.nokia.oss.rulgui.ruledt.validator.ValidationData;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;

/**
 * Every widget created here reports to this same object, so each handler finds the edited entry by
 * comparing the event source with the stored widget fields.
 */
public class ActionRelationCustomEditor extends JPanel implements DocumentListener, ActionListener, ItemListener {


	/**
	 * Stored in values index 2 when the duplicate check box is cleared; the build step treats any
	 * value other than the counted text as unchecked.
	 */
	private static final String DUPLICATE_ALARMS_ARE_NOT_COUNTED = "and duplicate alarms are not counted";

	/**
	 * Stored in values index 2 when the duplicate check box is ticked, and matched at build time
	 * to pre-tick the box.
	 */
	private static final String DUPLICATE_ALARMS_ARE_COUNTED = "and duplicate alarms are counted";
	private static final long serialVersionUID = 1L;

	private String[] myPrefixes = null;

	private String[] mySuffixes = null;

	private String[] myTypes = null;

	private String[] myValues = null;

	/**
	 * Snapshot taken before addValueWidgets fills null entries with defaults; getValue restores
	 * from it when some typed fields are emptied.
	 */
	private String[] initialValues = null;

	/**
	 * One slot per value index; only relation, attribute and text-attribute rows put a combo box
	 * here, and other slots stay null.
	 */
	private JComboBox[] myComboBox = null;

	/**
	 * Single grouping selector; the index it writes to is kept in groupingIndex.
	 */
	private JComboBox groupingCombobox = null;

	private String myInfoText = null;

	private String comboBoxTextName = " ComboBox";

	private String checkBoxTextName = " CheckBox";

	/**
	 * Per-index text fields, null for rows that use another widget.
	 */
	private JTextField[] myEditableField;
	private JLabel[] myPrefixLabel;
	private JLabel[] mySuffixLabel;
	private JPanel cancelCorrelatingGroupPanel;
	private JRadioButton cancelCorrelatedEventsButton;
	private JRadioButton unackCorrelatedEventsButton;
	private ButtonGroup logicalGroupCancelCorrelating;

	/**
	 * Seeded from values[1], then overwritten by getValue with the value being re-read, so a
	 * failed integer check can hand back the value held before the edit.
	 */
	private String oldIntValue = null;

	/**
	 * Seeded from values[0] and, like oldIntValue, reset by getValue before validation; returned
	 * when an alarm variable is rejected.
	 */
	private String oldAlarmValue = null;

	private boolean isAckCorrelatedEventsChecked = false;

	private boolean isCancelCorrelatedEventsChecked = false;

	private boolean isDuplicateAlarmsConsideredInCountRule = false;



	/**
	 * Localized grouping labels; groupBackward holds plain strings at the same indexes so a stored
	 * value in either form selects the same entry.
	 */
	private String [] group = {PropertiesHandler
			.getMessage(RuleActionVisitor.class, "grouping.groupSS"),PropertiesHandler
			.getMessage(RuleActionVisitor.class, "grouping.groupSM"),PropertiesHandler
			.getMessage(RuleActionVisitor.class, "grouping.groupMS"),PropertiesHandler
			.getMessage(RuleActionVisitor.class, "grouping.groupMM")};

	private String [] groupBackward = {"Single MO,Single AN","Single MO,Multiple AN","Multiple MO,Single AN","Multiple MO,Multiple AN"};

	private int  groupingIndex = 0;

	private int ackCorrelationIndex = 0;

	private javax.swing.JCheckBox myCheckBoxes = null;

	private javax.swing.JTextField newAlarmField = null;

	private javax.swing.JCheckBox myAckCorrelatedEventsCheckBox = null;

	private JCheckBox myDuplicateAlarmforCountCheckBox = null;

	/**
	 * Set when an acknowledge or cancel row is built; buildUI then places the info widgets eight
	 * rows lower instead of one.
	 */
	private boolean additionalComponents;

	private javax.swing.JCheckBox cancelCorrelatedAlarmsCheckBox = null;

	/**
	 * Stays -1 until a cancel row is built, so the cancel handlers assume that row exists.
	 */
	private int cancelCorrelateIndex = -1;

	private static final String EMPTY = "";

	/**
	 * values must hold at least one entry, and prefixes, suffixes and types must be at least as
	 * long as values, since all are indexed by the same loop.
	 */
	public ActionRelationCustomEditor(String[] prefixes, String[] suffixes, String[] types, String infoText, String[] values) {

		oldAlarmValue = values[0];
		if(values.length>1){
			oldIntValue = values[1];
		}

		myPrefixes = prefixes;

		mySuffixes = suffixes;

		myTypes = types;

		myInfoText = infoText;

		myValues = values;
		// Copied before any default is filled in, so an entry passed as null stays null here.
		initialValues = Arrays.copyOf(myValues, myValues.length);
		myComboBox = new JComboBox[values.length];
		// Placeholder only; a GroupingTypes row builds a new combo box and replaces it.
		groupingCombobox = new JComboBox<String>(group);
		myEditableField =new JTextField[myValues.length];
		myPrefixLabel =new JLabel[myPrefixes.length];
		mySuffixLabel =new JLabel[mySuffixes.length];
		buildUI();
	}

	/**
	 * Hands out the live array, not a copy, so later widget events keep changing what the caller
	 * holds.
	 */
	public String[] getValues() {

		return myValues;
	}

	private void buildUI() {

		setLayout(new java.awt.GridBagLayout());

		// Returns values.length, the number of rows already used, so the info widgets start below
		// them.
		int line = addValueWidgets(this);

		if(additionalComponents){
			EditorsHelper.addInfoWidgets(this, line + 8, myInfoText);
		}else {
			EditorsHelper.addInfoWidgets(this, line + 1, myInfoText);   
		}   

		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
	}


	/**
	 * For each index adds a prefix label, a widget chosen by the type string, and a suffix label
	 * whose REMAINDER width ends the GridBag row; returns the row count.
	 */
	protected int addValueWidgets(JPanel panel) {

		int i;
		for (i = 0; i < myValues.length; i++) {

			myPrefixLabel[i] = new JLabel(myPrefixes[i]);

			GridBagConstraints gBagConstraint = new java.awt.GridBagConstraints();

			gBagConstraint.weightx = 1.0;

			gBagConstraint.weighty = 0.0;

			gBagConstraint.anchor = java.awt.GridBagConstraints.WEST;

			gBagConstraint.insets = new java.awt.Insets(10, 5, 0, 0);

			panel.add(myPrefixLabel[i], gBagConstraint);


			// Every type except CreateNewAlarm gets a fresh constraint that stretches the widget
			// horizontally; CreateNewAlarm builds its own further down.
			if(!myTypes[i].equals("CreateNewAlarm")){

				gBagConstraint = new java.awt.GridBagConstraints();

				gBagConstraint.weightx = 1.0;

				gBagConstraint.weighty = 0.0;

				gBagConstraint.insets = new java.awt.Insets(10, 0, 0, 0);

				gBagConstraint.fill = java.awt.GridBagConstraints.HORIZONTAL;
			}

			if(myTypes[i].equals("GroupingTypes")){

				groupingIndex = i;

				myEditableField[i] = null;
				// Reads types 0 to 2, so a grouping row needs at least three type entries; when it
				// holds, only the first two grouping choices are offered.
				if(myTypes[0] == myTypes[1] && !myTypes[2].equals("Integer"))
				{
					group = new String[]{PropertiesHandler
							.getMessage(RuleActionVisitor.class, "grouping.groupSS"),PropertiesHandler
							.getMessage(RuleActionVisitor.class, "grouping.groupSM")};

					groupBackward = new String[]{"Single MO,Single AN","Single MO,Multiple AN"};
				}

				groupingCombobox = new JComboBox<String>(group);

				// Example: a stored "Single MO,Multiple AN" matches groupBackward[1] and selects
				// index 1, while the stored string itself stays unchanged until the user picks
				// again.
				for(int count = 0; count < group.length; count++){
					if(myValues[i] != null && (myValues[i].equals(group[count]) || myValues[i].equals(groupBackward[count]))){				
						groupingCombobox.setSelectedIndex(count);


					}


				}
				//If grouping type reading from the action rule property panel is null
				//then setting the value to the first index of the list.
				if(myValues[i] == null){
					myValues[i] = group[0];
				}
				groupingCombobox.addActionListener(this);


				groupingCombobox.setName( myPrefixes[i] + comboBoxTextName );

				panel.add(groupingCombobox, gBagConstraint);
			}else if(myTypes[i].equals("DuplicateAlarm")){

				// The listener is registered before setSelected, so pre-ticking fires
				// itemStateChanged and rewrites values[2]; clearing an already unticked box fires
				// nothing and leaves the stored value as passed.
				myDuplicateAlarmforCountCheckBox  = new JCheckBox(PropertiesHandler
						.getMessage(RuleActionVisitor.class, "duplicateAlarms"));                                                      
				myDuplicateAlarmforCountCheckBox.setName(PropertiesHandler
						.getMessage(RuleActionVisitor.class, "duplicateAlarms") + checkBoxTextName);
				myDuplicateAlarmforCountCheckBox.addItemListener(this);
				panel.add(myDuplicateAlarmforCountCheckBox , gBagConstraint);

				if(myValues[i] != null && myValues[i].equals(DUPLICATE_ALARMS_ARE_COUNTED)){
					myDuplicateAlarmforCountCheckBox.setSelected(true);
				}else{
					myDuplicateAlarmforCountCheckBox.setSelected(false);
				}
			}
			else if (myTypes[i].equals("MORelation")) {

				myEditableField[i] = null;

				String[] moRelations = MORelationVisitorImpl.getRelationDisplayNames();

				myComboBox[i] =  new JComboBox<String>(moRelations);

				// A stored name that matches none of the display names leaves the first entry
				// shown but keeps the stored value untouched.
				for (int j = 0; j < moRelations.length; j++ ) {
					if (myValues[i] != null && myValues[i].equals(moRelations[j])) {
						myComboBox[i].setSelectedIndex(j);
					}
				}

				// A null entry takes the first name, which matches what the combo box shows by
				// default.
				if (myValues[i] == null) {
					myValues[i] = moRelations[0];
				}

				myComboBox[i].addActionListener(this);

				myComboBox[i].setName( myPrefixes[i] + comboBoxTextName );

				panel.add(myComboBox[i], gBagConstraint);
			} 
			else if (myTypes[i].equals("AlarmRelation")) {

				myEditableField[i] = null;

				String[] alarmRelations = AlarmRelationVisitorImpl.getRelationDisplayNames();

				myComboBox[i] =  new JComboBox<String>(alarmRelations);

				for (int j = 0; j < alarmRelations.length; j++ ) {
					if (myValues[i] != null && myValues[i].equals(alarmRelations[j])) {
						myComboBox[i].setSelectedIndex(j);
					}
				}

				if (myValues[i] == null) {

					myValues[i] = alarmRelations[0];

				}

				myComboBox[i].addActionListener(this);

				myComboBox[i].setName( myPrefixes[i] + comboBoxTextName );

				panel.add(myComboBox[i], gBagConstraint);
			}else if (myTypes[i].equals("AlarmAttribute")) {

				myEditableField[i] = null;

				String[] alarmProperties = AlarmRelationVisitorImpl.getPropertyDisplayNames();

				myComboBox[i] =  new JComboBox<String>(alarmProperties);

				for (int j = 0; j <  alarmProperties.length; j++ ) {

					if (myValues[i] != null && myValues[i].equals( alarmProperties[j])) {

						myComboBox[i].setSelectedIndex(j);

					}

				}

				if (myValues[i] == null){

					myValues[i] =  alarmProperties[0];
				}

				myComboBox[i].setName( myPrefixes[i] + comboBoxTextName );

				myComboBox[i].addActionListener(this);

				myComboBox[i].setName( myPrefixes[i] + comboBoxTextName );

				panel.add(myComboBox[i], gBagConstraint);
			}

			else if (myTypes[i].equals("AlarmTextAttribute")) {

				// Text-attribute rows follow the same combo pattern, built by
				// buildTextModulationComboBox.
				JComboBox comboBox = buildTextModulationComboBox(i);
				panel.add(comboBox, gBagConstraint);
			}

			else if (myTypes[i].equals("AcknowledgeCompressedAlarm") || myTypes[i].equals("AcknowledgeSuppressedAlarm")
					|| myTypes[i].equals("AcknowledgeCountedAlarm")) {

				// Any non-null stored value counts as ticked; since the listener is added first,
				// pre-ticking makes itemStateChanged replace the stored value with the check box
				// text.
				myEditableField[i] = null;
				additionalComponents = true;
				if(myTypes[i].equals("AcknowledgeCompressedAlarm")){
					myAckCorrelatedEventsCheckBox  = new JCheckBox(PropertiesHandler
							.getMessage(RuleActionVisitor.class, "AckGroupCompressed"));
					myAckCorrelatedEventsCheckBox.setName(PropertiesHandler
							.getMessage(RuleActionVisitor.class, "AckGroupCompressed") + checkBoxTextName); 
				}else if(myTypes[i].equals("AcknowledgeSuppressedAlarm")){
					myAckCorrelatedEventsCheckBox  = new JCheckBox(PropertiesHandler
							.getMessage(RuleActionVisitor.class, "AckGroupSuppressed"));

					myAckCorrelatedEventsCheckBox.setName(PropertiesHandler
							.getMessage(RuleActionVisitor.class, "AckGroupSuppressed") + checkBoxTextName);
				}else if(myTypes[i].equals("AcknowledgeCountedAlarm")){
					myAckCorrelatedEventsCheckBox  = new JCheckBox(PropertiesHandler
							.getMessage(RuleActionVisitor.class, "AckGroupCounted"));

					myAckCorrelatedEventsCheckBox.setName(PropertiesHandler
							.getMessage(RuleActionVisitor.class, "AckGroupCounted") + checkBoxTextName);

				}

				ackCorrelationIndex = i;

				myAckCorrelatedEventsCheckBox.addItemListener(this);

				if(myValues[i] == null){

					myAckCorrelatedEventsCheckBox.setSelected(false);

					myValues[ackCorrelationIndex] = null;

				}else{

					myAckCorrelatedEventsCheckBox.setSelected(true);

				}

				panel.add(myAckCorrelatedEventsCheckBox, gBagConstraint);
			}else if(myTypes[i].equals("CancelCompressedAlarms") || myTypes[i].equals("CancelSuppressedAlarms")
					|| myTypes[i].equals("CancelCountAlarms")){

				myEditableField[i] = null;
				additionalComponents = true;
				if(myTypes[i].equals("CancelCompressedAlarms")){
					// Each cancel variant passes its own three message keys: the check box label,
					// the cancel radio label and the unacknowledge radio label.
					createCancelCorrelatedGroupWidget("CancelGroupCompressed", "CancelCompressed", "UnackCompressedOnCancel");
				}
				else  if(myTypes[i].equals("CancelCountAlarms")){
					createCancelCorrelatedGroupWidget("CancelGroupCounted", "CancelCounted", "UnackCountedOnCancel");
				}
				else  if(myTypes[i].equals("CancelSuppressedAlarms")){
					createCancelCorrelatedGroupWidget("CancelGroupSuppressed", "CancelSuppressed", "UnackSuppressedOnCancel");
				}

				cancelCorrelateIndex = i;
				// Listeners are added before the initial state is set, so pre-ticking below runs
				// the SELECTED branch of itemStateChanged, which enables the radio panel and
				// selects the radio whose text matches the stored value.
				cancelCorrelatedEventsButton.addItemListener(this);
				unackCorrelatedEventsButton.addItemListener(this);
				cancelCorrelatedAlarmsCheckBox.addItemListener(this);
				// With no stored value the radio panel starts disabled and both buttons
				// unselected.
				if(myValues[i] == null){

					cancelCorrelatedAlarmsCheckBox.setSelected(false);

					myValues[cancelCorrelateIndex] = null;
					cancelCorrelatedEventsButton.setSelected(false);
					unackCorrelatedEventsButton.setSelected(false);
					logicalGroupCancelCorrelating.setSelected(logicalGroupCancelCorrelating.getSelection(), false);
					changePanelComponentsStatus(cancelCorrelatingGroupPanel, false);
					cancelCorrelatingGroupPanel.setEnabled(false);
				}else{

					cancelCorrelatedAlarmsCheckBox.setSelected(true);

				}
				// The radio panel is wrapped in its own panel and placed in column 1 beside the
				// check box.
				DFPanel cancelPanel = new DFPanel(new GridBagLayout());
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx =0;
				gridBagConstraints.gridy=0;
				gridBagConstraints.anchor =GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets (0,0,0,0);
				cancelPanel.add(cancelCorrelatingGroupPanel, gridBagConstraints);
				panel.add(cancelCorrelatedAlarmsCheckBox, gBagConstraint);
				gBagConstraint.weightx = 1.0;

				gBagConstraint.weighty = 0.0;
				gBagConstraint.gridx = 1;
				// -1 is GridBagConstraints.RELATIVE, placing the wrapper right after the check box
				// in the same row.
				gBagConstraint.gridy = -1;
				gBagConstraint.insets = new Insets (0,2,0,0);
				gBagConstraint.fill = GridBagConstraints.WEST;

				panel.add(cancelPanel, gBagConstraint);
			} 
			else if(!myTypes[i].equals("CreateNewAlarm")){

				myComboBox[i] = null;

				groupingCombobox = null;

				myEditableField[i] = new JTextField(5);

				myEditableField[i].setName( myPrefixes[i] + " TextField" );

				if (myValues[i] != null) {

					myEditableField[i].setText(getText(i));

				}

				myEditableField[i].getDocument().addDocumentListener(this);

				panel.add(myEditableField[i], gBagConstraint);

			} else if(myTypes[i].equals("CreateNewAlarm")){

				// Uses its own constraint anchored at the line start, without the horizontal fill
				// used by the other rows.
				gBagConstraint = new java.awt.GridBagConstraints();

				gBagConstraint.weightx = 1.0;

				gBagConstraint.weighty = 0.0;

				gBagConstraint.anchor = java.awt.GridBagConstraints.LINE_START;

				gBagConstraint.insets = new java.awt.Insets(10, 0, 0, 0);

				myEditableField[i] = null;

				newAlarmField = new JTextField(5);

				newAlarmField.setName( myPrefixes[i] + " TextField" );

				myCheckBoxes = new JCheckBox(PropertiesHandler
						.getMessage(RuleActionVisitor.class, "CreateNewEvent") + " ");

				myCheckBoxes.setName(PropertiesHandler
						.getMessage(RuleActionVisitor.class, "CreateNewEvent") +" "+ checkBoxTextName);

				// getText drops the leading A, so a stored "AB" shows as "B".
				if ((myValues[i]) != null ) {

					newAlarmField.setText(getText(i));

				}else{

					newAlarmField.setEnabled(false);

				}

				// A null or empty value leaves the box unticked and the field disabled, so an
				// empty alarm is off; any text ticks the box and enables the field.
				if(newAlarmField.getText().equals("")){

					myCheckBoxes.setSelected(false);

					newAlarmField.setText(null);

					newAlarmField.setEnabled(false);
				}else{

					myCheckBoxes.setSelected(true);

					newAlarmField.setEnabled(true);

				}

				// Added after the initial state is set, so building the row fires no item event.
				myCheckBoxes.addItemListener(this);

				panel.add(myCheckBoxes, gBagConstraint);

				newAlarmField.getDocument().addDocumentListener(this);

				panel.add(newAlarmField, gBagConstraint);
			}

			// Fresh constraint so the suffix label ends the row regardless of what the widget
			// used.
			gBagConstraint = new java.awt.GridBagConstraints();

			gBagConstraint.weightx = 1.0;

			gBagConstraint.weighty = 0.0;

			gBagConstraint.gridwidth = GridBagConstraints.REMAINDER;

			gBagConstraint.anchor = java.awt.GridBagConstraints.WEST;

			gBagConstraint.insets = new java.awt.Insets(10, 2, 0, 0);

			mySuffixLabel[i] = new javax.swing.JLabel(mySuffixes[i]);

			panel.add(mySuffixLabel[i], gBagConstraint);



		}

		return i;
	}

	/**
	 * Fills the combo box with alarm text values, selects the one equal to the stored value, and
	 * replaces a null value with the first entry.
	 */
	private JComboBox buildTextModulationComboBox(int i) {
		myEditableField[i] = null;

		String[] alarmTextProperties = AlarmRelationVisitorImpl.getAlarmTextValues();

		 myComboBox[i] =  new JComboBox<String>(alarmTextProperties);

		for (int j = 0; j <  alarmTextProperties.length; j++ ) {

			if (myValues[i] != null && myValues[i].equals( alarmTextProperties[j])) {

				myComboBox[i].setSelectedIndex(j);

			}
		}

		if (myValues[i] == null){

			myValues[i] =  alarmTextProperties[0];
		}

		myComboBox[i].setName( myPrefixes[i] + comboBoxTextName );

		myComboBox[i].addActionListener(this);
		return myComboBox[i];
	}

	/**
	 * Creates the cancel check box and a two-button radio group stacked in rows 0 and 1; the
	 * fields it sets are replaced on each call, so only the last cancel row built is tracked.
	 */
	private void createCancelCorrelatedGroupWidget(String cancelCorrelatedCompressedAlarm, String cancelCorrelatedCompressed,
			String cancelcorrelatedOnCancel) {
		cancelCorrelatedAlarmsCheckBox  = new JCheckBox(PropertiesHandler
				.getMessage(RuleActionVisitor.class, cancelCorrelatedCompressedAlarm));                                                      
		cancelCorrelatedAlarmsCheckBox.setName(PropertiesHandler
				.getMessage(RuleActionVisitor.class, cancelCorrelatedCompressedAlarm) + checkBoxTextName); 
		cancelCorrelatingGroupPanel = new JPanel(new GridBagLayout());

		cancelCorrelatedEventsButton = new JRadioButton();
		unackCorrelatedEventsButton = new JRadioButton();
		cancelCorrelatedEventsButton.setText(PropertiesHandler
				.getMessage(RuleActionVisitor.class, cancelCorrelatedCompressed));

		unackCorrelatedEventsButton.setText(PropertiesHandler
				.getMessage(RuleActionVisitor.class, cancelcorrelatedOnCancel));

		logicalGroupCancelCorrelating = new ButtonGroup();
		logicalGroupCancelCorrelating.add(cancelCorrelatedEventsButton);
		logicalGroupCancelCorrelating.add(unackCorrelatedEventsButton);
		GridBagConstraints forGroup1And2 = new GridBagConstraints();  
		forGroup1And2.gridx =0;
		forGroup1And2.gridy =0;
		forGroup1And2.anchor =GridBagConstraints.WEST;
		cancelCorrelatingGroupPanel.add(cancelCorrelatedEventsButton, forGroup1And2);
		forGroup1And2 = new GridBagConstraints(); 
		forGroup1And2.gridx =0;
		forGroup1And2.gridy =1;
		forGroup1And2.anchor =GridBagConstraints.WEST;
		cancelCorrelatingGroupPanel.add(unackCorrelatedEventsButton, forGroup1And2);
	}


	/**
	 * For AlarmVariable and CreateNewAlarm entries, strips the first "A" for display, so "AC"
	 * becomes "C"; other types show the value unchanged, and those two types need a non-null value
	 * here.
	 */
	private String getText(int i) {

		String value = myValues[i];

		String type = myTypes[i];

		String returnString = value;

		if(type.equals("AlarmVariable") || type.equals("CreateNewAlarm")){

			returnString = value.replaceFirst("A", "");

		}

		return returnString;

	}


	/**
	 * Re-reads index i from its text field and validates it; combo and check box rows fall through
	 * with their stored value unchanged.
	 */
	private String getValue(int i) {

		String returnString = myValues[i];

		String text = null;

		// Both fallbacks are set to the value from before this edit, so the error handlers below
		// return it.
		oldAlarmValue = myValues[i];

		oldIntValue = myValues[i];

		text = returnString;

		if (myEditableField[i] != null || newAlarmField != null) {

			if(myEditableField[i] != null){

				text =  myEditableField[i].getText();

				// A lone space counts as empty; the trim then removes any surrounding blanks.
				if (text.equals(" ") ){
					text = "";
				}

				text =  text.trim();
			}
			else if( newAlarmField != null &&  myTypes[i] == "CreateNewAlarm") {

				text =  newAlarmField.getText();

			}

			String type = myTypes[i];
			returnString = text;

			if(returnString != null && !returnString.equals("")){

				if(type.equals("AlarmVariable" ) || type.equals("CreateNewAlarm")){

					// Must be exactly one capital letter, then stored with an A prefix: "B"
					// becomes "AB", while "b" or "BC" shows an error and keeps the previous value.
					if(!text.matches("[A-Z]{1}")){

						returnString = showInvalidAlarmVariableError(i);

					}else{
						returnString = "A" + text;
					}

				}

				// Integer and NonZeroPositiveInteger texts go through their validators; on failure
				// handleIntegerValidation supplies the value to keep.
				if("Integer".equals(type)){

					IntegerValueValidator integerValidator = new IntegerValueValidator();

					ValidationData validationData = integerValidator.validate(text);

					if (!validationData.isValid()) {

						returnString = handleIntegerValidation(i, validationData);

					}

				}else if("NonZeroPositiveInteger".equals(type)){

					PositiveIntegerValidator positiveIntegerValidator = new PositiveIntegerValidator();

					ValidationData validationData = positiveIntegerValidator.validate(text);

					if (!validationData.isValid()) {

						returnString = handleIntegerValidation(i, validationData);
					}											
				}
			} else if(type.equals("AlarmVariable") || type.equals("ModifiedTextValue")){

				returnString = initialValues[i];
			} else if( type.equals("Integer") || "NonZeroPositiveInteger".equals(type)){	

				returnString = initialValues[i];
			}
		}

		return returnString;
	}

	/**
	 * Shows the validator's message, then returns oldIntValue when the entry still holds a value,
	 * or stores and returns "" when it was null.
	 */
	private String handleIntegerValidation(
			int valueIndex, ValidationData validationData ) {
		displayErrorMessage(validationData.getErrorMessage());
		String previousValue = null;

		if (!isNull(myValues[valueIndex]) ) {

			previousValue = oldIntValue;

		} else {
			previousValue = "";
			myValues[valueIndex] = "";
		}
		return previousValue;
	}

	/**
	 * Wraps the message in an exception and notifies ErrorManager at USER severity, which presents
	 * it to the user.
	 */
	private void displayErrorMessage(String localizedMessage) {
		IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
		ErrorManager.getDefault().annotate(exception, localizedMessage);
		ErrorManager.getDefault().notify(ErrorManager.USER, exception);
	}

	private boolean isNull(Object object) {
		return object == null;
	}

	/**
	 * Shows the not-an-alarm-variable message and blanks the entry, but returns oldAlarmValue,
	 * which getValue then writes back, so a stored "AB" stays "AB" after the user types "b".
	 */
	private String showInvalidAlarmVariableError(int i) {

		String localizedMessage =
				PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "StringIsNoAlarmVariable");

		displayErrorMessage(localizedMessage);

		myValues[i] = "";

		return oldAlarmValue;

	}

	/**
	 * Each document event re-reads every index, since one listener serves all text fields and the
	 * event does not say which field changed.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {

		for(int i = 0; i < myValues.length; i++){

			myValues[i] = getValue(i);

		}
	}
	@Override
	public void insertUpdate(DocumentEvent e) {
		for(int i = 0; i < myValues.length; i++){

			myValues[i] = getValue(i);

		} 
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		for(int i = 0; i < myValues.length; i++){

			myValues[i] = getValue(i);  

		}    
	}

	/**
	 * Changes only the panel's direct children; nested containers' contents are left as they are.
	 */
	static void changePanelComponentsStatus(JPanel root, boolean enable){ 
		Component[] children = root.getComponents();
		for (int i = 0; i < children.length; i++) {  
			(children[i]).setEnabled(enable);
		}
	}



	@Override
	public void actionPerformed(ActionEvent e) {

		// The cast holds because only combo boxes are given this action listener.
		JComboBox cb = (JComboBox)e.getSource();

		for(int i = 0; i < myValues.length; i++){

			if(myComboBox[i] != null && cb.equals(myComboBox[i])){

				myValues[i] = (String)cb.getSelectedItem();

			}

			// The grouping combo writes to groupingIndex, not to the loop index.
			if(groupingCombobox != null && cb.equals(groupingCombobox)){
				myValues[groupingIndex  ] = (String)cb.getSelectedItem();
			}
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {

		// Dispatches on which of the stored check boxes or radio buttons raised the event.
		Object source = e.getItemSelectable();

		if(source != null){

			if(source.equals(myCheckBoxes)){

				if(e.getStateChange() == ItemEvent.SELECTED){

					newAlarmField.setEnabled(true);          
				}else if(e.getStateChange() == ItemEvent.DESELECTED){

					// Clearing the text fires removeUpdate, so getValue re-reads the now empty
					// CreateNewAlarm field.
					newAlarmField.setEnabled(false);
					newAlarmField.setText(null);

				}
			}else if(source.equals(myDuplicateAlarmforCountCheckBox)){

				if(e.getStateChange() == ItemEvent.SELECTED){

					isDuplicateAlarmsConsideredInCountRule = true;

					// The duplicate option is always stored at index 2, not at the index of its
					// row.
					myValues[2] = DUPLICATE_ALARMS_ARE_COUNTED;
				}else{
					isDuplicateAlarmsConsideredInCountRule = false;

					myValues[2] = DUPLICATE_ALARMS_ARE_NOT_COUNTED;

				}

			}else if(source.equals(myAckCorrelatedEventsCheckBox)){

				if(e.getStateChange() == ItemEvent.SELECTED){

					isAckCorrelatedEventsChecked = true;

					// The unacknowledge choice is only available while both acknowledge and cancel
					// are ticked.
					if(isCancelCorrelatedEventsChecked){

						unackCorrelatedEventsButton.setEnabled(true);
					}
					myValues[ackCorrelationIndex] = myAckCorrelatedEventsCheckBox.getText();
				}else if(e.getStateChange() == ItemEvent.DESELECTED){

					isAckCorrelatedEventsChecked = false;

					myValues[ackCorrelationIndex] = null;
					// Turning acknowledge off while cancel is on disables the unacknowledge radio
					// and forces the cancel radio, so the stored cancel value cannot stay on the
					// disabled choice.
					if(isCancelCorrelatedEventsChecked){

						unackCorrelatedEventsButton.setEnabled(false);

						cancelCorrelatedEventsButton.setSelected(true);

					}
				}
			}
			else if(source.equals(cancelCorrelatedAlarmsCheckBox)){
				if(e.getStateChange() == ItemEvent.SELECTED){

					isCancelCorrelatedEventsChecked = true;

					cancelCorrelatingGroupPanel.setEnabled(true);
					changePanelComponentsStatus(cancelCorrelatingGroupPanel, true);

					// Enabling the panel's children also enabled unacknowledge, so it is disabled
					// again unless acknowledge is ticked.
					if(!isAckCorrelatedEventsChecked){

						unackCorrelatedEventsButton.setEnabled(false);

					} 

					// A null value defaults to the cancel radio; otherwise the radio whose text
					// equals the stored value is selected and its text stored.
					if( myValues[cancelCorrelateIndex] == null){

						cancelCorrelatedEventsButton.setSelected(true);
						myValues[cancelCorrelateIndex] = cancelCorrelatedEventsButton.getText();
					} else if(myValues[cancelCorrelateIndex].equals(cancelCorrelatedEventsButton.getText())){

						cancelCorrelatedEventsButton.setSelected(true);
						myValues[cancelCorrelateIndex] = cancelCorrelatedEventsButton.getText();
					}else if(myValues[cancelCorrelateIndex].equals(unackCorrelatedEventsButton.getText())){
						unackCorrelatedEventsButton.setSelected(true);
						myValues[cancelCorrelateIndex] = unackCorrelatedEventsButton.getText();
					}

				}else if(e.getStateChange() == ItemEvent.DESELECTED){

					isCancelCorrelatedEventsChecked = false;

					// Clears the stored choice and disables the radio panel until the box is
					// ticked again.
					myValues[cancelCorrelateIndex] = null;
					cancelCorrelatedEventsButton.setSelected(false);
					unackCorrelatedEventsButton.setSelected(false);
					logicalGroupCancelCorrelating.setSelected(logicalGroupCancelCorrelating.getSelection(), false);
					changePanelComponentsStatus(cancelCorrelatingGroupPanel, false);
					cancelCorrelatingGroupPanel.setEnabled(false);

				} 

			}
			else if(source.equals(cancelCorrelatedEventsButton)){


				if(e.getStateChange() == ItemEvent.SELECTED){

					// Each radio writes its own label text as the value and null when it loses
					// selection.
					myValues[cancelCorrelateIndex] = cancelCorrelatedEventsButton.getText();
				}else if(e.getStateChange() == ItemEvent.DESELECTED){

					myValues[cancelCorrelateIndex] = null;

				} 

			}
			else if(source.equals(unackCorrelatedEventsButton)){

				if(e.getStateChange() == ItemEvent.SELECTED){

					myValues[cancelCorrelateIndex] = unackCorrelatedEventsButton.getText();
				}else if(e.getStateChange() == ItemEvent.DESELECTED){

					myValues[cancelCorrelateIndex] = null; 
				} 

			}

		}
	}

	/**
	 * Null unless an acknowledge row was built.
	 */
	public JCheckBox getMyAckCorrelatedEventsCheckBox() {
		return myAckCorrelatedEventsCheckBox;
	}

	/**
	 * Null unless a cancel row was built; it reflects the last one created.
	 */
	public JCheckBox getCancelCorrelatedAlarmsCheckBox() {
		return cancelCorrelatedAlarmsCheckBox;
	}

	public JRadioButton getUnackCorrelatedEventsButton() {
		return unackCorrelatedEventsButton;
	}

	/**
	 * Replaces the field read by getValue and the CreateNewAlarm handler; this method adds no
	 * document listener to the new field.
	 */
	public void setNewAlarmField(JTextField textField) {
		newAlarmField = textField;

	}
}

/*
 * A Swing panel for a reclassify action, with one text field for an alarm variable and a
 * radio-button group that selects exactly one tag. It writes directly into the alarm-value and
 * tag-value arrays it was given. Slot 0 of myAlarmValues is rewritten on every document change,
 * and myTagValues on every radio-button action, so the owner reads the results back through
 * getAlarmValues and getMyTagValues. Typed text is stored with an "A" prefix and shown without it.
 * An empty field falls back to the value captured by the last setAlarmValues call.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;

public class ReclassificationRuleCustomEditor extends JPanel implements DocumentListener,
ActionListener {

	private static final long serialVersionUID = 1L;
	private String myPrefix = null;
	private String mySuffix = null;
	private String[] myTags = null; 
	private String[] myAlarmValues = null;
	private String[] initialAlarmValues = null;
	/**
	 * Indexed like myTags and myRButtons, so it must hold at least myTags.length entries.
	 */
	boolean[] myTagValues = null;
	private JRadioButton myRButtons[];
	private String myInfoText = null;
	private JTextField myEditableField = null;
	private JLabel myPrefixLabel;
	private JLabel mySuffixLabel;

	
	/**
	 * Keeps the radio buttons mutually exclusive on screen.
	 */
	private ButtonGroup myButtonGroup = new ButtonGroup();
	
	public ReclassificationRuleCustomEditor(String prefix, String suffix, String tags[], String infoText, String[] alarmValues, boolean[] tagValues){
		super();
		myPrefix = prefix;
		mySuffix = suffix;
		myInfoText=infoText;
		myTags = tags;
		myTagValues = tagValues;
		myEditableField = new JTextField(5);
		myEditableField.setName(myPrefix
				+ " ReclassificationRuleCustomEditor TextField");
		myPrefixLabel = new JLabel(myPrefix);
		// Only sized here; the buttons themselves are created in addValueWidgets.
		myRButtons = new JRadioButton[tags.length];
		mySuffixLabel = new JLabel(mySuffix);
		setAlarmValues(alarmValues);

		buildUI();
	}
	

	public String[] getAlarmValues() {
		return myAlarmValues;
	}

	public void setAlarmValues(String[] alarmValues) {
		myAlarmValues = alarmValues;
        // A copy is kept so that an empty field can restore the value present at this point, even
        // after the document listeners overwrite myAlarmValues[0].
        initialAlarmValues  = myAlarmValues != null ? Arrays.copyOf(myAlarmValues, myAlarmValues.length) : null;
		if (alarmValues != null && alarmValues[0] != null) {
			myEditableField.setText(alarmValues[0].replaceFirst("A", ""));
		} else {
			myEditableField.setText("");
		}
	}

	public boolean[] getMyTagValues() {
		return myTagValues;
	}


	public void setMyTagValues(boolean[] tagValues) {
		myTagValues = tagValues;
		// Loops over myTags.length and indexes tagValues, so the buttons must already exist and
		// tagValues must be at least that long.
		for(int i=0; i<myTags.length; i++){
			myRButtons[i].setSelected(tagValues[i]);
		}
	}

	private void buildUI(){
		setLayout(new GridBagLayout());

		final int line = addValueWidgets(this);
		// addValueWidgets returns myTags.length, so the info widgets start two rows below that
		// count.
		EditorsHelper.addInfoWidgets(this, line + 1 + 1, myInfoText);

		final GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER; // end row
	}
	
	private int addValueWidgets(final JPanel panel) {

		final GridBagConstraints c = new GridBagConstraints();
		
		
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 5, 0, 0);
		panel.add(myPrefixLabel, c);

		c.gridx = 1;
		c.gridy = 0;
		c.fill = GridBagConstraints.NONE;
		// The document listener is attached to this field, and getValue reads from it.
		myEditableField = new JTextField(5);
		myEditableField.setMinimumSize(myEditableField.getPreferredSize());
		myEditableField.setName(mySuffixLabel.getText() + " TextField");
		if (myAlarmValues != null && myAlarmValues[0] != null) {
			myEditableField.setText(myAlarmValues[0].replaceFirst("A", ""));
		}
		myEditableField.getDocument().addDocumentListener(this);
		panel.add(myEditableField, c);

		c.gridx = 2;
		c.gridy = 0;

		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(10, 0, 0, 0);
		panel.add(mySuffixLabel, c);
		
		int i = 0;
		for(i = 0; i < myTags.length ; i++){
			myRButtons[i] = new JRadioButton(myTags[i]);
			myButtonGroup.add(myRButtons[i]);
			myRButtons[i].addActionListener(this);
			// Buttons start at row 3 in column 1, below the prefix/field/suffix row.
			c.gridy = i + 3;
			c.gridx = 1;
			panel.add(myRButtons[i], c);
		}

		// Applies the initial tag selection to the new buttons, so it must come after the loop
		// that creates them.
		setMyTagValues(myTagValues);

		return i;
	}

	/**
	 * Reads the alarm variable from the text field; an empty field yields the
	 * initial value and an invalid one an empty string.
	 */
	private String getValue(final int i) {
		String returnString = null;
		if (myEditableField != null) {
			final String text = myEditableField.getText();
			returnString = text;
			if (!returnString.equals("")) {
				// Only uppercase letters are accepted: "XY" is stored as "AXY", while "x1" is
				// rejected, reported, and slot i is cleared to "".
				if (!text.matches("[A-Z][A-Z]*")) {
					final String localizedMessage = PropertiesHandler
					.getMessage(ActionRelationCustomEditor.class,
							"StringIsNoAlarmVariable");
					final IllegalArgumentException exception = new IllegalArgumentException(
							localizedMessage);
					ErrorManager.getDefault().annotate(exception,
							localizedMessage);
					ErrorManager.getDefault().notify(ErrorManager.ERROR,
							exception);
					returnString = "";
					myAlarmValues[i] = "";
				} else {
					returnString = "A" +  text ;
				}
			} else {
				// An empty field restores the initial value, e.g. "AX" if setAlarmValues received
				// {"AX"}.
				returnString = initialAlarmValues[i];
			}
		}
		return returnString;
	}
 	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		final Object source = e.getSource();
		int i=0;
		// If the source is none of the buttons, i ends at myRButtons.length and the second loop
		// sets every tag to false.
		for(i=0; i< myRButtons.length; i++){
			if(source == myRButtons[i]){
				myTagValues[i] = true;
				break;
			}
		}
		// Clears every other tag so that at most one tag value stays true.
		for(int j=0; j< myRButtons.length; j++){
			if(j != i){
				myTagValues[j] = false;
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void changedUpdate(final DocumentEvent e) {
		// Each document event recomputes slot 0 from the whole field text.
		myAlarmValues[0] = getValue(0);
		
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void insertUpdate(final DocumentEvent e) {
		myAlarmValues[0] = getValue(0);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void removeUpdate(final DocumentEvent e) {
		myAlarmValues[0] = getValue(0);
	}
}

package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.ReclassificationActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

import org.openide.ErrorManager;

/**
 * Editor for a reclassify action: one alarm variable and at most one of four severities. The
 * display text is the value. The arrays are shared with the custom editor.
 */
public class ReclassificationRulePropertyEditor extends PropertyEditorSupport
		implements PropertyChangeListener {

	private static final String myPrefix = PropertiesHandler.getMessage(
			RuleActionVisitor.class, "prefix.Reclassify");
	private static final String mySuffix = PropertiesHandler.getMessage(
			RuleActionVisitor.class, "suffix.Reclassify");
	// Value for getAsText
	private String myDisplayText = null;
	// Value for getAlarmValues
	private String[] myAlarmValues = null;
	ReclassificationRuleCustomEditor myCustomEditor = null;

	private static final String myInfoText = PropertiesHandler.getMessage(
			RuleActionVisitor.class, "info.Reclassify");

	/**
	 * The order must match the indexes in text2BooleanValues: CRITICAL 0, MAJOR 1, MINOR 2,
	 * WARNING 3.
	 */
	private static final String[] myTags = {
		PropertiesHandler.getMessage(RuleActionVisitor.class,
		"Reclassify.Critical"),
		PropertiesHandler.getMessage(RuleActionVisitor.class,
		"Reclassify.Major"),
		PropertiesHandler.getMessage(RuleActionVisitor.class,
		"Reclassify.Minor"),
		PropertiesHandler.getMessage(RuleActionVisitor.class,
		"Reclassify.Warning")};
	
	/**
	 * One visitor is shared by every instance of this editor.
	 */
	private static final ReclassificationActionVisitorImpl reclassifyVisitor = new ReclassificationActionVisitorImpl();
	
	/**
	 * One flag per entry in myTags.
	 */
	private boolean[] myTagValues = { false, false, false, false };
	

	/**
	 * constructor: initializes the alarm and severity values from the display
	 * text
	 * 
	 * @throws IllegalStateException
	 *             if prefixes and suffixes do not fit to the keys
	 * 
	 */
	public ReclassificationRulePropertyEditor() throws IllegalStateException {
		super();
		// Get the alarm and severity values of the display text
		final String text = getDisplayText();
		// The display text is still null here, so this sets {null} and all flags false.
		setValues(text2values(text), text2BooleanValues(text));
	}

	/**
	 * Return the value of the property as text. This can be in any format.
	 * 
	 * @see java.beans.PropertyEditorSupport#getValue()
	 * @return The Text representing the value of the property.
	 */
	@Override
	public String getAsText() {
		return getDisplayText();
	}

	/**
	 * Set the value of the property to the given text. The text is parsed
	 * according to some editor specific algorithm
	 * 
	 * @see java.beans.PropertyEditorSupport#setValue(java.lang.Object)
	 * @param text
	 *            The text from which the value is set
	 * @throws IllegalArgumentException
	 *             if the string is not correctly formatted.
	 */
	@Override
	public void setAsText(final String text) throws IllegalArgumentException {
		// The parsed values are turned back into text and passed to setValue, which parses them
		// again.
		if (getAlarmValues() != null) {
			// Get the alarm and severity values of the text
			setValues(text2values(text), text2BooleanValues(text));
		}
		setValue(values2text(getAlarmValues(),getBooleanValues() ));
	}

	/**
	 * @return current values
	 */
	String[] getAlarmValues() {
		return myAlarmValues;
	}

	/**
	 * @return current values
	 */
	boolean[] getBooleanValues() {
		return myTagValues;
	}

	/**
	 * create a custom editor that will access the current value and send back
	 * the new one. Typically, this editor will be shown in a dialog.
	 * 
	 * @return getReclassificationRuleCustomEditor() created by factory method
	 */
	@Override
	public Component getCustomEditor() {

		// A new editor is made on each call. It shares this editor's arrays, so its edits change
		// myAlarmValues and myTagValues directly.
		myCustomEditor = getReclassificationRuleCustomEditor();
		myCustomEditor.addPropertyChangeListener(this);
		myCustomEditor.putClientProperty(RuleEditorHelpID.HELP_ID.getValue(),
				RuleEditorHelpID.RECLASSIFY_HELPID.getValue());

		return myCustomEditor;
	}

	/**
	 * factory method to create dialog for subclasses with the according prefix
	 * and suffix texts
	 * 
	 * @return ReclassificationRuleCustomEditor
	 */
	ReclassificationRuleCustomEditor getReclassificationRuleCustomEditor() {

		return new ReclassificationRuleCustomEditor(myPrefix, mySuffix,
				myTags, myInfoText, myAlarmValues, myTagValues);
	}

	/**
	 * sets values
	 * 
	 * @param alarmValue
	 *            alarm values of the action
	 * @param tagValues
	 *            selected severities
	 */
	public void setValues(final String[] alarmValue, final boolean[] tagValues) {
		myAlarmValues = alarmValue;
		myTagValues = tagValues;
	}

	/**
	 * @param string
	 *            The displayText to set.
	 */
	public void setDisplayText(final String string) {
		if (string == null || string.equals("")) {
			myDisplayText = null;
		} else {
			myDisplayText = string;
		}
	}

	/**
	 * @return Returns the displayText.
	 */
	public String getDisplayText() {
		return myDisplayText;
	}

	/**
	 * @return the status of Tags
	 */
	private boolean getTagStatus(final boolean[] tags) {
		for (int i = 0; i < tags.length; i++) {
			if (tags[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the status of Alarm Values
	 */
	private boolean getAlarmValueStatus(final String[] alarmValue) {
		// An alarm value counts only when its first entry is non-null and non-empty.
		if (alarmValue == null || alarmValue.length == 0
				|| alarmValue[0] == null || alarmValue[0].equals("")) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Called when the property has changed.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		// only do the processing for valid values
		if (getTagStatus(myCustomEditor.getMyTagValues())
				&& getAlarmValueStatus(myCustomEditor.getAlarmValues())) {
			setDisplayText(values2text(myCustomEditor.getAlarmValues(), myCustomEditor.getMyTagValues()));
			firePropertyChange();
		}
	}

	/**
	 * indicate whether your property editor will paint itself in the property
	 * sheet (like color properties do). Call by the property editor to know if
	 * it can be used as a custom renderer. Base implementation returns false
	 * 
	 * @return true if you want to paint the property value
	 */
	@Override
	public boolean isPaintable() {
		return false;
	}

	/**
	 * indicate whether your property editor has a custom editor: custom editors
	 * will be called through getCustomEditor().
	 * 
	 * @see getCustomEditor()
	 * @return true if you do.
	 */
	@Override
	public boolean supportsCustomEditor() {
		return true;
	}

	/**
	 * @param newValue
	 *            new value of property
	 */
	@Override
	public void setValue(final Object newValue) {
		// A non-null value that is not a String changes nothing but still fires the change event.
		if (newValue != null) {
			if (newValue instanceof String) {
				setDisplayText((String) newValue);
				setValues(text2values((String) newValue),
						text2BooleanValues((String) newValue));
			}
		} else {
			// With a null alarm this returns null before any flag is read, so the display text
			// becomes null.
			setDisplayText (values2text(new String[]{null}, new boolean[] {false, false, false}));
		}
		firePropertyChange();
	}

	/**
	 * return the value
	 * 
	 * @return value of property
	 */
	@Override
	public Object getValue() {
		return getDisplayText();
	}

	/**
	 * builds texts displayed from values entered
	 * 
	 * @param alarmValues
	 *            alarm variable of the action
	 * @param tagvalues
	 *            selected severities
	 * @return displayText
	 */
	public String values2text(final String[] alarmValues, final boolean[] tagvalues) {
		String displayString = null;
		if (alarmValues != null && alarmValues[0] != null) {
			// Removes the first "A" anywhere, so "AFOO" becomes "FOO".
			final String alarm = alarmValues[0].replaceFirst("A", "");
			String severity = null;
			for(int i=0; i<myTags.length; i++){
				// tagvalues needs myTags.length entries. The first selected flag wins. If none is
				// selected, the severity passed to the message is null.
				if(tagvalues[i]){
					severity = myTags[i];
					break;
				}
			}
			displayString = PropertiesHandler.getMessage(
					RuleActionVisitor.class, "ruleAction.Reclassify",
					alarm, severity);
		}
		return displayString;
	}

	/**
	 * get values out of text
	 * 
	 * passes complete text to the reclassification visitor and returns the
	 * alarm variable found
	 * 
	 * @param text
	 * @return String values[]
	 */
	public String[] text2values(final String text) {
		// Stays {null} for null, empty or "<Not Set>" text.
		final String[] alarms = new String[1];
		if (text != null && !text.equals("")
				&& !"<Not Set>".equals(text)) {
			try {
				alarms[0] = reclassifyVisitor.getRuleActionValues(text)[0];
			} catch (Exception ie) { 
				final String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
						"UseCustomEditor");
				final IllegalArgumentException exception = new IllegalArgumentException(
						localizedMessage, ie); 
				ErrorManager.getDefault().annotate(exception, localizedMessage);
				ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
				throw exception;
			}
		} 
		return alarms;
	}

	public boolean[] text2BooleanValues(final String text) {
		final boolean[] tagValues = new boolean[myTags.length];
		if (text != null && !text.equals("")
				&& !"<Not Set>".equals(text)) {
			try {
				String severity = reclassifyVisitor.getRuleActionValues(text)[1];
				if(severity != null && !severity.equals("")){
					// The severity is compared exactly and in upper case. Any other value leaves
					// every flag false.
					if(severity.equals("CRITICAL")){
						tagValues[0] = true;
					} else if(severity.equals("MAJOR")){
						tagValues[1] = true;
					} else if(severity.equals("MINOR")){
						tagValues[2] = true;
					} else if(severity.equals("WARNING")){
						tagValues[3] = true;
					}
				}
			} catch (Exception ie) { 
				final String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
						"UseCustomEditor");
				final IllegalArgumentException exception = new IllegalArgumentException(
						localizedMessage, ie); 
				ErrorManager.getDefault().annotate(exception, localizedMessage);
				ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
				throw exception;
			}

		}
		return tagValues;
	}
}

/*
 * A property editor that stores a trigger action as one display string and, beside it, three
 * control values (alarm criteria, command, max process) plus three radio flags that pick the alarm
 * notification type. Text is split into those parts through
 * TriggeringActionVisitorImpl.getRuleActionValues (text2values and text2BooleanValues) and put
 * back together through getDisplayString (values2text). getCustomEditor builds a custom editor
 * from the current values and registers this editor as its listener. When the custom editor
 * reports a change, propertyChange rebuilds the display text from it and fires a property change.
 * getValue and getAsText both return the display text, so the string form is what the framework
 * sees.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.TriggeringActionVisitorImpl;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * The default property editor class for the Trigger Action.
 * This is inherited from PropertyEditorSupport and custom editor is passed to the framework.
 * Here is where all the display and storage values are set and retrieved.
 */
public class TriggeringPropertEditor extends PropertyEditorSupport
        implements PropertyChangeListener {

    /**
     * The three parsed control values, indexed by ALARM_CRITERIA_INDEX, COMMAND_INDEX and
     * MAX_PROCESS_INDEX; it is handed to each new custom editor and is non-null once the
     * constructor has run setValues.
     */
    private String[] controlValues;
    private String myDisplayText;
    private TriggeringCustomEditor myCustomEditor = null;
    private TriggeringActionVisitorImpl triggeringActionVisitorImpl = new TriggeringActionVisitorImpl();
    private static final String[] CONTROL_PREFIXES = new String[]{
        PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Trigger1"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Trigger2"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Trigger3")
    };
    private static final String[] CONTROL_SUFFIXES = new String[]{
        PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Trigger1"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Trigger2"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Trigger3")
    };
    /**
     * Types matched by position to the three controls; setValues checks controlValues against them
     * and the custom editor receives them with the prefixes and suffixes.
     */
    private static final String[] CONTROL_TYPES = new String[]{"AlarmVariable",
        "cmdVariable", "Integer"
    };
    private static final String NEW_TRIGGER_ALARM_UI_DISPLAY_VALUE = PropertiesHandler.getMessage(RuleActionVisitor.class, "NewTriggerAlarm");
    private static final String CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE = PropertiesHandler.getMessage(RuleActionVisitor.class, "ClearTriggerAlarm");
    private static final String NEW_OR_CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE = PropertiesHandler.getMessage(RuleActionVisitor.class, "NewOrClearTriggerAlarm");
    private static final String NEW_ALARM_RADIO_TAG_NAME = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "NewTriggerAlarmRadioControlText");
    private static final String CLEAR_ALARM_RADIO_TAG_NAME = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "ClearTriggerAlarmRadioControlText");
    private static final String NEW_OR_CLEAR_RADIO_TAG_NAME = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "NewOrClearTriggerAlarmRadioControlText");
    private static final String EMPTY = "";
    /**
     * Parallel to TRIGGER_ALARM_UI_DISPLAY_VALUES by index: radio flag i set means display value i
     * is written as the notification type.
     */
    private static final String[] RADIO_CONTROL_TAGS = new String[]{
        NEW_ALARM_RADIO_TAG_NAME,
        CLEAR_ALARM_RADIO_TAG_NAME,
        NEW_OR_CLEAR_RADIO_TAG_NAME
    };
    private static final String[] TRIGGER_ALARM_UI_DISPLAY_VALUES = new String[]{
        NEW_TRIGGER_ALARM_UI_DISPLAY_VALUE,
        CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE,
        NEW_OR_CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE
    };
    private static final boolean TRUE = true;
    private static final boolean FALSE = false;
    /**
     * Starts with the first radio (new alarm) selected, but the constructor replaces this with the
     * flags parsed from the still-null display text, which are all false.
     */
    private boolean[] radioControlValues = new boolean[]{TRUE, FALSE, FALSE};
    private static final String TRIGGER_RULE_INFO_TEXT = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "info.Trigger");
    /**
     * Positions in the four-element array that the visitor parses and builds; the first three are
     * the controls, TRIGGER_NOTIFICATION_TYPE holds the radio choice.
     */
    private static final int ALARM_CRITERIA_INDEX = 0;
    private static final int COMMAND_INDEX = 1;
    private static final int MAX_PROCESS_INDEX = 2;
    private static final int TRIGGER_NOTIFICATION_TYPE = 3;
    private static final int NUMBER_OF_CONTROLS = 4;
    /**
     * Returned only as a clone, so callers that fill in the array never change these shared
     * defaults.
     */
    private static final String[] DEFAULT_VALUES = new String[]{null, null, null};
    private static final Logger LOGGER = Logger.getLogger(
            TriggeringPropertEditor.class.getName());

    /**
     * The display text is still null here, so text2values gives three nulls and text2BooleanValues
     * gives three false flags.
     */
    public TriggeringPropertEditor() {
        // setup the initial display values
        setValues(text2values(getDisplayText()), text2BooleanValues(getDisplayText()));
    }

    @Override
    public String getAsText() {
        return this.getDisplayText();
    }

    /**
     * The new text supplies the three control values and the radio flags. The text is then
     * rebuilt and stored through setValue.
     */
    @Override
    public void setAsText(String text) {
        // controlValues is non-null after construction, so the new text is parsed here; a parse
        // failure throws IllegalArgumentException out of setAsText.
        if (getValuesString() != null) {
            setValues(text2values(text), text2BooleanValues(text));
        }
        // The text is rebuilt from the parsed parts, so it is normalized by the visitor; if no
        // alarm criteria was parsed the rebuilt text is null and setValue clears the value.
        this.setValue(values2text(getValuesString(), getValuesBoolean()));
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only the display text is replaced; controlValues and radioControlValues keep their
        // earlier contents. myCustomEditor is set by getCustomEditor, which is also where this
        // listener is registered.
        setDisplayText(values2text(myCustomEditor.getValues(), myCustomEditor.getMyTagValues()));
        firePropertyChange();
    }

    @Override
    public void setValue(Object newValue) {
        // A non-null value that is not a String changes nothing but still fires a property change.
        if (!isNull(newValue)) {
            if (newValue instanceof String) {
                setDisplayText((String) newValue);
                // The display text and the parsed controls are kept in step by parsing the same
                // string that was just stored.
                setValues(text2values((String) newValue), text2BooleanValues((String) newValue));
            }
        } else {
            // values2text returns null when the values array is null, so this path always sets the
            // display text to null; the flag array has no effect.
            setDisplayText(values2text(null, new boolean[]{TRUE, FALSE, FALSE}));
        }
        firePropertyChange();
    }

    private boolean[] getValuesBoolean() {
        // Returns a copy so values2text callers cannot change the stored flags.
        return radioControlValues.clone();
    }

    private String[] getValuesString() {
        return controlValues;
    }

    @Override
    public Object getValue() {
        return getDisplayText();
    }

    @Override
    public boolean isPaintable() {
        return false;
    }

    @Override
    public boolean supportsCustomEditor() {
        return true;
    }

    @Override
    public Component getCustomEditor() {
        // Each call creates a new custom editor and adds this object as a listener again. Its tag
        // values are taken from the current display text, not from radioControlValues.
        myCustomEditor = getTriggeringCustomEditor();
        myCustomEditor.setMyTagValues(text2BooleanValues(getDisplayText()));
        myCustomEditor.addPropertyChangeListener(this);
        myCustomEditor.putClientProperty(RuleEditorHelpID.HELP_ID.getValue(),
                RuleEditorHelpID.TRIGGERING_HELPID.getValue());
        return myCustomEditor;
    }

    /**
     * Package-private factory that passes the shared constants together with the current
     * controlValues and radioControlValues.
     */
    TriggeringCustomEditor getTriggeringCustomEditor() {
        return new TriggeringCustomEditor(CONTROL_PREFIXES, CONTROL_SUFFIXES, CONTROL_TYPES,
                TRIGGER_RULE_INFO_TEXT, controlValues, RADIO_CONTROL_TAGS, radioControlValues,
                TRIGGER_ALARM_UI_DISPLAY_VALUES);
    }

    /**
     * returns the DisplayText
     * @return String returns the string to be displayed in the file object
     */
    public String getDisplayText() {
        return myDisplayText;
    }

    /**
     * sets the display text for the display field
     * @param text String argument which is to be set in the display field
     */
    public void setDisplayText(String text) {
        // Empty text and "<Not Set>" are stored as null, the same as no value.
        if (isValidValue(text)) {
            myDisplayText = text;
        } else {
            myDisplayText = null;
        }
    }

    public String[] getValues() {
        // Returns a copy of the current controls.
        return controlValues.clone();
    }

    /**
     * The arrays are kept as given, without copying, and the string values are then checked
     * against CONTROL_TYPES.
     */
    public void setValues(String[] strings, boolean[] valueCheck) {
        controlValues = strings;
        radioControlValues = valueCheck;
        EditorsHelper.checkForMismatch(controlValues, CONTROL_TYPES);
    }

    /**
     * Converts the array of radio tag values and arrray of suffix
     * (other control) values to a single string.
     * @param values an array of the values of the suffix values
     * @param tagvalues array of boolean values for control tags
     * @return a single string containing all values
     */
    protected String values2text(String[] values, boolean[] tagvalues) {
        // Text is produced only when an alarm criteria is present; otherwise null is returned even
        // if the command or max process is set. Example: values {"a","b","5"} and flags
        // {false,true,false} become {"a","b","5", clear display value} before getDisplayString.
        if (!isNull(values) && !isNull(values[ALARM_CRITERIA_INDEX])) {
            String[] triggerRuleControlValues = new String[NUMBER_OF_CONTROLS];
            triggerRuleControlValues[ALARM_CRITERIA_INDEX] = values[ALARM_CRITERIA_INDEX];
            triggerRuleControlValues[COMMAND_INDEX] = values[COMMAND_INDEX];
            triggerRuleControlValues[MAX_PROCESS_INDEX] = values[MAX_PROCESS_INDEX];
            triggerRuleControlValues[TRIGGER_NOTIFICATION_TYPE] = getTriggerAlarmType(tagvalues);
            return triggeringActionVisitorImpl.getDisplayString(triggerRuleControlValues);
        }
        return null;
    }

    /**
     * The first true flag wins; if none is true the notification type is null. The flag array
     * needs at least three entries unless an earlier flag is true.
     */
    private String getTriggerAlarmType(boolean[] tagvalues) {
        String triggerAlarmType = null;
        for (int index = 0; index < TRIGGER_ALARM_UI_DISPLAY_VALUES.length; index++) {
            if (tagvalues[index]) {
                triggerAlarmType = TRIGGER_ALARM_UI_DISPLAY_VALUES[index];
                break;
            }
        }
        return triggerAlarmType;
    }

    /**
     * Method that parses trigger rule text and return values of controls
     * @param text String value of trigger rule text
     * @return String[] array containing Values of controls
     */
    protected String[] text2values(String text) {
        // Invalid text (null, empty or "<Not Set>") yields three nulls. Of the visitor's parsed
        // values only the first three are kept; the notification type is read by
        // text2BooleanValues.
        if (isValidValue(text)) {
            try {
                String[] values = triggeringActionVisitorImpl.getRuleActionValues(text);
                return new String[]{
                            values[0],
                            values[1],
                            values[2]
                        };
            } catch (Exception ie) {
                LOGGER.log(Level.WARNING, "Error while setting triggering alarm values", ie);
                String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                        "UseCustomEditor");
                // Any parse failure is logged, reported through ErrorManager with a localized
                // message and rethrown as IllegalArgumentException with the original cause, which
                // is the exception type a PropertyEditor's setAsText is expected to throw.
                IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
                throw exception;
            }
        }
        return DEFAULT_VALUES.clone();
    }

    /**
     * Method to decide which control tag to "set" and which ones not to
     * @param text String value of trigger rule text
     * @return array of values of radio tags
     */
    public boolean[] text2BooleanValues(String text) {
        // All flags start false; exactly one is set when the parsed notification type equals one
        // of the three display values, and none is set otherwise or for invalid text.
        boolean[] tagValues = new boolean[RADIO_CONTROL_TAGS.length];
        if (isValidValue(text)) {
            try {
                String[] triggerAlarmValues = triggeringActionVisitorImpl.getRuleActionValues(text);
                String triggerNotificationType = triggerAlarmValues[TRIGGER_NOTIFICATION_TYPE];
                if (NEW_TRIGGER_ALARM_UI_DISPLAY_VALUE.equals(triggerNotificationType)) {
                    tagValues[0] = true;
                } else if (CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE.equals(triggerNotificationType)) {
                    tagValues[1] = true;
                } else if (NEW_OR_CLEAR_TRIGGER_ALARM_UI_DISPLAY_VALUE.equals(triggerNotificationType)) {
                    tagValues[2] = true;
                }
            } catch (Exception ie) {
                LOGGER.log(Level.WARNING, "Error while setting alarm notification type control values", ie);
                String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                        "UseCustomEditor");
                IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
                throw exception;
            }
        }
        return tagValues;
    }

    private boolean isNull(Object object) {
        return (object == null);
    }

    private boolean isValidValue(String value) {
        // "<Not Set>" is treated the same as null or empty text.
        return !isNull(value) && !EMPTY.equals(value) && !"<Not Set>".equals(value);
    }
}

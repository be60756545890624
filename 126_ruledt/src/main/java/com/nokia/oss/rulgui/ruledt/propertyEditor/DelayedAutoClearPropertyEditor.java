package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.NullValueValidator;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.DelayedAutoClearActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.ruledt.validator.GroupTypeConvertionFactory;

import org.openide.ErrorManager;

/**
 * Property editor for Delayed Auto Clear action.
 */
public class DelayedAutoClearPropertyEditor
    extends ActionRelationPropertyEditor {
    /**
     * Information text for this action.
     */
    private static final String DELAYED_SUPPRESSION_INFO =
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                                     "info.DelayedAutoClearRule");

    /**
     * THis is number of UI controls and this should change whenever there is
     * change in the UI controls.
     */
    private static final int NUMBER_OF_UI_CONTROLS = 5;

    /**
     * The index of Alarm criteria control.
     */
    private static final int ALARM_CRITERIA_INDEX = 0;

    /**
     * The index of the Threshold count control.
     */
    private static final int THRESHOLD_COUNT_INDEX = 1;

    /**
     * The index of the Verification time control.
     */
    private static final int VERIFICATION_TIME_INDEX = 2;

    /**
     * The index of the Settling time control.
     */
    private static final int SETTLING_TIME_INDEX = 3;

    /**
     * The index of the Group Type control.
     */
    private static final int GROUP_TYPE_INDEX = 4;

    /**
     * String containing the empty value.
     */
    private static final String EMPTY = "";

    /** variable holding the instance of DelayedAutoClearActionVisitor. */
    private DelayedAutoClearActionVisitor delayedAutoClearActionVisitor =
        new DelayedAutoClearActionVisitor();

    /** This is the array of prefixes for UI Components for this property
     * editor. */
    private static final String[] CONTROL_PREFIXES =
        { PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "prefix.DelayedAutoClearAlarm"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "prefix.DelayedAutoClearThresholdCount"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                     "prefix.DelayedAutoClearVerificationTime"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "prefix.DelayedAutoClearSettlingTime"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "prefix.DelayedAutoClearGroupingType") };

    /**
     * This is the array of suffixes for UI components fill in this property
     * editor.
     */
    private static final String[] CONTROL_SUFFIXES =
        { PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "suffix.DelayedAutoClearAlarm"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "suffix.DelayedAutoClearThresholdCount"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "suffix.DelayedAutoClearVerificationTime"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "suffix.DelayedAutoClearSettlingTime"),
          PropertiesHandler.getMessage(RuleActionVisitor.class,
                                       "suffix.DelayedAutoClearGroupingType") };

    /**
     * This array conatin the types of UI components used.
     */
    private static final String[] UI_CONTROL_TYPES =
        { "AlarmVariable", "NonZeroPositiveInteger", "NonZeroPositiveInteger",
          "NonZeroPositiveInteger", "GroupingTypes" };

    /**
     * Constructor.
     */
    public DelayedAutoClearPropertyEditor() {
        // All three arrays must hold NUMBER_OF_UI_CONTROLS entries in the index order declared
        // above.
        super(CONTROL_PREFIXES, CONTROL_SUFFIXES, UI_CONTROL_TYPES,
              DELAYED_SUPPRESSION_INFO);
        // text2values maps null, empty or "<Not Set>" text to the all-null defaults.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.DELAYED_AUTO_CLEAR_HELPID.getValue());
    }

     /**
     * Given String array returs display text.
     * @param values Text fields values as a string arrar.
     * @return Display string. Null if values are of invalid type.
     */
    protected String values2text(String[] values) {
        // Stays null when the values fail validation for five controls.
        String displayText = null;

        // validate values.
        if (NullValueValidator.isValidValue(values, NUMBER_OF_UI_CONTROLS)) {
            displayText = getDisplayText(values);
        }

        return displayText;
    }

    /**
     * Get the display text from given values.
     * @param values string values
     * @return Display text formatted string.
     */
    private String getDisplayText(String[] values) {
        // Slot order fixes which placeholder of the ruleAction.delayedAutoClearAlarm message each
        // value fills.
        String[] parsedValues = new String[NUMBER_OF_UI_CONTROLS];
        // Remove A from alarm id.
        parsedValues[ALARM_CRITERIA_INDEX] = values[ALARM_CRITERIA_INDEX].replaceFirst("A", "");

        parsedValues[THRESHOLD_COUNT_INDEX] = values[THRESHOLD_COUNT_INDEX];

        parsedValues[VERIFICATION_TIME_INDEX] =
                values[VERIFICATION_TIME_INDEX];

        parsedValues[SETTLING_TIME_INDEX] = values[SETTLING_TIME_INDEX];

        // The stored grouping type is shown in its UI form.
        parsedValues[GROUP_TYPE_INDEX] =
                GroupTypeConvertionFactory.getUIGroupingType(values[GROUP_TYPE_INDEX]);

        return PropertiesHandler.getMessage(RuleActionVisitor.class,
                                            "ruleAction.delayedAutoClearAlarm",
                                            parsedValues);
    }

    /**
     * Converts the introduced text into the control values.
     * 
     * @param text is the introduced text.
     * @return String[] the value that is used to persist the introduced text.
     */
    protected String[] text2values(String text) {
        String[] editorControlsValues = null;
        // Null, empty and "<Not Set>" all mean "no value yet" and fall back to the defaults.
        if (NullValueValidator.isNull(text) || isEmpty(text) ||
            "<Not Set>".equals(text)) {
            // In this case use the default control values.
            editorControlsValues = getDefaultControlValues();
        } else {
            try {
                // The visitor parses display text back into the five control values.
                editorControlsValues =
                        delayedAutoClearActionVisitor.getRuleActionValues(text);
            } catch (RuntimeException e) {
                // handleException always throws, so this branch never returns null.
                handleException(e);
            }
        }
        return editorControlsValues;
    }

    /**
     * This returns the default values of the controls when the introduced
     * string is not a valid value. It returns an array of null values because
     * the controls don't have default values.
     * @return  String array of UI component default values
     */
    private String[] getDefaultControlValues() {
        // Must keep one entry per control, matching NUMBER_OF_UI_CONTROLS.
        return new String[] { null, null, null, null, null };
    }

    /**
     * This handles the exception cases: notifies the error manager and
     * throws an IllegalArgumentException with appropriate message.
     * 
     * @param e RuntimeException to be handled.
     * @return never returns normally.
     */
    private IllegalArgumentException handleException(RuntimeException e) {
        String localizedMessage =
                            PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                                                         "UseCustomEditor");
        // The original RuntimeException is kept as the cause.
        IllegalArgumentException exception =
                                            new IllegalArgumentException(localizedMessage,
                                                                         e);
        // The error is reported before throwing, so it reaches the error manager even if a caller
        // swallows the exception.
        getErrorManagerInstance().notify(ErrorManager.ERROR, exception);
        // The return type lets callers write "throw handleException(e)". This method never returns
        // normally.
        throw exception;
    }

    /**
     * Checkes given string is empty or not
     * @param value Value to be checked.
     * @return true if the string is empty, false otherwise.
     */
    private boolean isEmpty(String value) {
        return EMPTY.equals(value);
    }

    /** 
    * @return Error manager instance obtained.
    */
    ErrorManager getErrorManagerInstance() {
        // Package-private and overridable, so another ErrorManager can be supplied within this
        // package.
        return ErrorManager.getDefault();
    }
    
    /** 
    * @param delayedAutoClearActionVisitor DelayedAutoClearActionVisitor to be set.
    */
    void setDelayedAutoClearActionVisitor(DelayedAutoClearActionVisitor delayedAutoClearActionVisitor) {
        // Replaces the visitor that text2values uses for parsing.
        this.delayedAutoClearActionVisitor = delayedAutoClearActionVisitor;
    }
}

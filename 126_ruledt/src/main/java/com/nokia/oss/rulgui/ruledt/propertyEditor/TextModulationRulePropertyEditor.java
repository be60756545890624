package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.NullValueValidator;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.TextModulationActionVisitorImpl;

import org.openide.ErrorManager;

/**
 * Property Editor for textModulation action. <br>
 * 
 */
public class TextModulationRulePropertyEditor extends ActionRelationPropertyEditor {

    // position of modified attribute value included in the edits and checks
    private static final int MOD_ATTR_VAL_INDEX = 2;

    // position of attribute name included in the edits and checks.
    private static final int ATTRIBUTE_NAME_INDEX = 1;

    // position of alarm criteria included in the edits and checks.
    private static final int ALARM_CRITERIA_INDEX = 0;

    // string to distinguish between a regular internal criteria variable and
    // other use.
    private static final String ALARM_CRITERIA = "A";

    // empty string.
    private static final String EMPTY = "";

    /**
     * Must match the length of suffixes, types and prefixes and cover the three index constants
     * above.
     */
    private static final int NUMBER_OF_CONTROLS = 3;

    // suffixes for labels next to the gui control.
    private static String[] suffixes = { PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.TextModulationAlarm"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.TextModulationAttributeName"), PropertiesHandler.getMessage(
                    RuleActionVisitor.class, "suffix.TextModulationNewValue") };

    // choice types for text modulation action rule
    private static String[] types = { "AlarmVariable", "AlarmTextAttribute", "ModifiedTextValue" };

    // prefixes for labels next to the gui control.
    private static String[] prefixes = { PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.TextModulationAlarm"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.TextModulationAttributeName"), PropertiesHandler.getMessage(
                    RuleActionVisitor.class, "prefix.TextModulationNewValue") };

    private static String infoString = PropertiesHandler.getMessage(RuleActionVisitor.class, "info.TextModulationRule");

    private static TextModulationActionVisitorImpl textModulationActionVisitorImpl = new TextModulationActionVisitorImpl();

    /**
     * constuctor
     */
    public TextModulationRulePropertyEditor() throws IllegalStateException {
        // Seeds the values from the superclass's display text. An unset text yields three nulls.
        super(prefixes, suffixes, types, infoString);
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.TEXT_MODULATION_HELPID.getValue());
    }

    /**
     * Method to convert the data present in the property editors to action
     * values. action display string : <br>
     * Modify {alarmCriteria} with {modifiedAttributeName} set to {modifiedAtrr}
     * values[0] contains alarm criteria <br>
     * values[1] contains attribute name <br>
     * values[2] contains value to set <br>
     * 
     * @param values
     *            action values to be set.
     */
    @Override
    protected String values2text(String[] values) {
        String displayText = null;

        // A display text is built only when NullValueValidator accepts values for three controls.
        // Otherwise null is returned, meaning unset.
        if (NullValueValidator.isValidValue(values, NUMBER_OF_CONTROLS)) {
            // gets display string for action.
            displayText = getDisplayText(values);
        }
        return displayText;
    }

    /**
     * Parse display string and populate data in to the property editors. <br>
     * display string : Modify {alarmCriteria} with {modifiedAttributeName} set to
     * {modifiedAtrr} If the text is null, blank or "&lt;Not Set&gt;" then return an
     * array of three null values. Otherwise return the values parsed from the
     * text, or throw an IllegalArgumentException if it cannot be parsed.
     * 
     * @param text
     *            string containing data to set in to the property editors.
     */
    @Override
    protected String[] text2values(String text) {
        String[] editorValues = null;

        // Null, empty or "<Not Set>" text yields three nulls rather than an attempt to parse.
        if (NullValueValidator.isNull(text) || isEmpty(text) || "<Not Set>".equals(text)) {
            editorValues = getDefaultEditorValues();
        } else {
            try {
                editorValues = textModulationActionVisitorImpl.getRuleActionValues(text);
            } catch (Exception ie) {
                // handleException always throws, so editorValues is returned only after a
                // successful parse.
                handleException(ie);
            }
        }
        return editorValues;
    }

    private String[] getDefaultEditorValues() {
        return new String[] { null, null, null };
    }

    private void handleException(Exception ie) {
        String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
        IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
        org.openide.ErrorManager.getDefault().annotate(exception, localizedMessage);
        org.openide.ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, exception);
        throw exception;
    }

    private String getDisplayText(String[] values) {
        String[] parsedValues = new String[NUMBER_OF_CONTROLS];
        // A new array is filled, so the caller's values stay untouched. Only the alarm criteria
        // loses its first "A", e.g. "A3" becomes "3". The attribute name and new value pass
        // through unchanged.
        parsedValues[ALARM_CRITERIA_INDEX] = values[ALARM_CRITERIA_INDEX].replaceFirst(ALARM_CRITERIA, EMPTY);
        parsedValues[ATTRIBUTE_NAME_INDEX] = values[ATTRIBUTE_NAME_INDEX];
        parsedValues[MOD_ATTR_VAL_INDEX] = values[MOD_ATTR_VAL_INDEX];
        // The message receives the three values in index order: alarm criteria, attribute name,
        // new value.
        return PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.textModulationAlarm", parsedValues);
    }

    private boolean isEmpty(String value) {
        return EMPTY.equals(value);
    }

}

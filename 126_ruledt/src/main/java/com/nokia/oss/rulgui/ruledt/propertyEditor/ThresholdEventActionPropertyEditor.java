/*
 * Converts a threshold event action between its display sentence and three editor values: an alarm
 * variable and two integers. The constructor seeds the values by parsing the current display text,
 * and values2text rebuilds the sentence from a message template. Parsing goes through one static
 * visitor shared by all instances; text it cannot parse is reported to the user and raised as an
 * IllegalArgumentException.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.ThresholdEventActionVisitorImpl;

import org.openide.ErrorManager;

/**
 * Property Editor for threshold event action. <br>
 * 
 */
public class ThresholdEventActionPropertyEditor extends ActionRelationPropertyEditor {
    private final static String[] myPrefixes = { PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Threshold1"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Threshold2"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Threshold3") }; //$NON-NLS-1$
    private final static String[] mySuffixes = { PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Threshold1"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Threshold2"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Threshold3") }; //$NON-NLS-1$
    /**
     * All three arrays hold three entries matched by index: position 0 takes an alarm variable,
     * positions 1 and 2 take integers.
     */
    private static String[] myTypes = { "AlarmVariable", "Integer", "Integer" }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
    private final static String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class, "info.Threshold"); //$NON-NLS-1$

    private final static ThresholdEventActionVisitorImpl thresholdVisitor = new ThresholdEventActionVisitorImpl();

    public ThresholdEventActionPropertyEditor() throws IllegalStateException {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        // When the display text is null, empty or "<Not Set>", this seeds three null values.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.THRESHOLD_HELPID.getValue());
    }

    protected String values2text(String[] values) {
        // If any of the three values is null, the result is null rather than a partial sentence.
        if (notNull(values)) {
            // Only the first "A" is removed, so "A3" is shown as "3".
            String alarm = values[0].replaceFirst("A", "");
            return PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.Threshold", alarm, values[1], values[2]);
        }
        return null;

    }

    private boolean notNull(String[] values) {
        return values != null && values[0] != null && values[1] != null && values[2] != null;
    }

    protected String[] text2values(String text) {
        if (text != null && !text.equals("") && !"<Not Set>".equals(text)) {
            try {
                return thresholdVisitor.getRuleActionValues(text);
            } catch (Exception ie) {
                String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");//$NON-NLS-1$
                // The parse failure is kept as the cause, reported through the ErrorManager, then
                // thrown to the caller.
                IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
                org.openide.ErrorManager.getDefault().annotate(exception, localizedMessage);
                org.openide.ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, exception);
                throw exception;
            }
        }
        // Each call returns a new array, so callers never share it.
        return new String[] { null, null, null };
    }
}

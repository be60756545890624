package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.AckWithCancelActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import org.openide.ErrorManager;

/**
 * This class is responsible to display property for Acknowledgment Action and
 * get the respective values(alarmVariable) for this action
 */

public class AckWithCancelRulePropertyEditor extends ActionRelationPropertyEditor {

    /**
     * Prefixes used in CustomEditor
     */
    private static final String[] myPrefixes = new String[] { PropertiesHandler.getMessage(
            RuleActionVisitor.class, "prefix.AckWithCancel1") };

    /**
     * Suffixes used in CustomEditor
     */
    private static final String[] mySuffixes = new String[] { PropertiesHandler.getMessage(
            RuleActionVisitor.class, "suffix.AckWithCancel1") };

    /**
     * Type used for validation in CustomEditor
     */
    private static final String[] myTypes = new String[] { "AlarmVariable" };

    private static final String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class,
            "info.AckWithCancel");

    private static AckWithCancelActionVisitor ackWithCancelVisitor = new AckWithCancelActionVisitor();

    /**
     * The constructor intializes the Label, Instructions and Array of Text Field
     * for the Acknowledgment Action Property Editor.
     */
    public AckWithCancelRulePropertyEditor() throws IllegalStateException {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);

        // The super constructor sets no display text, so this parses null and the editor starts
        // with the single value {null}.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.ACK_WITH_CANCEL_HELPID.getValue());
    }

    /**
     * It returns the display text of the property editor for Acknowledgment
     * with cancel Action
     * 
     * @param values
     * @return Alarm AlarmID
     */
    protected String values2text(String[] values) {
        // Null values or a missing first value give null, which setDisplayText keeps as no text.
        if (values == null || values[0] == null) {
            return null;
        } else {
            // Alarm values carry a leading "A" that is not shown. Only the first "A" is removed,
            // so "AXY" displays as "XY".
            String alarm = values[0].replaceFirst("A", "");
            return PropertiesHandler.getMessage(RuleActionVisitor.class,
                    "ruleAction.AckWithCancel", alarm);
        }
    }

    /**
     * Scans the displayText for required alarmID. Raises an exception if the
     * text cannot be parsed.
     * 
     * @param text
     *            the display text of the action
     * @return the parsed values
     */
    protected String[] text2values(String text) {

        String[] theValues = { null };

        // Null, empty and "<Not Set>" are not parsed and leave the result as {null}.
        if ((text != null) && !text.equals("") && !"<Not Set>".equals(text)) {
            try {
                theValues = ackWithCancelVisitor.getRuleActionValues(text);

            } catch (Exception e) {
                // Any parse failure is reported and rethrown as IllegalArgumentException, which
                // setAsText passes on to its caller.
                String localizedMessage = PropertiesHandler.getMessage(
                        ActionRelationCustomEditor.class, "UseCustomEditor");
                IllegalArgumentException exception = new IllegalArgumentException(
                        localizedMessage, e);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
                throw exception;
            }
        }

        return theValues;
    }
}

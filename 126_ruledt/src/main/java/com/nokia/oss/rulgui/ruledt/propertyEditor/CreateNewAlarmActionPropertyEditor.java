/*
 * Edits a create-new-alarm counting rule action as six text slots: new alarm definition,
 * triggering alarm, cancel time, grouping, auto-acknowledge flag and cancel option. The base class
 * gets six prefixes, suffixes and type names plus an info text, and the constructor parses the
 * current display text into values. values2text fills a RuleCreateNewAlarm from the slots and asks
 * a shared visitor for its display string. text2values asks the same visitor to split text back
 * into six slots.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCreateNewAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.CreateNewAlarmActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import org.openide.ErrorManager;

public class CreateNewAlarmActionPropertyEditor extends ActionRelationPropertyEditor {
    // ~ Static fields/initializers
    // -----------------------------------------------------------------

    private static final String[] myPrefixes = {
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "prefix.CountRule1"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "prefix.CountRule2"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "prefix.CountRule3"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "prefix.CountRule4"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "prefix.CountRule5"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.CountRule6")
    };

    private static final String[] mySuffixes = {
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "suffix.CountRule1"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "suffix.CountRule2"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "suffix.CountRule3"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "suffix.CountRule4"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "suffix.CountRule5"),
        PropertiesHandler.getMessage(RuleActionVisitor.class,
                "suffix.CountRule6")
    };

    /**
     * Type names handed to the base class, one per slot, in the same order as the prefixes.
     */
    private static String[] myTypes = {
        "AlarmVariable",
        "AlarmVariable",
        "Integer",
        "GroupingTypes",
        "AcknowledgeCountedAlarm",
        "CancelCountAlarms"
    };
 private static final String myInfoText ;

    private static final String cancelCorrelatedEventsStr;
    private static final String unAckCorrelatedOnCancelStr;

    /**
     * One visitor instance both formats and parses for every editor, so the two conversions use
     * the same format.
     */
    private static final RuleActionVisitor createNewVisitor;
    
    static {
         myInfoText =  PropertiesHandler.getMessage(
                RuleActionVisitor.class,
                "info.CountRule");
        cancelCorrelatedEventsStr = PropertiesHandler.getMessage(
                RuleActionVisitor.class,
                "CancelCounted");
        unAckCorrelatedOnCancelStr = PropertiesHandler.getMessage(
                RuleActionVisitor.class,
                "UnackCountedOnCancel");
        createNewVisitor = new CreateNewAlarmActionVisitorImpl();
    }
   
    // ~ Constructors
    // -------------------------------------------------------------------
    public CreateNewAlarmActionPropertyEditor() throws IllegalStateException {
        // After the base constructor, the current display text is parsed into six values, and a
        // parse failure escapes the constructor as IllegalArgumentException.
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        // convert to values
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.CREATE_NEW_ALARM_HELPID.getValue());
    }

    // ~ Methods
    // ----------------------------------------------------------------------------
    protected String values2text(String[] values) {

        String displayText = null;

        // Only slots 0 and 3 are required; if either is null the result is null. The array must
        // have at least six entries because indices up to 5 are read.
        if ((values != null) && (values[0] != null) && (values[3] != null)) {
            RuleCreateNewAlarm countRule = new RuleCreateNewAlarmImpl();

            // add values
            countRule.getNewAlarmDefinitions().add(values[0]);
            countRule.getTriggeringAlarms().add(values[1]);

            // Null, empty or "0" all give a cancel time of 0, and "30" gives 30 seconds.
            // Non-numeric text makes Integer.parseInt throw NumberFormatException.
            if ((values[2] != null) && !values[2].equals("0") && !values[2].equals("")) {
                countRule.setCancelTimeSeconds(Integer.parseInt(values[2]));
            } else {
                countRule.setCancelTimeSeconds(0); //Set default value
            }

            countRule.setGroup(values[3]);

            // Any non-null slot 4 turns auto-acknowledge on, whatever its text.
            if (values[4] != null) {
                countRule.setAutoAcknowledgeCountedAlarm(true);
            }

            // Slot 5 turns on at most one of two options by matching localized strings exactly;
            // any other text turns on neither.
            if ((values[5] != null) && values[5].equals(cancelCorrelatedEventsStr)) {
                countRule.setCancelCountedAlarms(true);
            } else if ((values[5] != null) && values[5].equals(unAckCorrelatedOnCancelStr)) {
                countRule.setUnAcknowledgeCountedAlarmsOnCancel(true);
            }

            // Create display string
            displayText = createNewVisitor.getDisplayString(countRule);
           
        }
        return displayText;

    }

    protected String[] text2values(String text) {

        // Null, empty or "<Not Set>" text yields six null slots, which values2text maps back to
        // null.
        if ((text == null) || text.equals("") || "<Not Set>".equals(text)) {
            return new String[6];
        }

        // convert and return
        try {
            return createNewVisitor.getRuleActionValues(text);
        } catch (Exception ie) {
            // Any parse failure is wrapped with a localized hint to use the custom editor,
            // reported through ErrorManager, then rethrown so callers always see
            // IllegalArgumentException.
            String localizedMessage = PropertiesHandler.getMessage(
                    ActionRelationCustomEditor.class,
                    "UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(
                    localizedMessage, ie);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR,
                    exception);

            throw exception;
        }
    }
}

/*
 * Lets a user edit an alarm correlation relation that compares an attribute of one alarm variable
 * with an attribute of another, optionally filtered by a regular expression on either side. The
 * constructor gives the superclass seven slot types with matching localized prefixes and suffixes,
 * then fills the slots by parsing the current display text. text2values turns relation text into
 * seven slot values using the pattern and parser of AlarmRelationVisitorImpl. values2text rebuilds
 * the display sentence from those slots by picking one of four localized message templates.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.AlarmRelationVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleRelationVisitor;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Property editor for alarm correlation relations
 */
public class AlarmRelationPropertyEditor extends ActionRelationPropertyEditor {
    
    /**
     * Slot type names in the order the editor uses them: the first alarm variable, its attribute
     * and its expression, then the relation operator, then the same three for the second alarm.
     * That is why the same strings occur twice.
     */
    private static final String ALARM_VARIABLE_1 = "AlarmVariable";
    private static final String ALARM_ATTRIBUTE_1 = "AlarmAttribute";
    private static final String REGULAR_EXPRESSION_1 = "RegularExpression";
    private static final String ALARM_RELATION = "AlarmRelation";
    private static final String ALARM_VARIABLE_2 = "AlarmVariable";
    private static final String ALARM_ATTRIBUTE_2 = "AlarmAttribute";
    private static final String REGULAR_EXPRESSION_2 = "RegularExpression";

    /**
     * Constructor. Takes care of initializing the superclass with appropriate strings for the
     * property editor
     * 
     * @throws IllegalStateException
     *                 Program error
     */
    public AlarmRelationPropertyEditor() throws IllegalStateException {
        // The current display text is parsed back into slot values here, so if it is non-empty and
        // does not match the relation pattern, construction ends with the IllegalArgumentException
        // raised by text2values.
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        String displayText = getDisplayText();
        setValues(text2values(displayText));
        setHelpID(RuleEditorHelpID.ALARM_RELATION_HELPID.getValue());
    }

    private static final String[] myTypes = {
            ALARM_VARIABLE_1, ALARM_ATTRIBUTE_1, REGULAR_EXPRESSION_1, ALARM_RELATION, ALARM_VARIABLE_2, ALARM_ATTRIBUTE_2,
            REGULAR_EXPRESSION_2};

    /**
     * Prefixes and suffixes are indexed like myTypes, with seven localized entries each, one per
     * slot.
     */
    private static final String[] myPrefixes = {
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation1"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation2"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation3"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation4"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation5"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation6"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.AlarmRelation7")};

    private static final String[] mySuffixes = {
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation1"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation2"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation3"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation4"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation5"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation6"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.AlarmRelation7")};

    private static final String myInfoText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "info.AlarmRelation");

    @Override
    protected String values2text(String[] values) {
        // All seven slots must be non-null, otherwise no display text is produced; an empty string
        // still counts as set.
        if (values == null || values[0] == null || values[1] == null || values[2] == null || values[3] == null || values[4] == null || values[5] == null || values[6] == null) {
            return null;
        }

        String AlarmVariable1 = values[0];
        String AlarmAttribute1Display = values[1];
        String RegularExpression1 = values[2];
        String AlarmRelation = values[3];
        String AlarmVariable2 = values[4];
        String AlarmAttribute2Display = values[5];
        String RegularExpression2 = values[6];

        // Only the first "A" is removed from each variable, so "A1" is shown as "1" and "A1A" as
        // "1A".
        AlarmVariable1 = AlarmVariable1.replaceFirst("A", "");
        AlarmVariable2 = AlarmVariable2.replaceFirst("A", "");

        boolean regExp1 = false;
        boolean regExp2 = false;
        
        // An empty expression means no filter on that side, so it selects a template that takes no
        // expression argument for that alarm.
        if (RegularExpression1 != null && !RegularExpression1.equals("")) {
            regExp1 = true;
        }
        if (RegularExpression2 != null && !RegularExpression2.equals("")) {
            regExp2 = true;
        }

        String myDisplayString = null;

        // The two flags choose one of four templates. For example, with RegularExpression1
        // "link.*" and RegularExpression2 "", the second template gets six arguments, with the
        // first expression placed between the first attribute and variable. The four branches
        // cover every flag combination, so myDisplayString is always taken from one template once
        // the null check has passed.
        if (!regExp1 && !regExp2) {
            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.AlarmRelation1", new String[] {
                    AlarmAttribute1Display, AlarmVariable1, AlarmRelation, AlarmAttribute2Display, AlarmVariable2});
        } else if (regExp1 && !regExp2) {
            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.AlarmRelation2", new String[] {
                    AlarmAttribute1Display, RegularExpression1, AlarmVariable1, AlarmRelation, AlarmAttribute2Display, AlarmVariable2});
        } else if (regExp2 && !regExp1) {
            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.AlarmRelation3", new String[] {
                    AlarmAttribute1Display, AlarmVariable1, AlarmRelation, AlarmAttribute2Display, RegularExpression2, AlarmVariable2});
        } else if (regExp1 && regExp2) {
            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.AlarmRelation4", new String[] {
                    AlarmAttribute1Display, RegularExpression1, AlarmVariable1, AlarmRelation, AlarmAttribute2Display, RegularExpression2, AlarmVariable2});
        }
        return myDisplayString;
    }

    @Override
    protected String[] text2values(String text) {

        boolean matches = false;
        String pattern = null;
        String[] theValues = {"", "", "", "", "", "", ""};
        // Null or empty text skips matching and leads to the all-null result below. Any other text
        // must match the pattern from AlarmRelationVisitorImpl, and String.matches requires the
        // whole text to match.
        if (text != null && !text.equals("")) {
            pattern = AlarmRelationVisitorImpl.getRegExpression();
            matches = text.matches(pattern);
            // The "<Not Set>" placeholder is accepted although it does not match, and it is passed
            // on to the visitor's parser just like matched text.
            if ("<Not Set>".equals(text)) {
                matches = true;
            }
        }
        if (matches) {
            // The parser's result must hold at least seven entries; they are copied slot by slot
            // into theValues.
            String[] alarmRelationValues = (new AlarmRelationVisitorImpl().getRelationValues(text));
            theValues[0] = alarmRelationValues[0];
            theValues[1] = alarmRelationValues[1];
            theValues[2] = alarmRelationValues[2];
            theValues[3] = alarmRelationValues[3];
            theValues[4] = alarmRelationValues[4];
            theValues[5] = alarmRelationValues[5];
            theValues[6] = alarmRelationValues[6];

        } else if (text != null && !text.equals("")) {
            // Non-empty text that is neither a match nor the placeholder is shown to the user
            // through the ErrorManager and logged together with the pattern. It is then thrown, so
            // callers such as the constructor receive the IllegalArgumentException.
            String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            getLogger().log(Level.INFO, "The unmatched text is : " + text);
            getLogger().log(Level.INFO, "The Pattern is : " + pattern);
            throw exception;
        } else {
            // Empty input yields seven nulls, which values2text turns back into a null display
            // text.
            return new String[] {null, null, null, null, null, null, null};
        }
        return theValues;
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

}

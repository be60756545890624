/*
 * Edits a count relation with three slots: an alarm variable, an integer count and a
 * duplicate-alarm setting. text2values checks the text against the CountRelationVisitorImpl
 * pattern and lets that visitor split it into values. values2text fills a localized template from
 * the slots, and the constructor fills the slots by parsing the current display text.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.CountRelationVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleRelationVisitor;

import org.openide.ErrorManager;

/**
 * Property editor for count rule relation
 */
public class CountConditionPropertyEditor extends ActionRelationPropertyEditor {

    private static final String[] myPrefixes = {
            PropertiesHandler.getMessage(RuleRelationVisitor.class,"prefix.CountRelation1"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class,"prefix.CountRelation2"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class,"prefix.CountRelation3") };

    private static final String[] mySuffixes = {
            PropertiesHandler.getMessage(RuleRelationVisitor.class,"suffix.CountRelation1"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class,"suffix.CountRelation2"),
            PropertiesHandler.getMessage(RuleRelationVisitor.class,"suffix.CountRelation3")};

    /**
     * Slot type names in slot order; the prefixes and suffixes above use the same three positions.
     */
    private static final String[] myTypes = {
            "AlarmVariable", 
            "Integer",
            "DuplicateAlarm" };

    private static final String myInfoText = PropertiesHandler.getMessage(RuleRelationVisitor.class,"info.CountRelation");

    /**
     * @throws IllegalStateException exception thrown if an illegal state is encountered.
     */
    public CountConditionPropertyEditor() throws IllegalStateException {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        // Non-empty display text that cannot be parsed makes construction fail with the
        // IllegalArgumentException thrown by text2values.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.COUNT_CONDITION_HELPID.getValue());
    }

    @Override
    protected String values2text(String[] values) {
        // Only the alarm and count slots must be set; values[2] is passed to the template as it
        // is, null included. The first "A" of the alarm is removed, so "A2" becomes "2".
        if (notNull(values)) {
            String alarm = values[0];
            alarm = alarm.replaceFirst("A", "");
            return PropertiesHandler.getMessage(RuleRelationVisitor.class,"relation.Count", alarm, values[1],
                    values[2]);
        }
        return null;
    }

    private boolean notNull(String[] values) {
        return values != null && values[0] != null && values[1] != null;
    }

    @Override
    protected String[] text2values(String text) {

        boolean matches = false;
        if (text != null && !text.equals("")) {
            String pattern = CountRelationVisitorImpl.getRegExpression();
            matches = text.matches(pattern);
            // The "<Not Set>" placeholder counts as a match and goes to the visitor's parser,
            // whose result is returned directly.
            if ("<Not Set>".equals(text)) {
                matches = true;
            }
        }
        if (matches) {
            return new CountRelationVisitorImpl().getRelationValues(text);
        }
        // Non-empty text that fails the whole-text match is shown through the ErrorManager and
        // thrown as IllegalArgumentException.
        if (text != null && !text.equals("")) {
            String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,"UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            throw exception;
        }
        // Only null or empty text reaches this point, and it yields three nulls.
        return new String[] {null, null, null };
    }

}

/*
 * Edits a relation between two alarm variables linked by an MO relation type, held as three values
 * in the order alarm, relation, alarm. text2values first checks the text against the visitor's
 * regular expression. Only text that matches is split, and the visitor's fields are reordered into
 * the editor's order. Non-empty text that does not match is reported to the ErrorManager, logged
 * together with the pattern, and thrown. values2text rebuilds the sentence from a message
 * template.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.MORelationVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleRelationVisitor;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Property editor for the MORelation rule relation.
 */
public class MORelationPropertyEditor extends ActionRelationPropertyEditor
{
    
    /**
     * ALARM_VARIABLE_1 and ALARM_VARIABLE_2 hold the same string; the two names only mark their
     * positions in myTypes.
     */
    private static final String ALARM_VARIABLE_1 = "AlarmVariable" ;
    private static final String MO_RELATION      = "MORelation" ;
    private static final String ALARM_VARIABLE_2 = "AlarmVariable" ;
        
    /**
     * The order here fixes what each value index means: 0 is the first alarm, 1 is the relation
     * type and 2 is the second alarm.
     */
    private static final String[] myTypes = new String[] { ALARM_VARIABLE_1, MO_RELATION, ALARM_VARIABLE_2 } ;
    private static final String[] myPrefixes = new String[] {
        PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.MORelation1"),
        PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.MORelation2"),
        PropertiesHandler.getMessage(RuleRelationVisitor.class, "prefix.MORelation3")
    };
    private static final String[] mySuffixes = new String[] {
        PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.MoRelation1"),
        PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.MoRelation2"),
        PropertiesHandler.getMessage(RuleRelationVisitor.class, "suffix.MoRelation3")
    };
    private static final String myInfoText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "info.MORelation");

    /**
     * Default constructor.
     * @throws IllegalStateException
     */
    public MORelationPropertyEditor()
        throws IllegalStateException
    {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        String displayText = getDisplayText();
        // Loads the values from whatever display text the superclass holds after construction.
        setValues(text2values(displayText));
        setHelpID(RuleEditorHelpID.MO_RELATION_HELPID.getValue());
    }

    protected String values2text(String[] values)
    {
        
        if (values == null ||
            values[0] == null ||
            values[1] == null ||
            values[2] == null)
            return null;
        
        // The first "A" is removed from both alarm values, so "A1" becomes "1". The relation type
        // is passed unchanged, and the template receives the arguments in the order alarm1,
        // relation, alarm2.
        String alarm1 = values[0].replaceFirst("A", "");
        String alarm2 = values[2].replaceFirst("A", "");
        String relationType = values[1];
        return
            PropertiesHandler.getMessage(RuleRelationVisitor.class,
                "relation.MORelation", alarm1, relationType, alarm2);
    }

    protected String[] text2values(String text)
    {
        boolean matches = false;
        String pattern = null;
        // The trailing comma is legal in an array initializer, so the array holds exactly three
        // empty strings.
        String[] theValues = new String[]{"","","",};
        if (text != null && !text.equals("")){
            pattern = MORelationVisitorImpl.getRegExpression() ;
            matches = text.matches(pattern);
            // "<Not Set>" is forced to count as a match, so it goes to getRelationValues instead
            // of raising an error. The informing-delay editor handles it differently and returns
            // nulls.
            if ("<Not Set>".equals(text))
                matches = true;
        }
        if (matches)
        {
            // The visitor returns the fields in a different order: indexes 0 and 1 are the two
            // alarms and index 3 is the relation. A result of {a1, a2, x, rel} therefore becomes
            // {a1, rel, a2}.
            String [] moRelationValues = new MORelationVisitorImpl().getRelationValues(text);        
            theValues[0]= moRelationValues[0];
            theValues[1]= moRelationValues[3];
            theValues[2]= moRelationValues[1];
            return theValues;
        }        
        else
        {
            // Null or empty text yields three nulls. Any other text that did not match is logged
            // at INFO with its pattern and then thrown.
            if (text != null && !text.equals(""))
            {
               String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "UseCustomEditor");
               IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
               ErrorManager.getDefault().annotate(exception, localizedMessage);
               ErrorManager.getDefault().notify(65536, exception);
               getLogger().log(Level.INFO, "The unmatched text is : " + text );
               getLogger().log(Level.INFO, "The Pattern is : " + pattern );
               throw exception;
            }
            else
                return new String[] {null, null, null};
        }
    }
    
    /**
     * Uses the same fixed logger name as NegatableStringPropertyEditor.
     */
    private static final Logger getLogger()
    {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }
}

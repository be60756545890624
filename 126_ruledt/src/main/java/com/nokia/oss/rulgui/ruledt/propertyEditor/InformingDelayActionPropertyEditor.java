/*
 * Edits an informing-delay action as two values, an alarm variable and an integer, and converts
 * between them and the action's display sentence. The prefix, suffix and type arrays go to
 * ActionRelationPropertyEditor. values2text fills a message template from the values. text2values
 * parses the sentence through a shared visitor; if parsing fails it reports the error to the
 * ErrorManager and rethrows it.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.InformingDelayActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import org.openide.ErrorManager;

/**
 * Property editor for the informing delay action.
 */
public class InformingDelayActionPropertyEditor
    extends ActionRelationPropertyEditor
{

    /**
     * The prefix, suffix and type arrays run in parallel, one entry per value: index 0 is the
     * alarm variable and index 1 is the integer.
     */
    private static final String[] myPrefixes = new String[] {
        PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.InfoDelay1"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.InfoDelay2")
    };
    private static final String[] mySuffixes = new String[] {
        PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.InfoDelay1"),
        PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.InfoDelay2")
    };
    private static final String[] myTypes = new String[] {
        "AlarmVariable",
        "Integer"
    };
    private static final String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class, "info.InfoDelayRule");
        
    /**
     * One visitor instance is shared by every editor of this type, and only text2values uses it.
     */
    private static InformingDelayActionVisitorImpl infoDelayVisitor = new InformingDelayActionVisitorImpl();

    /**
     * Default constructor.
     * @throws IllegalStateException
     */
    public InformingDelayActionPropertyEditor()
        throws IllegalStateException
    {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        // Parses the display text that the superclass holds once its constructor has run. If that
        // text is null, empty or "<Not Set>", the values start as {null, null}.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.INFORMING_DELAY_HELPID.getValue());
    }

    protected String values2text(String[] values)
    {
        
        if (values == null ||
            values[0] == null ||
            values[1] == null)
            return null;
        
        // Only the first "A" is removed, so a value of "A3" is passed to the template as "3",
        // together with the integer value unchanged.
        String alarmVar = values[0].replaceFirst("A", "");
        return PropertiesHandler.getMessage(RuleActionVisitor.class,
                        "ruleAction.InfoDelay", alarmVar, values[1]);
    }

    protected String[] text2values(String text)
    {
        // "<Not Set>" is handled like empty text: it yields two nulls instead of being parsed.
        if (text != null && !text.equals("") && !"<Not Set>".equals(text))
     {
         try
         {
             return infoDelayVisitor.getRuleActionValues(text);
         } 
         catch (Exception ie)
         {
            // Whatever the visitor throws becomes the cause of an IllegalArgumentException that
            // carries the localized hint. The exception is annotated and notified to the
            // ErrorManager, then thrown, so callers only ever see IllegalArgumentException.
            String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(65536, exception);
            throw exception;
         }
     }
     else
         return new String[] {null, null};
    }

}

/*
 * Edits a modify-alarm action that holds a single alarm-variable value, with a fixed English
 * prefix, suffix and info text. Both directions of the conversion go through RuleModifyAlarmImpl.
 * values2text builds an action with one alarm and returns its display attributes. text2values
 * checks the text against that class's pattern, lets an action parse it, and keeps the first
 * alarm.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleModifyAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleModifyAlarm;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.ArrayList;

import org.openide.ErrorManager;

/**
 * Property editor for the modify alarm action.
 */
public class ModifyAlarmActionPropertyEditor
    extends ActionRelationPropertyEditor
{

    private static final String[] myPrefixes = new String[] { "Event" };
    private static final String[] mySuffixes = new String[] { "is modified." };
    private static final String[] myTypes = new String[] {"AlarmVariable"};
    private static final String myInfoText = "This action is executed if an event arrives, which fulfills the criteria defined for the event to be modified. No defined relation condition is relevant for this action.";

    /**
     * Default constructor.
     * @throws IllegalStateException
     */    
    public ModifyAlarmActionPropertyEditor()
        throws IllegalStateException
    {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        setValues(text2values(getDisplayText()));
    }

    protected String values2text(String[] values)
    {
        // A null array or a null first value gives null text.
        if (values == null || values[0] == null)
            return null;
        RuleModifyAlarm theAction = new RuleModifyAlarmImpl();
        // The raw list holds exactly one alarm, the single editable value.
        ArrayList cancelledAlarms = new ArrayList();
        cancelledAlarms.add(values[0]);
        theAction.setAlarms(cancelledAlarms);
        return theAction.getDisplayAttributes();
    }

    protected String[] text2values(String text)
    {
        boolean matches = false;
        // "<Not Set>" is not treated specially here; it is checked against the pattern like any
        // other text, and is thrown as an error if it does not match.
        if (text != null && !text.equals(""))
            matches = text.matches(RuleModifyAlarmImpl.getPattern());
        if (matches)
        {
            RuleModifyAlarm theAction = new RuleModifyAlarmImpl();
            theAction.setAttributesFromString(text);
            // Only the first alarm the action parsed is kept as the value.
            return new String[] {(String)theAction.getAlarms().get(0)};
        }
        else
            if (text != null && !text.equals(""))
            {
               // Null or empty text falls to the else branch and yields {null}; any other
               // unmatched text is reported to the ErrorManager and thrown.
               String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
               IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
               ErrorManager.getDefault().annotate(exception, localizedMessage);
               ErrorManager.getDefault().notify(65536, exception);
               throw exception;
            }
            else
                return new String[] {null};
    }
}

/*
 * Edits an auto-acknowledge rule action that has a single alarm-variable slot. The constructor
 * registers that slot with the superclass and fills it by parsing the current display text.
 * text2values hands parsing to a shared AutoAckActionVisitorImpl, and values2text renders the one
 * value through a localized message.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.AutoAckActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import org.openide.ErrorManager;

/**
 * Property editor for auto acknowledge rule
 */
public class AutoAckRulePropertyEditor extends ActionRelationPropertyEditor {

    private static final String[] myPrefixes = {
            PropertiesHandler.getMessage(RuleActionVisitor.class,"prefix.AutoAck1")};

    private static final String[] mySuffixes = { PropertiesHandler.getMessage(RuleActionVisitor.class,"suffix.AutoAck1")};

    private static final String[] myTypes = {"AlarmVariable"};

    private static final String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class,"info.AutoAck");

    /**
     * One static visitor instance serves every editor of this class.
     */
    private static AutoAckActionVisitorImpl autoAckVisitor = new AutoAckActionVisitorImpl();

    
    /**
     * @throws IllegalStateException thrown when an illegal state is detected.
     */
    public AutoAckRulePropertyEditor() throws IllegalStateException {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        // If the current display text is non-empty and cannot be parsed, the constructor fails
        // with the IllegalArgumentException from text2values.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.AUTO_ACK_HELPID.getValue());
    }

   
    @Override
    protected String values2text(String[] values) {
        if (values == null || values[0] == null) {
            return null;
        }
        String alarm = values[0];
        // Only the first "A" is dropped, so "A3" is displayed as "3".
        alarm = alarm.replaceFirst("A", "");
        String displayText = PropertiesHandler.getMessage(RuleActionVisitor.class,"ruleAction.AutoAck", alarm);

        return displayText;
    }


    @Override
    protected String[] text2values(String text) {
        String[] theValues = new String[1];

        // Null, empty and the "<Not Set>" placeholder all give a one-element array holding null,
        // which values2text maps to a null display text.
        if (text == null || text.equals("") || "<Not Set>".equals(text)) {
            theValues[0] = null;
            return theValues;
        }
        
        try {
            theValues = autoAckVisitor.getRuleActionValues(text);
        } catch (Exception ie) {
            // Any exception from the visitor is wrapped with its cause kept, shown to the user
            // through the ErrorManager, and rethrown as IllegalArgumentException.
            String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,"UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            throw exception;
        }
        
        return theValues;
    }

}

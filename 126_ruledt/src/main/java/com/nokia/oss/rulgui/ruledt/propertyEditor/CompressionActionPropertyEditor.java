/*
 * Edits a compression rule action with four slots: the alarm variables, the grouping type, whether
 * compressed alarms are acknowledged, and the cancel behaviour. Action text is parsed through a
 * shared CompressionActionVisitorImpl. values2text builds the display sentence from a localized
 * base message plus optional acknowledge and cancel clauses, several of them prebuilt once in
 * static fields. The cancel slot is recognised by comparing it with localized strings from the
 * same bundle.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.CompressionActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.ruledt.validator.GroupTypeConvertionFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Property editor for compression action
 */
public class CompressionActionPropertyEditor extends ActionRelationPropertyEditor {

    private static final String[] myPrefixes = {
            PropertiesHandler.getMessage(RuleActionVisitor.class,"prefix.Compression1"),
            PropertiesHandler.getMessage(RuleActionVisitor.class,"prefix.Compression2"),
            PropertiesHandler.getMessage(RuleActionVisitor.class,"prefix.Compression3"),
            PropertiesHandler.getMessage(RuleActionVisitor.class,"prefix.Compression4")};

    private static final String[] mySuffixes = {
            PropertiesHandler.getMessage(RuleActionVisitor.class,"suffix.Compression1"),
            PropertiesHandler.getMessage(RuleActionVisitor.class,"suffix.Compression2"),
            PropertiesHandler.getMessage(RuleActionVisitor.class,"suffix.Compression3"),
            PropertiesHandler.getMessage(RuleActionVisitor.class,"suffix.Compression4")};

    /**
     * Slot type names in slot order; the value arrays used by values2text and text2values keep the
     * same four positions.
     */
    private static final String[] myTypes = {
            "AlarmVariable",
            "GroupingTypes",
            "AcknowledgeCompressedAlarm",
            "CancelCompressedAlarms" };

    private static final String acknowledgeGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class,"AckGroupCompressed");
    private static final String cancelGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class,"CancelGroupCompressed");
    private static final String cancelCorrelatedEventsStr = PropertiesHandler.getMessage(RuleActionVisitor.class,"CancelCompressed");
    private static final String unAckCorrelatedOnCancelStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "UnackCompressedOnCancel");
    /**
     * Static fields are initialized in textual order, and getDisplayStrCancelGroup reads
     * cancelGroupStr. That field must therefore stay declared above these two, or building the
     * StringBuilder from a null string would make class initialization fail. Each result is
     * cancelGroupStr followed by the given text.
     */
    private static final String cancelCompressedEventsStr = getDisplayStrCancelGroup(cancelCorrelatedEventsStr);
    private static final String unackCompressedEventsOnCancelStr = getDisplayStrCancelGroup(unAckCorrelatedOnCancelStr);
    
    private static final String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class,"info.compressionRule");

    private static CompressionActionVisitorImpl compressionVisitor = new CompressionActionVisitorImpl();
    
    /**
     * @throws IllegalStateException thrown when an illegal state is detected.
     */
    public CompressionActionPropertyEditor() throws IllegalStateException {
        super(myPrefixes, mySuffixes, myTypes, myInfoText);
        // Because the current display text is parsed here, non-empty text that cannot be parsed
        // makes construction fail with IllegalArgumentException.
        setValues(text2values(getDisplayText()));
        setHelpID(RuleEditorHelpID.COMPRESSION_HELPID.getValue());
    }

    private static String getDisplayStrCancelGroup(String str) {
        StringBuilder cancelGroup = new StringBuilder(cancelGroupStr);
        return cancelGroup.append(str).toString();
    }
    
    @Override
    protected String values2text(String[] values) {
        // The alarm variables and the grouping type are required; the acknowledge and cancel slots
        // may be null and then simply leave out their clauses.
        if (values == null || values[0] == null || values[1] == null) {
            return null;
        }
        String alarmVar = values[0];
        // Each space-separated alarm loses its "A", so "AB AC" is shown as "B C".
        alarmVar = alarmVar.replaceFirst("A", "").replace(" A", " ");
        String ackCompressed = values[2];
        String cancelCompressed = values[3];
        // The grouping slot holds the stored grouping value, which is converted to its UI label
        // before display.
        String groupSelected = GroupTypeConvertionFactory.getUIGroupingType(values[1]);
        
        StringBuilder displayText = new StringBuilder("");
        
        displayText.append(PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.compressAlarm", alarmVar, groupSelected));
        
        // Any non-null value in the acknowledge slot adds the clause; its content is not
        // inspected.
        if (ackCompressed != null) {
            displayText.append(acknowledgeGroupStr);
        }
        // The cancel slot is matched by its text against the localized cancel strings. If it
        // equals the cancel message, the cancel-group prefix plus that message is added; if it
        // equals the unacknowledge-on-cancel message, the prefix plus that one is added; any other
        // value adds nothing.
        if (cancelCompressed != null && cancelCompressed.equals(cancelCorrelatedEventsStr)){
            displayText.append(cancelCompressedEventsStr);
        }
        else if (cancelCompressed != null && cancelCompressed.equals(unAckCorrelatedOnCancelStr)) {
            displayText.append(unackCompressedEventsOnCancelStr);
        }
        return displayText.toString();
        
    }

    @Override
    protected String[] text2values(String text) {
       
        String[] theValues = new String[4];
        
        // Null, empty or "<Not Set>" text gives four nulls, for which values2text returns null.
        if (text == null || text.equals("") || "<Not Set>".equals(text)) {
            return theValues;
        }
        
        try {
            theValues = compressionVisitor.getRuleActionValues(text);
        } catch (Exception ie) {
            // Visitor failures are wrapped with their cause, shown through the ErrorManager,
            // logged with the input text and the visitor's pattern, and rethrown.
            String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,"UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            getLogger().log(Level.INFO,"The unmatched text is : " + text);
            getLogger().log(Level.INFO,"The Pattern is : " + CompressionActionVisitorImpl.getRegExpression());
            throw exception;
        }
        
        return theValues;
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

}

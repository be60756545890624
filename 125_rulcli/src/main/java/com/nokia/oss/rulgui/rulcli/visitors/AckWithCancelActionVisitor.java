/*
 * Converts between an acknowledge-with-cancel rule action and its localized display sentence.
 * getDisplayString fills the "ruleAction.AckWithCancel" message with the first alarm variable
 * after its first "A" is removed, and getRuleActionFromString reverses this by matching the text
 * against a regex built from the same message key, via getRuleActionValues.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAckWithCancelAlarmActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AckWithCancelActionVisitor implements RuleActionVisitor {

/*
* (non-Javadoc)
*
* @see
* com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getDisplayString(com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction
* )
*/
public String getDisplayString(RuleAction ruleAction) {
RuleAckWithCancelAlarmAction ackWithCancelRule = (RuleAckWithCancelAlarmAction)ruleAction;
// Only the first alarm is shown, and the list must hold at least one entry because get(0) on an
// empty list throws IndexOutOfBoundsException.
String alarm = ackWithCancelRule.getAlarms().get(0);
return PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.AckWithCancel", cleanName(alarm));
}

/*
* (non-Javadoc)
*
* @see
* com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getRuleActionFromString
* (java.lang.String)
*/
public RuleAction getRuleActionFromString(String displayText) throws Exception {
RuleAckWithCancelAlarmActionImpl impl = new RuleAckWithCancelAlarmActionImpl();
// Null or empty text yields a new action with no alarms set rather than an error.
if (displayText == null || displayText.equals(""))
return impl;
try {
String[] ackWithCancelVals = getRuleActionValues(displayText);
// Only the first captured group is used, and it is stored exactly as captured.
if (ackWithCancelVals[0] != null && !ackWithCancelVals[0].equals("")) {
ArrayList<String> alarms = new ArrayList<String>();
alarms.add(ackWithCancelVals[0]);
impl.setAlarms(alarms);
}

} catch (IllegalArgumentException ie) {
getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage());
}catch(Exception exc) {
getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
throw exc;
}
return impl;
}

/*
* (non-Javadoc)
*
* @see
* com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getRuleActionValues
* (java.lang.String)
*/
public String[] getRuleActionValues(String displayText) {
return RulesHelper.getRuleActionValues(displayText, getRegExpression());
}

private static String getRegExpression() {
// The single group captures one or more uppercase letters where the message has its alarm
// placeholder.
return RulesHelper.getRegExpression("ruleAction.AckWithCancel", new String[] { "([A-Z]+)" });
}

/**
* Removes the leading "A" from the alarm variable name.
*/
private String cleanName(String alarmVariable) {
// replaceFirst drops the first "A" wherever it occurs, so "AB" becomes "B" and so does "BA".
return (alarmVariable.replaceFirst("A", ""));
}

private static final Logger getLogger() {
return (Logger.getLogger("com.nokia.oss.rulgui"));
}

/* (non-Javadoc)
* @see com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getHelpId()
*/
public String getHelpId() {
return RuleEditorHelpID.ACK_WITH_CANCEL_HELPID.getValue();
}
}

/*
 * Converts between email-forwarding rule actions and their localized display sentence. The
 * sentence is the "ruleAction.AlarmForward" message filled with the alarm and address, followed by
 * one fixed suffix for each set flag: manual page, user comments, ack and cancel. Parsing reverses
 * this: getRuleActionValues finds and strips each suffix, then matches the rest against a regex
 * built from the same key to recover the alarm and address. getRuleActionFromString copies the six
 * resulting slots into a new action.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleEmailFwdRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleEmailFwdRuleAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmFwdActionVisitorImpl implements RuleActionVisitor {


/**
 * The suffix texts are loaded once when the class is initialized and serve both as display text
 * and as search keys when parsing, so both directions see the same strings.
 */
private static final String strSendManPage = PropertiesHandler.getMessage(RuleActionVisitor.class, "SendManPage");
private static final String strSendComments = PropertiesHandler.getMessage(RuleActionVisitor.class, "SendUserComments");
private static final String strSendAck = PropertiesHandler.getMessage(RuleActionVisitor.class, "SendAck");
private static final String strSendCancel = PropertiesHandler.getMessage(RuleActionVisitor.class, "SendCancel");

/**
* @see com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getDisplayString(com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction)
*/
public String getDisplayString(RuleAction ruleAction) {
RuleEmailFwdRuleAction ruleEmail = (RuleEmailFwdRuleAction)ruleAction;
// With no forwarded alarms there is nothing to describe, and null is returned.
if(ruleEmail.getEmailFwdedAlarms() != null && ruleEmail.getEmailFwdedAlarms().size() > 0) {
// Get the values for the Email action.

String alarm = cleanName(ruleEmail.getEmailFwdedAlarms().get(0));
String email = ruleEmail.getmailAdress();
String myAlarmManPage = ruleEmail.getalarmManualPage();
String myAckEvent = ruleEmail.getackAlarm();
String myCancelEvent = ruleEmail.getcancelAlarm();
String myUserComment = ruleEmail.getuserCommands();

StringBuffer displayText = new StringBuffer(PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.AlarmForward", alarm, email));
// A flag counts as set when its value is non-null and non-empty, and the suffixes are always
// appended in this fixed order.
if(myAlarmManPage != null && !myAlarmManPage.equals(""))
displayText.append(strSendManPage);
if(myUserComment != null && !myUserComment.equals(""))
displayText.append(strSendComments);
if(myAckEvent != null && !myAckEvent.equals(""))
displayText.append(strSendAck);
if(myCancelEvent != null && !myCancelEvent.equals(""))
displayText.append(strSendCancel);

return displayText.toString();
}
else
return null;
}

/**
* @see com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getRuleActionFromString(java.lang.String)
*/
public RuleAction getRuleActionFromString(String displayText) throws Exception {
RuleEmailFwdRuleActionImpl impl = new RuleEmailFwdRuleActionImpl();
// Null or empty text yields an empty action rather than an error.
if (displayText == null || displayText.equals(""))
return impl;
try{
String[] forwardVals = getRuleActionValues(displayText);
// Slot order is alarm, address, manual page, user comments, ack, cancel, and a null or empty slot
// leaves the matching setter uncalled.
if(forwardVals[0] != null && !forwardVals[0].equals("")) {
ArrayList<String> alarms = new ArrayList<String>();
alarms.add(forwardVals[0]);
impl.setEmailFwdedAlarm(alarms);
}
if(forwardVals[1] != null && !forwardVals[1].equals(""))
impl.setmailAdress(forwardVals[1]);

if(forwardVals[2] != null && !forwardVals[2].equals(""))
impl.setalarmManualPage(forwardVals[2]);

if(forwardVals[3] != null && !forwardVals[3].equals(""))
impl.setuserCommands(forwardVals[3]);

if(forwardVals[4] != null && !forwardVals[4].equals(""))
impl.setackAlarm(forwardVals[4]);

if(forwardVals[5] != null && !forwardVals[5].equals(""))
impl.setcancelAlarm(forwardVals[5]);

} catch (IllegalArgumentException ie) {
getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage());
}catch(Exception exc) {
getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
throw exc;
}
return impl;
}

/**
* @see com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor#getRuleActionValues(java.lang.String)
*/
public String[] getRuleActionValues(String displayText) {
// All six slots start null, and an empty input returns them untouched, which the caller treats as
// unset.
String theValues[] = new String[6];
String finalDisplayText = displayText;

if (finalDisplayText == null || finalDisplayText.equals(""))
return (theValues);

String regExprText = getRegExpression();

// Record each optional suffix and strip it before matching the base pattern
if(finalDisplayText.indexOf(strSendManPage) != -1){
theValues[2] = "Send alarm manual pages";
// replaceAll reads its first argument as a regex, so the suffix goes through
// RulesHelper.prefixSpecialCharacter first.
finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strSendManPage), "");
}

if(finalDisplayText.indexOf(strSendComments)!= -1){
theValues[3] = "Send user comments of alarm manual pages";
finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strSendComments), "");
}

if(finalDisplayText.indexOf(strSendAck)!= -1){
theValues[4] = "Send ACK events";
finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strSendAck), "");
}

if(finalDisplayText.indexOf(strSendCancel)!= -1){
theValues[5] = "Send CANCEL events";
finalDisplayText = finalDisplayText.replaceAll(RulesHelper.prefixSpecialCharacter(strSendCancel), "");
}

Pattern pattern = Pattern.compile(regExprText);
Matcher matcher = pattern.matcher(finalDisplayText);
List<String> ruleValsList = new ArrayList<String>();
// find() accepts a match anywhere in the text, and the groups are copied in order.
if (matcher.find()) {
getLogger().log(Level.INFO, "groupCount = " + matcher.groupCount());
for (int i = 1; i <= matcher.groupCount(); i++) {
ruleValsList.add(matcher.group(i));

}
}
else{
getLogger().log(Level.INFO, "Pattern mismatch... \nPattern =" + regExprText);
getLogger().log(Level.INFO, "Text =" + finalDisplayText);
// getRuleActionFromString catches this exception and logs it.
throw new IllegalArgumentException("Invalid text.");
}
// This puts back the "A" that cleanName removed for display, so "B" becomes "AB". At least two
// groups are needed, or get(1) throws IndexOutOfBoundsException.
theValues[0] = "A" + ruleValsList.get(0);
theValues[1] = ruleValsList.get(1);

getLogger().log(Level.INFO, "theValues = " + Arrays.toString(theValues));
return theValues;
}

private static String getRegExpression() {
// There are two groups: uppercase letters for the alarm placeholder and a broad character-class
// group for the address.
return RulesHelper.getRegExpression("ruleAction.AlarmForward", new String[]{"([A-Z]+)", "([\\\\d\\\\D\\\\w\\\\W\\\\s\\\\S]*)"});
}

/**
* Removes the leading "A" from the alarm variable name.
*/
private String cleanName(String alarmVariable) {
// replaceFirst removes the first "A" anywhere in the name, not only at its start.
return(alarmVariable.replaceFirst("A", ""));
}

private static final Logger getLogger() {
return(Logger.getLogger("com.nokia.oss.rulgui"));
}

/**
 * This returns the help identifier for the email forwarding action.
 */
public String getHelpId(){
return RuleEditorHelpID.FORWARDING_EMAIL_HELPID.getValue();
}
}

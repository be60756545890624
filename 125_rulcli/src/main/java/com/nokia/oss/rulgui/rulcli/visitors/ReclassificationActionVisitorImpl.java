/*
 * Converts reclassification rule actions to and from a localized one-line display text.
 * getDisplayString fills the "ruleAction.Reclassify" message with the first alarm and a localized
 * severity. getRuleActionValues parses such text with a regex built from the same message key and
 * the same four severity names, and getRuleActionFromString stores the parsed values in a new
 * action. Both directions share the four static names, so rendering and parsing stay in step.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleReclassificationRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReclassificationActionVisitorImpl implements RuleActionVisitor {

    /**
     * Localized severity names, loaded once at class initialization from messages keyed on
     * RuleActionVisitor; they are used to render severities, to build the parsing regex and to map
     * parsed names back to codes.
     */
    private static final String strCritical = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "Reclassify.Critical");
    private static final String strMajor = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "Reclassify.Major");
    private static final String strMinor = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "Reclassify.Minor");
    private static final String strWarning = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "Reclassify.Warning");

    public String getDisplayString(RuleAction ruleAction) {
        // The caller must pass a reclassification action; any other RuleAction type throws
        // ClassCastException here.
        RuleReclassificationRuleAction ruleReclassify = (RuleReclassificationRuleAction) ruleAction;

        String displayText = null;
        // With no reclassified alarms the method returns null; otherwise only the first alarm
        // appears in the text.
        if (ruleReclassify.getReclassifiedAlarms().size() != 0) {
            String alarm = cleanName(
                    ruleReclassify.getReclassifiedAlarms().get(0));

            // Back-end severity codes become their localized names; any other value is shown
            // trimmed but otherwise unchanged.
            String severity = ruleReclassify.getReclassifiedTargets().trim();
            if (severity.equals("CRITICAL")) {
                severity = strCritical;
            } else if (severity.equals("MAJOR")) {
                severity = strMajor;
            } else if (severity.equals("MINOR")) {
                severity = strMinor;
            } else if (severity.equals("WARNING")) {
                severity = strWarning;
            }

            displayText = PropertiesHandler.getMessage(
                RuleActionVisitor.class, "ruleAction.Reclassify", alarm,
                severity);

        }

        return displayText;
    }

    public RuleAction getRuleActionFromString(String displayText)
        throws Exception {
        RuleReclassificationRuleActionImpl impl = new RuleReclassificationRuleActionImpl();
        // Null or empty text yields a new action with no alarms or targets set.
        if ((displayText != null) && !displayText.equals("")) {
            try {
                String[] reclassifyVals = this.getRuleActionValues(displayText);
                // Index 0 holds the alarm group and index 1 the severity, already turned back into
                // a back-end code; a null or empty value leaves that field unset.
                if ((reclassifyVals[0] != null) &&
                        !reclassifyVals[0].equals("")) {
                    ArrayList<String> alarms = new ArrayList<String>();
                    alarms.add(reclassifyVals[0]);
                    ((RuleReclassificationRuleAction) impl).setReclassifiedAlarms(alarms);
                }
                if ((reclassifyVals[1] != null) &&
                        !reclassifyVals[1].equals("")) {
                    ((RuleReclassificationRuleAction) impl).setReclassifiedTargets(reclassifyVals[1]);
                }
            } catch (IllegalArgumentException ie) {
                // An IllegalArgumentException is only logged, so the action is returned with
                // whatever fields were set before it; any other exception is logged and rethrown.
                getLogger().log(Level.SEVERE, "IllegalArgumentException : " + ie.getMessage());
            } catch (Exception exc) {
                getLogger().log(Level.SEVERE, "Exception : " + exc.getMessage());
                throw exc;
            }
        }
        return impl;
    }

    public String[] getRuleActionValues(String displayText) {
        // The values come back in the order of the placeholders given in getRegExpression: alarm
        // first, then severity.
        String[] theValues = RulesHelper.getRuleActionValues(displayText,
                getRegExpression());

        // Convert the values into severity (back-end) format.
        if (theValues[1].equals(strMajor))
            theValues[1] = "MAJOR";
        else if (theValues[1].equals(strMinor))
            theValues[1] = "MINOR";
        else if (theValues[1].equals(strWarning))
            theValues[1] = "WARNING";
        else if (theValues[1].equals(strCritical))
            theValues[1] = "CRITICAL";

        getLogger().log(Level.FINE, "theValues : " + Arrays.toString(theValues));
        return theValues;
    }

    private static String getRegExpression() {
        // The alarm group matches one or more uppercase letters A to Z; the severity group accepts
        // only the four localized names.
        return RulesHelper.getRegExpression("ruleAction.Reclassify",
            new String[] { "([A-Z]+)", getSeverityRegExp() });
    } // end getRegExpression()

    /**
     * Builds one alternation group over the four localized names in the order critical, major,
     * minor, warning, passing each through RulesHelper.prefixSpecialCharacter first.
     */
    private static String getSeverityRegExp() {
        StringBuffer regExp = new StringBuffer();

        // One group matching any of the localized severity names
        regExp.append("(");
        regExp.append(RulesHelper.prefixSpecialCharacter(strCritical));
        regExp.append("|");
        regExp.append(RulesHelper.prefixSpecialCharacter(strMajor));
        regExp.append("|");
        regExp.append(RulesHelper.prefixSpecialCharacter(strMinor));
        regExp.append("|");
        regExp.append(RulesHelper.prefixSpecialCharacter(strWarning));
        regExp.append(")");

        return regExp.toString();
    }

    /**
     * replaceFirst treats "A" as a pattern that matches a literal A, so "A1024" becomes "1024" and
     * a name with no A is returned unchanged.
     */
    private String cleanName(String alarmVariable) {
        // Alarm identifiers carry an 'A' prefix; remove the first 'A' for display.
        return alarmVariable.replaceFirst("A", "");
    }

    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

    public String getHelpId(){
        return RuleEditorHelpID.RECLASSIFY_HELPID.getValue();
    }
}

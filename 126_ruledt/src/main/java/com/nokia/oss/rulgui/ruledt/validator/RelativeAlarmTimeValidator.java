/*
 * Checks whether a relative alarm time used by a rule action is allowed for that action and lies
 * within a configured hour limit. validate scans the defined alarms that the action references and
 * records the relative time found on their properties in instance fields. Only if one was found
 * does it run the action-type check, then the operator check, then the limit check. The result is
 * null when nothing is wrong and otherwise a message key string. The helper methods read the
 * fields that validate sets, so they depend on validate running first.
 */
package com.nokia.oss.rulgui.ruledt.validator;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleEmailFwdRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleForwardingRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelativeAlarmTime;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

public class RelativeAlarmTimeValidator {

    private static final String CLASS_NAME = RelativeAlarmTimeValidator.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(RelativeAlarmTimeValidator.class.getName());
    /**
     * Set by populateRelativeAlarmTime; together with relativeAlarmTime it carries the chosen
     * relative time from the scan to the checks.
     */
    private boolean isRelativeTimeExists;
    private RuleRelativeAlarmTime relativeAlarmTime;
    /**
     * Message key chosen by isOperatorSupportRuleAction and returned when the operator does not
     * suit the action.
     */
    private String bundlekey;
    private boolean isFilterRule;
    private boolean isForwardEmailForwardRule;

    public String validate(RuleAction action, Set<RuleAlarm> definedAlarmSet) {
        LOGGER.entering(CLASS_NAME, "validate", new Object[]{action, definedAlarmSet});
        String result = null;
        isFilterRule = isFilterRule(action);
        isForwardEmailForwardRule = isForwardEmailForwardRule(action);
        for (RuleAlarm alarmSet : definedAlarmSet) {
            // An alarm counts as used when its variable equals one of the action's values. If
            // several used alarms carry a relative time, the last one scanned wins.
            if (isAlarmUsedInAction(action, alarmSet.getAlarmVariable())) {
                Set<RuleAlarmProperties> alarmPropertySet = getAlarmPropertySet(alarmSet);
                populateRelativeAlarmTime(alarmPropertySet);
            }
        }
        if (isRelativeTimeExists) {
            result = validateRelativeAlarmTimeWithAction(action);
        }
        LOGGER.exiting(CLASS_NAME, "validate", result);
        return result;
    }

    private String validateRelativeAlarmTimeWithAction(RuleAction action) {
        String result = null;
        if (!isFilterRule && !isForwardEmailForwardRule) {
            LOGGER.log(Level.SEVERE, "Relative Alarm Time (h) attribute is appilcable for Filtering, Forwarding and Email Forwarding rules.");
            result = "RelativeAlarmTimeError";
        } else if (!isOperatorSupportRuleAction(action)) {
            LOGGER.log(Level.SEVERE, "Invalid Operator for this rule");
            result = bundlekey;
        } else {
            result = validateRelativeAlarmTimeLimit();
        }
        return result;
    }

    private boolean isAlarmUsedInAction(RuleAction action, String alarmVariable) {
        boolean result = false;
        for (String alarmValue : action.getValues()) {
            if (alarmVariable.equals(alarmValue)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void populateRelativeAlarmTime(Set<RuleAlarmProperties> alarmPropertySet) {
        // Only the first property in this alarm's set that has a non-null relative time is taken.
        for (RuleAlarmProperties alarmProperty : alarmPropertySet) {
            if (alarmProperty.getRelativeAlarmTime() != null) {
                relativeAlarmTime = alarmProperty.getRelativeAlarmTime();
                isRelativeTimeExists = true;
                break;
            }
        }

    }

    private boolean isForwardEmailForwardRule(RuleAction action) {
        return action instanceof RuleForwardingRuleAction || action instanceof RuleEmailFwdRuleAction;
    }

    private boolean isFilterRule(RuleAction action) {
        return action instanceof RuleFilteringRuleAction;
    }

    private boolean isOperatorSupportRuleAction(RuleAction action) {
        boolean result = false;
        // "newerThan" is accepted only for forwarding or email forwarding actions; any other
        // operator, including null, is accepted only for filtering actions.
        if ("newerThan".equals(relativeAlarmTime.getOperator())) {
            bundlekey = "NewerThanWithForwardEmailForwardRuleOnly";
            result = isForwardEmailForwardRule(action);
        } else {
            bundlekey = "OlderThanWithFilterRuleOnly";
            result = isFilterRule(action);
        }
        return result;
    }

    private Set<RuleAlarmProperties> getAlarmPropertySet(RuleAlarm ruleAlarm) {
        return ruleAlarm.getAlarmPropertySet();
    }

    public static int fetchRelativealarmTimeLimit() {
        int maxNoOfHoursAllowed = 5000;
        //Read the preference for maximum relative time
        Preferences systemRoot = Preferences.systemRoot();
        // Reads a system preference node on every call. getInt falls back to 5000 when the key is
        // absent or its value is not an integer.
        Preferences appSystemPrefs = systemRoot.node("relativeAlarmTimeFeature").node("relativeAlarmTimeCondition");

        if (appSystemPrefs == null) {
            return maxNoOfHoursAllowed;
        } else {
            maxNoOfHoursAllowed = appSystemPrefs.getInt("max.no.of.hours.allowed", 5000);
            return maxNoOfHoursAllowed;
        }
    }

    private String validateRelativeAlarmTimeLimit() {
        String result = null;
        // The check is strict: with the default limit of 5000, a value of "5000" passes and "5001"
        // returns RelativeAlarmTimeLimitError. A value that is not decimal digits makes parseInt
        // throw NumberFormatException.
        if (fetchRelativealarmTimeLimit() < Integer.parseInt(relativeAlarmTime.getValue())) {
            result = "RelativeAlarmTimeLimitError";
        }
        return result;
    }
}

package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import java.util.Set;

import org.openide.util.NbBundle;

/**
 * This class validates the alarm severity criteria user input.
 */
public class AlarmSeverityValidator implements SoundCriteriaValidator {

    private Set<String> audibleAttributeValues = null;

    public AlarmSeverityValidator(Set<String> audibleAttributeValues) {
        this.audibleAttributeValues = audibleAttributeValues;
    }

    /**
     * This method validates the alarm severity criteria.
     * 
     * @param alarmSeverity
     *            - Alarm severity criteria input by the user
     * @return ValidationStateData - an object containing validation result (success/failure) and error message in case of failure.
     */
    @Override
    public ValidationStateData validate(String alarmSeverity) {
        // Only rejects severities that already have a rule. No emptiness or format check is made
        // here; the value is taken from the severity combo box.
        String errorMessage = null;
        boolean valid = true;
        if (isAudibleAlarmRuleExists(alarmSeverity)) {
            valid = false;
            errorMessage = NbBundle.getMessage(AlarmSeverityValidator.class, "AlarmSeverityValidator.RuleAlreadyExist", new Object[]{alarmSeverity});
        }
        return new ValidationStateData(valid, errorMessage);
    }

    /**
     * This method checks whether an entry for the given alarm severity criteria exist in applications sound settings.
     * 
     * @param alarmSeverity
     *            the given alarm severity
     * 
     * @return true when an alarm rule entry exists for the given alarm severity
     */
    private boolean isAudibleAlarmRuleExists(String alarmSeverity) {
        // An exact, case-sensitive string match against the set given at construction.
        return audibleAttributeValues.contains(alarmSeverity);
    }

}

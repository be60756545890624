package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;

import java.util.Set;

/**
 * This class validates the users alarm criteria input.
 */
public class AudibleAlarmRuleValidator {

    private Set<String> audibleAttributeValues;

    public AudibleAlarmRuleValidator(Set<String> audibleAttributeValues) {
        this.audibleAttributeValues = audibleAttributeValues;
    }

    /**
     * This method creates a cirteria specific validator to validate user inputs for the selected criteria type.
     * 
     * @param audibleAlarmRule
     *            the alarm criteria object holding user input
     * @return ValidationStateData - an object containing validation result (success/failure) and error message in case of failure.
     */
    public ValidationStateData validate(AudibleAlarmRule audibleAlarmRule) {
        // The rule's attribute must be exactly "Alarm Number" or "Severity". Anything else,
        // including null, raises IllegalArgumentException to the caller.
        SoundCriteriaValidator soundCriteriaValidator = getSoundCriteriaValidatorInstance(audibleAlarmRule.getAlarmAttribute());
        return soundCriteriaValidator.validate(audibleAlarmRule.getAlarmAttributeValue());
    }

    /**
     * This method helps in creating a specific validator.
     * 
     * @param alarmCriteria
     *            the criteria type - alarm number or severity
     * @return an instance of SoundCriteriaValidator
     */
    SoundCriteriaValidator getSoundCriteriaValidatorInstance(String alarmCriteria) {
        // A new validator is created per call. Each one is given the same set that was passed to
        // this class's constructor.
        SoundCriteriaValidator soundCriteriaValidator = null;
        if ("Alarm Number".equals(alarmCriteria)) {
            soundCriteriaValidator = new AlarmNumberValidator(audibleAttributeValues);
        } else if ("Severity".equals(alarmCriteria)) {
            soundCriteriaValidator = new AlarmSeverityValidator(audibleAttributeValues);
        } else {
            throw new IllegalArgumentException("Invalid criteria given :" + alarmCriteria);
        }
        return soundCriteriaValidator;
    }
}

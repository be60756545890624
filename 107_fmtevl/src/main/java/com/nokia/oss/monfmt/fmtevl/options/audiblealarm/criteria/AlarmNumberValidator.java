package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.openide.util.NbBundle;

/**
 * This class validates the alarm number criteria user input.
 */
public class AlarmNumberValidator implements SoundCriteriaValidator {

    private static final char COMMA_CHAR = ',';

    private static final String EMPTY = "";

    /**
     * Matches any string holding at least one character other than 0-9, so signs, spaces and
     * letters are rejected. The empty string does not match and is caught separately by isEmpty.
     */
    private static final Pattern INVALID_ALARM_NUMBER_PATTERN = Pattern.compile(".*[^0-9].*");

    /**
     * The upper bound as a decimal string, "2147483647". It is compared through BigInteger in
     * isAlarmNumberOutOfLimits.
     */
    private static final String MAX_ALARM_NUMBER_VALUE = Integer.toString(Integer.MAX_VALUE);

    private static final Logger LOGGER = Logger.getLogger(AlarmNumberValidator.class.getName());

    private Set<String> audibleAttributeValues;

    public AlarmNumberValidator(Set<String> audibleAttributeValues) {
        this.audibleAttributeValues = audibleAttributeValues;
    }

    /**
     * This method validates the alarm number criteria. The validation steps are invokedin a sequence based on the outcome of the previous validation.
     * 
     * @param alarmNumbersValue
     *            - Alarm number criteria input by the user
     * @return ValidationStateData - an object containing validation result (success/failure) and error message in case of failure.
     */
    @Override
    public ValidationStateData validate(String alarmNumbersValue) {
        LOGGER.log(Level.FINE, "Alarm number criteria received for validation {0}", alarmNumbersValue);
        // The input must not be null, because trim() is called on it directly.
        String trimmedAlarmNumbersValue = alarmNumbersValue.trim();
        ValidationStateData alarmValidationData = isCriteriaEmpty(trimmedAlarmNumbersValue);
        if (alarmValidationData.isValid()) {
            // Runs only after the empty check, because it reads the last character and would throw
            // on an empty string.
            alarmValidationData = isValidTerminatingCharacter(trimmedAlarmNumbersValue);
        }
        // Built even when an earlier check failed, but only the later steps use the list.
        // String.split drops trailing empty parts ("1,2," gives ["1", "2"]), so a trailing comma
        // needs its own check above. Input such as ",1" or "1,,2" leaves an empty entry, which
        // isValidAlarmNumber rejects.
        List<String> alarmNumbers = getTrimmedContent(trimmedAlarmNumbersValue);
        if (alarmValidationData.isValid()) {
            alarmValidationData = isValidAlarmNumber(alarmNumbers);
        }
        if (alarmValidationData.isValid()) {
            // Matching is by exact string, so "07" does not match an existing rule for "7".
            alarmValidationData = isAlarmRuleAlreadyExists(alarmNumbers);
        }
        LOGGER.log(Level.FINE, "Validation data for alarm number criteria is {0}", alarmValidationData);
        return alarmValidationData;
    }

    /**
     * This method returns the trimmed alarm numbers.
     * 
     * @param trimmedAlarmNumbersValue
     *            - the alarm number criteria after removing leading and trailing white spaces
     * @return a list with trimmed alarm numbers
     */
    private List<String> getTrimmedContent(String trimmedAlarmNumbersValue) {
        List<String> alarmNumbers = new ArrayList<String>();
        for (String alarmNumber : trimmedAlarmNumbersValue.split(",")) {
            alarmNumbers.add(alarmNumber.trim());
        }
        return alarmNumbers;
    }

    /**
     * This method validates for empty alarm number criteria.
     * 
     * @param criteria
     *            - the user input
     * @return ValidationStateData - an object containing validation result (success/failure) and error message in case of failure.
     */
    private ValidationStateData isCriteriaEmpty(String criteria) {
        String errorMessage = null;
        boolean valid = true;
        if (isEmpty(criteria)) {
            valid = false;
            errorMessage = NbBundle.getMessage(AlarmNumberValidator.class, "AlarmNumberValidator.EmptyCriteria");
        }
        return new ValidationStateData(valid, errorMessage);
    }

    /**
     * This method checks whether an entry for the given alarm number criteria exist in applications sound settings.
     * 
     * @param alarmNumbers
     *            - the user input alarm numbers
     * @return ValidationStateData - an object containing validation result (success/failure) and error message in case of failure.
     */
    private ValidationStateData isAlarmRuleAlreadyExists(List<String> alarmNumbers) {
        StringBuilder existingAlarmRules = new StringBuilder();
        String errorMessage = null;
        boolean valid = true;
        // The copy removes duplicates in the input and keeps retainAll from changing
        // audibleAttributeValues. The numbers in the message come in hash order, not input order.
        Set<String> alarmNumberSet = new HashSet<String>(alarmNumbers);
        alarmNumberSet.retainAll(audibleAttributeValues);
        if (!alarmNumberSet.isEmpty()) {
            valid = false;
            for (String alarmNumber : alarmNumberSet) {
                existingAlarmRules.append(alarmNumber).append(",");
            }
        }
        if (!valid) {
            String existingRule = existingAlarmRules.toString();
            // Drops the last comma. At least one entry was appended, because valid is false only
            // when the set was non-empty.
            existingRule = existingRule.substring(0, existingRule.length() - 1);
            errorMessage = NbBundle.getMessage(AlarmNumberValidator.class, "AlarmNumberValidator.RuleAlreadyExists", new Object[]{existingRule});
        }
        return new ValidationStateData(valid, errorMessage);
    }

    private ValidationStateData isValidTerminatingCharacter(String alarmNumbersValue) {
        String errorMessage = null;
        boolean isValid = true;
        char lastCharacter = alarmNumbersValue.charAt(alarmNumbersValue.length() - 1);
        if (lastCharacter == COMMA_CHAR) {
            isValid = false;
            errorMessage = NbBundle.getMessage(AlarmNumberValidator.class, "AlarmNumberValidator.InvalidTerminator");
        }
        return new ValidationStateData(isValid, errorMessage);
    }

    /**
     * This method validates whether the alarm numbers specified in the user input are valid.
     * 
     * @param alarmNumbers
     *            - list of alarm numbers given by the user
     * @return ValidationStateData - an object containing validation result (success/failure) and error message in case of failure.
     */
    private ValidationStateData isValidAlarmNumber(List<String> alarmNumbers) {
        boolean isValid = true;
        String errorMessage = null;
        for (String alarmNumber : alarmNumbers) {
            // Format and emptiness are checked first, so BigInteger in the next branch only sees
            // non-empty digit strings; otherwise it would throw NumberFormatException. The loop
            // stops at the first bad entry.
            if (isInValidFormat(alarmNumber) || isEmpty(alarmNumber)) {
                isValid = false;
                errorMessage = NbBundle.getMessage(AlarmNumberValidator.class, "AlarmNumberValidator.InvalidAlarmNumber");
                break;
            } else if (isAlarmNumberOutOfLimits(alarmNumber)) {
                isValid = false;
                errorMessage = NbBundle.getMessage(AlarmNumberValidator.class, "AlarmNumberValidator.AlarmNumberOutOfRangeError");
                break;
            } else {
                LOGGER.log(Level.FINE, "Alarm Number {0} is a valid alarm number.", alarmNumber);
            }
        }
        return new ValidationStateData(isValid, errorMessage);
    }

    /**
     * BigInteger avoids overflow for long digit strings. "2147483647" passes, while "2147483648"
     * and "99999999999" are out of range. Leading zeros and 0 are accepted.
     */
    private boolean isAlarmNumberOutOfLimits(String alarmNumber) {
        return (new BigInteger(alarmNumber).compareTo(new BigInteger(MAX_ALARM_NUMBER_VALUE)) > 0);
    }

    private boolean isInValidFormat(String alarmNumber) {
        return INVALID_ALARM_NUMBER_PATTERN.matcher(alarmNumber).matches();
    }

    /**
     * Entries are trimmed before this, so a blank entry as in "1, ,2" counts as empty.
     */
    private boolean isEmpty(String content) {
        return EMPTY.equals(content);
    }
}

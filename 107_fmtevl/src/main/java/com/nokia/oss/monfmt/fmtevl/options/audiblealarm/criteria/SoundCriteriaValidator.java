package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

/**
 * Validates the provided String according to the coded rules and provides the
 * status in {@link ValidationStateData}.
 * 
 * 
 */
public interface SoundCriteriaValidator {

	/**
	 * 
	 * @param componentText
	 *            value to be validated
	 * @return {@link ValidationStateData}
	 */
	ValidationStateData validate(String componentText);

}

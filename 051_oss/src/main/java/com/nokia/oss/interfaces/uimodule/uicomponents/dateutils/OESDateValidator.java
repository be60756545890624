package com.nokia.oss.interfaces.uimodule.uicomponents.dateutils;

import java.text.ParseException;

/**
 * OES Date Validator. 
 * 
 */
public class OESDateValidator {

	public OESDateValidator() {
	}

	public boolean validate(String dateToValidate) {
		// A new format is built on each call because SimpleDateFormat instances must not be shared
		// across threads.
		OESDateFormat oesFormat = new OESDateFormat();

		try {
			// This returns true when the text starts with a parsable date. Text after the date is
			// ignored, and lenient parsing rolls out-of-range fields over instead of rejecting
			// them.
			oesFormat.parse(dateToValidate);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

}

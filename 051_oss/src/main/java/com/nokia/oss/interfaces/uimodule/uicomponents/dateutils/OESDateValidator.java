package com.nokia.oss.interfaces.uimodule.uicomponents.dateutils;

import java.text.ParsePosition;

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
		oesFormat.setLenient(false);

		// This returns true only when the whole text is a valid date. Text after the date is
		// rejected, and strict parsing rejects out-of-range fields instead of rolling them over.
		ParsePosition position = new ParsePosition(0);
		return oesFormat.parse(dateToValidate, position) != null
				&& position.getIndex() == dateToValidate.length();
	}

}

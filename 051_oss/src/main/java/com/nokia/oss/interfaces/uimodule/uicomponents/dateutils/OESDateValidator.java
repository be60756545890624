package com.nokia.oss.interfaces.uimodule.uicomponents.dateutils;

import java.text.ParseException;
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

		try {
			// This returns true only when the whole text is a valid date. Text after the date is
			// rejected, and strict parsing rejects out-of-range fields instead of rolling them
			// over.
			oesFormat.parse(dateToValidate);
			ParsePosition position = new ParsePosition(0);
			oesFormat.parse(dateToValidate, position);
			return position.getIndex() == dateToValidate.length();
		} catch (ParseException e) {
			return false;
		}
	}

}

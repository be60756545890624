package com.jalsalor.widgets.text;

import java.text.Format;

/**
 * Helpers for the text fields that take numbers.
 */
public final class TextFieldValidationUtils {
	private TextFieldValidationUtils() {
	}

	/**
	 * The number of columns a field needs to show every value from minimum to maximum: the longer
	 * of the two bounds as written, in the given format or plainly where none is given.
	 */
	public static int getColumns(long minimum, long maximum, Format format) {
		String min = format == null ? String.valueOf(minimum) : format.format(minimum);
		String max = format == null ? String.valueOf(maximum) : format.format(maximum);
		return Math.max(min.length(), max.length());
	}
}

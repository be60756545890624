package com.jalrorio.oss.fm.mofd.objectstatus.tool.util;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions.InvalidEscapeSequenceException;

/**
 * Validator for the Search Criteria Box
 */
public final class SearchCriteriaValidator {
	public static final char ESCAPE_CHAR = '\\';
	public static final char SINGLE_QUANTIFIER = '?';
	public static final char MULTIPLE_QUANTIFIER = '*';

	private SearchCriteriaValidator() {

	}

	/**
	 * validates search criteria view.
	 * 
	 * @param pattern
	 * @return true if every escape character is followed by a valid escaped
	 *         character
	 */
	public static boolean validate(String pattern) {
		// A backslash may precede only '?', '*' or another backslash. E.g. "a\*b" and "a\\" pass,
		// "a\x" fails.
		boolean escapeSeen = false;
		// A null pattern throws NullPointerException here.
		for (int i = 0; i < pattern.length(); i++) {
			final char current = pattern.charAt(i);
			if (escapeSeen) {
				// Reset before the check, so "\\\\" counts as two separate escaped backslashes.
				escapeSeen = false;
				try {
					handleEscapeCharacters(current);
				} catch (final InvalidEscapeSequenceException exception) {
					return false;
				}
			} else if (current == ESCAPE_CHAR) {
				escapeSeen = true;
			}
		}
		// A trailing lone backslash leaves escapeSeen set, so validation fails.
		return !escapeSeen;

	}

	/**
	 * Handles Escape Characters
	 * 
	 * @param current
	 */
	private static void handleEscapeCharacters(final char current) {
		switch (current) {
		case SINGLE_QUANTIFIER:
		case MULTIPLE_QUANTIFIER:
		case ESCAPE_CHAR:
			break;
		default:
			throw new InvalidEscapeSequenceException();
		}
	}
}

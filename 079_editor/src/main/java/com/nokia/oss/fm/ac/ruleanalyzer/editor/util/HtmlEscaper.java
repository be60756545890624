package com.nokia.oss.fm.ac.ruleanalyzer.editor.util;

import java.util.HashMap;
import java.util.Map;

/**
 * To escape special characters contained in a String
 */
public final class HtmlEscaper {

	/**Map having special characters as keys and corresponding escaped characters as values**/
	private static final Map<Character, String> escapeCharacterMapping = new HashMap<Character, String>();

	/**
	 * Spaces become &nbsp;, so runs of spaces survive HTML rendering. Double quotes are not in the
	 * map and pass through unchanged.
	 */
	static 
	{
		//Collection of escaped characters
		escapeCharacterMapping.put('&', "&amp;");
		escapeCharacterMapping.put('<', "&lt;");
		escapeCharacterMapping.put('>', "&gt;");
		escapeCharacterMapping.put('\'', "&#x27;");
		escapeCharacterMapping.put('/', "&#x2F;");
		escapeCharacterMapping.put(' ', "&nbsp;");
	}

	/**
	 * Constructor having private access to prevent instantiation.
	 */
	private HtmlEscaper() {
		super();
	}

	/**
	 * To escape the HTML characters contained in a String
	 * @param content    The string in which escaping is done.
	 * @return  String  returns String containing escaped character,null is returned if String is passed as null.
	 */
	public static String escape(String content) {

		// Null is returned as is, and an empty string yields an empty string.
		return isNull(content) ? content : escapeContent(content);
	}

	/**
	 * Replaces every mapped character of the given non-null string with its escaped form.
	 * @param content the string to escape
	 * @return  String the escaped string
	 */
	private static String escapeContent(String content) {

		// Capacity is only the starting size, since escaping lengthens the text: "a<b" (3 chars)
		// becomes "a&lt;b" (6 chars).
		StringBuilder esContent = new StringBuilder(content.length());
		char[] cs = content.toCharArray();
		// Each char is autoboxed to Character so it can be used as a map key.
		for (Character c : cs) {
			if (escapeCharacterMapping.containsKey(c)) {
				esContent.append(escapeCharacterMapping.get(c));
			} else {
				esContent.append(c);
			}

		}
		return esContent.toString();
	}

	/**
	 * @param obj
	 * @return if reference is null
	 */
	private static boolean isNull(Object obj) {
		return obj == null;
	}
}

/*
 * Shared message texts for duplicate rule or folder names and over-long descriptions.
 */
package com.nokia.oss.rulgui.rulcli.util;

public interface ExceptionMessageConstants {

	public static final String RULE_SESSION_EXISTS_MESSAGE = "Name must be unique for rules and folders within a folder.";
	public static final String RULE_SESSION_MAX_DESCRIPTION_WARNING = "exceeds the description limit";

}

/*
 * Tree item value describing one rule: id, type, name, version, description, script, owning
 * package id, change log, time zone and mode. The string constants name these properties and list
 * the allowed mode strings. The mode can be set from a String or from a byte.
 */
package com.nokia.oss.rulejb.rulirp;

import java.util.Date;

public interface RuleValue
    extends RuleTreeItemValue {

	public static final String RULE_ID = "ruleId";
	public static final String RULE_TYPE = "ruleType";
	public static final String RULE_NAME = "ruleName";
	public static final String VERSION = "version";
	public static final String DESCRIPTION = "description";
	public static final int DESCRIPTION_SIZE = 4000;
	/**
	 * Script text is stored under the key "script", not "ruleScript".
	 */
	public static final String RULE_SCRIPT = "script";
	public static final String RULE_PACKAGE_ID = "rulePackageId";
	public static final String CHANGE_LOG = "changeLog";
	public static final String TIME_ZONE = "timeZone";
	/**
	 * Allowed values for the mode string follow; note that MODE_DEACTIVATED's value is "inactive".
	 */
	public static final String MODE = "mode";
	public static final String MODE_DEVELOPING = "developing";
	public static final String MODE_INVALID = "invalid";
	public static final String MODE_OFFLINE_TESTING = "offlineTesting";
	public static final String MODE_ONLINE_TESTING = "onlineTesting";
	public static final String MODE_ACTIVE = "active";
	public static final String MODE_DEACTIVATED = "inactive";
	public static final String MODE_TRANSIENT = "transient";
	public static final String MODE_DORMANT = "dormant";
	/**
	 * These two names have no accessors in this interface.
	 */
	public static final String CORRELATION_RULE_KEY = "correlationRuleKey";
	public static final String SUBRULES = "subrules";

	void setRuleId(int id);

	int getRuleId();

	void setRuleType(int type);

	int getRuleType();

	void setRuleName(String name);

	String getRuleName();

	void setVersion(String version);

	String getVersion();

	void setDescription(String description);

	String getDescription();

	void setScript(String script);

	String getScript();

	void setRulePackageId(int id);

	int getRulePackageId();

	void setChangeLog(String log);

	/**
	 * Unlike setChangeLog, this also takes a Date and a user name alongside the log text.
	 */
	void updateChangeLog(String log, Date creationTime, String userName);

	String getChangeLog();

	void setMode(String mode);

	/**
	 * Byte form of the mode; how a byte maps to the MODE_ strings is not defined here.
	 */
	void setModeValue(byte mode);

	String getMode();

	String getTimeZone();

	void setTimeZone(String timeZone);
}

/*
 * Tree item value describing a rule package: numeric id, name, version, description, change log,
 * time zone, creation time, owner and server id. The string constants give each property a name,
 * and the methods below get and set it. The change log has two writers: a plain setter and an
 * update that also takes a time and a user name.
 */
package com.nokia.oss.rulejb.rulirp;

import java.util.Date;

public interface RulePackageValue extends RuleTreeItemValue {

	/**
	 * Property names matching the accessor pairs below; for example, VERSION is "packageVersion"
	 * for get/setPackageVersion.
	 */
	public static final String PACKAGE_ID = "packageId";
	public static final String PACKAGE_NAME = "packageName";
	public static final String VERSION = "packageVersion";
	public static final String DESCRIPTION = "packageDescription";
	public static final String CHANGE_LOG = "packageChangeLog";
	public static final String TIME_ZONE = "timeZone";
	public static final String CREATION_TIME = "packageCreationTime";
	public static final String OWNER = "packageOwner";
	public static final String SERVER = "packageServer";

	void setPackageId(int id);

	int getPackageId();

	void setPackageName(String name);

	String getPackageName();

	void setPackageVersion(String version);

	String getPackageVersion();

	void setPackageDescription(String description);

	String getPackageDescription();

	void setPackageChangeLog(String log);

	/**
	 * Unlike setPackageChangeLog, this also takes a Date and a user name alongside the log text.
	 */
	void updatePackageChangeLog(String log, Date creationTime, String userName);

	String getPackageChangeLog();

	void setPackageCreationTime(Date date);

	Date getPackageCreationTime();

	void setPackageOwner(String owner);

	String getPackageOwner();

	/**
	 * The server is kept as an int id, not a name.
	 */
	void setPackageServer(int id);

	int getPackageServer();

	String getTimeZone();
	
	void setTimeZone(String timeZone);
}

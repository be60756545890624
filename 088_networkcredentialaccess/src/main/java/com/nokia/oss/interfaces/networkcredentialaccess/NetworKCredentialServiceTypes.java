/*
 * Declares string constants that label kinds of network access. The interface has no methods, so
 * these names are reached by interface name or by implementing it.
 */
package com.nokia.oss.interfaces.networkcredentialaccess;

public interface NetworKCredentialServiceTypes {	

	public static final String NWI3_ACCESS = "NWI3 Access";

	/**
	 * One constant covers both SNMP v1 and v2; its name alone mixes upper and lower case.
	 */
	public static final String SNMP_V1_V2_Access = "SNMP v1 v2 Access";

	public static final String SNMP_V3_ACCESS = "SNMP v3 Access";

	public static final String FTP_ACCESS = "FTP Access";

	public static final String HTTP_ACCESS = "HTTP Access";

	public static final String HTTPS_ACCESS = "HTTPS Access";

	public static final String SFTP_ACCESS = "SFTP Access";

	public static final String FTPS_ACCESS = "FTPS Access";

	public static final String SSH_ACCESS = "SSH Access";

	/**
	 * Unlike the spaced "... Access" values, this value is upper case with underscores, so string
	 * comparisons must match it exactly.
	 */
	public static final String Remote_MML_ACCESS = "REMOTE_MML_ACCESS";

	/** Value is SS7 Access */
	public static final String SS7_ACCESS = "SS7 Access";

	public static final String TELNET_ACCESS = "Telnet Access";

	public static final String FTP_UNIX_ACCESS = "FTP Unix Access";

	public static final String SCLI_ACCESS = "SCLI Access";

	public static final String FTAM_ACCESS = "FTAM Access";

	public static final String Q3_ACCESS = "Q3 Access";

	public static final String FTAM_UNIX_ACCESS = "FTAM Unix Access";

	public static final String MML_ACCESS = "MML Access";

	public static final String Q1_ACCESS = "Q1 Access";

}

package com.nokia.oss.fms.alairp;

import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Date;

/**
 * Attributes shared by alarms and all notifications. The constant names do not always match their
 * string values, for example ALARM_DN is "distinguishedName" and ALARM_GID is "globalId". Always
 * use the string value when building attribute lists.
 */
public interface NokiaAlarmAndAllNotificationsAttributes {

	/**
	 * This CLEARED is 6, a different code from AlarmClearedState.CLEARED (0). Do not mix the two.
	 */
	public static final int CLEARED = 6;
	public static final String ALARM_ADDITIONAL_INFO = "alarmAdditionalInfo";
	public static final String USER_ADDITIONAL_INFO = "userAdditionalInfo";
	public static final String DIAGNOSTIC_INFO = "diagnosticInfo";
	public static final String EXTRA_TEXT = "extraText";
	/**
	 * Bit index inside the filterStatus BitSet, not an attribute name.
	 */
	public static final int FILTERED_FROM_GUI_BIT = 3;
	public static final String FILTER_STATUS = "filterStatus";
	public static final String SENDER = "sender";
	public static final String CONTROLLING_OBJECT_GID = "controllingObjectGID";
	/**
	 * agentIdType is a primitive int, while controllingObjectGID is a boxed Long.
	 */
	public static final String AGENT_ID_TYPE = "agentIdType";
	public static final String AGENT_ID = "agentId";
	public static final String ADDITIONAL_TEXT_5 = "additionalText5";
	public static final String ADDITIONAL_TEXT_6 = "additionalText6";
	public static final String ADDITIONAL_TEXT_7 = "additionalText7";
	/**
	 * Insertion time is a java.util.Date, while terminatedTime is a java.sql.Timestamp.
	 */
	public static final String ALARM_INSERTION_TIME = "alarmInsertionTime";

	/**
	 * These attribute names differ from their constant names, and the accessors are named after
	 * the attribute names (getDistinguishedName, getGlobalId).
	 */
	public static final String ALARM_DN = "distinguishedName";
	public static final String ALARM_GID = "globalId";
	/**
	 * The setter takes a boxed Boolean, so the value may be null.
	 */
	public static final String ALARM_NOTES_INDICATOR = "notesIndicator";

	public static final String LIFTED_DN = "liftedDN";
	public static final String TERMINATED_TIME = "terminatedTime";
	/**
	 * The consecutive number is a primitive long, while the alarm global id is a boxed Long.
	 */
	public static final String CONSEC_NUMBER = "consecNumber";

	/**
	 * Set alarmAdditionalInfo type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAlarmAdditionalInfo(String alarmAdditionalInfo);

	/**
	 * Get alarmAdditionalInfo type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getAlarmAdditionalInfo();

	/**
	 * Set userAdditionalInfo type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setUserAdditionalInfo(String userAdditionalInfo);

	/**
	 * Get userAdditionalInfo type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getUserAdditionalInfo();

	/**
	 * Set diagnosticInfo type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setDiagnosticInfo(String diagnosticInfo);

	/**
	 * Get diagnosticInfo type String
	 * 
	 * @get
	 * @allocate false
	 * @attribute 0 public
	 **/
	public String getDiagnosticInfo();

	/**
	 * Set extraText type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setExtraText(String extraText);

	/**
	 * Get extraText type String
	 * 
	 * @get
	 * @allocate false
	 * @attribute 0 public
	 **/
	public String getExtraText();

	/**
	 * Set filterStatus type BitSet
	 * 
	 * @set
	 * @allocate false
	 * @attribute 0 public
	 **/
	public void setFilterStatus(BitSet filterStatus);

	/**
	 * Get filterStatus type BitSet
	 * 
	 * @get
	 * @allocate false
	 * @attribute 0 public
	 **/
	public BitSet getFilterStatus();

	/**
	 * Set sender type ManagedObject
	 * 
	 * @set
	 * @association r1 - ? ManagedObject
	 **/
	public void setSender(ManagedObject sender);

	/**
	 * Get sender type ManagedObject
	 * 
	 * @get
	 * @association r1 - ? ManagedObject
	 **/
	public ManagedObject getSender();

	/**
	 * Set controllingObjectGID type Long
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setControllingObjectGID(Long controllingObjectGID);

	/**
	 * Get controllingObjectGID type Long
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public Long getControllingObjectGID();

	/**
	 * Set agentIdType type int
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAgentIdType(int agentIdType);

	/**
	 * Get agentIdType type int
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public int getAgentIdType();

	/**
	 * Set agentId type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAgentId(String agentId);

	/**
	 * Get agentId type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getAgentId();

	/**
	 * Set additionalText5 type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAdditionalText5(String additionalText5);

	/**
	 * Get additionalText5 type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getAdditionalText5();

	/**
	 * Set additionalText6 type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAdditionalText6(String additionalText6);

	/**
	 * Get additionalText6 type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getAdditionalText6();

	/**
	 * Set additionalText7 type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAdditionalText7(String additionalText7);

	/**
	 * Get additionalText7 type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getAdditionalText7();

	/**
	 * Set alarmInsertionTime type Date
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setAlarmInsertionTime(Date alarmInsertionTime);

	/**
	 * Get alarmInsertionTime type Date
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public Date getAlarmInsertionTime();

	// Factory Methods
	/**
	 * ManagedObject
	 * 
	 * @factorymethod
	 **/
	ManagedObject makeManagedObject();

	/**
	 * Set alarmDN type String
	 * 
	 * @set
	 * @attribute 0 public
	 **/
	public void setDistinguishedName(String alarmDN);

	/**
	 * Get alarmDN type String
	 * 
	 * @get
	 * @attribute 0 public
	 **/
	public String getDistinguishedName();

	/**
	 * Set alarmGID type Long
	 * 
	 * @set
	 * @allocate false
	 * @attribute 0 public
	 **/
	public void setGlobalId(Long alarmGID);

	/**
	 * Get alarmGID type Long
	 * 
	 * @get
	 * @allocate false
	 * @attribute 0 public
	 **/
	public Long getGlobalId();

	/**
	 * Set alarmIndication type Boolean
	 * 
	 * @set
	 * @allocate false
	 * @attribute 0 public
	 **/
	public void setNotesIndicator(Boolean alarmIndication);

	/**
	 * Get alarmIndication type Boolean
	 * 
	 * @get
	 * @allocate false
	 * @attribute 0 public
	 **/
	public Boolean getNotesIndicator();

	/**
	 * Set liftedDN type String
	 * 
	 * @allocate false
	 * @set
	 * @attribute 0 public
	 **/
	public void setLiftedDN(String liftedDN);

	/**
	 * Get liftedDN type String
	 * 
	 * @allocate false
	 * @get
	 * @attribute 0 public
	 **/
	public String getLiftedDN();

	/**
	 * Set terminatedTime type Timestamp
	 * 
	 * @allocate false
	 * @set
	 * @attribute 0 public
	 **/
	public void setTerminatedTime(java.sql.Timestamp terminatedTime);

	/**
	 * Get terminatedTime type Timestamp
	 * 
	 * @allocate false
	 * @get
	 * @attribute 0 public
	 **/
	public java.sql.Timestamp getTerminatedTime();

	/**
	 * Set consecNumber type long
	 * 
	 * @allocate false
	 * @set
	 * @attribute 0 public
	 **/
	public void setConsecNumber(long consecNumber);

	/**
	 * Get consecNumber type long
	 * 
	 * @allocate false
	 * @get
	 * @attribute 0 public
	 **/
	public long getConsecNumber();
}

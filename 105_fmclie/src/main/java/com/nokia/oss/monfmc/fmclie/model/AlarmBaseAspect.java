package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.monfmc.fmclie.types.AlarmType;
import com.nokia.oss.monfmc.fmclie.types.ProbableCause;

import java.util.BitSet;

/**
* AlarmBaseAspect Aspect contains alarm basic information.
*
*/
public interface AlarmBaseAspect extends Aspect {

    /** <p><code>String</code> representing the ALARM_BASE Aspect.</p> */
    public static final String ALARM_BASE_ASPECT = "MONFMC_AlarmBaseAspect";

    /** <p><code>String</code> Declared in Aspect ALARM_BASE_ASPECT</p> */
    public static final String ALARM_TEXT = "additionalText";
    /**
     * Like ALARM_TEXT, these are attribute names of ALARM_BASE_ASPECT. A field name and its string
     * can differ: EXTRA_INFO is "extraText" and USER_INFO is "userAdditionalInfo".
     */
    public static final String DIAGNOSTIC_INFO = "diagnosticInfo";
    public static final String EXTRA_INFO = "extraText";
    public static final String USER_INFO = "userAdditionalInfo";

    /**
     * This ALARM_TYPE is the attribute name "alarmType". Alarm.ALARM_TYPE is the entity type
     * "MONFMC_Alarm", so static imports of both would clash.
     */
    public static final String ALARM_TYPE = "alarmType";
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String PROBABLE_CAUSE = "probableCause";
    public static final String PROBABLE_CAUSE_TEXT = "probableCauseText";
    public static final String HIDDEN_ALARM = "hiddenAlarm";
	public static final String CORRELATING_ALARM = "correlatingAlarm";
	public static final String INTERNAL_ALARM = "internalAlarm";
    /**
     * ADDITIONAL_INFO ("alarmAdditionalInfo") backs getAdditionalInfo(). It is separate from
     * ALARM_TEXT ("additionalText") and USER_INFO ("userAdditionalInfo").
     */
    public static final String ADDITIONAL_INFO = "alarmAdditionalInfo";
    public static final String ADDITIONAL_TEXT_5 = "additionalText5";
    public static final String ADDITIONAL_TEXT_6 = "additionalText6";
    public static final String ADDITIONAL_TEXT_7 = "additionalText7";
    public static final String ALARM_NUMBER = "alarmNumber";
    /**
     * Unlike its neighbours this is an int, not an attribute name. As a bit index,
     * getFilterStatus().get(FILTERED_FROM_GUI_BIT) tests bit 3.
     */
    public static final int FILTERED_FROM_GUI_BIT = 3;
    public static final String FILTER_STATUS = "filterStatus";
    public static final String TERMINATED_TIME = "terminatedTime";
    /**
     * "consecNumber" is the attribute read by getConsecutiveNumber(). AlarmKey keeps the same
     * value in its consecNumber field.
     */
    public static final String CONSEC_NUMBER = "consecNumber";

    /**
     * Access the attribute additional_info
     *
     * @return The value of the attribute additional_info
     */
    public String getAdditionalInfo();

    /**
     * Access the attribute filter status
     *
     * @return The value of the attribute filter status
     */
    public BitSet getFilterStatus();

    /**
     * Access the attribute hidden alarm
     *
     * @return The value of the attribute hidden alarm
     */
    public boolean isHidden();

    /**
     * Access the attribute diagnostic info
     *
     * @return The value of the attribute diagnostic info
     */
    public String getDiagnosticInfo();

    /**
     * Access the attribute extra info
     *
     * @return The value of the attribute extra info
     */
    public String getExtraInfo();

    /**
     * Access the attribute notification id
     *
     * @return The value of the attribute notification id
     */
    public String getNotificationID();

    /**
     * Access the attribute consec number
     *
     * @return The value of the attribute consec number
     */
    public long getConsecutiveNumber();

    /**
     * Access the attribute probable cause
     *
     * @return The value of the attribute probable cause
     */
    public ProbableCause getProbableCause();

    /**
     * Access the attribute alarm text
     *
     * @return The value of the attribute alarm text
     */
    public String getAlarmText();

    /**
     * Access the attribute alarm type
     *
     * @return The value of the attribute alarm type
     */
    public AlarmType getAlarmType();

    /**
     * Access the attribute alarm number
     *
     * @return The value of the attribute alarm number
     */
    public long getAlarmNumber();

    /**
     * Access the attribute user info
     *
     * @return The value of the attribute user info
     */
    public String getUserInfo();

    /**
     * These return the attributes named by ADDITIONAL_TEXT_5, ADDITIONAL_TEXT_6 and
     * ADDITIONAL_TEXT_7.
     */
    public String getAdditionalText5();

    public String getAdditionalText6();

    public String getAdditionalText7();

    /**
     * Access the attribute correlating
     *
     * @return The value of the attribute correlating
     */
    public boolean isCorrelating();
}

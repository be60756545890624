/*
 * Command applied to one alarm: an acknowledge flag, the alarm string, and text fields, severity
 * and PC text as strings. Every getter has a matching setter.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleCommand {
    boolean isAcknowledge();

    String getAlarm();

    String getAlarmAddInfo();

    String getAlarmText();

    String getDiagInfo();

    String getExtraTextField();

    String getAdditionalText5();

    String getAdditionalText6();

    String getAdditionalText7();

    /**
     * Here the PC code is a plain int, so it holds one fixed value, whereas RuleAlarmProperties
     * holds it as a RuleIdRange.
     */
    int getPcCode();

    String getPcText();

    String getSeverity();

    String getUserAddInfo();

    void setAcknowledge(boolean acknowledge);

    void setAlarm(String alarm);

    void setAlarmAddInfo(String alarmAddInfo);

    void setAlarmText(String alarmText);

    void setDiagInfo(String diagInfo);

    void setExtraTextField(String extraTextField);

    void setAdditionalText5(String s);

    void setAdditionalText6(String s);

    void setAdditionalText7(String s);

    void setPcCode(int pcCode);

    void setPcText(String pcText);

    void setSeverity(String severity);

    void setUserAddInfo(String userAddInfo);
}

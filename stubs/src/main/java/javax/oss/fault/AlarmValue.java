// Stand-in for the OSS through Java API type javax.oss.fault.AlarmValue: an alarm held by the fault service
package javax.oss.fault;

import java.util.Date;

import javax.oss.shared.alarm.BaseAlarmValue;

public interface AlarmValue extends BaseAlarmValue {
    AlarmKey getAlarmKey();

    void setAlarmKey(AlarmKey key);

    AlarmKey makeAlarmKey();

    int getAlarmAckStatus();

    void setAlarmAckStatus(int ackStatus);

    int getAlarmClearStatus();

    void setAlarmClearStatus(int clearStatus);

    int getAlarmType();

    void setAlarmType(int alarmType);

    String getNotificationId();

    String getSystemDN();

    void setSystemDN(String systemDN);

    String getAdditionalText();

    void setAdditionalText(String additionalText);

    short getPerceivedSeverity();

    void setPerceivedSeverity(short perceivedSeverity);

    Date getAlarmRaisedTime();
}

// Stand-in for the OSS through Java API type javax.oss.fault.AlarmKeyResult: the outcome of an operation on one alarm
package javax.oss.fault;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;
import javax.oss.SerializerTypeIndication;
import javax.oss.shared.alarm.BaseAlarmKey;

public interface AlarmKeyResult extends SerializerTypeIndication, Serializable {
    AlarmKey getAlarmKey();

    BaseAlarmKey getBaseAlarmKey();

    void setManagedEntityKey(ManagedEntityKey key);

    void setSuccess(boolean success);

    Exception getException();

    void setException(Exception exception);
}

// Stand-in for the OSS through Java API type javax.oss.fault.AlarmKeyResult: the outcome of an operation on one alarm
package javax.oss.fault;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public interface AlarmKeyResult extends Serializable {
    AlarmKey getAlarmKey();

    void setManagedEntityKey(ManagedEntityKey key);

    void setSuccess(boolean success);

    Exception getException();

    void setException(Exception exception);
}

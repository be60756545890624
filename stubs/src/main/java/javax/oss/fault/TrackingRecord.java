// Stand-in for the OSS through Java API type javax.oss.fault.TrackingRecord: who did an alarm operation, when and why
package javax.oss.fault;

import java.io.Serializable;
import java.util.Date;

import javax.naming.Name;

public interface TrackingRecord extends Serializable, Cloneable {
    String getDescription();

    void setDescription(String description);

    Name getSystemId();

    void setSystemId(Name systemId);

    Date getTime();

    void setTime(Date time);

    Name getUserId();

    void setUserId(Name userId);

    Object clone();
}

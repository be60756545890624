// Stand-in for the OSS through Java API type javax.oss.Event: a notification a session publishes
package javax.oss;

import java.io.Serializable;
import java.util.Date;

public interface Event extends Serializable {
    String getApplicationDN();

    void setApplicationDN(String applicationDN);

    Date getEventTime();

    void setEventTime(Date eventTime);
}

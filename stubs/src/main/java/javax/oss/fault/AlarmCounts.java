// Stand-in for the OSS through Java API type javax.oss.fault.AlarmCounts: alarm counts by severity
package javax.oss.fault;

import java.io.Serializable;

public interface AlarmCounts extends Serializable, Cloneable {
    int getCriticalCount();

    int getMajorCount();

    int getMinorCount();
}

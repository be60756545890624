// Stand-in for the OSS through Java API type javax.oss.fault.AlarmCounts: alarm counts by severity
package javax.oss.fault;

import java.io.Serializable;

import javax.oss.SerializerTypeIndication;

public interface AlarmCounts extends SerializerTypeIndication, Serializable, Cloneable {
    int getCriticalCount();

    int getMajorCount();

    int getMinorCount();

    int getWarningCount();

    int getIndeterminateCount();

    int getClearedCount();

    int getAcknowledgedCount();

    void increaseCriticalCount(int count);

    void increaseMajorCount(int count);

    void increaseMinorCount(int count);

    void increaseWarningCount(int count);

    void increaseIndeterminateCount(int count);

    void increaseClearedCriticalCount(int count);

    void increaseClearedMajorCount(int count);

    void increaseClearedMinorCount(int count);

    void increaseClearedWarningCount(int count);

    void increaseClearedIndeterminateCount(int count);
}

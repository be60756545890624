// Stand-in for the OSS through Java API type javax.oss.fault.AlarmValueIterator: pages through alarms
package javax.oss.fault;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValueIterator;

public interface AlarmValueIterator extends ManagedEntityValueIterator {
    AlarmValue[] getNextAlarms(int howMany) throws RemoteException;
}

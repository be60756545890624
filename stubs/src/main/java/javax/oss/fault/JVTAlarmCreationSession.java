// Stand-in for the OSS through Java API type javax.oss.fault.JVTAlarmCreationSession: the remote session, as its client stub calls it
package javax.oss.fault;

public interface JVTAlarmCreationSession extends javax.oss.JVTSession {
    AlarmKey createAlarmByValue(AlarmValue value)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    AlarmKey[] createAlarmsByValues(AlarmValue[] values)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    String[] getAlarmSpecificInfoTypes()
        throws java.rmi.RemoteException;

    AlarmValue[] getAlarmsByKeys(AlarmKey[] keys, String[] attrNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String[] attrNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    String[] getVersion()
        throws java.rmi.RemoteException;

    javax.oss.shared.alarm.AlarmSpecificInfo makeAlarmSpecificInfo(String type)
        throws java.rmi.RemoteException;

    AlarmValue makeAlarmValue(String type)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;
}

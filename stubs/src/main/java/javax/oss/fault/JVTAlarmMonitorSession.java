// Stand-in for the OSS through Java API type javax.oss.fault.JVTAlarmMonitorSession: the remote session, as its client stub calls it
package javax.oss.fault;

public interface JVTAlarmMonitorSession extends javax.oss.JVTSession {
    AlarmCounts getAlarmCount(AlarmCountRequestMask requestMask)
        throws java.rmi.RemoteException, javax.oss.OssIllegalArgumentException;

    String[] getAlarmSpecificInfoTypes()
        throws java.rmi.RemoteException;

    AlarmValue[] getAlarmsByKeys(AlarmKey[] alarmKey, String[] attributeNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String[] eventFieldNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    String[] getVersion()
        throws java.rmi.RemoteException;

    AlarmCountRequestMask makeAlarmCountRequestMask()
        throws java.rmi.RemoteException;

    javax.oss.shared.alarm.AlarmSpecificInfo makeAlarmSpecificInfo(String specificInfo)
        throws java.rmi.RemoteException;

    AlarmValue makeAlarmValue(String arg0)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    Comment makeComment(String arg0)
        throws java.rmi.RemoteException;

    TrackingRecord makeTrackingRecord(String input0)
        throws java.rmi.RemoteException;

    AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord tr)
        throws OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    AlarmKeyResult[] tryClearAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord tr)
        throws OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    AlarmKeyResult[] tryCommentAlarmsByKeys(AlarmKey[] alarmKeys, Comment comment)
        throws javax.oss.OssUnsupportedOperationException, OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey[] arg0, TrackingRecord arg1)
        throws javax.oss.OssUnsupportedOperationException, OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] arg0, TrackingRecord arg1)
        throws javax.oss.OssUnsupportedOperationException, OssAlarmDelegatedException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;
}

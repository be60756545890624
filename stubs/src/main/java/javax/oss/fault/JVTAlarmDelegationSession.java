// Stand-in for the OSS through Java API type javax.oss.fault.JVTAlarmDelegationSession: the remote session, as its client stub calls it
package javax.oss.fault;

public interface JVTAlarmDelegationSession extends javax.oss.JVTSession {
    void cancelDelegationLease(AlarmDelegationID id)
        throws java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;

    String[] getAlarmSpecificInfoTypes()
        throws java.rmi.RemoteException;

    AlarmValue[] getAlarmsByKeys(AlarmKey[] keys, String[] attributeNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String[] attributeNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    AlarmDelegationResult getDelegatedAlarms(AlarmDelegationRequest param)
        throws java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;

    String[] getVersion()
        throws java.rmi.RemoteException;

    AlarmDelegationRequest makeAlarmDelegationRequest()
        throws java.rmi.RemoteException;

    javax.oss.shared.alarm.AlarmSpecificInfo makeAlarmSpecificInfo(String msg)
        throws java.rmi.RemoteException;

    AlarmValue makeAlarmValue(String message)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    Comment makeComment(String comment)
        throws java.rmi.RemoteException;

    TrackingRecord makeTrackingRecord(String recordType)
        throws java.rmi.RemoteException;

    AlarmDelegationResult renewDelegationLease(AlarmDelegationID _arg0)
        throws java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException, OssAlarmDelegationRefusedException, OssAlarmDelegationSecurityException;

    AlarmDelegationResult requestAlarmDelegation(AlarmDelegationRequest request)
        throws OssAlarmDelegationPatternOverlapException, java.rmi.RemoteException, OssAlarmDelegationPatternDuplicateException, javax.oss.OssIllegalArgumentException, OssAlarmDelegationRefusedException, OssAlarmDelegationSecurityException;

    AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmDelegationID id, AlarmKey[] keys, TrackingRecord record)
        throws java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;

    AlarmKeyResult[] tryClearAlarmsByKeys(AlarmDelegationID alarmDelegationIDs, AlarmKey[] alarmKeys, TrackingRecord trackingRecord)
        throws java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;

    AlarmKeyResult[] tryCommentAlarmsByKeys(AlarmDelegationID alarmDelegationIDs, AlarmKey[] alarmKeys, Comment comment)
        throws javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;

    AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmDelegationID argd, AlarmKey[] argalarmKeys, TrackingRecord argtr)
        throws javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;

    AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmDelegationID argd, AlarmKey[] argalarmKeys, TrackingRecord argtr)
        throws javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException, OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException;
}

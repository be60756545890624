// Stand-in for the OSS through Java API type javax.oss.fault.JVTAlarmDelegationSessionHome: the home that creates the session
package javax.oss.fault;

public interface JVTAlarmDelegationSessionHome extends javax.ejb.EJBHome {
    JVTAlarmDelegationSession create()
        throws java.rmi.RemoteException, javax.ejb.CreateException;
}

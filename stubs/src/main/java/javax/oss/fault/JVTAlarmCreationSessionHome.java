// Stand-in for the OSS through Java API type javax.oss.fault.JVTAlarmCreationSessionHome: the home that creates the session
package javax.oss.fault;

public interface JVTAlarmCreationSessionHome extends javax.ejb.EJBHome {
    JVTAlarmCreationSession create()
        throws java.rmi.RemoteException, javax.ejb.CreateException;
}

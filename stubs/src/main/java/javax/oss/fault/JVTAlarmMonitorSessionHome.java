// Stand-in for the OSS through Java API type javax.oss.fault.JVTAlarmMonitorSessionHome: the home that creates the session
package javax.oss.fault;

public interface JVTAlarmMonitorSessionHome extends javax.ejb.EJBHome {
    JVTAlarmMonitorSession create()
        throws java.rmi.RemoteException, javax.ejb.CreateException;
}

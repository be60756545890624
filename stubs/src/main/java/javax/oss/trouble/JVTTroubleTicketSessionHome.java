// Stand-in for the OSS through Java API type javax.oss.trouble.JVTTroubleTicketSessionHome: the home that creates the session
package javax.oss.trouble;

public interface JVTTroubleTicketSessionHome extends javax.ejb.EJBHome {
    JVTTroubleTicketSession create()
        throws java.rmi.RemoteException, javax.ejb.CreateException;
}

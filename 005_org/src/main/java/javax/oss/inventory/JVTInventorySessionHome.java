// Stand-in for the OSS through Java API type javax.oss.inventory.JVTInventorySessionHome: the home that creates the session
package javax.oss.inventory;

public interface JVTInventorySessionHome extends javax.ejb.EJBHome {
    JVTInventorySession create()
        throws java.rmi.RemoteException, javax.ejb.CreateException;
}

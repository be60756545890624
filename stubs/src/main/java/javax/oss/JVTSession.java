// Stand-in for the OSS through Java API type javax.oss.JVTSession: the remote component interface of a session
package javax.oss;

public interface JVTSession extends javax.ejb.EJBObject, JVTSessionRemoteBusiness {
}

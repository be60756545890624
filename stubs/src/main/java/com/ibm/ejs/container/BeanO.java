// Stand-in for the application server's holder of one bean instance, which is also the bean's
// session context.
package com.ibm.ejs.container;

import java.rmi.RemoteException;
import java.security.Identity;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

/**
 * Every role check passes in this stub, unlike a Java EE container, which answers from the
 * caller's security roles.
 */
@SuppressWarnings("deprecation")
public class BeanO implements SessionContext {

    private final EJSHome home;
    private final Object bean;
    private EJSWrapper remote;
    private EJSLocalWrapper local;
    private boolean rollbackOnly;
    private final Map<String, Object> contextData = new HashMap<String, Object>();

    BeanO(EJSHome home, Object bean) {
        this.home = home;
        this.bean = bean;
    }

    public Object getEnterpriseBean() {
        return bean;
    }

    synchronized EJSWrapper remoteWrapper() throws RemoteException {
        if (remote == null) {
            remote = (EJSWrapper) home.newWrapper(home.remoteWrapperClass(), bean);
        }
        return remote;
    }

    synchronized EJSLocalWrapper localWrapper() throws RemoteException {
        if (local == null) {
            local = (EJSLocalWrapper) home.newWrapper(home.localWrapperClass(), bean);
        }
        return local;
    }

    public EJBObject getEJBObject() {
        try {
            return (EJBObject) remoteWrapper();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public EJBLocalObject getEJBLocalObject() {
        try {
            return (EJBLocalObject) localWrapper();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public EJBHome getEJBHome() {
        return home.getRemoteHome();
    }

    public EJBLocalHome getEJBLocalHome() {
        return home.getLocalHome();
    }

    public Object lookup(String name) {
        try {
            return new InitialContext().lookup(name);
        } catch (NamingException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /** The signed-in user that the client properties name (netbeans.appuser), else the system's user. */
    public Principal getCallerPrincipal() {
        // Unlike a container, which gives the authenticated caller, this comes from system
        // properties and is the same for every call.
        final String user = System.getProperty("netbeans.appuser", System.getProperty("user.name"));
        return new Principal() {
            public String getName() {
                return user;
            }
        };
    }

    public boolean isCallerInRole(String role) {
        return true;
    }

    public void setRollbackOnly() {
        // The flag is only stored and nothing in this class rolls a transaction back, whereas a
        // container marks the current transaction for rollback.
        rollbackOnly = true;
    }

    public boolean getRollbackOnly() {
        return rollbackOnly;
    }

    public Map<String, Object> getContextData() {
        return contextData;
    }

    public Properties getEnvironment() {
        return new Properties();
    }

    public Identity getCallerIdentity() {
        throw new UnsupportedOperationException();
    }

    public boolean isCallerInRole(Identity role) {
        throw new UnsupportedOperationException();
    }

    public UserTransaction getUserTransaction() {
        throw new IllegalStateException("container-managed transactions");
    }

    public TimerService getTimerService() {
        throw new IllegalStateException("no timer service");
    }

    public MessageContext getMessageContext() {
        throw new IllegalStateException("not a web service call");
    }

    public <T> T getBusinessObject(Class<T> businessInterface) {
        throw new IllegalStateException("no business interfaces");
    }

    public Class<?> getInvokedBusinessInterface() {
        throw new IllegalStateException("no business interfaces");
    }

    public boolean wasCancelCalled() {
        return false;
    }
}

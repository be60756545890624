package com.nokia.oss.interfaces.uimodule.utilities.connection.retry.adapter;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

/**
 * Following instructions apply for extending this class:
 *
 * 1. At the beginning of the class, in order to avoid boilerplate code, it is recommended
 * that child class (the class which extends AbstractConnectorAdapter) defines the
 * constants which reference the names of the Bean name and name that identifies the
 * Bean.
 *
 * Let say you want to write CpmFmEntityAdapter for which you are using two Beans,
 * FMInventoryBeanRemote and DeploymentBeanRemote.
 * You must register these two beans to AbstractConnectorAdapter.
 *
 * Sample code:
 * BEAN_NAME = "FMInventoryBeanRemote"
 * public static final String CPMFM_BEAN_NAME = SessionBeanName.BEAN_PREFIX + "." + BEAN_NAME;
 * public static final String CPMFM_BEAN_INTERFACE = FMInventoryBeanRemote.class.getSimpleName();
 *
 * BEAN_NAME_DEPLOYMENT = "DeploymentBeanRemote"
 * public static final String CPMFM_BEAN_NAME_DEPLOYMENT = SessionBeanName.BEAN_PREFIX + "." + BEAN_NAME_DEPLOYMENT;
 * public static final String CPMFM_BEAN_INTERFACE_DEPLOYMENT = FMDeploymentBeanRemote.class.getSimpleName();
 *
 *
 * 2. In the constructor of the child class we need to register the mapping of the JNDI binding to
 * the interface and implementation of the session bean as well as the homeInterface
 * in case we need to use home interface in creation of the Bean.
 *
 * Multiple registries can be set on the same class.
 *
 * Let say we are using CPMFM_BEAN_INTERFACE and CPMFM_BEAN_INTERFACE_DEPLOYMENT
 * beans, which further will be referenced by its JNDI binding CPMFM_BEAN_NAME and
 * CPMFM_BEAN_NAME_DEPLOYMENT.
 *
 * Sample code:
 * public FmEntityAdapterForGui() {
 *       this.register();
 * }
 *
 * public void register() {
 *       this.setJNDIName(FMInventoryBeanRemote.class, CPMFM_BEAN_NAME);
 *       this.setJNDIName(DeploymentBeanRemote.class, CPMFM_BEAN_NAME_DEPLOYMENT);
 *       this.setHomeInterface(FMInventoryBeanRemote.class, FMInventoryBeanHome.class);
 * }
 *
 *
 * 3. The way to get the new implementation of the EJB session bean is to
 * invoke getSession() method with the actual Class instance of the interface
 * that the session bean implements.
 *
 * For ex.see example below
 * sessionBean = this.getSession(FMInventoryBeanRemote.class);
 */
public abstract class AbstractConnectorAdapter<S> {
    protected static final String EJB_CREATION_ERROR = "EJBCreationError";

    private static final Logger LOGGER = Logger.getLogger(AbstractConnectorAdapter.class.getName());
    private static final String CLASS_NAME = AbstractConnectorAdapter.class.getSimpleName();

    /**
     * These maps are static, so registrations from every adapter and every instance share one
     * table. A later put for the same class replaces the earlier value.
     */
    private static Map<Class<?>, String> remoteToJNDImapping = new HashMap<Class<?>, String>();
    private static Map<Class<? extends EJBObject>, Class<? extends EJBHome>> remoteToHomeMapping = new HashMap<Class<? extends EJBObject>, Class<? extends EJBHome>>();

    /**
     * There is one cached bean per adapter instance, not per remote class. Once it is set,
     * getSession returns it for any class passed in, until clearSession runs.
     */
    private S sessionBean = null;

    /**
     * Called by getSession whenever the class has no JNDI name yet. It must call setJNDIName for
     * that class, or createSession looks up a null name.
     */
    public abstract void register();

    /**
     * The remoteToHomeMapping is used only in case that an entity bean is using
     * in which we need to use the home interface in order to obtain
     * sessionBean.
     * @param sessionBeanClass
     * @param homeInterfaceClass
     */
    protected void setHomeInterface(
            Class<? extends EJBObject> sessionBeanClass,
            Class<? extends EJBHome> homeInterfaceClass) {

        remoteToHomeMapping.put(sessionBeanClass, homeInterfaceClass);
    }

    /**
     * The remoteToJNDImapping is a one to one mapping which stands for
     * the class that extends EJBObject with the JNDI binding identification.
     * @param sessionBeanClass
     * @param jndiName
     */
    protected void setJNDIName(Class<S> sessionBeanClass, String jndiName) {

        remoteToJNDImapping.put(sessionBeanClass, jndiName);
    }

    protected boolean isRegistered(Class<S> remoteClass){

        return remoteToJNDImapping.containsKey(remoteClass);
    }

    /**
     * Get's the new instance of the EJBObject. If the current property sessionBean
     * has a value than it's only going to return it. If current property sessionBean
     * is null, then it is going to create a new instance of EJBObject by using either a
     * direct link to the interface of EJBObject, or using an EJBHome of the EJBObject.
     *
     * @return EJBObject which represents a session bean.
     * @throws ConnectionLossException
     */
    public S getSession(Class<S> remoteClass) throws ConnectionLossException {
        final String sourceMethod = "getSession";
        LOGGER.entering(CLASS_NAME, sourceMethod, remoteClass);

        // register runs again on every call until the class is mapped.
        if(!isRegistered(remoteClass)){
            this.register();
        }

        if (sessionBean == null) {
            try {
                this.createSession(remoteClass);
            } catch (ConnectionLossException e) {
                // createSession already throws ConnectionLossException. Wrapping it again adds one
                // level to the cause chain, which counts toward the validator's 11-link limit.
                this.throwWrappedConnectionLossException(e);
            }
        }

        LOGGER.exiting(CLASS_NAME, sourceMethod);
        return this.sessionBean;
    }

    @SuppressWarnings("unchecked")
    protected void createSession(Class<S> remoteClass) throws ConnectionLossException {

        final String sourceMethod = "createSession";
        LOGGER.entering(CLASS_NAME, sourceMethod, remoteClass);

        // This is null when the class was never registered.
        String jndiName = remoteToJNDImapping.get(remoteClass);

        Object homeObject = null;
        try {
            homeObject = getInitialContext().lookup(jndiName);
        } catch (NamingException e) {
            // The NamingException stays the cause, so the validator treats lookup failures as
            // retriable.
            throwWrappedConnectionLossException(e);
        }

        // Home path: narrow to the registered EJBHome, then call its no-argument create() by
        // reflection.
        if (remoteToHomeMapping.containsKey(remoteClass)) {
            Class<? extends EJBHome> ejbHome = remoteToHomeMapping.get(remoteClass);
            Object narrowedObject = PortableRemoteObject.narrow(homeObject, ejbHome);

            try {
                sessionBean = (S) narrowedObject.getClass().getMethod("create").invoke(narrowedObject);
            } catch (IllegalAccessException e) {
                throw new ConnectionLossException(e);
            } catch (InvocationTargetException e) {
                throw new ConnectionLossException(e);
            } catch (NoSuchMethodException e) {
                throw new ConnectionLossException(e);
            }
        } else {
            // Without a home mapping, the looked-up object is narrowed straight to the remote
            // interface.
            sessionBean = (S) PortableRemoteObject.narrow(homeObject, remoteClass);
        }

        LOGGER.exiting(CLASS_NAME, sourceMethod);
    }

    protected Context getInitialContext() throws NamingException {

        final String sourceMethod = "getInitialContext";
        LOGGER.entering(CLASS_NAME, sourceMethod);

        // This is the same service that RetriableTask.resetContext uses.
        IIOPConnectionService iiopConnectionService = Lookup.getDefault().lookup(IIOPConnectionService.class);
        LOGGER.log(Level.FINEST, "iiopConnectionService: " + iiopConnectionService);
        LOGGER.exiting(CLASS_NAME, sourceMethod);

        return iiopConnectionService.getInitialContext();
    }

    protected void clearSession() {
        final String sourceMethod = "clearSession";
        LOGGER.entering(CLASS_NAME, sourceMethod);

        sessionBean = null;

        LOGGER.exiting(CLASS_NAME, sourceMethod);
    }

    /**
     * All the java.rmi.RemoteException have to be bubbled up as ConnectionLossException,
     * because there is a mechanism including a retry functionality which will execute job again if the ConnectionLossException is thrown.
     * The RemoteException describes that the session has expired and sessionBean needs to be nulled.
     * Also, it's important to clear the sessionBean,
     * so that at next try, createSession is going to be called and new session will be established.
     * @param exception
     * @throws ConnectionLossException
     */
    protected void handleRemoteException(Exception exception) throws ConnectionLossException {
        // The session must be cleared before throwing, so the next retry's getSession creates a
        // fresh bean instead of reusing the expired one.
        clearSession();
        this.throwWrappedConnectionLossException(exception);
    }

    /**
     * All javax.ejb.EJBException have to be bubbled up as ConnectionLossException,
     * because there is a mechanism including a retry functionality which will execute job again if the ConnectionLossException is thrown.
     * @param exception
     * @throws ConnectionLossException
     */
    protected void handleException(Exception exception) throws ConnectionLossException{
        // The cached session is kept here, so a retry reuses the same bean.
        this.throwWrappedConnectionLossException(exception);
    }

    public void throwWrappedConnectionLossException(Exception serverException) throws ConnectionLossException{
        // The server message is copied and the original kept as cause, so RetryExceptionValidator
        // can inspect the chain.
        throw new ConnectionLossException(serverException.getMessage(), serverException);
    }

    /**
     * Returns an initialized retriable task which is used to retry the last action on the RetriableAdapter.
     * @param <T>
     * @param retryTask
     * @return a new retriable task wrapping retryTask
     */
    protected <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        // Uses the default of 8 attempts, and a new counter for every task built here.
        return new RetriableTask<T>(retryTask);
    }

}

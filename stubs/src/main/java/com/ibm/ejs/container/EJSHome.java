// Stand-in for the application server's base of generated EJB home beans: it creates the project's
// bean instances in this process and hands out the generated wrappers around them.
package com.ibm.ejs.container;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

public class EJSHome {

    private EJSContainer container;
    private Class<?> beanClass;
    private EJSWrapper remoteHome;
    private EJSLocalWrapper localHome;

    public EJSHome() throws RemoteException {
    }

    void deploy(EJSContainer container, Class<?> beanClass) throws RemoteException {
        this.container = container;
        this.beanClass = beanClass;
        Class<?> homeWrapper = wrapperClass("EJSRemote", "Home_");
        remoteHome = homeWrapper == null ? null : (EJSWrapper) newWrapper(homeWrapper, this);
        Class<?> localHomeWrapper = wrapperClass("EJSLocal", "Home_");
        localHome = localHomeWrapper == null ? null : (EJSLocalWrapper) newWrapper(localHomeWrapper, this);
    }

    /** The generated wrappers of a home bean EJSKindNameHomeBean_id are EJSRemoteKindName[Home]_id and EJSLocalKindName[Home]_id. */
    private Class<?> wrapperClass(String prefix, String suffix) {
        String name = getClass().getName();
        int dot = name.lastIndexOf('.') + 1;
        String simple = name.substring(dot + "EJS".length()).replace("HomeBean_", suffix);
        try {
            return Class.forName(name.substring(0, dot) + prefix + simple, true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    Class<?> remoteWrapperClass() {
        return wrapperClass("EJSRemote", "_");
    }

    Class<?> localWrapperClass() {
        return wrapperClass("EJSLocal", "_");
    }

    EJSWrapperBase newWrapper(Class<?> wrapperClass, Object target) throws RemoteException {
        if (wrapperClass == null) {
            throw new RemoteException(getClass().getName() + " has no such wrapper");
        }
        try {
            EJSWrapperBase wrapper = (EJSWrapperBase) wrapperClass.getConstructor().newInstance();
            wrapper.bind(container, this, target);
            return wrapper;
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("cannot create " + wrapperClass.getName(), e);
        }
    }

    /** The local home wrapper, for names that a bean's environment binds. */
    public EJBLocalHome getEJBLocalHomeForNaming() {
        return getLocalHome();
    }

    EJBHome getRemoteHome() {
        return (EJBHome) remoteHome;
    }

    EJBLocalHome getLocalHome() {
        return (EJBLocalHome) localHome;
    }

    public BeanO createBeanO() throws RemoteException {
        try {
            Object bean = beanClass.getConstructor().newInstance();
            BeanO beanO = new BeanO(this, bean);
            if (bean instanceof SessionBean) {
                ((SessionBean) bean).setSessionContext(beanO);
            }
            return beanO;
        } catch (InvocationTargetException e) {
            throw new RemoteException("cannot create " + beanClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("cannot create " + beanClass.getName(), e);
        }
    }

    public boolean preEjbCreate(BeanO beanO) {
        return true;
    }

    public EJBObject postCreate(BeanO beanO) throws RemoteException {
        return (EJBObject) beanO.remoteWrapper();
    }

    public void afterPostCreateCompletion(BeanO beanO) {
    }

    public void createFailure(BeanO beanO) {
        if (beanO != null) {
            try {
                removeBean(beanO.getEnterpriseBean());
            } catch (RemoteException e) {
                // the failed bean is dropped either way
            }
        }
    }

    /**
     * Stateless beans: the wrapper of the bean given, or of a new instance created through its
     * no-argument ejbCreate where the argument is no bean (null, or a key).
     */
    public EJBObject createWrapper(Object beanO) throws CreateException, RemoteException {
        // Each call without a BeanO makes a new bean instance and runs its ejbCreate, unlike a
        // container, which serves stateless beans from a pool and need not create one per call.
        return (EJBObject) createdBeanO(beanO instanceof BeanO ? (BeanO) beanO : null).remoteWrapper();
    }

    public EJBLocalObject createWrapper_Local(Object key) throws CreateException, RemoteException {
        return (EJBLocalObject) createdBeanO(null).localWrapper();
    }

    private BeanO createdBeanO(BeanO beanO) throws CreateException, RemoteException {
        if (beanO == null) {
            beanO = createBeanO();
            try {
                beanClass.getMethod("ejbCreate").invoke(beanO.getEnterpriseBean());
            } catch (NoSuchMethodException e) {
                // a bean without ejbCreate needs none
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof CreateException) {
                    throw (CreateException) e.getCause();
                }
                throw new RemoteException("ejbCreate failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RemoteException("ejbCreate failed", e);
            }
        }
        return beanO;
    }

    void removeBean(Object bean) throws RemoteException {
        // A stateless bean gets ejbRemove here on every client remove, whereas a container may
        // keep a stateless instance pooled and call ejbRemove only when it drops it.
        if (bean instanceof SessionBean) {
            ((SessionBean) bean).ejbRemove();
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        final EJBHome home = getRemoteHome();
        final Class<?> remote = remoteWrapperClass().getInterfaces()[0];
        return new EJBMetaData() {
            public EJBHome getEJBHome() {
                return home;
            }

            public Class getHomeInterfaceClass() {
                return home.getClass().getInterfaces()[0];
            }

            public Class getRemoteInterfaceClass() {
                return remote;
            }

            public Class getPrimaryKeyClass() {
                return null;
            }

            // Fixed at true, so any home here reports a session bean, where a container's metadata
            // answers from the bean's declared kind.
            public boolean isSession() {
                return true;
            }

            public boolean isStatelessSession() {
                // Taken from the home bean's class name rather than from the deployment descriptor
                // that a container reads.
                return EJSHome.this.getClass().getName().contains("Stateless");
            }
        };
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        final EJBHome home = getRemoteHome();
        return new HomeHandle() {
            private static final long serialVersionUID = 1L;

            public EJBHome getEJBHome() {
                return home;
            }
        };
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        throw new RemoveException("a session bean has no primary key");
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }
}

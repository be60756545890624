// Stand-in for the application server's EJB container: it deploys the project's home beans in this
// process and brackets each call of a generated wrapper.
package com.ibm.ejs.container;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class EJSContainer {

    private static final EJSContainer DEFAULT = new EJSContainer();

    private final Map<String, EJSHome> homes = new HashMap<String, EJSHome>();

    public static EJSContainer getDefault() {
        return DEFAULT;
    }

    /** The home of a bean class, deployed on first use: its home bean created and its wrappers bound. */
    public synchronized EJSHome getHome(String homeBeanClass, String beanClass, ClassLoader loader) throws RemoteException {
        EJSHome home = homes.get(homeBeanClass);
        if (home == null) {
            try {
                home = (EJSHome) Class.forName(homeBeanClass, true, loader).getConstructor().newInstance();
                home.deploy(this, Class.forName(beanClass, true, loader));
            } catch (ReflectiveOperationException e) {
                throw new RemoteException("cannot deploy " + homeBeanClass, e);
            }
            homes.put(homeBeanClass, home);
        }
        return home;
    }

    public EJSDeployedSupport getEJSDeployedSupport(EJSWrapperBase wrapper) {
        return new EJSDeployedSupport();
    }

    public void putEJSDeployedSupport(EJSDeployedSupport support) {
    }

    /** No authorization runs here, so no call needs its arguments packed. */
    public boolean doesJaccNeedsEJBArguments(EJSWrapperBase wrapper) {
        return false;
    }

    /** The instance that the wrapper's call reaches: its bean, or for a home wrapper the home bean. */
    public Object preInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport support, Object[] args) throws RemoteException {
        if (wrapper.target == null) {
            throw new RemoteException("the wrapper is not bound to a bean");
        }
        return wrapper.target;
    }

    public void postInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport support) throws RemoteException {
    }
}

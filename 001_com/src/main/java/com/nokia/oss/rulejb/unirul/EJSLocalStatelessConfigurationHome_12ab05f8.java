/*
 * Local home object for the Configuration bean that passes create and remove through the EJB
 * container. Each call borrows an EJSDeployedSupport from the container, calls preInvoke with a
 * method index to get the home bean, delegates to it, then calls postInvoke with the same index
 * and hands the support object back in nested finally blocks. Declared checked exceptions are
 * recorded and rethrown; other throwables are recorded as unchecked local exceptions.
 */
package com.nokia.oss.rulejb.unirul;

public class EJSLocalStatelessConfigurationHome_12ab05f8 extends com.ibm.ejs.container.EJSLocalWrapper implements com.nokia.oss.rulejb.unirul.ConfigurationLocalHome {

    public ConfigurationLocal create()
            throws javax.ejb.CreateException {
        com.ibm.ejs.container.EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        com.nokia.oss.rulejb.unirul.EJSStatelessConfigurationHomeBean_12ab05f8 beanObject = null;
        java.lang.Object[] beanMethodArgs = null;
        com.nokia.oss.rulejb.unirul.ConfigurationLocal __result = null;
        try {
            // The argument array is built only when the container asks for it; otherwise null goes
            // to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                beanMethodArgs = new java.lang.Object[0];
            }
            // Index 0 identifies create; postInvoke below uses the same index.
            beanObject = (com.nokia.oss.rulejb.unirul.EJSStatelessConfigurationHomeBean_12ab05f8) container.preInvoke(this, 0, ejsDeployedSupport,
                                                                                                                       beanMethodArgs);

            __result = beanObject.create_Local();

        } catch (javax.ejb.CreateException ex) {
            // CreateException is the declared checked exception, so it is recorded as checked and
            // rethrown to the caller.
            ejsDeployedSupport.setCheckedException(ex);
            throw ex;

        } catch (java.rmi.RemoteException ex) {
            // Other failures are passed to setUncheckedLocalException and not rethrown by this
            // method's own code.
            ejsDeployedSupport.setUncheckedLocalException(ex);

        } catch (java.lang.Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 0, ejsDeployedSupport);

            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {

                // Runs even if postInvoke throws, so the support object goes back to the container
                // on every path.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }

        }

        // Still null if the bean call did not complete.
        return __result;
    }

    public void remove(Object key)
            throws javax.ejb.RemoveException,
            javax.ejb.EJBException {
        com.ibm.ejs.container.EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        com.nokia.oss.rulejb.unirul.EJSStatelessConfigurationHomeBean_12ab05f8 beanObject = null;
        java.lang.Object[] beanMethodArgs = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Here the array carries the key, the one argument of remove.
                beanMethodArgs = new java.lang.Object[1];
                beanMethodArgs[0] = key;
            }
            // Index 1 identifies remove, matching the postInvoke call below.
            beanObject = (com.nokia.oss.rulejb.unirul.EJSStatelessConfigurationHomeBean_12ab05f8) container.preInvoke(this, 1, ejsDeployedSupport,
                                                                                                                       beanMethodArgs);
            beanObject.remove(key);

        } catch (javax.ejb.RemoveException ex) {
            ejsDeployedSupport.setCheckedException(ex);
            throw ex;

        } catch (javax.ejb.EJBException ex) {
            // EJBException, though declared, is recorded as unchecked rather than rethrown
            // directly.
            ejsDeployedSupport.setUncheckedLocalException(ex);
        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);

        } catch (java.lang.Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 1, ejsDeployedSupport);

            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }

        }

    }

}

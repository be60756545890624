/*
 * Local object for the Configuration bean: getHostFromLDAP and getUserId each wrap a call to
 * ConfigurationBean between container preInvoke and postInvoke, using method index 0 and 1
 * respectively. Neither method declares a checked exception, so every throwable is passed to
 * setUncheckedLocalException, and the per-call EJSDeployedSupport is handed back to the container
 * in the innermost finally.
 */
package com.nokia.oss.rulejb.unirul;

public class EJSLocalStatelessConfiguration_12ab05f8 extends com.ibm.ejs.container.EJSLocalWrapper implements com.nokia.oss.rulejb.unirul.ConfigurationLocal {

    public String getHostFromLDAP() {
        com.ibm.ejs.container.EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        com.nokia.oss.rulejb.unirul.ConfigurationBean beanObject = null;
        java.lang.Object[] beanMethodArgs = null;
        java.lang.String __result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                beanMethodArgs = new java.lang.Object[0];
            }
            // preInvoke supplies the ConfigurationBean instance the call runs on; the cast needs
            // the container to deliver that bean type.
            beanObject = (com.nokia.oss.rulejb.unirul.ConfigurationBean) container.preInvoke(this, 0, ejsDeployedSupport,
                                                                                             beanMethodArgs);
            // __result keeps null if the bean call throws.
            __result = beanObject.getHostFromLDAP();

        } catch (java.rmi.RemoteException ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);

        } catch (java.lang.Throwable ex) {
            ejsDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
                container.postInvoke(this, 0, ejsDeployedSupport);

            } catch (java.rmi.RemoteException ex) {
                ejsDeployedSupport.setUncheckedLocalException(ex);
            } finally {

                // Runs whether or not postInvoke fails.
                container.putEJSDeployedSupport(ejsDeployedSupport);
            }

        }

        return __result;
    }

    public String getUserId() {
        com.ibm.ejs.container.EJSDeployedSupport ejsDeployedSupport = container.getEJSDeployedSupport(this);
        com.nokia.oss.rulejb.unirul.ConfigurationBean beanObject = null;
        java.lang.Object[] beanMethodArgs = null;
        java.lang.String __result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                beanMethodArgs = new java.lang.Object[0];
            }
            // Index 1 must match the postInvoke call below.
            beanObject = (com.nokia.oss.rulejb.unirul.ConfigurationBean) container.preInvoke(this, 1, ejsDeployedSupport,
                                                                                             beanMethodArgs);
            __result = beanObject.getUserId();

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

        return __result;
    }

}

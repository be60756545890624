/*
 * Home bean behind the local home: create_Local asks the EJSHome superclass for a local wrapper
 * and casts it to ConfigurationLocal. On any failure it calls createFailure before the exception
 * leaves, wrapping non-checked throwables in CreateFailureException.
 */
package com.nokia.oss.rulejb.unirul;

public class EJSStatelessConfigurationHomeBean_12ab05f8 extends com.ibm.ejs.container.EJSHome {
    static final long serialVersionUID = 61L;

    /** Remote Constructor. **/
    public EJSStatelessConfigurationHomeBean_12ab05f8()
            throws java.rmi.RemoteException {
        super();
    }

    public com.nokia.oss.rulejb.unirul.ConfigurationLocal create_Local()
            throws javax.ejb.CreateException,
            java.rmi.RemoteException {
        boolean createFailure = false;
        com.ibm.ejs.container.BeanO beanO = null;
        boolean success = false;
        try {
            // The cast needs the wrapper from createWrapper_Local to implement ConfigurationLocal;
            // a ClassCastException lands in the Throwable branch.
            com.nokia.oss.rulejb.unirul.ConfigurationLocal ivObject = (com.nokia.oss.rulejb.unirul.ConfigurationLocal) super.createWrapper_Local(beanO);
            return ivObject;
        } catch (javax.ejb.CreateException ex) {
            createFailure = true;
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            createFailure = true;
            throw ex;
        } catch (java.lang.Throwable ex) {
            createFailure = true;
            throw new com.ibm.ejs.container.CreateFailureException(ex);
        } finally {
            // Set only by the catch blocks, so a successful return skips createFailure.
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
    }

}

// Stand-in for the application server's per-call state of a generated EJB wrapper: it records the
// exception of a call and passes unchecked ones on as the caller's kind of exception.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

public class EJSDeployedSupport {

    private Exception checkedException;
    private Throwable uncheckedException;

    /** A declared exception of the bean method: recorded; the wrapper throws it on itself. */
    public void setCheckedException(Exception ex) {
        checkedException = ex;
    }

    /** An undeclared failure of a remote call reaches the client as a RemoteException. */
    public void setUncheckedException(Throwable ex) throws RemoteException {
        uncheckedException = ex;
        if (ex instanceof RemoteException) {
            throw (RemoteException) ex;
        }
        throw new RemoteException("bean method raised unchecked exception", ex);
    }

    /** An undeclared failure of a local call reaches the caller as an EJBException. */
    public void setUncheckedLocalException(Throwable ex) {
        uncheckedException = ex;
        if (ex instanceof EJBException) {
            throw (EJBException) ex;
        }
        EJBException ejbEx = ex instanceof Exception ? new EJBException((Exception) ex) : new EJBException(ex.toString());
        ejbEx.initCause(ex);
        throw ejbEx;
    }

    public Exception getCheckedException() {
        return checkedException;
    }

    public Throwable getUncheckedException() {
        return uncheckedException;
    }
}

// Stand-in for the application server's base of generated remote EJB wrappers; it holds the
// javax.ejb.EJBObject operations that the generated classes leave to it.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public class EJSWrapper extends EJSWrapperBase implements java.rmi.Remote {

    public EJSWrapper() throws RemoteException {
    }

    public EJBHome getEJBHome() throws RemoteException {
        return home.getRemoteHome();
    }

    public Handle getHandle() throws RemoteException {
        final EJBObject self = (EJBObject) this;
        return new Handle() {
            private static final long serialVersionUID = 1L;

            public EJBObject getEJBObject() {
                return self;
            }
        };
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("a session bean has no primary key");
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other == this;
    }

    public void remove() throws RemoteException, RemoveException {
        home.removeBean(target);
    }
}

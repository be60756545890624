// Stand-in for the application server's base of generated local EJB wrappers; it holds the
// javax.ejb.EJBLocalObject operations that the generated classes leave to it.
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class EJSLocalWrapper extends EJSWrapperBase {

    public EJBLocalHome getEJBLocalHome() {
        return home.getLocalHome();
    }

    public Object getPrimaryKey() {
        throw new EJBException("a session bean has no primary key");
    }

    public boolean isIdentical(EJBLocalObject other) {
        return other == this;
    }

    public void remove() throws RemoveException {
        try {
            home.removeBean(target);
        } catch (java.rmi.RemoteException e) {
            throw new EJBException(e);
        }
    }
}

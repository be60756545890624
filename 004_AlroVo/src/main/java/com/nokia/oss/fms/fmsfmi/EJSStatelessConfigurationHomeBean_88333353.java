/*
 * Container home for the stateless Configuration bean. Its create_Local gets a local wrapper from
 * the EJSHome superclass and casts it to ConfigurationLocal. Every catch sets createFailed, so the
 * finally block reports the failure through createFailure before the exception propagates.
 */
package com.nokia.oss.fms.fmsfmi;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessConfigurationHomeBean_88333353 extends EJSHome {
    static final long serialVersionUID = 61L;

    public EJSStatelessConfigurationHomeBean_88333353()
            throws RemoteException {
    }

    public ConfigurationLocal create_Local() throws CreateException,
            RemoteException {
        BeanO bean = null;
        Object key = null;
        boolean createFailed = false;
        try {
            return (ConfigurationLocal) super.createWrapper_Local(null);
        } catch (CreateException createEx) {
            createFailed = true;
            throw createEx;
        } catch (RemoteException remoteEx) {
            createFailed = true;
            throw remoteEx;
        } catch (Throwable remoteEx) {
            createFailed = true;
            throw new CreateFailureException(remoteEx);
        } finally {
            if (createFailed) {
                super.createFailure(bean);
            }
        }
    }
}

package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.DbConnectionPool;

import javax.naming.NamingException;

import org.omg.CORBA.ORB;

/**
 * Local implementation of RTEComponentProvider interface. LocalRTEComponentProvider serves
 * both Java SE and EJB containers.
 */
public final class LocalRTEComponentProvider
    implements ComponentProvider.RTEComponentProvider {
    /**
     * ORB used by local client, created lazily on first use.
     */
    private ORB myORB;

    @Override
    public EJBHomeFactory getEJBHomeFactory() throws NamingException {
        return new EJBHomeFactoryImpl();
    }

    @Override
    public ConnectionPool getConnectionPool() {
        return DbConnectionPool.getInstance();
    }

    public synchronized ORB getORB() {
        if (myORB == null) {
            myORB = ORB.init(new String[0], null);
        }
        return myORB;
    }

    @Override
    public InitialContextProvider getInitialContextProvider() throws NamingException {
        return new InitialContextProviderImpl();
    }
}

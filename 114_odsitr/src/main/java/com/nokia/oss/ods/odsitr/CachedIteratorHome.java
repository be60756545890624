/*
 * Declares the remote home through which clients create a CachedIterator from a query string, a
 * statement generator and a result-set serializer.
 */
package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <p>Title: CachedIteratorHome extends EJBHome</p>
 */
public interface CachedIteratorHome extends EJBHome{
    public CachedIterator create(String query, SQLStatementGenerator generator, SQLResultSetSerializer serializer) throws CreateException, RemoteException;
}

package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of the sliced iterators.
 */
public interface SlicedIteratorHome extends EJBHome {
    /**
     * Creates a remote SlicedIterator for the data source of the given name, built with the given
     * statement generator and result-set serializer.
     */
    public SlicedIterator create(String query, SQLStatementGenerator generator, SQLResultSetSerializer serializer) throws CreateException, RemoteException;
}

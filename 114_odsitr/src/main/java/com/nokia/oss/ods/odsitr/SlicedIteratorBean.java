/*
 * Backs an iterator that reads a query's results from the database one slice at a time.
 * makeDBAccess gives the base bean a DBSlicingQueryAccess. loadValues starts the sliced query on
 * it for the chosen attribute names, and each getNext fetches the next slice, sized by howMany.
 */
package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBSlicingQueryAccess;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

/**
 * Iterates over a query slice by slice: each getNext runs the next sliced query in the database.
 */
public class SlicedIteratorBean extends IteratorBean {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(SlicedIteratorBean.class.getName());

    protected DBGeneralAccess makeDBAccess(DataSource dataSource, SQLStatementGenerator generator,
            SQLResultSetSerializer serializer) {
        // loadValues and getNext cast dbAccess to DBSlicingQueryAccess, which works only while
        // dbAccess is the object made here.
        return new DBSlicingQueryAccess(dataSource, generator, serializer);
    }

    public void loadValues(String[] attributeNames) {
        try {
            ((DBSlicingQueryAccess) dbAccess).executeSlicingQuery(attributeNames);
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "Failed to initialize SlicedIteratorBean", e);
            // A database failure is logged and rethrown as EJBException with its cause kept, so
            // callers handle no checked exception.
            throw new EJBException("loading data from DB failed", e);
        }
    }

    public ManagedEntityValue[] getNext(int howMany) {
        try {
            return ((DBSlicingQueryAccess) dbAccess).getNextSlice(howMany);
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "iteration failed", e);
            throw new EJBException("iteration failed", e);
        }
    }
}

/*
 * Abstract base for the stateful iterator session beans. ejbCreate stores a data source JNDI name,
 * a statement generator and a result-set serializer, looks the data source up and has the subclass
 * build a DBGeneralAccess through makeDBAccess. Passivation copies the access object's saved data
 * into a field and releases the access object. Activation repeats the lookup and construction and
 * restores that data. Subclasses supply query loading and slicing in loadValues and getNext.
 */
package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.ManagedEntityValue;
import javax.sql.DataSource;

public abstract class IteratorBean implements SessionBean {
    //LOGGER used to report the logs.
    private static final Logger LOGGER = Logger.getLogger(IteratorBean.class.getName());

    private SessionContext mySessionCtx;

    /**
     * Transient: nulled in ejbPassivate and rebuilt in ejbActivate from the three stored creation
     * values.
     */
    protected transient DBGeneralAccess dbAccess;

    /**
     * Holds the access object's saved data while the bean is passivated.
     */
    private Object savedData = null;

    private String dataSourceContextName;

    private SQLStatementGenerator generator;

    private SQLResultSetSerializer serializer;

    public SessionContext getSessionContext() {
        return mySessionCtx;
    }

    public void setSessionContext(SessionContext ctx) {
        mySessionCtx = ctx;
    }

    public void ejbCreate(String dataSourceContextName, SQLStatementGenerator generator, SQLResultSetSerializer serializer) throws CreateException {
        this.dataSourceContextName = dataSourceContextName;
        this.generator = generator;
        this.serializer = serializer;

        try {
            InitialContext ctx = getInitialContext();

            DataSource ds = (DataSource) ctx.lookup(dataSourceContextName);

            dbAccess = makeDBAccess(ds, generator, serializer);

        } catch (Exception e) {

            String msg = "failed to create the iterator bean";

            LOGGER.log(Level.SEVERE, " MOFDODS0003 : failed to create the iterator bean."
                    + "Exception : {0} ", e.getStackTrace());

            // Example: a NamingException with message x yields "failed to create the iterator
            // bean: Nested exception : javax.naming.NamingException : x".
            throw new CreateException(msg + ": Nested exception : " + e.getClass().getName() + " : " + e.getMessage());
        }
    }

    /**
     * Protected, so a subclass can supply another naming context for both lookups.
     */
    protected InitialContext getInitialContext() throws NamingException {
        return new InitialContext();
    }

    public void ejbActivate() {
        try {
            InitialContext ctx = getInitialContext();

            DataSource ds = (DataSource) ctx.lookup(dataSourceContextName);

            dbAccess = makeDBAccess(ds, generator, serializer);

            // Restores the data captured by ejbPassivate into the new access object.
            dbAccess.setSavedData(savedData);

        } catch (Exception e) {

            // Failures here are logged and not rethrown.
            LOGGER.log(Level.SEVERE, "MOFDODS0120: ejbActivate method."
                    + "failed to create the iterator bean."
                    + "Exception : {0}", e.getStackTrace());

        }
    }

    public void ejbPassivate() {
        LOGGER.entering(getClass().getName(), "ejbPassivate");

        // The saved data is read before release because the access object is discarded right
        // after.
        savedData = dbAccess.getSavedData();

        dbAccess.release();

        dbAccess = null;
    }

    public void ejbRemove() {
        dbAccess.release();
    }

    protected abstract DBGeneralAccess makeDBAccess(DataSource ds, SQLStatementGenerator generator, SQLResultSetSerializer serializer);

    public abstract void loadValues(String[] sqls);

    public abstract ManagedEntityValue[] getNext(int slice_size);
}

/*
 * Server-side home that builds a stateful caching iterator. create gets a fresh bean holder from
 * createBeanO, runs preEjbCreate, then calls the bean's ejbCreate with the query, statement
 * generator and serializer. It returns the EJB object produced by postCreate as a CachedIterator.
 * Every catch sets the createFailure flag, and the finally block uses it to pick the cleanup step.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EJBObject;

public class EJSStatefulCachingIteratorHomeBean_6e04d335 extends EJSHome {

    static final long serialVersionUID = 61L;

    public EJSStatefulCachingIteratorHomeBean_6e04d335() throws java.rmi.RemoteException {
        super();
    }

    public CachedIterator create(String query,
                                 com.nokia.oss.ods.odssql.SQLStatementGenerator statementGenerator,
                                 com.nokia.oss.ods.odssql.SQLResultSetSerializer serializer)
        throws javax.ejb.CreateException, java.rmi.RemoteException {
        BeanO beanO = null;
        // The two flags decide the cleanup: afterPostCreateCompletion runs only when preEjbCreate
        // succeeded and nothing threw, and the createFailure method runs whenever any step threw.
        boolean createFailure = false;
        boolean ejbCreated = false;
        try {
            beanO = createBeanO();
            CachedIteratorBean bean = (CachedIteratorBean)beanO.getEnterpriseBean();
            ejbCreated = preEjbCreate(beanO);
            bean.ejbCreate(query, statementGenerator, serializer);
            EJBObject tmpEJB = (EJBObject)postCreate(beanO);
            return (CachedIterator)tmpEJB;
        } catch (javax.ejb.CreateException ce) {
            createFailure = true;
            throw ce;
        } catch (java.rmi.RemoteException re) {
            createFailure = true;
            throw re;
        } catch (Throwable t) {
            createFailure = true;
            // Failures that are neither CreateException nor RemoteException are wrapped in a
            // CreateFailureException built from the original Throwable.
            throw new CreateFailureException(t);
        } finally {
            if (ejbCreated && createFailure == false) {
                afterPostCreateCompletion(beanO);
            }
            if (createFailure) {
                // If createBeanO itself threw, beanO is still null here and is passed to
                // createFailure as null.
                this.createFailure(beanO);
            }
        }
    }

}

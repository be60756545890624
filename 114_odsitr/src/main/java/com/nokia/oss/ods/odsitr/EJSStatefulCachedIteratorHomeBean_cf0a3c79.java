/*
 * Home for the cached-iterator stateful session bean. create asks the EJSHome superclass for a new
 * bean holder and runs the bean's ejbCreate between preEjbCreate and postCreate. It returns the
 * CachedIterator reference that postCreate produces. The finally block then either completes
 * creation or reports the failure to the superclass.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatefulCachedIteratorHomeBean_cf0a3c79
        extends EJSHome {
    static final long serialVersionUID = 61L;


    /**
     * Constructor for an EJB home.
     */
    public EJSStatefulCachedIteratorHomeBean_cf0a3c79()
            throws RemoteException {


        // Initialize EJS superclass
        super();

    }

    /**
     * Creates a new bean and returns its remote interface.
     *
     * @return CachedIterator The new bean.
     * @throws CreateException An create error occurred.
     * @throws RemoteException An system error occurred.
     */
    public CachedIterator create(String p1, SQLStatementGenerator p2, SQLResultSetSerializer p3)
            throws CreateException, RemoteException {
        BeanO beanO = null;
        boolean createFailed = false;
        boolean createContextCalled = false;

        try {

            beanO = super.createBeanO();

            CachedIteratorBean bean = (CachedIteratorBean) beanO.getEnterpriseBean();

            // The returned flag records whether the creation context was set up and gates
            // afterPostCreateCompletion below.
            createContextCalled = super.preEjbCreate(beanO);

            bean.ejbCreate(p1, p2, p3);

            return (CachedIterator) super.postCreate(beanO);

        } catch (CreateException createEx) {
            createFailed = true;
            throw createEx;
        } catch (RemoteException remoteEx) {
            createFailed = true;
            throw remoteEx;
        } catch (Throwable e) {
            createFailed = true;
            // Example: a RuntimeException from ejbCreate is wrapped in CreateFailureException and
            // createFailed becomes true, so afterPostCreateCompletion is skipped and createFailure
            // runs.
            throw new CreateFailureException(e);
        } finally {
            if (createContextCalled && !createFailed) {
                super.afterPostCreateCompletion(beanO);
            }
            // Runs on every failure path, including a failure inside createBeanO before beanO was
            // assigned.
            if (createFailed) {
                super.createFailure(beanO);
            }
        }
    }
}

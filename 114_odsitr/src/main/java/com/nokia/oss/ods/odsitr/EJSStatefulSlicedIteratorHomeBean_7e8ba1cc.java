/*
 * Home for the sliced-iterator stateful session bean. create gets a bean holder from the EJSHome
 * superclass, casts its enterprise bean to SlicedIteratorBean and runs ejbCreate between
 * preEjbCreate and postCreate. It returns the SlicedIterator reference from postCreate. The
 * finally block tells the superclass whether creation completed or failed.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatefulSlicedIteratorHomeBean_7e8ba1cc
        extends EJSHome {
    static final long serialVersionUID = 61L;


    /**
     * Constructor for an EJB home.
     */
    public EJSStatefulSlicedIteratorHomeBean_7e8ba1cc()
            throws RemoteException {


        // Initialize EJS superclass
        super();

    }

    /**
     * Creates a new bean and returns its remote interface.
     *
     * @return SlicedIterator The new bean.
     * @throws CreateException An create error occurred.
     * @throws RemoteException An system error occurred.
     */
    public SlicedIterator create(String p1, SQLStatementGenerator p2, SQLResultSetSerializer p3)
            throws CreateException, RemoteException {
        BeanO beanO = null;
        boolean createFailed = false;
        boolean createContextCalled = false;

        try {

            beanO = super.createBeanO();

            SlicedIteratorBean bean = (SlicedIteratorBean) beanO.getEnterpriseBean();

            // A true result means the creation context exists, which is the precondition for
            // afterPostCreateCompletion below.
            createContextCalled = super.preEjbCreate(beanO);

            bean.ejbCreate(p1, p2, p3);

            return (SlicedIterator) super.postCreate(beanO);

        } catch (CreateException createEx) {
            createFailed = true;
            // A CreateException from the bean, such as a failed data source lookup, is rethrown
            // with its type unchanged.
            throw createEx;
        } catch (RemoteException remoteEx) {
            createFailed = true;
            throw remoteEx;
        } catch (Throwable e) {
            createFailed = true;
            // Any other throwable is wrapped in CreateFailureException, so callers see only create
            // or remote failures.
            throw new CreateFailureException(e);
        } finally {
            if (createContextCalled && !createFailed) {
                super.afterPostCreateCompletion(beanO);
            }
            if (createFailed) {
                // Reached for every failure, including one in createBeanO while beanO is still
                // null.
                super.createFailure(beanO);
            }
        }
    }
}

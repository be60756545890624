/*
 * Wrapper through which remote home calls reach an EJSStatefulSlicedIteratorHomeBean_7e8ba1cc.
 * Each method borrows a support object from the inherited container and calls preInvoke with its
 * own method index: create 0, getEJBMetaData 1, getHomeHandle 2, remove by key 3 and remove by
 * handle 4. It then invokes the home bean, calls postInvoke with the same index and returns the
 * support object. CreateException and RemoveException are recorded as checked and rethrown
 * unchanged. Other throwables are recorded as unchecked and wrapped in a RemoteException.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatefulSlicedIteratorHome_7e8ba1cc
        extends EJSWrapper
        implements SlicedIteratorHome {

    public EJSRemoteStatefulSlicedIteratorHome_7e8ba1cc()
            throws RemoteException {
    }


    /**
     * Passes the data source name, statement generator and result-set serializer to the home bean,
     * which builds the stateful bean and returns its remote SlicedIterator.
     */
    public SlicedIterator create(String p1, SQLStatementGenerator p2, SQLResultSetSerializer p3)
            throws CreateException, RemoteException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        EJSStatefulSlicedIteratorHomeBean_7e8ba1cc bean = null;
        SlicedIterator result = null;

        Object[] args = null;

        try {
            // The three creation arguments go into the array in parameter order, and only when the
            // container says JACC authorization needs them.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = p1;
                args[1] = p2;
                args[2] = p3;
            }

            bean = (EJSStatefulSlicedIteratorHomeBean_7e8ba1cc) container.preInvoke(this, 0, s,
                    args);

            result = bean.create(p1, p2, p3);

        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Example: a NullPointerException from the home bean becomes a RemoteException with
            // the message "bean method raised unchecked exception" and the NullPointerException as
            // its cause.
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public EJBMetaData getEJBMetaData()
            throws RemoteException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        EJSStatefulSlicedIteratorHomeBean_7e8ba1cc bean = null;
        EJBMetaData result = null;

        Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // A method without parameters still gets an array of length zero when arguments
                // are required.
                args = new Object[0];
            }

            bean = (EJSStatefulSlicedIteratorHomeBean_7e8ba1cc) container.preInvoke(this, 1, s,
                    args);

            result = bean.getEJBMetaData();

        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public HomeHandle getHomeHandle()
            throws RemoteException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        EJSStatefulSlicedIteratorHomeBean_7e8ba1cc bean = null;
        HomeHandle result = null;

        Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }

            bean = (EJSStatefulSlicedIteratorHomeBean_7e8ba1cc) container.preInvoke(this, 2, s,
                    args);

            result = bean.getHomeHandle();

        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Removes by primary-key object under index 3, which differs from the Handle overload at index
     * 4, so each overload gets its own pre and post calls.
     */
    public void remove(Object p1)
            throws RemoteException, RemoveException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        EJSStatefulSlicedIteratorHomeBean_7e8ba1cc bean = null;

        Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = p1;
            }

            bean = (EJSStatefulSlicedIteratorHomeBean_7e8ba1cc) container.preInvoke(this, 3, s,
                    args);

            bean.remove(p1);

        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            // The RemoveException is recorded as checked and rethrown as is; only unexpected
            // throwables are wrapped.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(Handle p1)
            throws RemoteException, RemoveException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        EJSStatefulSlicedIteratorHomeBean_7e8ba1cc bean = null;

        Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = p1;
            }

            bean =
                    (EJSStatefulSlicedIteratorHomeBean_7e8ba1cc) container.preInvoke(this, 4, s,
                            args);

            bean.remove(p1);

        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            }
            finally {
                // The inner finally returns the support object even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
    }


}

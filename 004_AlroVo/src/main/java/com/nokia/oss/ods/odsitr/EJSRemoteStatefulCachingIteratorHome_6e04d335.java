/*
 * Remote-facing wrapper for the caching-iterator home. Each public method borrows an
 * EJSDeployedSupport record from the container, gets the home bean instance from preInvoke, calls
 * the method of the same name on it, and hands the record back through postInvoke and then
 * putEJSDeployedSupport. The index passed to preInvoke and postInvoke runs from 0 for create to 4
 * for remove by handle, and each method passes the same number to both calls. Checked EJB
 * exceptions are recorded on the support record and rethrown unchanged. Any other Throwable is
 * recorded as unchecked and wrapped in a RemoteException.
 */
package com.nokia.oss.ods.odsitr;

public class EJSRemoteStatefulCachingIteratorHome_6e04d335 extends com.ibm.ejs.container.EJSWrapper implements CachedIteratorHome {

    
    public EJSRemoteStatefulCachingIteratorHome_6e04d335() throws java.rmi.RemoteException {
        super();
    }

    
    public CachedIterator create(String query,
                                 com.nokia.oss.ods.odssql.SQLStatementGenerator statementGenerator,
                                 com.nokia.oss.ods.odssql.SQLResultSetSerializer serializer)
        throws javax.ejb.CreateException, java.rmi.RemoteException {
        // The support record carries per-call state from preInvoke to postInvoke and is borrowed
        // from the container, so the finally block below must return it.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        CachedIterator result = null;
        try {
            // The arguments are boxed into an array only when the container's authorization check
            // asks for them; otherwise preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[3];
                args[0] = query;
                args[1] = statementGenerator;
                args[2] = serializer;
            }
            // preInvoke runs before the bean does and returns the instance to call, which is cast
            // to the home bean type whose create builds the stateful iterator.
            EJSStatefulCachingIteratorHomeBean_6e04d335 beanRef = (EJSStatefulCachingIteratorHomeBean_6e04d335)container
                .preInvoke(this, 0, s, args);
            result = beanRef.create(query, statementGenerator, serializer);
        } catch (javax.ejb.CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The try/finally nesting means putEJSDeployedSupport still runs when postInvoke
            // throws, so the borrowed record is handed back in every case.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        javax.ejb.EJBMetaData result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // getEJBMetaData takes no parameters, so an empty array rather than null is passed
                // when the container asks for arguments.
                args = new java.lang.Object[0];
            }
            EJSStatefulCachingIteratorHomeBean_6e04d335 beanRef = (EJSStatefulCachingIteratorHomeBean_6e04d335)container
                .preInvoke(this, 1, s, args);
            result = beanRef.getEJBMetaData();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        javax.ejb.HomeHandle result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[0];
            }
            EJSStatefulCachingIteratorHomeBean_6e04d335 beanRef = (EJSStatefulCachingIteratorHomeBean_6e04d335)container
                .preInvoke(this, 2, s, args);
            result = beanRef.getHomeHandle();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    
    /**
     * Index 3 marks removal by primary key and index 4 marks removal by handle, so the two
     * overloads stay distinct in preInvoke and postInvoke.
     */
    public void remove(java.lang.Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[1];
                args[0] = primaryKey;
            }
            EJSStatefulCachingIteratorHomeBean_6e04d335 beanRef = (EJSStatefulCachingIteratorHomeBean_6e04d335)container
                .preInvoke(this, 3, s, args);
            beanRef.remove(primaryKey);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    }

    
    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[1];
                args[0] = handle;
            }
            EJSStatefulCachingIteratorHomeBean_6e04d335 beanRef = (EJSStatefulCachingIteratorHomeBean_6e04d335)container
                .preInvoke(this, 4, s, args);
            beanRef.remove(handle);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    }

}

/*
 * Remote-facing wrapper for one stateful caching iterator. getNext and loadValues each borrow a
 * support record, get the CachedIteratorBean from preInvoke and forward the call to it. Each then
 * releases the record through postInvoke and putEJSDeployedSupport in nested finally blocks. Index
 * 0 marks getNext and index 1 marks loadValues, and each must be the same in preInvoke and
 * postInvoke.
 */
package com.nokia.oss.ods.odsitr;

public class EJSRemoteStatefulCachingIterator_6e04d335 extends com.ibm.ejs.container.EJSWrapper implements CachedIterator {

    
    public EJSRemoteStatefulCachingIterator_6e04d335() throws java.rmi.RemoteException {
        super();
    }

    
    public javax.oss.ManagedEntityValue[] getNext(int fetchSize)
        throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        javax.oss.ManagedEntityValue[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[1];
                // The int is boxed because the argument array holds objects; a fetch size of 50
                // becomes Integer 50 at args[0].
                args[0] = new java.lang.Integer(fetchSize);
            }
            CachedIteratorBean beanRef = (CachedIteratorBean)container
                .preInvoke(this, 0, s, args);
            result = beanRef.getNext(fetchSize);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // getNext declares no checked exception besides RemoteException, so any other
            // Throwable is recorded as unchecked and wrapped in one.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    
    public void loadValues(String[] propertyNames)
        throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new java.lang.Object[1];
                // The caller's array reference is stored as it is, so the authorization check sees
                // the same property names the bean receives.
                args[0] = propertyNames;
            }
            CachedIteratorBean beanRef = (CachedIteratorBean)container
                .preInvoke(this, 1, s, args);
            beanRef.loadValues(propertyNames);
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

    }

}

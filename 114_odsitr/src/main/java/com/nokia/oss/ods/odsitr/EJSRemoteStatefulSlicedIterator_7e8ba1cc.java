/*
 * Wrapper through which remote SlicedIterator calls reach a SlicedIteratorBean. Every call follows
 * the same bracket: borrow a support object from the inherited container, run preInvoke under the
 * method's index (getNext 0, loadValues 1), and call the bean preInvoke returns. It then runs
 * postInvoke under that same index and hands the support object back.
 */
package com.nokia.oss.ods.odsitr;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValue;

public class EJSRemoteStatefulSlicedIterator_7e8ba1cc
        extends EJSWrapper
        implements SlicedIterator {

    public EJSRemoteStatefulSlicedIterator_7e8ba1cc()
            throws RemoteException {
    }


    public ManagedEntityValue[] getNext(int i1)
            throws RemoteException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        SlicedIteratorBean bean = null;
        ManagedEntityValue[] result = null;

        Object[] args = null;

        try {
            // The argument array is built only if the container says JACC authorization needs the
            // arguments; otherwise null goes to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                // The slice size is boxed to an Integer to fit the Object array.
                args[0] = new Integer(i1);
            }

            bean = (SlicedIteratorBean) container.preInvoke(this, 0, s,
                    args);

            result = bean.getNext(i1);

        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Throwables other than RemoteException are recorded as unchecked, then rethrown as a
            // RemoteException carrying the original as its cause.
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

    public void loadValues(String[] p1)
            throws RemoteException {
        EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);

        SlicedIteratorBean bean = null;

        Object[] args = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = p1;
            }

            bean = (SlicedIteratorBean) container.preInvoke(this, 1, s,
                    args);

            bean.loadValues(p1);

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
                // Nesting this in its own finally returns the support object even when postInvoke
                // fails.
                container.putEJSDeployedSupport(s);
            }
        }
    }


}

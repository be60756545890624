/*
 * Client-side view state iterator that wraps a handle to a remote iterator bean and returns its
 * pages typed as ViewState arrays.
 */
package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsitr.ManagedEntityValueIteratorProxyImpl;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;

import java.rmi.RemoteException;

import javax.ejb.Handle;

/**
 * View state iterator remote interface implementation.
 */
public class ViewStateIteratorProxyImpl extends
    ManagedEntityValueIteratorProxyImpl implements ViewStateIterator {

    private static final long serialVersionUID = 1L;

    public ViewStateIteratorProxyImpl(Handle iteratorBeanHandle) throws
        RemoteException {
        super(iteratorBeanHandle);
    }

    /**
     * Returns the next values from the result set.  
     */
    public ViewState[] getNextViewStates(int howMany) throws RemoteException {
        // The cast succeeds only if getNext returns an array created as ViewState[] or a subtype;
        // any other array type throws ClassCastException.
        return (ViewState[]) getNext(howMany);
    }

}

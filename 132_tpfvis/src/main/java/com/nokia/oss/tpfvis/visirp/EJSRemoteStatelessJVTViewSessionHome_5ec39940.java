/*
 * Serves the remote home of the stateless JVT view session by passing each home call through the
 * container inherited from EJSWrapper. Each method gets a deployed-support object, asks preInvoke
 * for the home bean under the method's index, calls the bean, then closes the call with postInvoke
 * under the same index before returning the support object. The indexes are 0 create, 1
 * getEJBMetaData, 2 getHomeHandle, 3 remove(Object) and 4 remove(Handle).
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessJVTViewSessionHome_5ec39940
                extends EJSWrapper
                implements JVTViewSessionHome 
{
    /**
     * No fields are declared here; the container used by every method comes from EJSWrapper.
     */
    public EJSRemoteStatelessJVTViewSessionHome_5ec39940()
        throws RemoteException
    {
        super();
    }

    // Home interface methods
    public JVTViewSession create()
        throws CreateException, RemoteException
    {
        // The support object links preInvoke and postInvoke of this one call and must be handed
        // back by putEJSDeployedSupport, which the inner finally ensures.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessJVTViewSessionHomeBean_5ec39940 beanO = null;
        JVTViewSession result = null;

        try
        {
            // The argument array exists only when the container reports that JACC needs the method
            // arguments; create has none, so the array is empty, and otherwise null is passed.
            if (container.doesJaccNeedsEJBArguments(this)){
                args = new Object[0];
            } 
            // Index 0 identifies create; the object preInvoke returns is cast to the home bean
            // type before the call.
            beanO = (EJSStatelessJVTViewSessionHomeBean_5ec39940)
                            container.preInvoke(this, 0, s, args);
            result = beanO.create();
        }
        catch (CreateException ex)
        {
            // A CreateException from the bean is marked as checked on the support object and
            // reaches the caller as it is.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Everything else, runtime exceptions and errors included, is marked as unchecked and
            // wrapped in a RemoteException with the original as its cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Always runs, on success or failure, with the index that preInvoke used.
                container.postInvoke(this, 0, s);
            }
                finally
            {
                // Inner finally, so the support object is returned even if postInvoke fails.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public javax.ejb.EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        // Index 1; the steps are those of create, but only RemoteException is declared, so every
        // failure follows the unchecked path.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessJVTViewSessionHomeBean_5ec39940 beanO = null;
        javax.ejb.EJBMetaData result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)){
                args = new Object[0];
            } 
            beanO = (EJSStatelessJVTViewSessionHomeBean_5ec39940)
                            container.preInvoke(this, 1, s, args);
            result = beanO.getEJBMetaData();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex );
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
                finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public javax.ejb.HomeHandle getHomeHandle()
        throws RemoteException
    {
        // Index 2 for getHomeHandle, with the same unchecked-only handling as getEJBMetaData.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessJVTViewSessionHomeBean_5ec39940 beanO = null;
        javax.ejb.HomeHandle result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)){
                args = new Object[0];
            } 
            beanO = (EJSStatelessJVTViewSessionHomeBean_5ec39940)
                            container.preInvoke(this, 2, s, args);
            result = beanO.getHomeHandle();
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex );
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
                finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public void remove(java.lang.Object arg0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessJVTViewSessionHomeBean_5ec39940 beanO = null;

        try
        {
            // The one argument is put into the JACC array, so authorization can see the object to
            // be removed.
            if (container.doesJaccNeedsEJBArguments(this)){
                args = new Object[1];
                args[0] = arg0;
            } 
            beanO = (EJSStatelessJVTViewSessionHomeBean_5ec39940)
                            container.preInvoke(this, 3, s, args);
            beanO.remove(arg0);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            // RemoveException is declared by this method, so it is marked as checked and rethrown
            // unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex );
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
                finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(javax.ejb.Handle arg0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJSStatelessJVTViewSessionHomeBean_5ec39940 beanO = null;

        try
        {
            // The Handle overload follows the same steps as remove(Object), and index 4 tells the
            // container which of the two was called.
            if (container.doesJaccNeedsEJBArguments(this)){
                args = new Object[1];
                args[0] = arg0;
            } 
            beanO = (EJSStatelessJVTViewSessionHomeBean_5ec39940)
                            container.preInvoke(this, 4, s, args);
            beanO.remove(arg0);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex );
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke is given index 4 to match this overload's preInvoke.
                container.postInvoke(this, 4, s);
            }
                finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}

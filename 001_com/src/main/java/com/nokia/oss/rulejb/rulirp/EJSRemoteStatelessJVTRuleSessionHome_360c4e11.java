/*
 * Remote home wrapper for the rule session: each of its five methods runs one call on the
 * EJSStatelessJVTRuleSessionHomeBean_360c4e11 home bean inside the container's pre- and
 * post-invoke steps. Each call takes an EJSDeployedSupport from the container and passes it, with
 * a fixed method number, to preInvoke, which hands back the home bean; the same method is then
 * called on that bean. Exceptions are recorded on the support object as checked or unchecked
 * before they leave. postInvoke with the same number, and the return of the support object, run in
 * finally blocks.
 */
package com.nokia.oss.rulejb.rulirp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Every method here uses the container field inherited from EJSWrapper. The method numbers 0 to 4
 * passed to preInvoke and postInvoke identify which home method is running, so each method must
 * give both calls the same number.
 */
public class EJSRemoteStatelessJVTRuleSessionHome_360c4e11
    extends EJSWrapper
    implements JVTRuleSessionHome
{

    public JVTRuleSession create()
        throws CreateException, RemoteException
    {
        JVTRuleSession result = null;
        // Taken before the try so that the finally block can hand it back through
        // putEJSDeployedSupport. It is shared by preInvoke, the exception records and postInvoke
        // of this one call.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;

        try
        {
            // The argument array is built only when the container asks for EJB arguments;
            // otherwise preInvoke gets null. create has no parameters, so the array it builds is
            // empty.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            EJSStatelessJVTRuleSessionHomeBean_360c4e11 beanRef = (EJSStatelessJVTRuleSessionHomeBean_360c4e11) container.preInvoke(this, 0, s, args);
            result = beanRef.create();
        }
        catch(CreateException ex)
        {
            // CreateException is an application exception of create: it is recorded as checked and
            // reaches the caller unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex1)
        {
            // Any other failure, such as a runtime exception from the bean, is recorded as
            // unchecked and reaches the remote caller wrapped in a RemoteException that carries
            // the original as its cause.
            s.setUncheckedException(ex1);
            throw new RemoteException("bean method raised unchecked exception", ex1);
        }
        finally
        {
            // The try is nested so that putEJSDeployedSupport still runs when postInvoke throws;
            // without it the support object would not be handed back.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        EJBMetaData result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;

        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            EJSStatelessJVTRuleSessionHomeBean_360c4e11 beanRef = (EJSStatelessJVTRuleSessionHomeBean_360c4e11) container.preInvoke(this, 1, s, args);
            result = beanRef.getEJBMetaData();
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex1)
        {
            s.setUncheckedException(ex1);
            throw new RemoteException("bean method raised unchecked exception", ex1);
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

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        HomeHandle result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;

        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            EJSStatelessJVTRuleSessionHomeBean_360c4e11 beanRef = (EJSStatelessJVTRuleSessionHomeBean_360c4e11) container.preInvoke(this, 2, s, args);
            result = beanRef.getHomeHandle();
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex1)
        {
            s.setUncheckedException(ex1);
            throw new RemoteException("bean method raised unchecked exception", ex1);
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

    public void remove(Handle p0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;

        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = p0;
            }
            // remove(Handle) uses method number 4 and remove(Object) uses 3, which is not the
            // order they appear in here; postInvoke below must repeat the same number.
            EJSStatelessJVTRuleSessionHomeBean_360c4e11 beanRef = (EJSStatelessJVTRuleSessionHomeBean_360c4e11) container.preInvoke(this, 4, s, args);
            beanRef.remove(p0);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoveException ex1)
        {
            // RemoveException is recorded as checked and rethrown unchanged, like CreateException
            // in create.
            s.setCheckedException(ex1);
            throw ex1;
        }
        catch(Throwable ex2)
        {
            s.setUncheckedException(ex2);
            throw new RemoteException("bean method raised unchecked exception", ex2);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(Object p0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;

        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = p0;
            }
            EJSStatelessJVTRuleSessionHomeBean_360c4e11 beanRef = (EJSStatelessJVTRuleSessionHomeBean_360c4e11) container.preInvoke(this, 3, s, args);
            beanRef.remove(p0);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoveException ex1)
        {
            s.setCheckedException(ex1);
            throw ex1;
        }
        catch(Throwable ex2)
        {
            s.setUncheckedException(ex2);
            throw new RemoteException("bean method raised unchecked exception", ex2);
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

    public EJSRemoteStatelessJVTRuleSessionHome_360c4e11()
        throws RemoteException
    {
        super();
    }
}

package com.nokia.oss.desfis.filtif;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * <p> This type provides the implementation for the home interface of a Stateless Session EJB.
 * It delegates every call through the EJB container to the home bean.</p>
 */

@SuppressWarnings("unchecked")
public class EJSRemoteStatelessFilterServicesHome_5160acdd extends EJSWrapper implements FilterServicesHome {

    /**
     * <p>This constructor instantiates this EJS class.</p>
     */
    public EJSRemoteStatelessFilterServicesHome_5160acdd() throws RemoteException
    {
        super();
    }

//------------------------------------------------------------------------------
// Home interface methods.
//------------------------------------------------------------------------------

/**
 * <p>Implementation of the create method defined in the home interface 
   *   FilterServicesHome.</p>
 *
 * @return An instance of the FilterServices interface or its subclass.
 */
  
 public FilterServices  
     create()
         throws CreateException, RemoteException
 {
     // The support object is borrowed from the container for this one call and must be handed back
     // on every path. The inner finally below does that.
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
     FilterServices result = null;

    try
    {    
        // Arguments are packed only when the container's authorization check asks for them.
        // Otherwise preInvoke receives null.
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[0];
        }   
        
    
        // preInvoke returns the home bean to call. Index 0 identifies this method, and postInvoke
        // below must be given the same index and the same support object.
        result = ((EJSStatelessFilterServicesHomeBean_5160acdd) container.preInvoke(this, 0, s, localObject)).create(); 
    
    } 
    catch (CreateException ex)
    {
        // A declared checked exception is recorded as checked and rethrown unchanged, so the
        // client sees the exception the bean threw.
        s.setCheckedException(ex);
        throw ex;
    } 
    catch (RemoteException ex)
    {
        s.setUncheckedException(ex);
    } 
    catch (Throwable ex)
    {
        // Any undeclared failure is recorded as unchecked and reaches the client wrapped in a
        // RemoteException that keeps the cause.
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    } 
    finally
    {
        try
        {
            // postInvoke runs whether or not the call succeeded, so the container can end the
            // invocation using what was recorded on s.
            container.postInvoke(this, 0, s);
        }
        finally {
        	// This finally is nested so the support object is still returned to the container if
        	// postInvoke itself throws.
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
 }
    
/**
 * <p>Implementation of the getEJBMetaData method defined for an
   * EJBHome interface.</p>
 *
 * @return The EJBMetaData instance specific to this Session EJB.
 */
  
 public EJBMetaData 
     getEJBMetaData()   
         throws RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);
     Object localObject[] = null;
     EJBMetaData result = null;

    try
    {    
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[0];
        }   
        
    
        // Index 1 belongs to this method and is repeated in the postInvoke call below.
        result = ((EJSStatelessFilterServicesHomeBean_5160acdd) container.preInvoke(this, 1, s, localObject)).getEJBMetaData(); 
    
    } 
    catch (RemoteException ex)
    {
        s.setUncheckedException(ex);
    } 
    catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    } 
    finally
    {
        try
        {
            container.postInvoke(this, 1, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
 }
   
/**
 * <p>Implementation of the getHomeHandle  method defined for an EJBHome interface.</p>
 *
 * @return The Home Handle of the bean.
 */
  
 public HomeHandle 
     getHomeHandle()   
         throws RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);
     Object localObject[] = null;
     HomeHandle result = null;

    try
    {    
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[0];
        }   
        
    
        // Index 2 belongs to this method and is repeated in the postInvoke call below.
        result = ((EJSStatelessFilterServicesHomeBean_5160acdd) container.preInvoke(this, 2, s, localObject)).getHomeHandle(); 
    
    } 
    catch (RemoteException ex)
    {
        s.setUncheckedException(ex);
    } 
    catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    } 
    finally
    {
        try
        {
            container.postInvoke(this, 2, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
 }

/**
 * <p>Implementation of the remove-by-key method defined for an
 * EJBHome interface.</p>
 *
 * @param key Key of the instance to be destroyed
 */
  
 public void 
     remove(Object key)  
         throws RemoteException, RemoveException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;

    try
    {    
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject =
                new Object[1];
            // The key goes into the array only for preInvoke. The bean call below receives it
            // directly either way.
            localObject[0] = key;
        }    
    
        ((EJSStatelessFilterServicesHomeBean_5160acdd) container.preInvoke(this, 3, s, localObject)).remove(key); 
    
    } 
    catch (RemoteException ex)
    {
        s.setUncheckedException(ex);
    } 
    catch (RemoveException ex)
    {
        // RemoveException is declared, so it is recorded as checked and passed through as is.
        s.setCheckedException(ex);
        throw ex;
    } 
    catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    } 
    finally
    {
        try
        {
            // Index 3 must match the preInvoke call above.
            container.postInvoke(this, 3, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
 }

/**
 * <p>Implementation of the remove-by-handle method defined for an
 * EJBHome interface.</p>
 *
 * @param instanceHandle Handle of the instance to be destroyed
 */
  
 public void 
     remove(Handle instanceHandle)  
         throws RemoteException, RemoveException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;

    try
    {    
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject =
                new Object[1];
            // The handle goes into the array only for preInvoke. The bean call receives it
            // directly either way.
            localObject[0] = instanceHandle;
        }    
    
        ((EJSStatelessFilterServicesHomeBean_5160acdd) container.preInvoke(this, 4, s, localObject)).remove(instanceHandle); 
    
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
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    } 
    finally
    {
        try
        {
            // Index 4 must match the preInvoke call above.
            container.postInvoke(this, 4, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
 }
}

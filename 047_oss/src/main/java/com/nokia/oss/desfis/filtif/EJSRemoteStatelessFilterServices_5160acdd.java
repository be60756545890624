/*
 * Wraps a stateless session bean for remote clients: each public method forwards one client call
 * through the EJB container to a FilterServicesBean instance. Every method runs the same sequence.
 * It takes a per-call EJSDeployedSupport from the container, optionally packs the arguments for an
 * authorization check, calls preInvoke with a fixed method index to obtain the bean, and invokes
 * the matching bean method. It then calls postInvoke with the same index before handing the
 * support object back. Checked exceptions declared by the interface are recorded and rethrown
 * unchanged, while other Throwables are recorded as unchecked and wrapped in a RemoteException;
 * the only shared state is the inherited container field.
 */
package com.nokia.oss.desfis.filtif;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.desfis.fisejb.FilterServicesBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;

/**
 * <p> This type provides the implementation for the remote interface of a Stateless Session EJB.
 * It delegates every call through the EJB container to FilterServicesBean.</p>
 */

@SuppressWarnings("unchecked")
public class EJSRemoteStatelessFilterServices_5160acdd extends EJSWrapper implements FilterServices {

    /**
     * <p>This constructor instantiates this EJS class.</p>
     */
    public EJSRemoteStatelessFilterServices_5160acdd() throws RemoteException
    {
        // The container field used by every method below is inherited from EJSWrapper rather than
        // declared here, so this constructor does no setup of its own.
        super();
    }

//------------------------------------------------------------------------------
// Remote interface methods.
//------------------------------------------------------------------------------
            
/**
 * <p>Implementation of the createFilterTreeItemByValue method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param val
 * @return The key of the created Filter Tree Item
 */
      
public FilterTreeItemKey  
     createFilterTreeItemByValue(FilterTreeItemValue val)
         throws EJBException, RemoteException, OssIllegalArgumentException
 {
     // The support object carries the state of this one invocation between preInvoke, the
     // exception setters and postInvoke; it is borrowed from the container and must be handed back
     // by putEJSDeployedSupport in the finally block on every path.
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     // The argument array stays null unless the container reports that JACC needs the EJB
     // arguments, so the copy is made only when an authorization check will read them.
     Object localObject[] = null;
    FilterTreeItemKey result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[1];
            // Element positions follow the parameter order of the bean method, here a single
            // element holding val.
            localObject[0] = val;
        }   
        
    
        // Index 0 identifies this method to the container, and preInvoke returns the bean instance
        // to call; if the container hands back another type, the cast throws ClassCastException,
        // which the Throwable branch turns into a RemoteException.
        result = ((FilterServicesBean) container.preInvoke(this, 0, s, localObject)).createFilterTreeItemByValue(val); 
    
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (OssIllegalArgumentException ex)
    {
       // OssIllegalArgumentException is declared by the interface, so it is marked as checked on s
       // and rethrown as is, letting the client catch the original type.
       s.setCheckedException(ex);
       throw ex;
    }     catch (Throwable ex)
    {
        // Anything not caught above, such as a RuntimeException from the bean or a
        // ClassCastException from the cast, is recorded as unchecked and wrapped, with the
        // original kept as the cause of the RemoteException.
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        // postInvoke must receive the same index as preInvoke so the container closes out the
        // invocation it opened for this method.
        try
        {
            container.postInvoke(this, 0, s);
        }
        finally {
        	// The nested finally hands s back even if postInvoke itself throws, so the support
        	// object is returned on a failing cleanup too.
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
  }
      
/**
 * <p>Implementation of the createFilterTreeItemByValue method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param val
 * @param setType
 * @return The key of the created Filter Tree Item
 */
      
public FilterTreeItemKey  
     createFilterTreeItemByValue(FilterTreeItemValue val, boolean setType)
         throws EJBException, RemoteException, OssIllegalArgumentException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
    FilterTreeItemKey result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            // This overload uses index 1, separate from index 0, so the container can tell the two
            // createFilterTreeItemByValue variants apart.
            localObject = new Object[2];
            localObject[0] = val;
            // The boolean is boxed because the argument array holds only objects; for example
            // setType true becomes a Boolean wrapping true in slot 1.
            localObject[1] = new Boolean(setType);
        }   
        
    
        result = ((FilterServicesBean) container.preInvoke(this, 1, s, localObject)).createFilterTreeItemByValue(val, setType); 
    
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (Throwable ex)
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
 * <p>Implementation of the makeFilterTreeItemKey method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param filternameOfFilterTreeItem
 * @return The Filter Tree Item's key
 */
      
public FilterTreeItemKey  
     makeFilterTreeItemKey(String filternameOfFilterTreeItem)
         throws OssIllegalArgumentException, CreateException, EJBException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
    FilterTreeItemKey result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[1];
            localObject[0] = filternameOfFilterTreeItem;
        }   
        
    
        // Index 2 selects makeFilterTreeItemKey; both OssIllegalArgumentException and
        // CreateException are declared checked exceptions here, each recorded as checked and
        // rethrown.
        result = ((FilterServicesBean) container.preInvoke(this, 2, s, localObject)).makeFilterTreeItemKey(filternameOfFilterTreeItem); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (CreateException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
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
 * <p>Implementation of the makeFilterTreeItemValue method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param filternameOfFilterTreeItem
 * @return The Filter Tree Item Value Object<br>
 */
      
public FilterTreeItemValue  
     makeFilterTreeItemValue(String filternameOfFilterTreeItem)
         throws OssIllegalArgumentException, CreateException, EJBException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
    FilterTreeItemValue result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[1];
            localObject[0] = filternameOfFilterTreeItem;
        }   
        
    
        // Same pattern as makeFilterTreeItemKey with index 3 and the same checked exceptions,
        // returning a value object instead of a key.
        result = ((FilterServicesBean) container.preInvoke(this, 3, s, localObject)).makeFilterTreeItemValue(filternameOfFilterTreeItem); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (CreateException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 3, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
  }
      
/**
 * <p>Implementation of the getFilterTreeItemsByTemplate method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param filterValueTemplate
 * @param filterTreeItemPaths
 * @return An Iterator of Filter Tree Item Value Objects<br>
 */
      
public FilterTreeItemValueIterator  
     getFilterTreeItemsByTemplate(FilterTreeItemValue filterValueTemplate, String[] filterTreeItemPaths)
         throws OssIllegalArgumentException, ObjectNotFoundException, EJBException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
    FilterTreeItemValueIterator result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[2];
            localObject[0] = filterValueTemplate;
            // The arrays go in as single elements, not spread out, so localObject has length 2
            // here whatever the number of paths.
            localObject[1] = filterTreeItemPaths;
        }   
        
    
        // Index 4; ObjectNotFoundException from the bean is treated as checked and reaches the
        // client unchanged, alongside OssIllegalArgumentException.
        result = ((FilterServicesBean) container.preInvoke(this, 4, s, localObject)).getFilterTreeItemsByTemplate(filterValueTemplate, filterTreeItemPaths); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (ObjectNotFoundException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 4, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
  }
      
/**
 * <p>Implementation of the getFilterTreeItemsByKeys method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param FilterTreeItemKeys
 * @param filterPaths
 * @return Array of valued FilterTreeItems mapped into FilterTreeItemValue objects<br>
 */
      
public FilterTreeItemValue[]  
     getFilterTreeItemsByKeys(FilterTreeItemKey[] FilterTreeItemKeys, String[] filterPaths)
         throws OssIllegalArgumentException, EJBException, ObjectNotFoundException, OssUnsupportedOperationException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
    FilterTreeItemValue[] result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[2];
            localObject[0] = FilterTreeItemKeys;
            localObject[1] = filterPaths;
        }   
        
    
        // Index 5; this method declares three checked exceptions, each caught in its own clause
        // below and rethrown after being recorded.
        result = ((FilterServicesBean) container.preInvoke(this, 5, s, localObject)).getFilterTreeItemsByKeys(FilterTreeItemKeys, filterPaths); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (ObjectNotFoundException ex)
    {
       // Catch clauses for unrelated exception types may appear in any order, but the Throwable
       // clause must stay last, since a later clause for any subtype would not compile.
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssUnsupportedOperationException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 5, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
  }
      
/**
 * <p>Implementation of the makeFilterValue method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param path
 * @return The filter
 */
      
public FilterValue  
     makeFilterValue(String path)
         throws OssIllegalArgumentException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;
    FilterValue result = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[1];
            localObject[0] = path;
        }   
        
    
        // Index 6; only OssIllegalArgumentException is declared checked here, so any other failure
        // from makeFilterValue arrives at the client as a RemoteException.
        result = ((FilterServicesBean) container.preInvoke(this, 6, s, localObject)).makeFilterValue(path); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        // EJBException has no clause of its own in this method, so an EJBException from the bean
        // lands here and is wrapped, unlike in the create methods.
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 6, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
    return result;
  }
      
/**
 * <p>Implementation of the deleteFilterTreeItemsByKeys method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param jmxObjectNames
 */
      
public void  
     deleteFilterTreeItemsByKeys(FilterTreeItemKey[] jmxObjectNames)
         throws EJBException, OssIllegalStateException, ObjectNotFoundException, OssIllegalArgumentException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;

    try
    {
        // Index 7 is used both for preInvoke below and for postInvoke in the finally block.
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[1];
            // The whole key array is the one argument, so an empty or null array is forwarded to
            // the bean unchanged.
            localObject[0] = jmxObjectNames;
        }   
        
    
        ((FilterServicesBean) container.preInvoke(this, 7, s, localObject)).deleteFilterTreeItemsByKeys(jmxObjectNames); 
    
    }     catch (EJBException ex)
    {
       s.setUncheckedException(ex);
    }     catch (OssIllegalStateException ex)
    {
       // Three checked exceptions are rethrown in this method; being void, it has no result, so
       // success falls straight through to the finally block.
       s.setCheckedException(ex);
       throw ex;
    }     catch (ObjectNotFoundException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 7, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
  }
      
/**
 * <p>Implementation of the setFilterTreeItemByValue method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param val
 */
      
public void  
     setFilterTreeItemByValue(FilterTreeItemValue val)
         throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;

    try
    {
        // The call below and the postInvoke in the finally block both use index 9, which must stay
        // in step if either is changed.
        if (container.doesJaccNeedsEJBArguments(this))
        {
            localObject = new Object[1];
            localObject[0] = val;
        }   
        
    
        ((FilterServicesBean) container.preInvoke(this, 9, s, localObject)).setFilterTreeItemByValue(val); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssSetException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssIllegalStateException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (ObjectNotFoundException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssResyncRequiredException ex)
    {
       // OssResyncRequiredException is one of five checked exceptions this method passes through
       // unchanged, each after being recorded on s.
       s.setCheckedException(ex);
       throw ex;
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 9, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
  }
      
/**
 * <p>Implementation of the setFilterByValue method defined in the remote interface 
   *   FilterServices</p>
 *
 * @param filter
 * @param FilterTreeItemKeys
 * @param setType
 */
      
public void  
     setFilterByValue(FilterValue filter, FilterTreeItemKey[] FilterTreeItemKeys, boolean setType)
         throws OssIllegalArgumentException, OssSetException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
 {
     EJSDeployedSupport s = container.getEJSDeployedSupport(this);

     Object localObject[] = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
            // Index 8 is used for preInvoke below and for postInvoke in the finally block.
            localObject = new Object[3];
            localObject[0] = filter;
            localObject[1] = FilterTreeItemKeys;
            // setType is boxed into slot 2 so the array mirrors all three parameters in order:
            // filter, keys, then the boxed flag.
            localObject[2] = new Boolean(setType);
        }   
        
    
        ((FilterServicesBean) container.preInvoke(this, 8, s, localObject)).setFilterByValue(filter, FilterTreeItemKeys, setType); 
    
    }     catch (OssIllegalArgumentException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssSetException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (ObjectNotFoundException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (OssResyncRequiredException ex)
    {
       s.setCheckedException(ex);
       throw ex;
    }     catch (RemoteException ex)
    {
       s.setUncheckedException(ex);
    }     catch (Throwable ex)
    {
        s.setUncheckedException(ex);
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
        try
        {
            // As in every method here, this postInvoke runs on success and on each exception path
            // before the exception leaves the method.
            container.postInvoke(this, 8, s);
        }
        finally {
        	container.putEJSDeployedSupport(s);
        }
    }
  }
      
}

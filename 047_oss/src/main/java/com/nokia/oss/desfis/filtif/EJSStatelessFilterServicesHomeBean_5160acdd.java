package com.nokia.oss.desfis.filtif;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * <p> This type implements the EJB home class for the FilterServicesHome home interface.</p>
 */

public class EJSStatelessFilterServicesHomeBean_5160acdd extends EJSHome
{
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    static final long serialVersionUID = 61;

    /**
     * <p>This constructor instantiates the EJS Home class.</p>
     */
    public EJSStatelessFilterServicesHomeBean_5160acdd() throws RemoteException
    {
        super();
    }
              
//------------------------------------------------------------------------------
// Implementation of the Home interface
//------------------------------------------------------------------------------

/**
 * <p>Implementation of the create method defined in the home interface.</p>
 *
 * @return An instance of the EJBObject
 */

    public FilterServices 
    create() 
	    throws CreateException, RemoteException

    {
        BeanO beanO = null;
        // A stateless session has no primary key, so the wrapper is always created with a null
        // key.
        Object key = null;
	// set when wrapper creation failed, so the container gets notified
	boolean createFailed = false;

		try						
		{						
			Object result = super.createWrapper(key);					
			return (FilterServices) result;	
		}						
		catch (CreateException ex)						
		{						
			createFailed = true;					
			throw ex;					
		} 						
		catch (RemoteException ex)						
		{						
			createFailed = true;					
			throw ex;					
		} 						
		catch (Throwable ex)						
		{						
			createFailed = true;					
			// Failures other than CreateException or RemoteException are wrapped in
			// CreateFailureException so they reach the caller as a create failure.
			throw new CreateFailureException(ex);					
		}						
		finally						
		{						
			if (createFailed)					
			{					
				// beanO is never assigned in this method, so createFailure always receives null.
				super.createFailure(beanO);				
			}					
		}						

    }

}

/*
 * Stateless session home whose create gets a wrapper from the EJSHome superclass and casts it to
 * JobSession. Every catch sets failed before rethrowing, so the finally block reports the failure
 * through createFailure. CreateException and RemoteException keep their type, while other
 * throwables are wrapped in a CreateFailureException.
 */
package com.nokia.oss.irp.common.scheduler;

import com.ibm.ejs.container.BeanO;

/** 
 * This is a SLSB home implementation class
 */

public class EJSStatelessQueueEventSenderHomeBean_bb42a1d2 extends com.ibm.ejs.container.EJSHome {

	static final long serialVersionUID = 61L;

	/**
	 * Constructor for EJSStatelessQueueEventSenderHomeBean_bb42a1d2.
	 */
	public EJSStatelessQueueEventSenderHomeBean_bb42a1d2() throws java.rmi.RemoteException
	{
		super();
	}
		

   /**
    * Create method for the Remote interface.
    **/

	public com.nokia.oss.interfaces.scheduler.jobsession.JobSession create()
	            throws javax.ejb.CreateException, java.rmi.RemoteException
	{
		BeanO beanO = null;
        Object bean = null; 
		// Stays false when createWrapper returns normally, because the return happens before any
		// catch runs, so the finally block then does nothing.
		boolean failed = false; 

		try {   

			return (com.nokia.oss.interfaces.scheduler.jobsession.JobSession) super.createWrapper(null);
		} 
	    catch (javax.ejb.CreateException cex)
		{
		    failed = true; 
            throw cex;
		}
	    catch (java.rmi.RemoteException rex)
		{
            failed = true; 
            throw rex;
		}
	    catch (Throwable ex)
		{
            failed = true;
            throw new com.ibm.ejs.container.CreateFailureException (ex);
		}
		finally 
		{
			if (failed)
				super.createFailure(beanO);
		}
	}
 }

/*
 * Stateless session home whose create asks the EJSHome superclass for a wrapper and returns it as
 * a JobSession. A failed flag, set in each catch, makes the finally block call createFailure only
 * when creation threw. CreateException and RemoteException are rethrown as they are, and any other
 * throwable becomes a CreateFailureException.
 */
package com.nokia.oss.irp.common.scheduler;

import com.ibm.ejs.container.BeanO;

/** 
 * This is a SLSB home implementation class
 */

public class EJSStatelessApplySchedulingHomeBean_5dc0c3ec extends com.ibm.ejs.container.EJSHome {

	static final long serialVersionUID = 61L;

	/**
	 * Constructor for EJSStatelessApplySchedulingHomeBean_5dc0c3ec.
	 */
	public EJSStatelessApplySchedulingHomeBean_5dc0c3ec() throws java.rmi.RemoteException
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
		// On a normal return the flag stays false, so the finally block skips createFailure.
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

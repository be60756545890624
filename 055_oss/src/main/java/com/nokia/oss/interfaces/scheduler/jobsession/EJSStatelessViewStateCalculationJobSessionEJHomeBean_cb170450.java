package com.nokia.oss.interfaces.scheduler.jobsession;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean that hands out JobSession wrappers. beanO is never assigned here, so createWrapper and
 * createFailure both receive null.
 */
public class EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450 extends EJSHome
{
  static final long serialVersionUID = 61L;
  
  public EJSStatelessViewStateCalculationJobSessionEJHomeBean_cb170450() throws java.rmi.RemoteException {
  }
  
  // implementation of create method defined in home
  public JobSession create() 
    throws CreateException, java.rmi.RemoteException
  {
    // Declare the bean reference and return value.
    BeanO beanO = null;
    JobSession result = null;
    // The flag lets the finally block run failure processing on every failing path, without a
    // separate call in each catch.
    boolean createFailed = false;
    
    try {
      // Retrieve return value.
      result = (JobSession) super.createWrapper(beanO);
    } catch (CreateException ex) {
      createFailed = true;
      throw ex;
    } catch (RemoteException ex) {
      createFailed = true;
      throw ex;
    } catch (Throwable ex) {
      createFailed = true;
      // Undeclared throwables are wrapped in CreateFailureException, while declared exceptions
      // pass through unchanged.
      throw new CreateFailureException(ex);
    } finally {
      
      if (createFailed) {
        // Perform create failure processing if necessary.
        super.createFailure(beanO);
        
      } // if (createFailed)
      
    } // finally
    
    return result;
  }
}

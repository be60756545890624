package com.nokia.oss.interfaces.scheduler.jobsession;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This class encapsulates all the boiler plate code needed by an EJB to be considered as a JobSession EJB.
 *
 * <p>The hello world EJB can simply extend this class and overide the method
 * execute
 * </p>
 *
 * 
 * @see com.nokia.oss.interfaces.scheduler.jobsession.JobSessionIF
 * @see com.nokia.oss.interfaces.scheduler.jobsession.JobSessionHome
 * @see com.nokia.oss.interfaces.scheduler.Utility
 */

public abstract class AbstractJobSessionBean implements JobSessionIF, SessionBean {

  private static final long serialVersionUID = -7028960807303586337L;
  /**
   * Assigned by the container through setSessionContext; it is null before that call and again
   * after ejbRemove.
   */
  protected SessionContext mySessionContext;

  /**
   * This method is implemented to satisfy the SessionBean interface.
   */
  public void ejbActivate() throws EJBException {
  }

  /**
   * This no-argument create matches JobSessionHome.create(), which the container calls through to
   * here.
   */
  public void ejbCreate() throws CreateException {
  }

  /**
   * This method is implemented to satisfy the SessionBean interface.
   */
  public void ejbPassivate() throws EJBException {
  }

  /**
   * This method is implemented to satisfy the SessionBean interface.
   */
  public void ejbRemove() throws EJBException {
    // Drops the container's context on removal, so getSessionContext returns null from then on.
    mySessionContext = null;
  }

  /**
   * The implementation of this method should be provided by the client of the job scheduler
   * containing the business logic inside this method.
   * 
   * @param aContext an instance of the JobSessionContext containing parameters passed by the JOB at the time of running the particular JOB
   * @return JobSessionContext containing parameters returned by the JOB after execution
   */
  public abstract JobSessionContext execute(JobSessionContext aContext);

  /**
   * Gets the sessionContext of the EJB
   * 
   * @return SessionContext
   */
  public SessionContext getSessionContext() {
    // May be null if called before setSessionContext or after ejbRemove.
    return mySessionContext;
  }

  /**
   * This method is implemented to satisfy the SessionBean interface.
   *
   * @param sessionContext the session context of this bean
   */
  public void setSessionContext(SessionContext sessionContext) throws EJBException {
    mySessionContext = sessionContext;
  }

}

package com.nokia.oss.interfaces.scheduler.jobsession;

import javax.ejb.EJBObject;

/**
 * Represents the Remote Interface of the JobSession EJB
 */

public interface JobSession extends EJBObject, JobSessionIF {

} //interface JobSession

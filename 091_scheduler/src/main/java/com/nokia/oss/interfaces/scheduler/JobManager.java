/*
 * Remote EJB component view of JobManagerIF's operations, obtained through JobManagerHome.create.
 */
package com.nokia.oss.interfaces.scheduler;

import javax.ejb.EJBObject;

public interface JobManager
    extends EJBObject, JobManagerIF
{
}

/*
 * Annotated remote business view of JobManagerIF, which unlike JobManager extends neither
 * EJBObject nor any home.
 */
package com.nokia.oss.interfaces.scheduler;

import javax.ejb.Remote;

@Remote
public interface JobManagerRemoteIf
    extends JobManagerIF
{
}

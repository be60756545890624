/*
 * Stateless home that hands out session wrappers. create asks the EJSHome base class for a wrapper
 * and returns it typed as the session interface. CreateException and RemoteException pass through
 * unchanged, and any other throwable becomes a CreateFailureException. When no wrapper was
 * produced, the finally block reports the failure through createFailure.
 */
package com.nokia.oss.fms.alairp;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessJVTNokiaAlarmMonitorHomeBean_6aa60511
    extends EJSHome
{

    public EJSStatelessJVTNokiaAlarmMonitorHomeBean_6aa60511()
        throws RemoteException
    {
    }

    public JVTNokiaAlarmMonitorSession create()
        throws CreateException, RemoteException
    {
        JVTNokiaAlarmMonitorSession result;
        BeanO beanO = null;
        boolean success = false;

        try
        {
            result = (JVTNokiaAlarmMonitorSession)super.createWrapper(beanO);
            // success is set only after the wrapper exists, so every exit by exception triggers
            // createFailure.
            success=true;
        }
        catch(CreateException ex)
        {
            throw ex;
        }
        catch(RemoteException ex1)
        {
            throw ex1;
        }
        catch(Throwable ex2)
        {
            throw new CreateFailureException(ex2);
        }
        finally
        {
            if(!success)
            {
                super.createFailure(beanO);
            }
        }
        return result;
    }

    static final long serialVersionUID = 61L;

}

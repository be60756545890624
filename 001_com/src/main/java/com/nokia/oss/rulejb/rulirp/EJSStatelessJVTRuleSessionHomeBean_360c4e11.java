/*
 * Home bean that creates rule session objects: create gets a wrapper from the inherited
 * createWrapper and returns it as a JVTRuleSession. The remote home wrapper reaches this bean
 * through the container's preInvoke.
 */
package com.nokia.oss.rulejb.rulirp;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessJVTRuleSessionHomeBean_360c4e11
    extends EJSHome
{

    public EJSStatelessJVTRuleSessionHomeBean_360c4e11()
        throws RemoteException
    {
    }

    public JVTRuleSession create()
        throws CreateException, RemoteException
    {
        JVTRuleSession result;
        BeanO beanO = null;
        // Set only after createWrapper returns, so the finally block calls createFailure exactly
        // when the creation threw.
        boolean success = false;

        try
        {
            result = (JVTRuleSession)super.createWrapper(beanO);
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
            // Failures other than CreateException and RemoteException are wrapped in
            // CreateFailureException.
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

/*
 * A stateless home whose create asks the inherited container logic for a wrapper and casts it to
 * JVTViewSession. When any step throws, the finally block reports the failure to the container
 * through createFailure before the exception leaves.
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.EJSHome;

/**
 * Home that creates remote JVTViewSession wrappers through the container.
 */
public class EJSStatelessJVTViewSessionHomeBean_5ec39940 extends EJSHome 
{

    static final long serialVersionUID = 61L;

    public EJSStatelessJVTViewSessionHomeBean_5ec39940()
        throws java.rmi.RemoteException
    {
        super();
    }

    public JVTViewSession create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        BeanO beanO = null;
        boolean createFailed = false;

        try
        {
            return (JVTViewSession)super.createWrapper(null);
        }
        catch (javax.ejb.CreateException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            createFailed = true;
            // Other throwables are wrapped in the container's CreateFailureException rather than
            // passing through unchanged.
            throw new com.ibm.ejs.container.CreateFailureException(ex);
        }
        finally
        {
            // Only the catch paths set this flag, so a successful return skips createFailure.
            if (createFailed)
            {
                super.createFailure(beanO);
            }
        }
    }
}

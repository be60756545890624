package com.nokia.oss.rulejb.unirul.acs;

/** IBM mapping code for local home interface. */
public class EJSLocalStatelessRequestToACHome_46569c9e extends com.ibm.ejs.container.EJSLocalWrapper implements RequestToACLocalHome
{

/** Constructor. */
public EJSLocalStatelessRequestToACHome_46569c9e()
{
    super();
}

/** Creates a new instance of the enterprise bean. */
public RequestToACLocal create() throws javax.ejb.CreateException
{
    // The support object taken here is returned to the container in the innermost finally, on
    // every path.
    com.ibm.ejs.container.EJSDeployedSupport s = (com.ibm.ejs.container.EJSDeployedSupport) container.getEJSDeployedSupport(this);
    RequestToACLocal ejb = null;

    Object[] parameters = null;

    try
    {
        // begin invoking of wrapper and any Home interceptors
        if (container.doesJaccNeedsEJBArguments(this)) {
            // begin creating parameter array to pass to JACC for validation
            parameters = new Object[0];
            // end creating parameter array to pass to JACC for validation
        }

        // Method index 0 identifies create. postInvoke below must use the same index.
        EJSStatelessRequestToACHomeBean_46569c9e home = (EJSStatelessRequestToACHomeBean_46569c9e) container.preInvoke(this, 0, s, parameters);
        ejb = home.create_Local();
    }
    // begin exception handler
    catch (javax.ejb.CreateException ex)
    {
        // A CreateException is recorded on s and then rethrown to the caller.
        s.setCheckedException( ex);
        throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
        // Other failures are only recorded on s and handed to postInvoke. If postInvoke does not
        // throw, create returns null.
        s.setUncheckedLocalException(ex);
    }
    catch (java.lang.Throwable ex)
    {
        s.setUncheckedLocalException(ex);
    }
    // end exception handler
    finally
    {
        try 
        {
            container.postInvoke(this, 0, s);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            container.putEJSDeployedSupport(s);
        }
    }

    return ejb;
}

/** Removes an instance of the enterprise bean. */
public void remove(Object primaryKey) 
throws javax.ejb.RemoveException, javax.ejb.EJBException
{
    com.ibm.ejs.container.EJSDeployedSupport s = (com.ibm.ejs.container.EJSDeployedSupport) container.getEJSDeployedSupport(this);

    Object[] parameters = null;

    try
    {
        // begin invoking of wrapper and any Home interceptors
        if (container.doesJaccNeedsEJBArguments(this)) {
            // begin creating parameter array to pass to JACC for validation
            parameters = new Object[1];
            // The remove call uses method index 1 in both preInvoke and postInvoke.
            parameters[0] = primaryKey;
            // end creating parameter array to pass to JACC for validation
        }

        EJSStatelessRequestToACHomeBean_46569c9e ejb = (EJSStatelessRequestToACHomeBean_46569c9e) container.preInvoke(this, 1, s, parameters);
        ejb.remove(primaryKey);
    }
    // begin exception handler
    catch (javax.ejb.RemoveException ex)
    {
        s.setCheckedException( ex);
        throw ex;
    }
    catch (javax.ejb.EJBException ex)
    {
        s.setUncheckedLocalException(ex);
    }
    catch (java.rmi.RemoteException ex)
    {
        s.setUncheckedLocalException(ex);
    }
    catch (java.lang.Throwable ex)
    {
        s.setUncheckedLocalException(ex);
    }
    // end exception handler
    finally
    {
        try 
        {
            container.postInvoke(this, 1, s);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            container.putEJSDeployedSupport(s);
        }
    }

}

}

package com.nokia.oss.rulejb.unirul.acs;

/** IBM mapping code for local interface. */
public class EJSLocalStatelessRequestToAC_46569c9e extends com.ibm.ejs.container.EJSLocalWrapper implements RequestToACLocal
{

/** Constructor. */
public EJSLocalStatelessRequestToAC_46569c9e()
{
    super();
}

// begin method send
/** Sends a Request Object to ACS for processing. */
public void send(com.nokia.oss.fm.ac.base.Request type) 
throws javax.jms.JMSException, javax.naming.NamingException
{
    // The support object is returned to the container in the innermost finally, whatever send
    // does.
    com.ibm.ejs.container.EJSDeployedSupport s = (com.ibm.ejs.container.EJSDeployedSupport) container.getEJSDeployedSupport(this);

    Object[] parameters = null;

    try
    {
        // begin invoking of wrapper and any interceptors
        if (container.doesJaccNeedsEJBArguments(this)) {
            // begin creating parameter array to pass to JACC for validation
            parameters = new Object[1];
            parameters[0] = type;
            // end creating parameter array to pass to JACC for validation
        }

        // Index 0 is send(Request) and index 1 is send(String, long). Each pair of preInvoke and
        // postInvoke calls must use the same index.
        RequestToACBean ejb = (RequestToACBean) container.preInvoke(this, 0, s, parameters);
        ejb.send(type);
    }
    // begin exception handler
    catch (javax.jms.JMSException ex)
    {
        // Only the declared JMSException and NamingException are rethrown. RemoteException and
        // other Throwables are just recorded on s.
        s.setCheckedException( ex);
        throw ex;
    }
    catch (javax.naming.NamingException ex)
    {
        s.setCheckedException( ex);
        throw ex;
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

}
// end method send

// begin method send
/** Sends a command to the ACS, triggers an action. */
public void send(java.lang.String command, long requestId) 
throws javax.jms.JMSException, javax.naming.NamingException
{
    com.ibm.ejs.container.EJSDeployedSupport s = (com.ibm.ejs.container.EJSDeployedSupport) container.getEJSDeployedSupport(this);

    Object[] parameters = null;

    try
    {
        // begin invoking of wrapper and any interceptors
        if (container.doesJaccNeedsEJBArguments(this)) {
            // begin creating parameter array to pass to JACC for validation
            parameters = new Object[2];
            parameters[0] = command;
            // The primitive request id is boxed for the JACC argument array.
            parameters[1] = new Long(requestId);
            // end creating parameter array to pass to JACC for validation
        }

        RequestToACBean ejb = (RequestToACBean) container.preInvoke(this, 1, s, parameters);
        ejb.send(command, requestId);
    }
    // begin exception handler
    catch (javax.jms.JMSException ex)
    {
        s.setCheckedException( ex);
        throw ex;
    }
    catch (javax.naming.NamingException ex)
    {
        s.setCheckedException( ex);
        throw ex;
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
// end method send

}

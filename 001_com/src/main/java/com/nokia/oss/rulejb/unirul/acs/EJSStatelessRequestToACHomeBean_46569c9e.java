/*
 * Container home that hands out local RequestToAC wrappers. create_Local asks the EJSHome base
 * class for a wrapper, and on any failure flags the attempt so the finally block calls
 * createFailure before the exception leaves.
 */
package com.nokia.oss.rulejb.unirul.acs;

/** 
  * IBM skeleton code for the RequestToAC local home.
  */
public class EJSStatelessRequestToACHomeBean_46569c9e extends com.ibm.ejs.container.EJSHome   
{
    static final long serialVersionUID = 61L;



/** Constructor. */
public EJSStatelessRequestToACHomeBean_46569c9e() throws java.rmi.RemoteException
{
    super();
}

/** Creates a new instance of the enterprise bean. */
public RequestToACLocal create_Local()
throws javax.ejb.CreateException
, java.rmi.RemoteException
{
    com.ibm.ejs.container.BeanO beanO = null;
    Object result = null;
    boolean createFailed = false;
    int methodIndex = 0;

    try 
    {
        // beanO is still null both here and when it is passed to createFailure.
        return (RequestToACLocal) super.createWrapper_Local(beanO);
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
    catch (java.lang.Throwable ex) 
    {
        // Any exception other than CreateException or RemoteException is wrapped in
        // CreateFailureException.
        createFailed = true;
        throw new com.ibm.ejs.container.CreateFailureException(ex);
    }
    finally
    {
        if (createFailed)
            createFailure(beanO);
    }
}

}

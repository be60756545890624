/*
 * Creates ViewServicesLocal wrappers through the EJSHome superclass. create_Local asks
 * createWrapper_Local for a wrapper and, on any failure, sets a flag. The finally block then
 * reports the failure to the home while the exception leaves.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home bean whose create method returns local wrappers for a stateless bean.
 */
public class EJSStatelessViewServicesHomeBean_bd5c3c80 extends EJSHome {

	static final long serialVersionUID = 61L;
//--------------------------------------------------------------
// EJSStatelessViewServicesHomeBean_bd5c3c80 constructor
//--------------------------------------------------------------

public EJSStatelessViewServicesHomeBean_bd5c3c80()
   throws RemoteException
{
   super();
}

//--------------------------------------------------------------
// EJSStatelessViewServicesHomeBean_bd5c3c80 Local object create methods
//--------------------------------------------------------------

public ViewServicesLocal create_Local
   (
   )
   throws javax.ejb.CreateException, RemoteException
{
   BeanO beanO = null;
   Object key = null;
   boolean createFailed = false;
   boolean throwNPEForNullKey = false;

   try
   {
      // The key passed is null on every call, since nothing assigns it after its declaration.
      return (ViewServicesLocal) super.createWrapper_Local(key);
   }
   catch (javax.ejb.CreateException ex)
   {
      createFailed=true;
      throw ex;
   }
   catch (RemoteException ex)
   {
      createFailed=true;
      throw ex;
   }
   catch (Throwable ex)
   {
      createFailed=true;
      // Throwables other than CreateException and RemoteException are rethrown as a
      // CreateFailureException wrapping the original.
      throw new CreateFailureException(ex);
   }
   finally
   {
      // Every catch branch sets createFailed before throwing, so createFailure runs exactly once
      // per failed create and never after a successful one.
      if (createFailed)
         super.createFailure(beanO);
   }
}
}

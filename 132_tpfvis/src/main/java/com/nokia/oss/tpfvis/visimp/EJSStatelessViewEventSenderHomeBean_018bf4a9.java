/*
 * Home bean that creates remote and local wrappers for the view event sender. Both create methods
 * pass a null key to the superclass wrapper factory and return the result cast to the remote or
 * local interface. On any failure they set createFailed, so the finally block calls createFailure.
 * CreateException and RemoteException are rethrown unchanged, and any other Throwable is wrapped
 * in a CreateFailureException. create_Local is the method the local home wrapper reaches after
 * preInvoke.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessViewEventSenderHomeBean_018bf4a9 extends EJSHome {

	static final long serialVersionUID = 61L;
//--------------------------------------------------------------
// EJSStatelessViewEventSenderHomeBean_018bf4a9 constructor
//--------------------------------------------------------------

public EJSStatelessViewEventSenderHomeBean_018bf4a9()
   throws RemoteException
{
   super();
}

//--------------------------------------------------------------
// EJSStatelessViewEventSenderHomeBean_018bf4a9 object create methods
//--------------------------------------------------------------

public ViewEventSender create
   (
   )
   throws RemoteException, javax.ejb.CreateException
{
   BeanO beanO = null;
   Object key = null;
   boolean createFailed = false;

   try
   {
      // The key is null, so the wrapper is created without an identity key.
      return (ViewEventSender) super.createWrapper(key);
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
      throw new CreateFailureException(ex);
   }
   finally
   {
      // Runs only on failure; beanO is never assigned, so createFailure receives null.
      if (createFailed)
         super.createFailure(beanO);
   }
}

//--------------------------------------------------------------
// EJSStatelessViewEventSenderHomeBean_018bf4a9 Local object create methods
//--------------------------------------------------------------

public ViewEventSenderLocal create_Local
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
      // Same flow as create, but it returns the local interface.
      return (ViewEventSenderLocal) super.createWrapper_Local(key);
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
      throw new CreateFailureException(ex);
   }
   finally
   {
      if (createFailed)
         super.createFailure(beanO);
   }
}
}

/*
 * Local home for the view services bean that routes create and remove through the container's
 * invocation protocol. Each method borrows an EJSDeployedSupport, fills an argument array only
 * when the container reports that JACC needs the arguments, and calls preInvoke with a method
 * index (0 for create, 1 for remove) to get the home bean it delegates to. postInvoke with the
 * same index and the return of the support object follow in nested finally blocks. Declared
 * checked exceptions are recorded and rethrown; any other exception is recorded as an unchecked
 * local exception and not rethrown here.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessViewServicesHome_bd5c3c80 extends EJSLocalWrapper implements ViewServicesLocalHome {
//------------------------------------------------------------------------------
//	EJSLocalStatelessViewServicesHome_bd5c3c80 Methods
//------------------------------------------------------------------------------

public ViewServicesLocal create()
   throws javax.ejb.CreateException
{
   EJSDeployedSupport s = container.getEJSDeployedSupport(this);
   Object[] args = null;
   ViewServicesLocal result = null;

   try
   {  if (container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[0];
      }
      // Index 0 ties this call to the postInvoke call with the same index.
      result = ((EJSStatelessViewServicesHomeBean_bd5c3c80) (Object) container.preInvoke(this, 0, s, args)).create_Local();
   }
   catch (javax.ejb.CreateException ex)
   {
      s.setCheckedException(ex);
      throw ex;
   }
   catch (RemoteException ex)
   {
      s.setUncheckedLocalException(ex);
   }
   catch (Throwable ex)
   {
      s.setUncheckedLocalException(ex);
   }
   finally
   {
      try
      {
         container.postInvoke(this, 0, s);
      }
      catch (RemoteException ex)
      {
        s.setUncheckedLocalException(ex);
      }
      finally
      {
         // Runs even when postInvoke throws, so the support object always goes back to the
         // container.
         container.putEJSDeployedSupport(s);
      }
   }

   // Null when creation failed with an unchecked exception that was only recorded.
   return result;
}

public void remove(Object key)
   throws javax.ejb.RemoveException, javax.ejb.EJBException
{
   EJSDeployedSupport s = container.getEJSDeployedSupport(this);
   Object[] args = null;

   try
   {
      if (container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[1];
        args[0] = key;
      }
      ((EJSStatelessViewServicesHomeBean_bd5c3c80) (Object) container.preInvoke(this, 1, s, args)).remove(key);
   }
   catch (javax.ejb.RemoveException ex)
   {
      s.setCheckedException(ex);
      throw ex;
   }
   catch (javax.ejb.EJBException ex)
   {
      s.setUncheckedLocalException(ex);
   }
   catch (RemoteException ex)
   {
      s.setUncheckedLocalException(ex);
   }
   catch (Throwable ex)
   {
      s.setUncheckedLocalException(ex);
   }
   finally
   {
      try
      {
         container.postInvoke(this, 1, s);
      }
      catch (RemoteException ex)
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

/*
 * Local home wrapper through which callers obtain and remove the migration services local object,
 * with every call routed through the EJB container. Both methods follow the same sequence. Each
 * borrows an EJSDeployedSupport from the container, packs its arguments for JACC authorization
 * when needed, and calls preInvoke to get the home bean. It then delegates and, in all cases,
 * calls postInvoke and hands the support object back. The integer passed to preInvoke and
 * postInvoke identifies the method (0 for create, 1 for remove) and must be the same in both
 * calls.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.CreateException;

public class EJSLocalStatelessViewMigrationServicesHome_729b47ed
extends EJSLocalWrapper
implements ViewMigrationServicesLocalHome
{
    public ViewMigrationServicesLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.nokia.oss.tpfvis.visimp.util.imp.ViewMigrationServicesLocal result = null;
        try
        {
            // The argument array is built only when the container's JACC check needs the EJB
            // arguments; otherwise null goes to preInvoke, and create has no arguments, so the
            // array is empty.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }

            // preInvoke returns the home bean instance, and create_Local on it builds the local
            // wrapper that is returned to the caller.
            result = ((com.nokia.oss.tpfvis.visimp.util.imp.EJSStatelessViewMigrationServicesHomeBean_729b47ed) container.preInvoke(this, 0 , s ,args)).create_Local();
        }
        catch (javax.ejb.CreateException ex)
        {
            // A declared checked exception is recorded on the support object, so the container
            // sees it in postInvoke, and is then rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {

            // An undeclared failure is handed to the support object as an unchecked local
            // exception rather than being rethrown from this block.
            s.setUncheckedLocalException(ex);
        }
		catch (Throwable ex)
        {

            s.setUncheckedLocalException(ex);
        } finally{

            try
            {
                // postInvoke runs in finally so every preInvoke is paired with it on all paths;
                // its own RemoteException is recorded like any other unchecked failure.
                container.postInvoke(this ,0 ,s);
            }
            catch (java.rmi.RemoteException ex)
            {

                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The support object goes back to the container last, even when postInvoke fails.
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    public void remove(java.lang.Object key)
        throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The key is the single argument exposed to the authorization check.
                args[0] = key;
            }

            ((com.nokia.oss.tpfvis.visimp.util.imp.EJSStatelessViewMigrationServicesHomeBean_729b47ed) container.preInvoke(this, 1 , s ,args)).remove(key);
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
        catch (java.rmi.RemoteException ex)
        {

            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {

            s.setUncheckedLocalException(ex);

        } finally{

            try
            {
                container.postInvoke(this , 1 ,s);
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

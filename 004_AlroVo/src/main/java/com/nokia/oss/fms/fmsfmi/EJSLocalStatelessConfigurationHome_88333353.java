/*
 * Implements the local home for the Configuration bean by routing each call through the container.
 * Both methods follow one pattern: take a per-call support object and call preInvoke with a method
 * index to obtain the home bean. They invoke that bean and record any exception on the support
 * object. They then call postInvoke with the same index and finally hand the support object back.
 */
package com.nokia.oss.fms.fmsfmi;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.CreateException;

public class EJSLocalStatelessConfigurationHome_88333353
                extends EJSLocalWrapper
                implements ConfigurationLocalHome
{
    public ConfigurationLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ConfigurationLocal result = null;
        Object [] parms = null;

        try
        {
            // Arguments are built only when the container reports that authorization checks need
            // them; create takes none, so the array is empty.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new Object[0];
            }
            // Index 0 stands for create here and must match the index passed to postInvoke.
            result =
            ((EJSStatelessConfigurationHomeBean_88333353)container.preInvoke(this, 0, s, parms)).create_Local();
        }
        catch (javax.ejb.CreateException e)
        {
            s.setCheckedException(e);
            // Only CreateException is recorded as checked and rethrown; the other catches just
            // record the failure on the support object.
            throw e;
        }
        catch (java.rmi.RemoteException e)
        {
            s.setUncheckedLocalException(e);
        }
        catch (Throwable e)
        {
            s.setUncheckedLocalException(e);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException e)
            { 
                s.setUncheckedLocalException(e); 
            }
            finally
            {
                // The nested finally returns the support object even when postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public void remove(Object primaryKey)
        throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object [] parmsOrKey   = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The primary key is the single argument offered for the authorization check.
                parmsOrKey    = new Object[1];
                parmsOrKey[0] = primaryKey;
            }

            ((EJSStatelessConfigurationHomeBean_88333353)container.preInvoke(this, 1, s, parmsOrKey)).remove(primaryKey);
        } 
        catch (javax.ejb.RemoveException e)
        {
            s.setCheckedException(e);
            throw e;
        }
        catch (javax.ejb.EJBException e) 
        {
            s.setUncheckedLocalException(e);
        }
        catch (java.rmi.RemoteException e)
        {
            s.setUncheckedLocalException(e);
        }
        catch (Throwable e)
        {
            s.setUncheckedLocalException(e);
        }
        finally
        {
            try
            {
                // Index 1 pairs this postInvoke with the preInvoke made for remove.
                container.postInvoke(this, 1, s);
            }
            catch (java.rmi.RemoteException e)
            { 
                s.setUncheckedLocalException(e); 
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}

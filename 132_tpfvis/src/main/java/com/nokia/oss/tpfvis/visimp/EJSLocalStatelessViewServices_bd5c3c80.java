/*
 * Exposes seven view item operations to local callers: query by keys, by key or by template, then
 * insert, move, save and delete. Each call is routed through the EJB container to a
 * ViewServicesBean, and every method follows one pattern. It takes an EJSDeployedSupport and
 * builds an argument array only when JACC authorization needs it. preInvoke then supplies the bean
 * for the method's fixed index, the bean is called, and any failure is recorded on the support
 * object. postInvoke runs with the same index on every path, and the support object is handed back
 * last.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

/**
 * Each method passes one index, unique within this wrapper, to both preInvoke and postInvoke:
 * queryByKeys 0, queryByKey 1, queryByTemplate 2, doInsert 3, doMove 4, doSave 5, doDelete 6.
 */
public class EJSLocalStatelessViewServices_bd5c3c80
extends EJSLocalWrapper
implements ViewServicesLocal
{
    /**
     * Returns the array the bean returns. result starts null and stays null when the bean call
     * fails with an exception that is recorded rather than rethrown.
     */
    public ViewItemValue[] queryByKeys(ViewItemKey[] keys ,String[] attrNames)
        throws OssIllegalArgumentException, NamingException, DBAccessFrameworkException
    {
        // This support object belongs to this call only. It carries the call from preInvoke
        // through postInvoke and is returned to the container at the end.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue[] result = null;
        try
        {
            // When JACC needs the arguments, keys goes in position 0 and attrNames in position 1;
            // otherwise preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = keys;
                args[1] = attrNames;
            }

            // preInvoke runs the container's handling for index 0 and returns the bean instance,
            // which is then called with keys and attrNames directly.
            result = ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 0 , s ,args)).queryByKeys(keys, attrNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            // Each declared checked exception is recorded as checked on s and then rethrown
            // unchanged to the caller.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (NamingException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {

            // RemoteException is not declared by this local method, so it is recorded as an
            // unchecked local exception instead of being rethrown, and postInvoke sees it through
            // s.
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {

            // Any other throwable, such as a runtime exception from the bean, takes the same path:
            // it is recorded on s and not rethrown by this method.
            s.setUncheckedLocalException(ex);
        } finally{

            try
            {
                // Runs after success and after any recorded or rethrown exception, with the same
                // index 0 that was given to preInvoke.
                container.postInvoke(this ,0 ,s);
            }
            catch (RemoteException ex)
            {

                // A RemoteException from postInvoke itself is also recorded rather than passed on.
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The inner finally hands the support object back even if postInvoke throws
                // something other than RemoteException.
                container.putEJSDeployedSupport(s);
            }
        }

        // Reached on success or after a recorded exception. In the second case the value is null
        // unless the bean call had already returned before postInvoke failed.
        return result;
    }

    /**
     * This single-key lookup uses index 1. ObjectNotFoundException is a subclass of
     * FinderException, so its catch must come before FinderException's or the code would not
     * compile; both are handled the same way.
     */
    public ViewItemValue queryByKey(ViewItemKey key ,String[] attrNames)
        throws OssIllegalArgumentException, ObjectNotFoundException, FinderException, DBAccessFrameworkException, NamingException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = key;
                args[1] = attrNames;
            }

            // Index 1 here must match the postInvoke call below.
            result = ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 1 , s ,args)).queryByKey(key, attrNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (ObjectNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (FinderException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (NamingException ex)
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
        } finally{

            try
            {
                container.postInvoke(this ,1 ,s);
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

        return result;
    }

    /**
     * This template query uses index 2 and declares only two checked exceptions. It returns the
     * bean's iterator object as the bean gave it.
     */
    public ViewItemValueIterator queryByTemplate(ViewItemValue template ,String[] attrNames)
        throws OssIllegalArgumentException, DBAccessFrameworkException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValueIterator result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = template;
                args[1] = attrNames;
            }

            // Index 2 here must match the postInvoke call below.
            result = ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 2 , s ,args)).queryByTemplate(template, attrNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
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
        } finally{

            try
            {
                container.postInvoke(this ,2 ,s);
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

        return result;
    }

    /**
     * doInsert uses index 3 and returns the key the bean produces for the inserted value, or null
     * after a recorded failure.
     */
    public ViewItemKey doInsert(ViewItemValue value ,boolean option1 ,boolean option2)
        throws OssIllegalArgumentException, NamingException, DBAccessFrameworkException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemKey result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = value;
                // The booleans are boxed with Boolean.valueOf because args is an Object array. The
                // bean still receives the primitive values.
                args[1] = Boolean.valueOf(option1);
                args[2] = Boolean.valueOf(option2);
            }

            result = ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 3 , s ,args)).doInsert(value, option1, option2);
        }
        catch (OssIllegalArgumentException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (NamingException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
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
        } finally{

            try
            {
                container.postInvoke(this ,3 ,s);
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

        return result;
    }

    /**
     * doMove uses index 4 and returns nothing, so failure shows only through a rethrown exception
     * or what postInvoke does with the recorded one.
     */
    public void doMove(ViewItemValue[] values ,FolderKey folder)
        throws OssIllegalArgumentException, FinderException, NamingException, DBAccessFrameworkException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = values;
                args[1] = folder;
            }

            ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 4 , s ,args)).doMove(values, folder);
        }
        catch (OssIllegalArgumentException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (FinderException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (NamingException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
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
        } finally{

            try
            {
                container.postInvoke(this ,4 ,s);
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

    /**
     * doSave uses index 5. result starts false, so a recorded failure makes the method return
     * false, the same value as a bean call that returned false.
     */
    public boolean doSave(ViewItemValue value ,boolean option1 ,boolean option2)
        throws NamingException, DBAccessFrameworkException, OssIllegalArgumentException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        boolean result = false;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = value;
                args[1] = Boolean.valueOf(option1);
                args[2] = Boolean.valueOf(option2);
            }

            result = ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 5 , s ,args)).doSave(value, option1, option2);
        }
        catch (NamingException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (OssIllegalArgumentException ex)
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
        } finally{

            try
            {
                container.postInvoke(this ,5 ,s);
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

        return result;
    }

    /**
     * doDelete uses index 6 and declares seven checked exceptions, each recorded and rethrown
     * unchanged. ObjectNotFoundException is again caught ahead of its superclass FinderException.
     */
    public void doDelete(ViewItemKey[] keys)
        throws ObjectNotFoundException, OssIllegalArgumentException, FinderException, DBAccessFrameworkException, JMSException, NamingException, CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The keys array is stored whole as one element, so args has length 1.
                args[0] = keys;
            }

            ((com.nokia.oss.tpfvis.visimp.ViewServicesBean) container.preInvoke(this, 6 , s ,args)).doDelete(keys);
        }
        catch (ObjectNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (OssIllegalArgumentException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (FinderException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (DBAccessFrameworkException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (JMSException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (NamingException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (CreateException ex)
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
        } finally{

            try
            {
                // Index 6 matches the preInvoke call above.
                container.postInvoke(this ,6 ,s);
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

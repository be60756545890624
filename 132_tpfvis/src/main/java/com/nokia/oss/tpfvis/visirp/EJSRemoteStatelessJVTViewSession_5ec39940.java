/*
 * Exposes the view operations of JVTViewSessionBean to remote callers by running each call inside
 * a container-managed invocation. The delegating methods all follow the same sequence. Each
 * borrows an EJSDeployedSupport from the container and, when asked, packs its arguments into an
 * Object array. It then calls preInvoke with its own fixed index to get the bean instance,
 * delegates the call, and records any exception on the support object. Finally it calls postInvoke
 * with the same index and hands the support object back. This class declares no fields, so nothing
 * is kept between calls apart from what the inherited container field and the per-call support
 * object hold.
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.tpfvis.visimp.JVTViewSessionBean;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;

// Remote wrapper that routes every call through the container to the stateless JVTViewSessionBean.
public class EJSRemoteStatelessJVTViewSession_5ec39940 extends EJSWrapper implements JVTViewSession
{
    /**
     * Returns the bean's root folder key and takes no arguments; it uses index 0. The delegating
     * methods below repeat this exact sequence, so the comments inside this method explain each
     * step once and later comments cover only what differs.
     */
    public FolderKey getRootFolderKey()
        throws RemoteException
    {
        // The support object is taken before the try block so that the finally clause can
        // post-invoke and return it on every exit from the try. It belongs to this one call and
        // must not be used again after putEJSDeployedSupport has run.
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // Stays null unless the container asks for the arguments, so preInvoke receives null and
        // no array is allocated on calls where the arguments are not requested.
        Object[] args = null;
        // Initialised to null so that the variable is definitely assigned at the return statement,
        // since its only other assignment sits inside the try block.
        FolderKey folderKey = null;
        try
        {
            // The arguments are packed only when this check returns true. For a method with no
            // parameters the requested array has length zero rather than being left null.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            // Index 0 identifies this method to the container and must match the index passed to
            // postInvoke below. In this class each delegating method has its own number, from 0
            // here up to 30 for moveViewItemsByKeys. The returned object is cast to the bean
            // class, so a different type would fail with ClassCastException, which the Throwable
            // handler below wraps like any other unexpected error.
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 0, support, args);
            folderKey = beanRef.getRootFolderKey();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Anything not caught by an earlier handler, such as a RuntimeException or Error from
            // preInvoke or from the bean, is marked unchecked. It then reaches the caller wrapped
            // in a RemoteException whose cause is the original throwable.
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // This nested try/finally makes putEJSDeployedSupport run even if postInvoke throws,
            // so the borrowed support object goes back to the container on that path too.
            try
            {
                // postInvoke receives the same support object that the catch blocks marked through
                // setCheckedException or setUncheckedException. It runs whether the bean call
                // returned normally or threw.
                container.postInvoke(this, 0, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return folderKey;
    }
    /**
     * Single-argument create, using index 1. OssIllegalArgumentException is its only declared
     * application exception, so it is the only one passed to the caller unchanged.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue viewItemValue)
        throws RemoteException, OssIllegalArgumentException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemKey viewItemKey = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // Arguments go into the array in parameter order, so the one value sits at
                // position 0. This is the only step the one-argument form adds to the no-argument
                // pattern.
                args[0] = viewItemValue;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 1, support, args);
            viewItemKey = beanRef.createViewItemByValue(viewItemValue);
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (OssIllegalArgumentException ex)
        {
            // OssIllegalArgumentException is declared by this method, so it is marked as a checked
            // exception and rethrown as-is instead of being wrapped. Its handler must come before
            // the Throwable handler, because Java rejects a catch for a subclass placed after a
            // catch for its superclass.
            support.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemKey;
    }
    /**
     * Two-argument overload, using index 2. The index is the only method identifier this code
     * passes to preInvoke and postInvoke, so overloads sharing a name still need different
     * numbers, as with index 1 for the one-argument form.
     */
    public ViewItemKey createViewItemByValue(ViewItemValue viewItemValue, String parameter)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemKey viewItemKey = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                // Position 0 holds viewItemValue and position 1 the String parameter, matching the
                // order of the bean call below.
                args[0] = viewItemValue;
                args[1] = parameter;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 2, support, args);
            viewItemKey = beanRef.createViewItemByValue(viewItemValue, parameter);
        }
        catch (OssIllegalArgumentException ex)
        {
            // The same pass-through rule as index 1 applies here, though this handler is listed
            // first. The order of unrelated catch clauses does not change which one runs.
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemKey;
    }
    /**
     * Index 3. Both OssIllegalArgumentException and CreateException are declared, so each has its
     * own pass-through handler ahead of the RemoteException and Throwable handlers.
     */
    public ViewItemKey makeViewItemKey(String viewItemName)
        throws OssIllegalArgumentException, CreateException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemKey viewItemKey = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = viewItemName;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 3, support, args);
            viewItemKey = beanRef.makeViewItemKey(viewItemName);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (CreateException ex)
        {
            // CreateException is marked checked and rethrown unchanged, so a caller can catch it
            // directly instead of unwrapping the cause of a RemoteException.
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemKey;
    }
    /**
     * Index 4. Hands the key array and the target folder key to the bean and returns the key array
     * the bean returns.
     */
    public ViewItemKey[] copyViewItemsByKeys(ViewItemKey[] viewItemKeys, FolderKey folderKey)
        throws RemoteException, OssIllegalArgumentException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemKey[] copiedKeys = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                // The caller's array reference itself is stored in args[0]. This same reference is
                // also the one passed to the bean on the next lines, so both preInvoke and the
                // bean see one array instance.
                args[0] = viewItemKeys;
                args[1] = folderKey;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 4, support, args);
            copiedKeys = beanRef.copyViewItemsByKeys(viewItemKeys, folderKey);
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return copiedKeys;
    }
    /**
     * Index 5. ObjectNotFoundException is passed through unchanged alongside
     * OssIllegalArgumentException. The attributeNames array is handed to the bean exactly as
     * given.
     */
    public ViewItemValue getViewItemByKey(ViewItemKey viewItemKey, String[] attributeNames)
        throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue viewItemValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = viewItemKey;
                args[1] = attributeNames;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 5, support, args);
            viewItemValue = beanRef.getViewItemByKey(viewItemKey, attributeNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (ObjectNotFoundException ex)
        {
            // ObjectNotFoundException is declared, so it keeps its own type when it leaves this
            // method rather than being wrapped like the undeclared exceptions below.
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemValue;
    }
    /**
     * Index 6. Takes a type name and returns the bean's new value object.
     * OssIllegalArgumentException and CreateException are passed through as checked exceptions.
     */
    public ViewItemValue makeViewItemValue(String viewItemtypeName)
        throws OssIllegalArgumentException, CreateException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue viewItemValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = viewItemtypeName;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 6, support, args);
            viewItemValue = beanRef.makeViewItemValue(viewItemtypeName);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (CreateException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemValue;
    }
    /**
     * Index 7. Five application exceptions are declared, each with its own handler that marks it
     * checked and rethrows it. All five sit before the RemoteException and Throwable handlers, so
     * none of them is ever wrapped.
     */
    public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue)
        throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = viewItemValue;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 7, support, args);
            // The bean's return value is stored separately from the argument, so the caller gets
            // the object the bean returns, which need not be the instance passed in.
            result = beanRef.setViewItemByValue(viewItemValue);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssSetException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssIllegalStateException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (ObjectNotFoundException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssResyncRequiredException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return result;
    }
    /**
     * Two-argument overload of the update, using index 8 so that it stays distinct from index 7.
     * It declares and passes through the same five exceptions in the same order.
     */
    public ViewItemValue setViewItemByValue(ViewItemValue viewItemValue, String parameter)
        throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = viewItemValue;
                // The extra String goes into position 1 after the value object, in parameter
                // order.
                args[1] = parameter;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 8, support, args);
            result = beanRef.setViewItemByValue(viewItemValue, parameter);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssSetException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssIllegalStateException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (ObjectNotFoundException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssResyncRequiredException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return result;
    }
    /**
     * Index 9. Forwards one template and the attribute names to the bean's template search and
     * returns its iterator. OssIllegalArgumentException and ObjectNotFoundException are passed
     * through.
     */
    public ViewItemValueIterator getViewItemsByTemplate(ViewItemValue viewItemValue, String[] attributeNames)
        throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValueIterator viewItemValueIterator = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = viewItemValue;
                args[1] = attributeNames;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 9, support, args);
            viewItemValueIterator = beanRef.getViewItemsByTemplate(viewItemValue, attributeNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (ObjectNotFoundException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemValueIterator;
    }
    /**
     * Index 10. The plural form takes an array of templates. It passes through
     * OssIllegalArgumentException, OssUnsupportedOperationException and FinderException as checked
     * exceptions.
     */
    public ViewItemValueIterator getViewItemsByTemplates(ViewItemValue[] templates, String[] attributeNames)
        throws OssIllegalArgumentException, OssUnsupportedOperationException, FinderException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValueIterator viewItemValueIterator = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = templates;
                args[1] = attributeNames;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 10, support, args);
            viewItemValueIterator = beanRef.getViewItemsByTemplates(templates, attributeNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssUnsupportedOperationException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (FinderException ex)
        {
            // FinderException gets its own handler after the other two declared exceptions. This
            // method lists no ObjectNotFoundException handler, so that subclass of FinderException
            // would also be caught here.
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemValueIterator;
    }
    /**
     * Index 11. Runs a named query value through the bean and returns an iterator over matching
     * items. OssIllegalArgumentException is the only exception passed through unchanged.
     */
    public ViewItemValueIterator queryViewItems(NamedQueryValue namedQueryValue, String[] attributeNames)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValueIterator viewItemValueIterator = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = namedQueryValue;
                args[1] = attributeNames;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 11, support, args);
            viewItemValueIterator = beanRef.queryViewItems(namedQueryValue, attributeNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemValueIterator;
    }
    /**
     * Index 12. Fetches values for an array of keys with the given attribute names. The bean's
     * array is returned directly, with no copying in this method.
     */
    public ViewItemValue[] getViewItemsByKeys(ViewItemKey[] viewItemKeys, String[] attributeNames)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemValue[] viewItemValues = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = viewItemKeys;
                args[1] = attributeNames;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 12, support, args);
            viewItemValues = beanRef.getViewItemsByKeys(viewItemKeys, attributeNames);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return viewItemValues;
    }
    /**
     * Index 13. The only method here with primitive parameters, so it is also the only one that
     * has to box values when the container asks for the arguments. OssIllegalArgumentException and
     * OssResyncRequiredException are passed through.
     */
    public String getBackgroundUrlByViewKey(ViewKey viewKey, long longParameter, String stringParameter, short shortParameter)
        throws OssIllegalArgumentException, OssResyncRequiredException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String url = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = viewKey;
                // An Object array can hold only references, so the long is boxed. For example,
                // longParameter 42 becomes a Long with value 42 in args[1]. The bean call below
                // still receives the primitive value directly.
                args[1] = new Long(longParameter);
                args[2] = stringParameter;
                // The short is boxed the same way. A shortParameter of 7 is stored as a Short with
                // value 7 in args[3], after stringParameter at position 2.
                args[3] = new Short(shortParameter);
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 13, support, args);
            url = beanRef.getBackgroundUrlByViewKey(viewKey, longParameter, stringParameter, shortParameter);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssResyncRequiredException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return url;
    }
    /**
     * Index 14. With no arguments and no declared application exceptions, it has only the
     * RemoteException and Throwable handlers, so every bean failure except RemoteException reaches
     * the caller wrapped.
     */
    public String[] getEntityTypes() throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] types = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 14, support, args);
            types = beanRef.getEntityTypes();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return types;
    }
    /**
     * Index 15. This no-argument getter has the same handler layout as index 14 and returns the
     * bean's array as is.
     */
    public String[] getEventTypes() throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] types = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 15, support, args);
            types = beanRef.getEventTypes();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 15, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return types;
    }
    /**
     * Index 16. A no-argument getter with an empty argument array when one is requested and no
     * pass-through handlers.
     */
    public String[] getNamedQueryTypes()
        throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] types = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 16, support, args);
            types = beanRef.getNamedQueryTypes();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 16, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return types;
    }
    /**
     * Index 17. This getter is identical in shape to indexes 14 to 16. Only the index and the bean
     * method called differ, and both must be changed together if the method list changes.
     */
    public String[] getViewItemTypes() throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] types = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 17, support, args);
            types = beanRef.getViewItemTypes();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 17, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return types;
    }
    /**
     * Index 18. A no-argument getter. Any exception from the bean other than RemoteException is
     * wrapped with the original as its cause.
     */
    public String[] getManagedEntityTypes() throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] types = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 18, support, args);
            types = beanRef.getManagedEntityTypes();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 18, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return types;
    }
    /**
     * Index 19. Returns the bean's array of operation names. Being no-argument and without
     * declared application exceptions, it has only the two generic handlers.
     */
    public String[] getSupportedOptionalOperations()
        throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] operations = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 19, support, args);
            operations = beanRef.getSupportedOptionalOperations();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 19, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return operations;
    }
    /**
     * Index 20. The last of the no-argument String array getters, with the same layout as index
     * 14.
     */
    public String[] getUpdateProcedureTypes()
        throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        String[] types = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 20, support, args);
            types = beanRef.getUpdateProcedureTypes();
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 20, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return types;
    }
    /**
     * Index 21. Although it takes no arguments, it declares OssIllegalArgumentException, so unlike
     * indexes 14 to 20 it has a pass-through handler. It returns a raw Map from the bean.
     */
    public Map getStateMap()
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        Map map = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[0];
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 21, support, args);
            map = beanRef.getStateMap();
        }
        catch (OssIllegalArgumentException ex)
        {
            // This handler is what separates this getter from the other no-argument methods.
            // Without it, an OssIllegalArgumentException from the bean would fall to the Throwable
            // handler and reach the caller wrapped in a RemoteException.
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 21, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return map;
    }
    /**
     * Index 22. Takes an event type name and returns the bean's descriptor for it.
     * OssIllegalArgumentException is passed through.
     */
    public EventPropertyDescriptor getEventDescriptor(String eventType)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        EventPropertyDescriptor eventPropertyDescriptor = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = eventType;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 22, support, args);
            eventPropertyDescriptor = beanRef.getEventDescriptor(eventType);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 22, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return eventPropertyDescriptor;
    }
    /**
     * Index 23. Takes an entity name and returns the bean's new value object. This is the
     * single-argument, single-exception layout also used by indexes 24 to 27.
     */
    public ManagedEntityValue makeManagedEntityValue(String entityName)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ManagedEntityValue managedEntityValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = entityName;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 23, support, args);
            managedEntityValue = beanRef.makeManagedEntityValue(entityName);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 23, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return managedEntityValue;
    }
    /**
     * Index 24. Sends a named query value to the bean and returns its response. The value is
     * placed at args[0] when the container asks for the arguments.
     */
    public NamedQueryResponse query(NamedQueryValue namedQueryValue)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        NamedQueryResponse namedQueryResponse = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = namedQueryValue;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 24, support, args);
            namedQueryResponse = beanRef.query(namedQueryValue);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 24, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return namedQueryResponse;
    }
    /**
     * Index 25. Takes a query name and returns the value object the bean builds.
     * OssIllegalArgumentException is the only exception passed through unchanged.
     */
    public NamedQueryValue makeNamedQueryValue(String queryName)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        NamedQueryValue namedQueryValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = queryName;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 25, support, args);
            namedQueryValue = beanRef.makeNamedQueryValue(queryName);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 25, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return namedQueryValue;
    }
    /**
     * Index 26. Forwards an update procedure value and returns the bean's response. Its handlers
     * match index 24.
     */
    public UpdateProcedureResponse update(UpdateProcedureValue updateProcedureValue)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        UpdateProcedureResponse updateProcedureResponse = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = updateProcedureValue;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 26, support, args);
            updateProcedureResponse = beanRef.update(updateProcedureValue);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 26, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return updateProcedureResponse;
    }
    /**
     * Index 27. Takes a procedure name and returns the bean's value object. It is the last of the
     * single-argument methods with one declared exception.
     */
    public UpdateProcedureValue makeUpdateProcedureValue(String updateProcedureName)
        throws OssIllegalArgumentException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        UpdateProcedureValue updateProcedureValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = updateProcedureName;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 27, support, args);
            updateProcedureValue = beanRef.makeUpdateProcedureValue(updateProcedureName);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 27, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return updateProcedureValue;
    }
    /**
     * Index 28. As a void method it has no result variable or return statement. postInvoke and the
     * return of the support object still run in the finally clause after the bean call.
     */
    public void deleteViewItemsByKeys(ViewItemKey[] viewItemKeys)
        throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = viewItemKeys;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 28, support, args);
            // The bean call returns nothing, so a normal return from this line is the only sign of
            // success before the finally clause runs.
            beanRef.deleteViewItemsByKeys(viewItemKeys);
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (OssIllegalStateException ex)
        {
            support.setCheckedException(ex);
            // OssIllegalStateException and OssIllegalArgumentException are both declared and
            // passed through as checked exceptions, each with its own handler.
            throw ex;
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 28, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }
    /**
     * Two-argument overload of the delete, using index 29, distinct from index 28. The key array
     * is stored at args[0] and the String at args[1].
     */
    public void deleteViewItemsByKeys(ViewItemKey[] viewItemKeys, String parameter)
        throws RemoteException, OssIllegalStateException, OssIllegalArgumentException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = viewItemKeys;
                args[1] = parameter;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 29, support, args);
            beanRef.deleteViewItemsByKeys(viewItemKeys, parameter);
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (OssIllegalStateException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 29, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }
    /**
     * Index 30, the highest index in this class. Hands the key array and the target folder key to
     * the bean. OssIllegalArgumentException is its only pass-through exception.
     */
    public void moveViewItemsByKeys(ViewItemKey[] viewItemKeys, FolderKey folderKey)
        throws RemoteException, OssIllegalArgumentException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = viewItemKeys;
                // The folder key goes into position 1 after the key array, in parameter order, the
                // same layout as the copy method at index 4.
                args[1] = folderKey;
            }
            JVTViewSessionBean beanRef = (JVTViewSessionBean) container.preInvoke(this, 30, support, args);
            beanRef.moveViewItemsByKeys(viewItemKeys, folderKey);
        }
        catch (RemoteException ex)
        {
            support.setUncheckedException(ex);
        }
        catch (OssIllegalArgumentException ex)
        {
            support.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            support.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 30, support);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }
    /**
     * Only runs the EJSWrapper constructor. Nothing in this class assigns the container field that
     * the delegating methods use.
     */
    public EJSRemoteStatelessJVTViewSession_5ec39940()
        throws RemoteException
    {
        super();
    }
}

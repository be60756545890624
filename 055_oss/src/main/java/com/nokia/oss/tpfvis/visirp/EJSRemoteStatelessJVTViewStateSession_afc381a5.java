/*
 * Forwards each remote call on the view-state session interface to a JVTViewStateSessionBean that
 * the EJB container supplies, and wraps every call in the same container steps. Each method
 * borrows an EJSDeployedSupport record and builds an argument array only when the container's JACC
 * check asks for one. It then calls preInvoke to get the bean, invokes the matching bean method
 * and records any exception on the record. The finally block calls postInvoke and then returns the
 * record, so the order get, preInvoke, bean call, postInvoke, put must hold. Each of the fifteen
 * methods passes its own index, 0 through 14, to both preInvoke and postInvoke.
 */
package com.nokia.oss.tpfvis.visirp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.nokia.oss.tpfvis.viscal.JVTViewStateSessionBean;

/**
 * Declares no fields of its own. All per-call state lives in the local EJSDeployedSupport record,
 * and the container field used throughout is inherited from EJSWrapper.
 */
public class EJSRemoteStatelessJVTViewStateSession_afc381a5 extends EJSWrapper implements JVTViewStateSession 
{

    /**
     * Adds nothing beyond the EJSWrapper constructor.
     */
    public EJSRemoteStatelessJVTViewStateSession_afc381a5()
        throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Looks up one view state by key through index 0. The key reaches the bean unchanged, and an
     * OssIllegalArgumentException from the bean reaches the caller as is.
     */
    public com.nokia.oss.tpfvis.visirp.ViewState getViewStateByKey(com.nokia.oss.tpfvis.visirp.ViewKey key)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        // The record borrowed here is handed back by putEJSDeployedSupport in the inner finally
        // block, on every exit path.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        // Stays null unless the container's JACC authorization needs the call arguments, so the
        // array is built only when it is asked for.
        Object[] objArray = null;

        // Starts as null so the final return compiles, since the only assignment is inside the try
        // block.
        com.nokia.oss.tpfvis.visirp.ViewState _EJS_result = null;
        try
        {
            // When the arguments are asked for, they go into the array in parameter order; here
            // that is only the key, at position 0.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = key;
            }

            // preInvoke gets the same index that postInvoke receives below. The returned object is
            // cast to the concrete bean class so that its method can be called directly.
            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 0, s, objArray);

            _EJS_result = _EJS_bean.getViewStateByKey(key);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            // The declared application exception is marked as checked on the record and rethrown
            // unchanged, so the caller sees the bean's own exception rather than a wrapper.
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            // Any other throwable, such as a RuntimeException or an Error, is marked unchecked and
            // wrapped in a RemoteException that keeps the original as its cause, which fits the
            // method's throws clause.
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            // The nested try makes putEJSDeployedSupport run even if postInvoke throws. An
            // exception from postInvoke would then replace any exception already leaving the try
            // block above.
            try
            {
                // Runs whether the bean call returned or threw, closing what preInvoke opened for
                // index 0.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        // Reached only after postInvoke and the release of the record have finished, so the result
        // goes back once the container steps are closed.
        return _EJS_result;
    }

    /**
     * Runs a named query through index 1 and returns the bean's iterator over matching view
     * states; names is passed through as given.
     */
    public com.nokia.oss.tpfvis.visirp.ViewStateIterator queryStates(javax.oss.NamedQueryValue queryValue, java.lang.String[] names)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        com.nokia.oss.tpfvis.visirp.ViewStateIterator _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two parameters give a two-slot array, with queryValue at 0 and names at 1,
                // matching the bean method's parameter order.
                objArray = new Object[2];
                objArray[0] = queryValue;
                objArray[1] = names;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 1, s, objArray);

            _EJS_result = _EJS_bean.queryStates(queryValue, names);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Fetches the sub-view states for one key through index 2. The array is the one the bean
     * returns, so its length and contents are whatever the bean produced.
     */
    public com.nokia.oss.tpfvis.visirp.ViewState[] getSubviewStatesByKey(com.nokia.oss.tpfvis.visirp.ViewKey key)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        com.nokia.oss.tpfvis.visirp.ViewState[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = key;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 2, s, objArray);

            _EJS_result = _EJS_bean.getSubviewStatesByKey(key);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Resolves several keys in one call through index 3.
     */
    public com.nokia.oss.tpfvis.visirp.ViewState[] getViewStatesByKeys(com.nokia.oss.tpfvis.visirp.ViewKey[] keys)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        com.nokia.oss.tpfvis.visirp.ViewState[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The whole keys array counts as one argument, so the JACC array has one slot that
                // holds it, not one slot per key.
                objArray = new Object[1];
                objArray[0] = keys;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 3, s, objArray);

            _EJS_result = _EJS_bean.getViewStatesByKeys(keys);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Reports the named query types through index 4. It declares only RemoteException, so it has
     * no catch for a checked application exception.
     */
    public java.lang.String[] getNamedQueryTypes()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        java.lang.String[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // A method with no parameters still gets an array when JACC asks for one, but of
                // length zero, so null keeps meaning that the arguments were not requested.
                objArray = new Object[0];
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 4, s, objArray);

            _EJS_result = _EJS_bean.getNamedQueryTypes();
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            // Without a checked-exception catch, every throwable except RemoteException ends up
            // here and is wrapped.
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Lists the event types through index 5, following the same pattern as getNamedQueryTypes.
     */
    public java.lang.String[] getEventTypes()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        java.lang.String[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[0];
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 5, s, objArray);

            _EJS_result = _EJS_bean.getEventTypes();
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Lists the managed entity types through index 6.
     */
    public java.lang.String[] getManagedEntityTypes()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        java.lang.String[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[0];
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 6, s, objArray);

            _EJS_result = _EJS_bean.getManagedEntityTypes();
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Lists the optional operations that the bean reports as supported, through index 7.
     */
    public java.lang.String[] getSupportedOptionalOperations()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        java.lang.String[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[0];
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 7, s, objArray);

            _EJS_result = _EJS_bean.getSupportedOptionalOperations();
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Lists the update procedure types through index 8, the last of the methods without
     * parameters, which use indices 4 to 8.
     */
    public java.lang.String[] getUpdateProcedureTypes()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        java.lang.String[] _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[0];
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 8, s, objArray);

            _EJS_result = _EJS_bean.getUpdateProcedureTypes();
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Returns the descriptor for one event type through index 9. eventType is not checked here, so
     * any validation and any OssIllegalArgumentException come from the bean.
     */
    public javax.oss.EventPropertyDescriptor getEventDescriptor(java.lang.String eventType)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        javax.oss.EventPropertyDescriptor _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = eventType;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 9, s, objArray);

            _EJS_result = _EJS_bean.getEventDescriptor(eventType);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Builds a managed entity value of the given type through index 10; the type string is handed
     * to the bean as is.
     */
    public javax.oss.ManagedEntityValue makeManagedEntityValue(java.lang.String type)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        javax.oss.ManagedEntityValue _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = type;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 10, s, objArray);

            _EJS_result = _EJS_bean.makeManagedEntityValue(type);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Runs a named query through index 11 and returns a single response object, where queryStates
     * returns an iterator.
     */
    public javax.oss.NamedQueryResponse query(javax.oss.NamedQueryValue queryValue)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        javax.oss.NamedQueryResponse _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = queryValue;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 11, s, objArray);

            _EJS_result = _EJS_bean.query(queryValue);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Creates a named query value for the given type through index 12.
     */
    public javax.oss.NamedQueryValue makeNamedQueryValue(java.lang.String type)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        javax.oss.NamedQueryValue _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = type;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 12, s, objArray);

            _EJS_result = _EJS_bean.makeNamedQueryValue(type);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Applies an update procedure through index 13. The procedure value goes to the bean as its
     * one argument, and the bean's response is returned.
     */
    public javax.oss.UpdateProcedureResponse update(javax.oss.UpdateProcedureValue procedureValue)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        javax.oss.UpdateProcedureResponse _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = procedureValue;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 13, s, objArray);

            _EJS_result = _EJS_bean.update(procedureValue);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }

    /**
     * Creates an update procedure value for the given type through index 14, the highest index
     * used in this class.
     */
    public javax.oss.UpdateProcedureValue makeUpdateProcedureValue(java.lang.String type)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] objArray = null;

        javax.oss.UpdateProcedureValue _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                objArray = new Object[1];
                objArray[0] = type;
            }

            JVTViewStateSessionBean _EJS_bean = (JVTViewStateSessionBean)container.preInvoke(this, 14, s, objArray);

            _EJS_result = _EJS_bean.makeUpdateProcedureValue(type);
        }
        catch (javax.oss.OssIllegalArgumentException _ex)
        {
            s.setCheckedException(_ex);
            throw _ex;
        }
        catch (java.rmi.RemoteException _ex)
        {
            s.setUncheckedException(_ex);
        }
        catch (Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, s);
            }
            finally
            {
                // Releasing the record is the last step on every exit path, including the rethrow
                // of the checked exception.
                container.putEJSDeployedSupport(s);
            }

        }
        return _EJS_result;
    }
}

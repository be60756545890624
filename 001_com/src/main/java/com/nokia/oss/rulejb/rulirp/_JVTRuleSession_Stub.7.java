package com.nokia.oss.rulejb.rulirp;

/**
 * Client stub for JVTRuleSession over RMI-IIOP. Each method sends a remote request unless the
 * target is colocated. In that case it calls the servant directly and copies values to keep
 * pass-by-value behaviour.
 */
public class _JVTRuleSession_Stub 
	extends javax.rmi.CORBA.Stub 
    implements com.nokia.oss.rulejb.rulirp.JVTRuleSession
{
	/**
	 * Class objects are looked up by name on first use and cached here. Each local branch fills
	 * its field only while it is still null.
	 */
	static Class class$javax$ejb$EJBObject;
	static Class array$Ljava$lang$String;
	static Class class$javax$oss$JVTSessionRemoteBusiness;
	static Class class$java$lang$String;
	static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;
	static Class class$com$nokia$oss$rulejb$rulrgt$NotImplementedException;
	static Class class$com$nokia$oss$rulejb$rulirp$rulestructure$irp$Rule;

    public java.lang.String[] getSupportedOptionalOperations()
		throws java.rmi.RemoteException
	{
        // A local target skips marshalling, but it still copies results and exceptions so both
        // sides never share mutable state.
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                try
                {
                    // The getter maps to the IDL attribute operation
                    // "_get_supportedOptionalOperations", and the server dispatches on this exact
                    // name.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_supportedOptionalOperations",true);
                    // The cast to the CORBA_2_3 stream is needed for read_value with a class
                    // argument.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.lang.String _result[] = (java.lang.String[]) _in.read_value(java.lang.String[].class);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    // The reply starts with the repository ID. This method declares no application
                    // exception, so every ID becomes UnexpectedException.
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // retry the call
                    return getSupportedOptionalOperations();
                }
            }
            catch(org.omg.CORBA.SystemException _ex)
            {
                // Turns CORBA system exceptions into the matching RemoteException types.
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            }
            finally
            {
                // Runs on every exit, including when _in is still null because _invoke failed.
                _releaseReply(_in);
            }
        }
        else
        {
            // Passes the interface that declares the method. A null result means the servant
            // cannot be used locally for this call.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_supportedOptionalOperations",
                    class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                    : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(_so == null)
            {
                // Re-entering checks isLocal again, so the call may go remote this time.
                return getSupportedOptionalOperations();
            }
            try
            {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness)_so.servant).getSupportedOptionalOperations();
                // The copy keeps the caller from changing the servant's array.
                return (java.lang.String[])javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch(java.lang.Throwable ex)
            {
                // The exception is copied before wrapping so the caller gets no object the servant
                // still holds.
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally
            {
                // Must run for every successful preinvoke, including when the servant throws.
                _servant_postinvoke(_so);
            }
        }
	}
	
    public String[] getUpdateProcedureTypes()  throws java.rmi.RemoteException
    {
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_updateProcedureTypes",true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.lang.String _result[] = (java.lang.String[]) _in.read_value(java.lang.String[].class);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // retry the call
                    return getUpdateProcedureTypes();
                }
            }
            catch(org.omg.CORBA.SystemException _ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_updateProcedureTypes",
                    class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                    : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(_so == null)
            {
                return getUpdateProcedureTypes();
            }
            try
            {
                java.lang.String[] result = ((javax.oss.JVTSessionRemoteBusiness)_so.servant).getUpdateProcedureTypes();
                return (java.lang.String[])javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch(java.lang.Throwable ex)
            {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

	public java.lang.String getXMLString(java.lang.String parm1, java.lang.String parm2, java.lang.String parm3, java.lang.String parm4, com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule parm5)
		throws
		java.rmi.RemoteException,
		com.nokia.oss.rulejb.rulrgt.NotImplementedException
	{
        if (!javax.rmi.CORBA.Util.isLocal(this))
        {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try
            {
                try
                {
                    // Cast needed so the arguments can be written with write_value.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getXMLString",true);
                    _out.write_value(parm1, java.lang.String.class);
                    _out.write_value(parm2, java.lang.String.class);
                    _out.write_value(parm3, java.lang.String.class);
                    _out.write_value(parm4, java.lang.String.class);
                    // Rule is sent as a value, so parm5 must be Serializable, or this cast throws
                    // ClassCastException.
                    _out.write_value((java.io.Serializable) parm5, com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule.class);
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                    java.lang.String _result = (java.lang.String) _in.read_value(java.lang.String.class);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // Only this repository ID is read back as the declared
                    // NotImplementedException. Any other ID becomes UnexpectedException.
                    if (_id.equals("IDL:com/nokia/oss/rulejb/rulrgt/NotImplementedEx:1.0"))
                        throw (com.nokia.oss.rulejb.rulrgt.NotImplementedException)_in.read_value(com.nokia.oss.rulejb.rulrgt.NotImplementedException.class);
                    else
                        throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // retry the call
                    return getXMLString(parm1, parm2, parm3, parm4, parm5);
                }
            }
            catch(org.omg.CORBA.SystemException _ex)
            {
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getXMLString",
                    class$com$nokia$oss$rulejb$rulirp$JVTRuleSession != null
                    ? class$com$nokia$oss$rulejb$rulirp$JVTRuleSession
                    : (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")));
            if(_so == null)
            {
                return getXMLString(parm1, parm2, parm3, parm4, parm5);
            }
            try
            {
                Object[] _args = new Object[]{parm1, parm2, parm3, parm4, parm5};
                // Copying all arguments in one call keeps references shared between them shared in
                // the copies.
                _args = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
                parm1 = (java.lang.String)_args[0];
                parm2 = (java.lang.String)_args[1];
                parm3 = (java.lang.String)_args[2];
                parm4 = (java.lang.String)_args[3];
                parm5 = (com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule)_args[4];

                java.lang.String result = ((com.nokia.oss.rulejb.rulirp.JVTRuleSession)_so.servant).getXMLString(parm1, parm2, parm3, parm4, parm5);
                // String is immutable, so returning it uncopied exposes nothing the caller could
                // change.
                return result;
            }
            catch(java.lang.Throwable ex)
            {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				// The declared exception is rethrown unwrapped so callers can catch it by type.
				// Everything else is wrapped.
				if (exCopy instanceof com.nokia.oss.rulejb.rulrgt.NotImplementedException) throw (com.nokia.oss.rulejb.rulrgt.NotImplementedException) exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }
    
    public boolean isIdentical(javax.ejb.EJBObject parm1)
		throws java.rmi.RemoteException
	{
		if (!javax.rmi.CORBA.Util.isLocal(this))
		{
			org.omg.CORBA.portable.InputStream _in = null;
			try
			{
				try
				{
					org.omg.CORBA.portable.OutputStream _out = _request("isIdentical",true);
					// EJBObject is a remote reference, so it is written as an object reference,
					// not as a serialized value.
					javax.rmi.CORBA.Util.writeRemoteObject(_out, parm1);
					_in = _invoke(_out);
					// The result is a primitive boolean and is read directly, with no value
					// unmarshalling.
					boolean _result = _in.read_boolean();
					return _result;
				}
				catch(org.omg.CORBA.portable.ApplicationException _ex)
				{
					_in = _ex.getInputStream();
					String _id = _in.read_string();
					throw new java.rmi.UnexpectedException(_id);
				}
				catch(org.omg.CORBA.portable.RemarshalException _ex)
				{
					// retry the call
					return isIdentical(parm1);
				}
			}
			catch(org.omg.CORBA.SystemException _ex)
			{
				throw javax.rmi.CORBA.Util.mapSystemException(_ex);
			}
			finally
			{
				_releaseReply(_in);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical",
					class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
					: (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
			if(_so == null)
			{
				return isIdentical(parm1);
			}
			try
			{
				parm1 = (javax.ejb.EJBObject)javax.rmi.CORBA.Util.copyObject(parm1, _orb());
				// The servant receives the copied reference, not the caller's original.
				boolean result = ((javax.ejb.EJBObject)_so.servant).isIdentical(parm1);
				return result;
			}
			catch(java.lang.Throwable ex)
			{
				java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
				throw javax.rmi.CORBA.Util.wrapException(exCopy);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}
}

/*
 * Client-side RMI-IIOP stub for a home interface that creates trouble ticket sessions, reads bean
 * metadata and the home handle, and removes beans by primary key or by handle. Each method first
 * asks Util.isLocal whether the target lives in this process. If it does not, the method marshals
 * a request through the ORB and reads the reply. If it does, the method calls the servant
 * directly, copying arguments, results and exceptions. Both paths retry by calling the same method
 * again. The lazily filled Class fields are shared by all methods and instances.
 */
package org.omg.stub.javax.oss.trouble;

public class _JVTTroubleTicketSessionHome_Stub extends javax.rmi.CORBA.Stub implements javax.oss.trouble.JVTTroubleTicketSessionHome {

	/**
	 * Repository IDs this stub reports through _ids, most derived interface first, followed by the
	 * EJBHome base interface.
	 */
	private static final java.lang.String[] _type_ids = {"RMI:javax.oss.trouble.JVTTroubleTicketSessionHome:0000000000000000","RMI:javax.ejb.EJBHome:0000000000000000",};

	public java.lang.String[] _ids() {
		return _type_ids;
	}

	/**
	 * Each Class field stays null until its first use. Callers fill it with the pattern x != null
	 * ? x : (x = classForName(...)), so the lookup by name happens once per field.
	 */
	static java.lang.Class removeExceptionClass;

	static java.lang.Class jvtTroubleTicketSessionHomeClass;

	static java.lang.Class ejbMetaDataClass;

	static java.lang.Class jvtTroubleTicketSessionClass;

	static java.lang.Class createExceptionClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
	 * inside an expression in methods whose throws clauses do not allow it.
	 */
	static java.lang.Class classForName(java.lang.String name)
	{
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException cnfExc) {
			throw new java.lang.NoClassDefFoundError(cnfExc.getMessage());
		}
	}

	public javax.oss.trouble.JVTTroubleTicketSession create() throws java.rmi.RemoteException, javax.ejb.CreateException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try 
			{
				org.omg.CORBA_2_3.portable.InputStream istream = null;
				try
				{
					// The true flag asks for a reply, so _invoke blocks until the server answers
					// or fails.
					org.omg.CORBA.portable.OutputStream _request = this._request("create", true);
					istream = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_request);
					// The result arrives as a CORBA object reference and must be narrowed to the
					// session interface before the cast can succeed.
					return ((javax.oss.trouble.JVTTroubleTicketSession) javax.rmi.PortableRemoteObject.narrow(istream.read_Object(), jvtTroubleTicketSessionClass != null ? jvtTroubleTicketSessionClass : (jvtTroubleTicketSessionClass = classForName("javax.oss.trouble.JVTTroubleTicketSession"))));
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					// On a user exception the reply stream begins with the repository ID string.
					// Only the ID of CreateException maps to a declared exception. Any other ID
					// becomes an UnexpectedException carrying that ID.
					istream = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
					java.lang.String _id = istream.read_string();
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
						throw (javax.ejb.CreateException) istream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
					else
						throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// A RemarshalException asks for the request to be sent again, so the whole
					// call is repeated recursively.
					return create();
				} finally {
					// istream is still null if _invoke threw before any reply was read, and the
					// release runs in that case too.
					this._releaseReply(istream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				// CORBA system exceptions are turned into RemoteException subclasses so callers
				// only see the declared RMI exceptions.
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}
		else
		{
			// The operation name and the expected servant type must match the remote path, so the
			// ORB can hand back the colocated servant.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create", jvtTroubleTicketSessionHomeClass != null ? jvtTroubleTicketSessionHomeClass : (jvtTroubleTicketSessionHomeClass = classForName("javax.oss.trouble.JVTTroubleTicketSessionHome")));
			// A null ServantObject means the servant cannot be called directly. The method calls
			// itself again, which repeats the isLocal check.
			if (_so == null)
			{
			   return create();
			}
			try
			{
				// The result is copied through the ORB, so the caller gets the same by-value
				// behaviour as over the wire.
				return (javax.oss.trouble.JVTTroubleTicketSession)javax.rmi.CORBA.Util.copyObject(((javax.oss.trouble.JVTTroubleTicketSessionHome)_so.servant).create(),this._orb());
			}
			catch (java.lang.Throwable ex)
			{
				// The thrown exception is copied as well. A copied CreateException is rethrown
				// as-is, and anything else is wrapped by Util.wrapException.
				java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,this._orb());
				if (exCopy instanceof javax.ejb.CreateException)
				{
					throw (javax.ejb.CreateException)exCopy;
				}
				throw javax.rmi.CORBA.Util.wrapException(exCopy);
			}
			finally
			{
				// Every successful preinvoke is paired with a postinvoke, even when the servant
				// throws.
				_servant_postinvoke(_so);
			}
		}
	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try 
			{
				org.omg.CORBA_2_3.portable.InputStream istream = null;
				try
				{
					// The metadata getter travels under the attribute-style operation name
					// _get_EJBMetaData, not under the Java method name.
					org.omg.CORBA.portable.OutputStream _request = this._request("_get_EJBMetaData", true);
					istream = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_request);
					// The metadata is read as a value type, so the reply carries a copy of the
					// object, not a reference.
					return ((javax.ejb.EJBMetaData) istream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData"))));
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					istream = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
					java.lang.String _id = istream.read_string();
					// No application exception is declared here, so any ID that arrives is
					// reported as unexpected.
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					return getEJBMetaData();
				} finally {
					this._releaseReply(istream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBMetaData", jvtTroubleTicketSessionHomeClass != null ? jvtTroubleTicketSessionHomeClass : (jvtTroubleTicketSessionHomeClass = classForName("javax.oss.trouble.JVTTroubleTicketSessionHome")));
			if (_so == null)
			{
			   return getEJBMetaData();
			}
			try
			{
				return (javax.ejb.EJBMetaData)javax.rmi.CORBA.Util.copyObject(((javax.oss.trouble.JVTTroubleTicketSessionHome)_so.servant).getEJBMetaData(),this._orb());
			}
			catch (java.lang.Throwable ex)
			{
				throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,this._orb()));
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try 
			{
				org.omg.CORBA_2_3.portable.InputStream istream = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _request = this._request("_get_homeHandle", true);
					istream = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_request);
					// HomeHandle is read as an abstract interface, so the reply may hold either an
					// object reference or a value.
					return ((javax.ejb.HomeHandle) istream.read_abstract_interface());
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					istream = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
					java.lang.String _id = istream.read_string();
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					return getHomeHandle();
				} finally {
					this._releaseReply(istream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_homeHandle", jvtTroubleTicketSessionHomeClass != null ? jvtTroubleTicketSessionHomeClass : (jvtTroubleTicketSessionHomeClass = classForName("javax.oss.trouble.JVTTroubleTicketSessionHome")));
			if (_so == null)
			{
			   return getHomeHandle();
			}
			try
			{
				return (javax.ejb.HomeHandle)javax.rmi.CORBA.Util.copyObject(((javax.oss.trouble.JVTTroubleTicketSessionHome)_so.servant).getHomeHandle(),this._orb());
			}
			catch (java.lang.Throwable ex)
			{
				throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,this._orb()));
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try 
			{
				org.omg.CORBA_2_3.portable.InputStream istream = null;
				try
				{
					// The overloaded remove methods are told apart on the wire by the parameter
					// type appended to the operation name.
					org.omg.CORBA.portable.OutputStream _request = this._request("remove__java_lang_Object", true);
					// The primary key is declared as Object, so it is written as a CORBA any that
					// carries its own type.
					javax.rmi.CORBA.Util.writeAny(_request, primaryKey);
					// No result is read. istream stays null unless a user exception supplies a
					// reply stream.
					this._invoke(_request);
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					istream = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
					java.lang.String _id = istream.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (javax.ejb.RemoveException) istream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
					else
						throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// This method returns void, so the retry needs no return and control falls
					// through to the finally block.
					remove(primaryKey);
				} finally {
					this._releaseReply(istream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__java_lang_Object", jvtTroubleTicketSessionHomeClass != null ? jvtTroubleTicketSessionHomeClass : (jvtTroubleTicketSessionHomeClass = classForName("javax.oss.trouble.JVTTroubleTicketSessionHome")));
			if (_so == null)
			{
			   remove(primaryKey);
			   // The return keeps control from falling into the servant path with a null
			   // ServantObject after the retry has finished.
			   return;
			}
			try
			{
				// The key is copied before the servant sees it, so changes the servant makes
				// cannot reach the caller's object.
				java.lang.Object primaryKeyCopy = javax.rmi.CORBA.Util.copyObject(primaryKey,this._orb());
				((javax.oss.trouble.JVTTroubleTicketSessionHome)_so.servant).remove(primaryKeyCopy);
			}
			catch (java.lang.Throwable ex)
			{
				// Only a RemoveException keeps its declared type. Any other Throwable is wrapped.
				java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,this._orb());
				if (exCopy instanceof javax.ejb.RemoveException)
				{
					throw (javax.ejb.RemoveException)exCopy;
				}
				throw javax.rmi.CORBA.Util.wrapException(exCopy);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}

	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (!javax.rmi.CORBA.Util.isLocal(this)) {
			try 
			{
				org.omg.CORBA_2_3.portable.InputStream istream = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _request = this._request("remove__javax_ejb_Handle", true);
					// Handle is an abstract interface, so it is written in a form that allows
					// either a reference or a value.
					javax.rmi.CORBA.Util.writeAbstractObject(_request, handle);
					this._invoke(_request);
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					istream = (org.omg.CORBA_2_3.portable.InputStream) _exception.getInputStream();
					java.lang.String _id = istream.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (javax.ejb.RemoveException) istream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
					else
						throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					remove(handle);
				} finally {
					this._releaseReply(istream);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw javax.rmi.CORBA.Util.mapSystemException(ex);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", jvtTroubleTicketSessionHomeClass != null ? jvtTroubleTicketSessionHomeClass : (jvtTroubleTicketSessionHomeClass = classForName("javax.oss.trouble.JVTTroubleTicketSessionHome")));
			if (_so == null)
			{
			   remove(handle);
			   return;
			}
			try
			{
				// The handle is copied through the ORB, just as the primary key is in the other
				// remove overload.
				javax.ejb.Handle handleCopy = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(handle,this._orb());
				((javax.oss.trouble.JVTTroubleTicketSessionHome)_so.servant).remove(handleCopy);
			}
			catch (java.lang.Throwable ex)
			{
				java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,this._orb());
				if (exCopy instanceof javax.ejb.RemoveException)
				{
					throw (javax.ejb.RemoveException)exCopy;
				}
				throw javax.rmi.CORBA.Util.wrapException(exCopy);
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}
	}
}

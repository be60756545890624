/*
 * Client-side RMI-IIOP proxy for the registry service's home interface: each method either sends a
 * CORBA request to a remote servant or, when the target is in the same process, calls the servant
 * directly. The remote path builds a request with _request, sends it with _invoke, and reads the
 * reply or decodes a declared application exception by its repository id. It also resends on
 * RemarshalException, releases the reply stream in finally, and maps CORBA system exceptions to
 * RemoteException. The local path brackets a direct servant call with _servant_preinvoke and
 * _servant_postinvoke, and copies arguments, results and exceptions through Util.copyObject. Class
 * objects needed for narrowing and value reads are loaded on first use and cached in static
 * fields.
 */
package com.jalrorio.oss.nasda.objectregistry.registryservice;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * RMI-IIOP client stub for com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome
 *
 */
public class _ObjectRegistryServiceHome_Stub 
	extends Stub 
	implements com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome
{

	/**
	 * Repository ids this stub answers to, listed as the bean's own home interface and then the
	 * EJBHome interface it extends.
	 */
	private static final java.lang.String[] _type_ids = {"RMI:com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome:0000000000000000","RMI:javax.ejb.EJBHome:0000000000000000"
	};

	public String[] _ids()
	{
		// Returns a clone so a caller cannot change the shared static array.
		return (String[]) _type_ids.clone();
	}

	/**
	 * Lazily filled class cache used through the "field != null ? field : (field =
	 * _loadClass(...))" pattern; there is no locking, so concurrent first calls may each run
	 * _loadClass before the field is set.
	 */
	static java.lang.Class remoteInterfaceClass;
	static java.lang.Class createExceptionClass;
	static java.lang.Class homeInterfaceClass;
	static java.lang.Class ejbMetaDataClass;
	static java.lang.Class removeExceptionClass;
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
	 * surfaces as an Error instead of a declared exception of the calling method.
	 */
	static java.lang.Class _loadClass (String className)
	{
		try {
			return java.lang.Class.forName (className);
		} catch (ClassNotFoundException err) {
			throw new NoClassDefFoundError (err.getMessage ());
		}
	}

	public com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote create () throws javax.ejb.CreateException, RemoteException
	{
		// Util.isLocal reports whether the servant lives in this process; if so the marshalling
		// path is skipped.
		if (! Util.isLocal(this)) {
			try {
				InputStream ns_in = null;
				try {
					// The second argument of _request is true because a reply carrying the new
					// bean reference is expected.
					ns_in = (InputStream)_invoke (_request ("create", true));
					java.lang.Object __result = ns_in.read_Object();
					// The reply holds a plain CORBA object reference, so it must be narrowed to
					// the remote interface rather than cast directly.
					return (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote) PortableRemoteObject.narrow (__result, remoteInterfaceClass != null ? remoteInterfaceClass : (remoteInterfaceClass = _loadClass ("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote")));

				} catch (ApplicationException exx) {
					// For an application exception, the reply stream starts with the exception's
					// repository id, followed by its value.
					ns_in = (InputStream) exx.getInputStream ();
					String _exName = ns_in.read_string ();
					// CreateException is the only exception decoded from the stream; any other id
					// is thrown as an UnexpectedException whose message is that id.
					if (_exName.equals ("IDL:javax/ejb/CreateEx:1.0")) {
						throw (javax.ejb.CreateException) ns_in.read_value (createExceptionClass != null ? createExceptionClass : (createExceptionClass = _loadClass ("javax.ejb.CreateException")));
					} else {
						throw new UnexpectedException (_exName);
					}

				} catch (RemarshalException rx) {
					// RemarshalException means the ORB wants the request sent again, so the method
					// calls itself, and that call builds a fresh request.
					return create (  );
				} finally {
					// Hands the reply stream back to the ORB whether the call returned or threw.
					_releaseReply (ns_in);
				}
			} catch (SystemException sx) {
				// Converts CORBA system exceptions into the RemoteException family that the
				// interface declares.
				throw Util.mapSystemException (sx);
			}
		} else {
			// Asks the ORB for the local servant, passing the operation name and the interface the
			// servant must implement.
			ServantObject so = _servant_preinvoke ("create", homeInterfaceClass != null ? homeInterfaceClass : (homeInterfaceClass = _loadClass ("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome")));
			// A null ServantObject means the servant cannot be used directly for this call, so the
			// method is called again.
			if (so == null)   
				return create (  );
			try {
				com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote __result = null;
				com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome yura_servant_cast = (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome) so.servant;
				try {
					// The result is copied so the local caller gets the same by-value result a
					// remote call would give.
					__result = (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceRemote) Util.copyObject (yura_servant_cast.create (), _orb ());
				} catch (Throwable ex) {
					// The thrown exception is copied too. A CreateException is rethrown as
					// declared, and anything else is wrapped by Util.wrapException.
					Throwable ex_copy = (Throwable) Util.copyObject (ex, _orb ());
					if (ex_copy instanceof javax.ejb.CreateException)
						throw (javax.ejb.CreateException)ex_copy;
					throw Util.wrapException (ex_copy);
				}
				return __result;
			} finally {
				// Must pair with the successful _servant_preinvoke above, so it runs even when the
				// servant call throws.
				_servant_postinvoke (so);
			}
		}
	}
	public javax.ejb.EJBMetaData getEJBMetaData () throws RemoteException
	{
		if (! Util.isLocal(this)) {
			try {
				InputStream ns_in = null;
				try {
					// EJBMetaData is fetched through the attribute getter operation
					// "_get_EJBMetaData", and its reply is a value type read with the cached
					// class.
					ns_in = (InputStream)_invoke (_request ("_get_EJBMetaData", true));
					javax.ejb.EJBMetaData __result = null;
					{
						java.lang.Object __value = ns_in.read_value (ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = _loadClass ("javax.ejb.EJBMetaData")));
						__result = (javax.ejb.EJBMetaData) __value;
					}
					return __result;
				} catch (ApplicationException exx) {
					ns_in = (InputStream) exx.getInputStream ();
					String _exName = ns_in.read_string ();
					// This operation declares no application exceptions, so every repository id
					// becomes an UnexpectedException.
					throw new UnexpectedException (_exName);
				} catch (RemarshalException rx) {
					return getEJBMetaData (   );
				} finally {
					_releaseReply (ns_in);
				}
			} catch (SystemException sx) {
				throw Util.mapSystemException (sx);
			}
		} else {
			ServantObject so = _servant_preinvoke ("_get_EJBMetaData", homeInterfaceClass != null ? homeInterfaceClass : (homeInterfaceClass = _loadClass ("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome")));
			if (so == null)   
				return getEJBMetaData (   );
			try {
				javax.ejb.EJBMetaData __result = null;
				com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome yura_servant_cast = (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome) so.servant;
				try {
					__result = (javax.ejb.EJBMetaData) Util.copyObject (yura_servant_cast.getEJBMetaData (  ), _orb ());
				} catch (Throwable ex) {
					Throwable ex_copy = (Throwable) Util.copyObject (ex, _orb ());
					throw Util.wrapException (ex_copy);
				}
				return __result;
			} finally {
				_servant_postinvoke (so);
			}
		}
	}
	public HomeHandle getHomeHandle () throws RemoteException
	{
		if (! Util.isLocal(this)) {
			try {
				InputStream ns_in = null;
				try {
					ns_in = (InputStream)_invoke (_request ("_get_homeHandle", true));
					javax.ejb.HomeHandle __result = null;
					// read_abstract_interface is used because a HomeHandle may arrive either as an
					// object reference or as a value.
					__result = (javax.ejb.HomeHandle) ns_in.read_abstract_interface ();
					return __result;
				} catch (ApplicationException exx) {
					ns_in = (InputStream) exx.getInputStream ();
					String _exName = ns_in.read_string ();
					throw new UnexpectedException (_exName);
				} catch (RemarshalException rx) {
					return getHomeHandle (   );
				} finally {
					_releaseReply (ns_in);
				}
			} catch (SystemException sx) {
				throw Util.mapSystemException (sx);
			}
		} else {
			ServantObject so = _servant_preinvoke ("_get_homeHandle", homeInterfaceClass != null ? homeInterfaceClass : (homeInterfaceClass = _loadClass ("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome")));
			if (so == null)   
				return getHomeHandle (   );
			try {
				javax.ejb.HomeHandle __result = null;
				com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome yura_servant_cast = (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome) so.servant;
				try {
					__result = (javax.ejb.HomeHandle) Util.copyObject (yura_servant_cast.getHomeHandle (  ), _orb ());
				} catch (Throwable ex) {
					Throwable ex_copy = (Throwable) Util.copyObject (ex, _orb ());
					throw Util.wrapException (ex_copy);
				}
				return __result;
			} finally {
				_servant_postinvoke (so);
			}
		}
	}
	public void remove (java.lang.Object param) throws RemoteException, RemoveException
	{
		if (! Util.isLocal(this)) {
			try {
				InputStream ns_in = null;
				try {
					// The operation name carries the parameter type so the server can tell the two
					// remove overloads apart.
					OutputStream ns_out = _request ("remove__java_lang_Object", true);
					// Util.writeAny writes the primary key as a CORBA any, since its static type
					// is only Object.
					Util.writeAny (ns_out, param);
					// The operation has no result, so on success ns_in stays null and only the
					// exception branch assigns it.
					_invoke (ns_out);
				} catch (ApplicationException exx) {
					ns_in = (InputStream) exx.getInputStream ();
					String _exName = ns_in.read_string ();
					if (_exName.equals ("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) ns_in.read_value (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _loadClass ("javax.ejb.RemoveException")));
					} else {
						throw new UnexpectedException (_exName);
					}
				} catch (RemarshalException rx) {
					// Retries by sending a fresh request, as in create.
					remove (  param  );
				} finally {
					_releaseReply (ns_in);
				}
			} catch (SystemException sx) {
				throw Util.mapSystemException (sx);
			}
		} else {
			ServantObject so = _servant_preinvoke ("remove__java_lang_Object", homeInterfaceClass != null ? homeInterfaceClass : (homeInterfaceClass = _loadClass ("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome")));
			// When no servant is available, falls back to calling remove again; otherwise the
			// direct call below runs.
			if (so == null)   
				remove (  param  );
			else try {
				com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome yura_servant_cast = (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome) so.servant;
				try {
					// The argument is copied before it reaches the servant, so the servant cannot
					// alter the caller's object.
					yura_servant_cast.remove ( (java.lang.Object) Util.copyObject (param, _orb ()) );
				} catch (Throwable ex) {
					Throwable ex_copy = (Throwable) Util.copyObject (ex, _orb ());
					// RemoveException is rethrown as declared, and other exceptions are wrapped.
					if (ex_copy instanceof RemoveException)
						throw (RemoveException) ex_copy;
					throw Util.wrapException (ex_copy);
				}
			} finally {
				_servant_postinvoke (so);
			}
		}
	}

	public void remove (Handle param) throws RemoteException, RemoveException
	{
		if (! Util.isLocal(this)) {
			try {
				InputStream ns_in = null;
				try {
					OutputStream ns_out = _request ("remove__javax_ejb_Handle", true);
					// Handle is written as an abstract interface, so it can travel either as a
					// reference or as a value.
					Util.writeAbstractObject(ns_out, param);
					_invoke (ns_out);
				} catch (ApplicationException exx) {
					ns_in = (InputStream) exx.getInputStream ();
					String _exName = ns_in.read_string ();
					if (_exName.equals ("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) ns_in.read_value (removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _loadClass ("javax.ejb.RemoveException")));
					} else {
						throw new UnexpectedException (_exName);
					}
				} catch (RemarshalException rx) {
					remove (  param  );
				} finally {
					_releaseReply (ns_in);
				}
			} catch (SystemException sx) {
				throw Util.mapSystemException (sx);
			}
		} else {
			ServantObject so = _servant_preinvoke ("remove__javax_ejb_Handle", homeInterfaceClass != null ? homeInterfaceClass : (homeInterfaceClass = _loadClass ("com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome")));
			if (so == null)   
				remove (  param  );
			else try {
				com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome yura_servant_cast = (com.jalrorio.oss.nasda.objectregistry.registryservice.ObjectRegistryServiceHome) so.servant;
				try {
					// As in the other overload, the handle is copied before the direct servant
					// call.
					yura_servant_cast.remove ( (Handle) Util.copyObject (param, _orb ()) );
				} catch (Throwable ex) {
					Throwable ex_copy = (Throwable) Util.copyObject (ex, _orb ());
					if (ex_copy instanceof RemoveException)
						throw (RemoveException) ex_copy;
					throw Util.wrapException (ex_copy);
				}
			} finally {
				_servant_postinvoke (so);
			}
		}
	}
}

/*
 * A client-side RMI-IIOP stub for the FilterServicesHome interface. Each method loops until it
 * returns or throws. When the target is remote, it marshals the call, sends it, and unmarshals the
 * reply. Declared EJB exceptions are mapped back from their repository ids, and CORBA system
 * exceptions become RemoteExceptions. When the target is local, it calls the servant directly and
 * passes arguments, results and exceptions through Util.copyObject, so callers keep pass-by-value
 * behaviour. Lazily loaded Class objects are cached in static fields shared by every stub
 * instance.
 */
package com.nokia.oss.desfis.filtif;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _FilterServicesHome_Stub extends Stub implements FilterServicesHome
{

	// Repository ids of the remote interface and its super-interface

	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.desfis.filtif.FilterServicesHome:0000000000000000", 
			"RMI:javax.ejb.EJBHome:0000000000000000"
	};

	/**
	 * Hands back a copy, so changing the returned array cannot alter the shared static id list.
	 */
	public String[] _ids() {
		return (String[]) _type_ids.clone();
	}

	/**
	 * Finds a class dynamically by name.
	 */
	private static Class loadClass(String className) {
		try {
			// A missing class is turned into NoClassDefFoundError, so the inline cache expressions
			// need no checked-exception handling.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public FilterServices create() throws CreateException, RemoteException
	{
		// Each pass ends in a return, a throw, or a continue that retries the whole call. Retries
		// happen after a RemarshalException or a null local servant.
		while (true) {
			// Util.isLocal chooses between marshalling over the ORB and calling a servant in the
			// same ORB.
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = null;
					try {
						// The true flag asks for a reply, so _invoke waits for the result stream.
						out = _request("create", true);
						in = (InputStream) _invoke(out);
						// On first use the class is loaded and stored in the static field, and
						// later calls reuse it.
						return (FilterServices) in.read_Object(filterServicesClass != null ? filterServicesClass
								: (filterServicesClass =
									loadClass("com.nokia.oss.desfis.filtif.FilterServices")));
					} catch (ApplicationException e) {
						in = (InputStream) e.getInputStream();
						// An application exception reply starts with the repository id string,
						// followed by the exception value.
						String _orbix_id = in.read_string();
						// CreateException is the only declared exception here. Any other id is
						// reported as an UnexpectedException carrying that id.
						if (_orbix_id.equals("IDL:javax/ejb/CreateEx:1.0"))
						{
							throw (CreateException) in.read_value(createExceptionClass != null ?
								createExceptionClass : (createExceptionClass =
									loadClass("javax.ejb.CreateException")));
						}
						else
							throw new UnexpectedException(_orbix_id);
					} catch (RemarshalException e) {
						// The ORB asks for the request to be sent again, so the loop rebuilds it
						// from the start, including the isLocal check.
						continue;
					}
				} catch (SystemException e) {
					// Converts the CORBA system exception into the matching RemoteException
					// subtype.
					throw Util.mapSystemException(e);
				} finally {
					// Runs on every exit from the remote branch, including a return and a retry,
					// so reply streams are not held.
					_releaseReply(in);
				}
			} else {
				// The expected type passed here is the interface that declares create, and the
				// servant is checked against it.
				ServantObject so = _servant_preinvoke("create",
						filterServicesHomeClass != null ? filterServicesHomeClass
								: (filterServicesHomeClass =
									loadClass("com.nokia.oss.desfis.filtif.FilterServicesHome")));
				// A null ServantObject means the local call cannot go ahead, so the loop retries
				// and may take the remote path instead.
				if (so == null) {
					continue;
				}
				try
				{
					com.nokia.oss.desfis.filtif.FilterServicesHome _servant = (com.nokia.oss.desfis.filtif.FilterServicesHome) so.servant;
					try {
						FilterServices _orbix_result;
						_orbix_result = _servant.create();
						// The result is copied so the caller does not share objects with the
						// servant, matching what a remote call would give.
						_orbix_result =
							(FilterServices) Util.copyObject(_orbix_result, _orb());
						return _orbix_result;
					} catch (Throwable e) {
						// The exception is copied too. A CreateException keeps its declared type,
						// and anything else goes through Util.wrapException to fit the
						// RemoteException contract.
						java.lang.Throwable _orbix_ex =
							(java.lang.Throwable) Util.copyObject(e, _orb());
						if (_orbix_ex instanceof CreateException)
							throw (CreateException) _orbix_ex;
						throw Util.wrapException(_orbix_ex);
					}
				} finally {
					// Must pair with each non-null _servant_preinvoke, whether the call returns or
					// throws.
					_servant_postinvoke(so);
				}
			}
		}  // end of while(true)
	}  // end of create

	public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = null;
					try {
						// getEJBMetaData travels as the read accessor of an attribute, so the
						// operation name carries the _get_ prefix.
						out = _request("_get_EJBMetaData", true);
						in = (InputStream) _invoke(out);
						// EJBMetaData is read as a value type, so its state arrives by copy.
						return (javax.ejb.EJBMetaData) in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass
								: (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
					} catch (ApplicationException e) {
						in = (InputStream) e.getInputStream();
						String _orbix_id = in.read_string();
						// No application exception is declared for this call, so every id becomes
						// an UnexpectedException.
						throw new UnexpectedException(_orbix_id);
					} catch (RemarshalException e) {
						continue;
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {
				// The operation belongs to EJBHome, so the servant is checked against EJBHome
				// rather than FilterServicesHome.
				ServantObject so = _servant_preinvoke("_get_EJBMetaData",
						ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try
				{
					javax.ejb.EJBHome _servant = (javax.ejb.EJBHome) so.servant;
					try {
						javax.ejb.EJBMetaData _orbix_result;
						_orbix_result = _servant.getEJBMetaData();
						_orbix_result =
							(javax.ejb.EJBMetaData) Util.copyObject(_orbix_result,
									_orb());
						return _orbix_result;
					} catch (Throwable e) {
						java.lang.Throwable _orbix_ex =
							(java.lang.Throwable) Util.copyObject(e, _orb());
						throw Util.wrapException(_orbix_ex);
					}
				} finally {
					_servant_postinvoke(so);
				}
			}
		}  // end of while(true)
	}  // end of getEJBMetaData

	public javax.ejb.HomeHandle getHomeHandle() throws RemoteException
	{
		while (true)
		{
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = null;
					try {
						out = _request("_get_homeHandle", true);
						in = (InputStream) _invoke(out);
						// HomeHandle is read as an abstract interface, which lets the reply hold
						// either an object reference or a value.
						return (javax.ejb.HomeHandle) in.read_abstract_interface(homeHandleClass != null ?
							homeHandleClass : (homeHandleClass =
								loadClass("javax.ejb.HomeHandle")));
					} catch (ApplicationException e) {
						in = (InputStream) e.getInputStream();
						String _orbix_id = in.read_string();
						throw new UnexpectedException(_orbix_id);
					} catch (RemarshalException e) {
						continue;
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("_get_homeHandle",
						ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try
				{
					javax.ejb.EJBHome _servant = (javax.ejb.EJBHome) so.servant;
					try {
						javax.ejb.HomeHandle _orbix_result;
						_orbix_result = _servant.getHomeHandle();
						_orbix_result =
							(javax.ejb.HomeHandle) Util.copyObject(_orbix_result,
									_orb());
						return _orbix_result;
					} catch (Throwable e) {
						java.lang.Throwable _orbix_ex =
							(java.lang.Throwable) Util.copyObject(e, _orb());
						throw Util.wrapException(_orbix_ex);
					}
				} finally {
					_servant_postinvoke(so);
				}
			}
		}  // end of while(true)
	}  // end of getHomeHandle

	public void remove(java.lang.Object o) throws RemoteException,
		javax.ejb.RemoveException {

		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = null;
					try {
						// The suffix in the operation name tells this remove overload apart from
						// the Handle one.
						out = _request("remove__java_lang_Object", true);
						// The parameter is a plain Object, so it is written as a CORBA any that
						// carries its own type.
						Util.writeAny(out, o);
						_invoke(out);
						return;
					} catch (ApplicationException e) {
						in = (InputStream) e.getInputStream();
						String _orbix_id = in.read_string();
						if (_orbix_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (javax.ejb.RemoveException)
								in.read_value(removeExceptionClass != null ?
										removeExceptionClass : (removeExceptionClass =
											loadClass("javax.ejb.RemoveException")));
						else
							throw new UnexpectedException(_orbix_id);
					} catch (RemarshalException e) {
						continue;
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("remove__java_lang_Object",
						ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try
				{
					javax.ejb.EJBHome _servant = (javax.ejb.EJBHome) so.servant;
					try
					{
						java.lang.Object objectCopy;
						// The argument is copied first, so the servant cannot change the caller's
						// object.
						objectCopy =
							(java.lang.Object) Util.copyObject(o, _orb());
						_servant.remove(objectCopy);
						return;
					} catch (Throwable e) {
						java.lang.Throwable _orbix_ex =
							(java.lang.Throwable) Util.copyObject(e, _orb());
						if (_orbix_ex instanceof javax.ejb.RemoveException)
							throw (javax.ejb.RemoveException) _orbix_ex;
						throw Util.wrapException(_orbix_ex);
					}
				} finally {
					_servant_postinvoke(so);
				}
			}
		}
	}

	public void remove(javax.ejb.Handle handle) throws RemoteException, javax.ejb.RemoveException {

		while (true) {
			if (!Util.isLocal(this)) {
				InputStream in = null;
				try {
					OutputStream out = null;
					try {
						out = _request("remove__javax_ejb_Handle", true);
						// Handle is written as an abstract interface, mirroring how HomeHandle is
						// read.
						Util.writeAbstractObject(out, handle);
						_invoke(out);
						return;
					} catch (ApplicationException e) {
						in = (InputStream) e.getInputStream();
						String _orbix_id = in.read_string();
						if (_orbix_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
							throw (javax.ejb.RemoveException) in.read_value(removeExceptionClass != null
									? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
						else
							throw new UnexpectedException(_orbix_id);
					} catch (RemarshalException e) {
						continue;
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			} else {
				ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle",
						ejbHomeClass != null ? ejbHomeClass
								: (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
				if (so == null) {
					continue;
				}
				try
				{
					javax.ejb.EJBHome _servant = (javax.ejb.EJBHome) so.servant;
					try {
						// The handle is copied for the same pass-by-value reason as the Object
						// overload.
						javax.ejb.Handle handleCopy = (javax.ejb.Handle) Util.copyObject(handle, _orb());
						_servant.remove(handleCopy);
						return;
					} catch (Throwable e) {
						java.lang.Throwable _orbix_ex =
							(java.lang.Throwable) Util.copyObject(e, _orb());
						if (_orbix_ex instanceof javax.ejb.RemoveException)
							throw (javax.ejb.RemoveException) _orbix_ex;
						throw Util.wrapException(_orbix_ex);
					}
				} finally {
					_servant_postinvoke(so);
				}
			} // if
		} //while
	} // remove__javax_ejb_Handle

	/**
	 * Takes no arguments and holds no per-instance fields. All call state is local to each method.
	 */
	public _FilterServicesHome_Stub() {
	}


	/**
	 * Class caches stay null until first use. Each is filled by the inline conditional at its call
	 * site, and every instance shares them.
	 */
	static Class removeExceptionClass;
	static Class ejbHomeClass;
	static Class ejbMetaDataClass;
	static Class homeHandleClass;
	static Class filterServicesClass;
	static Class createExceptionClass;
	static Class filterServicesHomeClass;
}

/*
 * Client stub that lets callers invoke the alarm delegation session home over RMI-IIOP. Each
 * method first asks Util.isLocal whether the target servant lives in the same ORB. If it does, the
 * method calls the servant directly and passes arguments, results and exceptions through
 * Util.copyObject. Otherwise it marshals a request, invokes it and decodes the reply or the user
 * exception. The static Class fields near the end are filled lazily by classForName on first use,
 * and are shared by every method and stub instance.
 */
package org.omg.stub.javax.oss.fault;

import java.rmi.UnexpectedException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.oss.fault.JVTAlarmDelegationSessionHome;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _JVTAlarmDelegationSessionHome_Stub extends Stub implements JVTAlarmDelegationSessionHome {

	/**
	 * Repository IDs this stub answers to, most derived first: the home interface, then EJBHome.
	 * _ids hands back this same array on every call.
	 */
	private static final String[] _type_ids = {
		"RMI:javax.oss.fault.JVTAlarmDelegationSessionHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000" };

	public String[] _ids() {
		return _type_ids;
	}

	public JVTAlarmDelegationSession create()
		throws java.rmi.RemoteException, javax.ejb.CreateException {
		// True when the stub is connected to a servant in this ORB, so the call can skip
		// marshalling entirely.
		if (Util.isLocal(this)) {
			// The operation name and the expected interface class let the ORB check the servant.
			// The class is looked up once and then read from the cached static field.
			ServantObject sobj =
			_servant_preinvoke(
			"create",
					jvtAlarmDelegationSessionHomeClass != null ? jvtAlarmDelegationSessionHomeClass : (jvtAlarmDelegationSessionHomeClass = classForName("javax.oss.fault.JVTAlarmDelegationSessionHome")));

			// A null servant means the local shortcut is unavailable for this call, so the method
			// calls itself to start over from the isLocal check.
			if (sobj == null) {
				return create();
			} else {
				try {
					// The result goes through Util.copyObject so a co-located caller gets value
					// semantics like a remote one, rather than sharing state with the servant.
					return (JVTAlarmDelegationSession) Util.copyObject(
						((JVTAlarmDelegationSessionHome) sobj.servant).create(),
						_orb());
				} catch (Throwable ex) {
					// The thrown object is copied too. CreateException is declared by the method
					// and is rethrown unchanged; any other throwable is turned into a
					// RemoteException by Util.wrapException.
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.CreateException) {
						throw (javax.ejb.CreateException) exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					// _servant_postinvoke runs in finally so the servant obtained by preinvoke is
					// released on success and on every exception path.
					_servant_postinvoke(sobj);
				}
			}
		} else {
			try {
				InputStream _is = null;
				try {
					// The second argument says a reply is expected. create sends no arguments, so
					// the stream goes straight to _invoke.
					OutputStream _os = _request("create", true);
					// No parameters to marshall.
					_is = (InputStream) _invoke(_os);
					// The reply carries an object reference, which must be narrowed to the session
					// interface rather than cast, since it may be a generic CORBA stub.
					return (JVTAlarmDelegationSession) PortableRemoteObject.narrow((_is.read_Object()), jvtAlarmDelegationSessionClass != null ? jvtAlarmDelegationSessionClass : (jvtAlarmDelegationSessionClass = classForName("javax.oss.fault.JVTAlarmDelegationSession"))); // read Return value.
				} catch (ApplicationException _ex) {
					// A user exception reply begins with the exception's repository ID string,
					// which picks the Java exception to read from the rest of the stream.
					_is = (InputStream) _ex.getInputStream();
					String _ex_id = _is.read_string();
					if (_ex_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (javax.ejb.CreateException) _is.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
					} else {
						// Any repository ID other than CreateException's is not declared by
						// create, so its ID is reported inside an UnexpectedException.
						throw new UnexpectedException(_ex_id);
					}
				} catch (RemarshalException _rm) {
					// RemarshalException asks for the request to be sent again, so the whole call
					// is retried by recursion.
					return create();
				} finally {
					// The reply stream is released in finally. _is stays null when _invoke itself
					// fails, and is set from the exception when a user exception arrives.
					_releaseReply(_is);
				}
			} catch (SystemException _ex) {
				// CORBA system exceptions are converted to the RemoteException family that the
				// remote interface declares.
				throw Util.mapSystemException(_ex);
			}
		}
	}

	/**
	* @return javax.ejb.EJBMetaData
	* @exception java.rmi.RemoteException
	*/
	public javax.ejb.EJBMetaData getEJBMetaData()
		throws java.rmi.RemoteException {
		// Same local-or-remote pattern as create, except that this getter declares no application
		// exception.
		if (Util.isLocal(this)) {
			ServantObject sobj =
			_servant_preinvoke(
			"_get_EJBMetaData",
					jvtAlarmDelegationSessionHomeClass != null ? jvtAlarmDelegationSessionHomeClass : (jvtAlarmDelegationSessionHomeClass = classForName("javax.oss.fault.JVTAlarmDelegationSessionHome")));

			if (sobj == null) {
				return getEJBMetaData();
			} else {
				try {
					return (javax.ejb.EJBMetaData) Util.copyObject(
						((JVTAlarmDelegationSessionHome) sobj.servant).getEJBMetaData(),
						_orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					// With no declared checked exception, every failure from the servant leaves as
					// a RemoteException.
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(sobj);
				}
			}
		} else {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = _request("_get_EJBMetaData", true);
					// No parameters to marshall.
					_is = (InputStream) _invoke(_os);
					// EJBMetaData travels as a value type, so it is read with read_value and the
					// cached EJBMetaData class.
					return (EJBMetaData) _is.read_value((ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")))); // read Return value.
				} catch (ApplicationException _ex) {
					_is = (InputStream) _ex.getInputStream();
					String _ex_id = _is.read_string();
					// Every user exception ID is unexpected here.
					throw new UnexpectedException(_ex_id);
				} catch (RemarshalException _rm) {
					return getEJBMetaData();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		}
	}

	/**
	* @return javax.ejb.HomeHandle
	* @exception java.rmi.RemoteException
	*/
	public javax.ejb.HomeHandle getHomeHandle()
		throws java.rmi.RemoteException {
		if (Util.isLocal(this)) {
			ServantObject sobj =
			_servant_preinvoke(
			"_get_homeHandle",
					jvtAlarmDelegationSessionHomeClass != null ? jvtAlarmDelegationSessionHomeClass : (jvtAlarmDelegationSessionHomeClass = classForName("javax.oss.fault.JVTAlarmDelegationSessionHome")));

			if (sobj == null) {
				return getHomeHandle();
			} else {
				try {
					return (javax.ejb.HomeHandle) Util.copyObject(
						((JVTAlarmDelegationSessionHome) sobj.servant).getHomeHandle(),
						_orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(sobj);
				}
			}
		} else {
			try {
				InputStream _is = null;
				try {
					OutputStream _os = _request("_get_homeHandle", true);
					// No parameters to marshall.
					_is = (InputStream) _invoke(_os);
					// HomeHandle is read as an abstract interface because the sender may marshal
					// it either as an object reference or as a value.
					return (javax.ejb.HomeHandle) _is.read_abstract_interface(); // read Return value.
				} catch (ApplicationException _ex) {
					_is = (InputStream) _ex.getInputStream();
					String _ex_id = _is.read_string();
					throw new UnexpectedException(_ex_id);
				} catch (RemarshalException _rm) {
					return getHomeHandle();
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		}
	}

	/**
	* @param _primaryKey java.lang.Object
	* @exception java.rmi.RemoteException
	* @exception javax.ejb.RemoveException
	*/
	public void remove(java.lang.Object _primaryKey)
		throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (Util.isLocal(this)) {
			ServantObject sobj =
			_servant_preinvoke(
			"remove__java_lang_Object",
					jvtAlarmDelegationSessionHomeClass != null ? jvtAlarmDelegationSessionHomeClass : (jvtAlarmDelegationSessionHomeClass = classForName("javax.oss.fault.JVTAlarmDelegationSessionHome")));

			if (sobj == null) {
				remove(_primaryKey);
				return;
			} else {
				try {
					// The key is copied before it reaches the servant, so the servant never works
					// on the caller's own object.
					Object _primaryKeyCopy =
						(Object) Util.copyObject(
							_primaryKey,
							_orb());
					((JVTAlarmDelegationSessionHome) sobj.servant).remove(_primaryKeyCopy);
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.RemoveException) {
						throw (javax.ejb.RemoveException) exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(sobj);
				}
			}
		} else {
			try {
				InputStream _is = null;
				try {
					OutputStream _os =
					_request("remove__java_lang_Object", true);
					// The parameter is typed Object, so writeAny encodes it with its runtime type
					// code for the server to decode.
					Util.writeAny(_os, _primaryKey);
					// For a void method the reply stream is not read, so _is remains null unless a
					// user exception arrives.
					_invoke(_os);
					return; // void method.
				} catch (ApplicationException _ex) {
					_is = (InputStream) _ex.getInputStream();
					String _ex_id = _is.read_string();
					// RemoveException is the only declared user exception, matched by its
					// repository ID and then unmarshalled as a value.
					if (_ex_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _is.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
					} else {
						throw new UnexpectedException(_ex_id);
					}
				} catch (RemarshalException _rm) {
					// Retries with the same key after a remarshal request; the method returns only
					// after the retried call completes.
					remove(_primaryKey);
					return; // void method.
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		}
	}

	/**
	* @param _handle javax.ejb.Handle
	* @exception java.rmi.RemoteException
	* @exception javax.ejb.RemoveException
	*/
	public void remove(javax.ejb.Handle _handle)
		throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (Util.isLocal(this)) {
			ServantObject sobj =
			_servant_preinvoke(
			"remove__javax_ejb_Handle",
					jvtAlarmDelegationSessionHomeClass != null ? jvtAlarmDelegationSessionHomeClass : (jvtAlarmDelegationSessionHomeClass = classForName("javax.oss.fault.JVTAlarmDelegationSessionHome")));

			if (sobj == null) {
				remove(_handle);
				return;
			} else {
				try {
					// The handle is copied for the same reason as the key in the other remove
					// overload.
					Handle _handleCopy =
						(Handle) Util.copyObject(
							_handle,
							_orb());
					((JVTAlarmDelegationSessionHome) sobj.servant).remove(_handleCopy);
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.RemoveException) {
						throw (javax.ejb.RemoveException) exCopy;
					}
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(sobj);
				}
			}
		} else {
			try {
				InputStream _is = null;
				try {
					OutputStream _os =
					_request("remove__javax_ejb_Handle", true);
					// Handle is an abstract interface, so writeAbstractObject lets the runtime
					// send it either as a reference or as a value.
					Util.writeAbstractObject(_os, _handle);
					_invoke(_os);
					return; // void method.
				} catch (ApplicationException _ex) {
					_is = (InputStream) _ex.getInputStream();
					String _ex_id = _is.read_string();
					if (_ex_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) _is.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
					} else {
						throw new UnexpectedException(_ex_id);
					}
				} catch (RemarshalException _rm) {
					remove(_handle);
					return; // void method.
				} finally {
					_releaseReply(_is);
				}
			} catch (SystemException _ex) {
				throw Util.mapSystemException(_ex);
			}
		}
	}

    /** Cached class of javax.ejb.RemoveException. */
    static Class removeExceptionClass;

    /** Cached class of the home interface this stub implements. */
    static Class jvtAlarmDelegationSessionHomeClass;

    /** Cached class of javax.ejb.EJBMetaData. */
    static Class ejbMetaDataClass;

    /** Cached class of javax.oss.fault.JVTAlarmDelegationSession. */
    static Class jvtAlarmDelegationSessionClass;

    /** Cached class of javax.ejb.CreateException. */
    static Class createExceptionClass;

    /**
     * Lookup class references 
     */
    static Class classForName(String className) {
        // ClassNotFoundException becomes an unchecked NoClassDefFoundError, so the inline lazy
        // lookups in the stub methods need no checked-exception handling.
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
	}

} // _JVTAlarmDelegationSessionHome_Stub

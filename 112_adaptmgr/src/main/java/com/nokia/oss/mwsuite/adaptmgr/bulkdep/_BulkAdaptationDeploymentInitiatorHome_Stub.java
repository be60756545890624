/*
 * Client-side RMI-IIOP proxy for the BulkAdaptationDeploymentInitiatorHome EJB home, where each
 * method first asks Util.isLocal whether the target object is served in this process. If it is
 * not, the method writes a request named after the operation, invokes it, and reads either the
 * result or an application exception whose repository id picks the checked exception to rethrow;
 * CORBA system exceptions become RemoteException. If it is local, the method gets the servant
 * through _servant_preinvoke, calls it directly, and copies arguments, results and thrown
 * exceptions with Util.copyObject to keep pass-by-value behaviour, releasing the servant in
 * finally. Class objects needed for unmarshalling are loaded lazily into static fields shared by
 * all instances.
 */
package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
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

public class _BulkAdaptationDeploymentInitiatorHome_Stub extends Stub implements BulkAdaptationDeploymentInitiatorHome {
	/**
	 * Repository ids this stub reports, the most derived interface first and then EJBHome; the ORB
	 * uses them when checking the reference's type, for example when narrowing.
	 */
	private static final String[] _type_ids = {
			"RMI:com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiatorHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000" };

	public String[] _ids() {

		// A clone is returned so callers cannot alter the shared static array.
		return (String[]) _type_ids.clone();
	}

	/**
	 * Class caches used by read_value, narrow and _servant_preinvoke; each stays null until its
	 * first use, when loadClass fills it.
	 */
	static Class ejbMetaDataClass;
	static Class homeClass;
	static Class removeExceptionClass;
	static Class initiatorClass;
	static Class createExceptionClass;

	/**
	 * Resolves a class by name with Class.forName and turns the checked ClassNotFoundException
	 * into NoClassDefFoundError, so the stub methods need no extra throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public BulkAdaptationDeploymentInitiator create() throws java.rmi.RemoteException, javax.ejb.CreateException {
		// Remote path, taken when the reference is not served in this process; the else branch
		// calls the servant directly.
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = null;
					// The true flag requests a reply; _invoke sends the request and returns the
					// reply stream.
					out = _request("create", true);
					in = (InputStream) _invoke(out);
					// The reply holds a generic CORBA object reference, so it has to be narrowed
					// to the remote interface rather than simply cast.
					BulkAdaptationDeploymentInitiator __result = (BulkAdaptationDeploymentInitiator) PortableRemoteObject
							.narrow(in.read_Object(),
									initiatorClass != null ? initiatorClass
											: (initiatorClass = loadClass(
													"com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiator")));
					return __result;
				} catch (ApplicationException __ex) {
					in = (InputStream) __ex.getInputStream();
					// An application exception reply starts with a repository id string; only the
					// CreateException id maps to a declared exception, and any other id becomes
					// UnexpectedException.
					String __typeId = in.read_string();
					if (__typeId.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw (javax.ejb.CreateException) in.read_value((createExceptionClass != null ? createExceptionClass
								: (createExceptionClass = loadClass("javax.ejb.CreateException"))));
					} else {
						throw new UnexpectedException(__typeId);
					}
				} catch (RemarshalException __rmex) {
					// RemarshalException asks the client to resend, so the whole call is repeated
					// recursively.
					return create();
				} finally {
					// Runs on success and on every exception path so the reply stream goes back to
					// the ORB; in is still null when no reply was read.
					_releaseReply(in);
				}
			} catch (SystemException __sysex) {
				// CORBA system exceptions, such as communication failures, are converted to the
				// matching RemoteException subclass.
				throw Util.mapSystemException(__sysex);
			}
		} else {
			// Local path: asks the ORB for the servant and checks that it implements the home
			// interface.
			ServantObject so = _servant_preinvoke("create",
					homeClass != null ? homeClass : (homeClass = loadClass(
							"com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiatorHome")));
			// A null servant means local invocation is not possible now, so the call is repeated
			// and Util.isLocal chooses the path again.
			if (so == null)
				return create();
			try {
				// The result is copied so the caller shares no object state with the servant,
				// matching what a remote call would give.
				BulkAdaptationDeploymentInitiator __result = (BulkAdaptationDeploymentInitiator) Util
						.copyObject(((BulkAdaptationDeploymentInitiatorHome) so.servant).create(), _orb());
				return (BulkAdaptationDeploymentInitiator) __result;
			} catch (Throwable __ex) {
				// The thrown exception is copied too; CreateException is rethrown as declared, and
				// anything else goes through Util.wrapException into its client-side form.
				Throwable copy = (Throwable) Util.copyObject(__ex, _orb());
				if (copy instanceof javax.ejb.CreateException) {
					throw (javax.ejb.CreateException) copy;
				} else {
					throw Util.wrapException(copy);
				}
			} finally {
				// Pairs with _servant_preinvoke so the ORB can release the servant whether or not
				// the call threw.
				_servant_postinvoke(so);
			}
		}
	}

	public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = null;
					// The operation name follows the IDL attribute-getter form, because
					// EJBMetaData is exposed as a read-only attribute.
					out = _request("_get_EJBMetaData", true);
					in = (InputStream) _invoke(out);
					// EJBMetaData arrives as a value type, so read_value needs its class to
					// unmarshal it.
					EJBMetaData __result = (EJBMetaData) in.read_value((ejbMetaDataClass != null ? ejbMetaDataClass
							: (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))));
					return __result;
				} catch (ApplicationException __ex) {
					in = (InputStream) __ex.getInputStream();
					String __typeId = in.read_string();
					// Only RemoteException is declared here, so every application exception id
					// becomes UnexpectedException.
					throw new UnexpectedException(__typeId);
				} catch (RemarshalException __rmex) {
					return getEJBMetaData();
				} finally {
					_releaseReply(in);
				}
			} catch (SystemException __sysex) {
				throw Util.mapSystemException(__sysex);
			}
		} else {
			ServantObject so = _servant_preinvoke("_get_EJBMetaData",
					homeClass != null ? homeClass : (homeClass = loadClass(
							"com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiatorHome")));
			if (so == null)
				return getEJBMetaData();
			try {
				EJBMetaData __result = (EJBMetaData) Util
						.copyObject(((BulkAdaptationDeploymentInitiatorHome) so.servant).getEJBMetaData(), _orb());
				return (EJBMetaData) __result;
			} catch (Throwable __ex) {
				Throwable copy = (Throwable) Util.copyObject(__ex, _orb());
				throw Util.wrapException(copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	public HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = null;
					out = _request("_get_homeHandle", true);
					in = (InputStream) _invoke(out);
					// HomeHandle is an abstract interface, so the reply may hold either an object
					// reference or a value, and read_abstract_interface resolves which.
					HomeHandle __result = (HomeHandle) in.read_abstract_interface();
					return __result;
				} catch (ApplicationException __ex) {
					in = (InputStream) __ex.getInputStream();
					String __typeId = in.read_string();
					throw new UnexpectedException(__typeId);
				} catch (RemarshalException __rmex) {
					return getHomeHandle();
				} finally {
					_releaseReply(in);
				}
			} catch (SystemException __sysex) {
				throw Util.mapSystemException(__sysex);
			}
		} else {
			ServantObject so = _servant_preinvoke("_get_homeHandle",
					homeClass != null ? homeClass : (homeClass = loadClass(
							"com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiatorHome")));
			if (so == null)
				return getHomeHandle();
			try {
				HomeHandle __result = (HomeHandle) Util
						.copyObject(((BulkAdaptationDeploymentInitiatorHome) so.servant).getHomeHandle(), _orb());
				return (HomeHandle) __result;
			} catch (Throwable __ex) {
				Throwable copy = (Throwable) Util.copyObject(__ex, _orb());
				throw Util.wrapException(copy);
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	public void remove(Object primaryKey) throws java.rmi.RemoteException, RemoveException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = null;
					out = _request("remove__java_lang_Object", true);
					// The key is typed only as Object, so it is marshalled as a CORBA any that
					// carries its runtime type.
					Util.writeAny(out, primaryKey);
					// A void operation has no result to read; in stays null unless an application
					// exception supplies a stream.
					_invoke(out);
				} catch (ApplicationException __ex) {
					in = (InputStream) __ex.getInputStream();
					String __typeId = in.read_string();
					if (__typeId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) in.read_value((removeExceptionClass != null ? removeExceptionClass
								: (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
					} else {
						throw new UnexpectedException(__typeId);
					}
				} catch (RemarshalException __rmex) {
					// After the resent call returns, this method ends normally.
					remove(primaryKey);
				} finally {
					_releaseReply(in);
				}
			} catch (SystemException __sysex) {
				throw Util.mapSystemException(__sysex);
			}
		} else {
			ServantObject so = _servant_preinvoke("remove__java_lang_Object",
					homeClass != null ? homeClass : (homeClass = loadClass(
							"com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiatorHome")));
			if (so == null) {
				remove(primaryKey);
				return;
			}
			try {
				// The key is copied before the servant sees it, so changes the servant makes never
				// reach the caller's object.
				Object copy_primaryKey = Util.copyObject(primaryKey, _orb());
				((BulkAdaptationDeploymentInitiatorHome) so.servant).remove(copy_primaryKey);
			} catch (Throwable __ex) {
				Throwable copy = (Throwable) Util.copyObject(__ex, _orb());
				if (copy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) copy;
				} else {
					throw Util.wrapException(copy);
				}
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

	public void remove(Handle handle) throws java.rmi.RemoteException, RemoveException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = null;
					out = _request("remove__javax_ejb_Handle", true);
					// The handle is written as an abstract object, which becomes a reference or a
					// value depending on its runtime type.
					Util.writeAbstractObject(out, handle);
					_invoke(out);
				} catch (ApplicationException __ex) {
					in = (InputStream) __ex.getInputStream();
					String __typeId = in.read_string();
					if (__typeId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) in.read_value((removeExceptionClass != null ? removeExceptionClass
								: (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
					} else {
						throw new UnexpectedException(__typeId);
					}
				} catch (RemarshalException __rmex) {
					remove(handle);
				} finally {
					_releaseReply(in);
				}
			} catch (SystemException __sysex) {
				throw Util.mapSystemException(__sysex);
			}
		} else {
			ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle",
					homeClass != null ? homeClass : (homeClass = loadClass(
							"com.nokia.oss.mwsuite.adaptmgr.bulkdep.BulkAdaptationDeploymentInitiatorHome")));
			if (so == null) {
				remove(handle);
				return;
			}
			try {
				// As in the key overload, the handle is copied before the servant gets it.
				Handle copy_handle = (Handle) Util.copyObject(handle, _orb());
				((BulkAdaptationDeploymentInitiatorHome) so.servant).remove(copy_handle);
			} catch (Throwable __ex) {
				Throwable copy = (Throwable) Util.copyObject(__ex, _orb());
				if (copy instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) copy;
				} else {
					throw Util.wrapException(copy);
				}
			} finally {
				_servant_postinvoke(so);
			}
		}
	}

}

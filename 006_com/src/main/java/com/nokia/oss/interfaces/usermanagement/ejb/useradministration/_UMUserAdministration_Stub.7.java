package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

// RMI-IIOP stub for the user administration service: remote calls go over the ORB,
// colocated calls go straight to the servant with copied arguments and results.
public class _UMUserAdministration_Stub extends Stub 
	implements UMUserAdministration {
	/**
	 * Class objects are cached lazily in these fields; null means not looked up yet, and the first
	 * use fills the field in.
	 */
	static Class class$java$util$List;
	static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
	static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;

	/**
	 * The getter travels under the operation name "_get_allLocalAndExternalUserAccounts", the IDL
	 * attribute form of a getter that throws only RemoteException; the local path must use the
	 * same name.
	 */
	public java.util.List getAllLocalAndExternalUserAccounts()
		throws RemoteException {
		try {
		// Remote objects go through the ORB, while colocated ones skip marshalling and call the
		// servant directly below.
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					OutputStream outputstream = 
						_request("_get_allLocalAndExternalUserAccounts", true);
					// The true passed to _request means a reply is expected, so _invoke blocks
					// until the reply stream is returned.
					inputstream = (InputStream)this._invoke(outputstream);
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List = 
									_UMUserAdministration_Stub.class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					// The reply carries a user exception whose repository ID is read first; this
					// method declares none, so every ID ends as UnexpectedException.
					inputstream = (InputStream)applicationexception.getInputStream();
					String msg = inputstream.read_string();
					throw new UnexpectedException(msg);
				} catch (RemarshalException remarshalexception) {
					// The ORB asks for the request to be sent again, so the whole call is
					// repeated, including the local check.
					return getAllLocalAndExternalUserAccounts();
				} finally {
					// This runs on every exit; inputstream stays null when no reply stream was
					// obtained.
					_releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				// CORBA system exceptions become RemoteException so callers see only the declared
				// exceptions.
				throw Util.mapSystemException(systemexception);
			}
		} 
		// The operation name must match the one sent in the remote request above.
		ServantObject servantobject = 
			_servant_preinvoke("_get_allLocalAndExternalUserAccounts",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		// A null servant means the object can't be served locally now, so the call starts over and
		// may take the remote path.
		if (servantobject == null) {
			return getAllLocalAndExternalUserAccounts();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result =
				_umuseradministration.getAllLocalAndExternalUserAccounts();
			// The result is copied so the caller never shares a mutable list with the servant, as
			// it would not after marshalling.
			return (java.util.List) Util.copyObject(result, _orb());
		} catch (Throwable throwable) {
			// Exceptions are copied for the same reason before being wrapped as a remote failure.
			throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
		} finally {
			// Every successful _servant_preinvoke must be paired with this call, even when the
			// servant throws.
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * This getter declares UMException, so it is sent as the plain operation
	 * "getAllNonDefaultGroups" instead of an attribute read.
	 */
	public java.util.List getAllNonDefaultGroups() throws UMException,RemoteException {
		try {
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					OutputStream outputstream =
						_request("getAllNonDefaultGroups", true);
					inputstream =
						(InputStream)
							((org.omg.CORBA_2_3.portable.ObjectImpl) this)._invoke(outputstream);
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List =
									class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					// Only this repository ID is unmarshalled as a UMException; the ID has to be
					// read before the value that follows it in the stream.
					if (s.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))
						throw (UMException)
							inputstream.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null
									? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException =
										class$(
											"com.nokia.oss.interfaces.usermanagement.exceptions.UMException")
									: _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException));
					// Any other repository ID is a user exception this method doesn't declare.
					throw new UnexpectedException(s);
				} catch (RemarshalException remarshalexception) {
					return getAllNonDefaultGroups();
				} finally {
					this._releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				throw Util.mapSystemException(systemexception);
			}
		} 
		ServantObject servantobject =
			_servant_preinvoke("getAllNonDefaultGroups",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$(
							"com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		if (servantobject == null) {
			return getAllNonDefaultGroups();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result = _umuseradministration.getAllNonDefaultGroups();
			return (java.util.List) Util.copyObject(result,
					(org.omg.CORBA.ORB) _orb());
		} catch (Throwable throwable) {
			Throwable copied = (Throwable) Util.copyObject(throwable,
					(org.omg.CORBA.ORB) _orb());
			// A copied UMException is rethrown as it is, so local callers get the same declared
			// exception as remote ones; everything else is wrapped.
			if (copied instanceof UMException)
				throw (UMException) copied;
			throw Util.wrapException(copied);
		} finally {
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public java.util.List getAllUserAccounts()
		throws RemoteException {
		try {
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					// As above, the getter form uses the "_get_" attribute name on both paths.
					OutputStream outputstream = _request("_get_allUserAccounts", true);
					inputstream = (InputStream)this._invoke(outputstream);
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List =
									class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					throw new UnexpectedException(s);
				} catch (RemarshalException remarshalexception) {
					return getAllUserAccounts();
				} finally {
					this._releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				throw Util.mapSystemException(systemexception);
			}
		} 
		ServantObject servantobject =
			_servant_preinvoke("_get_allUserAccounts",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$(
							"com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		if (servantobject == null) {
			return getAllUserAccounts();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result = _umuseradministration.getAllUserAccounts();
			return (java.util.List) Util.copyObject(result,
					(org.omg.CORBA.ORB) _orb());
		} catch (Throwable throwable) {
			throw Util.wrapException((Throwable) Util.copyObject(throwable,
					(org.omg.CORBA.ORB) _orb()));
		} finally {
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * UMException is declared here too, so the name stays "getAllUserGroup" and the reply may
	 * carry that exception.
	 */
	public java.util.List getAllUserGroup()
		throws UMException, RemoteException {
		try {
		if (!Util.isLocal(this)) {
			try {
				InputStream inputstream = null;
				try {
					OutputStream outputstream =
						_request("getAllUserGroup", true);
					inputstream =
						(InputStream)
							((org.omg.CORBA_2_3.portable.ObjectImpl) this)._invoke(outputstream);
					return (List)
						inputstream.read_value(
							(class$java$util$List == null
								? _UMUserAdministration_Stub.class$java$util$List =
									class$("java.util.List")
								: _UMUserAdministration_Stub.class$java$util$List));
				} catch (ApplicationException applicationexception) {
					inputstream = (InputStream)applicationexception.getInputStream();
					String s = inputstream.read_string();
					if (s.equals("IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0"))
						throw (UMException)
							inputstream.read_value(
								(class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null
									? _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException =
										class$(
											"com.nokia.oss.interfaces.usermanagement.exceptions.UMException")
									: _UMUserAdministration_Stub.class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException));
					throw new UnexpectedException(s);
				} catch (RemarshalException remarshalexception) {
					return getAllUserGroup();
				} finally {
					this._releaseReply(inputstream);
				}
			} catch (SystemException systemexception) {
				throw Util.mapSystemException(systemexception);
			}
		} 
		ServantObject servantobject =
			_servant_preinvoke("getAllUserGroup",
				(class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null
					? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration =
						class$(
							"com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")
					: class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration));
		if (servantobject == null) {
			return getAllUserGroup();
		}
		try {
			UMUserAdministration _umuseradministration =
				(UMUserAdministration)servantobject.servant;
			java.util.List result = _umuseradministration.getAllUserGroup();
			return (java.util.List) Util.copyObject(result,
					(org.omg.CORBA.ORB) _orb());
		} catch (Throwable throwable) {
			Throwable copied = (Throwable) Util.copyObject(throwable,
					(org.omg.CORBA.ORB) _orb());
			// This keeps the local path in line with the remote one, where UMException is
			// unmarshalled and thrown unwrapped.
			if (copied instanceof UMException)
				throw (UMException) copied;
			throw Util.wrapException(copied);
		} finally {
			_servant_postinvoke(servantobject);
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}

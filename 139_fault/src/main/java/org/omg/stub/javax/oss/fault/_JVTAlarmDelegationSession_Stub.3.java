package org.omg.stub.javax.oss.fault;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.Handle;
import javax.oss.EventPropertyDescriptor;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// Stub for the JVT alarm delegation session. Each call goes either through a remote
// request or directly to a local servant.
public class _JVTAlarmDelegationSession_Stub extends Stub implements JVTAlarmDelegationSession {
	/**
	 * These hold Class objects for the types marshalled below. Each stays null until a call first
	 * needs it and fills it.
	 */
	static Class class$javax$oss$fault$JVTAlarmDelegationSession;
	static Class class$java$lang$String;
	static Class array$Ljava$lang$String;
	static Class class$javax$oss$EventPropertyDescriptor;
	static Class class$javax$oss$OssIllegalArgumentException;

	/**
	 * Reads the eventTypes attribute, through the "_get_" operation, from either the remote object
	 * or the local servant.
	 */
	public String[] getEventTypes() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_eventTypes", true));
						String[] tmp = (String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						// This method declares no application exception, so any id read here ends
						// as UnexpectedException.
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						// The ORB asked for the request to be sent again. The whole method runs
						// anew with the same arguments, and there is no retry count.
						return getEventTypes();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					// CORBA system errors reach the caller as RemoteException subtypes.
					throw Util.mapSystemException(sysErr);
				}
			} else {
				// The servant is used only if it is of this interface type. The Class is resolved
				// on first use and cached in the static field.
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_eventTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				// A null servant means the local object can't be used now. Calling the method
				// again re-runs the isLocal test, so the call may then go out as a remote request.
				if (_so == null) {
					return getEventTypes();
				}
				// Every successful preinvoke is paired with the postinvoke in finally, which runs
				// on return and on throw alike.
				try {
					// The result is copied through the ORB, so the caller gets a by-value copy as
					// a remote call would give, not the servant's own array.
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getEventTypes(), ((ObjectImpl) this)._orb());
					return (String[]) tmp;
				} catch (Throwable err) {
					// The thrown exception is copied for the same reason before it is mapped.
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			// passes the exception on unchanged, checked or not
			throw rethrow$(thrown);
		}
	}

	/**
	 * Asks for the descriptor of one event type. The type string is marshalled as a value.
	 * OssIllegalArgumentException reaches the caller unwrapped on both paths.
	 */
	public EventPropertyDescriptor getEventDescriptor(String eventType) throws OssIllegalArgumentException, RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						// Passing true means a reply is expected and will be read back.
						OutputStream out = (OutputStream) ((ObjectImpl) this)._request("getEventDescriptor", true);
						out.write_value(eventType, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
						in = (InputStream) ((ObjectImpl) this)._invoke(out);
						EventPropertyDescriptor tmp = (EventPropertyDescriptor) in.read_value(class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						// The reply starts with the repository id of the exception. Only this id
						// maps to OssIllegalArgumentException, whose body is then read as a value.
						// Any other id becomes UnexpectedException.
						if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
							throw (OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
						} else {
							throw new UnexpectedException(id);
						}
					} catch (RemarshalException reErr) {
						return getEventDescriptor(eventType);
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getEventDescriptor", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					return getEventDescriptor(eventType);
				}
				try {
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getEventDescriptor(eventType), ((ObjectImpl) this)._orb());
					return (EventPropertyDescriptor) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					// Only the declared exception passes through as it is. Anything else becomes
					// the exception a remote caller would see.
					if (clone instanceof OssIllegalArgumentException) {
						throw (OssIllegalArgumentException) clone;
					}
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Reads the handle attribute. Unlike the array getters, the result is read as an abstract
	 * interface rather than a value.
	 */
	public Handle getHandle() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_handle", true));
						// The handle is read as an abstract interface, so it may arrive as an
						// object reference or as a value.
						return (Handle) in.read_abstract_interface();
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						return getHandle();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_handle", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					return getHandle();
				}
				try {
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getHandle(), ((ObjectImpl) this)._orb());
					return (Handle) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public String[] getManagedEntityTypes() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_managedEntityTypes", true));
						String[] tmp = (String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						return getManagedEntityTypes();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_managedEntityTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					return getManagedEntityTypes();
				}
				try {
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getManagedEntityTypes(), ((ObjectImpl) this)._orb());
					return (String[]) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public String[] getNamedQueryTypes() throws RemoteException {
		try {
			InputStream in = null;
			if (!Util.isLocal(this)) {
				try {
					try {
						in = (InputStream) ((ObjectImpl) this)._invoke(((ObjectImpl) this)._request("_get_namedQueryTypes", true));
						String[] tmp = (String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
						return tmp;
					} catch (ApplicationException appErr) {
						in = (InputStream) appErr.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException reErr) {
						return getNamedQueryTypes();
					} finally {
						((ObjectImpl) this)._releaseReply(in);
					}
				} catch (SystemException sysErr) {
					throw Util.mapSystemException(sysErr);
				}
			} else {
				ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("_get_namedQueryTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
				if (_so == null) {
					return getNamedQueryTypes();
				}
				try {
					Object tmp = Util.copyObject(((JVTAlarmDelegationSession) _so.servant).getNamedQueryTypes(), ((ObjectImpl) this)._orb());
					return (String[]) tmp;
				} catch (Throwable err) {
					Throwable clone = (Throwable) Util.copyObject(err, ((ObjectImpl) this)._orb());
					throw Util.wrapException(clone);
				} finally {
					((ObjectImpl) this)._servant_postinvoke(_so);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

}

package org.omg.stub.javax.oss.trouble;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.Handle;
import javax.oss.EventPropertyDescriptor;
import javax.oss.OssIllegalArgumentException;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub for JVTTroubleTicketSession. Each call goes over IIOP when the target is remote, or
 * straight to the servant when it lives in this ORB.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

	/**
	 * Each Class field stays null until first needed, then is looked up by name once and reused.
	 */
	static Class class$javax$oss$trouble$JVTTroubleTicketSession;
	static Class class$java$lang$String;
	static Class array$Ljava$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$EventPropertyDescriptor;

	public EventPropertyDescriptor getEventDescriptor(String eventType)
		throws OssIllegalArgumentException, RemoteException
	{
		try {
			// Both paths keep pass-by-value: the remote path marshals, and the local path copies
			// arguments, results and exceptions.
			if (!Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// The operation name must match what the server dispatches on. True means
						// a reply is expected.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getEventDescriptor",true);
						_out.write_value(eventType,(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						return (EventPropertyDescriptor) _in.read_value((class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor"))));
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _exId = _in.read_string();
						// Only this repository id maps to the declared exception. Any other id
						// surfaces as UnexpectedException.
						if (_exId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
							throw (OssIllegalArgumentException) _in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
						else throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						// The ORB asked for the request to be sent again, so the whole call is
						// retried. There is no retry limit.
						return getEventDescriptor(eventType);
					} finally {
						// The reply is released on every exit, including when _in is still null.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					// CORBA system exceptions reach the caller as RemoteException subtypes.
					throw Util.mapSystemException(_sysex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventDescriptor",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				// A null servant means local dispatch is unavailable. The retry re-checks isLocal
				// and may go remote.
				if (_so == null) return getEventDescriptor(eventType);
				try {
					// The result is copied so the caller never shares the servant's object.
					return (EventPropertyDescriptor) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getEventDescriptor(eventType),_orb());
				} catch (Throwable _ex) {
					// The exception is copied too. Only the declared type is rethrown unchanged;
					// everything else is wrapped.
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					if (_exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException) _exCopy;
					else throw Util.wrapException(_exCopy);
				} finally {
					// Every successful preinvoke must be paired with postinvoke, even on failure.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// Every Throwable, declared or not, passes through rethrow$.
			throw rethrow$(undeclared$);
		}
	} // getEventDescriptor

	public String[] getEventTypes()
		throws RemoteException
	{
		try {
			if (!Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// A getter maps to an IDL attribute, so the request name is _get_ plus the
						// property name.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_eventTypes",true));
						return (String[]) _in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _exId = _in.read_string();
						// This method declares no application exceptions, so any reply id is
						// unexpected.
						throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						return getEventTypes();
					} finally {
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					throw Util.mapSystemException(_sysex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_eventTypes",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				if (_so == null) return getEventTypes();
				try {
					return (String[]) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getEventTypes(),_orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					throw Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	} // getEventTypes

	public Handle getHandle()
		throws RemoteException
	{
		try {
			if (!Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle",true));
						// A Handle travels as an abstract interface, not as a plain value type.
						return (Handle) _in.read_abstract_interface();
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _exId = _in.read_string();
						throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						return getHandle();
					} finally {
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					throw Util.mapSystemException(_sysex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				if (_so == null) return getHandle();
				try {
					return (Handle) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getHandle(),_orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					throw Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	} // getHandle

	public String[] getManagedEntityTypes()
		throws RemoteException
	{
		try {
			if (!Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_managedEntityTypes",true));
						return (String[]) _in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _exId = _in.read_string();
						throw new UnexpectedException(_exId);
					} catch (RemarshalException _rm) {
						return getManagedEntityTypes();
					} finally {
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _sysex) {
					throw Util.mapSystemException(_sysex);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_managedEntityTypes",(class$javax$oss$trouble$JVTTroubleTicketSession != null ? class$javax$oss$trouble$JVTTroubleTicketSession : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession"))));
				if (_so == null) return getManagedEntityTypes();
				try {
					return (String[]) Util.copyObject(((JVTTroubleTicketSession)_so.servant).getManagedEntityTypes(),_orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) Util.copyObject(_ex,_orb());
					throw Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	} // getManagedEntityTypes

}

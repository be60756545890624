package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.Comment;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTAlarmMonitorSession. Each method either marshals the call over IIOP or, when
 * the servant lives in the same ORB, invokes it directly with copy semantics.
 */
public class _JVTAlarmMonitorSession_Stub extends Stub implements JVTAlarmMonitorSession {

	/**
	 * These Class references are filled lazily on first use. Two threads racing here only repeat
	 * the same lookup.
	 */
	static Class class$javax$oss$fault$JVTAlarmMonitorSession;
	static Class class$java$lang$String;
	static Class class$javax$oss$OssIllegalArgumentException;
	static Class class$javax$oss$ManagedEntityValue;
	static Class class$javax$oss$NamedQueryValue;
	static Class class$javax$oss$fault$AlarmValue;
	static Class class$javax$oss$fault$Comment;

	public AlarmValue makeAlarmValue(java.lang.String arg0) throws OssIllegalArgumentException,RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The second argument is true because every operation here returns a value and
					// needs a reply.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeAlarmValue", true);
					_out.write_value(arg0, (Class) (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					return (AlarmValue)_in.read_value(class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// The repository id in the reply selects which declared exception to
					// unmarshal. Any other id becomes UnexpectedException.
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					// the ORB asked for the request to be sent again
					return makeAlarmValue(arg0);
				} finally {
					// This runs on every exit, including when _in is still null because _invoke
					// failed before a reply arrived.
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				// ORB system exceptions are mapped to RemoteException subclasses, so callers only
				// see the exceptions the interface declares.
				throw Util.mapSystemException(ex);
			}
		} else {
			// co-located servant: call it directly and copy the result
			ServantObject _so = _servant_preinvoke("makeAlarmValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			// A null ServantObject means the local servant can't be used. Calling the method again
			// rechecks isLocal and may take the remote path.
			if (_so == null) {
				return makeAlarmValue(arg0);
			}
			try {
				AlarmValue result = ((JVTAlarmMonitorSession) _so.servant).makeAlarmValue(arg0);
				// The result is copied so the caller gets the same pass-by-value semantics as a
				// remote call and shares no state with the servant.
				return (AlarmValue) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				// The exception is copied for the same reason. Only the declared
				// OssIllegalArgumentException is rethrown unchanged.
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				if (ex instanceof OssIllegalArgumentException)
					throw (OssIllegalArgumentException) ex;
				// Any other throwable is converted by Util so that undeclared checked exceptions
				// never escape.
				throw Util.wrapException(ex);
			} finally {
				// Every non-null preinvoke must be paired with postinvoke, whatever the outcome.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Declares no application exception, so any exception id in a reply ends as
	 * UnexpectedException.
	 */
	public Comment makeComment(java.lang.String arg0) throws RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeComment", true);
					_out.write_value(arg0, (Class) (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					return (Comment)_in.read_value(class$javax$oss$fault$Comment != null ? class$javax$oss$fault$Comment : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					// No user exception is expected here, so the id is reported as is.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					return makeComment(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("makeComment", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeComment(arg0);
			}
			try {
				Comment result = ((JVTAlarmMonitorSession) _so.servant).makeComment(arg0);
				return (Comment) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				// With no declared application exception, every servant throwable is converted by
				// Util.
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Same call pattern as makeAlarmValue, returning a ManagedEntityValue.
	 */
	public ManagedEntityValue makeManagedEntityValue(java.lang.String arg0) throws  OssIllegalArgumentException,RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeManagedEntityValue", true);
					_out.write_value(arg0,(Class) (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					return (ManagedEntityValue)_in.read_value(class$javax$oss$ManagedEntityValue!=null?class$javax$oss$ManagedEntityValue:(class$javax$oss$ManagedEntityValue=class$("javax.oss.ManagedEntityValue")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException: (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					return makeManagedEntityValue(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("makeManagedEntityValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession: (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeManagedEntityValue(arg0);
			}
			try {
				ManagedEntityValue result = ((JVTAlarmMonitorSession) _so.servant).makeManagedEntityValue(arg0);
				return (ManagedEntityValue) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				if (ex instanceof OssIllegalArgumentException)
					throw (OssIllegalArgumentException) ex;
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Same call pattern as makeAlarmValue, returning a NamedQueryValue.
	 */
	public NamedQueryValue makeNamedQueryValue(java.lang.String arg0) throws OssIllegalArgumentException,RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("makeNamedQueryValue", true);
					_out.write_value(arg0,(Class) (class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String=class$("java.lang.String"))));
					_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
					return (NamedQueryValue)_in.read_value(class$javax$oss$NamedQueryValue!=null?class$javax$oss$NamedQueryValue:(class$javax$oss$NamedQueryValue=class$("javax.oss.NamedQueryValue")));
				} catch (ApplicationException _ex) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
						throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
					throw new UnexpectedException(_id);
				} catch (RemarshalException _rm) {
					return makeNamedQueryValue(arg0);
				} finally {
					_releaseReply(_in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} else {
			ServantObject _so = _servant_preinvoke("makeNamedQueryValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
			if (_so == null) {
				return makeNamedQueryValue(arg0);
			}
			try {
				NamedQueryValue result = ((JVTAlarmMonitorSession) _so.servant).makeNamedQueryValue(arg0);
				return (NamedQueryValue) Util.copyObject(result, _orb());
			} catch (Throwable result) {
				Throwable ex = (Throwable) Util.copyObject(result, _orb());
				if (ex instanceof OssIllegalArgumentException)
					throw (OssIllegalArgumentException) ex;
				throw Util.wrapException(ex);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

}

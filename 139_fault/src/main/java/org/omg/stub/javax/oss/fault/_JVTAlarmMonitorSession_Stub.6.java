package org.omg.stub.javax.oss.fault;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.RemoveException;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTAlarmMonitorSession. Each call either goes over IIOP when the target is
 * remote, or goes straight to a servant in the same ORB, keeping pass-by-value rules through
 * copying.
 */
public class _JVTAlarmMonitorSession_Stub extends Stub implements JVTAlarmMonitorSession {

    /**
     * These class fields start null and are filled the first time a call needs them. If two
     * threads fill one at once, both store the same value.
     */
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;

    static Class class$javax$ejb$RemoveException;

    static Class class$java$lang$String;

    static Class class$javax$oss$OssIllegalArgumentException;

    static Class class$javax$oss$UpdateProcedureValue;

    static Class class$javax$oss$NamedQueryValue;

    static Class class$javax$oss$fault$TrackingRecord;

    public TrackingRecord makeTrackingRecord(String input0) throws RemoteException {
        // The remote path marshals the call. The local path calls the servant directly between
        // preinvoke and postinvoke.
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // Passing true asks for a reply, so the caller blocks in _invoke until the
                    // result or an exception comes back.
                    OutputStream _out = (OutputStream) _request("makeTrackingRecord", true);
                    _out.write_value(input0, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTAlarmMonitorSession_Stub.class$("java.lang.String")));
                    _in = (InputStream) _invoke(_out);
                    TrackingRecord _result = (TrackingRecord) _in.read_value(class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.TrackingRecord")));
                    return _result;
                } catch (ApplicationException _ex) {
                    // The reply stream begins with the repository id of the thrown exception. This
                    // method declares no application exception, so every id becomes an
                    // UnexpectedException.
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // A RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward. The same call is retried from the start.
                    return makeTrackingRecord(input0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into RemoteException subclasses, so callers
                // only see the declared types.
                throw Util.mapSystemException(ex);
            }
        } else {
            // A null result means the servant can't be used locally. The call then re-enters the
            // method and takes whichever path isLocal now reports.
            ServantObject so = this._servant_preinvoke("makeTrackingRecord", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) return makeTrackingRecord(input0);
            try {
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  // The result is copied so that caller and servant never share a mutable object,
                  // as they would not over the wire.
                  return (TrackingRecord) Util.copyObject(theServant.makeTrackingRecord(input0), _orb());
            } catch (Throwable _ex) {
                  // The exception is copied for the same reason. wrapException either rethrows
                  // unchecked throwables or wraps them in a RemoteException.
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  throw Util.wrapException(th);
            } finally {
                  // Every successful preinvoke has to be matched by a postinvoke, even when the
                  // servant throws.
                  this._servant_postinvoke(so);
            }
        }
    }

    public UpdateProcedureValue makeUpdateProcedureValue(String input0) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("makeUpdateProcedureValue", true);
                    _out.write_value(input0, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = _JVTAlarmMonitorSession_Stub.class$("java.lang.String")));
                    _in = (InputStream) _invoke(_out);
                    UpdateProcedureValue _result = (UpdateProcedureValue) _in.read_value(class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = _JVTAlarmMonitorSession_Stub.class$("javax.oss.UpdateProcedureValue")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    // The repository id has to match exactly. Any other id, including an unknown
                    // subclass, becomes an UnexpectedException.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    return makeUpdateProcedureValue(input0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("makeUpdateProcedureValue", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) return makeUpdateProcedureValue(input0);
            try {
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  return (UpdateProcedureValue) Util.copyObject(theServant.makeUpdateProcedureValue(input0), _orb());
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  // The declared checked exception reaches the caller as itself. Anything else is
                  // wrapped.
                  if (th instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) th;
                  throw Util.wrapException(th);
            } finally {
                  this._servant_postinvoke(so);
            }
        }
    }

    public NamedQueryResponse query(NamedQueryValue input0) throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("query", true);
                    _out.write_value(input0, class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue : (class$javax$oss$NamedQueryValue = _JVTAlarmMonitorSession_Stub.class$("javax.oss.NamedQueryValue")));
                    _in = (InputStream) _invoke(_out);
                    // The result is read as an abstract interface, so it may arrive either as an
                    // object reference or as a value.
                    NamedQueryResponse _result = (NamedQueryResponse) _in.read_abstract_interface();
                    return _result;
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = _JVTAlarmMonitorSession_Stub.class$("javax.oss.OssIllegalArgumentException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    return query(input0);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("query", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) return query(input0);
            try {
                  // The argument is copied before the servant sees it, so changes the servant
                  // makes do not reach the caller's object.
                  input0 = (NamedQueryValue) Util.copyObject(input0, _orb());
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  return (NamedQueryResponse) Util.copyObject(theServant.query(input0), _orb());
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  if (th instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) th;
                  throw Util.wrapException(th);
            } finally {
                  this._servant_postinvoke(so);
            }
        }
    }

    public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("remove", true);
                    // There is no result to read. The reply is only checked for exceptions.
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (RemoveException) _in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = _JVTAlarmMonitorSession_Stub.class$("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // The retry has no return value, so control falls through to the finally block
                    // after it completes.
                    remove();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = this._servant_preinvoke("remove", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) {
                  remove();
                  return;
            }
            try {
                  JVTAlarmMonitorSession theServant = (JVTAlarmMonitorSession)(so.servant);
                  // There is no return value to copy. Only a thrown exception needs copying.
                  theServant.remove();
            } catch (Throwable _ex) {
                  Throwable th = (Throwable) Util.copyObject(_ex, _orb());
                  if (th instanceof RemoveException)
                        throw (RemoveException) th;
                  throw Util.wrapException(th);
            } finally {
                 this._servant_postinvoke(so);
            }
        }
    }
}

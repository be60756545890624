package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.Comment;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.shared.alarm.AlarmSpecificInfo;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub for a remote session. Each call goes over IIOP when the target is remote, or straight to
 * the servant when it is in the same ORB. The local path copies results and exceptions so callers
 * see the same copy semantics either way. The String argument is not copied because it is
 * immutable.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession {

  @Override
  public AlarmSpecificInfo makeAlarmSpecificInfo(String arg0)
                                            throws RemoteException
  {
    try {
      // The loop ends only by return or throw. A RemarshalException or a missing local servant
      // restarts the call, and each pass checks again whether the target is local.
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              // True asks for a reply, which _invoke waits for before the result is read.
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeAlarmSpecificInfo", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              AlarmSpecificInfo ret = ((AlarmSpecificInfo)in.read_value((class$javax$oss$shared$alarm$AlarmSpecificInfo != null ? class$javax$oss$shared$alarm$AlarmSpecificInfo : (class$javax$oss$shared$alarm$AlarmSpecificInfo = class$("javax.oss.shared.alarm.AlarmSpecificInfo")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              // The reply starts with the repository id of the user exception. This method
              // declares none besides RemoteException, so every id becomes an UnexpectedException.
              String _id = in.read_string();
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            // CORBA system exceptions are mapped to the RemoteException family so callers handle
            // only the declared checked types.
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        // The servant can stop being usable locally between the isLocal check and here. A null
        // result then restarts the loop, which may take the remote path.
        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeAlarmSpecificInfo", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          AlarmSpecificInfo _result;
          _result = ((JVTAlarmMonitorSession)_so.servant).makeAlarmSpecificInfo(arg0);
          // The result is copied so the caller cannot change state the servant still holds, as a
          // remote call would allow.
          return (AlarmSpecificInfo)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          // The exception is copied for the same reason before being rethrown. Everything except a
          // declared exception goes through wrapException, so no unexpected checked exception
          // escapes this method.
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          throw javax.rmi.CORBA.Util.wrapException(_exception);
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeAlarmSpecificInfo

  @Override
  public AlarmValue makeAlarmValue(String arg0)
                            throws OssIllegalArgumentException,
                                   RemoteException
  {
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeAlarmValue", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              AlarmValue ret = ((AlarmValue)in.read_value((class$javax$oss$fault$AlarmValue != null ? class$javax$oss$fault$AlarmValue : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
// Only this id maps to the declared exception, whose value follows the id in the stream. Any other
// id falls through to UnexpectedException.
if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeAlarmValue", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          AlarmValue _result;
          _result = ((JVTAlarmMonitorSession)_so.servant).makeAlarmValue(arg0);
          return (AlarmValue)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          // The declared exception is rethrown as it is, after the copy. Every other throwable is
          // wrapped.
          if (_exception instanceof OssIllegalArgumentException) {
             throw (OssIllegalArgumentException)_exception;
          } else {
             throw javax.rmi.CORBA.Util.wrapException(_exception);
          }
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeAlarmValue

  @Override
  public Comment makeComment(String arg0)
                      throws RemoteException
  {
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeComment", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              Comment ret = ((Comment)in.read_value((class$javax$oss$fault$Comment != null ? class$javax$oss$fault$Comment : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeComment", (class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          Comment _result;
          _result = ((JVTAlarmMonitorSession)_so.servant).makeComment(arg0);
          return (Comment)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          throw javax.rmi.CORBA.Util.wrapException(_exception);
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeComment

  @Override
  public ManagedEntityValue makeManagedEntityValue(String arg0)
                                            throws OssIllegalArgumentException,
                                                   RemoteException
  {
    try {
      while (true) {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          InputStream in = null;
          try {
            try {
              OutputStream out = (OutputStream)((ObjectImpl) this)._request("makeManagedEntityValue", true);
              out.write_value(arg0, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
              in = (InputStream)((ObjectImpl) this)._invoke(out);
              ManagedEntityValue ret = ((ManagedEntityValue)in.read_value((class$javax$oss$ManagedEntityValue != null ? class$javax$oss$ManagedEntityValue : (class$javax$oss$ManagedEntityValue = class$("javax.oss.ManagedEntityValue")))));
              return ret;
            } catch (ApplicationException _ex) {
              in = (InputStream)_ex.getInputStream();
              String _id = in.read_string();
if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                throw (OssIllegalArgumentException)in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
              throw new UnexpectedException(_id);
            }
          } catch (RemarshalException _rx) {
            // the request has to be sent again
            continue;
          } catch (SystemException _sx) {
            throw javax.rmi.CORBA.Util.mapSystemException(_sx);
          } finally {
            ((ObjectImpl) this)._releaseReply(in);
          }
        }

        // Unlike the other methods, the expected type given here is the subinterface. The servant
        // is then cast to that subinterface, because makeManagedEntityValue is called through it.
        ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("makeManagedEntityValue", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
        if (_so == null) {
          // no local servant available, start over
          continue;
        }

        try {
          ManagedEntityValue _result;
          _result = ((JVTNokiaAlarmMonitorSession)_so.servant).makeManagedEntityValue(arg0);
          return (ManagedEntityValue)javax.rmi.CORBA.Util.copyObject(_result, ((ObjectImpl) this)._orb());
        } catch (Throwable _ex) {
          Throwable _exception = (Throwable)javax.rmi.CORBA.Util.copyObject(_ex, ((ObjectImpl) this)._orb());
          if (_exception instanceof OssIllegalArgumentException) {
             throw (OssIllegalArgumentException)_exception;
          } else {
             throw javax.rmi.CORBA.Util.wrapException(_exception);
          }
        } finally {
          ((ObjectImpl) this)._servant_postinvoke(_so);
        }
      } // while
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  } // makeManagedEntityValue

  /**
   * Class objects used for marshalling, filled in on first use by the conditional lookups in each
   * method and reused after that.
   */
  static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;

  static Class class$java$lang$String;

  static Class class$javax$oss$OssIllegalArgumentException;

  static Class class$javax$oss$ManagedEntityValue;

  static Class class$javax$oss$fault$AlarmValue;

  static Class class$javax$oss$fault$JVTAlarmMonitorSession;

  static Class class$javax$oss$fault$Comment;

  static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;

};

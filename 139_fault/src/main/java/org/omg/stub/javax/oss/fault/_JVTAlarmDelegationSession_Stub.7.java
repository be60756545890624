package org.omg.stub.javax.oss.fault;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.RemoveException;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmDelegationID;
import javax.oss.fault.AlarmDelegationResult;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.oss.fault.OssAlarmDelegationIDMismatchException;
import javax.oss.fault.OssAlarmDelegationRefusedException;
import javax.oss.fault.OssAlarmDelegationSecurityException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/*
 * CORBA client stub for the JVT alarm delegation session.
 * Each call either invokes the remote object or, when local, calls the servant
 * directly, and maps returned or thrown exceptions back to their Java types.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub implements JVTAlarmDelegationSession {
    /**
     * Each of these Class fields starts null and is filled the first time one of the conditional
     * expressions below needs it. Later calls reuse the cached value instead of resolving the
     * class by name again.
     */
    static Class class$javax$oss$fault$JVTAlarmDelegationSession;
    static Class class$javax$ejb$RemoveException;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$fault$AlarmDelegationResult;
    static Class class$javax$oss$fault$OssAlarmDelegationRefusedException;
    static Class class$javax$oss$fault$OssAlarmDelegationSecurityException;
    static Class class$javax$oss$fault$AlarmDelegationID;
    static Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException;

    /**
     * Sends a named query to the session. The call goes remote or local depending on whether the
     * target lives in this ORB.
     */
    public NamedQueryResponse query(NamedQueryValue _arg0) throws OssIllegalArgumentException, RemoteException {
     try {
      // When the target is not local, the argument is marshalled onto a request. Otherwise the
      // servant is called directly.
      if(!Util.isLocal(this)) {
          try {
              InputStream in = null;
              try {
                  // The true flag asks for a reply, so the call waits for a result or an
                  // exception.
                  OutputStream _out = (OutputStream) this._request("query", true);
                  _out.write_value(_arg0,
                                   class$javax$oss$NamedQueryValue != null ? class$javax$oss$NamedQueryValue :
                                   (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                  in = (InputStream) this._invoke(_out);
                  // The result is read as an abstract interface, so it may arrive as either an
                  // object reference or a value. Reads must match the order in which the server
                  // wrote them.
                  NamedQueryResponse _result = (NamedQueryResponse) in.read_abstract_interface();
                  return _result;
              } catch(ApplicationException _ax) {
                  in = (InputStream) _ax.getInputStream();
                  // An application exception reply begins with the repository ID string, followed
                  // by the exception value. IDs follow the Java-to-IDL naming, where a trailing
                  // "Exception" becomes "Ex".
                  String _id = in.read_string();
                  if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException) in.read_value(
                              class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException :
                              (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  // Any ID not declared by this method surfaces as an UnexpectedException carrying
                  // that ID.
                  throw new UnexpectedException(_id);
              } catch(RemarshalException _rx) {
                  // The ORB asks for the request to be sent again, so the whole call is repeated
                  // from the start.
                  return this.query(_arg0);
              } finally {
                  // This runs on every exit path. The stream is still null if the failure came
                  // before a reply arrived.
                  this._releaseReply(in);
              }
          } catch(SystemException _sx) {
              // CORBA system exceptions are converted to their RMI counterparts before reaching
              // the caller.
              throw Util.mapSystemException(_sx);
          }
      } else {
          ServantObject so = this._servant_preinvoke("query",
                                   class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession :
                                   (class$javax$oss$fault$JVTAlarmDelegationSession =
                                    class$("javax.oss.fault.JVTAlarmDelegationSession")));
          // A null result means the servant cannot be used locally for this call, so the call
          // starts over from the top.
          if(so == null) {
              return this.query(_arg0);
          }
          try {
              // The argument is copied so the servant never shares the caller's object. The result
              // is copied back for the same reason, keeping pass-by-value semantics as in the
              // remote path.
              NamedQueryValue _copy_arg0 = (NamedQueryValue) Util.copyObject(_arg0, this._orb());
              NamedQueryResponse _result = ((JVTAlarmDelegationSession) so.servant).query(_copy_arg0);
              return (NamedQueryResponse) Util.copyObject(_result, this._orb());
          } catch(Throwable _ex) {
              // Thrown exceptions are copied too. Declared types are rethrown as they are, and
              // anything else is wrapped into a client-side exception.
              Throwable _tex = (Throwable) Util.copyObject(_ex, this._orb());
              if (_tex instanceof javax.oss.OssIllegalArgumentException) {
                  throw (javax.oss.OssIllegalArgumentException) _tex;
              }
              throw Util.wrapException(_tex);
          } finally {
              // This pairs with the preinvoke call and must run even when the servant throws.
              this._servant_postinvoke(so);
          }
      }
     } catch(Throwable undeclared$) {
         throw rethrow$(undeclared$);
     }
  }

    /**
     * Removes the session. With no argument or result, nothing is written or copied, and
     * RemoveException is the only declared application exception.
     */
    public void remove() throws RemoteException, RemoveException {
      if(!Util.isLocal(this)) {
          try {
              InputStream in = null;
              try {
                  this._invoke(this._request("remove", true));
                  return;
              } catch(ApplicationException _ax) {
                  in = (InputStream) _ax.getInputStream();
                  String _id = in.read_string();
                  if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                      throw (RemoveException) in.read_value(
                              class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException :
                              (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                  throw new UnexpectedException(_id);
              } catch(RemarshalException _rx) {
                  this.remove();
                  return;
              } finally {
                  this._releaseReply(in);
              }
          } catch(SystemException _sx) {
              throw Util.mapSystemException(_sx);
          }
      } else {
          ServantObject so = this._servant_preinvoke("remove",
                                   class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession :
                                   (class$javax$oss$fault$JVTAlarmDelegationSession =
                                    class$("javax.oss.fault.JVTAlarmDelegationSession")));
          if(so == null) {
              this.remove();
              return;
          }
          try {
              ((JVTAlarmDelegationSession) so.servant).remove();
          } catch(Throwable _ex) {
              Throwable _tex = (Throwable) Util.copyObject(_ex, this._orb());
              if (_tex instanceof javax.ejb.RemoveException) {
                  throw (javax.ejb.RemoveException) _tex;
              }
              throw Util.wrapException(_tex);
          } finally {
              this._servant_postinvoke(so);
          }
      }
  }

    /**
     * Renews the delegation lease for the given ID. Four application exceptions are declared and
     * preserved on both the remote and the local path.
     */
    public AlarmDelegationResult renewDelegationLease(AlarmDelegationID _arg0) throws RemoteException, OssAlarmDelegationIDMismatchException, OssIllegalArgumentException, OssAlarmDelegationRefusedException, OssAlarmDelegationSecurityException {
     try {
      if(!Util.isLocal(this)) {
          try {
              InputStream in = null;
              try {
                  OutputStream _out = (OutputStream) this._request("renewDelegationLease", true);
                  _out.write_value(_arg0,
                                   class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID :
                                   (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                  in = (InputStream) this._invoke(_out);
                  AlarmDelegationResult _result = (AlarmDelegationResult) in.read_value(
                                                          class$javax$oss$fault$AlarmDelegationResult != null ? class$javax$oss$fault$AlarmDelegationResult :
                                                          (class$javax$oss$fault$AlarmDelegationResult =
                                                           class$("javax.oss.fault.AlarmDelegationResult")));
                  return _result;
              } catch(ApplicationException _ax) {
                  in = (InputStream) _ax.getInputStream();
                  String _id = in.read_string();
                  // Matching is by exact repository ID, so the order of these tests does not
                  // affect which exception is chosen.
                  if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0"))
                      throw (OssAlarmDelegationIDMismatchException) in.read_value(
                              class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException :
                              (class$javax$oss$fault$OssAlarmDelegationIDMismatchException =
                               class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                  if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                      throw (OssIllegalArgumentException) in.read_value(
                              class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException :
                              (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                  if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegationRefusedEx:1.0"))
                      throw (OssAlarmDelegationRefusedException) in.read_value(
                              class$javax$oss$fault$OssAlarmDelegationRefusedException != null ? class$javax$oss$fault$OssAlarmDelegationRefusedException :
                              (class$javax$oss$fault$OssAlarmDelegationRefusedException =
                               class$("javax.oss.fault.OssAlarmDelegationRefusedException")));
                  if(_id.equals("IDL:javax/oss/fault/OssAlarmDelegationSecurityEx:1.0"))
                      throw (OssAlarmDelegationSecurityException) in.read_value(
                              class$javax$oss$fault$OssAlarmDelegationSecurityException != null ? class$javax$oss$fault$OssAlarmDelegationSecurityException :
                              (class$javax$oss$fault$OssAlarmDelegationSecurityException =
                               class$("javax.oss.fault.OssAlarmDelegationSecurityException")));
                  throw new UnexpectedException(_id);
              } catch(RemarshalException _rx) {
                  return this.renewDelegationLease(_arg0);
              } finally {
                  this._releaseReply(in);
              }
          } catch(SystemException _sx) {
              throw Util.mapSystemException(_sx);
          }
      } else {
          ServantObject so = this._servant_preinvoke("renewDelegationLease",
                                   class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession :
                                   (class$javax$oss$fault$JVTAlarmDelegationSession =
                                    class$("javax.oss.fault.JVTAlarmDelegationSession")));
          if(so == null) {
              return this.renewDelegationLease(_arg0);
          }
          try {
              // The ID is copied before the servant sees it, so changes made by the servant stay
              // on its side.
              AlarmDelegationID _copy_arg0 = (AlarmDelegationID) Util.copyObject(_arg0, this._orb());
              AlarmDelegationResult _result = ((JVTAlarmDelegationSession) so.servant).renewDelegationLease(_copy_arg0);
              return (AlarmDelegationResult) Util.copyObject(_result, this._orb());
          } catch(Throwable _ex) {
              Throwable _tex = (Throwable) Util.copyObject(_ex, this._orb());
              // instanceof also matches subclasses, so the first matching branch decides the
              // thrown type.
              if (_tex instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                  throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) _tex;
              } else if (_tex instanceof javax.oss.OssIllegalArgumentException) {
                  throw (javax.oss.OssIllegalArgumentException) _tex;
              } else if (_tex instanceof javax.oss.fault.OssAlarmDelegationRefusedException) {
                  throw (javax.oss.fault.OssAlarmDelegationRefusedException) _tex;
              } else if (_tex instanceof javax.oss.fault.OssAlarmDelegationSecurityException) {
                  throw (javax.oss.fault.OssAlarmDelegationSecurityException) _tex;
              }
              throw Util.wrapException(_tex);
          } finally {
              this._servant_postinvoke(so);
          }
      }
     } catch(Throwable undeclared$) {
         throw rethrow$(undeclared$);
     }
  }
}

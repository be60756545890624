package org.omg.stub.javax.oss.fault;

/**
 * RMI-IIOP stub for {@link javax.oss.fault.JVTAlarmDelegationSession}. This part holds the remote
 * methods that create alarm delegation requests, alarm specific info, alarm values and comments.
 */
public class _JVTAlarmDelegationSession_Stub extends javax.rmi.CORBA.Stub implements javax.oss.fault.JVTAlarmDelegationSession {

    // Lazily resolved class objects, looked up through class$
    static Class class$javax$oss$fault$JVTAlarmDelegationSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$fault$AlarmValue;
    static Class class$javax$oss$fault$AlarmDelegationRequest;
    static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;
    static Class class$javax$oss$fault$Comment;

    /**
     * Takes the in-process shortcut when Util.isLocal holds and otherwise sends a two-way IIOP
     * request. Both paths return a value the caller does not share with the servant.
     */
    public javax.oss.fault.AlarmDelegationRequest makeAlarmDelegationRequest() throws java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            // Starts null so the finally block can run even when _request or _invoke fails before
            // any reply stream exists.
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                // The operation name must match the one the server side dispatches on. The true
                // flag asks for a reply.
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeAlarmDelegationRequest", true);
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                return (javax.oss.fault.AlarmDelegationRequest)$in.read_value(class$javax$oss$fault$AlarmDelegationRequest != null
                        ? class$javax$oss$fault$AlarmDelegationRequest
                        : (class$javax$oss$fault$AlarmDelegationRequest = class$("javax.oss.fault.AlarmDelegationRequest")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                // A user-exception reply begins with the exception's repository id string.
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                // This operation declares no user exceptions, so any id that arrives is reported
                // as unexpected.
                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // RemarshalException means the ORB wants the request sent again. Calling the
                // method anew rebuilds the output stream from the start, with no retry limit.
                return makeAlarmDelegationRequest();
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            // CORBA system exceptions become java.rmi.RemoteException subclasses, which fits the
            // throws clause.
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeAlarmDelegationRequest", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        // A null ServantObject means the local servant cannot serve this call.
                        // Recursing re-checks isLocal and may then take the remote path.
                        return makeAlarmDelegationRequest();
                    }

                    try {
                        // copyObject keeps pass-by-value semantics in-process, so the caller sees
                        // the same isolation it would get over the wire.
                        return (javax.oss.fault.AlarmDelegationRequest)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeAlarmDelegationRequest(), _orb());
                    } catch (Throwable ex) {
                        // The thrown exception is copied too, for the same isolation.
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        // Every _servant_preinvoke that returned a servant must be matched by
                        // _servant_postinvoke, including when the servant throws.
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                // Everything that leaves the method, mapped RemoteExceptions included, goes
                // through rethrow$.
                throw rethrow$($e);
            }
    }
    /**
     * Same remote and local paths as makeAlarmDelegationRequest, with msg marshalled first.
     */
    public javax.oss.shared.alarm.AlarmSpecificInfo makeAlarmSpecificInfo(java.lang.String msg) throws java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeAlarmSpecificInfo", true);
                // The String is written as a value type, so its class must be passed along with
                // it.
                $out.write_value(msg, class$java$lang$String != null
                        ? class$java$lang$String
                        : (class$java$lang$String = class$("java.lang.String")));
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                return (javax.oss.shared.alarm.AlarmSpecificInfo)$in.read_value(class$javax$oss$shared$alarm$AlarmSpecificInfo != null
                        ? class$javax$oss$shared$alarm$AlarmSpecificInfo
                        : (class$javax$oss$shared$alarm$AlarmSpecificInfo = class$("javax.oss.shared.alarm.AlarmSpecificInfo")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // A retry resends the same msg argument.
                return makeAlarmSpecificInfo(msg);
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeAlarmSpecificInfo", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        return makeAlarmSpecificInfo(msg);
                    }

                    try {
                        return (javax.oss.shared.alarm.AlarmSpecificInfo)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeAlarmSpecificInfo(msg), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }
    /**
     * Unlike the other methods here, this one lets the declared OssIllegalArgumentException
     * through on both paths.
     */
    public javax.oss.fault.AlarmValue makeAlarmValue(java.lang.String message) throws javax.oss.OssIllegalArgumentException,java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeAlarmValue", true);
                $out.write_value(message, class$java$lang$String != null
                        ? class$java$lang$String
                        : (class$java$lang$String = class$("java.lang.String")));
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                return (javax.oss.fault.AlarmValue)$in.read_value(class$javax$oss$fault$AlarmValue != null
                        ? class$javax$oss$fault$AlarmValue
                        : (class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                // Only OssIllegalArgumentException is decoded from the reply. Its repository id
                // uses the IDL-mapped name ending in "Ex", so this literal must match what the
                // server writes. Any other id becomes an UnexpectedException carrying that id.
                if ($_id.equals ("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                    throw (javax.oss.OssIllegalArgumentException)$in.read_value(class$javax$oss$OssIllegalArgumentException != null
                            ? class$javax$oss$OssIllegalArgumentException
                            : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                }

                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return makeAlarmValue(message);
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeAlarmValue", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        return makeAlarmValue(message);
                    }

                    try {
                        return (javax.oss.fault.AlarmValue)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeAlarmValue(message), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        // The declared exception is rethrown as is, after copying, so callers can
                        // catch it directly. Everything else goes through wrapException.
                        if (exCopy instanceof javax.oss.OssIllegalArgumentException) {
                            throw (javax.oss.OssIllegalArgumentException)exCopy;
                        }

                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }
    /**
     * Same remote and local paths as makeAlarmSpecificInfo, with the comment text as the only
     * argument.
     */
    public javax.oss.fault.Comment makeComment(java.lang.String comment) throws java.rmi.RemoteException {
            try {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
        try {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("makeComment", true);
                $out.write_value(comment, class$java$lang$String != null
                        ? class$java$lang$String
                        : (class$java$lang$String = class$("java.lang.String")));
                $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                return (javax.oss.fault.Comment)$in.read_value(class$javax$oss$fault$Comment != null
                        ? class$javax$oss$fault$Comment
                        : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
                String $_id = $in.read_string ();
                throw new java.rmi.UnexpectedException ($_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return makeComment(comment);
            } finally {
                this._releaseReply($in);
            }
        } catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
                } else {
                    org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("makeComment", class$javax$oss$fault$JVTAlarmDelegationSession != null
                            ? class$javax$oss$fault$JVTAlarmDelegationSession
                            : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                    if (so == null) {
                        return makeComment(comment);
                    }

                    try {
                        return (javax.oss.fault.Comment)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmDelegationSession) so.servant).makeComment(comment), _orb());
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            } catch(Throwable $e) {
                throw rethrow$($e);
            }
    }
}

package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTNokiaAlarmMonitorSession. Each method marshals the call over IIOP when the
 * target is remote, or calls the in-process servant directly when it is local.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession {
    /**
     * Each Class field is filled by the first call that needs it and reused afterwards. Every use
     * goes through the same null check before assigning.
     */
    static Class array$Ljava$lang$String;
    static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;
    static Class class$javax$oss$fault$TrackingRecord;

    @Override
    public NamedQueryValue makeNamedQueryValue(String s) throws OssIllegalArgumentException, RemoteException {
        try {
            // The loop repeats the call when the ORB asks for a remarshal. It also repeats when no
            // local servant can be obtained, so isLocal is checked again on the next pass.
            while (true) {
                // isLocal is asked on every pass rather than once, because the answer can change
                // between a failed local attempt and the retry.
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // Passing true means a reply is expected, so _invoke blocks until the
                            // reply or an exception arrives.
                            OutputStream out = (OutputStream) this._request("makeNamedQueryValue", true);
                            out.write_value(s,
                                    class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            return (NamedQueryValue) in.read_value(class$javax$oss$NamedQueryValue != null
                                    ? class$javax$oss$NamedQueryValue
                                    : (class$javax$oss$NamedQueryValue = class$("javax.oss.NamedQueryValue")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            // The exception stream starts with the repository id. That id is the
                            // only thing used to pick the exception type.
                            String id = in.read_string();
                            // Only this repository id maps to the declared exception. Any other id
                            // is reported as UnexpectedException rather than being read as a
                            // value.
                            if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) in.read_value(
                                        class$javax$oss$OssIllegalArgumentException != null
                                                ? class$javax$oss$OssIllegalArgumentException
                                                : (class$javax$oss$OssIllegalArgumentException = class$(
                                                        "javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        // CORBA system exceptions surface to callers as RemoteException
                        // subclasses, not raw ORB exceptions.
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        // The reply is released on every exit path, including retries. `in` is
                        // still null if the request failed before a reply stream existed.
                        this._releaseReply(in);
                    }
                }
                ServantObject servantObject = this._servant_preinvoke("makeNamedQueryValue",
                        class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null
                                ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
                                : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$(
                                        "com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                // A null servant means local dispatch is not available right now. The loop then
                // goes back and may take the remote path.
                if (servantObject != null) {
                    try {
                        // The result is copied through the ORB so the caller gets by-value
                        // semantics, as if the call had crossed the wire. Without the copy, caller
                        // and servant would share mutable state.
                        return (NamedQueryValue) javax.rmi.CORBA.Util.copyObject(
                                ((JVTNokiaAlarmMonitorSession) servantObject.servant).makeNamedQueryValue(s),
                                this._orb());
                    } catch (Throwable thrown) {
                        // The exception is copied for the same reason, before its type is tested.
                        Throwable copied = (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb());
                        // Only the declared application exception is rethrown as is. Anything else
                        // is wrapped by Util.wrapException.
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException) copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    } finally {
                        // Every successful _servant_preinvoke is paired with _servant_postinvoke,
                        // even when the servant throws.
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public TrackingRecord makeTrackingRecord(String s) throws RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("makeTrackingRecord", true);
                            out.write_value(s,
                                    class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            return (TrackingRecord) in.read_value(class$javax$oss$fault$TrackingRecord != null
                                    ? class$javax$oss$fault$TrackingRecord
                                    : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            // makeTrackingRecord declares no application exception, so every
                            // application exception id ends up as UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                // The class passed here is JVTAlarmMonitorSession, which matches the type the
                // servant is cast to below.
                ServantObject servantObject = this._servant_preinvoke("makeTrackingRecord",
                        class$javax$oss$fault$JVTAlarmMonitorSession != null
                                ? class$javax$oss$fault$JVTAlarmMonitorSession
                                : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                                        "javax.oss.fault.JVTAlarmMonitorSession")));
                if (servantObject != null) {
                    try {
                        return (TrackingRecord) javax.rmi.CORBA.Util.copyObject(
                                ((JVTAlarmMonitorSession) servantObject.servant).makeTrackingRecord(s), this._orb());
                    } catch (Throwable thrown) {
                        // No checked application exception is declared here, so every servant
                        // exception is wrapped after copying.
                        throw javax.rmi.CORBA.Util.wrapException(
                                (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public UpdateProcedureValue makeUpdateProcedureValue(String s)
            throws OssIllegalArgumentException, RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("makeUpdateProcedureValue", true);
                            out.write_value(s,
                                    class$java$lang$String != null ? class$java$lang$String
                                            : (class$java$lang$String = class$("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            return (UpdateProcedureValue) in.read_value(class$javax$oss$UpdateProcedureValue != null
                                    ? class$javax$oss$UpdateProcedureValue
                                    : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException) in.read_value(
                                        class$javax$oss$OssIllegalArgumentException != null
                                                ? class$javax$oss$OssIllegalArgumentException
                                                : (class$javax$oss$OssIllegalArgumentException = class$(
                                                        "javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                // The class passed here is JVTSessionRemoteBusiness, which matches the type the
                // servant is cast to below.
                ServantObject servantObject = this._servant_preinvoke("makeUpdateProcedureValue",
                        class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness
                                : (class$javax$oss$JVTSessionRemoteBusiness = class$(
                                        "javax.oss.JVTSessionRemoteBusiness")));
                if (servantObject != null) {
                    try {
                        return (UpdateProcedureValue) javax.rmi.CORBA.Util.copyObject(
                                ((JVTSessionRemoteBusiness) servantObject.servant).makeUpdateProcedureValue(s),
                                this._orb());
                    } catch (Throwable thrown) {
                        // The copied exception is tested against the declared type, just as in
                        // makeNamedQueryValue.
                        Throwable copied = (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb());
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException) copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String[] minMaxPollingIntervalsFMClient() throws RemoteException {
        try {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            in = (InputStream) this._invoke(this._request("minMaxPollingIntervalsFMClient", true));
                            // "[Ljava.lang.String;" is the JVM binary name of String[], so the
                            // reply is read as a String array value.
                            return (String[]) in.read_value(array$Ljava$lang$String != null
                                    ? array$Ljava$lang$String
                                    : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String id = in.read_string();
                            // No application exception is declared, so any id read here becomes
                            // UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException remarshalException) {
                            // the request has to be sent again
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw javax.rmi.CORBA.Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
                ServantObject servantObject = this._servant_preinvoke("minMaxPollingIntervalsFMClient",
                        class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null
                                ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession
                                : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$(
                                        "com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servantObject != null) {
                    try {
                        // The array is copied, so changes the caller makes never reach the
                        // servant's array.
                        return (String[]) javax.rmi.CORBA.Util.copyObject(
                                ((JVTNokiaAlarmMonitorSession) servantObject.servant).minMaxPollingIntervalsFMClient(),
                                this._orb());
                    } catch (Throwable thrown) {
                        throw javax.rmi.CORBA.Util.wrapException(
                                (Throwable) javax.rmi.CORBA.Util.copyObject(thrown, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}

package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.Comment;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for JVTNokiaAlarmMonitorSession. Each call goes over IIOP when the target is remote,
 * or straight to a servant in the same ORB, with arguments, results and exceptions copied so both
 * paths keep by-value semantics.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession {
    /**
     * Class objects are looked up on first use and cached here. Two threads racing only repeat the
     * lookup and store the same Class.
     */
    static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;
    static Class array$Ljavax$oss$fault$AlarmKey;
    static Class class$javax$oss$fault$TrackingRecord;
    static Class array$Ljavax$oss$fault$AlarmKeyResult;
    static Class class$javax$oss$fault$OssAlarmDelegatedException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$oss$fault$Comment;
    
    /**
     * Asks the server to clear the given alarms. It returns one AlarmKeyResult per outcome and
     * raises OssIllegalArgumentException as itself.
     */
    public AlarmKeyResult[] tryClearAlarms(final AlarmKey[] keys, final String s, final String s2) throws OssIllegalArgumentException, RemoteException {
        try {
            // Loops again when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream response = null;
                    try {
                        // true marks a two-way call that waits for a reply.
                        final OutputStream request = (OutputStream)super._request("tryClearAlarms", true);
                        // Arguments are written in declaration order (keys, s, s2). The server
                        // reads them in that order, so the order must not change.
                        request.write_value(cast_array(keys), (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        request.write_value(s, (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String : (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String = class$("java.lang.String")));
                        request.write_value(s2, (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String : (_JVTNokiaAlarmMonitorSession_Stub.class$java$lang$String = class$("java.lang.String")));
                        response = (InputStream)super._invoke(request);
                        return (AlarmKeyResult[])response.read_value((_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    }
                    catch (ApplicationException ex) {
                        try {
                            // A user exception reply starts with the exception's repository id.
                            // The id must be read before the value, which is read with the
                            // matching class.
                            response = (InputStream)ex.getInputStream();
                            final String repositoryId = response.read_string();
                            // The id must match the one the server writes for this exception
                            // exactly. A mismatch falls through to UnexpectedException.
                            if (repositoryId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            // An id not declared for this operation becomes an
                            // UnexpectedException, which is a RemoteException.
                            throw new UnexpectedException(repositoryId);
                        }
                        catch (SystemException systemEx) {
                            throw javax.rmi.CORBA.Util.mapSystemException(systemEx);
                        }
                    }
                    catch (RemarshalException ex) {
                        // The ORB wants the request sent again, so the whole call restarts,
                        // including the local check.
                        continue;
                    }
                    catch (SystemException ex) {
                        // CORBA system exceptions reach the caller as their mapped RMI exceptions.
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally {
                        // response is still null when the request failed before any reply stream
                        // existed.
                        super._releaseReply(response);
                    }
                }
                // A null servant means local dispatch is not possible right now. The loop then
                // goes back and checks isLocal again.
                final ServantObject servant_preinvoke = super._servant_preinvoke("tryClearAlarms", (_JVTNokiaAlarmMonitorSession_Stub.class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (_JVTNokiaAlarmMonitorSession_Stub.class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servant_preinvoke != null) {
                    try {
                        // The servant receives copies, so it cannot change the caller's objects.
                        // copyObjects copies all arguments together, so references shared between
                        // them stay shared in the copies.
                        final Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { keys, s, s2 }, super._orb());
                        final AlarmKey[] keysCopy = (AlarmKey[])copies[0];
                        final String sCopy = (String)copies[1];
                        final String s2Copy = (String)copies[2];
                        // The result is copied back so the caller never holds the servant's own
                        // objects.
                        return (AlarmKeyResult[])javax.rmi.CORBA.Util.copyObject(((JVTNokiaAlarmMonitorSession)servant_preinvoke.servant).tryClearAlarms(keysCopy, sCopy, s2Copy), super._orb());
                    }
                    catch (Throwable t) {
                        // The exception is copied like any result. Only the declared checked
                        // exceptions are rethrown unchanged; anything else is turned into a
                        // remote-style exception by Util.wrapException.
                        final Throwable copied = (Throwable)javax.rmi.CORBA.Util.copyObject(t, super._orb());
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException)copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    }
                    finally {
                        // Every non-null _servant_preinvoke must be paired with
                        // _servant_postinvoke, so this stays in finally even when the servant
                        // throws.
                        super._servant_postinvoke(servant_preinvoke);
                    }
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Clears the given alarms with a tracking record. OssAlarmDelegatedException and
     * OssIllegalArgumentException reach the caller as themselves.
     */
    public AlarmKeyResult[] tryClearAlarmsByKeys(final AlarmKey[] keys, final TrackingRecord trackingRecord) throws OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
        try {
            // Loops again when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream response = null;
                    try {
                        final OutputStream request = (OutputStream)super._request("tryClearAlarmsByKeys", true);
                        // Write order keys then trackingRecord must match the server's read order.
                        request.write_value(cast_array(keys), (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        request.write_value(trackingRecord, (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$TrackingRecord != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$TrackingRecord : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                        response = (InputStream)super._invoke(request);
                        return (AlarmKeyResult[])response.read_value((_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    }
                    catch (ApplicationException ex) {
                        try {
                            response = (InputStream)ex.getInputStream();
                            final String repositoryId = response.read_string();
                            // Each declared exception is checked by its own repository id. Any
                            // other id becomes UnexpectedException.
                            if (repositoryId.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) {
                                throw (OssAlarmDelegatedException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            }
                            if (repositoryId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(repositoryId);
                        }
                        catch (SystemException systemEx) {
                            throw javax.rmi.CORBA.Util.mapSystemException(systemEx);
                        }
                    }
                    catch (RemarshalException ex) {
                        continue;
                    }
                    catch (SystemException ex) {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally {
                        super._releaseReply(response);
                    }
                }
                // Local dispatch is only taken when the servant supports the interface named here.
                final ServantObject servant_preinvoke = super._servant_preinvoke("tryClearAlarmsByKeys", (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (servant_preinvoke != null) {
                    try {
                        // Both arguments are copied in one call so any sharing between them
                        // survives.
                        final Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { keys, trackingRecord }, super._orb());
                        final AlarmKey[] keysCopy = (AlarmKey[])copies[0];
                        final TrackingRecord trackingRecordCopy = (TrackingRecord)copies[1];
                        return (AlarmKeyResult[])javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)servant_preinvoke.servant).tryClearAlarmsByKeys(keysCopy, trackingRecordCopy), super._orb());
                    }
                    catch (Throwable t) {
                        final Throwable copied = (Throwable)javax.rmi.CORBA.Util.copyObject(t, super._orb());
                        // The declared checked exceptions pass through unchanged. Everything else
                        // is wrapped.
                        if (copied instanceof OssAlarmDelegatedException) {
                            throw (OssAlarmDelegatedException)copied;
                        }
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException)copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    }
                    finally {
                        // Pairs with the _servant_preinvoke above and must run on every exit.
                        super._servant_postinvoke(servant_preinvoke);
                    }
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Adds a comment to the given alarms. It can raise OssUnsupportedOperationException,
     * OssAlarmDelegatedException or OssIllegalArgumentException as themselves.
     */
    public AlarmKeyResult[] tryCommentAlarmsByKeys(final AlarmKey[] keys, final Comment comment) throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
        try {
            // Loops again when the ORB asks for remarshalling or no local servant is available
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream response = null;
                    try {
                        final OutputStream request = (OutputStream)super._request("tryCommentAlarmsByKeys", true);
                        // Write order keys then comment must match the server's read order.
                        request.write_value(cast_array(keys), (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        request.write_value(comment, (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$Comment != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$Comment : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
                        response = (InputStream)super._invoke(request);
                        return (AlarmKeyResult[])response.read_value((_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult != null) ? _JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult : (_JVTNokiaAlarmMonitorSession_Stub.array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                    }
                    catch (ApplicationException ex) {
                        try {
                            response = (InputStream)ex.getInputStream();
                            final String repositoryId = response.read_string();
                            // Each of the three declared exceptions has its own repository id.
                            // Unknown ids become UnexpectedException.
                            if (repositoryId.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                                throw (OssUnsupportedOperationException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssUnsupportedOperationException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssUnsupportedOperationException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            }
                            if (repositoryId.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) {
                                throw (OssAlarmDelegatedException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                            }
                            if (repositoryId.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                throw (OssIllegalArgumentException)response.read_value((_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                            }
                            throw new UnexpectedException(repositoryId);
                        }
                        catch (SystemException systemEx) {
                            throw javax.rmi.CORBA.Util.mapSystemException(systemEx);
                        }
                    }
                    catch (RemarshalException ex) {
                        // A remarshal request restarts the call from the local check.
                        continue;
                    }
                    catch (SystemException ex) {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally {
                        super._releaseReply(response);
                    }
                }
                final ServantObject servant_preinvoke = super._servant_preinvoke("tryCommentAlarmsByKeys", (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null) ? _JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession : (_JVTNokiaAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (servant_preinvoke != null) {
                    try {
                        // Arguments are copied together before the servant sees them.
                        final Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[] { keys, comment }, super._orb());
                        final AlarmKey[] keysCopy = (AlarmKey[])copies[0];
                        final Comment commentCopy = (Comment)copies[1];
                        return (AlarmKeyResult[])javax.rmi.CORBA.Util.copyObject(((JVTAlarmMonitorSession)servant_preinvoke.servant).tryCommentAlarmsByKeys(keysCopy, commentCopy), super._orb());
                    }
                    catch (Throwable t) {
                        final Throwable copied = (Throwable)javax.rmi.CORBA.Util.copyObject(t, super._orb());
                        // Only the three declared exceptions are rethrown as themselves.
                        // Everything else goes through Util.wrapException.
                        if (copied instanceof OssUnsupportedOperationException) {
                            throw (OssUnsupportedOperationException)copied;
                        }
                        if (copied instanceof OssAlarmDelegatedException) {
                            throw (OssAlarmDelegatedException)copied;
                        }
                        if (copied instanceof OssIllegalArgumentException) {
                            throw (OssIllegalArgumentException)copied;
                        }
                        throw javax.rmi.CORBA.Util.wrapException(copied);
                    }
                    finally {
                        // Pairs with _servant_preinvoke and must run on every exit.
                        super._servant_postinvoke(servant_preinvoke);
                    }
                }
            }
        }
        catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}

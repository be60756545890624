package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmDelegationID;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.Comment;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.oss.fault.OssAlarmDelegationIDMismatchException;
import javax.oss.fault.TrackingRecord;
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
 * Client-side RMI-IIOP stub for JVTAlarmDelegationSession. Each method either marshals the call to
 * a remote servant or, when the servant lives in this ORB, calls it directly on copies of the
 * arguments so both paths keep pass-by-value semantics.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub implements javax.oss.fault.JVTAlarmDelegationSession {

    /**
     * These Class caches start null and are filled on first use by the ternary at each call site.
     * Concurrent first calls may each resolve and assign the same field.
     */
    static java.lang.Class class$javax$oss$fault$JVTAlarmDelegationSession = null;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException = null;
    static java.lang.Class array$Ljavax$oss$fault$AlarmKey = null;
    static java.lang.Class class$javax$oss$fault$Comment = null;
    static java.lang.Class class$javax$oss$fault$TrackingRecord = null;
    static java.lang.Class class$javax$oss$fault$AlarmDelegationID = null;
    static java.lang.Class array$Ljavax$oss$fault$AlarmKeyResult = null;
    static java.lang.Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException = null;
    static java.lang.Class class$javax$oss$OssUnsupportedOperationException = null;

    /**
     * The keys and tracking record go to the servant as one request, and the returned array comes
     * back as sent. Only the two declared application exceptions surface as themselves; any other
     * one arrives as UnexpectedException.
     */
    public javax.oss.fault.AlarmKeyResult[] tryClearAlarmsByKeys(javax.oss.fault.AlarmDelegationID alarmDelegationIDs, javax.oss.fault.AlarmKey[] alarmKeys, javax.oss.fault.TrackingRecord trackingRecord) throws java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException {
        // anything thrown is passed on unchanged
        try {
            // When the target is not colocated, the call goes over the wire; otherwise the local
            // branch below avoids marshalling.
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The true flag asks for a reply, which the read_value after _invoke
                        // depends on.
                        OutputStream out = (OutputStream) _request("tryClearAlarmsByKeys", true);
                        // Arguments must be written in the order the server reads them: delegation
                        // ID, keys, then tracking record.
                        out.write_value(alarmDelegationIDs, class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID : (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                        out.write_value(cast_array(alarmKeys), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        out.write_value(trackingRecord, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                        in = (InputStream) _invoke(out);
                        javax.oss.fault.AlarmKeyResult[] result = (javax.oss.fault.AlarmKeyResult[]) in.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // A user exception reply starts with its repository ID string, and the
                        // exception value follows it in the same stream.
                        String _id = in.read_string();
                        // IDs are compared exactly, so a server sending a different version suffix
                        // would fall through to UnexpectedException.
                        if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) {
                            javax.oss.fault.OssAlarmDelegationIDMismatchException _ex = (javax.oss.fault.OssAlarmDelegationIDMismatchException) in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                            throw _ex;
                        }
                        {
                            if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                javax.oss.OssIllegalArgumentException _ex = (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                                throw _ex;
                            } else {
                                // UnexpectedException is a RemoteException, so an undeclared
                                // server exception reaches callers as a remote failure.
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (RemarshalException _ex) {
                        // The ORB asks for the request to be sent again, for example after a
                        // location forward. This resends with the same arguments and has no retry
                        // limit of its own.
                        return tryClearAlarmsByKeys(alarmDelegationIDs, alarmKeys, trackingRecord);
                    } finally {
                        // This runs on every exit. in is still null if no reply stream was
                        // obtained.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions become RemoteException or runtime exceptions, as RMI
                    // callers expect.
                    throw Util.mapSystemException(ex);
                }
            } else {
                // A null ServantObject means the servant cannot be used locally right now. The
                // call then restarts, and isLocal is checked again.
                ServantObject so = _servant_preinvoke("tryClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                if (so == null) {
                    return tryClearAlarmsByKeys(alarmDelegationIDs, alarmKeys, trackingRecord);
                }
                try {
                    // Copying all three arguments in one call keeps references shared between them
                    // shared in the copies. It also stops the servant from changing the caller's
                    // objects.
                    Object[] copy = Util.copyObjects(new Object[]{alarmDelegationIDs, alarmKeys, trackingRecord}, _orb());
                    alarmDelegationIDs = (javax.oss.fault.AlarmDelegationID) copy[0];
                    alarmKeys = (javax.oss.fault.AlarmKey[]) copy[1];
                    trackingRecord = (javax.oss.fault.TrackingRecord) copy[2];
                    javax.oss.fault.AlarmKeyResult[] result = ((JVTAlarmDelegationSession) so.servant).tryClearAlarmsByKeys(alarmDelegationIDs, alarmKeys, trackingRecord);
                    // The result is copied so the caller holds no references into servant state.
                    result = (javax.oss.fault.AlarmKeyResult[]) Util.copyObject(result, _orb());
                    return result;
                } catch (Throwable _ex) {
                    // The exception is copied for the same reason. Only the declared types are
                    // rethrown as themselves; anything else goes through wrapException.
                    Throwable ex = (Throwable) Util.copyObject(_ex, _orb());
                    if (ex instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                        throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) ex;
                    }
                    if (ex instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException) ex;
                    }
                    throw Util.wrapException(ex);
                } finally {
                    // Every non-null preinvoke must be matched by postinvoke, hence the finally.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Works like tryClearAlarmsByKeys, but sends a Comment in place of the tracking record. It can
     * also return OssUnsupportedOperationException, which is decoded first.
     */
    public javax.oss.fault.AlarmKeyResult[] tryCommentAlarmsByKeys(javax.oss.fault.AlarmDelegationID alarmDelegationIDs, javax.oss.fault.AlarmKey[] alarmKeys, javax.oss.fault.Comment comment) throws javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException {
        // anything thrown is passed on unchanged
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        OutputStream out = (OutputStream) _request("tryCommentAlarmsByKeys", true);
                        // Write order must match the server: delegation ID, keys, then comment.
                        out.write_value(alarmDelegationIDs, class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID : (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                        out.write_value(cast_array(alarmKeys), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        out.write_value(comment, class$javax$oss$fault$Comment != null ? class$javax$oss$fault$Comment : (class$javax$oss$fault$Comment = class$("javax.oss.fault.Comment")));
                        in = (InputStream) _invoke(out);
                        javax.oss.fault.AlarmKeyResult[] result = (javax.oss.fault.AlarmKeyResult[]) in.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            javax.oss.OssUnsupportedOperationException _ex = (javax.oss.OssUnsupportedOperationException) in.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                            throw _ex;
                        }
                        {
                            if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) {
                                javax.oss.fault.OssAlarmDelegationIDMismatchException _ex = (javax.oss.fault.OssAlarmDelegationIDMismatchException) in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                                throw _ex;
                            } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                                javax.oss.OssIllegalArgumentException _ex = (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                                throw _ex;
                            } else {
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (RemarshalException _ex) {
                        // The request is resent after a remarshal request from the ORB, with no
                        // retry limit here.
                        return tryCommentAlarmsByKeys(alarmDelegationIDs, alarmKeys, comment);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("tryCommentAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
                // No usable local servant, so the call restarts and isLocal is tested again.
                if (so == null) {
                    return tryCommentAlarmsByKeys(alarmDelegationIDs, alarmKeys, comment);
                }
                try {
                    // Arguments are copied together so the servant sees values, not the caller's
                    // objects, and shared references stay shared.
                    Object[] copy = Util.copyObjects(new Object[]{alarmDelegationIDs, alarmKeys, comment}, _orb());
                    alarmDelegationIDs = (javax.oss.fault.AlarmDelegationID) copy[0];
                    alarmKeys = (javax.oss.fault.AlarmKey[]) copy[1];
                    comment = (javax.oss.fault.Comment) copy[2];
                    javax.oss.fault.AlarmKeyResult[] result = ((JVTAlarmDelegationSession) so.servant).tryCommentAlarmsByKeys(alarmDelegationIDs, alarmKeys, comment);
                    result = (javax.oss.fault.AlarmKeyResult[]) Util.copyObject(result, _orb());
                    return result;
                } catch (Throwable _ex) {
                    // A copied exception is rethrown as a declared type when it matches. Anything
                    // else is wrapped.
                    Throwable ex = (Throwable) Util.copyObject(_ex, _orb());
                    if (ex instanceof javax.oss.OssUnsupportedOperationException) {
                        throw (javax.oss.OssUnsupportedOperationException) ex;
                    }
                    if (ex instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                        throw (javax.oss.fault.OssAlarmDelegationIDMismatchException) ex;
                    }
                    if (ex instanceof javax.oss.OssIllegalArgumentException) {
                        throw (javax.oss.OssIllegalArgumentException) ex;
                    }
                    throw Util.wrapException(ex);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}

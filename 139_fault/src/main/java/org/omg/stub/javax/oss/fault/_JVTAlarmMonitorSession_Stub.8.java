package org.omg.stub.javax.oss.fault;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.fault.OssAlarmDelegatedException;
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
 * Client stub for JVTAlarmMonitorSession. Each method either calls a co-located servant directly
 * or sends a request over IIOP, and reports the same declared exceptions either way.
 */
public class _JVTAlarmMonitorSession_Stub extends Stub implements JVTAlarmMonitorSession {
    /**
     * Class objects are looked up through class$ on first use and kept in these fields, so later
     * calls skip the lookup.
     */
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class array$Ljavax$oss$fault$AlarmKey;
    static Class class$javax$oss$fault$TrackingRecord;
    static Class array$Ljavax$oss$fault$AlarmKeyResult;
    static Class class$javax$oss$fault$OssAlarmDelegatedException;
    static Class class$javax$oss$OssUnsupportedOperationException;

    public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey[] arg0, TrackingRecord arg1)
        throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException,
        RemoteException {
        // When the servant lives in the same ORB, the call skips marshalling. Arguments, result
        // and exceptions are still copied, so caller and servant never share mutable state.
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("tryUnAcknowledgeAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (_so == null) {
                // A null ServantObject means the local path can't be used for this call, and the
                // method starts again from the top.
                return tryUnAcknowledgeAlarmsByKeys(arg0, arg1);
            }
            try {
                // Both arguments are copied in one copyObjects call, so objects shared between
                // them stay shared in the copies. Copying them one at a time would split such
                // references.
                Object[] _args = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                arg0 = (AlarmKey[])_args[0];
                arg1 = (TrackingRecord)_args[1];
                AlarmKeyResult[] _result = ((JVTAlarmMonitorSession)_so.servant).tryUnAcknowledgeAlarmsByKeys(arg0, arg1);
                // The caller receives a copy of the servant's result array, so later changes made
                // by the servant do not reach it.
                return (AlarmKeyResult[])Util.copyObject(_result, _orb());
            } catch (Throwable ex) {
                // The exception is copied like any other result. Only the three declared checked
                // types are rethrown unchanged; anything else goes through Util.wrapException.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                if(exCopy instanceof OssAlarmDelegatedException) throw (OssAlarmDelegatedException)exCopy;
                if(exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                // Every successful _servant_preinvoke must be paired with _servant_postinvoke. The
                // finally block makes sure this runs on both return and throw.
                _servant_postinvoke(_so);
            }
        }
        try {
            InputStream _is = null;
            try {
                // The second argument, true, asks for a reply, which the result read below depends
                // on.
                OutputStream _os = (OutputStream) _request("tryUnAcknowledgeAlarmsByKeys", true);
                // The order of writes (keys first, then the tracking record) must match the order
                // the server reads them, or the request cannot be decoded.
                _os.write_value(cast_array(arg0), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                _os.write_value(arg1, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                _is = (InputStream) _invoke(_os);
                AlarmKeyResult[] _result = (AlarmKeyResult[])_is.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                return _result;
            } catch (ApplicationException _ax) {
                // For a user exception, the reply body starts with the repository ID string,
                // followed by the exception value.
                _is = (InputStream) _ax.getInputStream();
                String _id = _is.read_string();
                if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) throw (OssAlarmDelegatedException)_is.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                // An ID that matches no declared exception is reported as UnexpectedException
                // carrying that ID, not silently dropped.
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rx) {
                AlarmKeyResult[] _result = tryUnAcknowledgeAlarmsByKeys(arg0, arg1);
                return _result;
            } finally {
                // The reply is released on every exit path. _is is still null if the failure came
                // before _invoke returned.
                _releaseReply(_is);
            }
        } catch (SystemException ex) {
            // CORBA system exceptions are turned into RemoteException subclasses, so callers only
            // see RMI exception types.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Follows the same local and remote sequence as tryUnAcknowledgeAlarmsByKeys, with the same
     * three declared exceptions.
     */
    public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] arg0, TrackingRecord arg1)
        throws OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException,
        RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("tryUnClearAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (_so == null) {
                return tryUnClearAlarmsByKeys(arg0, arg1);
            }
            try {
                Object[] _args = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                arg0 = (AlarmKey[])_args[0];
                arg1 = (TrackingRecord)_args[1];
                AlarmKeyResult[] _result = ((JVTAlarmMonitorSession)_so.servant).tryUnClearAlarmsByKeys(arg0, arg1);
                return (AlarmKeyResult[])Util.copyObject(_result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssUnsupportedOperationException) throw (OssUnsupportedOperationException)exCopy;
                if(exCopy instanceof OssAlarmDelegatedException) throw (OssAlarmDelegatedException)exCopy;
                if(exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
        try {
            InputStream _is = null;
            try {
                OutputStream _os = (OutputStream) _request("tryUnClearAlarmsByKeys", true);
                _os.write_value(cast_array(arg0), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                _os.write_value(arg1, class$javax$oss$fault$TrackingRecord != null ? class$javax$oss$fault$TrackingRecord : (class$javax$oss$fault$TrackingRecord = class$("javax.oss.fault.TrackingRecord")));
                _is = (InputStream) _invoke(_os);
                AlarmKeyResult[] _result = (AlarmKeyResult[])_is.read_value(array$Ljavax$oss$fault$AlarmKeyResult != null ? array$Ljavax$oss$fault$AlarmKeyResult : (array$Ljavax$oss$fault$AlarmKeyResult = class$("[Ljavax.oss.fault.AlarmKeyResult;")));
                return _result;
            } catch (ApplicationException _ax) {
                _is = (InputStream) _ax.getInputStream();
                String _id = _is.read_string();
                if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) throw (OssUnsupportedOperationException)_is.read_value(class$javax$oss$OssUnsupportedOperationException != null ? class$javax$oss$OssUnsupportedOperationException : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegatedEx:1.0")) throw (OssAlarmDelegatedException)_is.read_value(class$javax$oss$fault$OssAlarmDelegatedException != null ? class$javax$oss$fault$OssAlarmDelegatedException : (class$javax$oss$fault$OssAlarmDelegatedException = class$("javax.oss.fault.OssAlarmDelegatedException")));
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rx) {
                AlarmKeyResult[] _result = tryUnClearAlarmsByKeys(arg0, arg1);
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Follows the same local and remote sequence, with a single argument, and declares only
     * OssIllegalArgumentException.
     */
    public UpdateProcedureResponse update(UpdateProcedureValue arg0)
        throws OssIllegalArgumentException, RemoteException {
        if (Util.isLocal(this)) {
            ServantObject _so = _servant_preinvoke("update", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (_so == null) {
                return update(arg0);
            }
            try {
                // A single argument is copied with copyObject, so no aliasing across arguments
                // needs to be kept.
                UpdateProcedureValue argCopy = (UpdateProcedureValue)Util.copyObject(arg0, _orb());
                UpdateProcedureResponse result = ((JVTAlarmMonitorSession)_so.servant).update(argCopy);
                return (UpdateProcedureResponse)Util.copyObject(result, _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof OssIllegalArgumentException) throw (OssIllegalArgumentException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
        try {
            InputStream _is = null;
            try {
                OutputStream _os = (OutputStream) _request("update", true);
                _os.write_value(arg0, class$javax$oss$UpdateProcedureValue != null ? class$javax$oss$UpdateProcedureValue : (class$javax$oss$UpdateProcedureValue = class$("javax.oss.UpdateProcedureValue")));
                _is = (InputStream) _invoke(_os);
                UpdateProcedureResponse _result = (UpdateProcedureResponse)_is.read_value(class$javax$oss$UpdateProcedureResponse != null ? class$javax$oss$UpdateProcedureResponse : (class$javax$oss$UpdateProcedureResponse = class$("javax.oss.UpdateProcedureResponse")));
                return _result;
            } catch (ApplicationException _ax) {
                _is = (InputStream) _ax.getInputStream();
                String _id = _is.read_string();
                // OssIllegalArgumentException is the only user exception this operation can
                // return. Any other ID ends in UnexpectedException.
                if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (OssIllegalArgumentException)_is.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                throw new UnexpectedException(_id);
            } catch (RemarshalException _rx) {
                // Resends after a RemarshalException, the same as in the other operations.
                UpdateProcedureResponse _result = update(arg0);
                return _result;
            } finally {
                _releaseReply(_is);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

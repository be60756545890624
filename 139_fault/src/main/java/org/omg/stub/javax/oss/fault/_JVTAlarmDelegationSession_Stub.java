package org.omg.stub.javax.oss.fault;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.fault.JVTAlarmDelegationSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for JVTAlarmDelegationSession over RMI-IIOP. Each method either marshals a request
 * to a remote object or, when the target is in the same ORB, calls the servant directly with
 * copied values.
 */
public class _JVTAlarmDelegationSession_Stub extends Stub implements JVTAlarmDelegationSession {

    /**
     * Repository ids this stub answers to, most derived interface first. _ids returns this same
     * array, so callers must not modify it.
     */
    private static final String[] _type_ids =
{
"RMI:javax.oss.fault.JVTAlarmDelegationSession:0000000000000000","RMI:javax.oss.JVTSession:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000"};

    public String[] _ids() { return _type_ids; }

    /**
     * Class objects resolved lazily on first use and then cached. The unsynchronized
     * check-then-assign is harmless because a race only repeats the same lookup.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$oss$fault$JVTAlarmDelegationSession;
    static Class class$javax$ejb$RemoveException;
    static Class array$Ljava$lang$String;
    static Class class$java$lang$String;
    static Class class$javax$oss$EventPropertyDescriptor;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$ManagedEntityValue;
    static Class class$javax$oss$UpdateProcedureValue;
    static Class class$javax$oss$UpdateProcedureResponse;
    static Class class$javax$oss$NamedQueryValue;
    static Class class$javax$oss$fault$AlarmValue;
    static Class array$Ljavax$oss$fault$AlarmKey;
    static Class array$Ljavax$oss$fault$AlarmValue;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$fault$AlarmDelegationRequest;
    static Class class$javax$oss$fault$AlarmDelegationResult;
    static Class class$javax$oss$fault$OssAlarmDelegationPatternOverlapException;
    static Class class$javax$oss$fault$OssAlarmDelegationPatternDuplicateException;
    static Class class$javax$oss$fault$OssAlarmDelegationRefusedException;
    static Class class$javax$oss$fault$OssAlarmDelegationSecurityException;
    static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;
    static Class class$javax$oss$fault$Comment;
    static Class class$javax$oss$fault$TrackingRecord;
    static Class class$javax$oss$fault$AlarmDelegationID;
    static Class array$Ljavax$oss$fault$AlarmKeyResult;
    static Class class$javax$oss$fault$OssAlarmDelegationIDMismatchException;
    static Class class$javax$oss$OssUnsupportedOperationException;

    /**
     * Casting to Serializable picks the write_value(Serializable, Class) overload for arrays.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Turns a missing class into a NoClassDefFoundError, so a bad classpath fails as a linkage
     * error rather than as a checked exception.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void cancelDelegationLease(javax.oss.fault.AlarmDelegationID id) throws RemoteException, javax.oss.fault.OssAlarmDelegationIDMismatchException, javax.oss.OssIllegalArgumentException {
        if (!(Util.isLocal(this))) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("cancelDelegationLease", true);
                    _out.write_value(id, class$javax$oss$fault$AlarmDelegationID != null ? class$javax$oss$fault$AlarmDelegationID : (class$javax$oss$fault$AlarmDelegationID = class$("javax.oss.fault.AlarmDelegationID")));
                    _invoke(_out);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    // The reply starts with the exception's repository id. It selects the declared
                    // exception type to unmarshal, and any id not listed becomes
                    // UnexpectedException.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/fault/OssAlarmDelegationIDMismatchEx:1.0")) {
                        throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)_in.read_value(class$javax$oss$fault$OssAlarmDelegationIDMismatchException != null ? class$javax$oss$fault$OssAlarmDelegationIDMismatchException : (class$javax$oss$fault$OssAlarmDelegationIDMismatchException = class$("javax.oss.fault.OssAlarmDelegationIDMismatchException")));
                    } else if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    // The ORB asked for the request to be sent again. The recursive call starts
                    // over, including the isLocal check, so it may take the other path.
                    cancelDelegationLease(id);
                } finally {
                    // Runs on every exit. _in is still null when no reply stream was obtained.
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException _ex) {
                // CORBA system exceptions reach the caller as RemoteException subclasses.
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("cancelDelegationLease", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            // A null result means the servant cannot be used in-process for this call, so the call
            // is repeated from the start.
            if (_so == null) {
                cancelDelegationLease(id);
                return;
            }
            try {
                // The argument is copied so the local servant sees pass-by-value semantics, as it
                // would remotely, and cannot alias the caller's object.
                javax.oss.fault.AlarmDelegationID idCopy = (javax.oss.fault.AlarmDelegationID)Util.copyObject(id, _orb());
                ((JVTAlarmDelegationSession)_so.servant).cancelDelegationLease(idCopy);
            } catch (Throwable _ex) {
                // Exceptions are copied too, so the caller never shares state with the servant.
                // Only declared checked types are rethrown as they are. Everything else is wrapped
                // by Util.wrapException.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if (_exCopy instanceof javax.oss.fault.OssAlarmDelegationIDMismatchException) {
                    throw (javax.oss.fault.OssAlarmDelegationIDMismatchException)_exCopy;
                } else if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)_exCopy;
                } else {
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                // Must pair with _servant_preinvoke even when the servant throws.
                _servant_postinvoke(_so);
            }
        }
    }

    public String[] getAlarmSpecificInfoTypes() throws RemoteException {
        if (!(Util.isLocal(this))) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    // IDL attribute getters travel as "_get_" plus the attribute name. The local
                    // path must use the same operation name.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_alarmSpecificInfoTypes", true);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    String _result[] = (String[])_in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getAlarmSpecificInfoTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if (_so == null) {
                return getAlarmSpecificInfoTypes();
            }
            try {
                // The returned array is copied so the caller cannot modify the servant's data.
                String _result[] = (String[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getAlarmSpecificInfoTypes(), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public javax.oss.fault.AlarmValue[] getAlarmsByKeys(javax.oss.fault.AlarmKey[] keys, java.lang.String[] attributeNames) throws javax.oss.OssIllegalArgumentException, RemoteException, javax.ejb.FinderException {
        if (!(Util.isLocal(this))) {
            try {
                org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getAlarmsByKeys", true);
                    _out.write_value(cast_array(keys), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                    _out.write_value(cast_array(attributeNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    javax.oss.fault.AlarmValue[] _result = (javax.oss.fault.AlarmValue[])_in.read_value(array$Ljavax$oss$fault$AlarmValue != null ? array$Ljavax$oss$fault$AlarmValue : (array$Ljavax$oss$fault$AlarmValue = class$("[Ljavax.oss.fault.AlarmValue;")));
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)_in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (javax.ejb.FinderException)_in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                    return getAlarmsByKeys(keys, attributeNames);
                } finally {
                    _releaseReply(_in);
                }
            } catch (org.omg.CORBA.SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAlarmsByKeys", class$javax$oss$fault$JVTAlarmDelegationSession != null ? class$javax$oss$fault$JVTAlarmDelegationSession : (class$javax$oss$fault$JVTAlarmDelegationSession = class$("javax.oss.fault.JVTAlarmDelegationSession")));
            if (_so == null) {
                return getAlarmsByKeys(keys, attributeNames);
            }
            try {
                // Both arguments are copied in one call so that a reference shared between them
                // stays shared in the copies.
                Object[] _args_copy = Util.copyObjects(new Object[] { keys, attributeNames }, _orb());
                // The parameters are replaced by their copies. The fallback on a null servant
                // object happens before this, so it retries with the caller's originals.
                keys = (javax.oss.fault.AlarmKey[])_args_copy[0];
                attributeNames = (java.lang.String[])_args_copy[1];
                javax.oss.fault.AlarmValue[] _result = (javax.oss.fault.AlarmValue[])Util.copyObject(((JVTAlarmDelegationSession)_so.servant).getAlarmsByKeys(keys, attributeNames), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if (_exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)_exCopy;
                } else if (_exCopy instanceof javax.ejb.FinderException) {
                    throw (javax.ejb.FinderException)_exCopy;
                } else {
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

}

/*
 * Client-side RMI-IIOP stub for the session extension interface: each of its five methods either
 * calls a servant in the same ORB directly or marshals a request over IIOP. Both paths sit in a
 * loop that runs until the call returns or throws. On the local path, arguments, results and
 * thrown exceptions are copied through Util so caller and servant never share mutable objects, as
 * pass-by-value remote calls require. On the remote path, arguments are written in parameter order
 * and the reply is read using the Class objects cached in static fields. Declared exceptions are
 * rebuilt from their repository ids, and CORBA system exceptions are mapped to RemoteException.
 */
package com.nokia.oss.fms.alairp;

import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

public class _JVTNokiaAlarmMonitorSessionExtension_Stub
        extends Stub
        implements JVTNokiaAlarmMonitorSessionExtension, Remote {

    /**
     * The single repository id this stub reports through _ids(), naming the remote type the
     * reference stands for.
     */
    private static final String[] _type_ids = {
        "RMI:com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension:0000000000000000"};

    /**
     * Class objects handed to _servant_preinvoke, read_value and write_value; each is filled on
     * first use by loadClass and reused afterwards, and threads racing on a first call each store
     * what Class.forName returns for the same name.
     */
    static java.lang.Class<?> alarmKeyArrayClass;
    static java.lang.Class<?> alarmKeyResultArrayClass;
    static java.lang.Class<?> mapClass;
    static java.lang.Class<?> maMoExceptionClass;
    static java.lang.Class<?> maMoValueArrayClass;
    static java.lang.Class<?> ossIllegalArgumentExceptionClass;
    static java.lang.Class<?> jvtClass;
    static java.lang.Class<?> stringArrayClass;
    static java.lang.Class<?> stringClass;

    /**
     * Hands out a copy, so a caller that edits the returned array cannot change the static
     * _type_ids seen by every stub instance.
     */
    public String[] _ids() {
        return _type_ids.clone();
    }

    /**
     * write_value takes a Serializable, and every Java array implements Serializable, so this cast
     * of an AlarmKey[] or MaMoValue[] cannot fail.
     */
    private Serializable castArray(Object arr) {
        return (Serializable)arr;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the stub methods need not
     * declare ClassNotFoundException; only the message of the original exception is kept, not the
     * exception itself as a cause.
     */
    static java.lang.Class<?> loadClass(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    @Override
    public String[] getAlarmTypes() throws RemoteException{
        // The loop exists for retries: the local path retries when no servant is handed out, the
        // remote path when the ORB asks for remarshalling; every other outcome returns or throws.
        while (true) {
            // Util.isLocal is true when the target object lives in this ORB, which lets the call
            // skip marshalling entirely.
            if (Util.isLocal(this)) {
                ServantObject _so = _servant_preinvoke("_get_alarmTypes", jvtClass != null ? jvtClass : (jvtClass = loadClass("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")));
                // A null ServantObject means the servant cannot be used locally right now; since
                // the loop re-checks isLocal, the retry may take the remote path instead.
                if (_so == null)
                   continue;
                try {
                    String[] _result = ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).getAlarmTypes();
// The result is copied so the caller cannot alter an array the servant still holds.
return (String[])Util.copyObject(_result, _orb());
                } catch (java.lang.Throwable _ex) {
                    // Any throwable, checked or unchecked, is first copied so the caller does not
                    // share it with the servant, then passed to Util.wrapException to get the form
                    // a remote caller would see.
                    throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                } finally{
                    // Runs after success or failure alike, pairing every successful
                    // _servant_preinvoke with a postinvoke so the ORB can release the servant.
                    _servant_postinvoke(_so);
                }
            } else {
                // Declared outside the inner try so the finally block can release whichever reply
                // stream was obtained, a normal reply or an exception reply.
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    try {
                        // The true argument asks for a reply; this operation has no arguments, so
                        // the request is sent with nothing written.
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_alarmTypes", true);
                        _is = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_os);
                        String[] _result = (String[])_is.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                        return _result;
                    } catch (org.omg.CORBA.portable.ApplicationException _exCatch) {
                        // An ApplicationException carries the reply stream, whose first item is
                        // the repository id of the exception the server threw.
                        _is = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
                        String _id = _is.read_string();
                        // getAlarmTypes declares no application exception, so any id ends up as an
                        // UnexpectedException whose message is that id.
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _exCatch) {
                        // RemarshalException means the ORB wants the request sent again, so the
                        // loop builds a fresh request from scratch.
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    // CORBA system exceptions are mapped to RemoteException, keeping the
                    // interface's throws contract.
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }

    @Override
    public Map getProbableCauseTypes() throws RemoteException{
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject _so = _servant_preinvoke("_get_probableCauseTypes", jvtClass != null ? jvtClass : (jvtClass = loadClass("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")));
                if (_so == null)
                   continue;
                try {
                    Map _result = ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).getProbableCauseTypes();
// Copied for the same reason as the getAlarmTypes result, so caller and servant hold separate
// maps.
return (Map)Util.copyObject(_result, _orb());
                } catch (java.lang.Throwable _ex) {
                    throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                } finally{
                    _servant_postinvoke(_so);
                }
            } else {
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_probableCauseTypes", true);
                        _is = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_os);
                        Map _result = (Map)_is.read_value(mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
                        return _result;
                    } catch (org.omg.CORBA.portable.ApplicationException _exCatch) {
                        _is = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
                        String _id = _is.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _exCatch) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }

    @Override
    public AlarmKeyResult[] tryClearAlarms(AlarmKey[] alarms, String pc, String sc) throws OssIllegalArgumentException, RemoteException{
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject _so = _servant_preinvoke("tryClearAlarms", jvtClass != null ? jvtClass : (jvtClass = loadClass("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")));
                if (_so == null)
                   continue;
                try {
                    // okay, because we have made copies of everything (also Objects)
                    Object _tmp[] = Util.copyObjects(new Object[]{ alarms, pc, sc },_orb());

                    // copyObjects copies all three arguments in one call, so references shared
                    // between them stay shared in the copies; the copies replace the parameters
                    // before the servant sees them.
                    alarms = (AlarmKey[])_tmp[0];
                    pc = (String)_tmp[1];
                    sc = (String)_tmp[2];

                    AlarmKeyResult[] _result = ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).tryClearAlarms(alarms, pc, sc);
                    return (AlarmKeyResult[])Util.copyObject(_result, _orb());
                } catch (java.lang.Throwable _ex) {
                    // The copied exception is checked against the one declared application
                    // exception: OssIllegalArgumentException is rethrown unchanged, anything else
                    // goes through Util.wrapException.
                    java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                    if (_exCopy instanceof OssIllegalArgumentException) {
                        throw (OssIllegalArgumentException) _exCopy;
                    } else {
                        throw Util.wrapException(_exCopy);
                    }
                } finally{
                    _servant_postinvoke(_so);
                }
            } else {
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("tryClearAlarms", true);
                        // Arguments are written in parameter order (alarms, pc, sc), and the
                        // receiving side must read them in that same order, so reordering these
                        // writes breaks the call.
                        _os.write_value(castArray(alarms), alarmKeyArrayClass != null ? alarmKeyArrayClass : (alarmKeyArrayClass = loadClass("[Ljavax.oss.fault.AlarmKey;")));
                        _os.write_value(pc, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                        _os.write_value(sc, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                        _is = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_os);
                        AlarmKeyResult[] _result = (AlarmKeyResult[])_is.read_value(alarmKeyResultArrayClass != null ? alarmKeyResultArrayClass : (alarmKeyResultArrayClass = loadClass("[Ljavax.oss.fault.AlarmKeyResult;")));
                        return _result;
                    } catch (org.omg.CORBA.portable.ApplicationException _exCatch) {
                        _is = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
                        String _id = _is.read_string();
                        // The repository id is compared as an exact string; on a match the
                        // exception object follows in the stream and is read and thrown, otherwise
                        // an UnexpectedException carries the id.
                        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException)_is.read_value( ossIllegalArgumentExceptionClass != null ? ossIllegalArgumentExceptionClass :(ossIllegalArgumentExceptionClass = loadClass("javax.oss.OssIllegalArgumentException")));
                        }else{
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _exCatch) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }

    @Override
    public MaMoValue[] trySetMaintenanceMode(MaMoValue[] maMoValues,
            boolean suppressPropagation, boolean bypassAdapter, String reason)
            throws MaMoException, RemoteException{
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject _so = _servant_preinvoke("trySetMaintenanceMode", jvtClass != null ? jvtClass : (jvtClass = loadClass("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")));
                if (_so == null)
                   continue;
                try {
                    // okay, because we have made copies of everything (also Objects)
                    Object _tmp[] = Util.copyObjects(new Object[]{ maMoValues, reason },_orb());

                    // Only the object arguments go through copyObjects; the two booleans are
                    // primitives and are already passed by value.
                    maMoValues = (MaMoValue[])_tmp[0];
                    reason = (String)_tmp[1];

                    MaMoValue[] _result = ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).trySetMaintenanceMode(maMoValues, suppressPropagation, bypassAdapter, reason);
                    return (MaMoValue[])Util.copyObject(_result, _orb());
                } catch (java.lang.Throwable _ex) {
                    java.lang.Throwable _exCopy = (java.lang.Throwable)Util.copyObject(_ex, _orb());
                    // MaMoException is the only declared exception besides RemoteException, so it
                    // alone is rethrown unwrapped.
                    if (_exCopy instanceof MaMoException) {
                        throw (MaMoException) _exCopy;
                    } else {
                        throw Util.wrapException(_exCopy);
                    }
                } finally{
                    _servant_postinvoke(_so);
                }
            } else {
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("trySetMaintenanceMode", true);
                        _os.write_value(castArray(maMoValues), maMoValueArrayClass != null ? maMoValueArrayClass : (maMoValueArrayClass = loadClass("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));
                        // The two booleans are written between maMoValues and reason, matching the
                        // parameter order the receiver reads.
                        _os.write_boolean(suppressPropagation);
                        _os.write_boolean(bypassAdapter);
                        _os.write_value(reason, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                        _is = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_os);
                        // The reply is read with the same MaMoValue[] class used to write the
                        // argument, so one cached field serves both directions.
                        MaMoValue[] _result = (MaMoValue[])_is.read_value(maMoValueArrayClass != null ? maMoValueArrayClass : (maMoValueArrayClass = loadClass("[Lcom.jalrorio.oss.fm.ejb.data.MaMoValue;")));

                        return _result;
                    } catch (org.omg.CORBA.portable.ApplicationException _exCatch) {
                        _is = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
                        String _id = _is.read_string();
                        // MaMoException is the only application exception recognised here; any
                        // other id, even that of a related exception, becomes an
                        // UnexpectedException.
                        if(_id.equals("IDL:com/jalrorio/oss/fm/ejb/exceptions/MaMoEx:1.0")) {
                            throw (MaMoException)_is.read_value( maMoExceptionClass != null ? maMoExceptionClass :(maMoExceptionClass = loadClass("com.jalrorio.oss.fm.ejb.exceptions.MaMoException")));
                        }else{
                            throw new UnexpectedException(_id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _exCatch) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }

    @Override
    public void trySetNotesIndicator(boolean ind, long alarmKey) throws RemoteException{
        while (true) {
            if (Util.isLocal(this)) {
                ServantObject _so = _servant_preinvoke("trySetNotesIndicator", jvtClass != null ? jvtClass : (jvtClass = loadClass("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSessionExtension")));
                if (_so == null)
                   continue;
                // Nothing is copied on this local call: both arguments are primitives and there is
                // no result.
                try {
                    ((JVTNokiaAlarmMonitorSessionExtension)_so.servant).trySetNotesIndicator(ind, alarmKey);
                    return;
                } catch (java.lang.Throwable _ex) {
                    throw Util.wrapException((java.lang.Throwable)Util.copyObject(_ex, _orb()));
                } finally{
                    _servant_postinvoke(_so);
                }
            } else {
                // Uses the plain CORBA InputStream type because no value types are read; it is
                // assigned only on the ApplicationException path.
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("trySetNotesIndicator", true);
                        _os.write_boolean(ind);
                        // write_longlong carries the full 64-bit range of the Java long alarmKey.
                        _os.write_longlong(alarmKey);
                        // The reply stream is not kept because the method returns nothing; only
                        // exceptions need it.
                        this._invoke(_os);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException _exCatch) {
                        _is = _exCatch.getInputStream();
                        String _id = _is.read_string();
                        throw new UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException _exCatch) {
                        continue;
                    }
                } catch (org.omg.CORBA.SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        }
    }

}

package org.omg.stub.javax.oss.fault;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.oss.fault.AlarmCountRequestMask;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.oss.shared.alarm.AlarmSpecificInfo;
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
 * <p>Stub for JVT Alarm Monitor Session.</p>
 */

public class _JVTAlarmMonitorSession_Stub 
    extends Stub 
    implements JVTAlarmMonitorSession  {

    //-------------------------------------------------------------------------
    // Static fields.
    //-------------------------------------------------------------------------

    /**
     * JVT alarm monitor session class, resolved lazily.
     */
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;
    
    /**
     * Holds the String[] class used to read array results. It is resolved by name on first use and
     * reused after that.
     */
    static Class array$Ljava$lang$String;
    
    /**
     * Holds the String class used when writing the makeAlarmSpecificInfo argument.
     */
    static Class class$java$lang$String;
    
    /**
     * Holds the class that tells read_value the type of the makeAlarmSpecificInfo result.
     */
    static Class class$javax$oss$shared$alarm$AlarmSpecificInfo;
    
    /**
     * Holds the class that tells read_value the type of the makeAlarmCountRequestMask result.
     */
    static Class class$javax$oss$fault$AlarmCountRequestMask;
    
    //-------------------------------------------------------------------------
    // Attributes.
    //-------------------------------------------------------------------------
        
    /**
     * Available update procedure types.
     * @return Update procedure types.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public String[] getUpdateProcedureTypes() 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("_get_updateProcedureTypes", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            // A null servant object means the servant cannot be used in-process for this call.
            // Calling the method again re-tests Util.isLocal and may take the remote path instead.
            if (so == null) {
                return getUpdateProcedureTypes();
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                // The result is copied through the ORB so the caller never shares an object with
                // the servant. This keeps the same by-value behaviour as a remote call.
                final String[] updateProcedureTypes = 
                    (String[])Util.copyObject(jvtAlarmMonitorSession.getUpdateProcedureTypes(), this._orb());
                return updateProcedureTypes;
            } catch (final Throwable t) {
                // The throwable is copied for the same reason. Util.wrapException then turns it
                // into the exception the client would see from a remote call.
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                // Every successful _servant_preinvoke is paired with this release, whether the
                // servant returned or threw.
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                InputStream in = null;
                // Attribute reads use the IDL accessor name, _get_ followed by the attribute name.
                // The server dispatches on this exact operation string.
                try {
                    in = (InputStream)this._invoke(this._request("_get_updateProcedureTypes", true));
                    // The reply carries the array as a value, and the String[] class tells
                    // read_value which type to read.
                    final String[] updateProcedureTypes = 
                        (String[])in.read_value(_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String != null ?
                            _JVTAlarmMonitorSession_Stub.array$Ljava$lang$String :
                            (_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String = _JVTAlarmMonitorSession_Stub.class$("[Ljava.lang.String;")));
                    return updateProcedureTypes;
                } catch (final ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    // The operation declares no user exceptions, so any application exception in
                    // the reply is reported by its repository id as an UnexpectedException.
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final RemarshalException re) {
                    // A RemarshalException asks for the request to be sent again, so the whole
                    // call is repeated from the start, including the local check.
                    final String[] updateProcedureTypes = this.getUpdateProcedureTypes();
                    return updateProcedureTypes;
                } finally {
                    // The reply is released on every path. This includes the ApplicationException
                    // path, where in holds the stream taken from the exception.
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                // CORBA system exceptions are mapped to the matching RemoteException for the RMI
                // caller.
                throw Util.mapSystemException(se);
            }
        
        }

    }
    
    /**
     * Available alarmMonitor versions.
     * @return Version[].
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public String[] getVersion() 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("_get_version", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) {
                return getVersion();
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                final String[] version = 
                    (String[])Util.copyObject(jvtAlarmMonitorSession.getVersion(), this._orb());
                return version;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("_get_version", true));
                    final String[] version = 
                        (String[])in.read_value(_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String != null ?
                        _JVTAlarmMonitorSession_Stub.array$Ljava$lang$String :
                            (_JVTAlarmMonitorSession_Stub.array$Ljava$lang$String = _JVTAlarmMonitorSession_Stub.class$("[Ljava.lang.String;")));
                    return version;
                } catch (final ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final RemarshalException re) {
                    final String[] version = this.getVersion();
                    return version;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }
    
    //-------------------------------------------------------------------------
    // Operations.
    //-------------------------------------------------------------------------

    /**
     * @param ejbObject EJBObject.
     * @return Whether the argument is identical.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public boolean isIdentical(final EJBObject ejbObject) 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("isIdentical", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) {
                return isIdentical(ejbObject);
            }
            
            try {
                // The argument is copied before it reaches the servant, so the servant works on
                // its own copy and not the caller's object.
                final EJBObject newEJBObject = 
                    (EJBObject)Util.copyObject(ejbObject, this._orb());
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                final boolean identical = 
                    jvtAlarmMonitorSession.isIdentical(newEJBObject);
                return identical;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                // Plain CORBA streams are enough here because only an object reference and a
                // boolean travel. The other operations cast to the CORBA_2_3 streams because they
                // need read_value and write_value.
                org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream  in = null;
                try {
                    out = this._request("isIdentical", true);
                    // The EJBObject is written as a remote object reference, not as a serialized
                    // copy.
                    Util.writeRemoteObject(out, ejbObject);
                    in = this._invoke(out);
                    final boolean identical = in.read_boolean();
                    return identical;
                } catch(final ApplicationException ae) {
                    in = ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch(final RemarshalException re) {
                    final boolean identical = this.isIdentical(ejbObject);
                    return identical;
                } finally {
                   this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }
    
    /**
     * @return AlarmCountRequestMask.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public AlarmCountRequestMask makeAlarmCountRequestMask() 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("makeAlarmCountRequestMask", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) {
                return makeAlarmCountRequestMask();
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                final AlarmCountRequestMask alarmCountRequestMask = 
                    (AlarmCountRequestMask)Util.copyObject(jvtAlarmMonitorSession.makeAlarmCountRequestMask(), this._orb());
                return alarmCountRequestMask;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                InputStream in = null;
                try {
                    in = (InputStream)this._invoke(this._request("makeAlarmCountRequestMask", true));
                    final AlarmCountRequestMask alarmCountRequestMask = (AlarmCountRequestMask)in.read_value(_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$AlarmCountRequestMask != null ? _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$AlarmCountRequestMask : (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$AlarmCountRequestMask = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.AlarmCountRequestMask")));
                    return alarmCountRequestMask;
                } catch (ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException re) {
                    final AlarmCountRequestMask alarmCountRequestMask = this.makeAlarmCountRequestMask();
                    return alarmCountRequestMask;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }
    
    /**
     * @param specificInfo Specific information.
     * @return AlarmSpecificInfo.
     * @exception java.rmi.RemoteException If an exception occurs.
     */
    public AlarmSpecificInfo makeAlarmSpecificInfo(final String specificInfo) 
        throws RemoteException {
    
        // Check for local usage.
        if (Util.isLocal(this)) {
        
            // Try it locally.
            final ServantObject so = _servant_preinvoke("makeAlarmSpecificInfo", 
                _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession != null ?
                    _JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession :
                    (_JVTAlarmMonitorSession_Stub.class$javax$oss$fault$JVTAlarmMonitorSession = _JVTAlarmMonitorSession_Stub.class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if (so == null) {
                return makeAlarmSpecificInfo(specificInfo);
            }
            
            try {
                final JVTAlarmMonitorSession jvtAlarmMonitorSession = 
                    (JVTAlarmMonitorSession)so.servant;
                final AlarmSpecificInfo alarmSpecificInfo = 
                    (AlarmSpecificInfo)Util.copyObject(jvtAlarmMonitorSession.makeAlarmSpecificInfo(specificInfo), this._orb());
                return alarmSpecificInfo;
            } catch (final Throwable t) {
                throw Util.wrapException((Throwable)Util.copyObject(t, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }

        } else {
        
            // Try it remotely.
            try {
                OutputStream out;
                InputStream in = null;
                try {
                    out = (OutputStream)this._request("makeAlarmSpecificInfo", true);
                    // The String is written as a value typed by its class, not with write_string,
                    // so a null argument can also be marshalled.
                    out.write_value(specificInfo, _JVTAlarmMonitorSession_Stub.class$java$lang$String != null ? _JVTAlarmMonitorSession_Stub.class$java$lang$String : (_JVTAlarmMonitorSession_Stub.class$java$lang$String = _JVTAlarmMonitorSession_Stub.class$("java.lang.String")));
                    in = (InputStream)this._invoke(out);
                    final AlarmSpecificInfo alarmSpecificInfo = 
                        (AlarmSpecificInfo)in.read_value(_JVTAlarmMonitorSession_Stub.class$javax$oss$shared$alarm$AlarmSpecificInfo != null ? 
                            _JVTAlarmMonitorSession_Stub.class$javax$oss$shared$alarm$AlarmSpecificInfo : 
                            (_JVTAlarmMonitorSession_Stub.class$javax$oss$shared$alarm$AlarmSpecificInfo = _JVTAlarmMonitorSession_Stub.class$("javax.oss.shared.alarm.AlarmSpecificInfo")));
                    return alarmSpecificInfo;
                } catch (final ApplicationException ae) {
                    in = (InputStream)ae.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final RemarshalException re) {
                    final AlarmSpecificInfo alarmSpecificInfo = this.makeAlarmSpecificInfo(specificInfo);
                    return alarmSpecificInfo;
                } finally {
                    this._releaseReply(in);
                }
            } catch (final SystemException se) {
                throw Util.mapSystemException(se);
            }
        
        }

    }

}

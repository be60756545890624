package com.nokia.oss.fms.alairp;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * RMI-IIOP client stub for the alarm monitor session.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession {
    /**
     * Get list of all administrative state types
     */
    public java.util.Map getAllAdminStateType() throws java.rmi.RemoteException {
        try {
            // Each pass makes one attempt. The loop repeats only when the ORB asks for the request
            // to be sent again or no local servant is available.
            while (true) {
                // isLocal is checked on every pass, so a retry can move between the remote and the
                // in-process path.
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        // The operation name must match the server side. The "_get_" prefix is how
                        // the IDL mapping names a read of the allAdminStateType attribute.
                        $in =(InputStream)_invoke(_request("_get_allAdminStateType", true));
                        return (java.util.Map)$in.read_value((class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))));
                    } catch (ApplicationException $ex) {
                        // The repository id of an application exception is read first. This method
                        // declares only RemoteException, so any id ends as UnexpectedException.
                        $in = (InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        // The ORB asked for the request to be marshalled again, so the call
                        // restarts from the top.
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        // This runs on every exit from the remote path, including when $in is
                        // still null because _invoke failed.
                        _releaseReply($in);
                    }
                } else {
                    ServantObject $so = _servant_preinvoke("_get_allAdminStateType", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
                    // A null servant means the in-process call cannot go ahead now. The loop
                    // starts over and checks isLocal again.
                    if ($so == null)
                        continue;
                    try {
                        // Copying the result keeps pass-by-value behaviour for co-located calls,
                        // so the caller does not share the servant's map.
                        return (java.util.Map)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)$so.servant).getAllAdminStateType(), _orb());
                    } catch (Throwable $ex) {
                        // The exception is copied like a result, then wrapped so the caller sees
                        // the same exception form as on the remote path.
                        throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb()));
                    } finally {
                        // This must pair with every non-null _servant_preinvoke, whether the call
                        // returns or throws.
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public EJBHome getEJBHome() throws java.rmi.RemoteException {
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream $in = null;
                    try {
                        $in = _invoke(_request("_get_EJBHome", true));
                        // The home is a remote reference, so it is read with read_Object rather
                        // than as a copied value.
                        return (javax.ejb.EJBHome)$in.read_Object((class$javax$ejb$EJBHome != null) ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    } catch (ApplicationException $ex) {
                        $in = $ex.getInputStream();
                        String _id = $in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    // The servant is requested as EJBObject, where getEJBHome is declared, not as
                    // the session interface.
                    ServantObject $so = _servant_preinvoke("_get_EJBHome", (class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if ($so == null)
                        continue;
                    try {
                        return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(((javax.ejb.EJBObject)$so.servant).getEJBHome(), _orb());
                    } catch (Throwable $ex) {
                        throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb()));
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public javax.oss.EventPropertyDescriptor getEventDescriptor(java.lang.String eventType) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException {
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getEventDescriptor", true);
                        // The event type is sent as a value type, and the server must read it the
                        // same way.
                        $out.write_value(eventType,  (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                        $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                        return (javax.oss.EventPropertyDescriptor)$in.read_value((class$javax$oss$EventPropertyDescriptor != null ? class$javax$oss$EventPropertyDescriptor : (class$javax$oss$EventPropertyDescriptor = class$("javax.oss.EventPropertyDescriptor"))));
                    } catch (ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        // Only this repository id is turned back into the declared checked
                        // exception. Any other id becomes UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)$in.read_value((class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))));
                        else throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    ServantObject $so = _servant_preinvoke("getEventDescriptor", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
                    if ($so == null)
                        continue;
                    try {
                        return (javax.oss.EventPropertyDescriptor)javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)$so.servant).getEventDescriptor(eventType), _orb());
                    } catch (Throwable $ex) {
                        java.lang.Throwable $ex2 = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject($ex, _orb());
                        // The declared exception is rethrown unwrapped so callers can catch it
                        // directly. Anything else is wrapped as in the other methods.
                        if ($ex2 instanceof javax.oss.OssIllegalArgumentException)
                            throw (javax.oss.OssIllegalArgumentException)$ex2;
                        else
                            throw javax.rmi.CORBA.Util.wrapException($ex2);
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.String[] getEventTypes() throws java.rmi.RemoteException {
        try {
            while (true) {
                if (! javax.rmi.CORBA.Util.isLocal(this)) {
                    InputStream $in = null;
                    try {
                        $in =(InputStream)_invoke(_request("_get_eventTypes", true));
                        // The array class is looked up by its JVM descriptor name.
                        return (java.lang.String[])$in.read_value((array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))));
                    } catch (ApplicationException $ex) {
                        $in = (InputStream) $ex.getInputStream();
                        String _id = $in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException $rm) {
                        continue;
                    } catch (SystemException $sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException($sysEx);
                    } finally {
                        _releaseReply($in);
                    }
                } else {
                    ServantObject $so = _servant_preinvoke("_get_eventTypes", (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession"))));
                    if ($so == null)
                        continue;
                    try {
                        return (java.lang.String[])javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)$so.servant).getEventTypes(), _orb());
                    } catch (Throwable $ex) {
                        throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject($ex, _orb()));
                    } finally {
                        _servant_postinvoke($so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * These are cached class lookups. Each stays null until the first call that needs it, and the
     * stored value is reused after that.
     */
    static Class class$javax$ejb$EJBHome;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$EventPropertyDescriptor;
    static Class class$java$lang$String;
    static Class class$javax$ejb$EJBObject;
    static Class class$java$util$Map;
    static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;

}

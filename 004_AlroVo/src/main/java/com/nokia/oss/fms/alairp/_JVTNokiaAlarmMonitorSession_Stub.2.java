package com.nokia.oss.fms.alairp;

/**
 * Client stub for JVTNokiaAlarmMonitorSession. Each call either goes over IIOP or, when the target
 * lives in the same ORB, calls the servant directly while keeping by-value copy semantics.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession {
    /**
     * Class objects are looked up on first use and cached in these fields, so the lookup runs at
     * most once per class.
     */
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException;
    static java.lang.Class class$javax$oss$fault$AlarmValue;
    static java.lang.Class class$javax$oss$fault$JVTAlarmMonitorSession;
    static java.lang.Class array$Ljavax$oss$fault$AlarmKey;
    static java.lang.Class array$Ljavax$oss$fault$AlarmValue;
    static java.lang.Class class$javax$ejb$FinderException;
    static java.lang.Class class$javax$oss$fault$AlarmValueIterator;

    public String[] getAlarmTypes() throws java.rmi.RemoteException {
        // The loop retries the call from the start after a RemarshalException, or when the local
        // servant is no longer available.
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    String[] __result = null;
                    // The remote operation name for this getter is "_get_alarmTypes", not the
                    // method name, so it must match that exactly.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("_get_alarmTypes",true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    __result = (String[])in.read_value(array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return __result;
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The reply carries the repository id before any exception body, so it has to
                    // be read first. This method declares no application exceptions, so every id
                    // ends as an UnexpectedException.
                    String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException rm) {
                    // Remarshal means the request must be rebuilt and sent again, so none of this
                    // attempt's state is reused.
                    continue;
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit path, including when no reply was read and in is still
                    // null.
                    _releaseReply(in);
                }
            }
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_alarmTypes",class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null?class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession:(class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
            if(so == null) {
                // A null servant means the local call is not possible right now, so the loop falls
                // back to the remote path.
                continue;
            }
            try {
                // The result is copied so the caller never shares state with the servant, matching
                // what a remote call would give.
                String[] result = (String[])javax.rmi.CORBA.Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)so.servant).getAlarmTypes(), _orb());
                return result;
            } catch(java.lang.Throwable ex) {
                // The exception is copied for the same reason before it is wrapped for the caller.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public javax.oss.fault.AlarmValue[] getAlarmsByKeys(javax.oss.fault.AlarmKey[] keys, String[] alarmAttributesNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getAlarmsByKeys",true);
                    out.write_value(cast_array(keys),array$Ljavax$oss$fault$AlarmKey != null?array$Ljavax$oss$fault$AlarmKey:(array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                    out.write_value(cast_array(alarmAttributesNames),array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    javax.oss.fault.AlarmValue[] __result = (javax.oss.fault.AlarmValue[])in.read_value(array$Ljavax$oss$fault$AlarmValue != null?array$Ljavax$oss$fault$AlarmValue:(array$Ljavax$oss$fault$AlarmValue = class$("[Ljavax.oss.fault.AlarmValue;")));
                    return __result;
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // Only the two declared exception ids are read back as typed exceptions. Any
                    // other id becomes an UnexpectedException without reading its body.
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    }
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException rm) {
                    continue;
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmsByKeys",class$javax$oss$fault$JVTAlarmMonitorSession != null?class$javax$oss$fault$JVTAlarmMonitorSession:(class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if(so == null) {
                continue;
            }
            try {
                // Both arguments are copied in one call so any sharing between them is kept, and
                // so the servant cannot change the caller's arrays.
                Object[] copyArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] {keys,alarmAttributesNames}, _orb());
                keys = (javax.oss.fault.AlarmKey[])copyArgs[0];
                alarmAttributesNames = (String[])copyArgs[1];
                javax.oss.fault.AlarmValue[] result = (javax.oss.fault.AlarmValue[])javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession)so.servant).getAlarmsByKeys(keys, alarmAttributesNames), _orb());
                return result;
            } catch(java.lang.Throwable ex) {
                // The copied exception is checked against the declared checked types first. Only
                // those are rethrown as they are; everything else is wrapped.
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if(exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                }
                if(exCopy instanceof javax.ejb.FinderException) {
                    throw (javax.ejb.FinderException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public javax.oss.fault.AlarmValueIterator getAlarmsByTemplate(javax.oss.fault.AlarmValue alarmTemplate, String[] alarmAttributesNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getAlarmsByTemplate",true);
                    // alarmTemplate is a single value, not an array, so it is written directly
                    // without cast_array.
                    out.write_value(alarmTemplate,class$javax$oss$fault$AlarmValue != null?class$javax$oss$fault$AlarmValue:(class$javax$oss$fault$AlarmValue = class$("javax.oss.fault.AlarmValue")));
                    out.write_value(cast_array(alarmAttributesNames),array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The result is read as an abstract interface, so it may arrive either as an
                    // object reference or as a value.
                    javax.oss.fault.AlarmValueIterator __result = (javax.oss.fault.AlarmValueIterator)in.read_abstract_interface(class$javax$oss$fault$AlarmValueIterator != null?class$javax$oss$fault$AlarmValueIterator:(class$javax$oss$fault$AlarmValueIterator = class$("javax.oss.fault.AlarmValueIterator")));
                    return __result;
                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                        throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null?class$javax$oss$OssIllegalArgumentException:(class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }
                    if(_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                        throw (javax.ejb.FinderException)in.read_value(class$javax$ejb$FinderException != null?class$javax$ejb$FinderException:(class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    }
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException rm) {
                    continue;
                } catch(org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            }
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmsByTemplate",class$javax$oss$fault$JVTAlarmMonitorSession != null?class$javax$oss$fault$JVTAlarmMonitorSession:(class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
            if(so == null) {
                continue;
            }
            try {
                Object[] copyArgs = javax.rmi.CORBA.Util.copyObjects(new Object[] {alarmTemplate,alarmAttributesNames}, _orb());
                alarmTemplate = (javax.oss.fault.AlarmValue)copyArgs[0];
                alarmAttributesNames = (String[])copyArgs[1];
                javax.oss.fault.AlarmValueIterator result = (javax.oss.fault.AlarmValueIterator)javax.rmi.CORBA.Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession)so.servant).getAlarmsByTemplate(alarmTemplate, alarmAttributesNames), _orb());
                return result;
            } catch(java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                if(exCopy instanceof javax.oss.OssIllegalArgumentException) {
                    throw (javax.oss.OssIllegalArgumentException)exCopy;
                }
                if(exCopy instanceof javax.ejb.FinderException) {
                    throw (javax.ejb.FinderException)exCopy;
                }
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }
}

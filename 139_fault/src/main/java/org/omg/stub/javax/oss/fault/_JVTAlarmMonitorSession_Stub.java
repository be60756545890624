package org.omg.stub.javax.oss.fault;

import javax.rmi.CORBA.Util;

public class _JVTAlarmMonitorSession_Stub extends javax.rmi.CORBA.Stub implements javax.oss.fault.JVTAlarmMonitorSession {

    /**
     * Repository ids this stub claims, the interface first and then its supertypes; _ids() hands
     * this array out, so it must hold every interface the remote object is narrowed to.
     */
    private static final java.lang.String[] _type_ids = { "RMI:javax.oss.fault.JVTAlarmMonitorSession:0000000000000000", "RMI:javax.oss.JVTSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * Class objects are looked up lazily on first use and cached in these fields; a race only
     * repeats the lookup, since Class.forName returns the same class for the same name and loader.
     */
    static java.lang.Class class$javax$ejb$EJBHome;

    static java.lang.Class class$javax$oss$fault$JVTAlarmMonitorSession;

    static java.lang.Class class$javax$ejb$RemoveException;

    static java.lang.Class array$Ljava$lang$String;

    static java.lang.Class class$java$lang$String;

    static java.lang.Class class$javax$oss$EventPropertyDescriptor;

    static java.lang.Class class$javax$oss$OssIllegalArgumentException;

    static java.lang.Class class$javax$oss$ManagedEntityValue;

    static java.lang.Class class$javax$oss$UpdateProcedureValue;

    static java.lang.Class class$javax$oss$UpdateProcedureResponse;

    static java.lang.Class class$javax$oss$NamedQueryValue;

    static java.lang.Class class$javax$oss$fault$AlarmValue;

    static java.lang.Class array$Ljavax$oss$fault$AlarmKey;

    static java.lang.Class array$Ljavax$oss$fault$AlarmValue;

    static java.lang.Class class$javax$ejb$FinderException;

    static java.lang.Class class$javax$oss$fault$TrackingRecord;

    static java.lang.Class array$Ljavax$oss$fault$AlarmKeyResult;

    static java.lang.Class class$javax$oss$fault$OssAlarmDelegatedException;

    static java.lang.Class class$javax$oss$OssUnsupportedOperationException;

    static java.lang.Class class$javax$oss$fault$Comment;

    static java.lang.Class class$javax$oss$shared$alarm$AlarmSpecificInfo;

    static java.lang.Class class$javax$oss$fault$AlarmCountRequestMask;

    static java.lang.Class class$javax$oss$fault$AlarmCounts;

    public java.lang.String[] _ids() {
        return _type_ids;
    }

    /**
     * Every Java array is Serializable, so this cast succeeds for any array and lets it go to
     * write_value.
     */
    private java.io.Serializable cast_array(java.lang.Object obj) {
        return (java.io.Serializable) obj;
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so the lazy lookups can sit inside
     * expressions without try blocks.
     */
    static java.lang.Class class$(java.lang.String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Marshals the call over IIOP when the target is remote, otherwise calls the co-located
     * servant directly with copied arguments.
     */
    public javax.oss.fault.AlarmCounts getAlarmCount(javax.oss.fault.AlarmCountRequestMask requestMask) throws java.rmi.RemoteException, javax.oss.OssIllegalArgumentException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // The true flag asks for a reply; the operation name must match the name
                        // the server dispatches on.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAlarmCount", true);
                        out.write_value(requestMask, class$javax$oss$fault$AlarmCountRequestMask != null ? class$javax$oss$fault$AlarmCountRequestMask : (class$javax$oss$fault$AlarmCountRequestMask = class$("javax.oss.fault.AlarmCountRequestMask")));
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (javax.oss.fault.AlarmCounts) in.read_value(class$javax$oss$fault$AlarmCounts != null ? class$javax$oss$fault$AlarmCounts : (class$javax$oss$fault$AlarmCounts = class$("javax.oss.fault.AlarmCounts")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // A user-exception reply starts with the exception's repository id. Only
                        // the declared exception is unmarshalled, and any other id becomes an
                        // UnexpectedException.
                        java.lang.String _id = in.read_string();
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))); else throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException rm) {
                        // The ORB asks for the request to be sent again, for example after a
                        // location forward. Each retry is a fresh recursive call with no limit
                        // here.
                        return getAlarmCount(requestMask);
                    } finally {
                        // Runs on every path, including when in is still null because the request
                        // failed before a reply arrived.
                        this._releaseReply(in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions reach the caller as the matching RemoteException
                    // subclasses.
                    throw Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmCount", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                // No local servant is available, so the call starts over and Util.isLocal decides
                // the path again.
                if (so == null) {
                    return getAlarmCount(requestMask);
                }
                try {
                    // The argument is copied so the servant cannot change the caller's object,
                    // keeping the same by-value rules as a remote call.
                    javax.oss.fault.AlarmCountRequestMask requestMask_copy = (javax.oss.fault.AlarmCountRequestMask) Util.copyObject(requestMask, _orb());
                    return (javax.oss.fault.AlarmCounts) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession) so.servant).getAlarmCount(requestMask_copy), _orb());
                } catch (java.lang.Throwable ex) {
                    // The exception is copied as well. Declared exceptions are rethrown as they
                    // are, and anything else goes through Util.wrapException.
                    java.lang.Throwable ex_copy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                    if (ex_copy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException) ex_copy;
                    throw Util.wrapException(ex_copy);
                } finally {
                    // Always pairs with _servant_preinvoke, even when the servant throws.
                    _servant_postinvoke(so);
                }
            }
        } catch (java.lang.Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }

    public java.lang.String[] getAlarmSpecificInfoTypes() throws java.rmi.RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_alarmSpecificInfoTypes", true));
                        return (java.lang.String[]) in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        java.lang.String _id = in.read_string();
                        // No application exceptions are declared here, so every user-exception id
                        // becomes an UnexpectedException.
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException rm) {
                        return getAlarmSpecificInfoTypes();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_alarmSpecificInfoTypes", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (so == null) {
                    return getAlarmSpecificInfoTypes();
                }
                try {
                    return (java.lang.String[]) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession) so.servant).getAlarmSpecificInfoTypes(), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable ex_copy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(ex_copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (java.lang.Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }

    public javax.oss.fault.AlarmValue[] getAlarmsByKeys(javax.oss.fault.AlarmKey[] alarmKey, java.lang.String[] attributeNames) throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getAlarmsByKeys", true);
                        // Arguments are written in parameter order, and the server reads them back
                        // in that same order.
                        out.write_value(cast_array(alarmKey), array$Ljavax$oss$fault$AlarmKey != null ? array$Ljavax$oss$fault$AlarmKey : (array$Ljavax$oss$fault$AlarmKey = class$("[Ljavax.oss.fault.AlarmKey;")));
                        out.write_value(cast_array(attributeNames), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                        return (javax.oss.fault.AlarmValue[]) in.read_value(array$Ljavax$oss$fault$AlarmValue != null ? array$Ljavax$oss$fault$AlarmValue : (array$Ljavax$oss$fault$AlarmValue = class$("[Ljavax.oss.fault.AlarmValue;")));
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        java.lang.String _id = in.read_string();
                        // Ids are tested in turn, OssIllegalArgumentException before
                        // FinderException. An id that matches neither becomes an
                        // UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) throw (javax.oss.OssIllegalArgumentException) in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))); else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) throw (javax.ejb.FinderException) in.read_value(class$javax$ejb$FinderException != null ? class$javax$ejb$FinderException : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException"))); else throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.portable.RemarshalException rm) {
                        return getAlarmsByKeys(alarmKey, attributeNames);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getAlarmsByKeys", class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$("javax.oss.fault.JVTAlarmMonitorSession")));
                if (so == null) {
                    return getAlarmsByKeys(alarmKey, attributeNames);
                }
                try {
                    // Both arrays are copied in one call, so an object reachable from both still
                    // ends up as a single shared copy. Index 0 is alarmKey and index 1 is
                    // attributeNames.
                    java.lang.Object[] copiedObjects = Util.copyObjects(new java.lang.Object[] { alarmKey, attributeNames }, _orb());
                    javax.oss.fault.AlarmKey[] alarmKey_copy = (javax.oss.fault.AlarmKey[]) copiedObjects[0];
                    java.lang.String[] attributeNames_copy = (java.lang.String[]) copiedObjects[1];
                    return (javax.oss.fault.AlarmValue[]) Util.copyObject(((javax.oss.fault.JVTAlarmMonitorSession) so.servant).getAlarmsByKeys(alarmKey_copy, attributeNames_copy), _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable ex_copy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                    if (ex_copy instanceof javax.oss.OssIllegalArgumentException) throw (javax.oss.OssIllegalArgumentException) ex_copy; else if (ex_copy instanceof javax.ejb.FinderException) throw (javax.ejb.FinderException) ex_copy;
                    throw Util.wrapException(ex_copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (java.lang.Throwable thrown) {
            // passes any exception on unchanged
            throw rethrow$(thrown);
        }
    }
}

package com.nokia.oss.tpfvis.visirp;

/**
 * Client-side proxy for JVTViewSession over RMI-IIOP. Each call either marshals the request
 * through the ORB or, when the target is in the same ORB, calls the servant directly while keeping
 * pass-by-value semantics.
 */
public class _JVTViewSession_Stub extends javax.rmi.CORBA.Stub implements com.nokia.oss.tpfvis.visirp.JVTViewSession
{
    /**
     * Class objects are looked up by name on first use and cached in these fields. A null field
     * only means the class has not been looked up yet.
     */
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$javax$oss$OssIllegalArgumentException;
    static java.lang.Class array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$ViewKey;
    static java.lang.Class class$javax$oss$OssResyncRequiredException;
    static java.lang.Class class$javax$oss$OssIllegalStateException;

    public void deleteViewItemsByKeys(com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1) throws java.rmi.RemoteException, javax.oss.OssIllegalStateException,javax.oss.OssIllegalArgumentException
    {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The operation name must match the server's name exactly. It encodes the
                        // argument types so that the two deleteViewItemsByKeys overloads dispatch
                        // separately.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey",true);
                        out.write_value(cast_array(__arg1), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        _invoke(out);
                        return;
                    }
                    catch(org.omg.CORBA.portable.ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        // The reply starts with a repository id. The ids use the "Ex" suffix, not
                        // the Java class name, and must match the server's ids or the branch falls
                        // through.
                        java.lang.String id = in.read_string();
                        if (id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
                            throw (javax.oss.OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        // Any exception id not declared for this method is reported as an
                        // UnexpectedException that carries the id.
                        throw new java.rmi.UnexpectedException(id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException e) {
                        // RemarshalException asks for the request to be sent again, so the outer
                        // loop retries. The loop ends only by return, break or a thrown exception.
                        continue;
                    }
                }
                catch(org.omg.CORBA.SystemException e) {
                    // CORBA system exceptions are turned into RemoteException or its subclasses,
                    // so callers see only the declared exception types.
                    throw javax.rmi.CORBA.Util.mapSystemException(e);
                }
                finally {
                    // The reply is released on every path. In the void methods `in` stays null
                    // unless an application exception was read.
                    _releaseReply(in);
                }
            }
            else {
                // The operation name here must equal the remote one above.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                // A null result means the local call cannot go ahead. The loop runs again and
                // re-checks isLocal, which may send the call remotely.
                if(so == null) {
                    continue;
                }
                try {
                    // The array is copied so that the servant cannot change the caller's keys,
                    // just as with a remote call.
                    com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1Copy = (com.nokia.oss.tpfvis.visirp.ViewItemKey[])javax.rmi.CORBA.Util.copyObject(__arg1, _orb());
                    ((com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant).deleteViewItemsByKeys(__arg1Copy);
                }
                catch(java.lang.Throwable ex) {
                    // The exception is copied before it is rethrown so that the caller never
                    // shares state with the servant's object.
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof javax.oss.OssIllegalStateException)
                        throw (javax.oss.OssIllegalStateException)exCopy;
                    if(exCopy instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    // Undeclared throwables, including runtime errors, are wrapped in the way a
                    // remote call would report them.
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
                finally {
                    // This must run after every successful _servant_preinvoke, whatever the
                    // outcome.
                    _servant_postinvoke(so);
                }
                // Leaves the retry loop once the local call has completed.
                break;
            }
        }
    }

    public void deleteViewItemsByKeys(com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1, java.lang.String __arg2) throws java.rmi.RemoteException, javax.oss.OssIllegalStateException,javax.oss.OssIllegalArgumentException
    {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // This name differs from the one-argument overload only by the trailing
                        // string-value part. Keep both in step with the interface signatures.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue",true);
                        out.write_value(cast_array(__arg1), array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey != null ? array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey : (array$Lcom$nokia$oss$tpfvis$visirp$ViewItemKey = class$("[Lcom.nokia.oss.tpfvis.visirp.ViewItemKey;")));
                        out.write_value(__arg2, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        _invoke(out);
                        return;
                    }
                    catch(org.omg.CORBA.portable.ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        java.lang.String id = in.read_string();
                        if (id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
                            throw (javax.oss.OssIllegalStateException)in.read_value(class$javax$oss$OssIllegalStateException != null ? class$javax$oss$OssIllegalStateException : (class$javax$oss$OssIllegalStateException = class$("javax.oss.OssIllegalStateException")));
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        throw new java.rmi.UnexpectedException(id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException e) {
                        continue;
                    }
                }
                catch(org.omg.CORBA.SystemException e) {
                    throw javax.rmi.CORBA.Util.mapSystemException(e);
                }
                finally {
                    _releaseReply(in);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteViewItemsByKeys__org_omg_boxedRMI_com_nokia_oss_tpfvis_visirp_seq1_ViewItemKey__CORBA_WStringValue",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // Copying both arguments in one call keeps any sharing between them, as
                    // serialization would.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{__arg1, __arg2}, _orb());
                    com.nokia.oss.tpfvis.visirp.ViewItemKey[] __arg1Copy = (com.nokia.oss.tpfvis.visirp.ViewItemKey[])copies[0];
                    java.lang.String __arg2Copy = (java.lang.String)copies[1];
                    ((com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant).deleteViewItemsByKeys(__arg1Copy, __arg2Copy);
                }
                catch(java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof javax.oss.OssIllegalStateException)
                        throw (javax.oss.OssIllegalStateException)exCopy;
                    if(exCopy instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(so);
                }
                break;
            }
        }
    }

    public java.lang.String getBackgroundUrlByViewKey(com.nokia.oss.tpfvis.visirp.ViewKey __arg1, long __arg2, java.lang.String __arg3, short __arg4) throws javax.oss.OssIllegalArgumentException,javax.oss.OssResyncRequiredException,java.rmi.RemoteException
    {
        while(true) {
            if(!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getBackgroundUrlByViewKey",true);
                        // Arguments must be written in declaration order, because the server reads
                        // them back in that same order.
                        out.write_value(__arg1, class$com$nokia$oss$tpfvis$visirp$ViewKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewKey : (class$com$nokia$oss$tpfvis$visirp$ViewKey = class$("com.nokia.oss.tpfvis.visirp.ViewKey")));
                        // A Java long goes out as a 64-bit longlong and a short as a short.
                        // Primitives are written directly, while objects go through write_value,
                        // which also carries null.
                        out.write_longlong(__arg2);
                        out.write_value(__arg3, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        out.write_short(__arg4);
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        java.lang.String __result = (java.lang.String)in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        return __result;
                    }
                    catch(org.omg.CORBA.portable.ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        java.lang.String id = in.read_string();
                        if (id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (javax.oss.OssIllegalArgumentException)in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        if (id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
                            throw (javax.oss.OssResyncRequiredException)in.read_value(class$javax$oss$OssResyncRequiredException != null ? class$javax$oss$OssResyncRequiredException : (class$javax$oss$OssResyncRequiredException = class$("javax.oss.OssResyncRequiredException")));
                        throw new java.rmi.UnexpectedException(id);
                    }
                    catch(org.omg.CORBA.portable.RemarshalException e) {
                        continue;
                    }
                }
                catch(org.omg.CORBA.SystemException e) {
                    throw javax.rmi.CORBA.Util.mapSystemException(e);
                }
                finally {
                    _releaseReply(in);
                }
            }
            else {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getBackgroundUrlByViewKey",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
                if(so == null) {
                    continue;
                }
                try {
                    // Only object arguments are copied. The long and short go through as they are.
                    java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{__arg1, __arg3}, _orb());
                    com.nokia.oss.tpfvis.visirp.ViewKey __arg1Copy = (com.nokia.oss.tpfvis.visirp.ViewKey)copies[0];
                    java.lang.String __arg3Copy = (java.lang.String)copies[1];
                    java.lang.String __result = ((com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant).getBackgroundUrlByViewKey(__arg1Copy, __arg2, __arg3Copy, __arg4);
                    // The result comes back without a copy. It is a String, so the caller cannot
                    // change the servant's value.
                    return __result;
                }
                catch(java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    if(exCopy instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException)exCopy;
                    if(exCopy instanceof javax.oss.OssResyncRequiredException)
                        throw (javax.oss.OssResyncRequiredException)exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                }
                finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }
}

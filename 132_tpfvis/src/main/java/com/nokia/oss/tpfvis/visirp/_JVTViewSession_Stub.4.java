package com.nokia.oss.tpfvis.visirp;

/**
 * RMI-IIOP client stub for {@link JVTViewSession}.
 */
public class _JVTViewSession_Stub extends javax.rmi.CORBA.Stub 
	implements com.nokia.oss.tpfvis.visirp.JVTViewSession
{

    /**
     * Class objects used by the methods below, each looked up on first use and cached here. A
     * field stays null until a call first needs it, and two threads may both perform the first
     * lookup.
     */
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$Handle;
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$javax$oss$JVTSessionRemoteBusiness;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static java.lang.Class class$com$nokia$oss$tpfvis$visirp$FolderKey;
    
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        // Calls on a servant in this JVM skip marshalling and go through the local branch below.
        // All other calls are sent over IIOP.
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            // The operation name has to match the name the server side dispatches on. A getter is
            // sent as "_get_" plus the property name, and the second argument asks for a reply.
            org.omg.CORBA.portable.OutputStream out = _request("_get_handle", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            // Handle is read as an abstract interface, so the reply may carry either an object
            // reference or a serialized value.
            javax.ejb.Handle __result = (javax.ejb.Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                // Only RemoteException is declared, so any user exception in the reply is turned
                // into an UnexpectedException that carries its repository id.
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            // The ORB asked for the request to be sent again, so the call restarts from the
            // locality check.
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            // This runs on every exit, including failures before any reply was read, when in is
            // still null.
            _releaseReply(in);
        }
        
        } else {
            // The type passed here is the one the servant must implement for the local call to
            // proceed. A null result means the local call cannot be made right now.
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_handle",class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if(so == null) continue;
            javax.ejb.Handle __result;
            try {
                javax.ejb.EJBObject tgt = (javax.ejb.EJBObject)so.servant;
                // The result is copied so the caller never shares mutable state with the servant,
                // matching the by-value semantics of a remote call.
                __result = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(tgt.getHandle(), _orb());
            } catch(java.lang.Throwable t) {
                // Exceptions are copied for the same reason. wrapException then passes through
                // RemoteException and RuntimeException, wraps Error in ServerError, and turns
                // other checked exceptions into UnexpectedException.
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                // Every successful _servant_preinvoke must be paired with this call, even when the
                // servant throws.
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            // Every throwable leaving the retry loop passes through here, including those already
            // mapped from CORBA system exceptions.
            throw rethrow$(undeclared$);
        }
    }
    
    public java.lang.String[] getManagedEntityTypes()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_managedEntityTypes", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            // The String array arrives as a value type and is decoded as a new array.
            java.lang.String[] __result = (java.lang.String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            // The local call is checked against JVTSessionRemoteBusiness, the type that declares
            // getManagedEntityTypes, rather than against JVTViewSession.
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_managedEntityTypes",class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if(so == null) continue;
            java.lang.String[] __result;
            try {
                javax.oss.JVTSessionRemoteBusiness tgt = (javax.oss.JVTSessionRemoteBusiness)so.servant;
                __result = (java.lang.String[])javax.rmi.CORBA.Util.copyObject(tgt.getManagedEntityTypes(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public java.lang.String[] getNamedQueryTypes()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_namedQueryTypes", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            java.lang.String[] __result = (java.lang.String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_namedQueryTypes",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if(so == null) continue;
            java.lang.String[] __result;
            try {
                com.nokia.oss.tpfvis.visirp.JVTViewSession tgt = (com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant;
                __result = (java.lang.String[])javax.rmi.CORBA.Util.copyObject(tgt.getNamedQueryTypes(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        // This method uses the base stream type because readAny works on a plain CORBA input
        // stream.
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);
            in = (org.omg.CORBA.portable.InputStream)super._invoke(out);
            // The primary key is sent as a CORBA any, so its runtime type is known only after
            // decoding. Callers must cast the result themselves.
            java.lang.Object __result = (java.lang.Object)javax.rmi.CORBA.Util.readAny(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_primaryKey",class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            if(so == null) continue;
            java.lang.Object __result;
            try {
                javax.ejb.EJBObject tgt = (javax.ejb.EJBObject)so.servant;
                __result = (java.lang.Object)javax.rmi.CORBA.Util.copyObject(tgt.getPrimaryKey(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public com.nokia.oss.tpfvis.visirp.FolderKey getRootFolderKey()
        throws java.rmi.RemoteException
    {
        try {
        // retried on remarshal or when no local servant is available
        while (true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)){
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("_get_rootFolderKey", true);
            in = (org.omg.CORBA_2_3.portable.InputStream)super._invoke(out);
            // FolderKey is transferred by value, so the caller receives an independent copy of the
            // server's key.
            com.nokia.oss.tpfvis.visirp.FolderKey __result = (com.nokia.oss.tpfvis.visirp.FolderKey)in.read_value(class$com$nokia$oss$tpfvis$visirp$FolderKey != null ? class$com$nokia$oss$tpfvis$visirp$FolderKey : (class$com$nokia$oss$tpfvis$visirp$FolderKey = class$("com.nokia.oss.tpfvis.visirp.FolderKey")));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException e) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException s) {
                throw javax.rmi.CORBA.Util.mapSystemException(s);
            }
        } catch(org.omg.CORBA.portable.RemarshalException e) {
            continue;
        } catch(org.omg.CORBA.SystemException s) {
            throw javax.rmi.CORBA.Util.mapSystemException(s);
        } finally {
            _releaseReply(in);
        }
        
        } else {
            // This local call is checked against JVTViewSession, the type that declares
            // getRootFolderKey.
            org.omg.CORBA.portable.ServantObject so = super._servant_preinvoke("_get_rootFolderKey",class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if(so == null) continue;
            com.nokia.oss.tpfvis.visirp.FolderKey __result;
            try {
                com.nokia.oss.tpfvis.visirp.JVTViewSession tgt = (com.nokia.oss.tpfvis.visirp.JVTViewSession)so.servant;
                __result = (com.nokia.oss.tpfvis.visirp.FolderKey)javax.rmi.CORBA.Util.copyObject(tgt.getRootFolderKey(), _orb());
            } catch(java.lang.Throwable t) {
                java.lang.Throwable t2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(t, _orb());
                throw javax.rmi.CORBA.Util.wrapException(t2);
            } finally {
                super._servant_postinvoke(so);
            }
            
            return __result;
            
        }
        }
        } catch(java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
}

package com.nokia.oss.rulejb.rulirp;

/**
 * Client stub for JVTRuleSession over RMI-IIOP. Each getter either sends an IIOP request or, when
 * the target is in the same ORB, calls the servant directly and copies the results so callers
 * still get pass-by-value behaviour.
 */
public class _JVTRuleSession_Stub
    extends javax.rmi.CORBA.Stub
    implements com.nokia.oss.rulejb.rulirp.JVTRuleSession
{
    /**
     * Class objects are looked up lazily on first use and cached here. If two threads race, both
     * store the same Class, so the unsynchronized write does no harm.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$Handle;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$rulejb$rulirp$JVTRuleSession;

    public String[] getEventTypes()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    // The operation name is the IDL attribute accessor for the getter, and it must
                    // match what the server side dispatches on. The true flag asks for a reply.
                    out = _request("_get_eventTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        // This method declares no application exceptions, so any user exception is
                        // reported as UnexpectedException carrying the repository id read here.
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        // A failure while reading the exception id is mapped in the same way as
                        // any other ORB system exception.
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // A remarshal request means the ORB wants the call re-sent, for example after
                    // a location forward. The loop builds a fresh request rather than reusing this
                    // one.
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit, including return, throw and the remarshal continue, so
                    // each attempt releases its own reply stream.
                    _releaseReply(in);
                }
            } else {
                // The class passed here is the interface that declares the method. The cast below
                // must name the same type.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_eventTypes", (class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness));
                // No usable local servant, so the loop retries. On the next pass isLocal may send
                // the call down the remote path.
                if (so == null) {
                    continue;
                }
                try {
                    String[] result = ((javax.oss.JVTSessionRemoteBusiness)so.servant).getEventTypes();
                    // The array is copied so the caller cannot change the servant's array,
                    // matching what a remote call would give.
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    // The exception is copied for the same reason. wrapException then makes it
                    // something this method may throw.
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    // Pairs with the preinvoke above. It is reached only when a servant was
                    // obtained.
                    _servant_postinvoke(so);
                }
            }
        }
    }
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    javax.ejb.Handle result = (javax.ejb.Handle)
                        in.read_abstract_interface(class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // getHandle is declared on EJBObject, so the servant is checked and cast against
                // that type rather than the business interface.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", (class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject));
                if (so == null) {
                    continue;
                }
                try {
                    javax.ejb.Handle result = ((javax.ejb.EJBObject)so.servant).getHandle();
                    // The handle is copied like any other return value before it leaves the local
                    // call.
                    return (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }
    public String[] getManagedEntityTypes()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_managedEntityTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Same local path as getEventTypes, checked against the same business interface.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_managedEntityTypes", (class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness));
                if (so == null) {
                    continue;
                }
                try {
                    String[] result = ((javax.oss.JVTSessionRemoteBusiness)so.servant).getManagedEntityTypes();
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }
    public String[] getNamedQueryTypes()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_namedQueryTypes", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Same local path as getEventTypes, checked against the same business interface.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_namedQueryTypes", (class$javax$oss$JVTSessionRemoteBusiness == null ? (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")) : class$javax$oss$JVTSessionRemoteBusiness));
                if (so == null) {
                    continue;
                }
                try {
                    String[] result = ((javax.oss.JVTSessionRemoteBusiness)so.servant).getNamedQueryTypes();
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }
    public String[] getPreferenceFilteringTargets()
        throws java.rmi.RemoteException
    {
        // retried after a remarshal request or when no local servant is available
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                org.omg.CORBA.portable.OutputStream out = null;
                try {
                    out = _request("_get_preferenceFilteringTargets", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    String[] result = (String[])
                        in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String _id = in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    } catch (org.omg.CORBA.SystemException sysEx) {
                        throw javax.rmi.CORBA.Util.mapSystemException(sysEx);
                    }
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // This getter is declared on JVTRuleSession itself, so the servant must implement
                // that interface, not only the business one.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_preferenceFilteringTargets", (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession == null ? (class$com$nokia$oss$rulejb$rulirp$JVTRuleSession = class$("com.nokia.oss.rulejb.rulirp.JVTRuleSession")) : class$com$nokia$oss$rulejb$rulirp$JVTRuleSession));
                if (so == null) {
                    continue;
                }
                try {
                    // The cast must agree with the class passed to preinvoke above.
                    String[] result = ((com.nokia.oss.rulejb.rulirp.JVTRuleSession)so.servant).getPreferenceFilteringTargets();
                    return (String[]) javax.rmi.CORBA.Util.copyObject(result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    }
}

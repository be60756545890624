package com.nokia.oss.fms.alairp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side stub for the alarm monitor session. Each method tries a remote IIOP call when the
 * target is not in this JVM, and otherwise calls the servant directly. The loop retries whenever
 * the ORB asks for a remarshal or the local servant is unavailable.
 */
public class _JVTNokiaAlarmMonitorSession_Stub extends Stub implements JVTNokiaAlarmMonitorSession
{

    // Methods

    public Handle getHandle() throws RemoteException
    {
        try {
            while (true) {
                // The check runs again on every pass, so a retry may switch between the remote and
                // local paths.
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        // Attribute getters go out under the "_get_" operation names from the
                        // Java-to-IDL mapping. The true flag asks for a reply.
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        // Handle is marshalled as an abstract interface, so it can arrive either
                        // as a value or as an object reference.
                        return (Handle)in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                        final String id = in.read_string();
                        // No application exceptions are declared, so any one that arrives is
                        // reported by its repository id as unexpected.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        // Sends the whole request again from the top of the loop.
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // Runs on every exit, including a retry, so each reply stream is released
                        // before the next request.
                        this._releaseReply(in);
                    }
                }

                // The type passed is the interface that declares the operation; here that is
                // EJBObject.
                final ServantObject servant = this._servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servant == null) {
                    // The servant cannot be used in-process right now, so loop back and let the
                    // locality check choose again.
                    continue;
                }

                try {
                    // The result is copied through the ORB so the caller gets pass-by-value
                    // behaviour, as it would over the wire.
                    return (Handle)Util.copyObject(((javax.ejb.EJBObject)servant.servant).getHandle(), this._orb());
                } catch (Throwable throwable) {
                    // Exceptions are copied too, so the caller cannot share state with the
                    // servant's objects.
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    // Must always pair with the preinvoke above, even when the servant throws.
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable from either path leaves through rethrow$.
            throw rethrow$(undeclared$);
        }

    }

    public String[] getManagedEntityTypes() throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_managedEntityTypes", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        // String arrays travel as value types, so they are read with read_value
                        // rather than as a sequence.
                        return (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                final ServantObject servant = this._servant_preinvoke("_get_managedEntityTypes", class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession != null ? class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession : (class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession = class$("com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession")));
                if (servant == null) {
                    continue;
                }

                try {
                    return (String[])Util.copyObject(((com.nokia.oss.fms.alairp.JVTNokiaAlarmMonitorSession)servant.servant).getManagedEntityTypes(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    public String[] getNamedQueryTypes() throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_namedQueryTypes", true);
                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                        return (String[])in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                // getNamedQueryTypes is declared on JVTSessionRemoteBusiness, so that interface is
                // the expected servant type.
                final ServantObject servant = this._servant_preinvoke("_get_namedQueryTypes", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
                if (servant == null) {
                    continue;
                }

                try {
                    return (String[])Util.copyObject(((javax.oss.JVTSessionRemoteBusiness)servant.servant).getNamedQueryTypes(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    public Object getPrimaryKey() throws RemoteException
    {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // This method uses the base stream type because an Object result maps to an
                    // IDL any and is read with readAny.
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        final org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                        in = this._invoke(out);
                        return Util.readAny(in);
                    } catch (ApplicationException e) {
                        in = e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e2) {
                        continue;
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                final ServantObject servant = this._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servant == null) {
                    continue;
                }

                try {
                    return Util.copyObject(((javax.ejb.EJBObject)servant.servant).getPrimaryKey(), this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }


    // Fields
    static Class class$javax$ejb$EJBObject;
    /**
     * These Class lookups are cached here. Each field is null until its first use and is set then.
     */
    static Class class$javax$ejb$Handle;
    static Class array$Ljava$lang$String;
    static Class class$com$nokia$oss$fms$alairp$JVTNokiaAlarmMonitorSession;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
}

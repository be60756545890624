package org.omg.stub.javax.oss.fault;
import java.rmi.UnexpectedException;
import javax.ejb.Handle;
import javax.oss.fault.JVTAlarmMonitorSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Client-side stub for JVTAlarmMonitorSession. Each getter calls a co-located servant directly
 * when one is available, and otherwise sends an ORB request named after the attribute, such as
 * "_get_handle".
 */
public class _JVTAlarmMonitorSession_Stub extends Stub
    implements JVTAlarmMonitorSession {

    /**
     * Cached interface class shared by every method. It stays null until the first local call,
     * which fills it.
     */
    static Class class$javax$oss$fault$JVTAlarmMonitorSession;
    /**
     * Cached String[] class, filled on first use and shared by the three getters that read string
     * arrays from the reply.
     */
    static Class array$Ljava$lang$String;

    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException {
        try {
            // Local path. Results and exceptions go through Util.copyObject so the caller never
            // shares an object with the servant, which keeps the by-value behaviour of a remote
            // call.
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_handle",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                // A null ServantObject means the local servant cannot be used for this call.
                // Calling the method again repeats the isLocal check and can fall through to the
                // remote path.
                if (so == null) {
                    return getHandle();
                }

                try {
                    javax.ejb.Handle result = ((JVTAlarmMonitorSession) so.servant).getHandle();
                    return (javax.ejb.Handle) Util.copyObject(result, _orb());
                } catch (java.lang.Throwable ex) {
                    // Thrown exceptions are copied as well before being wrapped for the caller.
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Every _servant_preinvoke that returned a servant is paired with this
                    // release, even when the servant throws.
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    // The true argument marks the request as expecting a reply, which the return
                    // value needs.
                    org.omg.CORBA.portable.OutputStream _out = _request("_get_handle",
                            true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final Handle result = (Handle) _in.read_abstract_interface();

                    // The value was unmarshalled fresh from the reply, so unlike the local path it
                    // is not copied.
                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    // The reply carries a user exception. Its repository id is read first from the
                    // stream, and whatever the id, it is reported as an UnexpectedException.
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    // The ORB asks for the request to be sent again. The retry recurses with no
                    // retry limit.
                    return getHandle();
                } finally {
                    // _in is still null here if _invoke threw before a reply arrived. The release
                    // runs in that case too.
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                // CORBA system exceptions are converted to their RMI exception counterparts.
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            // Every Throwable from both paths, including the UnexpectedException above, passes
            // through rethrow$.
            throw rethrow$(thrown);
        }
    }

    public java.lang.String[] getManagedEntityTypes()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_managedEntityTypes",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getManagedEntityTypes();
                }

                try {
                    java.lang.String[] result = ((JVTAlarmMonitorSession) so.servant).getManagedEntityTypes();
                    return (java.lang.String[]) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_managedEntityTypes", true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final String[] result = (String[]) _in.read_value((array$Ljava$lang$String != null)
                            ? array$Ljava$lang$String
                            : (array$Ljava$lang$String = class$(
                                "[Ljava.lang.String;")));

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    return getManagedEntityTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public java.lang.String[] getNamedQueryTypes()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_namedQueryTypes",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getNamedQueryTypes();
                }

                try {
                    java.lang.String[] result = ((JVTAlarmMonitorSession) so.servant).getNamedQueryTypes();
                    return (java.lang.String[]) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_namedQueryTypes", true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final String[] result = (String[]) _in.read_value((array$Ljava$lang$String != null)
                            ? array$Ljava$lang$String
                            : (array$Ljava$lang$String = class$(
                                "[Ljava.lang.String;")));

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    return getNamedQueryTypes();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                // Same local and remote pattern as getHandle, but the key is an arbitrary Object.
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_primaryKey",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getPrimaryKey();
                }

                try {
                    java.lang.Object result = ((JVTAlarmMonitorSession) so.servant).getPrimaryKey();
                    return (java.lang.Object) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                // Typed as the portable InputStream rather than the CORBA_2_3 one, because
                // Util.readAny reads from the portable type and no cast is needed.
                org.omg.CORBA.portable.InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_primaryKey", true);
                    // The reply holds the key as a CORBA any, which Util.readAny turns back into a
                    // Java object.
                    _in = _invoke(_out);

                    // read and return value

                    final Object result = Util.readAny(_in);

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    return getPrimaryKey();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public java.lang.String[] getSupportedOptionalOperations()
        throws java.rmi.RemoteException {
        try {
            if (Util.isLocal(this)) {
                ServantObject so = (ServantObject) _servant_preinvoke(
                    "_get_supportedOptionalOperations",
                    class$javax$oss$fault$JVTAlarmMonitorSession != null ? class$javax$oss$fault$JVTAlarmMonitorSession : (class$javax$oss$fault$JVTAlarmMonitorSession = class$(
                            "javax.oss.fault.JVTAlarmMonitorSession")));

                if (so == null) {
                    return getSupportedOptionalOperations();
                }

                try {
                    java.lang.String[] result = ((JVTAlarmMonitorSession) so.servant).getSupportedOptionalOperations();
                    return (java.lang.String[]) Util.copyObject(result,
                        _orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex,
                            _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            try {
                InputStream _in = null;

                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_supportedOptionalOperations", true);
                    _in = (InputStream) _invoke(_out);

                    // read and return value

                    final String[] result = (String[]) _in.read_value((array$Ljava$lang$String != null)
                            ? array$Ljava$lang$String
                            : (array$Ljava$lang$String = class$(
                                "[Ljava.lang.String;")));

                    return result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();

                    String id = _in.read_string();
                    UnexpectedException unex = new UnexpectedException(id);
                    throw unex;
                } catch (org.omg.CORBA.portable.RemarshalException rm) {
                    return getSupportedOptionalOperations();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException sysEx) {
                throw Util.mapSystemException(sysEx);
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}

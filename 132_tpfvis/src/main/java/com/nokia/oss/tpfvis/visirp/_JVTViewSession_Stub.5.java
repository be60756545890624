package com.nokia.oss.tpfvis.visirp;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;
import javax.ejb.ObjectNotFoundException;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.OssIllegalArgumentException;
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
 * Stub for JVTViewSession. Each method marshals a request to a remote object or, when the target
 * lives in the same ORB, calls the servant directly and copies values to keep pass-by-value
 * semantics.
 */
public class _JVTViewSession_Stub extends Stub implements JVTViewSession {
    /**
     * These Class fields start null and are filled by the conditional lookups below on first use,
     * then reused.
     */
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$java$util$Map;

    public Map getStateMap() throws OssIllegalArgumentException, RemoteException {
        // Must equal the id the server writes for OssIllegalArgumentException exactly. Otherwise
        // that exception reaches the caller as UnexpectedException.
        String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

        // retried on remarshal and while no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    // The second argument marks the call as expecting a reply.
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("getStateMap", true);
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    Map __result = (Map) _in.read_value(class$java$util$Map != null ? class$java$util$Map :  (class$java$util$Map = class$("java.util.Map")));
                    return __result;
                } catch (ApplicationException appEx) {
                    // A user-exception reply carries the repository id string first and the
                    // exception value after it, so the id must be read before the value.
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals(repId)) {
                        throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    }

                    // Any id other than the declared one is reported with the raw id as the
                    // message.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    // The ORB asked for the request to be sent again; the loop rebuilds it from
                    // scratch.
                    continue;
                } catch (SystemException sysEx) {
                    // CORBA system exceptions become RemoteException subclasses for RMI callers.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            // Null means the servant cannot be used locally right now. The loop then re-checks
            // isLocal and may take the remote path instead.
            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("getStateMap", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (so == null) {
                continue;
            }

            Map copied;
            try {
                Map __result = ((JVTViewSession) so.servant).getStateMap();
                // The copy keeps the caller from sharing the servant's map, matching what a remote
                // call would give.
                copied = (Map) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                // The exception is copied too, so a local caller sees the same detached object a
                // remote caller would.
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (__ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) __ex;
                }

                // Anything not declared on this method is converted for an RMI caller.
                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    public String[] getSupportedOptionalOperations() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    // Operation name for the property getter. The server dispatches on this exact
                    // string.
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("_get_supportedOptionalOperations", true);
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    String[] __result = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    // This operation declares no checked exceptions, so every application
                    // exception is unexpected.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            // The operation belongs to JVTSessionRemoteBusiness, and the servant cast below uses
            // the same type.
            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (so == null) {
                continue;
            }

            String[] copied;
            try {
                String[] __result = ((JVTSessionRemoteBusiness) so.servant).getSupportedOptionalOperations();
                copied = (String[]) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    public String[] getUpdateProcedureTypes() throws RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("_get_updateProcedureTypes", true);
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    String[] __result = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$JVTSessionRemoteBusiness != null ? class$javax$oss$JVTSessionRemoteBusiness : (class$javax$oss$JVTSessionRemoteBusiness = class$("javax.oss.JVTSessionRemoteBusiness")));
            if (so == null) {
                continue;
            }

            String[] copied;
            try {
                String[] __result = ((JVTSessionRemoteBusiness) so.servant).getUpdateProcedureTypes();
                copied = (String[]) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

    public ViewItemValue getViewItemByKey(ViewItemKey viewItemKey, String[] krs) throws OssIllegalArgumentException, ObjectNotFoundException, RemoteException {
        String repId = "IDL:javax/oss/OssIllegalArgumentEx:1.0";

        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;

                try {
                    OutputStream out = (OutputStream) ((ObjectImpl) this)._request("getViewItemByKey", true);
                    // Arguments are written in declaration order (key, then krs), and the server
                    // reads them in that order.
                    out.write_value(viewItemKey, class$com$nokia$oss$tpfvis$visirp$ViewItemKey != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemKey : (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey")));
                    // Written with the String[] class so both sides treat it as the same value
                    // type.
                    out.write_value(this.cast_array(krs), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _in = (InputStream) ((ObjectImpl) this)._invoke(out);
                    ViewItemValue __result = (ViewItemValue) _in.read_value(class$com$nokia$oss$tpfvis$visirp$ViewItemValue != null ? class$com$nokia$oss$tpfvis$visirp$ViewItemValue : (class$com$nokia$oss$tpfvis$visirp$ViewItemValue = class$("com.nokia.oss.tpfvis.visirp.ViewItemValue")));
                    return __result;
                } catch (ApplicationException appEx) {
                    _in = (InputStream) appEx.getInputStream();
                    String _id = _in.read_string();
                    // Each declared exception is matched by its repository id. Only then is the
                    // value read as that type.
                    if (_id.equals(repId)) {
                        throw (OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException != null ? class$javax$oss$OssIllegalArgumentException : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                        throw (ObjectNotFoundException) _in.read_value(class$javax$ejb$ObjectNotFoundException != null ? class$javax$ejb$ObjectNotFoundException : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException remarshalEx) {
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    ((ObjectImpl) this)._releaseReply(_in);
                }
            }

            ServantObject so = ((ObjectImpl) this)._servant_preinvoke("getViewItemByKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession != null ? class$com$nokia$oss$tpfvis$visirp$JVTViewSession : (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession")));
            if (so == null) {
                continue;
            }

            ViewItemValue copied;
            try {
                // Both arguments are copied in one call so that objects shared between them stay
                // shared in the copies.
                Object[] __params = new Object[]{viewItemKey, krs};
                Object[] __params_copy = Util.copyObjects(__params, ((ObjectImpl) this)._orb());
                ViewItemKey viewItemKey_copy = (ViewItemKey) __params_copy[0];
                String[] krs_copy = (String[]) __params_copy[1];
                // The servant receives only the copies, so changes it makes do not reach the
                // caller's objects.
                ViewItemValue __result = ((JVTViewSession) so.servant).getViewItemByKey(viewItemKey_copy, krs_copy);
                copied = (ViewItemValue) Util.copyObject(__result, ((ObjectImpl) this)._orb());
            } catch (Throwable ex) {
                Throwable __ex = (Throwable) Util.copyObject(ex, ((ObjectImpl) this)._orb());
                if (__ex instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) __ex;
                }

                // Only the two declared checked exceptions pass through unchanged.
                if (__ex instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException) __ex;
                }

                throw Util.wrapException(__ex);
            } finally {
                ((ObjectImpl) this)._servant_postinvoke(so);
            }

            return copied;
        }
    }

}

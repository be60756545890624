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
 * Client-side RMI-IIOP stub for JVTViewMigrationSession. Each method sends a GIOP request when the
 * target is remote, or calls the servant directly when it lives in this ORB, copying values so
 * both paths keep pass-by-value semantics.
 */
public class _JVTViewMigrationSession_Stub extends Stub implements JVTViewMigrationSession {

    /**
     * Class objects are looked up by name on first use and cached here, so later calls skip the
     * lookup.
     */
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemValue;
    static Class class$com$nokia$oss$tpfvis$visirp$ViewItemKey;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$java$util$Map;

    static Class class$com$nokia$oss$tpfvis$visirp$JVTViewSession;
    static Class class$javax$oss$JVTSessionRemoteBusiness;
    static Class array$Ljava$lang$String;

    public Map getStateMap() throws OssIllegalArgumentException, RemoteException {
        if (!Util.isLocal(this)) {
            // The loop exists only for RemarshalException, which resends the whole request. Every
            // other path returns or throws.
            while (true) {
                InputStream in = null;
                try {
                    // The operation name must match what the server dispatches on. getStateMap
                    // keeps its plain name because a getter that declares checked exceptions other
                    // than RemoteException is not mapped to an IDL attribute.
                    OutputStream out = (OutputStream) _request("getStateMap", true);
                    in = (InputStream) _invoke(out);
                    Map $result = (Map) in.read_value((class$java$util$Map == null) ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
                    return $result;
                } catch (ApplicationException $ex) {
                    try {
                        in = (InputStream) $ex.getInputStream();
                        // The reply starts with the exception's repository id, and that id picks
                        // which exception type to unmarshal.
                        String _id = in.read_string();
                        // Java-to-IDL shortens a trailing "Exception" to "Ex" in the id, so this
                        // string must match that form exactly. Unknown ids become
                        // UnexpectedException.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) in.read_value(
                                    class$javax$oss$OssIllegalArgumentException == null
                                            ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                                            : class$javax$oss$OssIllegalArgumentException);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (SystemException $se) {
                        // A CORBA failure while reading the exception body is turned into a
                        // RemoteException like any other system failure.
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    // The reply stream is released on every exit, including before a remarshal
                    // retry.
                    _releaseReply(in);
                }
            }
        } else {
            // The servant must implement the given type; otherwise local dispatch is refused.
            ServantObject _so = _servant_preinvoke("getStateMap", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null
                    ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            // A null result means local dispatch is not possible now. The method restarts, so
            // Util.isLocal is checked again and the remote path may be taken.
            if (_so == null) {
                return getStateMap();
            }
            try {
                // The result is copied so the caller cannot share or mutate the servant's object.
                Map $result = (Map) Util.copyObject(((JVTViewSession) _so.servant).getStateMap(), _orb());
                return $result;
            } catch (Throwable $ex) {
                // Exceptions are copied too. Declared ones are rethrown as is, and anything else
                // goes through Util.wrapException to its client-side form.
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                if ($ex_copy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex_copy;
                }
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    // Methods from JVTSessionRemoteBusiness
    public String[] getSupportedOptionalOperations() throws RemoteException {
        if (!Util.isLocal(this)) {
            while (true) {
                InputStream in = null;
                try {
                    // A Java getter with no checked exceptions besides RemoteException maps to an
                    // IDL attribute, so the wire name is "_get_" plus the property name.
                    OutputStream out = (OutputStream) _request("_get_supportedOptionalOperations", true);
                    in = (InputStream) _invoke(out);
                    String[] $result = (String[]) in.read_value((array$Ljava$lang$String == null)
                            ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            : array$Ljava$lang$String);
                    return $result;
                } catch (ApplicationException $ex) {
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        // This method declares no application exceptions, so any user exception id
                        // is unexpected.
                        throw new UnexpectedException(_id);
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            // The expected type here is JVTSessionRemoteBusiness, the interface that declares this
            // method.
            ServantObject _so =
                    _servant_preinvoke("_get_supportedOptionalOperations", class$javax$oss$JVTSessionRemoteBusiness == null
                            ? (class$javax$oss$JVTSessionRemoteBusiness =
                               class$("javax.oss.JVTSessionRemoteBusiness"))
                            : class$javax$oss$JVTSessionRemoteBusiness);
            if (_so == null) {
                return getSupportedOptionalOperations();
            }
            try {
                String[] $result =
                        (String[]) Util.copyObject(((JVTSessionRemoteBusiness) _so.servant).getSupportedOptionalOperations(),
                        _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public String[] getUpdateProcedureTypes() throws RemoteException {
        if (!Util.isLocal(this)) {
            while (true) {
                InputStream in = null;
                try {
                    // Attribute accessor naming as in getSupportedOptionalOperations.
                    OutputStream out = (OutputStream) _request("_get_updateProcedureTypes", true);
                    in = (InputStream) _invoke(out);
                    String[] $result = (String[]) in.read_value((array$Ljava$lang$String == null)
                            ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            : array$Ljava$lang$String);
                    return $result;
                } catch (ApplicationException $ex) {
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            ServantObject _so = _servant_preinvoke("_get_updateProcedureTypes", class$javax$oss$JVTSessionRemoteBusiness == null
                    ? (class$javax$oss$JVTSessionRemoteBusiness =
                       class$("javax.oss.JVTSessionRemoteBusiness"))
                    : class$javax$oss$JVTSessionRemoteBusiness);
            if (_so == null) {
                return getUpdateProcedureTypes();
            }
            try {
                String[] $result =
                        (String[]) Util.copyObject(((JVTSessionRemoteBusiness) _so.servant).getUpdateProcedureTypes(), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    // Methods from JVTViewSession
    public ViewItemValue getViewItemByKey(ViewItemKey k, String[] propList) throws OssIllegalArgumentException,
            ObjectNotFoundException, RemoteException {
        if (!Util.isLocal(this)) {
            while (true) {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("getViewItemByKey", true);
                    // Arguments are written in declaration order, and the server reads them in the
                    // same order.
                    out.write_value(k,
                            (class$com$nokia$oss$tpfvis$visirp$ViewItemKey == null
                             ? (class$com$nokia$oss$tpfvis$visirp$ViewItemKey = class$("com.nokia.oss.tpfvis.visirp.ViewItemKey"))
                             : class$com$nokia$oss$tpfvis$visirp$ViewItemKey));
                    out.write_value(cast_array(propList), (array$Ljava$lang$String == null)
                            ? (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                            : array$Ljava$lang$String);
                    in = (InputStream) _invoke(out);
                    ViewItemValue $result =
                            (ViewItemValue) in.read_value((class$com$nokia$oss$tpfvis$visirp$ViewItemValue == null
                            ? (class$com$nokia$oss$tpfvis$visirp$ViewItemValue =
                               class$("com.nokia.oss.tpfvis.visirp.ViewItemValue"))
                            : class$com$nokia$oss$tpfvis$visirp$ViewItemValue));
                    return $result;
                } catch (ApplicationException $ex) {
                    try {
                        in = (InputStream) $ex.getInputStream();
                        String _id = in.read_string();
                        // Ids are tested in turn, and each must match the server's mapped id
                        // exactly.
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) in.read_value(
                                    class$javax$oss$OssIllegalArgumentException == null
                                            ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException"))
                                            : class$javax$oss$OssIllegalArgumentException);
                        } else if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0")) {
                            throw (ObjectNotFoundException) in.read_value(class$javax$ejb$ObjectNotFoundException == null
                                    ? (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException"))
                                    : class$javax$ejb$ObjectNotFoundException);
                        } else {
                            throw new UnexpectedException(_id);
                        }
                    } catch (SystemException $se) {
                        throw Util.mapSystemException($se);
                    }
                } catch (RemarshalException $rm) {
                /* fall through */
                } catch (SystemException $ex) {
                    throw Util.mapSystemException($ex);
                } finally {
                    _releaseReply(in);
                }
            }
        } else {
            ServantObject _so = _servant_preinvoke("getViewItemByKey", class$com$nokia$oss$tpfvis$visirp$JVTViewSession == null
                    ? (class$com$nokia$oss$tpfvis$visirp$JVTViewSession = class$("com.nokia.oss.tpfvis.visirp.JVTViewSession"))
                    : class$com$nokia$oss$tpfvis$visirp$JVTViewSession);
            if (_so == null) {
                return getViewItemByKey(k, propList);
            }
            try {
                // Both arguments are copied in one call so references shared between them stay
                // shared in the copies, as they would after marshalling.
                Object $copy[] = Util.copyObjects(new Object[] {k, propList}, _orb());
                ViewItemKey _k = (ViewItemKey) $copy[0];
                String[] _propList = (String[]) $copy[1];
                ViewItemValue $result =
                        (ViewItemValue) Util.copyObject(((JVTViewSession) _so.servant).getViewItemByKey(_k, _propList), _orb());
                return $result;
            } catch (Throwable $ex) {
                Throwable $ex_copy = (Throwable) Util.copyObject($ex, _orb());
                // Only the two declared exceptions pass through unchanged; the order of the checks
                // matters only if one type extends the other.
                if ($ex_copy instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) $ex_copy;
                } else if ($ex_copy instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException) $ex_copy;
                }
                throw Util.wrapException($ex_copy);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
}

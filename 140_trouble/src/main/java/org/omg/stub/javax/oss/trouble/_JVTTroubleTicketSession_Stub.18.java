package org.omg.stub.javax.oss.trouble;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketItemKey;
import javax.oss.cbe.trouble.TroubleTicketItemKeyResult;
import javax.oss.cbe.trouble.TroubleTicketItemKeyResultIterator;
import javax.oss.cbe.trouble.TroubleTicketItemValue;
import javax.oss.trouble.JVTTroubleTicketSession;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for JVTTroubleTicketSession. Each method sends a remote request, or
 * calls a colocated servant directly when the target lives in the same ORB.
 */
public class _JVTTroubleTicketSession_Stub
        extends Stub
        implements JVTTroubleTicketSession {

    /**
     * Applies one value to every listed key and returns one result per key. The remote and local
     * branches must raise the same two declared exceptions, so callers cannot tell which path ran.
     */
    public TroubleTicketItemKeyResult[] trySetTroubleTicketItemsByKeys(TroubleTicketItemKey[] a_troubleTicketItemKey, TroubleTicketItemValue a_troubleTicketItemValue) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
            // A local target skips marshalling, but it still copies values so the call keeps
            // pass-by-value semantics.
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("trySetTroubleTicketItemsByKeys", true);
                        // Arguments are written in the order the servant side reads them.
                        // Reordering or inserting a write here breaks the call on the wire.
                        out.write_value(cast_array(a_troubleTicketItemKey), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKey;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey));
                        out.write_value(a_troubleTicketItemValue, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        TroubleTicketItemKeyResult[] __result =
                                (TroubleTicketItemKeyResult[]) in.read_value((array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemKeyResult;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult));
                        return __result;
                    } catch (ApplicationException exa) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) exa.getInputStream();
                        // The reply stream begins with the exception's repository id, and the
                        // exception value follows it. The id must be read first.
                        String _id = in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException));
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException));
                        // Any id other than the two declared ones cannot be thrown as a checked
                        // exception, so it is reported by its id.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        // The ORB asked for the request to be sent again, so the whole call is
                        // repeated with the same arguments.
                        TroubleTicketItemKeyResult[] __result = trySetTroubleTicketItemsByKeys(a_troubleTicketItemKey, a_troubleTicketItemValue);
                        return __result;
                    } finally {
                        // Runs on every path. In is still null if the request failed before any
                        // reply arrived.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Converts CORBA system exceptions into RemoteException or a runtime
                    // exception, as RMI callers expect.
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("trySetTroubleTicketItemsByKeys", (class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession));
                // No servant is available locally anymore, so the call starts over. Util.isLocal
                // is checked again on the next attempt.
                if (so == null)
                    return trySetTroubleTicketItemsByKeys(a_troubleTicketItemKey, a_troubleTicketItemValue);
                try {
                    // Both arguments are copied in one call, so an object shared between them
                    // stays shared in the copy. The servant never sees the caller's own instances.
                    Object[] copy = Util.copyObjects(new Object[]{a_troubleTicketItemKey, a_troubleTicketItemValue}, _orb());
                    a_troubleTicketItemKey = (TroubleTicketItemKey[]) copy[0];
                    a_troubleTicketItemValue = (TroubleTicketItemValue) copy[1];
                    TroubleTicketItemKeyResult[] __result = ((JVTTroubleTicketSession) so.servant).trySetTroubleTicketItemsByKeys(a_troubleTicketItemKey, a_troubleTicketItemValue);
                    // The result is copied too, so the caller and the servant hold no common
                    // mutable state.
                    return (TroubleTicketItemKeyResult[]) Util.copyObject(__result, _orb());
                } catch (Throwable ex) {
                    // Exceptions are copied like results before they leave the servant. Declared
                    // ones keep their type, and everything else goes through Util.wrapException.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // Must pair with _servant_preinvoke on every exit, including exceptions.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Applies the second value to every item matching the first value as a template. Results come
     * back through an iterator rather than an array.
     */
    public TroubleTicketItemKeyResultIterator trySetTroubleTicketItemsByTemplate(TroubleTicketItemValue a_troubleTicketItemValue, TroubleTicketItemValue a_troubleTicketItemValue1, boolean bln) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("trySetTroubleTicketItemsByTemplate", true);
                        out.write_value(a_troubleTicketItemValue, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        out.write_value(a_troubleTicketItemValue1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        // The primitive flag is written after both values, matching the servant's
                        // read order. Being a primitive, it needs no copy on the local path.
                        out.write_boolean(bln);
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        // The iterator is received as an abstract interface, so it may arrive as
                        // either an object reference or a value. The servant must write it the
                        // same way.
                        TroubleTicketItemKeyResultIterator __result =
                                (TroubleTicketItemKeyResultIterator) in.read_abstract_interface();
                        return __result;
                    } catch (ApplicationException exa) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) exa.getInputStream();
                        String _id = in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException));
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException));
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        TroubleTicketItemKeyResultIterator __result = trySetTroubleTicketItemsByTemplate(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln);
                        return __result;
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("trySetTroubleTicketItemsByTemplate", (class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession));
                if (so == null)
                    return trySetTroubleTicketItemsByTemplate(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln);
                try {
                    Object[] copy = Util.copyObjects(new Object[]{a_troubleTicketItemValue, a_troubleTicketItemValue1}, _orb());
                    a_troubleTicketItemValue = (TroubleTicketItemValue) copy[0];
                    a_troubleTicketItemValue1 = (TroubleTicketItemValue) copy[1];
                    TroubleTicketItemKeyResultIterator __result = ((JVTTroubleTicketSession) so.servant).trySetTroubleTicketItemsByTemplate(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln);
                    return (TroubleTicketItemKeyResultIterator) Util.copyObject(__result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like trySetTroubleTicketItemsByTemplate, but an item matching any of the given templates is
     * updated.
     */
    public TroubleTicketItemKeyResultIterator trySetTroubleTicketItemsByTemplates(TroubleTicketItemValue[] a_troubleTicketItemValue, TroubleTicketItemValue a_troubleTicketItemValue1, boolean bln1) throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out =
                                (org.omg.CORBA_2_3.portable.OutputStream) _request("trySetTroubleTicketItemsByTemplates", true);
                        // The array goes out as a single value typed by its array class. An empty
                        // array is sent as it is, and no elements are checked here.
                        out.write_value(cast_array(a_troubleTicketItemValue), (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue == null ? (array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketItemValue;")) : array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue));
                        out.write_value(a_troubleTicketItemValue1, (class$javax$oss$cbe$trouble$TroubleTicketItemValue == null ? (class$javax$oss$cbe$trouble$TroubleTicketItemValue = class$("javax.oss.cbe.trouble.TroubleTicketItemValue")) : class$javax$oss$cbe$trouble$TroubleTicketItemValue));
                        out.write_boolean(bln1);
                        in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                        TroubleTicketItemKeyResultIterator __result =
                                (TroubleTicketItemKeyResultIterator) in.read_abstract_interface();
                        return __result;
                    } catch (ApplicationException exa) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) exa.getInputStream();
                        String _id = in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                            throw (OssUnsupportedOperationException) in.read_value((class$javax$oss$OssUnsupportedOperationException == null ? (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")) : class$javax$oss$OssUnsupportedOperationException));
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                            throw (OssIllegalArgumentException) in.read_value((class$javax$oss$OssIllegalArgumentException == null ? (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")) : class$javax$oss$OssIllegalArgumentException));
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException rm) {
                        TroubleTicketItemKeyResultIterator __result = trySetTroubleTicketItemsByTemplates(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln1);
                        return __result;
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("trySetTroubleTicketItemsByTemplates", (class$javax$oss$trouble$JVTTroubleTicketSession == null ? (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")) : class$javax$oss$trouble$JVTTroubleTicketSession));
                if (so == null)
                    return trySetTroubleTicketItemsByTemplates(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln1);
                try {
                    Object[] copy = Util.copyObjects(new Object[]{a_troubleTicketItemValue, a_troubleTicketItemValue1}, _orb());
                    a_troubleTicketItemValue = (TroubleTicketItemValue[]) copy[0];
                    a_troubleTicketItemValue1 = (TroubleTicketItemValue) copy[1];
                    TroubleTicketItemKeyResultIterator __result = ((JVTTroubleTicketSession) so.servant).trySetTroubleTicketItemsByTemplates(a_troubleTicketItemValue, a_troubleTicketItemValue1, bln1);
                    return (TroubleTicketItemKeyResultIterator) Util.copyObject(__result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OssUnsupportedOperationException)
                        throw (OssUnsupportedOperationException) exCopy;
                    if (exCopy instanceof OssIllegalArgumentException)
                        throw (OssIllegalArgumentException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Class objects used as marshalling type hints. Each one is filled on its first use in the
     * methods above and reused afterwards.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKey;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketItemKeyResult;

}

package org.omg.stub.javax.oss.trouble;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.trouble.TroubleTicketKey;
import javax.oss.cbe.trouble.TroubleTicketValue;
import javax.oss.trouble.CloseException;
import javax.oss.trouble.JVTTroubleTicketSession;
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
 * RMI-IDL stub for the JVT trouble ticket session. Each remote call is either
 * sent over the wire or run on a local servant.
 */
public class _JVTTroubleTicketSession_Stub extends Stub implements JVTTroubleTicketSession {

    /**
     * Closes one ticket by key. A caller in the same process gets the servant called directly, and
     * other callers get an IIOP request. Both paths end in the same checked exceptions.
     */
    public void closeTroubleTicketByKey(TroubleTicketKey troubletKey, String note)
            throws OssIllegalArgumentException, CloseException, ObjectNotFoundException, RemoteException {
        // A local servant is used only when the ORB reports this stub as local. Otherwise the
        // request always goes over the wire.
        if (Util.isLocal((Stub) this)) {
            // The interface class passed here must match the servant's type, since the servant is
            // cast to it below. The Class value is looked up once and cached in a static field.
            ServantObject so = _servant_preinvoke("closeTroubleTicketByKey",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            // A null servant means the ORB will not allow a local call now. The whole method runs
            // again from the top, so isLocal is checked anew and the call may go remote.
            if (so == null) {
                closeTroubleTicketByKey(troubletKey, note);
            } else {
                try {
                    // Both arguments are copied in one call so the servant cannot change the
                    // caller's objects. If the two arguments share objects, the copies share them
                    // too. This keeps by-value semantics the same as on the remote path.
                    Object _obj[] = Util.copyObjects(((Object[]) new Object[]{troubletKey, note}), _orb());
                    TroubleTicketKey troubletKey0 = (TroubleTicketKey) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).closeTroubleTicketByKey(troubletKey0, note0);
                } catch (Throwable ex) {
                    // The thrown exception is copied as well, so the caller never holds an object
                    // the servant still references.
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    // Only the exceptions this method declares are rethrown as they are. The order
                    // matters only where one is a subclass of another.
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    if (ex0 instanceof javax.ejb.ObjectNotFoundException)
                        throw (javax.ejb.ObjectNotFoundException) ex0;
                    // Any other exception, including runtime ones, is turned into its client-side
                    // form here. The caller then sees the same kind of failure as on the remote
                    // path.
                    throw Util.wrapException(ex0);
                } finally {
                    // Every successful preinvoke is paired with this postinvoke, even when the
                    // servant throws.
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    // Passing true means a reply is expected, so the ORB waits for the result of
                    // the close.
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketByKey", true);
                    // Arguments are written as value types in declaration order. The server reads
                    // them in the same order, so reordering these writes breaks the call.
                    _out.write_value(troubletKey, class$javax$oss$cbe$trouble$TroubleTicketKey != null
                            ? class$javax$oss$cbe$trouble$TroubleTicketKey
                            : (class$javax$oss$cbe$trouble$TroubleTicketKey = class$("javax.oss.cbe.trouble.TroubleTicketKey")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    // A normal reply carries nothing to read because the method is void. `_in`
                    // then stays null.
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    // An application exception reply carries a repository id first, then the
                    // exception value.
                    _in = (InputStream) _ex.getInputStream();
                    // The id is read before the value because it selects which class to read the
                    // value as.
                    String _id = _in.read_string();
                    // Ids are compared as exact strings. They must match what the server writes
                    // for each exception, or the reply falls through to UnexpectedException.
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    if (_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
                        throw (javax.ejb.ObjectNotFoundException) _in.read_value(class$javax$ejb$ObjectNotFoundException
                                != null ? class$javax$ejb$ObjectNotFoundException
                                : (class$javax$ejb$ObjectNotFoundException = class$("javax.ejb.ObjectNotFoundException")));
                    // An id this method does not know still reaches the caller, as a
                    // RemoteException that names the id.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated, and the local check runs again. Any exception from the retry
                    // passes straight to the caller.
                    closeTroubleTicketByKey(troubletKey, note);
                } finally {
                    // This runs on every path, and `_in` is null unless an exception reply was
                    // read.
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                // CORBA system exceptions, such as communication failures, reach callers as
                // RemoteException, as the RMI interface requires.
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * Closes every ticket whose key is in the array, with one note for all of them. Local and
     * remote handling follow the same pattern as closeTroubleTicketByKey.
     */
    public void closeTroubleTicketsByKeys(TroubleTicketKey[] troubletKeys, String note)
            throws OssUnsupportedOperationException, FinderException, OssIllegalArgumentException, CloseException,
            RemoteException {
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketsByKeys",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                closeTroubleTicketsByKeys(troubletKeys, note);
            } else {
                try {
                    // The key array is copied as a whole, so the servant gets its own array and
                    // cannot change the caller's.
                    Object _obj[] = Util.copyObjects(((Object[]) new Object[]{troubletKeys, note}), _orb());
                    TroubleTicketKey troubletKeys0[] = (TroubleTicketKey[]) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant).closeTroubleTicketsByKeys(troubletKeys0,
                            note0);
                } catch (Throwable ex) {
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    if (ex0 instanceof javax.oss.OssUnsupportedOperationException)
                        throw (javax.oss.OssUnsupportedOperationException) ex0;
                    // ObjectNotFoundException is a subclass of FinderException, so in this method
                    // it leaves through this branch.
                    if (ex0 instanceof javax.ejb.FinderException)
                        throw (javax.ejb.FinderException) ex0;
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    throw Util.wrapException(ex0);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketsByKeys", true);
                    // The array is written as one value of array type, whose Class name carries
                    // the element type. The server must read it as the same array type.
                    _out.write_value(cast_array(troubletKeys), array$Ljavax$oss$cbe$trouble$TroubleTicketKey != null
                            ? array$Ljavax$oss$cbe$trouble$TroubleTicketKey
                            : (array$Ljavax$oss$cbe$trouble$TroubleTicketKey = class$("[Ljavax.oss.cbe.trouble.TroubleTicketKey;")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException
                                != null ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    // This id also covers a not-found result from the server. No separate
                    // ObjectNotFoundException id is checked in this method.
                    if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null
                                ? class$javax$ejb$FinderException
                                : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    closeTroubleTicketsByKeys(troubletKeys, note);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * Closes the tickets matched by one template value. The template goes out as a
     * TroubleTicketValue, and the note is shared by all closes.
     */
    public void closeTroubleTicketsByTemplate(TroubleTicketValue troubleTicketTemplate, String note)
            throws OssUnsupportedOperationException, FinderException, OssIllegalArgumentException, CloseException,
            RemoteException {
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketsByTemplate",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                closeTroubleTicketsByTemplate(troubleTicketTemplate, note);
            } else {
                try {
                    Object _obj[] = Util
                            .copyObjects(((Object[]) new Object[]{troubleTicketTemplate, note}), _orb());
                    TroubleTicketValue troubleTicketTemplate0 = (TroubleTicketValue) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
                            .closeTroubleTicketsByTemplate(troubleTicketTemplate0, note0);
                } catch (Throwable ex) {
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    if (ex0 instanceof javax.oss.OssUnsupportedOperationException)
                        throw (javax.oss.OssUnsupportedOperationException) ex0;
                    if (ex0 instanceof javax.ejb.FinderException)
                        throw (javax.ejb.FinderException) ex0;
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    throw Util.wrapException(ex0);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketsByTemplate", true);
                    // The template is sent by value, so changes the server makes to it are never
                    // seen by the caller.
                    _out.write_value(troubleTicketTemplate, class$javax$oss$cbe$trouble$TroubleTicketValue != null
                            ? class$javax$oss$cbe$trouble$TroubleTicketValue
                            : (class$javax$oss$cbe$trouble$TroubleTicketValue = class$("javax.oss.cbe.trouble.TroubleTicketValue")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException
                                != null ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null
                                ? class$javax$ejb$FinderException
                                : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    closeTroubleTicketsByTemplate(troubleTicketTemplate, note);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * Closes the tickets matched by any of the templates. This is the only close method that also
     * declares DuplicateKeyException.
     */
    public void closeTroubleTicketsByTemplates(TroubleTicketValue troubleTicketTemplates[], String note)
            throws OssUnsupportedOperationException, DuplicateKeyException, FinderException,
            OssIllegalArgumentException, CloseException, RemoteException {
        if (Util.isLocal((Stub) this)) {
            ServantObject so = _servant_preinvoke("closeTroubleTicketsByTemplates",
                    class$javax$oss$trouble$JVTTroubleTicketSession != null
                            ? class$javax$oss$trouble$JVTTroubleTicketSession
                            : (class$javax$oss$trouble$JVTTroubleTicketSession = class$("javax.oss.trouble.JVTTroubleTicketSession")));
            if (so == null) {
                closeTroubleTicketsByTemplates(troubleTicketTemplates, note);
            } else {
                try {
                    Object _obj[] = Util.copyObjects(((Object[]) new Object[]{troubleTicketTemplates, note}),
                            _orb());
                    TroubleTicketValue troubleTicketTemplates0[] = (TroubleTicketValue[]) _obj[0];
                    java.lang.String note0 = (java.lang.String) _obj[1];
                    ((javax.oss.trouble.JVTTroubleTicketSession) so.servant)
                            .closeTroubleTicketsByTemplates(troubleTicketTemplates0, note0);
                } catch (Throwable ex) {
                    Throwable ex0 = (Throwable) Util.copyObject(ex, _orb());
                    if (ex0 instanceof javax.oss.OssUnsupportedOperationException)
                        throw (javax.oss.OssUnsupportedOperationException) ex0;
                    // DuplicateKeyException does not extend FinderException, so swapping these two
                    // checks changes nothing.
                    if (ex0 instanceof javax.ejb.DuplicateKeyException)
                        throw (javax.ejb.DuplicateKeyException) ex0;
                    if (ex0 instanceof javax.ejb.FinderException)
                        throw (javax.ejb.FinderException) ex0;
                    if (ex0 instanceof javax.oss.OssIllegalArgumentException)
                        throw (javax.oss.OssIllegalArgumentException) ex0;
                    if (ex0 instanceof javax.oss.trouble.CloseException)
                        throw (javax.oss.trouble.CloseException) ex0;
                    throw Util.wrapException(ex0);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } else {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = (OutputStream) _request("closeTroubleTicketsByTemplates", true);
                    _out.write_value(cast_array(troubleTicketTemplates), array$Ljavax$oss$cbe$trouble$TroubleTicketValue != null
                            ? array$Ljavax$oss$cbe$trouble$TroubleTicketValue
                            : (array$Ljavax$oss$cbe$trouble$TroubleTicketValue = class$("[Ljavax.oss.cbe.trouble.TroubleTicketValue;")));
                    _out.write_value(note, class$java$lang$String != null ? class$java$lang$String
                            : (class$java$lang$String = class$("java.lang.String")));
                    _invoke(_out);
                } catch (ApplicationException _ex) {
                    _in = (InputStream) _ex.getInputStream();
                    String _id = _in.read_string();
                    if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
                        throw (javax.oss.OssUnsupportedOperationException) _in.read_value(class$javax$oss$OssUnsupportedOperationException
                                != null ? class$javax$oss$OssUnsupportedOperationException
                                : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                    // This id is checked only in this method. Another method that gets it reports
                    // UnexpectedException instead.
                    if (_id.equals("IDL:javax/ejb/DuplicateKeyEx:1.0"))
                        throw (javax.ejb.DuplicateKeyException) _in.read_value(class$javax$ejb$DuplicateKeyException != null
                                ? class$javax$ejb$DuplicateKeyException
                                : (class$javax$ejb$DuplicateKeyException = class$("javax.ejb.DuplicateKeyException")));
                    if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        throw (javax.ejb.FinderException) _in.read_value(class$javax$ejb$FinderException != null
                                ? class$javax$ejb$FinderException
                                : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                    if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
                        throw (javax.oss.OssIllegalArgumentException) _in.read_value(class$javax$oss$OssIllegalArgumentException
                                != null ? class$javax$oss$OssIllegalArgumentException
                                : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                    if (_id.equals("IDL:javax/oss/trouble/CloseEx:1.0"))
                        throw (javax.oss.trouble.CloseException) _in.read_value(class$javax$oss$trouble$CloseException != null
                                ? class$javax$oss$trouble$CloseException
                                : (class$javax$oss$trouble$CloseException = class$("javax.oss.trouble.CloseException")));
                    // An unknown id comes after all five known ones, so it always ends as an
                    // UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    closeTroubleTicketsByTemplates(troubleTicketTemplates, note);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        }
    }

    /**
     * These Class values stay null until first use and are then reused by every call. Each is
     * filled from a fixed class name, so a repeated fill stores the same class.
     */
    static Class class$javax$oss$trouble$JVTTroubleTicketSession;
    static Class class$java$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$cbe$trouble$TroubleTicketValue;
    static Class class$javax$oss$cbe$trouble$TroubleTicketKey;
    static Class class$javax$ejb$DuplicateKeyException;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketValue;
    static Class array$Ljavax$oss$cbe$trouble$TroubleTicketKey;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$ObjectNotFoundException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$trouble$CloseException;
}

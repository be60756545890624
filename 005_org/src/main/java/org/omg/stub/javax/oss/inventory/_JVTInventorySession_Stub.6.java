package org.omg.stub.javax.oss.inventory;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.FinderException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.cbe.AssociationKey;
import javax.oss.cbe.AssociationValue;
import javax.oss.cbe.AssociationValueIterator;
import javax.oss.inventory.JVTInventorySession;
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
 * Client stub for JVTInventorySession over RMI-IIOP. Each method sends a CORBA request unless the
 * servant is in the same ORB, in which case it calls the servant directly and copies values so
 * callers still see pass-by-value behavior.
 */
public class _JVTInventorySession_Stub extends Stub implements JVTInventorySession {
    /**
     * These Class fields are filled on first use and reused afterwards. They are not synchronized,
     * so a race only repeats the lookup of the same class.
     */
    static Class class$javax$oss$inventory$JVTInventorySession;
    static Class array$Ljava$lang$String;
    static Class class$javax$oss$OssIllegalArgumentException;
    static Class class$javax$oss$OssUnsupportedOperationException;
    static Class class$javax$ejb$FinderException;
    static Class class$javax$oss$cbe$AssociationValue;
    static Class array$Ljavax$oss$cbe$AssociationValue;
    static Class array$Ljavax$oss$cbe$AssociationKey;

    public String[] getAssociationTypes() throws OssUnsupportedOperationException, RemoteException {
        try {
            // The remote path is taken unless Util.isLocal reports a colocated servant.
            if (!Util.isLocal(this)) {
                try {
                    InputStream __in = null;
                    try {
                        // The true flag means a reply is expected, so _invoke waits for and
                        // returns the reply stream.
                        __in = (InputStream) _invoke(_request("getAssociationTypes", true));
                        return (String[]) __in.read_value(array$Ljava$lang$String != null
                                ? array$Ljava$lang$String
                                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    } catch (ApplicationException ex) {
                        // A declared exception arrives as a repository ID followed by the
                        // marshalled exception value. The ID must be read first to know which
                        // class to read next.
                        __in = (InputStream) ex.getInputStream();
                        String _id = __in.read_string();
                        // Repository IDs use the IDL form of the Java name, where a trailing
                        // "Exception" becomes "Ex". A new exception type needs its own ID check
                        // here and a matching instanceof check on the local path.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) __in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        // Any ID not listed is reported as UnexpectedException carrying that ID.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // the ORB asked for the request to be sent again
                        return getAssociationTypes();
                    } finally {
                        // Releases whichever stream was read, either the normal reply or the
                        // exception body, on every exit path.
                        _releaseReply(__in);
                    }
                } catch (SystemException ex) {
                    // Util.mapSystemException turns CORBA system exceptions into the
                    // RemoteException or runtime exceptions RMI callers expect.
                    throw Util.mapSystemException(ex);
                }
            }
            // Returns null when the servant cannot be used locally for this interface.
            ServantObject so__ = _servant_preinvoke("getAssociationTypes",
                    class$javax$oss$inventory$JVTInventorySession != null
                    ? class$javax$oss$inventory$JVTInventorySession
                    : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so__ == null) {
                // Calling again re-checks isLocal, so this can end up on the remote path. There is
                // no retry limit here.
                return getAssociationTypes();
            }
            // colocated servant: results and exceptions are copied to keep pass-by-value semantics
            try {
                return (String[]) Util.copyObject(((JVTInventorySession) so__.servant).getAssociationTypes(), _orb());
            } catch (Throwable ex__) {
                // The exception is copied before it is tested and thrown, so the caller never
                // holds the servant's own instance.
                Throwable e__ = (Throwable) Util.copyObject(ex__, _orb());
                if (e__ instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) e__;
                }
                // Util.wrapException turns any other throwable into the form an RMI client
                // expects.
                throw Util.wrapException(e__);
            } finally {
                _servant_postinvoke(so__);
            }
        } catch (Throwable undeclared$) {
            // Every throwable from the body reaches rethrow$, including the declared exceptions
            // thrown above.
            throw rethrow$(undeclared$);
        }
    }

    public AssociationValue[] getAssociationsByKeys(AssociationKey[] keys, String[] caps)
            throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream __in = null;
                    try {
                        OutputStream __out = (OutputStream) _request("getAssociationsByKeys", true);
                        // Arguments are written in declaration order, keys then caps. The
                        // receiving side reads them in the same order, so swapping these calls
                        // breaks the request.
                        __out.write_value(cast_array(keys), array$Ljavax$oss$cbe$AssociationKey != null
                                ? array$Ljavax$oss$cbe$AssociationKey
                                : (array$Ljavax$oss$cbe$AssociationKey = class$("[Ljavax.oss.cbe.AssociationKey;")));
                        __out.write_value(cast_array(caps), array$Ljava$lang$String != null
                                ? array$Ljava$lang$String
                                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        __in = (InputStream) _invoke(__out);
                        return (AssociationValue[]) __in.read_value(array$Ljavax$oss$cbe$AssociationValue != null
                                ? array$Ljavax$oss$cbe$AssociationValue
                                : (array$Ljavax$oss$cbe$AssociationValue = class$("[Ljavax.oss.cbe.AssociationValue;")));
                    } catch (ApplicationException ex) {
                        __in = (InputStream) ex.getInputStream();
                        String _id = __in.read_string();
                        // IDs are compared one at a time, and the first match decides which
                        // exception class is read from the stream.
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) __in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) __in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) __in.read_value(class$javax$ejb$FinderException != null
                                    ? class$javax$ejb$FinderException
                                    : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // the ORB asked for the request to be sent again
                        return getAssociationsByKeys(keys, caps);
                    } finally {
                        _releaseReply(__in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so__ = _servant_preinvoke("getAssociationsByKeys",
                    class$javax$oss$inventory$JVTInventorySession != null
                    ? class$javax$oss$inventory$JVTInventorySession
                    : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so__ == null) {
                return getAssociationsByKeys(keys, caps);
            }
            // colocated servant: arguments, results and exceptions are copied to keep pass-by-value semantics
            try {
                // Both arguments are copied in one call so that objects shared between keys and
                // caps stay shared in the copies.
                Object[] __o_args = Util.copyObjects(new Object[]{keys, caps}, _orb());
                AssociationKey[] keys__ = (AssociationKey[]) __o_args[0];
                String[] caps__ = (String[]) __o_args[1];
                // The result is copied as well, so the servant keeps no alias to the array it
                // returns.
                return (AssociationValue[]) Util.copyObject(((JVTInventorySession) so__.servant)
                        .getAssociationsByKeys(keys__, caps__), _orb());
            } catch (Throwable ex__) {
                Throwable e__ = (Throwable) Util.copyObject(ex__, _orb());
                // The instanceof order matches the remote ID checks. Only the three declared types
                // are rethrown unchanged.
                if (e__ instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) e__;
                }
                if (e__ instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) e__;
                }
                if (e__ instanceof FinderException) {
                    throw (FinderException) e__;
                }
                throw Util.wrapException(e__);
            } finally {
                _servant_postinvoke(so__);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public AssociationValueIterator getAssociationsByTemplate(AssociationValue template, String[] caps)
            throws OssUnsupportedOperationException, OssIllegalArgumentException, RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream __in = null;
                    try {
                        OutputStream __out = (OutputStream) _request("getAssociationsByTemplate", true);
                        // The template is written before caps, matching the order in which the
                        // server reads them.
                        __out.write_value(template, class$javax$oss$cbe$AssociationValue != null
                                ? class$javax$oss$cbe$AssociationValue
                                : (class$javax$oss$cbe$AssociationValue = class$("javax.oss.cbe.AssociationValue")));
                        __out.write_value(cast_array(caps), array$Ljava$lang$String != null
                                ? array$Ljava$lang$String
                                : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        __in = (InputStream) _invoke(__out);
                        // The iterator is read as an abstract interface, so the reply may carry
                        // either an object reference or a value.
                        return (AssociationValueIterator) __in.read_abstract_interface();
                    } catch (ApplicationException ex) {
                        __in = (InputStream) ex.getInputStream();
                        String _id = __in.read_string();
                        if (_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0")) {
                            throw (OssUnsupportedOperationException) __in.read_value(class$javax$oss$OssUnsupportedOperationException != null
                                    ? class$javax$oss$OssUnsupportedOperationException
                                    : (class$javax$oss$OssUnsupportedOperationException = class$("javax.oss.OssUnsupportedOperationException")));
                        }
                        if (_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0")) {
                            throw (OssIllegalArgumentException) __in.read_value(class$javax$oss$OssIllegalArgumentException != null
                                    ? class$javax$oss$OssIllegalArgumentException
                                    : (class$javax$oss$OssIllegalArgumentException = class$("javax.oss.OssIllegalArgumentException")));
                        }
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) __in.read_value(class$javax$ejb$FinderException != null
                                    ? class$javax$ejb$FinderException
                                    : (class$javax$ejb$FinderException = class$("javax.ejb.FinderException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex) {
                        // the ORB asked for the request to be sent again
                        return getAssociationsByTemplate(template, caps);
                    } finally {
                        _releaseReply(__in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            }
            ServantObject so__ = _servant_preinvoke("getAssociationsByTemplate",
                    class$javax$oss$inventory$JVTInventorySession != null
                    ? class$javax$oss$inventory$JVTInventorySession
                    : (class$javax$oss$inventory$JVTInventorySession = class$("javax.oss.inventory.JVTInventorySession")));
            if (so__ == null) {
                return getAssociationsByTemplate(template, caps);
            }
            // colocated servant: arguments, results and exceptions are copied to keep pass-by-value semantics
            try {
                Object[] __o_args = Util.copyObjects(new Object[]{template, caps}, _orb());
                AssociationValue template__ = (AssociationValue) __o_args[0];
                String[] caps__ = (String[]) __o_args[1];
                return (AssociationValueIterator) Util.copyObject(((JVTInventorySession) so__.servant)
                        .getAssociationsByTemplate(template__, caps__), _orb());
            } catch (Throwable ex__) {
                Throwable e__ = (Throwable) Util.copyObject(ex__, _orb());
                if (e__ instanceof OssUnsupportedOperationException) {
                    throw (OssUnsupportedOperationException) e__;
                }
                if (e__ instanceof OssIllegalArgumentException) {
                    throw (OssIllegalArgumentException) e__;
                }
                if (e__ instanceof FinderException) {
                    throw (FinderException) e__;
                }
                throw Util.wrapException(e__);
            } finally {
                _servant_postinvoke(so__);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}

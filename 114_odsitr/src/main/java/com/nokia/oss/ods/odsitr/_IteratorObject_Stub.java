/*
 * Gives clients one typed interface for a remote iterator object: they can fetch the next batch of
 * managed entity values, load values, and use the standard EJB object operations. Every method
 * runs the same endless loop, which either borrows an in-process servant or sends the call over
 * the ORB, and leaves the loop only by returning or throwing. On the local path, arguments,
 * results and exceptions go through Util.copyObject so the caller sees the same copy semantics as
 * a remote call. The methods share lazily resolved static Class fields. Each _servant_preinvoke is
 * paired with _servant_postinvoke, and each _request and _invoke with _releaseReply.
 */
package com.nokia.oss.ods.odsitr;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for {@link IteratorObject}. Each call goes to a local
 * servant when one is available, otherwise it is sent over the ORB; a remarshal
 * request or a missing local servant makes the call start over.
 */
public class _IteratorObject_Stub extends Stub implements IteratorObject {

    /**
     * Repository ids this stub claims, most-derived interface first; the ORB reads them through
     * _ids to check that this stub fits the remote object's type.
     */
    private static final String[] _type_ids = {
            "RMI:com.nokia.oss.ods.odsitr.IteratorObject:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000", };

    public String[] _ids() {
        // Hands out a clone so that a caller who changes the returned array cannot alter the
        // static list shared by every stub instance.
        return _type_ids.clone();
    }

    /**
     * write_value takes a Serializable, so the String[] argument is cast here; Java arrays always
     * implement Serializable, so the cast cannot fail.
     */
    private Serializable castArray(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an Error
     * that the calling expressions need not declare or catch.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Cached Class objects start null; the conditional expressions below call class$ once when a
     * field is null and store the result for later calls.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;

    @Override
    public EJBHome getEJBHome() throws RemoteException {

        // The loop only restarts on continue, after a null servant or a RemarshalException; every
        // other path returns or throws.
        do {
            if (Util.isLocal(this)) {
                // The operation name matches the one the remote path sends, and the Class says
                // which interface the borrowed servant must implement.
                ServantObject sob = _servant_preinvoke("_get_EJBHome",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                // A null servant means the call cannot be made in process; continue goes back to
                // the isLocal test, which may now send the call down the remote path.
                if (sob == null) {
                    continue;
                }
                try {
                    // The result is copied against this stub's ORB so the caller gets a
                    // value-copied result, as it would from a reply stream.
                    return (EJBHome) Util.copyObject(((EJBObject) sob.servant).getEJBHome(), _orb());
                } catch (Throwable throwable) {
                    // The servant's throwable is copied first, then Util.wrapException turns it
                    // into the exception a remote caller would see, so local and remote failures
                    // look alike.
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    // Release sits in finally so the servant is handed back even when the call or
                    // the copy throws.
                    _servant_postinvoke(sob);
                }
            }
            org.omg.CORBA.portable.InputStream stream = null;
            try {
                // The second argument asks for a reply; _invoke then blocks until the reply stream
                // or an exception arrives.
                org.omg.CORBA.portable.OutputStream outputstream = _request("_get_EJBHome", true);

                stream = _invoke(outputstream);
                InputStream inputstream = (InputStream)stream;

                // The reply holds an object reference, which is read and narrowed to EJBHome
                // through the cached Class.
                Object obj = inputstream.read_Object((class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome
                        : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))));
                return (EJBHome) obj;
            } catch (ApplicationException applicationexception) {

                // The reply body of an ApplicationException begins with the exception's repository
                // id; this operation declares no checked exception, so any id ends as
                // UnexpectedException.
                stream = applicationexception.getInputStream();
                String s = stream.read_string();
                throw new UnexpectedException(s);
            } catch (RemarshalException remarshalexception) {
                // The ORB asks for the request to be sent again, so the loop builds a new request
                // from scratch.
                continue;
            } catch (SystemException systemexception) {
                // CORBA system exceptions become their RemoteException counterparts, which fits
                // the throws clause.
                throw Util.mapSystemException(systemexception);
            } finally {
                // The stream is still null when _invoke threw before a reply was received;
                // otherwise the reply or exception stream is released here.
                _releaseReply(stream);
            }
        } while (true);
    }

    static Class class$javax$ejb$Handle;

    @Override
    public Handle getHandle() throws RemoteException {

        do {
            if (Util.isLocal(this)) {
                ServantObject sob = _servant_preinvoke("_get_handle",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (sob == null) {
                    continue;
                }
                try {
                    return (Handle) Util.copyObject(((EJBObject) sob.servant).getHandle(), _orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(sob);
                }
            }
            org.omg.CORBA_2_3.portable.InputStream inputstream = null;
            try {
                OutputStream outputstream = _request("_get_handle", true);

                // read_abstract_interface exists only on the CORBA 2.3 stream, hence the cast.
                inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);

                // Handle is read as an abstract interface, so the reply may carry either a value
                // or an object reference.
                Object obj = inputstream.read_abstract_interface((class$javax$ejb$Handle != null ? class$javax$ejb$Handle
                        : (class$javax$ejb$Handle = class$("javax.ejb.Handle"))));
                return (Handle) obj;
            } catch (ApplicationException applicationexception) {

                inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();

                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            } catch (RemarshalException remarshalexception) {
                continue;
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } while (true);
    }

    /**
     * Cached classes for this iterator's own interface and for the ManagedEntityValue array it
     * returns.
     */
    static Class class$com$nokia$oss$ods$odsitr$IteratorObject;

    static Class class$javax$oss$ManagedEntityValue$arrayClass;

    @Override
    public ManagedEntityValue[] getNext(int i) throws RemoteException {

        do {
            if (Util.isLocal(this)) {
                ServantObject sob = _servant_preinvoke("getNext",
                        class$com$nokia$oss$ods$odsitr$IteratorObject != null ? class$com$nokia$oss$ods$odsitr$IteratorObject
                                : (class$com$nokia$oss$ods$odsitr$IteratorObject = class$(
                                        "com.nokia.oss.ods.odsitr.IteratorObject")));
                if (sob == null) {
                    continue;
                }
                try {
                    // The int count is passed to the servant directly; only the returned array is
                    // copied.
                    return (ManagedEntityValue[]) Util
                            .copyObject(((IteratorObject) sob.servant).getNext(i), _orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(sob);
                }
            }

            org.omg.CORBA_2_3.portable.InputStream inputstream = null;
            try {
                OutputStream outputstream = _request("getNext", true);
                // A Java int goes on the wire as an IDL long (32 bits), the only argument of
                // getNext.
                outputstream.write_long(i);

                inputstream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputstream);

                // The batch arrives as a value type, so the array Class is built from its JVM
                // descriptor name, the form that Class.forName needs for arrays.
                Object obj = inputstream.read_value((class$javax$oss$ManagedEntityValue$arrayClass != null ? class$javax$oss$ManagedEntityValue$arrayClass
                        : (class$javax$oss$ManagedEntityValue$arrayClass = class$(
                                "[Ljavax.oss.ManagedEntityValue;"))));

                return (ManagedEntityValue[]) obj;
            } catch (ApplicationException applicationexception) {

                inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            } catch (RemarshalException remarshalexception) {
                continue;
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } while (true);
    }

    @Override
    public Object getPrimaryKey() throws RemoteException {

        do {
            if (Util.isLocal(this)) {
                ServantObject sob = _servant_preinvoke("_get_primaryKey",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (sob == null) {
                    continue;
                }
                try {
                    return Util.copyObject(((EJBObject) sob.servant).getPrimaryKey(), _orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(sob);
                }
            }
            org.omg.CORBA.portable.InputStream inputstream = null;
            try {
                OutputStream outputstream = _request("_get_primaryKey", true);

                inputstream = (InputStream) _invoke(outputstream);

                // getPrimaryKey is declared to return Object, so the key comes back as a CORBA any
                // and Util.readAny unpacks it to a Java object.
                return Util.readAny(inputstream);
            } catch (ApplicationException applicationexception) {

                inputstream = applicationexception.getInputStream();

                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            } catch (RemarshalException remarshalexception) {
                continue;
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } while (true);
    }

    @Override
    public boolean isIdentical(EJBObject ejbobject) throws RemoteException {

        do {
            if (Util.isLocal(this)) {
                ServantObject sob = _servant_preinvoke("isIdentical",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (sob == null) {
                    continue;
                }
                try {
                    // The argument is copied before the servant sees it, as marshalling would do
                    // on the remote path.
                    EJBObject ejbobject1 = (EJBObject) Util.copyObject(ejbobject, _orb());
                    return ((EJBObject) sob.servant).isIdentical(ejbobject1);
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(sob);
                }
            }
            org.omg.CORBA.portable.InputStream inputstream = null;
            try {
                OutputStream outputstream = _request("isIdentical", true);
                // The argument goes on the wire as an object reference, not by value.
                Util.writeRemoteObject(outputstream, ejbobject);
                inputstream = (InputStream) _invoke(outputstream);
                // The reply holds just the boolean result.
                boolean flag = inputstream.read_boolean();
                return flag;
            } catch (ApplicationException applicationexception) {
                inputstream = (InputStream) applicationexception.getInputStream();
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            } catch (RemarshalException remarshalexception) {
                continue;
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } while (true);
    }

    static Class class$java$lang$String$arrayClass;

    @Override
    public void loadValues(String[] as) throws RemoteException {

        do {
            if (Util.isLocal(this)) {
                ServantObject sob = _servant_preinvoke("loadValues",
                        class$com$nokia$oss$ods$odsitr$IteratorObject != null ? class$com$nokia$oss$ods$odsitr$IteratorObject
                                : (class$com$nokia$oss$ods$odsitr$IteratorObject = class$(
                                        "com.nokia.oss.ods.odsitr.IteratorObject")));
                if (sob == null) {
                    continue;
                }
                try {
                    // The servant gets its own copy of the array, as on the remote path, where it
                    // would get an unmarshalled one.
                    String[] as1 = (String[]) Util.copyObject(as, _orb());
                    ((IteratorObject) sob.servant).loadValues(as1);
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, _orb()));
                } finally {
                    _servant_postinvoke(sob);
                }
                // The void call returns after the finally block has released the servant; an
                // exception has already left through the catch.
                return;
            }
            org.omg.CORBA.portable.InputStream inputstream = null;
            try {
                // write_value needs the CORBA 2.3 output stream, so the request stream is cast.
                org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream) _request("loadValues",
                        true);
                outputstream.write_value(castArray(as),
                        (class$java$lang$String$arrayClass != null ? class$java$lang$String$arrayClass
                                : (class$java$lang$String$arrayClass = class$("[Ljava.lang.String;"))));
                // A void operation has no reply body, so the stream from _invoke is not read, and
                // the variable stays null on success.
                _invoke(outputstream);
                return;
            } catch (ApplicationException applicationexception) {
                inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();
                String s = inputstream.read_string();
                throw new UnexpectedException(s);
            } catch (RemarshalException remarshalexception) {
                continue;
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } while (true);
    }

    /**
     * Cached class used to unmarshal the one checked exception that remove declares.
     */
    static Class class$javax$ejb$RemoveException;

    @Override
    public void remove() throws RemoteException, RemoveException {

        do {
            if (Util.isLocal(this)) {
                ServantObject sob = _servant_preinvoke("remove",
                        class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject
                                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (sob == null) {
                    continue;
                }
                try {
                    ((EJBObject) sob.servant).remove();
                } catch (Throwable throwable) {
                    // Only RemoveException is declared by remove, so it is rethrown as it came;
                    // every other throwable is wrapped like in the other methods.
                    Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
                    if (throwable1 instanceof RemoveException) {
                        throw (RemoveException) throwable1;
                    } else {
                        throw Util.wrapException(throwable1);
                    }
                } finally {
                    _servant_postinvoke(sob);
                }
                return;
            }
            org.omg.CORBA_2_3.portable.InputStream inputstream = null;
            try {
                OutputStream outputstream = _request("remove", true);
                _invoke(outputstream);
                return;
            } catch (ApplicationException applicationexception) {

                inputstream = (org.omg.CORBA_2_3.portable.InputStream) applicationexception.getInputStream();

                String s = inputstream.read_string();

                // If the repository id matches, the RemoveException value that follows it on the
                // same stream is read and thrown, so the caller gets a declared exception.
                if (s.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (RemoveException) inputstream.read_value((class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException
                            : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException"))));
                } else {
                    // Any other repository id is not declared by remove and becomes
                    // UnexpectedException carrying the id text.
                    throw new UnexpectedException(s);
                }
            } catch (RemarshalException remarshalexception) {
                continue;
            } catch (SystemException systemexception) {
                throw Util.mapSystemException(systemexception);
            } finally {
                _releaseReply(inputstream);
            }
        } while (true);
    }
}

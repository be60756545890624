/*
 * Client proxy for ChangeOESStateHome over RMI-IIOP. Every method first asks Util.isLocal whether
 * the target is colocated. If it is not, the method marshals a named request, invokes it, and
 * decodes either the reply or an application exception by its repository id. If it is, the method
 * fetches the servant through _servant_preinvoke, calls it directly, and copies arguments, results
 * and exceptions through the ORB so callers get the same isolation as over the wire. Class objects
 * needed for decoding are loaded on first use into static fields shared by all instances, and a
 * RemarshalException or a null servant makes a method call itself again.
 */
package com.nokia.oss.mwsuite.adaptmgr.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Extending javax.rmi.CORBA.Stub supplies _request, _invoke, _releaseReply and the servant
 * pre/post-invoke hooks used by every method.
 */
public class _ChangeOESStateHome_Stub extends Stub implements ChangeOESStateHome {
    /**
     * Repository ids for this object, assigned once in the static initializer; the most derived
     * interface comes first, then EJBHome.
     */
    private static final String[] _type_ids;
    /**
     * Lazily filled Class caches: each stays null until the ternary at a call site stores the
     * result of loadClass.
     */
    static Class ejbMetaDataClass;
    static Class homeClass;
	static Class removeExceptionClass;
	static Class changeOESStateClass;
	static Class createExceptionClass;

    /**
     * Returns a clone so no caller can alter the shared static array.
     */
    public String[] _ids() {
        return (String[])_type_ids.clone();
    }

    /**
     * A missing class becomes NoClassDefFoundError, an Error, so call sites need no
     * checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public ChangeOESState create() throws CreateException, RemoteException {
        // False means the servant is reached by marshalling over the ORB; true takes the colocated
        // branch below.
        if (!Util.isLocal(this)) {
            try {
                // Declared outside the inner try so the finally can release whichever reply stream
                // was read, or null if none was.
                InputStream in = null;

                try {
                    in = (InputStream)this._invoke(this._request("create", true));
                    // The reply holds an object reference, which narrow checks and converts to the
                    // ChangeOESState interface.
                    return (ChangeOESState)PortableRemoteObject.narrow(in.read_Object(), changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // An application exception reply starts with the repository id string,
                    // followed by the exception value.
                    String exceptionId = in.read_string();
                    // CreateException is the only declared exception, so it is the only id rebuilt
                    // as a typed exception; any other id is thrown as UnexpectedException carrying
                    // that id.
                    if (exceptionId.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                    }

                    throw new UnexpectedException(exceptionId);
                } catch (RemarshalException e) {
                    // The ORB asks for the request to be sent again, so the method repeats the
                    // whole call and returns its result.
                    return this.create();
                } finally {
                    // Returns the reply stream to the ORB on every path, including after a retry.
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                // Maps CORBA system exceptions to RemoteException subtypes, which fits the throws
                // clause.
                throw Util.mapSystemException(e);
            }
        } else {
            // Colocated servant: invoke it directly, copying results and exceptions through the ORB
            ServantObject servantObject = this._servant_preinvoke("create", homeClass != null ? homeClass : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome")));
            // With no servant available locally, control goes back through create(), which checks
            // isLocal again.
            if (servantObject == null) {
                return this.create();
            } else {
                try {
                    ChangeOESStateHome home = (ChangeOESStateHome)servantObject.servant;
                    Object result = home.create();
                    // The copy keeps the caller from sharing the servant's object, just as a wire
                    // call would.
                    return (ChangeOESState)Util.copyObject(result, this._orb());
                } catch (Throwable e) {
                    // The exception is copied for the same isolation. A declared CreateException
                    // is rethrown as is; anything else goes to Util.wrapException, whose
                    // RemoteException is thrown.
                    Throwable copied = (Throwable)Util.copyObject(e, this._orb());
                    if (copied instanceof CreateException) {
                        throw (CreateException)copied;
                    }
                    throw Util.wrapException(copied);
                } finally {
                    // Pairs with the successful preinvoke and releases the servant even when the
                    // call throws.
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Same two-path pattern as create(). The _get_ prefix is the IDL attribute-accessor form of
     * the getter name.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    in = (InputStream)this._invoke(this._request("_get_EJBMetaData", true));
                    // Metadata travels as a value type, so it is read with read_value, not
                    // read_Object.
                    return (EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    // No application exception is declared here, so any id becomes
                    // UnexpectedException.
                    String exceptionId = in.read_string();
                    throw new UnexpectedException(exceptionId);
                } catch (RemarshalException e) {
                    return this.getEJBMetaData();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("_get_EJBMetaData", homeClass != null ? homeClass : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome")));
            if (servantObject == null) {
                return this.getEJBMetaData();
            } else {
                try {
                    ChangeOESStateHome home = (ChangeOESStateHome)servantObject.servant;
                    Object result = home.getEJBMetaData();
                    return (EJBMetaData)Util.copyObject(result, this._orb());
                } catch (Throwable e) {
                    Throwable copied = (Throwable)Util.copyObject(e, this._orb());
                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Follows the getEJBMetaData pattern, with the _get_homeHandle operation name.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    in = (InputStream)this._invoke(this._request("_get_homeHandle", true));
                    // HomeHandle is mapped as an abstract interface, and read_abstract_interface
                    // decodes either a reference or a value.
                    return (HomeHandle)in.read_abstract_interface();
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String exceptionId = in.read_string();
                    throw new UnexpectedException(exceptionId);
                } catch (RemarshalException e) {
                    return this.getHomeHandle();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("_get_homeHandle", homeClass != null ? homeClass : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome")));
            if (servantObject == null) {
                return this.getHomeHandle();
            } else {
                try {
                    ChangeOESStateHome home = (ChangeOESStateHome)servantObject.servant;
                    Object result = home.getHomeHandle();
                    return (HomeHandle)Util.copyObject(result, this._orb());
                } catch (Throwable e) {
                    Throwable copied = (Throwable)Util.copyObject(e, this._orb());
                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * The two remove overloads put the Java parameter type into their operation names,
     * remove__java_lang_Object and remove__javax_ejb_Handle, so the server can tell them apart.
     */
    public void remove(Object key) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    OutputStream out = this._request("remove__java_lang_Object", true);
                    // The key's static type is Object, so it is written as a CORBA any.
                    Util.writeAny(out, key);
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String exceptionId = in.read_string();
                    // RemoveException is the only declared application exception; any other id
                    // becomes UnexpectedException.
                    if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }

                    throw new UnexpectedException(exceptionId);
                } catch (RemarshalException e) {
                    // The call returns void, so after the retry control falls through to the
                    // finally.
                    this.remove(key);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("remove__java_lang_Object", homeClass != null ? homeClass : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome")));
            if (servantObject == null) {
                this.remove(key);
                return;
            } else {
                try {
                    ChangeOESStateHome home = (ChangeOESStateHome)servantObject.servant;
                    // The key is copied before the local call so the servant works on its own
                    // instance, as it would after marshalling.
                    Object keyCopy = Util.copyObject(key, this._orb());
                    home.remove(keyCopy);
                } catch (Throwable e) {
                    Throwable copied = (Throwable)Util.copyObject(e, this._orb());
                    // Only a declared RemoveException keeps its type; other throwables are wrapped
                    // into a RemoteException.
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Same flow as remove(Object), but the argument is an EJB Handle.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;

                try {
                    OutputStream out = this._request("remove__javax_ejb_Handle", true);
                    // The handle is written as an abstract object, the counterpart of
                    // read_abstract_interface.
                    Util.writeAbstractObject(out, handle);
                    this._invoke(out);
                } catch (ApplicationException e) {
                    in = (InputStream)e.getInputStream();
                    String exceptionId = in.read_string();
                    if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }

                    throw new UnexpectedException(exceptionId);
                } catch (RemarshalException e) {
                    this.remove(handle);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servantObject = this._servant_preinvoke("remove__javax_ejb_Handle", homeClass != null ? homeClass : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome")));
            if (servantObject == null) {
                this.remove(handle);
                return;
            } else {
                try {
                    ChangeOESStateHome home = (ChangeOESStateHome)servantObject.servant;
                    // The handle is copied so the servant never holds the caller's instance.
                    Handle handleCopy = (Handle)Util.copyObject(handle, this._orb());
                    home.remove(handleCopy);
                } catch (Throwable e) {
                    Throwable copied = (Throwable)Util.copyObject(e, this._orb());
                    if (copied instanceof RemoveException) {
                        throw (RemoveException)copied;
                    }
                    throw Util.wrapException(copied);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    static {
        // Repository ids in RMI form, most derived first. They are built once and exposed only as
        // clones through _ids().
        String[] ids = new String[]{"RMI:com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESStateHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};
        _type_ids = ids;
    }
}

/*
 * Client-side RMI-IIOP stub for the user administration home interface. Each method first asks
 * Util.isLocal whether the target lives in this ORB. If it does not, the method sends a named
 * request through _request and _invoke, reads the reply and maps exception replies by repository
 * id. If it does, the method calls the servant between _servant_preinvoke and _servant_postinvoke,
 * copying arguments, results and exceptions with Util.copyObject so callers see pass-by-value
 * behaviour. The static Class fields are shared by all instances and are filled in lazily through
 * loadClass.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _UMUserAdministrationHome_Stub extends Stub implements UMUserAdministrationHome {
    /**
     * Repository ids that this stub reports, most derived first: the home interface, then EJBHome.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000" };

    // Lazily resolved classes, filled in on first use by loadClass
    static Class removeExceptionClass;
    /**
     * Passed to _servant_preinvoke as the type the collocated servant must implement.
     */
    static Class umUserAdministrationHomeClass;
    static Class ejbMetaDataClass;
    /**
     * Target type for PortableRemoteObject.narrow on the reference that create returns.
     */
    static Class umUserAdministrationClass;
    static Class createExceptionClass;

    /**
     * The array is cloned so that a caller changing the result cannot alter the shared static
     * list.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the lazy lookups written inside
     * expressions need no try block. The fields are not synchronized, so two threads may each load
     * the class and store the same result.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The true flag on _request asks for a reply. The reply holds an object reference, which is
     * narrowed to the remote interface before it is returned.
     */
    public UMUserAdministration create() throws CreateException, RemoteException {
        if (!Util.isLocal(this)) {
            try {
                // Starts as null so the finally block can still call _releaseReply when _invoke
                // fails before any reply is read.
                InputStream stream = null;

                UMUserAdministration administration;
                try {
                    OutputStream request = this._request("create", true);
                    stream = (InputStream)this._invoke(request);
                    // read_Object yields a generic CORBA reference. narrow checks it and converts
                    // it to UMUserAdministration, which a plain cast could not do for a remote
                    // reference.
                    administration = (UMUserAdministration)PortableRemoteObject.narrow(stream.read_Object(), umUserAdministrationClass != null ? umUserAdministrationClass : (umUserAdministrationClass = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                    return administration;
                } catch (ApplicationException e) {
                    // An exception reply begins with the repository id of the thrown type, so the
                    // id has to be read before anything else.
                    stream = (InputStream)e.getInputStream();
                    String id = stream.read_string();
                    // Only the CreateException id is turned back into the checked exception. Any
                    // other id ends as an UnexpectedException carrying that id.
                    if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (CreateException)stream.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // The ORB asked for the request to be sent again
                    administration = this.create();
                    return administration;
                } finally {
                    this._releaseReply(stream);
                }
            } catch (SystemException e) {
                // ORB-level failures become the RemoteException subtype that
                // Util.mapSystemException chooses.
                throw Util.mapSystemException(e);
            }
        } else {
            // Collocated call: invoke the servant directly, copying values as the ORB would
            ServantObject servant = this._servant_preinvoke("create", umUserAdministrationHomeClass != null ? umUserAdministrationHomeClass : (umUserAdministrationHomeClass = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome")));
            // A null servant means the call cannot be done in-process. The method calls itself
            // again, and isLocal is checked afresh.
            if (servant == null) {
                return this.create();
            } else {
                try {
                    // The result is copied so the caller does not share the servant's object.
                    UMUserAdministration administration = (UMUserAdministration)Util.copyObject(((UMUserAdministrationHome)servant.servant).create(), this._orb());
                    return administration;
                } catch (Throwable thrown) {
                    Throwable copy = thrown;
                    // The exception is copied too, for the same pass-by-value reason as the
                    // result.
                    copy = (Throwable)Util.copyObject(copy, this._orb());
                    // CreateException is declared by create, so it is rethrown as is. Anything
                    // else goes through Util.wrapException to become an exception the signature
                    // allows.
                    if (copy instanceof CreateException) {
                        throw (CreateException)copy;
                    } else {
                        throw Util.wrapException(copy);
                    }
                } finally {
                    // Runs after every successful preinvoke, whether the servant returns or
                    // throws.
                    this._servant_postinvoke(servant);
                }
            }
        }
    }

    /**
     * The getter is sent under the IDL attribute name _get_EJBMetaData. The metadata arrives as a
     * value, so it is read with read_value, not read_Object.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream stream = null;

                EJBMetaData data;
                try {
                    OutputStream request = this._request("_get_EJBMetaData", true);
                    stream = (InputStream)this._invoke(request);
                    data = (EJBMetaData)stream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                    return data;
                } catch (ApplicationException e) {
                    stream = (InputStream)e.getInputStream();
                    String id = stream.read_string();
                    // The method declares no application exception, so any exception reply becomes
                    // an UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    data = this.getEJBMetaData();
                    return data;
                } finally {
                    this._releaseReply(stream);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servant = this._servant_preinvoke("_get_EJBMetaData", umUserAdministrationHomeClass != null ? umUserAdministrationHomeClass : (umUserAdministrationHomeClass = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome")));
            if (servant == null) {
                return this.getEJBMetaData();
            } else {
                try {
                    EJBMetaData data = (EJBMetaData)Util.copyObject(((UMUserAdministrationHome)servant.servant).getEJBMetaData(), this._orb());
                    return data;
                } catch (Throwable thrown) {
                    Throwable copy = thrown;
                    // Because there is no checked exception to rethrow, every throwable is copied
                    // and then wrapped.
                    throw Util.wrapException((Throwable)Util.copyObject(copy, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        }
    }

    /**
     * Sent under the attribute name _get_homeHandle.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream stream = null;

                HomeHandle handle;
                try {
                    OutputStream request = this._request("_get_homeHandle", true);
                    stream = (InputStream)this._invoke(request);
                    // Read as an abstract interface, because a HomeHandle may arrive either as a
                    // reference or as a value.
                    handle = (HomeHandle)stream.read_abstract_interface();
                    return handle;
                } catch (ApplicationException e) {
                    stream = (InputStream)e.getInputStream();
                    String id = stream.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    handle = this.getHomeHandle();
                    return handle;
                } finally {
                    this._releaseReply(stream);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servant = this._servant_preinvoke("_get_homeHandle", umUserAdministrationHomeClass != null ? umUserAdministrationHomeClass : (umUserAdministrationHomeClass = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome")));
            if (servant == null) {
                return this.getHomeHandle();
            } else {
                try {
                    HomeHandle handle = (HomeHandle)Util.copyObject(((UMUserAdministrationHome)servant.servant).getHomeHandle(), this._orb());
                    return handle;
                } catch (Throwable thrown) {
                    Throwable copy = thrown;
                    throw Util.wrapException((Throwable)Util.copyObject(copy, this._orb()));
                } finally {
                    this._servant_postinvoke(servant);
                }
            }
        }
    }

    /**
     * The operation name carries the __java_lang_Object suffix so the server can tell this
     * overload apart from remove(Handle).
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream stream = null;

                try {
                    OutputStream request = this._request("remove__java_lang_Object", true);
                    // The key's static type is Object, so it is written as a CORBA any, which also
                    // records its runtime type.
                    Util.writeAny(request, primaryKey);
                    // The reply has no value to read, so on success stream stays null and the
                    // finally block releases null.
                    this._invoke(request);
                } catch (ApplicationException e) {
                    stream = (InputStream)e.getInputStream();
                    String id = stream.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)stream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // Sends the same key again. Nothing is returned, so the retry just replaces
                    // the failed attempt.
                    this.remove(primaryKey);
                } finally {
                    this._releaseReply(stream);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servant = this._servant_preinvoke("remove__java_lang_Object", umUserAdministrationHomeClass != null ? umUserAdministrationHomeClass : (umUserAdministrationHomeClass = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome")));
            if (servant == null) {
                // Retries through the full method when no servant is available.
                this.remove(primaryKey);
            } else {
                try {
                    // The key is copied before the servant sees it, so the servant cannot change
                    // the caller's object.
                    Object keyCopy = Util.copyObject(primaryKey, this._orb());
                    ((UMUserAdministrationHome)servant.servant).remove(keyCopy);
                } catch (Throwable thrown) {
                    Throwable copy = thrown;
                    copy = (Throwable)Util.copyObject(copy, this._orb());
                    // Only RemoveException passes through unchanged, matching the declared
                    // exceptions.
                    if (copy instanceof RemoveException) {
                        throw (RemoveException)copy;
                    }

                    throw Util.wrapException(copy);
                } finally {
                    this._servant_postinvoke(servant);
                }
            }

        }
    }

    /**
     * Same flow as remove(Object), except that the operation name ends in __javax_ejb_Handle.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream stream = null;

                try {
                    OutputStream request = this._request("remove__javax_ejb_Handle", true);
                    // A Handle may be a reference or a value, so it is written as an abstract
                    // interface.
                    Util.writeAbstractObject(request, handle);
                    this._invoke(request);
                } catch (ApplicationException e) {
                    stream = (InputStream)e.getInputStream();
                    String id = stream.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException)stream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }

                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    this.remove(handle);
                } finally {
                    this._releaseReply(stream);
                }
            } catch (SystemException e) {
                throw Util.mapSystemException(e);
            }
        } else {
            ServantObject servant = this._servant_preinvoke("remove__javax_ejb_Handle", umUserAdministrationHomeClass != null ? umUserAdministrationHomeClass : (umUserAdministrationHomeClass = loadClass("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministrationHome")));
            if (servant == null) {
                this.remove(handle);
            } else {
                try {
                    // The handle is copied so the collocated servant gets its own instance, as it
                    // would over the wire.
                    Handle handleCopy = (Handle)Util.copyObject(handle, this._orb());
                    ((UMUserAdministrationHome)servant.servant).remove(handleCopy);
                } catch (Throwable thrown) {
                    Throwable copy = thrown;
                    copy = (Throwable)Util.copyObject(copy, this._orb());
                    if (copy instanceof RemoveException) {
                        throw (RemoveException)copy;
                    }

                    throw Util.wrapException(copy);
                } finally {
                    this._servant_postinvoke(servant);
                }
            }

        }
    }
}

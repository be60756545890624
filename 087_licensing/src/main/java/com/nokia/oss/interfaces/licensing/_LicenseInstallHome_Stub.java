/*
 * Client-side RMI-IIOP stub for the LicenseInstallHome interface: each call either sends a request
 * through the ORB or, when the target lives in the same process, calls the servant directly. Each
 * interface method has the same shape, with Util.isLocal choosing the path. The remote path writes
 * arguments, invokes, reads the reply and maps application-exception ids to CreateException,
 * RemoveException or UnexpectedException. The local path passes values through Util.copyObject so
 * the call keeps pass-by-value semantics. Class objects needed for reads and type checks are
 * loaded lazily into static fields, and a RemarshalException or a missing local servant makes the
 * method call itself again.
 */
package com.nokia.oss.interfaces.licensing;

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

public class _LicenseInstallHome_Stub extends Stub implements LicenseInstallHome {

    /**
     * Repository ids this stub answers to, most specific first: the home interface itself, then
     * its EJBHome parent; the ORB matches these when checking the type of the remote reference.
     */
    private static final String[] _type_ids = {"RMI:com.nokia.oss.interfaces.licensing.LicenseInstallHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"};

    public String[] _ids() {
        // Returns a copy so a caller that edits the array cannot change the ids shared by every
        // instance.
        return (String[]) _type_ids.clone();
    }

    /**
     * Lazily filled caches of the Class objects used below; each is loaded on first use and then
     * reused. Access is unsynchronized, so concurrent first calls may load the same class more
     * than once.
     */
    static Class ejbMetaDataClass;
    static Class licenseInstallHomeClass;
    static Class removeExceptionClass;
    static Class licenseInstallClass;
    static Class createExceptionClass;

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an Error, so callers can use it inside expressions without a throws
     * clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public LicenseInstall create() throws CreateException, RemoteException {
        InputStream in = null;
        try {
            LicenseInstall out;
            // Util.isLocal is true when the servant is in this process, which selects the
            // direct-call branch below instead of marshalling.
            if (!Util.isLocal(this)) {
                try {
                    try {
                        OutputStream out1 = null;
                        // The second argument asks for a reply, which is needed because the
                        // created reference is read back from it.
                        out1 = this._request("create", true);
                        in = (InputStream) this._invoke(out1);
                        // read_Object yields a plain CORBA reference; PortableRemoteObject.narrow
                        // checks and converts it to LicenseInstall, loading that class on first
                        // use.
                        out = (LicenseInstall) PortableRemoteObject.narrow(in.read_Object(), ((licenseInstallClass != null) ? licenseInstallClass : (licenseInstallClass = _LicenseInstallHome_Stub.loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall"))));
                        return out;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        // An application exception reply starts with the repository id of the
                        // thrown type; only the CreateException id is unmarshalled as a value, and
                        // any other id is reported as UnexpectedException.
                        String id = in.read_string();
                        if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                            throw (CreateException) in.read_value(((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = _LicenseInstallHome_Stub.loadClass("javax.ejb.CreateException"))));
                        } else {
                            throw new UnexpectedException(id);
                        }
                    } catch (RemarshalException ex) {
                        // A RemarshalException means the request must be sent again, so the whole
                        // method is repeated, including the local-versus-remote decision.
                        return create();
                    } finally {
                        // Returns the reply stream to the ORB on every exit from the remote
                        // branch, whether a value was read, an exception was decoded or a retry
                        // happened.
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Converts a CORBA system exception into the RemoteException form the
                    // interface declares.
                    throw Util.mapSystemException(ex);
                }
                /*
            * local case
         */
            } else {
                // Asks the ORB for the colocated servant, checked against the home interface type.
                ServantObject so = _servant_preinvoke("create", ((licenseInstallHomeClass != null) ? licenseInstallHomeClass : (licenseInstallHomeClass = _LicenseInstallHome_Stub.loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallHome"))));
                if (so == null) {
                    // With no servant available, the call starts over and falls back to the remote
                    // path if the target is no longer local.
                    return create();
                }
                try {
                    LicenseInstall arg_result = (LicenseInstall) ((LicenseInstallHome) so.servant).create();
                    // The result is copied so the caller never shares the servant's object, as it
                    // would not when the call crosses the wire.
                    out = (LicenseInstall) Util.copyObject(arg_result, _orb());
                    return out;
                } catch (Throwable ex1) {
                    // The exception is copied for the same reason; a CreateException is rethrown
                    // as declared, and anything else is wrapped by Util.wrapException.
                    Throwable _ex_copy = (Throwable) Util.copyObject(ex1, this._orb());
                    if (_ex_copy instanceof CreateException) {
                        throw (CreateException) _ex_copy;
                    } else {
                        throw Util.wrapException(_ex_copy);
                    }
                } finally {
                    // Always paired with the preinvoke above so the ORB can release the servant,
                    // even when the call throws.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable ex) {
            // Catches everything, including the CreateException and RemoteException thrown above,
            // and passes it on unchanged through rethrow, so checked types keep their identity.
            throw rethrow(ex);
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        InputStream in = null;
        try {
            EJBMetaData out;
            if (!Util.isLocal(this)) {
                try {
                    try {
                        OutputStream out1 = null;
                        // Attribute reads go over the wire under a "_get_" operation name, not the
                        // Java method name.
                        out1 = this._request("_get_EJBMetaData", true);
                        in = (InputStream) this._invoke(out1);
                        // EJBMetaData arrives as a serialized value type, so it is read with
                        // read_value and the expected class.
                        out = (EJBMetaData) in.read_value(((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = _LicenseInstallHome_Stub.loadClass("javax.ejb.EJBMetaData"))));
                        return out;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        // This operation declares no application exceptions, so any id found here
                        // is unexpected.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        return getEJBMetaData();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                /*
            * local case
         */
            } else {
                ServantObject so = _servant_preinvoke("_get_EJBMetaData", ((licenseInstallHomeClass != null) ? licenseInstallHomeClass : (licenseInstallHomeClass = _LicenseInstallHome_Stub.loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallHome"))));
                if (so == null) {
                    return getEJBMetaData();
                }
                try {
                    EJBMetaData arg_result = (EJBMetaData) ((LicenseInstallHome) so.servant).getEJBMetaData();
                    out = (EJBMetaData) Util.copyObject(arg_result, _orb());
                    return out;
                } catch (Throwable ex1) {
                    Throwable _ex_copy = (Throwable) Util.copyObject(ex1, this._orb());
                    throw Util.wrapException(_ex_copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        InputStream in = null;
        try {
            HomeHandle out;
            if (!Util.isLocal(this)) {
                try {
                    try {
                        OutputStream out1 = null;
                        out1 = this._request("_get_homeHandle", true);
                        in = (InputStream) this._invoke(out1);
                        // HomeHandle is read as an abstract interface because the reply may carry
                        // either an object reference or a value.
                        out = (HomeHandle) in.read_abstract_interface();
                        return out;
                    } catch (ApplicationException ex) {
                        in = (InputStream) ex.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {
                        return getHomeHandle();
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
                /*
            * local case
         */
            } else {
                ServantObject so = _servant_preinvoke("_get_homeHandle", ((licenseInstallHomeClass != null) ? licenseInstallHomeClass : (licenseInstallHomeClass = _LicenseInstallHome_Stub.loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallHome"))));
                if (so == null) {
                    return getHomeHandle();
                }
                try {
                    HomeHandle arg_result = (HomeHandle) ((LicenseInstallHome) so.servant).getHomeHandle();
                    out = (HomeHandle) Util.copyObject(arg_result, _orb());
                    return out;
                } catch (Throwable ex1) {
                    Throwable _ex_copy = (Throwable) Util.copyObject(ex1, this._orb());
                    throw Util.wrapException(_ex_copy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void remove(Object arg0) throws RemoteException, RemoveException {
        InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                OutputStream out = null;
                try {
                    // The operation name carries the parameter type so the server can tell this
                    // overload from remove(Handle).
                    out = this._request("remove__java_lang_Object", true);
                    // The argument is typed only as Object, so it is written as a CORBA any, which
                    // records its runtime type.
                    Util.writeAny(out, arg0);
                    this._invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        // A RemoveException from the server is unmarshalled and rethrown as
                        // declared; any other id becomes UnexpectedException.
                        throw (RemoveException) in.read_value(((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _LicenseInstallHome_Stub.loadClass("javax.ejb.RemoveException"))));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // retry
                    remove(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
            /*
        * local case
         */
        } else {

            ServantObject so = _servant_preinvoke("remove__java_lang_Object", ((licenseInstallHomeClass != null) ? licenseInstallHomeClass : (licenseInstallHomeClass = _LicenseInstallHome_Stub.loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallHome"))));
            if (so == null) {
                remove(arg0);
                return;
            }
            try {
                // The argument is copied before the direct call so the servant cannot change the
                // caller's object, as a remote call could not.
                Object arg0_copy = Util.copyObject(arg0, _orb());
                ((LicenseInstallHome) so.servant).remove(arg0_copy);
            } catch (Throwable ex1) {
                Throwable _ex_copy = (Throwable) Util.copyObject(ex1, this._orb());
                // Only RemoveException passes through as itself; every other throwable, after
                // copying, is wrapped.
                if (_ex_copy instanceof RemoveException) {
                    throw (RemoveException) _ex_copy;
                } else {
                    throw Util.wrapException(_ex_copy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(Handle arg0) throws RemoteException, RemoveException {
        InputStream in = null;
        if (!Util.isLocal(this)) {
            try {
                OutputStream out = null;
                try {
                    // Same call as the Object overload but under its own operation name, with the
                    // handle written as an abstract object so a reference or a value both work.
                    out = this._request("remove__javax_ejb_Handle", true);
                    Util.writeAbstractObject(out, arg0);
                    this._invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = _LicenseInstallHome_Stub.loadClass("javax.ejb.RemoveException"))));
                    } else {
                        throw new UnexpectedException(id);
                    }
                } catch (RemarshalException ex) {
                    // retry
                    remove(arg0);
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
            /*
        * local case
         */
        } else {

            ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", ((licenseInstallHomeClass != null) ? licenseInstallHomeClass : (licenseInstallHomeClass = _LicenseInstallHome_Stub.loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallHome"))));
            if (so == null) {
                remove(arg0);
                return;
            }
            try {
                // The handle is copied so the servant gets its own instance, matching remote
                // pass-by-value behavior.
                Handle arg0_copy = (Handle) Util.copyObject(arg0, _orb());
                ((LicenseInstallHome) so.servant).remove(arg0_copy);
            } catch (Throwable ex1) {
                Throwable _ex_copy = (Throwable) Util.copyObject(ex1, this._orb());
                if (_ex_copy instanceof RemoveException) {
                    throw (RemoveException) _ex_copy;
                } else {
                    throw Util.wrapException(_ex_copy);
                }
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    // rethrows any throwable unchanged, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // as-is, checked or not; the declared RuntimeException return only lets callers write
        // "throw rethrow(ex)".
        throw (T) thrown;
    }
}

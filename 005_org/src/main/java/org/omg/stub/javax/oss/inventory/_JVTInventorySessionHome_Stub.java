/*
 * Client-side RMI-IIOP proxy for the inventory session home: each method forwards one home
 * operation either over the ORB or straight to a servant in the same process. Util.isLocal picks
 * the path on every call. The remote path marshals arguments, invokes, and unmarshals the reply or
 * a known application exception. The local path takes the servant with _servant_preinvoke, copies
 * values in and out, and releases it with _servant_postinvoke. Both paths call the same method
 * again when the ORB asks for remarshalling or hands out no local servant, and all methods share
 * the lazily filled static Class fields.
 */
package org.omg.stub.javax.oss.inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.oss.inventory.JVTInventorySession;
import javax.oss.inventory.JVTInventorySessionHome;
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
 * RMI-IIOP client stub for JVTInventorySessionHome.
 */

public class _JVTInventorySessionHome_Stub extends Stub implements JVTInventorySessionHome {

    /**
     * Repository IDs returned by _ids, listing the home interface first and then EJBHome, so the
     * ORB can match this reference against either type.
     */
    private static final String[] _type_ids = { "RMI:javax.oss.inventory.JVTInventorySessionHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };

    /**
     * These Class fields start null and are filled by classForName the first time a method needs
     * them, then reused by later calls.
     */
    static Class removeExceptionClass;

    static Class jvtInventorySessionHomeClass;

    static Class ejbMetaDataClass;

    static Class jvtInventorySessionClass;

    static Class createExceptionClass;

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups
     * inside expressions need no try block; a missing class surfaces as an Error at first use.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public JVTInventorySession create() throws RemoteException, CreateException {
        // A false result means the servant may live in another process, so the call goes out as a
        // request; otherwise the collocated path below is tried.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The second argument true asks for a reply; create sends no arguments, so the
                    // stream goes straight to _invoke.
                    OutputStream out = _request("create", true);
                    in = (InputStream) _invoke(out);
                    // The reply holds an object reference, which PortableRemoteObject.narrow
                    // checks and casts to the session interface instead of a plain Java cast.
                    return (JVTInventorySession) PortableRemoteObject.narrow(in.read_Object(),
                            jvtInventorySessionClass != null ? jvtInventorySessionClass
                                    : (jvtInventorySessionClass = classForName("javax.oss.inventory.JVTInventorySession")));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // An application exception starts with its repository ID; only the
                    // CreateException ID is read back as a value and rethrown, and any other ID
                    // becomes an UnexpectedException naming it.
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException) in.read_value(createExceptionClass != null ? createExceptionClass
                                : (createExceptionClass = classForName("javax.ejb.CreateException")));
                    else
                        throw new UnexpectedException(_id);
                } catch (RemarshalException _rx) {
                    // RemarshalException means the ORB wants the request sent again, so the whole
                    // call is repeated from the start, including the isLocal check.
                    return create();
                } finally {
                    // Runs on every exit, including exceptions and the retry, handing back the
                    // reply stream; in stays null if no reply was read.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are mapped to RemoteException subclasses, matching the
                // throws clause of the home interface.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Asks the ORB for a collocated servant of the home interface, naming the operation
            // about to be run on it.
            ServantObject so = _servant_preinvoke("create",
                    jvtInventorySessionHomeClass != null ? jvtInventorySessionHomeClass
                            : (jvtInventorySessionHomeClass = classForName("javax.oss.inventory.JVTInventorySessionHome")));

            // No servant was handed out, so the call starts again from the isLocal check.
            if (so == null)
                return create();

            try {
                // The result is copied with Util.copyObject against this stub's ORB, giving the
                // caller the pass-by-value result a remote call would give.
                return (JVTInventorySession) Util.copyObject(((JVTInventorySessionHome) so.servant).create(), _orb());
            } catch (Throwable ex) {
                // The thrown object is copied the same way; a declared CreateException is rethrown
                // as is, and anything else is turned into a RemoteException by Util.wrapException.
                ex = (Throwable) Util.copyObject(ex, _orb());
                if (ex instanceof CreateException)
                    throw (CreateException) ex;
                else
                    throw Util.wrapException(ex);
            } finally {
                // Pairs with the successful _servant_preinvoke above, so it sits in finally and
                // runs whether the servant call returns or throws.
                _servant_postinvoke(so);
            }
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // EJBMetaData is a read-only attribute of the home, so its IDL getter name
                    // _get_EJBMetaData is the operation sent.
                    OutputStream out = _request("_get_EJBMetaData", true);
                    in = (InputStream) _invoke(out);
                    // The metadata comes back as a value type rather than a reference, so
                    // read_value with the cached class unmarshals it.
                    return (EJBMetaData) in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass
                            : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // getEJBMetaData declares no application exceptions, so every ID read here
                    // becomes an UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rx) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_EJBMetaData",
                    jvtInventorySessionHomeClass != null ? jvtInventorySessionHomeClass
                            : (jvtInventorySessionHomeClass = classForName("javax.oss.inventory.JVTInventorySessionHome")));

            if (so == null)
                return getEJBMetaData();

            try {
                return (EJBMetaData) Util.copyObject(((JVTInventorySessionHome) so.servant).getEJBMetaData(), _orb());
            } catch (Throwable ex) {
                ex = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("_get_homeHandle", true);
                    in = (InputStream) _invoke(out);
                    // A HomeHandle travels as an abstract interface, which read_abstract_interface
                    // decodes as either a reference or a value.
                    return (HomeHandle) in.read_abstract_interface();
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rx) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_homeHandle",
                    jvtInventorySessionHomeClass != null ? jvtInventorySessionHomeClass
                            : (jvtInventorySessionHomeClass = classForName("javax.oss.inventory.JVTInventorySessionHome")));

            if (so == null)
                return getHomeHandle();

            try {
                return (HomeHandle) Util.copyObject(((JVTInventorySessionHome) so.servant).getHomeHandle(), _orb());
            } catch (Throwable ex) {
                ex = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(Object arg0) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The overloaded remove methods get distinct operation names with the
                    // parameter type mangled in, so the server can tell them apart.
                    OutputStream out = _request("remove__java_lang_Object", true);
                    // A java.lang.Object parameter maps to an IDL any, so writeAny encodes the
                    // argument together with its type information.
                    Util.writeAny(out, arg0);
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass
                                : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                } catch (RemarshalException _rx) {
                    // The call returns void, so after the repeated call the method simply leaves
                    // through the finally block.
                    remove(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove__java_lang_Object",
                    jvtInventorySessionHomeClass != null ? jvtInventorySessionHomeClass
                            : (jvtInventorySessionHomeClass = classForName("javax.oss.inventory.JVTInventorySessionHome")));

            // Without a local servant the method retries and returns at once, since there is no
            // result to copy.
            if (so == null) {
                remove(arg0);
                return;
            }

            try {
                // The argument is copied before the servant sees it, so changes the servant makes
                // cannot reach the caller's object.
                Object arg0Copy = Util.copyObject(arg0, _orb());

                ((JVTInventorySessionHome) so.servant).remove(arg0Copy);
            } catch (Throwable ex) {
                ex = (Throwable) Util.copyObject(ex, _orb());
                if (ex instanceof RemoveException)
                    throw (RemoveException) ex;
                else
                    throw Util.wrapException(ex);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(Handle arg0) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("remove__javax_ejb_Handle", true);
                    // A Handle parameter is an abstract interface, so writeAbstractObject sends it
                    // either as a reference or as a value.
                    Util.writeAbstractObject(out, arg0);
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass
                                : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                } catch (RemarshalException _rx) {
                    remove(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle",
                    jvtInventorySessionHomeClass != null ? jvtInventorySessionHomeClass
                            : (jvtInventorySessionHomeClass = classForName("javax.oss.inventory.JVTInventorySessionHome")));

            if (so == null) {
                remove(arg0);
                return;
            }

            try {
                // The copy is cast back to Handle because Util.copyObject returns Object.
                Handle arg0Copy = (Handle) Util.copyObject(arg0, _orb());

                ((JVTInventorySessionHome) so.servant).remove(arg0Copy);
            } catch (Throwable ex) {
                ex = (Throwable) Util.copyObject(ex, _orb());
                if (ex instanceof RemoveException)
                    throw (RemoveException) ex;
                else
                    throw Util.wrapException(ex);
            } finally {
                // Releases the servant taken by _servant_preinvoke on every exit from the local
                // call.
                _servant_postinvoke(so);
            }
        }
    }
}

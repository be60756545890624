/*
 * Client-side proxy for the NotificationCallbackHome home interface, reached over RMI-IIOP. Every
 * method first asks Util.isLocal whether the target lives in this ORB. If it does not, the method
 * marshals a named request, invokes it and decodes the reply or the user exception. If it does,
 * the method calls the servant directly, copying arguments, results and exceptions through the ORB
 * so callers still get by-value behaviour. Both paths retry by calling the same method again when
 * the ORB asks for remarshalling or cannot supply a servant.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

import java.rmi.UnexpectedException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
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
 * Exposes the home's create, metadata, handle and remove operations through the CORBA stub
 * plumbing inherited from Stub.
 */
public class _NotificationCallbackHome_Stub extends Stub implements
        NotificationCallbackHome {
    /**
     * Returns a clone so callers cannot change the shared static array that the ORB uses for type
     * checks.
     */
    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    /**
     * Repository ids this stub answers to, with the most specific interface first and the
     * inherited EJBHome second.
     */
    private static String[] __ids = { "RMI:com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };

    /**
     * Returns a narrowed remote reference to a new NotificationCallbackInterface. CreateException
     * passes through unchanged, and any other failure surfaces as a RemoteException subtype.
     */
    public NotificationCallbackInterface create()
            throws javax.ejb.CreateException, java.rmi.RemoteException {
        // A false result means the object is remote or out of this ORB, so the call goes over the
        // wire.
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // The true flag asks for a reply, so _invoke blocks until the result or an
                    // exception arrives.
                    OutputStream _out = _request("create", true);
                    _in = (InputStream) _invoke(_out);
                    // The reply holds an object reference; narrow checks and converts it to the
                    // interface type instead of a plain cast.
                    return (NotificationCallbackInterface) PortableRemoteObject
                            .narrow(
                                    _in.read_Object(),
                                    NotificationCallbackInterface.class);
                } catch (ApplicationException _exception) {
                    // A user exception's stream starts with its repository id, which decides how
                    // the rest of the stream is read.
                    _in = (InputStream) _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    // Only CreateException is declared by create; any other id cannot be mapped
                    // and is reported as UnexpectedException carrying that id.
                    if (_exception_id
                            .equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (javax.ejb.CreateException) _in
                                .read_value(javax.ejb.CreateException.class);
                    } else {
                        throw new UnexpectedException(_exception_id);
                    }
                } catch (RemarshalException _exception) {
                    // The ORB requested a resend, for example after a location forward, so the
                    // whole call is repeated, including the isLocal check.
                    return create();
                } finally {
                    // Runs on success and on every exception path; _in stays null when _invoke
                    // itself threw, and releasing then covers that case too.
                    _releaseReply(_in);
                }
            } catch (SystemException _ex) {
                // Converts CORBA system exceptions such as COMM_FAILURE into RemoteException
                // subclasses, so callers only see the declared RMI types.
                throw Util.mapSystemException(_ex);
            }
        } else {
            // Asks the ORB for the colocated servant; the class argument lets it check that the
            // servant implements the expected interface.
            ServantObject _so = _servant_preinvoke(
                    "create",
                    com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackHome.class);
            // Null means the servant cannot be used in-process right now, so the method is
            // re-entered and may take the remote path.
            if (_so == null) {
                return create();
            }
            try {
                // Copying the result keeps by-value semantics, so the caller cannot share mutable
                // state with the servant.
                NotificationCallbackInterface _result = (NotificationCallbackInterface) Util
                        .copyObject(((NotificationCallbackHome) _so.servant)
                                .create(), _orb());
                return _result;
            } catch (Throwable _ex) {
                // The exception is copied too, and only the copy is inspected. A declared
                // CreateException is rethrown as is; anything else is wrapped as a
                // RemoteException.
                Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
                if (_exception instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException) _exception;
                } else {
                    throw Util.wrapException(_exception);
                }
            } finally {
                // Must pair with each non-null _servant_preinvoke, which is why it sits in
                // finally.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same two-path pattern as create, but this method declares no user exceptions, so every
     * application exception becomes UnexpectedException.
     */
    public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // Attribute-style getters travel under a "_get_" prefixed operation name
                    // rather than the Java method name.
                    OutputStream _out = _request("_get_EJBMetaData", true);
                    _in = (InputStream) _invoke(_out);
                    return (EJBMetaData) _in.read_value(EJBMetaData.class);
                } catch (ApplicationException _exception) {
                    _in = (InputStream) _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                    "_get_EJBMetaData",
                    com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackHome.class);
            if (_so == null) {
                return getEJBMetaData();
            }
            try {
                EJBMetaData _result = (EJBMetaData) Util.copyObject(
                        ((NotificationCallbackHome) _so.servant)
                                .getEJBMetaData(), _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_homeHandle", true);
                    _in = (InputStream) _invoke(_out);
                    // HomeHandle is an abstract interface, so the reply may be either an object
                    // reference or a value; read_abstract_interface handles both.
                    return (HomeHandle) _in.read_abstract_interface();
                } catch (ApplicationException _exception) {
                    _in = (InputStream) _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                    "_get_homeHandle",
                    com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackHome.class);
            if (_so == null) {
                return getHomeHandle();
            }
            try {
                HomeHandle _result = (HomeHandle) Util.copyObject(
                        ((NotificationCallbackHome) _so.servant).getHomeHandle(),
                        _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the bean identified by primaryKey; a declared RemoveException is rethrown, and other
     * failures arrive as RemoteException.
     */
    public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException,
            javax.ejb.RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    // The parameter type is appended to the operation name so the server can tell
                    // this overload apart from remove(Handle).
                    OutputStream _out = _request("remove__java_lang_Object",
                            true);
                    // The key's static type is Object, so it is sent as a CORBA any that carries
                    // its own type code.
                    Util.writeAny(_out, primaryKey);
                    _invoke(_out);
                    return;
                } catch (ApplicationException _exception) {
                    _in = (InputStream) _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if (_exception_id
                            .equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) _in
                                .read_value(javax.ejb.RemoveException.class);
                    } else {
                        throw new UnexpectedException(_exception_id);
                    }
                } catch (RemarshalException _exception) {
                    // The retry result is void, so after the retry returns control falls past the
                    // catch and out of the method.
                    remove(primaryKey);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                    "remove__java_lang_Object",
                    com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackHome.class);
            if (_so == null) {
                remove(primaryKey);
                return;
            }
            try {
                // The key is copied before the servant sees it, so server-side changes cannot
                // reach the caller's instance.
                Object primaryKeyCopy = Util.copyObject(primaryKey, _orb());

                ((NotificationCallbackHome) _so.servant)
                        .remove(primaryKeyCopy);
                return;
            } catch (Throwable _ex) {
                Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
                if (_exception instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException) _exception;
                } else {
                    throw Util.wrapException(_exception);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the bean that the given handle refers to, with the same exception mapping as the
     * primary-key overload.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException,
            javax.ejb.RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("remove__javax_ejb_Handle",
                            true);
                    // Handle is written as an abstract interface, either a reference or a value,
                    // matching how getHomeHandle reads handles back.
                    Util.writeAbstractObject(_out, handle);
                    _invoke(_out);
                    return;
                } catch (ApplicationException _exception) {
                    _in = (InputStream) _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    if (_exception_id
                            .equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) _in
                                .read_value(javax.ejb.RemoveException.class);
                    } else {
                        throw new UnexpectedException(_exception_id);
                    }
                } catch (RemarshalException _exception) {
                    remove(handle);
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            }
        } else {
            ServantObject _so = _servant_preinvoke(
                    "remove__javax_ejb_Handle",
                    com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationCallbackHome.class);
            if (_so == null) {
                remove(handle);
                return;
            }
            try {
                // The copy is cast back to Handle because copyObject returns Object; the servant
                // only ever receives the copy.
                Handle handleCopy = (Handle) Util.copyObject(
                        handle, _orb());

                ((NotificationCallbackHome) _so.servant)
                        .remove(handleCopy);
                return;
            } catch (Throwable _ex) {
                Throwable _exception = (Throwable) Util.copyObject(_ex, _orb());
                if (_exception instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException) _exception;
                } else {
                    throw Util.wrapException(_exception);
                }
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
}

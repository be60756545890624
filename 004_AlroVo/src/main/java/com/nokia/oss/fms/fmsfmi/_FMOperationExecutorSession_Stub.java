/*
 * Forwards calls on a session bean's remote interface over RMI-IIOP, either straight to a servant
 * in this VM or as a CORBA request through the ORB. Every method runs the same loop: Util.isLocal
 * picks the path. The local path brackets the servant call with _servant_preinvoke and
 * _servant_postinvoke and copies arguments, results and exceptions with Util.copyObject. The
 * remote path writes the arguments into a _request stream, sends it with _invoke and reads the
 * reply. A null servant or a RemarshalException sends control round the loop again, and the static
 * Class fields, shared by all methods, are filled lazily through loadClass.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.fms.alairp.OperationDetails;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Callers see an ordinary FMOperationExecutorSession, so the choice between a local and a remote
 * call is hidden behind the interface.
 */
public class _FMOperationExecutorSession_Stub extends Stub
        implements FMOperationExecutorSession {

    /**
     * Repository ids handed out by _ids, the session interface first and then EJBObject; the array
     * is shared by every instance of the stub.
     */
    private static final String[] _type_ids = {
            "RMI:com.nokia.oss.fms.fmsfmi.FMOperationExecutorSession:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /*
     * (non-Javadoc)
     *
     * @see javax.rmi.CORBA.Stub#_ids()
     */
    public String[] _ids() {
        // The clone keeps a caller that alters the returned array from changing the ids seen by
        // every other stub.
        return _type_ids.clone();
    }

    /**
     * Each Class field is null until a method first needs it, then the ternary at the point of use
     * fills it from loadClass and later calls reuse it.
     */
    static Class ejbHomeClass;

    static Class ejbObjectClass;

    /**
     * Read only by remove, and only when a reply carries the RemoveException id.
     */
    static Class removeExceptionClass;

    static Class handleClass;

    static Class operationDetailsClass;

    /**
     * Only startOperation passes this to _servant_preinvoke; the other methods pass ejbObjectClass
     * because their operations belong to EJBObject.
     */
    static Class sessionClass;

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so the ternaries that call
     * this need no try block of their own.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    @Override
    public com.nokia.oss.fms.alairp.OperationDetails startOperation(com.nokia.oss.fms.alairp.OperationDetails operationDetails1)
            throws java.rmi.RemoteException {
        // The loop ends only through a return or a throw; a continue for a null servant, or a
        // RemarshalException falling out of the inner try, starts a new attempt.
        while (true) {
            // Locality is checked again on every pass, so a retry can take the other path.
            boolean isGoodJVM = Util.isLocal(this);
            if (isGoodJVM) {

                // the servant lives in this VM, so it is called directly
                ServantObject so =
                        _servant_preinvoke("startOperation", sessionClass != null ? sessionClass : (sessionClass = loadClass("com.nokia.oss.fms.fmsfmi.FMOperationExecutorSession")));

                // no local servant available: decide again
                if (so == null)
                    continue;
                // The argument is copied so the servant gets its own object, matching
                // pass-by-value remote semantics: changes the servant makes never reach the
                // caller's OperationDetails. The result is copied back for the same reason.
                try {
                    // The cast holds because preinvoke was asked for sessionClass.
                    FMOperationExecutorSession _impl = (FMOperationExecutorSession) so.servant;

                    // we need to copy the operationDetails object

                    com.nokia.oss.fms.alairp.OperationDetails _operationDetails1In = (com.nokia.oss.fms.alairp.OperationDetails)
                            Util.copyObject(operationDetails1, _orb());

                    // invoke method and get result

                    return (com.nokia.oss.fms.alairp.OperationDetails)
                            Util.copyObject(_impl.startOperation(_operationDetails1In), _orb());
                } catch (Throwable ex) {
                    // The thrown exception is copied as well, then Util.wrapException turns it
                    // into what a remote caller would see, so the method still throws only what
                    // its signature allows.
                    throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                } finally {
                    // Runs after every attempt that got a servant, whether the call returned or
                    // threw, so each preinvoke is paired with a postinvoke.
                    _servant_postinvoke(so);
                }
            }

            // Starting at null lets the finally block release whatever stream exists, including
            // none when the request fails before any reply.
            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                try {
                    // The true flag asks for a response, which carries the returned
                    // OperationDetails.
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("startOperation", true);
                    // OperationDetails goes out as a value type along with its class, so the
                    // receiver builds its own copy.
                    _os.write_value(operationDetails1
                            , operationDetailsClass != null ? operationDetailsClass : (operationDetailsClass = loadClass("com.nokia.oss.fms.alairp.OperationDetails")));

                    // _invoke returns the normal reply stream; a user exception arrives instead as
                    // ApplicationException and a request to resend as RemarshalException.
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    return (OperationDetails) _is.read_value(operationDetailsClass != null ? operationDetailsClass : (operationDetailsClass = loadClass("com.nokia.oss.fms.alairp.OperationDetails")));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    // An exception reply begins with the repository id string. startOperation
                    // declares no user exceptions, so any id becomes UnexpectedException carrying
                    // that id.
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // the request is sent again
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are mapped to RemoteException subclasses, which the
                // signature declares.
                throw Util.mapSystemException(ex);
            } finally {
                // The reply stream is released on every exit: return, throw, or a remarshal retry.
                this._releaseReply(_is);
            }
        }
    }

    @Override
    public javax.ejb.EJBHome getEJBHome()
            throws java.rmi.RemoteException {
        while (true) {
            boolean isGoodJVM = Util.isLocal(this);
            if (isGoodJVM) {

                // the servant lives in this VM, so it is called directly
                ServantObject so =
                        _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

                // no local servant available: decide again
                if (so == null)
                    continue;
                try {
                    EJBObject _impl = (EJBObject) so.servant;

                    // invoke method and get result

                    return (javax.ejb.EJBHome)
                            Util.copyObject(_impl.getEJBHome(), _orb());
                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA.portable.InputStream _is = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream) _request("_get_EJBHome", true);
                    _is = _invoke(_os);
                    // read_Object with the EJBHome class returns a reference that can be cast to
                    // EJBHome rather than a plain CORBA object.
                    return (javax.ejb.EJBHome) _is.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _is = _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // the request is sent again
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(_is);
            }
        }
    }

    @Override
    public javax.ejb.Handle getHandle()
            throws java.rmi.RemoteException {
        while (true) {
            boolean isGoodJVM = Util.isLocal(this);
            if (isGoodJVM) {

                // the servant lives in this VM, so it is called directly
                ServantObject so =
                        _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

                // no local servant available: decide again
                if (so == null)
                    continue;
                try {
                    EJBObject _impl = (EJBObject) so.servant;

                    // invoke method and get result

                    return (javax.ejb.Handle)
                            Util.copyObject(_impl.getHandle(), _orb());
                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream) _request("_get_handle", true);
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    // read_abstract_interface is used because a Handle can arrive either as an
                    // object reference or as a value.
                    return (javax.ejb.Handle) _is.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // the request is sent again
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(_is);
            }
        }
    }

    @Override
    public java.lang.Object getPrimaryKey()
            throws java.rmi.RemoteException {
        while (true) {
            boolean isGoodJVM = Util.isLocal(this);
            if (isGoodJVM) {

                // the servant lives in this VM, so it is called directly
                ServantObject so =
                        _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

                // no local servant available: decide again
                if (so == null)
                    continue;
                try {
                    EJBObject _impl = (EJBObject) so.servant;

                    // invoke method and get result

                    return (java.lang.Object)
                            Util.copyObject(_impl.getPrimaryKey(), _orb());
                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA.portable.InputStream _is = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream) _request("_get_primaryKey", true);
                    _is = _invoke(_os);
                    // The primary key has no fixed type, so it is read as a CORBA any and
                    // Util.readAny turns it into a Java object.
                    return Util.readAny(_is);
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _is = _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // the request is sent again
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(_is);
            }
        }
    }

    @Override
    public boolean isIdentical(javax.ejb.EJBObject object)
            throws java.rmi.RemoteException {
        while (true) {
            boolean isGoodJVM = Util.isLocal(this);
            if (isGoodJVM) {

                // the servant lives in this VM, so it is called directly
                ServantObject so =
                        _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

                // no local servant available: decide again
                if (so == null)
                    continue;
                // The EJBObject argument is copied before the call, as in startOperation; the
                // boolean result is a primitive and needs no copy.
                try {
                    EJBObject _impl = (EJBObject) so.servant;

                    // we need to copy the object object

                    javax.ejb.EJBObject _object1In = (javax.ejb.EJBObject)
                            Util.copyObject(object, _orb());

                    // invoke method and get result

                    return _impl.isIdentical(_object1In);
                } catch (Throwable ex) {
                    throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA.portable.InputStream _is = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream) _request("isIdentical", true);
                    // The argument is written as a remote reference, not as a value.
                    Util.writeRemoteObject(_os, object);
                    _is = _invoke(_os);
                    // The reply holds a single boolean.
                    return _is.read_boolean();
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _is = _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // the request is sent again
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(_is);
            }
        }
    }

    @Override
    public void remove()
            throws RemoteException, RemoveException {
        while (true) {
            boolean isGoodJVM = Util.isLocal(this);
            if (isGoodJVM) {

                // the servant lives in this VM, so it is called directly
                ServantObject so =
                        _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));

                // no local servant available: decide again
                if (so == null)
                    continue;
                // remove has no result, so only the exception path needs copying.
                try {
                    EJBObject _impl = (EJBObject) so.servant;

                    // invoke method

                    _impl.remove();
                    return;
                } catch (Throwable ex) {
                    // The copy is made before the type test, so the instanceof check and the
                    // rethrow both act on the copy.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // a RemoveException reaches the caller unwrapped
                    if (exCopy instanceof RemoveException) {
                        throw (RemoveException) exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }

            org.omg.CORBA_2_3.portable.InputStream _is = null;
            try {
                try {
                    // No arguments and no return value, so the reply stream is not kept and _is
                    // stays null unless an exception reply comes back.
                    _invoke(_request("remove", true));
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    // This is the one user exception id remove recognizes; the value that follows
                    // the id in the stream is then read as a RemoveException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) _is.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    // Any other user exception id is not declared by remove, so it is reported as
                    // UnexpectedException with that id.
                    throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // the request is sent again
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(_is);
            }
        }
    }

}

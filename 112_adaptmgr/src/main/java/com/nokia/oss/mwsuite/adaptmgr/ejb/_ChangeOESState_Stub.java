/*
 * Acts as the client-side proxy for a remote ChangeOESState EJB object over RMI-IIOP, exposing its
 * two state-change operations, its state query and the EJBObject methods. Every method first asks
 * Util.isLocal whether the target lives in this ORB. If it does not, the method marshals a request
 * under an operation name, invokes it and unmarshals the typed reply. If it does, the method
 * obtains the servant through _servant_preinvoke, calls it directly, and passes results and
 * exceptions through Util.copyObject with the stub's ORB. Class objects needed for unmarshalling
 * are resolved on first use and cached in static fields shared by all stub instances.
 */
package com.nokia.oss.mwsuite.adaptmgr.ejb;

import com.nokia.oss.mwsuite.adaptmgr.irp.ChangeOesStateException;
import com.nokia.oss.mwsuite.adaptmgr.irp.OESState;
import com.nokia.oss.mwsuite.adaptmgr.irp.OESStateChangeStatus;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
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

public class _ChangeOESState_Stub extends Stub implements ChangeOESState {
    /**
     * Repository ids this stub reports through _ids, with the specific interface first and
     * EJBObject second.
     */
    private static final String[] _type_ids = new String[]{
            "RMI:com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000"};
    // Class references resolved lazily on first use
    static Class ejbHomeClass;
    /**
     * Used as the expected servant type in every _servant_preinvoke call, so it is resolved once
     * and then shared by all methods.
     */
    static Class changeOESStateClass;
    static Class removeExceptionClass;
    static Class stateChangeStatusClass;
    static Class oesStateClass;
    /**
     * Read back as the value type of a ChangeOesStateException carried in a getOESState error
     * reply.
     */
    static Class changeOesStateExceptionClass;

    /**
     * Returns a clone so callers cannot alter the shared static array.
     */
    public String[] _ids() {
        return (String[]) _type_ids.clone();
    }

    /**
     * Asks the bean to move to the admin state and returns the resulting status, using a remote
     * request or a direct servant call as described above.
     */
    public OESStateChangeStatus changeOESToAdminState() throws RemoteException {
        // Remote path, taken when the stub's delegate reports that the target is not in this ORB.
        if (!Util.isLocal(this)) {
            OESStateChangeStatus stateChangeStatus;
            try {
                // Starts as null so the finally block can release the reply even when _invoke
                // fails before any reply stream exists.
                InputStream in = null;
                try {
                    in =
                            (InputStream) this._invoke(this._request("changeOESToAdminState", true));
                    // The reply body is a value type read against the OESStateChangeStatus class.
                    // On the first call the cache field is null, so classForName resolves the
                    // class and stores it, and later calls reuse the stored Class.
                    stateChangeStatus = (OESStateChangeStatus) in.read_value(stateChangeStatusClass != null ? stateChangeStatusClass : (stateChangeStatusClass =
                            _ChangeOESState_Stub.classForName(
                                    "com.nokia.oss.mwsuite.adaptmgr.irp.OESStateChangeStatus")));
                    return stateChangeStatus;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // An ApplicationException reply begins with the repository id of the user
                    // exception.
                    String id = in.read_string();
                    // This operation declares no application exceptions, so any id read here is
                    // reported as an UnexpectedException carrying that id.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB signals that the request must be sent again, so the method re-issues
                    // it by calling itself and returns that result.
                    stateChangeStatus = this.changeOESToAdminState();
                    return stateChangeStatus;
                } finally {
                    // Runs on every exit from the inner try, including the ApplicationException
                    // and RemarshalException paths.
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are translated into the matching RemoteException form
                // before reaching the caller.
                throw Util.mapSystemException(ex);
            }
        }
        // Local path: asks for the servant under the same operation name, typed as ChangeOESState;
        // a null result means the servant cannot be used in place.
        ServantObject _so = this._servant_preinvoke("changeOESToAdminState", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                OESStateChangeStatus _result = ((ChangeOESState) _so.servant).changeOESToAdminState();
                // The servant's result is handed back through Util.copyObject so the caller sees
                // the same argument semantics as on the remote path.
                return (OESStateChangeStatus) Util.copyObject(_result,
                        this._orb());
            } catch (Throwable _ex) {
                // The thrown exception is also run through copyObject, and wrapException then
                // turns it into the exception thrown to the caller.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                throw Util.wrapException(_exCopy);
            } finally {
                // Every non-null result of _servant_preinvoke is paired with this call, whether
                // the servant call returns or throws.
                this._servant_postinvoke(_so);
            }
        }
        // No usable servant was returned, so the whole call is retried, and Util.isLocal is
        // evaluated again on entry.
        return this.changeOESToAdminState();
    }

    /**
     * Same flow as changeOESToAdminState but with the operation name changeOESToOnlineState; it
     * requests the online state and returns the resulting status.
     */
    public OESStateChangeStatus changeOESToOnlineState() throws RemoteException {
        if (!Util.isLocal(this)) {
            OESStateChangeStatus stateChangeStatus;
            try {
                InputStream in = null;
                try {
                    in =
                            (InputStream) this._invoke(this._request("changeOESToOnlineState", true));
                    stateChangeStatus = (OESStateChangeStatus) in.read_value(stateChangeStatusClass != null ? stateChangeStatusClass : (stateChangeStatusClass =
                            _ChangeOESState_Stub.classForName(
                                    "com.nokia.oss.mwsuite.adaptmgr.irp.OESStateChangeStatus")));
                    return stateChangeStatus;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    stateChangeStatus = this.changeOESToOnlineState();
                    return stateChangeStatus;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = this._servant_preinvoke("changeOESToOnlineState", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                OESStateChangeStatus _result = ((ChangeOESState) _so.servant).changeOESToOnlineState();
                return (OESStateChangeStatus) Util.copyObject(_result,
                        this._orb());
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        return this.changeOESToOnlineState();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the cache-filling
     * expressions can call it inline without try blocks.
     */
    static Class classForName(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * Fetches the bean's home through the attribute-style operation _get_EJBHome.
     */
    public EJBHome getEJBHome() throws RemoteException {
        if (!Util.isLocal(this)) {
            EJBHome ejbHome;
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    in =
                            this._invoke(this._request("_get_EJBHome", true));
                    // The reply carries a CORBA object reference rather than a value, so
                    // PortableRemoteObject.narrow is needed to obtain an EJBHome of the right
                    // type.
                    ejbHome = (EJBHome) PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass =
                            _ChangeOESState_Stub.classForName(
                                    "javax.ejb.EJBHome")));
                    return ejbHome;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    ejbHome = this.getEJBHome();
                    return ejbHome;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = this._servant_preinvoke("_get_EJBHome", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                EJBHome _result = ((ChangeOESState) _so.servant).getEJBHome();
                return (EJBHome) Util.copyObject(_result, this._orb());
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        return this.getEJBHome();
    }

    /**
     * Returns a handle for this bean, read from the reply as an abstract interface, since a Handle
     * may arrive either as a value or as a reference.
     */
    public Handle getHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            Handle handle;
            try {
                InputStream in = null;
                try {
                    in =
                            (InputStream) this._invoke(this._request("_get_handle", true));
                    handle = (Handle) in.read_abstract_interface();
                    return handle;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    handle = this.getHandle();
                    return handle;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = this._servant_preinvoke("_get_handle", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                Handle _result = ((ChangeOESState) _so.servant).getHandle();
                return (Handle) Util.copyObject(_result, this._orb());
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        return this.getHandle();
    }

    /**
     * Reads the current OES state. Unlike the state-change methods, it declares
     * ChangeOesStateException, which both paths pass to the caller unwrapped.
     */
    public OESState getOESState() throws ChangeOesStateException, RemoteException {
        if (!Util.isLocal(this)) {
            OESState state;
            try {
                InputStream in = null;
                try {
                    in =
                            (InputStream) this._invoke(this._request("getOESState", true));
                    state = (OESState) in.read_value(oesStateClass != null ? oesStateClass : (oesStateClass =
                            _ChangeOESState_Stub.classForName(
                                    "com.nokia.oss.mwsuite.adaptmgr.irp.OESState")));
                    return state;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    // Only this exact repository id is decoded into a ChangeOesStateException and
                    // thrown; any other id, for example a different exception type, falls through
                    // to the UnexpectedException below.
                    if (id.equals("IDL:com/nokia/oss/mwsuite/adaptmgr/irp/ChangeOesStateEx:1.0")) {
                        throw (ChangeOesStateException) in.read_value(changeOesStateExceptionClass != null ? changeOesStateExceptionClass : (changeOesStateExceptionClass =
                                _ChangeOESState_Stub.classForName(
                                        "com.nokia.oss.mwsuite.adaptmgr.irp.ChangeOesStateException")));
                    }
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    state = this.getOESState();
                    return state;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = this._servant_preinvoke("getOESState", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                OESState _result = ((ChangeOESState) _so.servant).getOESState();
                return (OESState) Util.copyObject(_result, this._orb());
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                // On the local path the declared exception is rethrown as is, and every other
                // throwable goes through wrapException.
                if (_exCopy instanceof ChangeOesStateException) {
                    throw (ChangeOesStateException) _exCopy;
                }
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        return this.getOESState();
    }

    /**
     * Returns the bean's primary key, whose type is not fixed by the interface, so the remote
     * reply is read with Util.readAny.
     */
    public Object getPrimaryKey() throws RemoteException {
        if (!Util.isLocal(this)) {
            Object primaryKey;
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    in =
                            this._invoke(this._request("_get_primaryKey", true));
                    primaryKey = Util.readAny(in);
                    return primaryKey;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    primaryKey = this.getPrimaryKey();
                    return primaryKey;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = this._servant_preinvoke("_get_primaryKey", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                Object _result = ((ChangeOESState) _so.servant).getPrimaryKey();
                return Util.copyObject(_result, this._orb());
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        return this.getPrimaryKey();
    }

    /**
     * Compares this bean with the given EJB object. Unlike the other methods, it marshals an
     * argument, so the request stream is kept and written before _invoke.
     */
    public boolean isIdentical(EJBObject ejbObject) throws RemoteException {
        if (!Util.isLocal(this)) {
            boolean identical;
            try {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    OutputStream out = this._request("isIdentical", true);
                    // Writes the argument as a remote object reference into the request body.
                    Util.writeRemoteObject(out, ejbObject);
                    in = this._invoke(out);
                    identical = in.read_boolean();
                    return identical;
                } catch (ApplicationException ex) {
                    in = ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The retry passes the same argument back in, so it is marshalled afresh.
                    identical = this.isIdentical(ejbObject);
                    return identical;
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject _so = this._servant_preinvoke("isIdentical", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
        if (_so != null) {
            try {
                // The argument is copied before it reaches the servant, while the boolean result
                // is a primitive and is returned without copying.
                Object _ejbObjectCopy = Util.copyObject(ejbObject, this._orb());
                boolean _result = ((ChangeOESState) _so.servant).isIdentical((EJBObject) _ejbObjectCopy);
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                throw Util.wrapException(_exCopy);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
        return this.isIdentical(ejbObject);
    }

    /**
     * Removes the bean. Because the method returns nothing, a successful reply is never read, and
     * in is set only on the error path.
     */
    public void remove() throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    this._invoke(this._request("remove", true));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // A RemoveEx id is decoded into a RemoveException and thrown as the declared
                    // exception; any other id becomes an UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass =
                                _ChangeOESState_Stub.classForName(
                                        "javax.ejb.RemoveException")));
                    }
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // Resends the request by calling itself, which again ends in the finally block
                    // that releases any reply.
                    this.remove();
                } finally {
                    this._releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            // Local branch written as an else, since there is no return value to end the remote
            // branch early.
            ServantObject _so = this._servant_preinvoke("remove", changeOESStateClass != null ? changeOESStateClass : (changeOESStateClass =
                    _ChangeOESState_Stub.classForName("com.nokia.oss.mwsuite.adaptmgr.ejb.ChangeOESState")));
            if (_so != null) {
                try {
                    ((ChangeOESState) _so.servant).remove();
                } catch (Throwable _ex) {
                    Throwable _exCopy = (Throwable) Util.copyObject(_ex, this._orb());
                    // As in getOESState, the declared RemoveException escapes unwrapped, and other
                    // throwables are wrapped.
                    if (_exCopy instanceof RemoveException) {
                        throw (RemoveException) _exCopy;
                    }
                    throw Util.wrapException(_exCopy);
                } finally {
                    this._servant_postinvoke(_so);
                }
            } else {
                // No servant was available, so remove is called again from the start.
                this.remove();
            }
        }
    }
}

/*
 * Client-side RMI-IIOP proxy for the AdaptationManagerHome remote interface. Each method asks
 * Util.isLocal where the target lives; if it is remote, the method marshals the operation into a
 * request and reads the result or a declared exception from the reply. For a co-located target it
 * calls the servant directly and copies values with Util.copyObject, so callers see by-value
 * behaviour. Every _servant_preinvoke is paired with _servant_postinvoke, and every reply stream
 * is released. Class objects are loaded lazily into static fields shared by all methods.
 */
package com.nokia.oss.mwsuite.adaptmgr;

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
 * RMI-IIOP client stub of AdaptationManagerHome. Remote calls go through the ORB,
 * co-located calls are dispatched directly to the servant.
 */
public class _AdaptationManagerHome_Stub extends Stub implements AdaptationManagerHome {

    /**
     * Repository ids of the remote type and its EJBHome parent, returned by _ids so the ORB can
     * match this stub to an object reference.
     */
    private static final String[] _type_ids = { "RMI:com.nokia.oss.mwsuite.adaptmgr.AdaptationManagerHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000" };

    @Override
    public String[] _ids() {
        // Returns a clone so callers cannot alter the shared static array.
        return ( String[] ) _type_ids.clone();
    }

    /**
     * Class objects filled on first use by the ternary checks in each method and reused by every
     * later call; each stays null until an operation needs it.
     */
    static Class ejbMetaDataClass;
    static Class homeClass;
    static Class removeExceptionClass;
    static Class adaptationManagerClass;
    static Class createExceptionClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lazy
     * initialisers can call this inline without handling a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    public AdaptationManager create() throws CreateException, RemoteException {
        // Remote path when the reference does not resolve to a servant in this process; otherwise
        // the co-located branch below runs.
        if (!Util.isLocal(this)) {
            try {
                // Declared outside the inner try so the finally block can release whichever reply
                // stream was used, the normal one or the one from an ApplicationException; it
                // stays null if no reply was received.
                InputStream _in_stream = null;
                try {
                    // The true flag asks for a reply, since create returns a value.
                    OutputStream _out_stream = _request("create", true);
                    _in_stream = (InputStream)_invoke(_out_stream);
                    // The reply holds an object reference, which narrow checks and converts to the
                    // AdaptationManager remote type.
                    return (AdaptationManager)PortableRemoteObject.narrow(
                            _in_stream.read_Object(),
                            adaptationManagerClass != null ? adaptationManagerClass
                                    : (adaptationManagerClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManager")));
                } catch(ApplicationException exc) {
                    _in_stream = (InputStream)exc.getInputStream();
                    // An application exception reply starts with the repository id of the thrown
                    // exception, which selects how to read the rest.
                    String _exception_id = _in_stream.read_string();
                    // Only CreateException is declared by create, so only that id is read back as
                    // a value and rethrown; any other id becomes an UnexpectedException carrying
                    // the id.
                    if (_exception_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)_in_stream.read_value(createExceptionClass != null ? createExceptionClass
                                : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                    throw new UnexpectedException(_exception_id);
                } catch( RemarshalException _exc ) {
                    // The ORB asked for the request to be sent again, so the whole call is
                    // repeated, including the isLocal check.
                    return create( );
                } finally {
                    _releaseReply(_in_stream);
                }
            } catch(SystemException _exc) {
                // CORBA system errors are mapped to RemoteException subclasses to match the throws
                // clause.
                throw Util.mapSystemException(_exc);
            }
        } else {
            // Returns a servant object when this operation can be dispatched directly for the
            // expected type.
            ServantObject so = _servant_preinvoke("create", homeClass != null ? homeClass
                    : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManagerHome")));
            // A null servant object means direct dispatch is not possible now, so the call starts
            // again from the top.
            if (so == null) return this.create( );
            try {
                // The result is copied so the caller gets its own instance, as it would after
                // marshalling.
                return (AdaptationManager)Util.copyObject(((AdaptationManagerHome)so.servant).create(), _orb());
            } catch(Throwable thr) {
                // The exception is copied for the same reason; a CreateException keeps its
                // declared type and anything else is wrapped by Util.wrapException.
                Throwable thrCopy = (Throwable)Util.copyObject(thr, _orb());
                if (thrCopy instanceof CreateException)
                    throw (CreateException)thrCopy;
                throw Util.wrapException(thrCopy);
            } finally {
                // Pairs with _servant_preinvoke on every exit path, including thrown exceptions.
                _servant_postinvoke(so);
            }
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;
                try {
                    // Getters go over the wire as the property name with a _get_ prefix.
                    OutputStream _out_stream = _request("_get_EJBMetaData", true);
                    _in_stream = (InputStream)_invoke(_out_stream);
                    // EJBMetaData travels as a value type, so read_value with its class rebuilds
                    // it.
                    return (EJBMetaData)_in_stream.read_value(ejbMetaDataClass != null ? ejbMetaDataClass
                            : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                } catch(ApplicationException exc) {
                    _in_stream = (InputStream)exc.getInputStream();
                    String _exception_id = _in_stream.read_string();
                    // No application exception is declared here, so every id ends up as
                    // UnexpectedException.
                    throw new UnexpectedException(_exception_id);
                } catch( RemarshalException _exc ) {
                    return getEJBMetaData( );
                } finally {
                    _releaseReply(_in_stream);
                }
            } catch(SystemException _exc) {
                throw Util.mapSystemException(_exc);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_EJBMetaData", homeClass != null ? homeClass
                    : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManagerHome")));
            if (so == null) return this.getEJBMetaData( );
            try {
                return (EJBMetaData)Util.copyObject(((AdaptationManagerHome)so.servant).getEJBMetaData(), _orb());
            } catch(Throwable thr) {
                throw Util.wrapException((Throwable)Util.copyObject(thr,_orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;
                try {
                    OutputStream _out_stream = _request("_get_homeHandle", true);
                    _in_stream = (InputStream)_invoke(_out_stream);
                    // The home handle is read as an abstract interface, which the reply may carry
                    // either as an object reference or as a value.
                    return (HomeHandle)_in_stream.read_abstract_interface();
                } catch(ApplicationException exc) {
                    _in_stream = (InputStream)exc.getInputStream();
                    String _exception_id = _in_stream.read_string();
                    throw new UnexpectedException(_exception_id);
                } catch( RemarshalException _exc ) {
                    return getHomeHandle( );
                } finally {
                    _releaseReply(_in_stream);
                }
            } catch(SystemException _exc) {
                throw Util.mapSystemException(_exc);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_homeHandle", homeClass != null ? homeClass
                    : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManagerHome")));
            if (so == null) return this.getHomeHandle( );
            try {
                return (HomeHandle)Util.copyObject(((AdaptationManagerHome)so.servant).getHomeHandle(), _orb());
            } catch(Throwable thr) {
                throw Util.wrapException((Throwable)Util.copyObject(thr,_orb()));
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;
                try {
                    // The __java_lang_Object suffix tells this overload apart from remove(Handle)
                    // on the wire.
                    OutputStream _out_stream = _request("remove__java_lang_Object", true);
                    // Writes the key as a CORBA any, so its runtime type travels with it.
                    Util.writeAny(_out_stream, primaryKey);
                    // A void operation has no result to read, so _in_stream stays null unless an
                    // exception reply arrives.
                    _invoke(_out_stream);
                } catch(ApplicationException exc) {
                    _in_stream = (InputStream)exc.getInputStream();
                    String _exception_id = _in_stream.read_string();
                    if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in_stream.read_value(removeExceptionClass != null ? removeExceptionClass
                                : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_exception_id);
                } catch( RemarshalException _exc ) {
                    // Repeats the call after a remarshal request; with no result, control then
                    // leaves normally.
                    remove( primaryKey );
                } finally {
                    _releaseReply(_in_stream);
                }
            } catch(SystemException _exc) {
                throw Util.mapSystemException(_exc);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove__java_lang_Object", homeClass != null ? homeClass
                    : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManagerHome")));
            if (so == null) {
                this.remove( primaryKey );
                // Returns early so the retried call is not followed by a second direct dispatch.
                return;
            }
            try {
                // The key is copied before the servant sees it, so changes made by the servant do
                // not reach the caller's object.
                java.lang.Object primaryKeyCopy = (java.lang.Object)Util.copyObject(primaryKey, _orb());
                ((AdaptationManagerHome)so.servant).remove(primaryKeyCopy);
            } catch(Throwable thr) {
                Throwable thrCopy = (Throwable)Util.copyObject(thr,_orb());
                if (thrCopy instanceof RemoveException)
                    throw (RemoveException)thrCopy;
                throw Util.wrapException(thrCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream _in_stream = null;
                try {
                    OutputStream _out_stream = _request("remove__javax_ejb_Handle", true);
                    // The handle is written as an abstract interface, the counterpart of
                    // read_abstract_interface in getHomeHandle.
                    Util.writeAbstractObject(_out_stream, handle);
                    _invoke(_out_stream);
                } catch(ApplicationException exc) {
                    _in_stream = (InputStream)exc.getInputStream();
                    String _exception_id = _in_stream.read_string();
                    if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in_stream.read_value(removeExceptionClass != null ? removeExceptionClass
                                : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_exception_id);
                } catch( RemarshalException _exc ) {
                    remove( handle );
                } finally {
                    _releaseReply(_in_stream);
                }
            } catch(SystemException _exc) {
                throw Util.mapSystemException(_exc);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", homeClass != null ? homeClass
                    : (homeClass = loadClass("com.nokia.oss.mwsuite.adaptmgr.AdaptationManagerHome")));
            if (so == null) {
                this.remove( handle );
                return;
            }
            try {
                // Copied for the same by-value reason as the primary key in remove(Object).
                Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
                ((AdaptationManagerHome)so.servant).remove(handleCopy);
            } catch(Throwable thr) {
                Throwable thrCopy = (Throwable)Util.copyObject(thr,_orb());
                if (thrCopy instanceof RemoveException)
                    throw (RemoveException)thrCopy;
                throw Util.wrapException(thrCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

}

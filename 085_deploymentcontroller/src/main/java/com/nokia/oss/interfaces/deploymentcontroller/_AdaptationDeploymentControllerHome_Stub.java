/*
 * Implements the client side of the remote home over RMI-IIOP, choosing per call between two
 * paths. When Util.isLocal reports the stub is not co-located, each method marshals a named
 * request, invokes it through the ORB, unmarshals the reply, and turns application exceptions into
 * declared ones by repository id. When co-located, it asks the ORB for the servant, calls it
 * directly, and copies arguments, results and thrown exceptions through Util.copyObject so the
 * caller keeps pass-by-value semantics. The remote path repeats a call when the ORB raises
 * RemarshalException, and the local path repeats it when no servant is handed out. Class objects
 * needed for unmarshalling are loaded lazily and cached in static fields.
 */
package com.nokia.oss.interfaces.deploymentcontroller;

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
 * RMI-IIOP client stub for the adaptation deployment controller home.
 * Remote calls go through the ORB; co-located calls are made directly on the
 * servant with copied arguments and results.
 *
 */
public class _AdaptationDeploymentControllerHome_Stub extends Stub
    implements AdaptationDeploymentControllerHome {

    /**
     * Repository ids of the supported interfaces, most derived first; _ids hands them to the ORB
     * for type checks such as narrowing.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentControllerHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };


    public String[] _ids() { return _type_ids; }


    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the stub methods
     * need not declare ClassNotFoundException.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Class caches filled on first use by the conditional expressions below; null means not yet
     * loaded.
     */
    static Class ejbMetaDataClass;
    static Class removeExceptionClass;
    static Class controllerClass;
    static Class createExceptionClass;
    static Class homeClass;

    public AdaptationDeploymentController create() throws CreateException, RemoteException {

        // Util.isLocal decides the path: false means the servant lives elsewhere and the call goes
        // over the wire.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The true argument asks for a reply, since create returns a value.
                    OutputStream out = _request("create", true);
                    in = (InputStream) _invoke(out);
                    // The reply holds an object reference; narrow checks and converts it to the
                    // controller interface, loading that class on first use.
                    return (AdaptationDeploymentController)PortableRemoteObject.narrow(in.read_Object(), (controllerClass != null) ? controllerClass : (controllerClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentController")));
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // An application exception reply starts with the repository id of the thrown
                    // exception, which selects how to read the rest.
                    String _id = in.read_string();
                    // Only CreateException is declared, so its id yields the unmarshalled
                    // exception; any other id becomes an UnexpectedException carrying that id.
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException) in.read_value((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                    else
                        throw new UnexpectedException(_id);
                } catch(RemarshalException ex) {
                    // RemarshalException means the ORB wants the request sent again, so the whole
                    // call is repeated recursively.
                    return create();
                } finally {
                    // Runs on every exit, including after the recursive retry, to give the reply
                    // stream back to the ORB; in may still be null if _invoke threw before any
                    // reply stream was assigned.
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                // Util.mapSystemException turns CORBA system exceptions into a RemoteException.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Asks the ORB for the co-located servant, checked against the home interface; the
            // class argument is loaded once and cached.
            ServantObject so = _servant_preinvoke("create", (homeClass != null) ? homeClass : (homeClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentControllerHome")));
            // A null servant means a direct call is not possible now, so the method starts over
            // and may take the remote path.
            if (so == null)
                return create();
            try {
                // The result is copied through the ORB so the caller does not share state with the
                // servant, as with a remote call.
                return (AdaptationDeploymentController) Util.copyObject(((AdaptationDeploymentControllerHome)so.servant).create(), _orb());
            } catch (Throwable ex) {
                // Thrown exceptions are copied too; the declared CreateException passes through,
                // anything else goes to Util.wrapException and its result is thrown.
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof CreateException)
                    throw (CreateException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                // Pairs with _servant_preinvoke on every exit path.
                _servant_postinvoke(so);
            }
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // _get_EJBMetaData is the request name used for the EJBMetaData getter.
                    OutputStream out = _request("_get_EJBMetaData", true);
                    in = (InputStream) _invoke(out);
                    // The metadata arrives as a value type, read with the cached EJBMetaData
                    // class.
                    return (EJBMetaData) in.read_value((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // No application exception is declared here, so every id is reported as
                    // unexpected.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException ex) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_EJBMetaData", (homeClass != null) ? homeClass : (homeClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentControllerHome")));
            if (so == null)
                return getEJBMetaData();
            try {
                return (EJBMetaData) Util.copyObject(((AdaptationDeploymentControllerHome)so.servant).getEJBMetaData(), _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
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
                    // HomeHandle travels as an abstract interface, so the reader accepts either an
                    // object reference or a value.
                    return (HomeHandle) in.read_abstract_interface();
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch(RemarshalException ex) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("_get_homeHandle", (homeClass != null) ? homeClass : (homeClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentControllerHome")));
            if (so == null)
                return getHomeHandle();
            try {
                return (HomeHandle) Util.copyObject(((AdaptationDeploymentControllerHome)so.servant).getHomeHandle(), _orb());
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove( Object primaryKey ) throws RemoteException, RemoveException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // Overloaded remove methods get request names mangled with their parameter
                    // type so the server can tell them apart.
                    OutputStream out = _request("remove__java_lang_Object", true);
                    // A parameter of type Object is written as a CORBA any, carrying its own type
                    // information.
                    Util.writeAny(out, primaryKey);
                    _invoke(out);
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                } catch(RemarshalException ex) {
                    // Retry after a remarshal request; the void method then ends through the
                    // finally block.
                    remove(primaryKey);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove__java_lang_Object", (homeClass != null) ? homeClass : (homeClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentControllerHome")));
            // Without a servant the call is retried and returns at once, skipping the direct call
            // below.
            if (so == null) {
                remove(primaryKey);
                return;
            }
            try {
                // The key is copied before the servant sees it, so the servant cannot change the
                // caller's object.
                Object primaryKeyCopy = Util.copyObject(primaryKey, _orb());
                ((AdaptationDeploymentControllerHome)so.servant).remove(primaryKeyCopy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                // RemoveException is the only declared application exception and is rethrown as
                // is.
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    public void remove( Handle handle ) throws RemoteException, RemoveException {

        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("remove__javax_ejb_Handle", true);
                    // Handle is an abstract interface, so it is written by writeAbstractObject
                    // rather than as an any.
                    Util.writeAbstractObject(out, handle);
                    _invoke(out);
                } catch(ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id);
                } catch(RemarshalException ex) {
                    // Same remarshal retry as the other remove overload.
                    remove(handle);
                } finally {
                    _releaseReply(in);
                }
            } catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", (homeClass != null) ? homeClass : (homeClass = loadClass("com.nokia.oss.interfaces.deploymentcontroller.AdaptationDeploymentControllerHome")));
            if (so == null) {
                remove(handle);
                return;
            }
            try {
                // The handle is copied for the servant just as the primary key is in the other
                // overload.
                Handle handleCopy = (Handle) Util.copyObject(handle, _orb());
                ((AdaptationDeploymentControllerHome)so.servant).remove(handleCopy);
            } catch (Throwable ex) {
                Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                if (exCopy instanceof RemoveException)
                    throw (RemoveException) exCopy;
                else
                    throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

}

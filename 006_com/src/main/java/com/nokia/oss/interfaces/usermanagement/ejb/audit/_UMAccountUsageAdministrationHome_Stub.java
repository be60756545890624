/*
 * Client-side RMI-IIOP proxy for the audit home interface: each method either marshals a CORBA
 * request to a remote home or, when the servant lives in the same process, calls it directly.
 * Every remote path follows the same order: open a request, write arguments, invoke, read the
 * reply, and always release the reply stream. Every local path brackets the servant call with
 * _servant_preinvoke and _servant_postinvoke and copies arguments, results and exceptions through
 * Util.copyObject. The static Class fields below are looked up once on first use and shared by all
 * methods.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.audit;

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

public class _UMAccountUsageAdministrationHome_Stub extends Stub implements UMAccountUsageAdministrationHome
{

    /**
     * Returns a clone so callers cannot alter the shared repository-ID array that identifies this
     * stub's interfaces.
     */
    public String[] _ids()
    {
        String ids[] = __ids;
        return (String[])ids.clone();
    }

    public UMAccountUsageAdministration create()
        throws CreateException, RemoteException
    {
        // Util.isLocal decides the path: false means the servant is in another process, so the
        // call goes over the wire.
        if(!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                OutputStream _out;
                try {
                    // The second argument asks for a reply, since create returns the new bean
                    // reference.
                    _out = _request("create", true);
                    inputstream = (InputStream)_invoke(_out);
                    // The reply holds a CORBA object reference, which must be narrowed to the
                    // remote interface instead of cast; the interface Class is resolved once and
                    // cached in accountUsageClass.
                    return (UMAccountUsageAdministration)PortableRemoteObject.narrow(inputstream.read_Object(), accountUsageClass == null ? (accountUsageClass = classForName("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")) : accountUsageClass);
                } catch(ApplicationException exception) {
                    // An ApplicationException carries a declared exception: its stream starts with
                    // the repository ID, read next, followed by the exception value.
                    inputstream = (InputStream)exception.getInputStream();
                    String s = inputstream.read_string();
                    // Only the CreateException ID is rebuilt as a CreateException; any other ID
                    // becomes an UnexpectedException holding that ID.
                    if(s.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)inputstream.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass);
                    else
                        throw new UnexpectedException(s);
                } catch(RemarshalException remarshal) {
                    // A RemarshalException means the request must be sent again, so the whole call
                    // is repeated from the start.
                    return create();
                } finally {
                    // Runs on every exit, including when inputstream is still null because _invoke
                    // failed before a reply arrived.
                    _releaseReply(inputstream);
                }
            } catch(SystemException exception) {
                // Converts CORBA system errors into the RemoteException family that the interface
                // declares.
                throw Util.mapSystemException(exception);
            }
        }
        // Asks the ORB for the local servant; the home Class is resolved once and cached in
        // homeClass.
        ServantObject servantobject = _servant_preinvoke("create", homeClass == null ? (homeClass = classForName("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministrationHome")) : homeClass);
        // A null servant means the local shortcut is unavailable right now, so the call starts
        // over and re-checks isLocal.
        if(servantobject == null)
            return create();
        try {
            UMAccountUsageAdministration _result;
            // The result goes through Util.copyObject with this stub's ORB, keeping the
            // pass-by-value semantics of a remote call.
            _result = (UMAccountUsageAdministration)Util.copyObject(((UMAccountUsageAdministrationHome)servantobject.servant).create(), _orb());
            return _result;
        } catch(Throwable throwable) {
            // Exceptions are copied too, so the caller gets the same kind of object it would get
            // from a remote call.
            throwable = (Throwable)Util.copyObject(throwable, _orb());
            // CreateException is declared and rethrown as is; everything else goes through
            // Util.wrapException to become a client-side exception.
            if(throwable instanceof CreateException)
                throw (CreateException)throwable;
            else
                throw Util.wrapException(throwable);
        } finally {
            // Must pair with every successful _servant_preinvoke, whether the servant call
            // returned or threw.
            _servant_postinvoke(servantobject);
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                OutputStream _out;
                try {
                    // EJBMetaData is read as an attribute, so the operation name takes the _get_
                    // prefix.
                    _out = _request("_get_EJBMetaData", true);
                    inputstream = (InputStream)_invoke(_out);
                    // The metadata arrives as a value type and is unmarshalled by class, cached in
                    // ejbMetaDataClass.
                    return (EJBMetaData)inputstream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
                } catch(ApplicationException exception) {
                    inputstream = (InputStream)exception.getInputStream();
                    String s = inputstream.read_string();
                    // getEJBMetaData declares no application exceptions, so any ID found here
                    // becomes an UnexpectedException.
                    throw new UnexpectedException(s);
                } catch(RemarshalException remarshal) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(inputstream);
                }
            } catch(SystemException exception) {
                throw Util.mapSystemException(exception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("_get_EJBMetaData", homeClass == null ? (homeClass = classForName("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministrationHome")) : homeClass);
        if(servantobject == null)
            return getEJBMetaData();
        try {
            EJBMetaData _result;
            _result = (EJBMetaData)Util.copyObject(((UMAccountUsageAdministrationHome)servantobject.servant).getEJBMetaData(), _orb());
            return _result;
        } catch(Throwable throwable) {
            // No declared exception exists here, so every failure from the servant is wrapped
            // after copying.
            throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
        } finally {
            _servant_postinvoke(servantobject);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                OutputStream _out;
                try {
                    _out = _request("_get_homeHandle", true);
                    inputstream = (InputStream)_invoke(_out);
                    // HomeHandle is read as an abstract interface, so the reply may hold either an
                    // object reference or a value.
                    return (HomeHandle)inputstream.read_abstract_interface();
                } catch(ApplicationException exception) {
                    inputstream = (InputStream)exception.getInputStream();
                    String s = inputstream.read_string();
                    throw new UnexpectedException(s);
                } catch(RemarshalException remarshal) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(inputstream);
                }
            } catch(SystemException exception) {
                throw Util.mapSystemException(exception);
            }
        }
        ServantObject servantobject = _servant_preinvoke("_get_homeHandle", homeClass == null ? (homeClass = classForName("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministrationHome")) : homeClass);
        if(servantobject == null)
            return getHomeHandle();
        try {
            HomeHandle _result;
            _result = (HomeHandle)Util.copyObject(((UMAccountUsageAdministrationHome)servantobject.servant).getHomeHandle(), _orb());
            return _result;
        } catch(Throwable throwable) {
            throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
        } finally {
            _servant_postinvoke(servantobject);
        }
    }

    /**
     * Removes a bean by primary key; the key's type is unknown, so it travels as a CORBA any.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                OutputStream _out;
                try {
                    // The operation name includes the parameter type because remove is overloaded
                    // and IIOP needs distinct names.
                    _out = _request("remove__java_lang_Object", true);
                    Util.writeAny(_out, obj);
                    _invoke(_out);
                } catch(ApplicationException exception) {
                    inputstream = (InputStream)exception.getInputStream();
                    String s = inputstream.read_string();
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass);
                    else
                        throw new UnexpectedException(s);
                } catch(RemarshalException remarshal) {
                    // On remarshal the call is repeated and then falls through to the finally
                    // block, leaving nothing to return.
                    remove(obj);
                } finally {
                    _releaseReply(inputstream);
                }
            } catch(SystemException exception) {
                throw Util.mapSystemException(exception);
            }
        } else {
            // Local path for remove, structured like create but with nothing to return.
            ServantObject servantobject = _servant_preinvoke("remove__java_lang_Object", homeClass == null ? (homeClass = classForName("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministrationHome")) : homeClass);
            if(servantobject == null) {
                remove(obj);
            } else {
                try {
                    // The key is copied before the servant sees it, so the servant cannot change
                    // the caller's object.
                    obj = Util.copyObject(obj, _orb());
                    ((UMAccountUsageAdministrationHome)servantobject.servant).remove(obj);
                } catch(Throwable throwable) {
                    throwable = (Throwable)Util.copyObject(throwable, _orb());
                    // RemoveException is the declared failure; it is rethrown unwrapped, all
                    // others are wrapped.
                    if(throwable instanceof RemoveException)
                        throw (RemoveException)throwable;
                    throw Util.wrapException(throwable);
                } finally {
                    _servant_postinvoke(servantobject);
                }
                return;
            }
        }
    }

    /**
     * Removes a bean through its EJB handle, sent as an abstract interface value.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this)) {
            try {
                InputStream inputstream = null;
                OutputStream _out;
                try {
                    _out = _request("remove__javax_ejb_Handle", true);
                    // writeAbstractObject chooses between reference and value encoding based on
                    // the handle's runtime type.
                    Util.writeAbstractObject(_out, handle);
                    _invoke(_out);
                } catch(ApplicationException exception) {
                    inputstream = (InputStream)exception.getInputStream();
                    String s = inputstream.read_string();
                    if(s.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputstream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass);
                    else
                        throw new UnexpectedException(s);
                } catch(RemarshalException remarshal) {
                    remove(handle);
                } finally {
                    _releaseReply(inputstream);
                }
            } catch(SystemException exception) {
                throw Util.mapSystemException(exception);
            }
        } else {
            ServantObject servantobject = _servant_preinvoke("remove__javax_ejb_Handle", homeClass == null ? (homeClass = classForName("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministrationHome")) : homeClass);
            if(servantobject == null) {
                remove(handle);
            } else {
                try {
                    handle = (Handle)Util.copyObject(handle, _orb());
                    ((UMAccountUsageAdministrationHome)servantobject.servant).remove(handle);
                } catch(Throwable throwable) {
                    throwable = (Throwable)Util.copyObject(throwable, _orb());
                    if(throwable instanceof RemoveException)
                        throw (RemoveException)throwable;
                    throw Util.wrapException(throwable);
                } finally {
                    _servant_postinvoke(servantobject);
                }
                return;
            }
        }
    }

    /**
     * Loads a class by name for the lazy caches; a missing class is reported as
     * NoClassDefFoundError, an unchecked error, so the stub methods need no extra throws clause.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Repository IDs for this home and for EJBHome, returned by _ids so the ORB can match this
     * stub to the remote object's type.
     */
    private static final String __ids[] = {
        "RMI:com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministrationHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Lazily filled Class caches: each stays null until the first call that needs it and is reused
     * afterwards.
     */
    static Class removeExceptionClass;
    static Class homeClass;
    static Class ejbMetaDataClass;
    static Class accountUsageClass;
    static Class createExceptionClass;

}

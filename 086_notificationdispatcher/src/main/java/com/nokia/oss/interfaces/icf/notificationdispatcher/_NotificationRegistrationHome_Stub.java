/*
 * Client-side RMI-IIOP stub for the registration home, where each home operation either sends a
 * CORBA request to a remote object or, when Util.isLocal reports the servant is in the same ORB,
 * calls it directly between _servant_preinvoke and _servant_postinvoke. On the remote path, an
 * application exception reply is decoded by its repository id: the declared EJB exception is
 * rethrown and any other id becomes an UnexpectedException. ORB system exceptions are turned into
 * RemoteExceptions by Util.mapSystemException. On the local path, arguments, results and thrown
 * exceptions pass through Util.copyObject before crossing between caller and servant. The static
 * Class fields are filled lazily through classForName and shared by every method.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher;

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

public class _NotificationRegistrationHome_Stub
        extends Stub
        implements NotificationRegistrationHome {
    /**
     * Repository ids returned by _ids(), with the most specific interface first, followed by
     * EJBHome, which it extends.
     */
    private static final String[] _type_ids = {
            "RMI:com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000"};

    /**
     * Each of these fields starts null and is filled on first use by the conditional expressions
     * below; two threads may both resolve it, but Class.forName yields the same class either time.
     */
    static Class ejbMetaDataClass;
    static Class homeClass;
    static Class removeExceptionClass;
    static Class registrationInterfaceClass;
    static Class createExceptionClass;
 
    public String[] _ids() {
        // Returns a clone so that no caller can change the shared static array.
        return (String[]) _type_ids.clone();
    }

    public NotificationRegistrationInterface create()
            throws CreateException, RemoteException {
        // Chooses between marshalling an IIOP request and calling the servant object inside this
        // process.
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The true flag requests a reply, so _invoke waits for it and returns the
                    // stream that holds the result.
                    OutputStream out = _request("create", true);
                    in = (InputStream) _invoke(out);
                    // The reply holds an object reference, which is narrowed with
                    // PortableRemoteObject rather than cast, because the ORB may hand back a
                    // generic object that must first be converted to the interface type.
                    Class narrowTo = registrationInterfaceClass != null ? registrationInterfaceClass : (registrationInterfaceClass = classForName("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationInterface"));
                    NotificationRegistrationInterface _result = (NotificationRegistrationInterface) PortableRemoteObject.narrow(in.read_Object(), narrowTo);
                    
                    return _result;
                }  catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // An application exception reply starts with the exception's repository id,
                    // and that id decides how the rest of the stream is read.
                    String _id = in.read_string();
                    // CreateException is the only application exception declared here, so any
                    // other id falls through to UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException) in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // A RemarshalException asks for the request to be sent again, so the whole
                    // call is repeated by recursion and its result returned.
                    return create();
                } finally {
                    // Runs on every path so the ORB can reclaim the reply stream; in is still null
                    // if _invoke threw before returning one.
                    _releaseReply(in);
                    }
            } catch (SystemException ex) {
                // Util.mapSystemException returns the matching RemoteException, which is thrown so
                // callers see only the declared exception types.
                throw Util.mapSystemException(ex);
            } 
        } else {
            // A null ServantObject means the servant cannot be used in process this time, in which
            // case the method starts over and Util.isLocal is checked again.
            ServantObject _so = _servant_preinvoke("create", homeClass != null ? homeClass : (homeClass = classForName("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationHome")));
            if (_so == null)
                return create();
            try {
                NotificationRegistrationHome _self = (NotificationRegistrationHome) _so.servant;
                NotificationRegistrationInterface _result = _self.create();
                // The result is copied so the caller does not hold the same object the servant
                // returned.
                _result = (NotificationRegistrationInterface) Util.copyObject(_result, _orb());
                return _result;
            } catch (Throwable _ex) {
                // The exception is copied for the same reason as results, before it is passed back
                // to the caller.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());

                // The declared checked exception is rethrown unchanged; every other throwable is
                // handed to Util.wrapException, whose result is thrown.
                if (_exCopy instanceof CreateException) throw (CreateException)_exCopy;
                
                throw Util.wrapException(_exCopy);
                
            } finally {
                // Must pair with the _servant_preinvoke call above on every path, including when
                // the servant throws.
                _servant_postinvoke(_so);
                }
            }
        }

    public EJBMetaData getEJBMetaData()
            throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // Getters are sent under the accessor operation name with the _get_ prefix.
                    OutputStream out = _request("_get_EJBMetaData", true);
                    in = (InputStream) _invoke(out);
                    Class _cls = ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData"));
                    // EJBMetaData is read as a value with read_value and its class, not as an
                    // object reference.
                    EJBMetaData _result = (EJBMetaData) in.read_value(_cls);
                    return _result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // This operation declares no application exceptions, so any repository id
                    // received becomes an UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply(in);
                    }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } 
        } else {
            ServantObject _so = _servant_preinvoke("_get_EJBMetaData", homeClass != null ? homeClass : (homeClass = classForName("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationHome")));
            if (_so == null)
                return getEJBMetaData();
            try {
                NotificationRegistrationHome _self = (NotificationRegistrationHome) _so.servant;
                EJBMetaData _result = _self.getEJBMetaData();
                _result = (EJBMetaData) Util.copyObject(_result, _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);
                }
            }
        }

    public HomeHandle getHomeHandle()
            throws RemoteException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("_get_homeHandle", true);
                    in = (InputStream) _invoke(out);
                    // HomeHandle is read as an abstract interface, so the reply may carry either
                    // an object reference or a value.
                    HomeHandle _result = (HomeHandle) in.read_abstract_interface();
                    return _result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    return getHomeHandle();
                } finally {
                    _releaseReply(in);
                    }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } 
        } else {
            ServantObject _so = _servant_preinvoke("_get_homeHandle", homeClass != null ? homeClass : (homeClass = classForName("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationHome")));
            if (_so == null)
                return getHomeHandle();
            try {
                NotificationRegistrationHome _self = (NotificationRegistrationHome) _so.servant;
                HomeHandle _result = _self.getHomeHandle();
                _result = (HomeHandle) Util.copyObject(_result, _orb());
                return _result;
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                throw Util.wrapException(_exCopy);
            } finally {
                _servant_postinvoke(_so);
                }
            }
        }

    public void remove(Object primaryKey)
            throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    // The two remove overloads are sent under operation names that include the
                    // parameter type, which lets the server tell them apart.
                    OutputStream out = _request("remove__java_lang_Object", true);
                    // Util.writeAny writes the key together with its runtime type, since the
                    // parameter is declared only as Object.
                    Util.writeAny(out, primaryKey);
                    _invoke(out);
    
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // The retry returns nothing, and control leaves through the finally block once
                    // it completes.
                    remove(primaryKey);
                } finally {
                    _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } 
                } else {
                    ServantObject _so = _servant_preinvoke("remove__java_lang_Object", homeClass != null ? homeClass : (homeClass = classForName("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationHome")));
                    // With no servant available, the call is redone through remove and then
                    // returns, because there is no result to pass back.
                    if (_so == null) {
                        remove(primaryKey);
                        return;
                    }
                        try {
                            // The key is copied before the servant sees it, so changes the servant
                            // makes do not reach the caller's object.
                            Object primaryKeyCopy = Util.copyObject(primaryKey, _orb());
                            NotificationRegistrationHome _self = (NotificationRegistrationHome) _so.servant;
                            _self.remove(primaryKeyCopy);
                        } catch (Throwable _ex) {
                            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        
                            // RemoveException is the declared checked exception and is rethrown as
                            // it is; anything else is thrown as produced by Util.wrapException.
                            if (_exCopy instanceof RemoveException) throw (RemoveException)_exCopy;
            
                            throw Util.wrapException(_exCopy);
            
                        } finally {
                            _servant_postinvoke(_so);
                        }
                    }
        }

    public void remove(Handle handle)
            throws RemoteException, RemoveException {
        if (!Util.isLocal(this)) {
            try {
                InputStream in = null;
                try {
                    OutputStream out = _request("remove__javax_ejb_Handle", true);
                    // The handle is written as an abstract object, matching how handles are read
                    // back as either reference or value.
                    Util.writeAbstractObject(out, handle);
                    _invoke(out);
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String _id = in.read_string();
                    // As with the other remove, only the RemoveException repository id is
                    // unmarshalled into its declared type.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    remove(handle);
                } finally {
                    _releaseReply(in);
                    }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } 
        } else {
            ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", homeClass != null ? homeClass : (homeClass = classForName("com.nokia.oss.interfaces.icf.notificationdispatcher.NotificationRegistrationHome")));
            if (_so == null) {
                remove(handle);
                return;
            }
            try {
                // The handle is copied before the call for the same reason the key is copied in
                // the other remove.
                Handle handleCopy = (Handle) Util.copyObject(handle, _orb());
                NotificationRegistrationHome _self = (NotificationRegistrationHome) _so.servant;
                _self.remove(handleCopy);
            } catch (Throwable _ex) {
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                
                if (_exCopy instanceof RemoveException) throw (RemoveException)_exCopy;

                throw Util.wrapException(_exCopy);

            } finally {
                _servant_postinvoke(_so);
                }
            }
        }

    // Resolves the classes cached lazily in the static fields above.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
            } catch (ClassNotFoundException ex) {
            // A class that cannot be found is reported as an Error, so the stub methods need no
            // extra checked exception in their signatures.
            throw new NoClassDefFoundError(ex.getMessage());
            }
        }
    }

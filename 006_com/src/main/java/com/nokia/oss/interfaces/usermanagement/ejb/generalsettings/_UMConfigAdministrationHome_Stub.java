/*
 * Client-side RMI-IIOP stub for the UMConfigAdministrationHome interface, so a caller can create
 * and remove UMConfigAdministration beans and read home metadata through a CORBA object reference.
 * Each method first asks Util.isLocal whether the target lives in another ORB. If it does, the
 * method marshals a request by operation name, invokes it, unmarshals the reply and maps returned
 * exception ids to Java exceptions. If not, it calls the colocated servant directly between
 * _servant_preinvoke and _servant_postinvoke, copying arguments, results and exceptions so callers
 * still get pass-by-value behaviour. All instances share the static _type_ids array and the lazily
 * filled Class cache fields at the bottom.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.generalsettings;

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

public class _UMConfigAdministrationHome_Stub extends Stub
    implements UMConfigAdministrationHome
{

    /**
     * Returns a clone so a caller that edits the returned array cannot change the shared static
     * _type_ids seen by every other stub instance.
     */
    public String[] _ids()
    {
        return (String[])_type_ids.clone();
    }

    /**
     * Leaves the stub with no ORB delegate; _request, _invoke, _orb and the servant calls all go
     * through the delegate, so one must be attached before any method below is used.
     */
    public _UMConfigAdministrationHome_Stub()
    {
    }

    public UMConfigAdministration create()
        throws CreateException, RemoteException
    {
        // Util.isLocal is true only when the servant is colocated in this ORB; any other case
        // takes the remote marshalling path.
        if(!Util.isLocal(this))
        {
            try
            {
                InputStream _in0 = null;
                try
                {
                    // The second argument true marks the request as expecting a reply; "create"
                    // has no parameters, so nothing is written to _out0 before the invoke.
                    OutputStream _out0 = _request("create", true);
                    _in0 = (InputStream)_invoke(_out0);
                    // The reply holds a generic CORBA object reference; narrow checks it and casts
                    // it to UMConfigAdministration, using the cached Class, which is loaded
                    // through class$ the first time it is null.
                    UMConfigAdministration administration = (UMConfigAdministration)PortableRemoteObject.narrow(_in0.read_Object(),
                        class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministration != null
                        ? class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministration
                        : (class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministration")));
                    UMConfigAdministration _return = administration;
                    return _return;
                }
                catch(ApplicationException _ex)
                {
                    // An ApplicationException means the server threw a declared or user exception;
                    // its input stream begins with the repository id string of that exception.
                    _in0 = (InputStream)_ex.getInputStream();
                    String _id0 = _in0.read_string();
                    // Only the CreateException id maps back to a checked exception here; any other
                    // id, for example an unknown user exception, is raised as UnexpectedException
                    // carrying that id.
                    if(_id0.equals("IDL:javax/ejb/CreateEx:1.0"))
                        throw (CreateException)_in0.read_value(class$javax$ejb$CreateException != null
                            ? class$javax$ejb$CreateException
                            : (class$javax$ejb$CreateException = class$("javax.ejb.CreateException")));
                    else
                        throw new UnexpectedException(_id0);
                }
                catch(RemarshalException _ex)
                {
                    // The ORB asked for the request to be sent again
                    return create();
                }
                finally
                {
                    // Runs on every exit path, including when _request or _invoke failed before
                    // _in0 was assigned and it is still null.
                    _releaseReply(_in0);
                }
            }
            catch(SystemException systemexception)
            {
                // CORBA system exceptions (communication failures, missing objects and so on) are
                // mapped to the RemoteException family that the interface declares.
                throw Util.mapSystemException(systemexception);
            }
        }
        UMConfigAdministrationHome dis = null;
        // The preinvoke returns null when the servant cannot be used locally for this call, for
        // instance if it is not of the expected type; the method then restarts itself,
        // re-evaluating isLocal, which can send it down the remote path.
        ServantObject so0 = _servant_preinvoke("create",
            class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome != null
            ? class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome
            : (class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome = class$("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministrationHome")));
        if(so0 == null)
        {
            return create();
        }
        try
        {
            UMConfigAdministration _return = null;
            try
            {
                dis = (UMConfigAdministrationHome)so0.servant;
                UMConfigAdministration created = dis.create();
                // The result is copied through the ORB so the caller receives the same value
                // semantics it would get from a remote call, instead of sharing the servant's
                // object.
                _return = (UMConfigAdministration)Util.copyObject(created, _orb());
                return _return;
            }
            catch(Throwable throwable)
            {
                // The thrown object is copied as well; a CreateException is rethrown unchanged as
                // the declared checked type, and everything else goes through Util.wrapException
                // to reach a form the method signature permits.
                Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                if(copied instanceof CreateException)
                {
                    throw (CreateException)copied;
                } else
                {
                    throw Util.wrapException(copied);
                }
            }
        }
        finally
        {
            // Always paired with the successful preinvoke above, whether the servant call returned
            // or threw.
            _servant_postinvoke(so0);
        }
    }

    /**
     * Same remote-or-local pattern as create, for the EJBHome metadata accessor; the operation
     * name uses the _get_ prefix of an IDL attribute read.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                InputStream _in0 = null;
                try
                {
                    OutputStream _out0 = _request("_get_EJBMetaData", true);
                    _in0 = (InputStream)_invoke(_out0);
                    // EJBMetaData travels as a value type, so it is read by value with its Class
                    // instead of as an object reference.
                    EJBMetaData  ejbmetadata = (EJBMetaData )_in0.read_value(class$javax$ejb$EJBMetaData != null
                        ? class$javax$ejb$EJBMetaData
                        : (class$javax$ejb$EJBMetaData = class$("javax.ejb.EJBMetaData")));
                    EJBMetaData  _return = ejbmetadata;
                    return _return;
                }
                catch(ApplicationException _ex)
                {
                    _in0 = (InputStream)_ex.getInputStream();
                    String _id0 = _in0.read_string();
                    // No checked exception besides RemoteException is declared, so any application
                    // exception id becomes UnexpectedException.
                    throw new UnexpectedException(_id0);
                }
                catch(RemarshalException _ex)
                {
                    // The ORB asked for the request to be sent again
                    return getEJBMetaData();
                }
                finally
                {
                    _releaseReply(_in0);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        UMConfigAdministrationHome dis = null;
        ServantObject so0 = _servant_preinvoke("_get_EJBMetaData",
            class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome != null
            ? class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome
            : (class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome = class$("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministrationHome")));
        if(so0 == null)
        {
            return getEJBMetaData();
        }
        try
        {
            EJBMetaData  _return = null;
            try
            {
                dis = (UMConfigAdministrationHome)so0.servant;
                EJBMetaData  metaData = dis.getEJBMetaData();
                _return = (EJBMetaData )Util.copyObject(metaData, _orb());
                return _return;
            }
            catch(Throwable throwable)
            {
                Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(copied);
            }
        }
        finally
        {
            _servant_postinvoke(so0);
        }
    }

    /**
     * Returns a handle to this home through the same remote-or-local dispatch.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if(!Util.isLocal(this))
            try
            {
                InputStream _in0 = null;
                try
                {
                    OutputStream _out0 = _request("_get_homeHandle", true);
                    _in0 = (InputStream)_invoke(_out0);
                    // HomeHandle is declared as an abstract interface in IIOP, so the reply may
                    // carry either a reference or a value, and read_abstract_interface accepts
                    // both.
                    HomeHandle homehandle = (HomeHandle)_in0.read_abstract_interface();
                    HomeHandle _return = homehandle;
                    return _return;
                }
                catch(ApplicationException _ex)
                {
                    _in0 = (InputStream)_ex.getInputStream();
                    String _id0 = _in0.read_string();
                    throw new UnexpectedException(_id0);
                }
                catch(RemarshalException _ex)
                {
                    // The ORB asked for the request to be sent again
                    return getHomeHandle();
                }
                finally
                {
                    _releaseReply(_in0);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
        UMConfigAdministrationHome dis = null;
        ServantObject so0 = _servant_preinvoke("_get_homeHandle",
            class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome != null
            ? class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome
            : (class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome = class$("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministrationHome")));
        if(so0 == null)
        {
            return getHomeHandle();
        }
        try
        {
            HomeHandle _return = null;
            try
            {
                dis = (UMConfigAdministrationHome)so0.servant;
                HomeHandle homeHandle = dis.getHomeHandle();
                _return = (HomeHandle)Util.copyObject(homeHandle, _orb());
                return _return;
            }
            catch(Throwable throwable)
            {
                Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                throw Util.wrapException(copied);
            }
        }
        finally
        {
            _servant_postinvoke(so0);
        }
    }

    /**
     * The operation name carries the parameter type because remove is overloaded on EJBHome and
     * IDL names must be unique per operation.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
            try
            {
                InputStream _in0 = null;
                try
                {
                    OutputStream _out0 = _request("remove__java_lang_Object", true);
                    // The Object argument has no fixed IDL type, so it is sent as a CORBA any.
                    Util.writeAny(_out0, obj);
                    _invoke(_out0);
                }
                catch(ApplicationException _ex)
                {
                    _in0 = (InputStream)_ex.getInputStream();
                    String _id0 = _in0.read_string();
                    if(_id0.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in0.read_value(class$javax$ejb$RemoveException != null
                            ? class$javax$ejb$RemoveException
                            : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id0);
                }
                catch(RemarshalException _ex)
                {
                    // The ORB asked for the request to be sent again
                    remove(obj);
                    // A void method has nothing to return from the retry, so it returns explicitly
                    // to skip the rest of the try block.
                    return;
                }
                finally
                {
                    _releaseReply(_in0);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            } else
        {
            UMConfigAdministrationHome dis = null;
            ServantObject so0 = _servant_preinvoke("remove__java_lang_Object",
                class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome != null
                ? class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome
                : (class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome = class$("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministrationHome")));
            if(so0 == null)
            {
                remove(obj);
                return;
            }
            try
            {
                try
                {
                    dis = (UMConfigAdministrationHome)so0.servant;
                    // The argument is copied before the servant sees it, so changes the servant
                    // makes cannot reach the caller's object, matching remote semantics.
                    Object copiedObj = Util.copyObject(obj, _orb());
                    dis.remove(copiedObj);
                }
                catch(Throwable throwable)
                {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    // Only RemoveException is declared besides RemoteException, so it is the one
                    // type rethrown as is.
                    if(copied instanceof RemoveException)
                        throw (RemoveException)copied;
                    else
                        throw Util.wrapException(copied);
                }
            }
            finally
            {
                _servant_postinvoke(so0);
            }
        }
    }

    /**
     * Overload that removes a bean identified by its EJB Handle; the dispatch and error mapping
     * mirror remove(Object).
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
            try
            {
                InputStream _in0 = null;
                try
                {
                    OutputStream _out0 = _request("remove__javax_ejb_Handle", true);
                    // Handle is written as an abstract object, the counterpart of
                    // read_abstract_interface used for HomeHandle.
                    Util.writeAbstractObject(_out0, handle);
                    _invoke(_out0);
                }
                catch(ApplicationException _ex)
                {
                    _in0 = (InputStream)_ex.getInputStream();
                    String _id0 = _in0.read_string();
                    if(_id0.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_in0.read_value(class$javax$ejb$RemoveException != null
                            ? class$javax$ejb$RemoveException
                            : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    else
                        throw new UnexpectedException(_id0);
                }
                catch(RemarshalException _ex)
                {
                    // The ORB asked for the request to be sent again
                    remove(handle);
                    return;
                }
                finally
                {
                    _releaseReply(_in0);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            } else
        {
            UMConfigAdministrationHome dis = null;
            ServantObject so0 = _servant_preinvoke("remove__javax_ejb_Handle",
                class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome != null
                ? class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome
                : (class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome = class$("com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministrationHome")));
            if(so0 == null)
            {
                remove(handle);
                return;
            }
            try
            {
                try
                {
                    dis = (UMConfigAdministrationHome)so0.servant;
                    // Handle is copied for the same pass-by-value reason as the Object argument
                    // above.
                    Handle copiedHandle = (Handle)Util.copyObject(handle, _orb());
                    dis.remove(copiedHandle);
                }
                catch(Throwable throwable)
                {
                    Throwable copied = (Throwable)Util.copyObject(throwable, _orb());
                    if(copied instanceof RemoveException)
                        throw (RemoveException)copied;
                    else
                        throw Util.wrapException(copied);
                }
            }
            finally
            {
                _servant_postinvoke(so0);
            }
        }
    }

    /**
     * Repository ids this stub reports through _ids, most derived interface first, then EJBHome;
     * the ORB uses this list in type checks such as _is_a.
     */
    private static final String _type_ids[] = {
        "RMI:com.nokia.oss.interfaces.usermanagement.ejb.generalsettings.UMConfigAdministrationHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Per-class cache of Class objects used in narrow, read_value and preinvoke calls; each starts
     * null and is filled on first use, and a race only means two threads store the same Class.
     */
    static Class class$javax$ejb$RemoveException;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministrationHome;
    static Class class$javax$ejb$EJBMetaData;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$generalsettings$UMConfigAdministration;
    static Class class$javax$ejb$CreateException;

    /**
     * Loads a class by name for the cache fields, turning the checked ClassNotFoundException into
     * NoClassDefFoundError so the inline ternaries need no try blocks.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

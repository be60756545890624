/*
 * Acts as the client-side RMI-IIOP proxy for LicenseCheckHome. Each method either marshals the
 * call into a CORBA request and reads the reply, or, when the target runs in the same ORB, calls
 * the servant directly and copies the argument, result and exception through Util.copyObject.
 * Remote errors arrive as an ApplicationException that carries a repository id string. Only the
 * RemoveException or CreateException ids are rebuilt as those checked exceptions, any other id
 * becomes UnexpectedException, and CORBA system exceptions pass through Util.mapSystemException.
 * Class objects needed for unmarshalling are loaded on first use into shared static fields, and a
 * RemarshalException restarts the same method.
 */
package com.nokia.oss.interfaces.licensing;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

public class _LicenseCheckHome_Stub extends javax.rmi.CORBA.Stub implements LicenseCheckHome {
    /**
     * Repository ids handed out by _ids(); the array is shared by every instance of this stub.
     */
    private static final String[] _type_ids = {"RMI:com.nokia.oss.interfaces.licensing.LicenseCheckHome:0000000000000000","RMI:javax.ejb.EJBHome:0000000000000000"};
    /**
     * Class caches start null, are filled by loadClass the first time a method needs them, and are
     * reused after that.
     */
    static Class ejbMetaDataClass;
    static Class licenseCheckHomeClass;
    static Class removeExceptionClass;
    static Class licenseCheckClass;
    static Class createExceptionClass;
    
    
    @Override
public String[] _ids() {
        // Returns a fresh copy on each call, so a caller that changes the result never alters the
        // shared static array.
        return _type_ids.clone();
    }
    
    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so the calling methods need
     * no checked-exception handling and the failure shows up at the first call that needs the
     * class.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException error) {
            throw new NoClassDefFoundError(error.getMessage());
        }
    }
    
    
    public void remove(javax.ejb.Handle handle)
      throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // A false result sends the call through the ORB as a request; a true result tries the
        // in-process servant in the else branch.
        if (!Util.isLocal(this)) {
            try {
                // Stays null unless an ApplicationException supplies a reply stream, so the
                // finally block releases either that stream or null.
                org.omg.CORBA_2_3.portable.InputStream __is = null;
                try {
                    // The operation name must match what the server side dispatches on; passing
                    // true requests a reply, which is how a RemoveException can come back.
                    org.omg.CORBA.portable.OutputStream __os = _request("remove__javax_ejb_Handle", true);
                    Util.writeAbstractObject(__os,handle);
                    _invoke(__os);
                }
                catch(org.omg.CORBA.portable.ApplicationException error) {
                    __is = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                    // The first value in an exception reply is the repository id, compared by
                    // exact string equality to choose which exception to rebuild.
                    String __id = __is.read_string();
                    if (__id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException)__is.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    else {
                        throw new java.rmi.UnexpectedException(__id);
                    }
                }
                catch(org.omg.CORBA.portable.RemarshalException error) {
                    // RemarshalException asks for the request to be sent again, so the method
                    // calls itself; each further remarshal adds one level of recursion.
                    remove(handle);
                }
                finally {
                    _releaseReply(__is);
                }
            }
            catch(org.omg.CORBA.SystemException error) {
                // Converts CORBA system exceptions into RemoteException subtypes, which fits the
                // declared throws clause.
                throw Util.mapSystemException(error);
            }
        }
        else {
            // Asks the ORB for a co-located servant that implements LicenseCheckHome; the
            // interface class is loaded and cached on first use.
            org.omg.CORBA.portable.ServantObject servant = _servant_preinvoke("remove__javax_ejb_Handle", (licenseCheckHomeClass != null) ? licenseCheckHomeClass : (licenseCheckHomeClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheckHome")));
            // A null servant means local dispatch is not available for this call, so re-entering
            // the method runs the isLocal test again.
            if (servant == null) {
                remove(handle);
                return;
            }
            try {
                // Copying the argument gives the servant value semantics, as in the remote case,
                // so changes it makes do not reach the caller's handle.
                javax.ejb.Handle handleCopy = (javax.ejb.Handle)Util.copyObject(handle,_orb());
                ((LicenseCheckHome)servant.servant).remove(handleCopy);
            }
            catch(Throwable error) {
                // The exception is copied before it is rethrown. A RemoveException keeps its
                // checked type, and anything else is wrapped by Util.wrapException.
                Throwable clone = (Throwable)Util.copyObject(error,_orb());
                if (clone instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)clone;
                }
                throw Util.wrapException(clone);
            }
            finally {
                // Each servant obtained from _servant_preinvoke is released here, including when
                // the call throws.
                _servant_postinvoke(servant);
            }
        }
    }
    
    
    /**
     * No application exception is declared, so any exception reply id becomes UnexpectedException.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
      throws java.rmi.RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream __is = null;
                try {
                    org.omg.CORBA.portable.OutputStream __os = _request("_get_EJBMetaData", true);
                    __is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(__os);
                    // The reply body is read as a value type of the EJBMetaData class, which is
                    // loaded and cached on first use.
                    return (javax.ejb.EJBMetaData)__is.read_value((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                }
                catch(org.omg.CORBA.portable.ApplicationException error) {
                    __is = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                    String __id = __is.read_string();
                    throw new java.rmi.UnexpectedException(__id);
                }
                catch(org.omg.CORBA.portable.RemarshalException error) {
                    return getEJBMetaData();
                }
                finally {
                    _releaseReply(__is);
                }
            }
            catch(org.omg.CORBA.SystemException error) {
                throw Util.mapSystemException(error);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject servant = _servant_preinvoke("_get_EJBMetaData", (licenseCheckHomeClass != null) ? licenseCheckHomeClass : (licenseCheckHomeClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheckHome")));
            if (servant == null) {
                return getEJBMetaData();
            }
            try {
                // The servant's result is copied so the caller does not share the servant's
                // object.
                return (javax.ejb.EJBMetaData)Util.copyObject(((LicenseCheckHome)servant.servant).getEJBMetaData(),_orb());
            }
            catch(Throwable error) {
                throw Util.wrapException((Throwable)Util.copyObject(error,_orb()));
            }
            finally {
                _servant_postinvoke(servant);
            }
        }
    }
    
    
    public javax.ejb.HomeHandle getHomeHandle()
      throws java.rmi.RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream __is = null;
                try {
                    org.omg.CORBA.portable.OutputStream __os = _request("_get_homeHandle", true);
                    __is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(__os);
                    // The home handle comes back as an abstract interface, so the stream decides
                    // whether it is a reference or a value.
                    return(javax.ejb.HomeHandle)__is.read_abstract_interface();
                }
                catch(org.omg.CORBA.portable.ApplicationException error) {
                    __is = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                    String __id = __is.read_string();
                    throw new java.rmi.UnexpectedException(__id);
                }
                catch(org.omg.CORBA.portable.RemarshalException error) {
                    return getHomeHandle();
                }
                finally {
                    _releaseReply(__is);
                }
            }
            catch(org.omg.CORBA.SystemException error) {
                throw Util.mapSystemException(error);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject servant = _servant_preinvoke("_get_homeHandle", (licenseCheckHomeClass != null) ? licenseCheckHomeClass : (licenseCheckHomeClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheckHome")));
            if (servant == null) {
                return getHomeHandle();
            }
            try {
                return (javax.ejb.HomeHandle)Util.copyObject(((LicenseCheckHome)servant.servant).getHomeHandle(),_orb());
            }
            catch(Throwable error) {
                throw Util.wrapException((Throwable)Util.copyObject(error,_orb()));
            }
            finally {
                _servant_postinvoke(servant);
            }
        }
    }
    
    
    /**
     * Same flow as remove(Handle), but the argument is marshalled as a CORBA any through
     * Util.writeAny and uses its own operation name.
     */
    public void remove(java.lang.Object object)
      throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream __is = null;
                try {
                    org.omg.CORBA.portable.OutputStream __os = _request("remove__java_lang_Object", true);
                    Util.writeAny(__os,object);
                    _invoke(__os);
                }
                catch(org.omg.CORBA.portable.ApplicationException error) {
                    __is = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                    String __id = __is.read_string();
                    if (__id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        // The same RemoveException id check as remove(Handle), and it shares the
                        // cached RemoveException class.
                        throw (javax.ejb.RemoveException)__is.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    else {
                        throw new java.rmi.UnexpectedException(__id);
                    }
                }
                catch(org.omg.CORBA.portable.RemarshalException error) {
                    remove(object);
                }
                finally {
                    _releaseReply(__is);
                }
            }
            catch(org.omg.CORBA.SystemException error) {
                throw Util.mapSystemException(error);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject servant = _servant_preinvoke("remove__java_lang_Object", (licenseCheckHomeClass != null) ? licenseCheckHomeClass : (licenseCheckHomeClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheckHome")));
            if (servant == null) {
                remove(object);
                return;
            }
            try {
                // The argument is copied before the servant sees it, just as the handle is in
                // remove(Handle).
                java.lang.Object clone = Util.copyObject(object,_orb());
                ((LicenseCheckHome)servant.servant).remove(clone);
            }
            catch(Throwable error) {
                Throwable clone = (Throwable)Util.copyObject(error,_orb());
                if (clone instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)clone;
                }
                throw Util.wrapException(clone);
            }
            finally {
                _servant_postinvoke(servant);
            }
        }
    }
    
    
    /**
     * Only CreateException gets its own decoding; other exception ids become UnexpectedException.
     */
    public LicenseCheck create()
      throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream __is = null;
                try {
                    org.omg.CORBA.portable.OutputStream __os = _request("create", true);
                    __is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(__os);
                    // read_Object yields a CORBA object reference, which
                    // PortableRemoteObject.narrow converts to the LicenseCheck interface so the
                    // caller gets a usable stub.
                    return (LicenseCheck)PortableRemoteObject.narrow(__is.read_Object(),(licenseCheckClass != null) ? licenseCheckClass : (licenseCheckClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheck")));
                }
                catch(org.omg.CORBA.portable.ApplicationException error) {
                    __is = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                    String __id = __is.read_string();
                    // A CreateException id rebuilds that exception from the stream, using the
                    // cached CreateException class.
                    if (__id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                        throw (javax.ejb.CreateException)__is.read_value((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                    }
                    else {
                        throw new java.rmi.UnexpectedException(__id);
                    }
                }
                catch(org.omg.CORBA.portable.RemarshalException error) {
                    // Remarshal retries recurse and return the result of the repeated call.
                    return create();
                }
                finally {
                    _releaseReply(__is);
                }
            }
            catch(org.omg.CORBA.SystemException error) {
                throw Util.mapSystemException(error);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject servant = _servant_preinvoke("create", (licenseCheckHomeClass != null) ? licenseCheckHomeClass : (licenseCheckHomeClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCheckHome")));
            if (servant == null) {
                return create();
            }
            try {
                // The created LicenseCheck is copied before return, so the caller gets the same
                // value semantics as in the remote case.
                return (LicenseCheck)Util.copyObject(((LicenseCheckHome)servant.servant).create(),_orb());
            }
            catch(Throwable error) {
                Throwable clone = (Throwable)Util.copyObject(error,_orb());
                // A CreateException from the servant keeps its checked type, and every other
                // throwable is wrapped as a remote exception.
                if (clone instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException)clone;
                }
                throw Util.wrapException(clone);
            }
            finally {
                _servant_postinvoke(servant);
            }
        }
    }
    
}

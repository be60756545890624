/*
 * Client-side proxy that sends LicenseInstall calls either over IIOP or straight to a servant in
 * the same JVM. Each method first asks Util.isLocal which path to take. On the remote path it
 * builds a request with _request, marshals the arguments, sends them with _invoke and rebuilds
 * declared user exceptions by their repository ID. CORBA system exceptions go through
 * Util.mapSystemException. On the local path it gets the servant from _servant_preinvoke, copies
 * DTO and EJBObject arguments, results and thrown exceptions with Util.copyObject, and releases
 * the servant with _servant_postinvoke in a finally block. Static Class fields are filled lazily
 * by loadClass and shared by every method.
 */
package com.nokia.oss.interfaces.licensing;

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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, so the delegate operations used below, such as _request, _invoke,
 * _releaseReply and _servant_preinvoke, come from ObjectImpl.
 */
public class _LicenseInstall_Stub extends Stub implements LicenseInstall
{
    /**
     * Repository IDs this stub reports, most specific first: the LicenseInstall interface, then
     * javax.ejb.EJBObject. ObjectImpl answers _is_a checks against this list.
     */
    private static final String[] _type_ids = {
        "RMI:com.nokia.oss.interfaces.licensing.LicenseInstall:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    
    /**
     * Returns a clone, so a caller that edits the array cannot change the IDs shared by every stub
     * instance.
     */
    public String[] _ids ()
    {
        return (String[]) _type_ids.clone();
    }
    
    /**
     * Sends a LicenseCancelDTO to the bean. The remote reply carries no value, so no reply stream
     * is read unless a user exception arrives.
     */
    public void cancelLicense (LicenseCancelDTO dto) throws RemoteException, LicenseSystemErrorException
    {
        // Util.isLocal asks the delegate whether the target lives in this JVM. False means the
        // call must be marshalled over IIOP.
        if (!Util.isLocal(this))
        {
            try
            {
                // Stays null when _invoke succeeds, because the void reply is never read.
                // _releaseReply in the finally block then receives null.
                InputStream in = null;
                try
                {
                    // The second argument, true, asks for a response, so _invoke waits for the
                    // reply and reports user exceptions as ApplicationException.
                    OutputStream out = (OutputStream)this._request("cancelLicense",true);
                    // write_value marshals the DTO as a value type. The Class argument names its
                    // declared type; it is loaded into licenseCancelDtoClass on the first call and
                    // reused afterwards.
                    out.write_value(dto, licenseCancelDtoClass != null ? licenseCancelDtoClass : (licenseCancelDtoClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseCancelDTO")));  
                    this._invoke(out);                 
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    // A user-exception reply starts with the exception's repository ID, which must
                    // be read before the exception body can be unmarshalled.
                    String _id = in.read_string();
                    // Only the ID declared for LicenseSystemErrorException is rebuilt as that
                    // type. Any other ID becomes an UnexpectedException whose message is the ID
                    // text.
                    if (_id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0"))
                    {
                        // read_value rebuilds the server-side exception from the rest of the reply
                        // stream, and it is thrown to the caller as the declared checked
                        // exception.
                        throw (LicenseSystemErrorException)in.read_value(licenseSystemErrorExceptionClass != null ? licenseSystemErrorExceptionClass : (licenseSystemErrorExceptionClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")));
                    }
                    else throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    // RemarshalException means the ORB wants the request sent again, for example
                    // after a location forward. The same DTO is sent again by calling the method
                    // once more.
                    cancelLicense(dto);
                }
                finally
                {
                    // Returns the reply stream to the ORB in every outcome: success, a thrown
                    // exception or a retry.
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                // Converts CORBA system exceptions such as COMM_FAILURE into the RemoteException
                // family that RMI callers expect.
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            // _servant_preinvoke returns the servant for the named operation, checked against the
            // LicenseInstall class. A null result means the in-process shortcut cannot be used for
            // this call.
            so = this._servant_preinvoke("cancelLicense",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                // Calls cancelLicense again, which repeats the isLocal test and takes whichever
                // path it then selects.
                cancelLicense(dto);
                return;
            }
            try
            {
                 // Copies the DTO through the ORB, so the servant works on its own instance and
                 // cannot change the caller's object, just as if it had been marshalled.
                 LicenseCancelDTO dtoCopy = (LicenseCancelDTO)Util.copyObject(dto, this._orb());
                 
                ((LicenseInstall)so.servant).cancelLicense(dtoCopy);
            }
            catch(Throwable ex)
            {
                // Any Throwable from the servant, including runtime exceptions, is copied so the
                // caller never holds the servant-side instance.
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                // The declared LicenseSystemErrorException is rethrown as is. Everything else goes
                // through Util.wrapException, which turns it into a RemoteException or an
                // unchecked form.
                if (exCopy instanceof LicenseSystemErrorException) 
                {
                     throw (LicenseSystemErrorException)exCopy;
                }
                else throw Util.wrapException(exCopy);
            }
            finally
            {
                // Runs after every non-null _servant_preinvoke, so the delegate gets the servant
                // back even when the call throws.
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Class caches shared by all instances. Each is null until the first call that needs it; that
     * call stores the result of loadClass, and later calls skip the lookup.
     */
    static Class licenseInstallClass;
    static Class licenseCancelDtoClass;
    static Class licenseSystemErrorExceptionClass;

    /**
     * ejbHomeClass, stringClass and licenseInstallDtoClass follow the same null-then-load pattern
     * for getEJBHome, the String-argument methods and the two install methods.
     */
    static Class ejbHomeClass;
    static Class stringClass;
    static Class licenseInstallDtoClass;

    // Resolves a class by name for the lazily cached class fields above.
    static Class loadClass(String s)
    {
        try
        {
            // Class.forName with one argument uses the class loader that defined this stub, so
            // each named class must be visible from that loader.
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError, an
            // Error the stub methods can let escape without declaring it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Deletes a license by its key. Requests, user exceptions and system exceptions are handled as
     * in cancelLicense, but the argument is a String.
     */
    public void deleteLicense (String licenseKey) throws RemoteException, LicenseSystemErrorException
    {
        
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)this._request("deleteLicense",true);
                    // The key is written with write_value and the String class, so it travels as a
                    // value type rather than a plain IDL string, and a null key can be encoded.
                    out.write_value(licenseKey, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    this._invoke(out);                 
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0"))
                    {
                        throw (LicenseSystemErrorException)in.read_value(licenseSystemErrorExceptionClass != null ? licenseSystemErrorExceptionClass : (licenseSystemErrorExceptionClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")));
                    }
                    else throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    // Sends the same key again when the ORB asks for the request to be
                    // remarshalled.
                    deleteLicense(licenseKey);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("deleteLicense",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                deleteLicense(licenseKey);
                return;
            }
            // The key reaches the servant without copyObject, since a String cannot change after
            // creation. Exceptions are still copied before they are rethrown.
            try
            {
                ((LicenseInstall)so.servant).deleteLicense(licenseKey);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                if (exCopy instanceof LicenseSystemErrorException) 
                {
                     throw (LicenseSystemErrorException)exCopy;
                }
                else throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * EJBObject accessor for the bean's home. _get_EJBHome is the IIOP attribute-getter operation
     * name for the EJBHome property.
     */
    public EJBHome getEJBHome () throws RemoteException
    {
        // Declared before the branch so the remote finally block can release whichever stream was
        // assigned last: the normal reply or the exception reply.
        org.omg.CORBA.portable.InputStream in = null;
        
        if (!Util.isLocal(this))
        {
            try
            {
                try
                {
                    in = this._invoke(this._request("_get_EJBHome", true));                 
                    // The reply holds a CORBA object reference. PortableRemoteObject.narrow checks
                    // it and converts it to EJBHome, which a plain Java cast could not do for an
                    // IIOP reference.
                    return (EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                }
                catch(ApplicationException ex)
                {
                    in = ex.getInputStream();
                    // No user exceptions are declared for this getter, so any such reply is
                    // reported as an UnexpectedException carrying its repository ID.
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    // The retry returns the result of the repeated call directly to the caller.
                    return getEJBHome();
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("_get_EJBHome",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                return getEJBHome();
            }
            try
            {
                // The home reference returned by the servant is copied through the ORB before it
                // reaches the caller.
                EJBHome $result = (EJBHome)Util.copyObject(((LicenseInstall)so.servant).getEJBHome(), this._orb());
                return $result;
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Returns the bean's Handle, fetched through the _get_handle getter operation.
     */
    public Handle getHandle () throws RemoteException
    {
        InputStream in = null;
        
        if (!Util.isLocal(this))
        {
            try
            {
                try
                {
                    in = (InputStream)this._invoke(this._request("_get_handle", true));                 
                    // read_abstract_interface is used because a Handle may arrive as a value
                    // object or as an object reference; the stream's own tag decides which one is
                    // read.
                    return (Handle)in.read_abstract_interface();
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    return getHandle();
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("_get_handle",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                return getHandle();
            }
            try
            {
                // As in getEJBHome, the servant's Handle is copied before it is returned.
                Handle $result = (Handle)Util.copyObject(((LicenseInstall)so.servant).getHandle(), this._orb());
                return $result;
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Fetches the primary key through _get_primaryKey. The stub does not know the key's type, so
     * the key travels as a CORBA any.
     */
    public Object getPrimaryKey () throws RemoteException
    {
        org.omg.CORBA.portable.InputStream in = null;
        
        if (!Util.isLocal(this))
        {
            try
            {
                try
                {
                    in = this._invoke(this._request("_get_primaryKey", true));                 
                    // Util.readAny unpacks the any into the Java object it carries, whatever its
                    // runtime class.
                    return (Object)Util.readAny(in);
                }
                catch(ApplicationException ex)
                {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    return getPrimaryKey();
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("_get_primaryKey",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                return getPrimaryKey();
            }
            try
            {
                // Copied so the caller cannot change a key object that the servant still holds.
                Object $result = (Object)Util.copyObject(((LicenseInstall)so.servant).getPrimaryKey(), this._orb());
                return $result;
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Installs a license described by a LicenseInstallDTO. The local path copies the DTO just as
     * cancelLicense does.
     */
    public void installLicense (LicenseInstallDTO dto) throws RemoteException, LicenseSystemErrorException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)this._request("installLicense",true);
                    
                    // Marshalling and sending share this line: the DTO is written as a
                    // LicenseInstallDTO value, then _invoke sends the request.
                    out.write_value(dto, licenseInstallDtoClass != null ? licenseInstallDtoClass : (licenseInstallDtoClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallDTO")));                    this._invoke(out);                 
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0"))
                    {
                        throw (LicenseSystemErrorException)in.read_value(licenseSystemErrorExceptionClass != null ? licenseSystemErrorExceptionClass : (licenseSystemErrorExceptionClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")));
                    }
                    else throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    installLicense(dto);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("installLicense",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                installLicense(dto);
                return;
            }
            try
            {
                 LicenseInstallDTO dtoCopy = (LicenseInstallDTO)Util.copyObject(dto, this._orb());
                 
                ((LicenseInstall)so.servant).installLicense(dtoCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                if (exCopy instanceof LicenseSystemErrorException) 
                {
                     throw (LicenseSystemErrorException)exCopy;
                }
                else throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Same flow as installLicense. The stub differs only in the operation name it sends and the
     * servant method it calls, and both share the licenseInstallDtoClass cache.
     */
    public void installTargetedLicense (LicenseInstallDTO dto) throws LicenseSystemErrorException, RemoteException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)this._request("installTargetedLicense",true);
                    out.write_value(dto, licenseInstallDtoClass != null ? licenseInstallDtoClass : (licenseInstallDtoClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstallDTO")));
                    this._invoke(out);                 
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0"))
                    {
                        throw (LicenseSystemErrorException)in.read_value(licenseSystemErrorExceptionClass != null ? licenseSystemErrorExceptionClass : (licenseSystemErrorExceptionClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")));
                    }
                    else throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    installTargetedLicense(dto);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("installTargetedLicense",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                installTargetedLicense(dto);
                return;
            }
            try
            {
                 // The copy is taken before the servant call, so a servant that changes the DTO
                 // leaves the caller's instance as it was.
                 LicenseInstallDTO dtoCopy = (LicenseInstallDTO)Util.copyObject(dto, this._orb());
                 
                ((LicenseInstall)so.servant).installTargetedLicense(dtoCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                if (exCopy instanceof LicenseSystemErrorException) 
                {
                     throw (LicenseSystemErrorException)exCopy;
                }
                else throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Asks the bean whether another EJBObject refers to the same bean. The answer is worked out
     * where the servant lives.
     */
    public boolean isIdentical (EJBObject ejbObject) throws RemoteException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                // Uses the base org.omg.CORBA.portable stream types, because no value types are
                // written or read here.
                org.omg.CORBA.portable.InputStream in = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream out = this._request("isIdentical",true);
                    // The argument is written as a remote object reference through
                    // Util.writeRemoteObject, not by value.
                    Util.writeRemoteObject(out,ejbObject);
                    in = this._invoke(out);                 
                    // The reply body is a single boolean.
                    return (boolean)in.read_boolean();
                }
                catch(ApplicationException ex)
                {
                    in = ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    return isIdentical(ejbObject);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("isIdentical",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                return isIdentical(ejbObject);
            }
            try
            {
                // Copying an EJBObject through the ORB gives the servant its own reference to the
                // same target, as marshalling would.
                EJBObject ejbObjectCopy = (EJBObject)Util.copyObject(ejbObject, this._orb());
                boolean $result = ((LicenseInstall)so.servant).isIdentical(ejbObjectCopy);
                return $result;
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Cached Class for RemoveException, the one user exception that remove declares.
     */
    static Class removeExceptionClass;


    /**
     * Removes the bean through the remove operation. Unlike the license operations, its only
     * declared user exception is RemoveException.
     */
    public void remove () throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    this._invoke(this._request("remove",true));                 
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    // RemoveEx is the repository ID under which RemoveException travels. A match
                    // is rebuilt as RemoveException; any other ID becomes an UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    }
                    else throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    remove();
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("remove",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                remove();
                return;
            }
            // remove takes no arguments, so on this path only a thrown exception is copied.
            try
            {
                
                ((LicenseInstall)so.servant).remove();
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                if (exCopy instanceof RemoveException) 
                {
                     throw (RemoveException)exCopy;
                }
                else throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Validates a license descriptor on the bean. It returns nothing and reports failure only
     * through LicenseSystemErrorException or a remote error.
     */
    public void validate (String licenseDescriptor) throws RemoteException, LicenseSystemErrorException
    {
        if (!Util.isLocal(this))
        {
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)this._request("validate",true);
                    // Written as a String value type, like the key in deleteLicense, and it shares
                    // the stringClass cache.
                    out.write_value(licenseDescriptor, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    this._invoke(out);                 
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    if (_id.equals("IDL:com/nokia/oss/interfaces/licensing/LicenseSystemErrorEx:1.0"))
                    {
                        throw (LicenseSystemErrorException)in.read_value(licenseSystemErrorExceptionClass != null ? licenseSystemErrorExceptionClass : (licenseSystemErrorExceptionClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseSystemErrorException")));
                    }
                    else throw new UnexpectedException(_id);
                }
                catch(RemarshalException re)
                {
                    validate(licenseDescriptor);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            ServantObject so = null;
            so = this._servant_preinvoke("validate",licenseInstallClass != null ? licenseInstallClass : (licenseInstallClass = loadClass("com.nokia.oss.interfaces.licensing.LicenseInstall")));
            if (so == null)
            {
                // Falls back to a fresh call when no servant is available, which re-runs the
                // isLocal test.
                validate(licenseDescriptor);
                return;
            }
            // The descriptor is handed to the servant without a copy, as in deleteLicense. Only
            // thrown exceptions are copied.
            try
            {
                ((LicenseInstall)so.servant).validate(licenseDescriptor);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb()); 
                if (exCopy instanceof LicenseSystemErrorException) 
                {
                     throw (LicenseSystemErrorException)exCopy;
                }
                else throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }


}

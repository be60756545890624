/*
 * Implements the UMAccountUsageAdministration remote interface as an RMI-IIOP client stub, so that
 * calls on it reach a server-side object through the CORBA ORB. Each business or EJBObject method
 * first asks Util.isLocal whether the target lives in the same ORB. When it does not, the method
 * marshals its arguments into a request stream, invokes it, and unmarshals the reply. When it
 * does, the method obtains the servant directly and calls it, copying arguments, results and
 * exceptions so the caller and servant do not share objects. The static Class fields are a lazily
 * filled cache shared by every method and filled through loadClass.
 */
package com.nokia.oss.interfaces.usermanagement.ejb.audit;

import com.nokia.oss.interfaces.usermanagement.dtos.audit.UMAuditDetailsRequest;
import com.nokia.oss.interfaces.usermanagement.dtos.audit.UMAuditDetailsResponse;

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
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB plumbing (_request, _invoke, _releaseReply,
 * servant pre/post invoke) used by every method below.
 */
public class _UMAccountUsageAdministration_Stub extends Stub
    implements UMAccountUsageAdministration
{
    /**
     * Hands out a clone so a caller who edits the returned array cannot change the ids seen by
     * other callers.
     */
    public String[] _ids()
    {
        return 
            (String[]) _UMAccountUsageAdministration_Stub.
                             typeIds.clone();
    }

    /**
     * Repository ids of the types this stub's target supports, with the specific interface listed
     * before its EJBObject super-interface.
     */
    private static final String[] typeIds = {
                "RMI:com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration:0000000000000000",
                "RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Remote path: writes the request DTO as a value type, sends it and reads the response DTO as
     * a value type. Local path: calls the servant's method on a copy of the request and returns a
     * copy of the response.
     */
    public UMAuditDetailsResponse getAccountUsageForAudit(UMAuditDetailsRequest request)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _is = null;
                try {
                    // The true flag asks the ORB for a two-way request, so _invoke waits for and
                    // returns a reply stream.
                    OutputStream _os = (OutputStream)this._request("getAccountUsageForAudit", true);
                    // The Class argument tells the stream which value type to marshal; it is
                    // loaded on first use and kept in the static field for later calls.
                    _os.write_value(request, classUMAuditDetailsRequest != null ? classUMAuditDetailsRequest : (classUMAuditDetailsRequest = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.dtos.audit.UMAuditDetailsRequest")));
                    // On a normal reply _is is set here, and the finally block releases it after
                    // the result is read.
                    _is = (InputStream)this._invoke(_os);
                    UMAuditDetailsResponse ____result = (UMAuditDetailsResponse)_is.read_value(classUMAuditDetailsResponse != null ? classUMAuditDetailsResponse : (classUMAuditDetailsResponse = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.dtos.audit.UMAuditDetailsResponse")));
                    return ____result;
                } catch(ApplicationException _ex) {
                    // An ApplicationException carries the repository id of a user exception at the
                    // head of its stream. This method declares none besides RemoteException, so
                    // any id becomes an UnexpectedException whose message is that id.
                    _is = (InputStream)_ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) {
                    // the ORB asked for the request to be sent again
                    UMAuditDetailsResponse response = getAccountUsageForAudit(request);
                    return response;
                }
                finally {

                    // Returns the reply stream to the ORB on every exit path, whether the method
                    // returned, threw, or retried.
                    _releaseReply(_is);
                }
            }
            catch(SystemException ex) {
                // Converts a CORBA system exception into the matching RemoteException, which is
                // what the interface declares.
                throw Util.mapSystemException(ex);
            }
        }
        ObjectImpl obj = (ObjectImpl)this;
        // Asks the ORB for the co-located servant; every non-null result must later be handed to
        // _servant_postinvoke.
        ServantObject _so = obj._servant_preinvoke("getAccountUsageForAudit", classUMAccountUsageAdministration != null ? classUMAccountUsageAdministration : (classUMAccountUsageAdministration = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")));
        if(_so == null) {
            // No servant was granted, so the method starts over; the isLocal check runs again and
            // may now choose the remote path.
            UMAuditDetailsResponse response = getAccountUsageForAudit(request);
            return response;
        }
        try {
            // The request is copied first so the servant cannot change the caller's object,
            // keeping pass-by-value semantics without a network hop.
            UMAuditDetailsRequest _request = (UMAuditDetailsRequest)Util.copyObject(request, obj._orb());
            // The result is copied for the same reason before the caller sees it.
            return (UMAuditDetailsResponse)Util.copyObject(((UMAccountUsageAdministration)_so.servant).getAccountUsageForAudit(_request), obj._orb());
        }
        catch(Throwable ex) {
            // Any throwable from the servant is copied and then wrapped, so local failures surface
            // the way remote ones do.
            Throwable _ex1 = (Throwable)Util.copyObject(ex, obj._orb());
            throw Util.wrapException(_ex1);
        }
        finally {

            // Releases the servant obtained by _servant_preinvoke even when the call threw.
            obj._servant_postinvoke(_so);
        }
    }

    /**
     * Fetches the home via the _get_EJBHome attribute operation; this operation sends no
     * arguments.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _request = this._request("_get_EJBHome", true);
                    _is = this._invoke(_request);
                    // The reply is a plain object reference, so it is narrowed to EJBHome rather
                    // than just cast.
                    EJBHome ____result = (EJBHome)PortableRemoteObject.narrow(_is.read_Object(), classEJBHome != null ? classEJBHome : (classEJBHome = _UMAccountUsageAdministration_Stub.loadClass("javax.ejb.EJBHome")));
                    return ____result;
                } catch(ApplicationException _ex) {
                    _is = _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) {
                    EJBHome home = getEJBHome();
                    return home;
                }
                finally {

                    _releaseReply(_is);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ObjectImpl obj = (ObjectImpl)this;
        ServantObject _so = obj._servant_preinvoke("_get_EJBHome", classUMAccountUsageAdministration != null ? classUMAccountUsageAdministration : (classUMAccountUsageAdministration = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")));
        if(_so == null) {
            EJBHome home = getEJBHome();
            return home;
        }
        try {
            return (EJBHome)Util.copyObject(((UMAccountUsageAdministration)_so.servant).getEJBHome(), obj._orb());
        }
        catch(Throwable ex) {
            Throwable _ex1 = (Throwable)Util.copyObject(ex, obj._orb());
            throw Util.wrapException(_ex1);
        }
        finally {

            obj._servant_postinvoke(_so);
        }
    }

    /**
     * Reads the handle as an abstract interface, so it may arrive either as an object reference or
     * as a value.
     */
    public Handle getHandle()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _request = this._request("_get_handle", true);
                    _is = (InputStream)this._invoke(_request);
                    Handle ____result = (Handle)_is.read_abstract_interface();
                    return ____result;
                } catch(ApplicationException _ex) {
                    _is = (InputStream)_ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) {
                    Handle handle = getHandle();
                    return handle;
                }
                finally {

                    _releaseReply(_is);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ObjectImpl obj = (ObjectImpl)this;
        ServantObject _so = obj._servant_preinvoke("_get_handle", classUMAccountUsageAdministration != null ? classUMAccountUsageAdministration : (classUMAccountUsageAdministration = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")));
        if(_so == null) {
            Handle handle = getHandle();
            return handle;
        }
        try {
            return (Handle)Util.copyObject(((UMAccountUsageAdministration)_so.servant).getHandle(), obj._orb());
        }
        catch(Throwable ex) {
            Throwable _ex1 = (Throwable)Util.copyObject(ex, obj._orb());
            throw Util.wrapException(_ex1);
        }
        finally {

            obj._servant_postinvoke(_so);
        }
    }

    /**
     * The key can be of any type, so it is read as a CORBA any and not as a fixed value type.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _request = this._request("_get_primaryKey", true);
                    _is = this._invoke(_request);
                    Object ____result = Util.readAny(_is);
                    return ____result;
                } catch(ApplicationException _ex) {
                    _is = _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) {
                    Object primaryKey = getPrimaryKey();
                    return primaryKey;
                }
                finally {

                    _releaseReply(_is);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ObjectImpl obj = (ObjectImpl)this;
        ServantObject _so = obj._servant_preinvoke("_get_primaryKey", classUMAccountUsageAdministration != null ? classUMAccountUsageAdministration : (classUMAccountUsageAdministration = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")));
        if(_so == null) {
            Object primaryKey = getPrimaryKey();
            return primaryKey;
        }
        try {
            return Util.copyObject(((UMAccountUsageAdministration)_so.servant).getPrimaryKey(), obj._orb());
        }
        catch(Throwable ex) {
            Throwable _ex1 = (Throwable)Util.copyObject(ex, obj._orb());
            throw Util.wrapException(_ex1);
        }
        finally {

            obj._servant_postinvoke(_so);
        }
    }

    /**
     * The other EJBObject is written as a remote object reference, so the comparison happens on
     * the server side.
     */
    public boolean isIdentical(EJBObject object)
        throws RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream)this._request("isIdentical", true);
                    Util.writeRemoteObject(_os, object);
                    _is = this._invoke(_os);
                    boolean ____result = _is.read_boolean();
                    return ____result;
                } catch(ApplicationException _ex) {
                    _is = _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) {
                    boolean identical = isIdentical(object);
                    return identical;
                }
                finally {

                    _releaseReply(_is);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
        ObjectImpl obj = (ObjectImpl)this;
        ServantObject _so = obj._servant_preinvoke("isIdentical", classUMAccountUsageAdministration != null ? classUMAccountUsageAdministration : (classUMAccountUsageAdministration = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")));
        if(_so == null) {
            boolean identical = isIdentical(object);
            return identical;
        }
        try {
            EJBObject _object = (EJBObject)Util.copyObject(object, obj._orb());
            // The boolean result is a primitive, so it is returned without a copy, unlike the
            // object results of the other methods.
            return ((UMAccountUsageAdministration)_so.servant).isIdentical(_object);
        }
        catch(Throwable ex) {
            Throwable _ex1 = (Throwable)Util.copyObject(ex, obj._orb());
            throw Util.wrapException(_ex1);
        }
        finally {

            obj._servant_postinvoke(_so);
        }
    }

    /**
     * Remote path sends no arguments and reads no result. RemoveException is the only declared
     * user exception, so it is the only one rebuilt from the reply.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _request = this._request("remove", true);
                    this._invoke(_request);
                } catch(ApplicationException _ex) {
                    _is = (InputStream)_ex.getInputStream();
                    String _id = _is.read_string();
                    // For example, a server that throws RemoveException replies with this id
                    // followed by the marshalled exception, which is read as a value and thrown as
                    // is.
                    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)_is.read_value(classRemoveException != null ? classRemoveException : (classRemoveException = _UMAccountUsageAdministration_Stub.loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _rx) {
                    // After the retried call completes, control falls through to the return below
                    // and the reply stream is still released.
                    this.remove();
                }
                finally {

                    _releaseReply(_is);
                }
            }
            catch(SystemException ex) {
                throw Util.mapSystemException(ex);
            }
            // Ends the remote path so it never goes on to the local servant code.
            return;
        }
        ObjectImpl obj = (ObjectImpl)this;
        ServantObject _so = obj._servant_preinvoke("remove", classUMAccountUsageAdministration != null ? classUMAccountUsageAdministration : (classUMAccountUsageAdministration = _UMAccountUsageAdministration_Stub.loadClass("com.nokia.oss.interfaces.usermanagement.ejb.audit.UMAccountUsageAdministration")));
        if(_so == null) {
            this.remove();
            return;
        }
        try {
            ((UMAccountUsageAdministration)_so.servant).remove();
        }
        catch(Throwable ex) {
            Throwable _ex1 = (Throwable)Util.copyObject(ex, obj._orb());
            // RemoveException is declared by remove, so it passes through unchanged; anything else
            // is wrapped into a RemoteException or an unchecked error.
            if(_ex1 instanceof RemoveException)
                throw (RemoveException)_ex1;
            else
                throw Util.wrapException(_ex1);
        }
        finally {

            obj._servant_postinvoke(_so);
        }
    }

    /**
     * Resolves a class by name for the marshalling calls above.
     */
    static Class loadClass(String param)
    {

        try {
            return Class.forName(param);
        }
        catch(ClassNotFoundException _ex) {
            // A missing class is rethrown as NoClassDefFoundError, which is unchecked, so callers
            // need not declare it.
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    /**
     * These fields stay null until first use; each caller tests for null, loads the class once and
     * stores it for later calls.
     */
    static Class classUMAuditDetailsRequest;
    static Class classUMAuditDetailsResponse;
    static Class classUMAccountUsageAdministration;
    static Class classEJBHome;
    static Class classRemoveException;
}

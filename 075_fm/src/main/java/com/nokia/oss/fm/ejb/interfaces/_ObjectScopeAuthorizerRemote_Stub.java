/*
 * Client stub for the object-scope authorizer over RMI-IIOP. checkPermissionForObjects either
 * marshals its arguments into a CORBA request and reads back an ObjectsPermissionData or a mapped
 * exception, or, when the target is local, calls the servant directly on copied arguments. Both
 * paths sit in a retry loop, and transport failures end up as EJBException or
 * EJBTransactionRolledbackException. The class$ fields cache Class objects that loadClass resolves
 * on first use.
 */
package com.nokia.oss.fm.ejb.interfaces;

import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.fm.ejb.exception.ObjectScopeAuthorizationException;
import com.jalrorio.oss.fm.model.pem.Permission;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ObjectScopeAuthorizerRemote_Stub extends Stub implements ObjectScopeAuthorizerRemote, Remote {
    /**
     * Repository id returned by _ids so the ORB can match this stub to the remote interface.
     */
    private static final String _type_ids[] = {"RMI:com.nokia.oss.fm.ejb.interfaces.ObjectScopeAuthorizerRemote:0000000000000000"};

    public java.lang.String[] _ids() {
        // Returns a clone so callers cannot alter the shared static array.
        return ((String[]) _type_ids.clone());
    }

    /**
     * Each class$ field starts null and is filled by loadClass the first time a marshalling step
     * needs that type, then reused.
     */
    static Class class$java$lang$String;
    static Class class$com$nokia$oss$fm$data$ObjectsPermissionData;
    static Class class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException;
    static Class class$com$nokia$oss$fm$ejb$interfaces$ObjectScopeAuthorizerRemote;

    /**
     * ObjectScopeAuthorizationException is the only checked failure callers see; other transport
     * or servant failures are rethrown as unchecked EJB exceptions.
     */
    public ObjectsPermissionData checkPermissionForObjects(String username,
                                                           Permission permissionRequested,
                                                           Map objects)
            throws ObjectScopeAuthorizationException {
        try {
            // Loops until a result is returned or an exception escapes; a RemarshalException on
            // the remote path or a null servant on the local path starts a new pass.
            while (true) {
                try {
                    if (!Util.isLocal(this)) {
                        // Declared outside the inner try so the finally block can release
                        // whichever reply stream was obtained, including the one from an
                        // ApplicationException; it stays null if no reply arrived.
                        InputStream in = null;
                        try {
                            OutputStream out = (OutputStream) _request("checkPermissionForObjects",
                                                                       true);
                            // The write order must match the order the server reads: username as a
                            // String value, then the permission and the map as abstract objects.
                            out.write_value((Serializable) username,
                                            class$java$lang$String == null ?
                                            (class$java$lang$String =
                                             this.loadClass("java.lang.String")) :
                                            class$java$lang$String);
                            Util.writeAbstractObject(out, permissionRequested);
                            Util.writeAbstractObject(out, objects);
                            in = (InputStream) _invoke(out);
                            ObjectsPermissionData __result = (ObjectsPermissionData)
                                                             in.read_abstract_interface(class$com$nokia$oss$fm$data$ObjectsPermissionData ==
                                                             null ?
                                                             (class$com$nokia$oss$fm$data$ObjectsPermissionData =
                                                              this.loadClass("com.nokia.oss.fm.data.ObjectsPermissionData")) :
                                                             class$com$nokia$oss$fm$data$ObjectsPermissionData);
                            return __result;
                        } catch (ApplicationException getId) {
                            // An ApplicationException carries a user exception whose stream starts
                            // with its repository id, read first to pick the exception type.
                            String __id;
                            in = (InputStream) getId.getInputStream();
                            __id = in.read_string();
                            // Both recognised ids decode the stream as
                            // ObjectScopeAuthorizationException and rethrow it.
                            if (__id.equals(
                                    "IDL:com/nokia/oss/fm/ejb/exception/ObjectScopeAuthorizationEx:1.0"))
                                throw (ObjectScopeAuthorizationException) in.read_value(class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException ==
                                        null ?
                                        (class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException
                                         =
                                         this.loadClass("com.nokia.oss.fm.ejb.exception.ObjectScopeAuthorizationException")) :
                                        class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException);
                            if (__id.equals(
                                    "IDL:com/nokia/oss/fm/ejb/_exception/ObjectScopeAuthorizationEx:1.0"))
                                throw (ObjectScopeAuthorizationException)
                                        in.read_value(class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException
                                                      ==
                                                      null ?
                                                      (class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException
                                                       =
                                                       this.loadClass("com.nokia.oss.fm.ejb.exception.ObjectScopeAuthorizationException")) :
                                                      class$com$nokia$oss$fm$ejb$exception$ObjectScopeAuthorizationException);
                            // Any other id surfaces as UnexpectedException, a RemoteException that
                            // the outer catch turns into EJBException.
                            throw new UnexpectedException(__id);
                        } catch (RemarshalException getId) {
                            // the request is sent again on the next pass of the loop
                        } finally {
                            _releaseReply(in);

                        }

                    } else {
                        // Local path: asks the ORB for the servant implementing the remote
                        // interface.
                        ServantObject _so = _servant_preinvoke("checkPermissionForObjects",
                                class$com$nokia$oss$fm$ejb$interfaces$ObjectScopeAuthorizerRemote ==
                                null ?
                                (class$com$nokia$oss$fm$ejb$interfaces$ObjectScopeAuthorizerRemote =
                                 this.loadClass("com.nokia.oss.fm.ejb.interfaces.ObjectScopeAuthorizerRemote")) :
                                class$com$nokia$oss$fm$ejb$interfaces$ObjectScopeAuthorizerRemote);

                        // A null servant means the local call cannot go ahead now, so the loop
                        // tries again and re-checks isLocal.
                        if (_so == null)
                            continue;
                        try {
                            // Only the permission and map are copied; username, a String, is
                            // passed as is, while copying gives the servant its own objects as a
                            // remote call would.
                            Object _arguments[] = {permissionRequested, objects};
                            _arguments = Util.copyObjects(_arguments, _orb());
                            permissionRequested = (Permission) _arguments[0];
                            objects = (Map) _arguments[1];
                            ObjectsPermissionData __result = (ObjectsPermissionData)
                                                             ((ObjectScopeAuthorizerRemote) _so.servant).checkPermissionForObjects(username,
                                    permissionRequested,
                                    objects);
                            // The result is copied too, so the caller shares no objects with the
                            // servant.
                            return (ObjectsPermissionData) Util.copyObject(__result,
                                    _orb());
                        } catch (Throwable getId) {
                            Throwable __eg = getId;
                            // Thrown exceptions are copied the same way; the declared checked
                            // exception is rethrown, anything else is wrapped by
                            // Util.wrapException.
                            __eg = (Throwable) Util.copyObject(__eg, _orb());
                            if (__eg instanceof
                                ObjectScopeAuthorizationException)
                                throw (ObjectScopeAuthorizationException) __eg;
                            throw Util.wrapException(__eg);
                        } finally {
                            // Pairs with _servant_preinvoke whether the servant returned or threw.
                            _servant_postinvoke(_so);
                        }

                    }

                } catch (SystemException getId) {
                    // CORBA system exceptions become RemoteException subtypes, which the outer
                    // catches handle.
                    throw Util.mapSystemException(getId);

                }

            }
        } catch (TransactionRolledbackException e) {
            // Caught before RemoteException because TransactionRolledbackException is a subclass
            // of it; a rolled-back transaction becomes EJBTransactionRolledbackException with no
            // message.
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            // All other RemoteExceptions, including UnexpectedException from an unknown id, become
            // an unchecked EJBException.
            throw new EJBException(e);
        }
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the inline
     * caching expressions need no checked-exception handling.
     */
    Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }

}

package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * This is the client-side RMI-IIOP stub for UMUserAdministration. Each method either calls a
 * servant in the same process or marshals the call over IIOP.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration {
    /**
     * These Class objects are looked up by name on first use and then cached. Two threads racing
     * only resolve the same class twice.
     */
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
    static Class class$java$util$List;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
    static Class class$java$lang$String;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO;

    @Override
    public UserPreferencesDTO retrieveUserPreferences(String userName) throws RemoteException {
        // A servant in the same process is called directly, with no marshalling. The copying below
        // keeps pass-by-value semantics.
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke("retrieveUserPreferences", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
            // A null servant means the local shortcut was refused. The call restarts from the top
            // and checks isLocal again.
            if (servantObject == null) {
                return retrieveUserPreferences(userName);
            }
            try {
                UMUserAdministration servant = (UMUserAdministration) servantObject.servant;
                // The result is copied before it is returned so that caller and servant never
                // share a mutable DTO, just as a remote call would behave.
                return (UserPreferencesDTO) Util.copyObject(servant.retrieveUserPreferences(userName), _orb());
            } catch (Throwable throwable) {
                // The throwable is copied for the same reason as results, then wrapped. Checked
                // exceptions reach the caller as RemoteException, and runtime exceptions and
                // errors pass through unchanged.
                Throwable apiException = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(apiException);
            } finally {
                // This must run on every exit to match the _servant_preinvoke call, including when
                // the servant throws.
                _servant_postinvoke(servantObject);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    // Passing true means a reply is expected. The operation name must match the
                    // one the server side dispatches on.
                    OutputStream out = (OutputStream) _request("retrieveUserPreferences", true);
                    out.write_value(userName, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    in = (InputStream) _invoke(out);
                    return (UserPreferencesDTO) in.read_value(((class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // No application exceptions are expected on this interface, so any exception
                    // in the reply becomes an UnexpectedException. Its message is the repository
                    // id read from the reply stream.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // The ORB asks for the request to be sent again. The method restarts with the
                    // same arguments and builds a fresh request.
                    return retrieveUserPreferences(userName);
                } finally {
                    // The reply is released even on failure. The stream may still be null here if
                    // the request failed before a reply was read.
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                // CORBA system exceptions are turned into RemoteException subclasses so callers
                // only handle the RMI types declared on the interface.
                throw Util.mapSystemException(ex);
            }
        }
    }

    @Override
    public UMStatusDTO unlockUserAccounts(UserAuditProfileDTO userAuditProfileDTO, List userList) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke("unlockUserAccounts", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
            if (servantObject == null) {
                return unlockUserAccounts(userAuditProfileDTO, userList);
            }
            try {
                // Both arguments are copied in one call so that, if they share objects, the
                // servant sees the same sharing. It also means the servant never mutates the
                // caller's list or profile.
                Object copyObjectArgs[] = Util.copyObjects(new Object[]{userAuditProfileDTO, userList}, _orb());
                userAuditProfileDTO = (UserAuditProfileDTO) copyObjectArgs[0];
                userList = (List) copyObjectArgs[1];
                UMUserAdministration servant = (UMUserAdministration) servantObject.servant;
                UMStatusDTO msgStatusDTO = servant.unlockUserAccounts(userAuditProfileDTO, userList);
                return (UMStatusDTO) Util.copyObject(msgStatusDTO, _orb());
            } catch (Throwable throwable) {
                Throwable apiException = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(apiException);
            } finally {
                _servant_postinvoke(servantObject);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    OutputStream out = (OutputStream) _request("unlockUserAccounts", true);
                    out.write_value(userAuditProfileDTO, ((class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO"))));
                    // The list goes over the wire as a value, so the runtime object must be
                    // Serializable. Otherwise the cast throws ClassCastException before anything
                    // is sent.
                    out.write_value((Serializable) userList, ((class$java$util$List != null) ? class$java$util$List : (class$java$util$List = class$("java.util.List"))));
                    in = (InputStream) _invoke(out);
                    return (UMStatusDTO) in.read_value(((class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return unlockUserAccounts(userAuditProfileDTO, userList);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    @Override
    public UMStatusDTO validatePassword(String userName, String oldPassword, String newPassword) throws RemoteException {
        if (Util.isLocal(this)) {
            ServantObject servantObject = _servant_preinvoke("validatePassword", ((class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null) ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration"))));
            if (servantObject == null) {
                return validatePassword(userName, oldPassword, newPassword);
            }
            try {
                // The String arguments are passed without copying because they cannot be modified.
                UMUserAdministration servant = (UMUserAdministration) servantObject.servant;
                return (UMStatusDTO) Util.copyObject(servant.validatePassword(userName, oldPassword, newPassword), _orb());
            } catch (Throwable throwable) {
                Throwable apiException = (Throwable) Util.copyObject(throwable, _orb());
                throw Util.wrapException(apiException);
            } finally {
                _servant_postinvoke(servantObject);
            }
        } else {
            try {
                InputStream in = null;
                try {
                    // The three strings are written in declaration order. The receiving side reads
                    // them positionally, so swapping these lines would swap the passwords.
                    OutputStream out = (OutputStream) _request("validatePassword", true);
                    out.write_value(userName, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    out.write_value(oldPassword, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    out.write_value(newPassword, ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                    in = (InputStream) _invoke(out);
                    return (UMStatusDTO) in.read_value(((class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null) ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO"))));
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    return validatePassword(userName, oldPassword, newPassword);
                } finally {
                    _releaseReply(in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;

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
 * RMI-IIOP client stub for UMUserAdministration.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration {
    // Classes used for marshalling, resolved on first use.
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
    static Class class$java$util$List;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;

    /**
     * Sends deleteUserGroup to the bean, over IIOP when the target is remote or as a direct call
     * on the servant when it shares this ORB. Both paths return a separate copy of the status DTO.
     */
    public UMStatusDTO deleteUserGroup(UserAuditProfileDTO userAuditProfileDTO, List profilesToBeDeleted) throws RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The name is not overloaded in UMUserAdministration, so the plain name is
                        // the operation id. The server dispatches on this exact string.
                        OutputStream out = (OutputStream) _request("deleteUserGroup", true);
                        // Each class field is resolved the first time it is needed and then
                        // reused. Arguments must be written in declaration order, because the
                        // server reads them back in that order.
                        out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        // A List whose implementation is not Serializable fails this cast with
                        // ClassCastException before the request is invoked.
                        out.write_value((Serializable) profilesToBeDeleted, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                        in = (InputStream) _invoke(out);
                        return (UMStatusDTO) in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        // No application exceptions are declared, so any reply of this kind is
                        // unexpected. Its repository id becomes the exception message.
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        return deleteUserGroup(userAuditProfileDTO, profilesToBeDeleted);
                    } finally {
                        // Runs on every path. in is still null if no reply stream was obtained.
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    // Turns CORBA system exceptions into RemoteException subclasses, so callers
                    // only ever see the declared RemoteException type.
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("deleteUserGroup", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                // Null means the servant cannot be reached locally right now. The recursive call
                // checks isLocal again and may take the remote path.
                if (so == null) {
                    return deleteUserGroup(userAuditProfileDTO, profilesToBeDeleted);
                }
                try {
                    // Both arguments are copied in one call, so references shared between them
                    // stay shared in the copies. The servant can therefore never change the
                    // caller's objects, just as with a remote call.
                    Object[] args = Util.copyObjects(new Object[] { userAuditProfileDTO, profilesToBeDeleted }, _orb());
                    UserAuditProfileDTO localUserAuditProfileDTO = (UserAuditProfileDTO) args[0];
                    List localProfilesToBeDeleted = (List) args[1];
                    UMStatusDTO _result = ((UMUserAdministration) so.servant).deleteUserGroup(localUserAuditProfileDTO, localProfilesToBeDeleted);
                    // The result is copied too, so the caller and the servant never hold the same
                    // DTO.
                    return (UMStatusDTO) Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    // Copying the exception first keeps objects the servant reachable from it out
                    // of the caller's hands.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Always paired with the preinvoke above, even when the servant throws.
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from either path passes through rethrow$ before it leaves the
            // method.
            throw rethrow$(thrown);
        }
    }

    public UMStatusDTO deleteUserProfiles(UserAuditProfileDTO userAuditProfileDTO, List profilesToBeDeleted) throws RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // deleteUserProfiles is overloaded, so its operation id carries the
                        // parameter types. This string must match what the server expects for the
                        // two-argument form, and it must differ from the three-argument form.
                        OutputStream out = (OutputStream) _request("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List", true);
                        out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        out.write_value((Serializable) profilesToBeDeleted, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                        in = (InputStream) _invoke(out);
                        return (UMStatusDTO) in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                // Must be the same mangled id as the remote request, or the local dispatch would
                // reach the wrong overload.
                ServantObject so = _servant_preinvoke("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                if (so == null) {
                    return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted);
                }
                try {
                    Object[] args = Util.copyObjects(new Object[] { userAuditProfileDTO, profilesToBeDeleted }, _orb());
                    UserAuditProfileDTO localUserAuditProfileDTO = (UserAuditProfileDTO) args[0];
                    List localProfilesToBeDeleted = (List) args[1];
                    UMStatusDTO _result = ((UMUserAdministration) so.servant).deleteUserProfiles(localUserAuditProfileDTO, localProfilesToBeDeleted);
                    return (UMStatusDTO) Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public UMStatusDTO deleteUserProfiles(UserAuditProfileDTO userAuditProfileDTO, List profilesToBeDeleted, boolean synchronous) throws RemoteException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream in = null;
                    try {
                        // The id of the three-argument overload; the trailing __boolean separates
                        // it from the two-argument form.
                        OutputStream out = (OutputStream) _request("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List__boolean", true);
                        out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                        out.write_value((Serializable) profilesToBeDeleted, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                        // The primitive flag is written last, after the two values, matching the
                        // parameter order the server reads.
                        out.write_boolean(synchronous);
                        in = (InputStream) _invoke(out);
                        return (UMStatusDTO) in.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted, synchronous);
                    } finally {
                        _releaseReply(in);
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } else {
                ServantObject so = _servant_preinvoke("deleteUserProfiles__com_nokia_oss_interfaces_usermanagement_dtos_useradministration_UserAuditProfileDTO__java_util_List__boolean", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
                if (so == null) {
                    return deleteUserProfiles(userAuditProfileDTO, profilesToBeDeleted, synchronous);
                }
                try {
                    // Only the object arguments need copying. synchronous is a primitive, so the
                    // servant already gets its own value.
                    Object[] args = Util.copyObjects(new Object[] { userAuditProfileDTO, profilesToBeDeleted }, _orb());
                    UserAuditProfileDTO localUserAuditProfileDTO = (UserAuditProfileDTO) args[0];
                    List localProfilesToBeDeleted = (List) args[1];
                    UMStatusDTO _result = ((UMUserAdministration) so.servant).deleteUserProfiles(localUserAuditProfileDTO, localProfilesToBeDeleted, synchronous);
                    return (UMStatusDTO) Util.copyObject(_result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}

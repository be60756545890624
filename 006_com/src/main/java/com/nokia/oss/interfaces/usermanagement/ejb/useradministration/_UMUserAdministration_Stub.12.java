package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.List;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for UMUserAdministration over RMI-IIOP. Every method takes one of two paths: it
 * marshals the call to a remote object, or it calls a servant in the same ORB directly.
 */
public class _UMUserAdministration_Stub extends Stub implements UMUserAdministration
{

    /**
     * These static Class fields start null. Each is filled on first use through class$ with the
     * class name, so the later calls reuse the cached value.
     */
    static Class class$java$lang$String;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO;
    static Class class$java$util$List;
    static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
    static Class class$javax$ejb$RemoveException;
    static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;

    /**
     * Sends modifyUserGroup with the audit profile, the group and the user list in that order. It
     * returns the UMStatusDTO the servant produced.
     */
    public UMStatusDTO modifyUserGroup(UserAuditProfileDTO auditProfileDTO, UserGroupDTO userGroupDTO, List users)
        throws RemoteException
    {
        // The args array is used only by the local path, where copyObjects copies all arguments in
        // one call.
        Object args[] = new Object[3];
        args[0] = auditProfileDTO;
        args[1] = userGroupDTO;
        args[2] = users;
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        // The remote path writes the arguments to an IIOP request. The local path below runs when
        // the object lives in this ORB.
        if(!Util.isLocal(this))
        {
            try
            {
                try
                {
                    // The second argument to _request is true, so a reply is expected. The return
                    // value is read from it.
                    OutputStream out = (OutputStream)_request("modifyUserGroup", true);
                    out.write_value(auditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    out.write_value(userGroupDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserGroupDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO")));
                    // The list is cast to Serializable because write_value takes a Serializable. A
                    // List implementation that is not serializable fails with ClassCastException
                    // here.
                    out.write_value((Serializable)users, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (UMStatusDTO)inputStream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                }
                catch(ApplicationException ex)
                {
                    // The interface declares only RemoteException, so any application exception
                    // from the server is reported as UnexpectedException. Its message is the
                    // repository id read from the reply.
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    // On RemarshalException the ORB wants the request sent again, so the whole
                    // call is repeated from the start. This code sets no limit on how often that
                    // happens.
                    return modifyUserGroup(auditProfileDTO, userGroupDTO, users);
                }
                finally
                {
                    // The reply is released on every path, including success, exception and retry.
                    // It is still null when _invoke produced no reply stream.
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                // A CORBA SystemException is turned into the matching RemoteException so callers
                // only see RMI exception types.
                throw Util.mapSystemException(ex);
            }
        }
        // A null ServantObject means the servant cannot be used locally right now. Calling the
        // method again repeats the isLocal check and may take the remote path.
        ServantObject so = _servant_preinvoke("modifyUserGroup", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        if(so == null)
            return modifyUserGroup(auditProfileDTO, userGroupDTO, users);
        try
        {
            // Arguments are copied before the local servant sees them, so the call keeps
            // pass-by-value semantics. Changes the servant makes cannot reach the caller's
            // objects. Copying the arguments together keeps any references they share with each
            // other shared.
            Object args2[] = Util.copyObjects(args, _orb());
            UserAuditProfileDTO tmpUserAuditProfileDTO = (UserAuditProfileDTO)args2[0];
            UserGroupDTO tmpUserGroupDTO = (UserGroupDTO)args2[1];
            List tmpList = (List)args2[2];
            // The result is copied as well, so the caller never holds a reference into the
            // servant's own objects.
            Object obj = Util.copyObject(((UMUserAdministration)so.servant).modifyUserGroup(tmpUserAuditProfileDTO, tmpUserGroupDTO, tmpList), _orb());
            return (UMStatusDTO)obj;
        }
        catch(Throwable ex)
        {
            // The exception is copied too, so the caller gets no servant-side object.
            // Util.wrapException then returns the RemoteException the caller sees.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            // Every successful preinvoke is paired with a postinvoke, even when the servant
            // throws.
            _servant_postinvoke(so);
        }
    }

    /**
     * Same pattern as modifyUserGroup, with two arguments: the audit profile and the list of user
     * profiles.
     */
    public UMStatusDTO modifyUserProfile(UserAuditProfileDTO userAuditProfile, List userProfiles)
        throws RemoteException
    {
        Object args[] = new Object[2];
        args[0] = userAuditProfile;
        args[1] = userProfiles;
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        if(!Util.isLocal(this))
        {
            try
            {
                try
                {
                    OutputStream out = (OutputStream)_request("modifyUserProfile", true);
                    out.write_value(userAuditProfile, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    out.write_value((Serializable)userProfiles, class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (UMStatusDTO)inputStream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                }
                catch(ApplicationException ex)
                {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    return modifyUserProfile(userAuditProfile, userProfiles);
                }
                finally
                {
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject so = _servant_preinvoke("modifyUserProfile", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        if(so == null)
            return modifyUserProfile(userAuditProfile, userProfiles);
        try
        {
            Object args2[] = Util.copyObjects(args, _orb());
            UserAuditProfileDTO tmpUserAuditProfile = (UserAuditProfileDTO)args2[0];
            List tmpList = (List)args2[1];
            Object obj = Util.copyObject(((UMUserAdministration)so.servant).modifyUserProfile(tmpUserAuditProfile, tmpList), _orb());
            return (UMStatusDTO)obj;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }

    /**
     * Same pattern, with the modifying user's name sent as a String value after the two DTOs.
     */
    public UMStatusDTO modifyUserPreferences(UserAuditProfileDTO userAuditProfileDTO, UserPreferencesDTO userPreferencesDTO, String modifiedBy)
        throws RemoteException
    {
        Object args[] = new Object[3];
        args[0] = userAuditProfileDTO;
        args[1] = userPreferencesDTO;
        args[2] = modifiedBy;
        org.omg.CORBA_2_3.portable.InputStream inputStream = null;
        if(!Util.isLocal(this))
        {
            try
            {
                try
                {
                    OutputStream out = (OutputStream)_request("modifyUserPreferences", true);
                    out.write_value(userAuditProfileDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserAuditProfileDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO")));
                    out.write_value(userPreferencesDTO, class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$useradministration$UserPreferencesDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO")));
                    out.write_value(modifiedBy, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (UMStatusDTO)inputStream.read_value(class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO != null ? class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO : (class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$("com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO")));
                }
                catch(ApplicationException ex)
                {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    return modifyUserPreferences(userAuditProfileDTO, userPreferencesDTO, modifiedBy);
                }
                finally
                {
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        ServantObject so = _servant_preinvoke("modifyUserPreferences", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        if(so == null)
            return modifyUserPreferences(userAuditProfileDTO, userPreferencesDTO, modifiedBy);
        try
        {
            Object args2[] = Util.copyObjects(args, _orb());
            UserAuditProfileDTO tmpUserAuditProfileDTO = (UserAuditProfileDTO)args2[0];
            UserPreferencesDTO tmpUserPreferencesDTO = (UserPreferencesDTO)args2[1];
            String tmpModifiedBy = (String)args2[2];
            Object obj = Util.copyObject(((UMUserAdministration)so.servant).modifyUserPreferences(tmpUserAuditProfileDTO, tmpUserPreferencesDTO, tmpModifiedBy), _orb());
            return (UMStatusDTO)obj;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
    }

    /**
     * Removes the bean. This is the only method here with a declared application exception,
     * RemoveException.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        if(!Util.isLocal(this))
        {
            try
            {
                org.omg.CORBA_2_3.portable.InputStream inputStream = null;
                try
                {
                    // No return value is read. The input stream stays null unless an
                    // ApplicationException supplies one.
                    _invoke(_request("remove", true));
                }
                catch(ApplicationException ex)
                {
                    inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = inputStream.read_string();
                    // Only the RemoveException repository id is decoded into a RemoveException.
                    // Any other id becomes UnexpectedException.
                    if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)inputStream.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    throw new UnexpectedException(id);
                }
                catch(RemarshalException remarshalEx)
                {
                    // The retry falls through to the return below once it completes.
                    remove();
                }
                finally
                {
                    _releaseReply(inputStream);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
            return;
        }
        ServantObject so = _servant_preinvoke("remove", class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration != null ? class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration : (class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$("com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration")));
        if(so == null)
        {
            // No usable local servant, so retry. The retry may go remote.
            remove();
            return;
        }
        try
        {
            ((UMUserAdministration)so.servant).remove();
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // On the local path a RemoveException is rethrown unchanged, matching the remote path.
            // Anything else is wrapped.
            if(exCopy instanceof RemoveException)
                throw (RemoveException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally
        {
            _servant_postinvoke(so);
        }
        return;
    }

}

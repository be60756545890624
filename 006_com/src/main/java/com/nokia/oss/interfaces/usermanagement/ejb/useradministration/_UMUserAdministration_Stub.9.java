package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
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
 * Client stub that sends UMUserAdministration calls over RMI-IIOP. When the target is in the same
 * ORB it calls the servant directly. Each call copies arguments and results through the ORB so the
 * caller gets the same by-value behaviour as a remote call.
 */
public class _UMUserAdministration_Stub
  extends Stub 
  implements UMUserAdministration
{
  /**
   * Class objects are looked up on first use and cached in these fields. Every use checks for null
   * and fills the field before passing it on.
   */
  static Class class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO;
  static Class class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration;
  static Class class$java$lang$String;
  static Class class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException;

  public UMStatusDTO isADGroupExisting(String paramString) throws RemoteException
  {
    if (Util.isLocal(this))
    {
      // Local calls must be bracketed by _servant_preinvoke and _servant_postinvoke. The finally
      // block below keeps that pairing even when the servant throws.
      ServantObject localServantObject = ((ObjectImpl) this)._servant_preinvoke(
        "isADGroupExisting", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      // A null servant means a direct call can't be made here. The method is entered again, so
      // Util.isLocal is checked afresh.
      if (localServantObject == null) return isADGroupExisting(paramString);
      try
      {
        // The result is copied so the caller never shares the servant's object, as happens with a
        // remote call.
        UMStatusDTO localUMStatusDTO = 
          (UMStatusDTO)Util.copyObject(
          ((UMUserAdministration) localServantObject.servant)
          .isADGroupExisting(paramString), 
          _orb());
        return localUMStatusDTO;
      } catch (Throwable localThrowable1) {
        // Exceptions are copied for the same reason. Util.wrapException turns whatever the servant
        // threw into a RemoteException for the caller.
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        throw Util.wrapException(localThrowable2);
      } finally {
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      InputStream localInputStream = null;
      try {
        OutputStream localOutputStream = 
          (OutputStream)_request("isADGroupExisting", 
          true);
        // The server must read the request in this same order and type.
        localOutputStream.write_value(paramString, 
          class$java$lang$String == null ? 
          class$java$lang$String = class$("java.lang.String") : 
          class$java$lang$String);
        localInputStream = (InputStream)_invoke(localOutputStream);
        UMStatusDTO localUMStatusDTO1 = 
          (UMStatusDTO)localInputStream.read_value(
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$(
          "com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO") : 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO);
        return localUMStatusDTO1;
      } catch (ApplicationException localApplicationException) {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        // The reply to a user exception starts with its repository ID. An ID this stub does not
        // know becomes an UnexpectedException carrying that ID as its message.
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        // The ORB asked for the request to be marshalled again, so the whole call is repeated from
        // the start.
        return isADGroupExisting(paramString);
      } finally {
        // Frees the reply stream on every path, including after an exception reply.
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      // CORBA system exceptions reach the caller as the matching RemoteException.
      throw Util.mapSystemException(localSystemException);
    }
  }

  public boolean isADSyncEnabled() throws RemoteException
  {
    if (Util.isLocal(this)) {
      // The getter isADSyncEnabled maps to the IDL attribute ADSyncEnabled, so the wire name is
      // "_get_ADSyncEnabled", not the Java method name.
      ServantObject localServantObject = _servant_preinvoke(
        "_get_ADSyncEnabled", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      if (localServantObject == null) return isADSyncEnabled();
      try
      {
        // The boolean result is a primitive and needs no copy.
        boolean bool = ((UMUserAdministration) localServantObject.servant)
          .isADSyncEnabled();

        return bool;
      } catch (Throwable localThrowable1) {
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        throw Util.wrapException(localThrowable2);
      } finally {
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      // No value types are written or read here, so the plain portable streams are enough.
      org.omg.CORBA.portable.InputStream localInputStream = null;
      try {
        org.omg.CORBA.portable.OutputStream localOutputStream = 
          _request("_get_ADSyncEnabled", 
          true);
        localInputStream = _invoke(localOutputStream);
        boolean bool1 = localInputStream.read_boolean();
        return bool1;
      } catch (ApplicationException localApplicationException) {
        localInputStream = localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        return isADSyncEnabled();
      } finally {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public boolean isExternalUser(String paramString)
    throws UMException, RemoteException
  {
    if (Util.isLocal(this)) {
      ServantObject localServantObject = _servant_preinvoke(
        "isExternalUser", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      if (localServantObject == null) return isExternalUser(paramString);
      try
      {
        boolean bool = ((UMUserAdministration) localServantObject.servant)
          .isExternalUser(paramString);

        return bool;
      } catch (Throwable localThrowable1) {
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        // UMException is declared by this method, so it is rethrown as itself instead of being
        // wrapped.
        if ((localThrowable2 instanceof UMException)) {
          throw ((UMException)localThrowable2);
        }
        throw Util.wrapException(localThrowable2);
      } finally {
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      InputStream localInputStream = null;
      try {
        OutputStream localOutputStream = 
          (OutputStream)_request("isExternalUser", 
          true);
        localOutputStream.write_value(paramString, 
          class$java$lang$String == null ? 
          class$java$lang$String = class$("java.lang.String") : 
          class$java$lang$String);
        localInputStream = (InputStream)_invoke(localOutputStream);
        boolean bool1 = localInputStream.read_boolean();
        return bool1;
      } catch (ApplicationException localApplicationException) {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        // This ID must match what the server writes for UMException exactly. If it doesn't, the
        // exception arrives as an UnexpectedException.
        if (str.equals(
          "IDL:com/nokia/oss/interfaces/usermanagement/exceptions/UMEx:1.0")) {
          throw ((UMException)localInputStream.read_value(
            class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException == null ? 
            class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException = class$(
            "com.nokia.oss.interfaces.usermanagement.exceptions.UMException") : 
            class$com$nokia$oss$interfaces$usermanagement$exceptions$UMException));
        }
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        return isExternalUser(paramString);
      } finally {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      throw Util.mapSystemException(localSystemException);
    }
  }

  public UMStatusDTO isGroupExisting(String paramString) throws RemoteException
  {
    if (Util.isLocal(this)) {
      ServantObject localServantObject = _servant_preinvoke(
        "isGroupExisting", 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration == null ? 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration = class$(
        "com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration") : 
        class$com$nokia$oss$interfaces$usermanagement$ejb$useradministration$UMUserAdministration);
      if (localServantObject == null) return isGroupExisting(paramString);
      try
      {
        UMStatusDTO localUMStatusDTO = 
          (UMStatusDTO)Util.copyObject(
          ((UMUserAdministration) localServantObject.servant)
          .isGroupExisting(paramString), 
          _orb());
        return localUMStatusDTO;
      } catch (Throwable localThrowable1) {
        Throwable localThrowable2 = 
          (Throwable)Util.copyObject(localThrowable1, 
          _orb());
        throw Util.wrapException(localThrowable2);
      } finally {
        _servant_postinvoke(localServantObject);
      }
    }
    try {
      InputStream localInputStream = null;
      try {
        OutputStream localOutputStream = 
          (OutputStream)_request("isGroupExisting", 
          true);
        localOutputStream.write_value(paramString, 
          class$java$lang$String == null ? 
          class$java$lang$String = class$("java.lang.String") : 
          class$java$lang$String);
        localInputStream = (InputStream)_invoke(localOutputStream);
        UMStatusDTO localUMStatusDTO1 = 
          (UMStatusDTO)localInputStream.read_value(
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO == null ? 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO = class$(
          "com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO") : 
          class$com$nokia$oss$interfaces$usermanagement$dtos$UMStatusDTO);
        return localUMStatusDTO1;
      } catch (ApplicationException localApplicationException) {
        localInputStream = (InputStream)localApplicationException.getInputStream();
        String str = localInputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException localRemarshalException) {
        return isGroupExisting(paramString);
      } finally {
        _releaseReply(localInputStream);
      }
    } catch (SystemException localSystemException) {
      throw Util.mapSystemException(localSystemException);
    }
  }

}

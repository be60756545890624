/*
 * Client-side RMI-IIOP proxy for TelcloCloudRelatedDNRemote. When the target is remote,
 * getRelatedDNsData writes dn into a CORBA request, reads the Map from the reply, and rebuilds the
 * declared application exceptions by repository id. When the servant lives in the same ORB, it
 * calls the servant directly and copies both the result and any thrown exception. Remote and
 * rollback failures reach the caller as EJB runtime exceptions. The Class objects needed for
 * marshalling are cached in static fields on first use.
 */
package com.jalrorio.oss.fm.telcocloud.interfaces;

import com.jalrorio.oss.fm.telcocloud.exception.TelcloCloudRelatedDNServiceException;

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

public class _TelcloCloudRelatedDNRemote_Stub extends Stub implements com.jalrorio.oss.fm.telcocloud.interfaces.TelcloCloudRelatedDNRemote, java.rmi.Remote
{
  private static final String _type_ids[] = {"RMI:com.jalrorio.oss.fm.telcocloud.interfaces.TelcloCloudRelatedDNRemote:0000000000000000"};

  public String[] _ids ()
  {
    // Returns a copy so a caller can't alter the shared static array of type ids.
    return (String[])_type_ids.clone ();
  }

  public Map getRelatedDNsData (String dn) throws TelcloCloudRelatedDNServiceException, com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException
  {
    try {
    // Chooses between marshalling over the wire and an in-process call on the servant.
    if (!Util.isLocal(this)) {
      InputStream in = null;
      try {
        OutputStream out = (OutputStream)_request ("getRelatedDNsData", true);
        out.write_value(dn, (stringClass != null) ? stringClass : (stringClass = classForName ("java.lang.String")));
        in = (InputStream)_invoke (out);
        Map $result = (java.util.Map)in.read_abstract_interface((mapClass != null) ? mapClass : (mapClass = classForName ("java.util.Map")));
        return $result;
      } catch (ApplicationException $ex) {
        in = (InputStream) $ex.getInputStream ();
        // the repository id precedes the exception value in the reply stream
        String _id = in.read_string ();
        // Each id is matched to its declared exception and the value is read from the stream. Ids
        // whose package segment is spelled "_exception" map to the same two exception classes.
        if (_id.equals ("IDL:com/jalrorio/oss/fm/telcocloud/exception/TelcloCloudRelatedDNServiceEx:1.0"))
          throw (TelcloCloudRelatedDNServiceException)in.read_value((serviceExceptionClass != null) ? serviceExceptionClass : (serviceExceptionClass = classForName ("com.jalrorio.oss.fm.telcocloud.exception.TelcloCloudRelatedDNServiceException")));
        if (_id.equals ("IDL:com/jalrorio/oss/fm/telcocloud/exception/LicenseValidationEx:1.0"))
          throw (com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException)in.read_value((licenseExceptionClass != null) ? licenseExceptionClass : (licenseExceptionClass = classForName ("com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException")));
        if (_id.equals ("IDL:com/jalrorio/oss/fm/telcocloud/_exception/TelcloCloudRelatedDNServiceEx:1.0"))
          throw (TelcloCloudRelatedDNServiceException)in.read_value((serviceExceptionClass != null) ? serviceExceptionClass : (serviceExceptionClass = classForName ("com.jalrorio.oss.fm.telcocloud.exception.TelcloCloudRelatedDNServiceException")));
        if (_id.equals ("IDL:com/jalrorio/oss/fm/telcocloud/_exception/LicenseValidationEx:1.0"))
          throw (com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException)in.read_value((licenseExceptionClass != null) ? licenseExceptionClass : (licenseExceptionClass = classForName ("com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException")));
        // A reply with any other repository id ends here as UnexpectedException, which is a
        // RemoteException.
        throw new UnexpectedException(_id);
      } catch (RemarshalException $rm) {
        // The ORB asks for the request to be resent, so the whole call is retried from the start.
        return getRelatedDNsData (dn);
      } catch ( SystemException $ex) {
        // mapSystemException returns a RemoteException, which the outer handler turns into an
        // EJBException, or into EJBTransactionRolledbackException for a rollback.
        throw Util.mapSystemException ($ex);
      } finally {
        // Runs on every path, including when in is still null because the request failed before a
        // reply arrived.
        _releaseReply (in);
      }
    }
    else
    {
      ServantObject $so = _servant_preinvoke ("getRelatedDNsData", (remoteClass != null) ? remoteClass : (remoteClass = classForName ("com.jalrorio.oss.fm.telcocloud.interfaces.TelcloCloudRelatedDNRemote")));
      // No servant is available for a local call, so the method starts over from the top.
      if ($so == null)
        return getRelatedDNsData (dn);
      try {
        Map result = ((com.jalrorio.oss.fm.telcocloud.interfaces.TelcloCloudRelatedDNRemote)$so.servant).getRelatedDNsData (dn);
        // Copying keeps the caller from sharing mutable state with the servant, just as remote
        // calls behave.
        return (java.util.Map)Util.copyObject(result, _orb());
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject (ex, _orb());
        if (exCopy instanceof TelcloCloudRelatedDNServiceException) {
            throw (TelcloCloudRelatedDNServiceException)exCopy;
        }
        if (exCopy instanceof com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException) {
            throw (com.jalrorio.oss.fm.telcocloud.exception.LicenseValidationException)exCopy;
        }
        // Any undeclared throwable is converted to its client-side form by wrapException.
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke ($so);
      }
    }
    } catch (TransactionRolledbackException e) {
      // Converts to unchecked EJB exceptions, because the interface method doesn't declare
      // RemoteException.
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }
  /**
   * Lazily filled by classForName the first time each class is needed, then reused.
   */
  static Class stringClass;
  static Class mapClass;
  static Class serviceExceptionClass;
  static Class licenseExceptionClass;
  static Class remoteClass;

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an Error, so callers don't have to handle a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

/*
 * Client-side RMI-IIOP stub for PreferenceDataReader that runs readNESubtypeSupportedClasses
 * either by calling a servant in the same process or by sending a request through the ORB. It then
 * maps the reply or the failure back onto the interface's contract. The static Class fields are
 * looked up by name on first use and shared by all calls. The method loops until it returns or
 * throws, so a missing local servant or a remarshal request restarts the whole call.
 */
package com.jalrorio.oss.desktop.service.pref;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _PreferenceDataReader_Stub extends Stub
  implements PreferenceDataReader, Remote
{
  /**
   * The single repository id reported by _ids(); the ORB matches it against the target object's
   * type.
   */
  private static final String[] _type_ids = { "RMI:com.jalrorio.oss.desktop.service.pref.PreferenceDataReader:0000000000000000" };
  static Class class$java$util$Set;
  static Class class$com$nsn$oss$desktop$service$exception$DesktopServiceException;
  static Class class$com$nsn$oss$desktop$service$pref$PreferenceDataReader;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy field
   * initialisers can call this inline without handling a checked exception.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public String[] _ids()
  {
    // Hands out a copy so a caller that writes into the array cannot change the shared static ids.
    return (String[])_type_ids.clone();
  }

  public Set readNESubtypeSupportedClasses()
    throws DesktopServiceException
  {
    // the call is repeated when the ORB asks for the request to be remarshalled
    while (true)
      try
      {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("readNESubtypeSupportedClasses", class$com$nsn$oss$desktop$service$pref$PreferenceDataReader == null
            ? (class$com$nsn$oss$desktop$service$pref$PreferenceDataReader = class$("com.jalrorio.oss.desktop.service.pref.PreferenceDataReader"))
            : class$com$nsn$oss$desktop$service$pref$PreferenceDataReader);
          // A null servant means the local object cannot take this call now; continue re-runs the
          // loop, which may then take the remote path.
          if (servantObject == null) {
            continue;
          }
          try
          {
            // The result is copied through the ORB so the caller gets the same value semantics as
            // if the Set had been marshalled, instead of sharing the servant's object.
            return (Set)Util.copyObject(((PreferenceDataReader)servantObject.servant).readNESubtypeSupportedClasses(), _orb());
          } catch (Throwable thrown) {
            // Only DesktopServiceException is declared, so any other copied throwable goes through
            // wrapException, and a RemoteException from it ends up as EJBException in the outer
            // handler.
            Object copied = Util.copyObject(thrown, _orb());
            if ((copied instanceof DesktopServiceException)) {
              throw ((DesktopServiceException)copied);
            }
            throw Util.wrapException((Throwable)copied);
          } finally {
            // Runs after every successful preinvoke, whether the servant returned or threw.
            _servant_postinvoke(servantObject);
          }
        }

        InputStream in = null;
        try
        {
          try
          {
            // The true flag asks for a reply; there are no arguments, so the request is sent at
            // once and the Set is read back as an abstract interface.
            OutputStream out = (OutputStream)_request("readNESubtypeSupportedClasses", true);
            in = (InputStream)_invoke(out);
            return (Set)in.read_abstract_interface(class$java$util$Set == null
              ? (class$java$util$Set = class$("java.util.Set"))
              : class$java$util$Set);
          } catch (ApplicationException applicationException) {
            in = (InputStream)applicationException.getInputStream();
            // A declared exception arrives with its repository id first in the stream; the id
            // chooses what to unmarshal next.
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
              throw ((DesktopServiceException)in.read_value(class$com$nsn$oss$desktop$service$exception$DesktopServiceException == null
                ? (class$com$nsn$oss$desktop$service$exception$DesktopServiceException = class$("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))
                : class$com$nsn$oss$desktop$service$exception$DesktopServiceException));
            if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
              throw ((DesktopServiceException)in.read_value(class$com$nsn$oss$desktop$service$exception$DesktopServiceException == null
                ? (class$com$nsn$oss$desktop$service$exception$DesktopServiceException = class$("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))
                : class$com$nsn$oss$desktop$service$exception$DesktopServiceException));
            }
            // An id not matched above is reported as UnexpectedException, a RemoteException that
            // becomes EJBException below.
            throw new UnexpectedException(id);
          } catch (RemarshalException remarshalException) {
            // The ORB asked for the request to be sent again, so it is rebuilt from the start.
            continue;
          }
        } catch (SystemException systemException) {
          throw Util.mapSystemException(systemException);
        } finally {
          // Runs on every exit from the remote path; in may still be null if no reply stream was
          // obtained.
          _releaseReply(in);
        }
      } catch (TransactionRolledbackException transactionRolledbackException) {
        // TransactionRolledbackException extends RemoteException, so it must be caught before the
        // general handler to keep its own rolled-back type.
        throw new EJBTransactionRolledbackException(null, transactionRolledbackException);
      } catch (RemoteException remoteException) {
        throw new EJBException(remoteException);
      }
  }
}

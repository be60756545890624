/*
 * A client-side RMI-IIOP stub for AdaptationFactoryProvider. getAdaptationFactory loops until it
 * returns or throws. When the target is remote, it sends a _get_adaptationFactory request and
 * reads the reply as an abstract interface. When the servant is local, it calls the servant
 * directly and copies the result, so callers get pass-by-value behaviour either way. CORBA and
 * remote failures reach the caller as EJB exceptions. The Class objects used for reading and
 * dispatch are looked up on first use and kept in static fields.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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

public class _AdaptationFactoryProvider_Stub extends Stub implements AdaptationFactoryProvider,Remote
{
  private static final String[] _type_ids = {
      "RMI:com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider:0000000000000000"
  };

  public String[] _ids ()
  {
    // The array is cloned so that callers cannot alter the shared id array.
    return (String[]) _type_ids.clone ();
  }

  public AdaptationFactory getAdaptationFactory ()
  {
    try
    {
      while (true)
      {
        if (!Util.isLocal (this))
        {
          InputStream in = null;
          try
          {
            try
            {
              OutputStream out = (OutputStream) _request ("_get_adaptationFactory", true);
              in = (InputStream) _invoke (out);
              AdaptationFactory $result = (AdaptationFactory) in.read_abstract_interface (adaptationFactoryClass != null ? adaptationFactoryClass : (adaptationFactoryClass = classForName ("com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory"))
);
              return $result;
            }
            catch (ApplicationException $ex)
            {
              in = (InputStream) $ex.getInputStream ();
              String $_id = in.read_string ();
              // The interface declares no checked exceptions, so any application reply becomes an
              // UnexpectedException named by the reply's id.
              throw new UnexpectedException ($_id);
            }
            catch (RemarshalException $rm)
            {
              // A remarshal request means the call must be sent again, so the loop retries.
              continue;
            }
          }
          catch (SystemException $sysEx)
          {
            throw Util.mapSystemException ($sysEx);
          }
          finally
          {
            // This runs on return and on throw alike, and in may still be null at this point.
            this._releaseReply (in);
          }
        }
        else
        {
          ServantObject $so = _servant_preinvoke ("_get_adaptationFactory", adaptationFactoryProviderClass != null ? adaptationFactoryProviderClass : (adaptationFactoryProviderClass = classForName ("com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider")));
          // When no local servant is available, the loop tries again.
          if ($so == null)
            continue;
          try
          {
            AdaptationFactoryProvider $self = (AdaptationFactoryProvider) $so.servant;
            AdaptationFactory $result = $self.getAdaptationFactory ();
            return (AdaptationFactory) Util.copyObject ($result, _orb ());
          }
          catch (Throwable $ex)
          {
            // The exception is copied as well, so local callers get the same isolation as remote
            // ones.
            Throwable $exCopy = (Throwable) Util.copyObject ($ex, _orb ());
            throw Util.wrapException ($exCopy);
          }
          finally
          {
            _servant_postinvoke ($so);
          }
        }
      }
    }
    catch (TransactionRolledbackException $trEx)
    {
      // This is caught before RemoteException because TransactionRolledbackException is a subclass
      // of it.
      throw new EJBTransactionRolledbackException (null, $trEx);
    }
    catch (RemoteException $remEx)
    {
      throw new EJBException ($remEx);
    }
  }

  static Class adaptationFactoryClass;
  static Class adaptationFactoryProviderClass;
  static Class classForName (String className)
  {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException ex) {
      // A missing class surfaces as an error rather than a checked exception.
      throw new NoClassDefFoundError (ex.getMessage ());
    }
  } // classForName
} // class _AdaptationFactoryProvider_Stub

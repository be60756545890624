/*
 * Client-side RMI-IIOP proxy for a remote filter tree item iterator: each method either sends a
 * request through the ORB or, when the target lives in the same process, calls the servant
 * directly. Both methods loop until one path completes. A RemarshalException, or a servant that
 * cannot be obtained locally, sends control back to the top to try again. On the local path,
 * results and exceptions are copied through the ORB so the caller never shares objects with the
 * servant, as it would not over the wire. The class fields cache Class objects looked up on first
 * use.
 */
package com.nokia.oss.desfis.filtif;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _FilterTreeItemValueIterator_Stub extends Stub
  implements FilterTreeItemValueIterator, Remote
{
  /**
   * Repository ids this stub reports through _ids; returned as a clone so callers cannot alter the
   * shared array.
   */
  private static final String[] _type_ids = { "RMI:com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator:0000000000000000" };
  static Class filterTreeItemValueArrayClass;
  static Class filterTreeItemValueIteratorClass;
  static Class removeExceptionClass;

  public String[] _ids()
  {
    return (String[])_type_ids.clone();
  }

  /**
   * Turns a missing class into NoClassDefFoundError, so the lazy lookups below need no
   * checked-exception handling.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public FilterTreeItemValue[] getNextFilterTreeItemValues(int count)
    throws RemoteException
  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream stream = null;
        try {
          OutputStream outputStream = _request("getNextFilterTreeItemValues", true);
          // Java int is written as a 32-bit IDL long, which the server reads as the count
          // argument.
          outputStream.write_long(count);
          stream = (InputStream)_invoke(outputStream);
          // The array Class is looked up once and cached; later calls reuse the field.
          Object values = stream.read_value(filterTreeItemValueArrayClass != null ? filterTreeItemValueArrayClass : (filterTreeItemValueArrayClass = classForName("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemValue;")));

          return (FilterTreeItemValue[])values;
        } catch (ApplicationException applicationException) {
          try {
            stream = (InputStream)applicationException.getInputStream();
            String exceptionId = stream.read_string();
            // No application exception is declared for this operation, so every reported id
            // becomes UnexpectedException.
            throw new UnexpectedException(exceptionId);
          } catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
          }
        }
        catch (RemarshalException remarshalException) {
          // retry the request
          continue;
        } catch (SystemException systemException) {
          throw Util.mapSystemException(systemException);
        } finally {
          // Runs on success, failure and retry alike, so the reply stream is released before the
          // loop repeats.
          _releaseReply(stream);
        }
      }
      ServantObject servantObject = _servant_preinvoke("getNextFilterTreeItemValues", filterTreeItemValueIteratorClass != null ? filterTreeItemValueIteratorClass : (filterTreeItemValueIteratorClass = classForName("com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator")));
      // No local servant available, for example if it moved, so loop again and re-check whether
      // the call must go remote.
      if (servantObject == null) {
        continue;
      }
      try
      {
        // The array is copied so the caller and servant do not share element objects.
        FilterTreeItemValue[] values = (FilterTreeItemValue[])Util.copyObject(((FilterTreeItemValueIterator)servantObject.servant).getNextFilterTreeItemValues(count), _orb());
        return values;
      }
      catch (Throwable thrown)
      {
        // The exception is copied for the same reason, then converted into the form the caller
        // receives.
        throw Util.wrapException((Throwable)Util.copyObject(thrown, _orb()));
      } finally {
        // Pairs with _servant_preinvoke on every exit, including exceptions.
        _servant_postinvoke(servantObject);
      }
    }
  }

  public void remove()
    throws RemoteException, RemoveException
  {
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream stream = null;
        try {
          OutputStream outputStream = _request("remove", true);
          _invoke(outputStream);

          return;
        } catch (ApplicationException applicationException) {
          try {
            stream = (InputStream)applicationException.getInputStream();
            String exceptionId = stream.read_string();
            // RemoveException is the only application exception this operation maps back to its
            // Java type.
            if (exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0"))
            {
              throw ((RemoveException)stream.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException"))));
            }

            // Any other repository id is reported as UnexpectedException carrying that id.
            throw new UnexpectedException(exceptionId);
          }
          catch (SystemException systemException) {
            throw Util.mapSystemException(systemException);
          }
        }
        catch (RemarshalException remarshalException) {
          // retry the request
          continue;
        } catch (SystemException systemException) {
          throw Util.mapSystemException(systemException);
        } finally {
          _releaseReply(stream);
        }
      }
      ServantObject servantObject = _servant_preinvoke("remove", filterTreeItemValueIteratorClass != null ? filterTreeItemValueIteratorClass : (filterTreeItemValueIteratorClass = classForName("com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator")));
      if (servantObject == null) {
        continue;
      }
      try
      {
        ((FilterTreeItemValueIterator)servantObject.servant).remove();
        return;
      }
      catch (Throwable thrown)
      {
        Throwable copied = (Throwable)Util.copyObject(thrown, _orb());
        // RemoveException is rethrown as-is, matching the remote path; everything else is wrapped.
        if ((copied instanceof RemoveException)) {
          throw ((RemoveException)copied);
        }

        throw Util.wrapException(copied);
      } finally {
        _servant_postinvoke(servantObject);
      }
    }
  }
}

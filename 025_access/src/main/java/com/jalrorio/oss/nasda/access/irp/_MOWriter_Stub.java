/*
 * Client-side RMI-IIOP proxy for the MOWriter remote interface, with six write operations that
 * add, update or remove managed objects singly or in bulk. Each method loops: when Util.isLocal
 * says the target lives in this ORB, it gets the servant through _servant_preinvoke, copies
 * arguments, results and exceptions with Util.copyObject, and releases it with
 * _servant_postinvoke. Otherwise it marshals a request, invokes it and reads the reply, turning
 * repository-id strings back into the declared checked exceptions. A null servant or a
 * RemarshalException restarts the loop. Remote failures leave as unchecked EJB exceptions, and the
 * Class objects used for unmarshalling are cached lazily in static fields.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.common.PartialFailureException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.List;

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

/**
 * Implements MOWriter by forwarding every call through the CORBA stub machinery inherited from
 * javax.rmi.CORBA.Stub rather than holding any state of its own beyond the cached Class fields.
 */
public class _MOWriter_Stub extends Stub implements MOWriter, Remote {

  /**
   * Sole repository id this proxy reports to the ORB for type checks and narrowing.
   */
  private static final String[] _type_ids = {
      "RMI:com.jalrorio.oss.nasda.access.irp.MOWriter:0000000000000000"
  };

  @Override
  public String[] _ids() {
    // A clone is returned so a caller that edits the array cannot change the id shared by every
    // instance.
    return _type_ids.clone();
  }

  /**
   * Returns the object the servant produced. On the local path that object is a copy, so later
   * changes by the servant are not seen by the caller.
   */
  @Override
  public ManagedObject addManagedObject(ManagedObject managedObject)
      throws DuplicateManagedObjectException, InvalidArgumentException
  {
    try {
      // The loop ends only by return or throw; a null servant or a RemarshalException sends
      // control back here to choose the path again.
      while (true) {
        // Util.isLocal is checked on every pass, so a retry can switch from the local path to the
        // remote one.
        if (Util.isLocal(this)) {
          // The MOWriter Class is loaded on first use and kept in a static field; every later call
          // reuses the cached value.
          ServantObject servantObject = _servant_preinvoke("addManagedObject",
              moWriterClass == null ? (moWriterClass = loadClass(
                  "com.jalrorio.oss.nasda.access.irp.MOWriter")) : moWriterClass);

          // A null servant means the ORB declined local dispatch for this call, so the loop
          // retries instead of dereferencing it.
          if (servantObject == null) {
            continue;
          }

          try {
            // The argument is copied so the servant works on its own instance, keeping the
            // pass-by-value behaviour a remote call would have.
            ManagedObject managedObject0 = (ManagedObject) Util.copyObject(managedObject, _orb());
            ManagedObject result = ((MOWriter) servantObject.servant).addManagedObject(
                managedObject0);
            // The result is copied back for the same reason, so caller and servant never share the
            // returned object.
            return (ManagedObject) Util.copyObject(result, _orb());
          } catch (Throwable e) {
            // The thrown exception is copied too, then matched against the two declared checked
            // types in turn.
            Throwable throwable = (Throwable) Util.copyObject(e, _orb());
            if (throwable instanceof DuplicateManagedObjectException) {
              throw (DuplicateManagedObjectException) throwable;
            }
            if (throwable instanceof InvalidArgumentException) {
              throw (InvalidArgumentException) throwable;
            }
            // Util.wrapException yields a RemoteException, which the outer catch below converts to
            // an EJBException, or to EJBTransactionRolledbackException for a rollback.
            throw Util.wrapException(throwable);
          } finally {
            // Runs whether the call returned or threw, so every successful preinvoke is paired
            // with one postinvoke.
            _servant_postinvoke(servantObject);
          }
        }

        // Starts null so the finally block can release the reply even when no reply stream was
        // obtained.
        InputStream inputStream = null;

        try {
          // The true flag asks for a response, which is needed here because a result is read back.
          OutputStream outputStream = (OutputStream) _request("addManagedObject", true);
          Util.writeAbstractObject(outputStream, managedObject);
          inputStream = (InputStream) _invoke(outputStream);
          // The result is unmarshalled as an abstract interface, using the cached ManagedObject
          // Class as the expected type.
          ManagedObject result = (ManagedObject) inputStream.read_abstract_interface(
              managedObjectClass == null ? (managedObjectClass = loadClass(
                  "com.jalrorio.oss.nasda.access.model.ManagedObject")) : managedObjectClass);
          return result;
        } catch (ApplicationException e) {
          try {
            // For a user exception the reply stream starts with the repository id, which must be
            // read before the exception value.
            inputStream = (InputStream) e.getInputStream();
            String exceptionId = inputStream.read_string();

            // Ids are compared exactly; only these two ids map to the declared exceptions of this
            // method.
            if (exceptionId.equals(
                "IDL:com/jalrorio/oss/nasda/access/irp/DuplicateManagedObjectEx:1.0")) {
              throw (DuplicateManagedObjectException) inputStream.read_value(
                  duplicateManagedObjectClass == null ? (duplicateManagedObjectClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.DuplicateManagedObjectException"))
                      : duplicateManagedObjectClass);
            }

            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
              throw (InvalidArgumentException) inputStream.read_value(
                  invalidArgumentClass == null ? (invalidArgumentClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))
                      : invalidArgumentClass);
            }

            // Any other id becomes UnexpectedException, a RemoteException, which the outer handler
            // then turns into an EJBException.
            throw new UnexpectedException(exceptionId);
          } catch (SystemException se) {
            // A CORBA system error raised while reading the exception is mapped to its
            // RemoteException form and handled by the outer catch.
            throw Util.mapSystemException(se);
          }
        } catch (RemarshalException e) {
          // continue
        } catch (SystemException e) {
          // System exceptions from the request or reply are mapped to RemoteException subtypes, so
          // a transaction rollback can reach the first outer catch.
          throw Util.mapSystemException(e);
        } finally {
          // Releases the reply stream on every exit from this attempt, including retries after
          // RemarshalException.
          _releaseReply(inputStream);
        }
      }
    } catch (TransactionRolledbackException e) {
      // TransactionRolledbackException subclasses RemoteException, so this catch must come before
      // the general one or it would never match.
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      // Every other remote failure leaves as an unchecked EJBException, since this method declares
      // no RemoteException.
      throw new EJBException(e);
    }
  }

  /**
   * Same local-or-remote loop as addManagedObject, but with no result and with
   * ManagedObjectNotFoundException as the first declared failure.
   */
  @Override
  public void updateManagedObject(ManagedObject managedObject)
      throws ManagedObjectNotFoundException, InvalidArgumentException
  {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("updateManagedObject",
              moWriterClass == null ? (moWriterClass = loadClass(
                  "com.jalrorio.oss.nasda.access.irp.MOWriter")) : moWriterClass);

          if (servantObject == null) {
            continue;
          }

          try {
            ManagedObject managedObject0 = (ManagedObject) Util.copyObject(managedObject, _orb());
            ((MOWriter) servantObject.servant).updateManagedObject(managedObject0);
            // No return value, so unlike addManagedObject nothing has to be copied back to the
            // caller.
            return;
          } catch (Throwable e) {
            Throwable throwable = (Throwable) Util.copyObject(e, _orb());
            if (throwable instanceof ManagedObjectNotFoundException) {
              throw (ManagedObjectNotFoundException) throwable;
            }
            if (throwable instanceof InvalidArgumentException) {
              throw (InvalidArgumentException) throwable;
            }
            throw Util.wrapException(throwable);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }

        InputStream inputStream = null;

        try {
          OutputStream outputStream = (OutputStream) _request("updateManagedObject", true);
          Util.writeAbstractObject(outputStream, managedObject);
          // The reply is never read, so inputStream stays null unless an ApplicationException
          // supplies a stream.
          _invoke(outputStream);
          return;
        } catch (ApplicationException e) {
          try {
            inputStream = (InputStream) e.getInputStream();
            String exceptionId = inputStream.read_string();

            // Maps the not-found id to ManagedObjectNotFoundException, read with the Class cached
            // in notFoundClass.
            if (exceptionId.equals(
                "IDL:com/jalrorio/oss/nasda/access/irp/ManagedObjectNotFoundEx:1.0")) {
              throw (ManagedObjectNotFoundException) inputStream.read_value(
                  notFoundClass == null ? (notFoundClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.ManagedObjectNotFoundException"))
                      : notFoundClass);
            }

            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
              throw (InvalidArgumentException) inputStream.read_value(
                  invalidArgumentClass == null ? (invalidArgumentClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))
                      : invalidArgumentClass);
            }

            // Unknown ids still end up as an EJBException through the outer RemoteException catch.
            throw new UnexpectedException(exceptionId);
          } catch (SystemException se) {
            throw Util.mapSystemException(se);
          }
        } catch (RemarshalException e) {
          // continue
        } catch (SystemException e) {
          throw Util.mapSystemException(e);
        } finally {
          _releaseReply(inputStream);
        }
      }
    } catch (TransactionRolledbackException e) {
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  /**
   * Removes the object identified by an MOLite, whose only declared failure is
   * InvalidArgumentException.
   */
  @Override
  public void removeManagedObject(MOLite moLite) throws InvalidArgumentException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("removeManagedObject",
              moWriterClass == null ? (moWriterClass = loadClass(
                  "com.jalrorio.oss.nasda.access.irp.MOWriter")) : moWriterClass);

          if (servantObject == null) {
            continue;
          }

          try {
            // The MOLite is copied like the full objects in the other methods, so the servant
            // cannot alter the caller's key.
            MOLite moLite0 = (MOLite) Util.copyObject(moLite, _orb());
            ((MOWriter) servantObject.servant).removeManagedObject(moLite0);
            return;
          } catch (Throwable e) {
            Throwable throwable = (Throwable) Util.copyObject(e, _orb());
            if (throwable instanceof InvalidArgumentException) {
              throw (InvalidArgumentException) throwable;
            }
            throw Util.wrapException(throwable);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }

        InputStream inputStream = null;

        try {
          OutputStream outputStream = (OutputStream) _request("removeManagedObject", true);
          Util.writeAbstractObject(outputStream, moLite);
          // A normal reply carries no data, so the stream returned by _invoke is discarded.
          _invoke(outputStream);
          return;
        } catch (ApplicationException e) {
          try {
            inputStream = (InputStream) e.getInputStream();
            String exceptionId = inputStream.read_string();

            // Only the invalid-argument id is recognised; any other id goes to UnexpectedException
            // below.
            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
              throw (InvalidArgumentException) inputStream.read_value(
                  invalidArgumentClass == null ? (invalidArgumentClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))
                      : invalidArgumentClass);
            }

            throw new UnexpectedException(exceptionId);
          } catch (SystemException se) {
            throw Util.mapSystemException(se);
          }
        } catch (RemarshalException e) {
          // continue
        } catch (SystemException e) {
          throw Util.mapSystemException(e);
        } finally {
          _releaseReply(inputStream);
        }
      }
    } catch (TransactionRolledbackException e) {
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  /**
   * Bulk add that returns a List from the servant; the list and the objects in it reach the caller
   * as copies on the local path.
   */
  @Override
  public List addManagedObjects(List managedObjects) throws InvalidArgumentException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("addManagedObjects",
              moWriterClass == null ? (moWriterClass = loadClass(
                  "com.jalrorio.oss.nasda.access.irp.MOWriter")) : moWriterClass);

          if (servantObject == null) {
            continue;
          }

          try {
            // The whole list is copied in one call, so the servant gets its own list and its own
            // element objects.
            List managedObjects0 = (List) Util.copyObject(managedObjects, _orb());
            List result = ((MOWriter) servantObject.servant).addManagedObjects(managedObjects0);
            // Copying the result keeps the returned list apart from any list the servant keeps.
            return (List) Util.copyObject(result, _orb());
          } catch (Throwable e) {
            Throwable throwable = (Throwable) Util.copyObject(e, _orb());
            if (throwable instanceof InvalidArgumentException) {
              throw (InvalidArgumentException) throwable;
            }
            throw Util.wrapException(throwable);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }

        InputStream inputStream = null;

        try {
          OutputStream outputStream = (OutputStream) _request("addManagedObjects", true);
          Util.writeAbstractObject(outputStream, managedObjects);
          inputStream = (InputStream) _invoke(outputStream);
          // The reply is read as an abstract interface typed by the cached java.util.List Class.
          List result = (List) inputStream.read_abstract_interface(
              listClass == null ? (listClass = loadClass(
                  "java.util.List")) : listClass);
          return result;
        } catch (ApplicationException e) {
          try {
            inputStream = (InputStream) e.getInputStream();
            String exceptionId = inputStream.read_string();

            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
              throw (InvalidArgumentException) inputStream.read_value(
                  invalidArgumentClass == null ? (invalidArgumentClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))
                      : invalidArgumentClass);
            }

            // Unrecognised ids surface as UnexpectedException carrying the id as its message.
            throw new UnexpectedException(exceptionId);
          } catch (SystemException se) {
            throw Util.mapSystemException(se);
          }
        } catch (RemarshalException e) {
          // Continue
        } catch (SystemException e) {
          throw Util.mapSystemException(e);
        } finally {
          _releaseReply(inputStream);
        }
      }
    } catch (TransactionRolledbackException e) {
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  /**
   * Bulk update that can report PartialFailureException in addition to InvalidArgumentException.
   */
  @Override
  public void updateManagedObjects(Collection managedObjects)
          throws PartialFailureException, InvalidArgumentException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("updateManagedObjects",
              moWriterClass == null ? (moWriterClass = loadClass(
                  "com.jalrorio.oss.nasda.access.irp.MOWriter")) : moWriterClass);

          if (servantObject == null) {
            continue;
          }

          try {
            // The collection is copied before the servant sees it, so the servant's changes stay
            // out of the caller's collection.
            Collection managedObjects0 = (Collection) Util.copyObject(managedObjects, _orb());
            ((MOWriter) servantObject.servant).updateManagedObjects(managedObjects0);
            return;
          } catch (Throwable e) {
            Throwable throwable = (Throwable) Util.copyObject(e, _orb());
            // PartialFailureException is checked first; the two types are tested separately, so
            // either one is rethrown unchanged.
            if (throwable instanceof PartialFailureException) {
              throw (PartialFailureException) throwable;
            }
            if (throwable instanceof InvalidArgumentException) {
              throw (InvalidArgumentException) throwable;
            }
            throw Util.wrapException(throwable);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }

        InputStream inputStream = null;

        try {
          OutputStream outputStream = (OutputStream) _request("updateManagedObjects", true);
          Util.writeAbstractObject(outputStream, managedObjects);
          _invoke(outputStream);
          return;
        } catch (ApplicationException e) {
          try {
            inputStream = (InputStream) e.getInputStream();
            String exceptionId = inputStream.read_string();

            // The PartialFailure id lives under the common package path, unlike the other ids,
            // which use the access irp path.
            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/common/PartialFailureEx:1.0")) {
              throw (PartialFailureException) inputStream.read_value(
                  partialFailureClass == null ? (partialFailureClass = loadClass(
                      "com.jalrorio.oss.nasda.common.PartialFailureException"))
                      : partialFailureClass);
            }

            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
              throw (InvalidArgumentException) inputStream.read_value(
                  invalidArgumentClass == null ? (invalidArgumentClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))
                      : invalidArgumentClass);
            }

            // Any id other than the two recognised ones falls through to UnexpectedException.
            throw new UnexpectedException(exceptionId);
          } catch (SystemException se) {
            throw Util.mapSystemException(se);
          }
        } catch (RemarshalException e) {
          // continue
        } catch (SystemException e) {
          throw Util.mapSystemException(e);
        } finally {
          _releaseReply(inputStream);
        }
      }
    } catch (TransactionRolledbackException e) {
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  /**
   * Bulk removal with the same failure contract as updateManagedObjects, PartialFailureException
   * or InvalidArgumentException.
   */
  @Override
  public void removeManagedObjects(Collection managedObjects)
          throws PartialFailureException, InvalidArgumentException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("removeManagedObjects",
              moWriterClass == null ? (moWriterClass = loadClass(
                  "com.jalrorio.oss.nasda.access.irp.MOWriter")) : moWriterClass);

          if (servantObject == null) {
            continue;
          }

          try {
            // The collection is copied so the servant cannot reorder or empty the caller's
            // collection.
            Collection managedObjects0 = (Collection) Util.copyObject(managedObjects, _orb());
            ((MOWriter) servantObject.servant).removeManagedObjects(managedObjects0);
            return;
          } catch (Throwable e) {
            Throwable throwable = (Throwable) Util.copyObject(e, _orb());
            if (throwable instanceof PartialFailureException) {
              throw (PartialFailureException) throwable;
            }
            if (throwable instanceof InvalidArgumentException) {
              throw (InvalidArgumentException) throwable;
            }
            throw Util.wrapException(throwable);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }

        InputStream inputStream = null;

        try {
          OutputStream outputStream = (OutputStream) _request("removeManagedObjects", true);
          Util.writeAbstractObject(outputStream, managedObjects);
          _invoke(outputStream);
          return;
        } catch (ApplicationException e) {
          try {
            inputStream = (InputStream) e.getInputStream();
            String exceptionId = inputStream.read_string();

            // Matched before the invalid-argument id, reading the value with the Class cached in
            // partialFailureClass.
            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/common/PartialFailureEx:1.0")) {
              throw (PartialFailureException) inputStream.read_value(
                  partialFailureClass == null ? (partialFailureClass = loadClass(
                      "com.jalrorio.oss.nasda.common.PartialFailureException"))
                      : partialFailureClass);
            }

            if (exceptionId.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
              throw (InvalidArgumentException) inputStream.read_value(
                  invalidArgumentClass == null ? (invalidArgumentClass = loadClass(
                      "com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))
                      : invalidArgumentClass);
            }

            // Unknown ids become UnexpectedException and then an EJBException at the outer
            // handler.
            throw new UnexpectedException(exceptionId);
          } catch (SystemException se) {
            throw Util.mapSystemException(se);
          }
        } catch (RemarshalException e) {
          // continue
        } catch (SystemException e) {
          throw Util.mapSystemException(e);
        } finally {
          _releaseReply(inputStream);
        }
      }
    } catch (TransactionRolledbackException e) {
      throw new EJBTransactionRolledbackException(null, e);
    } catch (RemoteException e) {
      throw new EJBException(e);
    }
  }

  /**
   * Resolves a class by name for the lazy caches. A ClassNotFoundException becomes
   * NoClassDefFoundError, an Error that none of the stub's catch clauses intercept, so it reaches
   * the caller.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Cached Class for ManagedObject results, null until the first remote addManagedObject reads a
   * reply.
   */
  static java.lang.Class managedObjectClass;
  /**
   * Cached Class for the duplicate-object exception, loaded only when that id arrives.
   */
  static java.lang.Class duplicateManagedObjectClass;
  /**
   * Shared by every method that can raise InvalidArgumentException, so it is loaded once for all
   * of them.
   */
  static java.lang.Class invalidArgumentClass;
  /**
   * Cached MOWriter Class passed to _servant_preinvoke on every local call.
   */
  static java.lang.Class moWriterClass;
  /**
   * Cached Class for ManagedObjectNotFoundException, used only by updateManagedObject.
   */
  static java.lang.Class notFoundClass;
  /**
   * Cached java.util.List Class used to read the result of addManagedObjects.
   */
  static java.lang.Class listClass;
  /**
   * Cached PartialFailureException Class shared by the two bulk update and remove methods.
   */
  static java.lang.Class partialFailureClass;
}

/*
 * Client-side RMI-IIOP stub for RelationshipService that runs updateAssociation and
 * removeAssociation either on a servant in the same process or as requests sent through the ORB.
 * Both methods follow the same loop. They try the local servant with copied arguments, fall back
 * to marshalling the arguments in parameter order, and retry on a remarshal request. Declared
 * DesktopServiceException failures are rethrown as they are; remote and system failures become
 * unchecked EJB exceptions. The static Class fields are filled by name on first use and shared by
 * both methods and all calls.
 */
package com.jalrorio.oss.mofd.relationshipservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.io.Serializable;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _RelationshipService_Stub extends Stub
  implements RelationshipService, Remote
{
  /**
   * The only id _ids() reports; it identifies the remote interface this stub stands for.
   */
  private static final String[] _type_ids = { "RMI:com.jalrorio.oss.mofd.relationshipservice.RelationshipService:0000000000000000" };
  static Class class$com$nsn$oss$fm$model$ObjectKey;
  static Class class$com$nsn$oss$fm$model$relationship$Type;
  static Class class$com$nsn$oss$desktop$service$exception$DesktopServiceException;
  static Class class$com$nsn$oss$mofd$relationshipservice$RelationshipService;

  /**
   * Wraps a failed lookup in NoClassDefFoundError so the inline field initialisers need no
   * checked-exception handling.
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

  /**
   * A clone, so callers cannot modify the shared static array.
   */
  public String[] _ids()
  {
    return (String[])_type_ids.clone();
  }

  /**
   * Returns only after the servant or the remote side finishes; on a remarshal request or a
   * missing local servant the whole call starts again.
   */
  public void updateAssociation(ObjectKey key, ObjectKey otherKey, Type type, boolean flag)
    throws DesktopServiceException
  {
    // the call is repeated when the ORB asks for the request to be remarshalled
    while (true)
      try
      {
        // Local path: skips marshalling when the target lives in this ORB.
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("updateAssociation", class$com$nsn$oss$mofd$relationshipservice$RelationshipService == null
            ? (class$com$nsn$oss$mofd$relationshipservice$RelationshipService = class$("com.jalrorio.oss.mofd.relationshipservice.RelationshipService"))
            : class$com$nsn$oss$mofd$relationshipservice$RelationshipService);
          // No servant was handed out, so the loop retries and may take the remote path instead.
          if (servantObject == null) {
            continue;
          }
          try
          {
            Object[] arguments = { key, otherKey, type };
            // Copying all three arguments in one call keeps sharing between them. For example, if
            // key and otherKey are the same object, copies[0] and copies[1] are the same copy, as
            // the servant would see after marshalling. The boolean flag needs no copy because it
            // is passed by value.
            Object[] copies = Util.copyObjects(arguments, _orb());
            // The parameters are reassigned so the servant works on copies and cannot change the
            // caller's objects.
            key = (ObjectKey)copies[0];
            otherKey = (ObjectKey)copies[1];
            type = (Type)copies[2];
            ((RelationshipService)servantObject.servant).updateAssociation(key, otherKey, type, flag);
            return;
          }
          catch (Throwable thrown) {
            // The exception is copied before rethrowing for the same isolation reason; any
            // undeclared throwable is handed to wrapException.
            Object copied = Util.copyObject(thrown, _orb());
            if ((copied instanceof DesktopServiceException)) {
              throw ((DesktopServiceException)copied);
            }
            throw Util.wrapException((Throwable)copied);
          } finally {
            // Releases the local dispatch whether the servant returned or threw.
            _servant_postinvoke(servantObject);
          }
        }

        InputStream in = null;
        try
        {
          try
          {
            // Remote path: the request expects a reply even though the method returns nothing, so
            // success, declared exceptions and system exceptions all come back.
            OutputStream out = (OutputStream)_request("updateAssociation", true);
            // The arguments are written in declaration order, key, otherKey, type, then flag,
            // which the receiving side reads in the same order; reordering these writes would
            // break that match.
            out.write_value((Serializable)key, class$com$nsn$oss$fm$model$ObjectKey == null
              ? (class$com$nsn$oss$fm$model$ObjectKey = class$("com.jalrorio.oss.fm.model.ObjectKey"))
              : class$com$nsn$oss$fm$model$ObjectKey);
            out.write_value((Serializable)otherKey, class$com$nsn$oss$fm$model$ObjectKey == null
              ? (class$com$nsn$oss$fm$model$ObjectKey = class$("com.jalrorio.oss.fm.model.ObjectKey"))
              : class$com$nsn$oss$fm$model$ObjectKey);
            out.write_value((Serializable)type, class$com$nsn$oss$fm$model$relationship$Type == null
              ? (class$com$nsn$oss$fm$model$relationship$Type = class$("com.jalrorio.oss.fm.model.relationship.Type"))
              : class$com$nsn$oss$fm$model$relationship$Type);
            // The primitive is written directly instead of as a value type.
            out.write_boolean(flag);
            in = (InputStream)_invoke(out);
            // A normal reply carries no result, so reaching here means success.
            return;
          } catch (ApplicationException applicationException) {
            in = (InputStream)applicationException.getInputStream();
            // The reply stream of a declared exception starts with its repository id.
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
              throw ((DesktopServiceException)in.read_value(class$com$nsn$oss$desktop$service$exception$DesktopServiceException == null
                ? (class$com$nsn$oss$desktop$service$exception$DesktopServiceException = class$("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))
                : class$com$nsn$oss$desktop$service$exception$DesktopServiceException));
            // This second id form, with _exception in its path, is read as the same
            // DesktopServiceException type.
            if (id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
              throw ((DesktopServiceException)in.read_value(class$com$nsn$oss$desktop$service$exception$DesktopServiceException == null
                ? (class$com$nsn$oss$desktop$service$exception$DesktopServiceException = class$("com.jalrorio.oss.desktop.service.exception.DesktopServiceException"))
                : class$com$nsn$oss$desktop$service$exception$DesktopServiceException));
            }
            // Any other id is an undeclared exception, raised as UnexpectedException and wrapped
            // in EJBException by the outer handler.
            throw new UnexpectedException(id);
          } catch (RemarshalException remarshalException) {
            // The request is rebuilt and sent again from the top of the loop.
            continue;
          }
        } catch (SystemException systemException) {
          // Maps a CORBA system exception to its RMI counterpart, which the outer catches then
          // turn into EJB exceptions.
          throw Util.mapSystemException(systemException);
        } finally {
          // Runs whether the call returned or threw; in may still be null if no reply stream was
          // obtained.
          _releaseReply(in);
        }
      } catch (TransactionRolledbackException transactionRolledbackException) {
        // This catch comes before the RemoteException one because TransactionRolledbackException
        // is a subclass, and it keeps the rollback visible to the caller.
        throw new EJBTransactionRolledbackException(null, transactionRolledbackException);
      } catch (RemoteException remoteException) {
        // Remote failures leave this stub as the unchecked EJBException, so the interface only
        // declares DesktopServiceException.
        throw new EJBException(remoteException);
      }
  }

  /**
   * Same loop as updateAssociation, with a single key and no second key.
   */
  public void removeAssociation(ObjectKey key, Type type, boolean flag)
    throws DesktopServiceException
  {
    // the call is repeated when the ORB asks for the request to be remarshalled
    while (true)
      try
      {
        if (Util.isLocal(this)) {
          ServantObject servantObject = _servant_preinvoke("removeAssociation", class$com$nsn$oss$mofd$relationshipservice$RelationshipService == null
            ? (class$com$nsn$oss$mofd$relationshipservice$RelationshipService = class$("com.jalrorio.oss.mofd.relationshipservice.RelationshipService"))
            : class$com$nsn$oss$mofd$relationshipservice$RelationshipService);
          if (servantObject == null) {
            continue;
          }
          try
          {
            // Only key and type are copied together; flag is a primitive and cannot be changed by
            // the servant.
            Object[] arguments = { key, type };
            Object[] copies = Util.copyObjects(arguments, _orb());
            key = (ObjectKey)copies[0];
            type = (Type)copies[1];
            ((RelationshipService)servantObject.servant).removeAssociation(key, type, flag);
            // Return after a local call ends the loop; the finally block still runs postinvoke.
            return;
          }
          catch (Throwable thrown) {
            // Only DesktopServiceException passes through as it is; other throwables are wrapped.
            Object copied = Util.copyObject(thrown, _orb());
            if ((copied instanceof DesktopServiceException)) {
              throw ((DesktopServiceException)copied);
            }
            throw Util.wrapException((Throwable)copied);
          } finally {
            _servant_postinvoke(servantObject);
          }
        }

        InputStream in = null;
        try
        {
          try
          {
            // The key, type and flag are written in parameter order, which the receiving side
            // reads in that sequence.
            OutputStream out = (OutputStream)_request("removeAssociation", true);
            out.write_value((Serializable)key, class$com$nsn$oss$fm$model$ObjectKey == null
              ? (class$com$nsn$oss$fm$model$ObjectKey = class$("com.jalrorio.oss.fm.model.ObjectKey"))
              : class$com$nsn$oss$fm$model$ObjectKey);
            out.write_value((Serializable)type, class$com$nsn$oss$fm$model$relationship$Type == null
              ? (class$com$nsn$oss$fm$model$relationship$Type = class$("com.jalrorio.oss.fm.model.relationship.Type"))
              : class$com$nsn$oss$fm$model$relationship$Type);
            out.write_boolean(flag);
            in = (InputStream)_invoke(out);
            // No return value to read; a normal reply means the removal finished without a
            // declared error.
            return;
          } catch (ApplicationException applicationException) {
            in = (InputStream)applicationException.getInputStream();
            // The repository id at the head of the exception stream decides how the rest is
            // unmarshalled.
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
            // An unrecognised id becomes UnexpectedException and then EJBException.
            throw new UnexpectedException(id);
          } catch (RemarshalException remarshalException) {
            // A remarshal request restarts the call, including the isLocal check.
            continue;
          }
        } catch (SystemException systemException) {
          // System exceptions are mapped to RMI exceptions for the handlers below.
          throw Util.mapSystemException(systemException);
        } finally {
          // The reply stream is released on every exit from the remote path.
          _releaseReply(in);
        }
      } catch (TransactionRolledbackException transactionRolledbackException) {
        // Caught first because it is a RemoteException subtype that needs its own rollback
        // exception.
        throw new EJBTransactionRolledbackException(null, transactionRolledbackException);
      } catch (RemoteException remoteException) {
        // All other remote failures surface as the unchecked EJBException.
        throw new EJBException(remoteException);
      }
  }
}

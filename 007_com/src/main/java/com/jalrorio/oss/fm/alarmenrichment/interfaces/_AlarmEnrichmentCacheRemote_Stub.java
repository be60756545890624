/*
 * Client-side proxy for the alarm enrichment cache's remote interface, speaking RMI over IIOP
 * through CORBA streams. Each of the five interface methods runs the same retry loop: when the
 * target lives in another ORB it marshals the arguments into a request, invokes it and unmarshals
 * the reply; when the servant is co-located it calls the servant directly on ORB copies of
 * arguments and results. A user exception carrying the cache exception's repository id is rebuilt
 * as that exception, and other failures are mapped to RMI exceptions and then rewrapped as
 * unchecked EJB exceptions. Class objects needed for unmarshalling are resolved by name once and
 * cached in static fields shared by all methods.
 */
package com.jalrorio.oss.fm.alarmenrichment.interfaces;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.Map;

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

/**
 * Extending the CORBA Stub base supplies _request, _invoke, _servant_preinvoke and _orb, which all
 * go through the delegate the ORB attaches to this instance.
 */
public class _AlarmEnrichmentCacheRemote_Stub extends Stub
  implements AlarmEnrichmentCacheRemote, Remote
{
  /**
   * Repository id of the remote interface; _ids hands it out so type checks on the object
   * reference can match this interface.
   */
  private static final String[] _type_ids = { "RMI:com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote:0000000000000000" };

  /**
   * Lazily filled caches of Class objects, assigned through loadClass on first use by whichever
   * method needs them and reused afterwards; null only means not loaded yet.
   */
  static Class alarmEnrichmentCacheExceptionClass = null; static Class alarmEnrichmentCacheRemoteClass = null; static Class typeClass = null; static Class collectionClass = null;
  /**
   * Same lazy cache for the result type of fetchAlarmEnrichmentData, left at the default null.
   */
  static Class alarmEnrichmentDataClass;

  public String[] _ids()
  {
    // Returns a clone so callers cannot alter the shared static array.
    return (String[])_type_ids.clone();
  }

  /**
   * Void operation: the remote path ignores the reply body and the local path returns right after
   * the servant call.
   */
  public void evictFromPrimaryCache(Collection alarmRelationshipIds) throws AlarmEnrichmentCacheException
  {
    try {
      // Loops only to retry: a RemarshalException on the remote path or a null servant on the
      // local path sends control back to re-check locality; every other outcome returns or throws.
      while (true) {
        // Util.isLocal asks the delegate whether the servant shares this ORB and process; if so
        // the call skips marshalling.
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            // Passing true requests a response, so _invoke waits for the reply and user exceptions
            // arrive as ApplicationException.
            OutputStream out = (OutputStream)_request("evictFromPrimaryCache", true);
            // The collection is written as an abstract interface value, letting the runtime choose
            // between object reference and serialized value for its actual class.
            Util.writeAbstractObject(out, alarmRelationshipIds);
            _invoke(out);

            return;
          }
          catch (ApplicationException ex)
          {
            in = (InputStream)ex.getInputStream();
            // A user-exception reply starts with the exception's repository id, which decides how
            // the rest of the stream is read.
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/fm/alarmenrichment/exceptions/AlarmEnrichmentCacheEx:1.0")) {
              // The cache exception is the only declared one, so its id alone is decoded back into
              // a checked exception; its class is cached on first use.
              throw ((AlarmEnrichmentCacheException)in.read_value(alarmEnrichmentCacheExceptionClass != null ? alarmEnrichmentCacheExceptionClass : (alarmEnrichmentCacheExceptionClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException"))));
            }
            // Any other id becomes UnexpectedException, a RemoteException, which the outer handler
            // turns into EJBException.
            throw new UnexpectedException(id);
          }
          catch (RemarshalException ex)
          {
            // retry the request
            continue;
          } catch (SystemException ex) {
            // Converts CORBA system exceptions to their RMI counterparts; a transaction rollback
            // therefore surfaces as TransactionRolledbackException and reaches the handler below.
            throw Util.mapSystemException(ex);
          }
          finally
          {
            // Returns the reply stream to the ORB on every exit; in stays null when no reply
            // stream was read.
            _releaseReply(in);
          }
        }
        else
        {
          // Asks for the co-located servant as an implementation of the remote interface; null
          // means it cannot serve this call locally, so the loop starts over.
          ServantObject so = _servant_preinvoke("evictFromPrimaryCache", alarmEnrichmentCacheRemoteClass != null ? alarmEnrichmentCacheRemoteClass : (alarmEnrichmentCacheRemoteClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote")));
          if (so == null)
            continue;
          try
          {
            // Copying through the ORB keeps pass-by-value behaviour, so the servant and the caller
            // never share the same collection.
            Object param = Util.copyObject(alarmRelationshipIds, _orb());
            ((AlarmEnrichmentCacheRemote)so.servant).evictFromPrimaryCache((Collection)param);
            return;
          }
          catch (Throwable ex)
          {
            // The exception is copied too, so the caller never holds the servant's own exception
            // object.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if ((exCopy instanceof AlarmEnrichmentCacheException)) {
              throw ((AlarmEnrichmentCacheException)exCopy);
            }
            // Any other throwable goes through Util.wrapException, which yields its client-side
            // form; a RemoteException result is rewrapped by the outer handler.
            throw Util.wrapException(exCopy);
          }
          finally
          {
            // Pairs with _servant_preinvoke and runs on every exit, including a thrown exception.
            _servant_postinvoke(so);
          }
        }
      }
    } catch (TransactionRolledbackException ex) {
      // Caught before RemoteException because TransactionRolledbackException extends it; swapping
      // the two handlers would turn rollbacks into a plain EJBException.
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      // Remaining remote faults leave as unchecked EJBException, so the declared cache exception
      // is the only checked one callers see.
      throw new EJBException(ex);
    }
  }

  /**
   * Sends a relationship type and a collection of ids and returns a collection read from the
   * reply, in contrast to the void evictions.
   */
  public Collection fetchRelationshipInfo(Type relationshipType, Collection listOfAlarmRelationshipIds)
    throws AlarmEnrichmentCacheException
  {
    try {
      while (true)
      {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream)_request("fetchRelationshipInfo", true);
            // The type is written as a value of its own class, so the argument must be
            // Serializable or the cast throws ClassCastException.
            out.write_value((Serializable)relationshipType, typeClass != null ? typeClass : (typeClass = loadClass("com.jalrorio.oss.fm.model.relationship.Type")));
            Util.writeAbstractObject(out, listOfAlarmRelationshipIds);
            in = (InputStream)_invoke(out);
            // The result is read with the same abstract interface rule used for the outgoing
            // collection, against the cached Collection class.
            Collection relationshipInfo = (Collection)in.read_abstract_interface(collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")));

            return relationshipInfo;
          }
          catch (ApplicationException ex)
          {
            in = (InputStream)ex.getInputStream();
            // Same user-exception decoding as the other operations; only the cache exception id is
            // recognised.
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/fm/alarmenrichment/exceptions/AlarmEnrichmentCacheEx:1.0")) {
              throw ((AlarmEnrichmentCacheException)in.read_value(alarmEnrichmentCacheExceptionClass != null ? alarmEnrichmentCacheExceptionClass : (alarmEnrichmentCacheExceptionClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException"))));
            }
            throw new UnexpectedException(id);
          }
          catch (RemarshalException ex)
          {
            // retry the request
            continue;
          } catch (SystemException ex) {
            // System exceptions map to RMI exceptions and then to EJB exceptions in the outer
            // handlers.
            throw Util.mapSystemException(ex);
          }
          finally
          {
            _releaseReply(in);
          }
        }
        else
        {
          // Local path: a null servant restarts the loop rather than failing.
          ServantObject so = _servant_preinvoke("fetchRelationshipInfo", alarmEnrichmentCacheRemoteClass != null ? alarmEnrichmentCacheRemoteClass : (alarmEnrichmentCacheRemoteClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote")));
          if (so == null) {
            continue;
          }
          try
          {
            // copyObjects copies both arguments in one call, which keeps any references shared
            // between them shared in the copies.
            Object[] param2 = Util.copyObjects(new Object[] { relationshipType, listOfAlarmRelationshipIds }, _orb());
            Object result = ((AlarmEnrichmentCacheRemote)so.servant).fetchRelationshipInfo((Type)param2[0], (Collection)param2[1]);
            // The servant's result is copied before returning so the caller gets its own instance.
            return (Collection)Util.copyObject(result, _orb());
          }
          catch (Throwable ex)
          {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if ((exCopy instanceof AlarmEnrichmentCacheException)) {
              throw ((AlarmEnrichmentCacheException)exCopy);
            }
            throw Util.wrapException(exCopy);
          }
          finally
          {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    }
  }

  /**
   * Same flow as evictFromPrimaryCache; only the operation name sent or called differs.
   */
  public void evictFromPrimaryAndSecondaryCaches(Collection alarmRelationshipIds) throws AlarmEnrichmentCacheException
  {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            // The operation string must match the name the server side dispatches on.
            OutputStream out = (OutputStream)_request("evictFromPrimaryAndSecondaryCaches", true);
            Util.writeAbstractObject(out, alarmRelationshipIds);
            _invoke(out);

            return;
          }
          catch (ApplicationException ex)
          {
            in = (InputStream)ex.getInputStream();
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/fm/alarmenrichment/exceptions/AlarmEnrichmentCacheEx:1.0")) {
              throw ((AlarmEnrichmentCacheException)in.read_value(alarmEnrichmentCacheExceptionClass != null ? alarmEnrichmentCacheExceptionClass : (alarmEnrichmentCacheExceptionClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException"))));
            }
            // Unknown exception ids again end as UnexpectedException, then EJBException.
            throw new UnexpectedException(id);
          }
          catch (RemarshalException ex)
          {
            // retry the request
            continue;
          } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
          }
          finally
          {
            _releaseReply(in);
          }
        }
        else
        {
          // The interface class is the same cached field every method uses for the local lookup.
          ServantObject so = _servant_preinvoke("evictFromPrimaryAndSecondaryCaches", alarmEnrichmentCacheRemoteClass != null ? alarmEnrichmentCacheRemoteClass : (alarmEnrichmentCacheRemoteClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote")));
          if (so == null)
            continue;
          try
          {
            // The ids are copied before the servant sees them, as in the primary eviction.
            Object param = Util.copyObject(alarmRelationshipIds, _orb());
            ((AlarmEnrichmentCacheRemote)so.servant).evictFromPrimaryAndSecondaryCaches((Collection)param);
            return;
          }
          catch (Throwable ex)
          {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if ((exCopy instanceof AlarmEnrichmentCacheException)) {
              throw ((AlarmEnrichmentCacheException)exCopy);
            }
            throw Util.wrapException(exCopy);
          }
          finally
          {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    }
  }

  /**
   * Takes a map rather than a collection; it is the only argument and travels as an abstract
   * value.
   */
  public void updateSecondaryCacheForNameChange(Map copyOfFullEntriesOfUpdatedRows) throws AlarmEnrichmentCacheException
  {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream)_request("updateSecondaryCacheForNameChange", true);
            // Written with the same abstract interface rule as the collection arguments.
            Util.writeAbstractObject(out, copyOfFullEntriesOfUpdatedRows);
            _invoke(out);

            return;
          }
          catch (ApplicationException ex)
          {
            in = (InputStream)ex.getInputStream();
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/fm/alarmenrichment/exceptions/AlarmEnrichmentCacheEx:1.0")) {
              throw ((AlarmEnrichmentCacheException)in.read_value(alarmEnrichmentCacheExceptionClass != null ? alarmEnrichmentCacheExceptionClass : (alarmEnrichmentCacheExceptionClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException"))));
            }
            // Unknown exception ids end as UnexpectedException, then EJBException.
            throw new UnexpectedException(id);
          }
          catch (RemarshalException ex)
          {
            // retry the request
            continue;
          } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
          }
          finally
          {
            _releaseReply(in);
          }
        }
        else
        {
          ServantObject so = _servant_preinvoke("updateSecondaryCacheForNameChange", alarmEnrichmentCacheRemoteClass != null ? alarmEnrichmentCacheRemoteClass : (alarmEnrichmentCacheRemoteClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote")));
          if (so == null)
            continue;
          try
          {
            // The map is copied, so changes the servant makes to it do not reach the caller's map.
            Object param = Util.copyObject(copyOfFullEntriesOfUpdatedRows, _orb());
            ((AlarmEnrichmentCacheRemote)so.servant).updateSecondaryCacheForNameChange((Map)param);
            return;
          }
          catch (Throwable ex)
          {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if ((exCopy instanceof AlarmEnrichmentCacheException)) {
              throw ((AlarmEnrichmentCacheException)exCopy);
            }
            throw Util.wrapException(exCopy);
          }
          finally
          {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    }
  }

  /**
   * Same argument layout as fetchRelationshipInfo, type first and ids second, but the reply is
   * read as AlarmEnrichmentData.
   */
  public AlarmEnrichmentData fetchAlarmEnrichmentData(Type relationshipType, Collection alarmRelationshipIds) throws AlarmEnrichmentCacheException
  {
    try {
      while (true)
      {
        if (!Util.isLocal(this)) {
          InputStream in = null;
          try {
            OutputStream out = (OutputStream)_request("fetchAlarmEnrichmentData", true);
            // The type must be Serializable to be written as a value; it shares the typeClass
            // cache with fetchRelationshipInfo.
            out.write_value((Serializable)relationshipType, typeClass != null ? typeClass : (typeClass = loadClass("com.jalrorio.oss.fm.model.relationship.Type")));
            Util.writeAbstractObject(out, alarmRelationshipIds);
            in = (InputStream)_invoke(out);
            // Uses its own cached class field, filled on the first successful remote call of this
            // method.
            AlarmEnrichmentData enrichmentData = (AlarmEnrichmentData)in.read_abstract_interface(alarmEnrichmentDataClass != null ? alarmEnrichmentDataClass : (alarmEnrichmentDataClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData")));

            return enrichmentData;
          }
          catch (ApplicationException ex)
          {
            in = (InputStream)ex.getInputStream();
            String id = in.read_string();
            if (id.equals("IDL:com/jalrorio/oss/fm/alarmenrichment/exceptions/AlarmEnrichmentCacheEx:1.0")) {
              throw ((AlarmEnrichmentCacheException)in.read_value(alarmEnrichmentCacheExceptionClass != null ? alarmEnrichmentCacheExceptionClass : (alarmEnrichmentCacheExceptionClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException"))));
            }
            throw new UnexpectedException(id);
          }
          catch (RemarshalException ex)
          {
            // retry the request
            continue;
          } catch (SystemException ex) {
            // CORBA system exceptions are mapped the same way as in the other operations.
            throw Util.mapSystemException(ex);
          }
          finally
          {
            _releaseReply(in);
          }
        }
        else
        {
          ServantObject so = _servant_preinvoke("fetchAlarmEnrichmentData", alarmEnrichmentCacheRemoteClass != null ? alarmEnrichmentCacheRemoteClass : (alarmEnrichmentCacheRemoteClass = loadClass("com.jalrorio.oss.fm.alarmenrichment.interfaces.AlarmEnrichmentCacheRemote")));
          if (so == null) {
            continue;
          }
          try
          {
            // Both arguments are copied together so any aliasing between them is preserved.
            Object[] param2 = Util.copyObjects(new Object[] { relationshipType, alarmRelationshipIds }, _orb());
            Object result = ((AlarmEnrichmentCacheRemote)so.servant).fetchAlarmEnrichmentData((Type)param2[0], (Collection)param2[1]);
            // The returned enrichment data is copied before reaching the caller.
            return (AlarmEnrichmentData)Util.copyObject(result, _orb());
          }
          catch (Throwable ex)
          {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            if ((exCopy instanceof AlarmEnrichmentCacheException)) {
              throw ((AlarmEnrichmentCacheException)exCopy);
            }
            throw Util.wrapException(exCopy);
          }
          finally
          {
            _servant_postinvoke(so);
          }
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    }
  }

  /**
   * Resolves a class by name through Class.forName with this class's loader; a missing class
   * becomes NoClassDefFoundError, an unchecked Error, so the callers need no checked handling.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

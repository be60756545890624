/*
 * Client-side proxy for the MetadataProvider interface that carries each call either over IIOP to
 * a remote object or directly to a servant in the same VM. Every interface method runs the same
 * retry loop. When Util.isLocal reports a remote target, the loop marshals the arguments into a
 * request, invokes it, and unmarshals either the result or a DesktopServiceException. Otherwise it
 * asks the ORB for the local servant, calls it with copied arguments and returns a copied result.
 * CORBA system exceptions become RemoteExceptions, which the loop's outer handlers turn into
 * EJBException, or into EJBTransactionRolledbackException when a transaction was rolled back; the
 * static Class fields are shared by all methods and filled lazily through loadClass.
 */
package com.jalrorio.oss.desktop.service.fm;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
 * Extends the portable Stub base, whose delegate supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke and _servant_postinvoke; implementing Remote marks instances as RMI remote
 * references.
 */
public class _MetadataProvider_Stub
  extends Stub
  implements MetadataProvider, Remote
{
  /**
   * The single repository id this stub reports to the ORB; _ids hands out a clone, so callers of
   * _ids cannot alter this shared array.
   */
  private static final String[] _type_ids = { "RMI:com.jalrorio.oss.desktop.service.fm.MetadataProvider:0000000000000000" };
  /**
   * These Class fields serve as marshalling hints. Each starts null and is filled on first use by
   * the conditional loadClass expression at its use site, after which every method reuses the
   * cached value. With no lock, two threads may both load the same name, each storing the
   * Class.forName result.
   */
  static Class collectionClass;
  static Class desktopServiceExceptionClass;
  /**
   * The interface that _servant_preinvoke checks a local servant against in every method.
   */
  static Class metadataProviderClass;
  static Class stringClass;
  static Class objectClassDefKeyClass;
  static Class mapClass;
  static Class setClass;
  static Class localeClass;
  static Class objectClassDefClass;

  public String[] _ids()
  {
    // Returns a copy so the ORB or any other caller gets its own array while the static one keeps
    // its content.
    return (String[])_type_ids.clone();
  }

  /**
   * Fetches the node collection. With no arguments, the remote branch sends an empty request body,
   * and the local branch has nothing to copy in, only the result to copy out.
   */
  public Collection getNodes()
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      // Reset on every pass. It holds either the normal reply or the exception reply, whichever
      // the finally block below must hand back to the ORB.
      InputStream localInputStream = null;
      try
      {
        // Util.isLocal asks the stub's delegate whether the target lives in this VM. It can throw
        // RemoteException, which the outer catch turns into EJBException. The remote branch always
        // returns, throws or continues, so the servant code after it runs only for local targets.
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              // The true flag asks _request for a reply. _invoke sends the request and returns the
              // reply stream, or throws ApplicationException for a declared exception and
              // RemarshalException when the ORB wants the request sent again.
              localInputStream = (InputStream)_invoke(_request("getNodes", true));
              // Collection is an interface, so the result is read as an abstract interface, which
              // can carry either a value or an object reference; the class argument is the cached
              // hint.
              Collection localCollection = (Collection)localInputStream.read_abstract_interface(collectionClass == null ? (collectionClass = loadClass("java.util.Collection")) : collectionClass);
              return localCollection;
            }
            catch (ApplicationException localApplicationException)
            {
              // The reply stream of a user exception begins with the exception's repository id.
              // Reassigning localInputStream makes the finally block release this stream instead.
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              // Two repository ids, differing only in one package segment, are both accepted and
              // both unmarshalled as DesktopServiceException, so a server reporting either
              // spelling reaches the caller as the declared checked exception.
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              // Any other id lands here. For example, a reply naming some undeclared exception
              // becomes UnexpectedException(id), which is a RemoteException, so the outer handler
              // rethrows it wrapped in an EJBException.
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              // Starts the loop over with a fresh request; the finally block below still runs
              // before the next pass begins.
              continue;
            }
          }
          catch (SystemException localSystemException) {
            // mapSystemException converts the CORBA SystemException into a RemoteException, a
            // TransactionRolledbackException for a rolled-back transaction, which the outer
            // handlers then catch and convert.
            throw Util.mapSystemException(localSystemException);
          } finally {
            // Runs on return, throw and continue alike, so the reply buffer of this pass goes back
            // to the ORB on every exit.
            _releaseReply(localInputStream);
          }
        }
        // Local path: asks the ORB for the servant behind this reference, naming the operation and
        // the interface the servant must implement.
        ServantObject servantObject = _servant_preinvoke("getNodes", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);
        // A null servant means the local shortcut cannot be used right now, so the loop starts
        // over and checks Util.isLocal again.
        if (servantObject == null)
          continue;
        try
        {
          // The call goes straight to the servant object in this VM, with no marshalling.
          Collection localCollection = ((MetadataProvider)servantObject.servant).getNodes();
          // The result is copied through the ORB before it is returned, so the caller gets
          // pass-by-value behaviour like the remote path and cannot change the servant's own
          // collection.
          return (Collection)Util.copyObject(localCollection, _orb());
        }
        catch (Throwable throwable)
        {
          // Exceptions are copied too, so the caller never holds the servant's exception object; a
          // copied DesktopServiceException is rethrown as itself because the interface declares
          // it.
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          // Anything else is turned by wrapException into its client-side form. A RemoteException
          // produced this way is caught by the outer handlers exactly like a remote failure.
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          // Pairs with the successful _servant_preinvoke above. It sits after the null check, so
          // it runs only when a servant was actually obtained.
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        // This handler must come before the RemoteException one, its superclass, or it would be
        // unreachable. The rolled-back cause is kept inside the EJB exception, which gets no
        // message of its own.
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        // Every other RemoteException, including UnexpectedException and whatever
        // mapSystemException returned, leaves as the unchecked EJBException, so the method
        // signature needs no RemoteException.
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Looks up a key for a string argument. The string goes out and the key comes back as values,
   * and the local path hands the string over without copying it.
   */
  public ObjectClassDefKey getObjectClassDefKey(String paramString)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      // Left unassigned because it is only set and used inside the remote branch of a single pass.
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              // Arguments must be written after _request opens the stream and before _invoke sends
              // it, in the order the server reads them.
              localOutputStream = (OutputStream)_request("getObjectClassDefKey", true);

              localOutputStream.write_value(paramString, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);

              localInputStream = (InputStream)_invoke(localOutputStream);
              // The key is read with read_value, the same value encoding used when keys are sent
              // as arguments in the methods below, not as an abstract interface.
              ObjectClassDefKey localObjectClassDefKey = (ObjectClassDefKey)localInputStream.read_value(objectClassDefKeyClass == null ? (objectClassDefKeyClass = loadClass("com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey")) : objectClassDefKeyClass);
              return localObjectClassDefKey;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getObjectClassDefKey", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);
        if (servantObject == null)
          continue;
        try
        {
          // The string argument is passed uncopied; java.lang.String is immutable, so sharing it
          // lets no change flow between caller and servant.
          ObjectClassDefKey localObjectClassDefKey = ((MetadataProvider)servantObject.servant).getObjectClassDefKey(paramString);
          // Only the returned key is copied for the caller.
          return (ObjectClassDefKey)Util.copyObject(localObjectClassDefKey, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Sends a set and a map and receives a map. Both arguments are interface-typed, so they are
   * marshalled as abstract objects rather than plain values.
   */
  public Map getObjectClassDefKeys(Set paramSet, Map paramMap)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localOutputStream = (OutputStream)_request("getObjectClassDefKeys", true);
              // writeAbstractObject writes each argument as either an object reference or a value;
              // the set goes first, then the map, matching the parameter order.
              Util.writeAbstractObject(localOutputStream, paramSet);
              Util.writeAbstractObject(localOutputStream, paramMap);
              localInputStream = (InputStream)_invoke(localOutputStream);
              // The returned map is read as an abstract interface, the same way the results of the
              // other collection-returning methods are read.
              Map localMap = (Map)localInputStream.read_abstract_interface(mapClass == null ? (mapClass = loadClass("java.util.Map")) : mapClass);
              return localMap;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getObjectClassDefKeys", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);

        if (servantObject == null)
          continue;
        try
        {
          // Both arguments are copied in one copyObjects call, which keeps any object reachable
          // from both the set and the map shared within the copies, as two separate copies would
          // not.
          Object[] copiedArgs = Util.copyObjects(new Object[] { paramSet, paramMap }, _orb());

          // The copies come back in argument order: index 0 is the set and index 1 the map.
          Set localSet = (Set)copiedArgs[0];
          Map localMap = (Map)copiedArgs[1];
          // The servant sees only the copies, so changes it makes to them do not reach the
          // caller's set or map.
          Map localMap2 = ((MetadataProvider)servantObject.servant).getObjectClassDefKeys(localSet, localMap);
          return (Map)Util.copyObject(localMap2, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Sends one key and receives the set of child definitions.
   */
  public Set getChildClassDefs(ObjectClassDefKey paramObjectClassDefKey)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localOutputStream = (OutputStream)_request("getChildClassDefs", true);

              // write_value takes a Serializable, so the key is cast to it. A key object that does
              // not implement Serializable fails here with ClassCastException before anything is
              // sent.
              localOutputStream.write_value((Serializable)paramObjectClassDefKey, objectClassDefKeyClass == null ? (objectClassDefKeyClass = loadClass("com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey")) : objectClassDefKeyClass);

              localInputStream = (InputStream)_invoke(localOutputStream);
              Set localSet = (Set)localInputStream.read_abstract_interface(setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
              return localSet;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getChildClassDefs", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);

        if (servantObject == null)
          continue;
        try
        {
          // The key is copied before the servant sees it, so the servant cannot alter the caller's
          // key object.
          ObjectClassDefKey localObjectClassDefKey = (ObjectClassDefKey)Util.copyObject(paramObjectClassDefKey, _orb());
          Set localSet = ((MetadataProvider)servantObject.servant).getChildClassDefs(localObjectClassDefKey);
          return (Set)Util.copyObject(localSet, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Sends a string and receives a set. Like getObjectClassDefKey, it passes the string to a local
   * servant without copying it.
   */
  public Set getFMClassReleases(String paramString)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localOutputStream = (OutputStream)_request("getFMClassReleases", true);

              // The String class hint makes write_value marshal the argument as a value type.
              localOutputStream.write_value(paramString, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);

              localInputStream = (InputStream)_invoke(localOutputStream);
              Set localSet = (Set)localInputStream.read_abstract_interface(setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
              return localSet;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getFMClassReleases", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);

        if (servantObject == null)
          continue;
        try
        {
          Set localSet = ((MetadataProvider)servantObject.servant).getFMClassReleases(paramString);
          // The returned set is copied so the caller cannot reach the servant's own set.
          return (Set)Util.copyObject(localSet, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Takes no arguments, so the request is opened and sent in one expression, as in getNodes, and
   * only the returned set is copied locally.
   */
  public Set getRootClassDefs()
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localInputStream = (InputStream)_invoke(_request("getRootClassDefs", true));
              Set localSet = (Set)localInputStream.read_abstract_interface(setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
              return localSet;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getRootClassDefs", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);
        if (servantObject == null)
          continue;
        try
        {
          Set localSet = ((MetadataProvider)servantObject.servant).getRootClassDefs();
          return (Set)Util.copyObject(localSet, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * One of two overloads. Its operation name carries a double-underscore suffix so the server can
   * tell it apart from the Locale overload.
   */
  public Set getAllClassDefs()
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              // The local path below passes this same operation name to _servant_preinvoke, so
              // both paths address the same overload.
              localInputStream = (InputStream)_invoke(_request("getAllClassDefs__", true));
              Set localSet = (Set)localInputStream.read_abstract_interface(setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
              return localSet;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getAllClassDefs__", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);
        if (servantObject == null)
          continue;
        try
        {
          Set localSet = ((MetadataProvider)servantObject.servant).getAllClassDefs();
          return (Set)Util.copyObject(localSet, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Overload that adds a Locale. Its operation name appends the argument type to the base name,
   * which keeps it distinct from the no-argument form.
   */
  public Set getAllClassDefs(Locale paramLocale)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localOutputStream = (OutputStream)_request("getAllClassDefs__java_util_Locale", true);

              // The Locale is written as a value, with the cached java.util.Locale class as its
              // hint.
              localOutputStream.write_value(paramLocale, localeClass == null ? (localeClass = loadClass("java.util.Locale")) : localeClass);

              localInputStream = (InputStream)_invoke(localOutputStream);
              Set localSet = (Set)localInputStream.read_abstract_interface(setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
              return localSet;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getAllClassDefs__java_util_Locale", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);

        if (servantObject == null)
          continue;
        try
        {
          // Unlike the string arguments in other methods, the Locale is copied before the servant
          // receives it.
          Locale localLocale = (Locale)Util.copyObject(paramLocale, _orb());
          Set localSet = ((MetadataProvider)servantObject.servant).getAllClassDefs(localLocale);
          return (Set)Util.copyObject(localSet, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Mirror of getChildClassDefs in the parent direction: the same key argument and set result,
   * under a different operation name.
   */
  public Set getParentClassDefs(ObjectClassDefKey paramObjectClassDefKey)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localOutputStream = (OutputStream)_request("getParentClassDefs", true);

              localOutputStream.write_value((Serializable)paramObjectClassDefKey, objectClassDefKeyClass == null ? (objectClassDefKeyClass = loadClass("com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey")) : objectClassDefKeyClass);

              localInputStream = (InputStream)_invoke(localOutputStream);
              Set localSet = (Set)localInputStream.read_abstract_interface(setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
              return localSet;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getParentClassDefs", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);

        if (servantObject == null)
          continue;
        try
        {
          // The key is copied first, so whatever the servant does with it leaves the caller's key
          // untouched.
          ObjectClassDefKey localObjectClassDefKey = (ObjectClassDefKey)Util.copyObject(paramObjectClassDefKey, _orb());
          Set localSet = ((MetadataProvider)servantObject.servant).getParentClassDefs(localObjectClassDefKey);
          return (Set)Util.copyObject(localSet, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        } finally {
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Fetches one class definition for a key. The key goes out as a value, while the definition
   * comes back as an abstract interface.
   */
  public ObjectClassDef getObjectClassDef(ObjectClassDefKey paramObjectClassDefKey)
    throws DesktopServiceException
  {
    // loop again on remarshal or when no local servant is available
    for (;;)
    {
      OutputStream localOutputStream;
      InputStream localInputStream = null;
      try
      {
        if (!Util.isLocal(this))
        {
          try
          {
            try
            {
              localOutputStream = (OutputStream)_request("getObjectClassDef", true);

              localOutputStream.write_value((Serializable)paramObjectClassDefKey, objectClassDefKeyClass == null ? (objectClassDefKeyClass = loadClass("com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey")) : objectClassDefKeyClass);

              localInputStream = (InputStream)_invoke(localOutputStream);
              // Unlike ObjectClassDefKey, the definition is read with read_abstract_interface, so
              // the reply may hold either a value or an object reference.
              ObjectClassDef localObjectClassDef = (ObjectClassDef)localInputStream.read_abstract_interface(objectClassDefClass == null ? (objectClassDefClass = loadClass("com.jalrorio.oss.fm.model.metadata.ObjectClassDef")) : objectClassDefClass);
              return localObjectClassDef;
            }
            catch (ApplicationException localApplicationException)
            {
              localInputStream = (InputStream)localApplicationException.getInputStream();
              String exceptionId = localInputStream.read_string();

              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              if (exceptionId.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0")) {
                throw ((DesktopServiceException)localInputStream.read_value(desktopServiceExceptionClass == null ? (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")) : desktopServiceExceptionClass));
              }
              throw new UnexpectedException(exceptionId);
            }
            catch (RemarshalException localRemarshalException)
            {
              continue;
            }
          }
          catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        ServantObject servantObject = _servant_preinvoke("getObjectClassDef", metadataProviderClass == null ? (metadataProviderClass = loadClass("com.jalrorio.oss.desktop.service.fm.MetadataProvider")) : metadataProviderClass);

        if (servantObject == null)
          continue;
        try
        {
          ObjectClassDefKey localObjectClassDefKey = (ObjectClassDefKey)Util.copyObject(paramObjectClassDefKey, _orb());
          ObjectClassDef localObjectClassDef = ((MetadataProvider)servantObject.servant).getObjectClassDef(localObjectClassDefKey);
          // Copied before returning, like every local result in this class.
          return (ObjectClassDef)Util.copyObject(localObjectClassDef, _orb());
        }
        catch (Throwable throwable)
        {
          Object copiedException = Util.copyObject(throwable, _orb());
          if ((copiedException instanceof DesktopServiceException)) {
            throw ((DesktopServiceException)copiedException);
          }
          throw Util.wrapException((Throwable)copiedException);
        }
        finally
        {
          // Runs only after the copied result has been built, because the return expression is
          // evaluated before the finally block.
          _servant_postinvoke(servantObject);
        }
      }
      catch (TransactionRolledbackException localTransactionRolledbackException) {
        throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
      } catch (RemoteException localRemoteException) {
        throw new EJBException(localRemoteException);
      }
    }
  }

  /**
   * Resolves a class by name for the lazy hint fields, using Class.forName with this class's
   * loader.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      // ClassNotFoundException is turned into an unchecked NoClassDefFoundError with the same
      // message, so the inline hint expressions need no try block, and a missing class aborts the
      // call instead of leaving a null hint.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}

/*
 * Client-side RMI-IIOP stub that forwards triggerUpload either over the ORB or straight to a
 * servant in the same process. For a remote target it marshals the map into a request, invokes it,
 * and turns exceptions in the reply back into TopologyUploadException or UnexpectedException. For
 * a local servant it copies the argument and any thrown exception through the ORB around the call.
 * Class objects needed for unmarshalling and local dispatch are loaded on first use and cached in
 * static fields, and remote failures reach callers as EJB runtime exceptions.
 */
package com.jalrorio.oss.topologyupload.interfaces;

import com.jalrorio.oss.topologyupload.exception.TopologyUploadException;

import java.rmi.Remote;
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _TopologyUploadWrapperIF_Stub extends Stub
  implements TopologyUploadWrapperIF, Remote
{
  /**
   * Repository id handed to the ORB by _ids to name the remote interface.
   */
  private static final String[] _type_ids = { "RMI:com.jalrorio.oss.topologyupload.interfaces.TopologyUploadWrapperIF:0000000000000000" };
  /**
   * Filled on first use by loadClass; a concurrent first use may load twice but always gets the
   * same Class.
   */
  static Class classTopologyUploadException;
  static Class classTopologyUploadWrapperIF;

  public String[] _ids()
  {
    try
    {
      // Returns a clone so callers cannot alter the shared id array.
      return (String[])_type_ids.clone(); } catch (Throwable ex) {
      throw rethrow_exception(ex);
    }
  }

  public void triggerUpload(Map map) throws TopologyUploadException
  {
    try
    {
      // Retried after a remarshal request or when no local servant is available
      while (true) {
        if (!Util.isLocal(this)) {
          InputStream localInputStream = null;
          try {
            try {
              OutputStream localOutputStream = null;
              localOutputStream = (OutputStream)_request("triggerUpload", true);
              Util.writeAbstractObject(localOutputStream, map);
              _invoke(localOutputStream);
              // An application exception reply carries the exception's repository id as its first
              // string, then the value.
              return; } catch (ApplicationException localApplicationException) { localInputStream = (InputStream)localApplicationException.getInputStream();
              Object exceptionId = localInputStream.read_string();

              // Both accepted ids unmarshal into the same TopologyUploadException class.
              if (((String)exceptionId).equals("IDL:com/jalrorio/oss/topologyupload/exception/TopologyUploadEx:1.0")) {
                throw ((TopologyUploadException)localInputStream.read_value(classTopologyUploadException != null ? classTopologyUploadException : (classTopologyUploadException = loadClass("com.jalrorio.oss.topologyupload.exception.TopologyUploadException"))));
              }
              if (((String)exceptionId).equals("IDL:com/jalrorio/oss/topologyupload/_exception/TopologyUploadEx:1.0")) {
                throw ((TopologyUploadException)localInputStream.read_value(classTopologyUploadException != null ? classTopologyUploadException : (classTopologyUploadException = loadClass("com.jalrorio.oss.topologyupload.exception.TopologyUploadException"))));
              }
              // Any other id becomes UnexpectedException, a RemoteException, which the outer catch
              // wraps in EJBException.
              throw new UnexpectedException((String)exceptionId); } catch (RemarshalException localRemarshalException) {
              continue;
            }
          } catch (SystemException localSystemException) { throw Util.mapSystemException(localSystemException);
          } finally {
            // Null when the call returned normally; otherwise frees the reply stream read above.
            _releaseReply(localInputStream);
          }
        }
        else {
          // A null result means local dispatch is not possible right now, so the loop goes round
          // and tries again.
          ServantObject localServantObject = _servant_preinvoke("triggerUpload", classTopologyUploadWrapperIF != null ? classTopologyUploadWrapperIF : (classTopologyUploadWrapperIF = loadClass("com.jalrorio.oss.topologyupload.interfaces.TopologyUploadWrapperIF")));
          if (localServantObject != null) {
            try {
              // Copying keeps pass-by-value semantics, so the servant cannot change the caller's
              // map.
              Map mapCopy = (Map)Util.copyObject(map, _orb());
              ((TopologyUploadWrapperIF)localServantObject.servant).triggerUpload(mapCopy);
            } catch (Throwable localThrowable) {
                // The exception is copied too, so the caller shares no objects with the servant;
                // only the declared type is rethrown as is.
                Object copiedThrowable = Util.copyObject(localThrowable, _orb());
                if ((copiedThrowable instanceof TopologyUploadException)) {
                    throw ((TopologyUploadException)copiedThrowable);
                }
              // Other throwables are mapped by Util into remote or unchecked exceptions.
              throw Util.wrapException((Throwable)copiedThrowable);
            } finally {
              _servant_postinvoke(localServantObject);
            }
            return;
          }
        }
      }
    } catch (TransactionRolledbackException localTransactionRolledbackException) {
      // A rolled-back transaction reaches EJB callers as EJBTransactionRolledbackException rather
      // than a plain EJBException.
      throw new EJBTransactionRolledbackException(null, localTransactionRolledbackException);
    } catch (RemoteException localRemoteException) {
      throw new EJBException(localRemoteException);
    }
  }

  static Class loadClass(String className) {
    try {
      // A missing class is fatal and surfaces as NoClassDefFoundError, not a checked exception.
      return Class.forName(className); } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow_exception(Throwable thrown) throws T {
    // Erasure makes this cast unchecked, so checked throwables escape; the return type lets
    // callers write throw.
    throw (T) thrown;
  }
}

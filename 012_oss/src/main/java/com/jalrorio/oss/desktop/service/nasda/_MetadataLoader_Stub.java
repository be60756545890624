/*
 * A client-side proxy for MetadataLoader. Each call goes either over IIOP to a remote object or,
 * when the target is co-located, straight to the local servant. Both business methods share one
 * retry loop. The remote branch marshals arguments, invokes, and unmarshals the reply or a
 * declared exception. The local branch copies arguments and results through the ORB so the call
 * keeps by-value semantics. Class objects needed for unmarshalling are resolved lazily into static
 * fields, and RemoteExceptions leave as EJB runtime exceptions.
 */
package com.jalrorio.oss.desktop.service.nasda;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Set;

import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;

public class _MetadataLoader_Stub extends javax.rmi.CORBA.Stub implements com.jalrorio.oss.desktop.service.nasda.MetadataLoader, java.rmi.Remote
{
  /**
   * The repository id returned by _ids(), which the ORB uses to match this stub to the remote
   * interface type.
   */
  private static final String[] _type_ids = {
  	"RMI:com.jalrorio.oss.desktop.service.nasda.MetadataLoader:0000000000000000"
  };

  public java.util.List getLicenseStatus(java.util.List licenseKeys) throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
  {
    try
    {
     // The loop exists only for retries: a RemarshalException or a null servant returns control to
     // the top, where the local/remote check is made again. Every other path returns or throws.
     while (true)
     {
       if (!Util.isLocal(this)) 
       {
          // in starts as null, so if a failure happens before any reply stream exists, the finally
          // block hands null to _releaseReply.
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try
          {
           try
           {
             // true requests a response, and the operation string must match the name the server
             // dispatches on.
             org.omg.CORBA_2_3.portable.OutputStream out =(org.omg.CORBA_2_3.portable.OutputStream)_request("getLicenseStatus", true);

             // licenseKeys is written as an abstract object because List is an interface, so the
             // receiver can decode either a value or an object reference.
             Util.writeAbstractObject((org.omg.CORBA.portable.OutputStream)out, licenseKeys);

             in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);

             // The Class for java.util.List is resolved on first use and cached in listClass for
             // later calls.
             java.util.List _result = (java.util.List)in.read_abstract_interface(listClass != null ? listClass: (listClass = loadClass("java.util.List")));

             return _result;
           }
           catch(org.omg.CORBA.portable.ApplicationException e)
           {
             in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
             // A user-exception reply begins with its repository id, which must be read before the
             // exception body.
             String _id = in.read_string();

             // This id and the one in the next branch both decode into DesktopServiceException, so
             // either spelling reaches the caller as the declared exception.
             if(_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
             {
               throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass: (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));

             }
             else if(_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
             {
               throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass: (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));

             }
          
             // Any id not declared by this interface becomes UnexpectedException, which the outer
             // handler turns into an EJBException.
             throw new UnexpectedException(_id);
           }
           catch(org.omg.CORBA.portable.RemarshalException e)
           {
             // retry the request
             continue;
           }
          }
          catch(SystemException e)
          {
            // The mapped RemoteException is caught by the outer handlers, which rethrow it as an
            // EJB exception.
            throw Util.mapSystemException(e);
          }
          finally
          {
            // This runs on return, throw and continue alike, so each attempt releases its reply
            // before the next one starts.
            _releaseReply(in);
          }
      }
    else 
    {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLicenseStatus", (metadataLoaderClass != null ? metadataLoaderClass: (metadataLoaderClass = loadClass("com.jalrorio.oss.desktop.service.nasda.MetadataLoader"))));

      // A null servant means local dispatch is not available right now, so the loop retries and
      // checks isLocal again.
      if(_so == null)
        continue;

      try
      {
        // RMI/IDL servant
        java.util.List copy_of_licenseKeys = (java.util.List)Util.copyObject(licenseKeys, this._orb());

        // Both the argument and the result are copied, so if the servant changes its list of keys,
        // the caller's list does not change.
        java.util.List _result_1 = (java.util.List)Util.copyObject(((com.jalrorio.oss.desktop.service.nasda.MetadataLoader)_so.servant).getLicenseStatus(copy_of_licenseKeys), this._orb());

        return _result_1;

      }
      catch(Throwable ex)
      {
        // The exception is copied for the same by-value reason. A copy that is not a
        // DesktopServiceException is passed through Util.wrapException and rethrown.
        java.lang.Object exCopy = Util.copyObject(ex, this._orb());
        if(exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
          throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)exCopy;

        else
          throw Util.wrapException((Throwable)exCopy );

      }
      finally
      {
        // This pairs with _servant_preinvoke and runs after both a return and a throw.
        _servant_postinvoke(_so);
      }
    }
     }
    }
    catch(TransactionRolledbackException e){
          throw new javax.ejb.EJBTransactionRolledbackException(null, e);
    }
    catch(RemoteException e){
          // Any other RemoteException, including UnexpectedException, leaves as an unchecked
          // EJBException, so DesktopServiceException is the only checked exception callers see.
          throw new javax.ejb.EJBException(e);
    }
  }

  /**
   * This follows the same flow as getLicenseStatus, but with no arguments: the request carries
   * only the operation name, and the local branch copies only the returned set.
   */
  public Set getAllClassDefs() throws com.jalrorio.oss.desktop.service.exception.DesktopServiceException
  {
    try
    {
     while (true)
     {
       if (!Util.isLocal(this)) 
       {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try
          {
           try
           {
             org.omg.CORBA_2_3.portable.OutputStream out =(org.omg.CORBA_2_3.portable.OutputStream)_request("getAllClassDefs", true);

             in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);

             java.util.Set _result = (java.util.Set)in.read_abstract_interface(setClass != null ? setClass: (setClass = loadClass("java.util.Set")));

             return _result;
           }
           catch(org.omg.CORBA.portable.ApplicationException e)
           {
             in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
             String _id = in.read_string();

             if(_id.equals("IDL:com/jalrorio/oss/desktop/service/exception/DesktopServiceEx:1.0"))
             {
               throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass: (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));

             }
             else if(_id.equals("IDL:com/jalrorio/oss/desktop/service/_exception/DesktopServiceEx:1.0"))
             {
               throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)in.read_value(desktopServiceExceptionClass != null ? desktopServiceExceptionClass: (desktopServiceExceptionClass = loadClass("com.jalrorio.oss.desktop.service.exception.DesktopServiceException")));

             }
          
             throw new UnexpectedException(_id);
           }
           catch(org.omg.CORBA.portable.RemarshalException e)
           {
             // retry the request
             continue;
           }
          }
          catch(SystemException e)
          {
            throw Util.mapSystemException(e);
          }
          finally
          {
            _releaseReply(in);
          }
      }
    else 
    {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllClassDefs", (metadataLoaderClass != null ? metadataLoaderClass: (metadataLoaderClass = loadClass("com.jalrorio.oss.desktop.service.nasda.MetadataLoader"))));

      if(_so == null)
        continue;

      try
      {
        // RMI/IDL servant
        java.util.Set _result_2 = (java.util.Set)Util.copyObject(((com.jalrorio.oss.desktop.service.nasda.MetadataLoader)_so.servant).getAllClassDefs(), this._orb());

        return _result_2;

      }
      catch(Throwable ex)
      {
        java.lang.Object exCopy = Util.copyObject(ex, this._orb());
        if(exCopy instanceof com.jalrorio.oss.desktop.service.exception.DesktopServiceException)
          throw (com.jalrorio.oss.desktop.service.exception.DesktopServiceException)exCopy;

        else
          throw Util.wrapException((Throwable)exCopy );

      }
      finally
      {
        _servant_postinvoke(_so);
      }
    }
     }
    }
    catch(TransactionRolledbackException e){
          throw new javax.ejb.EJBTransactionRolledbackException(null, e);
    }
    catch(RemoteException e){
          throw new javax.ejb.EJBException(e);
    }
  }

  // Type strings for this class
  public String[] _ids()
  {
    // A clone is returned so callers cannot alter the shared static array.
    return (String[]) _type_ids.clone();
  }


   /**
    * This is used by every lazy lookup. A missing class becomes NoClassDefFoundError, an Error,
    * which the EJB exception mapping below does not catch.
    */
   static Class loadClass(String className) 
    {
      try {
          return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

    /**
     * These cache fields start as null and are filled on first use without locking, so concurrent
     * first calls may each run Class.forName and store the result.
     */
    static Class listClass;

  static Class desktopServiceExceptionClass;

  static Class metadataLoaderClass;

  static Class setClass;

}

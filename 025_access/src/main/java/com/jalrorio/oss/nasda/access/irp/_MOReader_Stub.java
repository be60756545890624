/*
 * Client-side RMI-IIOP proxy for MOReader that either sends each call to a remote object over
 * CORBA streams or, when the ORB reports the target is in the same process, calls the servant
 * directly with copied arguments and results. Each method loops until it returns or throws. A
 * RemarshalException, or a null servant from preinvoke, sends control back to the top of the loop.
 * The declared InvalidArgumentException reaches the caller unchanged; other remote failures become
 * EJB exceptions. Class objects needed for unmarshalling are loaded on first use and cached in
 * static fields shared by both methods.
 */
package com.jalrorio.oss.nasda.access.irp;

public class _MOReader_Stub extends javax.rmi.CORBA.Stub implements com.jalrorio.oss.nasda.access.irp.MOReader, java.rmi.Remote
{
  /**
   * Repository IDs the ORB uses to identify the interface this proxy stands for.
   */
  private static final java.lang.String[] _type_ids = {
    "RMI:com.jalrorio.oss.nasda.access.irp.MOReader:0000000000000000"
  };

  public java.lang.String[] _ids()
  {
    // Cloned so a caller cannot alter the shared static array.
    return (java.lang.String[])_type_ids.clone();
  }

  public com.jalrorio.oss.nasda.access.model.ManagedObject getManagedObject(com.jalrorio.oss.nasda.access.model.MOLite handle)
    throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException
  {
    try {
      // Runs again after a remarshal request, or when the local servant is not available, instead
      // of failing.
      while (true) {
        // When the target is local, the code after this block calls the servant in-process without
        // marshalling.
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
            // The true flag asks for a reply, since a result is expected.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getManagedObject", true);
            // Written as an abstract object, so the handle can travel as a value or as a remote
            // reference.
            javax.rmi.CORBA.Util.writeAbstractObject(out, handle);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            // The Class is resolved once and kept in the static field for later calls.
            com.jalrorio.oss.nasda.access.model.ManagedObject $result = (com.jalrorio.oss.nasda.access.model.ManagedObject)in.read_abstract_interface(managedObjectClass != null ? managedObjectClass : (managedObjectClass = loadClass("com.jalrorio.oss.nasda.access.model.ManagedObject")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException aex) {
            try {
              in = (org.omg.CORBA_2_3.portable.InputStream)aex.getInputStream();
              // A user exception reply begins with the repository ID of the thrown exception.
              java.lang.String id = in.read_string();
              // Only this ID is decoded into the declared exception; any other ID becomes an
              // UnexpectedException carrying that ID.
              if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
                throw 
                  ((com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
              }
              throw 
                new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException sex) {
              // The RemoteException from mapSystemException is converted by the outer handlers
              // into an EJB exception.
              throw javax.rmi.CORBA.Util.mapSystemException(sex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException rex) {
            // the request is sent again
          } catch (org.omg.CORBA.SystemException sex) {
            throw javax.rmi.CORBA.Util.mapSystemException(sex);
          }
          finally
          {
            // Releases the reply stream on every exit, including when no reply was received and in
            // is still null.
            _releaseReply(in);
          }
          // Reached only after a RemarshalException, which retries the whole call.
          continue;
        }org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getManagedObject", moReaderClass != null ? moReaderClass : (moReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.MOReader")));
        // No servant is available for local dispatch, so the loop checks isLocal again and may
        // take the remote path.
        if (so == null) {
          continue;
        }try
        {
          // The argument is copied so the servant cannot change the caller's object, which keeps
          // the same by-value behaviour as a remote call.
          com.jalrorio.oss.nasda.access.model.MOLite handle_copy = (com.jalrorio.oss.nasda.access.model.MOLite)javax.rmi.CORBA.Util.copyObject(handle, _orb());
          com.jalrorio.oss.nasda.access.irp.MOReader servant = (com.jalrorio.oss.nasda.access.irp.MOReader)so.servant;
          // The result is copied too, so the caller and the servant never share it.
          com.jalrorio.oss.nasda.access.model.ManagedObject $result = (com.jalrorio.oss.nasda.access.model.ManagedObject)javax.rmi.CORBA.Util.copyObject(servant.getManagedObject(handle_copy), _orb());
          return $result;
        } catch (java.lang.Throwable ex) {
          // The exception is copied before it is checked. The declared type is rethrown as is, and
          // everything else goes through wrapException.
          java.lang.Object exCopy = javax.rmi.CORBA.Util.copyObject(ex, _orb());
          if ((exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)) {
            throw ((com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy);
          }
          throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)exCopy);
        } finally {
          // Pairs with _servant_preinvoke on every path out of the try.
          _servant_postinvoke(so);
        }
      }
    } catch (javax.transaction.TransactionRolledbackException e) {
      // Checked before RemoteException because TransactionRolledbackException is a subclass of it.
      throw new javax.ejb.EJBTransactionRolledbackException(null, e);
    } catch (java.rmi.RemoteException e) {
      // Any other RemoteException, including ones mapped from CORBA system exceptions, becomes an
      // unchecked EJBException.
      throw new javax.ejb.EJBException(e);
    }
  }

  /**
   * Uses the same protocol as getManagedObject; the list of handles is marshalled as a single
   * abstract object.
   */
  public java.util.List getManagedObjects(java.util.List hl)
    throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException
  {
    try {
      while (true)
      {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getManagedObjects", true);
            javax.rmi.CORBA.Util.writeAbstractObject(out, hl);
            in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
            // The reply is read back as one List value.
            java.util.List $result = (java.util.List)in.read_abstract_interface(listClass != null ? listClass : (listClass = loadClass("java.util.List")));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException aex) {
            try {
              in = (org.omg.CORBA_2_3.portable.InputStream)aex.getInputStream();
              java.lang.String id = in.read_string();
              if (id.equals("IDL:com/jalrorio/oss/nasda/access/irp/InvalidArgumentEx:1.0")) {
                throw 
                  ((com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)in.read_value(invalidArgumentExceptionClass != null ? invalidArgumentExceptionClass : (invalidArgumentExceptionClass = loadClass("com.jalrorio.oss.nasda.access.irp.InvalidArgumentException"))));
              }
              throw 
                new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException sex) {
              throw javax.rmi.CORBA.Util.mapSystemException(sex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException rex) {
            // the request is sent again
          } catch (org.omg.CORBA.SystemException sex) {
            throw javax.rmi.CORBA.Util.mapSystemException(sex);
          }
          finally
          {
            _releaseReply(in);
          }
          continue;
        }org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getManagedObjects", moReaderClass != null ? moReaderClass : (moReaderClass = loadClass("com.jalrorio.oss.nasda.access.irp.MOReader")));
        if (so == null)
          continue;
        try
        {
          // The whole list is copied before the servant sees it.
          java.util.List hl_copy = (java.util.List)javax.rmi.CORBA.Util.copyObject(hl, _orb());
          com.jalrorio.oss.nasda.access.irp.MOReader servant = (com.jalrorio.oss.nasda.access.irp.MOReader)so.servant;
          java.util.List $result = (java.util.List)javax.rmi.CORBA.Util.copyObject(servant.getManagedObjects(hl_copy), _orb());
          return $result;
        } catch (java.lang.Throwable ex) {
          java.lang.Object exCopy = javax.rmi.CORBA.Util.copyObject(ex, _orb());
          if ((exCopy instanceof com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)) {
            throw ((com.jalrorio.oss.nasda.access.irp.InvalidArgumentException)exCopy);
          }
          throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)exCopy);
        } finally {
          _servant_postinvoke(so);
        }
      }
    } catch (javax.transaction.TransactionRolledbackException e) {
      throw new javax.ejb.EJBTransactionRolledbackException(null, e);
    } catch (java.rmi.RemoteException e) {
      throw new javax.ejb.EJBException(e);
    }
  }

  /**
   * Cached Class objects, null until a call first needs them.
   */
  static java.lang.Class managedObjectClass;
  static java.lang.Class invalidArgumentExceptionClass;
  static java.lang.Class moReaderClass;
  static java.lang.Class listClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
   * Error rather than a checked exception.
   */
  static java.lang.Class loadClass(java.lang.String className)
  {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}

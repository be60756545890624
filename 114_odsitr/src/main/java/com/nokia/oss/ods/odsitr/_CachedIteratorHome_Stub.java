/*
 * Forwards calls on the CachedIteratorHome interface to a remote or co-located home object over
 * RMI-IIOP. Each method loops: when the stub is not local it marshals the arguments into a
 * request, invokes it and unmarshals the reply, mapping declared application exceptions and CORBA
 * system exceptions to Java exceptions. Otherwise it asks for the local servant and calls it
 * directly, using ORB copies of any arguments, results and exceptions. A RemarshalException or a
 * null servant restarts the loop, and the static Class fields are filled lazily through className
 * and shared by all methods.
 */
package com.nokia.oss.ods.odsitr;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// RMI-IIOP stub for the CachedIteratorHome interface

public class _CachedIteratorHome_Stub extends Stub implements CachedIteratorHome {

  /**
   * Repository ids returned by _ids, listing the home interface ahead of the EJBHome interface it
   * extends.
   */
  private static final String [] typeIds = {
        "RMI:com.nokia.oss.ods.odsitr.CachedIteratorHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
  };
  public String[] _ids () {
    // Returns a clone so callers cannot change the shared static array.
    return (String[])typeIds.clone ();
  }

  /**
   * Loads a class by name, turning ClassNotFoundException into an unchecked NoClassDefFoundError
   * so the stub methods need not declare it.
   */
  static Class className (String s) {
    try {
      return Class.forName (s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError (ex.getMessage ());
    }
  }
  /**
   * Class objects used as marshalling and preinvoke type hints; each starts null and is set
   * through className the first time a method needs it, e.g. stringClass on the first remote
   * create.
   */
  static Class removeExceptionClass;
  static Class ejbHomeClass;
  static Class ejbMetaDataClass;
  static Class homeHandleClass;
  static Class stringClass;
  static Class statementGeneratorClass;
  static Class serializerClass;
  static Class cachedIteratorClass;
  static Class createExceptionClass;
  static Class cachedIteratorHomeClass;


  // Begin implementation of home interface

  public CachedIterator create (String query, com.nokia.oss.ods.odssql.SQLStatementGenerator generator, com.nokia.oss.ods.odssql.SQLResultSetSerializer serializer)
          throws
          CreateException,
          java.rmi.RemoteException {

    // Retried when the request has to be remarshalled or no local servant is available
    while (true) {
      // Remote path, taken when the stub's delegate does not report the target as co-located in
      // this process.
      if (!Util.isLocal(this)) {
        InputStream _in = null;
        try {
          try {
            // The true flag asks for a reply; the three arguments are written as values in
            // declaration order, which the server reads back in the same order.
            OutputStream _out = (OutputStream)_request("create", true);
            _out.write_value(query, (stringClass != null) ? stringClass : (stringClass = className("java.lang.String")));
	    _out.write_value(generator, (statementGeneratorClass != null) ? statementGeneratorClass : (statementGeneratorClass = className("com.nokia.oss.ods.odssql.SQLStatementGenerator")));
	    _out.write_value(serializer, (serializerClass != null) ? serializerClass : (serializerClass = className("com.nokia.oss.ods.odssql.SQLResultSetSerializer")));
            _in     = (InputStream)_invoke (_out);
            // The result is read as an object reference rather than a value, so the caller gets a
            // stub for the remote iterator.
            return (CachedIterator)_in.read_Object((cachedIteratorClass != null) ? cachedIteratorClass : (cachedIteratorClass = className("com.nokia.oss.ods.odsitr.CachedIterator")));
          } catch (ApplicationException ex) {
            // A declared exception arrives as a reply whose stream starts with its repository id;
            // only the CreateException id is unmarshalled as such, and any other id becomes
            // UnexpectedException.
            _in = (InputStream)ex.getInputStream ();
            String reason = _in.read_string ();
            if (reason.equals("IDL:javax/ejb/CreateEx:1.0"))
              throw (CreateException)_in.read_value((createExceptionClass != null) ? createExceptionClass : (createExceptionClass = className("javax.ejb.CreateException")));
            else
              throw new UnexpectedException (reason);
          } catch (RemarshalException ex) {
            // The ORB asked for the request to be sent again, e.g. after a location forward, so
            // the loop rebuilds it from the start.
            continue;
          } finally {
            // Runs on every exit; _in is still null when the call failed before any reply stream
            // was obtained.
            _releaseReply (_in);
          }
        } catch (SystemException ex) {
          // CORBA system exceptions are turned into RemoteException subclasses by the standard
          // RMI-IIOP mapping.
          throw Util.mapSystemException (ex);
        }
      }
      // Local path: the call returns null when the servant cannot be used in-process, and the loop
      // then retries, possibly down the remote path.
      ServantObject        _so = _servant_preinvoke("create",
          (cachedIteratorHomeClass != null) ? cachedIteratorHomeClass : (cachedIteratorHomeClass = className("com.nokia.oss.ods.odsitr.CachedIteratorHome")));
      if (_so == null)
        continue;
      try {
          // The arguments are copied through the ORB in one call, so the servant sees
          // pass-by-value semantics, and references shared among the three stay shared in the
          // copies.
          Object []        _args     = Util.copyObjects (new Object[] {query, generator, serializer}, _orb ());
          String query_copy = (String)_args[0];
          com.nokia.oss.ods.odssql.SQLStatementGenerator generator_copy = (com.nokia.oss.ods.odssql.SQLStatementGenerator)_args[1];
          com.nokia.oss.ods.odssql.SQLResultSetSerializer serializer_copy = (com.nokia.oss.ods.odssql.SQLResultSetSerializer)_args[2];
          // The result is copied too, so the caller and the servant never share the returned
          // object.
          return (CachedIterator) Util.copyObject(
              ((CachedIteratorHome)_so.servant).create(query_copy,generator_copy,serializer_copy),
              _orb ());
      } catch (Throwable ex) {
          // Exceptions are copied as well; a CreateException is rethrown as it is, and anything
          // else goes through wrapException.
          Throwable exCopy = (Throwable) Util.copyObject (ex, _orb ());
          if (exCopy instanceof CreateException)
             throw (CreateException) exCopy;
          throw Util.wrapException (exCopy);
      } finally {
           // Pairs with every non-null _servant_preinvoke, including when the servant throws.
           _servant_postinvoke (_so);
      }
    }
  }

  // End implementation of home interface

  // Implementation of methods from EJBHome interface

  public EJBMetaData getEJBMetaData() throws RemoteException {

    // Same remote-then-local loop as create, with no arguments and no declared exception besides
    // RemoteException.
    while (true) {
      if (!Util.isLocal(this)) {
        InputStream _in = null;
        try {
          try {
            // Operation name for the EJBMetaData property getter.
            org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBMetaData", true);
            _in     = (InputStream)_invoke (_out);

            // EJBMetaData is read as a value type.
            return (EJBMetaData)_in.read_value((ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = className("javax.ejb.EJBMetaData")));
          } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream ();
            String reason = _in.read_string ();
            // No application exception is declared here, so any reason string becomes
            // UnexpectedException.
            throw new UnexpectedException (reason);
          } catch (RemarshalException ex) {
            continue;
          } finally {
            _releaseReply (_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException (ex);
        }
      }
      // The preinvoke type hint is EJBHome because this method belongs to that interface.
      ServantObject        _so = _servant_preinvoke("_get_EJBMetaData",
          (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = className("javax.ejb.EJBHome")));
      if (_so == null)
        continue;
      try {
          return (EJBMetaData) Util.copyObject(
              ((EJBHome)_so.servant).getEJBMetaData(),
              _orb ());
      } catch (Throwable ex) {
          Throwable exCopy = (Throwable) Util.copyObject (ex, _orb ());
          throw Util.wrapException (exCopy);
      } finally {
           _servant_postinvoke (_so);
      }
    }
  }

  /**
   * Same loop again; it differs from getEJBMetaData only in the operation name and in how the
   * result is read.
   */
  public HomeHandle getHomeHandle() throws RemoteException {

    while (true) {
      if (!Util.isLocal(this)) {
        InputStream _in = null;
        try {
          try {
            org.omg.CORBA.portable.OutputStream _out = _request("_get_homeHandle", true);
            _in     = (InputStream)_invoke (_out);

            // HomeHandle is read as an abstract interface, so the reply may carry either an object
            // reference or a value.
            return (HomeHandle)_in.read_abstract_interface((homeHandleClass != null) ? homeHandleClass : (homeHandleClass = className("javax.ejb.HomeHandle")));
          } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream ();
            String reason = _in.read_string ();
            throw new UnexpectedException (reason);
          } catch (RemarshalException ex) {
            continue;
          } finally {
            _releaseReply (_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException (ex);
        }
      }
      ServantObject        _so = _servant_preinvoke("_get_homeHandle",
          (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = className("javax.ejb.EJBHome")));
      if (_so == null)
        continue;
      try {
          return (HomeHandle) Util.copyObject(
              ((EJBHome)_so.servant).getHomeHandle(),
              _orb ());
      } catch (Throwable ex) {
          Throwable exCopy = (Throwable) Util.copyObject (ex, _orb ());
          throw Util.wrapException (exCopy);
      } finally {
           _servant_postinvoke (_so);
      }
    }
  }

  /**
   * Remote operation names carry the parameter type because remove is overloaded.
   */
  public void remove(Handle handle) throws RemoteException, RemoveException {

    while (true) {
      if (!Util.isLocal(this)) {
        InputStream _in = null;
        try {
          try {
            org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
            // The handle is written as an abstract interface, matching how the server reads it.
            Util.writeAbstractObject(_out, handle);

            // No reply body is read on success, so _in stays null for _releaseReply.
            _invoke (_out);
            return;
          } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream ();
            String reason = _in.read_string ();
            // Only the RemoveException id is unmarshalled; any other id becomes
            // UnexpectedException.
            if (reason.equals("IDL:javax/ejb/RemoveEx:1.0"))
              throw (RemoveException)_in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = className("javax.ejb.RemoveException")));
            else
              throw new UnexpectedException (reason);
          } catch (RemarshalException ex) {
            continue;
          } finally {
            _releaseReply (_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException (ex);
        }
      }
      ServantObject        _so = _servant_preinvoke("remove__javax_ejb_Handle",
          (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = className("javax.ejb.EJBHome")));
      if (_so == null)
        continue;
      try {
          // The handle is copied before the local call, and a RemoveException from the servant is
          // rethrown unchanged.
          Handle handle_copy = (Handle) Util.copyObject (handle, _orb ());
          ((EJBHome)_so.servant).remove(handle_copy);
          return;
      } catch (Throwable ex) {
          Throwable exCopy = (Throwable) Util.copyObject (ex, _orb ());
          if (exCopy instanceof RemoveException)
              throw (RemoveException) exCopy;
          throw Util.wrapException (exCopy);
      } finally {
           _servant_postinvoke (_so);
      }
    }
  }

  /**
   * Same loop as the Handle overload, with the operation name and argument encoding changed for an
   * Object parameter.
   */
  public void remove(Object obj) throws RemoteException, RemoveException {

    while (true) {
      if (!Util.isLocal(this)) {
        InputStream _in = null;
        try {
          try {
            org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
            // An Object parameter travels as a CORBA any that also carries its runtime type.
            Util.writeAny(_out, obj);

            _invoke (_out);
            return;
          } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream ();
            String reason = _in.read_string ();
            if (reason.equals("IDL:javax/ejb/RemoveEx:1.0"))
              throw (RemoveException)_in.read_value((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = className("javax.ejb.RemoveException")));
            else
              throw new UnexpectedException (reason);
          } catch (RemarshalException ex) {
            continue;
          } finally {
            _releaseReply (_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException (ex);
        }
      }
      ServantObject        _so = _servant_preinvoke("remove__java_lang_Object",
          (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = className("javax.ejb.EJBHome")));
      if (_so == null)
        continue;
      try {
          // The local call gets a copy of obj, as in the Handle overload.
          Object obj_copy = Util.copyObject (obj, _orb ());
          ((EJBHome)_so.servant).remove(obj_copy);
          return;
      } catch (Throwable ex) {
          Throwable exCopy = (Throwable) Util.copyObject (ex, _orb ());
          if (exCopy instanceof RemoveException)
              throw (RemoveException) exCopy;
          throw Util.wrapException (exCopy);
      } finally {
           _servant_postinvoke (_so);
      }
    }
  }

  // End implementation of EJBHome interface

}

/*
 * A client-side RMI-IIOP proxy for the FilterServicesBusinessMethods remote interface. Each
 * business method first asks Util.isLocal whether the target object lives in this ORB. If it does
 * not, the method marshals its arguments into a CORBA request, sends it, and unmarshals either the
 * result or a declared exception from the reply. If it does, the method calls the servant directly
 * and copies arguments, results and exceptions to keep by-value semantics. Every method shares the
 * lazily filled static Class fields, and each path brackets its work with a matching release call
 * in a finally block.
 */
package com.nokia.oss.desfis.filtif;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb. Every interface method follows one of two
 * fixed call sequences: remote (_request, write arguments, _invoke, read result, _releaseReply) or
 * local (_servant_preinvoke, call servant, _servant_postinvoke).
 */
public  class _FilterServicesBusinessMethods_Stub
    extends Stub
    implements FilterServicesBusinessMethods, Remote
{
  /**
   * The single repository id this proxy reports for its remote type; the ORB uses it to match the
   * object reference to this proxy class.
   */
  private static final String        _type_ids[] =
  {"RMI:com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods:0000000000000000"};

  /**
   * Returns a clone so a caller that changes the returned array cannot alter the shared static id
   * list seen by every instance.
   */
  public String [] _ids()
  {
    return (String[]) _type_ids.clone();
  }

  /**
   * Typed as Serializable so arrays of keys or strings can be passed to the
   * write_value(Serializable, Class) overload; the cast succeeds for any Java array, and null
   * passes through unchanged.
   */
  private Serializable cast_array(Object obj)
  {
    return (Serializable)obj;
  }
  /**
   * These static Class fields are a lazy cache: each starts null and is filled by loadClass the
   * first time a method needs that type for marshalling, then reused by all instances and methods.
   */
  static Class stringClass;
  static Class filterValueClass;
  static Class illegalArgumentExClass;
  static Class businessMethodsClass;
  static Class filterTreeItemKeyArrayClass;
  static Class setExClass;
  static Class objectNotFoundExClass;
  static Class resyncRequiredExClass;
  static Class filterTreeItemKeyClass;
  static Class createExClass;
  static Class filterTreeItemValueClass;
  static Class stringArrayClass;
  static Class filterTreeItemValueArrayClass;
  static Class unsupportedOperationExClass;
  static Class filterTreeItemValueIteratorClass;
  static Class illegalStateExClass;

  /**
   * Resolves a type by its binary name, e.g. "[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;"
   * for an array of keys, used to fill the static cache fields.
   */
  static Class loadClass(String className)
  {
    try
    {
      // Class.forName with one argument loads through the class loader that defined this class.
      return Class.forName(className);
    } catch (ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into an Error so the business methods do not have
      // to declare it; only the message is kept, not the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Asks the server to create a filter tree item from a value and return its key; this overload
   * sends no boolean flag and uses its own operation name.
   */
  public FilterTreeItemKey createFilterTreeItemByValue(com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0)
      throws RemoteException, javax.oss.OssIllegalArgumentException
  {
    // Chooses the path: a false result means the object is out of process or in another ORB, so
    // the full marshalling round trip is used.
    if(!Util.isLocal(this)) {
      // Declared before the try so the finally block can release whichever reply stream was
      // obtained; it stays null if _request or _invoke throws a system exception first.
      InputStream _in = null;
      try {
        // The operation name carries the parameter type because the method is overloaded: this one
        // ends in "__FilterTreeItemValue", while the two-argument form adds "__boolean". The true
        // flag asks for a reply.
        OutputStream _out = (OutputStream) _request("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue", true);
        ((OutputStream)_out).write_value(arg0, (filterTreeItemValueClass == null) ? (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")) : filterTreeItemValueClass);
        // Sends the request and blocks for the reply; arguments must already be written in
        // parameter order, since the server reads them positionally.
        _in = (InputStream) _invoke(_out);
        // Reads the returned key as a value of the cached FilterTreeItemKey class.
        return (FilterTreeItemKey) _in.read_value((filterTreeItemKeyClass == null) ? (filterTreeItemKeyClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey")) : filterTreeItemKeyClass);
      } catch(ApplicationException _ex) {
        // A user exception came back: its reply stream begins with the exception's repository id
        // string, followed by the exception value.
        _in = (InputStream)_ex.getInputStream();
        // Must be read before the value, because the id selects which class to unmarshal with.
        String _id = _in.read_string();
        // Only the declared exception id is decoded; any other id is reported as an
        // UnexpectedException whose message is that id.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // The ORB asks for the request to be sent again; the method calls itself with the same
        // arguments, which also re-runs the local-or-remote check.
        return createFilterTreeItemByValue(arg0);
      } catch(SystemException _ex) {
        // Converts the CORBA system exception into the matching java.rmi exception so callers only
        // see RemoteException-based failures.
        throw Util.mapSystemException(_ex);
      } finally {
        // Runs on every outcome, including the success return, so the reply stream (or null) is
        // handed back to the ORB.
        _releaseReply(_in);
      }
    } else {
      // Asks the ORB for the local servant for this operation, checked against the expected
      // interface class loaded on first use.
      ServantObject _so = _servant_preinvoke("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      // A null servant object means a direct call is not possible right now, so the method calls
      // itself again and may take the remote path.
      if(_so == null)
        return createFilterTreeItemByValue(arg0);
      try {
        // The argument is copied through the ORB so the servant works on its own object, just as
        // if it had been marshalled; changes it makes do not reach the caller's object.
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0_copy = (com.nokia.oss.desfis.filtif.FilterTreeItemValue) Util.copyObject(arg0, _orb());
        FilterTreeItemKey _result = ((FilterServicesBusinessMethods)_so.servant).createFilterTreeItemByValue(arg0_copy);
        // The result is also copied so the caller never shares state with the servant's object.
        return  (FilterTreeItemKey)Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        // The thrown exception is copied too, then rethrown with its declared type if it is one;
        // anything else goes through Util.wrapException, which turns it into an exception this
        // method may throw.
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        // Always paired with the successful _servant_preinvoke above, so the servant is released
        // even when the call throws.
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Same operation as the one-argument form plus a boolean flag, sent under a separate operation
   * name so the server can tell the overloads apart.
   */
  public FilterTreeItemKey createFilterTreeItemByValue(com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0, boolean arg1)
      throws RemoteException, javax.oss.OssIllegalArgumentException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Ends in "__boolean", the suffix that distinguishes this overload on the wire from the
        // one-argument form.
        OutputStream _out = (OutputStream) _request("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean", true);
        ((OutputStream)_out).write_value(arg0, (filterTreeItemValueClass == null) ? (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")) : filterTreeItemValueClass);
        ((OutputStream)_out).write_boolean(arg1);
        // The value is written first and the boolean second, matching the parameter order the
        // server reads.
        _in = (InputStream) _invoke(_out);
        return (FilterTreeItemKey) _in.read_value((filterTreeItemKeyClass == null) ? (filterTreeItemKeyClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey")) : filterTreeItemKeyClass);
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries with both arguments after a remarshal request.
        return createFilterTreeItemByValue(arg0, arg1);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Uses the same two-argument operation name as the remote path so the ORB finds the matching
      // servant method.
      ServantObject _so = _servant_preinvoke("createFilterTreeItemByValue__com_nokia_oss_desfis_filtif_FilterTreeItemValue__boolean", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      if(_so == null)
        return createFilterTreeItemByValue(arg0, arg1);
      try {
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0_copy = (com.nokia.oss.desfis.filtif.FilterTreeItemValue) Util.copyObject(arg0, _orb());
        // The boolean is a primitive and is passed as is; only the object argument needs copying.
        FilterTreeItemKey _result = ((FilterServicesBusinessMethods)_so.servant).createFilterTreeItemByValue(arg0_copy, arg1);
        return  (FilterTreeItemKey)Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Deletes the items named by an array of keys; returns nothing, so a successful reply is never
   * read.
   */
  public void deleteFilterTreeItemsByKeys(FilterTreeItemKey[] arg0)
      throws javax.oss.OssIllegalStateException, javax.ejb.ObjectNotFoundException, javax.oss.OssIllegalArgumentException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Not overloaded, so the operation name is the plain method name.
        OutputStream _out = (OutputStream) _request("deleteFilterTreeItemsByKeys", true);
        ((OutputStream)_out).write_value(cast_array(arg0), (filterTreeItemKeyArrayClass == null) ? (filterTreeItemKeyArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;")) : filterTreeItemKeyArrayClass);
        // The reply stream is ignored because there is no result; _in stays null, and the finally
        // block passes null to _releaseReply.
        _invoke(_out);
        return;
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Ids are checked in turn; e.g. "IDL:javax/ejb/ObjectNotFoundEx:1.0" fails the first test,
        // matches the second, and is thrown as ObjectNotFoundException read with its cached class.
        if(_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
          throw (javax.oss.OssIllegalStateException)_in.read_value((illegalStateExClass == null) ? (illegalStateExClass = loadClass("javax.oss.OssIllegalStateException")) : illegalStateExClass);
        else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
          throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExClass == null) ? (objectNotFoundExClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExClass);
        else if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // For this void method the retry's return simply ends the call, since control falls past
        // the catch blocks to the end of the method.
        deleteFilterTreeItemsByKeys(arg0);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      ServantObject _so = _servant_preinvoke("deleteFilterTreeItemsByKeys", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      // Without a servant, the call is retried through the full method; the return stops execution
      // from reaching the try block with a null servant object.
      if(_so == null) {
        deleteFilterTreeItemsByKeys(arg0);
        return;
      }
      try {
        // The whole array, including its elements, is copied before the servant sees it.
        FilterTreeItemKey[] arg0_copy = (FilterTreeItemKey[]) Util.copyObject(arg0, _orb());
        ((FilterServicesBusinessMethods)_so.servant).deleteFilterTreeItemsByKeys(arg0_copy);
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if(exCopy instanceof javax.oss.OssIllegalStateException)
          throw (javax.oss.OssIllegalStateException)exCopy;
        else if(exCopy instanceof javax.ejb.ObjectNotFoundException)
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        else if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Fetches the values for the given keys; the string array travels as a second argument after the
   * keys.
   */
  public FilterTreeItemValue[] getFilterTreeItemsByKeys(FilterTreeItemKey[] arg0, java.lang.String[] arg1)
      throws javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssUnsupportedOperationException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // The key array and the string array are written in this order, each with its array Class
        // so the receiver can rebuild the element type.
        OutputStream _out = (OutputStream) _request("getFilterTreeItemsByKeys", true);
        ((OutputStream)_out).write_value(cast_array(arg0), (filterTreeItemKeyArrayClass == null) ? (filterTreeItemKeyArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;")) : filterTreeItemKeyArrayClass);
        ((OutputStream)_out).write_value(cast_array(arg1), (stringArrayClass == null) ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        // Sends both arguments and waits for the array of values.
        _in = (InputStream) _invoke(_out);
        // The result is read as an array of FilterTreeItemValue.
        return (FilterTreeItemValue[]) _in.read_value((filterTreeItemValueArrayClass == null) ? (filterTreeItemValueArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemValue;")) : filterTreeItemValueArrayClass);
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Three declared exceptions are recognised here; they differ from the delete operation's
        // set, since each method decodes only what it declares.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
          throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExClass == null) ? (objectNotFoundExClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExClass);
        else if(_id.equals("IDL:javax/oss/OssUnsupportedOperationEx:1.0"))
          throw (javax.oss.OssUnsupportedOperationException)_in.read_value((unsupportedOperationExClass == null) ? (unsupportedOperationExClass = loadClass("javax.oss.OssUnsupportedOperationException")) : unsupportedOperationExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries with both arguments after a remarshal request.
        return getFilterTreeItemsByKeys(arg0, arg1);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      ServantObject _so = _servant_preinvoke("getFilterTreeItemsByKeys", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      // A null servant object sends control back through the full method, which can then choose
      // the remote path.
      if(_so == null)
        return getFilterTreeItemsByKeys(arg0, arg1);
      try {
        // Both arguments are copied in a single call and returned in the same order: index 0 holds
        // the keys, index 1 the strings.
        Object _organizer[] = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
        FilterTreeItemKey[] arg0_copy = (FilterTreeItemKey[]) _organizer[0];
        java.lang.String[] arg1_copy = (java.lang.String[]) _organizer[1];
        FilterTreeItemValue[] _result = ((FilterServicesBusinessMethods)_so.servant).getFilterTreeItemsByKeys(arg0_copy, arg1_copy);
        // The returned array is copied before it reaches the caller.
        return  (FilterTreeItemValue[])Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else if(exCopy instanceof javax.ejb.ObjectNotFoundException)
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        else if(exCopy instanceof javax.oss.OssUnsupportedOperationException)
          throw (javax.oss.OssUnsupportedOperationException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Queries by template value and returns an iterator over the matching values rather than a fixed
   * array.
   */
  public FilterTreeItemValueIterator getFilterTreeItemsByTemplate(com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0, java.lang.String[] arg1)
      throws javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Writes the template value first, then the string array.
        OutputStream _out = (OutputStream) _request("getFilterTreeItemsByTemplate", true);
        ((OutputStream)_out).write_value(arg0, (filterTreeItemValueClass == null) ? (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")) : filterTreeItemValueClass);
        ((OutputStream)_out).write_value(cast_array(arg1), (stringArrayClass == null) ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass);
        // Sends the template query and waits for the iterator.
        _in = (InputStream) _invoke(_out);
        // The result type is an interface, so it is read with read_abstract_interface, which
        // accepts either an object reference or a value on the wire.
        return (FilterTreeItemValueIterator) _in.read_abstract_interface((filterTreeItemValueIteratorClass == null) ? (filterTreeItemValueIteratorClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator")) : filterTreeItemValueIteratorClass);
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Only two exception ids are decoded for this operation; any other id becomes
        // UnexpectedException.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
          throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExClass == null) ? (objectNotFoundExClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries the template query after a remarshal request.
        return getFilterTreeItemsByTemplate(arg0, arg1);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Local path for the template query, using the plain operation name.
      ServantObject _so = _servant_preinvoke("getFilterTreeItemsByTemplate", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      if(_so == null)
        return getFilterTreeItemsByTemplate(arg0, arg1);
      try {
        // Copies the template value and the string array in one call; their positions in the
        // result match the order given.
        Object _organizer[] = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0_copy = (com.nokia.oss.desfis.filtif.FilterTreeItemValue) _organizer[0];
        java.lang.String[] arg1_copy = (java.lang.String[]) _organizer[1];
        FilterTreeItemValueIterator _result = ((FilterServicesBusinessMethods)_so.servant).getFilterTreeItemsByTemplate(arg0_copy, arg1_copy);
        // The iterator result passes through copyObject like any other return value.
        return  (FilterTreeItemValueIterator)Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else if(exCopy instanceof javax.ejb.ObjectNotFoundException)
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Builds a key from a string argument on the server; it can fail with an illegal argument or a
   * CreateException.
   */
  public FilterTreeItemKey makeFilterTreeItemKey(java.lang.String arg0)
      throws javax.oss.OssIllegalArgumentException, CreateException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Not overloaded, so the plain method name is used as the operation name.
        OutputStream _out = (OutputStream) _request("makeFilterTreeItemKey", true);
        ((OutputStream)_out).write_value(arg0, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
        // Sends the string and waits for the new key.
        _in = (InputStream) _invoke(_out);
        // Reads the key with the same cached class used by the create methods.
        return (FilterTreeItemKey) _in.read_value((filterTreeItemKeyClass == null) ? (filterTreeItemKeyClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemKey")) : filterTreeItemKeyClass);
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Besides the argument error, a CreateException id is decoded and rethrown with its own
        // type.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else if(_id.equals("IDL:javax/ejb/CreateEx:1.0"))
          throw (javax.ejb.CreateException)_in.read_value((createExClass == null) ? (createExClass = loadClass("javax.ejb.CreateException")) : createExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries after a remarshal request.
        return makeFilterTreeItemKey(arg0);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Local path for key creation, using the plain operation name.
      ServantObject _so = _servant_preinvoke("makeFilterTreeItemKey", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      if(_so == null)
        return makeFilterTreeItemKey(arg0);
      try {
        // The String argument goes to the servant without a copy; Java strings cannot be modified,
        // so sharing one cannot leak changes either way.
        FilterTreeItemKey _result = ((FilterServicesBusinessMethods)_so.servant).makeFilterTreeItemKey(arg0);
        // Only the key result is copied before returning it to the caller.
        return  (FilterTreeItemKey)Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // CreateException is matched as well as the argument error, so both keep their declared
        // types on the local path.
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else if(exCopy instanceof CreateException)
          throw (CreateException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Same pattern as makeFilterTreeItemKey, but the server returns a FilterTreeItemValue built from
   * the string.
   */
  public FilterTreeItemValue makeFilterTreeItemValue(java.lang.String arg0)
      throws javax.oss.OssIllegalArgumentException, CreateException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Not overloaded, so the plain method name is used as the operation name.
        OutputStream _out = (OutputStream) _request("makeFilterTreeItemValue", true);
        ((OutputStream)_out).write_value(arg0, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
        // Sends the string and waits for the new value.
        _in = (InputStream) _invoke(_out);
        // Reuses the FilterTreeItemValue class cache that the create and set methods also fill.
        return (FilterTreeItemValue) _in.read_value((filterTreeItemValueClass == null) ? (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")) : filterTreeItemValueClass);
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Decodes the argument error and the CreateException; any other id becomes
        // UnexpectedException.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else if(_id.equals("IDL:javax/ejb/CreateEx:1.0"))
          throw (javax.ejb.CreateException)_in.read_value((createExClass == null) ? (createExClass = loadClass("javax.ejb.CreateException")) : createExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries after a remarshal request.
        return makeFilterTreeItemValue(arg0);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Local path for value creation, using the plain operation name.
      ServantObject _so = _servant_preinvoke("makeFilterTreeItemValue", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      if(_so == null)
        return makeFilterTreeItemValue(arg0);
      try {
        // As with the key factory, the String is passed to the servant without a copy.
        FilterTreeItemValue _result = ((FilterServicesBusinessMethods)_so.servant).makeFilterTreeItemValue(arg0);
        // Only the FilterTreeItemValue result is copied before returning it.
        return  (FilterTreeItemValue)Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // Both declared exceptions keep their types; anything else is wrapped by
        // Util.wrapException.
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else if(exCopy instanceof CreateException)
          throw (CreateException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Builds a FilterValue from a string; only an illegal argument is declared as a user exception.
   */
  public FilterValue makeFilterValue(java.lang.String arg0)
      throws javax.oss.OssIllegalArgumentException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Not overloaded, so the plain method name is used as the operation name.
        OutputStream _out = (OutputStream) _request("makeFilterValue", true);
        ((OutputStream)_out).write_value(arg0, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
        // Sends the string and waits for the new FilterValue.
        _in = (InputStream) _invoke(_out);
        // Fills or reuses the FilterValue class cache, which setFilterByValue also uses.
        return (FilterValue) _in.read_value((filterValueClass == null) ? (filterValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterValue")) : filterValueClass);
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Only the argument error is decoded; any other id becomes UnexpectedException.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries after a remarshal request.
        return makeFilterValue(arg0);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Local path for building a FilterValue, using the plain operation name.
      ServantObject _so = _servant_preinvoke("makeFilterValue", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      if(_so == null)
        return makeFilterValue(arg0);
      try {
        // The String argument goes to the servant without a copy.
        FilterValue _result = ((FilterServicesBusinessMethods)_so.servant).makeFilterValue(arg0);
        // The new FilterValue is copied before returning it to the caller.
        return  (FilterValue)Util.copyObject(_result, _orb());
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // Only the argument error keeps its own type; anything else is wrapped by
        // Util.wrapException.
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Applies a filter value to the items named by the key array, with a boolean flag; it declares
   * four user exceptions besides RemoteException.
   */
  public void setFilterByValue(FilterValue arg0, FilterTreeItemKey[] arg1, boolean arg2)
      throws javax.oss.OssIllegalArgumentException, javax.oss.OssSetException, javax.ejb.ObjectNotFoundException, javax.oss.OssResyncRequiredException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Not overloaded, so the plain method name is used as the operation name.
        OutputStream _out = (OutputStream) _request("setFilterByValue", true);
        ((OutputStream)_out).write_value(arg0, (filterValueClass == null) ? (filterValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterValue")) : filterValueClass);
        ((OutputStream)_out).write_value(cast_array(arg1), (filterTreeItemKeyArrayClass == null) ? (filterTreeItemKeyArrayClass = loadClass("[Lcom.nokia.oss.desfis.filtif.FilterTreeItemKey;")) : filterTreeItemKeyArrayClass);
        ((OutputStream)_out).write_boolean(arg2);
        // Sends the three arguments, written in the order value, key array, boolean; the reply is
        // not read, since the method returns nothing.
        _invoke(_out);
        return;
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Four ids are checked in order; an id that matches none of them, such as one for a
        // different exception type, ends in UnexpectedException.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
          throw (javax.oss.OssSetException)_in.read_value((setExClass == null) ? (setExClass = loadClass("javax.oss.OssSetException")) : setExClass);
        else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
          throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExClass == null) ? (objectNotFoundExClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExClass);
        else if(_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
          throw (javax.oss.OssResyncRequiredException)_in.read_value((resyncRequiredExClass == null) ? (resyncRequiredExClass = loadClass("javax.oss.OssResyncRequiredException")) : resyncRequiredExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries after a remarshal request; the void method then ends normally.
        setFilterByValue(arg0, arg1, arg2);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Local path, using the plain operation name.
      ServantObject _so = _servant_preinvoke("setFilterByValue", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      // Without a servant, the call is retried through the full method, and the return skips the
      // direct call.
      if(_so == null) {
        setFilterByValue(arg0, arg1, arg2);
        return;
      }
      try {
        // Only the two object arguments are copied together; the boolean in arg2 is a primitive
        // and is passed directly.
        Object _organizer[] = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
        FilterValue arg0_copy = (FilterValue) _organizer[0];
        FilterTreeItemKey[] arg1_copy = (FilterTreeItemKey[]) _organizer[1];
        ((FilterServicesBusinessMethods)_so.servant).setFilterByValue(arg0_copy, arg1_copy, arg2);
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // Each of the four declared exceptions is rethrown with its own type; anything else is
        // wrapped.
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else if(exCopy instanceof javax.oss.OssSetException)
          throw (javax.oss.OssSetException)exCopy;
        else if(exCopy instanceof javax.ejb.ObjectNotFoundException)
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        else if(exCopy instanceof javax.oss.OssResyncRequiredException)
          throw (javax.oss.OssResyncRequiredException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Writes back a single item value; this method declares the most user exceptions in this class,
   * five besides RemoteException.
   */
  public void setFilterTreeItemByValue(FilterTreeItemValue arg0)
      throws javax.oss.OssIllegalArgumentException, javax.oss.OssSetException, javax.oss.OssIllegalStateException, javax.ejb.ObjectNotFoundException, javax.oss.OssResyncRequiredException, RemoteException
  {
    if(!Util.isLocal(this)) {
      InputStream _in = null;
      try {
        // Not overloaded, so the plain method name is used as the operation name.
        OutputStream _out = (OutputStream) _request("setFilterTreeItemByValue", true);
        ((OutputStream)_out).write_value(arg0, (filterTreeItemValueClass == null) ? (filterTreeItemValueClass = loadClass("com.nokia.oss.desfis.filtif.FilterTreeItemValue")) : filterTreeItemValueClass);
        // Sends the single value; there is no result to read.
        _invoke(_out);
        return;
      } catch(ApplicationException _ex) {
        _in = (InputStream)_ex.getInputStream();
        String _id = _in.read_string();
        // Five ids are checked in turn, each unmarshalled with its own lazily loaded exception
        // class.
        if(_id.equals("IDL:javax/oss/OssIllegalArgumentEx:1.0"))
          throw (javax.oss.OssIllegalArgumentException)_in.read_value((illegalArgumentExClass == null) ? (illegalArgumentExClass = loadClass("javax.oss.OssIllegalArgumentException")) : illegalArgumentExClass);
        else if(_id.equals("IDL:javax/oss/OssSetEx:1.0"))
          throw (javax.oss.OssSetException)_in.read_value((setExClass == null) ? (setExClass = loadClass("javax.oss.OssSetException")) : setExClass);
        else if(_id.equals("IDL:javax/oss/OssIllegalStateEx:1.0"))
          throw (javax.oss.OssIllegalStateException)_in.read_value((illegalStateExClass == null) ? (illegalStateExClass = loadClass("javax.oss.OssIllegalStateException")) : illegalStateExClass);
        else if(_id.equals("IDL:javax/ejb/ObjectNotFoundEx:1.0"))
          throw (javax.ejb.ObjectNotFoundException)_in.read_value((objectNotFoundExClass == null) ? (objectNotFoundExClass = loadClass("javax.ejb.ObjectNotFoundException")) : objectNotFoundExClass);
        else if(_id.equals("IDL:javax/oss/OssResyncRequiredEx:1.0"))
          throw (javax.oss.OssResyncRequiredException)_in.read_value((resyncRequiredExClass == null) ? (resyncRequiredExClass = loadClass("javax.oss.OssResyncRequiredException")) : resyncRequiredExClass);
        else
          throw new UnexpectedException(_id);
      } catch(RemarshalException _ex) {
        // Retries after a remarshal request; the void method then ends normally.
        setFilterTreeItemByValue(arg0);
      } catch(SystemException _ex) {
        throw Util.mapSystemException(_ex);
      } finally {
        _releaseReply(_in);
      }
    } else {
      // Local path, using the plain operation name.
      ServantObject _so = _servant_preinvoke("setFilterTreeItemByValue", (businessMethodsClass == null) ? (businessMethodsClass = loadClass("com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods")) : businessMethodsClass);
      // Without a servant, the call is retried through the full method, and the return skips the
      // direct call.
      if(_so == null) {
        setFilterTreeItemByValue(arg0);
        return;
      }
      try {
        // The value is copied so the servant cannot change the caller's object through a shared
        // reference.
        com.nokia.oss.desfis.filtif.FilterTreeItemValue arg0_copy = (com.nokia.oss.desfis.filtif.FilterTreeItemValue) Util.copyObject(arg0, _orb());
        ((FilterServicesBusinessMethods)_so.servant).setFilterTreeItemByValue(arg0_copy);
      } catch(Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        // The five declared exception types are rethrown as is; anything else is wrapped by
        // Util.wrapException.
        if(exCopy instanceof javax.oss.OssIllegalArgumentException)
          throw (javax.oss.OssIllegalArgumentException)exCopy;
        else if(exCopy instanceof javax.oss.OssSetException)
          throw (javax.oss.OssSetException)exCopy;
        else if(exCopy instanceof javax.oss.OssIllegalStateException)
          throw (javax.oss.OssIllegalStateException)exCopy;
        else if(exCopy instanceof javax.ejb.ObjectNotFoundException)
          throw (javax.ejb.ObjectNotFoundException)exCopy;
        else if(exCopy instanceof javax.oss.OssResyncRequiredException)
          throw (javax.oss.OssResyncRequiredException)exCopy;
        else
          throw Util.wrapException(exCopy);
      } finally {
        // Releases the servant obtained above, on success and on failure alike.
        _servant_postinvoke(_so);
      }
    }
  }
}
